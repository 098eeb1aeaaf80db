/*
 * Hosts two MarginCenterListFragment children in one container and switches between them with a
 * two-tab TabLayout. Selecting a tab calls select, which hides both children and then shows the
 * one for that position, adding it on first use. The two child fields are the shared state; they
 * are filled either by that add or by a tag lookup in the child FragmentManager. An "operation"
 * argument can make the screen open on the second tab, and refreshData lets the host reload
 * whichever children already exist.
 */
package com.drateren.newmtrader.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

public class MarginCenterTabFragment extends BaseFragment {

    private TabLayout tabLayout;
    /**
     * Shown for tab position 1; null until select first adds it or finds it by its tag.
     */
    private MarginCenterListFragment detailFragment;
    /**
     * Shown for every position other than 1, including the first tab at position 0.
     */
    private MarginCenterListFragment totalFragment;

    @Override
    protected int layoutId() {
        return R.layout.fragment_margin_center_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) view.findViewById(R.id.fragment_margin_center_tab_tablayout);
        // Add order fixes the positions: this tab is position 0 and tabTotal is position 1, and
        // select maps those positions to the two children.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tradelistset_text14)));
        TabLayout.Tab tabTotal= tabLayout.newTab().setText(getString(R.string.tradelistset_text13));
        tabLayout.addTab(tabTotal);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                select(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With operation "check_hold_detail" the second tab is selected, and the listener above is
        // relied on to call select; otherwise position 0 is shown directly.
        if (getArguments() != null && "check_hold_detail".equals(
                getArguments().getString("operation"))) {
            tabTotal.select();
        } else {
            select(0);
        }
    }

    /**
     * 选中
     */
    private void select(int position) {
        // The fields are null after this fragment is recreated while the child manager restores
        // its children under their tags, so looking them up first stops a second copy from being
        // added.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (detailFragment == null) {
            detailFragment = (MarginCenterListFragment) fragmentManager.findFragmentByTag("fill_mingxi2");
        }
        if (totalFragment == null) {
            totalFragment = (MarginCenterListFragment) fragmentManager.findFragmentByTag("fill_heji2");
        }
        // Both children are hidden before one is shown, so only the chosen one stays visible
        // whichever was showing before.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (detailFragment != null) {
            transaction.hide(detailFragment);
        }
        if (totalFragment != null) {
            transaction.hide(totalFragment);
        }
        // Position 1 shows detailFragment; any other value, such as 0, shows totalFragment.
        if (position==1) {
            if (detailFragment == null) {
                // The assignment inside the call keeps the new instance, so later calls show it
                // instead of adding it again.
                transaction.add(R.id.fragment_margin_center_tab_fl_layout,
                        detailFragment = MarginCenterListFragment.getInstance("fill_mingxi2"),
                        "fill_mingxi2");
            } else {
                transaction.show(detailFragment);
            }
        } else {
            if (totalFragment==null) {
                transaction.add(R.id.fragment_margin_center_tab_fl_layout,
                        totalFragment = MarginCenterListFragment.getInstance("fill_heji2"),
                        "fill_heji2");
            } else {
                transaction.show(totalFragment);
            }
        }
        // Unlike commit, this does not throw once the host's state is saved, but the change can
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /*
     * 刷新持仓数据和成交数据
     * */
    public void refreshData() {
        // Children not yet created are skipped; each existing one reloads its own kind of list.
        if (detailFragment != null) {
            detailFragment.refreshHoldFillDetailList();
        }
        if (totalFragment != null){
            totalFragment.refreshHoldFillTotalList();
        }
    }
}
