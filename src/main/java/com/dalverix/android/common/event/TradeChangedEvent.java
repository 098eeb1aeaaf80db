package com.dalverix.android.common.event;

/**
 * trade page changed
 */
public class TradeChangedEvent {
}
