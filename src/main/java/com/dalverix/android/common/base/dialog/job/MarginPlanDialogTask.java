/*
 * Offers the margin-financing plan dialog at most once per calendar day, while securities lending
 * is enabled and the user has not opted out. checkHandle compares today's yyyyMMdd with the stored
 * last-show time and checks the "is_margin" opt-out flag. execute builds a non-cancelable dialog
 * and records the show time. It continues the chain only when one of the dialog's three buttons is
 * tapped.
 */
package com.dalverix.android.common.base.dialog.job;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.dialog.BaseDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;

/**
 *  融资融券弹窗的task
 *
 */

public class MarginPlanDialogTask extends AccessDialogTask {

    @Override
    public boolean isSync() {
        return false;
    }

    @Override
    public boolean checkHandle(Activity activity) {
        //证券融资功能可用
        if (AccessConfig.securitiesLoan) {
            // 融资计划弹窗
            boolean marginAlert = (boolean) SharePrefUtil.get(GlobalBaseApp.getInstance(), "is_margin", false);
            // Zero when the dialog was never shown; this formats to the epoch's day and so always
            // counts as earlier.
            long lastTime = (long) SharePrefUtil.get(GlobalBaseApp.getInstance(), "is_margin_time", 0L);
            long currentTime = System.currentTimeMillis();
            String lastTimeStr = DateUtils.parseLongToDate(lastTime, "yyyyMMdd");
            String currentTimeStr = DateUtils.parseLongToDate(currentTime, "yyyyMMdd");
            // If it was last shown earlier today, the numbers are equal and no dialog shows; any
            // later day gives a larger number.
            if (Long.parseLong(currentTimeStr) > Long.parseLong(lastTimeStr)) {
                return !marginAlert;
            }
        }
        return false;
    }

    @Override
    public void execute(Activity activity,Consumer<Boolean> consumer) {
        BaseDialog baseDialog = new BaseDialog(activity);
        View view = baseDialog.setView(R.layout.dialog_margin_plan);
        TextView checkZf = view.findViewById(R.id.dialog_margin_plan_checkroom_cb_check);
        ImageView iv_dismiss = view.findViewById(R.id.dialog_margin_plan_iv_dismiss);
        Button btn_detail = view.findViewById(R.id.dialog_margin_plan_detail_btn);

        // Permanent opt-out: once "is_margin" is true, checkHandle returns false from then on.
        checkZf.setOnClickListener(v -> {
            SharePrefUtil.put(activity, "is_margin", true);
            try {
                consumer.accept(false);
            } catch (Exception ex){
                ex.printStackTrace();
            }
            baseDialog.dismiss();
        });

        iv_dismiss.setOnClickListener(v -> {
            try {
                consumer.accept(false);
            } catch (Exception ex){
                ex.printStackTrace();
            }
            baseDialog.dismiss();
        });

        btn_detail.setOnClickListener(v -> {
            // The target address comes from the system dictionary; the route is built before the
            // emptiness check.
            String url = AccessDbManager.create(SysDictDao.class).getIpByTypeAndValue("add_stock_income_plan_addr", "COMMON");
            Postcard postcard = ARouter.getInstance().build("/common/WebViewActivity");
            if (StringUtils.isEmpty(url)){
                // With no address the tap does nothing, so the dialog stays open and the chain
                // stays paused until another button is tapped.
                return;
            }
            // The stock account and password are added as query parameters only when both are set,
            // the password passed through DesEncrypt; otherwise the bare address is opened.
            if (StringUtils.isNotEmpty(Global.stockUserAccount) && StringUtils.isNotEmpty(Global.stockUserPassWd)){
                postcard.withString("url", url + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd));
            }else {
                postcard.withString("url", url);
            }
            postcard.withInt("scene_type", 1);
            postcard.withString("WebActivityTitle", activity.getString(R.string.app_margin_alert_title));
            postcard.navigation();

            try {
                consumer.accept(false);
            } catch (Exception ex){
                ex.printStackTrace();
            }
            baseDialog.dismiss();
        });
        // Not cancelable, so back presses or outside taps cannot close it without advancing the
        // chain.
        baseDialog.setCancelable(false).show();
        baseDialog.setBackgroundTransparent();

        // Written as soon as the dialog is shown, whichever button is tapped later, so the same
        // day's next check declines.
        SharePrefUtil.put(activity, "is_margin_time", System.currentTimeMillis());
    }

}
