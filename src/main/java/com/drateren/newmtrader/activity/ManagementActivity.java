/*
 * Shows two warning-management pages in a ViewPager, switched by swipes or two header buttons,
 * with a delete-all action sent to whichever page is current. switchSelected is the single place
 * that moves the pager and recolors the two buttons. It is called by the page listener, by both
 * buttons and once from onCreate to start on page 0. Delete-all casts the adapter's item 0 to
 * EarlyWarningManagementFragment and item 1 to TrigeredEarlyWarningFragment. The back area
 * finishes, and the trigger icon opens TriggeredEarlyWarningActivity.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.ManagementViewPagerAdapter;
import com.drateren.newmtrader.fragment.management.EarlyWarningManagementFragment;
import com.drateren.newmtrader.fragment.management.TrigeredEarlyWarningFragment;

public class ManagementActivity extends BaseActivity {
    private ViewPager vpPager;
    private ImageView ivBack;
    private ImageView ivTrigger;
    private TextView tvDeleteAll;

    private TextView touchedBtn;
    private TextView untouchedBtn;
    private View mLlMarketInfoBack;
    private View mTvDeleteAll;
    private View mIvTrigger;
    private View mActivityManagementBtUntouched;
    private View mActivityManagementBtTouched;
    /**
     * Kept so delete-all can fetch a page's fragment by position.
     */
    ManagementViewPagerAdapter adapter;
    /**
     * Read from the "showYuJin" extra, default false.
     */
    private boolean isShowYuJin;

    @Override
    protected int layoutId() {
        return R.layout.activity_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        adapter = new ManagementViewPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapter);
        // Routes swipes through switchSelected so the button colors follow the page.
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switchSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        isShowYuJin = getIntent().getBooleanExtra("showYuJin", false);

        setViewsColor();
        // Starts on page 0 with the untouched button highlighted.
        switchSelected(0);
    }

    private void switchSelected(int position) {
        // Setting the page the pager is already on does not fire onPageSelected again, so the
        // listener calling back into this method does not loop.
        vpPager.setCurrentItem(position);
        // The selected button gets new_base_text_color on new_bg_tab, and the other gets
        // base_tabbar_text_color on the theme background. Positions other than 0 and 1 change no
        // colors.
        if (position == 0) {
            untouchedBtn.setTextColor(getResources().getColor(R.color.new_base_text_color));
            untouchedBtn.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));

            touchedBtn.setTextColor(getResources().getColor(R.color.base_tabbar_text_color));
            touchedBtn.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
        } else if (position == 1) {
            touchedBtn.setTextColor(getResources().getColor(R.color.new_base_text_color));
            touchedBtn.setBackgroundColor(getResources().getColor(R.color.new_bg_tab));

            untouchedBtn.setTextColor(getResources().getColor(R.color.base_tabbar_text_color));
            untouchedBtn.setBackgroundColor(getResources().getColor(R.color.new_base_bg_theme_color));
        }
    }



    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_market_info_back:
                finish();
                break;
            case R.id.tv_delete_all:
                // Any current page other than 0 is treated as page 1.
                if (vpPager.getCurrentItem() == 0){
                    // The cast depends on the adapter returning this fragment type at position 0,
                    // and TrigeredEarlyWarningFragment at 1.
                    EarlyWarningManagementFragment fragment = (EarlyWarningManagementFragment) adapter.getItem(0);
                    fragment.deleteAll();
                }else{
                    TrigeredEarlyWarningFragment fragment = (TrigeredEarlyWarningFragment) adapter.getItem(1);
                    fragment.deleteAll();
                }
                break;
            case R.id.iv_trigger:
                startActivity(new Intent(this, TriggeredEarlyWarningActivity.class));
                break;
            case R.id.activity_management_bt_untouched:
                switchSelected(0);
                break;
            case R.id.activity_management_bt_touched:
                switchSelected(1);
                break;
        }
    }

    private void setViewsColor() {
        // Only the delete-all label takes its color from ThemeChangeUtil.
        tvDeleteAll.setTextColor(ThemeChangeUtil.getColor("colorBlack",true));
    }

    /**
     * Must run before the pager and buttons are used in onCreate. Five views route their clicks to
     * onViewClicked.
     */
    private void bindView() {
        tvDeleteAll = findViewById(R.id.tv_delete_all);
        vpPager = findViewById(R.id.vp_pager);
        ivBack = findViewById(R.id.iv_back);
        ivTrigger = findViewById(R.id.iv_trigger);
        touchedBtn = findViewById(R.id.activity_management_bt_touched);
        untouchedBtn = findViewById(R.id.activity_management_bt_untouched);
        mLlMarketInfoBack = findViewById(R.id.ll_market_info_back);
        mTvDeleteAll = findViewById(R.id.tv_delete_all);
        mIvTrigger = findViewById(R.id.iv_trigger);
        mActivityManagementBtUntouched = findViewById(R.id.activity_management_bt_untouched);
        mActivityManagementBtTouched = findViewById(R.id.activity_management_bt_touched);
        mLlMarketInfoBack.setOnClickListener(view -> onViewClicked(view));
        mTvDeleteAll.setOnClickListener(view -> onViewClicked(view));
        mIvTrigger.setOnClickListener(view -> onViewClicked(view));
        mActivityManagementBtUntouched.setOnClickListener(view -> onViewClicked(view));
        mActivityManagementBtTouched.setOnClickListener(view -> onViewClicked(view));
    }

    private void setRadioButtonSize() {
    }

}
