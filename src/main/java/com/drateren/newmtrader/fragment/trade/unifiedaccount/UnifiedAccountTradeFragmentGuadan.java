/*
 * Shows the unified account's working orders in a list and lets the user cancel or modify the
 * chosen one. initView builds the data feeds, order helpers, header row and adapter, then seeds
 * the list from the unified feed; later refreshes come through setGuadanList. A row button press
 * records the order, looks up its contract and market quote, and then either starts a cancel check
 * or opens a modify popup. The popup's fields are filled through a custom key pad opened in
 * onTouch, and priceTypeClicked can fill the price from the quote. The confirm button hands the
 * edited values to the stock or futures order helper, while onStart checks whether option data
 * must be downloaded for futures orders.
 */
package com.drateren.newmtrader.fragment.trade.unifiedaccount;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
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
import com.dalverix.android.common.tag.DialogTag;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.drateren.beans.Constants;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.UnifiedAccountTradeAdapterGuadan;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the listener for list rows, the popup buttons, touches on the popup fields and
 * price-type picks from the key pad, so these callbacks all read and write the same selected-order
 * fields below.
 */
public class UnifiedAccountTradeFragmentGuadan extends BaseFragment implements OnRecyclerViewItemClickListener, View.OnClickListener, View.OnTouchListener, KeyContentPopupWindow.PriceTypeClickListener {
    private View rootView;
    private LinearLayout llGuadan,llTitleUnifiedGuadan;
    private RecyclerView rvGuadan;
    private UnifiedAccountTradeAdapterGuadan adapterGuadan;
    /**
     * The adapter holds this same list object, so setGuadanList changes its contents in place and
     * never swaps the reference; the row button callback locks on it while it reads a row.
     */
    private List<OrderResponseInfo> guadanList;
    /**
     * Feed instances come from factories. onDestroyView nulls the futures and stock feeds but
     * leaves this one set, because onStart still reads it through handleOptions.
     */
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;

    // 相关交易对象
    private TraderOrder traderOrder;
    private StockTraderOrder stockTraderOrder;

    /**
     * Set from the futures contract in the button callback, or from the stock tick band in
     * clickGaidanStock (2 when no band is found); priceTypeClicked uses it to format the prices it
     * fills in.
     */
    private int dotNum;// 小数位数
    /**
     * Board lot used as the quantity step for stocks; it is 1 for an odd-lot modify and is
     * otherwise read from the lot-size tables by setLotsize.
     */
    private int gLotSize;// 最小下单整数手
    private ContractInfo contractInfo;
    /**
     * Maps each order's systemNo to a flag for the adapter; entries start as false and are only
     * ever added, so flags for known orders keep their values across refreshes.
     */
    private ArrayMap<String, Boolean> showMap = new ArrayMap<>();
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    /**
     * Order whose button was pressed last; the modify popup, the confirm path and priceTypeClicked
     * all act on it.
     */
    private OrderResponseInfo selectedInfo;// 直接处理的数据
    /**
     * Quote for the selected contract, taken from Global.contractMarketMap. It is null when there
     * is no entry, or for a stock contract the user has no permission for, and then price picks
     * fill an empty string.
     */
    private MarketInfo mi;
    // 股票相关
    private boolean isStockInfo;// 是否是股票
    /**
     * True only for a type 7 stock order whose quantity is below the board lot; it is reset each
     * time the stock modify popup opens.
     */
    private boolean isSuigu;// 是否是碎股下单
    private List<TradeListSetBean> tradeListSetBeanList;// 默认选中的标题

    /**
     * Latest modify popup; it is handed to the order helpers on confirm and dismissed on cancel.
     */
    private PopupWindow popupWindow;
    // 修改挂单相关
    private EditText orderPrice, orderNum, orderTrigger;
    private LinearLayout orderPriceLayout, orderNumLayout, orderTriggerLayout;

    private KeyContentPopupWindow keyContentPopupWindow;
    /**
     * Tick band for the stock price, either looked up in clickGaidanStock or taken from the key
     * pad for a custom price; without it the stock price pad will not open.
     */
    private ExcComUpperTick excComUpperTick;
    /**
     * Set by priceTypeClicked (1 best, 2 counterparty, 3 last, 4 for pick 3); only the stock
     * modify check reads it.
     */
    private int orderType; // 下单的模式
    /**
     * Tick band list for the contract's upper-tick code; the stock modify check receives it too.
     */
    private List<ExcComUpperTick> excList;// 最小单位列表
    private Dialog alertDialog;
    private CustomScrollView customScrollView;

    public UnifiedAccountTradeFragmentGuadan() {
    }

    public static UnifiedAccountTradeFragmentGuadan newInstance() {
        return new UnifiedAccountTradeFragmentGuadan();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_unified_account_trade_guadan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView has to run before initView, because initView uses the views that bindView looks
        // up.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        this.initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; the static download flag inside handleOptions stops a second check
        // while one is under way.
        handleOptions();
    }

    private void initView() {
        // The list is created before setAdapterGuadan so the adapter is built around this same
        // object.
        guadanList = new ArrayList<>();
        // 设置委托单列表样式
        ActivityUtils.setRecyclerViewVertical(getActivity(), rvGuadan);

        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());

        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        // 期货交易对象
        traderOrder = new TraderOrder(getActivity());
        stockTraderOrder = new StockTraderOrder(getActivity());

        energyExchangeTraderOrder = new EnergyExchangeTraderOrder(getActivity());

        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), this);


        addTitleView();

        setAdapterGuadan();

        // This must come after setAdapterGuadan, because setGuadanList does nothing while the
        // adapter is null.
        setGuadanList(unifiedTraderDataFeed.getUnifiedFloatingProfit().getGuadanList());
    }

    /*添加头部标题*/
    private void addTitleView() {
        TradeListSetDao tradeListSetDao = AccessDbManager.create(TradeListSetDao.class);
        // The same settings list goes to the adapter, so the header columns and the row columns
        // follow one configuration.
        tradeListSetBeanList = tradeListSetDao.getListBean("unified", "guadan", true, false);
        LogUtils.i("tradeListSetBeanList...unified...guadan..." + tradeListSetBeanList.size());
        // Clearing first lets updateTitleView rebuild the header without adding duplicate title
        // views.
        llTitleUnifiedGuadan.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            View view =AddViewUtil.Companion.addTradeListTitleView(getActivity(), bean);
            llTitleUnifiedGuadan.addView(view);
        }
    }

    /**
     * Call this after the list settings change: it rebuilds the header and hands the new settings
     * to the adapter.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapterGuadan();
    }

    /**
     * The adapter is built only once; later calls only pass it the reloaded settings list.
     */
    private void setAdapterGuadan() {
        if (adapterGuadan == null) {
            adapterGuadan = new UnifiedAccountTradeAdapterGuadan(getActivity(), R.layout.item_adapter_unifiedaccount_guadan, guadanList,tradeListSetBeanList,customScrollView);
            adapterGuadan.setOnRecyclerViewItemClickListener(this);
            // btnType is "modified_order" or "take_back_order"; position indexes guadanList;
            // isStock picks the stock or futures route.
            adapterGuadan.setOnBtnShowListener((btnType, position, isStock) -> {
                // A position that is no longer valid after a refresh makes get throw; the catch
                // below prints that and the press is dropped.
                synchronized (guadanList) {
                    try {
                        selectedInfo = guadanList.get(position);
                        if (selectedInfo == null) {
                            return;
                        }
                        isStockInfo = isStock;
                        if (isStock) {
                            // Neither button does anything without a live unified trade
                            // connection; the user gets a toast saying the trade link is broken.
                            if (stockTraderDataFeed == null || unifiedTraderDataFeed == null || !unifiedTraderDataFeed.isConnrcted()) {
                                ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                return;
                            }
                            // An order already waiting to be cancelled is ignored by both buttons.
                            if (Constants.TRADE_STATUS_DAICHEDAN.equals(selectedInfo.orderState)) {
                                return;
                            }
                            // Stock option codes look up the option contract table; other codes
                            // try StockDao first and fall back to TurbineDao.
                            if (TradeUtil.isStockOptionInfo(selectedInfo.code)) {
                                contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(selectedInfo.exchangeCode, selectedInfo.code);
                            } else {
                                contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                if (contractInfo == null) {
                                    contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                }
                            }
                            // The map key is the exchange code and the code joined together, the
                            // same key used for the contract lookups.
                            if (Global.contractMarketMap.containsKey(selectedInfo.exchangeCode + selectedInfo.code)) {
                                mi = Global.contractMarketMap.get(selectedInfo.exchangeCode + selectedInfo.code);
                            } else {
                                mi = null;
                            }
                            // Without permission the quote is dropped; priceTypeClicked also
                            // checks permission and refuses to fill a price.
                            if (!PermissionUtils.havePermission(contractInfo, false)) {
                                mi = null;
                            }

                            if (TextUtils.equals(btnType, "modified_order")) { // 改单
                                clickGaidanStock();
                            } else if (TextUtils.equals(btnType, "take_back_order")) { // 撤单
                                stockTraderOrder.cancelOrderingCheck(selectedInfo);
                            }
                        } else {
                            if (traderDataFeed == null || unifiedTraderDataFeed == null || !unifiedTraderDataFeed.isConnrcted()) {
                                ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                return;
                            }
                            // Futures contracts are looked up first, then the options table under
                            // the same joined key.
                            contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                            if (contractInfo == null) {
                                contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                            }
                            if (Global.contractMarketMap.containsKey(selectedInfo.exchangeCode + selectedInfo.code)) {
                                mi = Global.contractMarketMap.get(selectedInfo.exchangeCode + selectedInfo.code);
                            } else {
                                mi = null;
                            }
                            // When no contract is found, dotNum keeps whatever value it had from
                            // earlier.
                            if (contractInfo != null) {
                                dotNum = contractInfo.getFDotNum();
                            }

                            if (TextUtils.equals(btnType, "modified_order")) { // 改单
                                clickGaidanFutures();
                            } else if (TextUtils.equals(btnType, "take_back_order")) { // 撤单
                                // Energy exchange orders go through their own cancel check, and
                                // clickGaidanFutures refuses to modify them.
                                if (TradeUtil.isEnergyInfo(selectedInfo)) {// 是能源 需要进行检测
                                    energyExchangeTraderOrder.cancelOrderingCheck(getActivity(), selectedInfo);
                                } else {
                                    traderOrder.cancelOrderingCheck(selectedInfo);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            rvGuadan.setAdapter(adapterGuadan);
        } else {
            adapterGuadan.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    /**
     * The call is ignored when the new list, the backing list or the adapter is null. An empty
     * list clears the rows, and orders with an empty systemNo get no showMap entry.
     */
    public void setGuadanList(List<OrderResponseInfo> guadanList1) {
        if (guadanList != null && guadanList1 != null && adapterGuadan != null) {
            guadanList.clear();
            if (!guadanList1.isEmpty()) {
                guadanList.addAll(guadanList1);
            }

            for (int i = 0; i < guadanList1.size(); i++) {
                if (StringUtils.isNotEmpty(guadanList1.get(i).systemNo)) {
                    // Existing entries are not overwritten, so a flag already set for an order
                    // survives the refresh.
                    if (!showMap.containsKey(guadanList1.get(i).systemNo)) {
                        showMap.put(guadanList1.get(i).systemNo, false);
                    }
                }
            }

            adapterGuadan.setShowMap(showMap);
            adapterGuadan.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulling traderDataFeed makes a late download callback from handleOptions return without
        // refreshing anything.
        traderDataFeed = null;
        stockTraderDataFeed = null;
        traderOrder = null;
        stockTraderOrder = null;
        energyExchangeTraderOrder = null;
        keyContentPopupWindow = null;
    }

    @Override
    public void OnRvItemClickListener(int position) {
        // Positions past the end are ignored; a valid row is posted on EventBus for any subscriber
        // to the unified-account order event.
        if (guadanList != null && guadanList.size() > position) {
            EventBusUtil.UnifiedAccountSendResponseInfo sendStockResponseInfo = new EventBusUtil.UnifiedAccountSendResponseInfo();
            sendStockResponseInfo.setOrderResponseInfo(guadanList.get(position));
            EventBus.getDefault().post(sendStockResponseInfo);
        }
    }

    @Override
    public void OnRvItemLongClickListener(int position) {

    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a DialogTag are handled; both popup buttons share one tag and are
        // told apart by id.
        DialogTag dialogTag = (DialogTag) v.getTag();
        if (dialogTag == null) {
            return;
        }
        switch (dialogTag.mType) {
            case DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY:// 期货股票改单处理
                if (v.getId() == R.id.dialog_btn_cancel) {// 取消
                    try {
                        // requireNonNull throws when no view has focus; the catch makes sure the
                        // popup is still dismissed below.
                        InputMethodManager manager1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager1.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else if (v.getId() == R.id.dialog_btn_confirm) {// 确定 进行改单操作
                    // The stock route passes the field text along with the lot, odd-lot,
                    // price-type and tick state; the futures route passes the edit views
                    // themselves.
                    if (isStockInfo) {
                        stockTraderOrder.modityOrderCheck(isSuigu,contractInfo, selectedInfo, orderNum.getText().toString(), gLotSize, orderPrice.getText().toString(), orderType, excList, mi,popupWindow);
                    } else {
                        traderOrder.modityOrderingCheck(popupWindow, selectedInfo, contractInfo, orderPrice, orderNum, orderTrigger);
                    }
                }
                // The key pad is hidden on both confirm and cancel, so it never stays open over a
                // closed popup.
                if (keyContentPopupWindow != null) {
                    keyContentPopupWindow.dismiss();// 点击确定 或者取消 键盘均要隐藏
                }
                break;
            default:
                break;
        }
    }

    /*
     * 股票修改价格，数量
     */
    private void clickGaidanStock() {
        // The popup must be shown first, since that call binds the edit fields used below.
        showModifyPopupWindow();

        isSuigu = false;
        // 价格 数量 设置不可以弹框
        orderPrice.setInputType(InputType.TYPE_NULL);
        orderNum.setInputType(InputType.TYPE_NULL);
        orderPrice.setOnTouchListener(this);
        orderNum.setOnTouchListener(this);

        if (orderPrice == null || orderNum == null || orderPriceLayout == null || orderNumLayout == null) {
            return;
        }

        if (selectedInfo == null) {
            return;
        }
        LogUtils.i("selected...........priceType:", selectedInfo.priceType + "   orderPrice:" + selectedInfo.orderPrice);

        // Price type codes: 1 limit, 2 stop, 5 limit stop, 6 market, 7 odd lot. For stop and
        // market the price is cleared and disabled because those orders carry no price.
        switch (DataCastUtil.stringToInt(selectedInfo.priceType)) {
            case 1://限价
                orderNum.setText(selectedInfo.orderNumber);

                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : "" + DataCastUtil.stringToDouble(selectedInfo.orderPrice));
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            case 2://止损
                orderNum.setText(selectedInfo.orderNumber);
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
            case 5:// 限价止损
                orderNum.setText(selectedInfo.orderNumber);

                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : "" + DataCastUtil.stringToDouble(selectedInfo.orderPrice));
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            case 6://市价
                orderNum.setText(selectedInfo.orderNumber);
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
            case 7: //碎股委托(仅支持股票订单类型)
                orderNum.setText(selectedInfo.orderNumber);

                // 委托价
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : "" + DataCastUtil.stringToDouble(selectedInfo.orderPrice));
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                // Example: board lot 100 and order quantity 50 gives 50 < 100, so isSuigu becomes
                // true and gLotSize becomes 1; with a quantity of 200 it stays at 100.
                if (contractInfo != null && !contractInfo.getContractType().equals("1")) {
                    gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                    if (DataCastUtil.stringToInt(selectedInfo.orderNumber) < gLotSize) {
                        isSuigu = true;
                        gLotSize = 1;
                    }
                }
                break;
            default:
                break;
        }

        // 价格
        double fUpperTick = 0;
        if (!CommonUtils.isEmpty(orderPrice.getText().toString())) {
            fUpperTick = DataCastUtil.stringToDouble(orderPrice.getText().toString());
        }
        if (null != contractInfo) {
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            } else {
                // Lists are cached in Global.excListMap by upper-tick code, so the database is
                // read only on the first miss. Stock options take a single band from their own
                // table and leave excList unchanged.
                if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                    excList = Global.excListMap.get(contractInfo.getUpperTickCode());
                } else {
                    excList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());
                    Global.excListMap.put(contractInfo.getUpperTickCode(), excList);
                }
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, fUpperTick);
            }

        } else {
            excComUpperTick = null;
        }
        // 小数位数
        if (excComUpperTick != null) {
            dotNum = excComUpperTick.getFDotNum();
        } else {
            dotNum = 2;
        }

        // 根据显示控件是否显示 , 把数值设置进去
        if (DataCastUtil.stringToInt(selectedInfo.priceType) == 2 || DataCastUtil.stringToInt(selectedInfo.priceType) == 6) {
            orderPrice.setText(null);
        } else {
            orderPrice.setText(!CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" + ArithDecimal.formatDouNum(selectedInfo.orderPrice, dotNum) : "");
        }


        // setLotsize keeps gLotSize at 1 for an odd-lot order and otherwise reloads the board lot.
        if (contractInfo != null) {
            setLotsize();
        }
    }

    /*设置最小起始手*/
    private void setLotsize() {
        // onTouch calls this again before opening the quantity pad, so it relies on isSuigu and
        // selectedInfo from the last clickGaidanStock.
        if (contractInfo == null) {
            return;
        }
        // Contracts of type "1" read their lot size from TurbineDao; other contracts use StockDao,
        // both keyed by exchange number joined with contract number.
        if (contractInfo.getContractType().equals("1")) {
            gLotSize = AccessDbManager.create(TurbineDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        } else {
            if (DataCastUtil.stringToInt(selectedInfo.priceType) == 7 && isSuigu) {//碎股的处理
                gLotSize = 1;
            } else {
                gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }
    }

    /*
     * 期货修改价格、数量、触发价
     */
    private void clickGaidanFutures() {
        // 能源交易所的挂单不允许改单
        if (TradeUtil.isEnergyInfo(selectedInfo)) {
            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check3));
            return;
        }
        // dotNum was already set from the futures contract in the button callback, before the
        // prices below are formatted.
        showModifyPopupWindow();

        // 价格 数量 触发价设置不可以弹框
        orderPrice.setInputType(InputType.TYPE_NULL);
        orderNum.setInputType(InputType.TYPE_NULL);
        orderTrigger.setInputType(InputType.TYPE_NULL);
        orderPrice.setOnTouchListener(this);
        orderNum.setOnTouchListener(this);
        orderTrigger.setOnTouchListener(this);

        if (orderPrice == null || orderNum == null || orderTrigger == null || orderPriceLayout == null || orderNumLayout == null || orderTriggerLayout == null) {
            return;
        }

        if (selectedInfo == null) {
            return;
        }
        // Futures codes: 1 limit, 2 stop, 3 stop limit, 4 conditional. The trigger is editable
        // only for 3 and 4, the price only for 1 and 3. Other codes leave the fields as inflated.
        switch (Integer.parseInt(selectedInfo.priceType)) {
            case 1:// 限价
                orderPrice.setText(!CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" + ArithDecimal.formatDouNum(selectedInfo.orderPrice, dotNum) : "");
                orderNum.setText(selectedInfo.orderNumber);

                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);

                orderTrigger.setText(null);
                orderTrigger.setEnabled(false);
                orderTriggerLayout.setEnabled(false);
                break;
            case 2:// 止损
                orderNum.setText(selectedInfo.orderNumber);

                orderTrigger.setText(null);
                orderTrigger.setEnabled(false);
                orderTriggerLayout.setEnabled(false);

                // 策略成交价默认要变空
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
            case 3:// 止损限价
                orderPrice.setText(!CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" + ArithDecimal.formatDouNum(selectedInfo.orderPrice, dotNum) : "");
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(!CommonUtils.isEmpty(selectedInfo.triggerPrice) ? "" + ArithDecimal.formatDouNum(selectedInfo.triggerPrice, dotNum) : "");

                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            case 4:// 条件单 策略成交价
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(!CommonUtils.isEmpty(selectedInfo.triggerPrice) ? "" + ArithDecimal.formatDouNum(selectedInfo.triggerPrice, dotNum) : "");


                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);

                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
        }


    }

    /**
     * 弹框订单
     */
    private void showModifyPopupWindow() {
        // A new view is inflated on every call, so values from an earlier popup never carry over.
        View myView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_modify_order, null);
        ScrollView scrollView = myView.findViewById(R.id.dialog_edit_text_layout);
        scrollView.setBackgroundDrawable(null);
        Button confirm = myView.findViewById(R.id.dialog_btn_confirm);
        Button cancel = myView.findViewById(R.id.dialog_btn_cancel);

        confirm.setText(getString(R.string.dialog_button_confirm));
        cancel.setText(getString(R.string.dialog_button_cancel));

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);

        DialogTag dialogTag = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY);
        confirm.setTag(dialogTag);
        cancel.setTag(dialogTag);

        orderPrice = myView.findViewById(R.id.dialog_edit_text_orderprice);
        orderNum = myView.findViewById(R.id.dialog_edit_text_ordernum);
        orderTrigger = myView.findViewById(R.id.dialog_edit_text_triggerprice);

        orderPriceLayout = myView.findViewById(R.id.dialog_edit_text_orderprice_layout);
        orderNumLayout = myView.findViewById(R.id.dialog_edit_text_ordernum_layout);
        orderTriggerLayout = myView.findViewById(R.id.dialog_edit_text_triggerprice_layout);
        // Stock orders have no trigger price, so that row is hidden and onTouch can only get the
        // trigger field for futures.
        if (isStockInfo) {
            orderTriggerLayout.setVisibility(View.GONE);
        }

        // The true argument makes the popup focusable; the interceptor returns false, so touches
        // pass on to the normal view handling.
        popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(myView, Gravity.CENTER, 0, 50);

        // The window behind is dimmed to half alpha while the popup is open, and the dismiss
        // listener sets it back to full.
        CommonUtils.backgroundAlpha(getActivity(), 0.5f);
        popupWindow.setOnDismissListener(() -> CommonUtils.backgroundAlpha(getActivity(), 1.0f));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN opens a pad, but true is returned for every event, so the fields never
        // take focus or a cursor from touches.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // The selected flags mark which field is active; all three are set each time so
                // that only one is highlighted.
                if (v.getId() == R.id.dialog_edit_text_ordernum) {
                    // 选中数量输入框
                    orderNum.setSelected(true);
                    orderPrice.setSelected(false);
                    orderTrigger.setSelected(false);


                    // 键盘弹框
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    // Stock quantity uses the stock pad with mode 1 and gLotSize as its step;
                    // futures use the plain pad.
                    if (isStockInfo) {// 股票的键盘弹框
                        setLotsize();
                        keyContentPopupWindow.setStockKeyProperty(contractInfo, 1
                                , gLotSize, null, 0, 0d, getString(R.string.orderpage_entrustcount), orderNum, orderNumLayout, null, false);
                    } else {// 期货的键盘弹框
                        keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), orderNum, orderNumLayout, rootView);
                    }
                } else if (v.getId() == R.id.dialog_edit_text_orderprice) {
                    orderNum.setSelected(false);
                    orderPrice.setSelected(true);
                    orderTrigger.setSelected(false);

                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    if (isStockInfo) {// 股票的键盘弹框
                        // The stock price pad needs the tick band for its step and decimal places;
                        // without one the user only gets a toast.
                        if (excComUpperTick != null) {
                            keyContentPopupWindow.setStockKeyProperty(contractInfo, 0, excComUpperTick.getFUpperTick(), excComUpperTick, excComUpperTick.getFDotNum(), 0d, getString(R.string.orderpage_entrustprice), orderPrice, orderPriceLayout, null, true);
                        } else {
                            ToastUtil.showShort(getString(R.string.orderpage_uppertick_error));
                        }
                    } else {
                        keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_entrustprice), orderPrice, orderPriceLayout, rootView,false);
                    }
                } else if (v.getId() == R.id.dialog_edit_text_triggerprice) {
                    orderNum.setSelected(false);
                    orderPrice.setSelected(false);
                    orderTrigger.setSelected(true);

                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    // The trigger pad uses the same contract-based setup as the futures price pad.
                    keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_triggerprice), orderTrigger, orderPriceLayout, rootView,false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            v.performClick();
        }
        return true;
    }

    @Override
    public void priceTypeClicked(int id) {//同时改最优价或对手价
        // For a buy order ("1"), pick 0 fills salePrice and pick 1 fills buyPrice; for a sell
        // order ("2") the two are swapped. Pick 2 fills the last price for either side.
        switch (id) {
            case 3:
                orderType = 4;
                break;
            //卖一价（最优价）
            case 0:
                // If the permission check fails, the method returns before orderType or the price
                // change.
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error1));
                    return;
                }
                if (selectedInfo.buySale.equals("1")) {
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.salePrice, dotNum) : "");
                } else if (selectedInfo.buySale.equals("2")) {
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.buyPrice, dotNum) : "");
                }
                orderType = 1;
                break;
            //买一价（对手价）
            case 1:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error2));
                    return;
                }
                if (selectedInfo.buySale.equals("1")) {
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.buyPrice, dotNum) : "");
                } else if (selectedInfo.buySale.equals("2")) {
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.salePrice, dotNum) : "");
                }
                orderType = 2;
                break;
            case 2:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error3));
                    return;
                }
                // 最新价
                orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.currPrice, dotNum) : "");
                orderType = 3;
                break;
            // 自定义
            case 4:
                // For a custom price the tick band comes back from the key pad, and dotNum follows
                // it (2 when there is none); orderType is left as it was.
                if (keyContentPopupWindow != null) {
                    excComUpperTick = keyContentPopupWindow.getExcComUpperTick();
                    if (excComUpperTick == null) {
                        dotNum = 2;
                    } else {
                        dotNum = excComUpperTick.getFDotNum();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void handleOptions() {
        // The flag is static, so one download check covers every screen that reads it, not just
        // this fragment.
        if (OptionAUtils.isEntrustDownLoad) {
            return;
        }
        // This local list holds the futures working orders from the unified feed; it is not the
        // displayed list field of the same name.
        List<OrderResponseInfo> guadanList = unifiedTraderDataFeed.getUnifiedFloatingProfit().getFuturesGuadanList();
        if (guadanList != null && !guadanList.isEmpty()) {
            // The flag is set before the check runs, so repeated starts do not fire overlapping
            // downloads; an empty list leaves it clear for a later start. Only the retry button
            // clears it again.
            OptionAUtils.isEntrustDownLoad = true;
            OptionAUtils.checkList(guadanList, getActivity(), new OptionUtils.DownOptionsCall() {
                @Override
                public void downloaded() {
                    // A download that finishes after the view is destroyed finds the feed null and
                    // skips the refresh.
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
                public void downFail(String success) {
                    // The result "no1" is ignored, and so is a fragment with no activity; in both
                    // cases the flag stays set.
                    if (success.equals("no1")) {
                        return;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    // The dialog theme follows Global.gThemeSelectValue. The negative button shows
                    // the confirm text and retries; the positive button shows the cancel text and
                    // only turns off Global.isNeedOptionDialog.
                    new AlertDialog.Builder(getActivity(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black).setCancelable(false).setTitle(getString(R.string.dialog_title_optionfailed)).setMessage(getString(R.string.dialog_message_reload_option)).setNegativeButton(getString(R.string.dialog_button_confirm), (dialog, which) -> {
                        OptionAUtils.isEntrustDownLoad = false;
                        dialog.dismiss();

                        handleOptions();
                    }).setPositiveButton(getString(R.string.dialog_button_cancel), (dialog, which) -> {
                        dialog.dismiss();
                        Global.isNeedOptionDialog = false;
                    }).show();
                }
            });
        }
    }

    private void bindView(View view) {
        llGuadan = (LinearLayout) view.findViewById(R.id.ll_guadan);
        llTitleUnifiedGuadan = (LinearLayout) view.findViewById(R.id.ll_title_unified_guadan);
        rvGuadan = (RecyclerView) view.findViewById(R.id.rv_guadan);
        customScrollView = (CustomScrollView) view.findViewById(R.id.fragment_unified_account_scrollview);
        // Any touch on the list posts "HIDE_SEARCH_POP" on EventBus; returning false lets the list
        // still scroll and take clicks.
        rvGuadan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });
    }
}
