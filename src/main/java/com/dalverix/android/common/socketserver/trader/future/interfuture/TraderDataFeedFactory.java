/*
 * Lazily creates one TraderDataFeed from the application context on the first call, and returns
 * that same feed on every later call.
 */
package com.dalverix.android.common.socketserver.trader.future.interfuture;

import android.content.Context;

public class TraderDataFeedFactory {
	
	private static TraderDataFeed traderDataFeed;
	
	
	public static TraderDataFeed getInstances(Context context){
		if(traderDataFeed == null){
			traderDataFeed = new TraderDataFeed(context.getApplicationContext());
		}
		
		return traderDataFeed;
	}

}
