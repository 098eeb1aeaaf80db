/*
 * Runs the futures order ticket. It picks the contract to trade, shows its quotes in one of two
 * ticket layouts, and collects count, price, trigger price and validity from a custom keypad. Buy
 * or sell requests go to EnergyExchangeTraderOrder when TradeUtil.isChinaExchangeNo accepts the
 * contract's exchange, and to TraderOrder otherwise. The shared market and trading feeds notify
 * update(), which posts message codes 0, 1 and 2 to MyHandler so the view work runs on the main
 * looper. The fields priceType, orderType and validTimeType are read by every display and order
 * method, and hideByPriceType re-aligns the price rows and button labels after the first two
 * change. Five child list fragments share one container and are switched by onTabSelected.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.beandao.MyChooseDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.OnFuturesEntrustItemClickListener;
import com.dalverix.android.common.listener.OnFuturesFilledItemClickListener;
import com.dalverix.android.common.listener.OnFuturesGuadanItemClickListener;
import com.dalverix.android.common.listener.OnFuturesHoldItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.TradeSearchPopup;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.beans.Constants;
import com.drateren.beans.FilledResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.TradeListSetActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object holds many callback roles: Observer for the market and trading feeds, row listeners
 * for the search popup and four of the child lists, View.OnTouchListener for the ticket inputs,
 * and the keypad's PriceTypeClickListener. All of them read and write the same fields, so a change
 * made through one path is seen by the others.
 */
public class FuturesTradOrderFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener, OnFuturesHoldItemClickListener, OnFuturesGuadanItemClickListener,
        OnFuturesEntrustItemClickListener, OnFuturesFilledItemClickListener, View.OnTouchListener, KeyContentPopupWindow.PriceTypeClickListener {
    /**
     * Root view returned by BaseFragment's onCreateView. viewListener gives it a touch handler
     * that closes the search popup and clears the selected frames, then returns false so the touch
     * is not consumed.
     */
    private View view;
    private LinearLayout llSearchparent;
    private LinearLayout llSearchparentFivemarket;
    private LinearLayout llSearchparentOnemarket;
    /**
     * Most inputs come in three copies, one per layout: the plain set (etSearch, etPrice, ...),
     * the *Onemarket set and the *Fivemarket set. orderLayoutType decides which copy the layout
     * switches read, while several event handlers write all three copies at once.
     */
    private EditText etSearch;
    private EditText etSearchFivemarket;
    private EditText etSearchOnemarket;
    private TextView tvTotal;
    private TextView tvAvailable;
    private TextView tvHold;
    private TextView tvGuadan;
    /**
     * Dot on the Guadan tab. updateGuaDanRedPoint shows it only while another tab is selected and
     * the trading feed reports pending orders.
     */
    private ImageView ivPoint;
    private TextView tvEntrust;
    private TextView tvDeal;
    private TextView tvFund;
    /**
     * Marker views under the five tabs. onTabSelected makes the chosen one VISIBLE after
     * resetTabSelected has set all five to GONE.
     */
    private View vHoldDot;
    private View vGuadanDot;
    private View vEntrustDot;
    private View vDealDot;
    private View vFundDot;
    private Spinner spPricetype;
    private Spinner spPricetypeOnemarket;
    private Spinner spPricetypeFivemarket;
    private Spinner spValidtimeFivemarket;
    private Spinner spOrdertypeOnemarket;
    /**
     * Count, price and trigger boxes get InputType.TYPE_NULL in initView, so the system keyboard
     * does not open for them. Their text comes from KeyContentPopupWindow, the +/- buttons,
     * list-row taps and OrderMsgUpdate events.
     */
    private EditText etCount;
    private EditText etCountOnemarket;
    private EditText etCountFivemarket;
    private EditText etPrice;
    private EditText etPriceOnemarket;
    private EditText etPriceFivemarket;
    private EditText etTouchprice;
    private EditText etTouchpriceOnemarket;
    private EditText etTouchpriceFivemarket;
    private LinearLayout llPricetypeparent;
    private LinearLayout llPricetypeparentOnemarket;
    private RelativeLayout llPricetypeparentFivemarket;
    private TextView tvEntrusPriceMinus;
    private TextView tvEntrusPriceAdd;
    private LinearLayout llValidtimeparent;
    private LinearLayout llValidtimeparentOnemarket;
    private LinearLayout llValidtimeparentFivemarket;
    /**
     * Price labels on the buy and sell buttons. setSaleBuyPriceByPriceType fills them, and
     * afterClickBuy/afterClickSale send their text as the order price, so they must be current
     * before an order is placed.
     */
    private TextView tvBuyprice;
    private TextView tvSaleprice;
    private TextView tvBuypriceOnemarket;
    private TextView tvSalepriceOnemarket;
    private TextView tvBuypriceFivemarket;
    private TextView tvSalepriceFivemarket;
    private LinearLayout llCountparent;
    private LinearLayout llCountparentOnemarket;
    private LinearLayout llCountparentFivemarket;
    private LinearLayout llPriceparent;
    private LinearLayout llPriceparentOnemarket;
    private LinearLayout llPriceparentFivemarket;
    private LinearLayout llTriggerpriceparent;
    private LinearLayout llTriggerpriceparentOnemarket;
    private LinearLayout llTriggerpriceparentFivemarket;
    private TextView tvCurrprice;
    private TextView tvCurrpriceOnemarket;
    private TextView tvCurrpriceFivemarket;
    /**
     * Spacers in the five-market layout. hideByPriceType shows viewSpace2 and hides viewSpace3
     * when the trigger-price row is visible (price types 3 and 4), and does the reverse for types
     * 1 and 2; viewSpace1 stays visible in both cases.
     */
    private View viewSpace1;
    private View viewSpace2;
    private View viewSpace3;
    /**
     * First sell and buy level price and size for each layout. setMarketPrice writes them from mi,
     * or "--" when there is no quote or no permission.
     */
    private TextView tvSaleonePrice;
    private TextView tvSaleoneNum;
    private AppCompatTextView tvSaleonePriceOnemarket;
    private TextView tvSaleoneNumOnemarket;
    private AppCompatTextView tvSaleonePriceFivemarket;
    private TextView tvSaleoneNumFivemarket;
    private TextView tvBuyonePrice;
    private TextView tvBuyoneNum;
    private AppCompatTextView tvBuyonePriceOnemarket;
    private TextView tvBuyoneNumOnemarket;
    private AppCompatTextView tvBuyonePriceFivemarket;
    private TextView tvBuyoneNumFivemarket;
    /**
     * Levels two to five on both sides, present only in the five-market layout. setFiveMarketMeg
     * fills them or blanks them to "--".
     */
    private AppCompatTextView tvBuytwoPriceFivemarket;
    private TextView tvBuytwoNumFivemarket;
    private AppCompatTextView tvBuythreePriceFivemarket;
    private TextView tvBuythreeNumFivemarket;
    private AppCompatTextView tvBuyfourPriceFivemarket;
    private TextView tvBuyfourNumFivemarket;
    private AppCompatTextView tvBuyfivePriceFivemarket;
    private TextView tvBuyfiveNumFivemarket;
    private AppCompatTextView tvSaletwoPriceFivemarket;
    private TextView tvSaletwoNumFivemarket;
    private AppCompatTextView tvSalethreePriceFivemarket;
    private TextView tvSalethreeNumFivemarket;
    private AppCompatTextView tvSalefourPriceFivemarket;
    private TextView tvSalefourNumFivemarket;
    private AppCompatTextView tvSalefivePriceFivemarket;
    private TextView tvSalefiveNumFivemarket;
    /**
     * Clear icons beside the count, entrust-price and trigger-price boxes.
     * afterCheckOrderWindowShow disables them while a check window is open.
     */
    private ImageView ivClearCount;
    private ImageView ivClearEntrusPrice;
    private ImageView ivClearTriggerPrice;
    private ImageView ivClearCountOnemarket;
    private ImageView ivClearEntrusPriceOnemarket;
    /**
     * Containers of the two switchable layouts. showLayout makes one VISIBLE and the other GONE
     * according to the contract's exchange.
     */
    private LinearLayout layoutOnemarket;
    private LinearLayout layoutFivemarket;
    private TextView tvValidtime;
    private TextView tvValidtimeOnemarket;
    private TextView tvValidtimeFivemarket;//下单参数有效期
    private LinearLayout llParentview;

    /**
     * Container of the plain layout. Its touch handler only posts TradePageRefreshEvent (true on
     * down, false on up or cancel) and returns false, so its children still receive the gesture.
     */
    private LinearLayout layoutCommon;

    /**
     * Trading feed. It is observed for account and order events and read for holdings, pending
     * orders and connection state. It is either passed to newInstance or taken from
     * TraderDataFeedFactory.
     */
    private TraderDataFeed traderDataFeed;
    /**
     * Market feed, observed for quote snapshots. afterGetContractInfo asks it for quotes on the
     * selected contract.
     */
    private MarketDataFeed marketDataFeed;
    /**
     * Order builder for contracts whose exchange fails TradeUtil.isChinaExchangeNo. While its
     * check window is showing, ticket edits are pushed into it through its setters, followed by
     * traderOrderingCheck().
     */
    private TraderOrder traderOrder;
    /**
     * Order builder used when TradeUtil.isChinaExchangeNo accepts the exchange. It also receives
     * the kaiping position and the holding list when an order is checked.
     */
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    /**
     * Latest quote snapshot for contractInfo. It is null when no quote is cached yet or when the
     * strict-permission check fails. afterGetContractInfo resets it, and update() replaces it.
     */
    private MarketContract mi;// 行情信息
    // -----持仓、挂单、委托、成交、资金---fragment
    public FuturesTradePageOrderHoldFragment holdFragment;
    /**
     * Each child list is created the first time its tab is opened and then reused. Later visits
     * only show it, so state inside the child survives tab switches.
     */
    private FuturesTradePageOrderGuadanFragment guadanFragment;
    private FuturesTradePageOrderEntrustFragment entrustFragment;
    private FuturesTradePageOrderDealFragment dealFragment;
    private FuturesTradePageOrderFundFragment fundFragment;
    // ----------------
    private FragmentTransaction transaction;
    /**
     * Child fragment manager. It is taken in initView, before onTabSelected first uses it in
     * onCreateView.
     */
    private FragmentManager mFragmentManager;

    // 检索条件popup
    private List<ContractInfo> searchPopList;
    /**
     * Contract search dropdown. OnRvItemClickListener reads searchPopList at the popup's row
     * position, so that list must stay in step with what the popup shows. afterSearchTextChanged
     * clears it, refills it and then notifies the adapter.
     */
    private TradeSearchPopup searchPop;

    /**
     * Arrow and frame views of the two validity tabs. setValidtimeSwitch swaps their backgrounds
     * and arrows.
     */
    private ImageView tvValidtimeOpenArrow;
    private RelativeLayout tvValidtimeOpenRl;
    private ImageView tvValidtimeCloseArrow;
    private RelativeLayout tvValidtimeCloseRl;

    // 下单价格类型
    private int priceType = 1;
    // 下单订单类型
    private int orderType = 1;
    // 订单有效期类型
    private int validTimeType = 1;

    // 检索框点击判断
    private boolean isClickSearch = true;

    // 下单number默认显示值
    private String orderDefaultNum;

    /**
     * Items of spOrdertypeOnemarket, picked per exchange by setKaipingTypeSpinnerShow. kaiping
     * holds the selected spinner position, and that raw position is what reaches
     * EnergyExchangeTraderOrder.
     */
    private String[] kaipingTypeArray;
    private int kaiping;

    private List<String> priceTypeList;
    /**
     * Contract the ticket trades. setContractInfo sets it only for commodity type "00";
     * fillOrderInfo and OnRvItemClickListener set it from the futures or options tables.
     */
    private ContractInfo contractInfo;

    /**
     * Shared keypad popup obtained through KeyContentPopupWindow.getInstances. setKeyProperty
     * tells it which box to type into, and it reports price-type taps back through
     * priceTypeClicked.
     */
    private KeyContentPopupWindow keyContentPopupWindow;

    /**
     * Time in milliseconds of the last quote update() accepted after the first snapshot. Updates
     * arriving within 1000 ms of it are dropped. The value starts at 0, so the first such update
     * always passes.
     */
    private long systemCurrTime;

    //搜索防抖
    private Runnable searchRunnable;
    /**
     * Trimmed text of whichever search box changed last. The debounced searchRunnable reads it
     * when it fires.
     */
    private String searchInputText;

    /**
     * Layout selectors. The plain layout is reached only through the default branches of the
     * orderLayoutType switches, and showLayout assigns one of these two constants.
     */
    private final int LAYOUTTYPE_ONEMARKET = 0;// 一档
    private final int LAYOUTTYPE_FIVEMARKET = 1;// 五档
    private int orderLayoutType = LAYOUTTYPE_FIVEMARKET;


    // 买卖标识：1 买 2 卖
    private String buySaleType = "1";


    // 持仓、挂单、委托、成交、资金 tab 下标
    private int mIndex;

    /**
     * Request code for TradeListSetActivity. onActivityResult then refreshes the column titles of
     * every child list created so far.
     */
    private final int REQUESTCODE_TRADELIST_SET = 1;

    /**
     * Set by setContractInfo when the incoming contract is replaced by its main contract.
     * mainContractInfo keeps the contract as received, and afterGetContractInfo clears the flag at
     * its end.
     */
    private boolean isMainContract;
    private ContractInfo mainContractInfo;

    /**
     * Stores the trading feed, using the factory instance when none is given, then records the
     * contract with refresh false. When called from newInstance the views do not exist yet, and
     * initData would touch them.
     */
    public void setTraderDataFeed(TraderDataFeed traderFeed, ContractInfo contractInfo, Context context) {
        if (traderFeed == null) {
            this.traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        } else {
            this.traderDataFeed = traderFeed;
        }
        if (contractInfo != null) {
            //要先取出主力
            setContractInfo(context,contractInfo,false);
        }
    }

    /**
     * Builds the fragment and hands it the feed and contract before it is attached, so
     * onCreateView can register with the feed and start from that contract.
     */
    public static FuturesTradOrderFragment newInstance(TraderDataFeed traderFeed, ContractInfo contractInfo, Context context) {
        FuturesTradOrderFragment fragment = new FuturesTradOrderFragment();
        fragment.setTraderDataFeed(traderFeed, contractInfo, context);
        return fragment;
    }

    /**
     * Selects the contract without placing an order. A contract of commodity type "00" whose
     * number ends in "0000" and whose type is "LX" is swapped for a main contract: MainContractDao
     * is keyed by exchange plus the number minus its last four characters, and FuturesDao is then
     * keyed by exchange plus the returned number. For example, "XYZ0000" on exchange E is looked
     * up as combineString(E, "XYZ"). With refresh true, the ticket is rebuilt through initData,
     * and postChanged tells the hold list to refresh.
     */
    public void setContractInfo(Context mContext,ContractInfo contractInfo, boolean refresh) {
        // Cleared first, so an argument that is null, has another commodity type, or maps to no
        // main contract leaves the ticket with no contract.
        this.contractInfo = null;
        //当为全球期货、国际期货外盘品种时。先选为主力合约
        if (contractInfo != null && contractInfo.getCommodityType().equals("00")) {
            String contractNo = contractInfo.getContractNo();
            // Only this pattern triggers the swap. The original is kept in mainContractInfo before
            // the parameter is overwritten.
            if (contractNo.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
                isMainContract = true;
                mainContractInfo =contractInfo;
                String mainContractNO = AccessDbManager.create(MainContractDao.class).
                        getContractNoByPrimaryKey(
                                StringUtils.combineString(contractInfo.getExchangeNo(), contractNo.substring(0, contractNo.length() - 4)));
                contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(contractInfo.getExchangeNo(), mainContractNO));
            }

        }

        // Checked again because the main-contract lookup may return null or a contract of another
        // commodity type.
        if (contractInfo != null && contractInfo.getCommodityType().equals("00")) {
            this.contractInfo = contractInfo;
        }
        // Pass refresh false whenever the views may not exist yet. initData reaches showLayout,
        // which uses the layouts and the keypad popup.
        if (refresh) {
            initData();
        }
        postChanged();
    }

    /**
     * Runs feed notifications on the looper it was created on, which is the main thread because
     * initView creates it. The WeakReference lets a queued message do nothing once the fragment
     * has been collected, instead of keeping it reachable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<FuturesTradOrderFragment> weakReference;

        MyHandler(FuturesTradOrderFragment futuresFragment) {
            weakReference = new WeakReference<>(futuresFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference != null && weakReference.get() != null) {
                FuturesTradOrderFragment futuresFragment = weakReference.get();
                switch (msg.what) {
                    // Quote refresh: updates the button labels for the current orderType, then
                    // gives the keypad a reference price.
                    case 0:
                        //刷新行情
                        futuresFragment.setSaleBuyPriceByPriceType(futuresFragment.orderType);
                        if (futuresFragment.keyContentPopupWindow != null) {
                            if (futuresFragment.mi != null) {
                                // Reference price order: last price, else previous close, else the
                                // value cached in Global.oldCloseMap under the contract number.
                                // With no quote at all the keypad gets "0".
                                if (CommonUtils.isCurrPriceEmpty(futuresFragment.mi.currPrice)) {//currPrice
                                    if (CommonUtils.isCurrPriceEmpty(futuresFragment.mi.oldClose) && futuresFragment.contractInfo != null) {
                                        futuresFragment.keyContentPopupWindow.getCurrprice(Global.oldCloseMap.get(futuresFragment.contractInfo.getContractNo()));
                                    } else {
                                        futuresFragment.keyContentPopupWindow.getCurrprice(futuresFragment.mi.oldClose);
                                    }
                                } else {
                                    futuresFragment.keyContentPopupWindow.getCurrprice(futuresFragment.mi.currPrice);
                                }
                            } else {
                                futuresFragment.keyContentPopupWindow.getCurrprice("0");
                            }
                        }
                        break;
                    // Account change: redraws the equity and available-funds line.
                    case 1:
                        //刷新资金
                        futuresFragment.updateFundAtTopBar();
                        break;

                    // Order-related change: re-evaluates the Guadan tab dot.
                    case 2:
                        //刷新挂单红点
                        futuresFragment.updateGuaDanRedPoint();
                        break;
                }
            }
        }
    }

    /**
     * The call order matters. bindView fills the view fields that initView configures. initView
     * creates the child manager and order builders that onTabSelected needs, and it obtains the
     * keypad that showLayout, inside initData, uses. Listeners are attached last, so the setup
     * changes do not trigger them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView(view);
        onTabSelected(mIndex);
        initData();
        viewListener();
        return view;
    }

    /**
     * Marks the order page as shown in Global.gIsInOrderPager and clears Global.gClickChiCang, so
     * the next contract change takes the saved default count again. It also redraws the fund line.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("FuturesTradOrderFragment-----1-----onResume Global.gIsInOrderPager = " + Global.gIsInOrderPager);
        Global.gClickChiCang = "";
        Global.gIsInOrderPager = true;
        LogUtils.e("FuturesTradOrderFragment-----2-----onResume Global.gIsInOrderPager = " + Global.gIsInOrderPager);
        updateFundAtTopBar();
    }

    /**
     * Clears the held-contract marker on every hide or show, so a later contract change does not
     * keep a holding's quantity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("FuturesTradOrderFragment----------onHiddenChanged hidden = " + hidden);
        Global.gClickChiCang = "";
    }

    /**
     * Reloads the contract only when Global.gIsInOrderPager is false at pause time. onResume set
     * it to true, so this runs only if other code cleared it while the page was showing.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("FuturesTradOrderFragment----------onPause Global.gIsInOrderPager = " + Global.gIsInOrderPager);
        if (!Global.gIsInOrderPager) {
            LogUtils.e("FuturesTradOrderFragment----------onPause Done");
            Global.gClickChiCang = "";
            afterGetContractInfo();
        }
    }

    /**
     * String events from the event bus: "UPDATE_ORDER_NUM" reloads the contract with the
     * held-contract marker cleared, which resets the default count; "IN_KLINE_OR_TIMES" and
     * "HIDE_SEARCH_POP" close the search popup and restore the search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpEvent(String msg) {
        if ("UPDATE_ORDER_NUM".equals(msg)) {
            LogUtils.e("FuturesTradOrderFragment----------UPDATE_ORDER_NUM");
            Global.gClickChiCang = "";
            afterGetContractInfo();
        } else if ("IN_KLINE_OR_TIMES".equals(msg)) {
            LogUtils.e("FuturesTradOrderFragment----------IN_KLINE_OR_TIMES");
            resetSearchPop();
        } else if ("HIDE_SEARCH_POP".equals(msg)) {
            resetSearchPop();
        }
    }

    /**
     * ----------------------------- 初始化部分控件的实例------------------------------- *
     */
    private void initView(View view) {
        // A ticket rebuilt by the system (its screen recreated after a night-mode or language
        // switch) did not come through newInstance: it takes the shared feed, as
        // setTraderDataFeed does for a null one.
        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }
        // Registers with the trading feed and with its floating-profit object, since account
        // events and holdings come through both. onDestroyView removes both registrations.
        if (traderDataFeed != null) {
            traderDataFeed.addObserver(this);
            traderDataFeed.getFloatingProfit().addObserver(this);
        }
        // The market feed is a shared instance. This observer stays registered until
        // onDestroyView, so quotes keep arriving while the fragment is hidden.
        marketDataFeed = MarketDataFeedFactory.getInstances();
        marketDataFeed.addObserver(this);
        // Created here, on the main thread, so handleMessage and the debounced search run there.
        // update() and the text watchers skip posting while it is still null.
        baseHandler = new MyHandler(this);

        // Both order builders exist for the view's lifetime. The check-window branches across this
        // class dereference them without a null test.
        traderOrder = new TraderOrder(getActivity());
        energyExchangeTraderOrder = new EnergyExchangeTraderOrder(getActivity());
        mFragmentManager = getChildFragmentManager();
        priceTypeList = new ArrayList<>();
        String[] priceTypeStringArray = getResources().getStringArray(R.array.trader_pricetype_futures);
        priceTypeList.addAll(Arrays.asList(priceTypeStringArray));
        searchPopList = new ArrayList<>();


        // TYPE_NULL keeps the system keyboard closed. onTouch opens the custom keypad for these
        // boxes instead.
        etCount.setInputType(InputType.TYPE_NULL);
        etCountOnemarket.setInputType(InputType.TYPE_NULL);
        etCountFivemarket.setInputType(InputType.TYPE_NULL);
        etPrice.setInputType(InputType.TYPE_NULL);
        etPriceOnemarket.setInputType(InputType.TYPE_NULL);
        etPriceFivemarket.setInputType(InputType.TYPE_NULL);
        etTouchprice.setInputType(InputType.TYPE_NULL);
        etTouchpriceOnemarket.setInputType(InputType.TYPE_NULL);
        etTouchpriceFivemarket.setInputType(InputType.TYPE_NULL);
        // 合约检索
        searchPop = new TradeSearchPopup(getActivity(), searchPopList);
        // The popup's row clicks return to OnRvItemClickListener, which indexes searchPopList with
        // the row position.
        searchPop.getPopAdapter().setOnRecyclerViewItemClickListener(this);

        // Lays out the price rows for the starting values, priceType 1 and orderType 1, before any
        // contract is chosen.
        hideByPriceType(priceType, orderType);
        // 键盘弹出窗口
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getContext(), this);
        // When the keypad closes while getKeyboardType() returns 1, any of the three count boxes
        // left empty is refilled with orderDefaultNum. afterTouchOrderCount stored the box's text
        // there before editing began.
        keyContentPopupWindow.setOnDismissListener(() -> {
            //输入框为空，自动设为默认的下单数
            if (keyContentPopupWindow.getKeyboardType() == 1) {
                if (keyContentPopupWindow.getKeyboardType() == 1) {
                    if (CommonUtils.isEmpty(etCount.getText().toString())) {
                        etCount.setText(orderDefaultNum);
                    }
                    if (CommonUtils.isEmpty(etCountFivemarket.getText().toString())) {
                        etCountFivemarket.setText(orderDefaultNum);
                    }
                    if (CommonUtils.isEmpty(etCountOnemarket.getText().toString())) {
                        etCountOnemarket.setText(orderDefaultNum);
                    }
                }
            }
        });


    }

    /**
     * Kept as a single entry point so setContractInfo and onCreateView rebuild the ticket the same
     * way.
     */
    private void initData() {
        afterGetContractInfo();
    }

    /**
     * --------------------------- 控件事件监听 -----------------------------
     */
    private void viewListener() {
        // Input boxes and frames send ACTION_DOWN/ACTION_UP to onTouch. Buttons get click
        // listeners in bindView instead.
        llPricetypeparent.setOnTouchListener(this);
        llPricetypeparentOnemarket.setOnTouchListener(this);
        llPricetypeparentFivemarket.setOnTouchListener(this);
        etPrice.setOnTouchListener(this);
        etPriceOnemarket.setOnTouchListener(this);
        etPriceFivemarket.setOnTouchListener(this);
        etTouchprice.setOnTouchListener(this);
        etTouchpriceOnemarket.setOnTouchListener(this);
        etTouchpriceFivemarket.setOnTouchListener(this);
        etCount.setOnTouchListener(this);
        etCountOnemarket.setOnTouchListener(this);
        etCountFivemarket.setOnTouchListener(this);
        etSearch.setOnTouchListener(this);
        etSearchOnemarket.setOnTouchListener(this);
        etSearchFivemarket.setOnTouchListener(this);
        llSearchparentFivemarket.setOnTouchListener(this);
        llSearchparentOnemarket.setOnTouchListener(this);
        // Tapping the root outside the inputs closes the search popup and unselects the frames.
        view.setOnTouchListener((v, event) -> {
            // 隐藏popupwindow
            resetSearchPop();
            resetFrameSelected();
            return false;
        });
        // Debounce: each edit removes the pending search and posts a new one 500 ms later, so
        // typing "AB" quickly runs a single search for "AB". The three search boxes share
        // searchInputText and searchRunnable.
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchInputText = editable.toString().trim();

                if (baseHandler != null) {
                    baseHandler.removeCallbacks(searchRunnable);
                    baseHandler.postDelayed(searchRunnable, 500);
                }
            }

        });
        etSearchOnemarket.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchInputText = editable.toString().trim();

                if (baseHandler != null) {
                    baseHandler.removeCallbacks(searchRunnable);
                    baseHandler.postDelayed(searchRunnable, 500);
                }
            }

        });
        etSearchFivemarket.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchInputText = editable.toString().trim();

                if (baseHandler != null) {
                    baseHandler.removeCallbacks(searchRunnable);
                    baseHandler.postDelayed(searchRunnable, 500);
                }
            }

        });
        // isClickSearch is read when the runnable runs, not when it is posted. resetSearchPop
        // clears the flag before rewriting the box text, so the search scheduled by that rewrite
        // does nothing.
        searchRunnable = () -> {
            if (isClickSearch) {
                afterSearchTextChanged(searchInputText);
            }
        };
        // Spinner touches close the search popup and return false, so the spinner still opens
        // normally.
        spPricetype.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetSearchPop();
                return false;
            }
        });
        // Position p sets both priceType and orderType to p + 1; for example, position 2 gives
        // priceType 3 and orderType 3. hideByPriceType then re-lays out the price rows.
        spPricetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                priceType = position + 1;
                orderType = position + 1;// 根据价格类型设置定单的类型
                hideByPriceType(priceType, orderType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        spPricetypeOnemarket.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetSearchPop();
                return false;
            }
        });
        spPricetypeOnemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                priceType = position + 1;
                orderType = position + 1;// 根据价格类型设置定单的类型
                hideByPriceType(priceType, orderType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        spPricetypeFivemarket.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetSearchPop();
                return false;
            }
        });
        // The five-market spinner skips price type 2: position 0 gives 1 and position 1 gives 3.
        // Any other position leaves both fields unchanged but still re-runs hideByPriceType.
        spPricetypeFivemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    priceType = position + 1;
                    orderType = position + 1;// 根据价格类型设置定单的类型
                } else if (position == 1) {
                    priceType = position + 2;
                    orderType = position + 2;// 根据价格类型设置定单的类型
                }
                hideByPriceType(priceType, orderType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        spValidtimeFivemarket.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetSearchPop();
                return false;
            }
        });
        // Position 0 gives validTimeType 1 and position 1 gives 2. If a check window is open, the
        // new value is pushed into it and the check is re-run, so the confirmation shows the new
        // validity.
        spValidtimeFivemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    validTimeType = 1;// 从当前开始到当天收市有效
                } else if (position == 1) {
                    validTimeType = 2;// 永久有效
                }

                //判断是否在二次确认下进行
                if (contractInfo != null && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
                    if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                        energyExchangeTraderOrder.setmValidTimeType(validTimeType);
                        energyExchangeTraderOrder.traderOrderingCheck();
                    }
                } else {
                    if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                        traderOrder.setmValidTimeType(validTimeType);
                        traderOrder.traderOrderingCheck();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        //开平选择
        spOrdertypeOnemarket.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resetSearchPop();
                return false;
            }
        });
        // Stores the raw position. It is sent unchanged with EnergyExchangeTraderOrder orders.
        spOrdertypeOnemarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                kaiping = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Down posts TradePageRefreshEvent(true); up and cancel post false, so listeners can tell
        // when a touch on the ticket begins and ends. Returning false leaves the gesture to the
        // children.
        layoutCommon.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    EventBus.getDefault().post(new TradePageRefreshEvent(true));
                    break;
                case MotionEvent.ACTION_UP:
                    EventBus.getDefault().post(new TradePageRefreshEvent(false));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    EventBus.getDefault().post(new TradePageRefreshEvent(false));
                    break;
            }
            return false;
        });

        layoutOnemarket.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    EventBus.getDefault().post(new TradePageRefreshEvent(true));
                    break;
                case MotionEvent.ACTION_UP:
                    EventBus.getDefault().post(new TradePageRefreshEvent(false));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    EventBus.getDefault().post(new TradePageRefreshEvent(false));
                    break;
            }
            return false;
        });
        layoutFivemarket.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    EventBus.getDefault().post(new TradePageRefreshEvent(true));
                    break;
                case MotionEvent.ACTION_UP:
                    EventBus.getDefault().post(new TradePageRefreshEvent(false));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    EventBus.getDefault().post(new TradePageRefreshEvent(false));
                    break;
            }
            return false;
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Consumes every touch it receives, so the boxes never get default EditText handling; text
     * enters through the keypad popup. On ACTION_DOWN the selected frames are cleared and the
     * system keyboard is hidden first.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            resetFrameSelected();
            // 隐藏输入键盘
            CommonUtils.hideInputMethod(getActivity());
            // 合约检索
            if (searchPop != null && searchPop.isShowing()) {
                resetSearchPop();
                return true;
            }
            // While either check window is open, taps on the ticket inputs are swallowed, so the
            // order being confirmed cannot be edited through the keypad.
            if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                return true;
            }
            if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                return true;
            }
            // Search boxes get focus, a visible cursor and the system keyboard, because search is
            // the one free-text input. isClickSearch is set so the next edit runs a search.
            switch (v.getId()) {
                case R.id.et_search:
                    isClickSearch = true;
                    etSearch.requestFocus();
                    llSearchparent.setSelected(true);
                    etSearch.setCursorVisible(true);
                    etSearch.setSelection(etSearch.getText().toString().trim().length());
                    CommonUtils.showInputMethod(getActivity());
                    break;
                case R.id.et_count:
                    afterTouchOrderCount(etCount, llCountparent);
                    break;
                case R.id.ll_pricetypeparent:
                    llPricetypeparent.setSelected(true);
                    break;
                case R.id.et_price:
                    afterTouchPrice(etPrice, llPriceparent);
                    break;
                case R.id.et_touchprice:
                    afterTouchTrigglePrice(etTouchprice, llTriggerpriceparent);
                    break;
                case R.id.et_search_onemarket:
                case R.id.ll_searchparent_onemarket://一档
                    isClickSearch = true;
                    etSearchOnemarket.requestFocus();
                    llSearchparentOnemarket.setSelected(true);
                    etSearchOnemarket.setCursorVisible(true);
                    etSearchOnemarket.setSelection(etSearchOnemarket.getText().toString().trim().length());
                    CommonUtils.showInputMethod(getActivity());
                    break;
                case R.id.et_count_onemarket:
                    afterTouchOrderCount(etCountOnemarket, llCountparentOnemarket);
                    break;
                case R.id.ll_pricetypeparent_onemarket:
                    llPricetypeparentOnemarket.setSelected(true);
                    break;
                case R.id.et_price_onemarket:
                    afterTouchPrice(etPriceOnemarket, llPriceparentOnemarket);
                    break;
                case R.id.et_touchprice_onemarket:
                    afterTouchTrigglePrice(etTouchpriceOnemarket, llTriggerpriceparentOnemarket);
                    break;
                case R.id.et_search_fivemarket:
                case R.id.ll_searchparent_fivemarket:// 五档
                    isClickSearch = true;
                    etSearchFivemarket.setFocusable(true);
                    etSearchFivemarket.setFocusableInTouchMode(true);
                    etSearchFivemarket.requestFocus();
                    llSearchparentFivemarket.setSelected(true);
                    etSearchFivemarket.setCursorVisible(true);
                    etSearchFivemarket.setSelection(etSearchFivemarket.getText().toString().trim().length());
                    CommonUtils.showInputMethod(getActivity());
                    break;
                case R.id.ll_pricetypeparent_fivemarket:
                    llPricetypeparentFivemarket.setSelected(true);
                    break;
                case R.id.et_count_fivemarket:
                    afterTouchOrderCount(etCountFivemarket, llCountparentFivemarket);
                    break;
                case R.id.et_price_fivemarket:
                    afterTouchPrice(etPriceFivemarket, llPriceparentFivemarket);
                    break;
                case R.id.et_touchprice_fivemarket:
                    afterTouchTrigglePrice(etTouchpriceFivemarket, llTriggerpriceparentFivemarket);
                    break;
                default:
            }
            // Called because the touch is consumed here, so views that also have click handling
            // still get their click.
            v.performClick();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_search_fivemarket:
                case R.id.ll_searchparent_fivemarket:// 五档
                    llSearchparentFivemarket.setSelected(true);
                    etSearchFivemarket.setHighlightColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    etSearchFivemarket.setSelectAllOnFocus(true);
                    etSearchFivemarket.selectAll();
                    break;
                case R.id.et_search_onemarket:
                case R.id.ll_searchparent_onemarket://一档
                    llSearchparentOnemarket.setSelected(true);
                    etSearchOnemarket.setHighlightColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
                    etSearchOnemarket.setSelectAllOnFocus(true);
                    etSearchOnemarket.selectAll();
                    break;
                default:
            }
        }
        return true;
    }


    /**
     * Single handler for the buttons wired in bindView. It first closes the keypad. If the search
     * popup is open, the click only closes it and does nothing else.
     */
    private void onViewClicked(View v) {
        // 隐藏输入键盘
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
        }
        if (searchPop != null && searchPop.isShowing()) {
            resetSearchPop();
            return;
        }
        resetFrameSelected();
        switch (v.getId()) {
            // Tab标签页
            case R.id.tv_hold://第一个tab 持仓
                mIndex = 0;
                onTabSelected(mIndex);
                break;
            case R.id.tv_guadan://第二个tab 挂单
                mIndex = 1;
                onTabSelected(mIndex);
                break;
            case R.id.tv_entrust://第三个tab 委托
                mIndex = 2;
                onTabSelected(mIndex);
                break;
            case R.id.tv_deal://第四个tab 成交
                mIndex = 3;
                onTabSelected(mIndex);
                break;
            case R.id.tv_fund://第五个tab 资金
                mIndex = 4;
                onTabSelected(mIndex);
                break;

            // 下单参数
            case R.id.ll_buy:
                afterClickBuy(etPrice, etCount, tvBuyprice, etTouchprice);
                break;
            case R.id.ll_buy_onemarket:
                afterClickBuy(etPriceOnemarket, etCountOnemarket, tvBuypriceOnemarket, etTouchpriceOnemarket);
                break;
            case R.id.ll_buy_fivemarket:
                afterClickBuy(etPriceFivemarket, etCountFivemarket, tvBuypriceFivemarket, etTouchpriceFivemarket);
                break;
            case R.id.ll_sale:
                afterClickSale(etPrice, etCount, tvSaleprice, etTouchprice);
                break;
            case R.id.ll_sale_onemarket:
                afterClickSale(etPriceOnemarket, etCountOnemarket, tvSalepriceOnemarket, etTouchpriceOnemarket);
                break;
            case R.id.ll_sale_fivemarket:
                afterClickSale(etPriceFivemarket, etCountFivemarket, tvSalepriceFivemarket, etTouchpriceFivemarket);
                break;
            // Validity toggles between 1 and 2 and rewrites the label of the layout whose button
            // was tapped.
            case R.id.iv_select_validtime:
            case R.id.tv_validtime:
                afterClickValidTime(llValidtimeparent, tvValidtime);
                break;
            case R.id.iv_select_validtime_fivemarket:
            case R.id.tv_validtime_fivemarket:
                afterClickValidTime(llValidtimeparentFivemarket, tvValidtimeFivemarket);
                break;
            // These +/- ids target the five-market and one-market boxes.
            case R.id.tv_count_minus://手数-
                setCountAddMinus(false, etCountFivemarket);
                break;
            case R.id.tv_count_minus_onemarket:
                setCountAddMinus(false, etCountOnemarket);
                break;
            case R.id.tv_count_add://手数+
                setCountAddMinus(true, etCountFivemarket);
                break;
            case R.id.tv_count_add_onemarket:
                setCountAddMinus(true, etCountOnemarket);
                break;
            // The first flag chooses up or down and the second chooses the trigger box over the
            // entrust-price box. Only the box that the second flag selects may be passed as null.
            case R.id.tv_entrusprice_minus://委托价-
                setEntrusPriceAddMinus(false, false, etPriceFivemarket, null);
                break;
            case R.id.tv_triggerprice_minus:
                setEntrusPriceAddMinus(false, true, null, etTouchpriceFivemarket);
                break;
            case R.id.tv_entrusprice_minus_onemarket:
                setEntrusPriceAddMinus(false, false, etPriceOnemarket, null);
                break;
            case R.id.tv_entrusprice_add:
                setEntrusPriceAddMinus(true, false, etPriceFivemarket, null);
                break;
            case R.id.tv_triggerprice_add:
                setEntrusPriceAddMinus(true, true, null, etTouchpriceFivemarket);
                break;
            case R.id.tv_entrusprice_add_onemarket:
                setEntrusPriceAddMinus(true, false, etPriceOnemarket, null);
                break;
            // 标题设置
            case R.id.ll_title_set:
                // Blocked while a check window is reported as showing, so the column setup cannot
                // open above a pending confirmation.
                if (Global.isTradeCheckWindowShow) {// 二次检验弹窗显示时,点击事件不可用
                    return;
                }
                Intent intent = new Intent(getActivity(), TradeListSetActivity.class);
                intent.putExtra(TradeListSetActivity.GETINTENT_FIRST, 0);
                intent.putExtra(TradeListSetActivity.GETINTENT_SECOND, mIndex);
                startActivityForResult(intent, REQUESTCODE_TRADELIST_SET);
                break;
            // 放弃输入
            case R.id.iv_clear_count:
                etCountFivemarket.setText(null);
                break;
            case R.id.iv_clear_count_onemarket:
                etCountOnemarket.setText(null);
                break;

            // Clearing the price switches orderType to 7, the typed-price mode, and blanks both
            // button labels.
            case R.id.iv_clear_entrusprice:
                etPriceFivemarket.setText(null);
                orderType = 7;
                tvBuypriceFivemarket.setText("--");
                tvSalepriceFivemarket.setText("--");
                break;

            case R.id.iv_clear_entrusprice_onemarket:
                etPriceOnemarket.setText(null);
                orderType = 7;
                tvBuypriceOnemarket.setText("--");
                tvSalepriceOnemarket.setText("--");
                break;

            case R.id.iv_clear_triggerprice:
                etTouchpriceFivemarket.setText(null);
                break;

            // 有效期切换
            case R.id.tv_validtime_open_rl:
                setValidtimeSwitch(1);
                break;

            case R.id.tv_validtime_close_rl:
                setValidtimeSwitch(2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one transaction that hides every existing child list, then shows the chosen one or
     * creates it on its first visit. All children share R.id.fl_holdlist.
     */
    private void onTabSelected(int mIndex) {
        transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        resetTabSelected();
        switch (mIndex) {
            case 0:
                //持仓
                if (holdFragment == null) {
                    // The hold list receives both order builders and reports row taps back through
                    // onHoldItemClick.
                    holdFragment = FuturesTradePageOrderHoldFragment.newInstance(traderOrder, energyExchangeTraderOrder);
                    holdFragment.setOnFuturesHoldItemClickListener(this);
                    transaction.add(R.id.fl_holdlist, holdFragment);
                } else {
                    transaction.show(holdFragment);
                    // The existing hold list is refreshed when shown again, because it was hidden
                    // while holdings changed.
                    holdFragment.afterShowHoldPage();
                }
                tvHold.setSelected(true);
                tvHold.setTextSize(16);
                vHoldDot.setVisibility(View.VISIBLE);
                // Also nudges the hold list, which is otherwise refreshed from setContractInfo,
                // fillOrderInfo and OnRvItemClickListener.
                postChanged();
                break;
            case 1:
                //挂单
                if (guadanFragment == null) {
                    guadanFragment = FuturesTradePageOrderGuadanFragment.newInstance(traderOrder, energyExchangeTraderOrder);
                    guadanFragment.setOnFuturesGuadanItemClickListener(this);
                    transaction.add(R.id.fl_holdlist, guadanFragment);
                } else {
                    transaction.show(guadanFragment);
                }
                tvGuadan.setSelected(true);
                tvGuadan.setTextSize(16);
                vGuadanDot.setVisibility(View.VISIBLE);
                break;
            case 2:
                //委托
                if (entrustFragment == null) {
                    // The entrust and deal lists read the trading feed directly; the entrust list
                    // also gets both order builders.
                    entrustFragment = FuturesTradePageOrderEntrustFragment.newInstance(traderDataFeed, traderOrder, energyExchangeTraderOrder);
                    entrustFragment.setOnFuturesEntrustItemClickListener(this);
                    transaction.add(R.id.fl_holdlist, entrustFragment);
                } else {
                    transaction.show(entrustFragment);
                }
                tvEntrust.setSelected(true);
                tvEntrust.setTextSize(16);
                vEntrustDot.setVisibility(View.VISIBLE);
                break;
            case 3:
                //成交
                if (dealFragment == null) {
                    dealFragment = FuturesTradePageOrderDealFragment.newInstance(traderDataFeed);
                    dealFragment.setOnFuturesFilledItemClickListener(this);
                    transaction.add(R.id.fl_holdlist, dealFragment);
                } else {
                    transaction.show(dealFragment);
                }
                tvDeal.setSelected(true);
                tvDeal.setTextSize(16);
                vDealDot.setVisibility(View.VISIBLE);
                break;
            case 4:
                //资金
                if (fundFragment == null) {
                    fundFragment = FuturesTradePageOrderFundFragment.newInstance(traderDataFeed);
                    transaction.add(R.id.fl_holdlist, fundFragment);
                } else {
                    transaction.show(fundFragment);
                    // The fund page is refreshed on reshow, for the same reason as the hold list.
                    fundFragment.afterShowFundPage();
                }
                tvFund.setSelected(true);
                tvFund.setTextSize(16);
                vFundDot.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Stored before updateGuaDanRedPoint, which hides the dot when index 1 is current.
        this.mIndex = mIndex;
        updateGuaDanRedPoint();// 更新挂单红点
        // commitAllowingStateLoss lets the switch run even after the state was saved; such a
        // change may be missing after the state is restored.
        transaction.commitAllowingStateLoss();
        // Tells other listeners which tab is now shown.
        EventBus.getDefault().post(new EventBusUtil.ClickOrderQueryEvent(mIndex));
    }

    /**
     * Null checks let this run before any child exists. On the first call from onCreateView
     * nothing is hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (holdFragment != null) {
            transaction.hide(holdFragment);
        }
        if (guadanFragment != null) {
            transaction.hide(guadanFragment);
        }
        if (entrustFragment != null) {
            transaction.hide(entrustFragment);
        }
        if (dealFragment != null) {
            transaction.hide(dealFragment);
        }
        if (fundFragment != null) {
            transaction.hide(fundFragment);
        }

    }

    /**
     * ----------------------------- 以下交易主体逻辑、数据相关部分------------------------------- *
     */

	/* 收到行情、交易通知后进行自身更新 */
    @Override
    public void update(Observable o, Object data) {
        // Called by the feeds, possibly off the main thread, so it only updates mi and posts
        // message codes; view work happens in MyHandler.
        try {
            if (data instanceof MarketInfo) {

                // First snapshot for the selected contract. It is accepted without the 1000 ms
                // throttle and stamped with the contract's exchange and number. A contract under
                // strict permission without access keeps mi null.
                if (mi == null) {
                    if (this.contractInfo != null && this.contractInfo.getContractNo().equals(((MarketContract) data).code)) {
                        if (PermissionUtils.isStrictPermission(this.contractInfo.getExchangeNo())) {
                            if (PermissionUtils.havePermission(contractInfo, true)) {
                                mi = (MarketContract) data;
                                mi.exchangeCode = contractInfo.getExchangeNo();
                                mi.code = contractInfo.getContractNo();
                            } else {
                                mi = null;
                            }
                        } else {
                            mi = (MarketContract) data;
                            mi.exchangeCode = contractInfo.getExchangeNo();
                            mi.code = contractInfo.getContractNo();
                        }
                        if (baseHandler != null) {
                            baseHandler.sendEmptyMessage(0);
                        }
                    }
                } else {
                    // After the first snapshot, quotes for other contracts are ignored.
                    if (this.contractInfo != null && !this.contractInfo.getContractNo().equals(((MarketContract) data).code)) {
                        return;
                    }
                    // Throttle example: after a quote accepted at t=5000 ms, one at 5800 is
                    // dropped and one at 6001 is accepted.
                    long curTime = System.currentTimeMillis();
                    if (curTime - systemCurrTime <= 1000) {
                        return;
                    }

                    systemCurrTime = curTime;
                    // The permission test repeats on every accepted quote, so losing access blanks
                    // the quote on the next update.
                    if (PermissionUtils.isStrictPermission(this.contractInfo.getExchangeNo())) {
                        if (PermissionUtils.havePermission(contractInfo, true)) {
                            mi = (MarketContract) data;
                        } else {
                            mi = null;
                        }
                    } else {
                        mi = (MarketContract) data;
                    }


                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                }
            } else if (data instanceof TraderTag) {
                // Account changes go to code 1 (fund line).
                if (((TraderTag) data).mType == TraderTag.TRADER_TYPE_ACCOUNT) {
                    // 资金
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(1);
                    }
                } else if (((TraderTag) data).mType == TraderTag.TRADER_TYPE_QUEUESEARCH || ((TraderTag) data).mType == TraderTag.TRADER_TYPE_SYSTEMNOGET || ((TraderTag) data).mType == TraderTag.TRADER_TYPE_ORDER
                        || ((TraderTag) data).mType == TraderTag.TRADER_TYPE_ORDERSTATUS || ((TraderTag) data).mType == TraderTag.TRADER_TYPE_CANCLE ||
                        ((TraderTag) data).mType == TraderTag.TRADER_TYPE_MODIFY || ((TraderTag) data).mType == TraderTag.TRADER_TYPE_ORDERSEARCH) {
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view by id. Each button gets a listener that forwards to onViewClicked, so
     * the button logic lives in one switch.
     */
    private void bindView(View v) {
        tvTotal = v.findViewById(R.id.layout_order_ll_total);
        tvAvailable = v.findViewById(R.id.layout_order_ll_available);
        tvHold = v.findViewById(R.id.tv_hold);
        tvGuadan = v.findViewById(R.id.tv_guadan);
        ivPoint = v.findViewById(R.id.iv_point);
        tvEntrust = v.findViewById(R.id.tv_entrust);
        tvDeal = v.findViewById(R.id.tv_deal);
        tvFund = v.findViewById(R.id.tv_fund);
        vHoldDot = v.findViewById(R.id.v_hold_dot_suspend);
        vGuadanDot = v.findViewById(R.id.v_guadan_dot_suspend);
        vEntrustDot = v.findViewById(R.id.v_entrust_dot_suspend);
        vDealDot = v.findViewById(R.id.v_deal_dot_suspend);
        vFundDot = v.findViewById(R.id.v_fund_dot_suspend);
        llParentview = v.findViewById(R.id.ll_parentview);

        layoutCommon = v.findViewById(R.id.layout_common);
        etSearch = v.findViewById(R.id.et_search);
        spPricetype = v.findViewById(R.id.sp_pricetype);
        etCount = v.findViewById(R.id.et_count);
        etPrice = v.findViewById(R.id.et_price);
        tvValidtime = v.findViewById(R.id.tv_validtime);
        etTouchprice = v.findViewById(R.id.et_touchprice);
        llSearchparent = v.findViewById(R.id.ll_searchparent);
        llPricetypeparent = v.findViewById(R.id.ll_pricetypeparent);
        llValidtimeparent = v.findViewById(R.id.ll_validtimeparent);
        tvBuyprice = v.findViewById(R.id.tv_buyprice);
        tvSaleprice = v.findViewById(R.id.tv_saleprice);
        llCountparent = v.findViewById(R.id.ll_countparent);
        llPriceparent = v.findViewById(R.id.ll_priceparent);
        llTriggerpriceparent = v.findViewById(R.id.ll_triggerpriceparent);
        tvCurrprice = v.findViewById(R.id.tv_currprice);
        tvSaleonePrice = v.findViewById(R.id.tv_saleone_price);
        tvSaleoneNum = v.findViewById(R.id.tv_saleone_num);
        tvBuyonePrice = v.findViewById(R.id.tv_buyone_price);
        tvBuyoneNum = v.findViewById(R.id.tv_buyone_num);

        layoutOnemarket = v.findViewById(R.id.layout_onemarket);
        // 一档----------------
        etSearchOnemarket = v.findViewById(R.id.et_search_onemarket);
        llSearchparentOnemarket = v.findViewById(R.id.ll_searchparent_onemarket);
        spPricetypeOnemarket = v.findViewById(R.id.sp_pricetype_onemarket);
        llPricetypeparentOnemarket = v.findViewById(R.id.ll_pricetypeparent_onemarket);
        spOrdertypeOnemarket = v.findViewById(R.id.sp_ordertype_onemarket);
        etCountOnemarket = v.findViewById(R.id.et_count_onemarket);
        llCountparentOnemarket = v.findViewById(R.id.ll_countparent_onemarket);
        tvValidtimeOnemarket = v.findViewById(R.id.tv_validtime_onemarket);
        llValidtimeparentOnemarket = v.findViewById(R.id.ll_validtimeparent_onemarket);
        tvBuypriceOnemarket = v.findViewById(R.id.tv_buyprice_onemarket);
        tvCurrpriceOnemarket = v.findViewById(R.id.tv_currprice_onemarket);
        tvSaleonePriceOnemarket = v.findViewById(R.id.tv_saleone_price_onemarket);
        tvSaleoneNumOnemarket = v.findViewById(R.id.tv_saleone_num_onemarket);
        tvBuyonePriceOnemarket = v.findViewById(R.id.tv_buyone_price_onemarket);
        tvBuyoneNumOnemarket = v.findViewById(R.id.tv_buyone_num_onemarket);
        etPriceOnemarket = v.findViewById(R.id.et_price_onemarket);
        llPriceparentOnemarket = v.findViewById(R.id.ll_priceparent_onemarket);
        etTouchpriceOnemarket = v.findViewById(R.id.et_touchprice_onemarket);
        llTriggerpriceparentOnemarket = v.findViewById(R.id.ll_triggerpriceparent_onemarket);
        tvSalepriceOnemarket = v.findViewById(R.id.tv_saleprice_onemarket);

        ivClearCountOnemarket = v.findViewById(R.id.iv_clear_count_onemarket);
        ivClearEntrusPriceOnemarket = v.findViewById(R.id.iv_clear_entrusprice_onemarket);
        // ---------------一档
        layoutFivemarket = v.findViewById(R.id.layout_fivemarket);
        // 五档----------------
        etSearchFivemarket = v.findViewById(R.id.et_search_fivemarket);
        llSearchparentFivemarket = v.findViewById(R.id.ll_searchparent_fivemarket);
        spPricetypeFivemarket = v.findViewById(R.id.sp_pricetype_fivemarket);
        spValidtimeFivemarket = v.findViewById(R.id.sp_validtime_fivemarket);
        llPricetypeparentFivemarket = v.findViewById(R.id.ll_pricetypeparent_fivemarket);
        etCountFivemarket = v.findViewById(R.id.et_count_fivemarket);
        llCountparentFivemarket = v.findViewById(R.id.ll_countparent_fivemarket);
        tvValidtimeFivemarket = v.findViewById(R.id.tv_validtime_fivemarket);
        llValidtimeparentFivemarket = v.findViewById(R.id.ll_validtimeparent_fivemarket);
        etPriceFivemarket = v.findViewById(R.id.et_price_fivemarket);
        tvEntrusPriceMinus = v.findViewById(R.id.tv_entrusprice_minus);
        tvEntrusPriceAdd = v.findViewById(R.id.tv_entrusprice_add);
        llPriceparentFivemarket = v.findViewById(R.id.ll_priceparent_fivemarket);
        etTouchpriceFivemarket = v.findViewById(R.id.et_touchprice_fivemarket);
        llTriggerpriceparentFivemarket = v.findViewById(R.id.ll_triggerpriceparent_fivemarket);
        tvBuypriceFivemarket = v.findViewById(R.id.tv_buyprice_fivemarket);
        tvSalepriceFivemarket = v.findViewById(R.id.tv_saleprice_fivemarket);
        tvCurrpriceFivemarket = v.findViewById(R.id.tv_currprice_fivemarket);
        tvSalefivePriceFivemarket = v.findViewById(R.id.tv_salefive_price_fivemarket);
        tvSalefiveNumFivemarket = v.findViewById(R.id.tv_salefive_num_fivemarket);
        tvSalefourPriceFivemarket = v.findViewById(R.id.tv_salefour_price_fivemarket);
        tvSalefourNumFivemarket = v.findViewById(R.id.tv_salefour_num_fivemarket);
        tvSalethreePriceFivemarket = v.findViewById(R.id.tv_salethree_price_fivemarket);
        tvSalethreeNumFivemarket = v.findViewById(R.id.tv_salethree_num_fivemarket);
        tvSaletwoPriceFivemarket = v.findViewById(R.id.tv_saletwo_price_fivemarket);
        tvSaletwoNumFivemarket = v.findViewById(R.id.tv_saletwo_num_fivemarket);
        tvSaleonePriceFivemarket = v.findViewById(R.id.tv_saleone_price_fivemarket);
        tvSaleoneNumFivemarket = v.findViewById(R.id.tv_saleone_num_fivemarket);
        tvBuyonePriceFivemarket = v.findViewById(R.id.tv_buyone_price_fivemarket);
        tvBuyoneNumFivemarket = v.findViewById(R.id.tv_buyone_num_fivemarket);
        tvBuytwoPriceFivemarket = v.findViewById(R.id.tv_buytwo_price_fivemarket);
        tvBuytwoNumFivemarket = v.findViewById(R.id.tv_buytwo_num_fivemarket);
        tvBuythreePriceFivemarket = v.findViewById(R.id.tv_buythree_price_fivemarket);
        tvBuythreeNumFivemarket = v.findViewById(R.id.tv_buythree_num_fivemarket);
        tvBuyfourPriceFivemarket = v.findViewById(R.id.tv_buyfour_price_fivemarket);
        tvBuyfourNumFivemarket = v.findViewById(R.id.tv_buyfour_num_fivemarket);
        tvBuyfivePriceFivemarket = v.findViewById(R.id.tv_buyfive_price_fivemarket);
        tvBuyfiveNumFivemarket = v.findViewById(R.id.tv_buyfive_num_fivemarket);
        viewSpace1 = v.findViewById(R.id.view_space1);
        viewSpace2 = v.findViewById(R.id.view_space2);
        viewSpace3 = v.findViewById(R.id.view_space3);

        ivClearCount = v.findViewById(R.id.iv_clear_count);
        ivClearEntrusPrice = v.findViewById(R.id.iv_clear_entrusprice);
        ivClearTriggerPrice = v.findViewById(R.id.iv_clear_triggerprice);
        tvValidtimeOpenRl = v.findViewById(R.id.tv_validtime_open_rl);
        tvValidtimeOpenArrow = v.findViewById(R.id.tv_validtime_open_arrow);
        tvValidtimeCloseRl = v.findViewById(R.id.tv_validtime_close_rl);
        tvValidtimeCloseArrow = v.findViewById(R.id.tv_validtime_close_arrow);


        v.findViewById(R.id.iv_select_validtime).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.iv_select_validtime_onemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        v.findViewById(R.id.iv_select_validtime_fivemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        tvValidtime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvValidtimeOnemarket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });

        tvValidtimeFivemarket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });

        v.findViewById(R.id.ll_buy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.ll_buy_onemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });

        v.findViewById(R.id.ll_buy_fivemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });

        v.findViewById(R.id.ll_sale).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.ll_sale_onemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });

        v.findViewById(R.id.ll_sale_fivemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvHold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvGuadan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvEntrust.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvDeal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvFund.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.tv_count_minus).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.tv_count_add).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvEntrusPriceMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvEntrusPriceAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.tv_triggerprice_minus).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.tv_triggerprice_add).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.ll_title_set).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        ivClearCount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        ivClearEntrusPrice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        ivClearTriggerPrice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        v.findViewById(R.id.tv_count_minus_onemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.tv_count_add_onemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.tv_entrusprice_minus_onemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        v.findViewById(R.id.tv_entrusprice_add_onemarket).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        ivClearCountOnemarket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        ivClearEntrusPriceOnemarket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });

        tvValidtimeOpenRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });
        tvValidtimeCloseRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }

        });

    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    // 键盘上点击价格类型后更新下单类型
    @Override
    public void priceTypeClicked(int priceClickType) {
        // Cases 0 to 3 pick non-market price modes and pull a market type back down (2 to 1, 4 to
        // 3). Case 5 moves 1 to 2 and 3 to 4. Cases 0 and 1 also write their mode's text into the
        // three price boxes. hideByPriceType runs for any value, including ones without a case.
        switch (priceClickType) {
            case 0:
                // Example: priceType 4 becomes 3, keeping the trigger row while leaving market
                // pricing.
                if (priceType == 2 || priceType == 4) {
                    priceType = priceType - 1;
                }
                orderType = 1;
                etPrice.setText(getString(R.string.orderpage_duipanjia2));
                etPriceOnemarket.setText(getString(R.string.orderpage_duipanjia2));
                etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
                break;
            case 1:
                if (priceType == 2 || priceType == 4) {
                    priceType = priceType - 1;
                }
                orderType = 5;
                etPrice.setText(getString(R.string.orderpage_paiduijia2));
                etPriceOnemarket.setText(getString(R.string.orderpage_paiduijia2));
                etPriceFivemarket.setText(getString(R.string.orderpage_paiduijia2));
                break;
            case 2:
                if (priceType == 2 || priceType == 4) {
                    priceType = priceType - 1;
                }
                orderType = 6;
                break;
            case 3:
                if (priceType == 2 || priceType == 4) {
                    priceType = priceType - 1;
                }
                orderType = 7;
                break;
            // A priceType of 2 or 4 is left as it is, and orderType is unchanged in that case.
            case 5:
                if (priceType == 1) {
                    orderType = 2;
                    priceType = 2;
                } else if (priceType == 3) {
                    orderType = 4;
                    priceType = 4;
                }
                break;
        }
        hideByPriceType(priceType, orderType);
    }

    // 重置检索条件
    private void resetSearchPop() {
        // Restores the search box text to the selected contract number, or to "" with no contract,
        // and hides the system keyboard.
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.dismiss();
        }
        // Cleared before setText, so the text watcher's debounced search sees false and skips; the
        // rewrite does not reopen the popup.
        isClickSearch = false;// 达到检索框失去焦点时不回调检索条件更新方法
        // Only the box of the current layout is rewritten.
        switch (orderLayoutType) {
            case LAYOUTTYPE_ONEMARKET:
                if (contractInfo != null) {
                    etSearchOnemarket.setText(contractInfo.getContractNo());
                } else {
                    etSearchOnemarket.setText("");
                }
                etSearchOnemarket.setCursorVisible(false);
                break;
            case LAYOUTTYPE_FIVEMARKET:
                if (contractInfo != null) {
                    etSearchFivemarket.setText(contractInfo.getContractNo());
                } else {
                    etSearchFivemarket.setText("");
                }
                etSearchFivemarket.setCursorVisible(false);
                break;
            default:
                if (contractInfo != null) {
                    etSearch.setText(contractInfo.getContractNo());
                } else {
                    etSearch.setText("");
                }
                etSearch.setCursorVisible(false);
        }

        CommonUtils.hideInputMethod(getActivity());
    }

    /**
     * 列表点击回调
     */
    @Override
    public void onHoldItemClick(OrderStatusInfo o) {
        // A tap on a holding row loads that contract with the held quantity for its side. It is
        // ignored while traderOrder's check window shows.
        if (o == null) {
            return;
        }
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
            return;
        }
        /** 获取持仓品种 **/
        Global.gClickChiCang = o.exchangeNo + "," + o.contractNo;
        // Global.gClickChiCang is set first, so updateViewAfterSelectContract, reached through
        // fillOrderInfo, compares it with getExchange_Contract() and, when they match, keeps the
        // held quantity instead of the saved default count.
        fillOrderInfo(o.exchangeNo, o.contractNo, o.buySale, o.buyHoldNumber, o.saleHoldNumber);
    }

    /**
     * Asks the hold list to refresh from the feed; it does nothing before the hold list has been
     * created.
     */
    private void postChanged() {
        if (holdFragment != null) {
            holdFragment.onEventMainThread(null);// 通知持仓界面更新数据
        }
    }

    /**
     * Pending-order rows pass the same quantity as both buy and sell count, so the side chosen in
     * fillOrderInfo does not matter here.
     */
    @Override
    public void onGuadanItemClick(OrderResponseInfo o) {
        if (o == null) {
            return;
        }
        if ((traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) || (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow())) {
            return;
        }
        fillOrderInfo(o.exchangeCode, o.code, o.buySale, o.orderNumber, o.orderNumber);
    }

    /**
     * Entrust rows fill the ticket the same way. They are blocked while either check window shows.
     */
    @Override
    public void onEntrustItemClick(OrderResponseInfo o) {
        if (o == null) {
            return;
        }
        if ((traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) || (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow())) {
            return;
        }
        fillOrderInfo(o.exchangeCode, o.code, o.buySale, o.orderNumber, o.orderNumber);
    }

    /**
     * Fill rows use the filled quantity as the count.
     */
    @Override
    public void onFilledItemClick(FilledResponseInfo o) {
        if (o == null) {
            return;
        }
        if ((traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) || (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow())) {
            return;
        }
        fillOrderInfo(o.exchangeCode, o.code, o.buySale, o.filledNumber, o.filledNumber);
    }

    /**
     * Loads a contract by exchange and number from a list row and copies the row's quantity into
     * the current layout's count box. The key is exchangeNo and contractNo joined directly, tried
     * in FuturesDao and then in OptionsDao. An open search popup or an unknown contract ends the
     * method early inside the try, which also skips the postChanged call at the end.
     */
    private void fillOrderInfo(String exchangeNo, String contractNo, String buySale,
                               String buyNum, String saleNum) {
        try {
            // 隐藏输入键盘
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            if (searchPop != null && searchPop.isShowing()) {
                resetSearchPop();
                return;
            }
            resetFrameSelected();
            contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(exchangeNo + contractNo);
            if (contractInfo == null) {
                contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(exchangeNo + contractNo);
            }

            // Global.gContractInfoList is reset to hold just this contract, with index 0 current.
            if (contractInfo != null) {// 清除重置
                Global.gContractInfoList.clear();
                Global.gContractInfoList.add(contractInfo);
                Global.gContractInfoIndex = 0;
            }

            if (contractInfo == null) {
                return;
            }
            // Rebuilds the ticket before the count is filled, because it writes the default count
            // into the box; the row's quantity then overwrites it.
            afterGetContractInfo();
            if (isMainContract) {
                isMainContract = false;
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1,mainContractInfo));
            } else {
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1,contractInfo));
            }
            LogUtils.e("TimesView....fillOrderInfo...","contractInfo:"+contractInfo);
            // 填入多空手数
            if (Constants.TRADE_BUYSALE_BUY.equals(buySale)) {
                switch (orderLayoutType) {
                    case LAYOUTTYPE_ONEMARKET:
                        etCountOnemarket.setText(buyNum);
                        break;
                    case LAYOUTTYPE_FIVEMARKET:
                        etCountFivemarket.setText(buyNum);
                        break;
                    default:
                        etCount.setText(buyNum);
                }
            } else {
                switch (orderLayoutType) {
                    case LAYOUTTYPE_ONEMARKET:
                        etCountOnemarket.setText(saleNum);
                        break;
                    case LAYOUTTYPE_FIVEMARKET:
                        etCountFivemarket.setText(saleNum);
                        break;
                    default:
                        etCount.setText(saleNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        postChanged();
    }

    // ----合约检索Popup回调函数----
    @Override
    public void OnRvItemClickListener(int position) {
        // A chosen search row becomes the contract. The same "0000"/"LX" rule as in
        // setContractInfo swaps it for its main contract, without setting isMainContract.
        contractInfo = searchPopList.get(position);

        String contractNo = contractInfo.getContractNo();
        if (contractNo.endsWith("0000") && contractInfo.getContractType().equals("LX")) {
            String mainContractNO = AccessDbManager.create(MainContractDao.class).
                    getContractNoByPrimaryKey(
                            StringUtils.combineString(contractInfo.getExchangeNo(), contractNo.substring(0, contractNo.length() - 4)));
            contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(StringUtils.combineString(contractInfo.getExchangeNo(), mainContractNO));
        }

        if (contractInfo != null) {// 清除重置
            Global.gContractInfoList.clear();
            Global.gContractInfoList.add(contractInfo);
            Global.gContractInfoIndex = 0;
        }

        afterGetContractInfo();
        if (isMainContract) {
            isMainContract = false;
            EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1,mainContractInfo));
        } else {
            EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(1,contractInfo));
        }
        // Closed after the reload, so resetSearchPop inside the reload has already restored the
        // box text.
        searchPop.dismiss();
        CommonUtils.hideInputMethod(getActivity());
        postChanged();
        // Refreshes whichever of the hold and fund pages is visible, since their data depends on
        // the new contract.
        setBottomMsgShow();

        switch (orderLayoutType) {
            case LAYOUTTYPE_ONEMARKET:
                etSearchOnemarket.setCursorVisible(false);
                break;
            case LAYOUTTYPE_FIVEMARKET:
                etSearchFivemarket.setCursorVisible(false);
                break;
            default:
                etSearch.setCursorVisible(false);
        }
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
    }

    /**
     * 在选择产品后更新UI
     */
    public void afterGetContractInfo() {
        // Rebuilds the ticket for contractInfo: chooses the layout, takes any cached quote, resets
        // the order parameters and asks the market feed for quotes. mi is cleared first, so a
        // quote from the previous contract is never shown for the new one.
        mi = null;
        // Runs first because it sets orderLayoutType, which decides which boxes the later steps
        // write.
        showLayout();
        if (contractInfo != null) {
            // Published so other components can see which contract the ticket uses.
            Global.gContractInfoForOrder = contractInfo;
            // Starts from the last quote cached in Global.contractMarketMap under exchange plus
            // contract, so prices appear before the next feed update.
            if (Global.contractMarketMap.containsKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))) {
                mi = (MarketContract) Global.contractMarketMap.get(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }

            //校验是否有权限
            if(PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())){
                if(!PermissionUtils.havePermission(contractInfo,true)){
                    mi = null;
                }
            }
        }

        // Runs after mi is settled, because hideByPriceType pre-fills the trigger price from it.
        updateViewAfterSelectContract();

        if (contractInfo != null) {
            // Subscribes through one of two request styles chosen by Global.userNewMarket. The
            // older style replaces Global.reqMarketMyScollList with this one contract.
            if (Global.userNewMarket) {
                marketDataFeed.doreqMarketOneType(Global.MARKETTIMEINTERVAL, "+T");
                marketDataFeed.doreqMarketTenType(contractInfo, Global.MARKETTIMEINTERVAL, "+");
            } else {
                Global.reqMarketMyScollList.clear();
                Global.reqMarketMyScollList.add(contractInfo.getExchange_Contract());
                marketDataFeed.doreqMarket(Global.MARKETTIMEINTERVAL);
            }
        }

        if (isMainContract) {
            isMainContract = false;

        }
    }

    // ----------------- 初始化及填充数据------------------
    private void setSaleBuyPriceByPriceType(int priceType) {
        // Picks the button labels of the current layout. The argument is an orderType value, even
        // though the parameter is named priceType.
        switch (orderLayoutType) {
            case LAYOUTTYPE_ONEMARKET:
                setSaleBuyPriceByPriceType(priceType, tvBuypriceOnemarket, tvSalepriceOnemarket);
                break;
            case LAYOUTTYPE_FIVEMARKET:
                setSaleBuyPriceByPriceType(priceType, tvBuypriceFivemarket, tvSalepriceFivemarket);
                break;
            default:
                setSaleBuyPriceByPriceType(priceType, tvBuyprice, tvSaleprice);
        }
    }

    /**
     * Fills the buy and sell button labels for one order mode. The parameter shadows the field: it
     * carries orderType, while this.priceType gates cases 1 to 4. With no contract both labels
     * show "--". After the labels, the current layout's level-one cells and last price are
     * refreshed.
     */
    public void setSaleBuyPriceByPriceType(int priceType, TextView tvBuyPrice, TextView tvSalePrice) {
        if (contractInfo == null) {
            tvBuyPrice.setText("--");
            tvSalePrice.setText("--");
            return;
        }

        if (tvBuyPrice != null && tvSalePrice != null) {
            // 根据不同的订单类型所需要展示的值也不同
            switch (priceType) {
                // Modes 1 and 3 show the quote's sell price on the buy label and its buy price on
                // the sell label, but only while the field priceType is 1 or 3; otherwise the
                // labels keep their text.
                case 1:
                case 3:
                    if (this.priceType == 1 || this.priceType == 3) {
                        if (mi != null) {
                            tvSalePrice.setText(ArithDecimal.getShowString(mi.buyPrice, contractInfo.getFDotNum()));
                            tvBuyPrice.setText(ArithDecimal.getShowString(mi.salePrice, contractInfo.getFDotNum()));
                        } else {
                            tvSalePrice.setText("--");
                            tvBuyPrice.setText("--");
                        }
                    }
                    break;
                case 2:
                case 4:
                    // Modes 2 and 4 show the orderpage_shijia text on both labels when the field
                    // priceType is also 2 or 4.
                    if (this.priceType == 2 || this.priceType == 4) {
                        tvSalePrice.setText(getString(R.string.orderpage_shijia));
                        tvBuyPrice.setText(getString(R.string.orderpage_shijia));
                    }
                    break;
                // Mode 5 shows the quote's own side on each label: the buy label gets buyPrice.
                case 5:
                    if (mi != null) {
                        tvSalePrice.setText(ArithDecimal.getShowString(mi.salePrice, contractInfo.getFDotNum()));
                        tvBuyPrice.setText(ArithDecimal.getShowString(mi.buyPrice, contractInfo.getFDotNum()));
                    } else {
                        tvSalePrice.setText("--");
                        tvBuyPrice.setText("--");
                    }
                    break;
                // Mode 6 writes the last price, or the previous close when the last price is
                // empty, into all three price boxes and both labels, rounded to getFDotNum()
                // digits.
                case 6:
                    // 最新价处理
                    if (mi != null) {
                        if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {//currPrice
                            etPrice.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                            etPriceOnemarket.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                            etPriceFivemarket.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                        } else {
                            etPrice.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                            etPriceOnemarket.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                            etPriceFivemarket.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                        }
                    } else {
                        etPrice.setText("");
                        etPriceOnemarket.setText("");
                        etPriceFivemarket.setText("");
                    }

                    if (mi != null) {
                        if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {//currPrice
                            tvSalePrice.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                            tvBuyPrice.setText(ArithDecimal.getShowString(mi.oldClose, contractInfo.getFDotNum()));
                        } else {
                            tvSalePrice.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                            tvBuyPrice.setText(ArithDecimal.getShowString(mi.currPrice, contractInfo.getFDotNum()));
                        }
                    } else {
                        tvSalePrice.setText("--");
                        tvBuyPrice.setText("--");
                    }

                    break;
                // Mode 7 copies the current layout's typed price to both labels when
                // RegexUtils.checkNuber accepts it; empty or rejected text shows "--".
                case 7:
                    // 使用输入框中的价格
                    String newPrice = orderLayoutType == LAYOUTTYPE_ONEMARKET ? etPriceOnemarket.getText().toString().trim() : orderLayoutType == LAYOUTTYPE_FIVEMARKET ? etPriceFivemarket.getText().toString().trim() : etPrice.getText().toString().trim();
                    if (CommonUtils.isEmpty(newPrice)) {
                        tvBuyPrice.setText("--");
                        tvSalePrice.setText("--");
                    } else if (RegexUtils.checkNuber(newPrice)) {
                        tvSalePrice.setText(newPrice);
                        tvBuyPrice.setText(newPrice);
                    } else {
                        tvBuyPrice.setText("--");
                        tvSalePrice.setText("--");
                    }
                    break;
                default:
                    tvBuyPrice.setText("--");
                    tvSalePrice.setText("--");
                    break;
            }

            // 右侧卖一、买一价
            switch (orderLayoutType) {
                case LAYOUTTYPE_ONEMARKET:
                    setMarketPrice(tvCurrpriceOnemarket, tvBuyonePriceOnemarket, tvBuyoneNumOnemarket, tvSaleonePriceOnemarket, tvSaleoneNumOnemarket);
                    break;
                case LAYOUTTYPE_FIVEMARKET:
                    setMarketPrice(tvCurrpriceFivemarket, tvBuyonePriceFivemarket, tvBuyoneNumFivemarket, tvSaleonePriceFivemarket, tvSaleoneNumFivemarket);
                    break;
                default:
                    setMarketPrice(tvCurrprice, tvBuyonePrice, tvBuyoneNum, tvSaleonePrice, tvSaleoneNum);
                    break;
            }
        }
    }

    /**
     * Fills the last-price and level-one cells from mi. In the five-market layout it also fills or
     * blanks levels two to five. Prices pass -1 as the digit count to getShowString; empty sizes
     * show "--".
     */
    private void setMarketPrice(TextView tvCurrprice, TextView tvBuyonePrice, TextView tvBuyoneNum, TextView tvSaleonePrice, TextView tvSaleoneNum) {
        if (mi != null && contractInfo != null) {
            if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {//currPrice
                tvCurrprice.setText("--");
            } else {
                tvCurrprice.setText(ArithDecimal.getShowString(mi.currPrice, -1));
            }
            // Under strict permission without access, the book is blanked but the last price above
            // stays shown.
            if (PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                if (PermissionUtils.havePermission(contractInfo, true)) {
                    tvSaleonePrice.setText(ArithDecimal.getShowString(mi.salePrice, -1));
                    tvSaleoneNum.setText((CommonUtils.isEmpty(mi.saleNumber) ? "--" : mi.saleNumber));
                    tvBuyonePrice.setText(ArithDecimal.getShowString(mi.buyPrice, -1));
                    tvBuyoneNum.setText((CommonUtils.isEmpty(mi.buyNumber) ? "--" : mi.buyNumber));
                    if (orderLayoutType == LAYOUTTYPE_FIVEMARKET) {
                        setFiveMarketMeg(false);
                    }
                } else {
                    //无权限，显示暂无行情数据
                    tvSaleonePrice.setText("--");
                    tvSaleoneNum.setText("--");
                    tvBuyonePrice.setText("--");
                    tvBuyoneNum.setText("--");
                    if (orderLayoutType == LAYOUTTYPE_FIVEMARKET) {
                        setFiveMarketMeg(true);
                    }
                }
            } else {
                tvSaleonePrice.setText(ArithDecimal.getShowString(mi.salePrice, -1));
                tvSaleoneNum.setText((CommonUtils.isEmpty(mi.saleNumber) ? "--" : mi.saleNumber));
                tvBuyonePrice.setText(ArithDecimal.getShowString(mi.buyPrice, -1));
                tvBuyoneNum.setText((CommonUtils.isEmpty(mi.buyNumber) ? "--" : mi.buyNumber));
                if (orderLayoutType == LAYOUTTYPE_FIVEMARKET) {
                    setFiveMarketMeg(false);
                }
            }
        } else {
            // With no quote or contract the compound drawables of the last-price cell are also
            // cleared.
            tvCurrprice.setText("--");
            tvCurrprice.setCompoundDrawables(null, null, null, null);
            tvSaleoneNum.setText("--");
            tvSaleonePrice.setText("--");
            tvBuyoneNum.setText("--");
            tvBuyonePrice.setText("--");
            if (orderLayoutType == LAYOUTTYPE_FIVEMARKET) {
                setFiveMarketMeg(true);
            }
        }
    }

    /**
     * Writes levels two to five from mi, or "--" when isHideFiveMarket is true or either mi or
     * contractInfo is missing.
     */
    private void setFiveMarketMeg(Boolean isHideFiveMarket) {
        if (!isHideFiveMarket && contractInfo != null && mi != null) {
            tvBuytwoPriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice2, -1));
            tvBuytwoNumFivemarket.setText((CommonUtils.isEmpty(mi.buyNumber2) ? "--" : mi.buyNumber2));
            tvBuythreePriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice3, -1));
            tvBuythreeNumFivemarket.setText((CommonUtils.isEmpty(mi.buyNumber3) ? "--" : mi.buyNumber3));
            tvBuyfourPriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice4, -1));
            tvBuyfourNumFivemarket.setText((CommonUtils.isEmpty(mi.buyNumber4) ? "--" : mi.buyNumber4));
            tvBuyfivePriceFivemarket.setText(ArithDecimal.getShowString(mi.buyPrice5, -1));
            tvBuyfiveNumFivemarket.setText((CommonUtils.isEmpty(mi.buyNumber5) ? "--" : mi.buyNumber5));

            tvSaletwoPriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice2, -1));
            tvSaletwoNumFivemarket.setText((CommonUtils.isEmpty(mi.saleNumber2) ? "--" : mi.saleNumber2));
            tvSalethreePriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice3, -1));
            tvSalethreeNumFivemarket.setText((CommonUtils.isEmpty(mi.saleNumber3) ? "--" : mi.saleNumber3));
            tvSalefourPriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice4, -1));
            tvSalefourNumFivemarket.setText((CommonUtils.isEmpty(mi.saleNumber4) ? "--" : mi.saleNumber4));
            tvSalefivePriceFivemarket.setText(ArithDecimal.getShowString(mi.salePrice5, -1));
            tvSalefiveNumFivemarket.setText((CommonUtils.isEmpty(mi.saleNumber5) ? "--" : mi.saleNumber5));
        } else {
            tvBuytwoPriceFivemarket.setText("--");
            tvBuytwoNumFivemarket.setText("--");
            tvBuythreePriceFivemarket.setText("--");
            tvBuythreeNumFivemarket.setText("--");
            tvBuyfourPriceFivemarket.setText("--");
            tvBuyfourNumFivemarket.setText("--");
            tvBuyfivePriceFivemarket.setText("--");
            tvBuyfiveNumFivemarket.setText("--");

            tvSaletwoPriceFivemarket.setText("--");
            tvSaletwoNumFivemarket.setText("--");
            tvSalethreePriceFivemarket.setText("--");
            tvSalethreeNumFivemarket.setText("--");
            tvSalefourPriceFivemarket.setText("--");
            tvSalefourNumFivemarket.setText("--");
            tvSalefivePriceFivemarket.setText("--");
            tvSalefiveNumFivemarket.setText("--");
        }

        // Colors are applied in both cases: the buy column gets the color for 1 and the sell
        // column the color for -1 from MarketUtils.getColorByPrice.
        tvBuyonePriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));
        tvBuytwoPriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));
        tvBuythreePriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));
        tvBuyfourPriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));
        tvBuyfivePriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));

        tvSaleonePriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
        tvSaletwoPriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
        tvSalethreePriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
        tvSalefourPriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
        tvSalefivePriceFivemarket.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
    }

    private void colors(TextView textView, TextView textView2) {
        textView.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));
        textView2.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
    }

    /**
     * Runs a debounced search and shows the result in the popup under the current layout's search
     * frame.
     */
    private void afterSearchTextChanged(String s) {
        searchPopList.clear();
        // Empty text lists the user's chosen contracts of commodity type "00" from MyChooseDao.
        // Any other text searches the futures table (type "00") and the options table, with
        // futures first.
        if (CommonUtils.isEmpty(s)) {
            List<ContractInfo> contractInfos = AccessDbManager.create(MyChooseDao.class).getListBycommodityType("00");
            if (contractInfos != null) {
                searchPopList.addAll(contractInfos);
            }
        } else {
            List<ContractInfo> contractListIF = AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList(s, true, "00");
            List<ContractInfo> contractListOption = AccessDbManager.create(OptionsDao.class).getSearchGlobalFuturesList(s, true);
            if (contractListIF != null) {
                searchPopList.addAll(contractListIF);
            }
            if (contractListOption != null) {
                searchPopList.addAll(contractListOption);
            }
        }
        if (searchPop.getPopAdapter() != null) {
            searchPop.getPopAdapter().notifyDataSetChanged();
        }
        // No results closes an open popup; the code below still resizes it or shows it again at
        // zero height.
        if (searchPopList.size() == 0) {
            if (searchPop != null && searchPop.isShowing()) {
                searchPop.dismiss();
            }
        }
        // Height is 40 dp per row up to 5 rows and 200 dp beyond that; 3 results give 120 dp and 8
        // results give 200 dp. An open popup is resized in place, and a closed one is sized and
        // then shown.
        if (searchPop.isShowing()) {
            if (searchPopList.size() > 5) {
                searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPop.update(searchPop.getPopWidth(), DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }

        } else {
            if (searchPopList.size() > 5) {
                searchPop.setHeight(DensityUtil.dip2px(getActivity(), 200));
            } else {
                searchPop.setHeight(DensityUtil.dip2px(getActivity(), searchPopList.size() * 40));
            }
            switch (orderLayoutType) {
                case LAYOUTTYPE_ONEMARKET:
                    searchPop.showAsDropDown(llSearchparentOnemarket);
                    break;
                case LAYOUTTYPE_FIVEMARKET:
                    searchPop.showAsDropDown(llSearchparentFivemarket);
                    break;
                default:
                    searchPop.showAsDropDown(llSearchparent);
                    break;
            }
        }
    }

    // 在选择合约后重置下单参数
    private void updateViewAfterSelectContract() {
        // Resets the order parameters after a contract change. The default count starts as the
        // held quantity of the first holding whose contractNo matches, using buyHoldNumber when
        // its side is buy and saleHoldNumber otherwise, or "" when nothing matches.
        orderDefaultNum = "";
        if (traderDataFeed != null) {//获取持仓默认手数
            ArrayList<OrderStatusInfo> chicangList = traderDataFeed.getFloatingProfit().getChicangList();
            if (!(chicangList == null || chicangList.isEmpty())) {
                if ((contractInfo != null)) {
                    for (int i = 0; i < chicangList.size(); i++) {
                        if (chicangList.get(i).contractNo.equals(contractInfo.getContractNo())) {
                            if (chicangList.get(i).buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                                orderDefaultNum = chicangList.get(i).buyHoldNumber;
                            } else {
                                orderDefaultNum = chicangList.get(i).saleHoldNumber;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Unless Global.gClickChiCang equals this contract's getExchange_Contract(), a count saved
        // in Global.gOrderNumSaveMap wins, falling back to the held quantity when none is saved.
        // Example: held 3 and saved 2 gives 2; held 3 with nothing saved gives 3; held 3 with the
        // marker matching gives 3.
        String oldOrderNum = orderDefaultNum;
        if (contractInfo != null && !Global.gClickChiCang.equals(contractInfo.getExchange_Contract())) {
            //保存的下单默认手数
            orderDefaultNum = Global.gOrderNumSaveMap.get(contractInfo.getExchange_Contract());
            if (CommonUtils.isEmpty(orderDefaultNum)) {
                orderDefaultNum = oldOrderNum;
            }
        }
        // Only the current layout's count box is filled; the keypad's dismiss listener refills the
        // others if they are empty.
        switch (orderLayoutType) {
            case LAYOUTTYPE_ONEMARKET:
                etCountOnemarket.setText(orderDefaultNum);
                break;
            case LAYOUTTYPE_FIVEMARKET:
                etCountFivemarket.setText(orderDefaultNum);
                break;
            default:
                etCount.setText(orderDefaultNum);
                break;
        }

        // Restores the search box to the new contract number without starting a search.
        resetSearchPop();
        // Validity goes back to 1 in the field, the five-market spinner, the tab buttons and the
        // labels.
        validTimeType = 1;
        setValidtimeSwitch(1);

        spValidtimeFivemarket.setSelection(0);// 重置默认有效期为当天
        //重置默认价格类型为对价
        orderType = 1;
        // priceType is not reset here; it keeps its value unless showLayout reset it for the
        // one-market layout. orderType is set back to 1 just above.
        setValidTimeType(validTimeType);


        hideByPriceType(priceType, orderType);
    }

    // 根据价格类型来决定隐不隐藏触价输入框
    private void hideByPriceType(int priceType, int orderType) {
        // Shows or hides the price and trigger rows of the current layout for priceType and writes
        // the mode text into the price box, then refreshes the button labels for orderType. Types
        // 1 and 3 keep the price box editable; 2 and 4 put the orderpage_shijia text in it; 3 and
        // 4 show the trigger row. Values outside 1 to 4 change no rows but still refresh the
        // labels.
        switch (priceType) {
            // The price box gets the orderpage_duipanjia2 text only when orderType is 1, so a
            // typed price survives other modes. The trigger box is cleared and made unclickable.
            case 1:
                switch (orderLayoutType) {
                    case LAYOUTTYPE_ONEMARKET:
                        llPriceparentOnemarket.setVisibility(View.VISIBLE);
                        llTriggerpriceparentOnemarket.setVisibility(View.INVISIBLE);
                        etPriceOnemarket.setClickable(true);
                        if (orderType == 1) {
                            etPriceOnemarket.setText(getString(R.string.orderpage_duipanjia2));
                        }
                        etTouchpriceOnemarket.setClickable(false);
                        etTouchpriceOnemarket.setText("");
                        break;
                    case LAYOUTTYPE_FIVEMARKET:
                        // The five-market trigger row uses GONE, collapsing its space, where the
                        // other layouts use INVISIBLE.
                        llTriggerpriceparentFivemarket.setVisibility(View.GONE);
                        viewSpace1.setVisibility(View.VISIBLE);
                        viewSpace2.setVisibility(View.GONE);
                        viewSpace3.setVisibility(View.VISIBLE);
                        etPriceFivemarket.setClickable(true);
                        if (orderType == 1)
                            etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
                        tvEntrusPriceAdd.setClickable(true);
                        tvEntrusPriceMinus.setClickable(true);
                        etTouchpriceFivemarket.setClickable(false);
                        etTouchpriceFivemarket.setText("");
                        ivClearEntrusPrice.setClickable(true);
                        break;
                    default:
                        llPriceparent.setVisibility(View.VISIBLE);
                        llTriggerpriceparent.setVisibility(View.INVISIBLE);
                        etPrice.setClickable(true);
                        if (orderType == 1) {
                            etPrice.setText(getString(R.string.orderpage_duipanjia2));
                        }
                        etTouchprice.setClickable(false);
                        etTouchprice.setText("");
                        break;
                }

                break;
            case 2:
                switch (orderLayoutType) {
                    case LAYOUTTYPE_ONEMARKET:
                        llPriceparentOnemarket.setVisibility(View.INVISIBLE);
                        llTriggerpriceparentOnemarket.setVisibility(View.INVISIBLE);
                        etPriceOnemarket.setClickable(false);
                        etPriceOnemarket.setText(getString(R.string.orderpage_shijia));
                        etTouchpriceOnemarket.setClickable(false);
                        etTouchpriceOnemarket.setText("");
                        break;
                    case LAYOUTTYPE_FIVEMARKET:
                        llTriggerpriceparentFivemarket.setVisibility(View.GONE);
                        viewSpace1.setVisibility(View.VISIBLE);
                        viewSpace2.setVisibility(View.GONE);
                        viewSpace3.setVisibility(View.VISIBLE);
                        // In the five-market layout the price box and +/- stay clickable in market
                        // mode; setEntrusPriceAddMinus then turns the orderpage_shijia text back
                        // into a numeric price.
                        etPriceFivemarket.setClickable(true);
                        etPriceFivemarket.setText(getString(R.string.orderpage_shijia));
                        tvEntrusPriceAdd.setClickable(true);
                        tvEntrusPriceMinus.setClickable(true);
                        etTouchpriceFivemarket.setClickable(false);
                        etTouchpriceFivemarket.setText("");
                        ivClearEntrusPrice.setClickable(false);
                        break;
                    default:
                        llPriceparent.setVisibility(View.INVISIBLE);
                        llTriggerpriceparent.setVisibility(View.INVISIBLE);
                        etPrice.setClickable(false);
                        etPrice.setText(getString(R.string.orderpage_shijia));
                        etTouchprice.setClickable(false);
                        etTouchprice.setText("");
                        break;
                }

                break;
            // The trigger row appears. In the one-market and plain layouts it is pre-filled with
            // the last price, else the previous close, else "".
            case 3:
                switch (orderLayoutType) {
                    case LAYOUTTYPE_ONEMARKET:
                        llPriceparentOnemarket.setVisibility(View.VISIBLE);
                        llTriggerpriceparentOnemarket.setVisibility(View.VISIBLE);
                        etPriceOnemarket.setClickable(true);
                        if (orderType == 3) {
                            etPriceOnemarket.setText(getString(R.string.orderpage_duipanjia2));
                        }
                        etTouchpriceOnemarket.setClickable(true);
                        if (mi != null) {//currPrice
                            if (!CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                                etTouchpriceOnemarket.setText(mi.currPrice);
                            } else {
                                if (!CommonUtils.isCurrPriceEmpty(mi.oldClose)) {
                                    etTouchpriceOnemarket.setText(mi.oldClose);
                                } else {
                                    etTouchpriceOnemarket.setText("");
                                }
                            }
                        } else {
                            etTouchpriceOnemarket.setText("");
                        }
                        break;
                    // The five-market trigger box is not pre-filled here; afterTouchTrigglePrice
                    // fills it on the first tap.
                    case LAYOUTTYPE_FIVEMARKET:
                        llTriggerpriceparentFivemarket.setVisibility(View.VISIBLE);
                        viewSpace1.setVisibility(View.VISIBLE);
                        viewSpace2.setVisibility(View.VISIBLE);
                        viewSpace3.setVisibility(View.GONE);
                        etPriceFivemarket.setClickable(true);
                        if (orderType == 3)
                            etPriceFivemarket.setText(getString(R.string.orderpage_duipanjia2));
                        tvEntrusPriceAdd.setClickable(true);
                        tvEntrusPriceMinus.setClickable(true);
                        etTouchpriceFivemarket.setClickable(true);
                        ivClearEntrusPrice.setClickable(true);
                        break;
                    default:
                        llPriceparent.setVisibility(View.VISIBLE);
                        llTriggerpriceparent.setVisibility(View.VISIBLE);
                        etPrice.setClickable(true);
                        if (orderType == 3) {
                            etPrice.setText(getString(R.string.orderpage_duipanjia2));
                        }
                        etTouchprice.setClickable(true);
                        if (mi != null) {//currPrice
                            if (!CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                                etTouchprice.setText(mi.currPrice);
                            } else {
                                if (!CommonUtils.isCurrPriceEmpty(mi.oldClose)) {
                                    etTouchprice.setText(mi.oldClose);
                                } else {
                                    etTouchprice.setText("");
                                }
                            }
                        } else {
                            etTouchprice.setText("");
                        }
                        break;
                }

                break;
            // The trigger row with a market price. The price box shows the orderpage_shijia text
            // and is unclickable, except in the five-market layout where the price box and +/-
            // stay clickable while the clear icon does not.
            case 4:
                switch (orderLayoutType) {
                    case LAYOUTTYPE_ONEMARKET:
                        llPriceparentOnemarket.setVisibility(View.INVISIBLE);
                        llTriggerpriceparentOnemarket.setVisibility(View.VISIBLE);
                        etPriceOnemarket.setClickable(false);
                        etPriceOnemarket.setText(getString(R.string.orderpage_shijia));
                        etTouchpriceOnemarket.setClickable(true);
                        if (mi != null) {//currPrice
                            if (!CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                                etTouchpriceOnemarket.setText(mi.currPrice);
                            } else {
                                if (!CommonUtils.isCurrPriceEmpty(mi.oldClose)) {
                                    etTouchpriceOnemarket.setText(mi.oldClose);
                                } else {
                                    etTouchpriceOnemarket.setText("");
                                }
                            }
                        } else {
                            etTouchpriceOnemarket.setText("");
                        }
                        break;
                    case LAYOUTTYPE_FIVEMARKET:
                        llTriggerpriceparentFivemarket.setVisibility(View.VISIBLE);
                        viewSpace1.setVisibility(View.VISIBLE);
                        viewSpace2.setVisibility(View.VISIBLE);
                        viewSpace3.setVisibility(View.GONE);
                        etPriceFivemarket.setClickable(false);
                        etPriceFivemarket.setText(getString(R.string.orderpage_shijia));
                        tvEntrusPriceAdd.setClickable(true);
                        tvEntrusPriceMinus.setClickable(true);
                        etTouchpriceFivemarket.setClickable(true);
                        ivClearEntrusPrice.setClickable(false);
                        break;
                    default:
                        llPriceparent.setVisibility(View.INVISIBLE);
                        llTriggerpriceparent.setVisibility(View.VISIBLE);
                        etPrice.setClickable(false);
                        etPrice.setText(getString(R.string.orderpage_shijia));
                        etTouchprice.setClickable(true);
                        if (mi != null) {//currPrice
                            if (!CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                                etTouchprice.setText(mi.currPrice);
                            } else {
                                if (!CommonUtils.isCurrPriceEmpty(mi.oldClose)) {
                                    etTouchprice.setText(mi.oldClose);
                                } else {
                                    etTouchprice.setText("");
                                }
                            }
                        } else {
                            etTouchprice.setText("");
                        }
                        break;
                }

                break;
        }
        // 隐藏 、显示触价输入框后再更新价格格式的改变
        setSaleBuyPriceByPriceType(orderType);
    }

    // 有效期类型
    private void setValidTimeType(int validTimeType) {
        // Writes the validity text into all three labels. Values other than 1 and 2 leave them
        // unchanged.
        switch (validTimeType) {
            case 1:
                tvValidtime.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_today));
                tvValidtimeOnemarket.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_today));
                tvValidtimeFivemarket.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_today));
                break;
            case 2:
                tvValidtime.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_forever));
                tvValidtimeOnemarket.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_forever));
                tvValidtimeFivemarket.setText(getActivity().getString(R.string.orderpage_tradorder_validtime_forever));
                break;

        }
    }

    // ---------------- 重置填充及所有选中状态 --------------------------

    private void resetTabSelected() {
        // Puts all five tabs back to unselected, 14 sp text and hidden markers before
        // onTabSelected highlights one tab at 16 sp.
        tvHold.setSelected(false);
        tvGuadan.setSelected(false);
        tvEntrust.setSelected(false);
        tvDeal.setSelected(false);
        tvFund.setSelected(false);
        tvHold.setTextSize(14);
        tvGuadan.setTextSize(14);
        tvEntrust.setTextSize(14);
        tvDeal.setTextSize(14);
        tvFund.setTextSize(14);
        vHoldDot.setVisibility(View.GONE);
        vGuadanDot.setVisibility(View.GONE);
        vEntrustDot.setVisibility(View.GONE);
        vDealDot.setVisibility(View.GONE);
        vFundDot.setVisibility(View.GONE);
    }

    /**
     * Unselects every input frame in the three layouts, so only the frame of the input being
     * edited is selected.
     */
    private void resetFrameSelected() {
        llSearchparent.setSelected(false);
        llSearchparentOnemarket.setSelected(false);
        llSearchparentFivemarket.setSelected(false);
        llPricetypeparent.setSelected(false);
        llPricetypeparentOnemarket.setSelected(false);
        llPricetypeparentFivemarket.setSelected(false);
        llCountparent.setSelected(false);
        llCountparentOnemarket.setSelected(false);
        llCountparentFivemarket.setSelected(false);
        llPriceparent.setSelected(false);
        llPriceparentOnemarket.setSelected(false);
        llPriceparentFivemarket.setSelected(false);
        llValidtimeparent.setSelected(false);
        llValidtimeparentOnemarket.setSelected(false);
        llValidtimeparentFivemarket.setSelected(false);
        llTriggerpriceparent.setSelected(false);
        llTriggerpriceparentOnemarket.setSelected(false);
        llTriggerpriceparentFivemarket.setSelected(false);
    }

    // ---------------- 重置方法 --------------------------
    @Override
    public void onDestroyView() {
        // Removes this observer from both feeds and the floating-profit object, so notifications
        // stop arriving for a fragment without views. Open popups are dismissed and released.
        super.onDestroyView();

        traderOrder = null;
        energyExchangeTraderOrder = null;
        if (marketDataFeed != null) {
            marketDataFeed.deleteObserver(this);
        }
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }
        // The keyboard is hidden only when the search popup was still showing.
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.dismiss();
            searchPop = null;
            CommonUtils.hideInputMethod(getActivity());
        }
        if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss();
            keyContentPopupWindow = null;
        }

        if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder = null;
        }
    }

    // 有效期点击事件
    private void afterClickValidTime(LinearLayout l, TextView tv) {
        // Toggles validity between 1 and 2, updates the tapped label and refreshes an open check
        // window of the builder that matches the exchange.
        l.setSelected(true);
        switch (validTimeType) {
            case 2:
                validTimeType = 1;
                tv.setText(getString(R.string.orderpage_tradorder_validtime_today));
                break;
            case 1:
                validTimeType = 2;
                tv.setText(getString(R.string.orderpage_tradorder_validtime_forever));
                break;
        }
        if (contractInfo != null && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
            if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                energyExchangeTraderOrder.setmValidTimeType(validTimeType);
                energyExchangeTraderOrder.traderOrderingCheck();
            }
        } else {
            if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                traderOrder.setmValidTimeType(validTimeType);
                traderOrder.traderOrderingCheck();
            }
        }
    }

    // 委托手数点击事件
    private void afterTouchOrderCount(EditText et, LinearLayout l) {
        // Opens the keypad on a count box. Without a contract only a toast appears.
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) {
            return;
        }
        l.setSelected(true);
        // Saved so the keypad's dismiss listener can put this value back if the box is left empty.
        orderDefaultNum = et.getText().toString();
        resetSearchPop();
        // Global flags read by the keypad popup to highlight the field being edited.
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderCountHighLight = true;
        if (!CommonUtils.isEmpty(et.getText().toString())) {
            et.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), et, l, llParentview);
    }

    // 委托价点击事件
    private void afterTouchPrice(EditText et, LinearLayout l) {
        // Opens the keypad on an entrust-price box after giving it a reference price: last price,
        // else previous close, else the Global.oldCloseMap value, or "0" with no quote.
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) {
            return;
        }
        if (mi != null) {//currPrice
            if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                if (CommonUtils.isCurrPriceEmpty(mi.oldClose) && contractInfo != null) {
                    keyContentPopupWindow.getCurrprice(Global.oldCloseMap.get(contractInfo.getContractNo()));
                } else {
                    keyContentPopupWindow.getCurrprice(mi.oldClose);
                }
            } else {
                keyContentPopupWindow.getCurrprice(mi.currPrice);
            }
        } else {
            keyContentPopupWindow.getCurrprice("0");
        }
        resetSearchPop();
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderPriceHighLight = true;
        if (!CommonUtils.isEmpty(et.getText().toString())) {
            et.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        l.setSelected(true);
        // The final true, together with the contract, configures the keypad for the entrust price;
        // afterTouchTrigglePrice passes false.
        keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_entrustprice), et, l, llParentview,true);
    }

    // 触发价点击事件
    private void afterTouchTrigglePrice(EditText et, LinearLayout l) {
        // 如果合约检索正在展示则将其隐藏
        if (searchPop != null && searchPop.isShowing()) {
            // Closes the search popup before the contract check, so it also closes when no
            // contract is chosen.
            searchPop.dismiss();
        }
        if (contractInfo == null) {
            ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
            return;
        }
        if (keyContentPopupWindow == null) {
            return;
        }
        // With no quote the reference is "", not "0" as in afterTouchPrice.
        String currPrice = "";
        if (mi != null) {//currPrice
            if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                if (CommonUtils.isCurrPriceEmpty(mi.oldClose) && contractInfo != null) {
                    currPrice = Global.oldCloseMap.get(contractInfo.getContractNo());
                } else {
                    currPrice = mi.oldClose;
                }
            } else {
                currPrice = mi.currPrice;
            }
        }
        keyContentPopupWindow.getCurrprice(currPrice);
        resetSearchPop();
        Global.isTradeOrderHighLight = true;
        Global.isTradeOrderTriggerPriceHighLight = true;
        // An empty trigger box is pre-filled with the reference price before editing starts.
        if (!CommonUtils.isEmpty(et.getText().toString())) {
            et.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        } else {
            et.setText(currPrice);
            et.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
        }
        l.setSelected(true);
        keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_triggerprice), et, l, llParentview,false);
    }

    // 买入
    private void afterClickBuy(EditText et, EditText et2, TextView tv, EditText touchET) {
        // Sends a buy check: side "1", the button label as price, the layout's count, priceType
        // and validTimeType, plus Global.gNeedOrderComfirm. Nothing is sent while the feed reports
        // no connection; a toast shows instead.
        resetSearchPop();
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
            if (contractInfo == null) {
                ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
                return;
            }
            String number = et2.getText().toString();
            String price = et.getText().toString().trim();

            // When a strict-permission exchange denies access, TradeUtil.checkIsPermissionToOrder
            // decides with the typed price whether to stop here.
            if (!PermissionUtils.havePermission(contractInfo, true) && PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                if (TradeUtil.checkIsPermissionToOrder(getActivity(), price)) return;
            }
            buySaleType = "1";

            // Exchanges accepted by isChinaExchangeNo also send kaiping and the hold list, so
            // holdFragment must already exist; tab 0 is created in onCreateView.
            if (TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
                energyExchangeTraderOrder.traderOrderingCheck(getActivity(), tv.getText().toString(), priceType, buySaleType, number, validTimeType, kaiping, holdFragment.getHoldList(), Global.gNeedOrderComfirm);
            } else {
                // Other exchanges get the trigger text, with no kaiping or hold list.
                traderOrder.traderOrderingCheck(tv.getText().toString(), touchET.getText().toString(), priceType, buySaleType, number, validTimeType, Global.gNeedOrderComfirm);
            }
        } else {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    // 卖出
    private void afterClickSale(EditText et, EditText et2, TextView tv, EditText touchET) {
        // Same flow as afterClickBuy with side "2".
        resetSearchPop();
        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
            if (contractInfo == null) {
                ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo2));
                return;
            }
            String number = et2.getText().toString();
            String price = et.getText().toString().trim();
            if (!PermissionUtils.havePermission(contractInfo, true) && PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                if (TradeUtil.checkIsPermissionToOrder(getActivity(), price)) return;
            }
            buySaleType = "2";
            if (TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
                energyExchangeTraderOrder.traderOrderingCheck(getActivity(), tv.getText().toString(), priceType, buySaleType, number, validTimeType, kaiping, holdFragment.getHoldList(), Global.gNeedOrderComfirm);
            } else {
                traderOrder.traderOrderingCheck(tv.getText().toString(), touchET.getText().toString(), priceType, buySaleType, number, validTimeType, Global.gNeedOrderComfirm);
            }

        } else {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
        }
    }

    /**
     * 显示其他的layout布局
     */
    private void showLayout() {
        // Picks the layout from the contract's exchange. The one-market path also resets
        // priceType, orderType and validTimeType to 1, selects position 0 in both price spinners
        // and hides market price in the keypad. The five-market path reloads its spinners and
        // shows market price in the keypad.
        if (contractInfo != null && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
            orderLayoutType = LAYOUTTYPE_ONEMARKET;
            Global.isShowGlobalFutures = true;
            layoutOnemarket.setVisibility(View.VISIBLE);
            layoutFivemarket.setVisibility(View.GONE);
            setKaipingTypeSpinnerShow();
            priceType = 1;
            orderType = 1;
            validTimeType = 1;
            spPricetypeFivemarket.setSelection(0);
            spPricetypeOnemarket.setSelection(0);
            keyContentPopupWindow.setShijiaShow(false);
        } else {
            orderLayoutType = LAYOUTTYPE_FIVEMARKET;
            Global.isShowGlobalFutures = true;
            setFiveTypeSpinnerShow();
            layoutOnemarket.setVisibility(View.GONE);
            layoutFivemarket.setVisibility(View.VISIBLE);
            keyContentPopupWindow.setShijiaShow(true);
        }
        // Posts ClickOrderPageEvent(0, null) after the switch, so listeners can react to a layout
        // change.
        updateFundAtTopBar();
        EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(0,null));
    }

    // 一档按交易所设置开平类型选项
    private void setKaipingTypeSpinnerShow() {
        // "NY-INE" uses trader_ordertype_futures; "DL-DCE" and "ZZ-CZCE" use
        // trader_ordertype_futures_dalianiron. For other exchanges the array keeps its last value.
        if (contractInfo.getExchangeNo().equals("NY-INE")) {
            kaipingTypeArray = getResources().getStringArray(R.array.trader_ordertype_futures);
        } else if (contractInfo.getExchangeNo().equals("DL-DCE") || contractInfo.getExchangeNo().equals("ZZ-CZCE")) {
            kaipingTypeArray = getResources().getStringArray(R.array.trader_ordertype_futures_dalianiron);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseActvity(), R.layout.sp_cloudorder_add_new, kaipingTypeArray);
        adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        spOrdertypeOnemarket.setAdapter(adapter);
    }

    // 五档显示指定数据
    private void setFiveTypeSpinnerShow() {
        // 在spinner初始化时设置数据
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseActvity(), R.layout.sp_cloudorder_add_new, getResources()
                .getStringArray(R.array.trader_pricetype_futures));
        // Reloads the five-market price-type and validity spinners with new adapters each time the
        // five-market layout is chosen.
        adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        spPricetypeFivemarket.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), R.layout.sp_cloudorder_add_new, getResources().getStringArray(R.array.trader_validtime_futures));
        adapter1.setDropDownViewResource(R.layout.sp_tradelogin_item_new);
        spValidtimeFivemarket.setAdapter(adapter1);
    }

    // 刷新当前显示的持仓、资金页面
    public void setBottomMsgShow() {
        // Refreshes only the visible page, hold or fund; hidden pages refresh when onTabSelected
        // shows them again.
        if (holdFragment != null) {
            if (!holdFragment.isHidden()) {
                holdFragment.afterShowHoldPage();
            }
        }
        if (fundFragment != null) {
            if (!fundFragment.isHidden()) {
                fundFragment.afterShowFundPage();
            }
        }
    }

    // 手数加减处理
    private void setCountAddMinus(boolean isAction, EditText et) {
        // Steps the count by one lot. Example: "5" becomes "6" with plus and "4" with minus; with
        // minus, "1" or less is left unchanged.
        int number = 0;
        String currentCount = et.getText().toString();
        if (isAction) { // 加手数
            number = DataCastUtil.stringToInt(currentCount);
            number += 1;
        } else {
            number = DataCastUtil.stringToInt(currentCount);
            if (number <= 1) {
                return;
            }
            number -= 1;
        }
        et.setText(String.valueOf(number));
        //二次确认后更改下单手数
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
            // The new count goes into whichever check window is open, traderOrder's first, and the
            // check is re-run.
            traderOrder.setmOrderNum(et.getText().toString());
            traderOrder.traderOrderingCheck();
        } else if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
            energyExchangeTraderOrder.setmOrderNum(et.getText().toString());
            energyExchangeTraderOrder.traderOrderingCheck();
        }

    }

    // 委托价和触发价翻动加减
    private void setEntrusPriceAddMinus(boolean isAction, boolean touchPrice, EditText et, EditText touchET) {
        // Steps the entrust or trigger price by one tick. An empty or non-numeric box is first
        // seeded with the last price, else the previous close, or "0" with no quote, instead of
        // being stepped.
        if (contractInfo == null) {
            return;
        }
        String entrusIncreaseString = ""; // 加前委托价
        if (touchPrice) {// 触发价
            entrusIncreaseString = touchET.getText().toString().trim();
        } else {// 委托价
            entrusIncreaseString = et.getText().toString().trim();
        }
        if (CommonUtils.isEmpty(entrusIncreaseString) || !RegexUtils.checkNuber(entrusIncreaseString)) {// 空或非数字
            if (touchPrice) {// 触发价
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {//currPrice
                        // An empty last price seeds the previous close; the equals("") test only
                        // maps "" to "".
                        touchET.setText((mi.oldClose.equals("") ? "" : mi.oldClose));
                    } else {
                        touchET.setText((mi.currPrice.equals("") ? "" : mi.currPrice));
                    }
                } else {
                    touchET.setText("0");
                }
                //二次确认时界面显示--触发价
                if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                    traderOrder.setmTriggerPrice(touchET.getText().toString());
                    traderOrder.traderOrderingCheck();
                }
            } else {
                if (mi != null) {//currPrice
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        et.setText((mi.oldClose.equals("") ? "" : mi.oldClose));
                    } else {
                        et.setText((mi.currPrice.equals("") ? "" : mi.currPrice));
                    }
                } else {
                    et.setText("0");
                }
                // A seeded entrust price switches to typed-price mode 7.
                orderType = 7;
                // If the box held the orderpage_shijia text, priceType moves down one step (2 to
                // 1, 4 to 3) before the rows are re-laid out.
                if (entrusIncreaseString.equals(getString(R.string.orderpage_shijia))) {// 原为市价时还原为上一个价格类型
                    hideByPriceType(--priceType, orderType);
                } else {// 否则仅改变格式
                    setSaleBuyPriceByPriceType(orderType);
                }
                if (TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
                    if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                        energyExchangeTraderOrder.setmPriceBuySell(et.getText().toString());
                        energyExchangeTraderOrder.traderOrderingCheck();
                    }
                } else {
                    if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                        traderOrder.setmPriceBuySell(et.getText().toString());
                        traderOrder.traderOrderingCheck();
                    }
                }
            }// 委托价结束

        } else {// 不为空且为数字
            // Numeric path: getUpperTick picks the step size for the direction, getRealPrice
            // applies it, and the result is formatted to getFDotNum() digits.
            double entrusIncreaseDouble = DataCastUtil.stringToDouble(entrusIncreaseString);
            double upper = 0d;
            double flowTicker = contractInfo.getFLowerTick();
            if (isAction) {
                upper = getUpperTick(1, entrusIncreaseString); // 加 1
                entrusIncreaseDouble = getRealPrice(entrusIncreaseDouble, flowTicker, contractInfo.getFDotNum(), upper, 1);
            } else {
                upper = getUpperTick(0, entrusIncreaseString); // 减 0
                entrusIncreaseDouble = getRealPrice(entrusIncreaseDouble, flowTicker, contractInfo.getFDotNum(), upper, 0);
            }

            if (touchPrice) {// 触发价
                // Trigger changes also refresh traderOrder's open check window.
                touchET.setText(ArithDecimal.formatDouNum(String.valueOf(entrusIncreaseDouble), contractInfo.getFDotNum()));
                //二次确认时界面显示--触发价
                if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                    traderOrder.setmTriggerPrice(touchET.getText().toString());
                    traderOrder.traderOrderingCheck();
                }
            } else {// 委托价
                et.setText(ArithDecimal.formatDouNum(String.valueOf(entrusIncreaseDouble), contractInfo.getFDotNum()));

                // Editing the entrust price forces mode 7, and the button labels are refreshed to
                // the new text.
                orderType = 7;
                // 可能改变了精度,
                setSaleBuyPriceByPriceType(orderType);
                if (TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
                    if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                        energyExchangeTraderOrder.setmPriceBuySell(et.getText().toString());
                        energyExchangeTraderOrder.traderOrderingCheck();
                    }
                } else {
                    if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                        traderOrder.setmPriceBuySell(et.getText().toString());
                        traderOrder.traderOrderingCheck();
                    }
                }
            }
        }
    }

    /**
     * ****************** 自动选择加减 涨跌停处理 begin ********************* *
     */

    // 根据加减判断返回跳价点
    private Double getUpperTick(int upperTick, String currPrice) {
        // Returns the step for one click. The base is getFUpperTick(); when getFTickPrice() and
        // getFUpperTick2() are both positive, prices below the boundary use getFUpperTick2() going
        // up, and prices at or below it use it going down. Example with boundary 10, base 0.5 and
        // second step 0.1: "9.8" up uses 0.1, "10" down uses 0.1, "10" up uses 0.5.
        if (contractInfo == null) {
            return 0d;
        }
        double upper = contractInfo
                .getFUpperTick();
        // Non-numeric text falls back to the last price. Without a usable last price the base step
        // is returned.
        if (!RegexUtils.checkNuber(currPrice)) {
            if (mi != null) {//currPrice
                if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                    return upper;
                } else {
                    currPrice = mi.currPrice;
                }
            } else {
                return upper;
            }
        }
        if (contractInfo.getFTickPrice() > 0) {
            if (contractInfo.getFUpperTick2() > 0) {
                // 当前价<分界点 && 加
                if (!CommonUtils.isEmpty(currPrice)
                        && (DataCastUtil.stringToDouble(currPrice) < contractInfo
                        .getFTickPrice()) && upperTick == 1) {
                    upper = contractInfo.getFUpperTick2();
                } else if (!CommonUtils.isEmpty(currPrice)
                        && DataCastUtil.stringToDouble(currPrice) <= contractInfo
                        .getFTickPrice() && upperTick == 0) {
                    // 当前价<=分界点 && 减
                    upper = contractInfo.getFUpperTick2();
                }
            }
        }
        return upper;
    }

    // 条件单/报价单 点击 跳价替换公式
    private double getRealPrice(double currPrice, double lowerTick, int dotNumber,
                                double upperTick, int action) {
        // Moves a price one step. dec is lowerTick divided by 10 to the power dotNumber. When dec
        // is 1 or 0.1, or lowerTick is 0, the step is added or subtracted directly: lowerTick 1,
        // dotNumber 0, price 3500, step 1, up gives 3501.
        double dec = ArithDecimal.div(lowerTick, Math.pow(10d, dotNumber));
        if (dec == 1  || lowerTick == 0 || dec==0.1) {
            if (action == 1) {
                currPrice = ArithDecimal.add(currPrice, upperTick); // + fUpperTick
            } else if(action==0){
                currPrice = ArithDecimal.sub(currPrice, upperTick); // - fUpperTick
            }
        } else {
            // 不能整除的看后面的小数部分
            double x = (int) currPrice;//整数部分
            // Otherwise the integer part is scaled by dec and the fraction added, the step
            // applied, then the result split back by dec. Example: dec 25, price 100, step 1, up:
            // y = 2500 + 1 = 2501, leftValue = 100, remainder 1, result 101.
            double x1 = ArithDecimal.mul(x,dec);
            double x2 = ArithDecimal.sub(currPrice,x);//小数部分
            double y = ArithDecimal.add(x1,x2);
            if(action == 1){
                y = ArithDecimal.add(y,upperTick);
            }else  if(action==0){
                y = ArithDecimal.sub(y,upperTick);
            }
            double leftValue = (int) ArithDecimal.div(y,dec);
            double rigth = ArithDecimal.sub(y,ArithDecimal.mul(leftValue,dec));
            return ArithDecimal.add(leftValue,rigth);
        }
        return currPrice;
    }

    /**
     * ******************* 自动选择加减 涨跌停处理 end *****************************
     */

    @Override
    public void onStop() {
        // Hides any open check window when the fragment stops, so a confirmation does not stay on
        // screen after the page is left.
        super.onStop();
        // 隐藏正在显示的二次确认下单界面
        if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
            traderOrder.getTradeCheckWindow().hidePopupWindow();
        }
        if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
            energyExchangeTraderOrder.getTradeCheckWindow().hidePopupWindow();
        }
    }

    // 二次确认下单弹框是否显示影响其他控件的属性是否可点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CheckOrderWindowsShow checkOrderwindowShow) {
        // Only type 0 events control this ticket's inputs.
        if (checkOrderwindowShow.getType() == 0) {
            afterCheckOrderWindowShow(checkOrderwindowShow.getisWindowsShow());
        }
    }

    /**
     * While a check window shows, the spinners, clear icons and tabs are disabled so the pending
     * order cannot change under it. On close they are re-enabled, except that the five-market
     * clear-price icon stays off for market price types 2 and 4.
     */
    private void afterCheckOrderWindowShow(boolean isWindowsShow) {
        if (isWindowsShow) {
            spPricetype.setEnabled(false);
            spPricetypeOnemarket.setEnabled(false);
            spPricetypeFivemarket.setEnabled(false);
            spValidtimeFivemarket.setEnabled(false);
            spOrdertypeOnemarket.setEnabled(false);
            ivClearCount.setClickable(false);
            ivClearCountOnemarket.setClickable(false);
            ivClearEntrusPrice.setClickable(false);
            ivClearEntrusPriceOnemarket.setClickable(false);
            ivClearTriggerPrice.setClickable(false);
            tvHold.setClickable(false);
            tvGuadan.setClickable(false);
            tvEntrust.setClickable(false);
            tvDeal.setClickable(false);
            tvFund.setClickable(false);
        } else {
            spPricetype.setEnabled(true);
            spPricetypeOnemarket.setEnabled(true);
            spPricetypeFivemarket.setEnabled(true);
            spValidtimeFivemarket.setEnabled(true);
            spOrdertypeOnemarket.setEnabled(true);
            ivClearCount.setClickable(true);
            ivClearCountOnemarket.setClickable(true);
            if (!(priceType == 2 || priceType == 4)) {
                ivClearEntrusPrice.setClickable(true);
            } else {
                ivClearEntrusPrice.setClickable(false);
            }
            ivClearEntrusPriceOnemarket.setClickable(true);
            ivClearTriggerPrice.setClickable(true);
            tvHold.setClickable(true);
            tvGuadan.setClickable(true);
            tvEntrust.setClickable(true);
            tvDeal.setClickable(true);
            tvFund.setClickable(true);
        }
    }

    /**
     * Applies values sent back by the keypad popup. Click type 0 is a price or mode, 1 a trigger
     * price and 2 a count, each written into all three layouts' boxes. Info types other than 0 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.OrderMsgUpdate orderMsgUpdate) {
        if (orderMsgUpdate.getInfoType() == 0) {
            switch (orderMsgUpdate.getClickType()) {
                case 0:
                    etPrice.setText(orderMsgUpdate.getUpdatedData());
                    etPriceOnemarket.setText(orderMsgUpdate.getUpdatedData());
                    etPriceFivemarket.setText(orderMsgUpdate.getUpdatedData());
                    // Named mode texts map to orderType 1, 5 and 6 and move a market priceType
                    // down one step.
                    if (orderMsgUpdate.getUpdatedData().equals(getString(R.string.orderpage_duipanjia2))) {
                        orderType = 1;
                        if (priceType == 2 || priceType == 4) {
                            priceType--;
                        }
                        hideByPriceType(priceType, 1);
                    } else if (orderMsgUpdate.getUpdatedData().equals(getString(R.string.orderpage_paiduijia2))) {
                        orderType = 5;
                        if (priceType == 2 || priceType == 4) {
                            priceType--;
                        }

                        hideByPriceType(priceType, 5);
                    } else if (orderMsgUpdate.getUpdatedData().equals(getString(R.string.orderpage_zuixinjia2))) {
                        orderType = 6;
                        if (priceType == 2 || priceType == 4) {
                            priceType--;
                        }
                        hideByPriceType(priceType, 6);
                    } else if (orderMsgUpdate.getUpdatedData().equals("selectShijia")) {
                        orderType = 2;
                        if (priceType == 1 || priceType == 3) {
                            priceType++;
                        }
                        hideByPriceType(priceType, 2);
                    } else if (orderMsgUpdate.getUpdatedData().equals(getString(R.string.orderpage_shijia))) {
                        orderType = 7;
                        if (priceType == 2 || priceType == 4) {
                            priceType--;
                        }
                        if (mi != null) {//currPrice
                            etPriceFivemarket.setText(CommonUtils.isCurrPriceEmpty(mi.currPrice)?mi.oldClose:mi.currPrice);
                        }

                        hideByPriceType(priceType, orderType);
                    } else {
                        orderType = 7;
                        setSaleBuyPriceByPriceType(7);
                    }
                    break;
                case 1:
                    etTouchprice.setText(orderMsgUpdate.getUpdatedData());
                    etTouchpriceOnemarket.setText(orderMsgUpdate.getUpdatedData());
                    etTouchpriceFivemarket.setText(orderMsgUpdate.getUpdatedData());
                    break;
                case 2:
                    etCount.setText(orderMsgUpdate.getUpdatedData());
                    etCountOnemarket.setText(orderMsgUpdate.getUpdatedData());
                    etCountFivemarket.setText(orderMsgUpdate.getUpdatedData());
                    break;
            }
        }
    }

    /**
     * Only RESULT_OK from the column setup refreshes the titles, and only of child lists that
     * already exist.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_TRADELIST_SET:
                if (holdFragment != null) {
                    holdFragment.updateTitleView();
                }
                if (guadanFragment != null) {
                    guadanFragment.updateTitleView();
                }
                if (entrustFragment != null) {
                    entrustFragment.updateTitleView();
                }
                if (dealFragment != null) {
                    dealFragment.updateTitleView();
                }
                if (fundFragment != null) {
                    fundFragment.updateTitleView();
                }
                break;

        }
    }

    /**
     * Highlights the chosen validity tab, stores 1 or 2, and pushes the value into an open check
     * window of the builder that matches the exchange. Other type values leave the tabs and field
     * unchanged but still push the current value.
     */
    private void setValidtimeSwitch(int type) {
        if (type == 1) {
            tvValidtimeOpenRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_selected);
            tvValidtimeCloseRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_unselected);
            tvValidtimeOpenArrow.setVisibility(View.VISIBLE);
            tvValidtimeCloseArrow.setVisibility(View.GONE);
            validTimeType = 1;
        } else if (type == 2) {
            tvValidtimeOpenRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_unselected);
            tvValidtimeCloseRl.setBackgroundResource(R.drawable.bg_cloud_order_tab_selected);
            tvValidtimeOpenArrow.setVisibility(View.GONE);
            tvValidtimeCloseArrow.setVisibility(View.VISIBLE);
            validTimeType = 2;
        }

        //二次确认后更改下单有效期
        if (contractInfo != null && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {
            if (energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()) {
                energyExchangeTraderOrder.setmValidTimeType(validTimeType);
                energyExchangeTraderOrder.traderOrderingCheck();
            }
        } else {
            if (traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                traderOrder.setmValidTimeType(validTimeType);
                traderOrder.traderOrderingCheck();
            }
        }
    }

    /**
     * Shows total equity and available funds with a currency label chosen by Global.chooseCurrency
     * (0 to 3). It returns without change while the feed, its floating-profit object or its
     * account info is missing.
     */
    private void updateFundAtTopBar() {
        if (traderDataFeed == null) {
            return;
        }
        if (traderDataFeed.getFloatingProfit() == null) {
            return;
        }
        //币种显示
        String chooseCurrency = null;
        if (Global.chooseCurrency == 0) {
            chooseCurrency = getString(R.string.bizhong_meiyuan);
        } else if (Global.chooseCurrency == 1) {
            chooseCurrency = getString(R.string.bizhong_xinjiapoyuan);
        } else if (Global.chooseCurrency == 2) {
            chooseCurrency = getString(R.string.bizhong_gangbi);
        } else if (Global.chooseCurrency == 3) {
            chooseCurrency = getString(R.string.bizhong_renminbi);
        }
        AccountResponseInfo accountResponseInfo = traderDataFeed.getFloatingProfit().getJibiInfo();
        if (accountResponseInfo == null) {
            return;
        }
        // Values pass through ConstantLanguages.rateStockDiv and ArithDecimal.getProfitShow before
        // the currency label is appended.
        tvTotal.setText(new StringBuilder(getString(R.string.tab2fragment_tradepage_allquanyi)).append(" ").append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.todayBalance))).append(" ").append(chooseCurrency));
        tvAvailable.setText(new StringBuilder(getString(R.string.tab2fragment_tradepage_canuse1)).append(" ").append(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.todayCanUse))).append(" ").append(chooseCurrency));
    }

    /**
     * Accepts a contract only when MarketUtils.isGlobalFuture approves it. It is stored without
     * refresh, so the ticket keeps its current display until something reloads it.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtil.UpdateOrderPageShowInfo updateOrderPageShowInfo) {
        if (MarketUtils.isGlobalFuture(updateOrderPageShowInfo.getContractInfo())) {
            setContractInfo(null,updateOrderPageShowInfo.getContractInfo(), false);
        }
    }

    /**
     * Layout that BaseFragment inflates in onCreateView.
     */
    @Override
    protected int layoutId() {
        return R.layout.fragment_tradorder;
    }

    /**
     * Hides the Guadan dot while that tab is selected. On other tabs it shows the dot when the
     * trading feed's pending-order list is non-empty.
     */
    private void updateGuaDanRedPoint() {
        if (ivPoint != null) {
            if (mIndex == 1) {
                //当前页面为挂单界面
                ivPoint.setVisibility(View.GONE);
            } else {
                //有挂单时显示红点
                ArrayList<OrderResponseInfo> orders = traderDataFeed != null ? traderDataFeed.getGuadanInfoList() : null;
                if (orders == null || orders.isEmpty()) {
                    ivPoint.setVisibility(View.GONE);
                } else {
                    ivPoint.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
