/*
 * Fragment pager over a caller-owned list that keys pages by fragment object instead of index. For
 * example, when [A, B] becomes [B, C], B reports position 0 and keeps its state, A gets
 * POSITION_NONE and is dropped, and C is created at 1.
 */
package com.dalverix.android.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the trade area, one per logged-in account type. The caller rebuilds the fragment list
 * when logins change and calls notifyDataSetChanged, so pages are identified by their fragment
 * rather than by position: a fragment no longer in the list is taken off, a new one is added and
 * one that stayed keeps its state.
 */
public class LoginTradePagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored as given and never copied; the caller edits it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<Fragment> fragmentList;

    /**
     * @param behavior FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT or
     *                 BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     */
    public LoginTradePagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own fragment. The pager calls this only when no fragment is already
        // stored under this item's id.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id becomes part of the fragment's tag, so a fragment whose index changes keeps both
        // its tag and its existing instance.
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragmentList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
