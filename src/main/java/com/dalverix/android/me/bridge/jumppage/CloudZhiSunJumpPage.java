/*
 * Opens the screen at ARouter path /shell/ZhiYingSunSetActivity when its jump runs, without
 * reading anything from the URL model passed in.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 云止损
 */
public class CloudZhiSunJumpPage extends BaseUrlJumper {

    public CloudZhiSunJumpPage() {
    }

    @Override
    public void executeAction(URLInfoModel model) {
        ARouter.getInstance()
                .build("/shell/ZhiYingSunSetActivity")
                .navigation();
    }
}
