/*
 * Shows holdings and account figures for the active trading logins under a tab bar that has two
 * tabs when Global.isUnifiedLogin is set and three otherwise, and the tab count is read throughout
 * as that mode. A tab change runs updateLogin, which may open a login screen and undo the switch,
 * or else updateDatas, which swaps the visible views, rebuilds adapters and fills the lists
 * through setFuturesLogin. While resumed, the fragment observes the trader feeds; update() turns
 * TraderTag notices into MyHandler messages, whose refresh methods reload data at most once a
 * second per market. Adapters keep the list fields, so every load refills those lists in place.
 */
package com.drateren.newmtrader.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.business.option.StockOptionDownloadUtil;
import com.dalverix.android.common.business.password.RemeberPasswordUtils;
import com.dalverix.android.common.business.trade.AddViewUtil2;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.CheckTradeLoginEvent;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ConnectionUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.common.view.FullyLinearLayoutManager;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog;
import com.dalverix.android.common.view.popup.AccessPopupWindow;
import com.dalverix.android.common.view.popup.CurrencyWindow;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.TradeLoginCFActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.adapter.CFuturesTradeFundAdapter;
import com.drateren.newmtrader.adapter.CFuturesTradeHoldAdapter2;
import com.drateren.newmtrader.adapter.FuturesTradeHoldAdapter;
import com.drateren.newmtrader.adapter.FuturesTradeOrderFundAdapter;
import com.drateren.newmtrader.adapter.StockTradeHoldAdapter;
import com.drateren.newmtrader.adapter.StockTraderOrderFundAdapter;
import com.drateren.newmtrader.adapter.UnifiedFuturesHoldAdapter;
import com.drateren.newmtrader.adapter.UnifiedStockHoldAdapter;
import com.drateren.newmtrader.customview.StateScrollView;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import me.pqpo.librarylog4a.Log4a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer for the trader and market feeds, the row click listener for the single hold
 * list rvTextHold, and View.OnClickListener for the currency and account selectors in both title
 * bars. The unified hold lists use their own anonymous click listeners instead.
 */
public class HoldFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener, View.OnClickListener {
    private LinearLayout llTabChiCang;

    /**
     * Request codes passed to startActivityForResult in updateLogin. Each pairs with a different
     * loginType extra: code 0 with loginType 1 for futures, 4 with 4 for the unified login, 1 with
     * 3 for the China futures screen, and 2 with 2 for stocks.
     */
    private final int REQUESTCODE_FUTURESTRADELOGIN = 0;
    private final int REQUESTCODE_UNIFIED_LOGIN = 4;
    private final int REQUESTCODE_CFUTURESTRADELOGIN = 1;
    private final int REQUESTCODE_STOCKTRADELOGIN = 2;
    private TabLayout tlTabChiCang;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set by the scroll listeners on the hold list and the outer scroll view whenever their state
     * is not idle. While it is true, every refresh method returns at once, so rows are not rebuilt
     * under the finger; a later feed message reloads the data once scrolling has stopped.
     */
    private boolean isScrolling = false;
    /**
     * Set to false in init and on each non-unified visit to tab 0. isShowChinaMarket() acts only
     * while it is false, and then forces Global.isShowGlobalFutures to true.
     */
    private boolean isShowChinaMarket = false;// 是否保持是人民币显示

    private RelativeLayout llPageTitle;
    private AppCompatTextView tvZongQuanYiTitle;
    private TextView tvZongQuanYi;
    private TextView tvCurrencyType;
    private AppCompatTextView tvUserTypeTitle;
    private TextView tvUserTypeTitle2;
    private TextView tvAccountType;
    private TextView tvFloatProfitTitle;
    private AppCompatTextView tvFloatProfitText;
    private TextView tvCanuseTitle;
    private AppCompatTextView tvCanuseText;
    private TextView tvPaperfundTitle;
    private TextView tvPaperZiJin_text;
    private LinearLayout llListTitleTopname;
    private TextView tvTitleName;
    private TextView tvTitleDeposit;
    private TextView tvTitleCurrprice;
    private TextView tvTitleProfit;

    private StateScrollView nsvHold;

    private RecyclerView rvTextHold;
    private RecyclerView rvFund;
    private TextView tvFyturesTypeSwitch;
    private View mTvFuturesTypeSwitch;
    private View cfuturesFundTitle;

    private LinearLayout llPan;
    private LinearLayout llZonghe;
    private LinearLayout llZonghe2;
    private TextView tvMarket;
    private RelativeLayout rlZijin;

    /**
     * 综合持仓
     */
    private RecyclerView rvHoldFuture;
    /**
     * Together with rvHoldFuture, this list is shown only on tab 0 of a unified login, where both
     * replace rvTextHold. loadUnifiedHold splits one feed list into the two.
     */
    private RecyclerView rvHoldStock;
    /**
     * Top-bar values for the unified account. updateFuturesZijinAtTopBar(0) fills them from the
     * unified feed's account record, passing each through ConstantLanguages.rateDiv and
     * ArithDecimal.getProfitShow.
     */
    private AppCompatTextView tvTotalMoney;
    private AppCompatTextView tvPositionProfit;
    private AppCompatTextView tvUnwindProfit;
    private AppCompatTextView tvBeforeMaturity;

    private AppCompatTextView tvFuturesAvailable;
    private AppCompatTextView tvStockAvailable;
    private AppCompatTextView tvFuturesDesirable;
    private AppCompatTextView tvStockDesirable;
    private UnifiedFuturesHoldAdapter unifiedFuturesHoldAdapter;
    private UnifiedStockHoldAdapter unifiedStockHoldAdapter;
    /**
     * Unified hold lists split by loadUnifiedHold on infoType. The unified adapters and their
     * click handlers index into these same objects, so the lists are cleared and refilled, never
     * replaced, while the adapters are in use.
     */
    private ArrayList<OrderStatusInfo> unifiedFuturesList;
    private ArrayList<UnifiedResponseInfoHold> unifiedStockList;

    /**
     * Error banner. The IsTradeShowError subscriber shows or hides it only when the event's trade
     * type belongs to the selected tab.
     */
    private FrameLayout flAlertTradeError;
    private LinearLayout llCurrencyType;
    private LinearLayout llAccountTypeLayout;
    private LinearLayout llTitleFund;
    private LinearLayout llAccountType;

    // 三种交易Adapter
    private FuturesTradeHoldAdapter futuresTradeHoldAdapter;
    /**
     * Hold adapters are recreated by setHoldAdapter on each tab visit. The sendRefresh methods
     * test them for null, so a market whose tab has never been opened in this view gets no refresh
     * messages.
     */
    private CFuturesTradeHoldAdapter2 cFuturesTradeHoldAdapter;
    private StockTradeHoldAdapter stockTradeHoldAdapter;

    /**
     * Fund adapters set by setFundAdapter. Unified tab 0 creates none, so the unified figures
     * appear only in the top bar.
     */
    private FuturesTradeOrderFundAdapter futuresFundAdapter;
    private CFuturesTradeFundAdapter cFuturesFundAdapter;
    private StockTraderOrderFundAdapter stockFundAdapter;
    /**
     * Index of the selected tab. It is static, so every instance shares it and it survives a
     * rebuilt view. updateDatas writes it; the refresh, click and event code read it together with
     * the tab count. For example, Position 1 means China futures with two tabs but stocks with
     * three.
     */
    private static int Position = 0; // TAB index

    /**
     * Set by loadStockZijinList from the stock feed's login map. updateDatas reads it to choose
     * the account-type label on the stock tab.
     */
    private LoginResponseInfo loginResponse;
    /**
     * The fund lists are created in initViews and set to null in onDestroyView. The load methods
     * return without work when their list is null.
     */
    private List<AccountResponseInfo> futuresFundList; // 存放资金列表的集合对象
    /**
     * Column settings loaded by addTitleView. The same list goes to the futures or stock fund
     * adapter, so the header views and the row cells follow one order.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private List<CfFundsResponceInfo.RequestDataBean> cFuturesFundList; // 存放资金列表的集合对象
    private List<AccountResponseInfo> stockFundList; // 存放资金列表的集合对象

    /**
     * Trader feeds taken from their factories in initViews. The fragment registers itself, and
     * registers with each feed's floating-profit object, in onResume, and removes those
     * registrations in onPause and again in onDestroy.
     */
    private TraderDataFeed traderDataFeed;
    private ChinaFuturesTradeDataFeed chinaFuturesTradeDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;

    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;

    /**
     * Hold lists bound to the single-list hold adapters. They are filled by copying from the
     * feeds, never by reassigning the field.
     */
    private ArrayList<OrderStatusInfo> fChicangList; // 存放期货持仓的集合对象
    private ArrayList<CfHoldResponceInfo.RequestDataBean> cFChicangList; // 存放国内期货持仓的集合对象
    private ArrayList<UnifiedResponseInfoHold> stockChicangList; // 存放股票持仓的集合对象

    /**
     * Shown beside the currency label only where a currency choice applies: non-unified futures
     * tab 0 and the stock tab. updateFuturesZijinAtTopBar hides it on the other tabs.
     */
    private ImageView ivCurrencyType;

    /**
     * Created in initViews on the thread that runs it, so its messages are handled on that
     * thread's looper whatever thread update() was called on. It is set to null in onDestroyView,
     * after which the sendRefresh methods post nothing.
     */
    private MyHandler myHandler;
    private Gson gson;
    /**
     * Tab that was selected before the current change. The tab listener compares against it to
     * skip repeat selections; pickType, pickRemeberPasswordType, pickAccountType and
     * pickByLoginType read it to choose the stored login records for the market on screen.
     */
    private int oldIndex = 0;

    private LinearLayout unifiedAccountTypeLayout;
    private TextView unifiedAccountLabel;
    private TextView unifiedCurrencyLabel;
    private TextView unifiedAccountValue;
    private TextView unifiedCurrencyValue;
    private LinearLayout unifiedCurrencyTypeLayout;
    private RelativeLayout unifiedTitleLayout;
    /**
     * Position in the account popup of the entry whose name matches the shown account.
     * createSelectItem draws that entry in the highlight colour.
     */
    private int currentAccountIndex;
    private MainTradeLoginDialog mainTradeLoginDialog;
    /**
     * Created once, in init. Its callback writes the chosen name into whichever title bar the
     * login mode shows, then applies the index through setType.
     */
    private CurrencyWindow currencyWindow;

    public static HoldFragment newInstance() {
        return new HoldFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_hold;
    }

    @Override
    public void init(View contentView, Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);

        bindView(contentView);
        cfuturesFundTitle = contentView.findViewById(R.id.trader_order_fund_cfutures_title);
        llTitleFund = contentView.findViewById(R.id.ll_title_fund);
        llCurrencyType = contentView.findViewById(R.id.ll_currency_type);
        llAccountType = contentView.findViewById(R.id.ll_account_type);
        llAccountTypeLayout = contentView.findViewById(R.id.ll_pager_title_account);
        ivCurrencyType = contentView.findViewById(R.id.iv_currency_type);
        llCurrencyType.setOnClickListener(this);
        llAccountType.setOnClickListener(this);
        unifiedAccountTypeLayout.setOnClickListener(this);
        unifiedCurrencyTypeLayout.setOnClickListener(this);
        if (Global.appUseUSLanguage) {
            tvTitleName.setTextSize(12);
            tvTitleDeposit.setTextSize(12);
            tvMarket.setTextSize(12);
            tvTitleCurrprice.setTextSize(12);
            tvTitleProfit.setTextSize(12);
        }
        initViews(contentView);
        // On tab 0 without a unified login, the futures-type switch stays hidden and the China
        // market flag is cleared before the listeners are attached.
        if (Position == 0 && !Global.isUnifiedLogin) {
            tvFyturesTypeSwitch.setVisibility(View.GONE);
            isShowChinaMarket = false;
        }

        viewListener();
        // The null check keeps a single currency window if init runs again on the same instance.
        if (currencyWindow == null) {
            currencyWindow = new CurrencyWindow(getContext());
            currencyWindow.setListener(new CurrencyWindow.Listener() {
                @Override
                public void currency(int index, CharSequence type) {
                    if (Global.isUnifiedLogin) {
                        unifiedCurrencyValue.setText(type);
                    } else if (Global.isLogin || Global.isStockLogin) {
                        tvCurrencyType.setText(type);
                    }
                    setType(index);
                }
            });
        }
    }

    /**
     * Rebuilds the tab bar for the login mode: two tabs (comprehensive, China futures) when
     * unified, else three (futures, stock, China futures). It then selects the first tab whose
     * login is active and writes the same index to oldIndex and Position, so the tab listener sees
     * no change to act on. If no listed login matches, for example three tabs and none of the
     * three flags set, no tab is selected here and Position keeps its previous value.
     */
    private void initTab() {
        tlTabChiCang.setIndicatorWidthWrapContent(true);
        tlTabChiCang.removeAllTabs();
        LogUtils.i("HoldFragment....000..initTAb.......", "Global.isLogin:" + Global.isLogin + "  Global.isStockLogin:" + Global.isStockLogin + "  Global.isUnifiedLogin:" + Global.isUnifiedLogin);
        if (Global.isUnifiedLogin) {
            tlTabChiCang.addTab(
                    tlTabChiCang.newTab().setText(R.string.tab1fragment_comprehensive));
            tlTabChiCang.addTab(
                    tlTabChiCang.newTab().setText(R.string.tab1fragment_cfutures_exchange));
            if (Global.isUnifiedLogin) {
                setTabSelect(0);
                oldIndex = 0;
                Position = 0;
            } else if (Global.isChinaFuturesLogin) {
                setTabSelect(1);
                oldIndex = 1;
                Position = 1;
            }
        } else {
            tlTabChiCang.addTab(
                    tlTabChiCang.newTab().setText(R.string.tab1fragment_futures2));
            tlTabChiCang.addTab(
                    tlTabChiCang.newTab().setText(R.string.tab1fragment_stock2));
            tlTabChiCang.addTab(
                    tlTabChiCang.newTab().setText(R.string.tab1fragment_cfutures_exchange));
            if (Global.isLogin) {
                setTabSelect(0);
                oldIndex = 0;
                Position = 0;
            } else if (Global.isStockLogin) {
                setTabSelect(1);
                oldIndex = 1;
                Position = 1;
            } else if (Global.isChinaFuturesLogin) {
                setTabSelect(2);
                oldIndex = 2;
                Position = 2;
            }
        }

    }

    /**
     * Returns when the tab bar is not bound or when selectIndex already equals Position. Otherwise
     * it selects the tab at Position again, provided the login for that tab is still active;
     * selectIndex is only compared, never selected. Example: three tabs, Position 1, stock logged
     * in, selectIndex 0 leaves tab 1 selected and Position at 1.
     */
    public void setTabResetSelect(int selectIndex) {
        if (tlTabChiCang == null) {
            return;
        }
        if (selectIndex == Position) {
            return;
        }
        if (tlTabChiCang.getTabCount() == 2) {
            if (Global.isUnifiedLogin && Position == 0) {
                setTabSelect(0);

                oldIndex = 0;
                Position = 0;
            } else if (Global.isChinaFuturesLogin && Position == 1) {
                setTabSelect(1);
                oldIndex = 1;
                Position = 1;
            }


        } else if (tlTabChiCang.getTabCount() == 3) {
            if (Global.isLogin && Position == 0) {
                setTabSelect(0);
                oldIndex = 0;
                Position = 0;
            } else if (Global.isStockLogin && Position == 1) {
                setTabSelect(1);
                oldIndex = 1;
                Position = 1;
            } else if (Global.isChinaFuturesLogin && Position == 2) {
                setTabSelect(2);
                oldIndex = 2;
                Position = 2;
            }
        }
    }


    /**
     * Prepares the lists, feeds and handler that later steps rely on. The lists are created once
     * per view here and handed to adapters by setHoldAdapter and setFundAdapter, so they must
     * exist before the first updateDatas. Each feed is fetched only while its field is null, so
     * one fragment keeps the same feed objects across rebuilt views.
     */
    private void initViews(View rootView) {
        cfuturesFundTitle = rootView.findViewById(R.id.trader_order_fund_cfutures_title);

        if ( Global.appUseUSLanguage ) {
            tvTitleName.setTextSize(12);
            tvTitleDeposit.setTextSize(12);
            tvMarket.setTextSize(12);
            tvTitleCurrprice.setTextSize(12);
            tvTitleProfit.setTextSize(12);
        }


        initTab();

        // Nested scrolling is off for the hold lists, so the outer scroll view moves the page
        // while these lists sit inside it.
        rvTextHold.setNestedScrollingEnabled(false);
        rvTextHold.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvTextHold.setItemAnimator(new DefaultItemAnimator());
        rvTextHold.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));

        rvHoldFuture.setNestedScrollingEnabled(false);
        rvHoldFuture.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHoldFuture.setItemAnimator(new DefaultItemAnimator());
        rvHoldStock.setNestedScrollingEnabled(false);
        rvHoldStock.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rvHoldStock.setItemAnimator(new DefaultItemAnimator());


        rvFund.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        rvFund.setHasFixedSize(true);
        rvFund.setItemAnimator(new DefaultItemAnimator());
        rvFund.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));
        // The fund list does not take focus in touch mode or otherwise.
        rvFund.setFocusableInTouchMode(false);
        rvFund.setFocusable(false);

        futuresFundList = new ArrayList<AccountResponseInfo>();
        cFuturesFundList = new ArrayList<>();
        stockFundList = new ArrayList<AccountResponseInfo>();

        // Pull-to-refresh starts disabled. The listener set in viewListener handles any refresh
        // that is started, including the one handleOptions starts with autoRefresh after an
        // options download.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);

        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }

        if (chinaFuturesTradeDataFeed == null) {
            chinaFuturesTradeDataFeed = ChinaFuturesTradeDataFeedFactory
                    .getInstances(getActivity());
        }

        if (stockTraderDataFeed == null) {
            stockTraderDataFeed = StockTraderDataFeedFactory
                    .getInstances(getActivity());
        }

        if (unifiedTraderDataFeed == null) {
            unifiedTraderDataFeed = UnifiedTraderDataFeedFactory
                    .getInstances(getActivity());
        }

        if (marketDataFeed == null) {
            marketDataFeed = MarketDataFeedFactory.getInstances();
        }

        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        }

        myHandler = new MyHandler(this);

        unifiedFuturesList=new ArrayList<>();
        unifiedStockList=new ArrayList<>();
        fChicangList = new ArrayList<OrderStatusInfo>();
        cFChicangList = new ArrayList<>();
        stockChicangList = new ArrayList<UnifiedResponseInfoHold>();

        // Fallback that ends a pull-to-refresh as failed. The refresh listener posts it five
        // seconds ahead, and isRefreshFinish removes it when data arrives first.
        runnable = () -> smartRefreshLayout.finishRefresh(false);
        // For the "sg" flavor the whole tab bar is hidden, so the user cannot switch tabs.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            llTabChiCang.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a fresh hold adapter for the tab around that tab's list field, so loads that refill
     * the list show up after notifyDataSetChanged. Case 1 decides by tab count: two tabs mean
     * China futures, three mean stocks. Case 0 with a unified login sets two adapters, one per
     * split list, each with its own click handler; otherwise the fragment itself handles row
     * clicks.
     */
    private void setHoldAdapter(int position) {
        switch (position) {
            case 0:
                if (Global.isUnifiedLogin) {
                    unifiedFuturesHoldAdapter = new UnifiedFuturesHoldAdapter(getActivity(), unifiedFuturesList);
                    rvHoldFuture.setAdapter(unifiedFuturesHoldAdapter);
                    unifiedStockHoldAdapter = new UnifiedStockHoldAdapter(getActivity(), unifiedStockList);
                    rvHoldStock.setAdapter(unifiedStockHoldAdapter);
                    unifiedFuturesHoldAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void OnRvItemClickListener(int itempos) {
                            OrderStatusInfo orderStatusInfo = unifiedFuturesList.get(itempos);
                            Global.gContractInfoForOrder = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
                            if (Global.gContractInfoForOrder == null) {
                                Global.gContractInfoForOrder = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
                            }
                            if (Global.gContractInfoForOrder == null) {
                                return;
                            }
                            /** 跳转到合约详情页面 **/
                            Global.gContractInfoList.clear();
                            Global.gContractInfoList.add(Global.gContractInfoForOrder);
                            Global.gContractInfoIndex = 0;
                            Global.OUT_FUTURES = 1;
                            Intent intent = new Intent(getActivity(), ContractDetail3Activity.class);
                            intent.putExtra("from", "OptionalDialog");
                            ActivityUtils.navigateTo(intent);
                        }

                        @Override
                        public void OnRvItemLongClickListener(int itempos) {

                        }
                    });
                    unifiedStockHoldAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void OnRvItemClickListener(final int itemposition) {
                            /** 跳转到合约详情页面 **/
                            UnifiedResponseInfoHold stockBean = unifiedStockList.get(itemposition);
                            if (TradeUtil.isStockOptionInfo(stockBean.contractNo)) {
                                OrderStatusInfo info = (OrderStatusInfo) stockBean;
                                Global.gContractInfoForOrder = AccessDbManager.create(StockOptionContractDao.class)
                                        .getContractInfo(info.exchangeNo, info.contractNo);
                            } else {
                                HoldResponseInfoStock info = (HoldResponseInfoStock) stockBean;
                                Global.gContractInfoForOrder = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(info.FExchangeNo + info.FCommodityNo);
                                if (Global.gContractInfoForOrder == null)
                                    Global.gContractInfoForOrder = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(info.FExchangeNo + info.FCommodityNo);
                            }
                            if (Global.gContractInfoForOrder == null) {
                                return;
                            }
                            Global.gContractInfoList.clear();
                            Global.gContractInfoList.add(Global.gContractInfoForOrder);
                            Global.gContractInfoIndex = 0;
                            Global.OUT_FUTURES = 1;
                            Intent intent = new Intent(getActivity(), ContractDetail3Activity.class);
                            intent.putExtra("from", "OptionalDialog");
                            ActivityUtils.navigateTo(intent);
                        }

                        @Override
                        public void OnRvItemLongClickListener(int itemposition) {

                        }
                    });
                } else {
                    futuresTradeHoldAdapter = new FuturesTradeHoldAdapter(getActivity(), R.layout.item_tab2_trade_hold, fChicangList);
                    futuresTradeHoldAdapter.setOnRecyclerViewItemClickListener(this);
                    rvTextHold.setAdapter(futuresTradeHoldAdapter);
                }
                break;
            case 1:
                if (tlTabChiCang.getTabCount() == 2) {
                    cFuturesTradeHoldAdapter = new CFuturesTradeHoldAdapter2(getActivity(), R.layout.item_tab2_trade_hold, cFChicangList);
                    cFuturesTradeHoldAdapter.setOnRecyclerViewItemClickListener(this);
                    rvTextHold.setAdapter(cFuturesTradeHoldAdapter);
                } else {
                    stockTradeHoldAdapter = new StockTradeHoldAdapter(getActivity(), R.layout.item_tab2_trade_hold, stockChicangList);
                    stockTradeHoldAdapter.setOnRecyclerViewItemClickListener(this);
                    rvTextHold.setAdapter(stockTradeHoldAdapter);
                }
                break;
            case 2:
                cFuturesTradeHoldAdapter = new CFuturesTradeHoldAdapter2(getActivity(), R.layout.item_tab2_trade_hold, cFChicangList);
                cFuturesTradeHoldAdapter.setOnRecyclerViewItemClickListener(this);
                rvTextHold.setAdapter(cFuturesTradeHoldAdapter);
                break;
        }
    }

    /**
     * Builds the fund adapter for the tab. addTitleView runs first because it loads
     * tradeListSetBeanList, which the futures and stock adapters take as their column settings.
     * The China futures adapter takes no settings; updateDatas shows cfuturesFundTitle as its
     * header instead. Unified tab 0 returns without an adapter.
     */
    private void setFundAdapter(int position) {
        switch (position) {
            case 0:
                if (Global.isUnifiedLogin) {
                   return;
                }
                addTitleView(0);
                futuresFundAdapter = new FuturesTradeOrderFundAdapter(getActivity(), R.layout.item_futurestradeorderfund, futuresFundList, tradeListSetBeanList);
                rvFund.setAdapter(futuresFundAdapter);
                break;
            case 1:
                if (tlTabChiCang.getTabCount() == 2) {
                    cFuturesFundAdapter = new CFuturesTradeFundAdapter(getActivity(),
                            R.layout.item_cfuturestradefund, cFuturesFundList);
                    rvFund.setAdapter(cFuturesFundAdapter);
                } else {
                    addTitleView(1);
                    stockFundAdapter = new StockTraderOrderFundAdapter(getActivity(),
                            R.layout.stocktrader_order_fund_content, stockFundList, tradeListSetBeanList);
                    rvFund.setAdapter(stockFundAdapter);
                }
                break;
            case 2:
                cFuturesFundAdapter = new CFuturesTradeFundAdapter(getActivity(),
                        R.layout.item_cfuturestradefund, cFuturesFundList);
                rvFund.setAdapter(cFuturesFundAdapter);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if ( isVisibleToUser && ((Global.isUnifiedLogin && tlTabChiCang.getTabCount() == 3) ||
                ((Global.isLogin || Global.isStockLogin) && tlTabChiCang.getTabCount() == 2)) ) {
            initTab();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if ( ! hidden ) {
            if ( (Global.isUnifiedLogin && tlTabChiCang.getTabCount() == 3) ||
                    ((Global.isLogin || Global.isStockLogin) && tlTabChiCang.getTabCount() == 2) ) {
                initTab();
            }
            updateDatas(Position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (traderDataFeed != null
                && chinaFuturesTradeDataFeed != null
                && stockTraderDataFeed != null) {

            unifiedTraderDataFeed.addObserver(this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().addObserver(this);

            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit().addObserver(this);
            chinaFuturesTradeDataFeed.addObserver(this);
            chinaFuturesTradeDataFeed.getFloatingProfit().addObserver(this);
            stockTraderDataFeed.addObserver(this);
            stockTraderDataFeed.getFloatingProfit().addObserver(this);

            if (marketDataFeed == null) {
                marketDataFeed = MarketDataFeedFactory.getInstances();
            }
            marketDataFeed.addObserver(this);

            if (stockMarketDataFeed == null) {
                stockMarketDataFeed = StockMarketDataFeedFactory
                        .getInstances();
            }
            stockMarketDataFeed.addObserver(this);

            if ((Global.isUnifiedLogin && tlTabChiCang.getTabCount() == 3) ||
                    ((Global.isLogin || Global.isStockLogin) && tlTabChiCang.getTabCount() == 2)) {
                LogUtils.i("HoldFragment....onResume...");
                initTab();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        unifiedTraderDataFeed.deleteObserver(this);
        unifiedTraderDataFeed.getUnifiedFloatingProfit().deleteObserver(this);

        traderDataFeed.deleteObserver(this);
        traderDataFeed.getFloatingProfit().deleteObserver(this);

        chinaFuturesTradeDataFeed.deleteObserver(this);
        chinaFuturesTradeDataFeed.getFloatingProfit().deleteObserver(this);

        stockTraderDataFeed.deleteObserver(this);
        stockTraderDataFeed.getFloatingProfit().deleteObserver(this);

        if (marketDataFeed == null) {
            marketDataFeed = MarketDataFeedFactory.getInstances();
        }
        marketDataFeed.deleteObserver(this);

        if (stockMarketDataFeed == null) {
            stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        }
        stockMarketDataFeed.deleteObserver(this);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Acts only while Global.canShowShanghaiEnergy is set. It flips Global.isShowGlobalFutures and
     * redraws the futures tab with the new value: both lists and their adapters, the top bar and
     * the floating profit, then the account label. It calls both futures adapters directly, so tab
     * 0's adapters must already exist.
     */
    private void onViewClicked() {
        if (Global.canShowShanghaiEnergy) {
            Global.isShowGlobalFutures = !Global.isShowGlobalFutures;
            changeTabName(Global.isShowGlobalFutures);
            loadFuturesZijinList();
            futuresFundAdapter.notifyDataSetChanged();
            loadFuturesChicangList();
            futuresTradeHoldAdapter.notifyDataSetChanged();
            updateFuturesZijinAtTopBar(Position);
            setFloatProfit(Position);
            if (Global.isUnifiedLogin) {
                unifiedAccountValue.setText(Global.userAccount);
            } else {
                tvAccountType.setText(Global.userAccount);
            }
        }
    }

    // Tab 名字目前保持不变
    private void changeTabName(boolean canShow) {
        if (Position == 0) {
            if (Global.isUnifiedLogin) {
            }
        }
    }

    /**
     * 是否显示中国市场
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CanShowChinaFuture event) {
        // Hides the futures-type switch whatever the event says, except on tab 0 with a unified
        // login, where it returns and leaves the view untouched.
        if (event.isCanShow()) {
            if (Position == 0) {
                if (Global.isUnifiedLogin) {
                    return;
                } else {
                    tvFyturesTypeSwitch.setVisibility(View.GONE);
                }
            } else {
                tvFyturesTypeSwitch.setVisibility(View.GONE);
            }
        } else {
            tvFyturesTypeSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * 根据index更新需要登录的登录信息
     *
     * @param index tabIndex
     */
    public boolean updateLogin(int index) {
        // Returns true when the tab needs a login that is not active. In that case it has already
        // started the matching login activity, and the tab listener selects the previous tab
        // again. The tab count decides which login each tab needs: with two tabs, tab 0 needs the
        // unified login and tab 1 China futures; with three, tab 0 futures, tab 1 stock and tab 2
        // China futures.
        boolean currencyLoginFailed = false;
        if (index == 0) {
            if (!Global.isUnifiedLogin && tlTabChiCang.getTabCount() == 2) {
                currencyLoginFailed = true;
                Intent tradeLogin = new Intent(getActivity(), TraderLoginActivity.class);
                tradeLogin.putExtra("from", "MainActivity");
                tradeLogin.putExtra("showType", 1);
                tradeLogin.putExtra("loginType", 4);
                startActivityForResult(tradeLogin, REQUESTCODE_UNIFIED_LOGIN);
            }
            if (!Global.isLogin && tlTabChiCang.getTabCount() == 3) {
                currencyLoginFailed = true;
                Intent tradeLogin = new Intent(getActivity(), TraderLoginActivity.class);
                tradeLogin.putExtra("from", "MainActivity");
                tradeLogin.putExtra("showType", 1);
                tradeLogin.putExtra("loginType", 1);
                startActivityForResult(tradeLogin, REQUESTCODE_FUTURESTRADELOGIN);
            }
        } else if (index == 1) {
            if (tlTabChiCang.getTabCount() == 2) {
                if (!Global.isChinaFuturesLogin) {
                    currencyLoginFailed = true;
                    Intent cfuturestradelogin = new Intent(getActivity(), TradeLoginCFActivity.class);
                    cfuturestradelogin.putExtra("from", "MainActivity");
                    cfuturestradelogin.putExtra("loginType", 3);
                    startActivityForResult(cfuturestradelogin,
                            REQUESTCODE_CFUTURESTRADELOGIN);
                }
            } else {
                if (!Global.isStockLogin) {
                    currencyLoginFailed = true;
                    Intent tradeLogin = new Intent(getActivity(), TraderLoginActivity.class);
                    tradeLogin.putExtra("from", "MainActivity");
                    tradeLogin.putExtra("showType", 1);
                    tradeLogin.putExtra("loginType", 2);
                    startActivityForResult(tradeLogin,
                            REQUESTCODE_STOCKTRADELOGIN);
                }
            }
        } else if (index == 2) {
            if (!Global.isChinaFuturesLogin) {
                currencyLoginFailed = true;
                Intent cfuturestradelogin = new Intent(getActivity(), TradeLoginCFActivity.class);
                cfuturestradelogin.putExtra("from", "MainActivity");
                cfuturestradelogin.putExtra("loginType", 3);
                startActivityForResult(cfuturestradelogin,
                        REQUESTCODE_CFUTURESTRADELOGIN);
            }
        }
        return currencyLoginFailed;
    }

    public void updateDatas(int index) {
        // Stores index in Position and rebuilds the page for it. Each branch sets header
        // visibility and titles first, then runs setShowView, setHoldAdapter, setFundAdapter and
        // setFuturesLogin in that order; the adapters must exist before setFuturesLogin notifies
        // them. The unified tab 0 branch shows the combined layout and runs only setHoldAdapter
        // and setFuturesLogin.
        Position = index;
        if (Position == 0) {
            if (Global.isUnifiedLogin) {
                llPan.setVisibility(View.GONE);
                llZonghe.setVisibility(View.VISIBLE);
                llZonghe2.setVisibility(View.VISIBLE);
                tvMarket.setVisibility(View.VISIBLE);
                rlZijin.setVisibility(View.GONE);
                rvTextHold.setVisibility(View.GONE);
                rvHoldFuture.setVisibility(View.VISIBLE);
                rvHoldStock.setVisibility(View.VISIBLE);
                llPageTitle.setVisibility(View.GONE);
                unifiedTitleLayout.setVisibility(View.VISIBLE);
                unifiedAccountLabel.setText(getString(R.string.orderpage_text_account));
                unifiedAccountValue.setText(Global.unifiedUserAccount);
                unifiedCurrencyLabel.setText(getString(R.string.orderpage_xml_fundtype_hold));
                tvTitleDeposit.setText(R.string.tab2fragment_tradepage_deposit);
                tvTitleProfit.setText(R.string.orderpage_xml_profit);
                setHoldAdapter(Position);
                setFuturesLogin(Position);
            } else {
                llPageTitle.setVisibility(View.VISIBLE);
                unifiedTitleLayout.setVisibility(View.GONE);
                rvTextHold.setVisibility(View.VISIBLE);
                rvHoldFuture.setVisibility(View.GONE);
                rvHoldStock.setVisibility(View.GONE);
                tvZongQuanYi.setVisibility(View.VISIBLE);
                llPan.setVisibility(View.VISIBLE);
                llZonghe.setVisibility(View.GONE);
                llZonghe2.setVisibility(View.GONE);
                rlZijin.setVisibility(View.VISIBLE);
                tvMarket.setVisibility(View.GONE);
                tvUserTypeTitle2.setVisibility(View.GONE);
                cfuturesFundTitle.setVisibility(View.GONE);
                llTitleFund.setVisibility(View.VISIBLE);
                tvFyturesTypeSwitch.setVisibility(View.GONE);
                isShowChinaMarket = false;
                // isShowChinaMarket was set to false just above, so here the currency label is
                // always filled by ConstantLanguages.currencyType.
                if (Global.isShowGlobalFutures || !isShowChinaMarket) {
                    ConstantLanguages.currencyType(getContext(), tvCurrencyType);
                } else {
                    tvCurrencyType.setText(getString(R.string.trade_order_show6));
                }
                tvUserTypeTitle.setText(getString(R.string.orderpage_text_account));
                tvZongQuanYiTitle.setText(R.string.tab2fragment_tradepage_allquanyi);
                tvFloatProfitTitle.setText(R.string.orderpage_xml_profit);
                tvCanuseTitle.setText(R.string.orderpage_xml_deposit);
                tvPaperfundTitle.setText(R.string.tab2fragment_tradepage_riskpercent);
                tvTitleDeposit.setText(R.string.tab2fragment_tradepage_deposit);
                tvTitleProfit.setText(R.string.orderpage_xml_profit);
                changeTabName(Global.isShowGlobalFutures);

                setShowView();
                setHoldAdapter(index);
                setFundAdapter(index);
                /**
                 * 判断是否显示中国市场
                 */
                isShowChinaMarket();
                setFuturesLogin(index);
            }
        } else if (Position == 1) {
            llPageTitle.setVisibility(View.VISIBLE);
            unifiedTitleLayout.setVisibility(View.GONE);

            // Two tabs mean tab 1 is China futures. The China fund title replaces the column
            // header, and the currency label is set to the trade_order_show6 string instead of the
            // chosen currency.
            if (tlTabChiCang.getTabCount() == 2) {
                rvTextHold.setVisibility(View.VISIBLE);
                rvHoldFuture.setVisibility(View.GONE);
                rvHoldStock.setVisibility(View.GONE);
                tvMarket.setVisibility(View.GONE);
                llPan.setVisibility(View.VISIBLE);
                llZonghe.setVisibility(View.GONE);
                llZonghe2.setVisibility(View.GONE);
                rlZijin.setVisibility(View.VISIBLE);
                tvZongQuanYi.setVisibility(View.VISIBLE);
                tvUserTypeTitle2.setVisibility(View.GONE);
                cfuturesFundTitle.setVisibility(View.VISIBLE);
                llTitleFund.setVisibility(View.GONE);
                tvFyturesTypeSwitch.setVisibility(View.GONE);
                tvUserTypeTitle.setText(getString(R.string.orderpage_text_account));
                tvZongQuanYiTitle.setText(R.string.tab2fragment_tradepage_allquanyi);
                tvCurrencyType.setText(getString(R.string.trade_order_show6));
                tvFloatProfitTitle.setText(R.string.orderpage_xml_profit);
                tvCanuseTitle.setText(R.string.orderpage_xml_deposit);
                tvPaperfundTitle.setText(R.string.tab2fragment_tradepage_riskpercent);
                tvTitleDeposit.setText(R.string.tab2fragment_tradepage_deposit);
                tvTitleProfit.setText(R.string.orderpage_xml_profit);
                setShowView();
                setHoldAdapter(index);
                setFundAdapter(index);
                setFuturesLogin(index);
            } else {
                // Three tabs mean tab 1 is stocks. The header shows the second account-type line,
                // and the title strings change to the stock set.
                llPageTitle.setVisibility(View.VISIBLE);
                unifiedTitleLayout.setVisibility(View.GONE);
                rvTextHold.setVisibility(View.VISIBLE);
                rvHoldFuture.setVisibility(View.GONE);
                rvHoldStock.setVisibility(View.GONE);
                tvMarket.setVisibility(View.GONE);
                llPan.setVisibility(View.VISIBLE);
                llZonghe.setVisibility(View.GONE);
                llZonghe2.setVisibility(View.GONE);
                rlZijin.setVisibility(View.VISIBLE);
                tvZongQuanYi.setVisibility(View.VISIBLE);
                tvUserTypeTitle2.setVisibility(View.VISIBLE);
                cfuturesFundTitle.setVisibility(View.GONE);
                tvFyturesTypeSwitch.setVisibility(View.GONE);
                llTitleFund.setVisibility(View.VISIBLE);
                tvUserTypeTitle.setText(getString(R.string.orderpage_text_account));
                tvZongQuanYiTitle.setText(R.string.tab2fragment_tradepage_allmarket);
                ConstantLanguages.currencyType(getContext(), tvCurrencyType);
                tvFloatProfitTitle.setText(R.string.tab2fragment_tradepage_floatprofit);
                tvCanuseTitle.setText(R.string.orderpage_xml_canuse);
                tvPaperfundTitle.setText(R.string.tab2fragment_tradepage_paperzijin);
                tvTitleDeposit.setText(R.string.tab2fragment_tradepage_market);
                tvTitleProfit.setText(R.string.orderpage_xml_holdprofit);
                setShowView();
                setHoldAdapter(index);
                setFundAdapter(index);
                setFuturesLogin(index);

                // setFuturesLogin has just run loadStockZijinList, which sets loginResponse, so
                // the label follows the current stock account. userType "C" gives accounttype2,
                // "M" gives accounttype1, and any other value or a null loginResponse leaves the
                // text as it was.
                if (loginResponse != null) {
                    if (loginResponse.userType != null
                            && loginResponse.userType.equals("C")) {
                        tvUserTypeTitle2
                                .setText(R.string.orderpage_text_accounttype2);
                    } else if (loginResponse.userType != null
                            && loginResponse.userType.equals("M")) {
                        tvUserTypeTitle2
                                .setText(R.string.orderpage_text_accounttype1);
                    }
                }
            }
        } else {
            // Any index other than 0 and 1 is drawn as the China futures tab of the three-tab bar.
            rvTextHold.setVisibility(View.VISIBLE);
            rvHoldFuture.setVisibility(View.GONE);
            rvHoldStock.setVisibility(View.GONE);

            tvMarket.setVisibility(View.GONE);
            llPan.setVisibility(View.VISIBLE);
            llZonghe.setVisibility(View.GONE);
            llZonghe2.setVisibility(View.GONE);
            rlZijin.setVisibility(View.VISIBLE);
            tvZongQuanYi.setVisibility(View.VISIBLE);
            tvUserTypeTitle2.setVisibility(View.GONE);
            cfuturesFundTitle.setVisibility(View.VISIBLE);
            llTitleFund.setVisibility(View.GONE);
            tvFyturesTypeSwitch.setVisibility(View.GONE);
            tvUserTypeTitle.setText(getString(R.string.orderpage_text_account));
            tvZongQuanYiTitle.setText(R.string.tab2fragment_tradepage_allquanyi);
            tvCurrencyType.setText(getString(R.string.trade_order_show6));
            tvFloatProfitTitle.setText(R.string.orderpage_xml_profit);
            tvCanuseTitle.setText(R.string.orderpage_xml_deposit);
            tvPaperfundTitle.setText(R.string.tab2fragment_tradepage_riskpercent);
            tvTitleDeposit.setText(R.string.tab2fragment_tradepage_deposit);
            tvTitleProfit.setText(R.string.orderpage_xml_profit);
            setShowView();
            setHoldAdapter(index);
            setFundAdapter(index);
            setFuturesLogin(index);
        }
    }

    /**
     * 未显示中国市场时，按全球期货展示期货持仓和资金
     */
    private void isShowChinaMarket(){
        // Acts only on non-unified tab 0 while isShowChinaMarket is false. It sets
        // Global.isShowGlobalFutures, redraws the top bar, shows Global.userAccount and reloads
        // the fund and hold lists. setFloatProfit runs last because it sums fChicangList.
        if (Position == 0 && !Global.isUnifiedLogin) {
            if (!isShowChinaMarket) {
                Global.isShowGlobalFutures = true;
                changeTabName(Global.isShowGlobalFutures);
                updateFuturesZijinAtTopBar(0);
                if (Global.isUnifiedLogin) {
                    unifiedAccountValue.setText(Global.userAccount);
                } else {
                    tvAccountType.setText(Global.userAccount);
                }
                tvFyturesTypeSwitch.setVisibility(View.GONE);
                loadFuturesZijinList();
                loadFuturesChicangList();
                setFloatProfit(Position);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread5(EventBusUtil.OutLoginEvent event) {
        // Reacts to login (isType true) and logout events for each market. After a login it
        // selects that market's tab, first rebuilding the tab bar when its count does not fit the
        // mode. After a logout, if the logged-out market's tab is selected, it moves to another
        // logged-in market; when none is left it posts UnLoginEven(false).
        if (event.isType()) {
            // 0 期货，2 国内期货，1 股票，3 综合
            if (event.getLoginType() == 0) {
                if (Global.isLogin) {
                    initTab();
                    setTabSelect(0);
                }
            } else if (event.getLoginType() == 2) {
                if (Global.isChinaFuturesLogin) {
                    // The tab is selected now and once more on the next global layout, so the
                    // choice is applied after the tab bar lays out. The listener removes itself
                    // before acting, so it runs once.
                    tlTabChiCang.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (tlTabChiCang != null && tlTabChiCang.getViewTreeObserver() != null) {
                                tlTabChiCang.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            if (Global.isUnifiedLogin) {
                                if (Global.isChinaFuturesLogin) {
                                    setTabSelect(1);
                                }
                            } else {
                                if (Global.isChinaFuturesLogin) {
                                    setTabSelect(2);
                                }
                            }
                        }
                    });
                    if (Global.isUnifiedLogin) {
                        if (Global.isChinaFuturesLogin) {
                            setTabSelect(1);
                        }
                    } else {
                        if (Global.isChinaFuturesLogin) {
                            setTabSelect(2);
                        }
                    }
                }
            } else if (event.getLoginType() == 1) {
                if (Global.isStockLogin) {
                    if (tlTabChiCang.getTabCount() != 3) {
                        // A stock login needs the three-tab bar, so the bar is rebuilt when it has
                        // any other count.
                        initTab();
                    }
                    tlTabChiCang.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (tlTabChiCang != null && tlTabChiCang.getViewTreeObserver() != null) {
                                tlTabChiCang.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            setTabSelect(1);
                        }
                    });
                    setTabSelect(1);
                }
            } else if (event.getLoginType() == 3) {
                if (Global.isUnifiedLogin) {
                    // A unified login needs the two-tab bar.
                    if (tlTabChiCang.getTabCount() != 2) {
                        initTab();
                    }
                    setTabSelect(0);
                }
            }
        } else {

            if (event.getLoginType() == 0) {
                // Logout branches act only when the selected tab belongs to the market that logged
                // out; otherwise the selection stays.
                if (tlTabChiCang.getSelectedTabPosition() == 0) {
                    if (Global.isChinaFuturesLogin) {
                        setTabSelect(2);
                    } else if (Global.isStockLogin) {
                        setTabSelect(1);
                    } else {
                        EventBusUtil.UnLoginEven unLoginEven = new EventBusUtil.UnLoginEven(false);
                        EventBus.getDefault().post(unLoginEven);
                    }
                }
            } else if (event.getLoginType() == 2) {
                if (tlTabChiCang.getTabCount() == 2) {
                    if (tlTabChiCang.getSelectedTabPosition() == 1) {
                        if (Global.isLogin || Global.isUnifiedLogin) {
                            setTabSelect(0);
                        } else if (Global.isStockLogin) {
                            setTabSelect(1);
                        } else {
                            EventBusUtil.UnLoginEven unLoginEven = new EventBusUtil.UnLoginEven(false);
                            EventBus.getDefault().post(unLoginEven);
                        }
                    }
                } else {
                    if (tlTabChiCang.getSelectedTabPosition() == 2) {
                        if (Global.isLogin) {
                            // These lines call getTabAt directly rather than setTabSelect. This
                            // branch runs only on the three-tab bar, so indexes 0 and 1 exist.
                            tlTabChiCang.getTabAt(0).select();
                        } else if (Global.isStockLogin) {
                            tlTabChiCang.getTabAt(1).select();
                        } else {
                            EventBusUtil.UnLoginEven unLoginEven = new EventBusUtil.UnLoginEven(false);
                            EventBus.getDefault().post(unLoginEven);
                        }
                    }
                }
            } else if (event.getLoginType() == 1) {
                if (tlTabChiCang.getSelectedTabPosition() == 1) {
                    if (Global.isLogin) {
                        setTabSelect(0);
                    } else if (Global.isChinaFuturesLogin) {
                        setTabSelect(2);
                    } else {
                        EventBusUtil.UnLoginEven unLoginEven = new EventBusUtil.UnLoginEven(false);
                        EventBus.getDefault().post(unLoginEven);
                    }
                }
            } else if (event.getLoginType() == 3) {
                if (tlTabChiCang.getSelectedTabPosition() == 0) {
                    if (Global.isChinaFuturesLogin) {
                        setTabSelect(1);
                    } else {
                        EventBusUtil.UnLoginEven unLoginEven = new EventBusUtil.UnLoginEven(false);
                        EventBus.getDefault().post(unLoginEven);
                    }
                }
            }
        }
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void onShow() {
        // Redraws the tab at Position whenever the base class reports that the fragment is shown.
        super.onShow();
        updateDatas(Position);
    }

    void sendRefreshInterFutureHold() {
        // Each sendRefresh method posts its message code only when the handler and that market's
        // adapter exist and the market's tab is selected; notices for markets not on screen are
        // dropped, not queued. Codes: 0 and 3 futures hold and fund, 1 and 4 China futures, 2 and
        // 5 stocks, 6 and 7 unified.
        if (myHandler != null && futuresTradeHoldAdapter != null) {
            if (Position == 0 && !Global.isUnifiedLogin) {
                myHandler.sendEmptyMessage(0);
            }
        }
    }

    void sendRefreshInterFutureFund() {
        if (myHandler != null && futuresFundAdapter != null) {
            if (Position == 0 && !Global.isUnifiedLogin) {
                myHandler.sendEmptyMessage(3);
            }
        }
    }

    void sendRefreshChinaFutureHold() {
        // China futures is tab 1 on the two-tab bar and tab 2 on the three-tab bar, hence the
        // split on tab count.
        if (myHandler != null && cFuturesTradeHoldAdapter != null) {
            if (tlTabChiCang.getTabCount() == 2) {
                if (Position == 1) {
                    myHandler.sendEmptyMessage(1);
                }
            } else {
                if (Position == 2) {
                    myHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    void sendRefreshChinaFutureFund() {
        if (myHandler != null && cFuturesFundAdapter != null) {
            if (tlTabChiCang.getTabCount() == 2) {
                if (Position == 1) {
                    myHandler.sendEmptyMessage(4);
                }
            } else {
                if (Position == 2) {
                    myHandler.sendEmptyMessage(4);
                }
            }
        }
    }

    void sendRefreshInterStockHold() {
        // Only Position is tested here, not the tab count.
        if (myHandler != null && stockTradeHoldAdapter != null) {
            if (Position == 1) {
                myHandler.sendEmptyMessage(2);
            }
        }
    }

    void sendRefreshInterStockFund() {
        if (myHandler != null && stockFundAdapter != null) {
            if (Position == 1) {
                myHandler.sendEmptyMessage(5);
            }
        }
    }

    /**
     * 综合持仓
     */
    void sendRefreshUnifiedHold() {
        // Both unified adapters must exist; setHoldAdapter creates them on unified tab 0.
        if (myHandler != null && unifiedFuturesHoldAdapter != null && unifiedStockHoldAdapter != null) {
            if (Position == 0) {
                myHandler.sendEmptyMessage(6);
            }
        }
    }

    /**
     * 综合资金
     */
    void sendRefreshUnifiedFund() {
        if (myHandler != null && unifiedFuturesHoldAdapter != null && unifiedStockHoldAdapter != null) {
            if (Position == 0) {
                myHandler.sendEmptyMessage(7);
            }
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroyView() {
        // Drops the handler, the hold adapters and the lists. The load methods check these lists
        // for null, and the sendRefresh methods check the handler, so later feed notices post no
        // messages. The fund adapters are kept until the next setFundAdapter.
        super.onDestroyView();
        myHandler = null;
        futuresTradeHoldAdapter = null;
        unifiedFuturesList=null;
        unifiedStockList=null;
        cFuturesTradeHoldAdapter = null;
        stockTradeHoldAdapter = null;
        fChicangList = null;
        cFChicangList = null;
        stockChicangList = null;
        futuresFundList = null;
        cFuturesFundList = null;
        stockFundList = null;
    }

    /**
     * @see OnRecyclerViewItemClickListener
     *
     */
    @Override
    public void OnRvItemClickListener(int itempos) {
        // 合约详情页面
        if (Position == 0) {
            if ( Global.isUnifiedLogin ) {
                return;
            }
            OrderStatusInfo orderStatusInfo = fChicangList.get(itempos);
            Global.gContractInfoForOrder = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
            if (Global.gContractInfoForOrder == null) {
                Global.gContractInfoForOrder = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
            }

            if (Global.gContractInfoForOrder == null) {
                return;
            }
            /** 跳转到合约详情页面 **/
            Global.gContractInfoList.clear();
            Global.gContractInfoList.add(Global.gContractInfoForOrder);
            Global.gContractInfoIndex = 0;
            Global.OUT_FUTURES = 1;
            Intent intent = new Intent(getActivity(), ContractDetail3Activity.class);
            intent.putExtra("from", "OptionalDialog");
            ActivityUtils.navigateTo(intent);

        } else if (Position == 1) {

            if (tlTabChiCang.getTabCount() == 2) {
                // A contract missing from the table leaves the click with no effect.
                CfHoldResponceInfo.RequestDataBean cFuturesResponseInfoHold = cFChicangList.get(itempos);
                Global.gContractInfoForOrder = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(
                        cFuturesResponseInfoHold.getExchangeID() + cFuturesResponseInfoHold.getInstrumentID());
                if (Global.gContractInfoForOrder == null) {
                    return;
                }
                /** 跳转到合约详情页面 **/
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(Global.gContractInfoForOrder);
                Global.gContractInfoIndex = 0;
                Global.OUT_FUTURES = 1;
                Intent intent = new Intent(getActivity(), ContractDetail3Activity.class);
                intent.putExtra("from", "OptionalDialog");
                ActivityUtils.navigateTo(intent);
            } else {
                /** 跳转到合约详情页面 **/
                UnifiedResponseInfoHold unifiedResponseInfoHold = stockChicangList.get(itempos);
                if (TradeUtil.isStockOptionInfo(unifiedResponseInfoHold.contractNo)) {
                    OrderStatusInfo info = (OrderStatusInfo) unifiedResponseInfoHold;
                    Global.gContractInfoForOrder_stock = AccessDbManager.create(StockOptionContractDao.class)
                            .getContractInfo(info.exchangeNo, info.contractNo);
                } else {
                    HoldResponseInfoStock info = (HoldResponseInfoStock) unifiedResponseInfoHold;
                    Global.gContractInfoForOrder_stock = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(info.FExchangeNo + info.FCommodityNo);
                    if (Global.gContractInfoForOrder_stock == null)
                        Global.gContractInfoForOrder_stock = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(info.FExchangeNo + info.FCommodityNo);
                }
                if (Global.gContractInfoForOrder_stock == null) {
                    return;
                }
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(Global.gContractInfoForOrder_stock);
                Global.gContractInfoIndex = 0;
                Global.OUT_FUTURES = 1;
                Intent intent = new Intent(getActivity(), ContractDetail3Activity.class);
                intent.putExtra("from", "OptionalDialog");
                ActivityUtils.navigateTo(intent);
            }
        } else if (Position == 2) {
            // On three tabs, China futures rows are looked up only in the futures table, by
            // exchange ID + instrument ID.
            CfHoldResponceInfo.RequestDataBean cFuturesResponseInfoHold = cFChicangList.get(itempos);
            Global.gContractInfoForOrder_cf = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(
                    cFuturesResponseInfoHold.getExchangeID() + cFuturesResponseInfoHold.getInstrumentID());
            /** 跳转到合约详情页面 **/
            if (Global.gContractInfoForOrder_cf == null) {
                return;
            }

            Global.gContractInfoList.clear();
            Global.gContractInfoList.add(Global.gContractInfoForOrder_cf);
            Global.gContractInfoIndex = 0;
            Global.OUT_FUTURES = 1;
            Intent intent = new Intent(getActivity(), ContractDetail3Activity.class);
            intent.putExtra("from", "OptionalDialog");
            ActivityUtils.navigateTo(intent);
        }

    }

    @Override
    public void OnRvItemLongClickListener(int itempos) {

    }

    /**
     * 观察到被观察者的变化后，由此方法进行响应 从被观察者传过来的数据的类型都不一样，需要进行区别对待
     *
     */
    @Override
    public void update(Observable o, Object arg) {
        // Ignores notices unless Global.gShowFragmentIndex equals 1. Each TraderTag type maps to
        // one sendRefresh method, which only queues a handler message; the views change later,
        // inside handleMessage. MarketInfo arguments and any other argument types are skipped.
        if (Global.gShowFragmentIndex != 1) {
            return;
        }
        // 行情推送的数据不在这里处理
        if (!(arg instanceof MarketInfo) && arg instanceof TraderTag) {
            TraderTag traderTag = (TraderTag) arg;
            // 国内外期货持仓
            if (traderTag.mType == TraderTag.TRADER_TYPE_HOLD) {
                sendRefreshInterFutureHold();
            }

            // 国内外期货资金
            if (traderTag.mType == TraderTag.TRADER_TYPE_ACCOUNT) {
                sendRefreshInterFutureFund();
            }

            // 国内期货持仓
            if (traderTag.mType == TraderTag.CF_TRADER_TYPE_HOLD) {
                sendRefreshChinaFutureHold();
            }

            // 国内期货资金
            if (traderTag.mType == TraderTag.CF_TRADER_TYPE_ACCOUNT) {
                sendRefreshChinaFutureFund();
            }

            // 股票持仓
            if (traderTag.mType == TraderTag.STOCK_TRADER_TYPE_HOLD) {
                sendRefreshInterStockHold();
            }

            // 股票资金
            if (traderTag.mType == TraderTag.STOCK_TRADER_TYPE_ACCOUNT) {
                sendRefreshInterStockFund();
            }
            //综合持仓
            if (traderTag.mType == TraderTag.UNIFIED_TRADER_TYPE_HOLD) {
                sendRefreshUnifiedHold();
            }
            //综合资金
            if (traderTag.mType == TraderTag.UNIFIED_TRADER_TYPE_FUND) {
                sendRefreshUnifiedFund();
            }
        }
    }

    /**
     * 发送当前各交易的登录状态
     */
    public void setShowView() {
        // Posts a CheckTradeLoginEvent carrying the four Global login flags as they stand at this
        // moment.
        CheckTradeLoginEvent event = new CheckTradeLoginEvent();
        if (Global.isLogin) {
            event.setFuturesLogin(true);
        } else {
            event.setFuturesLogin(false);
        }
        if (Global.isStockLogin) {
            event.setStockLogin(true);
        } else {
            event.setStockLogin(false);
        }
        if (Global.isChinaFuturesLogin) {
            event.setChinaFuturesLogin(true);
        } else {
            event.setChinaFuturesLogin(false);
        }
        if (Global.isUnifiedLogin) {
            event.setUnifiedLogin(true);
        } else {
            event.setUnifiedLogin(false);
        }
        EventBus.getDefault().post(event);
    }

    private void setFuturesLogin(int index) {
        // Fills the tab's lists from the feeds, notifies the adapters that setHoldAdapter and
        // setFundAdapter just built, sets the account name and selects the tab. Nothing happens
        // when the tab's login is inactive. China futures lists pass through
        // Objects.requireNonNull, so a null list from the feed throws a NullPointerException; the
        // stock path skips a null or empty result instead.
        if (index == 0) {
            if (Global.isUnifiedLogin) {
                loadUnifiedHold();
                // setType applies the saved currency choice again, which also redraws the top bar
                // and floating profit for this tab.
                setType(Global.chooseCurrency);
                // The options check is guarded by a shared flag, so it starts only when no other
                // check is marked as running.
                handleOptions(unifiedFuturesList);
                tlTabChiCang.getTabAt(0).select();
            } else {
                if (Global.isLogin) {
                    loadFuturesChicangList();
                    loadFuturesZijinList();
                    futuresTradeHoldAdapter.notifyDataSetChanged();
                    futuresFundAdapter.notifyDataSetChanged();
                    setType(Global.chooseCurrency);
                    handleOptions(fChicangList);
                    tvAccountType.setText(Global.userAccount);
                    tlTabChiCang.getTabAt(0).select();
                }
            }
        } else if (index == 1) {
            if (tlTabChiCang.getTabCount() == 2) {
                if (Global.isChinaFuturesLogin) {
                    cFChicangList.clear();
                    cFChicangList.addAll(Objects.requireNonNull(loadCFturesChicangList()));
                    loadCFuturesZijinList();
                    cFuturesTradeHoldAdapter.notifyDataSetChanged();
                    cFuturesFundAdapter.notifyDataSetChanged();
                    updateFuturesZijinAtTopBar(index);
                    setFloatProfit(index);
                    tvAccountType.setText(Global.cfUserAccount);
                    tlTabChiCang.getTabAt(1).select();
                }
            } else {
                if (Global.isStockLogin) {
                    stockChicangList.clear();
                    ArrayList<UnifiedResponseInfoHold> unifiedResponseInfoHolds = loadStockChicangList();
                    if (unifiedResponseInfoHolds != null && !unifiedResponseInfoHolds.isEmpty()) {
                        stockChicangList.addAll(unifiedResponseInfoHolds);
                    }
                    loadStockZijinList();
                    stockTradeHoldAdapter.notifyDataSetChanged();
                    stockFundAdapter.notifyDataSetChanged();
                    setType(Global.chooseCurrency);
                    tvAccountType.setText(Global.stockUserAccount);
                    // Held stock options are passed to StockOptionDownloadUtil once the stock list
                    // has been refilled.
                    StockOptionDownloadUtil.checkHoldStockOption(getActivity(), stockChicangList);
                }
            }
        } else if (index == 2) {
            if (Global.isChinaFuturesLogin) {
                cFChicangList.clear();
                cFChicangList.addAll(Objects.requireNonNull(loadCFturesChicangList()));
                loadCFuturesZijinList();
                cFuturesTradeHoldAdapter.notifyDataSetChanged();
                cFuturesFundAdapter.notifyDataSetChanged();
                updateFuturesZijinAtTopBar(index);
                setFloatProfit(index);
                tvAccountType.setText(Global.cfUserAccount);
                setTabSelect(2);
            }
        }

    }

    private void loadUnifiedHold() {
        // Splits the unified feed's hold list. Entries with infoType "0" go to unifiedFuturesList
        // as OrderStatusInfo and all others to unifiedStockList. Both lists are cleared first, so
        // an empty feed list empties the page. Example: infoTypes "0", "1", "0" give two futures
        // rows and one stock row. It returns when onDestroyView has set the lists to null.
        if (unifiedStockList == null || unifiedFuturesList == null) {
            return;
        }
        List<?> holds = unifiedTraderDataFeed.getUnifiedFloatingProfit().getHoldList();
        unifiedStockList.clear();
        unifiedFuturesList.clear();
        for (int i = 0; i < holds.size(); i++) {
            if (((UnifiedResponseInfoHold) holds.get(i)).infoType.equals("0")) {//0期货，其他为股票
                unifiedFuturesList.add((OrderStatusInfo) holds.get(i));
            } else {
                unifiedStockList.add((UnifiedResponseInfoHold) holds.get(i));
            }
        }
        if (unifiedFuturesHoldAdapter != null) {
            unifiedFuturesHoldAdapter.notifyDataSetChanged();
        }
        if (unifiedStockHoldAdapter != null) {
            unifiedStockHoldAdapter.notifyDataSetChanged();
        }
        StockOptionDownloadUtil.checkHoldStockOption(getActivity(), unifiedStockList);
    }

    private void setFloatProfit(int index) {
        // Sums the floating profit of the tab's hold list into tvFloatProfitText and colours it by
        // sign through MarketUtils. A null or empty list shows "0", and only theme 0 sets the
        // black price colour. Unified tab 0 returns, since its profit is shown in the top bar.
        if (index == 0) {
            if (Global.isUnifiedLogin) {
                return;
            }
            if (fChicangList == null || fChicangList.size() == 0) {
                tvFloatProfitText.setText("0");
                if (Global.gThemeSelectValue == 0) {
                    tvFloatProfitText.setTextColor(Constant.MARKET_PRICE_BLACK);
                }
                return;
            } else {
                double floatProfitValue = 0;
                for (int i = 0; i < fChicangList.size(); i++) {
                    OrderStatusInfo bean = fChicangList.get(i);
                    // With Global.isShowGlobalFutures, each row is scaled by its currency rate
                    // before summing, and the total then goes through rateDiv. Example: 100 at
                    // rate 7 and 50 at rate 1 give 750 before rateDiv. Without the flag, raw
                    // values are added.
                    if (Global.isShowGlobalFutures) {
                        double rate = ConstantLanguages.getRate(getCurrencyNo(bean.currencyNo,
                                bean.exchangeNo, bean.contractNo));
                        floatProfitValue += bean.floatProfit * rate;
                    } else {
                        floatProfitValue += bean.floatProfit;
                    }
                }
                tvFloatProfitText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(floatProfitValue)));
                tvFloatProfitText.setTextColor(MarketUtils.getColorByPrice(getContext(), floatProfitValue));
            }
        } else if (index == 1) {
            if (tlTabChiCang.getTabCount() == 2) {
                if (cFChicangList == null || cFChicangList.size() == 0) {
                    tvFloatProfitText.setText("0");
                    if (Global.gThemeSelectValue == 0) {
                        tvFloatProfitText.setTextColor(Constant.MARKET_PRICE_BLACK);
                    }
                    return;
                } else {
                    double floatProfitValue = 0;
                    for (int i = 0; i < cFChicangList.size(); i++) {
                        // China futures profits are added raw, with no currency rate or rateDiv.
                        floatProfitValue += cFChicangList.get(i).getFloatProfit();
                    }
                    tvFloatProfitText.setText(ArithDecimal.getProfitShow(floatProfitValue));
                    tvFloatProfitText.setTextColor(MarketUtils.getColorByPrice(getContext(), floatProfitValue));
                }
            } else {
                if (stockChicangList == null || stockChicangList.size() == 0) {
                    tvFloatProfitText.setText("0");
                    if (Global.gThemeSelectValue == 0) {
                        tvFloatProfitText.setTextColor(Constant.MARKET_PRICE_BLACK);
                    }
                    return;
                } else {
                    double floatProfitValue = 0;
                    for (int i = 0; i < stockChicangList.size(); i++) {
                        UnifiedResponseInfoHold holdStock = stockChicangList.get(i);
                        String rateKey = "";
                        double rateValue = 0;
                        double floatProfit;
                        // With the flag off, stock options add their raw profit; with it on they
                        // use getRate. Ordinary stocks use Global.stockCurrencyRateMap, where a
                        // missing currency gives rate 0, and FFlatProfit replaces floatProfit when
                        // the hold number is 0. Example: profit 200 at rate 1 plus 300 with no
                        // rate gives 200.
                        if (TradeUtil.isStockOptionInfo(holdStock.contractNo)) {
                            OrderStatusInfo info = (OrderStatusInfo) holdStock;
                            if (!Global.isShowGlobalFutures) {
                                floatProfitValue += info.floatProfit;
                                continue;
                            }
                            String currencyNo = getCurrencyNo(info.currencyNo, info.exchangeNo, info.contractNo);
                            rateValue = getRate(currencyNo);
                            floatProfit = info.floatProfit;
                        } else {
                            HoldResponseInfoStock info = (HoldResponseInfoStock) holdStock;
                            rateKey = getCurrencyNo(info.currencyNo, info.FExchangeNo, info.FCommodityNo);
                            rateValue = CommonUtils.isEmpty(rateKey) || !Global.stockCurrencyRateMap.containsKey(rateKey) ? 0 : Global.stockCurrencyRateMap.get(rateKey);
                            floatProfit = TradeUtil.getStockTradeHoldNum(info) == 0 ? DataCastUtil.stringToDouble(info.FFlatProfit) : info.floatProfit;
                        }
                        floatProfitValue = floatProfitValue + rateValue * floatProfit;
                    }
                    tvFloatProfitText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(floatProfitValue)));
                    tvFloatProfitText.setTextColor(MarketUtils.getColorByPrice(getContext(), floatProfitValue));
                }
            }
        } else if (index == 2) {
            if (cFChicangList == null || cFChicangList.size() == 0) {
                tvFloatProfitText.setText("0");
                if (Global.gThemeSelectValue == 0) {
                    tvFloatProfitText.setTextColor(Constant.MARKET_PRICE_BLACK);
                }
                return;
            } else {
                double floatProfitValue = 0;
                for (int i = 0; i < cFChicangList.size(); i++) {
                    floatProfitValue += cFChicangList.get(i).getFloatProfit();
                }
                tvFloatProfitText.setText(ArithDecimal.getProfitShow(floatProfitValue));
                tvFloatProfitText.setTextColor(MarketUtils.getColorByPrice(getContext(), floatProfitValue));
            }
        }
    }

    //============================================== 持仓数据 ===========================================================//

    /**
     * 加载期货持仓列表
     */
    private void loadChicangList() {
        try {
            // Copies the feed's futures hold list into fChicangList. The list is cleared first, so
            // a null or empty feed list leaves it empty. Exceptions are printed and dropped,
            // leaving whatever was copied before the failure.
            if (traderDataFeed == null || fChicangList == null) {
                return;
            }
            if (traderDataFeed.getFloatingProfit() == null) {
                return;
            }
            ArrayList<OrderStatusInfo> thatChicangList = traderDataFeed
                    .getFloatingProfit().getChicangList();
            fChicangList.clear();
            if (thatChicangList == null || thatChicangList.size() <= 0) {
                return;
            }
            for (int i = 0; i < thatChicangList.size(); i++) {
                fChicangList.add(thatChicangList.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFuturesChicangList() {
        loadChicangList();
    }

    /**
     * 获取顶部栏综合资金数据
     *
     * @return
     */
    private AccountResponseInfo getUnifiedJibiInfo() {
        // Returns null when traderDataFeed or its floating-profit object is missing; otherwise
        // returns the unified feed's account record, which may itself be null.
        if (traderDataFeed == null) {
            return null;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return null;
        }
        AccountResponseInfo jibiInfo = unifiedTraderDataFeed.getUnifiedFloatingProfit().getJibiInfoUnified();
        if (jibiInfo != null) {
            return jibiInfo;
        }
        return null;
    }

    //保存并应用选择的币种
    private void setType(int type) {
        // Saves the currency index under CHOOSE_CURRENCY and in Global.chooseCurrency before any
        // check, so the choice is kept even when the redraw is skipped because traderDataFeed or
        // its floating-profit object is missing. It then redraws the current tab's top bar and
        // floating profit, and the fund list on futures tab 0 or stock tab 1.
        SharePrefUtil.put(getContext(), "CHOOSE_CURRENCY", type);
        Global.chooseCurrency = type;
        if (traderDataFeed == null) {
            return;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return;
        }
        updateFuturesZijinAtTopBar(Position);
        setFloatProfit(Position);
        if (Position == 0 && Global.isLogin) {
            if (futuresFundAdapter != null) {
                futuresFundAdapter.notifyDataSetChanged();
            }
        }
        if (Position == 1 && Global.isStockLogin) {
            if (stockFundAdapter != null) {
                stockFundAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载国内期货持仓列表
     */
    private ArrayList<CfHoldResponceInfo.RequestDataBean> loadCFturesChicangList() {
        // Returns the China futures feed's hold list as the feed gives it, or a new empty list
        // when a guard fails or an exception is thrown. Callers copy the result into
        // cFChicangList.
        try {
            if (traderDataFeed == null || cFChicangList == null) {
                return new ArrayList<>();
            }
            if (traderDataFeed.getFloatingProfit() == null) {
                return new ArrayList<>();
            }
            ArrayList<CfHoldResponceInfo.RequestDataBean> thatChicangList = chinaFuturesTradeDataFeed
                    .getFloatingProfit().getChicangList();
            return thatChicangList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 获取股票持仓列表
     */
    private ArrayList<UnifiedResponseInfoHold> loadStockChicangList() {
        // Returns the stock feed's getChicangList2 result, or a new empty list when a guard fails
        // or an exception is thrown.
        try {
            if (traderDataFeed == null || stockChicangList == null) {
                return new ArrayList<>();
            }
            if (traderDataFeed.getFloatingProfit() == null) {
                return new ArrayList<>();
            }
            ArrayList<UnifiedResponseInfoHold> thatChicangList = stockTraderDataFeed
                    .getFloatingProfit().getChicangList2();
            return thatChicangList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    //============================================== 资金数据 ==========================================================//

    /**
     * 获取顶部栏期货资金数据
     *
     * @return
     */
    private AccountResponseInfo getFuturesJibiInfo() {
        // Futures account record for the top bar, or null when the feed or its floating-profit
        // object is missing.
        if (traderDataFeed == null) {
            return null;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return null;
        }
        AccountResponseInfo jibiInfo = traderDataFeed.getFloatingProfit().getJibiInfo();
        if (jibiInfo != null) {
            return jibiInfo;
        }
        return null;
    }

    /**
     * 获取顶部栏期货上海能源的资金数据
     *
     * @return
     */
    private AccountResponseInfo getJibiInfo_INE() {
        // Returns the futures feed's getJibiInfo_INE record, or null on a missing feed or
        // floating-profit object.
        if (traderDataFeed == null) {
            return null;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return null;
        }
        AccountResponseInfo jibiInfo = traderDataFeed.getFloatingProfit().getJibiInfo_INE();
        if (jibiInfo != null) {
            return jibiInfo;
        }
        return null;
    }

    /**
     * 获取顶部栏国内期货资金数据
     *
     * @return
     */
    private CfFundsResponceInfo.RequestDataBean getCFuturesJibiInfo() {
        // China futures account record from getZijinValue, or null when the China feed or its
        // floating-profit object is missing.
        if (chinaFuturesTradeDataFeed == null) {
            return null;
        }

        if (chinaFuturesTradeDataFeed.getFloatingProfit() == null) {
            return null;
        }
        CfFundsResponceInfo.RequestDataBean jibiInfo = chinaFuturesTradeDataFeed.getFloatingProfit().getZijinValue();
        if (jibiInfo != null) {
            return jibiInfo;
        }
        return null;
    }

    /**
     * Stock record placed first in stockFundList by loadStockZijinList.
     */
    private AccountResponseInfo jibiStockInfo;

    /**
     * 获取顶部栏股票资金数据
     *
     * @return
     */
    private AccountResponseInfo getStockJibiInfo() {
        // Stock account record for the top bar, or null when the stock feed or its floating-profit
        // object is missing.
        if (stockTraderDataFeed == null) {
            return null;
        }
        if (stockTraderDataFeed.getFloatingProfit() == null) {
            return null;
        }
        AccountResponseInfo jibiInfo = stockTraderDataFeed.getFloatingProfit().getJibiInfo();
        if (jibiInfo != null) {
            return jibiInfo;
        }
        return null;
    }

    private AccountResponseInfo jibiFuturesInfo;
    private AccountResponseInfo jibiFuturessInfo_INE;

    private void loadFuturesZijinList() {
        // Rebuilds futuresFundList from the feed's rows and puts the feed's getJibiInfo record
        // first, but only when there are rows. Example: rows A and B with record J give J, A, B;
        // no rows give an empty list even when J exists. Exceptions are printed and dropped.
        try {
            if (traderDataFeed == null || futuresFundList == null) {
                return;
            }
            if (traderDataFeed.getFloatingProfit() == null) {
                return;
            }
            futuresFundList.clear();
            ArrayList<AccountResponseInfo> thatZijinList = traderDataFeed
                    .getFloatingProfit().getZijinList();
            // 期货和外盘资金
            for (int i = 0; i < thatZijinList.size(); i++) {
                futuresFundList.add(thatZijinList.get(i));
            }
            // 期货基币
            jibiFuturesInfo = traderDataFeed
                    .getFloatingProfit().getJibiInfo();

            if (jibiFuturesInfo != null && futuresFundList.size() > 0) {
                futuresFundList.add(0, jibiFuturesInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCFuturesZijinList() {
        // Clears and refills cFuturesFundList from the China futures feed; no record is put at the
        // front.
        try {
            if (chinaFuturesTradeDataFeed == null || cFuturesFundList == null) {
                return;
            }
            if (chinaFuturesTradeDataFeed.getFloatingProfit() == null) {
                return;
            }
            cFuturesFundList.clear();
            ArrayList<CfFundsResponceInfo.RequestDataBean> thatZijinList = chinaFuturesTradeDataFeed
                    .getFloatingProfit().getZijinList();
            if (thatZijinList.size() > 0) {
                cFuturesFundList.addAll(thatZijinList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadStockZijinList() {
        // Builds stockFundList as the feed's getJibiInfo record, when present, followed by the
        // feed's rows. It then uses the first entry's currencyNo as the key that picks
        // loginResponse from the feed's login map.
        try {
            if (stockTraderDataFeed == null || stockFundList == null) {
                return;
            }
            if (stockTraderDataFeed.getFloatingProfit() == null) {
                return;
            }
            stockFundList.clear();
            jibiStockInfo = stockTraderDataFeed
                    .getFloatingProfit().getJibiInfo();
            ArrayList<AccountResponseInfo> thatZijinList = stockTraderDataFeed.getFloatingProfit()
                    .getZijinList();
            if (thatZijinList.size() > 0) {
                stockFundList.addAll(thatZijinList);
            }
            if (jibiStockInfo != null) {
                stockFundList.add(0, jibiStockInfo);
            }

            if (!stockFundList.isEmpty()) {
                // When the key contains the orderpage_jibi text followed by "-", only the part
                // after the first "-" is used; for example "<label>-HKD" becomes "HKD". A key
                // without that text is used whole.
                String key = stockFundList.get(0).currencyNo;
                String jbKey = getString(R.string.orderpage_jibi) + "-";
                if (key.contains(jbKey)) {
                    key = key.substring(key.indexOf("-") + 1);
                }
                loginResponse = stockTraderDataFeed.getLoginInfoMap().get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是不是期权交易，是的话进行请求
     *
     * @param fChicangList    持仓List
     */
    private void handleOptions(List<OrderStatusInfo> fChicangList) {
        // OptionAUtils.isHoldDownLoad is set before the check starts, so calls made while it is
        // set return at once. On success the refresh layout is started, which runs the refresh
        // listener. On failure a dialog offers a retry: that button clears the flag and calls
        // handleOptions again with the same list, and the other button only closes the dialog,
        // leaving the flag set.
        if (OptionAUtils.isHoldDownLoad) return;
        OptionAUtils.isHoldDownLoad = true;

        OptionAUtils.checkList(fChicangList, getActivity(), new OptionUtils.DownOptionsCall() {
            @Override
            public void downloaded() {
                LogUtils.i(TAG, getString(R.string.option_remind1));
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void downFail(String error) {
                LogUtils.i(TAG, getString(R.string.option_remind2));
                // The failure callback can arrive after the fragment has left its context; no
                // dialog is built then.
                if (getContext() == null) return;
                new AlertDialog.Builder(getContext(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                        .setCancelable(false)
                        .setTitle(getString(R.string.dialog_title_optionfailed))
                        .setMessage(getString(R.string.dialog_message_reload_option))
                        .setNegativeButton(getString(R.string.dialog_button_confirm), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            OptionAUtils.isHoldDownLoad = false;
                            handleOptions(fChicangList);
                        }).setPositiveButton(getString(R.string.dialog_button_cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.IsTradeShowError isTradeShowError) {

        // Shows or hides flAlertTradeError only when the event's trade type belongs to the
        // selected tab: with a unified login "U" on tab 0 and "CF" on tab 1; otherwise "F" on tab
        // 0, "S" on tab 1 and "CF" on tab 2. Events for other tabs leave the banner as it is.
        if (flAlertTradeError == null) {
            return;
        }
        if (Global.isUnifiedLogin) {
            if (tlTabChiCang.getSelectedTabPosition() == 0) {
                //综合
                if (isTradeShowError.getTradeType().equals("U")) {
                    if (isTradeShowError.isShowError()) {
                        flAlertTradeError.setVisibility(View.VISIBLE);
                    } else {
                        flAlertTradeError.setVisibility(View.GONE);
                    }
                }
            } else if (tlTabChiCang.getSelectedTabPosition() == 1) {
                //国内期货
                if (isTradeShowError.getTradeType().equals("CF")) {
                    if (isTradeShowError.isShowError()) {
                        flAlertTradeError.setVisibility(View.VISIBLE);
                    } else {
                        flAlertTradeError.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }



        // && binds tighter than ||, so the first pair needs no parentheses of its own.
        if (isTradeShowError.getTradeType().equals("F")
                && tlTabChiCang.getSelectedTabPosition() == 0
                || (isTradeShowError.getTradeType().equals("CF")
                && tlTabChiCang.getSelectedTabPosition() == 2)
                || (isTradeShowError.getTradeType().equals("S")
                && tlTabChiCang.getSelectedTabPosition() == 1)
        ) {
            if (isTradeShowError.isShowError()) {
                flAlertTradeError.setVisibility(View.VISIBLE);
            } else {
                flAlertTradeError.setVisibility(View.GONE);
            }
        }
    }

    private void updateFuturesZijinAtTopBar(int index) {
        // Writes the top bar for the tab from the feed's account record. When there is no record,
        // the non-unified branches show totals of 0, while the unified branch returns after
        // setting the currency label. The third cell is the ratio canuse / zijin as a percent,
        // except on the stock tab, which shows todayBalance2 there.
        if (index == 0) {
            if (Global.isUnifiedLogin) {
                AccountResponseInfo info = getUnifiedJibiInfo();
                DecimalFormat df = new DecimalFormat("0");
                ConstantLanguages.currencyType(getContext(), unifiedCurrencyValue);
                ivCurrencyType.setVisibility(View.GONE);

                if (info == null) return;
                tvTotalMoney.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.balance)));
                tvPositionProfit.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.marketProfit)));
                tvUnwindProfit.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.floatingProfit)));
                tvBeforeMaturity.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.unexpiredProfit)));
                tvFuturesAvailable.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.futuresCanuse)));
                tvStockAvailable.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.stockCanuse)));
                tvFuturesDesirable.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.futuresCantake)));
                tvStockDesirable.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(info.stockCantake)));
                tvPositionProfit.setTextColor(MarketUtils.getColorByPrice(getContext(), info.marketProfit));
                tvUnwindProfit.setTextColor(MarketUtils.getColorByPrice(getContext(), info.floatingProfit));
            } else {
                ivCurrencyType.setVisibility(View.VISIBLE);
                // Example: todayBalance 10000 and margin 2500 give "25.00%"; when either value is
                // 0 the cell shows "0.00%" instead of dividing.
                double zijin = 0;
                double canuse = 0;
                if (getFuturesJibiInfo() != null) {
                    zijin += getFuturesJibiInfo().todayBalance;
                    canuse += getFuturesJibiInfo().margin;
                }
                if (tvZongQuanYi != null) {
                    tvZongQuanYi.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(zijin)));
                    tvZongQuanYi.setTextColor(MarketUtils.getColorByPrice(getContext(), zijin));

                    // With the US language, a total longer than 10 characters caps the two title
                    // views at 44 dp and 54 dp; otherwise the caps are lifted.
                    if (tvZongQuanYi.length() > 10 &&
                            LanguagesManager.equalsLanguage(
                                    LanguagesManager.getAppLanguage(getContext()), Locale.US)) {

                        tvUserTypeTitle.setMaxWidth(DensityUtil.dip2px(getContext(), 44));
                        tvZongQuanYiTitle.setMaxWidth(DensityUtil.dip2px(getContext(), 54));
                    } else {
                        tvUserTypeTitle.setMaxWidth(Integer.MAX_VALUE);
                        tvZongQuanYiTitle.setMaxWidth(Integer.MAX_VALUE);
                    }
                }
                if (tvCanuseText != null) {
                    tvCanuseText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(canuse)));
                }
                if (tvPaperZiJin_text != null) {
                    if (canuse != 0 && zijin != 0) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        String result = df.format(canuse / zijin * 100) + "%";
                        tvPaperZiJin_text.setText(result);
                    } else {
                        tvPaperZiJin_text.setText("0.00%");
                    }
                }
            }
        } else if (index == 1) {
            if (tlTabChiCang.getTabCount() == 2) {
                // China futures on the two-tab bar: the total uses pattern "0", which drops
                // decimals with DecimalFormat's half-even rounding (1234.5 shows 1234), and the
                // margin uses two decimals. No currency conversion is applied.
                ivCurrencyType.setVisibility(View.GONE);
                double zijin = 0;
                double canuse = 0;
                if (getCFuturesJibiInfo() != null) {
                    zijin += getCFuturesJibiInfo().getQuanYi();
                    canuse += getCFuturesJibiInfo().getCurrMargin();
                }
                if (tvZongQuanYi != null) {
                    DecimalFormat df = new DecimalFormat("0");
                    tvZongQuanYi.setText(df.format(zijin));
                    tvZongQuanYi.setTextColor(MarketUtils.getColorByPrice(getContext(), zijin));
                }
                if (tvCanuseText != null) {
                    tvCanuseText.setText(new DecimalFormat("0.00").format(canuse));
                }
                if (tvPaperZiJin_text != null) {
                    if (canuse != 0 && zijin != 0) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        String result = df.format(canuse / zijin * 100) + "%";
                        tvPaperZiJin_text.setText(result);
                    } else {
                        tvPaperZiJin_text.setText("0.00%");
                    }
                }
            } else {
                ivCurrencyType.setVisibility(View.VISIBLE);
                // Stock totals pass through rateStockDiv, and ConstantLanguages.getCanUse derives
                // the available value from the record.
                double zijin = 0;
                double canuse = 0;
                double unexpired = 0;
                if (getStockJibiInfo() != null) {
                    zijin += getStockJibiInfo().totleFund;
                    canuse += ConstantLanguages.getCanUse(getStockJibiInfo());
                    unexpired += getStockJibiInfo().todayBalance2;
                }
                if (tvZongQuanYi != null) {
                    tvZongQuanYi.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(zijin)));
                    tvZongQuanYi.setTextColor(MarketUtils.getColorByPrice(getContext(), zijin));
                }
                if (tvCanuseText != null) {
                    tvCanuseText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(canuse)));
                }
                if (tvPaperZiJin_text != null) {
                    tvPaperZiJin_text.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(unexpired)));
                }
            }
        } else if (index == 2) {
            // Same sources as the two-tab China futures case, but formatted with
            // ArithDecimal.getProfitShow instead of DecimalFormat.
            ivCurrencyType.setVisibility(View.GONE);
            double zijin = 0;
            double canuse = 0;

            if (getCFuturesJibiInfo() != null) {
                zijin += getCFuturesJibiInfo().getQuanYi();
                canuse += getCFuturesJibiInfo().getCurrMargin();
            }
            if (tvZongQuanYi != null) {
                tvZongQuanYi.setText(ArithDecimal.getProfitShow(zijin));
                tvZongQuanYi.setTextColor(MarketUtils.getColorByPrice(getContext(), zijin));

            }
            if (tvCanuseText != null) {
                tvCanuseText.setText(ArithDecimal.getProfitShow(canuse));
            }
            if (tvPaperZiJin_text != null) {
                if (canuse != 0 && zijin != 0) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    String result = df.format(canuse / zijin * 100) + "%";
                    tvPaperZiJin_text.setText(result);
                } else {
                    tvPaperZiJin_text.setText("0.00%");
                }
            }
        }
    }

    private void addTitleView(int page) {
        // Loads the fund column settings for "futures" (page 0) or "stock" (page 1) and replaces
        // the fund header with one view per setting, in list order. Any other page keeps the
        // earlier settings but still rebuilds the header from them.
        switch (page) {
            case 0:
                tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class)
                        .getListBean("futures", "fund", true, false);
                break;
            case 1:
                tradeListSetBeanList = AccessDbManager.create(TradeListSetDao.class)
                        .getListBean("stock", "fund", true, false);
                break;
            default:
                break;
        }
        llTitleFund.removeAllViews();
        if (tradeListSetBeanList != null) {
            for (int i = 0; i < tradeListSetBeanList.size(); i++) {
                TradeListSetBean binfo = tradeListSetBeanList.get(i);
                View titleview = AddViewUtil2.Companion.addTradeListTitleView(getActivity(), binfo);
                llTitleFund.addView(titleview);
            }
        }
    }

    private void bindView(View view) {
        // Looks up every view used by the fragment. tvFyturesTypeSwitch and mTvFuturesTypeSwitch
        // refer to the same view, and its click runs onViewClicked.
        llTabChiCang = view.findViewById(R.id.ll_tab_chiCang);
        tlTabChiCang = view.findViewById(R.id.tl_tab_chiCang);
        smartRefreshLayout = view.findViewById(R.id.smartrefreshlayout);

        llPageTitle = view.findViewById(R.id.ll_pager_title);
        tvZongQuanYiTitle = view.findViewById(R.id.tv_zongquanyi_title);
        tvZongQuanYi = view.findViewById(R.id.tv_zongquanyi);
        tvCurrencyType = view.findViewById(R.id.tv_currency_type);
        tvUserTypeTitle = view.findViewById(R.id.tv_user_type_title);
        tvUserTypeTitle2 = view.findViewById(R.id.tv_user_type_title2);
        tvAccountType = view.findViewById(R.id.tv_account_type);
        tvFloatProfitTitle = view.findViewById(R.id.tv_float_profit_title);
        tvFloatProfitText = view.findViewById(R.id.tv_float_profit_text);
        tvCanuseTitle = view.findViewById(R.id.tv_canuse_title);
        tvCanuseText = view.findViewById(R.id.tv_canuse_text);
        tvPaperfundTitle = view.findViewById(R.id.tv_paperfund_title);
        tvPaperZiJin_text = view.findViewById(R.id.tv_paperzijin_text);

        llListTitleTopname = view.findViewById(R.id.ll_list_title_topname);
        tvTitleName = view.findViewById(R.id.tv_title_name);
        tvTitleDeposit = view.findViewById(R.id.tv_title_deposit);
        tvTitleCurrprice = view.findViewById(R.id.tv_title_currprice);
        tvTitleProfit = view.findViewById(R.id.tv_title_profit);

        nsvHold = view.findViewById(R.id.nsv_hold);
        rvTextHold = view.findViewById(R.id.rv_text_hold);
        rvFund = view.findViewById(R.id.rv_fund);

        tvFyturesTypeSwitch = view.findViewById(R.id.tv_futures_type_switch);
        llPan = view.findViewById(R.id.ll_pan);
        llZonghe = view.findViewById(R.id.ll_zonghe);
        llZonghe2 = view.findViewById(R.id.ll_zonghe2);
        tvMarket = view.findViewById(R.id.tv_market);
        rlZijin = view.findViewById(R.id.rl_zijin);
        rvHoldFuture = view.findViewById(R.id.rv_hold_future);
        rvHoldStock = view.findViewById(R.id.rv_hold_stock);
        tvTotalMoney = view.findViewById(R.id.tv_total_money);
        tvPositionProfit = view.findViewById(R.id.tv_position_profit);
        tvUnwindProfit = view.findViewById(R.id.tv_unwind_profit);
        tvBeforeMaturity = view.findViewById(R.id.tv_before_maturity);
        tvFuturesAvailable = view.findViewById(R.id.tv_futures_available);
        tvStockAvailable = view.findViewById(R.id.tv_stock_available);
        tvFuturesDesirable = view.findViewById(R.id.tv_futures_desirable);
        tvStockDesirable = view.findViewById(R.id.tv_stock_desirable);

        flAlertTradeError = view.findViewById(R.id.fl_alert_trade_error);

        unifiedTitleLayout = view.findViewById(R.id.fragment_hold_isUnifiedLogin_title_layout);
        unifiedAccountTypeLayout = view.findViewById(R.id.fragment_hold_isUnifiedLogin_account_type);
        unifiedCurrencyTypeLayout = view.findViewById(R.id.fragment_hold_isUnifiedLogin_currency_type);

        unifiedAccountLabel = view.findViewById(R.id.fragment_hold_isUnifiedLogin_tv_account_type);
        unifiedCurrencyLabel = view.findViewById(R.id.fragment_hold_isUnifiedLogin_tv_currency_type);

        unifiedAccountValue = view.findViewById(R.id.fragment_hold_isUnifiedLogin_tv_account_value);
        unifiedCurrencyValue = view.findViewById(R.id.fragment_hold_isUnifiedLogin_currency_value);


        //切换跨境期货
        mTvFuturesTypeSwitch = view.findViewById(R.id.tv_futures_type_switch);
        mTvFuturesTypeSwitch.setOnClickListener(view1 -> onViewClicked());
    }

    private void viewListener() {
        // Attaches the tab, refresh, scroll and touch listeners; init calls it after initViews, so
        // the tab bar already has its tabs.
        tlTabChiCang.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log4a.e("test", tlTabChiCang.getSelectedTabPosition() + "----");
                // Selections matching oldIndex, such as those made by initTab, are skipped. When
                // updateLogin has started a login screen, the previous tab is selected again.
                // oldIndex is read from the tab bar afterwards, so it ends on whichever tab is
                // selected at that point.
                if (oldIndex != tlTabChiCang.getSelectedTabPosition()) {
                    if (!updateLogin(tlTabChiCang.getSelectedTabPosition())) {
                        updateDatas(tlTabChiCang.getSelectedTabPosition());
                    } else {
                        setTabSelect(oldIndex);
                    }
                }
                oldIndex = tlTabChiCang.getSelectedTabPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With a network, both refresh flags are cleared and the current tab's feed is asked for
        // holds and accounts. The reply comes back through update() and a refresh method, which
        // sets the flags so isRefreshFinish can end the refresh. If nothing arrives, runnable ends
        // it as failed after five seconds. Without a network, the refresh ends as failed after two
        // seconds.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (ConnectionUtils.isNetworkAvailable(getActivity())) {
                isRefreshChicang = false;
                isRefreshZijin = false;
                if (Position == 0) {
                    if (Global.isUnifiedLogin) {
                        unifiedTraderDataFeed.refreshHoldTotalList();
                        unifiedTraderDataFeed.refreshAccountList();
                    } else {
                        traderDataFeed.refreshHoldTotalList();
                        traderDataFeed.refreshAccountList();
                    }
                } else if (Position == 1) {
                    if (tlTabChiCang.getTabCount() == 2) {
                        chinaFuturesTradeDataFeed.refreshHoldTotalList();
                        chinaFuturesTradeDataFeed.refreshAccountList();
                    } else {
                        stockTraderDataFeed.refreshHoldTotalList();
                        stockTraderDataFeed.refreshAccountList();
                    }
                } else if (Position == 2) {
                    chinaFuturesTradeDataFeed.refreshHoldTotalList();
                    chinaFuturesTradeDataFeed.refreshAccountList();
                }
                myHandler.postDelayed(runnable, 5000);
            } else {
                smartRefreshLayout.finishRefresh(2000, false);
            }
        });
        // 持仓列表触摸监听
        rvTextHold.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrolling = (newState == RecyclerView.SCROLL_STATE_IDLE) ? false : true;
            }
        });
        nsvHold.setOnScrollListener(new StateScrollView.OnScrollListener() {
            @Override
            public void onScroll(NestedScrollView scrollView, boolean slideToBottom, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }

            @Override
            public void onScrollStateChanged(NestedScrollView scrollView, int newState) {
                LogUtils.e("bbbbbb-----nsvHold-----onScrollStateChanged newState = " + newState);
                isScrolling = (newState == RecyclerView.SCROLL_STATE_IDLE) ? false : true;
            }
        });

        // Posts TradePageRefreshEvent(false) on touch down and TradePageRefreshEvent(true) on
        // release or cancel. Returning false lets the list handle the touch as usual. The fund
        // list below uses the same listener.
        rvTextHold.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        EventBus.getDefault().post(new TradePageRefreshEvent(false));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        EventBus.getDefault().post(new TradePageRefreshEvent(true));
                        break;
                }
                return false;
            }
        });

        rvFund.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        EventBus.getDefault().post(new TradePageRefreshEvent(false));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        EventBus.getDefault().post(new TradePageRefreshEvent(true));
                        break;
                }
                return false;
            }
        });
    }

    private Runnable runnable;

    /**
     * Set together by each refresh method and cleared when a pull-to-refresh starts or finishes;
     * isRefreshFinish needs both.
     */
    private boolean isRefreshZijin;
    private boolean isRefreshChicang;

    private void setTabSelect(int index) {
        // Selects the tab when the bar is bound and has that index. Out-of-range indexes, such as
        // 2 on the two-tab bar, are ignored.
        if (tlTabChiCang == null) {
            return;
        }
        if (tlTabChiCang.getTabCount() > index) {
            TabLayout.Tab tab = tlTabChiCang.getTabAt(index);
            if (tab != null) tab.select();
        }
    }

    private void isRefreshFinish() {
        // Ends a pull-to-refresh as successful once both flags are set and the layout is
        // refreshing. It cancels the five-second fallback, resets the flags and runs the options
        // check on the futures or unified hold list. Since the refresh methods set both flags
        // together, any completed refresh satisfies it.
        LogUtils.d(TAG, "isRefreshFinish()   " + isRefreshZijin + "---" + isRefreshChicang);
        if (isRefreshZijin && isRefreshChicang) {
            if (smartRefreshLayout.isRefreshing()) {
                myHandler.removeCallbacks(runnable);
                smartRefreshLayout.finishRefresh(true);
                isRefreshChicang = false;
                isRefreshZijin = false;
                if (Global.isLogin) {
                    handleOptions(fChicangList);
                } else if (Global.isUnifiedLogin) {
                    handleOptions(unifiedFuturesList);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unifiedTraderDataFeed != null) {
            unifiedTraderDataFeed.deleteObserver(HoldFragment.this);
            unifiedTraderDataFeed.getUnifiedFloatingProfit().deleteObserver(this);

        }
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(HoldFragment.this);
            traderDataFeed.getFloatingProfit().deleteObserver(HoldFragment.this);
        }

        if (chinaFuturesTradeDataFeed != null) {
            chinaFuturesTradeDataFeed
                    .deleteObserver(HoldFragment.this);
            chinaFuturesTradeDataFeed
                    .getFloatingProfit().deleteObserver(HoldFragment.this);
        }

        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(HoldFragment.this);
            stockTraderDataFeed.getFloatingProfit().deleteObserver(
                    HoldFragment.this);
        }

        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(HoldFragment.this);
        }

        if (stockMarketDataFeed != null) {
            stockMarketDataFeed.deleteObserver(HoldFragment.this);
        }
    }

    /**
     * Holds the fragment through a WeakReference so queued messages do not keep it reachable, and
     * drops a message once that reference is cleared. Codes 0–2 and 6 call the market's refresh
     * with type 1 (hold), and codes 3–5 and 7 with type 2 (fund).
     */
    static class MyHandler extends Handler {
        private WeakReference<HoldFragment> weakReference;
        private long current = 0L;
        private long currentZijin = 0L;

        MyHandler(HoldFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("handler...", "msg:" + msg.what);
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            HoldFragment fragment = weakReference.get();
            switch (msg.what) {
                // 期货持仓
                case 0:
                    fragment.refreshInterFutureHoldAndFund(fragment, 1);
                    break;
                // 国内期货持仓
                case 1:
                    fragment.refreshChinaFutureHoldAndFund(fragment, 1);
                    break;
                // 股票持仓
                case 2:
                    fragment.refreshInterStockHoldAndFund(fragment, 1);
                    break;
                // 期货资金
                case 3:
                    fragment.refreshInterFutureHoldAndFund(fragment, 2);
                    break;
                // 国内期货资金
                case 4:
                    fragment.refreshChinaFutureHoldAndFund(fragment, 2);
                    break;
                // 股票资金
                case 5:
                    fragment.refreshInterStockHoldAndFund(fragment, 2);
                    break;
                // 综合持仓
                case 6:
                    fragment.refreshUnifiedHoldAndFund(fragment, 1);
                    break;
                // 综合资金
                case 7:
                    fragment.refreshUnifiedHoldAndFund(fragment, 2);
                    break;
            }
        }
    }


    /**
     * Time of the last futures refresh in milliseconds, for the one-second throttle; starting at 0
     * lets the first message through.
     */
    private long timegapInterFutureHoldAndFund = 0;

    /**
     * fragment is the instance MyHandler holds. The method returns while a list is scrolling and
     * for hold messages (type 1). A fund message (type 2) reloads both futures lists, the top bar
     * and the floating profit, provided more than 1000 ms have passed since the last run. Example:
     * fund messages 800 ms and 1500 ms after a refresh: the first is dropped and the second
     * refreshes.
     */
    void refreshInterFutureHoldAndFund(HoldFragment fragment, int type) {
        if (fragment.isScrolling) {
            return;
        }
        /** 只在资金消息时刷新，且两次刷新间隔须超过1秒 **/
        if (type == 1) {
            return;
        }
        long timegap = System.currentTimeMillis()
                - fragment.timegapInterFutureHoldAndFund;
        if (timegap <= 1000) {
            return;
        }
        LogUtils.e("pppppp----------refresh inter future hold and fund");
        fragment.timegapInterFutureHoldAndFund = System.currentTimeMillis();
        fragment.loadFuturesChicangList();
        fragment.futuresTradeHoldAdapter.notifyDataSetChanged();

        fragment.loadFuturesZijinList();
        fragment.futuresFundAdapter.notifyDataSetChanged();
        fragment.updateFuturesZijinAtTopBar(0);
        fragment.setFloatProfit(0);
        fragment.isRefreshZijin = true;
        fragment.isRefreshChicang = true;
        fragment.isRefreshFinish();
    }

    private long timegapChinaFutureHoldAndFund = 0;

    /**
     * Unlike the other refresh methods, this one ignores type, so both hold and fund messages
     * trigger it, still limited by the one-second gap. The top-bar index follows the tab count: 1
     * with two tabs, 2 with three.
     */
    void refreshChinaFutureHoldAndFund(HoldFragment fragment, int type) {
        if (fragment.isScrolling) {
            return;
        }
        if (System.currentTimeMillis() - fragment.timegapChinaFutureHoldAndFund <= 1000) {
            return;
        }
        LogUtils.e("pppppp----------refresh china future hold and fund");
        fragment.timegapChinaFutureHoldAndFund = System.currentTimeMillis();
        fragment.cFChicangList.clear();
        // Each call to loadCFturesChicangList reads the feed again; the list that is copied comes
        // from the third call.
        if (fragment.loadCFturesChicangList() != null && (Objects.requireNonNull(fragment.loadCFturesChicangList()).size() > 0)) {
            fragment.cFChicangList.addAll(Objects.requireNonNull(fragment.loadCFturesChicangList()));
        }
        fragment.cFuturesTradeHoldAdapter.notifyDataSetChanged();
        fragment.loadCFuturesZijinList();
        fragment.cFuturesFundAdapter.notifyDataSetChanged();
        if (fragment.tlTabChiCang.getTabCount() == 2) {
            fragment.updateFuturesZijinAtTopBar(1);
            fragment.setFloatProfit(1);
        } else {
            fragment.updateFuturesZijinAtTopBar(2);
            fragment.setFloatProfit(2);
        }
        fragment.isRefreshZijin = true;
        fragment.isRefreshChicang = true;
        fragment.isRefreshFinish();
    }

    private long timegapStockHoldAndFund = 0;

    /**
     * Works like the futures version: fund messages only and a one-second gap. The top bar and
     * floating profit are redrawn only on the three-tab bar, where stocks have a tab. Held stock
     * options are checked after the list is refilled.
     */
    void refreshInterStockHoldAndFund(HoldFragment fragment, int type) {
        if (fragment.isScrolling) {
            return;
        }
        /** 只在资金消息时刷新，且两次刷新间隔须超过1秒 **/
        if (type == 1) {
            return;
        }
        long timegap = System.currentTimeMillis()
                - fragment.timegapStockHoldAndFund;
        if (timegap <= 1000) {
            return;
        }
        LogUtils.e("pppppp----------refresh inter stock hold and fund");
        fragment.timegapStockHoldAndFund = System.currentTimeMillis();
        fragment.stockChicangList.clear();
        if (fragment.loadStockChicangList() != null && (Objects.requireNonNull(fragment.loadStockChicangList()).size() > 0)) {
            fragment.stockChicangList.addAll(Objects.requireNonNull(fragment.loadStockChicangList()));
        }
        fragment.stockTradeHoldAdapter.notifyDataSetChanged();
        fragment.loadStockZijinList();
        fragment.stockFundAdapter.notifyDataSetChanged();

        if (fragment.tlTabChiCang.getTabCount() == 3) {
            fragment.updateFuturesZijinAtTopBar(1);
            fragment.setFloatProfit(1);
        }
        fragment.isRefreshZijin = true;
        fragment.isRefreshChicang = true;
        fragment.isRefreshFinish();
        StockOptionDownloadUtil.checkHoldStockOption(fragment.getActivity(), fragment.stockChicangList);
    }

    private long timegapUnifiedHoldAndFund = 0;

    /**
     * Fund messages only, with a one-second gap. loadUnifiedHold refills and notifies both unified
     * lists, and the top bar is redrawn from the unified account record; setFloatProfit(0) returns
     * at once in unified mode.
     */
    void refreshUnifiedHoldAndFund(HoldFragment fragment, int type) {
        if (fragment.isScrolling) {
            return;
        }
        /** 只在资金消息时刷新，且两次刷新间隔须超过1秒 **/
        if (type == 1) {
            return;
        }
        long timegap = System.currentTimeMillis()
                - fragment.timegapUnifiedHoldAndFund;
        if (timegap <= 1000) {
            return;
        }
        LogUtils.e("pppppp----------refresh unified hold and fund");
        fragment.timegapUnifiedHoldAndFund = System.currentTimeMillis();
        fragment.loadUnifiedHold();
        fragment.updateFuturesZijinAtTopBar(0);
        fragment.setFloatProfit(0);
        fragment.isRefreshZijin = true;
        fragment.isRefreshChicang = true;
        fragment.isRefreshFinish();
    }

    /**
     * Returns currencyNo unchanged when it is not empty. Otherwise it uses Global.currencyNoMap
     * keyed by exchange + contract. On a miss it queries the futures table and then the options
     * table, caching a non-empty result; it then queries the stock-option table by contract alone,
     * or the stock table and then the TurbineDao table. That last result is returned and, when not
     * empty, overwrites the cache entry.
     */
    private String getCurrencyNo(String currencyNo, String exchgNo, String contractNo) {
        if (CommonUtils.isEmpty(currencyNo)) {
            if (!Global.currencyNoMap.containsKey(exchgNo
                    + contractNo)) {
                currencyNo = AccessDbManager
                        .create(FuturesDao.class)
                        .getCurrencyNoByKey(exchgNo + contractNo);
                if (currencyNo == null) {
                    currencyNo = AccessDbManager
                            .create(OptionsDao.class)
                            .getCurrencyNoByKey(exchgNo + contractNo);
                }
                if (!CommonUtils.isEmpty(currencyNo)) {
                    Global.currencyNoMap.put(exchgNo
                            + contractNo, currencyNo);
                }

                if (TradeUtil.isStockOptionInfo(contractNo)) {
                    currencyNo = AccessDbManager.create(StockOptionContractDao.class).getCurrencyNoByKey(contractNo);
                } else {
                    currencyNo = AccessDbManager
                            .create(StockDao.class)
                            .getCurrencyNoByKey(exchgNo + contractNo);
                    if (currencyNo == null) {
                        currencyNo = AccessDbManager
                                .create(TurbineDao.class)
                                .getCurrencyNoByKey(exchgNo + contractNo);
                    }
                }
                if (!CommonUtils.isEmpty(currencyNo)) {
                    Global.currencyNoMap.put(exchgNo
                            + contractNo, currencyNo);
                }
            } else {
                currencyNo = Global.currencyNoMap.get(exchgNo
                        + contractNo);
            }
        }
        return currencyNo;
    }

    /**
     * Returns 0 for an empty currency or one missing from Global.currencyRateMap. "NY-USD" gives
     * 1. "NY-RMB" uses the "RMB" entry, else ArithDecimal.div of 1.0 by the "NY-USD" entry (7.2
     * gives about 0.1389), else 0. Other currencies take their map value.
     */
    private double getRate(String currencyNo) {
        if (CommonUtils.isEmpty(currencyNo) || !Global.currencyRateMap.containsKey(currencyNo)) {
            return 0;
        }
        double currencyRate = 0;
        if (currencyNo.equals("NY-RMB") || currencyNo.equals("NY-USD")) {
            if (currencyNo.equals("NY-USD")) {
                currencyRate = 1;
            } else {
                if (Global.currencyRateMap.containsKey("RMB")) {
                    currencyRate = Global.currencyRateMap.get("RMB");
                } else {
                    if (Global.currencyRateMap.containsKey("NY-USD")) {
                        currencyRate = ArithDecimal.div(1.0D, Global.currencyRateMap.get("NY-USD"));
                    } else {
                        currencyRate = 0;
                    }
                }
            }
        } else {
            currencyRate = Global.currencyRateMap.get(currencyNo);
        }
        return currencyRate;
    }

    @Override
    public void onClick(View view) {
        // Opens the currency window under the unified or the standard title bar, or the account
        // popup for the current market.
        switch (view.getId()) {
            case R.id.fragment_hold_isUnifiedLogin_currency_type:
                currencyWindow.setColor(unifiedCurrencyValue);
                currencyWindow.showAsDropDown(unifiedCurrencyTypeLayout, -10, 0);
                break;
            case R.id.ll_currency_type:
                // The currency menu is refused without a futures or stock login, and on the China
                // futures tab (tab 1 of two, tab 2 of three).
                if ((!Global.isStockLogin && !Global.isLogin)
                        || (tlTabChiCang.getTabCount() == 2 && Position == 1) || Position == 2) {
                    break;
                }
                currencyWindow.setColor(tvCurrencyType);
                currencyWindow.showAsDropDown(llCurrencyType, -10, 0);
                break;
            case R.id.ll_account_type:
            case R.id.fragment_hold_isUnifiedLogin_account_type: {
                // The saved logins are JSON stored under the pickType() key. Gson returns null for
                // null input, and pickByLoginType turns that into an empty list.
                String data = SharePrefUtil.get(GlobalBaseApp.getInstance(), pickType());
                if (gson == null) {
                    gson = new Gson();
                }
                // Reads the saved logins of the current account store and keeps demo or live
                // entries to match the account mode. If no entry is left after that filter,
                // nothing is shown.
                List<ZhiWenUtils.LoginInfo> loginInfoList = pickByLoginType(gson.fromJson(data, new TypeToken<List<ZhiWenUtils.LoginInfo>>() {
                }.getType()));
                if (loginInfoList.isEmpty()) {
                    break;
                }

                // An extra last entry, labelled with the other-account text and carrying the first
                // entry's account type, is appended. Choosing it opens the login dialog with an
                // empty account name.
                ZhiWenUtils.LoginInfo last = new ZhiWenUtils.LoginInfo();
                last.setGeneralType(pickType());
                last.setAccountType(loginInfoList.get(0).getAccountType());
                last.setUserName(getActivity().getResources().getString(R.string.app_trade_popwindow_other_account));
                loginInfoList.add(last);
                // The entry whose name equals the shown account becomes currentAccountIndex; if
                // none match, the earlier value is kept.
                for (int i = 0; i < loginInfoList.size(); i++) {
                    TextView tv = Global.isUnifiedLogin ? unifiedAccountValue : tvAccountType;
                    if (TextUtils.equals(tv.getText(), loginInfoList.get(i).getUserName())) {
                        currentAccountIndex = i;
                    }
                }
                AccessPopupWindow accessPopupWindow = new AccessPopupWindow(getActivity());
                for (int i = 0; i < loginInfoList.size(); i++) {
                    int finalI = i;
                    // Each item's callback checks the network, records the choice and returns when
                    // that account is already shown. Otherwise it loads the remembered password
                    // for the name and lets the login dialog log in automatically.
                    accessPopupWindow.addData(createSelectItem(Global.isUnifiedLogin ? unifiedAccountTypeLayout : llAccountTypeLayout, loginInfoList.get(i), i, currentAccountIndex, () -> {
                        if (!ConnectionUtils.isNetworkAvailable(getActivity())) {
                            ToastUtil.showShort(getActivity().getResources().getString(R.string.app_netfail));
                            return;
                        }
                        currentAccountIndex = finalI;
                        String selectedAccouName = loginInfoList.get(finalI).getUserName();
                        TextView tv = Global.isUnifiedLogin ? unifiedAccountValue : tvAccountType;
                        if (TextUtils.equals(tv.getText(), selectedAccouName)) {
                            return;
                        }
                        RemeberPasswordBean pwdBean = RemeberPasswordUtils.INSTANCE.getRemeberPassword(pickRemeberPasswordType(), selectedAccouName);
                        mainTradeLoginDialog = new MainTradeLoginDialog(getActivity()).
                                setFromType("trade")
                                .setGeneralType(loginInfoList.get(finalI).getGeneralType())
                                .setAccountType(loginInfoList.get(finalI).getAccountType())
                                .setAccountName(finalI == loginInfoList.size() - 1 ? "" : selectedAccouName)
                                .setPwdBean(pwdBean)
                                .setIsFromTradeDialog(true)
                                .init();
                        mainTradeLoginDialog.autoLogin();
                        accessPopupWindow.dismiss();
                    }));
                }
                accessPopupWindow.showPopupWindow(Global.isUnifiedLogin ? R.id.fragment_hold_isUnifiedLogin_account_type : R.id.ll_pager_title_account);
                break;
            }
            default:
                break;
        }
    }


    private List<ZhiWenUtils.LoginInfo> pickByLoginType(List<ZhiWenUtils.LoginInfo> loginInfoList) {
        // Keeps entries with a non-empty user name whose login type matches the account mode: demo
        // entries when oldIndex is 0 with Global.isMoniAccount or 1 with
        // Global.isMoniAccount_stock, live entries otherwise. Kept entries have their account type
        // rewritten in place. Null input yields an empty list.
        List<ZhiWenUtils.LoginInfo> unifiedLoginInfoList = new ArrayList<>();
        if (loginInfoList == null) {
            return unifiedLoginInfoList;
        }
        for (ZhiWenUtils.LoginInfo bean : loginInfoList) {
            if ((oldIndex == 0 && Global.isMoniAccount) || (oldIndex == 1 && Global.isMoniAccount_stock)) {
                if (TextUtils.equals("login_type_emulate_offer", bean.getLoginType()) && StringUtils.isNotEmpty(bean.getUserName())) {
                    bean.setAccountType("模拟");
                    unifiedLoginInfoList.add(bean);
                }
            } else {
                if (TextUtils.equals("login_type_firm_offer", bean.getLoginType()) && StringUtils.isNotEmpty(bean.getUserName())) {
                    bean.setAccountType("实盘");
                    unifiedLoginInfoList.add(bean);
                }
            }
        }
        return unifiedLoginInfoList;
    }

    //finduser中登录记录 获取 上一次选择得accounttype
    private String pickAccountType() {
        // Returns the saved last-used account type for the selected tab's market, or "" when that
        // market is not logged in or the tab has no matching key.
        if (Global.isUnifiedLogin) {
            if (oldIndex == 0 && Global.isUnifiedLogin) {//把综合和期货区分开的
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_unfied", "");
            } else if (oldIndex == 1 && Global.isChinaFuturesLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_cfuture", "");
            }
        } else {
            if (oldIndex == 0 && Global.isLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_future", "");
            } else if (oldIndex == 1 && Global.isStockLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_stock", "");
            } else if (oldIndex == 2 && Global.isChinaFuturesLogin) {
                return (String) SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_port_last_time_cfuture", "");
            }
        }
        return "";
    }

    private String pickType() {
        // Maps oldIndex to the preferences key holding saved logins. Unified mode gives the
        // unified key on tab 0 and the China futures key otherwise; three-tab mode gives stock on
        // 1, China futures on 2, and futures for 0 or any other index.
        if (Global.isUnifiedLogin) {
            if (oldIndex == 0) {
                return "trade_login_info_unified";
            } else {
                return "trade_login_info_cfuture";
            }
        } else {
            if (oldIndex == 1) {
                return "trade_login_info_stock";
            } else if (oldIndex == 2) {
                return "trade_login_info_cfuture";
            }
        }
        return "trade_login_info_future";
    }

    private String pickRemeberPasswordType() {
        // Same mapping for the remembered-password type: "M" or "C" in unified mode; "S", "C" or
        // "F" otherwise.
        if (Global.isUnifiedLogin) {
            if (oldIndex == 0) {
                return "M";
            } else {
                return "C";
            }
        } else {
            if (oldIndex == 1) {
                return "S";
            } else if (oldIndex == 2) {
                return "C";
            }
        }
        return "F";
    }


    private TextView createSelectItem(View mView, ZhiWenUtils.LoginInfo loginInfo, int index, int currentAccountIndex, AccessPopupWindow.ItemClickCallback itemClickCallback) {
        // Builds one popup row at least as wide as mView's measured width, with 10 dp side and 5
        // dp vertical padding. The row is highlighted when index equals currentAccountIndex, which
        // here is the parameter, not the field. A click runs the callback when one is given.
        TextView item = new TextView(getActivity());
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setMinWidth(mView.getMeasuredWidth());
        item.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5));

        item.setText(loginInfo.getUserName());
        if (index == currentAccountIndex) {
            item.setTextColor(getActivity().getResources().getColor(R.color.new_text_optional));
        } else {
            item.setTextColor(getActivity().getResources().getColor(R.color.colorGray_333333));
        }
        item.setOnClickListener(view -> {
            if (itemClickCallback != null)
                itemClickCallback.onPopItemClick();
        });
        return item;
    }
}
