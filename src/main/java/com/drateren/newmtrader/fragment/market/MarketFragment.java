/*
 * Hosts seven market pages in a view pager with a tab strip. The pages follow a comma-separated
 * order saved in shared preferences, or a fixed default order when none is saved. fragmentSort
 * fills fragmentList and tabNameArr in matching order, initViews hands the list to the adapter and
 * labels the tabs from the array, and the TabSortOrderEvent handler repeats that sequence after a
 * reorder. The selected page index lives in Global.CURRENT_MARKET_INDEX, which is read from
 * preferences at start and written back in onPause. Visibility calls are forwarded to the page
 * currently shown.
 */
package com.drateren.newmtrader.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.MarketsViewPagerAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.event.TabSortOrderEvent;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MarketTabSortActivity;
import com.drateren.newmtrader.fragment.market.markets.MarketFuturesFragment;
import com.drateren.newmtrader.fragment.market.markets.MarketListFragment;
import com.drateren.newmtrader.model.MarketFragmentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseFragment {
    NoScrollViewPager vpMarkets;
    ImageView ivTabmenu;
    TabLayout tlInfoType;
    LinearLayout llTab;
    MarketsViewPagerAdapter adapter;
    private List<BaseFragment> fragmentList;
    private MarketFragmentModel marketFragmentModel;
    /**
     * Tab titles indexed by page position, kept parallel to fragmentList so tab i names the page
     * at position i.
     */
    private String[] tabNameArr = new String[7];
    /**
     * Scratch array used only when a saved order exists: each market fragment is put at its saved
     * slot, then the array is copied into fragmentList in slot order.
     */
    private BaseFragment[] fragmentArray = new BaseFragment[7];
    private final int MARKET_TABSORT_CODE = 1;
    /**
     * Title of the page on screen. After a reorder, positions change but titles do not, so this is
     * used to find where that market moved.
     */
    private String currentTabName;

    public static MarketFragment newInstance() {
        MarketFragment fragment = new MarketFragment();
        return fragment;
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        initViews();
    }

    private void bindView(View view) {
        vpMarkets = (NoScrollViewPager) view.findViewById(R.id.vp_markets);
        ivTabmenu = (ImageView) view.findViewById(R.id.iv_tabmenu);
        tlInfoType = (TabLayout) view.findViewById(R.id.tl_info_type);
        llTab = (LinearLayout) view.findViewById(R.id.ll_tab);
        ivTabmenu.setOnClickListener(v -> onViewClicked(v));
    }

    /**
     * fragmentSort must run before the adapter is built, because it fills both fragmentList and
     * the tabNameArr entries used for the labels below.
     */
    private void initViews() {
        marketFragmentModel = new MarketFragmentModel(getActivity());
        fragmentList = new ArrayList<>(7);
        fragmentSort(-1, -1);
        adapter = new MarketsViewPagerAdapter(getChildFragmentManager(), fragmentList);
        vpMarkets.setAdapter(adapter);
        // A limit of 7 matches the page count, so every market page is kept alive while paging
        // instead of being recreated.
        vpMarkets.setOffscreenPageLimit(7);
        vpMarkets.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Global.CURRENT_MARKET_INDEX = position;
                currentTabName = tabNameArr[position];
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // The saved index defaults to 0 on first run and must lie in 0..6, since it indexes
        // tabNameArr a few lines down.
        Global.CURRENT_MARKET_INDEX = (int) SharePrefUtil.get(getActivity(), "current_market_index", 0);

        tlInfoType.setScrollableTabMinWidth();
        // Seven tabs, one per page, with the first starting selected; the real titles are set from
        // tabNameArr once the strip is tied to the pager.
        tlInfoType.addTab(tlInfoType.newTab(), true);
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.setupWithViewPager(vpMarkets);
        tlInfoType.setIndicatorWidthWrapContent(true);
        Objects.requireNonNull(tlInfoType.getTabAt(0)).setText(tabNameArr[0]);
        Objects.requireNonNull(tlInfoType.getTabAt(1)).setText(tabNameArr[1]);
        Objects.requireNonNull(tlInfoType.getTabAt(2)).setText(tabNameArr[2]);
        Objects.requireNonNull(tlInfoType.getTabAt(3)).setText(tabNameArr[3]);
        Objects.requireNonNull(tlInfoType.getTabAt(4)).setText(tabNameArr[4]);
        Objects.requireNonNull(tlInfoType.getTabAt(5)).setText(tabNameArr[5]);
        Objects.requireNonNull(tlInfoType.getTabAt(6)).setText(tabNameArr[6]);
        vpMarkets.setCanScroll(false);
        vpMarkets.setCurrentItem(Global.CURRENT_MARKET_INDEX);
        // Set directly so it matches the restored page whether or not the listener reports a
        // change.
        currentTabName = tabNameArr[Global.CURRENT_MARKET_INDEX];
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tabmenu:
                Intent intent = new Intent(getActivity(), MarketTabSortActivity.class);
                // Opens the tab sorting screen. onActivityResult here only passes to super, and
                // reordering is handled in EventOnMainThread.
                startActivityForResult(intent, MARKET_TABSORT_CODE);
                break;
        }
    }

    @Override
    protected boolean lazyLoad() {
        // When the base class reports that loading happened, the current child page is also told
        // it is shown.
        boolean init = super.lazyLoad();
        if (init && adapter != null) {
            ((BaseFragment)adapter.getItem(vpMarkets.getCurrentItem())).onShow();
        }
        return init;
    }

    @Override
    public void onHide() {
        super.onHide();
        // While paused the child is left alone; otherwise the current page is hidden along with
        // this fragment.
        if (isPause) {
            return;
        }

        if (adapter != null) {
            ((BaseFragment)adapter.getItem(vpMarkets.getCurrentItem())).onHide();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Returns a 1-based page number, so a pager on position 2 gives 3. It returns 0 before the
     * pager is bound.
     */
    public int getCurrentPageItem() {
        if(vpMarkets != null) {
            return vpMarkets.getCurrentItem() + 1;
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rebuilds fragmentList and tabNameArr from the saved order. Each token of the comma-separated
     * string is stored in Global.fragmentSortMap with its position, and each market is then placed
     * at the position of its key.
     */
    private void fragmentSort(int from, int to) {
        String fragmentsortArr = (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "fragment_sort", "");
        // Cleared first so repeated calls replace the pages rather than append to them.
        fragmentList.clear();
        if (!CommonUtils.isEmpty(fragmentsortArr)) {
            String[] sortarr = fragmentsortArr.split(",");
            for (int i = 0; i < sortarr.length; i++) {
                // The saved string must hold each of the seven Constant.FRAGMENT_* keys once, at
                // positions 0..6. A missing key makes get return null and the unboxing throw, and
                // a position of 7 or more overflows the arrays. For example, if FRAGMENT_US is the
                // first token, the US list goes to slot 0 and its title to tabNameArr[0].
                Global.fragmentSortMap.put(sortarr[i], i);
            }
            fragmentArray[Global.fragmentSortMap.get(Constant.FRAGMENT_FUTURE)] = MarketFuturesFragment.newInstance();
            fragmentArray[Global.fragmentSortMap.get(Constant.FRAGMENT_HK)] = MarketListFragment.getInstance("hk_stock");
            fragmentArray[Global.fragmentSortMap.get(Constant.FRAGMENT_US)] = MarketListFragment.getInstance("us_stock");
            fragmentArray[Global.fragmentSortMap.get(Constant.FRAGMENT_KR)] = MarketListFragment.getInstance("kr_stock");
            fragmentArray[Global.fragmentSortMap.get(Constant.FRAGMENT_SG)] = MarketListFragment.getInstance("sg_stock");
            fragmentArray[Global.fragmentSortMap.get(Constant.FRAGMENT_HU)] = MarketListFragment.getInstance("hu_stock");
            fragmentArray[Global.fragmentSortMap.get(Constant.FRAGMENT_SHEN)] = MarketListFragment.getInstance("shen_stock");
            for (int i = 0; i < fragmentArray.length; i++) {
                fragmentList.add(fragmentArray[i]);
            }
            tabNameArr[Global.fragmentSortMap.get(Constant.FRAGMENT_FUTURE)] = getString(R.string.text_qihuo);
            tabNameArr[Global.fragmentSortMap.get(Constant.FRAGMENT_HK)] = getString(R.string.text_ganggu);
            tabNameArr[Global.fragmentSortMap.get(Constant.FRAGMENT_US)] = getString(R.string.text_meigu);
            tabNameArr[Global.fragmentSortMap.get(Constant.FRAGMENT_KR)] = getString(R.string.text_hangu);
            tabNameArr[Global.fragmentSortMap.get(Constant.FRAGMENT_SG)] = getString(R.string.text_xingu);
            tabNameArr[Global.fragmentSortMap.get(Constant.FRAGMENT_HU)] = getString(R.string.text_hugutong);
            tabNameArr[Global.fragmentSortMap.get(Constant.FRAGMENT_SHEN)] = getString(R.string.text_shengutong);
        } else {
            // With no saved order, futures comes first, then the hk, us, kr, sg, hu and shen
            // lists, with titles in the same order.
            fragmentList.add(MarketFuturesFragment.newInstance());
            fragmentList.add(MarketListFragment.getInstance("hk_stock"));
            fragmentList.add(MarketListFragment.getInstance("us_stock"));
            fragmentList.add(MarketListFragment.getInstance("kr_stock"));
            fragmentList.add(MarketListFragment.getInstance("sg_stock"));
            fragmentList.add(MarketListFragment.getInstance("hu_stock"));
            fragmentList.add(MarketListFragment.getInstance("shen_stock"));
            tabNameArr[0] = getString(R.string.text_qihuo);
            tabNameArr[1] = getString(R.string.text_ganggu);
            tabNameArr[2] = getString(R.string.text_meigu);
            tabNameArr[3] = getString(R.string.text_hangu);
            tabNameArr[4] = getString(R.string.text_xingu);
            tabNameArr[5] = getString(R.string.text_hugutong);
            tabNameArr[6] = getString(R.string.text_shengutong);
        }
    }

    /**
     * Runs on the main thread because it touches the adapter and tabs. Flag 100 means the order
     * changed: pages and titles are rebuilt, labels reapplied, and the pager moved to wherever the
     * previously shown market now sits. For example, a market shown at position 0 that moved to
     * slot 3 is reselected at 3. Flag 200 reloads and shows the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnMainThread(TabSortOrderEvent event) {

        if (100 == event.flag) {
            fragmentSort(event.from, event.to);
            adapter.notifyDataSetChanged();
            tlInfoType.getTabAt(0).setText(tabNameArr[0]);
            tlInfoType.getTabAt(1).setText(tabNameArr[1]);
            tlInfoType.getTabAt(2).setText(tabNameArr[2]);
            tlInfoType.getTabAt(3).setText(tabNameArr[3]);
            tlInfoType.getTabAt(4).setText(tabNameArr[4]);
            tlInfoType.getTabAt(5).setText(tabNameArr[5]);
            tlInfoType.getTabAt(6).setText(tabNameArr[6]);
            // Each market has its own title, so at most one slot matches; the move is animated.
            for (int i = 0; i < tabNameArr.length; i++) {
                if (TextUtils.equals(currentTabName, tabNameArr[i])) {
                    vpMarkets.setCurrentItem(i, true);
                }
            }
        } else if (200 == event.flag) {
            if (adapter != null) {
                BaseFragment baseFragment = (BaseFragment) adapter.getItem(vpMarkets.getCurrentItem());
                baseFragment.onLoadData();
                baseFragment.onShow();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here so initViews can restore the same market page the next time the view is
        // built.
        SharePrefUtil.put(getActivity(), "current_market_index", Global.CURRENT_MARKET_INDEX);
    }
}
