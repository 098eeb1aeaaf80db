/*
 * Hosts the order-entry pages under a contract screen and keeps the futures and stock tabs, the
 * ViewPager and the title bar in step. onCreateView builds the view once: it binds the views,
 * reads the contract argument, and then initView creates the PointOrderFragment2 pages and the
 * adapter and picks the starting page. Global login flags and Global contract records decide which
 * pages exist and which page is chosen. contractInfoFromDetail is shared state that arguments,
 * EventBus events and the public setter all overwrite. EventBus subscribers update the title, move
 * between pages after login or logout, and lock the top controls while order or risk windows are
 * open. An account switcher filters saved logins from shared preferences into a picker that starts
 * a login dialog.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.LoginTradePagerAdapter;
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
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MyViewPager;
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog;
import com.dalverix.android.common.view.pickerview.builder.OptionsPickerBuilder;
import com.dalverix.android.common.view.pickerview.listener.CustomListener;
import com.dalverix.android.common.view.pickerview.listener.OnOptionsSelectListener;
import com.dalverix.android.common.view.pickerview.view.OptionsPickerView;
import com.dalverix.android.pointorder.mvvm.view.fragment.PointOrderFragment2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainSetActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointOrderTabFragment extends BaseFragment {

    /**
     * Cached root view, so later onCreateView calls reuse the same hierarchy and pages instead of
     * inflating again.
     */
    private View rootView;
    private RelativeLayout rlBack;
    private MyViewPager vpLogintrade;
    /**
     * radioButton is the tab that setSelete will mark as checked; set it to rbFuturesLeft or
     * rbStockRight before every setSelete call.
     */
    private RadioButton radioButton, rbFuturesLeft, rbStockRight;
    private LoginTradePagerAdapter pagerAdapter;
    /**
     * Request codes passed to startActivityForResult when a tab click opens the login screen for
     * that market.
     */
    private int CODE_FUTURE = 1;
    private int CODE_CHINA_FUTURE = 2;
    private int CODE_STOCK = 3;
    private int CODE_COMPREHENSIVE = 4;
    private ImageView ivMenu, ivSwitchAccount;
    private LinearLayout llContractname;
    private AppCompatTextView tvContractname;
    private TextView tvExchangeno, tvExchangeno2,tvExchangeno3, tvDelay;
    /**
     * Page list shared by reference with the pager adapter; setFragment clears and refills this
     * same list, so the adapter never needs a new list.
     */
    private List<Fragment> fragmentList;
    /**
     * Last contracts accepted by onEventMainThread2 for the futures and stock pages; null when the
     * event's contract failed its filter.
     */
    private ContractInfo stockCurrInfo, futureCurrInfo;
    /**
     * accountNames and infoList are parallel lists: picker row i maps to infoList.get(i), and the
     * last row is the appended "other account" entry.
     */
    private List<String> accountNames;
    private OptionsPickerView optionsPickerView;
    private List<ZhiWenUtils.LoginInfo> infoList;
    private MainTradeLoginDialog mainTradeLoginDialog;

    /**
     * Contract that drives page choice and the title; null means doChangePage picks the page from
     * login state alone.
     */
    private ContractInfo contractInfoFromDetail;

    /**
     * Created lazily in switchAccount and reused for each later parse.
     */
    Gson gson = null;

    @Override
    protected int layoutId() {
        return R.layout.fragment_pointorder_tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds everything; later calls only detach the cached view, because a
        // View with a parent cannot be added to a new container.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            bindView(rootView);
            // Needs an arguments Bundle; a missing "contractinfo" entry yields null, which
            // doChangePage then treats as "choose by login state".
            contractInfoFromDetail = (ContractInfo) getArguments().getSerializable("contractinfo");
            // initView must run before setRadioButtonSize, because the text sizes follow the
            // current item that initView may change.
            initView();
            setRadioButtonSize();
            viewListener();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static PointOrderTabFragment newInstance() {
        return new PointOrderTabFragment();
    }

    @Override
    protected boolean lazyLoad() {
        return super.lazyLoad();
    }

    private void initView() {
        // Default tab before any page is chosen, so setSelete never sees a null radioButton.
        radioButton = rbFuturesLeft;
        vpLogintrade.setSlide(false);
        // A limit of 2 keeps both pages alive when switching, so each PointOrderFragment2 keeps
        // its state between tabs.
        vpLogintrade.setOffscreenPageLimit(2);

        accountNames = new ArrayList<>();
        infoList = new ArrayList<>();
        // Pages are built only on the first run; later calls from onEventMainThread5 reuse the
        // existing list and adapter.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            setFragment();
        }
        setPagerAdapter();
        // Builds the picker once; switchAccount only refills it and shows it.
        initAccountPop();
    }

    /**
     * tab fragment
     */
    private void setFragment() {

        // Clearing first makes a rebuild after a login change replace the pages rather than add to
        // them.
        if (fragmentList != null) {
            fragmentList.clear();
        }

        // Unified login gives a single page, so the left tab is relabelled and the stock tab
        // hidden; otherwise index 0 is futures and index 1 is stock, matching the two radio
        // buttons.
        if (Global.isUnifiedLogin) {
            fragmentList.add(PointOrderFragment2.newInstance(contractInfoFromDetail, getActivity(), "unified"));
            rbFuturesLeft.setText(R.string.tab1fragment_comprehensive);
            rbStockRight.setVisibility(View.GONE);
        } else {
            fragmentList.add(PointOrderFragment2.newInstance(Global.gContractInfoForOrder, getActivity(), "future"));
            fragmentList.add(PointOrderFragment2.newInstance(Global.gContractInfoForOrder_stock, getActivity(), "stock"));

            rbFuturesLeft.setText(R.string.tab1fragment_tab_futures);
            rbStockRight.setVisibility(View.VISIBLE);
        }

        // The adapter is still null on the first call from initView; after a rebuild it must be
        // told so the pager reads the refilled list.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void setPagerAdapter() {
        // The adapter is created once; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
        // page reach the resumed state.
        if (pagerAdapter == null) {
            pagerAdapter = new LoginTradePagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
            vpLogintrade.setAdapter(pagerAdapter);
        }
        ContractInfo currInfo = null;
        // Bounds check on the shared index; for example, with 3 entries and index 3 there is no
        // current contract, so no page change happens.
        if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
            currInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
        }
        if (currInfo == null) {
            return;
        }
        doChangePage();
    }

    private void doChangePage() {
        // Unified login always goes to page 0. Otherwise, with no contract, stock login beats
        // futures login. With a contract, its market decides the page. If no branch matches, the
        // current page is kept.
        if (Global.isUnifiedLogin) {
            setCurrentBtnAndPage(0);
            setActionbarShow(contractInfoFromDetail, 1);
        } else {
            // Example: not unified, no contract, and both stock and futures logged in selects page
            // 1 and a stock title, because the stock check comes first.
            if (contractInfoFromDetail == null) {
                if (Global.isStockLogin) {
                    setCurrentBtnAndPage(1);
                    setActionbarShow(contractInfoFromDetail, 3);
                } else if (Global.isLogin) {
                    setCurrentBtnAndPage(0);
                    setActionbarShow(contractInfoFromDetail, 1);
                }
            } else {
                if (MarketUtils.isStock(contractInfoFromDetail)) {
                    setCurrentBtnAndPage(1);
                    setActionbarShow(contractInfoFromDetail, 3);
                } else if (MarketUtils.isGlobalFuture(contractInfoFromDetail)) {
                    setCurrentBtnAndPage(0);
                    setActionbarShow(contractInfoFromDetail, 1);
                }
            }
        }
    }

    private void setCurrentBtnAndPage(int position) {
        // Any position other than 1 falls into the first case and selects page 0.
        switch (position) {
            case 0:
            default:
                radioButton = rbFuturesLeft;
                setSelete();
                vpLogintrade.setCurrentItem(0);
                break;
            case 1:
                radioButton = rbStockRight;
                setSelete();
                vpLogintrade.setCurrentItem(1);
                break;
        }
    }

    private void viewListener() {
        // Swiping is off, so pages change only through tab clicks and the setCurrentItem calls in
        // this class.
        vpLogintrade.setSlide(false);
        vpLogintrade.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment = null;
                ContractInfo currInfo = null;
                switch (position) {
                    case 0:
                        if (fragmentList != null && fragmentList.size() > 0) {
                            fragment = fragmentList.get(0);
                        }
                        rbFuturesLeft.setChecked(true);
                        // Page 0 updates the title only when futures or unified login is active;
                        // otherwise currInfo stays null and only the tab check state changes.
                        if (Global.isLogin || Global.isUnifiedLogin) {
                            if (fragment instanceof PointOrderFragment2) {
                                currInfo = ((PointOrderFragment2) fragment).getContractInfo();
                                setActionbarShow(currInfo, 1);
                                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1, currInfo));
                            }
                        }
                        break;
                    case 1:
                        rbStockRight.setChecked(true);
                        // Stock page data is used only while stock is logged in; otherwise
                        // currInfo stays null.
                        if (Global.isStockLogin) {
                            if (fragmentList != null && fragmentList.size() > 1) {
                                fragment = fragmentList.get(1);
                            }
                            if (fragment instanceof PointOrderFragment2) {
                                currInfo = ((PointOrderFragment2) fragment).getContractInfo();
                                setActionbarShow(currInfo, 3);
                                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(3, currInfo));
                            }
                        }
                        break;
                    default:
                        break;
                }

                // Both calls read getCurrentItem, so they run after the selection and reflect the
                // new page.
                setTopLeftRightShow();
                setRadioButtonSize();

                FragmentActivity activity = getActivity();
                // With no contract on the page, the host activity records the market the user
                // chose (futures only when logged in, stock only when stock is logged in); with a
                // contract, the record is cleared to null.
                if (currInfo == null) {
                    if (activity instanceof ContractDetail3Activity) {
                        ContractDetail3Activity contractDetail3Activity = (ContractDetail3Activity) getActivity();
                        switch (position) {
                            case 0:
                                if (Global.isLogin) {
                                    contractDetail3Activity.setLastSelectType("futures");
                                }
                                break;
                            case 1:
                                if (Global.isStockLogin) {
                                    contractDetail3Activity.setLastSelectType("stock");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    if (activity instanceof ContractDetail3Activity) {
                        ((ContractDetail3Activity) getActivity()).setLastSelectType(null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void onViewClicked(View view) {
        // Tab clicks either switch pages or open the login screen for that market and return
        // without switching.
        switch (view.getId()) {
            case R.id.fragment_pointorder_tab_rb_futures_left:
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                // Clicking a RadioButton checks it at once; setSelete with the old radioButton
                // restores the previous check, so the tab looks selected only after a real switch.
                setSelete();
                // A one-item list is built only under unified login, so if unified login has since
                // ended, the comprehensive login screen opens with loginType 4.
                if (fragmentList != null && fragmentList.size() == 1 && !Global.isUnifiedLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_futures_left Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    Intent intent = new Intent(getContext(), TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType", 4);
                    startActivityForResult(intent, CODE_COMPREHENSIVE);
                    return;
                }
                // With two pages and futures not logged in, the futures login opens and the
                // current page stays.
                if (fragmentList != null && fragmentList.size() == 2 && !Global.isLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_futures_left Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    Intent intent = new Intent(getContext(), TraderLoginActivity.class);
                    intent.putExtra("showType", 1);
                    intent.putExtra("loginType", 1);
                    startActivityForResult(intent, CODE_FUTURE);
                    return;
                }
                radioButton = rbFuturesLeft;
                setSelete();
                vpLogintrade.setCurrentItem(0);
                break;
            case R.id.fragment_pointorder_tab_rb_stock_right:
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                setSelete();
                // Any click without stock login opens the stock login screen, whatever the page
                // count.
                if (!Global.isStockLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_stock_right Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    Intent intent2 = new Intent(getContext(), TraderLoginActivity.class);
                    intent2.putExtra("showType", 1);
                    intent2.putExtra("loginType", 2);
                    startActivityForResult(intent2, CODE_STOCK);
                    return;
                }
                radioButton = rbStockRight;
                setSelete();
                vpLogintrade.setCurrentItem(1);
                break;

            case R.id.fragment_pointorder_tab_rl_back:
                getActivity().finish();
                break;

            case R.id.iv_menu:
                // Cleared before leaving for settings, as in the login branches above.
                Global.gIsInOrderPager = false;
                LogUtils.e("Tab2Fragment----------R.id.iv_menu Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                Intent intent = new Intent(getActivity(), MainSetActivity.class);
                intent.putExtra("pageFrom", "ContractDetail");
                ActivityUtils.navigateTo(intent);
                break;

            default:
                break;
        }
    }

    public void setSelete() {
        // Unchecking both first guarantees that exactly radioButton ends up checked.
        rbFuturesLeft.setChecked(false);
        rbStockRight.setChecked(false);
        radioButton.setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckTradeLoginEvent checkTradeLoginEvent) {
        // Futures login takes precedence over unified login through else-if. setActionbarShow
        // ignores a type that does not match the current page, so a stock update while on page 0
        // leaves the title alone.
        if (checkTradeLoginEvent.isFuturesLogin()) {
            setActionbarShow(Global.gContractInfoForOrder, 1);
        } else if (checkTradeLoginEvent.isUnifiedLogin()) {
            setActionbarShow(Global.gContractInfoForOrder_unifie, 1);
        }
        if (checkTradeLoginEvent.isStockLogin()) {
            setActionbarShow(Global.gContractInfoForOrder_stock, 3);
        }
        if (checkTradeLoginEvent.isChinaFuturesLogin()) {
            setActionbarShow(Global.gContractInfoForOrder_cf, 5);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread2(EventBusUtil.ClickOrderPageEvent clickOrderPageEvent) {
        ContractInfo currContractInfo = clickOrderPageEvent.getContractInfo();
        // Stored before filtering and for every click type, so later doChangePage calls see the
        // raw contract even if the title below shows the account instead.
        contractInfoFromDetail = clickOrderPageEvent.getContractInfo();
        // Type 1 keeps the contract only if its commodity type is "00" (or also "10" under unified
        // login) and both exchange and contract numbers are non-empty. Otherwise it becomes null
        // and the title falls back to the account name.
        if (clickOrderPageEvent.getClickType() == 1) {
            if (currContractInfo != null) {
                boolean isFilter = false;
                if (Global.isUnifiedLogin) {
                    if ((currContractInfo.getCommodityType().equals("00") || currContractInfo.getCommodityType().equals("10"))) {
                        if (CommonUtils.isEmpty(currContractInfo.getExchangeNo()) || CommonUtils.isEmpty(currContractInfo.getContractNo())) {
                            isFilter = true;
                        }
                    } else {
                        isFilter = true;
                    }
                } else {
                    // Example: not unified, commodity type "10" sets isFilter, so a futures-page
                    // title shows Global.userAccount instead of the contract.
                    if (currContractInfo.getCommodityType().equals("00")) {
                        if (CommonUtils.isEmpty(currContractInfo.getExchangeNo()) || CommonUtils.isEmpty(currContractInfo.getContractNo())) {
                            isFilter = true;
                        }
                    } else {
                        isFilter = true;
                    }
                }
                if (isFilter) {
                    currContractInfo = null;
                }
            }
            setActionbarShow(currContractInfo, 1);
            futureCurrInfo = currContractInfo;
        } else if (clickOrderPageEvent.getClickType() == 3) {
            if (currContractInfo != null) {
                boolean isFilter = false;
                // Type 3 keeps only commodity type "10" contracts that have both numbers set.
                if (currContractInfo.getCommodityType().equals("10")) {
                    if (CommonUtils.isEmpty(currContractInfo.getExchangeNo()) || CommonUtils.isEmpty(currContractInfo.getContractNo())) {
                        isFilter = true;
                    }
                } else {
                    isFilter = true;
                }
                if (isFilter) {
                    currContractInfo = null;
                }
            }
            setActionbarShow(currContractInfo, 3);
            stockCurrInfo = currContractInfo;
        }

        // Bar visibility is checked again because the event may come from a page whose login state
        // differs.
        setTopLeftRightShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread3(EventBusUtil.TradeQuitLogin tradeQuitLogin) {
        if (tradeQuitLogin.getTradeType() == 0) {

        } else if (tradeQuitLogin.getTradeType() == 3) {

        } else if (tradeQuitLogin.getTradeType() == 1) {

        } else if (tradeQuitLogin.getTradeType() == 2) {

        }

        // Every trade type reaches this line, so any quit hides the contract bar.
        llContractname.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.OutLoginEvent outLoginEvent) {
        // Any login or logout event first brings back a bar that a quit event may have hidden.
        if (llContractname.getVisibility() == View.GONE) {
            llContractname.setVisibility(View.VISIBLE);
        }

        // isType true rebuilds the pages and checks the target tab at once, but moves the pager
        // only 500 ms later, and only if it is not already on that page. Types 0 and 3 target page
        // 0 and type 1 targets page 1.
        if (outLoginEvent.isType()) {
            if (outLoginEvent.getLoginType() == 0) {
                setFragment();
                radioButton = rbFuturesLeft;
                setSelete();
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 0) {
                            vpLogintrade.setCurrentItem(0);
                        }
                    }
                }, 500);
            }
            if (outLoginEvent.getLoginType() == 1) {
                setFragment();
                radioButton = rbStockRight;
                setSelete();
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 1) {
                            vpLogintrade.setCurrentItem(1);
                        }
                    }
                }, 500);
            }
            else if (outLoginEvent.getLoginType() == 3) {
                setFragment();
                radioButton = rbFuturesLeft;
                setSelete();
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 0) {
                            vpLogintrade.setCurrentItem(0);
                        }
                    }
                }, 500);
            }
        } else {
            // isType false leaves the pages as they are and only moves away from the page whose
            // login ended. Example: type 1 while on page 1 goes to page 0 if futures or unified is
            // still logged in, and otherwise stays on page 1 when stock login holds.
            if (outLoginEvent.getLoginType() == 0) {
                if (vpLogintrade.getCurrentItem() == 0) {
                    if (Global.isStockLogin) {
                        radioButton = rbStockRight;
                        vpLogintrade.setCurrentItem(1);
                    }
                    // setSelete runs even when no new page was chosen, so the check mark follows
                    // radioButton.
                    setSelete();
                }
            } else if (outLoginEvent.getLoginType() == 1) {
                if (vpLogintrade.getCurrentItem() == 1) {
                    if (Global.isLogin || Global.isUnifiedLogin) {
                        radioButton = rbFuturesLeft;
                        vpLogintrade.setCurrentItem(0);
                    } else {
                        if (Global.isStockLogin) {
                            radioButton = rbStockRight;
                            vpLogintrade.setCurrentItem(1);
                        }
                    }
                    setSelete();
                }
            } else if (outLoginEvent.getLoginType() == 2) {
                // Page 2 never exists in the list built by setFragment, so this branch applies
                // only while the pager reports item 2.
                if (vpLogintrade.getCurrentItem() == 2) {
                    if (Global.isLogin) {
                        radioButton = rbFuturesLeft;
                        vpLogintrade.setCurrentItem(0);
                    }
                    setSelete();
                }
            } else if (outLoginEvent.getLoginType() == 3) {
                if (vpLogintrade.getCurrentItem() == 0) {
                    setSelete();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread4(ChangePasswordEvent changePasswordEvent) {
        // Password-change types 0, 1 and 2 map directly to page indexes 0, 1 and 2.
        if (changePasswordEvent.getUpdatePasswordType() == 0) {
            vpLogintrade.setCurrentItem(0);
        } else if (changePasswordEvent.getUpdatePasswordType() == 1) {
            vpLogintrade.setCurrentItem(1);
        } else if (changePasswordEvent.getUpdatePasswordType() == 2) {
            vpLogintrade.setCurrentItem(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.CheckOrderWindowsShow windowsShowType) {
        if (windowsShowType.getisWindowsShow()) {
            vpLogintrade.setSlide(false);
            rbFuturesLeft.setClickable(false);
            rbStockRight.setClickable(false);
        } else {
            vpLogintrade.setSlide(false);
            rbFuturesLeft.setClickable(true);
            rbStockRight.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.UpdateOrderPageShowInfo updateOrderPageShowInfo) {
        // The new contract replaces the current one. For a global future or stock it refreshes the
        // title and reruns initView, which resets the tab, keeps the existing pages, reruns
        // doChangePage and rebuilds the picker with fresh account lists.
        contractInfoFromDetail = updateOrderPageShowInfo.getContractInfo();
        if (MarketUtils.isGlobalFuture(updateOrderPageShowInfo.getContractInfo()) || MarketUtils.isStock(updateOrderPageShowInfo.getContractInfo())) {
            setActionbarShow(updateOrderPageShowInfo.getContractInfo(), 1);
            initView();
        }
    }

    /**
     * Shows the contract, or the logged-in account when there is none, in the title bar.
     *
     * @param showType 1 futures, 3 stock, 5 China futures
     */
    private void setActionbarShow(ContractInfo showContractInfo, int showType) {
        // showType takes effect only when it matches the current page (1 with 0, 3 with 1, 5 with
        // 2); any other pairing leaves the title unchanged.
        int cur = vpLogintrade.getCurrentItem();
        if (showContractInfo == null) {
            if (showType == 1 && cur == 0) {
                if (Global.isUnifiedLogin) {
                    tvContractname.setText(Global.unifiedUserAccount);
                } else if (Global.isLogin) {
                    tvContractname.setText(Global.userAccount);
                }
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvDelay.setVisibility(View.GONE);
            } else if (showType == 3 && cur == 1) {
                tvContractname.setText(Global.stockUserAccount);
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvDelay.setVisibility(View.GONE);
            } else if (showType == 5 && cur == 2) {
                tvContractname.setText(Global.cfUserAccount);
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvDelay.setVisibility(View.GONE);
            }
        } else {
            // A contract is shown with its display name and one exchange badge; the second and
            // third badges start hidden and only stock logic below may show the second.
            if ((cur == 0 && showType == 1) || (cur == 1 && showType == 3) || (showType == 5 && cur == 2)) {
                tvContractname.setText(DisplayNameUtil.getDisplayContractName(showContractInfo));
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvExchangeno.setVisibility(View.VISIBLE);

                // The badge text is the exchange number, and its background comes from the
                // contract number suffix. For example, "0700.HK" gets the HK background and a
                // number with no known suffix gets the default one.
                tvExchangeno.setText(showContractInfo.getExchangeNo());
                String exchanageNo = showContractInfo.getContractNo();
                if (exchanageNo.endsWith(".HK")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_hk));
                } else if (exchanageNo.endsWith(".US")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_us));
                } else if (exchanageNo.endsWith(".KR")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_kr));
                } else if (exchanageNo.endsWith(".SG")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sg));
                } else if (exchanageNo.endsWith(".SH")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sh));
                } else if (exchanageNo.endsWith(".SZ")) {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sz));
                } else {
                    tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_waipan));
                }

                // For stocks the badge is rewritten: option contracts on HKEX or NASD show "HK" or
                // "US". Other stocks show the text after the last dot, so "AAPL.US" shows "US";
                // with no dot, lastIndexOf gives -1 and substring(0) shows the whole number.
                if (MarketUtils.isStock(showContractInfo)) {
                    if (TradeUtil.isStockOptionInfo(showContractInfo.getContractNo())) {
                        if (showContractInfo.getExchangeNo().equals("HKEX")) {
                            tvExchangeno.setText("HK");
                            tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_hk));
                        } else if (showContractInfo.getExchangeNo().equals("NASD")) {
                            tvExchangeno.setText("US");
                            tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_us));
                        }
                    } else {
                        int dotIndex = showContractInfo.getContractNo().lastIndexOf(".");
                        tvExchangeno.setText(showContractInfo.getContractNo().substring(dotIndex + 1));
                    }

                    // The margin badge shows for NASD stocks whose database entry, keyed by
                    // exchange number plus contract number such as "NASD" + "AAPL.US", equals "1",
                    // or for contracts that PermissionUtils marks as HK margin-able.
                    if ((showContractInfo.getExchangeNo().equals("NASD") && AccessDbManager.create(StockDao.class).getCanSellByKey(showContractInfo.getExchangeNo() + showContractInfo.getContractNo()).equals("1")) || PermissionUtils.isMarginAbleByHK(showContractInfo)) {
                        tvExchangeno2.setVisibility(View.VISIBLE);
                        tvExchangeno2.setText(getString(R.string.mychoose_stock_content_rong));
                    } else {
                        tvExchangeno2.setVisibility(View.GONE);
                    }

                    if (showContractInfo.isHaveStockOption()) {
                        tvExchangeno3.setVisibility(View.GONE);
                    } else {
                        tvExchangeno3.setVisibility(View.GONE);
                    }
                }

                // The delay label is filled by WordUtils from the same contract, for any market on
                // the matching page.
                WordUtils.getContractCode(getContext(), tvDelay, showContractInfo);
            }
        }
    }

    private void setTopLeftRightShow() {
        // The contract bar shows only when the market behind the current page is logged in:
        // futures or unified for 0, stock for 1, China futures for 2.
        if (vpLogintrade.getCurrentItem() == 0) {
            if (Global.isLogin || Global.isUnifiedLogin) {
                llContractname.setVisibility(View.VISIBLE);
            } else {
                llContractname.setVisibility(View.GONE);
            }
        } else if (vpLogintrade.getCurrentItem() == 1) {
            if (Global.isStockLogin) {
                llContractname.setVisibility(View.VISIBLE);
            } else {
                llContractname.setVisibility(View.GONE);
            }
        } else if (vpLogintrade.getCurrentItem() == 2) {
            if (Global.isChinaFuturesLogin) {
                llContractname.setVisibility(View.VISIBLE);
            } else {
                llContractname.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume picks the page again from the current login state and contract. With no
        // login at all, it asks the host to go back to its previous tab, which requires the host
        // to be a ContractDetail3Activity or the cast throws.
        if (Global.isLogin || Global.isChinaFuturesLogin || Global.isStockLogin || Global.isUnifiedLogin) {
            doChangePage();
        } else {
            // nobody logged in: go back to the previously selected tab
            ((ContractDetail3Activity) getActivity()).tabSelectOld();
        }

        // Refreshes the pages after a resume in case the list was rebuilt while the fragment was
        // away.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void onPageResume() {
        // Same steps as onResume, exposed so the host can trigger them without a lifecycle change.
        if (Global.isLogin || Global.isChinaFuturesLogin || Global.isStockLogin || Global.isUnifiedLogin) {
            doChangePage();
        } else {
            ((ContractDetail3Activity) getActivity()).tabSelectOld();
        }

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public ViewPager getViewPager() {
        return vpLogintrade;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow riskWindowShow) {
        // Both risk-window events share one handler, so either window locks the same controls.
        afterClickOrderRiskWindowShow(riskWindowShow.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow orderRiskWindowShow) {
        afterClickOrderRiskWindowShow(orderRiskWindowShow.getIsOpen());
    }

    /**
     * Disables the top bar controls while a risk window is open.
     *
     * @param isOpen
     */
    private void afterClickOrderRiskWindowShow(boolean isOpen) {
        // Back, both tabs and the menu are locked together; the switch-account icon is not touched
        // and stays clickable.
        if (isOpen) {
            rlBack.setClickable(false);
            rbFuturesLeft.setClickable(false);
            rbStockRight.setClickable(false);
            ivMenu.setClickable(false);
        } else {
            rlBack.setClickable(true);
            rbFuturesLeft.setClickable(true);
            rbStockRight.setClickable(true);
            ivMenu.setClickable(true);
        }
    }

    private void setRadioButtonSize() {
        // The selected tab gets the larger size: 16 dp against 14 dp, or 15 against 13 with US
        // language. Values are converted to px and set with COMPLEX_UNIT_PX so the dp scaling is
        // not applied twice. Other pages leave the sizes as they are.
        if (vpLogintrade.getCurrentItem() == 0) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(15) : DensityUtil.dp2px(16));
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13) : DensityUtil.dp2px(14));
        } else if (vpLogintrade.getCurrentItem() == 1) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(13) : DensityUtil.dp2px(14));
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, Global.appUseUSLanguage ? DensityUtil.dp2px(15) : DensityUtil.dp2px(16));
        }
    }

    private void bindView(View view) {
        rlBack = (RelativeLayout) view.findViewById(R.id.fragment_pointorder_tab_rl_back);
        vpLogintrade = (MyViewPager) view.findViewById(R.id.fragment_pointorder_tab_vp_logintrade);
        rbFuturesLeft = (RadioButton) view.findViewById(R.id.fragment_pointorder_tab_rb_futures_left);
        // Fake bold thickens the tab text through its Paint without changing the typeface.
        rbFuturesLeft.getPaint().setFakeBoldText(true);
        rbStockRight = (RadioButton) view.findViewById(R.id.fragment_pointorder_tab_rb_stock_right);
        rbStockRight.getPaint().setFakeBoldText(true);
        llContractname = (LinearLayout) view.findViewById(R.id.fragment_pointorder_tab_ll_contractname);
        tvContractname = (AppCompatTextView) view.findViewById(R.id.fragment_pointorder_tab_tv_contractname);
        tvExchangeno = (TextView) view.findViewById(R.id.fragment_pointorder_tab_tv_exchangeno);
        tvExchangeno2 = (TextView) view.findViewById(R.id.fragment_pointorder_tab_tv_exchangeno2);
        tvExchangeno3 = (TextView) view.findViewById(R.id.fragment_pointorder_tab_tv_exchangeno3);
        // rootView is assigned before bindView runs, so this looks up in the same tree as view.
        tvDelay = rootView.findViewById(R.id.fragment_pointorder_tab_tv_delay);
        ivMenu = (ImageView) view.findViewById(R.id.iv_menu);
        ivSwitchAccount = (ImageView) view.findViewById(R.id.iv_switch_account);
        // All four controls share onViewClicked, which branches on the view id.
        rbFuturesLeft.setOnClickListener(v -> onViewClicked(v));
        rbStockRight.setOnClickListener(v -> onViewClicked(v));
        ivMenu.setOnClickListener(v -> onViewClicked(v));
        rlBack.setOnClickListener(v -> onViewClicked(v));
        ivSwitchAccount.setOnClickListener(v -> {
            // Posted before the picker opens; any subscriber to this string can react first.
            EventBus.getDefault().post("HIDE_SEARCH_POP");
            switchAccount();
        });
    }

    private void switchAccount() {
        // Both lists restart empty, so picker rows line up with infoList from index 0.
        accountNames.clear();
        infoList.clear();
        String json = SharePrefUtil.get(GlobalBaseApp.getInstance(), pickType());
        // With no saved logins for this key, the picker is not shown and both lists stay empty.
        if (StringUtils.isEmpty(json)) {
            return;
        }

        if (gson == null) {
            gson = new Gson();
        }

        // pickByLoginType filters the parsed entries and also appends their names to accountNames,
        // keeping the two lists parallel.
        infoList.addAll(pickByLoginType(gson.fromJson(json, new TypeToken<List<ZhiWenUtils.LoginInfo>>() {
        }.getType())));
        // The trailing entry copies the general and account types of the first kept entry and gets
        // no real user name; it is always the last picker row.
        if (infoList != null && !infoList.isEmpty()) {
            // trailing "other account" entry
            ZhiWenUtils.LoginInfo info = new ZhiWenUtils.LoginInfo();
            info.setGeneralType(infoList.get(0).getGeneralType());
            info.setAccountType(infoList.get(0).getAccountType());
            info.setUserName(getActivity().getResources().getString(R.string.app_trade_popwindow_other_account));
            infoList.add(info);
            accountNames.add(getActivity().getResources().getString(R.string.app_trade_popwindow_other_account));

            if (optionsPickerView != null) {
                optionsPickerView.setPicker(accountNames);
                optionsPickerView.show();
            }
        }
    }

    private String pickType() {
        // Unified login uses one key on any page. Otherwise pages 0 and 1 have their own keys, and
        // every other page index maps to the China futures key.
        if (Global.isUnifiedLogin) {
            return "trade_login_info_unified";
        }
        if (vpLogintrade.getCurrentItem() == 0) {
            return "trade_login_info_future";
        } else if (vpLogintrade.getCurrentItem() == 1) {
            return "trade_login_info_stock";
        } else {
            return "trade_login_info_cfuture";
        }
    }

    /**
     * Keeps the saved logins of the current page's kind (simulated or real) that are either
     * the logged-in account or remembered.
     */
    private List<ZhiWenUtils.LoginInfo> pickByLoginType(List<ZhiWenUtils.LoginInfo> list) {
        List<ZhiWenUtils.LoginInfo> infoList = new ArrayList<>();
        // Stays empty when the current page has no login, so then only remembered entries pass the
        // filter below.
        String currentLoginUserName = "";
        if (Global.isUnifiedLogin) {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isUnifiedLogin) {
                currentLoginUserName = Global.unifiedUserAccount;
            } else if (vpLogintrade.getCurrentItem() == 1 && Global.isChinaFuturesLogin) {
                currentLoginUserName = Global.cfUserAccount;
            }
        } else {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isLogin) {
                currentLoginUserName = Global.userAccount;
            } else if (vpLogintrade.getCurrentItem() == 1 && Global.isStockLogin) {
                currentLoginUserName = Global.stockUserAccount;
            } else if (vpLogintrade.getCurrentItem() == 2 && Global.isChinaFuturesLogin) {
                currentLoginUserName = Global.cfUserAccount;
            }
        }
        for (ZhiWenUtils.LoginInfo info : list) {
            // Simulated mode applies on page 0 through isMoniAccount and on page 1 through
            // isMoniAccount_stock; any other case keeps only real-trading entries.
            if ((vpLogintrade.getCurrentItem() == 0 && Global.isMoniAccount) || (vpLogintrade.getCurrentItem() == 1 && Global.isMoniAccount_stock)) {
                if (TextUtils.equals("login_type_emulate_offer", info.getLoginType()) && StringUtils.isNotEmpty(info.getUserName())) {
                    info.setAccountType("\u6a21\u62df");
                    // Names are trimmed before comparing, so " abc " matches a current account
                    // "abc". The entry's account type is overwritten in place on the parsed
                    // object.
                    if (TextUtils.equals(info.getUserName().trim(), currentLoginUserName.trim()) || (info.getIsRemeberName())) {
                        accountNames.add(info.getUserName());
                        infoList.add(info);
                    }
                }
            } else {
                if (TextUtils.equals("login_type_firm_offer", info.getLoginType()) && StringUtils.isNotEmpty(info.getUserName())) {
                    info.setAccountType("\u5b9e\u76d8");
                    if (TextUtils.equals(info.getUserName().trim(), currentLoginUserName.trim()) || (info.getIsRemeberName())) {
                        accountNames.add(info.getUserName());
                        infoList.add(info);
                    }
                }
            }
        }
        return infoList;
    }

    private void initAccountPop() {
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The last row is the "other account" entry, which maps to an empty account name.
                String accountName = infoList.size() - 1 == options1 ? "" : infoList.get(options1).getUserName();
                // the chosen account is already logged in
                if (TextUtils.equals(accountName, getCurrentLoginedName())) return;

                // The saved password is looked up by the one-letter market type from
                // pickRemeberPasswordType and the chosen name.
                RemeberPasswordBean pwdBean = RemeberPasswordUtils.INSTANCE.getRemeberPassword(pickRemeberPasswordType(), accountName);
                // The dialog takes its general and account types from the chosen entry; the
                // trailing entry gets an empty account name, so the user types it in.
                mainTradeLoginDialog = new MainTradeLoginDialog(getActivity())
                        .setFromType("trade")
                        .setGeneralType(infoList.get(options1).getGeneralType())
                        .setAccountType(infoList.get(options1).getAccountType())
                        .setAccountName(options1 != (infoList.size() - 1) ? accountName : "")
                        .setPwdBean(pwdBean)
                        .setIsFromTradeDialog(true).init();
                mainTradeLoginDialog.autoLogin();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancle);
                ImageView iv_close = v.findViewById(R.id.iv_close);
                TextView tvTitle = (TextView) v.findViewById(R.id.pickerview_custom_options_title);
                tvTitle.getPaint().setFakeBoldText(true);
                tvTitle.setText(getActivity().getResources().getString(R.string.app_order_switch_account_title));
                // Cancel is shown and the close icon hidden, but both only dismiss without
                // selecting.
                tvCancel.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.GONE);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finish dismisses the picker and then calls returnData on the picker.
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

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .setDividerColor(ThemeChangeUtil.getColor("base_line_color", true))
                .setTextColorCenter(getActivity().getResources().getColor(R.color.colorGray_333333))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(20)
                .build();
    }

    private String getCurrentLoginedName() {
        // Unified login returns its account on any page. Otherwise only pages 0 and 1 with their
        // matching login give a name, and every other case gives "".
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

    private String pickRemeberPasswordType() {
        // One letter per market, chosen by the same page rules as pickType: "M" for unified login,
        // and any page from 2 up maps to "C".
        if (Global.isUnifiedLogin) {
            return "M";
        }
        if (vpLogintrade.getCurrentItem() == 0) {
            return "F";
        } else if (vpLogintrade.getCurrentItem() == 1) {
            return "S";
        } else {
            return "C";
        }
    }

    private String pickAccountType() {
        // Returns the last saved port string for the logged-in market of the current page, or ""
        // when that page has no login or no saved value.
        if (Global.isUnifiedLogin) {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isUnifiedLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_unfied", "");
            } else if (vpLogintrade.getCurrentItem() == 1 && Global.isChinaFuturesLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_cfuture", "");
            }
        } else {
            if (vpLogintrade.getCurrentItem() == 0 && Global.isLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_future", "");
            } else if (vpLogintrade.getCurrentItem() == 1 && Global.isStockLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_stock", "");
            } else if (vpLogintrade.getCurrentItem() == 2 && Global.isChinaFuturesLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_cfuture", "");
            }
        }


        return "";
    }

    public void setContractInfoFromDetail(ContractInfo contractInfoFromDetail) {
        // Overwrites the contract that the next doChangePage, for example from onResume, uses to
        // choose the page.
        this.contractInfoFromDetail = contractInfoFromDetail;
    }
}
