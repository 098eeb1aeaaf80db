/*
 * Shows the list of working futures orders and lets the user modify or cancel each one. The
 * fragment observes a TraderDataFeed, and update() turns any order-related notification into a
 * handler message. On the main thread, that message reloads entrustList in place from the feed,
 * redraws the adapter and runs the option download check. A row button looks up the row's
 * contract, then either opens a modify popup, whose fields are filled through a custom keypad and
 * confirmed through TraderOrder, or sends a cancel check to TraderOrder or
 * EnergyExchangeTraderOrder. The order senders must be supplied through newInstance or
 * getTraderOrder before any button is used, and onCreateView wires views, feed, data, adapter and
 * listeners in that order.
 */
package com.drateren.newmtrader.fragment.trade;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.OnFuturesEntrustItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.DialogTag;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.FuturesTradeOrderEntrustAdapter;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 期货委托单
 */
public class FuturesTradePageOrderEntrustFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Root view returned by the base class; the keypad popup uses it as its anchor view.
     */
    private View parentView;
    private RecyclerView rvEntrust;
    /**
     * One list instance, shared with the adapter and used as the lock in the row-button callback;
     * loadWeituoList refills it in place, so the adapter sees new rows after notifyDataSetChanged
     * without being given a new list.
     */
    private List<OrderResponseInfo> entrustList = new ArrayList<>();
    private FuturesTradeOrderEntrustAdapter entrustAdapter;
    private CustomScrollView customScrollView;
    /**
     * Order senders stored by getTraderOrder; cancels of energy-exchange rows go to the second
     * one, everything else including modify confirmation goes to the first.
     */
    private TraderOrder traderOrder;
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    /**
     * The popup's inputs and their layouts are reassigned each time showModifyPopupWindow inflates
     * a fresh layout, and stay null until the first modify.
     */
    private EditText orderPrice;
    private EditText orderNum;
    private EditText orderTrigger;
    private LinearLayout llEntrust;
    private LinearLayout orderPriceLayout;
    private LinearLayout orderNumLayout;
    private LinearLayout orderTriggerLayout;
    private PopupWindow popupWindow;
    /**
     * Row whose button was pressed last; read by dealWithModifyOrder and by the popup's confirm
     * button.
     */
    private OrderResponseInfo selectedInfo;
    private KeyContentPopupWindow keyContentPopupWindow;
    /**
     * Decimal places taken from the selected row's contract, used to format prices shown in the
     * modify popup.
     */
    private int dotNum;
    private Dialog alertDialog;
    /**
     * Per systemNo flag handed to the adapter for showing a row's buttons; entries are only added
     * here, so a row keeps its flag across list reloads.
     */
    private ArrayMap<String, Boolean> showBtnMap = new ArrayMap<>();
    /**
     * Contract of the selected row, looked up in the futures table first and the options table
     * second; the keypad and modify confirmation both use it.
     */
    private ContractInfo contractInfo;
    private OnFuturesEntrustItemClickListener onFuturesEntrustItemClickListener;
    /**
     * Obtained in initView when still null and observed until onDestroyView; it supplies the order
     * list and the notifications.
     */
    private TraderDataFeed traderDataFeed;
    /**
     * Column settings read from the database; they drive both the title row and the adapter's
     * columns.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private LinearLayout llTitleFuturesWeituo;

    /**
     * Must be set before any row is clicked, because both click callbacks call it directly.
     */
    public void setOnFuturesEntrustItemClickListener(OnFuturesEntrustItemClickListener onFuturesEntrustItemClickListener) {
        this.onFuturesEntrustItemClickListener = onFuturesEntrustItemClickListener;
    }

    private View v_entrust_line1;
    private View v_entrust_line2;


    /**
     * Creates the fragment and stores the two order senders through getTraderOrder; the feed is
     * fetched later in initView.
     */
    public static FuturesTradePageOrderEntrustFragment newInstance(TraderDataFeed traderDataFeed, TraderOrder traderOrder, EnergyExchangeTraderOrder energyExchangeTraderOrder) {

        FuturesTradePageOrderEntrustFragment fragment = new FuturesTradePageOrderEntrustFragment();
        fragment.getTraderOrder(traderOrder, energyExchangeTraderOrder);
        return fragment;
    }

    /**
     * Stores both order senders; newInstance calls it, and it can be called again to swap them.
     */
    public void getTraderOrder(TraderOrder traderOrder, EnergyExchangeTraderOrder energyExchangeTraderOrder) {
        this.traderOrder = traderOrder;
        this.energyExchangeTraderOrder = energyExchangeTraderOrder;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_futurestradepageorderentrust;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: bindView must find the views first, initView then sets up the feed and
        // titles, initData needs the feed to load rows, setAdapter needs the rows and column
        // settings, and viewListener needs the RecyclerView.
        parentView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(parentView);
        initView();
        initData();
        setAdapter();
        viewListener();
        return parentView;
    }

    private void initView() {

        // Every item animation is given zero duration and change animations are off, so the
        // frequent full refreshes redraw rows at once instead of animating them.
        rvEntrust.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvEntrust.setHasFixedSize(true);
        rvEntrust.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));
        rvEntrust.getItemAnimator().setAddDuration(0);
        rvEntrust.getItemAnimator().setChangeDuration(0);
        rvEntrust.getItemAnimator().setMoveDuration(0);
        rvEntrust.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rvEntrust.getItemAnimator()).setSupportsChangeAnimations(false);

        // Keeps an existing feed, so a recreated view reuses it instead of asking the factory
        // again.
        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }

        // From here until onDestroyView removes it, update() receives the feed's notifications.
        traderDataFeed.addObserver(this);
        // Holds the fragment weakly, so messages still queued do not keep it alive; it is created
        // here on the main thread, so its messages run there.
        baseHandler = new FuturesEntrustHandler(this);
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getContext(), null);

        // Titles are built before setAdapter, which passes the same column list to the adapter.
        addTitleView();
    }

    // 动态添加委托列表title,使用linearlayout实现
    private void addTitleView() {
        // Clears the title row first so repeated calls from updateTitleView do not add duplicate
        // headers, then adds one header view per column setting in list order.
        TradeListSetDao tradeListSetDao = AccessDbManager.create(TradeListSetDao.class);
        tradeListSetBeanList = tradeListSetDao.getListBean("futures", "weituo", true, false);
        LogUtils.i("holdSetBeanList..." + tradeListSetBeanList.size());
        llTitleFuturesWeituo.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            llTitleFuturesWeituo.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(), bean));
        }
    }

    /**
     * After the column settings change, rebuilds the headers and, since the adapter already
     * exists, pushes the new column list to it.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapter();
    }

    private void initData() {
        // Loads rows first so handleOptions sees a filled list.
        loadWeituoList();
        handleOptions();
    }

    /**
     * Moves feed notifications onto the thread that created it and reaches the fragment only
     * through a weak reference.
     */
    private static class FuturesEntrustHandler extends Handler {
        private WeakReference<FuturesTradePageOrderEntrustFragment> weakReference;

        FuturesEntrustHandler(FuturesTradePageOrderEntrustFragment futuresEntrustFragment) {
            weakReference = new WeakReference<FuturesTradePageOrderEntrustFragment>(futuresEntrustFragment);
        }

        @Override
        public void handleMessage(Message msg) {

            // The fragment has been collected, so the message is dropped.
            if (weakReference.get() == null) {
                return;
            }

            // Message 0 comes from update(); it is ignored until setAdapter has built the adapter,
            // because initData already loaded the first rows.
            if (msg.what == 0x00) {

                if (weakReference.get().entrustAdapter != null) {
                    // Reloads the shared list, redraws all rows, then retries the option check in
                    // case new rows arrived.
                    weakReference.get().loadWeituoList();
                    weakReference.get().entrustAdapter.notifyDataSetChanged();
                    weakReference.get().handleOptions();
                }
            }
        }
    }

    /**
     * Runs the option download check at most once while OptionAUtils.isEntrustDownLoad is true.
     * The flag is static and shared, so another screen that set it also suppresses this one. It is
     * set after the empty check, so an empty list leaves the attempt for a later load.
     */
    private void handleOptions() {
        if (OptionAUtils.isEntrustDownLoad) return;
        List<OrderResponseInfo> orderResponseInfos = entrustList;
        if (orderResponseInfos == null || orderResponseInfos.isEmpty()) return;
        OptionAUtils.isEntrustDownLoad = true;
        // Once option data has downloaded, asks the feed to refresh every list, which in turn
        // produces notifications that reload this screen.
        OptionAUtils.checkList(entrustList, getActivity(), new OptionUtils.DownOptionsCall() {
            @Override
            public void downloaded() {
                traderDataFeed.refreshAccountList();
                traderDataFeed.refreshFilledList();
                traderDataFeed.refreshFilledTotalList();
                traderDataFeed.refreshHoldTotalList();
                traderDataFeed.refreshOrderList();
                traderDataFeed.refreshQueueList();
            }

            @Override
            public void downFail(String from) {
                // A failure reported as "no1" is dropped without a dialog, and nothing is shown
                // once the fragment is detached from its context.
                if (from.equals("no1")) return;
                if (getContext() == null) return;
                // Theme value 0 picks the light dialog style; any other value picks the dark one.
                new AlertDialog.Builder(getContext(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                        .setCancelable(false)
                        .setTitle(getString(R.string.dialog_title_optionfailed))
                        .setMessage(getString(R.string.dialog_message_reload_option))
                        .setNegativeButton(getString(R.string.dialog_button_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The button labelled confirm clears the shared flag and runs the
                                // check again; the button labelled cancel only dismisses, so the
                                // flag stays set and no more checks run from this screen.
                                OptionAUtils.isEntrustDownLoad = false;
                                dialog.dismiss();
                                handleOptions();
                            }
                        })
                        .setPositiveButton(getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }
    /**
     * The first call builds the adapter and its button callback; later calls only hand over the
     * new column settings.
     */
    private void setAdapter() {
        if (entrustAdapter == null) {
            // Seeds a false button flag for each row that has a systemNo before the adapter first
            // draws.
            for (OrderResponseInfo bean : entrustList) {
                if (StringUtils.isNotEmpty(bean.systemNo)) {
                    showBtnMap.put(bean.systemNo, false);
                }
            }
            entrustAdapter = new FuturesTradeOrderEntrustAdapter(getActivity(), R.layout.item_futurestradeorderentrust, entrustList, tradeListSetBeanList,customScrollView);
            entrustAdapter.setOnRecyclerViewItemClickListener(this);
            entrustAdapter.setShowBtnMap(showBtnMap);
            entrustAdapter.setOnBtnShowListener(new FuturesTradeOrderEntrustAdapter.OnBtnShowListener() {
                @Override
                public void onClickBtn(final String btnText, final int position) {

                    // Holds the shared list's lock while the pressed row is read; any exception
                    // below, such as a stale position or a missing contract, is caught and logged,
                    // and nothing else happens.
                    synchronized (entrustList) {
                        try {
                            if (entrustList == null) return;
                            // A disconnected feed gets a toast and no order action.
                            if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
                                ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                return;
                            }

                            selectedInfo = entrustList.get(position);

                            // The lookup key is exchangeCode followed directly by code; the
                            // options table is tried only when the futures table has no match.
                            contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                            if (contractInfo == null) {
                                contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                            }

                            // If neither table has the contract, this throws and the catch below
                            // ends the action.
                            dotNum = contractInfo.getFDotNum();
                            // Only these two button texts do anything; any other text falls
                            // through silently.
                            if (TextUtils.equals("modified_order", btnText)) {
                                dealWithModifyOrder();
                            } else if (TextUtils.equals("take_back_order", btnText)) {
                                // Energy-exchange rows cancel through their own sender, which also
                                // takes the activity.
                                if (TradeUtil.isEnergyInfo(selectedInfo)) {
                                    energyExchangeTraderOrder.cancelOrderingCheck(getActivity(), selectedInfo);
                                } else {
                                    traderOrder.cancelOrderingCheck(selectedInfo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            rvEntrust.setAdapter(entrustAdapter);
        } else {
            entrustAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }


    }

    /**
     * Energy-exchange rows only get a toast; other rows get a fresh popup whose fields are then
     * filled from the selected row.
     */
    @SuppressLint("ResourceType")
    private void dealWithModifyOrder() {

        if (TradeUtil.isEnergyInfo(selectedInfo)) {
            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check3));
            return;
        }
        // The popup must be shown first, because it assigns the EditText and layout fields used
        // below.
        showModifyPopupWindow();

        // Input type none keeps the system keyboard away; the touch listener opens the custom
        // keypad instead.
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
                orderTriggerLayout == null ||
                selectedInfo == null) {
            return;
        }

        // A non-numeric priceType throws here and is caught in the button callback. Types 1 and 3
        // fill and enable the price, types 3 and 4 fill and enable the trigger, types 2 and 4
        // clear and disable the price, and a value outside 1 to 4 leaves the fields as inflated.
        switch (Integer.parseInt(selectedInfo.priceType)) {
            case 1:
                // An empty price shows as blank; otherwise the price is parsed and formatted to
                // dotNum decimals.
                orderPrice.setText(!CommonUtils.isEmpty(selectedInfo.orderPrice) ?
                        ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.orderPrice), Integer.valueOf(dotNum)) + "" : "");
                orderNum.setText(selectedInfo.orderNumber);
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
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? ""
                        : ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.orderPrice), Integer.valueOf(dotNum)) + "");
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(!CommonUtils.isEmpty(selectedInfo.triggerPrice) ?
                        ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.triggerPrice), Integer.valueOf(dotNum)) + "" : "");
                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;

            case 4:
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(!CommonUtils.isEmpty(selectedInfo.triggerPrice) ?
                        ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.triggerPrice), Integer.valueOf(dotNum)) + "" : "");

                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);

                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void viewListener() {

        // Touch down posts a refresh event with false and up or cancel posts one with true;
        // returning false lets the list keep handling the gesture.
        rvEntrust.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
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
        // Both scroll callbacks only call through to the base listener.
        rvEntrust.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops feed notifications from reaching this fragment after its view is gone.
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
    }

    /**
     * May be called from the feed's thread, so it touches no views and only posts message 0.
     */
    @Override
    public void update(Observable o, final Object arg) {
        try {

            if (arg instanceof TraderTag) {
                TraderTag traderTag = (TraderTag) arg;
                if (traderTag == null) return;
                // Only these six notification types trigger a reload; every other tag is ignored.
                if (traderTag.mType == TraderTag.TRADER_TYPE_ORDERSEARCH ||
                        traderTag.mType == TraderTag.TRADER_TYPE_SYSTEMNOGET ||
                        traderTag.mType == TraderTag.TRADER_TYPE_ORDER ||
                        traderTag.mType == TraderTag.TRADER_TYPE_ORDERSTATUS ||
                        traderTag.mType == TraderTag.TRADER_TYPE_CANCLE ||
                        traderTag.mType == TraderTag.TRADER_TYPE_MODIFY) {

                    LogUtils.i(TAG, "委托数据有更新。。。");
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0x00);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the list, title row and scroll view; it must run before initView.
     */
    private void bindView(View view) {

        llEntrust = (LinearLayout) view.findViewById(R.id.ll_entrust);
        v_entrust_line1 = view.findViewById(R.id.v_entrust_line1);
        v_entrust_line2 = view.findViewById(R.id.v_entrust_line2);
        rvEntrust = (RecyclerView) view.findViewById(R.id.rv_entrust);
        llTitleFuturesWeituo = (LinearLayout) view.findViewById(R.id.ll_title_futures_weituo);
        customScrollView = view.findViewById(R.id.fragment_future_entrust_scrollview);
    }

    /**
     * Click and long click both pass the same row to the listener.
     */
    @Override
    public void OnRvItemClickListener(int position) {
        onFuturesEntrustItemClickListener.onEntrustItemClick(entrustList.get(position));
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
        onFuturesEntrustItemClickListener.onEntrustItemClick(entrustList.get(position));
    }

    /**
     * Only views tagged with a DialogTag are handled, which here means the two modify popup
     * buttons.
     */
    @Override
    public void onClick(View v) {

        DialogTag dialogTag = (DialogTag) v.getTag();

        if (dialogTag == null) return;

        switch (dialogTag.mType) {
            case DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY:

                if (v.getId() == R.id.dialog_btn_cancel) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard; failures such as there being no focused view
                        // are ignored before the popup is dismissed.
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else if (v.getId() == R.id.dialog_btn_confirm) {
                    // Confirm passes the popup, row, contract and the three inputs to traderOrder;
                    // this code does not dismiss the popup itself.
                    traderOrder.modityOrderingCheck(popupWindow, selectedInfo, contractInfo, orderPrice, orderNum, orderTrigger);
                }
                // Either button closes the keypad.
                if (keyContentPopupWindow != null) {
                    keyContentPopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * On touch down only, marks the touched input selected and the other two unselected, then
     * binds the keypad to it. No keypad or no contract stops there, the latter with a toast.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {

                if (v.getId() == R.id.dialog_edit_text_ordernum) {
                    orderNum.setSelected(true);
                    orderPrice.setSelected(false);
                    orderTrigger.setSelected(false);

                    if (keyContentPopupWindow == null) return false;

                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    // Quantity is bound without the contract, while price and trigger pass
                    // contractInfo to the keypad.
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount), orderNum, orderNumLayout, parentView);
                } else if (v.getId() == R.id.dialog_edit_text_orderprice) {
                    orderNum.setSelected(false);
                    orderPrice.setSelected(true);
                    orderTrigger.setSelected(false);

                    if (keyContentPopupWindow == null) return false;

                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_entrustprice),
                            orderPrice, orderPriceLayout, parentView, false);
                } else if (v.getId() == R.id.dialog_edit_text_triggerprice) {
                    orderNum.setSelected(false);
                    orderPrice.setSelected(false);
                    orderTrigger.setSelected(true);

                    if (keyContentPopupWindow == null) return false;

                    if (contractInfo == null) {
                        ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }

                    keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_triggerprice),
                            orderTrigger, orderPriceLayout, parentView, false);

                }
            } catch (Exception e) {
            }
        }
        // Always returns false, so the EditText still receives the touch.
        return false;
    }

    /**
     * A new layout is inflated on every call, so the input fields always point at the popup that
     * is currently shown.
     */
    @SuppressLint({"InflateParams"})
    private void showModifyPopupWindow() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_modify_order, null);

        ScrollView linearLayout = (ScrollView) view.findViewById(R.id.dialog_edit_text_layout);
        linearLayout.setBackgroundDrawable(null);

        Button buttonConfirm = (Button) view.findViewById(R.id.dialog_btn_confirm);
        Button buttonCancel = (Button) view.findViewById(R.id.dialog_btn_cancel);

        buttonConfirm.setText(getString(R.string.dialog_button_confirm));
        buttonCancel.setText(getString(R.string.dialog_button_cancel));
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        // Both buttons share one tag, so onClick can tell them apart by view id alone.
        DialogTag dialogTag = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY);
        buttonConfirm.setTag(dialogTag);
        buttonCancel.setTag(dialogTag);

        orderPrice = (EditText) view.findViewById(R.id.dialog_edit_text_orderprice);
        orderNum = (EditText) view.findViewById(R.id.dialog_edit_text_ordernum);
        orderTrigger = (EditText) view.findViewById(R.id.dialog_edit_text_triggerprice);

        orderPriceLayout = (LinearLayout) view.findViewById(R.id.dialog_edit_text_orderprice_layout);
        orderNumLayout = (LinearLayout) view.findViewById(R.id.dialog_edit_text_ordernum_layout);
        orderTriggerLayout = (LinearLayout) view.findViewById(R.id.dialog_edit_text_triggerprice_layout);

        // A focusable, wrap-content popup, shown centred and shifted down by 50.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 50);
        // Dims the activity to 0.5 while the popup is open; the dismiss listener restores full
        // opacity of 1.
        CommonUtils.backgroundAlpha(getActivity(), 0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
    }

    private void loadWeituoList() {

        // Without a feed the list is left unchanged.
        if (traderDataFeed == null) return;
        // Clears and refills the same list instance, so the adapter's reference stays valid.
        entrustList.clear();
        entrustList.addAll(traderDataFeed.getWeituoInfoList());
        LogUtils.i(TAG, "entrustList..." + entrustList.size());

        // New systemNos get false while existing entries keep their value; for example, with A
        // marked true and a new list of A and B, A stays true and B is added as false.
        for (OrderResponseInfo bean : entrustList) {
            if (StringUtils.isNotEmpty(bean.systemNo) && !showBtnMap.containsKey(bean.systemNo)) {
                showBtnMap.put(bean.systemNo, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows that may have changed while the fragment was paused.
        if (entrustAdapter != null) {
            entrustAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives CanShowChinaFuture events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CanShowChinaFuture canShowChinaFuture) {


    }

}
