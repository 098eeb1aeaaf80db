/*
 * A debug screen that shows seven log streams, one per ViewPager page with a matching tab, plus a
 * memory readout that is refreshed from MemoBean events. onCreate binds the action bar views and
 * then the content views before initView dereferences them. initView and onDestroy use the same
 * seven log keys, one to open the pages and one to stop each key's task in BackdoorManager when
 * the screen is destroyed.
 */
package com.dalverix.android.backdoor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.adapter.MarketsViewPagerAdapter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.MemoBean;
import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the log pages and the memory readout; the fields below are filled from the layout in
 * onCreate.
 */
public class BackdoorActivity extends BaseActivity {

    /**
     * Holds the seven log fragments; list position equals page index and tab index.
     */
    private List<BaseFragment> fragmentList;
    MarketsViewPagerAdapter adapter;

    /** 行情相关 **/
    private TextView memoryValue;
    private NoScrollViewPager vpMarkets;
    private TabLayout tlInfoType;

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 绑定view
         */
        bindView();
        viewBind();
        initView();
    }

    private void initView() {
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Sets the action bar title; the back arrow above closes only this screen.
        tvActionbarTitle.setText("行情交易日志");
        /**
         * viewpager
         */
        fragmentList = new ArrayList<>(7);
        fragmentList.add(BackdoorLogFragment.getInstance("log_stock_market")); // 0
        fragmentList.add(BackdoorLogFragment.getInstance("log_stock_trade")); // 1
        fragmentList.add(BackdoorLogFragment.getInstance("log_future_market")); // 2
        fragmentList.add(BackdoorLogFragment.getInstance("log_future_trade")); // 3
        fragmentList.add(BackdoorLogFragment.getInstance("log_stock_delay_market")); // 4
        fragmentList.add(BackdoorLogFragment.getInstance("log_future_delay_market")); // 5
        fragmentList.add(BackdoorLogFragment.getInstance("log_unified_trade")); // 6

        adapter = new MarketsViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMarkets.setAdapter(adapter);
        // A limit of 7 with seven pages keeps every log fragment alive while swiping, so none is
        // torn down and rebuilt.
        vpMarkets.setOffscreenPageLimit(7);
        // Seven tabs are added, one per fragment, with the first selected; a count that differs
        // from fragmentList would leave getTabAt below returning null for some index.
        tlInfoType.addTab(tlInfoType.newTab(), true);
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());
        tlInfoType.addTab(tlInfoType.newTab());

        tlInfoType.setupWithViewPager(vpMarkets);
        tlInfoType.setIndicatorWidthWrapContent(true);

        // Titles are set after setupWithViewPager, by index; requireNonNull throws if a tab at
        // that index is missing rather than failing silently.
        Objects.requireNonNull(tlInfoType.getTabAt(0)).setText("股票行情"); // 0
        Objects.requireNonNull(tlInfoType.getTabAt(1)).setText("股票交易"); // 1
        Objects.requireNonNull(tlInfoType.getTabAt(2)).setText("期货行情"); // 2
        Objects.requireNonNull(tlInfoType.getTabAt(3)).setText("期货交易"); // 3
        Objects.requireNonNull(tlInfoType.getTabAt(4)).setText("股票延迟行情"); // 4
        Objects.requireNonNull(tlInfoType.getTabAt(5)).setText("期货延迟行情"); // 5
        Objects.requireNonNull(tlInfoType.getTabAt(6)).setText("综合交易"); // 6

        /**
         * 设置指定索引item
         */
        vpMarkets.setCanScroll(true);
        // Opens on the page stored in Global.CURRENT_MARKET_INDEX, so that value must be between 0
        // and 6.
        vpMarkets.setCurrentItem(Global.CURRENT_MARKET_INDEX);
    }

    private void viewBind() {
        memoryValue = findViewById(R.id.back_door_memory_value);
        vpMarkets = findViewById(R.id.back_door_vp_markets);
        tlInfoType = findViewById(R.id.back_door_tl_info_type);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_back_door;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it writes to a TextView; it is skipped when the event is
     * null or the view is not yet bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(MemoBean memoBean) {
        if (memoBean != null && memoryValue != null) {
            // Shows the total memory with an M suffix, for example a totalMemory of 256 is shown
            // as 256M.
            memoryValue.setText(memoBean.totalMemory + "M");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each stop call uses one of the keys given to the fragments in initView, so a key added
        // there needs a matching stop call here.
        BackdoorManager.stopLogTask("log_stock_market");
        BackdoorManager.stopLogTask("log_stock_trade");
        BackdoorManager.stopLogTask("log_future_market");
        BackdoorManager.stopLogTask("log_future_trade");
        BackdoorManager.stopLogTask("log_stock_delay_market");
        BackdoorManager.stopLogTask("log_future_delay_market");
        BackdoorManager.stopLogTask("log_unified_trade");
    }

    private void bindView() {
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
    }
}
