/*
 * Immutable one-flag event: front is fixed at construction and only read through isFront, so no
 * receiver can change it.
 */
package com.dalverix.android.common.event;

/**
 * Posted when the app moves between foreground and background; front is true when it comes back
 * to the foreground.
 */
public class FrontBackSwitchEvent {

    private final boolean front;

    public FrontBackSwitchEvent(boolean front) {
        this.front = front;
    }

    public boolean isFront() {
        return front;
    }
}
