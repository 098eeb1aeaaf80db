/*
 * Second level of the help data, under VoiceHelpTipsBean: a group title and its question strings;
 * tipsList is null until set, and the setter keeps the caller's list itself.
 */
package com.dalverix.android.common.businessmodel.beans;

import java.util.List;

/**
 * One group of the help screen: its title and its questions.
 */
public class VoiceHelpTipsClassifyBean {
    private String classify;
    private List<String> tipsList;

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public List<String> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<String> tipsList) {
        this.tipsList = tipsList;
    }
}
