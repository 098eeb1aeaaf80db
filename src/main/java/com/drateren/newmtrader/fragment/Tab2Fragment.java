/*
 * Hosts the trade area of a contract detail screen: a pager of order pages for futures (or a
 * comprehensive unified account), stock and commodity futures, with three radio buttons over it.
 * It shows the page that fits the selected contract and the accounts that are logged in. Tapping
 * the tab of a kind that is not logged in opens a login screen instead of switching pages. A
 * header shows either the current contract (name, exchange badge, margin mark) or the logged-in
 * account name. Global login flags, Global contract fields and EventBus events drive the page
 * choice and the header. The radioButton field is the shared handle that setSelete checks, so
 * callers set it before calling setSelete.
 */
package com.drateren.newmtrader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.adapter.LoginTradePagerAdapter;
import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils.LoginInfo;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.ChangePasswordEvent;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.WordUtils;
import com.dalverix.android.common.view.MyViewPager;
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog;
import com.dalverix.android.common.view.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateren.livedata.GlobalViewConfig;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainSetActivity;
import com.drateren.newmtrader.activity.TradeLoginCFActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.fragment.trade.CFutureTab2TradeFragment;
import com.drateren.newmtrader.fragment.trade.FutureTab2TradeFragment;
import com.drateren.newmtrader.fragment.trade.StockTab2TradeFragment;
import com.drateren.newmtrader.fragment.trade.unifiedaccount.UnifiedAccountTradetabFragment;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Caches its root view across view recreation. Pages are indexed 0 for futures or comprehensive, 1
 * for stock in the three-page layout, and 2 for commodity futures. The header helpers use the
 * codes 1, 3 and 5 for those same pages.
 */
public class Tab2Fragment extends BaseFragment {
    private RelativeLayout rlBack;
    private MyViewPager vpLogintrade;
    private RadioButton rbFuturesLeft;
    private RadioButton rbCfuturesMiddle;
    private RadioButton rbStockRight;
    private LinearLayout llContractname;
    private AppCompatTextView tvContractname;
    private TextView tvExchangeno;
    private TextView tvExchangeno2;
    private TextView tvExchangeno3;
    private TextView tvDelay;
    private ImageView ivMenu;
    private TextView tvFuturesTitle;
    /**
     * The tab button that setSelete marks as checked. initView starts it at rbFuturesLeft, and
     * every page switch in this class assigns it before calling setSelete.
     */
    private RadioButton radioButton;
    /**
     * Page fragments handed to the adapter as one shared list instance. The list holds three pages
     * when logins are separate (future, stock, commodity) and two when unified login is on
     * (unified, commodity). onViewClicked and the logout handler read its size to tell the two
     * layouts apart.
     */
    private List<Fragment> fragmentList;
    /**
     * switchAccount fills this together with infoList, so entry i of each describes the same
     * account. The final "other account" entry is appended to both.
     */
    private List<String> accountNames;
    private List<LoginInfo> infoList;
    private ImageView ivSwitchAccount; // 切换账号按钮
    private OptionsPickerView optionsPickerView;
    /**
     * Created on first use in switchAccount and reused afterwards.
     */
    Gson gson = null;
    private LoginTradePagerAdapter pagerAdapter;

    /**
     * Last validated contract per page, stored by onEventMainThread2 and replayed by
     * onPageSelected when that page comes back. Null makes the header show the account name
     * instead.
     */
    private ContractInfo futureCurrInfo;//期货当前种类
    private ContractInfo stockCurrInfo;//股票当前种类
    private ContractInfo cFutureCurrInfo;//商品期货当前种类

    /**
     * Request codes passed to startActivityForResult when a tab has to open a login screen first.
     */
    private int CODE_FUTURE = 1;//期货
    private int CODE_CHINA_FUTURE = 2;//商品期货
    private int CODE_STOCK = 3;//股票
    private int CODE_COMPREHENSIVE = 4;//综合

    /**
     * Kept after onDestroyView so that a later onCreateView returns the same hierarchy and does
     * not rebind or rebuild pages.
     */
    private View rootView;
    private MainTradeLoginDialog mainTradeLoginDialog;

    public static Tab2Fragment newInstance() {
        Tab2Fragment fragment = new Tab2Fragment();
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected boolean lazyLoad() {
        return super.lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on first creation only. bindView must run first because initView,
        // setRadioButtonSize and viewListener all use the views it looks up.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            bindView(rootView);
            initView();
            setRadioButtonSize();
            viewListener();
        } else {
            // A View can have only one parent. The cached root is removed from its old container
            // first, because otherwise attaching it again throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        tvDelay = (TextView) rootView.findViewById(R.id.tv_delay);
        // The futures/comprehensive tab is the default selection until setPagerAdapter or onResume
        // picks another page.
        radioButton = rbFuturesLeft;
        // Both branches disable swiping, so pages change only through setCurrentItem calls in this
        // class.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            tvFuturesTitle.setVisibility(View.VISIBLE);
            vpLogintrade.setSlide(false);
        } else {
            tvFuturesTitle.setVisibility(View.GONE);
            // The host must be ContractDetail3Activity, or this cast throws. A bottom trade tab
            // index of 3 hides the commodity button.
            int bottomTradeTabIndex = ((ContractDetail3Activity) getActivity()).getBottomTradeTabIndex();
            if (bottomTradeTabIndex == 3) {//底部交易tab为3时隐藏商品按钮
                rbCfuturesMiddle.setVisibility(View.GONE);
            } else {
                rbCfuturesMiddle.setVisibility(View.VISIBLE);
            }
            vpLogintrade.setSlide(false);
            // A limit of 2 keeps pages on both sides of the current one alive, so all three pages
            // stay created.
            vpLogintrade.setOffscreenPageLimit(2);
        }
        // These lists are recreated on every initView call, including reruns from
        // onEventMainThread5 with UpdateOrderPageShowInfo.
        accountNames = new ArrayList<>();
        infoList = new ArrayList<>();

        // The page list is built once per fragment instance. When initView runs again, the
        // existing page fragments are kept and only the pager position is re-evaluated.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            setFragment();
        }

        setPagerAdapter();

        initAccountPop();

    }

    /**
     * Clears and refills the same list instance the adapter holds, which is why the adapter only
     * needs a notify and not a new list. Unified mode gives two pages, relabels the left tab as
     * comprehensive and hides the stock tab. Separate mode gives three pages and restores both. On
     * the first call the adapter is still null; setPagerAdapter creates it afterwards over this
     * list.
     */
    private void setFragment() {
        fragmentList.clear();
        if (Global.isUnifiedLogin) {
            fragmentList.add(UnifiedAccountTradetabFragment.newInstance());
            fragmentList.add(CFutureTab2TradeFragment.newInstance(null, null));
            rbFuturesLeft.setText(R.string.tab1fragment_comprehensive);
            rbStockRight.setVisibility(View.GONE);
        } else {
            fragmentList.add(FutureTab2TradeFragment.newInstance());
            fragmentList.add(StockTab2TradeFragment.newInstance());
            fragmentList.add(CFutureTab2TradeFragment.newInstance(null, null));

            rbFuturesLeft.setText(R.string.tab1fragment_tab_futures);

            rbStockRight.setVisibility(View.VISIBLE);
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the adapter only once. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
     * page reach the resumed state. After that, the starting page is chosen from the contract
     * currently selected in Global.
     */
    private void setPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new LoginTradePagerAdapter(getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
            vpLogintrade.setAdapter(pagerAdapter);
        }

        ContractInfo contractInfo = null;
        // The index is used only when it is inside the list. For example, a size of 3 and an index
        // of 3 leave contractInfo null, and the method returns without moving the pager.
        if (Global.gContractInfoList.size() > Global.gContractInfoIndex) {
            contractInfo = Global.gContractInfoList.get(Global.gContractInfoIndex);
        }

        if (contractInfo == null) {
            return;
        }

        // Each commodity type first tries the page of its own account kind, then falls back in a
        // fixed order. For example, type "01" with only a stock login selects page 1. When no
        // login flag is set, the page is left unchanged.
        if (contractInfo.getCommodityType().equals("00")) {
            //选择的国际期货
            if (Global.isLogin || Global.isUnifiedLogin) {
                setCurrentBtnAndPage(0);
            } else if (Global.isChinaFuturesLogin) {
                setCurrentBtnAndPage(2);
            } else if (Global.isStockLogin) {
                setCurrentBtnAndPage(1);
            }
        } else if (contractInfo.getCommodityType().equals("01")) {
            //选择的商品期货
            if (Global.isChinaFuturesLogin) {
                setCurrentBtnAndPage(2);
            } else if (Global.isLogin || Global.isUnifiedLogin) {
                setCurrentBtnAndPage(0);
            } else if (Global.isStockLogin) {
                setCurrentBtnAndPage(1);
            }
        } else if (contractInfo.getCommodityType().equals("10")) {
            //选择的港美股
            if (Global.isStockLogin) {
                setCurrentBtnAndPage(1);
            } else if (Global.isLogin || Global.isUnifiedLogin) {
                setCurrentBtnAndPage(0);
            } else if (Global.isChinaFuturesLogin) {
                setCurrentBtnAndPage(2);
            }
        }
    }

    /**
     * Maps 1 to the stock tab and page 1, 2 to the commodity tab and page 2, and any other value,
     * including 0, to the left tab and page 0. radioButton is assigned before setSelete, because
     * setSelete checks whatever it holds.
     */
    private void setCurrentBtnAndPage(int index) {
        switch (index) {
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
            case 2:
                radioButton = rbCfuturesMiddle;
                setSelete();
                vpLogintrade.setCurrentItem(2);
                break;
        }
    }

    /**
     * Swiping is off, so these callbacks come from setCurrentItem calls. Each selection checks the
     * matching tab, replays the stored contract for that page if its account is logged in, then
     * refreshes the header visibility and the tab text sizes.
     */
    private void viewListener() {
        vpLogintrade.setSlide(false);
        vpLogintrade.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0://综合或者期货
                        rbFuturesLeft.setChecked(true);
                        if (Global.isLogin || Global.isUnifiedLogin) {
                            // Code 1 goes with page 0, 3 with page 1 and 5 with page 2.
                            // setActionbarShow ignores a pair whose code does not fit the pager's
                            // current item.
                            setActionbarShow(futureCurrInfo, 1);
                        }
                        break;
                    case 1://股票
                        rbStockRight.setChecked(true);
                        if (Global.isStockLogin) {
                            setActionbarShow(stockCurrInfo, 3);
                        }
                        break;

                    case 2://商品期货
                        rbCfuturesMiddle.setChecked(true);
                        if (Global.isChinaFuturesLogin) {
                            setActionbarShow(cFutureCurrInfo, 5);
                        }
                        break;
                }
                //设置actionbar显示
                setTopLeftRightShow();
                setRadioButtonSize();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles the back, menu and three tab clicks. Each tab click first posts the string event
     * "IN_KLINE_OR_TIMES", then either opens the login screen for that kind or switches to its
     * page.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // Cleared before leaving for the settings screen, as it is before every login
                // screen opened below.
                Global.gIsInOrderPager = false;
                LogUtils.e("Tab2Fragment----------R.id.iv_menu Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                Intent mainSetIntent = new Intent(getActivity(), MainSetActivity.class);
                mainSetIntent.putExtra("pageFrom", "ContractDetail");
                ActivityUtils.navigateTo(mainSetIntent);
                break;
            case R.id.rl_back:
                getActivity().finish();
                break;
            case R.id.rb_futures_left:
                /**修改蜡烛图和分时图的leftButton 在关闭蜡烛图和分时图的事件*/
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                // Re-checks the previously selected button and undoes the check the RadioButton
                // gave itself. If a login screen opens, the old tab stays highlighted.
                setSelete();
                // Two pages without unified login opens the comprehensive login (loginType 4).
                // Three pages without futures login opens the futures login (loginType 1).
                // Otherwise the tab switches to page 0. For example, three pages with isLogin true
                // simply shows page 0.
                if (fragmentList != null && fragmentList.size() == 2 && !Global.isUnifiedLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_futures_left Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    //进综合界面登录
                    Intent intent1 = new Intent(getContext(), TraderLoginActivity.class);
                    intent1.putExtra("showType", 1);
                    intent1.putExtra("loginType", 4);
                    startActivityForResult(intent1, CODE_COMPREHENSIVE);
                } else if (fragmentList != null && fragmentList.size() == 3 && !Global.isLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_futures_left Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    //进期货界面登录
                    Intent intent1 = new Intent(getContext(), TraderLoginActivity.class);
                    intent1.putExtra("showType", 1);
                    intent1.putExtra("loginType", 1);
                    startActivityForResult(intent1, CODE_FUTURE);
                } else {
                    radioButton = rbFuturesLeft;
                    setSelete();
                    vpLogintrade.setCurrentItem(0);
                }
                break;
            case R.id.rb_cfutures_middle:
                /**修改蜡烛图和分时图的leftButton 在关闭蜡烛图和分时图的事件*/
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                // Same pattern as the left tab: the commodity login screen opens unless
                // isChinaFuturesLogin is set, and only then does the pager move to page 2.
                setSelete();
                if (!Global.isChinaFuturesLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_cfutures_middle Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    //进商品界面登录
                    Intent intent2 = new Intent(getContext(), TradeLoginCFActivity.class);
                    intent2.putExtra("loginType", 3);
                    startActivityForResult(intent2, CODE_CHINA_FUTURE);
                } else {
                    radioButton = rbCfuturesMiddle;
                    setSelete();
                    vpLogintrade.setCurrentItem(2);
                }

                break;
            case R.id.rb_stock_right:
                /**修改蜡烛图和分时图的leftButton 在关闭蜡烛图和分时图的事件*/
                EventBus.getDefault().post("IN_KLINE_OR_TIMES");
                // The stock login screen opens unless isStockLogin is set. Otherwise the pager
                // moves to page 1.
                setSelete();
                if (!Global.isStockLogin) {
                    Global.gIsInOrderPager = false;
                    LogUtils.e("Tab2Fragment----------R.id.rb_stock_right Global.gIsInOrderPager = " + Global.gIsInOrderPager);
                    //进股票界面登录
                    Intent intent3 = new Intent(getContext(), TraderLoginActivity.class);
                    intent3.putExtra("showType", 1);
                    intent3.putExtra("loginType", 2);
                    startActivityForResult(intent3, CODE_STOCK);
                } else {
                    radioButton = rbStockRight;
                    setSelete();
                    vpLogintrade.setCurrentItem(1);
                }
                break;
        }
    }

    /**
     * The tabs are checked by hand rather than by a RadioGroup. All three are cleared, then only
     * radioButton is checked, so the caller must set radioButton to the intended tab first.
     */
    public void setSelete() {
        rbFuturesLeft.setChecked(false);
        rbCfuturesMiddle.setChecked(false);
        rbStockRight.setChecked(false);
        radioButton.setChecked(true);
    }

    /**
     * Refreshes the header from the Global order contracts for each logged-in kind, with futures
     * taking precedence over unified. The stock and commodity calls are independent, but only the
     * call whose code fits the current page changes the text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckTradeLoginEvent event) {
        if (event.isFuturesLogin()) {
            setActionbarShow(Global.gContractInfoForOrder, 1);
        } else if (event.isUnifiedLogin()) {
            setActionbarShow(Global.gContractInfoForOrder_unifie, 1);
        }
        if (event.isStockLogin()) {
            setActionbarShow(Global.gContractInfoForOrder_stock, 3);
        }
        if (event.isChinaFuturesLogin()) {
            setActionbarShow(Global.gContractInfoForOrder_cf, 5);
        }
    }

    /**
     * Checks the clicked contract for the page type. Type 1 accepts commodity type "00" or "10",
     * type 3 only "10", and type 5 only "01". Each also needs a non-empty exchange number and
     * contract number. A failing contract becomes null, so the header falls back to the account
     * name. For example, a type 3 click with an "01" contract stores null in stockCurrInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread2(EventBusUtil.ClickOrderPageEvent event) {
        ContractInfo info = event.getContractInfo();
        if (event.getClickType() == 1) {
            if (!(info != null
                    && ((info.getCommodityType().equals("00") || info.getCommodityType().equals("10"))
                    && !CommonUtils.isEmpty(info.getExchangeNo()) && !CommonUtils.isEmpty(info.getContractNo()))))
                info = null;
            setActionbarShow(info, 1);
            futureCurrInfo = info;
        } else if (event.getClickType() == 3) {
            if (!(info != null && info.getCommodityType().equals("10") && !CommonUtils.isEmpty(info.getExchangeNo()) && !CommonUtils.isEmpty(info.getContractNo())))
                info = null;
            setActionbarShow(info, 3);
            stockCurrInfo = info;
        } else if (event.getClickType() == 5) {
            if (!(info != null && info.getCommodityType().equals("01") && !CommonUtils.isEmpty(info.getExchangeNo()) && !CommonUtils.isEmpty(info.getContractNo())))
                info = null;
            setActionbarShow(info, 5);
            cFutureCurrInfo = info;
        }
        //设置actionbar显示
        setTopLeftRightShow();
    }

    /**
     * Hides the whole header block. setTopLeftRightShow shows it again on the next page selection
     * or contract click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread3(EventBusUtil.TradeQuitLogin event) {
        llContractname.setVisibility(View.GONE);
    }

    /**
     * When isType() is true, the event's login type chooses a page to move to. The page list is
     * rebuilt first when the two- or three-page layout no longer fits the active flags. When
     * isType() is false and the pager is on that type's page, the pager moves to another kind that
     * is still logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.OutLoginEvent outLoginEvent) {
        if (outLoginEvent.isType()) {
            if (outLoginEvent.getLoginType() == 0) {//期货
                // This rebuilds the page list when the account's mode no longer matches the
                // current 2- or 3-page layout. setFragment clears the list first and tells the
                // adapter.
                if (Global.isLogin && fragmentList.size() == 2) {
                    setFragment();
                }
                radioButton = rbFuturesLeft;
                setSelete();
                // The tab updates at once, but the page switch runs 500 ms later on the UI thread
                // and is skipped if the pager already shows the target page.
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 0) {
                            vpLogintrade.setCurrentItem(0);
                        }
                    }
                }, 500);
            } else if (outLoginEvent.getLoginType() == 2) {//商品期货
                // Same check as the futures case: a two-page list is rebuilt when commodity login
                // is active, then the pager goes to page 2.
                if (Global.isChinaFuturesLogin && fragmentList.size() == 2) {
                    setFragment();
                }
                radioButton = rbCfuturesMiddle;
                setSelete();
                vpLogintrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpLogintrade.getCurrentItem() != 2) {
                            vpLogintrade.setCurrentItem(2);
                        }
                    }
                }, 500);
            } else if (outLoginEvent.getLoginType() == 1) {//股票
                if (Global.isStockLogin && fragmentList.size() == 2) {
                    setFragment();
                }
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
            } else if (outLoginEvent.getLoginType() == 3) {//统一账户置为0 即综合界面
                // Unified login with three pages rebuilds to the two-page unified layout before
                // moving to page 0.
                if (Global.isUnifiedLogin && fragmentList.size() == 3) {
                    setFragment();
                }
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
            // Leaving the futures page prefers commodity (page 2), then stock (page 1). If neither
            // is logged in, radioButton is unchanged and setSelete just re-checks the current tab.
            if (outLoginEvent.getLoginType() == 0) {//期货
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
            } else if (outLoginEvent.getLoginType() == 2) {//商品期货
                // The commodity page is the last index: 2 with three pages and 1 with two. This
                // test therefore matches it in both layouts.
                if (vpLogintrade.getCurrentItem() == fragmentList.size() - 1) {
                    if (Global.isLogin || Global.isUnifiedLogin) {
                        radioButton = rbFuturesLeft;
                        vpLogintrade.setCurrentItem(0);
                    } else if (Global.isStockLogin) {
                        radioButton = rbStockRight;
                        vpLogintrade.setCurrentItem(1);
                    }
                    setSelete();
                }
            } else if (outLoginEvent.getLoginType() == 1) {//股票
                // Leaving page 1 prefers futures (page 0), then commodity (page 2).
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

            } else if (outLoginEvent.getLoginType() == 3) {//统一账户
                // For the unified case only commodity is tried as a fallback. Without it, the
                // pager stays on page 0.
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
     * Password change types 0, 1 and 2 select the page with the same index. Other values leave the
     * pager alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread4(ChangePasswordEvent changePasswordEvent) {
        if (changePasswordEvent.getUpdatePasswordType() == 0) {
            vpLogintrade.setCurrentItem(0);
        } else if (changePasswordEvent.getUpdatePasswordType() == 1) {
            vpLogintrade.setCurrentItem(1);
        } else if (changePasswordEvent.getUpdatePasswordType() == 2) {
            vpLogintrade.setCurrentItem(2);
        }
    }

    /**
     * Runs on every resume and overrides the contract-based pick made in setPagerAdapter. With no
     * login at all, the host's tabSelectOld is called. Otherwise the priority is unified, stock,
     * futures, then commodity. For example, with stock and futures both logged in, every resume
     * lands on page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!Global.isLogin && !Global.isChinaFuturesLogin && !Global.isStockLogin && !Global.isUnifiedLogin) {
            ((ContractDetail3Activity) getActivity()).tabSelectOld();
        } else {
            if (Global.isUnifiedLogin) {
                setCurrentBtnAndPage(0);
            } else if (Global.isStockLogin) {
                setCurrentBtnAndPage(1);
            } else if (Global.isLogin) {
                setCurrentBtnAndPage(0);
            } else if (Global.isChinaFuturesLogin) {
                setCurrentBtnAndPage(2);
            }
        }
    }

    /**
     * Gives callers direct access to the pager so they can read or change the current page.
     */
    public ViewPager getViewPager() {
        return vpLogintrade;
    }

    /**
     * Swiping stays disabled in both states. Only the tabs' clickability follows the order
     * window's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.CheckOrderWindowsShow event) {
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
     * For a global-future or stock contract, the header is set under code 1, then initView reruns.
     * That recreates the account lists and re-picks the page through setPagerAdapter, reusing the
     * existing adapter. The commodity tab's visibility is then re-evaluated for every contract
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.UpdateOrderPageShowInfo info) {
        if (MarketUtils.isGlobalFuture(info.getContractInfo()) || MarketUtils.isStock(info.getContractInfo())) {
            setActionbarShow(info.getContractInfo(), 1);
            initView();
        }
        int bottomTradeTabIndex = ((ContractDetail3Activity) getActivity()).getBottomTradeTabIndex();
        if (bottomTradeTabIndex == 3) {//底部交易tab为3时隐藏商品按钮
            rbCfuturesMiddle.setVisibility(View.GONE);
        } else {
            rbCfuturesMiddle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * info=null显示对应账号登录的账号
     *
     * @param info  当前要显示的品种信息
     * @param index 1期货/综合 3股票 5商品期货
     */
    private void setActionbarShow(ContractInfo info, int index) {
        int pageIndex = vpLogintrade.getCurrentItem();

        //没有选择品种的情况下，显示登录账号
        if (info == null) {
            // With no contract, the account name is shown and all badges are hidden. The unified
            // account name takes precedence over the futures one.
            if (index == 1 && pageIndex == 0) {//国际期货
                if (Global.isUnifiedLogin) {
                    tvContractname.setText(Global.unifiedUserAccount);
                } else if (Global.isLogin) {
                    tvContractname.setText(Global.userAccount);
                }
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvDelay.setVisibility(View.GONE);
            } else if (index == 3 && pageIndex == 1) {//股票
                tvContractname.setText(Global.stockUserAccount);
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvDelay.setVisibility(View.GONE);
            } else if (index == 5 && pageIndex == 2) {//商品期货
                tvContractname.setText(Global.cfUserAccount);
                tvExchangeno.setVisibility(View.GONE);
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
                tvDelay.setVisibility(View.GONE);
            }
        } else if ((pageIndex == 0 && index == 1) ||
                (pageIndex == 1 && index == 3) ||
                (index == 5 && pageIndex == 2)) {
            //主合约时显示下单合约的名称
            if ((index == 1) && MarketUtils.isMainContract(info) && Global.gContractInfoForOrder != null) {
                tvContractname.setText(Global.gContractInfoForOrder.getContractName());
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
            } else if ((index == 1) && MarketUtils.isMainContract(info) && Global.gContractInfoForOrder_unifie != null) {
                tvContractname.setText(Global.gContractInfoForOrder_unifie.getContractName());
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
            } else if ((index == 5) && MarketUtils.isMainContract(info) && Global.gContractInfoForOrder_cf != null) {
                tvContractname.setText(Global.gContractInfoForOrder_cf.getContractName());
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
            } else {
                tvContractname.setText(info.getContractName());
                tvExchangeno2.setVisibility(View.GONE);
                tvExchangeno3.setVisibility(View.GONE);
            }

            // The badge text is the exchange number, and its background follows the contract
            // number's suffix. For example, "700.HK" gets bg_list_code_hk. A contract number with
            // none of the listed suffixes gets bg_list_code_waipan.
            tvExchangeno.setText(info.getExchangeNo());
            String contractCode = info.getContractNo();
            if (contractCode.endsWith(".HK")) {
                tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_hk));
            } else if (contractCode.endsWith(".US")) {
                tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_us));
            } else if (contractCode.endsWith(".KR")) {
                tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_kr));
            } else if (contractCode.endsWith(".SG")) {
                tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sg));
            } else if (contractCode.endsWith(".SH")) {
                tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sh));
            } else if (contractCode.endsWith(".SZ")) {
                tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_sz));
            } else {
                tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_waipan));
            }
            if (MarketUtils.isStock(info)) {
                if (TradeUtil.isStockOptionInfo(info.getContractNo())) {
                    if (info.getExchangeNo().equals("HKEX")) {
                        tvExchangeno.setText("HK");
                        tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_hk));
                    } else if (info.getExchangeNo().equals("NASD")) {
                        tvExchangeno.setText("US");
                        tvExchangeno.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_list_code_us));
                    }
                } else {
                    // Non-option stocks show the text after the last dot. For example, "AAPL.US"
                    // shows "US". With no dot, lastIndexOf gives -1, so substring(0) shows the
                    // whole contract number.
                    int startIndex = info.getContractNo().lastIndexOf('.');
                    tvExchangeno.setText(info.getContractNo().substring(startIndex + 1));
                }

                //美股可卖空或港股可融资时显示“融”标识，反之不显示
                if ((info.getExchangeNo().equals("NASD") &&
                        AccessDbManager.create(StockDao.class).getCanSellByKey(info.getExchangeNo() + info.getContractNo()).equals("1"))
                        || PermissionUtils.isMarginAbleByHK(info)) {

                    tvExchangeno2.setVisibility(View.VISIBLE);

                    tvExchangeno2.setText(getString(R.string.mychoose_stock_content_rong));
                } else {
                    tvExchangeno2.setVisibility(View.GONE);
                }
                if (info.isHaveStockOption()) {
                    tvExchangeno3.setVisibility(View.GONE);
                } else {
                    tvExchangeno3.setVisibility(View.GONE);
                }
            }

            // The exchange badge is made visible for every accepted contract, after its text and
            // background are set above.
            tvExchangeno.setVisibility(View.VISIBLE);
            WordUtils.getContractCode(getContext(), tvDelay, info);
        }

        // These layout requests run on every call, including calls where the code did not match
        // and nothing changed.
        GlobalViewConfig.INSTANCE.safeRequestLayout(tvExchangeno);
        GlobalViewConfig.INSTANCE.safeRequestLayout(tvExchangeno2);
        GlobalViewConfig.INSTANCE.safeRequestLayout(tvExchangeno3);
    }

    /**
     * The header block is visible only while the account for the page in view is logged in. Page 0
     * accepts either a futures or a unified login.
     */
    private void setTopLeftRightShow() {
        if (vpLogintrade.getCurrentItem() == 0) {
            //综合/期货

            if (Global.isLogin || Global.isUnifiedLogin) {
                llContractname.setVisibility(View.VISIBLE);
            } else {
                llContractname.setVisibility(View.GONE);
            }
        } else if (vpLogintrade.getCurrentItem() == 1) {
            //股票
            llContractname.setVisibility(Global.isStockLogin ? View.VISIBLE : View.GONE);
        } else if (vpLogintrade.getCurrentItem() == 2) {
            //商品期货
            llContractname.setVisibility(Global.isChinaFuturesLogin ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both risk window events share one handler, so either one can lock or unlock the top
     * controls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread(EventBusUtil.RiskWindowShow event) {
        afterClickOrderRiskWindowShow(event.getIsOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRiskEventMainThread2(EventBusUtil.OrderRiskWindowShow event) {
        afterClickOrderRiskWindowShow(event.getIsOpen());
    }

    /**
     * While a risk prompt is open, the back area, all three tabs and the menu stop taking clicks.
     * Closing the prompt restores all of them.
     */
    private void afterClickOrderRiskWindowShow(boolean isOpen) {
        //风险提示窗打开时禁用顶部按钮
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
     * Looks up every header and pager view, makes the tab text fake-bold, and routes all clicks
     * through onViewClicked. The switch-account listener is attached only when ivSwitchAccount is
     * non-null at this point.
     */
    private void bindView(View view) {
        rlBack = (RelativeLayout) view.findViewById(R.id.rl_back);
        vpLogintrade = (MyViewPager) view.findViewById(R.id.vp_logintrade);
        rbFuturesLeft = (RadioButton) view.findViewById(R.id.rb_futures_left);
        //加粗
        TextPaint tp = rbFuturesLeft.getPaint();
        tp.setFakeBoldText(true);
        rbCfuturesMiddle = (RadioButton) view.findViewById(R.id.rb_cfutures_middle);
        //加粗
        TextPaint tp2 = rbCfuturesMiddle.getPaint();
        tp2.setFakeBoldText(true);
        rbStockRight = (RadioButton) view.findViewById(R.id.rb_stock_right);
        //加粗
        TextPaint tp3 = rbStockRight.getPaint();
        tp3.setFakeBoldText(true);
        llContractname = (LinearLayout) view.findViewById(R.id.ll_contractname);
        tvContractname = (AppCompatTextView) view.findViewById(R.id.tv_contractname);
        tvExchangeno = (TextView) view.findViewById(R.id.tv_exchangeno);
        tvExchangeno2 = (TextView) view.findViewById(R.id.tv_exchangeno2);
        tvExchangeno3 = (TextView) view.findViewById(R.id.tv_exchangeno3);
        ivMenu = (ImageView) view.findViewById(R.id.iv_menu);
        tvFuturesTitle = (TextView) view.findViewById(R.id.tv_futures_title);

        rbFuturesLeft.setOnClickListener(v -> onViewClicked(v));
        rbCfuturesMiddle.setOnClickListener(v -> onViewClicked(v));
        rbStockRight.setOnClickListener(v -> onViewClicked(v));
        ivMenu.setOnClickListener(v -> onViewClicked(v));
        rlBack.setOnClickListener(v -> onViewClicked(v));
        if (ivSwitchAccount != null) {
            ivSwitchAccount.setOnClickListener(v -> switchAccount());
        }
    }

    /**
     * Reads the saved login history under the key from pickType. When nothing is stored it
     * returns, leaving both lists cleared. Otherwise it parses the history, keeps the entries
     * pickByLoginType accepts, and appends an "other account" entry. The picker shows the names
     * only if optionsPickerView exists.
     */
    private void switchAccount() {
        accountNames.clear();
        infoList.clear();

        String hisAccountJson = SharePrefUtil.get(GlobalBaseApp.getInstance(), pickType());
        if (StringUtils.isEmpty(hisAccountJson)) {
            return;
        }

        if (gson == null) {
            gson = new Gson();
        }
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds LoginInfo
        // objects rather than generic maps.
        List<LoginInfo> loginInfoList = gson.fromJson(hisAccountJson, new TypeToken<List<LoginInfo>>() {
        }.getType());

        //筛选逻辑,用登录类型确定
        infoList.addAll(pickByLoginType(loginInfoList));
        LoginInfo other = new LoginInfo();
        other.setGeneralType(pickType());
        other.setAccountType(pickAccountType());
        other.setUserName(getActivity().getResources().getString(R.string.app_trade_popwindow_other_account));
        infoList.add(other);
        accountNames.add(getActivity().getResources().getString(R.string.app_trade_popwindow_other_account));
        if (optionsPickerView != null) {
            optionsPickerView.setPicker(accountNames);
            optionsPickerView.show();
        }
    }

    /**
     * Unified login always uses the unified history key, whatever the page. Otherwise page 0 uses
     * the future key, page 1 the stock key, and any other page the commodity key.
     */
    private String pickType() {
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
     * Returns the last-used port stored for the current page, but only when that page's account is
     * logged in. In unified mode, page 1 reads the commodity key. When no branch matches, the
     * result is "".
     */
    private String pickAccountType() {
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

    /**
     * Puts entries with a non-empty user name into a new list and appends their names to
     * accountNames in the same order. Simulated-account entries are kept on page 0 when
     * isMoniAccount is set, or on page 1 when isMoniAccount_stock is set. In all other cases,
     * firm-offer entries are kept instead.
     */
    private List<LoginInfo> pickByLoginType(List<LoginInfo> loginInfoList) {
        List<LoginInfo> temp = new ArrayList<>();
        for (LoginInfo loginInfo : loginInfoList) {
            if ((vpLogintrade.getCurrentItem() == 0 && Global.isMoniAccount) || (vpLogintrade.getCurrentItem() == 1 && Global.isMoniAccount_stock)) {
                //仿真账号的登录
                if (TextUtils.equals("login_type_emulate_offer", loginInfo.getLoginType()) && StringUtils.isNotEmpty(loginInfo.getUserName())) {
                    accountNames.add(loginInfo.getUserName());
                    temp.add(loginInfo);
                }
            } else {
                //实盘账号的登录
                if (TextUtils.equals("login_type_firm_offer", loginInfo.getLoginType()) && StringUtils.isNotEmpty(loginInfo.getUserName())) {
                    accountNames.add(loginInfo.getUserName());
                    temp.add(loginInfo);
                }
            }
        }
        return temp;
    }

    private void initAccountPop() {

    }

    /**
     * The current page's tab gets 16sp and the other two get 14sp. It runs at creation and after
     * every page selection, so the larger text follows the visible page.
     */
    private void setRadioButtonSize() {
        if (vpLogintrade.getCurrentItem() == 0) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rbCfuturesMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (vpLogintrade.getCurrentItem() == 1) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rbCfuturesMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (vpLogintrade.getCurrentItem() == 2) {
            rbFuturesLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rbCfuturesMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rbStockRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
}
