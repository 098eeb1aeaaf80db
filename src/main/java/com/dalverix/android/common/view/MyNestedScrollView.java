/*
 * Adds a switch that turns off touch scrolling of the parent scroll view. Touch and intercept
 * calls are forwarded only while scrolling is enabled. An IllegalArgumentException from the
 * parent's touch handling is printed and swallowed.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyNestedScrollView extends ListenedScrollView {
    /**
     * Starts enabled and changes only through setScrollingEnabled.
     */
    private boolean scrollable = true;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays false when scrolling is disabled or the parent throws, so the event is not
        // consumed here.
        boolean result = false;
        try {
            if (scrollable) {
                result = super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means child views keep receiving the gesture.
        boolean result = false;
        try {
            if (scrollable) {
                result = super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }


    public void setScrollingEnabled(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
