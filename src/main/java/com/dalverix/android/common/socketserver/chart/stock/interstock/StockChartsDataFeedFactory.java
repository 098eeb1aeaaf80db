/*
 * Lazily creates one shared StockChartsDateFeed on the first getInstances call and returns that
 * same instance on every later call.
 */
package com.dalverix.android.common.socketserver.chart.stock.interstock;

public class StockChartsDataFeedFactory {

    private static StockChartsDateFeed stockChartsDataFeed;

    public static StockChartsDateFeed getInstances(){
        if (stockChartsDataFeed == null){
            stockChartsDataFeed = new StockChartsDateFeed();
        }
        return stockChartsDataFeed;
    }
}
