/*
 * Feeds a ViewPager from a list of BaseFragment pages, one page per list entry in list order; a
 * null list gives zero pages.
 */
package com.dalverix.android.service.mvvm.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverix.android.common.base.BaseFragment;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;

    public CommonViewPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        // The list is stored by reference, so later changes to it are seen through getCount and
        // getItem.
        this.fragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
