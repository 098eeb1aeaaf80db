/*
 * Top level of the help data: a type string and its groups, each a VoiceHelpTipsClassifyBean; the
 * list is null until setClassifyList runs and is kept by reference, not copied.
 */
package com.dalverix.android.common.businessmodel.beans;

import java.util.List;

/**
 * Help questions of one type, in groups.
 */
public class VoiceHelpTipsBean {
    private String type;
    private List<VoiceHelpTipsClassifyBean> classifyList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<VoiceHelpTipsClassifyBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<VoiceHelpTipsClassifyBean> classifyList) {
        this.classifyList = classifyList;
    }
}
