/*
 * Hands out one shared ChartsDateFeed, created lazily on the first getInstances() call and
 * returned unchanged by every later call.
 */
package com.dalverix.android.common.socketserver.chart.future.interfuture;

public class ChartsDataFeedFactory {

    private static ChartsDateFeed chartsDataFeed = null;

    public static ChartsDateFeed getInstances() {
        if (chartsDataFeed == null) {
            chartsDataFeed = new ChartsDateFeed();
        }
        return chartsDataFeed;
    }
}
