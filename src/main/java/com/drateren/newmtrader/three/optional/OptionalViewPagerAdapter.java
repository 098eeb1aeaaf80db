/*
 * Pages MyOptionalFragment instances, one per filter, through FragmentPagerAdapter, which keeps
 * each created fragment in the FragmentManager and reattaches it instead of rebuilding it. When a
 * key list is given, instantiateItem reapplies that position's filter id every time a page is
 * instantiated, so a reused or restored fragment gets its filter back. getItemPosition returns
 * POSITION_NONE, so notifyDataSetChanged re-instantiates all pages.
 */
package com.drateren.newmtrader.three.optional;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverix.android.common.language.LanguagesManager;

import java.util.List;
import java.util.Locale;

/**
 * @description 自选品种
 */

public class OptionalViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titles;
    private List<Integer> key;
    private Context mContext;

    public OptionalViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titles) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    /**
     * Only this constructor sets key and mContext; with the other two, instantiateItem leaves each
     * fragment's filter id as it was already set.
     */
    public OptionalViewPagerAdapter(FragmentManager fragmentManager, Context context, List<Fragment> fragmentList, List<String> titles, List<Integer> key) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        this.titles = titles;
        this.key = key;
        this.mContext = context;
    }

    public OptionalViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
        super(fragmentManager);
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have an entry for every position, since get is called before the entry is
        // checked for null.
        if (titles != null && titles.get(position) != null) {
            Locale appLanguage = LanguagesManager.getAppLanguage(mContext);
            if (!LanguagesManager.isAuto(mContext) && LanguagesManager.equalsLanguage(appLanguage, Locale.US)) {
                return titles.get(position);
            }
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every fragment in fragmentList must be a MyOptionalFragment, or this cast throws
        // ClassCastException.
        MyOptionalFragment fragment = (MyOptionalFragment) super.instantiateItem(container, position);
        if (key != null && key.size() > 0) {
            // key must be at least as long as fragmentList, and key.get(position) becomes that
            // page's filterId.
            fragment.setFilterId(key.get(position));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
