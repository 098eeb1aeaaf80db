/*
 * Serves one fragment per optional group from a fixed list through FragmentStatePagerAdapter,
 * which removes pages that leave the offscreen window from the FragmentManager after saving their
 * state. Page titles come from titles at the same index and fall back to the default when that
 * entry is null, so titles must be at least as long as fragmentList. getItemPosition always
 * returns POSITION_NONE, so after notifyDataSetChanged every page is rebuilt from the current
 * lists.
 */
package com.drateren.newmtrader.three.optional;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;

import java.util.List;

/**
 * @description 自选组
 */

public class OptionalGroupViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titles;
    private List<OptionalGroupBean> groupBeanList;

    public OptionalGroupViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titles
            , List<OptionalGroupBean> groupBeanList) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        this.titles = titles;
        this.groupBeanList = groupBeanList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.get(position) != null) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
