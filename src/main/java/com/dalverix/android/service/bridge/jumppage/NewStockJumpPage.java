/*
 * Routes straight to the "/shell/IPOActivity" page, ignoring the incoming URL parameters and
 * making no login check.
 */
package com.dalverix.android.service.bridge.jumppage;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewStockJumpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel urlInfoModel) {
        ARouter.getInstance().build("/shell/IPOActivity").navigation();
    }


}
