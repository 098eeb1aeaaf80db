/*
 * Lists the unified account's working orders in a RecyclerView and lets the user modify or cancel
 * one row at a time. The column headers come from saved list settings, and the adapter, the header
 * row and this fragment share that column list. A row button goes through the adapter's button
 * listener. It stores the chosen order in selectedInfo, looks up its ContractInfo and MarketInfo,
 * and then either opens the modify popup (clickGaidanFutures or clickGaidanStock) or calls the
 * matching order object's cancel check. The popup's edit fields drive KeyContentPopupWindow
 * through onTouch, and its confirm button passes the shared selection fields to TraderOrder or
 * StockTraderOrder, so those fields must be set before the popup opens. On start the fragment also
 * runs an options check over the futures orders, guarded by a class-level flag.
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
import com.drateren.newmtrader.adapter.UnifiedAccountTradeAdapterEntrust;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 合约交易委托
 *
 */
public class UnifiedAccountTradeFragmentEntrust extends BaseFragment implements OnRecyclerViewItemClickListener, View.OnClickListener, View.OnTouchListener, KeyContentPopupWindow.PriceTypeClickListener {
    private LinearLayout llEntrust;
    private RecyclerView rvEntrust;//委托单列表
    /**
     * Handed to the adapter by reference in setAdapter, so setEntrustList refills this same list
     * in place instead of replacing it.
     */
    private List<OrderResponseInfo> entrustList;//委托单列表
    private View rootView;
    private StockTraderDataFeed stockTraderDataFeed;
    private TraderDataFeed traderDataFeed;
    private UnifiedTraderDataFeed unifiedTraderDataFeed;
    private LinearLayout llTitleUnifiedWeituo;

    /**
     * Column settings read by addTitleView; the same list is given to the adapter so the header
     * cells and row cells follow one column order.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    public static UnifiedAccountTradeFragmentEntrust newInstance() {
        return new UnifiedAccountTradeFragmentEntrust();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView comes from the base class; bindView must run before initView, because initView
        // configures rvEntrust and fills the header layout found here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(rootView);
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, but handleOptions returns at once after the first successful
        // hand-off to checkList.
        handleOptions();
    }

    /**
     * 处理期权下载
     */
    private void handleOptions() {
        // OptionAUtils.isEntrustDownLoad is read through the class, so the flag is shared by every
        // instance of this fragment, not kept per screen.
        if (OptionAUtils.isEntrustDownLoad) {
            return;
        }
        // The flag is set only once there are futures orders to check, so a later onStart retries
        // if orders arrive afterwards.
        List<OrderResponseInfo> futuresEntrustList = unifiedTraderDataFeed.getUnifiedFloatingProfit().getFuturesEntrustList();
        if (futuresEntrustList == null || futuresEntrustList.isEmpty()) {
            return;
        }
        // Set before checkList is called, so any later onStart returns at the first check; in this
        // fragment only the failure dialog's confirm button clears it again.
        OptionAUtils.isEntrustDownLoad = true;
        OptionAUtils.checkList(futuresEntrustList, getActivity(), new OptionUtils.DownOptionsCall() {

            @Override
            public void downloaded() {
                // traderDataFeed is nulled in onDestroyView, so a callback that arrives after the
                // view is gone returns without touching the feed.
                if (traderDataFeed == null) {
                    return;
                }
                // Once options data are available, all six futures lists are requested again from
                // the feed.
                traderDataFeed.refreshAccountList();
                traderDataFeed.refreshFilledList();
                traderDataFeed.refreshFilledTotalList();
                traderDataFeed.refreshHoldTotalList();
                traderDataFeed.refreshOrderList();
                traderDataFeed.refreshQueueList();
            }

            @Override
            public void downFail(String reason) {
                // A failure reason equal to "no1" ends here with no dialog, and the flag stays
                // set, so no retry follows from this fragment.
                if (reason.equals("no1")) {
                    return;
                }
                // The callback may come after the fragment has left its activity; without an
                // activity the dialog cannot be built.
                if (getActivity() == null) {
                    return;
                }
                // Global.gThemeSelectValue 0 picks dialog_style; any other value picks
                // dialog_style_black. The dialog cannot be dismissed by back or outside touch, so
                // the user must choose a button.
                new AlertDialog.Builder(getActivity(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                        .setCancelable(false)
                        .setTitle(UnifiedAccountTradeFragmentEntrust.this.getString(R.string.dialog_title_optionfailed))
                        .setMessage(UnifiedAccountTradeFragmentEntrust.this.getString(R.string.dialog_message_reload_option))
                        .setNegativeButton(UnifiedAccountTradeFragmentEntrust.this.getString(R.string.dialog_button_confirm), (dialog, which) -> {
                            // The button labelled confirm clears the flag first and then calls
                            // handleOptions again, so the check restarts with whatever futures
                            // orders the feed holds at that moment.
                            OptionAUtils.isEntrustDownLoad = false;
                            dialog.dismiss();
                            handleOptions();
                        })
                        .setPositiveButton(UnifiedAccountTradeFragmentEntrust.this.getString(R.string.dialog_button_cancel), (dialog, which) -> {
                            dialog.dismiss();
                            // The button labelled cancel leaves the flag set and turns off
                            // Global.isNeedOptionDialog, so this fragment does not try again.
                            Global.isNeedOptionDialog = false;
                        })
                        .show();//弹出对话框

            }
        });
    }
    /**
     * The order of steps matters: entrustList must exist before setAdapter hands it over,
     * addTitleView must load the column list before setAdapter uses it, and the feeds must be
     * fetched before setEntrustList reads from the unified feed.
     */
    private void initView() {
        entrustList = new ArrayList<>();
        ActivityUtils.setRecyclerViewVertical(getActivity(), rvEntrust);
        unifiedTraderDataFeed = UnifiedTraderDataFeedFactory.getInstances(getActivity());
        traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        traderOrder = new TraderOrder(getActivity());
        stockTraderOrder = new StockTraderOrder(getActivity());
        energyExchangeTraderOrder = new EnergyExchangeTraderOrder(getActivity());
        // This fragment is registered as the keypad's PriceTypeClickListener, so taps on the
        // keypad's price-type keys arrive in priceTypeClicked.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), this);
        //获取保存的自定义列表
        addTitleView();
        setAdapter();
        // First fill from the feed's current data; later refreshes come from outside through the
        // public setEntrustList.
        setEntrustList(unifiedTraderDataFeed.getUnifiedFloatingProfit().getEntrustList());
    }


    /**
     * 添加表格头
     */
    private void addTitleView() {
        // Reads the saved columns for the "unified"/"weituo" keys, passing the two flags as given.
        TradeListSetDao tradeDao = AccessDbManager.create(TradeListSetDao.class);
        tradeListSetBeanList = tradeDao.getListBean("unified", "weituo",true,false);
        LogUtils.i("tradeListSetBeanList...unified...weituo..."+tradeListSetBeanList.size());

        // Clearing first means repeated calls rebuild the header instead of adding more cells;
        // then one title view is added per saved column, in stored order.
        llTitleUnifiedWeituo.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            llTitleUnifiedWeituo.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(),tradeListSetBean));
        }
    }

    /**
     * Re-reads the saved columns and passes them to the existing adapter, so both the header and
     * the rows pick up changed settings.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapter();
    }
    private UnifiedAccountTradeAdapterEntrust adapterEntrust;
    /**
     * The adapter is built only once; on later calls only the new column list is passed to it, so
     * listeners and the RecyclerView binding stay as they were.
     */
    private void setAdapter() {
        if (adapterEntrust == null) {
            adapterEntrust = new UnifiedAccountTradeAdapterEntrust(getActivity(), R.layout.item_adapter_unifiedaccount_entrust, entrustList, tradeListSetBeanList,customScrollView);
            adapterEntrust.setOnRecyclerViewItemClickListener(this);
            adapterEntrust.setOnBtnShowListener(new UnifiedAccountTradeAdapterEntrust.OnBtnShowListener() {
                @Override
                public void onClickBtn(String type, int position, boolean isStock) {
                    // Holds the list's monitor for the whole handler, from reading the row through
                    // the cancel or popup call.
                    synchronized (entrustList) {
                        try {
                            // A stale position throws here and ends in the catch below, which only
                            // prints the trace, so the tap then does nothing.
                            selectedInfo = entrustList.get(position);
                            if (selectedInfo == null) {
                                return;
                            }
                            //区分是否是外盘
                            isStockInfo = isStock;
                            if (!isStockInfo) {
                                // Futures actions need the futures feed and a connected unified
                                // feed; otherwise a toast is shown and no popup opens.
                                if (traderDataFeed == null || unifiedTraderDataFeed == null || !unifiedTraderDataFeed.isConnrcted()) {
                                    ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                    return;
                                }
                                //根据交易所编码和合约编码两个字段获取合约的值
                                contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                                if (contractInfo == null) {
                                    contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                                }
                                // mi stays null when there is no quote for the key; price-type
                                // keys then write an empty string into the price field.
                                if (Global.contractMarketMap.containsKey(selectedInfo.exchangeCode + selectedInfo.code)) {
                                    mi = Global.contractMarketMap.get(selectedInfo.exchangeCode + selectedInfo.code);
                                } else {
                                    mi = null;
                                }
                                // With no contract found, dotNum keeps the value from the previous
                                // selection.
                                if (contractInfo != null) {
                                    dotNum = contractInfo.getFDotNum();
                                }
                                if (TextUtils.equals(type, "modified_order")) {//修改委托
                                    clickGaidanFutures();
                                } else if (TextUtils.equals(type, "take_back_order")) {//取消委托
                                    // Energy exchange orders are cancelled through the energy
                                    // order object, which also needs the activity; other futures
                                    // orders go through traderOrder.
                                    if (TradeUtil.isEnergyInfo(selectedInfo)) {
                                        energyExchangeTraderOrder.cancelOrderingCheck(getActivity(), selectedInfo);
                                    } else {
                                        traderOrder.cancelOrderingCheck(selectedInfo);
                                    }
                                }
                            } else {
                                isStockInfo = true;
                                if (stockTraderDataFeed == null || unifiedTraderDataFeed == null || !unifiedTraderDataFeed.isConnrcted()) {
                                    ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                    return;
                                }
                                // Orders in the TRADE_STATUS_DAICHEDAN state are ignored for both
                                // modify and cancel.
                                if (Constants.TRADE_STATUS_DAICHEDAN.equals(selectedInfo.orderState)) {
                                    return;
                                }
                                //根据交易所编码和合约编码两个字段获取合约的值
                                if (TradeUtil.isStockOptionInfo(selectedInfo.code)) {
                                    contractInfo = AccessDbManager.create(StockOptionContractDao.class)
                                            .getContractInfo(selectedInfo.exchangeCode, selectedInfo.code);
                                } else {
                                    contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                    if (contractInfo == null) {
                                        contractInfo = AccessDbManager.create(TurbineDao.class)
                                                .getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                    }
                                }
                                if (Global.contractMarketMap.containsKey(selectedInfo.exchangeCode + selectedInfo.code)) {
                                    mi = Global.contractMarketMap.get(selectedInfo.exchangeCode + selectedInfo.code);
                                } else {
                                    mi = null;
                                }
                                // Without permission for the contract the quote is dropped, so the
                                // stock modify flow cannot fill prices from market data.
                                if (!PermissionUtils.havePermission(contractInfo, false)) {
                                    mi = null;
                                }
                                if (TextUtils.equals(type, "modified_order")) {//修改委托
                                    clickGaidanStock();
                                } else if (TextUtils.equals(type, "take_back_order")) {//取消委托
                                    stockTraderOrder.cancelOrderingCheck(selectedInfo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Attached once, together with the listeners above.
            rvEntrust.setAdapter(adapterEntrust);
        } else {
            adapterEntrust.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    /**
     * Returns without change when the incoming list is null or the adapter has not been built yet.
     * An empty list clears all rows.
     */
    public void setEntrustList(List<OrderResponseInfo> list) {
        if (entrustList == null || list == null) {
            return;
        }
        if (adapterEntrust == null) {
            return;
        }
        entrustList.clear();
        if (!list.isEmpty()) {
            entrustList.addAll(list);
        }
        // Each order with a non-empty systemNo gets a false entry the first time it is seen.
        // Existing entries keep their value, so a row's button state survives a refresh; entries
        // for orders that are gone are not removed.
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isNotEmpty(list.get(i).systemNo)) {
                if (!showBtnMap.containsKey(list.get(i).systemNo)) {
                    showBtnMap.put(list.get(i).systemNo, false);
                }
            }
        }
        // The same map object is passed on every refresh, and then every row is redrawn.
        adapterEntrust.setShowMap(showBtnMap);
        adapterEntrust.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the futures feed, the order objects and the keypad; the options callback and the
        // touch handler check some of these for null before using them.
        traderDataFeed = null;
        stockTraderDataFeed = null;
        traderOrder = null;
        stockTraderOrder = null;
        energyExchangeTraderOrder = null;
        keyContentPopupWindow = null;
    }

    @Override
    public void OnRvItemClickListener(int position) {
        // Ignores a position past the end of the current list.
        if (entrustList == null || entrustList.size() <= position) {
            return;
        }
        // Publishes the tapped order on the default EventBus as an UnifiedAccountSendResponseInfo
        // event for any subscriber.
        EventBusUtil.UnifiedAccountSendResponseInfo responseInfo = new EventBusUtil.UnifiedAccountSendResponseInfo();
        responseInfo.setOrderResponseInfo(entrustList.get(position));
        EventBus.getDefault().post(responseInfo);
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_unified_account_trade_entrust;
    }

    private void bindView(View view) {
        llEntrust = view.findViewById(R.id.ll_entrust);
        llTitleUnifiedWeituo = view.findViewById(R.id.ll_title_unified_weituo);
        rvEntrust = view.findViewById(R.id.rv_entrust);
        customScrollView = view.findViewById(R.id.fragment_unified_account_entrust_scroll);
        //触摸列表时通知隐藏搜索弹窗
        rvEntrust.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the list posts the "HIDE_SEARCH_POP" string event; returning
                // false lets the list keep handling scrolls and taps.
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
    // Only views carrying a DialogTag are handled; showModifyPopupWindow puts the tag on both
    // popup buttons.
    DialogTag dialogTag = (DialogTag) v.getTag();
    if (dialogTag == null) {
        return;
    }
    /*----------------------------------------------------*/
    //对话框类型：修改委托
    if (dialogTag.mType == DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY) {
        if (v.getId() == R.id.dialog_btn_cancel) {//取消按钮
            //关闭键盘
            try {
                // If nothing has focus, requireNonNull throws, and the catch makes sure the popup
                // is still dismissed below.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else if (v.getId() == R.id.dialog_btn_confirm) {//确认按钮
            // The stock check gets the raw text, the odd-lot flag, the lot size, orderType, the
            // tick ladder and the quote; the futures check gets the EditTexts themselves,
            // including the trigger field.
            if (isStockInfo) {
                stockTraderOrder.modityOrderCheck(isSuigu, contractInfo, selectedInfo, orderNum.getText().toString(), gLotSize, orderPrice.getText().toString(),
                        orderType, excList, mi, popupWindow);
            } else {
                traderOrder.modityOrderingCheck(popupWindow, selectedInfo, contractInfo, orderPrice, orderNum, orderTrigger);
            }
        }
        // The keypad is closed after either button, even when the tag type does not match.
        if (keyContentPopupWindow != null) {
            keyContentPopupWindow.dismiss();
        }
    }
}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
    // On ACTION_DOWN the touched field is marked selected and the keypad is set up for it.
    // ACTION_UP turns into a click. Returning true keeps the EditText's own touch handling from
    // running, so input comes only from the keypad.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
        try {
            if (v.getId() == R.id.dialog_edit_text_ordernum) {
                orderNum.setSelected(true);
                orderPrice.setSelected(false);
                orderTrigger.setSelected(false);
                if (keyContentPopupWindow == null){
                    return false;
                }
                // Without a contract the keypad cannot be set up, so a toast is shown and the
                // event is not consumed.
                if (contractInfo == null) {
                    ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }
                if (isStockInfo) {
                    // gLotSize is recomputed first so the stock keypad gets the current lot size,
                    // for example 1 for an odd-lot order.
                    setLotsize();
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 1,
                            gLotSize, null, 0, 0.0,
                            getString(R.string.orderpage_entrustcount),
                            orderNum, orderNumLayout, null, false);
                } else {
                    //委托数量
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount),
                            orderNum, orderNumLayout, rootView);
                }
            } else if (v.getId() == R.id.dialog_edit_text_orderprice) {
                orderNum.setSelected(false);
                orderPrice.setSelected(true);
                orderTrigger.setSelected(false);
                if (keyContentPopupWindow == null){
                    return false;
                }
                if (contractInfo == null) {
                    ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }
                if (isStockInfo) {
                    // The stock price keypad needs the tick band found in clickGaidanStock or
                    // refreshed by keypad key 4; without it only a toast appears.
                    if (null != excComUpperTick) {
                        keyContentPopupWindow.setStockKeyProperty(contractInfo, 0,
                                excComUpperTick.getFUpperTick(), excComUpperTick, excComUpperTick.getFDotNum(), 0.0,
                                getString(R.string.orderpage_entrustprice),
                                orderPrice, orderPriceLayout, null, true);
                    } else {
                        ToastUtil.showShort(getString(R.string.orderpage_uppertick_error));
                    }
                } else {
                    //委托价格
                    keyContentPopupWindow.setKeyProperty(
                            contractInfo,
                            getString(R.string.orderpage_entrustprice),
                            orderPrice, orderPriceLayout,rootView,false);
                }
            } else if (v.getId() == R.id.dialog_edit_text_triggerprice) {
                // Only the futures popup shows the trigger field, since showModifyPopupWindow
                // hides its row for stock orders.
                orderNum.setSelected(false);
                orderPrice.setSelected(false);
                orderTrigger.setSelected(true);
                if (keyContentPopupWindow == null){
                    return false;
                }
                if (contractInfo == null) {
                    ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }
                //触发价格
                keyContentPopupWindow.setKeyProperty(
                        contractInfo,
                        getString(R.string.orderpage_triggerprice),
                        orderTrigger, orderPriceLayout,rootView,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
        v.performClick();
    }
    return true;
}

    /*----------------------------------------------------*/
    /*                 监听数字键盘的左上标                     */
    /*----------------------------------------------------*/
    @Override
    public void priceTypeClicked(int type) {
    // Keys 0 to 2 fill the price from the quote and set orderType to the key plus one; key 3 sets
    // orderType 4 and leaves the text alone. If the permission check fails, the method returns
    // before orderType changes.
    switch (type) {
        case 0:
            if (!PermissionUtils.havePermission(contractInfo, false)) {
                ToastUtil.showShort(getString(R.string.orderpage_permission_error1));
                return;
            }
            // For a buy ("1") key 0 takes the sell price and for a sell ("2") the buy price. Any
            // other side value leaves the text unchanged, but orderType is still set.
            if (selectedInfo.buySale.equals("1")) {//买入取卖价
                orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.salePrice, dotNum) : "");
            } else if (selectedInfo.buySale.equals("2")) {//卖出取买价
                orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.buyPrice, dotNum) : "");
            }
            orderType = 1;
            break;
        case 1:
            if (!PermissionUtils.havePermission(contractInfo, false)) {
                ToastUtil.showShort(getString(R.string.orderpage_permission_error2));
                return;
            }
            // Key 1 takes the price on the order's own side, the reverse of key 0.
            if (selectedInfo.buySale.equals("1")) {//买入取买价
                orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.buyPrice, dotNum) : "");
            } else if (selectedInfo.buySale.equals("2")) {//卖出取卖价
                orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.salePrice, dotNum) : "");
            }
            orderType = 2;
            break;
        //最新价获取
        case 2:
            if (!PermissionUtils.havePermission(contractInfo, false)) {
                ToastUtil.showShort(getString(R.string.orderpage_permission_error3));
                return;
            }
            // Key 2 uses the last price whatever the side, written with dotNum decimals.
            orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.currPrice, dotNum) : "");
            orderType = 3;
            break;
        case 3:
            orderType = 4;
            break;
        //刷新最小变动价
        case 4:
            // Key 4 pulls the tick band the keypad currently holds and falls back to 2 decimals
            // when there is none.
            if (keyContentPopupWindow != null) {
                excComUpperTick = keyContentPopupWindow.getExcComUpperTick();
                if (excComUpperTick == null) {
                    dotNum = 2;
                } else {
                    dotNum = excComUpperTick.getFDotNum();
                }
            }
            break;
    }
}
    /*----------------------------------------------商品修改委托相关------------------------------------------*/

    //Base
    private OrderResponseInfo selectedInfo;
    /**
     * Chooses the stock or futures branch in onTouch, onClick and showModifyPopupWindow.
     */
    private boolean isStockInfo;//是否是外盘
    /**
     * Number of decimals used when writing prices; taken from the contract's FDotNum or the tick
     * band, with 2 as the fallback.
     */
    private int dotNum;
    /**
     * Quote for the selected contract; null when none is cached or, for stocks, when there is no
     * permission.
     */
    private MarketInfo mi;
    private ContractInfo contractInfo;
    private Dialog alertDialog;

    /**
     * These fields and the layouts below are replaced each time showModifyPopupWindow inflates a
     * new popup.
     */
    private EditText orderPrice;
    private EditText orderNum;
    private EditText orderTrigger;
    private LinearLayout orderPriceLayout;
    private LinearLayout orderNumLayout;
    private LinearLayout orderTriggerLayout;
    /**
     * True only for price type 7 when the order quantity is below the board lot; it makes the lot
     * size 1.
     */
    private boolean isSuigu;//是否碎股
    private int gLotSize;//每手数量
    /**
     * Tick ladder for the contract's upper-tick code, read from the Global.excListMap cache or
     * loaded from the database.
     */
    private List<ExcComUpperTick> excList;
    private ExcComUpperTick excComUpperTick;
    //修改委托弹窗
    private PopupWindow popupWindow;
    private CustomScrollView customScrollView;
    private TraderOrder traderOrder;//期货交易指令
    private StockTraderOrder stockTraderOrder;//外盘交易指令
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;//能源交易所交易指令
    private KeyContentPopupWindow keyContentPopupWindow;
    /**
     * Maps an order's systemNo to its row-button flag; setEntrustList only adds false entries, and
     * the adapter receives the same map on every refresh.
     */
    private ArrayMap<String, Boolean> showBtnMap = new ArrayMap<>();
    /**
     * Set by priceTypeClicked and read only on the stock confirm path.
     */
    private int orderType;

    /**
     * The popup must be shown first, because it creates the EditTexts that the lines below
     * configure. The fields get no input type, so only the keypad reached through onTouch edits
     * them.
     */
    private void clickGaidanStock() {
        showModifyPopupWindow();
        isSuigu = false;
        orderPrice.setInputType(InputType.TYPE_NULL);
        orderNum.setInputType(InputType.TYPE_NULL);
        orderPrice.setOnTouchListener(this);
        orderNum.setOnTouchListener(this);

        if (orderPrice == null ||
                orderNum == null ||
                orderPriceLayout == null ||
                orderNumLayout == null) {
            return;
        }
        if (selectedInfo == null) {
            return;
        }
        LogUtils.i("selected...........priceType:", selectedInfo.priceType + "   orderPrice:" + selectedInfo.orderPrice);
        // priceType must be numeric; otherwise the parse throws and the button listener's catch
        // ends the flow with the popup already open.
        switch (Integer.parseInt(selectedInfo.priceType)) {
            case 1:
            case 5:
                orderNum.setText(selectedInfo.orderNumber);
                //委托价格：
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : ("" + Double.parseDouble(selectedInfo.orderPrice)));
                //设置成可用
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            // Types 2 and 6 carry no price, so the price field is cleared and disabled.
            case 2:
            case 6:
                orderNum.setText(selectedInfo.orderNumber);
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
            case 7:
                orderNum.setText(selectedInfo.orderNumber);
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : ("" + Double.parseDouble(selectedInfo.orderPrice)));
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                //判断是否是碎股
                if (contractInfo != null && !contractInfo.getContractType().equals("1")) {
                    gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                    if (DataCastUtil.stringToInt(selectedInfo.orderNumber) < gLotSize) {
                        isSuigu = true;
                        gLotSize = 1;
                    }
                }
                break;
        }
        //根据委托价，判断应该是哪个档位
        double curPrice = CommonUtils.isEmpty(orderPrice.getText().toString()) ? 0.0 :
                DataCastUtil.stringToDouble(orderPrice.getText().toString());
        if (contractInfo != null) {
            // Stock options read their tick band directly; other contracts pick a band from the
            // ladder for curPrice, and a ladder loaded from the database is cached in
            // Global.excListMap under its upper-tick code.
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            } else {
                if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                    excList = Global.excListMap.get(contractInfo.getUpperTickCode());
                } else {
                    excList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());

                    Global.excListMap.put(contractInfo.getUpperTickCode(), excList);
                }
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, curPrice);
            }
        } else {
            excComUpperTick = null;
        }
        if (excComUpperTick != null) {
            dotNum = excComUpperTick.getFDotNum();
        } else {
            dotNum = 2;
        }
        // The price is written again with dotNum decimals, replacing the raw Double text set in
        // the switch, so it matches the tick band's precision; types 2 and 6 stay blank.
        if (Integer.parseInt(selectedInfo.priceType) == 2 ||
                Integer.parseInt(selectedInfo.priceType) == 6) {
            orderPrice.setText(null);
        } else {
            orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : ("" + ArithDecimal.formatDouNum(selectedInfo.orderPrice, dotNum)));
        }
        if (contractInfo != null) {
            setLotsize();
        }
    }

    /**
     * Contracts of type "1" read their lot from TurbineDao. Others use 1 for odd-lot type 7 orders
     * and otherwise read from StockDao. selectedInfo must already be set.
     */
    private void setLotsize() {
        if (contractInfo == null) {
            return;
        }
        if (contractInfo.getContractType().equals("1")) {
            gLotSize = AccessDbManager.create(TurbineDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        } else {
            //碎股委托最小数量为1
            if (DataCastUtil.stringToInt(selectedInfo.priceType) == 7 && isSuigu) {
                gLotSize = 1;
            } else {
                gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }
    }

    /*----------------------------------------------期货修改委托相关------------------------------------------*/


    private void clickGaidanFutures() {
        //能源交易所品种直接提示并返回
        if (TradeUtil.isEnergyInfo(selectedInfo)) {
            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check3));
            return;
        }
        // Energy exchange orders have returned above with a toast, so only other futures orders
        // reach the popup; its three fields accept input only from the keypad.
        showModifyPopupWindow();
        orderPrice.setInputType(InputType.TYPE_NULL);
        orderNum.setInputType(InputType.TYPE_NULL);
        orderTrigger.setInputType(InputType.TYPE_NULL);
        orderPrice.setOnTouchListener(this);
        orderNum.setOnTouchListener(this);
        orderTrigger.setOnTouchListener(this);

        if (orderPrice == null ||
                orderNum == null ||
                orderTrigger == null ||
                orderPriceLayout == null ||
                orderNumLayout == null ||
                orderTriggerLayout == null) {
            return;
        }
        if (selectedInfo == null) {
            return;
        }
        // Type 1 enables only the price, 2 enables neither field, 3 enables both price and
        // trigger, and 4 enables only the trigger. Any other type leaves the freshly inflated
        // fields as they are.
        switch (Integer.parseInt(selectedInfo.priceType)) {
            case 1:
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : ("" + Double.parseDouble(selectedInfo.orderPrice)));
                orderNum.setText(selectedInfo.orderNumber);
                //设置成可用
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                orderTrigger.setText(null);
                orderTrigger.setEnabled(false);
                orderTriggerLayout.setEnabled(false);
                break;
            case 2:
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(null);
                orderTrigger.setEnabled(false);
                orderTriggerLayout.setEnabled(false);
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
            case 3:
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : ("" + Double.parseDouble(selectedInfo.orderPrice)));
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(CommonUtils.isEmpty(selectedInfo.triggerPrice) ? "" : ("" + Double.parseDouble(selectedInfo.triggerPrice)));
                //设置成可用
                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            case 4:
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(CommonUtils.isEmpty(selectedInfo.triggerPrice) ? "" : ("" + Double.parseDouble(selectedInfo.triggerPrice)));
                //设置成可用
                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);

                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
        }
    }

    /**
     * 弹出修改的弹窗
     */
    private void showModifyPopupWindow() {
        //1.得到contentView
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_modify_order, null);
        // Every call inflates a new layout and replaces popupWindow and all the EditText and
        // layout fields, so callers must call this before touching those fields.
        ScrollView scrollView = view.findViewById(R.id.dialog_edit_text_layout);
        scrollView.setBackgroundDrawable(null);

        Button btnConfirm = view.findViewById(R.id.dialog_btn_confirm);
        Button btnCancel = view.findViewById(R.id.dialog_btn_cancel);
        btnConfirm.setText(getString(R.string.dialog_button_confirm));
        btnCancel.setText(getString(R.string.dialog_button_cancel));
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Both buttons share one tag whose type onClick checks before looking at the button id.
        DialogTag dialogTag = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY);
        btnConfirm.setTag(dialogTag);
        btnCancel.setTag(dialogTag);

        orderPrice = view.findViewById(R.id.dialog_edit_text_orderprice);
        orderNum = view.findViewById(R.id.dialog_edit_text_ordernum);
        orderTrigger = view.findViewById(R.id.dialog_edit_text_triggerprice);

        //EditText layout
        orderPriceLayout = view.findViewById(R.id.dialog_edit_text_orderprice_layout);
        orderNumLayout = view.findViewById(R.id.dialog_edit_text_ordernum_layout);
        orderTriggerLayout = view.findViewById(R.id.dialog_edit_text_triggerprice_layout);

        // Relies on isStockInfo being set by the button listener before this runs; stock orders
        // have no trigger price.
        if (isStockInfo) {
            orderTriggerLayout.setVisibility(View.GONE);
        }

        //2.创建PopopWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //3.设置可触摸
        popupWindow.setTouchable(true);
        //4.不拦截触摸事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //5.设置popupWindow外部可以触摸让其消失
        popupWindow.setOutsideTouchable(true);

        //6.显示PopupWindow对话框
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 50);
        CommonUtils.backgroundAlpha(getActivity(), 0.5f);
        popupWindow.setOnDismissListener(()->CommonUtils.backgroundAlpha(getActivity(), 1f));//dismiss：设置背景透明度为1f

    }

}
