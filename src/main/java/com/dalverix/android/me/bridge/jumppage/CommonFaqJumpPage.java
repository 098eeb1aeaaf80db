/*
 * Opens the common questions page in the shared web view screen, after looking up its address in
 * the system dictionary.
 */
package com.dalverix.android.me.bridge.jumppage;

import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 常见Q&A
 */
public class CommonFaqJumpPage extends BaseUrlJumper {

    public CommonFaqJumpPage() {
    }

    @Override
    public void executeAction(URLInfoModel model) {
        // The address is read under type common_question_addr in group COMMON and passed as is as
        // the url extra.
        String url = AccessDbManager.create(SysDictDao.class).getDescriptionByType("common_question_addr", "COMMON");
        ARouter.getInstance()
                .build("/common/MyWebViewActivity")
                .withString("url", url)
                .navigation();
    }
}
