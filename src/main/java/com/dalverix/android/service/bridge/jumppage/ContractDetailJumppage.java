/*
 * Opens the "contract_deposit_addr" dictionary address in MyWebViewActivity with a localized page
 * title. No login check is made, and no account parameters are added.
 */
package com.dalverix.android.service.bridge.jumppage;

import com.dalverix.android.common.R;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContractDetailJumppage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel urlInfoModel) {
        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        // Read under type "COMMON" and passed on as the "url" extra without changes.
        String addr = sysDictDao.getDescriptionByType("contract_deposit_addr", "COMMON");
        {
            // The title string is resolved through getContext(), so a context must already be
            // available when the jump runs.
            ARouter.getInstance().build("/common/MyWebViewActivity")
                    .withString("url", addr)
                    .withString("WebActivityTitle", getContext().getString(R.string.my_contract_future_deposit))
                    .withString("showbottomlayout", "1")
                    .navigation();
        }
    }
}
