/*
 * Holds one public int index copied from the constructor argument.
 */
package com.dalverix.android.common.event;

/**
 * 改变tab,自选0,发现1,行情2,交易3
 */
public class HomeTabChangeOptionEvent {
    public int index;

    public HomeTabChangeOptionEvent(int i) {
        this.index = i;
    }
}
