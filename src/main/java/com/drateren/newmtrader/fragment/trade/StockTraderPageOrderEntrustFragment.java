/*
 * Shows the account's working stock orders in a RecyclerView and lets the user modify or cancel
 * one through a popup. The fragment observes a StockTraderDataFeed. Order-related notifications go
 * through a weakly referenced Handler, which reloads the feed's order list into the shared
 * entrustList and redraws the adapter. A row's modify or cancel button resolves the order's
 * ContractInfo, quote and tick table into fields. The modify popup, the keypad callbacks and the
 * confirm click then read those fields, so a button click must set them before the popup is used.
 * Column titles come from saved list settings and are rebuilt through updateTitleView.
 */
package com.drateren.newmtrader.fragment.trade;

import android.annotation.SuppressLint;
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
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.adapter.StockTraderOrderEntrustAdapter;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:股票委托明细
 */
public class StockTraderPageOrderEntrustFragment extends BaseFragment implements Observer,
        OnRecyclerViewItemClickListener, View.OnClickListener, View.OnTouchListener,
        KeyContentPopupWindow.PriceTypeClickListener {

    /**
     * Resolved in initView from StockTraderDataFeedFactory while still null; it supplies the order
     * list and the notifications that drive update.
     */
    private StockTraderDataFeed traderDataFeed;

    private View parentView;

    private RecyclerView rvEntrust;

    private LinearLayout llEntrust;
    private LinearLayout llTitleStockWeituo;

    private Dialog alertDialog;

    /**
     * The same instance for the fragment's whole life. It is handed to the adapter once, and
     * loadWeituoList clears and refills it in place, so the adapter sees new rows without being
     * rebuilt. Button clicks lock on it while reading a row.
     */
    private ArrayList<OrderResponseInfo> entrustList = new ArrayList<>();
    /**
     * The order picked by the last modify or cancel button; the modify popup, the keypad callbacks
     * and the confirm click all read it.
     */
    private OrderResponseInfo selectedInfo;

    private StockTraderOrderEntrustAdapter entrustAdapter;

    private StockGuadanItemClickListener stockGuadanItemClickListener;

    private LinearLayout orderNumLayout;
    private LinearLayout orderPriceLayout;
    private LinearLayout orderTriggerLayout;
    private EditText orderNum;
    private EditText orderPrice;


    /**
     * Runs the cancel and modify checks; when it is null, cancel clicks do nothing.
     */
    private StockTraderOrder stockTraderOrder;

    private PopupWindow popupWindow;
    private KeyContentPopupWindow keyContentPopupWindow;
    /**
     * Latest quote for the selected order. It is null when the market map has no entry or the
     * permission check fails, and the price shortcuts then produce an empty price.
     */
    private MarketInfo mi;
    /**
     * Price-type code 1 to 4, set by priceTypeClicked and passed to the modify request; it keeps
     * its last value between popups.
     */
    private int orderType;
    /**
     * Button-visibility flags keyed by systemNo and shared with the adapter. This fragment only
     * adds missing keys with false and never overwrites existing ones, so flags the adapter holds
     * survive list reloads.
     */
    private ArrayMap<String, Boolean> showBtnMap = new ArrayMap<>();
    private List<TradeListSetBean> tradeListSetBeanList;
    private CustomScrollView customScrollView;
    /**
     * True when a priceType 7 order is smaller than one board lot; it forces the lot step to 1.
     */
    private boolean isSuigu;
    /**
     * Quantity step for the keypad and the modify request. It comes from the warrant or stock
     * tables, or is forced to 1 for odd lots.
     */
    private int gLotSize;
    private ContractInfo contractInfo;
    /**
     * Decimal count used when formatting prices; it falls back to 2 when no tick rule is known.
     */
    private int dotNum;
    /**
     * Tick rules for the contract's upper-tick code, cached in Global.excListMap so the database
     * is read only once per code.
     */
    private List<ExcComUpperTick> excList;
    /**
     * Tick rule matching the current price, or the option rule. The price keypad will not open
     * while it is null.
     */
    private ExcComUpperTick excComUpperTick;

    /**
     * Creates the fragment and passes the order helper before any view exists.
     */
    public static StockTraderPageOrderEntrustFragment newInstance(StockTraderDataFeed traderDataFeed, StockTraderOrder stockTraderOrder) {
        StockTraderPageOrderEntrustFragment fragment = new StockTraderPageOrderEntrustFragment();
        fragment.setTraderDataFeed(traderDataFeed, stockTraderOrder);
        return fragment;
    }

    /**
     * Stores the order helper that cancel and modify clicks go through.
     */
    public void setTraderDataFeed(StockTraderDataFeed traderDataFeed, StockTraderOrder stockTraderOrder) {
        this.stockTraderOrder = stockTraderOrder;
    }

    public void setStockGuadanItemClickListener(StockGuadanItemClickListener stockGuadanItemClickListener) {
        this.stockGuadanItemClickListener = stockGuadanItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The base class inflates layoutId(). Views must be bound before initView touches them,
        // and initView must load the title settings and the data feed before initData and
        // setAdapter use them.
        parentView = super.onCreateView(inflater, parent, savedInstanceState);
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
        return R.layout.fragment_stocktraderpageorderentrust;
    }

    private void initView() {
        rvEntrust.setLayoutManager(new MyRecyclerLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvEntrust.setHasFixedSize(true);
        rvEntrust.setItemAnimator(new DefaultItemAnimator());
        rvEntrust.addItemDecoration(new MyDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        if (traderDataFeed == null) {
            // When no feed was set, the factory instance is used, so the fragment observes a feed
            // before any data loads.
            traderDataFeed = StockTraderDataFeedFactory.getInstances(getActivity());
        }
        // Undone in onDestroyView; until then every feed notification reaches update.
        traderDataFeed.addObserver(this);
        // Created on the thread running onCreateView, so its messages are handled on that thread;
        // update relies on it to move feed notifications there.
        baseHandler = new StockEntrustHandler(this);

        // Shared keypad popup; it reports price-type choices back through priceTypeClicked.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(getActivity(), this);
        addTitleView();
    }

    private void addTitleView() {
        TradeListSetDao tradeListSetDao = AccessDbManager.create(TradeListSetDao.class);
        // Loads the stock order-list column settings. The same list later goes to the adapter so
        // that rows line up with these titles.
        tradeListSetBeanList = tradeListSetDao.getListBean("stock", "weituo", true, false);
        LogUtils.i("tradeListSetBeanList...stock...weituo..." + tradeListSetBeanList.size());
        // Clearing first keeps repeated calls from updateTitleView from stacking duplicate
        // headers.
        llTitleStockWeituo.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            llTitleStockWeituo.addView(AddViewUtil.Companion.addTradeListTitleView(getActivity(), tradeListSetBean));
        }
    }

    /**
     * Rebuilds the headers from the current settings and hands the new list to the existing
     * adapter, or builds the adapter on the first call.
     */
    public void updateTitleView() {
        addTitleView();
        setAdapter();
    }

    private void initData() {
        loadWeituoList();
    }



    /**
     * Builds the adapter only once; later calls just swap in the column settings, so the click
     * listeners and showBtnMap wiring set here persist.
     */
    private void setAdapter() {
        if (entrustAdapter == null) {
            // Seeds a false flag for every order that has a system number; orders without one get
            // no flag.
            for (OrderResponseInfo temp : entrustList) {
                if (StringUtils.isNotEmpty(temp.systemNo)) {
                    showBtnMap.put(temp.systemNo, false);
                }
            }
            entrustAdapter = new StockTraderOrderEntrustAdapter(getActivity(), R
                    .layout.stocktrader_order_entrust_content, entrustList, tradeListSetBeanList, customScrollView);
            entrustAdapter.setOnRecyclerViewItemClickListener(this);
            entrustAdapter.setShowBtnMap(showBtnMap);
            entrustAdapter.setOnBtnShowListener(new StockTraderOrderEntrustAdapter.OnBtnShowListener() {
                @Override
                public void onClickBtn(String str, int position) {
                    synchronized (entrustList) {
                        try {
                            if (entrustList != null) {
                                if (traderDataFeed != null && traderDataFeed.isConnrcted()) {
                                    selectedInfo = entrustList.get(position);
                                    if (TradeUtil.isStockOptionInfo(selectedInfo.code)) {
                                        contractInfo = AccessDbManager.create(StockOptionContractDao.class).getContractInfo(selectedInfo.exchangeCode, selectedInfo.code);
                                    } else {
                                        contractInfo = AccessDbManager.create(StockDao.class).getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                        if (contractInfo == null) {
                                            contractInfo = AccessDbManager.create(TurbineDao.class).getContractInfoByStockNo(selectedInfo.exchangeCode + selectedInfo.code);
                                        }
                                    }

                                    // Quotes are keyed by exchange code plus contract code, the
                                    // same key the contract lookups use.
                                    if (Global.contractMarketMap.containsKey(selectedInfo.exchangeCode + selectedInfo.code)) {
                                        mi = Global.contractMarketMap.get(selectedInfo.exchangeCode + selectedInfo.code);
                                    } else {
                                        mi = null;
                                    }
                                    // Without quote permission the quote is dropped, so the price
                                    // shortcuts in priceTypeClicked give an empty price.
                                    if (!PermissionUtils.havePermission(contractInfo, false)) {
                                        mi = null;
                                    }
                                    if (TextUtils.equals(str, "modified_order")) {// 修改
                                        dealWithModifiedClick();
                                    } else if (TextUtils.equals(str, "take_back_order")) {// 撤单
                                        if (stockTraderOrder != null) {
                                            stockTraderOrder.cancelOrderingCheck(selectedInfo);
                                        }
                                    }
                                } else {
                                    ToastUtil.showShort(getString(R.string.orderpage_tradorder_tradebreak));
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
     * Opens the modify popup and fills it from selectedInfo. The quantity is always filled. The
     * price is filled only for priceType 1, 5 and 7, and is left blank and disabled for 2 and 6.
     * It then picks the tick rule for the order's price to set dotNum, rewrites the price with
     * that precision and settles the lot size.
     */
    private void dealWithModifiedClick() {
        showModifyPopupWindow();

        // Reset for each popup, so an odd-lot flag from an earlier order does not carry over.
        isSuigu = false;
        // TYPE_NULL keeps the soft keyboard away; input goes through keyContentPopupWindow, which
        // onTouch opens.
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
        // priceType arrives as a numeric string.
        switch (Integer.parseInt(selectedInfo.priceType)) {
            case 1:
            case 5:
                orderNum.setText(selectedInfo.orderNumber);
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : (Double.parseDouble(selectedInfo.orderPrice) + ""));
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
                orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : (Double.parseDouble(selectedInfo.orderPrice) + ""));
                orderPrice.setEnabled(true);
                orderPriceLayout.setEnabled(true);

                // Odd-lot check for priceType 7 on non-warrant contracts. With a board lot of 100
                // and an order of 50, 50 < 100 sets isSuigu and a step of 1.
                if (contractInfo != null && !contractInfo.getContractType().equals("1")) {
                    gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                    if (DataCastUtil.stringToInt(selectedInfo.orderNumber) < gLotSize) {
                        isSuigu = true;
                        gLotSize = 1;
                    }
                }
                break;
        }
        // Price read back from the field as just filled; an empty field counts as 0 when choosing
        // the tick band.
        double orderPriceDouble = CommonUtils.isEmpty(orderPrice.getText().toString()) ? 0 : DataCastUtil.stringToDouble(orderPrice.getText().toString());
        if (contractInfo != null) {
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            } else {
                // A cache miss reads UpperTickDao and stores the result, so later popups for the
                // same code skip the database.
                if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                    excList = Global.excListMap.get(contractInfo.getUpperTickCode());
                } else {
                    excList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());
                    Global.excListMap.put(contractInfo.getUpperTickCode(), excList);
                }
                // Selects the tick band within excList that applies to orderPriceDouble.
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, orderPriceDouble);
            }
        } else {
            excComUpperTick = null;
        }
        if (excComUpperTick != null) {
            dotNum = excComUpperTick.getFDotNum();
        } else {
            dotNum = 2;
        }
        // Rewrites the price now that dotNum is known; priceType 2 and 6 keep an empty price.
        if (Integer.parseInt(selectedInfo.priceType) == 2 || Integer.parseInt(selectedInfo.priceType) == 6) {
            orderPrice.setText(null);
        } else {
            orderPrice.setText(CommonUtils.isEmpty(selectedInfo.orderPrice) ? "" : (ArithDecimal.formatDouNum(selectedInfo.orderPrice, dotNum) + ""));
        }

        // Recomputes gLotSize; for an odd-lot priceType 7 order, setLotsize again gives 1.
        if (contractInfo != null) {
            setLotsize();
        }
    }

    private void viewListener() {
        rvEntrust.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Posts TradePageRefreshEvent(false) when a touch on the list starts, and (true)
                // when it ends or is cancelled. Returning false lets the RecyclerView still handle
                // the gesture.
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

        rvEntrust.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops feed notifications once the views they would refresh are gone.
        if (traderDataFeed != null) {
            traderDataFeed.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Observer callback from the data feed, which may run off the main thread. For
        // order-search, system-number, order, status, cancel and modify notifications it only
        // posts message 0. It leaves the list reload and redraw to the handler and ignores other
        // arguments.
        try {
            if (arg instanceof TraderTag) {
                TraderTag paramTraderTag = (TraderTag) arg;
                if (paramTraderTag == null)
                    return;

                if (paramTraderTag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSEARCH
                        || paramTraderTag.mType == TraderTag.STOCK_TRADER_TYPE_SYSTEMNOGET || paramTraderTag.mType == TraderTag.STOCK_TRADER_TYPE_ORDER
                        || paramTraderTag.mType == TraderTag.STOCK_TRADER_TYPE_ORDERSTATUS
                        || paramTraderTag.mType == TraderTag.STOCK_TRADER_TYPE_CANCLE || paramTraderTag.mType == TraderTag.STOCK_TRADER_TYPE_MODIFY) {
                    if (baseHandler != null) {
                        baseHandler.sendEmptyMessage(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindView(View view) {
        rvEntrust = (RecyclerView) view.findViewById(R.id.rv_entrust);
        llEntrust = (LinearLayout) view.findViewById(R.id.ll_entrust);
        llTitleStockWeituo = view.findViewById(R.id.ll_title_stock_weituo);
        customScrollView = view.findViewById(R.id.fragment_stock_entrust_scrollview);
    }

    @SuppressLint("HandlerLeak")
    private static class StockEntrustHandler extends Handler {
        private WeakReference<StockTraderPageOrderEntrustFragment> weakReference;

        StockEntrustHandler(StockTraderPageOrderEntrustFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (weakReference.get() == null)
                return;

            switch (msg.what) {
                case 0:
                    // Reloads only once the adapter exists; messages that arrive earlier are
                    // dropped, and the first list comes from initData instead.
                    if (weakReference.get().entrustAdapter != null) {
                        weakReference.get().loadWeituoList();
                        weakReference.get().entrustAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void loadWeituoList() {
        // Copies the feed's current order list into entrustList and adds a false button flag for
        // each new system number. It does nothing without a feed.
        if (traderDataFeed == null) {
            return;
        }

        entrustList.clear();
        entrustList.addAll(traderDataFeed.getWeituoInfoList());
        for (OrderResponseInfo temp : entrustList) {
            if (StringUtils.isNotEmpty(temp.systemNo)) {
                if (!showBtnMap.containsKey(temp.systemNo)) {
                    showBtnMap.put(temp.systemNo, false);
                }
            }
        }
    }

    @Override
    public void OnRvItemClickListener(int position) {
        // Both click and long click forward the row's order to the listener, which must already be
        // set through setStockGuadanItemClickListener.
        stockGuadanItemClickListener.onGuadanItemClick(entrustList.get(position));
    }

    @Override
    public void OnRvItemLongClickListener(int position) {
        stockGuadanItemClickListener.onGuadanItemClick(entrustList.get(position));
    }

    // 点击一下的接口，点击之后的事件处理
    @Override
    public void onClick(View v) {
        // Only views carrying a DialogTag are handled: the popup's confirm and cancel buttons.
        DialogTag tag = (DialogTag) v.getTag();
        if (tag == null)
            return;

        switch (tag.mType) {
            case DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY:
                // 修改委托
                if (v.getId() == R.id.dialog_btn_confirm) {
                    // Hands the edited quantity and price to the order helper. With them go the
                    // contract, tick table, quote, lot step and orderType from the last modify
                    // click, plus the popup itself.
                    stockTraderOrder.modityOrderCheck(isSuigu, contractInfo, selectedInfo, orderNum.getText().toString(), gLotSize,
                            orderPrice.getText().toString(), orderType, excList, mi, popupWindow);
                } else if (v.getId() == R.id.dialog_btn_cancel) {
                    //关闭
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    //仅在修改订单时使用
    private void setLotsize() {
        // Warrants (contract type "1") use the warrant table's lot size. An odd-lot priceType 7
        // order uses 1. All others use the stock table, keyed by exchange number plus contract
        // number.
        if (contractInfo == null) {
            return;
        }
        if (contractInfo.getContractType().equals("1")) {    //权证
            gLotSize = AccessDbManager.create(TurbineDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        } else if (DataCastUtil.stringToInt(selectedInfo.priceType) == 7 && isSuigu) {
            gLotSize = 1;
        } else {
            gLotSize = AccessDbManager.create(StockDao.class).getLotSizeByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
        }
    }

    /**
     * EditText的监听
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On touch-down in a popup field, marks that field selected and opens the shared keypad.
        // The keypad is set up for quantity (mode 1, lot step) or for price (mode 0, tick size and
        // decimals). It always returns false so the EditText still handles the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.dialog_edit_text_ordernum) {
                orderNum.setSelected(true);
                orderPrice.setSelected(false);

                if (keyContentPopupWindow == null) {
                    return false;
                }
                if (contractInfo == null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }
                // Refreshed before each quantity entry so the keypad steps by the current lot
                // size.
                setLotsize();
                keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, gLotSize, null, 0,
                        0.0d, getString(R.string.orderpage_entrustcount), orderNum, orderNumLayout, null, false);

            } else if (v.getId() == R.id.dialog_edit_text_orderprice) {
                orderNum.setSelected(false);
                orderPrice.setSelected(true);

                if (keyContentPopupWindow == null) {
                    return false;
                }
                if (contractInfo == null) {
                    ToastUtil.showLong(getString(R.string.orderpage_no_contractinfo));
                    return false;
                }

                // Price entry needs a tick rule; without one the keypad stays closed.
                if (excComUpperTick != null) {
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 0, excComUpperTick.getFUpperTick(), excComUpperTick,
                            excComUpperTick.getFDotNum(), 0.0d, getString(R.string.orderpage_entrustprice), orderPrice, orderPriceLayout, null, true);
                } else {
                    ToastUtil.showShort(getString(R.string.orderpage_uppertick_error));
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void priceTypeClicked(int priceType) {
        // Callback from the keypad. Choices 0 to 2 pass a permission check, fill the price from
        // the quote and set orderType 1 to 3. Choice 3 only sets orderType 4, and choice 4 reloads
        // the tick rule and dotNum from the keypad.
        switch (priceType) {
            case 0:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error1));
                    // When the permission check fails, orderType keeps its previous value.
                    break;
                }
                // Choice 0 uses the opposite side of the book: a buy order (buySale "1") takes the
                // sale price and a sell order ("2") the buy price. Other buySale values leave the
                // price untouched.
                if (selectedInfo.buySale.equals("1"))    //买
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.salePrice, dotNum) : "");
                else if (selectedInfo.buySale.equals("2"))    //卖
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.buyPrice, dotNum) : "");

                orderType = 1;
                break;
            case 1:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error2));
                    break;
                }
                // Choice 1 uses the same side: a buy order takes the buy price and a sell order
                // the sale price.
                if (selectedInfo.buySale.equals("1"))    //买
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.buyPrice, dotNum) : "");
                else if (selectedInfo.buySale.equals("2"))    //卖
                    orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.salePrice, dotNum) : "");

                orderType = 2;
                break;
            case 2:
                if (!PermissionUtils.havePermission(contractInfo, false)) {
                    ToastUtil.showShort(getString(R.string.orderpage_permission_error3));
                    break;
                }
                orderPrice.setText(mi != null ? ArithDecimal.formatDouNum(mi.currPrice, dotNum) : "");

                orderType = 3;
                break;
            case 3:
                orderType = 4;
                break;
            case 4:
                // Picks up the tick rule the keypad settled on, so later formatting uses its
                // decimal count, or 2 when there is none.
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

    private void showModifyPopupWindow() {
        //利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialog = inflater.inflate(R.layout.dialog_modify_order, null);

        ScrollView scrollView = dialog.findViewById(R.id.dialog_edit_text_layout);

        scrollView.setBackgroundDrawable(null);

        Button confirm = (Button) dialog.findViewById(R.id.dialog_btn_confirm);
        Button cancel = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
        confirm.setText(getString(R.string.dialog_button_confirm));
        cancel.setText(getString(R.string.dialog_button_cancel));

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);

        DialogTag tag = new DialogTag(DialogTag.TRADER_TYPE_ORDER_BUTTON_MODIFY);
        confirm.setTag(tag);
        cancel.setTag(tag);

        orderPrice = (EditText) dialog.findViewById(R.id.dialog_edit_text_orderprice);
        orderNum = (EditText) dialog.findViewById(R.id.dialog_edit_text_ordernum);
        orderPriceLayout = (LinearLayout) dialog.findViewById(R.id.dialog_edit_text_orderprice_layout);
        orderNumLayout = (LinearLayout) dialog.findViewById(R.id.dialog_edit_text_ordernum_layout);
        orderTriggerLayout = (LinearLayout) dialog.findViewById(R.id.dialog_edit_text_triggerprice_layout);
        orderTriggerLayout.setVisibility(View.GONE);
        // The focusable flag together with outside-touchable lets a tap outside the popup dismiss
        // it.
        popupWindow = new PopupWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PoppWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setOutsideTouchable(true);
        //显示窗口
        popupWindow.showAtLocation(dialog, Gravity.CENTER, 0, 50);
        // Dims the activity while the popup is open; the dismiss listener restores full opacity
        // whichever way it closes.
        CommonUtils.backgroundAlpha(getActivity(), 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from entrustList when the fragment comes back to the foreground.
        if(entrustAdapter != null) {
            entrustAdapter.notifyDataSetChanged();
        }
    }
}
