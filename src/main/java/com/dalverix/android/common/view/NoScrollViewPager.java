/*
 * A ViewPager whose swipe paging is off until setCanScroll(true). In IPO mode it also ignores
 * touches inside a fixed vertical band on the first two pages. Both touch and intercept handling
 * apply the same tests, so neither the pager nor its swipe logic sees those events.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不可以滑动的ViewPager viewPager
 */

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager ignores every swipe.
     */
    private boolean isCanScroll;
    //处于新股申购页面
    private boolean isInIPO = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isCanScroll 是否允许滑动
     */
    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;}

    public void setInIPO(boolean inIPO) {
        isInIPO = inIPO;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Read before the checks below, because the IPO rule depends on the current page.
        int currentItem = getCurrentItem();
        float eventY = ev.getY();

        if (isCanScroll) {
            // The band is y strictly between 300 and 700 in the view's own pixel coordinates. For
            // example, on page 1 a touch at y = 500 is ignored, while at y = 800 it pages
            // normally.
            if (isInIPO && (currentItem == 0 || currentItem == 1) && eventY > 300 && eventY < 700) {
                //不滑动
                return false;
            }
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int currentItem = getCurrentItem();
        float eventY = ev.getY();

        if (isCanScroll) {
            if (isInIPO && (currentItem == 0 || currentItem == 1) && eventY > 300 && eventY < 700) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }

    }
}
