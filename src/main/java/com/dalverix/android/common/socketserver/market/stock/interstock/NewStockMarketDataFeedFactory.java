/*
 * Lazily creates one shared NewStockMarketDataFeed on the first getInstances call and returns that
 * same object on every later call.
 */
package com.dalverix.android.common.socketserver.market.stock.interstock;

/**
 * 新国际股票行情创建单例工厂
 */
public class NewStockMarketDataFeedFactory {

	private static NewStockMarketDataFeed newStockMarketDataFeed = null;

	/**
	 * 返回一个实例
	 */
	public static NewStockMarketDataFeed getInstances() {
		if (newStockMarketDataFeed == null) {
			newStockMarketDataFeed = new NewStockMarketDataFeed();
		}
		return newStockMarketDataFeed;
	}
}
