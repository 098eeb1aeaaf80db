/*
 * Shows the account's open futures and option holdings in a RecyclerView whose columns come from
 * stored list settings, and lets each row's buttons close a hold or set a stop-profit/stop-loss
 * order on it. The trader feed and its floating-profit object notify update(), which throttles the
 * notifications and posts messages to FuturesHoldHandler. The handler reloads chiCangList in place
 * and refreshes the adapter on the thread that created it. The stop dialog takes input from a
 * custom keypad in onTouch, recomputes the estimated money in calculateYingSun, validates in
 * onClick, asks for confirmation in a second dialog and sends through setYingSunOrder.
 * onCreateView must run bindView, initView, initData and setAdapter in that order, because each
 * one relies on fields the one before it fills.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.option.OptionAUtils;
import com.dalverix.android.common.business.option.OptionUtils;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.event.TradeChangedEvent;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.OnFuturesHoldItemClickListener;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.tag.DialogTag;
import com.dalverix.android.common.tag.TraderTag;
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
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.dalverix.android.common.view.dialog.CustomYingSunDialog;
import com.drateren.beans.Constants;
import com.drateren.beans.LoginResponseInfo;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.OrderTypeCheck;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.beans.YingSunRequestInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ZhiYingSunSetActivity;
import com.drateren.newmtrader.adapter.FuturesTradeOrderHolderAdapter;
import com.drateren.newmtrader.customview.CustomScrollView;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own feed observer, row-click listener, click listener for the stop dialog's
 * controls and touch listener for the dialog's input fields, so onClick and onTouch tell their
 * sources apart by view id and tag.
 */
public class FuturesTradePageOrderHoldFragment extends BaseFragment implements Observer, OnRecyclerViewItemClickListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Trigger checkboxes of the stop dialog; their checked state decides which half of the order
     * onClick validates, which lines the confirmation text shows and which request fields are
     * blanked before sending.
     */
    private CheckBox cbZhisunTrigger;
    private CheckBox cbZhiyingTrigger;
    /**
     * Receives the hold when a row is tapped; OnRvItemClickListener calls it without a null check,
     * so it must be set before rows can be clicked.
     */
    private OnFuturesHoldItemClickListener onFuturesHoldItemClickListener;
    public void setOnFuturesHoldItemClickListener(OnFuturesHoldItemClickListener onFuturesHoldItemClickListener) {
        this.onFuturesHoldItemClickListener = onFuturesHoldItemClickListener;
    }

    //============================================================================================

    public static FuturesTradePageOrderHoldFragment newInstance(TraderOrder traderOrder, EnergyExchangeTraderOrder energyExchangeTraderOrder) {
        FuturesTradePageOrderHoldFragment fragment = new FuturesTradePageOrderHoldFragment();
        // The order helpers are handed over by a method call, not through fragment arguments;
        // onDealWithBtnEvent uses them to close holds.
        fragment.getTraderOrder(traderOrder,energyExchangeTraderOrder);
        return fragment;
    }

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMainThread(EventBusUtil.CanShowChinaFuture canShowChinaFuture) {
    }

    /**
     * Shared trader feed, taken from TraderDataFeedFactory in initView when not yet set and
     * observed until onDestroyView; it is used for connection checks, the hold and stop-order
     * lists and for sending stop requests.
     */
    private TraderDataFeed traderDataFeed;
    private TraderOrder traderOrder;
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;

    /**
     * Contract parameters of the selected hold, looked up in onDealWithBtnEvent; the keypad fields
     * in onTouch and the tick checks in onClick do not proceed while it is null.
     */
    private ContractInfo contractInfo;
    /**
     * Latest quote for the selected contract, taken from Global.contractMarketMap or from
     * market-feed updates; it is cleared when it belongs to another contract or when the exchange
     * needs a permission the user lacks.
     */
    private MarketContract mi;
    /**
     * Root view from BaseFragment, also passed to the keypad as its anchor view.
     */
    private View parentView;

    /**
     * Despite its name this only stores the two order helpers; newInstance calls it before the
     * fragment is attached.
     */
    public void getTraderOrder(TraderOrder cbtraderOrder, EnergyExchangeTraderOrder energyExchangeTraderOrder){
        this.traderOrder = cbtraderOrder;
        this.energyExchangeTraderOrder = energyExchangeTraderOrder;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_futurestradepageorderhold;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates layoutId(). The order below matters: views are bound before
        // initView configures rvHold, initView creates chiCangList and the feed before initData
        // loads holds, and setAdapter needs both the loaded list and the column settings.
        parentView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(parentView);
        initView();
        initData();
        setAdapter();
        viewListener();
        return parentView;
    }

    public void afterShowHoldPage() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the option download check each time the fragment starts; handleOptions returns at
        // once when the check has already run or when no holds are loaded.
        handleOptions();
    }

    MyRecyclerLinearLayoutManager myRecyclerLinearLayoutManager;
    private FuturesTradeOrderHolderAdapter adapter;
    /**
     * Column settings of the hold list, reloaded by addHoldTitleView; the same list builds the
     * header views and is handed to the adapter, so rows and headers follow one column order.
     */
    private List<TradeListSetBean> holdSetBeanList;
    private CustomScrollView customScrollView;
    private void initView() {

        myRecyclerLinearLayoutManager = new MyRecyclerLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvHold.setLayoutManager(myRecyclerLinearLayoutManager);
        rvHold.setHasFixedSize(true);

        rvHold.setItemAnimator(new DefaultItemAnimator());
        rvHold.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1));
        rvHold.setFocusableInTouchMode(false);
        // The list never takes focus itself.
        rvHold.setFocusable(false);

        // Created here with the no-argument Handler constructor, so it runs on the thread that
        // runs onCreateView; messages that update() posts from whatever thread the feed notifies
        // on are handled on that thread.
        baseHandler = new FuturesHoldHandler(this);
        if(traderDataFeed == null){
            traderDataFeed = TraderDataFeedFactory.getInstances(getActivity());
        }
        // The feed and its floating-profit object both report to update(); onDestroyView removes
        // both registrations.
        traderDataFeed.addObserver(this);
        traderDataFeed.getFloatingProfit().addObserver(this);

        productDots = new HashMap<>();
        chiCangList = new ArrayList<>();
        // Custom number keypad shared by every input field of the stop dialog.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(),null);

        addHoldTitleView();

    }

    private void addHoldTitleView(){
        TradeListSetDao tradeListSetDao = AccessDbManager.create(TradeListSetDao.class);
        // Column settings stored for the futures hold list, in the order the DAO returns them,
        // which is also the order in which the headers are added below.
        holdSetBeanList = tradeListSetDao.getListBean("futures", "hold", true, false);
        LogUtils.i("holdSetBeanList..."+holdSetBeanList.size());
        // The header row is rebuilt from scratch, so calling this again through updateTitleView
        // does not duplicate columns.
        llTitle.removeAllViews();

        for(int i = 0; i < holdSetBeanList.size(); i++){
            TradeListSetBean beanx = holdSetBeanList.get(i);
            llTitle.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(), beanx));
        }

    }

    /**
     * Rebuilds the column headers from the database and passes the new columns to the adapter.
     */
    public void updateTitleView() {
        addHoldTitleView();
        setAdapter();
    }

    private void initData() {
        // Fills chiCangList from the feed before setAdapter builds the adapter around it.
        loadChicangList();
        changeTabName(Global.isShowGlobalFutures);

        // yingsunLocalNo is the running number for stop-order local ids. It restarts at the
        // current date string followed by 001 when nothing is stored, or when the stored number
        // does not contain the current date string. Otherwise it continues from the stored value.
        // setYingSunOrder increments it and saves it back, so within the same date string the ids
        // keep counting across app restarts.
        String localno = (String) SharePrefUtil.get(getActivity(), "yingsunLocalNo", "");
        if (CommonUtils.isEmpty(localno)){
            yingsunLocalNo = Long.parseLong(DateUtils.getCurrentDate1()+"001");
        }
        else {
            if (!localno.contains(DateUtils.getCurrentDate1())){
                yingsunLocalNo = Long.parseLong(DateUtils.getCurrentDate1()+"001");
            }
            else {
                yingsunLocalNo = Long.parseLong(localno);
            }
        }
    }


    private void changeTabName(boolean isShowGlobalFutures) {
    }

    /**
     * OptionAUtils.isHoldDownLoad is set once there are holds to check, so the option check runs
     * at most once per process until the retry button clears it again; an empty hold list leaves
     * it for a later reload.
     */
    private void handleOptions() {
        if (OptionAUtils.isHoldDownLoad || chiCangList == null || chiCangList.isEmpty()) return;
        OptionAUtils.isHoldDownLoad = true;
        if (!Global.isNeedOptionDialog) return;
        OptionAUtils.checkList(
                chiCangList, getActivity(), new OptionUtils.DownOptionsCall() {
                    @Override
                    public void downloaded() {
                        // After a successful check, the feed's account, fill, hold, order and
                        // queue lists are all requested again.
                        traderDataFeed.refreshAccountList();
                        traderDataFeed.refreshFilledTotalList();
                        traderDataFeed.refreshHoldTotalList();
                        traderDataFeed.refreshOrderList();
                        traderDataFeed.refreshQueueList();
                    }

                    @Override
                    public void downFail(String error) {
                        // The error code no1 is ignored without a message, and nothing is shown
                        // once the fragment has lost its activity.
                        if (error.equals("no1"))
                            return;
                        if (getActivity() == null)
                            return;

                        // The negative button carries the confirm label and retries by clearing
                        // the flag and calling handleOptions again. The positive button carries
                        // the cancel label and turns off Global.isNeedOptionDialog, so later calls
                        // mark the check as done without running it.
                        new AlertDialog.Builder(getActivity(), Global.gThemeSelectValue == 0 ? R.style.dialog_style : R.style.dialog_style_black)
                                .setCancelable(false).setTitle(getString(R.string.dialog_title_optionfailed)).setMessage(getString(R.string.dialog_message_reload_option))
                                .setNegativeButton(getString(R.string.dialog_button_confirm), (dialog, which) -> {
                                    OptionAUtils.isHoldDownLoad = false;
                                    dialog.dismiss();
                                    handleOptions();
                                })
                                .setPositiveButton(getString(R.string.dialog_button_cancel), (dialog, which) -> {
                                    dialog.dismiss();
                                    Global.isNeedOptionDialog = false;
                                })
                                .show();
                    }
                });

    }




    private void viewListener() {
        // Runs once, after the first layout. Inside ContractDetail3Activity the list's height is
        // set to the container height minus the header height, for example 600 px minus 48 px
        // gives 552 px. The listener then removes itself, so later layouts leave the height alone.
        rvHold.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rvHold == null || llHold == null || llTitle == null) return;
                if (getActivity() instanceof ContractDetail3Activity) {
                    int llHoldHeight = llHold.getMeasuredHeight();
                    int llTitleHeight = llTitle.getMeasuredHeight();
                    ViewGroup.LayoutParams params = rvHold.getLayoutParams();
                    params.height = llHoldHeight - llTitleHeight;
                    rvHold.setLayoutParams(params);
                }
                rvHold.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Posts TradePageRefreshEvent(false) when a finger goes down on the list, and true when it
        // lifts or the gesture is cancelled, so subscribers know when a touch on the list starts
        // and ends; returning false leaves the events to the rows.
        rvHold.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        EventBus.getDefault().post(new TradePageRefreshEvent(false));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        EventBus.getDefault().post(new TradePageRefreshEvent(true));
                        break;
                }
                return false;
            }
        });

        rvHold.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

    private void setAdapter() {
        // First call only: every loaded hold gets a false entry in showMap, keyed by exchange,
        // contract and side, before the adapter is built around chiCangList, the column list and
        // the layout manager. Later calls from updateTitleView only hand the adapter the new
        // column list.
        if (adapter == null) {
            for (OrderStatusInfo info: chiCangList) {
                showMap.put(StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, ""), false);
            }
            adapter = new FuturesTradeOrderHolderAdapter(getActivity(), R.layout.item_futurestradeorderhold, chiCangList, myRecyclerLinearLayoutManager,traderDataFeed,holdSetBeanList,customScrollView);
            adapter.setOnRecyclerViewItemClickListener(this);
            // Row buttons report a type string and a row position, which onDealWithBtnEvent turns
            // into a close action or the stop dialog.
            adapter.setBtnMenuShowListener(new FuturesTradeOrderHolderAdapter.OnBtnMenuShowListener() {
                @Override
                public void onBtnClick(String type, int pos) {
                    onDealWithBtnEvent(type, pos);
                }

                @Override
                public void onBtnMenushowListener(boolean isShow) {

                }
            });
            adapter.setShowMap(showMap);
            rvHold.setAdapter(adapter);
            adapter.updateSelect();
        } else {
            adapter.setTradeListSetBeanList(holdSetBeanList);
        }


    }


    private void onDealWithBtnEvent(String btnStr, int pos) {
        // Locks on the hold list while the row is looked up by position. The do-while(false) block
        // lets each step leave with break, while a lost connection shows a message and returns at
        // once.
        synchronized(chiCangList) {
            try {
                do {
                    if (chiCangList == null)
                        break;

                    if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
                        ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                        return;
                    }

                    // The adapter position indexes chiCangList directly; an index outside the list
                    // throws, and the catch below only prints the exception.
                    selectedInfo = chiCangList.get(pos);
                    // Contract parameters are searched in the futures table first and then in the
                    // options table, both keyed by exchange number followed by contract number.
                    contractInfo = AccessDbManager.create(FuturesDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeNo + selectedInfo.contractNo);
                    if(contractInfo == null) {
                        contractInfo = AccessDbManager.create(OptionsDao.class).getContractInfoByPrimaryKey(selectedInfo.exchangeNo + selectedInfo.contractNo);
                    }
                    if (contractInfo==null) {
                        ToastUtil.showShort(getString(R.string.orderpage_no_contractinfo));
                        break;
                    } else {
                        // mi is replaced only when the global quote map has this contract;
                        // otherwise it keeps its earlier value, which showYinsunDialog drops if it
                        // belongs to another contract.
                        if (Global.contractMarketMap.containsKey(selectedInfo.exchangeNo + selectedInfo.contractNo)) {
                            mi = (MarketContract) Global.contractMarketMap.get(selectedInfo.exchangeNo + selectedInfo.contractNo);
                        }
                    }

                    // Counter-price close: energy-exchange holds go through
                    // energyExchangeTraderOrder together with the whole hold list, and other holds
                    // go through traderOrder with true as the flag.
                    if (TextUtils.equals("type_dui_jia_ping_cang", btnStr)) { // 对价平仓
                        if(TradeUtil.isEnergyInfo(selectedInfo)){
                            energyExchangeTraderOrder.pingCangOrderingCheck(getActivity(), selectedInfo,chiCangList, true, false);
                        }else {
                            traderOrder.pingCangOrderingCheck(selectedInfo, true);
                        }
                        break;
                    }

                    // Market close is refused for energy-exchange holds; other holds call the same
                    // traderOrder check with false.
                    if (TextUtils.equals("type_shi_jia_ping_cang", btnStr)) { // 市价平仓
                        if(TradeUtil.isEnergyInfo(selectedInfo)){
                            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check1));
                            break;
                        }
                        traderOrder.pingCangOrderingCheck(selectedInfo, false);
                        break;
                    }

                    if (TextUtils.equals("type_zhi_yin_sun", btnStr)) { // 止盈止损
                        showYinsunDialog();
                        break;
                    }
                } while (false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private RelativeLayout validateOpenRl;
    private RelativeLayout validatecloseRl;
    private void showYinsunDialog() {//止盈止损界面
        // Energy-exchange holds cannot use this dialog, and the swap-dialog check can stop it
        // before anything else is read.
        if(TradeUtil.isEnergyInfo(selectedInfo)){
            ToastUtil.showShort(getString(R.string.chinaexchange_trade_check2));
            return;
        }
        if(TradeUtil.getNeedShowSwapDialog()) return;
        try {
            // Each dialog starts as a market order valid for today. The quantity is what can still
            // be covered, meaning the hold size minus active stop orders, as computed by
            // getCanUseHoldNum.
            canUseHoldNum = getCanUseHoldNum();
            yingsunOrderType = 2; // 默认市价
            yingsunValidData = 0;

            // When nothing is left to cover, including the -1 error result, ZhiYingSunSetActivity
            // opens instead of the dialog.
            if(canUseHoldNum <= 0) { // 没有持仓
                startActivity(new Intent(getActivity(), ZhiYingSunSetActivity.class));
                return;
            }

            if(selectedInfo.exchangeNo.equals("LME")){
                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check1));
                return;
            }

            // setYingSunOrder sets this flag, so after a request has been sent no new dialog opens
            // until the flag is cleared.
            if(Global.gYingSunHasSet){
                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check2));
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Subscribes to quotes while the dialog is open; onClick removes the subscription when the
        // dialog's cancel path or a validated confirm closes it.
        MarketDataFeedFactory.getInstances().addObserver(this);

        customDialog = new CustomYingSunDialog(getActivity());
        popupWindow = customDialog.createEditTextDialog
                (getString(R.string.dialog_title_zhiyingsun),
                        getString(R.string.dialog_button_confirm),
                        getString(R.string.dialog_button_cancel),
                        true);

        customDialog.getConfirmBtn().setOnClickListener(this);
        customDialog.getCancelBtn().setOnClickListener(this);
        // Closing the dialog also closes the keypad.
        customDialog.setDialogDismiss(() -> {
            if (keyContentPopupWindow != null) {
                keyContentPopupWindow.dismiss();
            }
        });



        // All dialog controls share one tag, so onClick can tell them apart from the page's other
        // clickable views.
        DialogTag dialogTag = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_YINGSUN);
        customDialog.getConfirmBtn().setTag(dialogTag);
        customDialog.getCancelBtn().setTag(dialogTag);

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
        validateOpenRl = customDialog.getValidateOpenRl();
        validatecloseRl = customDialog.getValidateCloseRl();
        yingsunZhiSunMoneyTextView = customDialog.getYingsunZhiSunMoneyTextView();
        yingsunZhiYingMoneyTextView = customDialog.getYingsunZhiYingMoneyTextView();

        cbZhisunTrigger = customDialog.getYingsunZhiSunCheckBox();
        cbZhiyingTrigger = customDialog.getYingsunZhiYingCheckBox();


        // getHitRect fills the rectangle, but all four sides are then overwritten with fixed
        // offsets. Each checkbox's parent therefore forwards touches in the square from -30dp to
        // 30dp around the parent's top-left corner. The delegate is installed only when the parent
        // is a RelativeLayout.
        Rect zhisunRect = new Rect();
        cbZhisunTrigger.getHitRect(zhisunRect);
        zhisunRect.left = DensityUtil.dp2px(getActivity(),-30);
        zhisunRect.right = DensityUtil.dp2px(getActivity(),30);
        zhisunRect.top = DensityUtil.dp2px(getActivity(),-30);
        zhisunRect.bottom = DensityUtil.dp2px(getActivity(),30);
        Rect zhiyingRect = new Rect();
        cbZhiyingTrigger.getHitRect(zhiyingRect);
        zhiyingRect.left = DensityUtil.dp2px(getActivity(),-30);
        zhiyingRect.right = DensityUtil.dp2px(getActivity(),30);
        zhiyingRect.top = DensityUtil.dp2px(getActivity(),-30);
        zhiyingRect.bottom = DensityUtil.dp2px(getActivity(),30);

        TouchDelegate zhisunDelegate = new TouchDelegate(zhisunRect, cbZhisunTrigger);
        TouchDelegate zhiyingDelegate = new TouchDelegate(zhiyingRect, cbZhiyingTrigger);
        if (cbZhisunTrigger.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cbZhisunTrigger.getParent()).setTouchDelegate(zhisunDelegate);
        }
        if (cbZhiyingTrigger.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cbZhiyingTrigger.getParent()).setTouchDelegate(zhiyingDelegate);
        }

        // TYPE_NULL keeps the system keyboard closed; these fields get their input from the keypad
        // that onTouch opens.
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
        yingsunOrderTypeTextView.setTag(dialogTag);
        yingsunValidityTextView.setOnClickListener(this);
        yingsunValidityTextView.setTag(dialogTag);

        validateOpenRl.setOnClickListener(this);
        validateOpenRl.setTag(dialogTag);
        validatecloseRl.setOnClickListener(this);
        validatecloseRl.setTag(dialogTag);

        // yingsunValidData was reset to 0 above, so the left panel, the one for today, is
        // highlighted.
        if (yingsunValidData == 1) {
            customDialog.setRightHighLight();
        } else {
            customDialog.setLeftHighLight();
        }

        if (selectedInfo != null) {
            if (mi != null) {
                // A quote kept from another contract number is dropped.
                if (mi.code.compareTo(selectedInfo.contractNo) != 0) {
                    mi = null;
                }
            }
            if (Global.contractMarketMap.containsKey(selectedInfo.exchangeNo + selectedInfo.contractNo)) {
                // For exchanges that need strict permission the price is not prefilled; otherwise
                // the price label and both trigger fields start at the contract's current price
                // from the global map.
                if (!PermissionUtils.isStrictPermission(selectedInfo.exchangeNo)) {
                    String currprice = Objects.requireNonNull(Global.contractMarketMap.get(selectedInfo.exchangeNo + selectedInfo.contractNo)).currPrice;
                    updateYingSunPrice(selectedInfo.contractNo, currprice);
                    yingsunZhiSunPriceEditText.setText(currprice);
                    yingsunZhiYingPriceEditText.setText(currprice);
                }
            }
            yingsunContractTextView.setText(DisplayNameUtil.getDisplayContractNameByKey(selectedInfo.exchangeNo, selectedInfo.contractNo));
            // Buy holds get the rising colour and sell holds the falling colour; both branches
            // show the coverable quantity.
            if (selectedInfo.buySale.compareTo(Constants.TRADE_BUYSALE_BUY) == 0) {
                yingsunBuySellTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), 1));
                yingsunNumEditText.setText(String.valueOf(canUseHoldNum)); // 可平仓数量
            } else {
                yingsunBuySellTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), -1));
                yingsunNumEditText.setText(String.valueOf(canUseHoldNum)); // 可平仓数量
            }

            // The side label compares against the literal 买, while the colour above compares
            // against Constants.TRADE_BUYSALE_BUY.
            if (selectedInfo.buySale.equals("买")) {
                yingsunBuySellTextView.setText(R.string.orderpage_buy);
            } else {
                yingsunBuySellTextView.setText(R.string.orderpage_sale);
            }

            // Fills the estimated money labels for the prefilled prices.
            calculateYingSun(); // 计算止盈金额
        }
    }

    /**
     * Per-hold flags shared with the adapter, keyed by exchange, contract, side and an empty
     * fourth part; entries are added as holds appear, and this class never removes them.
     */
    private ArrayMap<String,Boolean> showMap = new ArrayMap<>();

    private void loadChicangList() {
        try {
            // If the feed, the list or the floating-profit object is missing, the list is left as
            // it was.
            if (traderDataFeed == null)
                return;

            if (chiCangList == null)
                return;

            if (traderDataFeed.getFloatingProfit() == null)
                return;

            // Copies the feed's current holds into chiCangList in place, so the adapter, built
            // around this same list object, sees new rows after notifyDataSetChanged. Existing
            // showMap flags survive reloads, and new holds start at false.
            ArrayList<OrderStatusInfo> tmpChicangList = traderDataFeed.getFloatingProfit().getChicangList();
            chiCangList.clear();
            if (tmpChicangList.size() > 0) {
                for (int i = 0; i < tmpChicangList.size(); i++) {
                    OrderStatusInfo info = tmpChicangList.get(i);
                    chiCangList.add(info);

                    if (showMap != null) {
                        if(!showMap.containsKey(StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, ""))){
                            showMap.put(StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, ""), false);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads before returning, so callers get the feed's holds as of this call; the returned list
     * is the fragment's own list and is cleared on the next reload.
     */
    public ArrayList<OrderStatusInfo> getHoldList() {
        loadChicangList();
        return chiCangList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops feed callbacks once the views are gone; the handler's weak reference covers
        // messages that are already queued.
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
            traderDataFeed.getFloatingProfit().deleteObserver(this);
        }

    }

    private OrderStatusInfo selectedInfo;

    /**
     * Cache of tick data built by calculateYingSun, keyed by contract number alone, without the
     * exchange.
     */
    private HashMap<String, ProductDot> productDots;

    /**
     * unit holds lowerTick / 10^dotNum and dotValue holds the tick value / upperTick, both
     * computed in calculateYingSun.
     */
    private class ProductDot {
        double dotValue = 0.0;
        double lowerTick = 0.0;
        double upperTick = 0.0;
        int dotNum = 0;
        double unit = 0.0;
    }
    @Override
    public void update(Observable observer, Object data) {
        try {
            if (data instanceof TraderTag) {
                TraderTag tag = (TraderTag) data;
                // Hold changes refresh the list only while adapter.isDown() is false, and then
                // either on every notification for ten or fewer holds, or at most once a second
                // for larger lists. Example: with 25 holds, a notification 400 ms after the last
                // refresh is skipped, and one 1100 ms after it posts message 0.
                if (tag.mType == TraderTag.TRADER_TYPE_HOLD &&
                        baseHandler != null &&
                        chiCangList != null) {
                    if (!adapter.isDown()
                            && (((System.currentTimeMillis() - lastTime) >= 1000) // 间隔刷新持仓浮动盈亏
                            || (chiCangList.size() <= 10))) {
                        lastTime = System.currentTimeMillis();
                        baseHandler.sendEmptyMessage(0);
                    }
                }

                else if (tag.mType == TraderTag.TRADER_TYPE_YINGSUN_SET &&
                        baseHandler != null) {
                    if (!adapter.isDown()) {
                        baseHandler.sendEmptyMessage(2);
                    }
                }
            }

            else if (data instanceof MarketInfo) { //更新止盈金额
                // Quotes matter only while a hold is selected, and only for its contract number.
                // mi is cleared if the exchange needs a permission the user lacks, and message 1
                // then updates the dialog's price label.
                if(selectedInfo == null) return;
                if (selectedInfo.contractNo.equals(((MarketContract) data).code)) {
                    if (PermissionUtils.isStrictPermission(selectedInfo.exchangeNo) && !PermissionUtils.havePermission(selectedInfo.exchangeNo, true)) {
                        mi = null;
                    } else {
                        mi = (MarketContract) data;
                    }
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //============================================================================================

    private long lastTime;
    /**
     * The single hold list shared by the adapter, the row buttons and getCanUseHoldNum; initView
     * creates it, and it is then only refilled in place.
     */
    private ArrayList<OrderStatusInfo> chiCangList;
    private LinearLayout llHold;
    private RecyclerView rvHold;
    private LinearLayout llTitle;

    //============================================================================================
    // 和普通期货止盈止损有关的

    private YingSunRequestInfo info;
    private TextView yingsunBuySellTextView;
    private AppCompatTextView yingsunContractTextView, yingsunPriceTextView;
    private EditText yingsunZhiSunPriceEditText;
    private EditText yingsunZhiSunDotEditText;
    private EditText yingsunZhiYingPriceEditText;
    private EditText yingsunZhiYingDotEditText;
    private EditText yingsunNumEditText;
    private TextView yingsunZhiSunMoneyTextView, yingsunZhiYingMoneyTextView;
    /**
     * 1 means limit and 2 means market, as the toggle in onClick shows; only limit orders use the
     * dot fields and derive order prices from them.
     */
    private int yingsunOrderType = 2;
    private TextView yingsunOrderTypeTextView;
    /**
     * 0 means valid for today and 1 means permanent; it is sent as isPermanent.
     */
    private int yingsunValidData = 0;
    private TextView yingsunValidityTextView;
    /**
     * Coverable quantity, refreshed before the dialog opens and again at each confirm.
     */
    private int canUseHoldNum = 0;
    private PopupWindow popupWindow;
    private Dialog alertDialog;
    private KeyContentPopupWindow keyContentPopupWindow;
    /**
     * Next local stop-order number; see initData and setYingSunOrder.
     */
    private long yingsunLocalNo;
    private CustomYingSunDialog customDialog;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only finger-down is handled. It marks the touched field as the selected one, opens the
        // keypad for it and then performs a click; returning false lets the field handle the touch
        // as well.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.dialog_edit_text_yingsun_num) {  // 手数
                yingsunZhiSunPriceEditText.setSelected(false);
                yingsunZhiSunDotEditText.setSelected(false);
                yingsunZhiYingPriceEditText.setSelected(false);
                yingsunZhiYingDotEditText.setSelected(false);
                yingsunNumEditText.setSelected(true);

                if (keyContentPopupWindow == null)
                    return false;

                // Without contract data the keypad is not opened for any field.
                if (contractInfo==null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }

                // The quantity field is cleared before typing. After each key, a value above
                // canUseHoldNum is reset to it: typing 8 with 5 coverable shows a message and sets
                // 5.
                yingsunNumEditText.setText("");
                calculateYingSun();
                keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_shoushu), yingsunNumEditText,
                        null,parentView, () -> {
                            String numStr = yingsunNumEditText.getText().toString().trim();
                            if (!CommonUtils.isEmpty(numStr)) {
                                int num = Integer.parseInt(numStr);
                                if (num > canUseHoldNum) {
                                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check25) + canUseHoldNum);
                                    yingsunNumEditText.setText(String.valueOf(canUseHoldNum));
                                }
                            }
                            calculateYingSun();
                        });

            } else if (view.getId() == R.id.dialog_edit_text_zhisun_price) { // 止损价格
                yingsunZhiSunPriceEditText.setSelected(true);
                yingsunZhiSunDotEditText.setSelected(false);
                yingsunZhiYingPriceEditText.setSelected(false);
                yingsunZhiYingDotEditText.setSelected(false);
                yingsunNumEditText.setSelected(false);

                if (keyContentPopupWindow == null)
                    return false;

                // An empty trigger price starts at the latest quote.
                if (mi != null && CommonUtils.isEmpty(yingsunZhiSunPriceEditText.getText().toString().trim())) {
                    yingsunZhiSunPriceEditText.setText(mi.currPrice);
                }

                if (contractInfo==null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }
                calculateYingSun();
                // The keypad is given the contract's tick fields, the decimal count and tick
                // price, so it can work with prices of this contract.
                keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text1), contractInfo.getFUpperTick(), contractInfo.getFDotNum(),
                        contractInfo.getFLowerTick(), yingsunZhiSunPriceEditText, parentView, contractInfo.getFTickPrice() ,contractInfo.getFUpperTick2() , false, () -> {
                            // The reference price is the latest quote, then the sell hold's open
                            // price, then the buy hold's open price. A trigger more than ten times
                            // the reference loses its last character: with a reference of 50, the
                            // input 5001 becomes 500.
                            String stopPriceStr = yingsunZhiSunPriceEditText.getText().toString().trim();
                            String currPrice = "";
                            if (mi != null) {
                                currPrice = mi.currPrice;
                            }

                            if (currPrice.equals("") && selectedInfo != null) {
                                currPrice = selectedInfo.saleHoldOpenPrice;
                            }

                            if (currPrice.equals("") && selectedInfo != null) {
                                currPrice = selectedInfo.buyHoldOpenPrice;
                            }

                            if (!CommonUtils.isEmpty(stopPriceStr)&&!stopPriceStr.equals("-")&&!CommonUtils.isEmpty(currPrice)) {
                                double stopPrice = DataCastUtil.stringToDouble(stopPriceStr);
                                double currPriceDou = DataCastUtil.stringToDouble(currPrice);
                                if (currPriceDou != 0 && Math.abs(stopPrice)>currPriceDou * 10) {
                                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
                                    yingsunZhiSunPriceEditText.setText(stopPriceStr.substring(0,stopPriceStr.length()-1));
                                }
                            }
                            calculateYingSun();
                        });

            } else if (view.getId() == R.id.dialog_edit_text_zhisun_dot) { // 止损点数
                yingsunZhiSunPriceEditText.setSelected(false);
                yingsunZhiSunDotEditText.setSelected(true);
                yingsunZhiYingPriceEditText.setSelected(false);
                yingsunZhiYingDotEditText.setSelected(false);
                yingsunNumEditText.setSelected(false);

                if (keyContentPopupWindow == null)
                    return false;

                if (contractInfo==null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }

                yingsunZhiSunDotEditText.setText("");
                calculateYingSun();

                // A dot count longer than six characters loses its last character after each key.
                keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text2), yingsunZhiSunDotEditText, parentView,true, () ->{
                    String stopDotStr = yingsunZhiSunDotEditText.getText().toString().trim();
                    if (stopDotStr.length()>6){
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
                        yingsunZhiSunDotEditText.setText(stopDotStr.substring(0,stopDotStr.length()-1));
                    }
                    calculateYingSun();
                });

            } else if (view.getId() == R.id.dialog_edit_text_zhiying_price) { // 止盈价格
                yingsunZhiSunPriceEditText.setSelected(false);
                yingsunZhiSunDotEditText.setSelected(false);
                yingsunZhiYingPriceEditText.setSelected(true);
                yingsunZhiYingDotEditText.setSelected(false);
                yingsunNumEditText.setSelected(false);

                if (keyContentPopupWindow == null)
                    return false;

                if (mi != null && CommonUtils.isEmpty(yingsunZhiYingPriceEditText.getText().toString().trim())) {
                    yingsunZhiYingPriceEditText.setText(mi.currPrice);
                }

                if (contractInfo==null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }

                calculateYingSun();
                keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text3), contractInfo.getFUpperTick(), contractInfo.getFDotNum(),
                        contractInfo.getFLowerTick(), yingsunZhiYingPriceEditText, parentView,contractInfo.getFTickPrice(), contractInfo.getFUpperTick2(), false, () -> {
                            // Same reference-price order and ten-times rule as the stop-loss price
                            // field.
                            String stopPriceStr = yingsunZhiYingPriceEditText.getText().toString().trim();
                            String currPrice = "";
                            if (mi != null) {
                                currPrice = mi.currPrice;
                            }

                            if (currPrice.equals("") && selectedInfo != null) {
                                currPrice = selectedInfo.saleHoldOpenPrice;
                            }

                            if (currPrice.equals("") && selectedInfo != null) {
                                currPrice = selectedInfo.buyHoldOpenPrice;
                            }

                            if (!CommonUtils.isEmpty(stopPriceStr)&&!stopPriceStr.equals("-")&&!CommonUtils.isEmpty(currPrice)) {
                                double stopPrice = DataCastUtil.stringToDouble(stopPriceStr);
                                double currPriceDou = DataCastUtil.stringToDouble(currPrice);
                                if (currPriceDou != 0 && Math.abs(stopPrice)>currPriceDou * 10) {
                                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check26));
                                    yingsunZhiYingPriceEditText.setText(stopPriceStr.substring(0,stopPriceStr.length()-1));
                                }
                            }
                            calculateYingSun();
                        });

            } else if (view.getId() == R.id.dialog_edit_text_zhiying_dot) { // 止盈点数
                yingsunZhiSunPriceEditText.setSelected(false);
                yingsunZhiSunDotEditText.setSelected(false);
                yingsunZhiYingPriceEditText.setSelected(false);
                yingsunZhiYingDotEditText.setSelected(true);
                yingsunNumEditText.setSelected(false);

                if (keyContentPopupWindow == null)
                    return false;

                if (contractInfo==null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }

                yingsunZhiYingDotEditText.setText("");
                calculateYingSun();

                keyContentPopupWindow.setKeyProperty(getString(R.string.orderpage_zhiyingsun_text4), yingsunZhiYingDotEditText, parentView,true, () -> {
                    String closePriceDot = yingsunZhiYingDotEditText.getText().toString().trim();
                    if (closePriceDot.length()>6){
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check27));
                        yingsunZhiYingDotEditText.setText(closePriceDot.substring(0,closePriceDot.length()-1));
                    }
                    calculateYingSun();
                });

            } else {
                yingsunZhiSunPriceEditText.setSelected(false);
                yingsunZhiSunDotEditText.setSelected(false);
                yingsunZhiYingPriceEditText.setSelected(false);
                yingsunZhiYingDotEditText.setSelected(false);
                yingsunNumEditText.setSelected(false);

                if (keyContentPopupWindow != null)
                    keyContentPopupWindow.dismiss();
            }
            view.performClick();
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        // The switch toggles Global.isShowGlobalFutures only when Global.canShowShanghaiEnergy is
        // set, then reloads the list, redraws it and informs the order page through EventBus.
        if (v.getId() == R.id.tv_switch) {
            if (Global.canShowShanghaiEnergy) {
                Global.isShowGlobalFutures = !Global.isShowGlobalFutures; // 切换标志:
                changeTabName(Global.isShowGlobalFutures);
                loadChicangList();
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new EventBusUtil.ClickOrderPageEvent(0, null));
            }
            return;
        }
        // Every other click must come from a view tagged in showYinsunDialog; views without a tag
        // are ignored.
        DialogTag dialogTag = (DialogTag) v.getTag();
        if (dialogTag == null)
            return;

        // ========================================================================================

        if (dialogTag.mType == DialogTag.TRADER_TYPE_ORDER_BUTTON_YINGSUN) {
            // Cancel only hides the soft keyboard here, then falls through to the code below that
            // closes the keypad and the dialog and drops the quote subscription.
            if (v.getId() == R.id.dialog_btn_cancel) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (v.getId() == R.id.dialog_btn_confirm){
                try {
                    String numStr, zhiSunPriceStr, zhiSunDotStr, zhiYingPriceStr, zhiYingDotStr;
                    numStr = yingsunNumEditText.getText().toString().trim();
                    zhiSunPriceStr = yingsunZhiSunPriceEditText.getText().toString().trim();
                    zhiSunDotStr = yingsunZhiSunDotEditText.getText().toString().trim();
                    zhiYingPriceStr = yingsunZhiYingPriceEditText.getText().toString().trim();
                    zhiYingDotStr = yingsunZhiYingDotEditText.getText().toString().trim();
                    // The checks run in order, and each failure shows one message and returns with
                    // the dialog still open. They check that a quantity is present, is not 0 and
                    // is not above the coverable amount; that at least one trigger is checked;
                    // that each checked trigger has a price; and, for limit orders, that each
                    // checked trigger has a dot count.
                    canUseHoldNum = getCanUseHoldNum(); // 获取可平仓数量
                    if ((CommonUtils.isEmpty(numStr))) {
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check3));
                        return;
                    }
                    if (numStr.compareTo("0") == 0) {
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check4));
                        return;
                    }
                    if (Integer.parseInt(numStr) > canUseHoldNum) { // 超过可平仓数量
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + canUseHoldNum);
                        return;
                    }
                    if (!cbZhisunTrigger.isChecked() && !cbZhiyingTrigger.isChecked()){
                        ToastUtil.showLong((getString(R.string.orderpage_zhiyingsun_check6)));
                        return;
                    }
                    if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(zhiSunPriceStr)) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check7));
                        return;
                    }
                    if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(zhiYingPriceStr)) {
                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check8));
                        return;
                    }
                    if (yingsunOrderType == 1) {
                        if (cbZhisunTrigger.isChecked() && CommonUtils.isEmpty(zhiSunDotStr)) {
                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check9));
                            return;
                        }
                        if (cbZhiyingTrigger.isChecked() && CommonUtils.isEmpty(zhiYingDotStr)) {
                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check10));
                            return;
                        }
                    }

                    // unit is the smallest decimal step, lowerTick / 10^dotNum, for example 0.25
                    // for lowerTick 25 and dotNum 2; a zero unit would divide by zero in the tick
                    // checks, so the confirm stops here.
                    double unit = ArithDecimal.div(contractInfo.getFLowerTick(), Math.pow(10, contractInfo.getFDotNum()));
                    if (unit==0) {
                        ToastUtil.showShort(getString(R.string.orderpage_uppertick_errow));
                        return;
                    }

                    // upercoeff expresses upperTick as whole part plus fraction/unit. upercoeff2
                    // does the same for the second tick size, which is used for prices below
                    // tickPrice when tickPrice and upercoeff2 are both positive.
                    double upercoeff = ArithDecimal.add( ArithDecimal.div((ArithDecimal.sub(contractInfo.getFUpperTick(),Math.floor(contractInfo.getFUpperTick()))), unit), Math.floor(contractInfo.getFUpperTick()));
                    double upercoeff2 = ArithDecimal.add( ArithDecimal.div((ArithDecimal.sub(contractInfo.getFUpperTick2(),Math.floor(contractInfo.getFUpperTick2()))), unit), Math.floor(contractInfo.getFUpperTick2()));
                    double tickPrice = contractInfo.getFTickPrice();

                    if (cbZhisunTrigger.isChecked()) {
                        try {
                            double stopLossPriceTmp = DataCastUtil.stringToDouble(zhiSunPriceStr);

                            double coeff = upercoeff;
                            if (tickPrice>0  && upercoeff2>0 ) {
                                if (stopLossPriceTmp<tickPrice){
                                    coeff = upercoeff2;
                                }
                            }

                            // The trigger price becomes whole part plus fraction/unit, divided by
                            // the tick coefficient, and a result that is not a whole number is
                            // rejected. Example: unit 0.1 and upperTick 2 give a coefficient of 2;
                            // price 12.4 gives 12 + 4 = 16 and 16 / 2 = 8, which is accepted; 12.3
                            // gives 15 / 2 = 7.5, which is rejected.
                            double count=ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(stopLossPriceTmp,(int)stopLossPriceTmp),unit),(int)stopLossPriceTmp),coeff);
                            if(ArithDecimal.sub(count,Math.floor(count))!=0){
                                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check12));
                                return;
                            }
                        }catch (Exception e){
                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check13));
                            return;
                        }
                    }
                    if (cbZhiyingTrigger.isChecked()) {
                        try {
                            double stopProfitPriceTmp = DataCastUtil.stringToDouble(zhiYingPriceStr);

                            double coeff = upercoeff;
                            if (tickPrice>0  && upercoeff2>0 ) {
                                if (stopProfitPriceTmp<tickPrice){
                                    coeff = upercoeff2;
                                }
                            }

                            // Same tick check for the stop-profit price, with its own messages.
                            double count1=ArithDecimal.div(ArithDecimal.add(ArithDecimal.div(ArithDecimal.sub(stopProfitPriceTmp,(int)stopProfitPriceTmp),unit),(int)stopProfitPriceTmp),coeff);
                            if(ArithDecimal.sub(count1,Math.floor(count1))!=0){
                                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check15));
                                return;
                            }
                        }catch (Exception e){
                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check16));
                            return;
                        }
                    }

                    // 获取小数点格式
                    int tickLength = -1;
                    // The decimal count for formatting comes from Global.tickLengthhashMap, or is
                    // -1 when the contract has no entry there.
                    if (Global.tickLengthhashMap.containsKey(selectedInfo.exchangeNo + selectedInfo.contractNo)) {
                        Integer length = Global.tickLengthhashMap.get(selectedInfo.exchangeNo + selectedInfo.contractNo);
                        tickLength = (length == null ? -1 : length);
                    }
                    String dataFormatPattern = CommonUtils.dataFormatPattern(tickLength, 1);


                    double stopLossPrice = 0;
                    double stopProfitPrice = 0;
                    String signZhiSun, signZhiYing,buyOrSell;

                    // A buy hold is covered by selling, so the stop-loss must be below the current
                    // price label and the stop-profit above it. With the label at 100, a stop-loss
                    // of 101 or a stop-profit of 99 is refused. An empty price counts as 0 from
                    // here on.
                    if (selectedInfo.buySale.compareTo(Constants.TRADE_BUYSALE_BUY) == 0) { // 买方持仓
                        buyOrSell = getString(R.string.orderpage_sale);
                        if (CommonUtils.isEmpty(zhiSunPriceStr)){
                            zhiSunPriceStr = "0";
                        }
                        if (CommonUtils.isEmpty(zhiYingPriceStr)){
                            zhiYingPriceStr = "0";
                        }
                        double wheelNumberMin = DataCastUtil.stringToDouble(zhiSunPriceStr);
                        double wheelNumberMax = DataCastUtil.stringToDouble(zhiYingPriceStr);
                        double pointValue =  contractInfo.getFUpperTick();
                        // Limit order prices move the trigger by dots × upperTick in
                        // parseToDecimal's scale and then convert back; a buy hold subtracts, so a
                        // trigger that converts to 100 with 2 dots and upperTick 1 gives 98 before
                        // converting back. Market orders keep 0.
                        if (yingsunOrderType == 1) { // 限价
                            if (CommonUtils.isEmpty(zhiSunDotStr)) {
                                zhiSunDotStr = "0";
                            }
                            if (CommonUtils.isEmpty(zhiYingDotStr)) {
                                zhiYingDotStr = "0";
                            }
                            double numMin = DataCastUtil.stringToDouble(zhiSunDotStr);
                            double numMax = DataCastUtil.stringToDouble(zhiYingDotStr);

                            double openlossPrice= ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(wheelNumberMin,unit) - ArithDecimal.mul(numMin,pointValue),unit);
                            double openPrice1= ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(wheelNumberMax,unit) - ArithDecimal.mul(numMax,pointValue),unit);

                            stopLossPrice = openlossPrice;
                            stopProfitPrice = openPrice1;
                        }
                        // This label shows the quote; when it is empty, the direction checks are
                        // skipped.
                        String currPriceTmp = yingsunPriceTextView.getText().toString().trim();
                        if (!CommonUtils.isEmpty(currPriceTmp)) {
                            double currPrice = DataCastUtil.stringToDouble(currPriceTmp);

                            if(cbZhisunTrigger.isChecked() && currPrice<=wheelNumberMin) {
                                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check19));
                                return;
                            }
                            if(cbZhiyingTrigger.isChecked() && currPrice>=wheelNumberMax) {
                                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check20));
                                return;
                            }
                        }
                        signZhiSun = "<=";
                        signZhiYing = ">=";
                    } else {
                        // A sell hold is covered by buying, so the rules are mirrored: the
                        // stop-loss must be above the current price, the stop-profit below it, and
                        // limit prices add dots × upperTick.
                        buyOrSell = getString(R.string.orderpage_buy);
                        if (CommonUtils.isEmpty(zhiSunPriceStr)){
                            zhiSunPriceStr = "0";
                        }
                        if (CommonUtils.isEmpty(zhiYingPriceStr)){
                            zhiYingPriceStr = "0";
                        }
                        double wheelNumberMax = DataCastUtil.stringToDouble(zhiSunPriceStr);
                        double wheelNumberMin = DataCastUtil.stringToDouble(zhiYingPriceStr);
                        double pointValue =  contractInfo.getFUpperTick();
                        if (yingsunOrderType == 1) { // 限价
                            if (CommonUtils.isEmpty(zhiSunDotStr)) {
                                zhiSunDotStr = "0";
                            }
                            if (CommonUtils.isEmpty(zhiYingDotStr)) {
                                zhiYingDotStr = "0";
                            }
                            double numMin = DataCastUtil.stringToDouble(zhiSunDotStr);
                            double numMax = DataCastUtil.stringToDouble(zhiYingDotStr);

                            double openlossPrice= ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(wheelNumberMax,unit) + ArithDecimal.mul(numMin,pointValue),unit);
                            double openlossPrice1= ArithDecimal.parseToOriginal(ArithDecimal.parseToDecimal(wheelNumberMin,unit) + ArithDecimal.mul(numMax,pointValue),unit);

                            stopLossPrice = openlossPrice;
                            stopProfitPrice = openlossPrice1;
                        }

                        String currPriceTmp = yingsunPriceTextView.getText().toString().trim();
                        if (!CommonUtils.isEmpty(currPriceTmp)) {
                            double currPrice = DataCastUtil.stringToDouble(currPriceTmp);

                            if(cbZhisunTrigger.isChecked() && currPrice>=wheelNumberMax) {
                                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check21));
                                return;
                            }
                            if(cbZhiyingTrigger.isChecked() && currPrice<=wheelNumberMin) {
                                ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check22));
                                return;
                            }
                        }
                        signZhiSun = ">=";
                        signZhiYing = "<=";
                    }
                    // 获取品种
                    String ref = AccessDbManager.create(FuturesDao.class).getFuturesCommodityNo(selectedInfo.exchangeNo+selectedInfo.contractNo);
                    if(ref == null) {
                        ref = AccessDbManager.create(OptionsDao.class).getOptionsCommodityNo(selectedInfo.exchangeNo+selectedInfo.contractNo);
                    }

                    // Support for the order type is checked against the commodity number from the
                    // futures or options table, or against the contract number when neither table
                    // has one.
                    if(!OrderTypeCheck.checkIsSupportOrderType(selectedInfo.exchangeNo, ref==null?selectedInfo.contractNo:ref, yingsunOrderType, 1, false, false)) {
                        ToastUtil.showLong(getString(R.string.orderpage_notsupport_ordertype));
                        return;
                    }
                    LogUtils.e("trace----------orderPriceZhiSun = "+stopLossPrice+" ----------orderPriceZhiYing = "+stopProfitPrice);

                    // Market orders format 0 as their order price; a formatted price that is null
                    // or longer than twelve characters is refused.
                    String stopLossPrice1 = CommonUtils.dataFormat(dataFormatPattern, stopLossPrice + "");
                    String stopProfitPrice1 = CommonUtils.dataFormat(dataFormatPattern, stopProfitPrice + "");

                    LogUtils.e("trace----------stopLossOrderPrice = "+stopLossPrice1+" ----------stopProfitOrderPrice = "+stopProfitPrice1);
                    if (stopLossPrice1==null || stopLossPrice1.length()>12) {
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check32));
                        return;
                    }
                    if (stopProfitPrice1==null || stopProfitPrice1.length()>12) {
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check33));
                        return;
                    }

                    // The request carries the typed strings. An unchecked trigger has its dot,
                    // price and order price blanked below, so only the checked halves are sent.
                    info = new YingSunRequestInfo();
                    // The side is converted from its display name to the code form;
                    // getCanUseHoldNum uses the same conversion when it matches stop orders.
                    info.buySale = Constants.getBuySaleByName(selectedInfo.buySale);
                    info.contractNo = selectedInfo.contractNo;
                    info.exchangeNo = selectedInfo.exchangeNo;
                    info.orderQuantity = numStr;
                    info.stopLossDot = zhiSunDotStr;
                    info.stopLossPrice = zhiSunPriceStr;
                    info.stopProfitDot = zhiYingDotStr;
                    info.stopProfitPrice = zhiYingPriceStr;
                    info.stopLossOrderPrice = stopLossPrice1;
                    info.stopProfitOrderPrice = stopProfitPrice1;
                    if (!cbZhisunTrigger.isChecked()) {
                        info.stopLossDot = "";
                        info.stopLossPrice = "";
                        info.stopLossOrderPrice = "";
                    }
                    if (!cbZhiyingTrigger.isChecked()) {
                        info.stopProfitDot = "";
                        info.stopProfitPrice = "";
                        info.stopProfitOrderPrice = "";
                    }
                    info.orderType = yingsunOrderType + "";
                    info.isPermanent = yingsunValidData + "";

                    String orderTypeConfirm = "";
                    if (yingsunValidData == 0) {
                        orderTypeConfirm = getString(R.string.orderpage_tradorder_validtime_today);
                    } else {
                        orderTypeConfirm = getString(R.string.orderpage_tradorder_validtime_forever);
                    }

                    // The confirmation text lists each checked trigger with its comparison sign,
                    // price, order type, the order price for limit orders, side, quantity and
                    // contract, followed by the validity.
                    StringBuilder sb = new StringBuilder();
                    if (cbZhisunTrigger.isChecked()) {
                        sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show1) + "\n");
                        sb.append("\t\t"+getString(R.string.orderpage_zhiyingsun_dialog_show2) + signZhiSun + zhiSunPriceStr + getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");
                        if (yingsunOrderType == 1) {
                            sb.append( "\t\t"+Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + ""));
                            sb.append(CommonUtils.dataFormat(dataFormatPattern, stopLossPrice + "")+" "+buyOrSell + numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) + "" + selectedInfo.contractNo + "," + orderTypeConfirm + "\n");
                        }
                        else {
                            sb.append( "\t\t"+Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + ""));
                            sb.append(buyOrSell + numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) + "" + selectedInfo.contractNo + "," + orderTypeConfirm + "\n");
                        }
                        sb.append("\t\t"+getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
                    }
                    if (cbZhiyingTrigger.isChecked()) {
                        sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show6) + "\n");
                        sb.append("\t\t"+getString(R.string.orderpage_zhiyingsun_dialog_show2) + signZhiYing + zhiYingPriceStr + getString(R.string.orderpage_zhiyingsun_dialog_show3) + "\n");
                        if (yingsunOrderType == 1) {
                            sb.append( "\t\t"+Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + ""));
                            sb.append(CommonUtils.dataFormat(dataFormatPattern, stopProfitPrice + "")+" "+buyOrSell + numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) +  "" + selectedInfo.contractNo + "," + orderTypeConfirm + "\n");
                        }
                        else {
                            sb.append( "\t\t"+Constants.getOrderTypeByCode(getActivity(), yingsunOrderType + ""));
                            sb.append(buyOrSell + numStr + getString(R.string.orderpage_zhiyingsun_dialog_show4) +  "" + selectedInfo.contractNo + "," + orderTypeConfirm + "\n");
                        }
                        sb.append("\t\t"+getString(R.string.orderpage_zhiyingsun_dialog_show5) + "\n\n");
                    }
                    sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show7)+orderTypeConfirm+"\n\n");
                    sb.append(getString(R.string.orderpage_zhiyingsun_dialog_show8));

                    if (alertDialog != null && alertDialog.isShowing()){
                        alertDialog.dismiss();
                    }
                    // Nothing is sent until the user confirms this second dialog; the input dialog
                    // closes right after this one is shown, because the code falls through to the
                    // closing steps below.
                    AccessDialog.getInstance().build(getActivity())
                            .title(getString(R.string.dialog_title_zhiyingsun_set))
                            .message(sb.toString())
                            .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                                @Override
                                public void onConfirm() {
                                    // Connection and coverable quantity are checked again, because
                                    // holds and stop orders can change while the message is open;
                                    // either failure returns and keeps the selection.
                                    if  (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
                                        ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                        return;
                                    }

                                    if (info != null) {
                                        canUseHoldNum = getCanUseHoldNum(); // 获取可平仓数量

                                        if (Integer.parseInt(info.orderQuantity.trim()) > canUseHoldNum) {
                                            ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + canUseHoldNum+getString(R.string.orderpage_zhiyingsun_dialog_show4));
                                            return;
                                        }

                                        setYingSunOrder(info);

                                        if(alertDialog!=null){
                                            alertDialog.dismiss();
                                        }
                                    }
                                    else {
                                        ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check24));
                                    }

                                    // Clearing the selection and the price label makes
                                    // calculateYingSun, updateYingSunPrice and the quote branch of
                                    // update() do nothing until a row button selects a hold again.
                                    info = null;
                                    selectedInfo = null;
                                    yingsunPriceTextView = null;
                                }
                            })
                            .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                                @Override
                                public void onCancel() {
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .show();

                } catch (Exception e) {
                    // Any exception while validating or building the request, such as a quantity
                    // that does not parse, shows one generic message and leaves the dialog open.
                    ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check23));
                    return;
                }
            } else if (v.getId() == R.id.dialog_text_traderordertype) { // 限价或者市价
                // Switching to market disables and clears both dot fields; switching to limit
                // enables them with 0. The money estimate is then recomputed.
                if (yingsunOrderType == 1) {
                    yingsunOrderType = 2; // 市价
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_shijia));

                    yingsunZhiSunDotEditText.setEnabled(false);
                    yingsunZhiYingDotEditText.setEnabled(false);
                    yingsunZhiSunDotEditText.setText(null);
                    yingsunZhiYingDotEditText.setText(null);

                } else {
                    yingsunOrderType = 1; // 限价
                    yingsunOrderTypeTextView.setText(getString(R.string.orderpage_xianjia));

                    yingsunZhiSunDotEditText.setEnabled(true);
                    yingsunZhiYingDotEditText.setEnabled(true);
                    yingsunZhiSunDotEditText.setText("0");
                    yingsunZhiYingDotEditText.setText("0");
                }

                calculateYingSun(); // 计算止盈金额
                return;
            } else if (v.getId() == R.id.dialog_text_tradervalidity) { // 当日有效或者永久有效
                // Toggles the validity text between today and permanent.
                if (yingsunValidData == 0) {
                    yingsunValidData = 1;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_forever));
                } else {
                    yingsunValidData = 0;
                    yingsunValidityTextView.setText(getString(R.string.orderpage_tradorder_validtime_today));
                }
                return;
            }else if(v.getId()== R.id.dialog_text_tradervalidity_open_rl){
                // The two validity panels select today (left) or permanent (right), and do nothing
                // when that choice is already selected.
                if(1 == yingsunValidData){
                    yingsunValidData = 0;
                    customDialog.setLeftHighLight();
                }
                return;
            }else if(v.getId() == R.id.dialog_text_tradervalidity_close_rl){
                if(yingsunValidData == 0){
                    yingsunValidData = 1;
                    customDialog.setRightHighLight();
                }
                return;
            }

            // Reached by cancel and by a confirm that passed validation: closes the keypad and the
            // input dialog and stops quote updates.
            if (keyContentPopupWindow != null) {
                keyContentPopupWindow.dismiss();
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            MarketDataFeedFactory.getInstances().deleteObserver(this);
        }
        // Handles buttons tagged TRADER_TYPE_ORDER_BUTTON_YINGSUN_CONFIRM with the same rechecks,
        // sending and clearing as the AccessDialog confirm above.
        if (dialogTag.mType == DialogTag.TRADER_TYPE_ORDER_BUTTON_YINGSUN_CONFIRM) {
            if (v.getId() == R.id.dialog_btn_cancel) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(alertDialog !=null){
                    alertDialog.dismiss();
                }
            }
            else if (v.getId() == R.id.dialog_btn_confirm){
                if  (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
                    ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                    return;
                }

                if (info != null) {
                    canUseHoldNum = getCanUseHoldNum(); // 获取可平仓数量

                    if (Integer.parseInt(info.orderQuantity.trim()) > canUseHoldNum) {
                        ToastUtil.showShort(getString(R.string.orderpage_zhiyingsun_check5) + canUseHoldNum+getString(R.string.orderpage_zhiyingsun_dialog_show4));
                        return;
                    }

                    setYingSunOrder(info);

                    if(alertDialog != null){
                        alertDialog.dismiss();
                    }
                }
                else {
                    ToastUtil.showLong(getString(R.string.orderpage_zhiyingsun_check24));
                }

                info = null;
                selectedInfo = null;
                yingsunPriceTextView = null;
            }

        }
    }

    private void setYingSunOrder(YingSunRequestInfo info) {
        if(TradeUtil.getNeedShowSwapDialog()) return;
        // The user id is Global.userAccount, or else the userId of the first entry in the feed's
        // login map; with neither, the request keeps the userId it already had.
        if (!CommonUtils.isEmpty(Global.userAccount)) {
            info.userId = Global.userAccount;
        }
        else if (traderDataFeed.getLoginInfoMap() != null && traderDataFeed.getLoginInfoMap().size() > 0) {
            for (LoginResponseInfo info1 : traderDataFeed.getLoginInfoMap().values()) {
                info.userId = info1.userId;
                break;
            }
        }
        // selectedInfo must still be set here; both callers clear it only after this returns.
        info.accountNo = selectedInfo.accountNo;
        // Local ids are YSM plus the running number. The number is incremented after use and saved
        // below, so the next request, even after a restart, gets the following number.
        info.localNo = "YSM" + (yingsunLocalNo++);
        info.status = "0";
        info.traceFlag = "0";
        info.tracePriceDiff = "";
        info.openPrice = "";
        info.triggerType = "1";
        info.yingsunNo = "";

        info.closeFlag = "1";

        info.activeDateTime = "";
        info.triggerCondition = "1";

        Global.gWhereSetYingSun = 0;
        // Marks a stop order as sent; showYinsunDialog refuses to open while this flag stays true.
        Global.gYingSunHasSet = true;

        traderDataFeed.sendYingSunSetOrderRequestMessage(Global.userAccount, info);
        SharePrefUtil.put(getActivity(),"yingsunLocalNo", String.valueOf(yingsunLocalNo));
    }


    /**
     * 获取可平仓数量
     */
    private int getCanUseHoldNum() {
        // Reloads holds, takes the size of the row with the selected contract number and side (the
        // last one if several match) and subtracts the quantities of the feed's stop orders for
        // the same contract and side whose status is 1. Example: a buy hold of 5 with such stop
        // orders of 2 and 1 gives 2. It returns -1 when there is no feed or on any exception.
        try {
            if (traderDataFeed == null)
                return -1;

            ArrayList<OrderStatusInfo> tmpChiCangList = new ArrayList<>();
            loadChicangList();
            if (chiCangList != null)
                tmpChiCangList.addAll(chiCangList);

            int chiCangNum = 0;
            for (OrderStatusInfo info: tmpChiCangList) {
                if (selectedInfo.contractNo.equals(info.contractNo) &&
                        selectedInfo.buySale.equals(info.buySale)) {
                    if (info.buySale.equals(Constants.TRADE_BUYSALE_BUY))
                        chiCangNum = Integer.parseInt(info.buyHoldNumber);
                    else
                        chiCangNum = Integer.parseInt(info.saleHoldNumber);
                }
            }

            int yingsunNum = 0;
            HashMap<String, YingSunListResponseInfo> infoHashMap = traderDataFeed.getYingsunListMap();
            // Locks the feed's stop-order map while iterating over it.
            synchronized (infoHashMap) {
                for (YingSunListResponseInfo tmpInfo : infoHashMap.values()) {
                    if (selectedInfo.contractNo.equals(tmpInfo.contractNo) &&
                            Constants.getBuySaleByName(selectedInfo.buySale).equals(tmpInfo.buySale)) {
                        if (tmpInfo.status.equals("1")) {
                            yingsunNum = yingsunNum + Integer.parseInt(tmpInfo.orderQuantity.trim());
                        }
                    }
                }
            }

            return (chiCangNum - yingsunNum);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 更新当前价格
     */
    private void updateYingSunPrice(String newContractNo, String newPrice) {
        // Writes the price only while the dialog's price label exists and a hold is selected.
        if (yingsunPriceTextView != null) {
            if (selectedInfo != null) {
                yingsunPriceTextView.setText(newPrice);
            }
        }
    }

    /**
     * 计算止盈止损金额
     */
    private void calculateYingSun() {
        // Tick data is cached per contract number and loaded once from the futures or options
        // table, where list entries 0 to 3 are upperTick, tick value, lowerTick and decimal count.
        // Without that data, unit stays 0, nothing is shown, and the next call queries the tables
        // again.
        if (selectedInfo != null) {
            double dotValue = 0.0, lowerTick = 0.0, upperTick = 0.0, unit = 0.0;
            int dotNum = 0;

            if (productDots.containsKey(selectedInfo.contractNo)){
                ProductDot pd = productDots.get(selectedInfo.contractNo);
                dotValue = pd.dotValue;
                lowerTick = pd.lowerTick;
                upperTick = pd.upperTick;
                dotNum = pd.dotNum;
                unit = pd.unit;
            }
            else {
                List<String> dots = AccessDbManager.create(FuturesDao.class).getDotList(selectedInfo.exchangeNo+selectedInfo.contractNo);
                if(dots == null){
                    dots = AccessDbManager.create(OptionsDao.class).getDotList(selectedInfo.exchangeNo+selectedInfo.contractNo);
                }
                if(dots != null && dots.size() != 0){
                    upperTick = DataCastUtil.stringToDouble(dots.get(0));// 最小变动价位分子
                    double tickValue = DataCastUtil.stringToDouble(dots.get(1));
                    lowerTick = DataCastUtil.stringToDouble(dots.get(2));// 最小变动价位 分母， 最小变动价
                    dotNum = Integer.parseInt(dots.get(3));
                    dotValue =ArithDecimal.div(tickValue,upperTick);
                    unit = ArithDecimal.div(lowerTick, Math.pow(10, dotNum));

                    ProductDot pd = new ProductDot();
                    pd.lowerTick = lowerTick;
                    pd.upperTick = upperTick;
                    pd.dotNum = dotNum;
                    pd.dotValue = dotValue;
                    pd.unit = unit;
                    productDots.put(selectedInfo.contractNo, pd);
                }
            }


            if (unit == 0) {
                return;
            }

            String numStr, zhiSunPriceStr, zhiSunDotStr, zhiYingPriceStr, zhiYingDotStr;
            numStr = yingsunNumEditText.getText().toString().trim();
            zhiSunPriceStr = yingsunZhiSunPriceEditText.getText().toString().trim();
            zhiSunDotStr = yingsunZhiSunDotEditText.getText().toString().trim();
            zhiYingPriceStr = yingsunZhiYingPriceEditText.getText().toString().trim();
            zhiYingDotStr = yingsunZhiYingDotEditText.getText().toString().trim();

            double num, stopLossPrice, stopLossDot, stopProfitPrice, stopProfitDot;
            // 当输入框数据为“-”时，不处理数据，等待下次输入框中新增数据时在处理
            if (zhiSunPriceStr.equals("-") || zhiSunDotStr.equals("-") || zhiYingPriceStr.equals("-") || zhiYingDotStr.equals("-")) {
                return;
            }
            if (CommonUtils.isEmpty(numStr)) {
                num = 0;
            } else {
                num = DataCastUtil.stringToDouble(numStr);
            }
            if (CommonUtils.isEmpty(zhiSunPriceStr)) {
                stopLossPrice = 0;
            } else {
                stopLossPrice = DataCastUtil.stringToDouble(zhiSunPriceStr);
            }
            if (CommonUtils.isEmpty(zhiYingPriceStr)) {
                stopProfitPrice = 0;
            } else {
                stopProfitPrice = DataCastUtil.stringToDouble(zhiYingPriceStr);
            }
            // Trigger prices are converted with parseToDecimal. For limit orders they move by dots
            // × upperTick, up for sell holds and down for buy holds, which matches the order
            // prices onClick builds.
            double stopLossDecimal = ArithDecimal.parseToDecimal(stopLossPrice,unit);
            double stopProfitDecimal = ArithDecimal.parseToDecimal(stopProfitPrice,unit);
            if (yingsunOrderType == 1) {
                if (CommonUtils.isEmpty(zhiSunDotStr)) {
                    stopLossDot = 0;
                } else {
                    stopLossDot = DataCastUtil.stringToDouble(zhiSunDotStr);
                }
                if (CommonUtils.isEmpty(zhiYingDotStr)) {
                    stopProfitDot = 0;
                } else {
                    stopProfitDot = DataCastUtil.stringToDouble(zhiYingDotStr);
                }
                if (Constants.TRADE_BUYSALE_SALE.equals(selectedInfo.buySale)) {
                    stopLossDecimal = ArithDecimal.parseToDecimal(stopLossPrice,unit) + stopLossDot * upperTick;
                    stopProfitDecimal = ArithDecimal.parseToDecimal(stopProfitPrice,unit) + stopProfitDot * upperTick;
                } else {
                    stopLossDecimal = ArithDecimal.parseToDecimal(stopLossPrice,unit) - stopLossDot * upperTick;
                    stopProfitDecimal = ArithDecimal.parseToDecimal(stopProfitPrice,unit) - stopProfitDot * upperTick;
                }
            }

            double zhiSunPrice = 0.0, zhiYingPrice = 0.0;
            // Money is dotValue × quantity × (open price − trigger) in the decimal scale, rounded
            // to 2 places and negated for buy holds. Example: a buy hold with dotValue 10, 2 lots,
            // and open price and stop-loss converting to 100 and 95 gives −(10 × 2 × 5) = −100.
            if (Constants.TRADE_BUYSALE_SALE.equals(selectedInfo.buySale)) {
                double lastPrice = DataCastUtil.stringToDouble(selectedInfo.saleHoldOpenPrice);
                lastPrice = ArithDecimal.parseToDecimal(lastPrice,unit);
                zhiSunPrice = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(lastPrice,stopLossDecimal))), 2);
                zhiYingPrice = ArithDecimal.round(ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(lastPrice,stopProfitDecimal))), 2);
            } else {
                double lastPrice = DataCastUtil.stringToDouble(selectedInfo.buyHoldOpenPrice);
                lastPrice = ArithDecimal.parseToDecimal(lastPrice,unit);
                zhiSunPrice = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(lastPrice,stopLossDecimal))), 2);
                zhiYingPrice = ArithDecimal.round(-ArithDecimal.mul(dotValue, ArithDecimal.mul(num, ArithDecimal.sub(lastPrice,stopProfitDecimal))), 2);
            }

            String zhiSunPriceResult = zhiSunPrice + "";
            String zhiYingPriceResult = zhiYingPrice + "";

            // The colour follows the sign of each amount.
            yingsunZhiSunMoneyTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), zhiSunPrice));
            yingsunZhiYingMoneyTextView.setTextColor(MarketUtils.getColorByPrice(getContext(), zhiYingPrice));

            // 字符过多，进行字号缩放
            if (zhiSunPriceResult.length() > 10) {
                yingsunZhiSunMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiSunMoneyTextView.setTextSize(14);
            }
            if (zhiYingPriceResult.length() > 10) {
                yingsunZhiYingMoneyTextView.setTextSize(12);
            } else {
                yingsunZhiYingMoneyTextView.setTextSize(14);
            }
            if (yingsunZhiSunMoneyTextView != null) {
                yingsunZhiSunMoneyTextView.setText(zhiSunPriceResult);
            }
            if (yingsunZhiYingMoneyTextView != null) {
                yingsunZhiYingMoneyTextView.setText(zhiYingPriceResult);
            }
            // An empty trigger field blanks its money label, even though 0 was used in the
            // arithmetic.
            if(CommonUtils.isEmpty(zhiSunPriceStr)) yingsunZhiSunMoneyTextView.setText("");
            if(CommonUtils.isEmpty(zhiYingPriceStr)) yingsunZhiYingMoneyTextView.setText("");
        }
    }

    /**
     * 绑定View控件
     *
     * @param mView 父容器
     */
    private void bindView(View mView) {
        // These views are used by initView and viewListener; the scroll view is only handed to the
        // adapter.
        rvHold = mView.findViewById(R.id.rv_hold);
        llHold = mView.findViewById(R.id.ll_hold);
        llTitle = mView.findViewById(R.id.ll_title);

        customScrollView = mView.findViewById(R.id.fragment_future_trade_old_scrollview);
    }

    @Override
    public void OnRvItemClickListener(int position) {
        // Forwards the tapped hold; the position indexes chiCangList directly.
        onFuturesHoldItemClickListener.onHoldItemClick(chiCangList.get(position));
    }

    @Override
    public void OnRvItemLongClickListener(int position) {

    }


    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive. Message 0 reloads
     * holds, reruns the option check and redraws the rows; message 1 copies the latest quote into
     * the dialog's price label; message 2 reloads and redraws without the option check.
     */
    private static class FuturesHoldHandler extends Handler {
        private WeakReference<FuturesTradePageOrderHoldFragment> weakReference;

        FuturesHoldHandler(FuturesTradePageOrderHoldFragment futuresTradePageOrderHoldFragment) {
            weakReference = new WeakReference<>(futuresTradePageOrderHoldFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment has been collected are dropped.
            if (weakReference.get() == null) {
                return;
            }

            switch (msg.what) {
                case 0: // 持仓数据变化
                    weakReference.get().loadChicangList();
                    weakReference.get().handleOptions();
                    weakReference.get().adapter.notifyDataSetChanged();
                    break;

                case 1: // 价格变化
                    if (weakReference.get().mi != null) {
                        weakReference.get().updateYingSunPrice(weakReference.get().mi.code, weakReference.get().mi.currPrice);
                    }
                    break;
                case 2: // 刷新列表
                    weakReference.get().loadChicangList();
                    weakReference.get().adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Called with a trade-change event, asks the adapter to update its selection state once it
     * exists.
     */
    public void onEventMainThread(TradeChangedEvent tradeChagedEvent){
        if (adapter != null){
            adapter.updateSelect();
        }
    }

    @Override
    public void onResume() {
        // Redraws every row whenever the fragment resumes.
        super.onResume();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
