/*
 * Opens the "bankcard_apply_addr" dictionary address in MyWebViewActivity as it is stored, with no
 * login check and no account parameters added.
 */
package com.dalverix.android.service.bridge.jumppage;

import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class OverseaCardJumppage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel urlInfoModel) {
        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        // The value is passed on directly as the "url" extra, with nothing appended to it.
        String bankcard_apply_addr = sysDictDao.getDescriptionByType("bankcard_apply_addr", "COMMON");
        {
            ARouter.getInstance().build("/common/MyWebViewActivity")
                    .withString("url", bankcard_apply_addr)
                    .withString("showbottomlayout", "1")
                    .navigation();
        }
    }
}
