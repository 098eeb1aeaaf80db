/*
 * Opens the screen at ARouter path /shell/SystemSetAccountManageActivity when its jump runs,
 * ignoring the model argument.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemSetAccountManageJumpPage extends BaseUrlJumper {
    @Override
    public void executeAction(URLInfoModel model) {

        ARouter.getInstance()
                .build("/shell/SystemSetAccountManageActivity")
                .navigation();
    }
}
