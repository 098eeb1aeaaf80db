/*
 * Base for the jumpers that PushJumpPageReader creates. Subclasses implement executeAction for a
 * parsed URLInfoModel. They can use getContext, which returns the activity the dispatcher stored,
 * and checkLogin, which gates an action on global login flags.
 */
package com.dalverix.android.common.jumper.bridge;

import android.content.Context;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseUrlJumper {


    public Context getContext(){
        return URLInfoImpl.activity;
    }


    public boolean checkLogin() {

        // If none of the seven flags is set, it opens the login route and returns false. If
        // isLogin is set with isMoniAccount, or isStockLogin with isMoniAccount_stock, it shows a
        // dialog whose confirm button opens the open-account route, and returns false. Any other
        // combination returns true, for example isUnifiedLogin with isUnifiedMoniAccount.
        if (!Global.isLogin && !Global.isStockLogin && !Global.isUnifiedLogin && !Global.isChinaFuturesLogin && !Global.isMoniAccount
                && !Global.isMoniAccount_stock && !Global.isUnifiedMoniAccount) {   // 未登录
            ARouter.getInstance().build("/shell/TraderLoginActivity")
                    .withInt("showType", 1)
                    .withInt("loginType", 0)
                    .navigation();
            return false;
        } else if ((Global.isLogin && Global.isMoniAccount) || (Global.isStockLogin && Global.isMoniAccount_stock)) {
            AccessDialog.getInstance().build(getContext())
                    .title(getContext().getResources().getString(R.string.option_reminder))
                    .message(getContext().getResources().getString(R.string.accounts_from_moni_openaccount))
                    .setConfirmBtnListener(() -> {
                        ARouter.getInstance().build("/shell/OpenAccountActivity").navigation();
                    })
                    .show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * 跳转处理函数
     * @param urlInfoModel
     */
    public abstract void executeAction(URLInfoModel urlInfoModel);
}
