/*
 * Handles its jump by opening the about-us screen at ARouter path /shell/AboutUsActivity, without
 * reading the model passed in.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class AboutUsJumppage extends BaseUrlJumper {
    @Override
    public void executeAction(URLInfoModel model) {

        ARouter.getInstance()
                .build("/shell/AboutUsActivity")
                .navigation();
    }
}
