/*
 * Holds a string tag, and a null argument is stored as an empty string instead.
 */
package com.dalverix.android.common.event;

public class MyChooseEvent {
    // 0:最近浏览 1:我的自选
    public String tag;

    public MyChooseEvent(String tag) {
        this.tag = tag;
        if (tag == null) {
            this.tag = "";
        }
    }
}
