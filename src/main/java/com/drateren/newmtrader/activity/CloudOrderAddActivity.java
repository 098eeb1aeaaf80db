/*
 * Builds a two-page order screen with a price-condition page and a time-condition page, shown in a
 * pager and switched by two tab labels. The "pageType" extra picks the mode. Value 0 creates a new
 * order and lets the tabs move between pages. Value 1 reads "modifyInfo" and locks the screen to
 * the page that matches its trigger condition. bindView must run before initView, because initView
 * writes text, adapters and listeners to the views that bindView finds.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.NoScrollViewPager;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.MyFragmentPagerAdapter;
import com.drateren.newmtrader.fragment.cloudorder.CloudOrderPriceFragment;
import com.drateren.newmtrader.fragment.cloudorder.CloudOrderTimeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 云服务委托
 */

public class CloudOrderAddActivity extends BaseActivity {
    /**
     * Read from the "pageType" extra and defaults to 0 when the extra is absent; 0 is add mode and
     * 1 is modify mode.
     */
    private int pageType;
    /**
     * Filled only outside add mode, from the "modifyInfo" extra, and left null in add mode; the
     * reads of tjTriggerCondition sit behind pageType 1 checks.
     */
    private ConditionResponseInfo modifyInfo;

    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private NoScrollViewPager vpCloudorderAdd;
    private TextView tabCloudorderLeft;
    private TextView tabCloudorderRight;
    /**
     * Found with the same view id as ivActionbarLeft; it carries the click handler that closes the
     * screen.
     */
    private View mIvActionbarLeft;

    private List<Fragment> fragmentList;

    //Fragment管理器和适配器
    private FragmentManager fragmentManager;
    private MyFragmentPagerAdapter pagerAdapter;

    private CloudOrderPriceFragment priceFragment;
    private CloudOrderTimeFragment timeFragment;

    @Override
    protected int layoutId() {
        return R.layout.activity_cloud_order_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the views must be bound before initView uses them.
        bindView();
        initView();
        setViewsColor();
    }

    private void initView() {

        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 0) {
            tvActionbarTitle.setText(getString(R.string.conditionorder_name));
            // The setCanScroll(false) at the end of initView overrides this call, so swiping is
            // off in both modes and pages change only through the tabs.
            vpCloudorderAdd.setCanScroll(true);
        } else {
            tvActionbarTitle.setText(getString(R.string.conditionorder_show3));
            modifyInfo = (ConditionResponseInfo) getIntent().getSerializableExtra("modifyInfo");
            vpCloudorderAdd.setCanScroll(false);
        }
        ivActionbarLeft.setVisibility(View.VISIBLE);
        //初始化
        fragmentList = new ArrayList<>();
        // Both fragments get the same mode value. Adding them in this order makes pager index 0
        // the price page and index 1 the time page, which every setCurrentItem and refreshTab call
        // relies on.
        priceFragment = CloudOrderPriceFragment.newInstance(pageType);
        timeFragment = CloudOrderTimeFragment.newInstance(pageType);

        fragmentList.add(priceFragment);
        fragmentList.add(timeFragment);

        fragmentManager = getSupportFragmentManager();

        pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragmentList);

        vpCloudorderAdd.setAdapter(pagerAdapter);

        //修改的时候
        if (pageType == 1) {
            // A trigger condition of "1" opens the price page, and any other value opens the time
            // page; for example, "2" selects index 1.
            if (modifyInfo.tjTriggerCondition.equals("1")) {
                vpCloudorderAdd.setCurrentItem(0);
                refreshTab(0);
            } else {
                vpCloudorderAdd.setCurrentItem(1);
                refreshTab(1);
            }
        } else {
            vpCloudorderAdd.setCurrentItem(0, true);
            refreshTab(0);
        }

        tabCloudorderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In modify mode the tab does not change the page: it shows a toast and restores
                // the highlight of the page chosen at start, since the pager never moved.
                if (pageType == 1) {
                    ToastUtil.showShort(getString(R.string.conditionorder_check5));
                    if (modifyInfo.tjTriggerCondition.equals("1")) {
                        refreshTab(0);
                    } else {
                        refreshTab(1);
                    }
                } else {
                    vpCloudorderAdd.setCurrentItem(0, true);
                    refreshTab(0);
                    // In add mode the switch also calls afterGetContractInfo on the fragment that
                    // is now shown.
                    priceFragment.afterGetContractInfo();
                }
            }
        });

        tabCloudorderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageType == 1) {
                    ToastUtil.showShort(getString(R.string.conditionorder_check5));
                    if (modifyInfo.tjTriggerCondition.equals("1")) {
                        refreshTab(0);
                    } else {
                        refreshTab(1);
                    }
                } else {
                    vpCloudorderAdd.setCurrentItem(1, true);
                    refreshTab(1);
                    timeFragment.afterGetContractInfo();
                }
            }
        });

        //是否可以滑动换页
        vpCloudorderAdd.setCanScroll(false);

    }

    private void setViewsColor() {

    }

    /**
     * Returns null in add mode.
     */
    public ConditionResponseInfo getModifyInfo() {
        return modifyInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends the activity; bindView wires it to the left action-bar icon.
     */
    private void onViewClicked() {
        finish();
    }

    /**
     * Only restyles the tabs: 0 highlights the left tab and 1 highlights the right tab, and any
     * other value changes nothing. Callers move the pager themselves.
     */
    private void refreshTab(int type) {
        switch (type) {
            case 0:
                tabCloudorderLeft.setTextColor(getResources().getColor(R.color.ffffff_ffffff));
                tabCloudorderLeft.setBackgroundResource(R.drawable.cloud_order_tab_select);

                tabCloudorderRight.setTextColor(getResources().getColor(R.color.color_333333_CFCFCF));
                tabCloudorderRight.setBackgroundResource(R.drawable.cloud_order_tab_unselect);
                break;
            case 1:
                tabCloudorderRight.setTextColor(getResources().getColor(R.color.ffffff_ffffff));
                tabCloudorderRight.setBackgroundResource(R.drawable.cloud_order_tab_select);

                tabCloudorderLeft.setTextColor(getResources().getColor(R.color.color_333333_CFCFCF));
                tabCloudorderLeft.setBackgroundResource(R.drawable.cloud_order_tab_unselect);
                break;
            default:
                break;

        }

    }

    private void bindView() {
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = findViewById(R.id.iv_actionbar_right);
        rlActionbar = findViewById(R.id.rl_actionbar);
        vpCloudorderAdd = findViewById(R.id.vp_cloudorder_add);
        tabCloudorderLeft = findViewById(R.id.activity_cloud_order_add_lefttab);
        tabCloudorderRight = findViewById(R.id.activity_cloud_order_add_righttab);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);

        mIvActionbarLeft.setOnClickListener(view -> {
            onViewClicked();
        });
    }
}
