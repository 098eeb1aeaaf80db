/*
 * Shows the new-stock subscription reminder unless the "show_newstock_dialog" preference is false.
 * It requests the IPO stock list and, when the body code is 200 with a non-empty list, shows
 * NewStockRengouDialog. Every other outcome, whether an empty list, another code or a failed
 * request, calls the callback with false at once. That way the chain never stalls on the network
 * result.
 */
package com.dalverix.android.common.base.dialog.job;

import android.app.Activity;
import android.view.View;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.businessmodel.db.IpoStockBean;
import com.dalverix.android.common.businessmodel.http.entity.GetNewStockYiShangShiEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean;
import com.dalverix.android.common.http.BaseCallback;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.http.HttpAPI;
import com.dalverix.android.common.http.RetrofitGenerator;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.dialog.NewStockRengouDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 *  每日买入弹窗的task，命名为DailyBuy
 *
 */

public class DailyBuyDialogTask extends AccessDialogTask {

    @Override
    public boolean isSync() {
        return false;
    }

    @Override
    public boolean checkHandle(Activity activity) {
        // 新股认购提醒
        if (SharePrefUtil.getBoolean(GlobalBaseApp.getInstance(), "show_newstock_dialog", true)) {
            // Also reached when the preference was never written, since it defaults to true.
            return true;
        }
        return false;
    }

    @Override
    public void execute(Activity activity,Consumer<Boolean> consumer) {
        GetNewStockYiShangShiEntity entity = new GetNewStockYiShangShiEntity("A");
        // Asynchronous; the chain pauses until one of the callbacks below reports back.
        RetrofitGenerator.generator(HttpAPI.class).getIpoStock(Constant.IpoBaseUrl + BaseUrl.GET_NEWSTOCK_YISHANGSHI, entity).enqueue(new BaseCallback<BaseBean<List<IpoStockBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<IpoStockBean>> call) {
                // Checks the code carried in the response body; a failed request arrives in onFail
                // instead.
                if (call.getCode() == 200) {
                    List<IpoStockBean> ipoList = call.getData();
                    if (ipoList == null || ipoList.isEmpty()) {
                        try {
                            consumer.accept(false);
                        } catch (Exception ex){
                            ex.printStackTrace();
                        }
                        return;
                    }
                    // When the dialog is shown, this listener is the only path onward, so the
                    // chain resumes on its click.
                    NewStockRengouDialog newStockRengouDialog = new NewStockRengouDialog(activity, ipoList,new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            try {
                                consumer.accept(false);
                            } catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    });
                    // The chain resumes only through the listener passed above.
                    newStockRengouDialog.showOrCancel();
                } else {
                    try {
                        consumer.accept(false);
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed request advances the chain just like an empty result does.
                try {
                    consumer.accept(false);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }
}
