/*
 * Flat counterpart of the help beans: one type with its question strings directly, no groups;
 * tipsList is null until set and is stored by reference.
 */
package com.dalverix.android.common.businessmodel.beans;

import java.util.List;

/**
 * Suggested questions of one type, as the voice screen lists them.
 */
public class VoiceTipsBean {
    private String type;
    private List<String> tipsList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<String> tipsList) {
        this.tipsList = tipsList;
    }
}
