/*
 * Opens the contract list screen with a Bundle built from the commodityNo, futuresFlag and
 * stockType query values. Each value is copied only when it is non-empty, and a few known values
 * also add display labels.
 */
package com.dalverix.android.common.jumper.page;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.jumper.bridge.BaseUrlJumper;
import com.dalverix.android.common.jumper.model.URLInfoModel;
import com.dalverix.android.common.utils.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class ContractListJumpPage extends BaseUrlJumper {

    @Override
    public void executeAction(URLInfoModel model) {
        String stockType;
        String futuresFlag;
        String commodityNo;
        HashMap<String, String> params = model.params;
        commodityNo = params.get("commodityNo");
        futuresFlag = params.get("futuresFlag");
        stockType = params.get("stockType");
        Bundle bundle = new Bundle();
        if (StringUtils.isNotEmpty(commodityNo)) {
            bundle.putString("commodityNo", commodityNo);
        }
        if (StringUtils.isNotEmpty(futuresFlag)) {
            bundle.putString("futuresFlag", futuresFlag);
            // mainContract and spreadContract each set a localized data label. Any other flag
            // value is passed through with no label.
            if (TextUtils.equals("mainContract", futuresFlag)) {
                bundle.putString("data", getContext().getResources().getString(R.string.tab1fragment_futures_maincontract));
            } else if (TextUtils.equals("spreadContract", futuresFlag)) {
                bundle.putString("data", getContext().getResources().getString(R.string.tab1fragment_futures_spreadcontract));
            }
        }
        // This block runs after the futuresFlag block, so stockType "us_exchange" overwrites any
        // data label set there. It also sets name to the same text.
        if (StringUtils.isNotEmpty(stockType)) {
            bundle.putString("stockType", stockType);
            if (TextUtils.equals(stockType, "us_exchange")) {
                bundle.putString("name", getContext().getResources().getString(R.string.tab1fragment_usstock_kerongquan));
                bundle.putString("data", getContext().getResources().getString(R.string.tab1fragment_usstock_kerongquan));
            }
        }
        // The whole Bundle travels under the single extra key "bundle", not as separate extras.
        ARouter.getInstance().build("/shell/ContractListActivity").withBundle("bundle", bundle).navigation();
    }
}
