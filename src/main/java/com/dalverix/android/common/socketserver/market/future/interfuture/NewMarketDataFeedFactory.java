/*
 * Lazily creates one shared NewMarketDataFeed on the first getInstances call and returns that same
 * object on every later call.
 */
package com.dalverix.android.common.socketserver.market.future.interfuture;

/**
 * 行情创建单例工厂
 */
public class NewMarketDataFeedFactory {

	private static NewMarketDataFeed newMarketDataFeed = null;

	/**
	 * 返回一个实例
	 */
	public static NewMarketDataFeed getInstances() {
		if (newMarketDataFeed == null) {
			newMarketDataFeed = new NewMarketDataFeed();
		}
		return newMarketDataFeed;
	}
}
