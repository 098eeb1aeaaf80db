/*
 * Supplies the six watchlist market pages to a FragmentPagerAdapter, creating each fragment on
 * first request and caching it by position.
 */
package com.drateren.newmtrader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverix.android.common.base.BaseFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseAllFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseFuturesFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseHKStockFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseKRStockFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseSGStockFragment;
import com.drateren.newmtrader.fragment.market.mychoose.MyChooseUSStockFragment;

/**
 * Watchlist pages by market, in the order of MyChooseFragment's tabs: 0 all, 1 futures, 2 HK,
 * 3 US, 4 KR, 5 SG. Each page is created once, so getItem returns the fragment that is on screen.
 */
public class MyChooseViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Length 6 fixes the page count, and the index is the page position.
     */
    private final BaseFragment[] fragments = new BaseFragment[6];

    public MyChooseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first request for a position builds a fragment; later calls return the cached
        // one, so any state set on it is kept.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = MyChooseAllFragment.newInstance();
                    break;
                case 1:
                    fragments[position] = MyChooseFuturesFragment.newInstance();
                    break;
                case 2:
                    fragments[position] = MyChooseHKStockFragment.newInstance();
                    break;
                case 3:
                    fragments[position] = MyChooseUSStockFragment.newInstance();
                    break;
                case 4:
                    fragments[position] = MyChooseKRStockFragment.newInstance();
                    break;
                // Position 5, and any other value, gets the SG stock watchlist.
                default:
                    fragments[position] = MyChooseSGStockFragment.newInstance();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
