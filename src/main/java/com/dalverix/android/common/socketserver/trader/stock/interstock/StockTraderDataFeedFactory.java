/*
 * Keeps a single StockTraderDataFeed, built on the first getInstances call; later calls return it,
 * and their context argument goes unused.
 */
package com.dalverix.android.common.socketserver.trader.stock.interstock;

import android.content.Context;

public class StockTraderDataFeedFactory {
	
	private static StockTraderDataFeed stockTraderDataFeed;
	
	
	public static StockTraderDataFeed getInstances(Context context){
		if(stockTraderDataFeed == null){
			stockTraderDataFeed = new StockTraderDataFeed(context.getApplicationContext());
		}
		
		return stockTraderDataFeed;
	}

}
