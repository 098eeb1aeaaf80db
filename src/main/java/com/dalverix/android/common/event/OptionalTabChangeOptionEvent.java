/*
 * Holds one public int index copied from the constructor argument.
 */
package com.dalverix.android.common.event;

/**
 * 改变自选tab,自选0,发现1
 */
public class OptionalTabChangeOptionEvent {
    public int index;

    public OptionalTabChangeOptionEvent(int i) {
        this.index = i;
    }
}
