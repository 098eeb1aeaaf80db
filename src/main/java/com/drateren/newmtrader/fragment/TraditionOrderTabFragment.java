/*
 * Hosts the order-entry screen: a pager that cannot be swiped, three radio buttons that act as
 * tabs, and a header bar. The header shows either the selected contract with exchange badges or
 * the logged-in account name. Outside unified login the pager holds futures (0), stock (1) and
 * China-futures (2) pages. Under unified login it holds only a comprehensive page (0) and a
 * China-futures page (1). doChangePage picks the page from a handed-over contract or from the
 * login flags in Global, and setActionbarShow fills the header only when its order type matches
 * the current page. EventBus handlers move the pager and the tab selection on login, logout, page
 * clicks, password changes and risk windows, and a picker lets the user switch to another saved
 * trade account of the current tab's kind.
 */
package com.drateren.newmtrader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.LoginTradePagerAdapter;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.ChangePasswordEvent;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.MyViewPager;
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog;
import com.dalverix.android.common.view.pickerview.builder.OptionsPickerBuilder;
import com.dalverix.android.common.view.pickerview.listener.CustomListener;
import com.dalverix.android.common.view.pickerview.listener.OnOptionsSelectListener;
import com.dalverix.android.common.view.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainSetActivity;
import com.drateren.newmtrader.activity.TradeLoginCFActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.fragment.trade.CFutureTab2TradeFragment;
import com.drateren.newmtrader.fragment.trade.FuturesTradOrderFragment;
import com.drateren.newmtrader.fragment.trade.StockTradOrderFragment;
import com.drateren.newmtrader.fragment.trade.unifiedaccount.UnifiedAccountTradetabFragment;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易下单首页
 */
public class TraditionOrderTabFragment extends BaseFragment {
    private AppCompatTextView tvContractname;
    private RadioButton rbFuturesLeft;
    private RadioButton rbCfuturesMiddle;
    private RadioButton rbStockRight;
    /**
     * The tab that setSelete marks as checked. Every page switch assigns this field first, because
     * setSelete unchecks all three buttons and then checks only this one.
     */
    private RadioButton radioButton;
    private LinearLayout llContractname;
    private TextView tvExchangeno;
    private TextView tvExchangeno2;
    private TextView tvExchangeno3;
    private MyViewPager vpLogintrade;
    private ImageView ivMenu;
    private RelativeLayout rlBack;
    /**
     * Contract handed in through the arguments, the setter or an UpdateOrderPageShowInfo event.
     * When it is set, its market decides the page in doChangePage instead of the login flags.
     */
    private ContractInfo contractInfoFromDetail;
    /**
     * Last contracts accepted by onEventMainThread2, one per order type (1, 3 and 5). Each is null
     * when that event's contract failed the commodity-type or code checks.
     */
    private ContractInfo futureCurrInfo;
    private ContractInfo stockCurrInfo;
    private ContractInfo cFutureCurrInfo;
    /**
     * Pager pages in positional order. Several handlers use the size to tell the modes apart: 2
     * under unified login, 3 otherwise.
     */
    private List<Fragment> fragmentList;
    private LoginTradePagerAdapter pagerAdapter;

    /**
     * Distinct request codes passed to startActivityForResult, one for each login screen that the
     * tabs open.
     */
    private int CODE_FUTURE = 1;
    private int CODE_CHINA_FUTURE = 2;
    private int CODE_STOCK = 3;
    private int CODE_COMPREHENSIVE = 4;

    private ImageView ivSwitchAccount;
    /**
     * Login dialog created anew each time an account is picked in the switch-account picker.
     */
    private MainTradeLoginDialog mainTradeLoginDialog;
    /**
     * Account picker built in initAccountPop. switchAccount fills it from accountNames before
     * showing it.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Root view kept across onCreateView calls, so pages, listeners and the picker are built only
     * on the first call.
     */
    private View rootView;
    // 交易帐号
    private List<String> accountNames;

    /**
     * Saved login entries that match the current tab, followed by one placeholder entry for
     * another account. Its indexes line up with accountNames, which the picker displays, so a
     * picker index selects the entry here.
     */
    private List<ZhiWenUtils.LoginInfo> infoList;

    /**
     * Stores the contract and switches to the matching page at once. doChangePage touches the
     * radio buttons and the pager, so this call needs onCreateView to have run.
     */
    public void setContractInfoFromDetail(ContractInfo contractInfo) {
        this.contractInfoFromDetail = contractInfo;
        doChangePage();
    }

    public static TraditionOrderTabFragment newInstance() {
        return new TraditionOrderTabFragment();
    }

    @Override
    protected boolean lazyLoad() {
        return super.lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation: the root view comes from super.onCreateView, then views are bound, the
        // contract argument is read, pages are built and listeners attached. Binding must come
        // first because every later step uses the bound fields.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            bindView(rootView);
            // Needs an arguments Bundle, and newInstance sets none, so the caller must supply one.
            // If the contractinfo entry is absent, the field stays null and doChangePage falls
            // back to the login flags.
            contractInfoFromDetail = (ContractInfo) getArguments().getSerializable("contractinfo");
            initView();
            //设置radiobutton 字体大小
            setRadioButtonSize();
            viewListener();
        } else {
            // Reused view: it is detached from its previous container so the framework can add it
            // again. Adding a view that still has a parent throws an IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Resets the account lists, builds the pages only when no list exists yet, attaches the
     * adapter if needed and builds a fresh account picker. The UpdateOrderPageShowInfo handler
     * calls it again; on that call the pages are kept, but a new picker replaces the old one.
     */
    private void initView() {
        radioButton = rbFuturesLeft;
        vpLogintrade.setSlide(false);
        // Keeps up to two pages on each side of the current one alive. With at most three pages,
        // every page stays loaded and keeps its state across tab switches.
        vpLogintrade.setOffscreenPageLimit(2);
        accountNames = new ArrayList<>();
        infoList = new ArrayList<>();
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            setFragment();
        }
        setPagerAdapter();
        initAccountPop();
    }

    /**
     * Rebuilds the page list for the current login mode. Positions matter, because other methods
     * address pages by index 0, 1 and 2.
     */
    private void setFragment() {
        if (fragmentList != null) {
            fragmentList.clear();
        }
        // 统一账户只有综合和国内期货两个页面
        if (Global.isUnifiedLogin) {
            fragmentList.add(UnifiedAccountTradetabFragment.newInstance());//综合
            fragmentList.add(CFutureTab2TradeFragment.newInstance(null,null));
            rbFuturesLeft.setText(R.string.tab1fragment_comprehensive);
            rbStockRight.setVisibility(View.GONE);
        } else {
            // Three pages in the fixed order futures (0), stock (1), China futures (2). This order
            // matches the indexes used by setCurrentBtnAndPage, the page listener and the click
            // handler.
            fragmentList.add(FuturesTradOrderFragment.newInstance(TraderDataFeedFactory.getInstances(getActivity()), Global.gContractInfoForOrder,getActivity()));
            fragmentList.add(StockTradOrderFragment.getInstance());
            fragmentList.add(CFutureTab2TradeFragment.newInstance(null,null));
            rbFuturesLeft.setText(R.string.tab1fragment_tab_futures);
            // 仅期货账户时隐藏股票Tab
            if (AccessConfig.onlyFutureAccount) {
                rbStockRight.setVisibility(View.GONE);
            } else {
                rbStockRight.setVisibility(View.VISIBLE);
            }
        }
        // On the first call from initView the adapter does not exist yet, so no notification is
        // sent.
        if(pagerAdapter != null){
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates and attaches the adapter only once. It then changes the page only if
     * Global.gContractInfoList has an entry at gContractInfoIndex. For example, a list of size 2
     * with index 2 gives a null entry, and the pager stays where it is.
     */
    private void setPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new LoginTradePagerAdapter(getChildFragmentManager(), 1, fragmentList);
            vpLogintrade.setAdapter(pagerAdapter);
        }
        ContractInfo currInfo;
        if (Global.gContractInfoList.size() > Global.gContractInfoIndex)
            currInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
        else
            currInfo = null;
        if (currInfo == null)
            return;
        doChangePage();
    }

    /**
     * Chooses the page. Unified login always gives page 0. Otherwise, with no contract, the first
     * logged-in account in the order stock, futures, China futures wins; with a contract, its
     * market decides: stock goes to 1, global future to 0, anything else to 2. Example: with both
     * isLogin and isStockLogin true and no contract, page 1 is chosen because the stock flag is
     * tested first. With nothing logged in and no contract, nothing changes.
     */
    private void doChangePage() {
        //根据登录状态和合约类型选择页面
        if(Global.isUnifiedLogin) {
            setCurrentBtnAndPage(0);
            setActionbarShow(contractInfoFromDetail,1);
        } else {
            if (contractInfoFromDetail == null){
                if (Global.isStockLogin){
                    setCurrentBtnAndPage(1);
                    setActionbarShow(contractInfoFromDetail,3);
                }else if (Global.isLogin){
                    setCurrentBtnAndPage(0);
                    setActionbarShow(contractInfoFromDetail,1);
                }else if (Global.isChinaFuturesLogin){
                    setCurrentBtnAndPage(2);
                    setActionbarShow(contractInfoFromDetail,5);
                }

            }else if (MarketUtils.isStock(contractInfoFromDetail)){
                setCurrentBtnAndPage(1);
                setActionbarShow(contractInfoFromDetail,3);
            }else if (MarketUtils.isGlobalFuture(contractInfoFromDetail)){
                setCurrentBtnAndPage(0);
                setActionbarShow(contractInfoFromDetail,1);
            }else {
                setCurrentBtnAndPage(2);
                setActionbarShow(contractInfoFromDetail,5);
            }
        }

    }

    /**
     * type is a page index, and any value other than 1 or 2 falls to page 0 through default. Each
     * branch sets radioButton before calling setSelete, because setSelete checks whichever button
     * that field holds.
     */
    private void setCurrentBtnAndPage(int type) {
        EventBus.getDefault().post("HIDE_SEARCH_POP");
        switch (type) {
            case 0:
            default:
                radioButton = rbFuturesLeft;
                setSelete();
                vpLogintrade.setCurrentItem(0);
                break;
            case 2:
                radioButton = rbCfuturesMiddle;
                setSelete();
                vpLogintrade.setCurrentItem(2);
                break;
            case 1:
                radioButton = rbStockRight;
                setSelete();
                vpLogintrade.setCurrentItem(1);
                break;
        }
    }

    /**
     * Swiping is disabled, so pages change only through setCurrentItem. The listener keeps the
     * radio buttons, the header and the font sizes in step with the selected page.
     */
    private void viewListener() {
        vpLogintrade.setSlide(false);
        vpLogintrade.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // contractInfo stays null unless the page's fragment has an expected type and the
                // matching login flag is set. The null case later decides what the host activity
                // is told.
                ContractInfo contractInfo = null;
                switch (position) {
                    case 0:
                        rbFuturesLeft.setChecked(true);
                        // Page 0 holds either the unified or the futures fragment depending on the
                        // mode, so both types are checked with instanceof.
                        if (Global.isLogin || Global.isUnifiedLogin) {
                            Fragment fragment = null;
                            if ( fragmentList != null && fragmentList.size() > 0) {
                                fragment = fragmentList.get(0);
                            }
                            if (fragment instanceof UnifiedAccountTradetabFragment) {
                                contractInfo = ((UnifiedAccountTradetabFragment) fragment).getContractInfo();
                            }
                            //期货名称显示 fragment中的
                            if (fragment instanceof FuturesTradOrderFragment) {
                                FuturesTradOrderFragment tradFragment = (FuturesTradOrderFragment) fragment;
                                contractInfo = tradFragment.getContractInfo();
                            }
                            // orderType 1 matches page 0 in setActionbarShow, so the header is
                            // updated here. The posted ClickOrderPageEvent carries the page type
                            // and contract to subscribers, including onEventMainThread2 in this
                            // class.
                            setActionbarShow(contractInfo,1);
                            EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1, contractInfo));
                        }
                        break;
                    case 1:
                        rbStockRight.setChecked(true);
                        // Position 1 is the stock page outside unified login and the China-futures
                        // page under it. Both fragment types are checked, but this branch runs
                        // only when isStockLogin is set.
                        if (Global.isStockLogin) {
                            Fragment fragment = null;
                            if (fragmentList != null && fragmentList.size() > 1) {
                                fragment = fragmentList.get(1);
                            }
                            if (fragment instanceof CFutureTab2TradeFragment) {
                                contractInfo = ((CFutureTab2TradeFragment) fragment).getContractInfo();
                                setActionbarShow(contractInfo,5);
                                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(5, contractInfo));
                            }
                            if (fragment instanceof StockTradOrderFragment) {
                                contractInfo = ((StockTradOrderFragment) fragment).getContractInfo();
                                setActionbarShow(contractInfo,3);
                                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(3, contractInfo));
                            }
                        }
                        break;

                    case 2:
                        rbCfuturesMiddle.setChecked(true);
                        if (Global.isChinaFuturesLogin) {
                            Fragment fragment = null;
                            // The size check keeps the lookup in range when the unified two-page
                            // list is in place; with that list, fragment stays null here and
                            // nothing is updated.
                            if (fragmentList != null && fragmentList.size() > 2) {
                                fragment = fragmentList.get(2);
                            }
                            if (fragment instanceof CFutureTab2TradeFragment) {
                                contractInfo = ((CFutureTab2TradeFragment) fragment).getContractInfo();
                                setActionbarShow(contractInfo,5);
                                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(5, contractInfo));
                            }
                        }
                        break;
                }
                //根据当前页的登录状态显示合约栏
                setTopLeftRightShow();
                // Font sizes follow the current item, so they are set after the page change.
                setRadioButtonSize();
                // With no contract on the new page, a ContractDetail3Activity host is told the
                // last chosen tab type: futures for page 0 or stock for page 1, each only when
                // that account is logged in. Page 2 leaves it unchanged. When there is a contract,
                // the remembered type is cleared.
                if(contractInfo == null){
                    if(getActivity() instanceof ContractDetail3Activity){
                        switch (position){
                            case 0://期货
                                if(Global.isLogin){
                                    ((ContractDetail3Activity)TraditionOrderTabFragment.this.getActivity()).setLastSelectType("futures");
                                }
                                break;
                            case 1://股票
                                if(Global.isStockLogin){
                                    ((ContractDetail3Activity)TraditionOrderTabFragment.this.getActivity()).setLastSelectType("stock");
                                }
                                break;
                        }
                    }
                }else {
                    if(getActivity() instanceof ContractDetail3Activity){
                        ((ContractDetail3Activity)TraditionOrderTabFragment.this.getActivity()).setLastSelectType(null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * For a tab click, IN_KLINE_OR_TIMES is posted, then setSelete re-checks radioButton, which
     * still holds the previous tab. This undoes the check that the tapped RadioButton set on
     * itself. If the tab's account is not logged in, gIsInOrderPager is cleared and the matching
     * login screen opens for a result. Otherwise the tab and its page are selected.
     */
    private void onViewClicked(View view) {
    
            int id = view.getId();
            if (id == R.id.fragment_tradition_tab_rb_futures_left) {
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                setSelete();
                // A two-page list outside unified login opens the login screen with loginType 4
                // and the comprehensive request code. A three-page list without futures login
                // opens it with loginType 1 instead.
                if (fragmentList != null && fragmentList.size() == 2 && !Global.isUnifiedLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_futures_left Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    Intent intent = new Intent(getContext(), TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType",4);
                    startActivityForResult(intent, CODE_COMPREHENSIVE);
                } else if (fragmentList != null && fragmentList.size() == 3 && !Global.isLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_futures_left Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    Intent intent = new Intent(getContext(), TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType",1);
                    startActivityForResult(intent, CODE_FUTURE);
                } else {
                    radioButton = rbFuturesLeft;
                    setSelete();
                    vpLogintrade.setCurrentItem(0);
                }
            } else if (id == R.id.fragment_tradition_tab_rb_cfutures_middle) {
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                setSelete();
                // China futures uses its own login activity, with loginType 3 and no showType
                // extra.
                if (!Global.isChinaFuturesLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_cfutures_middle Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    Intent intent = new Intent(getContext(), TradeLoginCFActivity.class);
                    intent.putExtra("loginType",3);
                    startActivityForResult(intent, CODE_CHINA_FUTURE);
                } else {
                    radioButton = rbCfuturesMiddle;
                    setSelete();
                    // The middle button maps to page index 2, because the pager order is futures,
                    // stock, China futures.
                    vpLogintrade.setCurrentItem(2);
                }
            } else if (id == R.id.fragment_tradition_tab_rb_stock_right) {
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                setSelete();
                if (!Global.isStockLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_stock_right Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    Intent intent = new Intent(getContext(), TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType",2);
                    startActivityForResult(intent, CODE_STOCK);
                } else {
                    radioButton = rbStockRight;
                    setSelete();
                    vpLogintrade.setCurrentItem(1);
                }
            } else if (id == R.id.iv_menu) {
                // The menu hides the search pop-up, marks the order pager as left and opens the
                // settings screen, tagged as coming from the contract detail.
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                Global.gIsInOrderPager = false;
                LogUtils.e("Tab2Fragment----------R.id.iv_menu Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                Intent intent = new Intent(getActivity(), MainSetActivity.class);
                intent.putExtra("pageFrom", "ContractDetail");
                ActivityUtils.navigateTo(intent);

            } else if (id == R.id.fragment_tradition_tab_rl_back) {
                // The back area finishes the host activity.
                getActivity().finish();
            }
    }

    /**
     * Unchecks all three buttons and then checks only radioButton, so exactly one tab ends up
     * checked. radioButton must be non-null; initView sets it to the left button before any other
     * call.
     */
    public void setSelete() {
        rbFuturesLeft.setChecked(false);
        rbCfuturesMiddle.setChecked(false);
        rbStockRight.setChecked(false);
        radioButton.setChecked(true);
    }


    /**
     * 接收EventBus消息，主要是在登陆与退出操作，刷新界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckTradeLoginEvent event) {
        // Futures and unified login share orderType 1, so at most one of them is applied. Stock
        // and China futures are checked separately. Each call changes the header only if its type
        // matches the current page, so only the call for the visible page has an effect.
        if (event.isFuturesLogin()) {
            setActionbarShow(Global.gContractInfoForOrder,1);
        } else if (event.isUnifiedLogin()) {
            setActionbarShow(Global.gContractInfoForOrder_unifie,1);
        }
        if (event.isStockLogin())
            setActionbarShow(Global.gContractInfoForOrder_stock,3);
        if (event.isChinaFuturesLogin())
            setActionbarShow(Global.gContractInfoForOrder_cf,5);
    }

    /**
     * 切换下单页时更新合约显示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread2(EventBusUtil.ClickOrderPageEvent event) {
        // Drops the contract unless its commodity type fits the page type and both the exchange
        // and contract numbers are non-empty. Type 1 accepts 00 or 10, type 3 only 10, type 5 only
        // 01. For example, a type 10 contract with both codes is kept when sent as type 1 but
        // becomes null when sent as type 5, and the header then falls back to the account name.
        ContractInfo contractInfo = event.getContractInfo();
        if (event.getClickType() == 1) {
            if (contractInfo != null && ((!contractInfo.getCommodityType().equals("00") && !contractInfo.getCommodityType().equals("10"))
                    || CommonUtils.isEmpty(contractInfo.getExchangeNo()) || CommonUtils.isEmpty(contractInfo.getContractNo()))) {
                contractInfo = null;
            }
            setActionbarShow(contractInfo,1);
            futureCurrInfo = contractInfo;
        } else if (event.getClickType() == 3) {
            if (contractInfo != null && ((!contractInfo.getCommodityType().equals("10")) || CommonUtils.isEmpty(contractInfo.getExchangeNo()) || CommonUtils.isEmpty(contractInfo.getContractNo()))) {
                contractInfo = null;
            }
            setActionbarShow(contractInfo,3);
            stockCurrInfo = contractInfo;
        } else if (event.getClickType() == 5) {
            if (contractInfo != null && ((!contractInfo.getCommodityType().equals("01")) || CommonUtils.isEmpty(contractInfo.getExchangeNo()) || CommonUtils.isEmpty(contractInfo.getContractNo()))) {
                contractInfo = null;
            }
            setActionbarShow(contractInfo,5);
            cFutureCurrInfo = contractInfo;
        }
        //根据当前页的登录状态显示合约栏
        setTopLeftRightShow();
    }


    /**
     * 交易退出登陆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread3(EventBusUtil.TradeQuitLogin event) {
        // Hides the header bar. The OutLoginEvent handler and setTopLeftRightShow show it again.
        llContractname.setVisibility(View.GONE);
    }

    /**
     * 登陆与退出登陆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.OutLoginEvent event) {
        // The header bar is made visible first in every case. isType true is a login and false a
        // logout. From the flags and pages each branch uses, loginType 0 is futures, 1 stock, 2
        // China futures and 3 unified.
        if (llContractname.getVisibility() == View.GONE) {
            llContractname.setVisibility(View.VISIBLE);
        }
        //是否是登陆
        if (event.isType()) {
            if (event.getLoginType() == 0) {
                //重新生成page
                if (Global.isLogin && fragmentList.size() == 2) {
                    setFragment();
                }
                radioButton = rbFuturesLeft;
                setSelete();
                // The move is posted 500 ms later, after any rebuilt list has been passed to the
                // adapter. The current-item check skips reselecting a page that is already
                // showing.
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 0)
                            vpLogintrade.setCurrentItem(0);
                    }
                }, 500);
            } else if (event.getLoginType() == 2) {
                if (Global.isChinaFuturesLogin && fragmentList.size() == 2) {
                    setFragment();
                }
                radioButton = rbCfuturesMiddle;
                setSelete();
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 2)
                            vpLogintrade.setCurrentItem(2);
                    }
                }, 500);
            } else if (event.getLoginType() == 1) {
                //重新生成page
                if (Global.isStockLogin && fragmentList.size() == 2) {
                    setFragment();
                }
                radioButton = rbStockRight;
                setSelete();
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 1)
                            vpLogintrade.setCurrentItem(1);
                    }
                }, 500);
            } else if(event.getLoginType() == 3) {
                //重新生成page
                if (Global.isUnifiedLogin && fragmentList.size() == 3) {
                    setFragment();
                }
                radioButton = rbFuturesLeft;
                setSelete();
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 0)
                            vpLogintrade.setCurrentItem(0);
                    }
                }, 500);
            }
        } else {
            //退出登陆
            if (event.getLoginType() == 0) {
                if (vpLogintrade.getCurrentItem() == 0) {
                    if (Global.isChinaFuturesLogin) {
                        radioButton = rbCfuturesMiddle;
                        vpLogintrade.setCurrentItem(2);
                    } else if (Global.isStockLogin) {
                        radioButton = rbStockRight;
                        vpLogintrade.setCurrentItem(1);
                    }
                    setSelete();
                }
            } else if (event.getLoginType() == 2) {
                // The China-futures page is index 1 in the two-page unified list and 2 otherwise.
                // For example, with size 2 the check is for page 1.
                if (vpLogintrade.getCurrentItem() == (fragmentList.size() == 2 ? 1 : 2)) {
                    if (Global.isLogin || Global.isUnifiedLogin) {
                        radioButton = rbFuturesLeft;
                        vpLogintrade.setCurrentItem(0);
                    } else if (Global.isStockLogin) {
                        radioButton = rbStockRight;
                        vpLogintrade.setCurrentItem(1);
                    }
                    setSelete();
                }
            } else if (event.getLoginType() == 1) {
                if (vpLogintrade.getCurrentItem() == 1) {
                    if (Global.isLogin) {
                        radioButton = rbFuturesLeft;
                        vpLogintrade.setCurrentItem(0);
                    } else if (Global.isChinaFuturesLogin) {
                        radioButton = rbCfuturesMiddle;
                        vpLogintrade.setCurrentItem(2);
                    }
                    setSelete();
                }
            } else if (event.getLoginType() == 3) {//退出综合账户
                // Leaving the unified account moves the pager only to China futures. The other
                // pages are not in the unified list.
                if (vpLogintrade.getCurrentItem() == 0) {
                    if (Global.isChinaFuturesLogin) {
                        radioButton = rbCfuturesMiddle;
                        vpLogintrade.setCurrentItem(2);
                    }
                    setSelete();
                }
            }
        }

    }

    /**
     * 修改密码
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread4(ChangePasswordEvent event) {
        //修改密码后切换到对应页面
        if (event.getUpdatePasswordType() == 0)
            vpLogintrade.setCurrentItem(0);
        else if (event.getUpdatePasswordType() == 2)
            vpLogintrade.setCurrentItem(2);
        else if (event.getUpdatePasswordType() == 1)
            vpLogintrade.setCurrentItem(1);
    }

    /**
     * 检测期货下单界面弹窗显示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.CheckOrderWindowsShow event) {
        // While an order window is shown, the tab buttons ignore clicks. Swiping stays disabled in
        // both states.
        if (event.getisWindowsShow()) {
            vpLogintrade.setSlide(false);
            rbFuturesLeft.setClickable(false);
            rbStockRight.setClickable(false);
            rbCfuturesMiddle.setClickable(false);
        } else {
            vpLogintrade.setSlide(false);
            rbFuturesLeft.setClickable(true);
            rbStockRight.setClickable(true);
            rbCfuturesMiddle.setClickable(true);
        }
    }

    /**
     * 更新下单页面的合约信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.UpdateOrderPageShowInfo event) {

        // The contract is always stored for later page choice. Only a global future or a stock
        // updates the header with orderType 1 and reruns initView, which keeps the pages and may
        // re-select one through setPagerAdapter. A stock contract sent with type 1 reaches the
        // header only when the pager is on page 0.
        contractInfoFromDetail = event.getContractInfo();
        if (MarketUtils.isGlobalFuture(event.getContractInfo()) ||
                MarketUtils.isStock(event.getContractInfo())) {
            setActionbarShow(event.getContractInfo(), 1);
            initView();
        }
    }

    /**
     * Updates the header only when orderType matches the current page: 1 with 0, 3 with 1, 5 with
     * 2. Otherwise it does nothing, so callers may call it for any page. With no contract it shows
     * the account name and hides the badges. With a contract it shows the display name and an
     * exchange badge.
     */
    private void setActionbarShow(ContractInfo contractInfo,int orderType) {
        int type = vpLogintrade.getCurrentItem();
        if (contractInfo == null){
            //如果是期货下单页 并且参数是期货的
            if (orderType == 1 && type == 0){
                if (Global.isUnifiedLogin) {
                    tvContractname.setText(Global.unifiedUserAccount);
                } else if (Global.isLogin){
                    tvContractname.setText(Global.userAccount);
                }
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
            }else if (orderType == 3&& type == 1){//如果是股票下单页 并且参数是股票的
                tvContractname.setText(Global.stockUserAccount);
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
            }else if (orderType == 5&& type == 2){
                tvContractname.setText(Global.cfUserAccount);
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
            }
        }else {
            // && binds tighter than ||, so this tests three separate page/type pairs.
            if (type == 0 && orderType == 1 || type ==1 && orderType == 3 || orderType == 5 && type == 2) {
                tvContractname.setText(DisplayNameUtil.getDisplayContractName(contractInfo));
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvExchangeno.setVisibility(View.VISIBLE);
                tvExchangeno.setText(contractInfo.getExchangeNo());
                String item = contractInfo.getContractNo();
                // The badge background follows the suffix of the contract number. For example, a
                // number ending in .SZ gets the SZ background, and any other suffix or none gets
                // the default background. The contract number must be non-null here.
                if (item.endsWith(".HK")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_hk));
                } else if (item.endsWith(".US")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_us));
                } else if (item.endsWith(".KR")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_kr));
                } else if (item.endsWith(".SG")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sg));
                } else if (item.endsWith(".SH")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sh));
                } else if (item.endsWith(".SZ")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sz));
                } else {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_waipan));
                }
                // For stocks the badge text is replaced. Options on HKEX or NASD show HK or US;
                // options on other exchanges keep the exchange number. Ordinary stocks show the
                // part after the last dot, so ABC.US shows US. With no dot, lastIndexOf gives -1
                // and substring(0) shows the whole number.
                if (MarketUtils.isStock(contractInfo)) {
                    if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                        if (contractInfo.getExchangeNo().equals("HKEX")) {
                            tvExchangeno.setText("HK");
                            tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_hk));
                        } else if (contractInfo.getExchangeNo().equals("NASD")) {
                            tvExchangeno.setText("US");
                            tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_us));
                        }
                    } else {
                        int position = contractInfo.getContractNo().lastIndexOf(".");
                        tvExchangeno.setText(contractInfo.getContractNo().substring(position + 1));
                    }
                    // The second badge shows the margin label in two cases: a NASD stock whose
                    // stored can-sell value, keyed by exchange number plus contract number, equals
                    // 1, or a contract that passes the HK margin check.
                    if ((contractInfo.getExchangeNo().equals("NASD") && AccessDbManager.create(StockDao.class).getCanSellByKey(contractInfo.getExchangeNo() + contractInfo.getContractNo()).equals("1")) ||
                            PermissionUtils.isMarginAbleByHK(contractInfo)) {
                        tvExchangeno2.setVisibility(View.VISIBLE);
                        tvExchangeno2.setText(getString(R.string.mychoose_stock_content_rong));
                    } else {
                        tvExchangeno2.setVisibility(View.GONE);
                    }

                    //是否支持期权
                    if (contractInfo.isHaveStockOption()) {
                        tvExchangeno3.setVisibility(View.GONE);
                    } else {
                        tvExchangeno3.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Shows the header only if the account for the current page is logged in. Page 0 counts
     * unified login as well. Page 1 checks only the stock flag and page 2 only the China-futures
     * flag.
     */
    private void setTopLeftRightShow() {
        if (vpLogintrade.getCurrentItem() == 0) {
            if (Global.isLogin || Global.isUnifiedLogin) {
                llContractname.setVisibility(View.VISIBLE);
            }else {
                llContractname.setVisibility(View.GONE);
            }
        } else if (vpLogintrade.getCurrentItem() == 1) {
            llContractname.setVisibility(Global.isStockLogin ? View.VISIBLE : View.GONE);
        } else if (vpLogintrade.getCurrentItem() == 2) {
            llContractname.setVisibility(Global.isChinaFuturesLogin ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no account of any kind logged in, the host is cast to ContractDetail3Activity and
        // asked to go back to its earlier tab, so this fragment requires that host. Otherwise the
        // page is chosen again from the current flags and contract.
        if(!(Global.isLogin || Global.isChinaFuturesLogin || Global.isStockLogin || Global.isUnifiedLogin)){
            ((ContractDetail3Activity)getActivity()).tabSelectOld();
        }else {
            doChangePage();
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public ViewPager getViewPager() {
        return vpLogintrade;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow show) {
        // Both risk-window events lock or unlock the same controls.
        afterClickOrderRiskWindowShow(show.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow show) {
        afterClickOrderRiskWindowShow(show.getIsOpen());
    }

    /**
     * While a risk window is open, the back area, the tabs and the menu ignore clicks. The account
     * switch icon is not part of this set.
     */
    private void afterClickOrderRiskWindowShow(boolean isOpen) {
        if (isOpen) {
            rlBack.setClickable(false);
            rbFuturesLeft.setClickable(false);
            rbCfuturesMiddle.setClickable(false);
            rbStockRight.setClickable(false);
            ivMenu.setClickable(false);
        } else {
            rlBack.setClickable(true);
            rbFuturesLeft.setClickable(true);
            rbCfuturesMiddle.setClickable(true);
            rbStockRight.setClickable(true);
            ivMenu.setClickable(true);
        }
    }

    /**
     * 设置Radiobutton的字体大小
     */
    private void setRadioButtonSize() {
        // The current tab's text is 16 dp, or 15 dp with the US-language flag, and the other tabs
        // are 14 dp, or 13 dp. The values are converted to pixels, so setTextSize is given
        // COMPLEX_UNIT_PX.
        if (vpLogintrade.getCurrentItem() == 0) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(15F) : DensityUtil.dp2px(16F));
            rbCfuturesMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13f) : DensityUtil.dp2px(14F));
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13f) : DensityUtil.dp2px(14F));
        } else if (vpLogintrade.getCurrentItem() == 1) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13f) : DensityUtil.dp2px(14F));
            rbCfuturesMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13f) : DensityUtil.dp2px(14F));
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(15F) : DensityUtil.dp2px(16F));
        } else if (vpLogintrade.getCurrentItem() == 2) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13f) : DensityUtil.dp2px(14F));
            rbCfuturesMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(15F) : DensityUtil.dp2px(16F));
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13f) : DensityUtil.dp2px(14F));
        }
    }

    /**
     * Must run before any other method that touches these fields. The tab labels are drawn in fake
     * bold through their Paint.
     */
    private void bindView(View view) {
        rlBack = (RelativeLayout) view.findViewById(R.id.fragment_tradition_tab_rl_back);
        vpLogintrade = (MyViewPager) view.findViewById(R.id.fragment_tradition_tab_vp_logintrade);
        rbFuturesLeft = (RadioButton) view.findViewById(R.id.fragment_tradition_tab_rb_futures_left);
        rbFuturesLeft.getPaint().setFakeBoldText(true);
        rbCfuturesMiddle = (RadioButton) view.findViewById(R.id.fragment_tradition_tab_rb_cfutures_middle);
        rbCfuturesMiddle.getPaint().setFakeBoldText(true);
        rbStockRight = (RadioButton) view.findViewById(R.id.fragment_tradition_tab_rb_stock_right);
        rbStockRight.getPaint().setFakeBoldText(true);


        llContractname = (LinearLayout) view.findViewById(R.id.fragment_tradition_tab_ll_contractname);
        tvContractname = (AppCompatTextView) view.findViewById(R.id.fragment_tradition_tab_tv_contractname);
        tvExchangeno = (TextView) view.findViewById(R.id.fragment_tradition_tab_tv_exchangeno);
        tvExchangeno2 = (TextView) view.findViewById(R.id.fragment_tradition_tab_tv_exchangeno2);
        tvExchangeno3 = (TextView) view.findViewById(R.id.fragment_tradition_tab_tv_exchangeno3);

        ivMenu = (ImageView) view.findViewById(R.id.iv_menu);
        ivSwitchAccount = (ImageView) view.findViewById(R.id.iv_switch_account);

        // The three tabs, the menu and the back area share onViewClicked, which dispatches on the
        // view id. The switch icon has its own handler.
        rbFuturesLeft.setOnClickListener(view1 -> onViewClicked(view1));
        rbCfuturesMiddle.setOnClickListener(view1 -> onViewClicked(view1));
        rbStockRight.setOnClickListener(view1 -> onViewClicked(view1));
        ivMenu.setOnClickListener(view1 -> onViewClicked(view1));
        rlBack.setOnClickListener(view1 -> onViewClicked(view1));

        ivSwitchAccount.setOnClickListener(v -> {
            EventBus.getDefault().post("HIDE_SEARCH_POP");
            switchAccount();
        });
    }

    /**
     * 切换账户
     */
    private void switchAccount() {
        // Rebuilds the picker items from the JSON list saved under the current tab's key. It keeps
        // same-kind entries that are either the current login or remembered, then adds a trailing
        // placeholder. It returns without showing anything when nothing is saved or nothing
        // matches.
        accountNames.clear();
        this.infoList.clear();
        String infoStr = SharePrefUtil.get(GlobalBaseApp.getInstance(), pickType());
        if (StringUtils.isEmpty(infoStr)) {
            return;
        }
        // Created on first use and kept for later calls.
        if (gson == null) {
            gson = new Gson();
        }
        List<ZhiWenUtils.LoginInfo> allInfoList = gson.fromJson(infoStr, new TypeToken<List<ZhiWenUtils.LoginInfo>>() {
        }.getType());

        // pickByLoginType also appends each kept name to accountNames, so both lists get the same
        // order.
        this.infoList.addAll(pickByLoginType(allInfoList));
        if (this.infoList == null || this.infoList.isEmpty()) {
            return;
        }

        // The placeholder copies the general and account types of the first match, and the picker
        // passes these on when the placeholder is chosen. Its name is the other-account label,
        // which is also the last item of accountNames.
        ZhiWenUtils.LoginInfo info = new ZhiWenUtils.LoginInfo();
        info.setGeneralType(infoList.get(0).getGeneralType());
        info.setAccountType(infoList.get(0).getAccountType());
        info.setUserName(getActivity().getResources().getString(R.string.app_trade_popwindow_other_account));
        this.infoList.add(info);
        accountNames.add(getActivity().getResources().getString(R.string.app_trade_popwindow_other_account));
        if (optionsPickerView != null) {
            optionsPickerView.setPicker(accountNames);
            optionsPickerView.show();
        }
    }

    /**
     * 根据当前Tab返回保存登录信息的key
     */
    private String pickType() {
        // Unified login takes precedence over the page. Otherwise pages 0 and 1 give the futures
        // and stock keys, and any other index gives the China-futures key.
        if (Global.isUnifiedLogin) {
            return "trade_login_info_unified";
        }
        if (vpLogintrade.getCurrentItem() == 0) {
            return "trade_login_info_future";
        } else if (vpLogintrade.getCurrentItem() == 1) {
            return "trade_login_info_stock";
        }
        return "trade_login_info_cfuture";
    }

    /**
     * The letter codes follow the same choice as pickType and select the remembered-password store
     * for RemeberPasswordUtils.
     */
    private String pickRemeberPasswordType() {
        if (Global.isUnifiedLogin) {
            return "M";
        }
        if (vpLogintrade.getCurrentItem() == 0) {
            return "F";
        } else if (vpLogintrade.getCurrentItem() == 1) {
            return "S";
        }
        return "C";
    }

    Gson gson = null;

    /**
     * 根据当前Tab筛选同类型的交易帐号
     */

    private List<ZhiWenUtils.LoginInfo> pickByLoginType(List<ZhiWenUtils.LoginInfo> list) {
        // The name of the account logged in on the current page is the match target; it stays
        // empty when that account is not logged in. The simulated-account flag for the page
        // decides whether emulate or firm entries are kept. An entry survives if its trimmed name
        // equals the target or it is marked remembered. Example: on page 0 with firm account A
        // logged in, a firm entry A is kept, a firm entry B only if remembered, and emulate
        // entries are skipped.
        List<ZhiWenUtils.LoginInfo> newList = new ArrayList<>();
        String currentLoginName = "";
        if (Global.isUnifiedLogin) {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isUnifiedLogin) {
                currentLoginName = Global.unifiedUserAccount;
            } else if (vpLogintrade.getCurrentItem() == 1 && Global.isChinaFuturesLogin){
                currentLoginName = Global.cfUserAccount;
            }
        } else {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isLogin) {
                currentLoginName = Global.userAccount;
            } else if (vpLogintrade.getCurrentItem() == 1 && Global.isStockLogin) {
                currentLoginName = Global.stockUserAccount;
            } else if (vpLogintrade.getCurrentItem() == 2 && Global.isChinaFuturesLogin){
                currentLoginName = Global.cfUserAccount;
            }
        }


        for (ZhiWenUtils.LoginInfo info : list) {
            // && binds before ||, so the emulate branch is taken on page 0 with the futures
            // simulated flag or on page 1 with the stock one.
            if (vpLogintrade.getCurrentItem() == 0 && Global.isMoniAccount || vpLogintrade.getCurrentItem() == 1 && Global.isMoniAccount_stock) {
                if (TextUtils.equals("login_type_emulate_offer", info.getLoginType()) && StringUtils.isNotEmpty(info.getUserName())) {
                    // Kept entries get a fixed account-type label, written into the parsed objects
                    // that infoList then holds.
                    info.setAccountType("\u6a21\u62df");
                    if (!(TextUtils.equals(info.getUserName().trim(), currentLoginName.trim()) || info.getIsRemeberName())) {
                        continue;
                    }
                    accountNames.add(info.getUserName());
                    newList.add(info);
                }
            } else {
                if (TextUtils.equals("login_type_firm_offer", info.getLoginType()) && StringUtils.isNotEmpty(info.getUserName())) {
                    info.setAccountType("\u5b9e\u76d8");
                    if (!(TextUtils.equals(info.getUserName().trim(), currentLoginName.trim()) || info.getIsRemeberName())) {
                        continue;
                    }
                    accountNames.add(info.getUserName());
                    newList.add(info);
                }
            }

        }

        return newList;
    }

    private void initAccountPop() {
        // On selection, the last index is the placeholder and gives an empty name. Choosing the
        // account already logged in does nothing, and with no login on this page the placeholder
        // also matches the empty current name. Otherwise a login dialog gets the entry's types,
        // its name (empty for the placeholder) and any remembered password, and logs in at once.
        // Example: with two saved accounts, index 2 is the placeholder.
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = "";
                if (options1 != infoList.size() - 1) {
                    name = infoList.get(options1).getUserName();
                }
                if (TextUtils.equals(name, getCurrentLoginedName())) {
                    return;
                }
                RemeberPasswordBean remeberPwdBean = RemeberPasswordUtils.INSTANCE.getRemeberPassword(pickRemeberPasswordType(), name);
                mainTradeLoginDialog = new MainTradeLoginDialog(getActivity())
                        .setFromType("trade")
                        .setGeneralType(infoList.get(options1).getGeneralType())
                        .setAccountType(infoList.get(options1).getAccountType())
                        .setAccountName(options1 == infoList.size() - 1 ? "" : name)
                        .setPwdBean(remeberPwdBean)
                        .setIsFromTradeDialog(true)
                        .init();
                mainTradeLoginDialog.autoLogin();

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);

                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancle);
                ImageView ivClose = (ImageView) v.findViewById(R.id.iv_close);
                TextView tvTitle = (TextView) v.findViewById(R.id.pickerview_custom_options_title);


                // The title is drawn in fake bold. The cancel text is shown and the close icon
                // hidden.
                tvTitle.getPaint().setFakeBoldText(true);
                tvTitle.setText(getActivity().getResources().getString(R.string.app_order_switch_account_title));
                tvCancel.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker is dismissed before returnData is called on it.
                        optionsPickerView.dismiss();
                        optionsPickerView.returnData();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });

            }
        }).setDividerColor(ThemeChangeUtil.getColor("base_line_color", true))

                .setTextColorCenter(getActivity().getResources().getColor(R.color.colorGray_333333)) //设置选中项文字颜色
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(20).build();
    }

    /**
     * 获取当前账号
     */
    private String getCurrentLoginedName() {
        // Unified login returns its account whatever the page. The China-futures page always gives
        // an empty string.
        if (Global.isUnifiedLogin) {
            return Global.unifiedUserAccount;
        }
        if (vpLogintrade.getCurrentItem() == 0 && Global.isLogin) {
            return Global.userAccount;
        } else if (vpLogintrade.getCurrentItem() == 1 && Global.isStockLogin) {
            return Global.stockUserAccount;
        }
        return "";
    }

    /**
     * Reads the last stored trade-port value for the current page's account kind from shared
     * preferences. It returns an empty string when that page's account is not logged in.
     */
    private String pickAccountType() {

        if (Global.isUnifiedLogin) {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isUnifiedLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_unfied", "");
            }
            if (vpLogintrade.getCurrentItem() == 1 && Global.isChinaFuturesLogin){
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_cfuture", "");
            }
        } else {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_future", "");
            } else if (vpLogintrade.getCurrentItem() == 1 && Global.isStockLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_stock", "");
            } else if (vpLogintrade.getCurrentItem() == 2 && Global.isChinaFuturesLogin){
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_cfuture", "");
            }
        }
        return "";
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tradition_tab;
    }
}
