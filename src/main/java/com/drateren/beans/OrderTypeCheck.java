/*
 * Decides from exchange, price type and validity whether an order may be placed. Limit orders pass
 * everywhere except good-till-cancelled on exchanges that TradeUtil.isChinaExchangeNo accepts.
 * Those exchanges reject every other type.
 */
package com.drateren.beans;

import com.dalverix.android.common.business.trade.TradeUtil;

/**
 * Which order types an exchange takes. Price types: 1 limit, 2 market, 3 stop limit, 4 stop
 * market; validity: 1 good for the day, 2 good till cancelled.
 */
public class OrderTypeCheck {

    private static final String HKEX = "HKEX";

    /**
     * @param exchangeNo         交易所代码
     * @param commodityNo        品种代码（无则为合约代码）
     * @param priceType          价格类型
     * @param validType          有效期类型
     * @param isSimulation       是否模拟账户
     * @param canMarketOrderHKEX 港交所是否可下市价单
     * @return whether the exchange takes the order type
     */
    public static boolean checkIsSupportOrderType(String exchangeNo, String commodityNo, int priceType, int validType,
                                                  boolean isSimulation, boolean canMarketOrderHKEX) {
        // 限价单所有交易所都支持
        if (priceType == 1) {
            // 国内交易所（上期能源、大商所、郑商所）只有当日有效
            return !(TradeUtil.isChinaExchangeNo(exchangeNo) && validType == 2);
        }
        // 国内交易所只支持限价单
        if (TradeUtil.isChinaExchangeNo(exchangeNo)) {
            // Reached only when priceType is not 1, so market orders, stop orders and unknown
            // types all return false here.
            return false;
        }
        // For example "HKEX" with priceType 2 returns false while canMarketOrderHKEX is false; any
        // other exchange returns true.
        if (priceType == 2) {
            // 港交所市价单需开通
            return !HKEX.equals(exchangeNo) || canMarketOrderHKEX;
        }
        // Stop limit (3) and stop market (4) pass; values such as 0 or 5 return false.
        return priceType == 3 || priceType == 4;
    }
}
