/*
 * Chooses one of three system settings screens from the type parameter of the URL model: common,
 * trade or news.
 */
package com.dalverix.android.me.bridge.jumppage;

import android.text.TextUtils;

import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemSetJumpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        // Any other or missing type does nothing; TextUtils.equals accepts null, so an absent key
        // throws nothing, but params itself must not be null.
        String s = model.params.get("type");
        if (TextUtils.equals("common", s)) {
            ARouter.getInstance()
                    .build("/shell/SystemSetGeneralActivity")
                    .navigation();
        } else if (TextUtils.equals("trade", s)) {
            ARouter.getInstance()
                    .build("/shell/SystemSetTradeActivity")
                    .navigation();
        } else if (TextUtils.equals("news", s)) {
            ARouter.getInstance()
                    .build("/shell/SystemSetMessageActivity")
                    .navigation();
        }
    }
}
