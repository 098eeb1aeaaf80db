/*
 * Lazily creates one NewsDataFeed on first request and returns the stored instance on later calls.
 */
package com.dalverix.android.common.socketserver.news;

public class NewsDataFeedFactory {


    private static NewsDataFeed newsDataFeed;

    public static NewsDataFeed getInstances(){
        if (newsDataFeed == null) {
            newsDataFeed = new NewsDataFeed();
        }
        return newsDataFeed;
    }
}
