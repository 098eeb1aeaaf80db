/*
 * Builds the UnifiedTraderDataFeed once, from the application context of whichever caller arrives
 * first, then hands back that instance every time.
 */
package com.dalverix.android.common.socketserver.trader.unifiedaccount;

import android.content.Context;

public class UnifiedTraderDataFeedFactory {
	
	private static UnifiedTraderDataFeed traderDataFeed;
	
	
	public static UnifiedTraderDataFeed getInstances(Context context){
		if(traderDataFeed == null){
			traderDataFeed = new UnifiedTraderDataFeed(context.getApplicationContext());
		}
		
		return traderDataFeed;
	}

}
