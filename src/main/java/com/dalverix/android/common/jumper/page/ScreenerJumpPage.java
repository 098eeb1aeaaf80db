/*
 * Opens the stock screener for the stockType query value, using HKEX when it is empty. A
 * permission check for XSEC and XSSC first shows a toast, and it stops the call only when the user
 * is logged in neither way. Saved screener entries in StockPickDao decide the target: the list
 * screen when any exist, and the plain screener otherwise.
 */
package com.dalverix.android.common.jumper.page;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.StockPickBean;
import com.dalverix.android.common.db.beandao.StockPickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.List;

public class ScreenerJumpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        String stockType;
        HashMap<String, String> params = model.params;
        stockType = params.get("stockType");
        // The saved list is read before the permission check, even in cases where the check then
        // ends the call.
        List<StockPickBean> beanList = AccessDbManager.create(StockPickDao.class).getBeanList();

        // XSEC is checked only while AccessConfig.hsStockNotUseDelayMarket is true. XSSC is
        // checked whenever it is the stockType.
        if ((
                AccessConfig.hsStockNotUseDelayMarket && "XSEC".equals(stockType) && !PermissionUtils.havePermission("XSEC", false))
                || ("XSSC".equals(stockType) && !PermissionUtils.havePermission("XSSC", false))) {
            // 没有权限
            if (!Global.isStockLogin && !Global.isUnifiedLogin) {// 未登录
                ToastUtil.showShort(R.string.toast_no_data_access_login);
                return;
            } else {// 已登录
                // Logged-in users see the contact toast but still go on to navigation below.
                ToastUtil.showShort(R.string.toast_no_data_access_contact);
            }
        }

        // A null list is treated the same as an empty one and opens ScreenerActivity.
        if (beanList != null && !beanList.isEmpty()) {
            ARouter.getInstance().build("/shell/ScreenerListActivity")
                    .withString("name", StringUtils.isNotEmpty(stockType) ? stockType : "HKEX")
                    .navigation();
        } else {
            ARouter.getInstance().build("/shell/ScreenerActivity")
                    .withString("name", StringUtils.isNotEmpty(stockType) ? stockType : "HKEX")
                    .navigation();
        }
    }
}
