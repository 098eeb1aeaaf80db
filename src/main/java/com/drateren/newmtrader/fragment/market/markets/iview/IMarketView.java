/*
 * Callback that gives a market view a loaded list of ContractInfo.
 */
package com.drateren.newmtrader.fragment.market.markets.iview;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;

import java.util.List;

public interface IMarketView {
    void onListReceived(List<ContractInfo> contractInfoList);
}
