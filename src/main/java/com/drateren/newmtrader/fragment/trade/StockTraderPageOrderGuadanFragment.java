/*
 * Shows the account's open orders as reported by the trader data feed, and lets the user modify or
 * take back a row. Rows come from traderDataFeed.getGuadanInfoList(). Feed notifications go
 * through a Handler that reloads the list and redraws the adapter. A row's button callback first
 * fills selectedInfo, contractInfo and mi, and modifiedOrder then builds the edit popup, sets the
 * tick entry, dotNum and gLotSize. The keypad and price-type handlers then read that shared state
 * until the confirm button passes it to StockTraderOrder.modityOrderCheck.
 */
package com.drateren.newmtrader.fragment.trade;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.trade.AddViewUtil;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.TradePageRefreshEvent;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.listener.StockGuadanItemClickListener;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.DialogTag;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.MyDividerItemDecoration;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.drateren.beans.Constants;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.StockTradeOrderGuadanAdapter;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own Observer for feed updates and as its own listener for row clicks, dialog
 * buttons, edit-field touches and keypad price-type choices, so all of these share the fields
 * below.
 */
public class StockTraderPageOrderGuadanFragment extends BaseFragment implements Observer
        , OnRecyclerViewItemClickListener
        ,View.OnClickListener
        , View.OnTouchListener
        , KeyContentPopupWindow.PriceTypeClickListener {
    /**
     * Assigned in initView from StockTraderDataFeedFactory when still null, because
     * setTraderDataFeed does not store its feed argument.
     */
    private StockTraderDataFeed traderDataFeed;
    private View parentView;

    private RecyclerView rvGuadan;
    private StockTradeOrderGuadanAdapter guadanAdapter;
    /**
     * One list instance is handed to the adapter and never replaced, so loadGuadanList refills it
     * in place and a notifyDataSetChanged call is enough to show new rows.
     */
    private ArrayList<OrderResponseInfo> guadanList = new ArrayList<>();
    private CustomScrollView customScrollView;
    private LinearLayout llTitleStockGuadan;

    private StockGuadanItemClickListener stockGuadanItemClickListener;
    private LinearLayout llGuadan;
    private StockTraderOrder stockTraderOrder;

    private EditText orderPrice;
    private EditText orderNum;

    /**
     * The row picked by the last modify or take-back button. modifiedOrder, setLotsize,
     * priceTypeClicked and the confirm click all read it.
     */
    private OrderResponseInfo selectedInfo;
    private PopupWindow popupWindow;
    private LinearLayout orderNumLayout;
    private LinearLayout orderPriceLayout;
    private LinearLayout orderTriggerLayout;
    /**
     * Tick entry for the current price. It supplies the keypad step and dotNum, and stays null
     * when no contract is found, which makes the price keypad show an error toast.
     */
    private ExcComUpperTick excComUpperTick;
    private List<ExcComUpperTick> excList;
    private ContractInfo contractInfo;
    /**
     * Quantity step for the keypad and the confirm check. It comes from TurbineDao or StockDao, or
     * is 1 for the isSuigu case.
     */
    private int gLotSize;
    /**
     * True only for price type 7 with a non-"1" contract whose order quantity is below the lot
     * size; modifiedOrder resets it to false each time.
     */
    private boolean isSuigu;
    private KeyContentPopupWindow keyContentPopupWindow;
    private Dialog alertDialog;
    private MarketInfo mi;
    private List<TradeListSetBean> tradeListSetBeanList;
    /**
     * Per-systemNo button flag shared with the adapter. This class only adds missing keys with
     * false, so values already in the map survive a reload.
     */
    private ArrayMap<String, Boolean> showBtnMap = new ArrayMap<>();

    /**
     * Only the order handler is kept; the feed is resolved later from the factory.
     */
    public static StockTraderPageOrderGuadanFragment newInstance(StockTraderDataFeed traderDataFeed,
                                                                 StockTraderOrder stockTraderDealWithOrder) {
        StockTraderPageOrderGuadanFragment fragment = new StockTraderPageOrderGuadanFragment();
        fragment.setTraderDataFeed(traderDataFeed, stockTraderDealWithOrder);
        return fragment;
    }

    /**
     * Stores only stockTraderOrder; the traderDataFeed parameter is not assigned here.
     */
    public void setTraderDataFeed(StockTraderDataFeed traderDataFeed
            , StockTraderOrder stockTraderOrder) {
        this.stockTraderOrder = stockTraderOrder;
    }

    /**
     * Must be set before any row click, because both item callbacks call this listener without a
     * null check.
     */
    public void setStockGuadanItemClickListener(StockGuadanItemClickListener stockGuadanItemClickListener) {
        this.stockGuadanItemClickListener = stockGuadanItemClickListener;
    }

    /**
     * The order matters. bindView must come first because initView uses the bound views. initView
     * must run before initData, because loadGuadanList returns early while traderDataFeed is null.
     * initData must fill guadanList before setAdapter seeds showBtnMap. addTitleView inside
     * initView loads tradeListSetBeanList, which the adapter needs.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = super.onCreateView(inflater, container, savedInstanceState);
        bindView(parentView);
        initView();
        initData();
        setAdapter();
        viewListener();
        return parentView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_stocktradepageorderguadan;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Vertical list with fixed size and dividers; the adapter also receives customScrollView,
        // presumably for horizontal scrolling of columns.
        rvGuadan.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvGuadan.setHasFixedSize(true);
        rvGuadan.setItemAnimator(new DefaultItemAnimator());
        rvGuadan.addItemDecoration(new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Registers for feed notifications; onDestroyView removes this observer again.
        if (traderDataFeed == null) {
            traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        }
        traderDataFeed.addObserver(this);
        // baseHandler is inherited from BaseFragment. It is created here on the main thread, so
        // update() can post to it from any thread and the reload runs on the main thread.
        baseHandler = new StockGuadanHandler(this);

        // The shared keypad popup reports price-type choices back through priceTypeClicked.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), this);

        addTitleView();
    }

    /**
     * Rebuilds the header row from the column settings stored for "stock"/"guadan". The same list
     * is later given to the adapter so headers and cells line up.
     */
    private void addTitleView() {

        TradeListSetDao tradeListSetDao = AccessDbManager.create(TradeListSetDao.class);
        tradeListSetBeanList = tradeListSetDao.getListBean("stock", "guadan", true, false);
        LogUtils.i("tradeListSetBeanList...stockguadan..." + tradeListSetBeanList.size());


        // Clears the old headers first, so repeated calls from updateTitleView do not stack
        // duplicate headers.
        llTitleStockGuadan.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            llTitleStockGuadan.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(), tradeListSetBean));
        }
    }

    /**
     * Reloads column settings, then pushes them to the existing adapter through the else branch of
     * setAdapter.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapter();
    }


    /**
     * 初始化资源数据
     */
    private void initData() {
        loadGuadanList();
    }

    /**
     * The first call creates and attaches the adapter; later calls only swap in the current column
     * list.
     */
    private void setAdapter() {

        if (guadanAdapter == null) {
            // Every row starts with its button flag false, keyed by systemNo.
            for (OrderResponseInfo orderResponseInfo : guadanList) {
                showBtnMap.put(orderResponseInfo.systemNo, false);
            }
            guadanAdapter = new StockTradeOrderGuadanAdapter(getActivity()
                    , R.layout.item_stocktradeorderguadan
                    , guadanList
                    , tradeListSetBeanList
                    , customScrollView);
            guadanAdapter.setOnRecyclerViewItemClickListener(this);
            guadanAdapter.setShowBtnMap(showBtnMap);
            // The adapter calls this with "modified_order" or "take_back_order" and the row
            // position. Other messages still load contract and market data but do nothing else.
            guadanAdapter.setOnBtnShowListener(new StockTradeOrderGuadanAdapter.OnBtnShowListener() {
                @Override
                public void onClickBtn(String msg, int position) {
                    // Holds the list's monitor while the row is read and the lookups run.
                    synchronized (guadanList) {
                        try {
                            if (guadanList != null) {
                                // Refuses both actions while the feed is disconnected and shows a
                                // toast instead.
                                if (traderDataFeed == null || !traderDataFeed.isConnrcted()) {
                                    ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
                                    return;
                                }
                                selectedInfo = guadanList.get(position);
                                // Orders whose state equals TRADE_STATUS_DAICHEDAN are ignored for
                                // both actions.
                                if (Constants.TRADE_STATUS_DAICHEDAN.equals(selectedInfo.orderState)) {
                                    return;
                                } else {
                                    // Option contracts are found by exchange and code separately.
                                    // Others use the joined key, e.g. exchangeCode "A" and code
                                    // "100" give "A100". That key is tried in StockDao first, then
                                    // in TurbineDao.
                                    if (TradeUtil.isStockOptionInfo(selectedInfo.code)) {
                                        contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(selectedInfo.exchangeCode, selectedInfo.code);
                                    } else {
                                        contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                        if (contractInfo == null) {
                                            contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                        }
                                    }
                                    // Market snapshot for the same joined key; without it mi stays
                                    // null and the price-type buttons leave the price empty.
                                    if (Global.contractMarketMap.containsKey(selectedInfo.exchangeCode + selectedInfo.code)) {
                                        mi = Global.contractMarketMap.get(selectedInfo.exchangeCode + selectedInfo.code);
                                    } else {
                                        mi = null;
                                    }
                                    // Without permission for the contract, the snapshot is
                                    // dropped, so no market price can be filled in.
                                    if (!PermissionUtils.havePermission(contractInfo, false)) {
                                        mi = null;
                                    }
                                    if (TextUtils.equals("modified_order", msg)){
                                        modifiedOrder();
                                    }else if(TextUtils.equals("take_back_order", msg)){
                                        if (stockTraderOrder != null){
                                            // Take-back is handed to StockTraderOrder with the
                                            // selected row; nothing else in this class changes.
                                            stockTraderOrder.cancelOrderingCheck(selectedInfo);
                                        }
                                    }

                                }
                            }
                        } catch (Exception e) {
                            // Any failure here, including a non-numeric priceType parsed in
                            // modifiedOrder, is only printed and the popup may be left partly
                            // filled.
                            e.printStackTrace();
                        }
                    }
                }
            });
            rvGuadan.setAdapter(guadanAdapter);
        } else {
            guadanAdapter.setTradeListSetBeanList(tradeListSetBeanList);
        }


    }

    /**
     * The popup must be shown first, because showModifyPopupWindow creates the orderPrice and
     * orderNum fields used below. TYPE_NULL stops the system keyboard, so the touch listener can
     * open the custom keypad instead.
     */
    private void modifiedOrder() {
        showModifyPopupWindow();
        isSuigu = false;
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
        String orderPriceText = "";
        // priceType must be numeric. Types 1, 5 and 7 fill quantity and an editable price; types 2
        // and 6 fill quantity and clear and disable the price. Types 3, 4 and any other value
        // leave the freshly inflated fields empty.
        switch (Integer.parseInt(selectedInfo.priceType)) {
            case 1:
                orderNum.setText(selectedInfo.orderNumber);
                orderPriceText = "";
                if (!CommonUtils.isEmpty(selectedInfo.orderPrice)) {
                    // Concatenates the parsed double to text, e.g. "12.50" becomes "12.5". The
                    // text is reformatted after dotNum is known.
                    orderPriceText += DataCastUtil.stringToDouble(selectedInfo.orderPrice);
                }
                orderPrice.setText(orderPriceText);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                orderNum.setText(selectedInfo.orderNumber);
                orderPriceText = "";
                if (!CommonUtils.isEmpty(selectedInfo.orderPrice)) {
                    orderPriceText += DataCastUtil.stringToDouble(selectedInfo.orderPrice);
                }
                orderPrice.setText(orderPriceText);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);
                break;
            case 2:
            case 6:
                orderNum.setText(selectedInfo.orderNumber);
                orderPrice.setText(null);
                orderPrice.setEnabled(false);
                orderPriceLayout.setEnabled(false);
                break;
            case 7:
                orderNum.setText(selectedInfo.orderNumber);
                orderPriceText = "";
                if (!CommonUtils.isEmpty(selectedInfo.orderPrice)) {
                    orderPriceText += DataCastUtil.stringToDouble(selectedInfo.orderPrice);
                }
                orderPrice.setText(orderPriceText);
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);

                // For type 7 on a non-"1" contract, compares the quantity with the lot size. With
                // a lot size of 100 and an order of 30, isSuigu becomes true and the step drops to
                // 1.
                if (contractInfo != null && !contractInfo.getContractType().equals("1")) {
                    gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(),
                            contractInfo.getContractNo()));
                    //碎股
                    if (DataCastUtil.stringToInt(selectedInfo.orderNumber) < gLotSize) {
                        isSuigu = true;
                        gLotSize = 1;//每次加一手，数字键盘步长为1
                    }
                }
                break;
        }
        // The price now in the field picks the tick band below; an empty field uses 0.0.
        double price = 0.0;
        if (!CommonUtils.isEmpty(orderPrice.getText().toString())) {

            price = DataCastUtil.stringToDouble(orderPrice.getText().toString());
        }
        // Options take their tick entry straight from the option table. Other contracts look up
        // the tick list by upperTickCode in Global.excListMap, load it from UpperTickDao on a miss
        // and cache it, then choose the band containing the price.
        if ((contractInfo != null)) {
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            } else {
                if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                    excList = Global.excListMap.get(contractInfo.getUpperTickCode());
                } else {
                    excList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());
                    Global.excListMap.put(contractInfo.getUpperTickCode(), excList);

                }
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, price);
            }
        } else {
            excComUpperTick = null;
        }

        // Two decimals apply unless a tick entry gives its own digit count.
        dotNum = 2;
        if (excComUpperTick != null) {
            dotNum = excComUpperTick.getFDotNum();
        }
        // Types 2 and 6 keep the price blank. Others redisplay the stored price using dotNum
        // decimals, or keep the earlier text when the stored price is empty.
        if (Integer.parseInt(selectedInfo.priceType) == 2 || Integer.parseInt(selectedInfo.priceType) == 6) {
            orderPrice.setText(null);
        } else {
            orderPrice.setText(!CommonUtils.isEmpty(selectedInfo.orderPrice)
                    ? "" + ArithDecimal.formatDouNum(selectedInfo.orderPrice, dotNum) : orderPriceText);
        }

        // Recomputes the step; for type 7 with isSuigu set it stays 1.
        if (contractInfo != null) {
            setLotsize();
        }
    }

    /**
     * Every touch on the list posts a TradePageRefreshEvent: false on ACTION_DOWN and true on
     * ACTION_UP or ACTION_CANCEL. Returning false means the touch is never consumed, so rows still
     * get their clicks. The scroll listener only calls through to super.
     */
    private void viewListener() {
        rvGuadan.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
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
     * Stops feed notifications and drops the handler, so any later update() call posts nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
        if (baseHandler != null) {
            baseHandler = null;
        }
    }

    /**
     * Any of the six order-related tag types triggers one reload message; other tags and
     * non-TraderTag arguments are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof TraderTag) {
                TraderTag tag = (TraderTag) arg;
                if (tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH ||
                        tag.mType == TraderTag.STOCK_TRADER_TYPE_SYSTEMNOGET ||
                        tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDER ||
                        tag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSTATUS ||
                        tag.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE ||
                        tag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY) {
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive.
     */
    private static class StockGuadanHandler extends Handler {

        private WeakReference<StockTraderPageOrderGuadanFragment> weakReference;

        StockGuadanHandler(StockTraderPageOrderGuadanFragment tradeListFragment) {
            weakReference = new WeakReference<>(tradeListFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            // Message 0 reloads rows and redraws, but only once the adapter exists.
            if (msg.what == 0){
                if (weakReference.get().guadanAdapter != null){
                    weakReference.get().loadGuadanList();
                    weakReference.get().guadanAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Binds the list views; the popup fields are bound later in showModifyPopupWindow.
     */
    private void bindView(View view) {
        llGuadan = (LinearLayout) view.findViewById(R.id.ll_guadan);
        llTitleStockGuadan = (LinearLayout) view.findViewById(R.id.ll_title_stock_guadan);
        rvGuadan = (RecyclerView) view.findViewById(R.id.rv_guadan);
        customScrollView = (CustomScrollView) view.findViewById(R.id.item_stocktrader_suspend_scrollview);
    }


    /**
     * Copies the feed's current list into the shared list. New systemNo keys get a false button
     * flag, and existing flags are kept.
     */
    private void loadGuadanList() {
        if (traderDataFeed == null) {
            return;
        }
        guadanList.clear();
        guadanList.addAll(traderDataFeed.getGuadanInfoList());

        for (OrderResponseInfo orderResponseInfo : guadanList) {
            if (showBtnMap != null && !showBtnMap.containsKey(orderResponseInfo.systemNo)) {
                showBtnMap.put(orderResponseInfo.systemNo, false);
            }
        }

    }

    /**
     * Forwards the tapped row to the external listener.
     */
    @Override
    public void OnRvItemClickListener(int position) {
        stockGuadanItemClickListener.onGuadanItemClick(guadanList.get(position));
    }

    /**
     * A long click forwards the same row as a normal click.
     */
    @Override
    public void OnRvItemLongClickListener(int position) {
        stockGuadanItemClickListener.onGuadanItemClick(guadanList.get(position));
    }

    /**
     * 选择点击事件
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        DialogTag dialogTag = (DialogTag) v.getTag();
        if (dialogTag != null) {
            switch (dialogTag.mType) {
                case DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY:
                    if (v.getId() == R.id.dialog_btn_confirm) {
                        stockTraderOrder.modityOrderCheck(isSuigu, contractInfo, selectedInfo, orderNum.getText().toString(), gLotSize,
                                orderPrice.getText().toString(), orderType, excList, mi, popupWindow);
                    } else if (v.getId() == R.id.dialog_btn_cancel) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Set by priceTypeClicked and not reset when a new popup opens, so the last choice carries
     * into the next modification.
     */
    private int orderType = 4;
    /**
     * Decimal digits for price text: 2 by default, or the tick entry's digit count.
     */
    private int dotNum = 2;

    /**
     * 点击事件
     *
     * @param view  view
     * @param event event
     * @return boolean
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.dialog_edit_text_ordernum) {
                orderNum.setSelected(true);
                orderPrice.setSelected(false);
                if (keyContentPopupWindow == null) {
                    return false;
                }
                if (contractInfo == null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }
                setLotsize();
                keyContentPopupWindow.setStockKeyProperty(contractInfo, 1
                        , gLotSize, null, 0
                        , 0.0, getString(R.string.orderpage_entrustcount)
                        , orderNum, orderNumLayout, null, false);
            } else if (view.getId() == R.id.dialog_edit_text_orderprice) {
                orderNum.setSelected(false);
                orderPrice.setSelected(true);
                if (keyContentPopupWindow == null) {
                    return false;
                }
                if (contractInfo == null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }
                if (excComUpperTick != null) {
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 0
                            , excComUpperTick.getFUpperTick(), excComUpperTick, excComUpperTick.getFDotNum()
                            , 0.0, getString(R.string.orderpage_entrustprice)
                            , orderPrice, orderPriceLayout, null, true);
                } else {
                    ToastUtil.showShort(getString(R.string.orderpage_uppertick_error));
                }
            }
        }
        return false;
    }

    /**
     * Contract type "1" reads the lot size from TurbineDao with a plain concatenated key. Other
     * types use 1 when price type is 7 and isSuigu is set, and otherwise read StockDao with
     * StringUtils.combineString.
     */
    private void setLotsize() {
        if (contractInfo == null) {
            return;
        }
        if (contractInfo.getContractType().equals("1")) {
            gLotSize = AccessDbManager.create(TurbineDao.class).getLotSizeByKey(contractInfo.getExchangeNo() + contractInfo.getContractNo());
        } else {
            if (DataCastUtil.stringToInt(selectedInfo.priceType) == 7 && isSuigu) {
                gLotSize = 1;
            } else {
                gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(),
                        contractInfo.getContractNo()));
            }
        }
    }

    /**
     * 选择下单类型
     *
     * @param position 单击位置
     */
    @Override
    public void priceTypeClicked(int position) {
        String orderPriceTxt = "";
        switch (position) {
            case 0:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error1));
                    return;
                }
                if (selectedInfo.buySale.equals("1")) {
                    orderPriceTxt = "";
                    if (mi != null) {
                        orderPriceTxt += ArithDecimal.formatDouNum(mi.salePrice, dotNum);
                    }

                    orderPrice.setText(orderPriceTxt);
                } else if (selectedInfo.buySale.equals("2")) {
                    orderPriceTxt = "";
                    if (mi != null) {
                        orderPriceTxt += ArithDecimal.formatDouNum(mi.buyPrice, dotNum);
                    }
                    orderPrice.setText(orderPriceTxt);
                }
                orderType = 1;
                break;
            case 1:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error2));
                    return;
                }
                if (selectedInfo.buySale.equals("1")) {
                    orderPriceTxt = "";
                    if (mi != null) {
                        orderPriceTxt += ArithDecimal.formatDouNum(mi.buyPrice, dotNum);
                    }
                    orderPrice.setText(orderPriceTxt);
                } else if (selectedInfo.buySale.equals("2")) {
                    orderPriceTxt = "";
                    if (mi != null) {
                        orderPriceTxt += ArithDecimal.formatDouNum(mi.salePrice, dotNum);
                    }
                    orderPrice.setText(orderPriceTxt);
                }
                orderType = 2;
                break;
            case 2:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error3));
                    return;
                }
                // An empty string is written when no market snapshot is available.
                orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.currPrice, dotNum) : orderPriceTxt);
                orderType = 3;//最新价
                break;
            case 3:
                orderType = 4;
                break;
            case 4:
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

    /**
     * Redraws rows on return, since the list may have changed while the page was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (guadanAdapter != null) {
            guadanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建修改弹窗
     */
    private void showModifyPopupWindow() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_modify_order, null);
        ScrollView editTextLayout = (ScrollView) view.findViewById(R.id.dialog_edit_text_layout);
        editTextLayout.setBackgroundDrawable(null);
        Button btnConfirm = (Button) view.findViewById(R.id.dialog_btn_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.dialog_btn_cancel);

        btnConfirm.setText(getString(R.string.dialog_button_confirm));
        btnCancel.setText(getString(R.string.dialog_button_cancel));
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        DialogTag changeWindow = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY);
        btnConfirm.setTag(changeWindow);
        btnCancel.setTag(changeWindow);
        orderPrice = (EditText) view.findViewById(R.id.dialog_edit_text_orderprice);
        orderNum = (EditText) view.findViewById(R.id.dialog_edit_text_ordernum);
        orderPriceLayout = (LinearLayout) view.findViewById(R.id.dialog_edit_text_orderprice_layout);
        orderNumLayout = (LinearLayout) view.findViewById(R.id.dialog_edit_text_ordernum_layout);
        orderTriggerLayout = (LinearLayout) view.findViewById(R.id.dialog_edit_text_triggerprice_layout);
        orderTriggerLayout.setVisibility(View.GONE);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setTouchable(true);
        // This interceptor returns false, so touches always reach the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 50);
        CommonUtils.backgroundAlpha(getActivity(), 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                CommonUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
    }


}
