/*
 * Opens the "check_progress" dictionary page with the logged-in credentials appended as query
 * parameters. executeAction calls account only when checkLogin() returns true. account builds the
 * query from Global's user and stock pairs, with passwords encrypted by AesEncryptionUtil, and
 * either routes to MyWebViewActivity or shows a notice dialog.
 */
package com.dalverix.android.service.bridge.jumppage;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.AesEncryptionUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProgressCheckJumppage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel urlInfoModel) {
        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        // Read under type "COMMON" and used as the URL prefix unchanged.
        String check_progress = sysDictDao.getDescriptionByType("check_progress", "COMMON");
        if (checkLogin()) {
            account(check_progress);
        }

    }


    /**
     * params is null until credentials are added. That decides the "?" or "&" joiner for each pair
     * and whether the dialog appears.
     */
    private void account(String check_progress) {
        StringBuilder urlBuilder = new StringBuilder(check_progress);
        String params = null;
        if (Global.isLogin) {
            params = "?fClientNo=" + Global.userAccount + "&fPassword=" + AesEncryptionUtil.encrypt(Global.userPassWd);
        }

        if (Global.isStockLogin) {
            if (params == null) {
                params = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd);
            } else {
                params = params + "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd);
            }
        }


        // When both pairs are non-empty under unified login, the result is
        // "?fClientNo=A&fPassword=…&sClientNo=B&sPassword=…".
        if (Global.isUnifiedLogin) {
            if (!CommonUtils.isEmpty(Global.userAccount) && !CommonUtils.isEmpty(Global.userPassWd)) {
                params = "?fClientNo=" + Global.userAccount + "&fPassword=" + AesEncryptionUtil.encrypt(Global.userPassWd);
            }
            if (!CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)) {
                params = (params == null ? "?" : params + "&") + "sClientNo=" + Global.stockUserAccount + "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd);
            }
        }

        // Shows the dialog only when no login branch contributed any credentials.
        if (params == null) {
            AccessDialog.getInstance().build(getContext()).singleBtn(getContext().getResources().getString(R.string.notice_know))
                    .message(getContext().getResources().getString(R.string.notice_entry_shipan)).show();
        } else {
            ARouter.getInstance().build("/common/MyWebViewActivity")
                    .withString("url", urlBuilder.append(params).toString())
                    .withString("showbottomlayout", "1")
                    .navigation();
        }
    }
}
