/*
 * Lists the futures brokers stored in the local trade-server database so that one can be picked.
 * bindView looks up the views and wires the action bar buttons. initView fills one shared
 * companyList and hands that same list object to the adapter, the sticky-header decoration and the
 * index bar. updateDatas later clears and refills that list from the DAO according to the tab
 * position. Both the tab strip and the index bar are hidden, so the first-tab query normally
 * decides the content.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.TradeIpBean;
import com.dalverix.android.common.db.beandao.TradeIpDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.RecycleViewDivider;
import com.dalverix.android.common.view.index.IndexBar.widget.IndexBar;
import com.dalverix.android.common.view.index.suspension.SuspensionDecoration;
import com.google.android.material.tabs.TabLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.CompanyListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择期货交易商
 *
 */
public class CfSelCompanyActivity extends BaseActivity {

    /**
     * Side letter index; it is configured and fed data but set to GONE in initView.
     */
    private IndexBar indexBar;
    private TextView tvSideBarHint;
    private RecyclerView rvCompany;
    private LinearLayout llCompanyview;
    private ImageView ivActionbarLeft;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private TextView tvActionbarTitle;
    private TradeIpBean tradeIpBean;
    private TabLayout tabLayout;
    private CompanyListAdapter adapter;
    /**
     * Single list instance shared by the adapter, the decoration and the index bar; it is refilled
     * in place and never reassigned after initView.
     */
    private List<TradeIpBean> companyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView must run first because initView and viewListener dereference the view fields it
        // assigns.
        bindView();
        initView();

        viewListener();
    }

    /**
     * Reloads the list whenever a different tab becomes selected; reselecting the current tab does
     * nothing.
     */
    private void viewListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateDatas(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        // Shrinks the title text to 12 when the app runs in the US-language mode.
        if (Global.appUseUSLanguage) {
            tvActionbarTitle.setTextSize(12);
        }
        tvActionbarTitle.setText(getString(R.string.cf_selcompany_title));

        // Tab order sets the query: position 0 passes false to getCFutureTradeIPList and any other
        // position passes true.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.cf_selcompany_shipan));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.cf_selcompany_moni));
        tabLayout.setVisibility(View.GONE);

        ivActionbarLeft.setVisibility(View.VISIBLE);

        companyList = new ArrayList<>();
        // Initial fill, so the decoration below is built with data already in place.
        companyList.addAll(AccessDbManager.create(TradeIpDao.class).getCFutureTradeIPList(false));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCompany.setLayoutManager(layoutManager);
        rvCompany.setHasFixedSize(true);
        rvCompany.setItemAnimator(new DefaultItemAnimator());
        //如果add两个，那么按照先后顺序，依次渲染。
        SuspensionDecoration mDecoration = new SuspensionDecoration(this, companyList);
        rvCompany.addItemDecoration(mDecoration);
        mDecoration.setColorTitleBg(ContextCompat.getColor(this, R.color.new_bg_centent2));
        // Horizontal divider 0.5 dp thick, converted to pixels for the screen density, coloured
        // from the theme key base_line_color.
        rvCompany.addItemDecoration(new RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dip2px(this, 0.5f),
                ThemeChangeUtil.getColor("base_line_color", true)));

        // indexBar
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);

        indexBar.setVisibility(View.GONE);

        adapter = new CompanyListAdapter(this, companyList);
        rvCompany.setAdapter(adapter);

        adapter.setDatas(companyList);

        // TabLayout selects the first tab added, so this normally runs with position 0 and reloads
        // the false-flag list.
        updateDatas(tabLayout.getSelectedTabPosition());

        // Passes the refreshed list to the decoration after updateDatas has refilled it.
        mDecoration.setmDatas(companyList);
    }

    /**
     * Only the left action bar button has a case; a click on the right button reaches the switch
     * and does nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * Clears companyList first, so a null or empty query result leaves the screen with no rows
     * instead of stale ones.
     */
    public void updateDatas(int position) {
        companyList.clear();
        LogUtils.i("updateDatas..." + position);
        if (position == 0) {
            List<TradeIpBean> tradeIPList = AccessDbManager.create(TradeIpDao.class).getCFutureTradeIPList(false);
            if (tradeIPList != null && tradeIPList.size() > 0) {
                companyList.addAll(tradeIPList);
            }
        } else {
            List<TradeIpBean> tradeIPList = AccessDbManager.create(TradeIpDao.class).getCFutureTradeIPList(true);
            if (tradeIPList != null && tradeIPList.size() > 0) {
                companyList.addAll(tradeIPList);
            }
        }

        // The null check guards the index bar update in case the layout has no indexBar view.
        if (indexBar != null) {
            indexBar.setmSourceDatas(companyList).invalidate();
        }
        // Redraws every row because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    private View mIvActionbarLeft;
    private View mIvActionbarRight;

    private void bindView() {
        llCompanyview = findViewById(R.id.ll_companyview);
        rvCompany = findViewById(R.id.rv_company);
        indexBar = findViewById(R.id.indexBar);
        tvSideBarHint = findViewById(R.id.tvSideBarHint);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = findViewById(R.id.iv_actionbar_right);
        rlActionbar = findViewById(R.id.rl_actionbar);
        tabLayout = findViewById(R.id.tablayout);
        // Same left button as ivActionbarLeft, looked up again only to attach the click listener.
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarRight = findViewById(R.id.iv_actionbar_right);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mIvActionbarRight.setOnClickListener(view -> onViewClicked(view));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_cf_sel_company;
    }
}
