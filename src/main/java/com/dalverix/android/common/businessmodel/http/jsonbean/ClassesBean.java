package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.io.Serializable;

/**
 * 一门课程 of the investment school. Serializable: the list hands it to the detail screen as an extra.
 */
public class ClassesBean implements Serializable {
    private String intro;
    private String avatar;
    private int studyTimes;

    public String getIntro() {
        return intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStudyTimes() {
        return studyTimes;
    }
}
