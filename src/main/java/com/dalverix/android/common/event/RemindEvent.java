/*
 * key is public and not final, so one receiver can change it for the receivers after it.
 */
package com.dalverix.android.common.event;

/**
 * Posted when a price alert is added, changed or removed; key is the contract key, exchange number
 * followed by contract number.
 */
public class RemindEvent {

    public String key;

    public RemindEvent(String key) {
        this.key = key;
    }
}
