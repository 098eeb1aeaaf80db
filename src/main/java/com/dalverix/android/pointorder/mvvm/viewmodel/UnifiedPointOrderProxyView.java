/*
 * Reuses the stock point-order proxy view unchanged except for where its starting contract comes
 * from.
 */
package com.dalverix.android.pointorder.mvvm.viewmodel;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.pointorder.mvvm.view.fragment.PointOrderFragment2;

/**
 * Point ordering of a unified (member) account, shown as its single comprehensive page. The stock
 * side of a unified login trades through the stock trade link, whose orders carry the member
 * account flag, with the unified holdings; so this is the stock point order page starting from the
 * contract last chosen for unified ordering (Global.gContractInfoForOrder_unifie).
 */
public class UnifiedPointOrderProxyView extends StockPointOrderProxyView {

    public UnifiedPointOrderProxyView(PointOrderFragment2 orderFragment2) {
        super(orderFragment2);
    }

    @Override
    protected void initDataSource() {
        super.initDataSource();
        // This runs after super.initDataSource(), so it replaces any contract the parent chose
        // while the rest of the parent's setup stays.
        contractInfo = Global.gContractInfoForOrder_unifie;
    }
}
