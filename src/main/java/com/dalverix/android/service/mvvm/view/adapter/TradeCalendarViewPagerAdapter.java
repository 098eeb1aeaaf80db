/*
 * Keys each page either by its View or, for a slot not built yet, by an EmptyPage marker.
 * instantiateItem picks which key to use. getItemPosition lets ViewPager keep real views and drop
 * markers once their slot is filled. destroyItem removes only real views, because markers are
 * never added to the container.
 */
package com.dalverix.android.service.mvvm.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the trade calendar over a caller-owned list of page views. The list has a slot for
 * every page but pages are built lazily, so a slot may still be null: such a page shows nothing
 * until the slot is filled and notifyDataSetChanged is called, which then shows the new view.
 */
public class TradeCalendarViewPagerAdapter extends PagerAdapter {

    /**
     * The list is held by reference, not copied. The caller fills its slots and then calls
     * notifyDataSetChanged.
     */
    private final List<View> viewList;

    /**
     * Stands in for a page whose view is not built yet.
     */
    private static final class EmptyPage {
        final int position;

        EmptyPage(int position) {
            this.position = position;
        }
    }

    public TradeCalendarViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the view itself as the key, and an EmptyPage
        // never matches a view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        if (view == null) {
            return new EmptyPage(position);
        }
        // The view may still sit in a container from an earlier instantiation, and addView throws
        // when a child already has a parent, so it is detached first.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    /**
     * Pages still shown as empty, or whose view was replaced, are rebuilt on notifyDataSetChanged;
     * the others stay where they are.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof EmptyPage) {
            int position = ((EmptyPage) object).position;
            // A marker whose slot is still null keeps its position. Once the slot is filled, or
            // the list has shrunk past it, POSITION_NONE makes ViewPager destroy the marker and
            // call instantiateItem again, which now adds the real view.
            return position < getCount() && viewList.get(position) == null ? position : POSITION_NONE;
        }
        // indexOf compares with equals, which for plain views is identity, so a view that was
        // removed or replaced in the list is dropped.
        int index = viewList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
