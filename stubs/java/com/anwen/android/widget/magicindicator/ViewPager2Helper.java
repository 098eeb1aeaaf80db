// Stand-in for the app's copy of MagicIndicator (com.anwen.android.widget.magicindicator), which
// no registry serves. Here: what MagicIndicator.initViewPager2 returns. It moves the pager for
// MagicIndicator.setCurrentItem and reports, through isAnimating, that a smooth move it started is
// still under way, so the caller can skip the scroll steps of the pages passed on the way. When
// the pager comes to rest the titles and line are set on the page reached.
package com.anwen.android.widget.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Helper {

    private final MagicIndicator indicator;
    private final ViewPager2 viewPager;
    private boolean animating;

    ViewPager2Helper(MagicIndicator indicator, ViewPager2 viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE && animating) {
                    animating = false;
                    ViewPager2Helper.this.indicator.onPageScrolled(ViewPager2Helper.this.viewPager.getCurrentItem(), 0f, 0);
                }
            }
        });
    }

    public boolean isAnimating() {
        return animating;
    }

    void setCurrentItem(int index, boolean smoothScroll) {
        int count = viewPager.getAdapter() != null ? viewPager.getAdapter().getItemCount() : 0;
        if (count == 0) {
            // A pager without pages ignores the request; the titles still show the choice.
            indicator.onPageSelected(index);
            indicator.onPageScrolled(index, 0f, 0);
            return;
        }
        int target = Math.max(0, Math.min(index, count - 1));
        if (target == viewPager.getCurrentItem()) {
            // The pager reports nothing for its current page, so the titles are set here.
            indicator.onPageSelected(target);
            indicator.onPageScrolled(target, 0f, 0);
            return;
        }
        // A pager that has not been laid out has nothing to scroll, so it jumps instead.
        animating = smoothScroll && viewPager.getWidth() > 0;
        if (animating) {
            indicator.onPageSelected(target);
            indicator.onPageScrolled(target, 0f, 0);
        }
        viewPager.setCurrentItem(target, animating);
    }

    /** Puts the titles on the pager's current page. */
    void syncToPager() {
        int current = viewPager.getCurrentItem();
        indicator.onPageSelected(current);
        indicator.onPageScrolled(current, 0f, 0);
    }
}
