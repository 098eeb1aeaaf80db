/*
 * Keeps a nested ViewPager in charge of its own gestures. It sets the parent's interception flag
 * at the start and end of each touch sequence, before the event reaches normal ViewPager handling.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager placed inside another scrolling container. While a finger is on it the parents are
 * asked not to intercept the gesture, so a horizontal swipe pages this pager instead of being
 * taken by an outer pager or scroll view.
 */
public class CustomChildViewPager extends ViewPager {

    public CustomChildViewPager(Context context) {
        super(context);
    }

    public CustomChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            // Interception is blocked for the whole gesture from the first down, vertical drags
            // included, so an outer vertical scroller stays still while the gesture began on this
            // pager. Pointer down and up events leave the flag unchanged.
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
