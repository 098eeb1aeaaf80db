/*
 * Wraps one page of NewsBean rows. getRecords returns the field as is, so it is null when never
 * set, and callers must check before iterating.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * One page of news (collected news or a news column).
 */
public class NewsCollectionBean {
    private List<NewsBean> records;

    public List<NewsBean> getRecords() {
        return records;
    }
}
