/*
 * Wraps a single MarketInfo as delayed quote data; the reference is stored and returned exactly as
 * given.
 */
package com.dalverix.android.common.businessmodel.beans;

import com.drateren.beans.MarketInfo;

/**
 * 延时行情实体
 */

public class DelayMarketInfo {

    MarketInfo marketInfo;

    public DelayMarketInfo(MarketInfo marketInfo) {
        this.marketInfo = marketInfo;
    }

    public MarketInfo getMarketInfo() {
        return marketInfo;
    }

    public void setMarketInfo(MarketInfo marketInfo) {
        this.marketInfo = marketInfo;
    }
}
