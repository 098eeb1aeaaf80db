/*
 * Lazily builds one ChinaFuturesTradeDataFeed from the application context on the first call, then
 * returns that same cached instance to every later caller.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture;

import android.content.Context;

public class ChinaFuturesTradeDataFeedFactory {
    private static ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;

    public static ChinaFuturesTradeDataFeed getInstances(Context context) {
        if (chinaFuturesTradeDataFeed == null) {
            chinaFuturesTradeDataFeed = new ChinaFuturesTradeDataFeed(context.getApplicationContext());
        }
        return chinaFuturesTradeDataFeed;
    }
}
