/*
 * Opens the cloud order screen at ARouter path /shell/CloudOrderActivity when its jump runs; the
 * URL model and its parameters are not read.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 云订单
 */
public class CloudOrderJumpPage extends BaseUrlJumper {

    public CloudOrderJumpPage() {
    }

    @Override
    public void executeAction(URLInfoModel model) {
        ARouter.getInstance()
                .build("/shell/CloudOrderActivity")
                .navigation();
    }
}
