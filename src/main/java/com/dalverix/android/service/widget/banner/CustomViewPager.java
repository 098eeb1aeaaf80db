/*
 * Turns on custom child drawing order and, on each call, looks for the non-decor child that spans
 * the horizontal centre of the visible area. That child is swapped with the last drawing slot, so
 * it draws on top. If no child spans the centre, the normal index order is kept.
 */
package com.dalverix.android.service.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the banner. It draws the current page last, so when pages overlap (neighbours
 * peeking in at the sides) the current one stays on top.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int currentIndex = -1;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Child edges are in scrolled content coordinates, so subtracting getScrollX gives
            // their on-screen position. A page counts as current when it spans the middle pixel,
            // and decor views are skipped.
            if (!lp.isDecor && child.getLeft() - getScrollX() <= getWidth() / 2
                    && child.getRight() - getScrollX() >= getWidth() / 2) {
                currentIndex = index;
                break;
            }
        }
        if (currentIndex < 0) {
            // No page covers the centre, for example when a gap sits in the middle, so children
            // draw in index order.
            return i;
        }
        // The current page swaps places with the last one in the drawing order.
        if (i == childCount - 1) {
            // For example, with 3 children and the current page at index 0, slot 0 draws child 2
            // and slot 2 draws child 0, so the drawing order is 2, 1, 0.
            return currentIndex;
        } else if (i == currentIndex) {
            return childCount - 1;
        }
        return i;
    }
}
