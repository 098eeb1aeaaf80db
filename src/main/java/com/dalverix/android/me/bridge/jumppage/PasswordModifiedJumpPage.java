/*
 * Opens the trader password change screen, tagged with the active trading login, or asks the user
 * to log in first.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class PasswordModifiedJumpPage extends BaseUrlJumper {
    @Override
    public void executeAction(URLInfoModel model) {
        Postcard postcard = ARouter.getInstance()
                .build("/shell/UpdateTraderPasswordActivity");
        // With no futures, stock or unified login, a trade login dialog opens on the current base
        // activity and nothing navigates.
        if (!Global.isLogin && !Global.isStockLogin && !Global.isUnifiedLogin) {
            new MainTradeLoginDialog(BaseActivity.getBaseActivity()).init().show();
        } else {
            // Checks run in order, so isLogin plus isStockLogin gives futureOrderFrag even if
            // unified login is also set.
            if (Global.isLogin && Global.isStockLogin) {
                postcard.withString("from", "futureOrderFrag");
            } else if (Global.isLogin) {
                postcard.withString("from", "futureOrder");
            } else if (Global.isStockLogin) {
                postcard.withString("from", "stockOrder");
            } else if (Global.isUnifiedLogin) {
                postcard.withString("from", "unifiedOrder");
            }
            postcard.navigation();
        }
    }
}
