/*
 * Fragment pager whose pages are identified by their index. Tab titles come from a parallel list
 * that may be absent or shorter than the fragment list.
 */
package com.dalverix.android.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a caller-owned fragment list, with optional tab titles in the same order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With no title list, every tab title is null.
        this(fm, fragments, null);
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager instead of an exception.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by index. With 3 fragments and 2 titles, the third tab gets null
        // instead of an exception.
        if (titles == null || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
