/*
 * Supplies the four market tab fragments, building each lazily and also recording the instance the
 * FragmentManager actually attaches.
 */
package com.drateren.newmtrader.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drateren.newmtrader.fragment.market.MarketFragment;
import com.drateren.newmtrader.fragment.market.MyChooseFragment;
import com.drateren.newmtrader.fragment.market.trader.MainTraderFragment;
import com.drateren.newmtrader.fragment.my.MyFragment;

/**
 * Pages of the market tab: 0 watchlist (自选), 1 quotes (行情), 2 positions (持仓), 3 mine (我的).
 * Each page is created once, so getItem returns the fragment that is on screen and callers may
 * cast it by position.
 */
public class MarketViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The length is the page count; slots are filled by getItem or by instantiateItem.
     */
    private final Fragment[] fragments = new Fragment[4];

    public MarketViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = MyChooseFragment.newInstance();
                    break;
                case 1:
                    fragments[position] = MarketFragment.newInstance();
                    break;
                case 2:
                    fragments[position] = MainTraderFragment.newInstance();
                    break;
                // Position 3, and any other value, gets MyFragment.
                default:
                    fragments[position] = MyFragment.newInstance();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment the FragmentManager already holds for this
        // position, as after state restoration, and calls getItem only when none exists; storing
        // the returned instance keeps the array pointing at the attached fragment rather than at
        // an unused new one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
