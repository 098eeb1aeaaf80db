/*
 * Holds one public int refresh field, zero until assigned.
 */
package com.dalverix.android.common.event;

public class RecommendOptionEvent {
    public int refresh;
}
