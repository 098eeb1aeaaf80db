/*
 * Lazily creates one shared StockMarketDataFeed on the first getInstances call and returns that
 * same object on every later call.
 */
package com.dalverix.android.common.socketserver.market.stock.interstock;

/**
 * 国际股票行情创建单例工厂
 */
public class StockMarketDataFeedFactory {

	private static StockMarketDataFeed stockMarketDataFeed = null;

	/**
	 * 返回一个实例
	 */
	public static StockMarketDataFeed getInstances() {
		if (stockMarketDataFeed == null) {
			stockMarketDataFeed = new StockMarketDataFeed();
		}
		return stockMarketDataFeed;
	}
}
