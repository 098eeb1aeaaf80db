/*
 * Runs the service tab screen for a TabServiceFragment, using that fragment's TabServiceViewModel.
 * The public view fields must be assigned before initView, which dereferences them. initView
 * registers LiveData observers and then asks the view model for tab settings and banners. Tab
 * settings become shortcut cells in a grid, and a banner list becomes pages in MZBannerView, or a
 * placeholder when null. Four child fragments sit in a non-swiping ViewPager that opens on index
 * 2, where refresh and load-more are turned off. Pull-to-refresh reloads banners and forwards to
 * the current fragment; load-more only forwards.
 */
package com.dalverix.android.service.mvvm.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.ViewPagerAdapter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.IProxyView;
import com.dalverix.android.common.businessmodel.http.jsonbean.BannerBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.fragment.InformationFragment;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.jumper.model.TabServiceConfigModel;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.MyViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.dalverix.android.service.R;
import com.dalverix.android.service.mvvm.view.fragment.SchoolFragment;
import com.dalverix.android.service.mvvm.view.fragment.TabServiceFragment;
import com.dalverix.android.service.mvvm.view.fragment.TradeCalendarFragment;
import com.dalverix.android.service.mvvm.view.holder.BannerViewHolder;
import com.dalverix.android.service.widget.banner.MZBannerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TabServiceProxyview implements IProxyView, OnRefreshLoadmoreListener {

    private static final float BANNER_RATIO = 0.37037036F;

    public LinearLayout bannerRoom;

    public MZBannerView bannerView;

    public SimpleDraweeView defaultPlaceholder;

    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public ImageView newCounts;
    /**
     * 首页tab
     */
    public GridLayout gridLayout;
    /**
     * Grid cell width is (window width − 20dp) / 4. For example, at 1080px wide with 20dp = 60px,
     * each cell is 1020 / 4 = 255px.
     */
    private static final int gridColumn = 4;
    private TabServiceViewModel tabServiceViewModel;
    private TabServiceFragment tabServiceFragment;

    public ImageView ivVoice;
    public ImageView ivSearch;
    public ImageView ivNews;
    public SmartRefreshLayout refreshLayout;
    /**
     * Index of the selected page, kept by onPageSelected and read by onRefresh and onLoadmore to
     * pick the fragment.
     */
    private int fragmentIndex;
    /**
     * Order must match the titles in initTabLayout, because onRefresh and onLoadmore cast entries
     * by fixed index.
     */
    private List<Fragment> list;

    public TabServiceProxyview(TabServiceFragment fragment) {
        this.tabServiceFragment = fragment;
        // Scoped to the fragment, so the view model survives as long as that fragment does.
        tabServiceViewModel = new ViewModelProvider(fragment).get(TabServiceViewModel.class);
    }

    private Activity getActivity() {
        return tabServiceFragment.getActivity();
    }

    @Override
    public void initView(View view) {
        // Observers are registered before initTabs and initBanner request data, so results from
        // those calls reach the grid and banner.
        observer();
        initTabs();
        initVoice();
        initSearch();
        initNews();
        getNewsCount();
        initBanner();
        initTabLayout();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void initTabLayout() {
        tabLayout.setSelectedTabIndicatorWidth(DensityUtil.px2dp(getActivity(),250f));
        list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getActivity().getString(R.string.my_cme_class));
        titles.add(getActivity().getString(R.string.my_direct_dynamic));
        titles.add(getActivity().getString(R.string.my_calendar));
        titles.add(getActivity().getString(R.string.my_investment_class));
        list.add(SchoolFragment.newInstance("1"));
        list.add(InformationFragment.newInstance("21"));
        list.add(TradeCalendarFragment.newInstance());
        list.add(SchoolFragment.newInstance("2"));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(tabServiceFragment.getChildFragmentManager(), list, titles);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setSlide(false);
        // The limit equals the page count, so pages other than the one showing stay loaded when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                fragmentIndex = position;
                // Page 2, the trade calendar, has neither pull-to-refresh nor load-more.
                refreshLayout.setEnableLoadmore(fragmentIndex != 2);
                refreshLayout.setEnableRefresh(fragmentIndex != 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is already attached, so moving to page 2 here also sets fragmentIndex and
        // turns off refresh for the first page shown.
        viewPager.setCurrentItem(2);
    }

    private void initBanner() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bannerRoom.getLayoutParams();
        // Container width is window width − 30dp, and height is width × 0.37037036, truncated. For
        // example, 1080 − 90 = 990px wide gives 366px high.
        int width = DensityUtil.getWindowWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 30f);
        lp.width = width;
        lp.height = (int) (width * BANNER_RATIO);
        bannerRoom.setLayoutParams(lp);
        // The result comes back through the banner LiveData observer registered in observer().
        tabServiceViewModel.getBannerList();
    }

    private void initNews() {
        ivNews.setOnClickListener((v) -> {
            ARouter.getInstance().build("/shell/NewsActivity").navigation();
        });
    }

    private void initVoice() {
        ivVoice.setOnClickListener((v) -> {
            ARouter.getInstance().build("/shell/IntelligentSpeechActivity").navigation();
        });
    }

    private void initSearch() {
        ivSearch.setOnClickListener((v) -> {
            ARouter.getInstance().build("/search/SearchActivity").navigation();
        });
    }

    private void observer() {
        // Each emission appends one cell per item whose show flag is true, in list order.
        tabServiceViewModel.getTabServiceTabLiveData().observe(tabServiceFragment, new Observer<List<TabServiceConfigModel>>() {
            @Override
            public void onChanged(List<TabServiceConfigModel> tabServiceConfigModels) {
                if (tabServiceConfigModels != null) {
                    // Without securities lending, the entry at index 5 is hidden if it is the
                    // margin center tab. A list with fewer than six entries would throw here.
                    if (!AccessConfig.securitiesLoan) {
                        TabServiceConfigModel itemTab = tabServiceConfigModels.get(5);
                        if (TextUtils.equals(itemTab.tabType, "trade_type_margin_center")) {
                            itemTab.show = false;
                        }
                    }
                    for (TabServiceConfigModel itemTab : tabServiceConfigModels) {
                        if (itemTab.show) {
                            View view = createTab(itemTab);
                            gridLayout.addView(view);
                        }
                    }
                }
            }
        });

        tabServiceViewModel.getBannerBeanLiveData().observe(tabServiceFragment, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeans) {
                // Null shows the placeholder; a non-null list, even an empty one, goes to the
                // banner.
                if (bannerBeans != null) {
                    showBanner(bannerBeans);
                } else {
                    showPlaceHolder();
                }
            }
        });
    }

    private void showBanner(List<BannerBean> bannerBeans) {
        showBanner();
        // The indicator and looping are enabled only when there is more than one page.
        bannerView.setIndicatorVisible(bannerBeans.size() > 1);
        bannerView.setPages(bannerBeans, () -> {
            return new BannerViewHolder();
        });
        bannerView.setCanLoop(bannerBeans.size() > 1);
        bannerView.start();
    }

    private void showBanner() {
        bannerView.setVisibility(View.VISIBLE);
        defaultPlaceholder.setVisibility(View.GONE);
    }

    private void showPlaceHolder() {
        bannerView.setVisibility(View.GONE);
        defaultPlaceholder.setVisibility(View.VISIBLE);
    }

    private View createTab(TabServiceConfigModel itemTab) {
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pager_single_tab, null);
        TextView text = tabView.findViewById(R.id.view_pager_single_tab_text);
        ImageView iv = tabView.findViewById(R.id.view_pager_single_tab_iv);
        LinearLayout root = tabView.findViewById(R.id.view_pager_single_tab_root);
        // Width splits the window width, less 20dp, evenly across the four grid columns.
        root.setLayoutParams(new ViewGroup.LayoutParams((DensityUtil.getWindowWidth(getActivity()) - DensityUtil.dp2px(20f)) / gridColumn, DensityUtil.dp2px(getActivity(), (float) ViewGroup.LayoutParams.WRAP_CONTENT)));
        text.setText(StringUtils.getString(getActivity(), itemTab.tabName));
        iv.setImageDrawable(StringUtils.getImage(getActivity(), itemTab.res));
        root.setOnClickListener((v) -> {
            AccessJumper.innerJumpBySchema(getActivity(), itemTab.clickUrl);
        });
        return tabView;
    }


    private void initTabs() {
        tabServiceViewModel.inflateTab();
    }

    public void getNewsCount() {
        int count = AccessDbManager.create(NotificationDao.class).getDataCount(null);
        // A count of zero hides the unread badge; any other count shows it.
        newCounts.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No case for index 2, because the calendar page has load-more turned off.
        switch (fragmentIndex) {
            case 0:
                ((SchoolFragment) list.get(0)).onLoadmore();
                break;
            case 1:
                ((InformationFragment) list.get(1)).onLoadmore();
                break;
            case 3:
                ((SchoolFragment) list.get(3)).onLoadmore();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Banners reload on every refresh, whichever page is showing.
        tabServiceViewModel.getBannerList();
        switch (fragmentIndex) {
            case 0:
                ((SchoolFragment) list.get(0)).onRefresh();
                break;
            case 1:
                ((InformationFragment) list.get(1)).onRefresh();
                break;
            case 3:
                ((SchoolFragment) list.get(3)).onRefresh();
                break;
        }
    }
}
