/*
 * Gives FragmentPagerAdapter a fixed count of two pages and builds each page's fragment lazily on
 * first request.
 */
package com.drateren.newmtrader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverix.android.common.base.BaseFragment;
import com.drateren.newmtrader.fragment.management.EarlyWarningManagementFragment;
import com.drateren.newmtrader.fragment.management.TrigeredEarlyWarningFragment;

/**
 * Pages of the price alert management screen: 0 the alerts not yet triggered, 1 the triggered
 * ones. Each page is created once, so getItem returns the fragment that is on screen.
 */
public class ManagementViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The length sets the page count; a null slot means that page has not been built yet.
     */
    private final BaseFragment[] fragments = new BaseFragment[2];

    public ManagementViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first request for a position builds a fragment; later calls return the cached
        // one.
        if (fragments[position] == null) {
            if (position == 0) {
                fragments[position] = EarlyWarningManagementFragment.newInstance();
            } else {
                fragments[position] = TrigeredEarlyWarningFragment.newInstance();
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
