/*
 * Hosts four fragment pages in a tabbed pager. The first page is a MarginCenterTabFragment, and
 * the other three are MarginCenterListFragment pages created with the "guadan", "weituo" and
 * "chengjiao" types. From onResume until onDestroy the activity observes the trader data feed and
 * its floating-profit source. update turns each TraderTag it receives into a Message whose what is
 * the tag type, and MarginHandler maps that type to refresh calls on the matching pages. An
 * "operation" intent extra, when present, is passed to the first page as an argument, and
 * scrollToPage selects a page by its type string.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.adapter.MarketsViewPagerAdapter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.MarginCenterListFragment;
import com.drateren.newmtrader.fragment.MarginCenterTabFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * 融券中心
 */
public class MarginCenterActivity extends BaseActivity implements Observer {

    private ImageView ivBack;
    private TextView title;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;


    /**
     * Created in initView, which runs in onCreate before onResume registers the observers, so
     * update always has a handler to post to.
     */
    private MarginHandler handler;

    private MarginCenterTabFragment centerTabFragment;
    private MarginCenterListFragment dealFragment;

    private MarginCenterListFragment suspendFragment;

    private MarginCenterListFragment delegateFragment;

    private List<BaseFragment> fragmentList;

    /**
     * Page type strings in pager order. Index i here must match position i in fragmentList,
     * because scrollToPage shows the page at the index it finds here.
     */
    private final String[] PAGE_TYPES = new String[]{"fill_heji", "guadan", "weituo", "chengjiao"};

    @Override
    protected int layoutId() {
        return R.layout.activity_margin_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
    }


    //绑定
    private void bindView() {
        //返回按钮
        ivBack = (ImageView) findViewById(R.id.iv_actionbar_left);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = (TextView) findViewById(R.id.tv_actionbar_title);

        tabLayout = (TabLayout) findViewById(R.id.activity_margin_activity_tab);
        viewPager = (NoScrollViewPager) findViewById(R.id.activity_margin_activity_viewpager);
    }


    //初始化View
    private void initView() {
        handler = new MarginHandler(this);

        // A view keeps only one click listener, so this replaces the one set in bindView; both
        // just call finish.
        ivBack.setOnClickListener(v -> finish());
        title.setText(getString(R.string.margin_center_wode_rongqu));


        centerTabFragment = new MarginCenterTabFragment();
        suspendFragment = MarginCenterListFragment.getInstance("guadan");
        delegateFragment = MarginCenterListFragment.getInstance("weituo");
        dealFragment = MarginCenterListFragment.getInstance("chengjiao");


        //将传入的operation转交给tab界面
        String operation = this.getIntent().getStringExtra("operation");
        // With a null or empty extra, the tab fragment gets no arguments Bundle from here.
        if (!TextUtils.isEmpty(operation)) {
            Bundle bundle = new Bundle();
            bundle.putString("operation", operation);
            centerTabFragment.setArguments(bundle);
        }


        // The order of this list fixes the page positions: 0 is the tab page, 1 "guadan", 2
        // "weituo" and 3 "chengjiao", matching PAGE_TYPES.
        fragmentList = new ArrayList<>();
        fragmentList.add(centerTabFragment);
        fragmentList.add(suspendFragment);
        fragmentList.add(delegateFragment);
        fragmentList.add(dealFragment);


        viewPager.setAdapter(new MarketsViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Asks the pager to keep up to four pages on each side of the current one, which covers
        // all four pages, so off-screen pages are not torn down between refreshes.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.addTab(tabLayout.newTab(), true);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setIndicatorWidthWrapContent(true);

        // requireNonNull throws a NullPointerException here if the layout holds fewer than four
        // tabs after setupWithViewPager, instead of failing later on a null tab.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setText(getString(R.string.tradelistset_text8));
        Objects.requireNonNull(tabLayout.getTabAt(1)).setText(getString(R.string.tradelistset_text10));
        Objects.requireNonNull(tabLayout.getTabAt(2)).setText(getString(R.string.tradelistset_text11));
        Objects.requireNonNull(tabLayout.getTabAt(3)).setText(getString(R.string.tradelistset_text12));

        viewPager.setCanScroll(true);
        viewPager.setCurrentItem(0);
    }


    /**
     * 跳转到指定类型的页面
     */
    public void scrollToPage(String pageType) {
        // Linear search by string. For example, "weituo" matches index 2 and shows
        // delegateFragment. A null or unknown pageType matches nothing and leaves the current page
        // unchanged.
        for (int i = 0; i < PAGE_TYPES.length; i++) {
            if (TextUtils.equals(pageType, PAGE_TYPES[i])) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onPause does nothing, so both registrations stay in place while the activity is paused
        // and updates keep arriving until onDestroy.
        StockTraderDataFeedFactory.getInstances(this).addObserver(this);
        StockTraderDataFeedFactory.getInstances(this).getFloatingProfit().addObserver(this);
    }


    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both registrations so the feed no longer calls update on this destroyed
        // activity.
        StockTraderDataFeedFactory.getInstances(this).deleteObserver(this);
        StockTraderDataFeedFactory.getInstances(this).getFloatingProfit().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            // Only TraderTag payloads are forwarded; any other payload, including null data, is
            // ignored.
            if (data instanceof TraderTag) {

                TraderTag tag = (TraderTag) data;
                if (null == tag) {
                    return;
                }

                // The handler was built on the UI thread in initView, so whichever thread the feed
                // notifies from, the refresh calls run on the UI thread. Message.obtain takes a
                // message from the shared pool rather than allocating one.
                Message message = Message.obtain();
                message.what = tag.mType;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so it does not propagate back to the caller
            // that notified this observer.
            e.printStackTrace();
        }
    }


    /**
     * Static nested class holding only a weak reference, so queued messages do not keep a finished
     * activity reachable. Once the activity is gone, handleMessage returns without doing anything.
     */
    private static class MarginHandler extends Handler {
        private WeakReference<MarginCenterActivity> preference;

        public MarginHandler(MarginCenterActivity baseActivity) {
            this.preference = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MarginCenterActivity refrence = preference.get();
            // The four checks below are separate ifs, not else-ifs, so one type can refresh
            // several pages. STOCK_BORROW_ORDER_LEND, STOCK_BORROW_ORDER_CHE and
            // STOCK_SECURITIES_ORDERSEARCH refresh both the "guadan" and "weituo" lists, while
            // STOCK_BORROW_ORDER refreshes only the "weituo" list.
            int type = msg.what;
            if (null == refrence) {
                return;
            }

            //融券中心tab界面刷新
            if (type == TraderTag.STOCK_BORROW_ORDER_HOLD || type == TraderTag.STOCK_SECURITIES_HOLD) {
                if (null != refrence.centerTabFragment) {
                    refrence.centerTabFragment.refreshData();
                }
            }

            //挂单信息刷新
            if (type == TraderTag.STOCK_SECURITIES_ORDERSEARCH || type == TraderTag.STOCK_BORROW_ORDER_LEND || type == TraderTag.STOCK_BORROW_ORDER_CHE) {
                if (null != refrence.suspendFragment) {
                    refrence.suspendFragment.refreshSuspendList();
                }
            }

            //委托列表刷新
            if (type == TraderTag.STOCK_SECURITIES_ORDERSEARCH || type == TraderTag.STOCK_BORROW_ORDER_LEND || type == TraderTag.STOCK_BORROW_ORDER_CHE || type == TraderTag.STOCK_BORROW_ORDER) {
                if (null != refrence.delegateFragment) {
                    refrence.delegateFragment.refreshDelegateList();
                }
            }

            //成交列表
            if (type == TraderTag.STOCK_SECURITIES_DEAL || type == TraderTag.STOCK_BORROW_ORDER_DEAL) {
                if (null != refrence.dealFragment) {
                    refrence.dealFragment.refreshDealedList();
                }
            }
        }
    }
}
