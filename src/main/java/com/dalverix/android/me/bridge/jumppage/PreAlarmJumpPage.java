/*
 * Opens the screen at /shell/ManagementActivity with the boolean extra showYuJin set; the model
 * passed in is not read.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreAlarmJumpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        ARouter.getInstance()
                .build("/shell/ManagementActivity")
                .withBoolean("showYuJin", true)  // 显示预警
                .navigation();
    }
}
