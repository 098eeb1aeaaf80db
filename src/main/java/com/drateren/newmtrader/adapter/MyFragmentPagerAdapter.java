/*
 * Serves pages straight from a caller-supplied list.
 */
package com.drateren.newmtrader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments built by the caller; the list order is the page
 * order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is held, not copied, so later changes to it reach the adapter;
     * notifyDataSetChanged must follow such changes.
     */
    private List<Fragment> fragmentList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
