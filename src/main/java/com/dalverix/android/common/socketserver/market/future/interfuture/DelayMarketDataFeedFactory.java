/*
 * Lazily creates one shared DelayMarketDataFeed on the first getInstances call and returns that
 * same object on every later call.
 */
package com.dalverix.android.common.socketserver.market.future.interfuture;

/**
 * 行情(延时)创建单例工厂
 */
public class DelayMarketDataFeedFactory {

	private static DelayMarketDataFeed delayMarketDataFeed = null;

	/**
	 * 返回一个实例
	 */
	public static DelayMarketDataFeed getInstances() {
		if (delayMarketDataFeed == null) {
			delayMarketDataFeed = new DelayMarketDataFeed();
		}
		return delayMarketDataFeed;
	}
}
