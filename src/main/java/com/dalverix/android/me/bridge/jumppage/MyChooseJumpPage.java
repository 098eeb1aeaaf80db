/*
 * Opens the screen at ARouter path /shell/OptionalSetActivity when its jump runs, without reading
 * the model.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyChooseJumpPage extends BaseUrlJumper {
    @Override
    public void executeAction(URLInfoModel model) {

        ARouter.getInstance()
                .build("/shell/OptionalSetActivity")
                .navigation();
    }
}
