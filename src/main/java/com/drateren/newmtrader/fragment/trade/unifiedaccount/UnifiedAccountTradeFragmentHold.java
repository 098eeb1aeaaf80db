/*
 * Shows unified-account holdings in a RecyclerView whose columns come from TradeListSetDao. Each
 * row's menu buttons become futures or stock closing-order checks, a margin lending view, or a
 * futures stop-loss/take-profit popup. Feed data enters through setHoldData, which throttles
 * refreshes and keeps showMap in step with the row whose menu is open. For the popup,
 * dealWithClick selects the row and contract and afterClickZhiyingsun builds it. onTouch and
 * onClick edit it through a shared keypad while calculateYingSun refreshes the estimates, and
 * afterClickZhiyingsunConfirm then setYingSunOrder validate, confirm and send. futuresSelectedInfo
 * and contractInfo carry the selection between these steps.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.business.proxyview.MarginProxyView;
import com.dalverix.android.common.business.proxyview.StockTab2TradeProxyView;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.beans.ProductDot;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.CustomYingSunDialog;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.OrderTypeCheck;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.beans.YingSunRequestInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ZhiYingSunSetActivity;
import com.drateren.newmtrader.adapter.UnifiedAccountTradeAdapterHold;
import com.drateren.newmtrader.customview.CustomScrollView;
import com.drateren.newmtrader.fragment.trade.StockTradePageOrderHoldFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 持仓 fragment
 */
public class UnifiedAccountTradeFragmentHold extends BaseFragment implements OnRecyclerViewItemClickListener, View.OnTouchListener, View.OnClickListener {
    /**
     * mLlHold and mTvSwitch are bound to the same view IDs as llHold and tvSwitch in bindView;
     * these two are the ones that get click listeners.
     */
    private View mLlHold;
    private View mTvSwitch;
    private LinearLayout llTitleUnifiedHold;
    private RecyclerView rvHold;
    /**
     * Futures trade feed. getCanUseHoldNum and the send path need it non-null, and onDestroyView
     * clears it so that late callbacks, such as the option download result, fall through.
     */
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;

    /**
     * Source of the combined hold list and of the connection state checked before any order
     * action. Unlike the other feeds it is not cleared in onDestroyView.
     */
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    /**
     * Backing list shared with holdAdapter by reference. setHoldData clears and refills this same
     * instance, so the adapter sees changes once notifyDataSetChanged runs. onDestroyView sets it
     * to null, which turns setHoldData and the judge methods into no-ops.
     */
    private List<UnifiedResponseInfoHold> holdList;
    private UnifiedAccountTradeAdapterHold holdAdapter;
    /**
     * Column definitions read in addTitleView. They drive both the header row and, through
     * setTradeListSetBeanList, how the adapter lays out each row.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private View rootView;

    private CustomScrollView scrollView;
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    private MyRecyclerLinearLayoutManager myRecyclerLinearLayoutManager;

    /**
     * Recreated on every afterClickZhiyingsun call. Its getters supply each yingsun view field
     * below, so those fields point at the most recent popup only.
     */
    private CustomYingSunDialog customDialog;
    /**
     * Shared numeric keypad attached to whichever dialog field was touched. onClick, the default
     * touch branch and the dialog's dismiss callback all close it.
     */
    private KeyContentPopupWindow keyContentPopupWindow;
    private PopupWindow popupWindow;

    private TextView yingsunBuySellTextView;

    private EditText yingsunNumEditText;
    private EditText yingsunZhiSunPriceEditText;
    private EditText yingsunZhiSunDotEditText;
    private EditText yingsunZhiYingPriceEditText;
    private EditText yingsunZhiYingDotEditText;

    /**
     * Closing-order helpers for ordinary futures (traderOrder), energy contracts
     * (energyExchangeTraderOrder) and stocks (stockTraderOrder). initView creates them and
     * onDestroyView clears them.
     */
    private TraderOrder traderOrder;
    private LinearLayout llHold;
    private TextView tvSwitch;
    private CheckBox cbZhisunTrigger;
    private CheckBox cbZhiyingTrigger;

    private StockTraderOrder stockTraderOrder;
    /**
     * Receives contract details through setContraceInfo. It is created in initView, so it is null
     * before the view exists.
     */
    private StockTab2TradeProxyView proxyView;
    private ContractInfo contractInfo = null;

    /**
     * Cache keyed by contractNo holding the tick figures that calculateYingSun derives from the
     * database, so recalculating on every keypad input skips the DAO lookup after the first time.
     */
    private HashMap<String, ProductDot> productDotsMap;
    private Dialog alertDialog;
    /**
     * Holds 1 or 2, which per the inline comments in onClick mean limit and market. It is reset to
     * 2 each time the popup opens and toggled by the order-type label. It decides whether the dot
     * fields count in calculateYingSun and in the order prices built at confirm.
     */
    private int yingsunOrderType;
    /**
     * Holds 0 or 1 and is sent as isPermanent. 0 pairs with the validtime_today text and the left
     * highlight, 1 with validtime_forever and the right highlight.
     */
    private int yingsunValidData;

    /**
     * Quantity still free for a new trigger request, from getCanUseHoldNum. It caps the quantity
     * field and is recounted at confirm and again just before sending.
     */
    private int yingsunCanUseHoldNum;
    /**
     * Counter used for each request's localNo. initView seeds it from SharePrefUtil, and
     * setYingSunOrder increments and saves it after each send.
     */
    private long yingsunLocalNo;

    /**
     * Futures row chosen by judgeFutureIllegal. The popup, the price checks and the request all
     * read it, and the summary dialog's confirm sets it back to null.
     */
    private OrderStatusInfo futuresSelectedInfo;
    /**
     * Stock row last acted on in dealWithClick; it is also passed to the margin lending view.
     */
    private UnifiedResponseInfoHold stockSelectedInfo;

    /**
     * Must be called before any row is tapped, because OnRvItemClickListener calls the listener
     * without a null check. The listener receives every row kind, stock rows included, despite the
     * method name.
     */
    public void setOnFuturesHoldItemClickListener(OnUnifiedHoldItemClickListener onUnifiedHoldItemClickListener) {
        this.onUnifiedHoldItemClickListener = onUnifiedHoldItemClickListener;
    }

    private OnUnifiedHoldItemClickListener onUnifiedHoldItemClickListener;

    public static UnifiedAccountTradeFragmentHold newInstance() {
        return new UnifiedAccountTradeFragmentHold();
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base fragment inflates layoutId(). bindView has to run before initView, because
        // initView uses rvHold, llTitleUnifiedHold and scrollView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. handleOptions returns at once while OptionAUtils.isHoldDownLoad is
        // set, so the option check is not repeated on each return to the page.
        handleOptions();
    }

    private AppCompatTextView yingsunContractTextView;//合约名称

    private AppCompatTextView yingsunPriceTextView;//当前价格

    private TextView yingsunOrderTypeTextView;//委托类型

    private TextView yingsunValidityTextView;//委托有效期

    private RelativeLayout validateOpenrl;
    private RelativeLayout validateCloseRl;


    private TextView yingsunZhiSunMoneyTextView;
    private TextView yingsunZhiYingMoneyTextView;

    /**
     * Market quote set through setMarketInfo and used for default popup prices, the ten-times
     * check and the margin price. afterClickZhiyingsun drops it when its code differs from the
     * selected contract, so another contract's quote is not used.
     */
    private MarketContract mi;

    /**
     * 初始化界面
     */
    private void initView() {
        // The layout manager is created first because setAdapter hands it to the adapter.
        myRecyclerLinearLayoutManager = ActivityUtils.setRecyclerViewVertical3(getActivity(), rvHold);


        // holdList starts empty, so the first setAdapter adds no showMap entries; entries appear
        // once setHoldData runs.
        holdList = new ArrayList<>();
        traderOrder = new TraderOrder(getActivity());
        productDotsMap = new HashMap<>();
        energyExchangeTraderOrder = new EnergyExchangeTraderOrder(getActivity());
        stockTraderOrder = new StockTraderOrder(getActivity());
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        proxyView = new StockTab2TradeProxyView(getActivity());
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), null);
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());

        // The order here matters. addTitleView fills the column list that the adapter constructor
        // takes, and setHoldData does nothing while holdAdapter is null, so the first data load
        // has to follow setAdapter.
        addTitleView();
        setAdapter();
        // Seeds the table with the holds the unified feed already has, instead of waiting for the
        // next push.
        setHoldData(unifiedTraderDataFeed.getUnifiedFloatingProfit().getHoldList());

        // Restores the request counter, stored as the DateUtils.getCurrentDate1 string followed by
        // a sequence. An empty stored value, or one that does not contain today's string, restarts
        // at today's string plus 001. For example, on day D a stored D014 resumes at D014, while a
        // value from another day gives D001.
        String yingsunTemp = (String) SharePrefUtil.get(getActivity(), "yingsunLocalNo", "");
        if (CommonUtils.isEmpty(yingsunTemp)) {
            yingsunLocalNo = Long.parseLong(DateUtils.getCurrentDate1() + "001");
        } else {
            if (!yingsunTemp.contains(DateUtils.getCurrentDate1())) {
                yingsunLocalNo = Long.parseLong(DateUtils.getCurrentDate1() + "001");
            } else {
                yingsunLocalNo = Long.parseLong(yingsunTemp);
            }
        }
    }

    private void addTitleView() {
        // Rebuilds the header row from scratch. removeAllViews runs before the loop, so calling
        // this again from updateTitleView does not duplicate columns.
        TradeListSetDao tradeListSetDao = AccessDbManager.create(TradeListSetDao.class);
        // 读数据库
        tradeListSetBeanList = tradeListSetDao.getListBean("unified", "hold", true, false);
        LogUtils.i("tradeListSetBeanList...unified...hold..." + tradeListSetBeanList.size());

        llTitleUnifiedHold.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);

            TextView textView = AddViewUtil.Companion.addTradeListTitleView(getActivity(), tradeListSetBean);
            // Each title TextView is wrapped by the helper shared with
            // StockTradePageOrderHoldFragment. The field name is passed so that the helper can
            // pick the wrapper per column.
            View view = StockTradePageOrderHoldFragment.getProperTitleView(getContext(), textView, tradeListSetBean.getFieldName());
            llTitleUnifiedHold.addView(view);
        }
    }

    /**
     * Call after the column settings change. It rebuilds the header, and because holdAdapter
     * already exists, setAdapter only hands the new column list to it.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapter();
    }

    /**
     * Keyed by combineString4(exchangeNo, contractNo, buySale, "") for each row. A true value
     * marks the row whose button menu is open, so the adapter can keep that menu open across
     * refreshes.
     */
    private ArrayMap<String, Boolean> showMap = new ArrayMap<>();

    /**
     * 设置显示数据
     */
    private void setAdapter() {
        // The adapter is created once; later calls only pass it the new column list.
        if (holdAdapter == null) {
            for (UnifiedResponseInfoHold temp : holdList) {
                showMap.put(StringUtils.combineString4(temp.exchangeNo, temp.contractNo, temp.buySale, ""), false);
            }
            holdAdapter = new UnifiedAccountTradeAdapterHold(getActivity(), R.layout.item_adapter_unifiedaccount_hold, holdList, myRecyclerLinearLayoutManager, tradeListSetBeanList, scrollView);
            holdAdapter.setOnRecyclerViewItemClickListener(this);
            holdAdapter.setShowMap(showMap);
            // onBtnShow stores the open row's key in selectedCode; the adapter passes it in the
            // contractNo parameter, and setHoldData compares it with each row's combined key.
            // onBtnClick forwards the button type and the row position to dealWithClick.
            holdAdapter.setOnMenuShowListener(new UnifiedAccountTradeAdapterHold.OnMenuShowListener() {
                @Override
                public void onBtnShow(boolean isShow, String contractNo) {
                    selectedCode = contractNo;
                }

                @Override
                public void onBtnClick(String btnType, int position) {
                    dealWithClick(btnType, position);
                }
            });
            rvHold.setAdapter(holdAdapter);
        } else {
            holdAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    private String selectedCode;

    /**
     * Time in milliseconds of the last accepted refresh; setHoldData drops updates that arrive
     * within 300 ms of it.
     */
    long current = 0;

    /**
     * Refreshes the table from a new hold list. It skips the update when holdList or the adapter
     * is null, when the input is null, when 300 ms have not passed since the last accepted update,
     * or while holdAdapter.isDown() is true. A skipped update is not queued: the next accepted
     * call repaints with its own data. An empty input clears the table.
     */
    public void setHoldData(List<UnifiedResponseInfoHold> responseInfoHolds) {
        if (holdList != null && responseInfoHolds != null && holdAdapter != null && (System.currentTimeMillis() - current) > 300 && !holdAdapter.isDown()) {
            current = System.currentTimeMillis();
            if (!responseInfoHolds.isEmpty()) {
                List<UnifiedResponseInfoHold> respInfoList = new ArrayList<>();
                if (showMap != null) {
                    for (int i = 0; i < responseInfoHolds.size(); i++) {
                        UnifiedResponseInfoHold temp = responseInfoHolds.get(i);
                        // Marks as open only the row whose combined key equals selectedCode and
                        // resets every other key to false, so a menu stays open only for the
                        // recorded key.
                        if (StringUtils.isNotEmpty(selectedCode) && TextUtils.equals(StringUtils.combineString4(temp.exchangeNo, temp.contractNo, temp.buySale, ""), selectedCode)) {
                            showMap.put(selectedCode, true);
                        } else {
                            showMap.put(StringUtils.combineString4(temp.exchangeNo, temp.contractNo, temp.buySale, ""), false);
                        }

                        //判斷是否是可融資
                        if (TextUtils.equals(temp.exchangeNo, "HKEX")) {
                            // Only HKEX rows get isMarginAble set. The value comes from
                            // Global.gHoldMarginAbleMap when it is cached; otherwise StockDao is
                            // queried by exchange plus contract and a found result is cached. When
                            // the stock is not found, the row keeps the value it arrived with and
                            // nothing is cached, so the lookup repeats on the next refresh.
                            if (Global.gHoldMarginAbleMap != null && Global.gHoldMarginAbleMap.containsKey(temp.contractNo)) {
                                temp.isMarginAble = Objects.requireNonNull(Global.gHoldMarginAbleMap.get(temp.contractNo));
                            } else {
                                ContractInfo stock = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(StringUtils.combineString(temp.exchangeNo, temp.contractNo));
                                if (stock != null) {
                                    temp.isMarginAble = stock.isMarginAble();
                                    Global.gHoldMarginAbleMap.put(temp.contractNo, temp.isMarginAble);
                                }
                            }
                        }

                        respInfoList.add(temp);
                    }
                    holdAdapter.setShowMap(showMap);
                }
                // The list is refilled in place rather than replaced, because holdAdapter holds
                // this same instance.
                holdList.clear();
                holdList.addAll(respInfoList);
            } else {
                holdList.clear();
            }
            LogUtils.e("notifyHold:" + DateUtils.parseLongToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS"));
            // A full notify is used because rows can be added, removed or reordered between
            // updates.
            holdAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks the adapter to re-apply its selected-row state; onResume calls this when the fragment
     * returns to the foreground.
     */
    public void updateHoldSelected() {
        if (holdAdapter != null) {
            holdAdapter.updateSelect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHoldSelected();
    }

    /**
     * Stores the contract details that feed the keypad limits and the confirm checks, and passes
     * them on to proxyView when it exists. dealWithClick and judgeFutureIllegal overwrite this
     * field with their own database lookups.
     */
    public void setContraceInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
        if (proxyView != null) {
            proxyView.setContractInfo(contractInfo);
        }
    }

    /**
     * The caller must pass a MarketContract; any other MarketInfo subtype makes the cast throw
     * ClassCastException.
     */
    public void setMarketInfo(MarketInfo info) {
        this.mi = (MarketContract) info;
    }

    @Override
    public void onDestroyView() {
        // Clears fields so that late feed callbacks find nulls. setHoldData checks holdList and
        // holdAdapter, the judge methods check holdList, and the option download callback checks
        // traderDataFeed.
        super.onDestroyView();
        this.holdList = null;
        this.holdAdapter = null;
        this.traderOrder = null;
        this.productDotsMap = null;
        this.energyExchangeTraderOrder = null;
        this.stockTraderOrder = null;
        this.traderDataFeed = null;
        this.stockTraderDataFeed = null;
        this.keyContentPopupWindow = null;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_unified_account_trade_hold;
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Hands the tapped row, futures or stock, to the registered listener. The position indexes
     * holdList directly, so the adapter must be showing that same list.
     */
    @Override
    public void OnRvItemClickListener(int position) {
        onUnifiedHoldItemClickListener.onHoldItemClick(holdList.get(position));
    }

    @Override
    public void OnRvItemLongClickListener(int position) {

    }

    /**
     * The first parameter carries the menu button type (type_future_* or type_stock_*), not a
     * contract number. infoType selects the path: "0" for futures, "1" for stocks, and any other
     * value does nothing. The futures path needs judgeFutureIllegal to pass, because that call
     * also sets the futuresSelectedInfo and contractInfo used below.
     */
    private void dealWithClick(String contractNo, int position) {
        UnifiedResponseInfoHold uResponseInfoHold = holdList.get(position);

        synchronized (holdList) {
            if (uResponseInfoHold.infoType.equals("0")) {
                //期货下单
                if (judgeFutureIllegal(position)) {
                    if (TextUtils.equals(contractNo, "type_future_compare")) {
                        //到价
                        if (TradeUtil.isEnergyInfo(futuresSelectedInfo)) {
                            energyExchangeTraderOrder.pingCangOrderingCheck(getActivity(), futuresSelectedInfo, null, true, false);
                        } else {
                            traderOrder.pingCangOrderingCheck(futuresSelectedInfo, true);
                        }
                    } else if (TextUtils.equals(contractNo, "type_future_market")) {
                        //实价
                        if (TradeUtil.isEnergyInfo(futuresSelectedInfo)) {
                            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check1));
                        } else {
                            traderOrder.pingCangOrderingCheck(futuresSelectedInfo, false);
                        }
                    } else if (TextUtils.equals(contractNo, "type_future_yinsun")) {
                        //止盈止损
                        afterClickZhiyingsun();
                    }
                }
            } else if (uResponseInfoHold.infoType.equals("1")) {
                if (judgeStockIllegal()) {
                    //股票下单
                    stockSelectedInfo = holdList.get(position);
                    String exchangeNo = stockSelectedInfo.exchangeNo;
                    String contractNo1 = stockSelectedInfo.contractNo;

                    // Contract details are looked up in StockDao, then TurbineDao, then
                    // StockOptionContractDao, stopping at the first hit. contractInfo stays null
                    // when none match, and the margin call receives it that way.
                    contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(exchangeNo + contractNo1);
                    if (contractInfo == null) {
                        contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(exchangeNo + contractNo1);
                    }
                    if (contractInfo == null) {
                        contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(exchangeNo, contractNo1);
                    }
                    if (TextUtils.equals(contractNo, "type_stock_compare")) {
                        OrderStatusInfo orderStatusInfo;
                        // TradeUtil.isStockOptionInfo recognises option contracts from contractNo,
                        // and they go through pingCangOrderingCheck2. The flag is true for the
                        // compare button and false for the market button.
                        if (TradeUtil.isStockOptionInfo(contractNo1)) {
                            //港股期权 美股期权 到价
                            orderStatusInfo = (OrderStatusInfo) stockSelectedInfo;
                            if (contractInfo == null) {
                                contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo);
                            }
                            stockTraderOrder.pingCangOrderingCheck2(orderStatusInfo, true);
                        } else {
                            // Non-option stocks are handled by suffix: .HK, .KR, .SG, .SH and .SZ
                            // form one group and .US is handled on its own, both in duijiaValue
                            // mode. A contract with any other suffix reaches no call.
                            if (contractNo1.endsWith(".HK") || contractNo1.endsWith(".KR") || contractNo1.endsWith(".SG") || contractNo1.endsWith(".SH") || contractNo1.endsWith(".SZ")) {
                                //港股 韩股 新加坡股 沪深股 到价
                                HoldResponseInfoStock responseInfoHoldStock = (HoldResponseInfoStock) stockSelectedInfo;
                                stockTraderOrder.pingCangOrderingCheck("duijiaValue", responseInfoHoldStock);
                            } else if (contractNo1.endsWith(".US")) {
                                //美股
                                if (TradeUtil.isStockOptionInfo(contractNo1)) {
                                    //美股期权 到价
                                    orderStatusInfo = (OrderStatusInfo) stockSelectedInfo;
                                    if (contractInfo == null) {
                                        contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo);
                                    }
                                    stockTraderOrder.pingCangOrderingCheck2(orderStatusInfo, true);
                                } else {
                                    //美股 到价
                                    HoldResponseInfoStock responseInfoHoldStock = (HoldResponseInfoStock) stockSelectedInfo;
                                    stockTraderOrder.pingCangOrderingCheck("duijiaValue", responseInfoHoldStock);
                                }
                            }
                        }
                    } else if (TextUtils.equals(contractNo, "type_stock_market")) {
                        OrderStatusInfo orderStatusInfo;
                        //实价
                        if (TradeUtil.isStockOptionInfo(contractNo1)) {
                            // 港股期权 美股期权
                            orderStatusInfo = (OrderStatusInfo) stockSelectedInfo;
                            if (contractInfo == null) {
                                contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo);
                            }
                            stockTraderOrder.pingCangOrderingCheck2(orderStatusInfo, false);
                        } else {
                            // 股票
                            HoldResponseInfoStock responseInfoHoldStock = (HoldResponseInfoStock) stockSelectedInfo;
                            // The market button uses shijiaValue mode for every non-option stock,
                            // with no suffix check.
                            stockTraderOrder.pingCangOrderingCheck("shijiaValue", responseInfoHoldStock);
                        }
                    } else if (TextUtils.equals(contractNo, "type_stock_margin")) {
                        //融资资金
                        MarginProxyView.Companion.lend(getActivity(), contractInfo, stockSelectedInfo, mi != null && !CommonUtils.isCurrPriceEmpty(mi.currPrice) ? mi.currPrice : "--", true);
                    }
                }
            }
        }
    }

    /**
     * Returns true when a stock action may go ahead: the view is alive, the stock feed exists and
     * the unified feed reports a connection. A disconnection shows the trade-break toast.
     */
    private boolean judgeStockIllegal() {
        if (holdList == null) {
            return false;
        }
        if (stockTraderDataFeed == null || !unifiedTraderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return false;
        }
        return true;
    }

    /**
     * Returns true when a futures action may go ahead. On the way it stores the row in
     * futuresSelectedInfo and its details in contractInfo, looked up in FuturesDao and then
     * OptionsDao by exchangeNo+contractNo. A row with details in neither table shows the
     * no-contract toast and stops the action.
     */
    private boolean judgeFutureIllegal(int position) {
        if (holdList == null) {
            return false;
        }
        if (traderDataFeed == null || !unifiedTraderDataFeed.isConnrcted()) {
            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
            return false;
        }
        futuresSelectedInfo = (OrderStatusInfo) holdList.get(position);
        if (futuresSelectedInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return false;
        }
        contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo);
        if (contractInfo == null) {
            contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo);
        }
        if (contractInfo == null) {
            ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
            return false;
        }
        return true;
    }


    /**
     * @Description 用来对 持仓中的 止盈止损点击事件做出处理
     */

    private void afterClickZhiyingsun() {
        // Opens the popup for the futuresSelectedInfo that judgeFutureIllegal just set. Energy
        // contracts are refused first, and nothing happens while TradeUtil reports a pending swap
        // dialog.
        if (TradeUtil.isEnergyInfo(futuresSelectedInfo)) {
            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check2));
            return;
        }
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Order type and validity are reset to 2 and 0, so a new popup never inherits the last
        // one's choices. When nothing is free (0, or -1 from a failed count),
        // ZhiYingSunSetActivity opens instead. LME contracts, and any call made while
        // Global.gYingSunHasSet is true, are refused with a toast. An exception here is only
        // printed, and the popup still opens.
        try {
            yingsunCanUseHoldNum = getCanUseHoldNum();

            yingsunOrderType = 2;
            yingsunValidData = 0;

            if (yingsunCanUseHoldNum <= 0) {
                startActivity(new Intent(getActivity(), ZhiYingSunSetActivity.class));
                return;
            }

            if (futuresSelectedInfo.exchangeNo.equals("LME")) {
                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check1));
                return;
            }

            if (Global.gYingSunHasSet) {
                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check2));
                return;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // A new dialog and popup are built each time. This fragment handles their confirm and
        // cancel buttons in onClick, and dismissing the dialog also closes the keypad.
        customDialog = new CustomYingSunDialog(getActivity());
        popupWindow = customDialog.createEditTextDialog(getString(R.string.dialog_title_zhiyingsun), getString(R.string.dialog_button_confirm), getString(R.string.dialog_button_cancel), true);
        customDialog.getConfirmBtn().setOnClickListener(this);
        customDialog.getCancelBtn().setOnClickListener(this);
        customDialog.setDialogDismiss(() -> {
            if (keyContentPopupWindow != null) {
                keyContentPopupWindow.dismiss();
            }
        });


        yingsunContractTextView = customDialog.getYingsunContractTextView();

        yingsunBuySellTextView = customDialog.getYingsunBuySellTextView();

        yingsunPriceTextView = customDialog.getYingsunPriceTextView();

        yingsunZhiSunPriceEditText = customDialog.getYingsunZhiSunPriceEditText();

        yingsunZhiSunDotEditText = customDialog.getYingsunZhiSunDotEditText();

        yingsunZhiYingPriceEditText = customDialog.getYingsunZhiYingPriceEditText();

        yingsunZhiYingDotEditText = customDialog.getYingsunZhiYingDotEditText();

        yingsunNumEditText = customDialog.getYingsunNumEditText();

        yingsunOrderTypeTextView = customDialog.getYingsunOrderTypeTextView();

        yingsunValidityTextView = customDialog.getYingsunValidityTextView();

        validateOpenrl = customDialog.getValidateOpenRl();
        validateCloseRl = customDialog.getValidateCloseRl();


        yingsunZhiSunMoneyTextView = customDialog.getYingsunZhiSunMoneyTextView();
        yingsunZhiYingMoneyTextView = customDialog.getYingsunZhiYingMoneyTextView();

        cbZhisunTrigger = customDialog.getYingsunZhiSunCheckBox();
        cbZhiyingTrigger = customDialog.getYingsunZhiYingCheckBox();
        // Each check box gets a TouchDelegate on its RelativeLayout parent, with the rectangle's
        // edges set to ±30 dp in the parent's coordinates, so touches in that area toggle the box.
        // A parent of any other type gets no delegate.
        Rect rect = new Rect();
        cbZhisunTrigger.getHitRect(rect);
        rect.left = DensityUtil.dp2px(getActivity(), -30);
        rect.right = DensityUtil.dp2px(getActivity(), 30);
        rect.top = DensityUtil.dp2px(getActivity(), -30);
        rect.bottom = DensityUtil.dp2px(getActivity(), 30);


        Rect rect1 = new Rect();
        cbZhiyingTrigger.getHitRect(rect1);
        rect1.left = DensityUtil.dp2px(getActivity(), -30);
        rect1.right = DensityUtil.dp2px(getActivity(), 30);
        rect1.top = DensityUtil.dp2px(getActivity(), -30);
        rect1.bottom = DensityUtil.dp2px(getActivity(), 30);


        TouchDelegate touchDelegate = new TouchDelegate(rect, cbZhisunTrigger);
        TouchDelegate touchDelegate1 = new TouchDelegate(rect1, cbZhiyingTrigger);

        if (cbZhisunTrigger.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cbZhisunTrigger.getParent()).setTouchDelegate(touchDelegate);
        }

        if (cbZhiyingTrigger.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cbZhiyingTrigger.getParent()).setTouchDelegate(touchDelegate1);
        }

        // TYPE_NULL stops the system keyboard from opening on these fields; input comes only from
        // the keypad that onTouch attaches.
        yingsunZhiSunPriceEditText.setInputType(InputType.TYPE_NULL);
        yingsunZhiSunDotEditText.setInputType(InputType.TYPE_NULL);
        yingsunZhiYingPriceEditText.setInputType(InputType.TYPE_NULL);
        yingsunZhiYingDotEditText.setInputType(InputType.TYPE_NULL);
        yingsunNumEditText.setInputType(InputType.TYPE_NULL);

        yingsunZhiSunPriceEditText.setOnTouchListener(this);
        yingsunZhiSunDotEditText.setOnTouchListener(this);
        yingsunZhiYingPriceEditText.setOnTouchListener(this);
        yingsunZhiYingDotEditText.setOnTouchListener(this);
        yingsunNumEditText.setOnTouchListener(this);

        yingsunOrderTypeTextView.setOnClickListener(this);
        yingsunValidityTextView.setOnClickListener(this);

        validateOpenrl.setOnClickListener(this);
        validateCloseRl.setOnClickListener(this);


        // yingsunValidData was reset to 0 above, so the popup opens with the left option
        // highlighted, matching the value that onClick later toggles.
        if (yingsunValidData == 1) {
            customDialog.setRightHighLight();
        } else {
            customDialog.setLeftHighLight();
        }
        if (futuresSelectedInfo != null) {
            // Drops mi when its code differs from the selected contract. The defaults and the
            // ten-times check then fall back to the hold's open price rather than another
            // contract's quote.
            if (mi != null && mi.code.compareTo(futuresSelectedInfo.contractNo) != 0) {
                mi = null;
            }
            // Prefills both trigger prices and the current-price label from
            // Global.contractMarketMap, unless the exchange has strict permission. The confirm
            // step's current-price checks run only when this label has text.
            if (Global.contractMarketMap.containsKey(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo) && !PermissionUtils.isStrictPermission(futuresSelectedInfo.exchangeNo)) {
                String price = Objects.requireNonNull(Global.contractMarketMap.get(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo)).currPrice;
                updateYingSunPrice(futuresSelectedInfo.contractNo, price);
                yingsunZhiSunPriceEditText.setText(price);
                yingsunZhiYingPriceEditText.setText(price);
            }

            yingsunContractTextView.setText(DisplayNameUtil.getDisplayContractNameByKey(futuresSelectedInfo.exchangeNo, futuresSelectedInfo.contractNo));

            // Both branches fill in the same quantity; only the colour differs, taken from
            // MarketUtils for a rising value (1) on buy holdings and a falling value (-1)
            // otherwise.
            if (futuresSelectedInfo.buySale.compareTo(Constants.TRADE_BUYSALE_BUY) == 0) {
                yingsunBuySellTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));
                yingsunNumEditText.setText(String.valueOf(yingsunCanUseHoldNum));
            } else {
                yingsunBuySellTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
                yingsunNumEditText.setText(String.valueOf(yingsunCanUseHoldNum));
            }

            // The label text comes from comparing buySale with the literal "买", separately from
            // the Constants comparison above.
            if (futuresSelectedInfo.buySale.equals("买")) {
                yingsunBuySellTextView.setText(R.string.orderpage_buy);
            } else {
                yingsunBuySellTextView.setText(R.string.orderpage_sale);
            }
            calculateYingSun();
        }
    }

    /**
     * Free quantity = the held quantity for the selected contract and side, minus the
     * orderQuantity of matching yingsun entries whose status is "1". For example, 10 lots held on
     * the buy side with active entries of 3 and 4 leave 3. Returns -1 when traderDataFeed is null
     * or a parse fails, which every caller treats as nothing free.
     */
    private int getCanUseHoldNum() {
        try {
            if (traderDataFeed == null) {
                return -1;
            }
            List<OrderStatusInfo> futureHoldList = traderDataFeed.getFloatingProfit().getChicangList();

            int activeHoldTotal = 0;

            HashMap<String, YingSunListResponseInfo> yingsunMap;

            // The held quantity comes from buyHoldNumber or saleHoldNumber according to the side;
            // when several entries match, the last one wins.
            for (OrderStatusInfo orderStatusInfo : futureHoldList) {
                if (futuresSelectedInfo.contractNo.compareTo(orderStatusInfo.contractNo) == 0) {
                    if (futuresSelectedInfo.buySale.compareTo(orderStatusInfo.buySale) == 0) {
                        if (orderStatusInfo.buySale.compareTo(Constants.TRADE_BUYSALE_BUY) == 0) {
                            activeHoldTotal = Integer.parseInt(orderStatusInfo.buyHoldNumber);
                        } else {
                            activeHoldTotal = Integer.parseInt(orderStatusInfo.saleHoldNumber);
                        }
                    }
                }
            }

            yingsunMap = traderDataFeed.getYingsunListMap();
            int activeTotal = 0;
            // The map belongs to the feed, so it is iterated under its own lock. Entries match on
            // contractNo and on buySale, after the hold's side name is converted with
            // Constants.getBuySaleByName.
            synchronized (yingsunMap) {
                for (YingSunListResponseInfo data : yingsunMap.values()) {
                    if (futuresSelectedInfo.contractNo.compareTo(data.contractNo) == 0) {
                        if (Constants.getBuySaleByName(futuresSelectedInfo.buySale).compareTo(data.buySale) == 0) {
                            if (data.status.equals("1")) {
                                activeTotal = activeTotal + Integer.parseInt(data.orderQuantity.trim());
                            }
                        }
                    }
                }
            }

            return activeHoldTotal - activeTotal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Handles the popup's controls. The order-type label toggles between 2, which disables and
     * clears both dot fields, and 1, which enables them with "0"; the estimates are then
     * recalculated. The validity label and the two validity rows switch yingsunValidData between 0
     * and 1, and the rows act only when the value would change. The keypad is closed after every
     * click.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_text_traderordertype:
                //委托类型
                if (yingsunOrderType == 1) {
                    yingsunOrderType = 2;//市价

                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_shijia));

                    yingsunZhiSunDotEditText.setEnabled(false);
                    yingsunZhiYingDotEditText.setEnabled(false);

                    yingsunZhiSunDotEditText.setText(null);
                    yingsunZhiYingDotEditText.setText(null);

                } else {
                    yingsunOrderType = 1;//限价

                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_xianjia));

                    yingsunZhiSunDotEditText.setEnabled(true);
                    yingsunZhiYingDotEditText.setEnabled(true);

                    yingsunZhiSunDotEditText.setText("0");
                    yingsunZhiYingDotEditText.setText("0");
                }

                calculateYingSun();
                break;
            case R.id.dialog_text_tradervalidity:
                //委托有效期
                if (yingsunValidData == 0) {
                    yingsunValidData = 1;

                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
                } else {
                    yingsunValidData = 0;

                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
                }
                break;
            case R.id.dialog_text_tradervalidity_open_rl:
                if (1 == yingsunValidData) {
                    yingsunValidData = 0;
                    customDialog.setLeftHighLight();
                }
                break;
            case R.id.dialog_text_tradervalidity_close_rl:
                if (0 == yingsunValidData) {
                    yingsunValidData = 1;
                    customDialog.setRightHighLight();
                }
                break;
            case R.id.dialog_btn_confirm:
                //确定下单
                afterClickZhiyingsunConfirm();
                break;
            // Cancel hides the soft keyboard for the focused view, ignoring failures such as no
            // view having focus, and then dismisses the popup without sending anything.
            case R.id.dialog_btn_cancel:
                //取消下单
                try {
                    //返回的时候隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (popupWindow != null) {

                    popupWindow.dismiss();
                }
                break;
            default:
                break;
        }

        if (keyContentPopupWindow != null) {
            keyContentPopupWindow.dismiss();
        }
    }


    /**
     * On ACTION_DOWN the touched field becomes the only selected one and the keypad is attached to
     * it. On ACTION_UP performClick runs, so click handling still sees the tap. On the normal
     * path, returning true consumes the event, so the EditText's own touch handling does not run.
     * The early false returns, when the keypad or contractInfo is missing, leave the event to the
     * field. Taps on any other view clear the selection and close the keypad.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//如果按键处于按下状态

            switch (view.getId()) {
                case R.id.dialog_edit_text_zhisun_price:
                    yingsunZhiSunPriceEditText.setSelected(true);
                    yingsunZhiSunDotEditText.setSelected(false);
                    yingsunZhiYingPriceEditText.setSelected(false);
                    yingsunZhiYingDotEditText.setSelected(false);
                    yingsunNumEditText.setSelected(false);

                    if (keyContentPopupWindow == null) {
                        return false;
                    }

                    // An empty price field is filled with the market quote before the keypad
                    // opens. contractInfo supplies the keypad's tick settings and must be present.
                    if (mi != null) {
                        String temp = yingsunZhiSunPriceEditText.getText().toString().trim();
                        if (CommonUtils.isEmpty(temp))
                            yingsunZhiSunPriceEditText.setText(mi.currPrice);
                    }

                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    calculateYingSun();

                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text1), contractInfo.getFUpperTick(),
                            contractInfo.getFDotNum(), contractInfo.getFLowerTick(), yingsunZhiSunPriceEditText, rootView, contractInfo.getFTickPrice(), contractInfo.getFUpperTick2(), false,
                            () -> {
                                // Runs after each keypad input. The reference price is mi's quote,
                                // else the hold's saleHoldOpenPrice, else its buyHoldOpenPrice. If
                                // the typed value's absolute size exceeds ten times a non-zero
                                // reference, its last character is removed: with a reference of
                                // 50, typing 5001 leaves 500. The estimates are then recalculated.
                                String numOneTemp = yingsunZhiSunPriceEditText.getText().toString().trim();
                                String yuanTemp1 = mi != null ? mi.currPrice : "";
                                if (yuanTemp1.equals(""))
                                    if (futuresSelectedInfo != null) yuanTemp1 = futuresSelectedInfo.saleHoldOpenPrice;
                                if (yuanTemp1.equals(""))
                                    if (futuresSelectedInfo != null) yuanTemp1 = futuresSelectedInfo.buyHoldOpenPrice;

                                if (!CommonUtils.isEmpty(numOneTemp) && !numOneTemp.equals("-") && !CommonUtils.isEmpty(yuanTemp1)) {
                                    double numOne = DataCastUtil.stringToDouble(numOneTemp);
                                    double yuan = DataCastUtil.stringToDouble(yuanTemp1);

                                    if (yuan != 0 && Math.abs(numOne) > yuan * 10) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));//差价不能超过现价10倍
                                        yingsunZhiSunPriceEditText.setText(numOneTemp.substring(0, numOneTemp.length() - 1));
                                    }
                                }
                                calculateYingSun();
                            }
                    );
                    break;
                case R.id.dialog_edit_text_zhisun_dot:
                    yingsunZhiSunPriceEditText.setSelected(false);
                    yingsunZhiSunDotEditText.setSelected(true);
                    yingsunZhiYingPriceEditText.setSelected(false);
                    yingsunZhiYingDotEditText.setSelected(false);
                    yingsunNumEditText.setSelected(false);

                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    // The dot field is cleared on each touch, so typing starts fresh instead of
                    // appending to the old value.
                    yingsunZhiSunDotEditText.setText("");
                    calculateYingSun();

                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text2), yingsunZhiSunDotEditText, rootView, true,
                            () -> {
                                // Dot entries are capped at six characters; a seventh is removed,
                                // so 1234567 becomes 123456.
                                String numOne = yingsunZhiSunDotEditText.getText().toString().trim();
                                if (numOne.length() > 6) {
                                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));//超过6位数
                                    yingsunZhiSunDotEditText.setText(numOne.substring(0, numOne.length() - 1));
                                }
                                calculateYingSun();
                            }
                    );
                    break;
                case R.id.dialog_edit_text_zhiying_price:
                    yingsunZhiSunPriceEditText.setSelected(false);
                    yingsunZhiSunDotEditText.setSelected(false);
                    yingsunZhiYingPriceEditText.setSelected(true);
                    yingsunZhiYingDotEditText.setSelected(false);
                    yingsunNumEditText.setSelected(false);

                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    // Follows the zhiSun price case: prefill from mi when empty, require
                    // contractInfo, then attach the price keypad with the same ten-times limit.
                    if (mi != null) {
                        String temp = yingsunZhiYingPriceEditText.getText().toString().trim();
                        if (CommonUtils.isEmpty(temp))
                            yingsunZhiYingPriceEditText.setText(mi.currPrice);
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text3), contractInfo.getFUpperTick(),
                            contractInfo.getFDotNum(), contractInfo.getFLowerTick(), yingsunZhiYingPriceEditText, rootView, contractInfo.getFTickPrice(), contractInfo.getFUpperTick2(), false,
                            () -> {
                                String numOneTemp = yingsunZhiYingPriceEditText.getText().toString().trim();
                                String yuanTemp1 = mi != null ? mi.currPrice : "";
                                if (yuanTemp1.equals(""))
                                    if (futuresSelectedInfo != null) yuanTemp1 = futuresSelectedInfo.saleHoldOpenPrice;
                                if (yuanTemp1.equals(""))
                                    if (futuresSelectedInfo != null) yuanTemp1 = futuresSelectedInfo.buyHoldOpenPrice;

                                if (!CommonUtils.isEmpty(numOneTemp) && !numOneTemp.equals("-") && !CommonUtils.isEmpty(yuanTemp1)) {
                                    double numOne = DataCastUtil.stringToDouble(numOneTemp);
                                    double yuan = DataCastUtil.stringToDouble(yuanTemp1);

                                    if (yuan != 0 && Math.abs(numOne) > yuan * 10) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));//差价不能超过现价10倍
                                        yingsunZhiYingPriceEditText.setText(numOneTemp.substring(0, numOneTemp.length() - 1));
                                    }
                                }
                                calculateYingSun();
                            }
                    );
                    break;
                case R.id.dialog_edit_text_zhiying_dot:
                    yingsunZhiSunPriceEditText.setSelected(false);
                    yingsunZhiSunDotEditText.setSelected(false);
                    yingsunZhiYingPriceEditText.setSelected(false);
                    yingsunZhiYingDotEditText.setSelected(true);
                    yingsunNumEditText.setSelected(false);

                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    yingsunZhiYingDotEditText.setText("");
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text4), yingsunZhiYingDotEditText, rootView, true,
                            () -> {
                                String numOne = yingsunZhiYingDotEditText.getText().toString().trim();
                                if (numOne.length() > 6) {
                                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));//超过6位数
                                    yingsunZhiYingDotEditText.setText(numOne.substring(0, numOne.length() - 1));
                                }
                                calculateYingSun();
                            }
                    );

                    break;
                case R.id.dialog_edit_text_yingsun_num:
                    yingsunZhiSunPriceEditText.setSelected(false);
                    yingsunZhiSunDotEditText.setSelected(false);
                    yingsunZhiYingPriceEditText.setSelected(false);
                    yingsunZhiYingDotEditText.setSelected(false);
                    yingsunNumEditText.setSelected(true);

                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    // The quantity field is cleared on touch. The keypad callback resets any entry
                    // above yingsunCanUseHoldNum to that maximum, so with 3 free lots, typing 5
                    // shows a toast and leaves 3.
                    yingsunNumEditText.setText("");
                    calculateYingSun();
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_shoushu), yingsunNumEditText, null, rootView,
                            () -> {
                                String numOne = yingsunNumEditText.getText().toString().trim();
                                if (!CommonUtils.isEmpty(numOne)) {
                                    if (Integer.parseInt(numOne) > yingsunCanUseHoldNum) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check25) + yingsunCanUseHoldNum);
                                        yingsunNumEditText.setText(String.valueOf(yingsunCanUseHoldNum));
                                    }
                                }
                                calculateYingSun();
                            }
                    );
                    break;
                default:
                    yingsunZhiSunPriceEditText.setSelected(false);
                    yingsunZhiSunDotEditText.setSelected(false);
                    yingsunZhiYingPriceEditText.setSelected(false);
                    yingsunZhiYingDotEditText.setSelected(false);
                    yingsunNumEditText.setSelected(false);

                    if (keyContentPopupWindow != null) keyContentPopupWindow.dismiss();

                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }

    /**
     * Sets the current-price label only while a popup and a selected futures row exist. After the
     * summary is confirmed both are null, and the call does nothing.
     */
    private void updateYingSunPrice(String contractNo, String price) {
        if (yingsunPriceTextView != null) {
            if (futuresSelectedInfo != null) {

                yingsunPriceTextView.setText(price);
            }
        }
    }

    /**
     * Recomputes the two estimated amount labels from the popup fields. Tick figures come from
     * productDotsMap or, the first time a contract is used, from the FuturesDao or OptionsDao dot
     * list, read as upperTick, dotValue, lowerTick, dotNum. It returns without touching the labels
     * when no figures are found (unit stays 0) or while any price or dot field holds only "-".
     */
    private void calculateYingSun() {
        if (futuresSelectedInfo != null) {

            double lowerTick = 0;
            double upperTick = 0;
            double unit = 0;
            double dotValue = 0;
            int dotNum = 0;
            if (productDotsMap.containsKey(futuresSelectedInfo.contractNo)) {
                ProductDot temp = productDotsMap.get(futuresSelectedInfo.contractNo);
                dotValue = temp.dotValue;
                lowerTick = temp.lowerTick;
                upperTick = temp.upperTick;
                dotNum = temp.dotNum;
                unit = temp.unit;
            } else {
                List<String> productDots = AccessDbManager.create(FuturesDao.class).getDotList(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo);
                if (productDots == null) {
                    productDots = AccessDbManager.create(OptionsDao.class).getDotList(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo);
                }
                if (productDots != null && productDots.size() != 0) {
                    upperTick = DataCastUtil.stringToDouble(productDots.get(0));
                    dotValue = DataCastUtil.stringToDouble(productDots.get(1));
                    lowerTick = DataCastUtil.stringToDouble(productDots.get(2));
                    dotNum = Integer.parseInt(productDots.get(3));
                    //最小计算单位
                    dotValue = ArithDecimal.div(dotValue, upperTick);
                    unit = ArithDecimal.div(lowerTick, Math.pow(10, dotNum));
                    ProductDot temp = new ProductDot();
                    temp.lowerTick = lowerTick;
                    temp.upperTick = upperTick;
                    temp.dotNum = dotNum;
                    temp.dotValue = dotValue;
                    temp.unit = unit;
                    productDotsMap.put(futuresSelectedInfo.contractNo, temp);
                }
            }
            if (unit == 0) {
                return;
            }
            String num = yingsunNumEditText.getText().toString().trim();
            String zhiSunPrice = yingsunZhiSunPriceEditText.getText().toString().trim();
            String zhiSunDot = yingsunZhiSunDotEditText.getText().toString().trim();
            String zhiYingPrice = yingsunZhiYingPriceEditText.getText().toString().trim();
            String zhiYingDot = yingsunZhiYingDotEditText.getText().toString().trim();

            if (zhiSunPrice.equals("-") || zhiSunDot.equals("-") || zhiYingPrice.equals("-") || zhiYingDot.equals("-")) {
                return;
            }

            // latestPrice is read from the quantity field, so both amounts scale with the order
            // quantity. Empty fields count as 0.
            double latestPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(num) ? "0" : num);
            double holdPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiSunPrice) ? "0" : zhiSunPrice);
            double sellPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiYingPrice) ? "0" : zhiYingPrice);

            double sunPrice = ArithDecimal.parseToDecimal(holdPrice, unit);
            double yingPrice = ArithDecimal.parseToDecimal(sellPrice, unit);
            // Under order type 1 each trigger price moves by dots × upperTick, upward for a sale
            // holding and downward otherwise, so the estimate uses the limit price that would be
            // sent.
            if (yingsunOrderType == 1) {
                //限价的情况下判断需要加止损跳点和止盈跳点
                double sunDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiSunDot) ? "0" : zhiSunDot);
                double yingDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiYingDot) ? "0" : zhiYingDot);

                if (Constants.TRADE_BUYSALE_SALE.equals(futuresSelectedInfo.buySale)) {
                    sunPrice = ArithDecimal.parseToDecimal(holdPrice, unit) + sunDot * upperTick;
                    yingPrice = ArithDecimal.parseToDecimal(sellPrice, unit) + yingDot * upperTick;
                } else {
                    sunPrice = ArithDecimal.parseToDecimal(holdPrice, unit) - sunDot * upperTick;
                    yingPrice = ArithDecimal.parseToDecimal(sellPrice, unit) - yingDot * upperTick;
                }
            }
            double zhisunMoneyRight = 0;
            double zhiyingMoneyRight = 0;
            // For a sale holding the amount is dotValue × quantity × (open − stop). For other
            // holdings the sign flips to dotValue × quantity × (stop − open). Both prices pass
            // through parseToDecimal, and the result is rounded to two places. For example, with a
            // converted open of 100, a converted stop of 102, quantity 3 and dotValue 10, a sale
            // holding shows -60.0.
            if (Constants.TRADE_BUYSALE_SALE.equals(futuresSelectedInfo.buySale)) {
                //收益＝开仓价格－平仓价格
                zhisunMoneyRight = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(latestPrice, ArithDecimal.sub(ArithDecimal.parseToDecimal(DataCastUtil.stringToDouble(futuresSelectedInfo.saleHoldOpenPrice), unit), sunPrice))), 2);

                zhiyingMoneyRight = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(latestPrice, ArithDecimal.sub(ArithDecimal.parseToDecimal(DataCastUtil.stringToDouble(futuresSelectedInfo.saleHoldOpenPrice), unit), yingPrice))), 2);
            } else {
                //收益＝（平仓价格－开仓价格）
                zhisunMoneyRight = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(latestPrice, ArithDecimal.sub(ArithDecimal.parseToDecimal(DataCastUtil.stringToDouble(futuresSelectedInfo.buyHoldOpenPrice), unit), sunPrice))), 2);

                zhiyingMoneyRight = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(latestPrice, ArithDecimal.sub(ArithDecimal.parseToDecimal(DataCastUtil.stringToDouble(futuresSelectedInfo.buyHoldOpenPrice), unit), yingPrice))), 2);
            }

            String yingsunZhiSunMoneyStr = zhisunMoneyRight + "";
            String yingsunZhiYingMoneyStr = zhiyingMoneyRight + "";

            // The colour follows the sign of each amount, and a string longer than 10 characters
            // drops to 12 sp text so that it fits.
            yingsunZhiSunMoneyTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), zhisunMoneyRight));

            yingsunZhiYingMoneyTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), zhiyingMoneyRight));

            if (yingsunZhiSunMoneyStr.length() > 10) {
                yingsunZhiSunMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiSunMoneyTextView.setTextSize(14);
            }

            if (yingsunZhiYingMoneyStr.length() > 10) {
                yingsunZhiYingMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiYingMoneyTextView.setTextSize(14);
            }

            if (yingsunZhiSunMoneyTextView != null) {
                yingsunZhiSunMoneyTextView.setText(yingsunZhiSunMoneyStr);
            }
            if (yingsunZhiYingMoneyTextView != null) {
                yingsunZhiYingMoneyTextView.setText(yingsunZhiYingMoneyStr);
            }

            // An empty trigger price blanks its amount, so a figure shows only for a side that has
            // a price.
            if (CommonUtils.isEmpty(zhiSunPrice)) {
                yingsunZhiSunMoneyTextView.setText("");
            }
            if (CommonUtils.isEmpty(zhiYingPrice)) {
                yingsunZhiYingMoneyTextView.setText("");
            }
        }
    }

    /**
     * Validates the popup and, when every check passes, shows a summary dialog whose confirm
     * button sends the request. The checks run in this order. The quantity must be present, not
     * "0" and not above the recounted free quantity. At least one trigger box must be checked.
     * Each checked side needs a price, plus a dot count under order type 1. Prices must lie on the
     * tick grid and on the correct side of the current price. The order type must be supported,
     * and the formatted prices must be at most 12 characters. The first failure shows a toast and
     * stops, and any exception ends in the check23 toast.
     */
    private void afterClickZhiyingsunConfirm() {
        try {
            String num = yingsunNumEditText.getText().toString().trim();
            String zhiSunPrice = yingsunZhiSunPriceEditText.getText().toString().trim();
            String zhiSunDot = yingsunZhiSunDotEditText.getText().toString().trim();
            String zhiYingPrice = yingsunZhiYingPriceEditText.getText().toString().trim();
            String zhiYingDot = yingsunZhiYingDotEditText.getText().toString().trim();

            yingsunCanUseHoldNum = getCanUseHoldNum();

            //判断下单数量输入的是否符合规则
            if (CommonUtils.isEmpty(num)) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check3));
                return;
            }
            if (num.compareTo("0") == 0) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check4));
                return;
            }
            if (Integer.parseInt(num) > yingsunCanUseHoldNum) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + yingsunCanUseHoldNum);
                return;
            }
            //判断止损价等设置是否符合规则
            if (!cbZhisunTrigger.isChecked() && !cbZhiyingTrigger.isChecked()) {
                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check6));
                return;
            }
            if (cbZhisunTrigger.isChecked()) {
                if (CommonUtils.isEmpty(zhiSunPrice)) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check7));
                    return;
                }
            }
            if (cbZhiyingTrigger.isChecked()) {
                if (CommonUtils.isEmpty(zhiYingPrice)) {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check8));
                    return;
                }
            }
            if (yingsunOrderType == 1) {
                if (cbZhisunTrigger.isChecked()) {
                    if (CommonUtils.isEmpty(zhiSunDot)) {
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check9));
                        return;
                    }
                }
                if (cbZhiyingTrigger.isChecked()) {
                    if (CommonUtils.isEmpty(zhiYingDot)) {
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check10));
                        return;
                    }
                }
            }

            //判断下止损和止盈，是否符合规则

            double lowerTick = contractInfo.getFLowerTick();
            int lowerTickZhang = contractInfo.getFDotNum();

            // unit is the smallest price step from the contract data. The tick arithmetic below
            // divides by it, so a zero unit is rejected here.
            double unit = ArithDecimal.div(lowerTick, Math.pow(10, lowerTickZhang));
            if (unit == 0) {
                ToastUtil.showShort(getString(R.string.orderpage_uppertick_errow));
                return;
            }
            // 最小变动价位按最小单位换算
            double uppertick4 = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(contractInfo.getFUpperTick(), Math.floor(contractInfo.getFUpperTick())), unit), Math.floor(contractInfo.getFUpperTick()));
            double uppertick41 = ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(contractInfo.getFUpperTick2(), Math.floor(contractInfo.getFUpperTick2())), unit), Math.floor(contractInfo.getFUpperTick2()));

            double mStopPrice = contractInfo.getFTickPrice();

            if (cbZhisunTrigger.isChecked()) {
                //判断是否可以被最小单位整除
                try {
                    double priceValue = DataCastUtil.stringToDouble(zhiSunPrice);

                    // The second tick size applies only when the contract's tick price is
                    // positive, uppertick41 is positive and the price is below that tick price.
                    // The price is converted the same way and must be a whole multiple of the
                    // tick. With a unit of 0.25 and a tick of 2, 12.5 becomes 14 units and passes
                    // (14/2 = 7), while 12.75 becomes 15 and is rejected (7.5).
                    double tick = mStopPrice > 0 && uppertick41 > 0 && priceValue < mStopPrice ? uppertick41 : uppertick4;

                    double temp = (int) priceValue;

                    temp = ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(priceValue, temp), unit), temp), tick);
                    if (ArithDecimal.sub(temp, Math.floor(temp)) != 0) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check12));//止损价格不是现价最小单位整数倍
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check13));//止损价格不是现价最小单位整数倍
                    return;
                }
            }
            if (cbZhiyingTrigger.isChecked()) {
                //判断是否可以被最小单位整除
                try {
                    double priceValue = DataCastUtil.stringToDouble(zhiYingPrice);

                    // The same grid check for the other trigger price, with its own messages.
                    double tick = mStopPrice > 0 && uppertick41 > 0 && priceValue < mStopPrice ? uppertick41 : uppertick4;

                    double temp = (int) priceValue;

                    temp = ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(priceValue, temp), unit), temp), tick);

                    if (ArithDecimal.sub(temp, Math.floor(temp)) != 0) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check15));//止盈价格不是现价最小单位整数倍
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check16));//止盈价格不是现价最小单位整数倍
                    return;
                }
            }

            // 止盈委托价
            double sellPrice;
            // 止损委托价
            double holdPrice;
            double sellDot = 0;
            double holdDot = 0;
            String orderString, sellVsBuy;

            // The decimal places for the order prices come from Global.tickLengthhashMap by
            // exchange plus contract; -1 goes to dataFormatPattern when the contract is not in
            // that map.
            int cmRadix = -1;
            if (Global.tickLengthhashMap.containsKey(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo)) {
                Integer t = Global.tickLengthhashMap.get(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo);
                if (t != null) {
                    cmRadix = t;
                }
            }

            String cmPattern = CommonUtils.dataFormatPattern(cmRadix, 1);
            // A buy holding closes by selling. The stop price must therefore be below the current
            // price and the other trigger above it, and the summary shows "<=" for the stop side.
            // Under order type 1 each limit price is its trigger minus dots × upperTick, converted
            // back out of units; under order type 2 both limit prices are 0.
            if (futuresSelectedInfo.buySale.compareTo(Constants.TRADE_BUYSALE_BUY) == 0) {
                orderString = getString(R.string.orderpage_sale);
                sellVsBuy = "<=";
                double zhiSunTriggerPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiSunPrice) ? "0" : zhiSunPrice);
                double zhiYingTriggerPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiYingPrice) ? "0" : zhiYingPrice);

                double UpperTick = contractInfo.getFUpperTick();
                if (yingsunOrderType == 1) {
                    holdDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiSunDot) ? "0" : zhiSunDot);
                    sellDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiYingDot) ? "0" : zhiYingDot);

                    holdPrice = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiSunTriggerPrice, unit) - ArithDecimal.mul(holdDot, UpperTick), unit);
                    sellPrice = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiYingTriggerPrice, unit) - ArithDecimal.mul(sellDot, UpperTick), unit);
                } else {
                    sellPrice = 0;
                    holdPrice = 0;
                }

                // The current-price checks are skipped when the price label is empty.
                String currentPriceStr = yingsunPriceTextView.getText().toString().trim();

                if (!CommonUtils.isEmpty(currentPriceStr)) {
                    double currentPrice = DataCastUtil.stringToDouble(currentPriceStr);
                    if (cbZhisunTrigger.isChecked() && currentPrice <= zhiSunTriggerPrice) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check19));//买入方向，止损价不能大于当前价格
                        return;
                    }
                    if (cbZhiyingTrigger.isChecked() && currentPrice >= zhiYingTriggerPrice) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check20));//买入方向，止盈价不能小于当前价格
                        return;
                    }
                }
            } else {
                // A sale holding closes by buying, so the comparisons are reversed and the dots
                // are added to the trigger prices.
                orderString = getString(R.string.orderpage_buy);
                sellVsBuy = ">=";
                double zhiSunTriggerPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiSunPrice) ? "0" : zhiSunPrice);
                double zhiYingTriggerPrice = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiYingPrice) ? "0" : zhiYingPrice);

                double UpperTick = contractInfo.getFUpperTick();
                if (yingsunOrderType == 1) {
                    holdDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiSunDot) ? "0" : zhiSunDot);
                    sellDot = DataCastUtil.stringToDouble(CommonUtils.isEmpty(zhiYingDot) ? "0" : zhiYingDot);

                    holdPrice = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiSunTriggerPrice, unit) + ArithDecimal.mul(holdDot, UpperTick), unit);
                    sellPrice = ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(zhiYingTriggerPrice, unit) + ArithDecimal.mul(sellDot, UpperTick), unit);
                } else {
                    sellPrice = 0;
                    holdPrice = 0;
                }

                String currentPriceStr = yingsunPriceTextView.getText().toString().trim();
                if (!CommonUtils.isEmpty(currentPriceStr)) {
                    double currentPrice = DataCastUtil.stringToDouble(currentPriceStr);
                    if (cbZhisunTrigger.isChecked() && currentPrice >= zhiSunTriggerPrice) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check21));//卖出方向，止损价不能小于当前价格
                        return;
                    }
                    if (cbZhiyingTrigger.isChecked() && currentPrice <= zhiYingTriggerPrice) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check22));//卖出方向，止盈价不能大于当前价格
                        return;
                    }
                }
            }

            //在下止盈止损单之前判断下，委托类型是否支持，如果不支持直接返回
            String commodityNo = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo);
            // The commodity number is looked up in FuturesDao and then OptionsDao. When both miss,
            // the contract number is used for the order-type support check.
            if (commodityNo == null) {
                commodityNo = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(futuresSelectedInfo.exchangeNo + futuresSelectedInfo.contractNo);
            }
            if (!OrderTypeCheck.checkIsSupportOrderType(futuresSelectedInfo.exchangeNo, commodityNo == null ? futuresSelectedInfo.contractNo : commodityNo, this.yingsunOrderType, 1, false, false)) {
                ToastUtil.showLong(getString(R.string.orderpage_notsupport_ordertype));
                return;
            }
            LogUtils.e("sky----------orderPriceZhiSun = " + holdPrice + " ----------orderPriceZhiYing = " + sellPrice);

            // Prices are formatted with cmPattern before the length check; a null result or one
            // longer than 12 characters stops here.
            String paramPrice = CommonUtils.dataFormat(cmPattern, "" + holdPrice);
            String orderPriceZhiSun = paramPrice;
            String orderPriceZhiYing = CommonUtils.dataFormat(cmPattern, "" + sellPrice);

            LogUtils.e("sky----------stopLossOrderPrice = " + orderPriceZhiSun + " ----------stopProfitOrderPrice = " + orderPriceZhiYing);

            if (orderPriceZhiSun == null || orderPriceZhiSun.length() > 12) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check32));
                return;
            }
            if (orderPriceZhiYing == null || orderPriceZhiYing.length() > 12) {
                ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check33));
                return;
            }

            // The request is kept in a field so that the summary's confirm callback can read it
            // later. Fields for an unchecked side are blanked, so only the checked sides carry
            // prices when sent.
            yingSunRequestInfo = new YingSunRequestInfo();
            yingSunRequestInfo.buySale = Constants.getBuySaleByName(futuresSelectedInfo.buySale);
            yingSunRequestInfo.contractNo = futuresSelectedInfo.contractNo;
            yingSunRequestInfo.exchangeNo = futuresSelectedInfo.exchangeNo;
            yingSunRequestInfo.orderQuantity = num;
            yingSunRequestInfo.stopLossDot = zhiSunDot;
            yingSunRequestInfo.stopLossPrice = zhiSunPrice;
            yingSunRequestInfo.stopProfitDot = zhiYingDot;
            yingSunRequestInfo.stopProfitPrice = zhiYingPrice;
            yingSunRequestInfo.stopLossOrderPrice = orderPriceZhiSun;
            yingSunRequestInfo.stopProfitOrderPrice = orderPriceZhiYing;

            if (!cbZhisunTrigger.isChecked()) {
                yingSunRequestInfo.stopLossDot = "";
                yingSunRequestInfo.stopLossPrice = "";
                yingSunRequestInfo.stopLossOrderPrice = "";
            }

            if (!cbZhiyingTrigger.isChecked()) {
                yingSunRequestInfo.stopProfitDot = "";
                yingSunRequestInfo.stopProfitPrice = "";
                yingSunRequestInfo.stopProfitOrderPrice = "";
            }
            //设置委托类型，默认市价
            yingSunRequestInfo.orderType = yingsunOrderType + "";
            yingSunRequestInfo.isPermanent = yingsunValidData + "";

            String yingsunValidDataStr;
            if (yingsunValidData == 0) {
                yingsunValidDataStr = (getString(R.string.orderpage_tradorder_validtime_today));
            } else {
                yingsunValidDataStr = (getString(R.string.orderpage_tradorder_validtime_forever));
            }
            // The summary has one block per checked side. The second block's comparison is the
            // reverse of sellVsBuy, and a limit price appears only under order type 1.
            StringBuilder strSb = new StringBuilder();
            if (cbZhisunTrigger.isChecked()) {
                strSb.append(getString(R.string.orderpage_zhiyingsun_dialog_show1) + "\n");
                strSb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show2) + sellVsBuy + zhiSunPrice + getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");
                if (yingsunOrderType == 1) {
                    strSb.append("\t\t" + (Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "")) + CommonUtils.dataFormat(cmPattern, "" + holdPrice) + " " + orderString + num + getString(R.string.orderpage_zhiyingsun_dialog_show4) + futuresSelectedInfo.contractNo + "," + yingsunValidDataStr + "\n");
                } else {
                    strSb.append("\t\t" + (Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "")) + orderString + num + getString(R.string.orderpage_zhiyingsun_dialog_show4) + futuresSelectedInfo.contractNo + "," + yingsunValidDataStr + "\n");
                }
                strSb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
            }
            if (cbZhiyingTrigger.isChecked()) {
                strSb.append(getString(R.string.orderpage_zhiyingsun_dialog_show6) + "\n");
                strSb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show2) + (sellVsBuy.equals(">=") ? "<=" : ">=") + zhiYingPrice + getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");
                if (yingsunOrderType == 1) {
                    strSb.append("\t\t" + (Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "")) + CommonUtils.dataFormat(cmPattern, "" + sellPrice) + " " + orderString + num + getString(R.string.orderpage_zhiyingsun_dialog_show4) + futuresSelectedInfo.contractNo + "," + yingsunValidDataStr + "\n");
                } else {
                    strSb.append("\t\t" + (Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + "")) + orderString + num + getString(R.string.orderpage_zhiyingsun_dialog_show4) + futuresSelectedInfo.contractNo + "," + yingsunValidDataStr + "\n");
                }
                strSb.append("\t\t" + getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
            }
            strSb.append(getString(R.string.orderpage_zhiyingsun_dialog_show7) + yingsunValidDataStr + "\n\n");
            strSb.append(getString(R.string.orderpage_zhiyingsun_dialog_show8));

            // The popup is dismissed before the summary opens, so cancelling the summary does not
            // bring it back.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            AccessDialog.getInstance().build(getActivity())
                    .title(getString(R.string.dialog_title_zhiyingsun_set))
                    .message(strSb.toString())
                    .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                        @Override
                        public void onCancel() {
                            try {
                                //返回的时候隐藏键盘
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                        @Override
                        public void onConfirm() {
                            // The connection and the free quantity are checked again here, because
                            // holdings can change while the summary is open. After a send, or when
                            // no request is stored, the request, the selected row and the price
                            // label reference are all cleared, so another send needs a new popup.
                            // A disconnection keeps them.
                            if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
                                if (yingSunRequestInfo != null) {
                                    yingsunCanUseHoldNum = getCanUseHoldNum();
                                    if (Integer.parseInt(yingSunRequestInfo.orderQuantity.trim()) > yingsunCanUseHoldNum) {
                                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + yingsunCanUseHoldNum + getString(R.string.orderpage_zhiyingsun_dialog_show4));
                                        return;
                                    }
                                    setYingSunOrder(yingSunRequestInfo);

                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                } else {
                                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check24));
                                }
                                yingSunRequestInfo = null;
                                futuresSelectedInfo = null;
                                yingsunPriceTextView = null;
                            } else {
                                ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check23));
        }
    }

    /**
     * Request pending between validation and the summary's confirm; it is cleared once the confirm
     * handles it.
     */
    private YingSunRequestInfo yingSunRequestInfo;

    /**
     * Fills in the remaining request fields and sends the request through traderDataFeed. userId
     * comes from Global.userAccount, or else from the first entry in the feed's login map. localNo
     * is "YSM" plus the counter, so a counter of D001 sends YSMD001. Global.gYingSunHasSet is set
     * before sending, and afterClickZhiyingsun refuses new popups while it stays true. Nothing is
     * sent while TradeUtil reports a pending swap dialog.
     */
    private void setYingSunOrder(YingSunRequestInfo yingSunRequestInfo) {
        // 需要显示切换对话框时直接返回
        if (TradeUtil.getNeedShowSwapDialog()) {
            return;
        }

        if (!CommonUtils.isEmpty(Global.userAccount)) {
            yingSunRequestInfo.userId = Global.userAccount;
        } else if (traderDataFeed.getLoginInfoMap() != null && traderDataFeed.getLoginInfoMap().size() > 0) {
            for (LoginResponseInfo loginResponseInfo : traderDataFeed.getLoginInfoMap().values()) {
                yingSunRequestInfo.userId = loginResponseInfo.userId;
                break;
            }
        }
        yingSunRequestInfo.accountNo = futuresSelectedInfo.accountNo;
        yingSunRequestInfo.localNo = "YSM" + yingsunLocalNo;
        yingsunLocalNo++;
        yingSunRequestInfo.status = "0";
        yingSunRequestInfo.traceFlag = "0";
        yingSunRequestInfo.tracePriceDiff = "";
        yingSunRequestInfo.openPrice = "";
        yingSunRequestInfo.triggerType = "1";
        yingSunRequestInfo.yingsunNo = "";
        yingSunRequestInfo.closeFlag = "1";
        yingSunRequestInfo.activeDateTime = "";
        yingSunRequestInfo.triggerCondition = "1";

        Global.gWhereSetYingSun = 0;
        Global.gYingSunHasSet = true;
        traderDataFeed.sendYingSunSetOrderRequestMessage(Global.userAccount, yingSunRequestInfo);
        // The counter is saved after incrementing, so the stored value is the next number to use;
        // initView resumes from it on the same day.
        SharePrefUtil.put(getActivity(), "yingsunLocalNo", String.valueOf(yingsunLocalNo));
    }

    /**
     * Checks the futures holdings against the exchange option lists. OptionAUtils.isHoldDownLoad
     * is set before the check starts, so later starts do not repeat it while it is pending or
     * after it succeeds.
     */
    private void handleOptions() {
        if (OptionAUtils.isHoldDownLoad) {
            return;
        }
        //在这进行权利仓和库存仓是否属于交易所最新期权列表的判断
        List<OrderStatusInfo> holdList = unifiedTraderDataFeed.getUnifiedFloatingProfit().getFuturesHoldList();
        // No futures holdings means nothing to check, and the flag stays clear for a later start.
        if (holdList == null || holdList.isEmpty()) {
            return;
        }
        OptionAUtils.isHoldDownLoad = true;
        OptionAUtils.checkList(holdList, getActivity(), new OptionUtils.DownOptionsCall() {
            @Override
            public void downloaded() {
                // After a successful download, the feed's account, filled, filled-total,
                // hold-total, order and queue lists are refreshed. The null check covers a
                // callback that arrives after onDestroyView.
                if (traderDataFeed == null) {
                    return;
                }
                traderDataFeed.refreshAccountList();
                traderDataFeed.refreshFilledList();
                traderDataFeed.refreshFilledTotalList();
                traderDataFeed.refreshHoldTotalList();
                traderDataFeed.refreshOrderList();
                traderDataFeed.refreshQueueList();
            }

            @Override
            public void downFail(String msg) {
                // A failure message of "no1" is dropped without a dialog. Any other failure opens
                // a non-cancelable dialog: retry clears the flag and calls handleOptions again,
                // while cancel sets Global.isNeedOptionDialog to false and leaves the flag set, so
                // no further check runs.
                if (msg.equals("no1")) {
                    return;
                }

                if (getActivity() == null) {
                    return;
                }
                // The theme follows Global.gThemeSelectValue: 0 uses dialog_style and any other
                // value dialog_style_black. The negative button carries the confirm label and
                // performs the retry.
                new AlertDialog
                        .Builder(getActivity(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                        .setCancelable(false)
                        .setTitle(getString(R.string.dialog_title_optionfailed))
                        .setMessage(getString(R.string.dialog_message_reload_option))
                        .setNegativeButton(getString(R.string.dialog_button_confirm), (dialog, which) -> {
                            OptionAUtils.isHoldDownLoad = false;
                            dialog.dismiss();
                            handleOptions();
                        }).setPositiveButton(getString(R.string.dialog_button_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    Global.isNeedOptionDialog = false;
                }).show();
            }
        });
    }


    private View v_hold_line1;
    private View v_hold_line2;

    /**
     * Finds the views and must run before initView. ll_hold and tv_switch are each bound to two
     * fields.
     */
    private void bindView(View v) {
        llTitleUnifiedHold = v.findViewById(R.id.ll_title_unified_hold);

        rvHold = v.findViewById(R.id.rv_hold);

        llHold = v.findViewById(R.id.ll_hold);

        tvSwitch = v.findViewById(R.id.tv_switch);

        v_hold_line1 = v.findViewById(R.id.v_hold_line1);
        v_hold_line2 = v.findViewById(R.id.v_hold_line2);

        scrollView = v.findViewById(R.id.fragment_unified_account_scrollview);

        mLlHold = v.findViewById(R.id.ll_hold);
        mTvSwitch = v.findViewById(R.id.tv_switch);

        mLlHold.setOnClickListener(v1 -> onViewClicked(v1));
        mTvSwitch.setOnClickListener(v1 -> onViewClicked(v1));

        // Any touch on the list posts HIDE_SEARCH_POP on the default EventBus. Returning false
        // lets the RecyclerView still scroll and handle taps.
        rvHold.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });
    }

}
