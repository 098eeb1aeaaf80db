/*
 * Holds best server addresses as one public String field per service, plus Message and two Moni
 * entries. The fields have capitalised names and no accessors, so code reads and writes them
 * directly.
 */
package com.dalverix.android.common.businessmodel.http.entity;

/**
 * Description: 查询最优服务地址Entity
 */

public class BestServerEntity {
    // 最优服务地址
    public String FutureTrade;
    public String FutureMarket;
    public String StockBar;
    public String MobileBackgroundServer;
    public String DelayFutureMarket;
    public String DelayStockMarket;
    public String FutureBar;
    public String StockMarket;
    public String StockTrade;
    public String SynTrade;

    public String Message;
    public String MoniFutureTrade;
    public String MoniStockTrade;
}
