package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 一条资讯.
 */
public class NewsBean {
    private String newId;
    private String title;
    private String author;
    private String content;
    private String coverImgUrl;
    private String releaseTime;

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
}
