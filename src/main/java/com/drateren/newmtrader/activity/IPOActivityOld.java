/*
 * Hosts five IPO list fragments in a NoScrollViewPager tied to a TabLayout, picks the starting tab
 * from the "from" intent extra, and shows an open-account link when no stock account is known. The
 * page at index 4 needs a trade login: selecting it while logged out starts TraderLoginActivity
 * for a result. onActivityResult then either opens that tab after a login or returns to the tab
 * remembered in index. The back icon and the back key first let the visible fragment take its own
 * back step through goBack. In onCreate, views are bound, fragments built and tabs set up, and the
 * page listener is attached last.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.ViewPagerAdapter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.market.markets.ipo.DaiShangShiFragment;
import com.drateren.newmtrader.fragment.market.markets.ipo.RenGouJiLuFragment;
import com.drateren.newmtrader.fragment.market.markets.ipo.RenGouZhongFragment;
import com.drateren.newmtrader.fragment.market.markets.ipo.YiShangShiFragment2;
import com.drateren.newmtrader.fragment.market.markets.ipo.YuyueZhongFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IPOActivityOld extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlActionbar;
    private ImageView ivActionbarLeft;
    private ImageView tvClose;
    private TextView tvActionbarTitle;
    private TabLayout tlIpoType;
    private View line;
    private NoScrollViewPager vpIpo;

    private ImageView ivActionbar1;
    private ImageView ivActionbar2;
    private View mIvActionbarLeft;
    private View mIvActionbar1;
    private View mIvActionbar2;
    private View mIvClose;
    private TextView tvOpen;

    private YuyueZhongFragment yuyueZhongFragment;
    private RenGouZhongFragment renGouZhongFragment;
    private DaiShangShiFragment daiShangShiFragment;
    private YiShangShiFragment2 yiShangShiFragment;
    private RenGouJiLuFragment renGouJiLuFragment;
    /**
     * Order is fixed. Indices 0 to 4 must match the titles in setPagerAdapter and the literal
     * indices 2, 3 and 4 used elsewhere in this class.
     */
    private List<Fragment> fragmentList;
    private ViewPagerAdapter viewPagerAdapter;


    /**
     * Request code for the trade login screen, checked in onActivityResult.
     */
    private final int REQUESTCODE_TRADELOGIN = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_ipo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
        setPagerAdapter();
        setViewsColor();
        viewListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With neither login flag set, the open-account link always shows. Once logged in, it
        // shows only when stockUserAccount is empty.
        if (!Global.isStockLogin && !Global.isUnifiedLogin) {
            tvOpen.setVisibility(View.VISIBLE);
        } else {
            if (CommonUtils.isEmpty(Global.stockUserAccount)) {
                // Logged in but with no stock account: a toast is shown and the link stays
                // visible.
                ToastUtil.showShort(getString(R.string.tab1fragment_hk_remind));
                tvOpen.setVisibility(View.VISIBLE);
            } else {
                tvOpen.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        tvOpen = findViewById(R.id.tv_open);
        tvOpen.setOnClickListener(this);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.tab1fragment_futures_newstock2));

        String mLanguage;
        // Language code passed to four of the fragments. YiShangShiFragment2 takes no argument.
        if (!Global.appUseUSLanguage) {
            mLanguage = "cn";
        } else {
            mLanguage = "en";
        }
        fragmentList = new ArrayList<>();
        // Fragments are kept in fields so that back handling and the tab listener can reach them
        // directly.
        yuyueZhongFragment = YuyueZhongFragment.newInstance(mLanguage);
        renGouZhongFragment = RenGouZhongFragment.newInstance(mLanguage);
        daiShangShiFragment = DaiShangShiFragment.newInstance(mLanguage);
        yiShangShiFragment = YiShangShiFragment2.newInstance();
        renGouJiLuFragment = RenGouJiLuFragment.newInstance(mLanguage);

        fragmentList.add(yuyueZhongFragment);
        fragmentList.add(renGouZhongFragment);
        fragmentList.add(daiShangShiFragment);
        fragmentList.add(yiShangShiFragment);
        fragmentList.add(renGouJiLuFragment);
    }

    private void setPagerAdapter() {
        // Title order must match fragmentList order, because the adapter pairs them by position.
        List<String> mFragmentTitles = new ArrayList<>();
        mFragmentTitles.add(getString(R.string.tab1fragment_hk_yuyuezhong));
        mFragmentTitles.add(getString(R.string.tab1fragment_hk_rengouzhong));
        mFragmentTitles.add(getString(R.string.tab1fragment_hk_daishangshi));
        mFragmentTitles.add(getString(R.string.tab1fragment_hk_yishangshi));
        mFragmentTitles.add(getString(R.string.tab1fragment_hk_rengoujilu));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, mFragmentTitles);
        vpIpo.setAdapter(viewPagerAdapter);
        // With a limit of 4 and five pages, every page stays alive from any position, so switching
        // tabs does not recreate fragments.
        vpIpo.setOffscreenPageLimit(4);

        //添加TabLayout的Tab
        tlIpoType.addTab(tlIpoType.newTab());
        tlIpoType.addTab(tlIpoType.newTab());
        tlIpoType.addTab(tlIpoType.newTab());
        tlIpoType.addTab(tlIpoType.newTab());
        tlIpoType.addTab(tlIpoType.newTab());

        //将TabLayout与ViewPager绑定在一起
        tlIpoType.setupWithViewPager(vpIpo);
        tlIpoType.setIndicatorWidthWrapContent(true);
        // Every tab selection, not only tab 4, flags the record fragment through setNeedWebReload.
        tlIpoType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (renGouJiLuFragment != null) {
                    renGouJiLuFragment.setNeedWebReload();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpIpo.setCanScroll(true);
        vpIpo.setInIPO(true);
        // "daishangshi" opens page 2 and "yishangshi" opens page 3. A missing or other value opens
        // page 1. For example, from = null gives page 1.
        String from = getIntent().getStringExtra("from");
        if (from != null && from.equals("daishangshi")) {
            vpIpo.setCurrentItem(2);
        } else if (from != null && from.equals("yishangshi")) {
            vpIpo.setCurrentItem(3);
        } else {
            vpIpo.setCurrentItem(1);//默认展示1列表：认购中tab
        }
    }

    private void viewListener() {
        // Attached after setPagerAdapter, so the initial setCurrentItem there ran before this
        // listener existed and did not update index.
        vpIpo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // 未登录时切到认购记录页，先进入交易登录
                if (i == 4 && !Global.isUnifiedLogin && !Global.isStockLogin) {
                    // The pager is already on page 4 while the login screen opens. index still
                    // holds the previously selected page, for onActivityResult to return to.
                    Intent intent = new Intent(BaseActivity.getBaseActivity(), TraderLoginActivity.class);
                    intent.putExtra("from", "twoStock");
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType", 0);
                    startActivityForResult(intent, REQUESTCODE_TRADELOGIN);
                } else {
                    // Keeps the tab strip in step with swipes and records the page as the fallback
                    // after a cancelled login.
                    Objects.requireNonNull(tlIpoType.getTabAt(i)).select();
                    index = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_left:
                // Only the first visible fragment among these four is asked. If its goBack returns
                // false, or none is visible, the activity finishes. YiShangShiFragment2 is not
                // checked.
                if (yuyueZhongFragment != null && yuyueZhongFragment.getUserVisibleHint()) {
                    if (yuyueZhongFragment.goBack()) return;
                } else if (renGouZhongFragment != null && renGouZhongFragment.getUserVisibleHint()) {
                    if (renGouZhongFragment.goBack()) return;
                } else if (renGouJiLuFragment != null && renGouJiLuFragment.getUserVisibleHint()) {
                    if (renGouJiLuFragment.goBack()) return;
                } else if (daiShangShiFragment != null && daiShangShiFragment.getUserVisibleHint()) {
                    if (daiShangShiFragment.goBack()) return;
                }
                finish();
                break;
            case R.id.iv_actionbar1:
                startActivity(new Intent(this, NewStockRemindActivity.class));
                break;
            case R.id.iv_actionbar2:
                // showPage 1 is passed to NewsActivity as the page to show.
                Intent intent = new Intent(this, NewsActivity.class);
                intent.putExtra("showPage", 1);
                startActivity(intent);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void setViewsColor() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, a visible fragment whose goBack returns true consumes the event. For
        // the last three fragments, a false result calls finish. In every case not consumed, the
        // key still reaches super.onKeyDown.
        if (yuyueZhongFragment != null && yuyueZhongFragment.getUserVisibleHint() && keyCode == KeyEvent.KEYCODE_BACK) {
            if (yuyueZhongFragment.goBack()) return true;
        } else if (renGouZhongFragment != null && renGouZhongFragment.getUserVisibleHint() && keyCode == KeyEvent.KEYCODE_BACK) {
            if (renGouZhongFragment.goBack()) return true;
            finish();
        } else if (renGouJiLuFragment != null && renGouJiLuFragment.getUserVisibleHint() && keyCode == KeyEvent.KEYCODE_BACK) {
            if (renGouJiLuFragment.goBack()) return true;
            finish();
        } else if (daiShangShiFragment != null && daiShangShiFragment.getUserVisibleHint() && keyCode == KeyEvent.KEYCODE_BACK) {
            if (daiShangShiFragment.goBack()) return true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last page selected other than through the login detour. It starts at 0 until a page is
     * selected.
     */
    private int index;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUESTCODE_TRADELOGIN) {
            // Either login flag set means the user can now see the record page. Otherwise the
            // remembered tab is selected again.
            if (Global.isUnifiedLogin || Global.isStockLogin) {
                goRenGouJiLu();
            } else {
                Objects.requireNonNull(tlIpoType.getTabAt(index)).select();
            }
        }

    }

    /**
     * Public entry that flags the record fragment for reload and then selects tab 4.
     */
    public void goRenGouJiLu() {
        if (renGouJiLuFragment != null) {
            renGouJiLuFragment.setNeedWebReload();
        }
        Objects.requireNonNull(tlIpoType.getTabAt(4)).select();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                // Opened through ActivityUtils.navigateTo rather than startActivity.
                Intent intent = new Intent(this, OpenAccountActivity.class);
                ActivityUtils.navigateTo(intent);
                break;
        }
    }

    /**
     * Must run before initView, which uses these views. All four actionbar views route their
     * clicks to onViewClicked.
     */
    private void bindView() {
        rlActionbar = findViewById(R.id.rl_actionbar);
        ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        tvClose = findViewById(R.id.iv_close);
        tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        tlIpoType = findViewById(R.id.tl_ipo_type);
        line = findViewById(R.id.line);
        vpIpo = findViewById(R.id.vp_ipo);
        ivActionbar1 = findViewById(R.id.iv_actionbar1);
        ivActionbar2 = findViewById(R.id.iv_actionbar2);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbar1 = findViewById(R.id.iv_actionbar1);
        mIvActionbar2 = findViewById(R.id.iv_actionbar2);
        mIvClose = findViewById(R.id.iv_close);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked(view));
        mIvActionbar1.setOnClickListener(view -> onViewClicked(view));
        mIvActionbar2.setOnClickListener(view -> onViewClicked(view));
        mIvClose.setOnClickListener(view -> onViewClicked(view));
    }
}
