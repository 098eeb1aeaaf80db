/*
 * One read-only news row whose fields have getters only. Every field is a String, so dates and ids
 * arrive as raw text.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.io.Serializable;

/**
 * 一条资讯: url is the article page. Serializable: the list hands it to the article screen as an extra.
 */
public class NewsBean implements Serializable {
    private String newId;
    private String title;
    private String author;
    private String content;
    private String coverImgUrl;
    /**
     * This is kept as the raw string and is not parsed here.
     */
    private String releaseTime;
    private String url;

    /**
     * Held at 1L so that a serialized instance still reads back after compatible field changes.
     * Changing this value makes older serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String getNewId() {
        return newId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getUrl() {
        return url;
    }
}
