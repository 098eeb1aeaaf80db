/*
 * Course entry parsed from a reply and read through getters only, with intro, avatar and url as
 * text and studyTimes as an int.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.io.Serializable;

/**
 * 一门课程 of the investment school: url is its page. Serializable: the list hands it to the course screen as an
 * extra.
 */
public class ClassesBean implements Serializable {
    private String intro;
    private String avatar;
    private int studyTimes;
    private String url;

    /**
     * Fixed so the extra written by the list reads back on the course screen without relying on a
     * computed version.
     */
    private static final long serialVersionUID = 1L;

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStudyTimes() {
        return studyTimes;
    }

    public String getUrl() {
        return url;
    }
}
