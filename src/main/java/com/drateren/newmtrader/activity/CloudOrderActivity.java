/*
 * Shows condition orders on two ViewPager pages, one not yet triggered and one triggered, switched
 * by two text views that act as tabs. initView builds the pages and keeps the tab colours in step
 * with the visible page, whether the user taps or swipes. Pull-to-refresh asks the trader feed for
 * the condition list of the current account. The right action bar button opens the add screen.
 * onCreate runs bindView, initView, setViewsColor and viewListener in that order, because the
 * later steps use the views bound first.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.MyFragmentPagerAdapter;
import com.drateren.newmtrader.fragment.cloudorder.CloudOrderNotTouchFragment;
import com.drateren.newmtrader.fragment.cloudorder.CloudOrderTouchedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件单
 */
public class CloudOrderActivity extends BaseActivity {

    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * List order fixes the page indexes: 0 is the not-triggered fragment and 1 the triggered one,
     * matching the left and right tabs.
     */
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private CloudOrderNotTouchFragment notTouchFragment;
    private CloudOrderTouchedFragment touchedFragment;

    private ImageView ivActionbarLeft;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private TextView tvActionbarTitle;
    private ViewPager vpCloudorder;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout llCloudorder;
    private RelativeLayout rlBottom;
    private TextView tabCloudorderLeft;
    private TextView tabCloudorderRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setViewsColor();
        viewListener();

    }

    private void initView() {
        tvActionbarTitle.setText(getString(R.string.conditionorder_name));
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarRight.setVisibility(View.VISIBLE);
        // The right action bar icon becomes the add button handled in onViewClicked.
        ivActionbarRight.setImageDrawable(generateDrawable(R.mipmap.icon_cloudorder_add));

        fragmentList = new ArrayList<>();
        notTouchFragment = CloudOrderNotTouchFragment.newInstance();
        touchedFragment = CloudOrderTouchedFragment.newInstance();
        fragmentList.add(notTouchFragment);//未执行
        fragmentList.add(touchedFragment);// 触发

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragmentList);
        vpCloudorder.setAdapter(pagerAdapter);

        tabCloudorderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // refreshTab is also called directly because ViewPager does not fire
                // onPageSelected when the tapped page is already current.
                vpCloudorder.setCurrentItem(0, true);
                refreshTab(0);
            }
        });
        tabCloudorderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpCloudorder.setCurrentItem(1, true);
                refreshTab(1);
            }
        });
        vpCloudorder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab colours in step when the user swipes between pages.
                refreshTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager already sits on page 0 just after setAdapter, so no selection callback fires;
        // the explicit refreshTab(0) sets the starting colours.
        vpCloudorder.setCurrentItem(0, true);
        refreshTab(0);
    }


    /**
     * The selected tab gets new_base_text_color on new_bg_tab, and the other tab gets
     * base_tabbar_text_color on new_base_bg_theme_color. Positions other than 0 and 1 change
     * nothing.
     */
    private void refreshTab(int position) {
        switch (position) {
            case 0:
                tabCloudorderLeft.setTextColor(getResources().getColor(R.color.new_base_text_color));
                tabCloudorderLeft.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
                tabCloudorderRight.setTextColor(getResources().getColor(R.color.base_tabbar_text_color));
                tabCloudorderRight.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
                break;
            case 1:
                tabCloudorderRight.setTextColor(getResources().getColor(R.color.new_base_text_color));
                tabCloudorderRight.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));
                tabCloudorderLeft.setTextColor(getResources().getColor(R.color.base_tabbar_text_color));
                tabCloudorderLeft.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
                break;
        }
    }


    private void viewListener() {
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled; pull-up load-more is turned off.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms, marked as success, whether or not the
                // request below gets a reply.
                smartRefreshLayout.finishRefresh(2000, true);
                // Requests the condition list for Global.userAccount.
                TraderDataFeedFactory.getInstances(CloudOrderActivity.this)
                        .sendGetConditionList(Global.userAccount);
            }
        });
    }


    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
            case R.id.iv_actionbar_right:
                Intent intent = new Intent(CloudOrderActivity.this, CloudOrderAddActivity.class);
                // pageType 0 is passed to the add screen; its meaning is decided by
                // CloudOrderAddActivity.
                intent.putExtra("pageType", 0);
                ActivityUtils.navigateTo(intent);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        rlActionbar = findViewById(R.id.rl_actionbar);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = findViewById(R.id.iv_actionbar_right);
        vpCloudorder = findViewById(R.id.vp_cloudorder);
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout);
        llCloudorder = findViewById(R.id.ll_cloudorder);
        rlBottom = findViewById(R.id.rl_bottom);
        tabCloudorderLeft = findViewById(R.id.activity_cloud_order_lefttab);
        tabCloudorderRight = findViewById(R.id.activity_cloud_order_righttab);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarRight = findViewById(R.id.iv_actionbar_right);
        // Both action bar buttons use one handler that switches on the view id.
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mIvActionbarRight.setOnClickListener(view -> onViewClicked(view));
    }

    private View mIvActionbarLeft;
    private View mIvActionbarRight;

    private void setViewsColor() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_cloud_order;
    }
}
