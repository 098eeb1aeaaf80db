/*
 * Opens the Turbine2 screen through ARouter and ignores every URL parameter.
 */
package com.dalverix.android.common.jumper.page;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class TurbineJumpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        ARouter.getInstance().build("/shell/Turbine2Activity").navigation();
    }

}
