/*
 * Fragment pager for market pages that keys each page by fragment object instead of index. It also
 * commits pending page additions before the current page is made primary.
 */
package com.dalverix.android.common.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverix.android.common.base.BaseFragment;

import java.util.List;

/**
 * Pages over a caller-owned list of market pages. The market tabs can be reordered, after which
 * the caller refills the list and calls notifyDataSetChanged; pages are therefore identified by
 * their fragment, so a page that moved keeps its state and lands at its new position.
 */
public class MarketsViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragmentList;

    public MarketsViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Because the pager's tag follows the fragment object, a moved tab finds its existing
        // fragment instead of getting a new one.
        return System.identityHashCode(fragmentList.get(position));
    }

    /**
     * The pages just instantiated are added before the selected one is told it is visible, so it
     * loads (BaseFragment.lazyLoad) before it asks for its data.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // finishUpdate commits the transaction opened by instantiateItem. When the pager calls
        // finishUpdate later, nothing is left to commit.
        finishUpdate(container);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragmentList.indexOf(object);
        // A reordered tab reports its new index; a tab removed from the list reports POSITION_NONE
        // and its page is taken off.
        return index < 0 ? POSITION_NONE : index;
    }
}
