/*
 * Runs the home screen: a title bar with radio tabs and icons above a four-page pager. The pages
 * hold the watchlist, market, positions and personal screens, as the class casts and branch
 * comments show. Tab taps, icon taps and swipes all end in the pager's page-change listener. That
 * listener records the page in Global.gShowFragmentIndex and Global.gLastShowFragmentIndex, checks
 * the matching tab, shows or hides the title icons and resizes the tab text. A shared
 * Global.isFastOrderMode flag decides whether the fast-order popup is shown and navigation is
 * locked. Login results and main-thread EventBus events re-apply that flag, restore tabs or close
 * the open-account banner.
 */
package com.drateren.newmtrader.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.MyViewPager;
import com.dalverix.android.common.view.popup.FastOrderWindow;
import com.dalverix.android.common.view.popup.ScreenShotPopup;
import com.dalverix.android.me.mvvm.view.activity.AppLoginActivity;
import com.dalverix.android.me.mvvm.view.activity.VipActivity;
import com.dalverix.android.search.mvvm.view.activity.SearchActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.MainSetActivity;
import com.drateren.newmtrader.activity.OpenAccountActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.adapter.MarketViewPagerAdapter;
import com.drateren.newmtrader.fragment.market.MarketFragment;
import com.drateren.newmtrader.fragment.market.MyChooseFragment;
import com.drateren.newmtrader.fragment.market.trader.MainTraderFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class Tab1Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the trader login started from the fast-order icon; its result toggles
     * fast-order mode when any login flag is set.
     */
    private final int REQUESTCODE_TRADELOGIN = 1;
    /**
     * Request code whose result either jumps to the positions page after a login or restores the
     * last shown page.
     */
    private final int REQUESTCODE_TRADELOGIN2 = 2;
    private View line;

    private RelativeLayout rl_title;
    /**
     * These untyped references point at the same views as the typed fields below; they exist only
     * to attach click lambdas that forward to onViewClicked.
     */
    private View llEdit, mRbMychooseLeft, mRbMarketRight, mIvSearch, mLlEdit, mBtnNoticeOpenaccount, mIvNoticeClose, mIvMenu, mIvFastorder, mRbChicang, mIvShare;
    private ImageView ivEdit;
    private RadioButton rbMychooseLeft, rbMarketRight, rbChiCang, rbMy;
    private RadioGroup rgToptab;
    private MyViewPager vpMarket;
    private MarketViewPagerAdapter pageAdapter;
    private ImageView ivSearch;

    private Button btnNoticeOpenaccount;
    private ImageView ivNoticeClose;
    private LinearLayout llNoticeOpenaccount;
    private RelativeLayout rlMenu;
    private ImageView ivFastOrder;

    /**
     * Created lazily in isFastOrderMode and released and nulled in onDestroy.
     */
    private FastOrderWindow fastOrderWindow; // 快速交易弹框
    private ImageView ivMenu;
    private ImageView ivShare;

    /**
     * Created on the first share tap and reused for later taps.
     */
    private ScreenShotPopup screenShotPopup; // 截屏分享弹框委托

    private TextView tvNoticeOpenaccount;

    /**
     * Takes no arguments, so no Bundle is set on the fragment.
     */
    public static Tab1Fragment newInstance() {
        Tab1Fragment fragment = new Tab1Fragment();
        return fragment;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // The order of these calls matters: bindView must fill the view fields before initView
        // uses vpMarket, ivShare and llNoticeOpenaccount, and setRadioButtonSize reads
        // Global.gShowFragmentIndex to size the tabs.
        super.init(view, savedInstanceState);

        bindView(view);

        initView(view);

        viewListener();

        setViewsColor();
        setRadioButtonSize();
    }

    private void initView(View view) {

        // The personal tab is looked up here rather than in bindView, and its clicks go through
        // this fragment's onClick instead of onViewClicked.
        rbMy = (RadioButton) view.findViewById(R.id.rb_my);
        rbMy.setOnClickListener(this);

        // The child fragment manager makes the pager pages children of this fragment, so their
        // lifecycle follows this fragment.
        pageAdapter = new MarketViewPagerAdapter(getChildFragmentManager());
        vpMarket.setAdapter(pageAdapter);
        //预加载，决定有多少个fragment，其他都会懒加载
        vpMarket.setOffscreenPageLimit(4);

        vpMarket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The index is stored before the branches because setRadioButtonSize, called at
                // the end, reads it. The share icon is hidden first and shown again only on page
                // 0.
                Global.gShowFragmentIndex = position;
                ivShare.setVisibility(View.INVISIBLE);

                if (position == 0) {
                    // 自选
                    Global.gLastShowFragmentIndex = 0;
                    rbMychooseLeft.setChecked(true);
                    llEdit.setVisibility(View.VISIBLE);
                    // The cast assumes page 0 is a MyChooseFragment; its current inner page is
                    // copied into Global.searchSortFlag, presumably for search sorting.
                    MyChooseFragment fragment = (MyChooseFragment) pageAdapter.getItem(position);
                    Global.searchSortFlag = fragment.getCurrentPageItem();
                    ivFastOrder.setVisibility(View.VISIBLE);
                    ivEdit.setImageResource(R.mipmap.icon_tab1_slidemenu);
                    ivShare.setVisibility(View.VISIBLE);

                    // The open-account banner is re-evaluated on pages 0 and 1 and hidden outright
                    // on pages 2 and 3.
                    openAccount();
                } else if (position == 1) {
                    // 行情
                    Global.gLastShowFragmentIndex = 1;
                    rbMarketRight.setChecked(true);
                    llEdit.setVisibility(View.GONE);
                    // The cast assumes page 1 is a MarketFragment, whose inner page index replaces
                    // Global.searchSortFlag.
                    MarketFragment fragment = (MarketFragment) pageAdapter.getItem(position);
                    Global.searchSortFlag = fragment.getCurrentPageItem();
                    ivFastOrder.setVisibility(View.INVISIBLE);
                    ivShare.setVisibility(View.INVISIBLE);

                    openAccount();
                } else if (position == 2) {
                    // 持仓
                    Global.gLastShowFragmentIndex = 2;
                    rbChiCang.setChecked(true);
                    llEdit.setVisibility(View.GONE);
                    ivFastOrder.setVisibility(View.INVISIBLE);
                    ivShare.setVisibility(View.INVISIBLE);
                    llNoticeOpenaccount.setVisibility(View.GONE);
                } else if (position == 3) {
                    // 我的
                    Global.gLastShowFragmentIndex = 3;
                    rbMy.setChecked(true);
                    llEdit.setVisibility(View.VISIBLE);
                    ivFastOrder.setVisibility(View.INVISIBLE);
                    ivShare.setVisibility(View.INVISIBLE);
                    // On the personal page the same edit icon slot shows an avatar image instead
                    // of the side-menu icon.
                    ivEdit.setImageResource(R.mipmap.ic_personal); // 改头像
                    llNoticeOpenaccount.setVisibility(View.GONE);
                }

                // The text sizes are recomputed from the index stored above, so the newly selected
                // tab is drawn larger.
                setRadioButtonSize();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Sets the banner for the first page, because onPageSelected does not run for the initial
        // item.
        openAccount();
    }

    private void openAccount() {
        // The banner shows only when the notice flag is set and the flavor constant equals "sg".
        // Calling equals on the literal returns false rather than throwing when the constant is
        // null.
        if (Global.notice_openAccount && "sg".equals(Constant.FLAVOR_ZHIDA)) {
            llNoticeOpenaccount.setVisibility(View.VISIBLE);
        } else {
            llNoticeOpenaccount.setVisibility(View.GONE);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab1;
    }

    private void updateViewUI() {
    }

    private void viewListener() {
    }

    @Override
    public void onResume() {
        super.onResume();

        updateViewUI();

        // Fast-order mode survives a resume only on page 0. For example, on resuming at page 2 the
        // flag is cleared, so isFastOrderMode takes its else branch and hides a popup that is
        // still showing.
        if(vpMarket.getCurrentItem() != 0) {
            Global.isFastOrderMode = false;
        }

        isFastOrderMode();
    }

    /**
     * 快速交易按钮状态设置
     */
    private void isFastOrderMode() {
        // 开启了极速交易
        if (Global.isFastOrderMode) {
            // In fast-order mode the search, menu and watchlist share icons are hidden, and the
            // edit area, the market and positions tabs and swiping are disabled. The watchlist and
            // personal tabs keep their click handlers.
            ivSearch.setVisibility(View.GONE);
            if (Global.gLastShowFragmentIndex == 0) {
                ivShare.setVisibility(View.GONE);
            }
            rlMenu.setVisibility(View.GONE);
            llEdit.setClickable(false);
            rbMarketRight.setClickable(false);
            rbChiCang.setClickable(false);
            vpMarket.setSlide(false);

            // 下单框
            if (fastOrderWindow == null) {
                // The popup is built once with the hosting activity and shown again each time this
                // branch runs.
                fastOrderWindow = new FastOrderWindow(getBaseActvity());
            }
            fastOrderWindow.showWindow();

        } else {
            // Leaving fast-order mode reverses each change above. The share icon comes back only
            // when the last shown page was the watchlist.
            ivSearch.setVisibility(View.VISIBLE);
            if (Global.gLastShowFragmentIndex == 0) {
                ivShare.setVisibility(View.VISIBLE);
            }
            rlMenu.setVisibility(View.VISIBLE);
            llEdit.setClickable(true);
            rbMarketRight.setClickable(true);
            rbChiCang.setClickable(true);
            vpMarket.setSlide(true);

            // 下单框隐藏
            if (fastOrderWindow != null && fastOrderWindow.getIsShow()) {
                // Hides the popup only if it reports itself shown. The instance is kept for reuse.
                fastOrderWindow.hidePopupWindow();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The popup is hidden before its own onDestroy runs. The field is then nulled, so any
        // later entry into fast-order mode builds a fresh window.
        if (fastOrderWindow != null) {
            if(fastOrderWindow.getIsShow()) {
                fastOrderWindow.hidePopupWindow();
            }
            fastOrderWindow.onDestroy();
            fastOrderWindow = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNetworkStateUI(EventBusUtil.NetworkMonitorEvent event) {
        // A network-state change only triggers updateViewUI.
        updateViewUI();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The flag flips only if some login succeeded. isFastOrderMode runs in both cases, so
        // after a cancelled login the UI still matches the unchanged flag.
        if (requestCode == REQUESTCODE_TRADELOGIN) {
            if (Global.isLogin || Global.isStockLogin || Global.isChinaFuturesLogin || Global.isUnifiedLogin) {
                Global.isFastOrderMode = !Global.isFastOrderMode; // 保存极速交易状态
            }
            isFastOrderMode();
        } else if (requestCode == REQUESTCODE_TRADELOGIN2) {
            if (Global.isLogin || Global.isChinaFuturesLogin || Global.isStockLogin || Global.isUnifiedLogin) {
                // Moves to the positions page after a successful login and calls
                // setTabSelect(true) on it when it is a MainTraderFragment.
                vpMarket.setCurrentItem(2);
                Fragment fragment2 = pageAdapter.getItem(vpMarket.getCurrentItem());
                if (fragment2 instanceof MainTraderFragment) {
                    // 隐藏右下角不展开
                    ((MainTraderFragment) fragment2).setTabSelect(true);
                }
                rbChiCang.setChecked(true);
                // This path makes the edit area INVISIBLE, while the page listener's positions
                // branch uses GONE, so the title layout can differ slightly between the two
                // routes.
                llEdit.setVisibility(View.INVISIBLE);
                ivFastOrder.setVisibility(View.INVISIBLE);
                ivShare.setVisibility(View.INVISIBLE);
            } else {
                // Without a login the previous page is restored. No branch checks a tab when the
                // last index is 2, but the pager is still moved to that index.
                if (Global.gLastShowFragmentIndex == 0) {
                    rbMychooseLeft.setChecked(true);
                    ivShare.setVisibility(View.VISIBLE);
                } else if (Global.gLastShowFragmentIndex == 1) {
                    rbMarketRight.setChecked(true);
                    ivShare.setVisibility(View.INVISIBLE);
                } else if (Global.gLastShowFragmentIndex == 3) {
                    rbMy.setChecked(true);
                    ivShare.setVisibility(View.INVISIBLE);
                }
                vpMarket.setCurrentItem(Global.gLastShowFragmentIndex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UnLoginEven even) {
        // The tabs are restored only when the event's getAccountUnLogin() is false. The last shown
        // page is then re-checked and re-selected in the pager.
        if (!even.getAccountUnLogin()) {
            if (Global.gLastShowFragmentIndex == 0) {
                rbMychooseLeft.setChecked(true);
            } else if (Global.gLastShowFragmentIndex == 1) {
                rbMarketRight.setChecked(true);
            } else if (Global.gLastShowFragmentIndex == 3) {
                rbMy.setChecked(true);
            }
            vpMarket.setCurrentItem(Global.gLastShowFragmentIndex);
        }
    }

    /**
     * Re-applies the current Global.isFastOrderMode value to the title bar and popup whenever
     * another component posts this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMainThread(EventBusUtil.FastOrderWindowShow even) {

        // 快速交易
        isFastOrderMode();
    }

    /**
     * Both risk-window events share one handler, and their open flag decides whether fast-order
     * input is blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow fastOrderWindowShowEvent) {
        afterClickOrderRiskWindowShow(fastOrderWindowShowEvent.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow fastOrderWindowShowEvent) {
        afterClickOrderRiskWindowShow(fastOrderWindowShowEvent.getIsOpen());
    }

    private void afterClickOrderRiskWindowShow(boolean isShowWindow) {
        // While a risk dialog is open the fast-order icon stops taking clicks. The popup's
        // touchability changes only in fast-order mode, since the popup is used only in that mode.
        if (isShowWindow) {
            // 展示风险弹框后，快速交易按钮禁用
            ivFastOrder.setClickable(false);
            // 添加风险弹框后，快速交易弹框禁止触摸
            if (Global.isFastOrderMode) fastOrderWindow.setTouchable(false);
        } else {
            ivFastOrder.setClickable(true);
            // 移除风险弹框后，快速交易弹框恢复
            if (Global.isFastOrderMode) fastOrderWindow.setTouchable(true);
        }
    }

    /**
     * 设置TAB按颜色
     */
    private void setViewsColor() {
        // Colors are applied only when the title bar was found. Theme value 0 selects the light
        // selector, and any other value selects the black one.
        if (rl_title != null) {

            ColorStateList csl = null;
            if (Global.gThemeSelectValue == 0) {
                csl = getResources().getColorStateList(R.drawable.toptab_text_selector);
            } else {
                csl = getResources().getColorStateList(R.drawable.toptab_text_selector_black);
            }

            rbMychooseLeft.setTextColor(csl);
            rbMarketRight.setTextColor(csl);
            rbChiCang.setTextColor(csl);
            rbMy.setTextColor(csl);
        }
    }

    /**
     * 设置TAB的尺寸
     */
    private void setRadioButtonSize() {

        // The selected tab is enlarged by 2sp: 18 against 16 normally, and 14 against 12 when
        // appUseUSLanguage is set. For example, with index 1 the market tab gets 18 and the other
        // three get 16.
        if (!Global.appUseUSLanguage) {
            if (Global.gShowFragmentIndex == 0) {
                rbMychooseLeft.setTextSize(18.0f);
                rbMarketRight.setTextSize(16.0f);
                rbChiCang.setTextSize(16.0f);
                rbMy.setTextSize(16.0f);
            } else if (Global.gShowFragmentIndex == 1) {
                rbMy.setTextSize(16.0f);
                rbMychooseLeft.setTextSize(16.0f);
                rbMarketRight.setTextSize(18.0f);
                rbChiCang.setTextSize(16.0f);
            } else if (Global.gShowFragmentIndex == 3) {
                rbMy.setTextSize(18.0f);
                rbMychooseLeft.setTextSize(16.0f);
                rbMarketRight.setTextSize(16.0f);
                rbChiCang.setTextSize(16.0f);
            } else {
                rbMy.setTextSize(16.0f);
                rbMychooseLeft.setTextSize(16.0f);
                rbMarketRight.setTextSize(16.0f);
                rbChiCang.setTextSize(18.0f);
            }
        } else {
            if (Global.gShowFragmentIndex == 0) {
                rbMy.setTextSize(12.0f);
                rbMychooseLeft.setTextSize(14.0f);
                rbMarketRight.setTextSize(12.0f);
                rbChiCang.setTextSize(12.0f);
            } else if (Global.gShowFragmentIndex == 1) {
                rbMy.setTextSize(12.0f);
                rbMychooseLeft.setTextSize(12.0f);
                rbMarketRight.setTextSize(14.0f);
                rbChiCang.setTextSize(12.0f);
            } else if (Global.gShowFragmentIndex == 3) {
                rbMy.setTextSize(14.0f);
                rbMychooseLeft.setTextSize(12.0f);
                rbMarketRight.setTextSize(12.0f);
                rbChiCang.setTextSize(12.0f);
            } else {
                rbMy.setTextSize(12.0f);
                rbMychooseLeft.setTextSize(12.0f);
                rbMarketRight.setTextSize(12.0f);
                rbChiCang.setTextSize(14.0f);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Only the personal tab is routed here; it moves the pager to page 3.
        switch (view.getId()) {
            case R.id.rb_my:
                vpMarket.setCurrentItem(3);
                break;
        }
    }

    private void bindView(View view) {
        // Resolves the typed view fields from the inflated layout.
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        llEdit = view.findViewById(R.id.ll_edit);
        ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
        rbMychooseLeft = (RadioButton) view.findViewById(R.id.rb_mychoose_left);
        rbMarketRight = (RadioButton) view.findViewById(R.id.rb_market_right);
        rbChiCang = (RadioButton) view.findViewById(R.id.rb_chicang);
        rgToptab = (RadioGroup) view.findViewById(R.id.rg_toptab);
        vpMarket = (MyViewPager) view.findViewById(R.id.vp_market);
        ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        btnNoticeOpenaccount = (Button) view.findViewById(R.id.btn_notice_openaccount);
        ivNoticeClose = (ImageView) view.findViewById(R.id.iv_notice_close);
        llNoticeOpenaccount = (LinearLayout) view.findViewById(R.id.ll_notice_openaccount);
        rlMenu = (RelativeLayout) view.findViewById(R.id.rl_menu);
        ivFastOrder = (ImageView) view.findViewById(R.id.iv_fastorder);
        ivMenu = (ImageView) view.findViewById(R.id.iv_menu);
        ivShare = (ImageView) view.findViewById(R.id.iv_share);
        tvNoticeOpenaccount = (TextView) view.findViewById(R.id.tv__notice_openaccount);
        line = view.findViewById(R.id.line);

        mRbMychooseLeft = view.findViewById(R.id.rb_mychoose_left);
        mRbMarketRight = view.findViewById(R.id.rb_market_right);
        mIvSearch = view.findViewById(R.id.iv_search);
        mLlEdit = view.findViewById(R.id.ll_edit);
        mBtnNoticeOpenaccount = view.findViewById(R.id.btn_notice_openaccount);
        mIvNoticeClose = view.findViewById(R.id.iv_notice_close);
        mIvMenu = view.findViewById(R.id.iv_menu);
        mIvFastorder = view.findViewById(R.id.iv_fastorder);
        mRbChicang = view.findViewById(R.id.rb_chicang);
        mIvShare = view.findViewById(R.id.iv_share);

        // Each listener forwards to onViewClicked, which dispatches on the clicked view's id.
        mRbMychooseLeft.setOnClickListener(view1 -> onViewClicked(view1));
        mRbMarketRight.setOnClickListener(view1 -> onViewClicked(view1));
        mIvSearch.setOnClickListener(view1 -> onViewClicked(view1));
        mLlEdit.setOnClickListener(view1 -> onViewClicked(view1));
        mBtnNoticeOpenaccount.setOnClickListener(view1 -> onViewClicked(view1));
        mIvNoticeClose.setOnClickListener(view1 -> onViewClicked(view1));
        mIvMenu.setOnClickListener(view1 -> onViewClicked(view1));
        mIvFastorder.setOnClickListener(view1 -> onViewClicked(view1));
        mRbChicang.setOnClickListener(view1 -> onViewClicked(view1));
        mIvShare.setOnClickListener(view1 -> onViewClicked(view1));
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            // The tab and search cases only move the pager or open search. The page listener then
            // updates the title bar.
            case R.id.rb_mychoose_left:
                vpMarket.setCurrentItem(0);
                break;
            case R.id.rb_market_right:
                vpMarket.setCurrentItem(1);
                break;
            case R.id.iv_search:
                ActivityUtils.navigateTo(SearchActivity.class);
                break;
            case R.id.ll_edit:
                // On the personal page the edit area opens the app login when no username is
                // stored, and otherwise the VIP screen. On any other page it opens the drawer of
                // the host, which is cast to MainActivity.
                if (vpMarket.getCurrentItem() == 3) {
                    if (TextUtils.isEmpty(PreferenceManager.getInstance().getCurrentUsername())) {
                        startActivity(new Intent(getContext(), AppLoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), VipActivity.class));
                    }
                } else {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.openDrawerLayout();
                }
                break;
            case R.id.btn_notice_openaccount:
                // Opening the account screen also closes the banner, so it does not reappear after
                // returning.
                ActivityUtils.navigateTo(new Intent(this.getActivity(), OpenAccountActivity.class));
                closeNotice();
                break;
            case R.id.iv_notice_close:
                closeNotice();
                break;
            case R.id.iv_menu:
                startActivity(new Intent(getContext(), MainSetActivity.class));
                break;
            case R.id.iv_fastorder:
                // Turning fast-order mode off needs no login because the current flag alone passes
                // the check. Turning it on needs a login flag, or else the trader login opens and
                // onActivityResult handles the rest.
                if (Global.isFastOrderMode || Global.isLogin || Global.isStockLogin || Global.isChinaFuturesLogin || Global.isUnifiedLogin) {
                    Global.isFastOrderMode = !Global.isFastOrderMode; // 保存极速交易状态
                    isFastOrderMode();
                } else {
                    Intent intent = new Intent(getActivity(), TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType", 0);
                    startActivityForResult(intent, REQUESTCODE_TRADELOGIN);
                }
                break;
            case R.id.rb_chicang:
                vpMarket.setCurrentItem(2);
                break;
            case R.id.iv_share:
                // The popup is anchored on the edit icon and given the pager child at the current
                // item index as its content view.
                if (screenShotPopup == null) {
                    screenShotPopup = new ScreenShotPopup(getActivity());
                }
                screenShotPopup.showPopup(ivEdit, vpMarket.getChildAt(vpMarket.getCurrentItem()));
                break;
        }
    }

    private void closeNotice() {
        // Hides the banner, clears the global flag and stores false under the
        // "notice_optionaccount" preference key.
        llNoticeOpenaccount.setVisibility(View.GONE);
        Global.notice_openAccount = false;
        SharePrefUtil.put(getContext(), "notice_optionaccount", false);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckTradeLoginEvent event) {
        // A login of any of the four kinds closes the open-account banner if it is still enabled.
        if (event.isFuturesLogin() || event.isStockLogin() || event.isChinaFuturesLogin() || event.isUnifiedLogin()) {
            if (Global.notice_openAccount) {
                closeNotice();
            }
        }
    }
}
