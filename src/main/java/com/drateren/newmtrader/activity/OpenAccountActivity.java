/*
 * Opens the account-opening web page and then closes itself: onCreate launches AgentWebActivity
 * with an address read through SysDictDao and calls finish, after which it still builds a two-page
 * ViewPager. The pager holds ShiPanFragment at index 0 and SimulationAccountOpenFragment at index
 * 1. The two top radio buttons mirror that index in both directions: a click moves the pager, and
 * a page change checks the matching button. setRadioButtonSize reads the pager's current item, so
 * it has to run after the adapter is set.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.ViewPagerAdapter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.ActivityUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.ShiPanFragment;
import com.drateren.newmtrader.fragment.SimulationAccountOpenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户activity
 */

public class OpenAccountActivity extends BaseActivity {


    private LinearLayout llTop;
    private RelativeLayout rlTop;
    private ImageView ivActionbarLeft;
    private RadioGroup rgToptab;
    private ViewPager vpOpenAccount;
    private RadioButton rbFuturesLeft;
    private RadioButton rbStockRight;


    /**
     * Page order matters here: index 0 is the ShiPanFragment and index 1 the
     * SimulationAccountOpenFragment, the same indices that onViewClicked, onPageSelected and
     * setRadioButtonSize rely on.
     */
    private List<Fragment> fragmentList;
    private ViewPagerAdapter pagerAdapter;
    private ShiPanFragment shiPanFragment;
    private SimulationAccountOpenFragment simulationAccountOpenFragment;

    @Override
    protected int layoutId() {
        return R.layout.activity_oepn_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        // Starts the web page first. The following finish() only asks the framework to close this
        // activity, so the rest of onCreate still runs and builds the pager.
        intentToKh();
        finish();
        initView();
        setViewsColor();
        setPagerAdapter();
        // The adapter must be attached before this call, because it reads getCurrentItem. A fresh
        // pager is at item 0, so the left button gets size 18 and the right one 16.
        setRadioButtonSize();
        viewListener();
    }

    private void setPagerAdapter() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpOpenAccount.setAdapter(pagerAdapter);
    }

    private void initView() {
        //初始化展示的view集合
        fragmentList = new ArrayList<>();
        simulationAccountOpenFragment = SimulationAccountOpenFragment.newInstance();
        shiPanFragment = ShiPanFragment.newInstance();
        fragmentList.add(shiPanFragment);
        fragmentList.add(simulationAccountOpenFragment);
    }

    private View mRbFuturesLeft;
    private View mRbStockRight;
    private View mIvActionbarLeft;

    /**
     * One click handler serves the two tabs and the back arrow, dispatching on view id. The left
     * tab selects page 0, the right tab page 1, and the back arrow closes the activity. Other ids
     * are ignored.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rb_futures_left) {
            vpOpenAccount.setCurrentItem(0);
        } else if (id == R.id.rb_stock_right) {
            vpOpenAccount.setCurrentItem(1);
        } else if (id == R.id.iv_actionbar_left) {
            finish();
        }
    }

    private void viewListener() {
        vpOpenAccount.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 check a button. The sizes are refreshed afterwards in
                // every case, which also covers swipes that never went through onViewClicked.
                switch (position) {
                    case 0:
                        rbFuturesLeft.setChecked(true);
                        break;
                    case 1:
                        rbStockRight.setChecked(true);
                        break;
                }
                setRadioButtonSize();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Enlarges the tab for the current page; for page 1 the left tab gets 16 and the right tab 18.
     * Any index other than 0 or 1 leaves both sizes unchanged.
     */
    private void setRadioButtonSize() {
        if (vpOpenAccount.getCurrentItem() == 0) {
            rbFuturesLeft.setTextSize(18);
            rbStockRight.setTextSize(16);
        } else if (vpOpenAccount.getCurrentItem() == 1) {
            rbFuturesLeft.setTextSize(16);
            rbStockRight.setTextSize(18);
        }
    }

    private void intentToKh() {
        // The intent carries the open-account address from the dictionary table as the "url"
        // extra, plus "type" 0 and "hasbottom" 1. How these extras are read is up to
        // AgentWebActivity.
        Intent intent = new Intent(OpenAccountActivity.this, AgentWebActivity.class);
        String url = AccessDbManager.create(SysDictDao.class).getOpenAccountAddress();
        intent.putExtra("url", url);
        intent.putExtra("type", 0);
        intent.putExtra("hasbottom", 1);
        ActivityUtils.navigateTo(intent);
    }

    private void setViewsColor() {

    }

    private void bindView() {
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        rgToptab = (RadioGroup) findViewById(R.id.rg_toptab);
        vpOpenAccount = (ViewPager) findViewById(R.id.vp_open_account);
        rbFuturesLeft = (RadioButton) findViewById(R.id.rb_futures_left);
        rbStockRight = (RadioButton) findViewById(R.id.rb_stock_right);
        // These are the same views as the typed fields above, looked up again by the same ids only
        // to attach the click listeners.
        mRbFuturesLeft = findViewById(R.id.rb_futures_left);
        mRbFuturesLeft.setOnClickListener(view -> onViewClicked(view));
        mRbStockRight = findViewById(R.id.rb_stock_right);
        mRbStockRight.setOnClickListener(view -> onViewClicked(view));
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
    }
}
