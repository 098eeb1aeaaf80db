/*
 * Lazily creates one shared MarketDataFeed on the first getInstances call and returns that same
 * object on every later call.
 */
package com.dalverix.android.common.socketserver.market.future.interfuture;

/**
 * 行情创建单例工厂
 */
public class MarketDataFeedFactory {

	private static MarketDataFeed marketDataFeed = null;

	/**
	 * 返回一个实例
	 */
	public static MarketDataFeed getInstances() {
		if (marketDataFeed == null) {
			marketDataFeed = new MarketDataFeed();
		}
		return marketDataFeed;
	}
}
