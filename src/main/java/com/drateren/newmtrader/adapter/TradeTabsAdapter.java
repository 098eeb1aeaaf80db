/*
 * Supplies the two pages of a ViewPager2 in the trade tab and builds each fragment when the pager
 * asks for its position. The count is fixed, so no other position is ever requested.
 */
package com.drateren.newmtrader.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drateren.newmtrader.fragment.market.trader.MainTraderLoginFragment;
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment;

/**
 * The two pages of the trade tab: 0 the trade login page, 1 the account page shown once a trade
 * account is logged in.
 */
public class TradeTabsAdapter extends FragmentStateAdapter {

    public TradeTabsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 falls through to the account page.
        if (position == 0) {
            return MainTraderLoginFragment.newInstance(0, "1", false);
        }
        return new AccountTabFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
