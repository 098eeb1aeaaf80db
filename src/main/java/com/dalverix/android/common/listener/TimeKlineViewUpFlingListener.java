/*
 * Callback that reports a fling on a view through two boolean flags, up and flingUp.
 */
package com.dalverix.android.common.listener;

public interface TimeKlineViewUpFlingListener {
    void onViewFling(boolean up, boolean flingUp);
}
