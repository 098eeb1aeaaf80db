/*
 * Opens the market ranking screen for the stockType and listType query values, using HKEX and
 * zhangfuScope when they are empty. It first runs the same XSEC/XSSC permission check as the
 * screener jump. A failed check always shows a toast, but it returns early only when neither login
 * flag is set.
 */
package com.dalverix.android.common.jumper.page;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class StockMarketRankListJunpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        String stockType;
        String listType;
        HashMap<String, String> params = model.params;
        stockType = params.get("stockType");
        listType = params.get("listType");

        // XSEC is checked only when AccessConfig.hsStockNotUseDelayMarket is true. XSSC is checked
        // whenever it is the stockType.
        if ((
                AccessConfig.hsStockNotUseDelayMarket && "XSEC".equals(stockType) && !PermissionUtils.havePermission("XSEC", false))
                || ("XSSC".equals(stockType) && !PermissionUtils.havePermission("XSSC", false))) {
            // 没有权限
            if (!Global.isStockLogin && !Global.isUnifiedLogin) {// 未登录
                ToastUtil.showShort(R.string.toast_no_data_access_login);
                return;
            } else {// 已登录
                // Logged-in users get the contact toast and still reach the ranking screen.
                ToastUtil.showShort(R.string.toast_no_data_access_contact);
            }
        }

        ARouter.getInstance().build("/shell/StockMarketRankListActivity")
                .withString("stockType", StringUtils.isNotEmpty(stockType) ? stockType : "HKEX")
                .withString("listType", StringUtils.isNotEmpty(listType) ? listType : "zhangfuScope")
                .navigation();
    }
}
