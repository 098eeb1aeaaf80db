/*
 * Lets swipe paging be turned off while page changes made from code keep working. Both touch hooks
 * short-circuit on isSlide, so with it off the pager neither intercepts a drag nor consumes one.
 * The flag can be flipped at any time and takes effect on the next touch event.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be switched off with setSlide(false); pages can then only be
 * changed with setCurrentItem, for example from tabs.
 */
public class MyViewPager extends ViewPager {

    /**
     * Swiping is on until setSlide(false) is called.
     */
    private boolean isSlide = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param slide whether a horizontal swipe changes the page
     */
    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the page's own views, so their taps and scrolls still
        // work.
        return isSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlide && super.onTouchEvent(ev);
    }
}
