/*
 * Supplies TradeCalendarMsgFragment pages to a ViewPager through FragmentPagerAdapter, keeping the
 * list as passed rather than copying it, so later changes to it affect the pages.
 */
package com.drateren.newmtrader.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverix.android.service.mvvm.view.fragment.TradeCalendarMsgFragment;

import java.util.List;

/**
 * 通用交易日历ViewPager Adapter
 */

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private List<TradeCalendarMsgFragment> fragmentList;

    public CommonViewPagerAdapter(FragmentManager fm, List<TradeCalendarMsgFragment> fragments) {
        super(fm);
        this.fragmentList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, matching getItem's null return.
        return fragmentList == null ? 0 : fragmentList.size();
    }


}
