/*
 * Holds public from, to and flag ints, each zero until assigned.
 */
package com.dalverix.android.common.event;

public class TabSortOrderEvent {
    public int from;
    public int to;
    public int flag;
}
