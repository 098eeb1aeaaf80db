// Stand-in for the app's copy of MagicIndicator (com.anwen.android.widget.magicindicator), which
// no registry serves. Here: a FrameLayout showing its navigator's view and passing the pager's
// events on to it. Bound to a ViewPager2 by initViewPager2, it also moves the pager:
// setCurrentItem selects a page of the pager, or, with no pager bound, only the titles.
package com.anwen.android.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.anwen.android.widget.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;
    private ViewPager2Helper viewPager2Helper;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            View view = navigator.getNavigatorView();
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (viewPager2Helper != null) {
                viewPager2Helper.syncToPager();
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Binds the pager that setCurrentItem moves, and returns the helper that tells whether such
     * a move is still animating. The caller forwards the pager's events to this indicator.
     */
    public ViewPager2Helper initViewPager2(ViewPager2 viewPager) {
        viewPager2Helper = new ViewPager2Helper(this, viewPager);
        viewPager2Helper.syncToPager();
        return viewPager2Helper;
    }

    /**
     * Selects index in the bound pager, which then reports the change back through its page
     * callbacks; with smoothScroll the titles jump to index at once instead of following the
     * pages scrolled past. With no pager bound, the titles alone are moved.
     */
    public void setCurrentItem(int index, boolean smoothScroll) {
        if (viewPager2Helper != null) {
            viewPager2Helper.setCurrentItem(index, smoothScroll);
        } else {
            onPageSelected(index);
            onPageScrolled(index, 0f, 0);
        }
    }
}
