/*
 * Shows the user's pending futures orders in a list fed by a TraderDataFeed and lets the user
 * modify or cancel each one. onCreateView binds the views, registers this fragment as an observer
 * of the feed, creates the handler, loads the list, builds the adapter and attaches the list's
 * touch listener. Later, feed notifications of order-related types post message 0 to the handler,
 * which reloads guadanList, redraws the adapter and re-runs the option-contract check. The
 * adapter's button callback resolves the order's contract into contractInfo and dotNum, which the
 * modify popup and its touch handling then read. guadanList and showBtnMap are shared with the
 * adapter, so they are changed in place and never replaced.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Dialog;
import android.content.Context;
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
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dalverix.android.common.listener.OnFuturesGuadanItemClickListener;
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
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.FuturesTradeOrderGuadanAdapter;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuturesTradePageOrderGuadanFragment extends BaseFragment implements
        Observer, OnRecyclerViewItemClickListener, View.OnClickListener, View.OnTouchListener {

    private LinearLayout llGuadan;
    private View v_guadan_line1;
    private View v_guadan_line2;
    private RecyclerView rvGuadan;
    private FuturesTradeOrderGuadanAdapter guadanAdapter;
    private OrderResponseInfo selectedInfo; //选中的订单

    //下面部分是关于修改挂单的内容
    private LinearLayout orderPriceLayout;
    private LinearLayout orderNumLayout;
    private LinearLayout orderTriggerLayout;
    private EditText orderPrice;
    private EditText orderNum;
    private EditText orderTrigger;
    private PopupWindow popupWindow;
    private Dialog alertDialog;
    private View parentView;
    private KeyContentPopupWindow keyContentPopupWindow;
    private ContractInfo contractInfo; //当前订单的合约信息
    /**
     * Number of decimal places taken from contractInfo.getFDotNum(). It is set on each button
     * press, before dealWithModifiedOrder formats prices with it.
     */
    private int dotNum;

    //////////////////////////////////////////////////////////////////////////////////////////////

    private ArrayList<OrderResponseInfo> guadanList = new ArrayList<>(); //挂单信息
    /**
     * Per-order button state keyed by systemNo and handed to the adapter. This class only ever
     * adds entries, each with the value false; entries that already exist keep the value the
     * adapter gave them.
     */
    private ArrayMap<String, Boolean> showBtnMap = new ArrayMap();
    //能源交易订单管理类
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    //订单管理类
    private TraderOrder traderOrder;
    //交易观察数据的管理类
    private TraderDataFeed traderDataFeed;
    /**
     * Receives the tapped order on both click and long click. It is called without a null check,
     * so the host must set it before rows can be tapped.
     */
    private OnFuturesGuadanItemClickListener onFuturesGuadanItemClickListener;
    private LinearLayout llTitleFuturesGuadan;// 期货的挂单title布局
    /**
     * Column settings read from the database for the "futures"/"guadan" list. They drive both the
     * title row and the adapter's columns.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private CustomScrollView customScrollView;

    /**
     * Stores the host's listener for row taps.
     */
    public void setOnFuturesGuadanItemClickListener(OnFuturesGuadanItemClickListener onFuturesGuadanItemClickListener) {
        this.onFuturesGuadanItemClickListener = onFuturesGuadanItemClickListener;
    }

    /**
     * Factory that passes the two order managers through getTraderOrder. They are kept only in
     * fields, not in the fragment's arguments.
     */
    public static FuturesTradePageOrderGuadanFragment newInstance(TraderOrder traderOrder, EnergyExchangeTraderOrder energyExchangeTraderOrder) {
        FuturesTradePageOrderGuadanFragment fragmentt = new FuturesTradePageOrderGuadanFragment();
        fragmentt.getTraderOrder(traderOrder, energyExchangeTraderOrder);
        return fragmentt;
    }

    /**
     * Stores both managers. traderOrder cancels and modifies ordinary orders, while
     * energyExchangeTraderOrder cancels energy orders.
     */
    public void getTraderOrder(TraderOrder traderOrder, EnergyExchangeTraderOrder energyExchangeTraderOrder) {
        this.traderOrder = traderOrder;
        this.energyExchangeTraderOrder = energyExchangeTraderOrder;
    }

    /**
     * The order of the steps matters. bindView must run first because initView uses rvGuadan and
     * llTitleFuturesGuadan. initView creates traderDataFeed, without which loadGuadanList does
     * nothing. setAdapter comes last so the adapter receives the loaded list and the column
     * settings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        // Used later as the anchor when the custom keyboard is shown for the modify-popup fields.
        parentView = view;
        initView();
        initData();
        setAdapter();
        viewListener();
        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_futurestradepageorderguadan;
    }

    private void initView() {
        rvGuadan.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        rvGuadan.setHasFixedSize(true);// 让RecyclerView避免重新计算大小
        rvGuadan.setItemAnimator(new DefaultItemAnimator());
        rvGuadan.addItemDecoration(new MyDividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));

        // The feed comes from the factory only if it is not already set.
        if (traderDataFeed == null) {
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }

        // Registers for the feed's notifications, which arrive in update(). The registration is
        // removed in onDestroyView.
        traderDataFeed.addObserver(this);

        // Assigned after registering, but update() checks for null, so a notification that arrives
        // before this line is simply dropped.
        baseHandler = new FuturesGuadanHandler(this);

        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), null);

        setGuadanTitleView();
    }

    /**
     * 设置期货的挂单title布局的显示内容
     */
    private void setGuadanTitleView() {
        // Reads the column settings each time this method is called, so both the title row and
        // updateTitleView pick up changed settings.
        TradeListSetDao tradeListSetDao=AccessDbManager.create(TradeListSetDao.class);
        tradeListSetBeanList = tradeListSetDao.getListBean("futures", "guadan",true,false);
        LogUtils.i("holdSetBeanList..." + tradeListSetBeanList.size());
        // Clears the old titles first so that repeated calls do not add duplicate columns.
        llTitleFuturesGuadan.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            View titleView = AddViewUtil.Companion.addTradeListTitleView(getActivity(),tradeListSetBean);
            llTitleFuturesGuadan.addView(titleView);
        }
    }


    /**
     * Public refresh for changed column settings. Because the adapter already exists by then,
     * setAdapter only passes it the new list.
     */
    public void updateTitleView() {
        setGuadanTitleView();
        setAdapter();
    }

    private void initData() {
        loadGuadanList();
        handleOptions();
    }

    /**
     * 检查挂单中的期权合约，下载完成后刷新交易数据
     */
    private void handleOptions() {
        // OptionAUtils.isEntrustDownLoad is a static flag shared outside this fragment. While it
        // is true, every call returns at once. For example, the first load with three orders sets
        // it and runs checkList, after which each handler-driven call returns immediately. Only
        // the retry button in the failure dialog clears it again.
        if (OptionAUtils.isEntrustDownLoad || guadanList == null || guadanList.isEmpty()) {
            return;
        } else {
            OptionAUtils.isEntrustDownLoad = true;
        }

        // The flag is set only when there are orders to check, so a later reload with orders still
        // runs the check.
        if (guadanList != null && !guadanList.isEmpty()) {
            // After the option contracts have been checked and downloaded, the feed is asked to
            // refresh funds, fills, fill totals, hold totals, orders and the queue.
            OptionAUtils.checkList(guadanList, getActivity(), new OptionUtils.DownOptionsCall() {
                @Override
                public void downloaded() {

                    traderDataFeed.refreshAccountList();//刷新资金
                    traderDataFeed.refreshFilledList();//刷新成交列表
                    traderDataFeed.refreshFilledTotalList();
                    traderDataFeed.refreshHoldTotalList();
                    traderDataFeed.refreshOrderList();
                    traderDataFeed.refreshQueueList();//刷新挂单列表

                }

                @Override
                public void downFail(String s) {
                    // A failure string equal to "no1" ends without any dialog; any other value
                    // leads to the retry dialog.
                    if (s.equals("no1")) {
                        return;
                    }
                    // If the fragment is no longer attached, no dialog is shown.
                    if (getActivity() == null) {
                        return;
                    }

                    // The dialog style follows Global.gThemeSelectValue: 0 gives dialog_style and
                    // any other value gives dialog_style_black. The dialog cannot be cancelled by
                    // back or an outside tap.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                            Global.gThemeSelectValue == 0 ?
                                    R.style.dialog_style : R.style.dialog_style_black).setCancelable(false)
                            .setTitle(getString(R.string.dialog_title_optionfailed))
                            .setMessage(getString(R.string.dialog_message_reload_option));
                    // The negative button, labelled confirm, clears the flag and calls
                    // handleOptions again, so checkList runs once more. The positive button,
                    // labelled cancel, only dismisses, leaving the flag set so no further checks
                    // run.
                    builder.setNegativeButton(getString(R.string.dialog_button_confirm),
                            (di, i) -> {
                                OptionAUtils.isEntrustDownLoad = false;
                                di.dismiss();
                                handleOptions();
                            });
                    builder.setPositiveButton(getString(R.string.dialog_button_cancel),
                            (di, i) -> di.dismiss());
                    builder.show();
                }
            });
        }
    }

    /**
     * Builds the adapter only once. The first call gives each loaded systemNo the value false in
     * showBtnMap and wires the button callback. Later calls only pass the new column settings.
     */
    private void setAdapter() {
        if (guadanAdapter == null) {
            for (OrderResponseInfo info : guadanList) {
                showBtnMap.put(info.systemNo, false);
            }
            guadanAdapter = new FuturesTradeOrderGuadanAdapter(getActivity(),
                    R.layout.item_futurestradeorderguadan, guadanList,tradeListSetBeanList,customScrollView);
            guadanAdapter.setOnRecyclerViewItemClickListener(this);
            guadanAdapter.setShowBtnMap(showBtnMap);
            // whichBtn is either "modified_order" or "take_back_order", and pos indexes
            // guadanList. Any exception, including one thrown by dealWithModifiedOrder, is printed
            // and swallowed by the catch below.
            guadanAdapter.setOnBtnShowListener((whichBtn, pos) -> {
                // Holds the lock on the shared list while the order at pos is read and acted on.
                synchronized (guadanList) {
                    try {
                        // Both actions require a connected feed; otherwise a trade-break toast is
                        // shown.
                        if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
                            selectedInfo = guadanList.get(pos);
                            FuturesDao futuresDao = AccessDbManager.create(FuturesDao.class);
                            // The primary key is exchangeCode followed directly by code, for
                            // example "X" and "Y1" give "XY1". The futures table is tried first
                            // and the options table only if that lookup returns null.
                            contractInfo = futuresDao.getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                            if (contractInfo == null) {
                                OptionsDao optionsDao = AccessDbManager.create(OptionsDao.class);
                                contractInfo = optionsDao.getContractInfoByPrimaryKey(selectedInfo.exchangeCode + selectedInfo.code);
                            }
                            // If neither the futures table nor the options table holds the
                            // contract, the user is told and neither button action runs.
                            if (contractInfo == null) {
                                ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                                return;
                            }
                            // Must be set before dealWithModifiedOrder, which formats the prices
                            // with it.
                            dotNum = contractInfo.getFDotNum();
                            if (TextUtils.equals("modified_order", whichBtn)) {//点击了修改订单
                                dealWithModifiedOrder();
                            } else if (TextUtils.equals("take_back_order", whichBtn)) {//点击了撤单
                                // Energy orders are cancelled through the energy manager, which
                                // also takes the activity; every other order goes through
                                // traderOrder.
                                if (TradeUtil.isEnergyInfo(selectedInfo)) {//能源交易订单
                                    energyExchangeTraderOrder.cancelOrderingCheck(getActivity(), selectedInfo);
                                } else {
                                    traderOrder.cancelOrderingCheck(selectedInfo);
                                }
                            }
                        } else {
                            ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rvGuadan.setAdapter(guadanAdapter);
        }else {
            guadanAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }
    }

    /**
     * A touch down on the list posts TradePageRefreshEvent(false), and lifting or cancelling the
     * touch posts TradePageRefreshEvent(true). Returning false leaves the touch to the list and
     * its rows, so scrolling and taps still work.
     */
    private void viewListener() {
        rvGuadan.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        EventBus.getDefault().post(
                                new TradePageRefreshEvent(false));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        EventBus.getDefault().post(
                                new TradePageRefreshEvent(true));
                        break;
                }
                return false;
            }
        });

        // Both callbacks only call the superclass.
        rvGuadan.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

    /**
     * Looks up the views of the fragment layout. rvGuadan, llTitleFuturesGuadan and
     * customScrollView are used afterwards.
     */
    private void bindView(View view) {
        llGuadan = view.findViewById(R.id.ll_guadan);
        v_guadan_line1 = view.findViewById(R.id.v_guadan_line1);
        v_guadan_line2 = view.findViewById(R.id.v_guadan_line2);
        rvGuadan = view.findViewById(R.id.rv_guadan);
        llTitleFuturesGuadan = view.findViewById(R.id.ll_title_futures_guadan);
        customScrollView = view.findViewById(R.id.fragment_future_suspend_scrollview);
    }

    /**
     * 收到交易数据更新的通知后刷新挂单列表
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof TraderTag) {
                TraderTag traderTag = (TraderTag) arg;
                // Only these seven order-related types trigger a reload; every other tag, and
                // every non-TraderTag argument, is ignored.
                if (traderTag.mType == TraderTag.TRADER_TYPE_QUEUESEARCH
                        || traderTag.mType == TraderTag.TRADER_TYPE_SYSTEMNOGET
                        || traderTag.mType == TraderTag.TRADER_TYPE_ORDER
                        || traderTag.mType == TraderTag.TRADER_TYPE_ORDERSTATUS
                        || traderTag.mType == TraderTag.TRADER_TYPE_CANCLE
                        || traderTag.mType == TraderTag.TRADER_TYPE_MODIFY
                        || traderTag.mType == TraderTag.TRADER_TYPE_ORDERSEARCH) {
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //修改订单弹窗中输入框的触摸处理，弹出自定义键盘
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (v.getId() == R.id.dialog_edit_text_ordernum) {//设置編輯的背景
                    orderNum.setSelected(true);
                    orderPrice.setSelected(false);
                    orderTrigger.setSelected(false);
                    if (keyContentPopupWindow == null) {
                        return false;
                    }
                    if (contractInfo == null) {
                        ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                        return false;
                    }
                    keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_entrustcount),
                            orderNum, orderNumLayout, parentView);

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
                    keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_entrustprice),
                            orderPrice, orderPriceLayout, parentView, false);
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
                    keyContentPopupWindow.setKeyProperty(contractInfo, getString(R.string.orderpage_triggerprice),
                            orderTrigger, orderPriceLayout, parentView, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            v.performClick();
        }
        return false;
    }

    /**
     * Forwards the order at the tapped position to the host's listener.
     */
    @Override
    public void OnRvItemClickListener(int position) {
        onFuturesGuadanItemClickListener.onGuadanItemClick(guadanList.get(position));
    }

    /**
     * A long click does the same as a short click.
     */
    @Override
    public void OnRvItemLongClickListener(int position) {

        onFuturesGuadanItemClickListener.onGuadanItemClick(guadanList.get(position));

    }

    /**
     * 处理修改订单操作
     */
    private void dealWithModifiedOrder() {

        if (TradeUtil.isEnergyInfo(selectedInfo)) {//能源交易订单
            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check3));
            return;
        }

        //弹出修改订单的dialog
        showModifyPopupWindow();


        // TYPE_NULL keeps the system keyboard from opening, so only the custom keyboard, opened in
        // onTouch, edits these fields.
        orderPrice.setInputType(InputType.TYPE_NULL);
        orderNum.setInputType(InputType.TYPE_NULL);
        orderTrigger.setInputType(InputType.TYPE_NULL);

        orderPrice.setOnTouchListener(this);
        orderNum.setOnTouchListener(this);
        orderTrigger.setOnTouchListener(this);

        if (orderPrice == null
                || orderNum == null
                || orderTrigger == null
                || orderPriceLayout == null
                || orderNumLayout == null
                || orderTriggerLayout == null
                || selectedInfo == null) {
            return;
        }

        // parseInt throws on a non-numeric priceType, which the adapter callback's catch absorbs.
        // Type 1 fills price and quantity, type 2 only quantity, type 3 price, quantity and
        // trigger, and type 4 quantity and trigger. Fields without a value are cleared and
        // disabled. Any other number leaves the fields as they were inflated.
        switch (Integer.parseInt(selectedInfo.priceType)) {
            case 1://LimitOrder限价挂单
                // An empty orderPrice gives an empty field. Otherwise the string is converted to a
                // double and formatted with dotNum.
                orderPrice.setText(!CommonUtils.isEmpty(selectedInfo.orderPrice)
                        ? (ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.orderPrice), dotNum) + "")
                        : "");
                orderNum.setText(selectedInfo.orderNumber);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                orderTrigger.setText(null);
                orderTrigger.setEnabled(false);
                orderTriggerLayout.setEnabled(false);
                break;
            case 2:
                // BestOrder市价订单
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(null);
                orderTrigger.setEnabled(false);
                orderTriggerLayout.setEnabled(false);
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
            case 3:
                // 带触发价的限价单
                orderPrice.setText(!CommonUtils.isEmpty(selectedInfo.orderPrice)
                        ? (ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.orderPrice), dotNum) + "")
                        : "");
                orderNum.setText(selectedInfo.orderNumber);
                // The trigger price follows the same rule as the order price, for example
                // orderPrice "" with triggerPrice "5" leaves the price field empty and fills only
                // the trigger field.
                orderTrigger.setText(!CommonUtils.isEmpty(selectedInfo.triggerPrice)
                        ? (ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.triggerPrice), dotNum) + "")
                        : "");
                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            case 4:
                // 带触发价的市价单
                orderNum.setText(selectedInfo.orderNumber);
                orderTrigger.setText(!CommonUtils.isEmpty(selectedInfo.triggerPrice)
                        ? (ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(selectedInfo.triggerPrice), dotNum) + "")
                        : "");
                orderTrigger.setEnabled(true);
                orderTriggerLayout.setEnabled(true);
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
        }
    }

    /**
     * Acts only on views tagged with the modify-order DialogTag, that is, the popup's two buttons.
     */
    @Override
    public void onClick(View v) {
        DialogTag dialogTag = (DialogTag) v.getTag();
        if (dialogTag == null) {
            return;
        }

        if (dialogTag.mType == DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY) {
            if (v.getId() == R.id.dialog_btn_cancel) {
                try {
                    // Hides the system keyboard using the window token of the current focus. If
                    // nothing has focus, requireNonNull throws, the exception is printed, and the
                    // popup is still dismissed.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus())
                                    .getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            } else if (v.getId() == R.id.dialog_btn_confirm) {
                //点击了确认
                traderOrder.modityOrderingCheck(popupWindow, selectedInfo, contractInfo, orderPrice, orderNum, orderTrigger);
            }
            // The custom keyboard is closed after either button.
            if (keyContentPopupWindow != null) {
                keyContentPopupWindow.dismiss();
            }
        }
    }

    /**
     * 显示修改订单的弹窗
     */
    private void showModifyPopupWindow() {
        Context context = getActivity();
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_modify_order, null);
        ScrollView layout = popupView.findViewById(R.id.dialog_edit_text_layout);
        layout.setBackgroundDrawable(null);
        //初始化popupwindow中的button
        Button confirm = popupView.findViewById(R.id.dialog_btn_confirm);
        Button cancel = popupView.findViewById(R.id.dialog_btn_cancel);

        confirm.setText(getString(R.string.dialog_button_confirm));
        cancel.setText(getString(R.string.dialog_button_cancel));
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        DialogTag dialogTag = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY);
        confirm.setTag(dialogTag);
        cancel.setTag(dialogTag);
        orderPrice = popupView.findViewById(R.id.dialog_edit_text_orderprice);
        orderNum = popupView.findViewById(R.id.dialog_edit_text_ordernum);
        orderTrigger = popupView.findViewById(R.id.dialog_edit_text_triggerprice);
        orderPriceLayout = popupView.findViewById(R.id.dialog_edit_text_orderprice_layout);
        orderNumLayout = popupView.findViewById(R.id.dialog_edit_text_ordernum_layout);
        orderTriggerLayout = popupView.findViewById(R.id.dialog_edit_text_triggerprice_layout);

        //popupView即popupWindow的布局，ture设置focusAble.
        popupWindow = new PopupWindow(popupView,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        //点击外部popupWindow消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 50);
        CommonUtils.backgroundAlpha(getActivity(), 0.5f);//0.0-1.0
        popupWindow.setOnDismissListener(() ->
                CommonUtils.backgroundAlpha(getActivity(), 1f));
    }


    /**
     * 加载挂单列表
     */
    private void loadGuadanList() {
        if (traderDataFeed == null) {
            return;
        }
        guadanList.clear();

        guadanList.addAll(traderDataFeed.getGuadanInfoList());
        for (OrderResponseInfo info : guadanList) {//将没有的按钮控制都加入进去
            if (showBtnMap != null && !showBtnMap.containsKey(info.systemNo)) {
                showBtnMap.put(info.systemNo, false);
            }
        }
    }

    /**
     * Stops the feed from calling update() after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
    }

    /**
     * Redraws the list on the main thread whenever a CanShowChinaFuture event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CanShowChinaFuture event) {
        if (guadanAdapter != null) {
            guadanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the list each time the fragment resumes, using the data already in guadanList.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (guadanAdapter != null) {
            guadanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取所有挂单的消息处理
     */
    private static class FuturesGuadanHandler extends Handler {
        private WeakReference<FuturesTradePageOrderGuadanFragment> weakReference;

        FuturesGuadanHandler(FuturesTradePageOrderGuadanFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }

            if (msg.what == 0
                    && weakReference.get().guadanAdapter != null) {
                weakReference.get().loadGuadanList();
                weakReference.get().guadanAdapter.notifyDataSetChanged();
                //再读取交易数据
                weakReference.get().handleOptions();
            }
        }
    }


}
