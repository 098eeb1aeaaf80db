/*
 * Opens the "market_subscribe_addr" dictionary page in MyWebViewActivity, appending each logged-in
 * account's number, encrypted password and a simulate flag. No login check is made, and no dialog
 * is shown. When nobody is logged in, the bare address opens. The only early exit is a missing
 * dictionary value.
 */
package com.dalverix.android.service.bridge.jumppage;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.AesEncryptionUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class OptionSubscribeJumpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel urlInfoModel) {
        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        String option_subscribe = sysDictDao.getDescriptionByType("market_subscribe_addr", "COMMON");

        // Returning here keeps the StringBuilder from being constructed with null, which would
        // throw.
        if(null == option_subscribe) {
            return;
        }
        StringBuilder urlBuilder = new StringBuilder(option_subscribe);
        // Starts as "" rather than null, so the later branches test it with CommonUtils.isEmpty
        // and the final append adds nothing when no branch runs.
        String params = "";
        if (Global.isLogin) {
            String isSimulate = "0";
            if (Global.isMoniAccount) {
                isSimulate = "1";
            }
            // fIsSimulate is "1" only when Global.isMoniAccount is set; e.g.
            // "?fClientNo=A&fPassword=…&fIsSimulate=0".
            params = "?fClientNo=" + Global.userAccount + "&fPassword=" + AesEncryptionUtil.encrypt(Global.userPassWd) + "&fIsSimulate=" + isSimulate;
        }

        // The stock pair takes its flag from Global.isMoniAccount_stock and begins the query with
        // "?" or continues it with "&".
        if (Global.isStockLogin) {
            String isSimulate = "0";
            if (Global.isMoniAccount_stock) {
                isSimulate = "1";
            }
            if (CommonUtils.isEmpty(params)) {
                params = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd) + "&sIsSimulate=" + isSimulate;
            } else {
                params = params + "&sClientNo=" + Global.stockUserAccount + "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd) + "&sIsSimulate=" + isSimulate;
            }
        }


        // Unified login rebuilds the user part when both of its values are non-empty, with the
        // simulate flag fixed at "0" regardless of the Moni flags. The stock part follows the same
        // rule.
        if (Global.isUnifiedLogin) {
            if (!CommonUtils.isEmpty(Global.userAccount) && !CommonUtils.isEmpty(Global.userPassWd)) {
                params = "?fClientNo=" + Global.userAccount +
                        "&fPassword=" + AesEncryptionUtil.encrypt(Global.userPassWd) +
                        "&fIsSimulate=0";
            }
            if (!CommonUtils.isEmpty(Global.stockUserAccount) && !CommonUtils.isEmpty(Global.stockUserPassWd)) {
                if (CommonUtils.isEmpty(params)) {
                    params = "?sClientNo=" + Global.stockUserAccount +
                            "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd) +
                            "&sIsSimulate=0";
                } else {
                    params = params +
                            "&sClientNo=" + Global.stockUserAccount +
                            "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd) +
                            "&sIsSimulate=0";
                }
            }
        }
        {
            ARouter.getInstance().build("/common/MyWebViewActivity")
                    .withString("url", urlBuilder.append(params).toString())
                    .withString("showbottomlayout", "1")
                    .navigation();
        }
    }
}
