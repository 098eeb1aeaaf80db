/*
 * Callbacks through which K-line chart data, market quote changes and transaction-detail changes
 * reach a listener. Only marketDataNotify returns a value, a boolean.
 */
package com.dalverix.android.common.socketserver.chart;

import com.drateren.beans.MarketInfo;
import com.drateren.beans.MessageInfo;

public interface HandleChartsListener {

    /**
     * K线图的回调，返回K线图数据
     *
     * @param infoByMessage
     */
    void chartsDataNotify(MessageInfo infoByMessage);

    /**
     * 行情变化通知
     */
    boolean marketDataNotify(MarketInfo marketData);

    /**
     * 交易明细变化通知
     */
    void transactionDetailNotify(MessageInfo marketData);

}
