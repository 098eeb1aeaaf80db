/*
 * Lazily creates one shared StockDelayMarketDataFeed on the first getInstances call and returns
 * that same object on every later call.
 */
package com.dalverix.android.common.socketserver.market.stock.interstock;

/**
 * 国际股票行情(延时)创建单例工厂
 */
public class StockDelayMarketDataFeedFactory {

	private static StockDelayMarketDataFeed stockDelayMarketDataFeed = null;

	/**
	 * 返回一个实例
	 */
	public static StockDelayMarketDataFeed getInstances() {
		if (stockDelayMarketDataFeed == null) {
			stockDelayMarketDataFeed = new StockDelayMarketDataFeed();
		}
		return stockDelayMarketDataFeed;
	}
}
