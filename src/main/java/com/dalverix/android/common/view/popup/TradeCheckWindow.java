/*
 * Shows a draggable overlay, added straight to WindowManager, in which the user reviews an order
 * and changes its price, trigger price and quantity before confirming. A caller builds it with a
 * window type (0, 1 or 2, as the constructor doc lists) and optionally one order object, fills it
 * with setMeg, setMeg2 or setMeg3, then calls showWindow; the confirm and cancel buttons are
 * handed out through getters. Most edits go two ways: the held order object is updated through the
 * update helpers, and an EventBusUtil.OrderMsgUpdate event is posted, tagged with market kind and
 * field. Typed entry goes through the shared KeyContentPopupWindow, whose price-type keys call
 * back into priceTypeClicked.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.beandao.UpperTickDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.trader.CfTradeOrder;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.drateren.beans.MarketInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Both listener interfaces are implemented here so that price choices made in either popup reach
 * the same handlers, which rewrite the entrust price, the local priceType and the held order
 * object together.
 */
public class TradeCheckWindow implements OrderCheckPopWindow.IOrderCheckPopClick, KeyContentPopupWindow.PriceTypeClickListener {
    /**
     * Fetched once in init; showWindow, hidePopupWindow, the drag listener and the keyboard-avoid
     * code all use this manager with the single mView.
     */
    private WindowManager mWindowManager;
    private View mView;
    /**
     * Layout params shared by every add and update call. showWindow sets size, gravity and start
     * position, the drag listener and keyboard-avoid code change x and y, and setTouchable swaps
     * the flags.
     */
    private WindowManager.LayoutParams params;
    /**
     * True while mView is believed to be added. showWindow and hidePopupWindow both check it first
     * and mirror every change into Global.isTradeCheckWindowShow.
     */
    private boolean isShow;

    private TextView tvTitle;
    private TextView tvContractNameType;
    private AppCompatTextView tvContractname;
    private TextView tvOrdertypeTitle;
    private TextView tvOrdertype;
    private TextView tvPricetext;
    private TextView tvEntruspriceTitle;
    private TextView tvTriggerprice;
    private TextView tvCounttext;
    private TextView tvEntruscount;
    private TextView tvValidtimeTitle;
    private TextView tvValidtime;
    private TextView dialogBtnCancel, dialogBtnConfirm;
    private LinearLayout llEntrust, llTrigger, llNum, llPanqianhou;
    private LinearLayout llEntrusprice, llTriggerprice, llValidtime;
    private EditText tvEntrustPrice, tvTriggerPrice;
    private EditText tvNum;
    private LinearLayout llTradecheck;
    private TextView tvEntrustPriceAdd, tvTriggerPriceAdd, tvNumAdd;
    private TextView tvEntrustPriceMinus, tvTriggerPriceMinus, tvNumMinus;
    private TextView tvPanqianhouTitle, tvPanqianhou;

    /**
     * Null until setMeg2 or setMeg3 runs with a non-null contract. The keyboard-opening click
     * handlers and the price-button handlers return early while it is null.
     */
    private ContractInfo contractInfo;

    /**
     * Side of the order, compared against "1" and "2" for the titles and the quote-price buttons;
     * it is set together with contractInfo.
     */
    private String buySale;
    /**
     * Quote for the current contract from Global.contractMarketMap, or null when the map has no
     * entry or PermissionUtils denies the contract. A null value makes the price buttons and
     * dealwithShijia show the no-market toast.
     */
    private MarketInfo marketInfo;
    private boolean isSuigu;//是否是碎股交易
    private int windowsType;//0是期货，1是股票，2是能源
    /**
     * Decimal places used when formatting prices. Each setMeg2 or setMeg3 call resets it from the
     * contract, and for non-option stocks replaces it with the decimals of the tick band that
     * holds the entrust price.
     */
    private int dotNum = 4;//小数点位数
    /**
     * Normal flags: touches outside the overlay pass to the windows underneath, and the overlay
     * never takes key focus.
     */
    private int canTouchFlags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    /**
     * Applied by setTouchable(false); with FLAG_NOT_TOUCHABLE every touch falls through the
     * overlay.
     */
    private int notTouchFlags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    private KeyContentPopupWindow keyContentPopupWindow;
    private View llSerialorder;
    private CheckBox cbSerialOrder;
    private TextView tvSerialOrderRemind;
    /**
     * Price tick bands for the stock's tick code. The stock +/- buttons pick from it the band that
     * holds the current price.
     */
    private List<ExcComUpperTick> stockupperTickList;
    /**
     * excList, excComUpperTick, stockUpperTick and stockDotNum are refreshed by getExcComUpperTick
     * each time the stock entrust price keyboard opens, and they are then passed to
     * setStockKeyProperty.
     */
    private List<ExcComUpperTick> excList;
    private ExcComUpperTick excComUpperTick;
    private double stockUpperTick;
    private int stockDotNum;
    /**
     * Quantity step for stocks. It is 100 until a stock contract is set, then 1 in odd-lot mode,
     * or otherwise the value that UpperTickUtil reads from the DAO.
     */
    private int stockLotSize = 100;
    private Context context;
    /**
     * Price type code, following the list in setMeg3's comment. The price handlers move only
     * within the pairs 1/2, 3/4 and 5/6; the higher code of each pair is the one set when shijia
     * is chosen.
     */
    private int priceType = 1;

    /**
     * At most one of the four order fields is set, by the constructor's instanceof chain. The
     * update helpers write to the first non-null one; with none set they return false, and the
     * stepping and quote-price handlers then leave the price text unchanged.
     */
    private TraderOrder traderOrder;
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    private CfTradeOrder cfTradeOrder;
    private StockTraderOrder stockTraderOrder;

    private OrderCheckPopWindow orderCheckPopWindow;
    private LinearLayout marginInfoLayout, marginYearRateLayout, marginDayRateLayout, viewMarginInInterest;
    private TextView tvMarginInPeriod, tvMarginYearRate, tvMarginDayRate, tvMarginInInterest;
    private boolean isMargin;

    /**
     * @param windowsType 0是期货，1是股票，2是能源
     */
    public TradeCheckWindow(Context context, int windowsType) {
        // With no order object, every updateOrderPrice call returns false. The price +/- buttons
        // and quote buttons then change nothing, while quantity steps still change the field text.
        this.context = context;
        this.windowsType = windowsType;
        init();
    }

    /**
     * The order arrives as Object and is kept in the first field whose type matches. Null, or an
     * object of any other type, leaves all four fields null, just as the two-argument constructor
     * does.
     */
    public TradeCheckWindow(Context context, int windowsType, Object traderOrder) {
        this.context = context;
        this.windowsType = windowsType;
        if (traderOrder instanceof TraderOrder) {
            this.traderOrder = (TraderOrder) traderOrder;
        } else if (traderOrder instanceof EnergyExchangeTraderOrder) {
            this.energyExchangeTraderOrder = (EnergyExchangeTraderOrder) traderOrder;
        } else if (traderOrder instanceof CfTradeOrder) {
            this.cfTradeOrder = (CfTradeOrder) traderOrder;
        } else if (traderOrder instanceof StockTraderOrder) {
            this.stockTraderOrder = (StockTraderOrder) traderOrder;
        }
        init();
    }

    /**
     * Runs once per instance, after context and windowsType are stored. It builds the view and its
     * listeners, creates the layout params and gets the shared keyboard, passing this as its
     * price-type listener.
     */
    private void init() {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = setUpView(context);

        // Created after setUpView. The drag and keyboard listeners read it only when they fire,
        // and by then it exists.
        params = new WindowManager.LayoutParams();
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(context, this);
    }

    /**
     * Does nothing if already shown. It adds the overlay, posts the shown event, then refreshes
     * the labels that depend on windowsType and contractInfo, so a setMeg call should come first
     * for those labels to match the order.
     */
    public void showWindow() {
        if (isShow) {
            return;
        }
        // The flags are raised before addView so that a failed add can put them back in the catch
        // block below.
        isShow = true;
        Global.isTradeCheckWindowShow = true;

        params.flags = canTouchFlags;
        params.format = PixelFormat.TRANSLUCENT;
        //设置悬浮窗口长宽数据
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With Gravity.TOP, y is an offset from the top edge. For example, a window height of 2000
        // px places the overlay's top at 1000, half way down.
        params.gravity = Gravity.TOP;
        int x = 0;
        params.x = x;
        int y = DensityUtil.getWindowHeight(context);
        params.y = y / 2;

        // If the view is still attached from an earlier show (isShow was out of sync), the view is
        // removed and added again instead of failing. Any other add failure is logged, and the
        // window is marked as not shown again.
        try {
            mWindowManager.addView(mView, params);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getMessage().contains("has already been added to the window manager")) {
                mWindowManager.removeView(mView);
                mWindowManager.addView(mView, params);
            } else {
                isShow = false;
                Global.isTradeCheckWindowShow = false;
                return;
            }
        }
        // Only reached after the view was added, directly or after a remove and re-add, so
        // listeners get true only for an attached overlay.
        EventBus.getDefault().post(new EventBusUtil.CheckOrderWindowsShow(windowsType, true));

        // Window types 0 and 2 use the first contract-name label, and every other type uses the
        // second.
        if (windowsType == 0 || windowsType == 2) {
            tvContractNameType.setText(R.string.orderpage_ordercheck_contractname);
        } else {
            tvContractNameType.setText(R.string.orderpage_ordercheck_contractname2);
        }
        if (MarketUtils.isUSStock(contractInfo)) {//美股才有盘前后选择
            llPanqianhou.setVisibility(View.VISIBLE);
            // The saved preference, false by default, picks which of the two labels the
            // pre/post-market row shows.
            boolean panqianhou = (boolean) SharePrefUtil.get(context, "stock_us_panqianhou", false);
            if (panqianhou) {
                tvPanqianhou.setText(context.getString(R.string.conditionorder_show27));
            } else {
                tvPanqianhou.setText(context.getString(R.string.conditionorder_show28));
            }
        } else {
            llPanqianhou.setVisibility(View.GONE);
        }
        //重置顺延委托默认值
        cbSerialOrder.setChecked(false);
        // The remind text follows the checkbox, so both are reset together on each show.
        tvSerialOrderRemind.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout with no parent, since the root is added straight to WindowManager. It
     * then caches each child view, sets the starting visibility and wires the drag and click
     * listeners. It is called once, from init.
     */
    private View setUpView(final Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_trade_check, null);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContractNameType = rootView.findViewById(R.id.tv_contract_name_type);
        tvContractname = rootView.findViewById(R.id.tv_contractname);
        tvOrdertypeTitle = rootView.findViewById(R.id.tv_ordertype_title);
        tvOrdertype = rootView.findViewById(R.id.tv_ordertype);
        tvPricetext = rootView.findViewById(R.id.tv_pricetext);
        tvEntruspriceTitle = rootView.findViewById(R.id.tv_triggerprice_title);
        llEntrusprice = rootView.findViewById(R.id.ll_entrusprice);
        tvTriggerprice = rootView.findViewById(R.id.tv_triggerprice);
        llTriggerprice = rootView.findViewById(R.id.ll_triggerprice);
        tvCounttext = rootView.findViewById(R.id.tv_counttext);
        tvEntruscount = rootView.findViewById(R.id.tv_entruscount);
        tvValidtimeTitle = rootView.findViewById(R.id.tv_validtime_title);
        tvValidtime = rootView.findViewById(R.id.tv_validtime);
        llValidtime = rootView.findViewById(R.id.ll_validtime);
        dialogBtnCancel = rootView.findViewById(R.id.dialog_btn_cancel);
        dialogBtnConfirm = rootView.findViewById(R.id.dialog_btn_confirm);
        llTradecheck = rootView.findViewById(R.id.ll_tradecheck);
        tvEntrustPrice = rootView.findViewById(R.id.atv_entrustprice);
        tvTriggerPrice = rootView.findViewById(R.id.atv_triggerprice);
        tvNum = rootView.findViewById(R.id.atv_num);
        tvEntrustPriceAdd = rootView.findViewById(R.id.tv_entrusprice_add);
        tvEntrustPriceMinus = rootView.findViewById(R.id.tv_entrusprice_minus);
        tvTriggerPriceAdd = rootView.findViewById(R.id.tv_triggerprice_add);
        tvTriggerPriceMinus = rootView.findViewById(R.id.tv_triggerprice_minus);
        tvNumAdd = rootView.findViewById(R.id.tv_num_add);
        tvNumMinus = rootView.findViewById(R.id.tv_num_minus);
        llEntrust = rootView.findViewById(R.id.ll_entrust);
        llTrigger = rootView.findViewById(R.id.ll_trigger);
        llNum = rootView.findViewById(R.id.ll_num);
        llPanqianhou = rootView.findViewById(R.id.ll_panqianhou);
        tvPanqianhouTitle = rootView.findViewById(R.id.tv_panqianhou_title);
        tvPanqianhou = rootView.findViewById(R.id.tv_panqianhou);
        marginInfoLayout = rootView.findViewById(R.id.dialog_trade_check_margin_info_room);
        marginYearRateLayout = rootView.findViewById(R.id.dialog_trade_margin_in_rate_layout);
        marginDayRateLayout = rootView.findViewById(R.id.dialog_trade_margin_in_day_rate_layout);
        tvMarginInPeriod = rootView.findViewById(R.id.dialog_trade_margin_in_period_value);
        tvMarginYearRate = rootView.findViewById(R.id.dialog_trade_check_margin_in_rate_value);
        tvMarginDayRate = rootView.findViewById(R.id.dialog_trade_check_margin_in_day_rate_value);
        tvMarginInInterest = rootView.findViewById(R.id.dialog_trade_check_margin_in_day_interest_value);
        viewMarginInInterest = rootView.findViewById(R.id.dialog_trade_check_margin_in_day_interest_layout);

        cbSerialOrder = rootView.findViewById(R.id.cb_serialorder);
        tvSerialOrderRemind = rootView.findViewById(R.id.tv_serialorder_remind);
        llSerialorder = rootView.findViewById(R.id.ll_serialorder);

        // Starting state: the read-only count and trigger texts stay hidden and the editable rows
        // are shown, while the pre/post-market row waits for showWindow to decide.
        tvEntruscount.setVisibility(View.GONE);
        tvTriggerprice.setVisibility(View.GONE);
        llEntrust.setVisibility(View.VISIBLE);
        llTrigger.setVisibility(View.VISIBLE);
        llNum.setVisibility(View.VISIBLE);
        llPanqianhou.setVisibility(View.GONE);

        // Moves the whole overlay by the raw screen delta of each MOVE event. Returning true on
        // DOWN is what lets the later MOVE events arrive; MOVE and UP then fall through and return
        // false.
        llTradecheck.setOnTouchListener(new View.OnTouchListener() {//拖动悬浮框
            private float lastX;
            private float lastY;
            private float nowX;
            private float nowY;
            private float tranX;
            private float tranY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        nowX = event.getRawX();
                        nowY = event.getRawY();
                        tranX = nowX - lastX;
                        tranY = lastY - nowY;
                        // tranY is last minus now and is then subtracted, so y grows by now minus
                        // last. For example, a finger moving from rawY 500 to 520 adds 20 to
                        // params.y and moves the overlay down by 20.
                        params.x += tranX;
                        params.y -= tranY;

                        // Applied on every MOVE event. The last positions are stored afterwards so
                        // that the next delta is measured from this event.
                        mWindowManager.updateViewLayout(mView, params);
                        lastX = nowX;
                        lastY = nowY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Calls performClick on release, as Android expects of a view that handles
                        // touches itself.
                        v.performClick();
                        break;
                }
                return false;
            }
        });

        setViewClickListener();
        return rootView;
    }

    /**
     * Every handler reads contractInfo and marketInfo at click time, so it acts on whatever the
     * latest setMeg call stored.
     */
    private void setViewClickListener() {
        // Cancel only hides the overlay; the confirm button gets no listener here and is wired by
        // the caller through getConfirmBtn.
        dialogBtnCancel.setOnClickListener(v -> hidePopupWindow());

        // If the field shows the shijia text, dealwithShijia swaps in a quote price and the click
        // ends there. Otherwise the highlight is cleared, any open keyboard is closed and the
        // price goes down by one tick.
        tvEntrustPriceMinus.setOnClickListener(view -> {
            if (dealwithShijia()) {
                return;
            }
            tvEntrustPrice.setBackground(null);
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            //委托价减
            double oldPrice = DataCastUtil.stringToDouble(tvEntrustPrice.getText().toString());

            // For futures, TradeUtil finds the tick for this price in direction 0 (down), and
            // getRealPrice applies it using the contract's lower tick and decimals. The new price
            // is shown and posted only if an order object accepted it.
            if (MarketUtils.isFuture(contractInfo)) {
                double upperTick = TradeUtil.getUpperTick(contractInfo, oldPrice, 0);
                double price = TradeUtil.getRealPrice(oldPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTick, 0);
                if (updateOrderPrice(String.valueOf(price))) {
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(price, dotNum));
                    if (MarketUtils.isGlobalFuture(contractInfo)) {
                        EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 0, tvEntrustPrice.getText().toString()));//委托价
                    } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                        EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 0, tvEntrustPrice.getText().toString()));//委托价
                    }
                }
            } else if (MarketUtils.isStock(contractInfo)) {
                // Stock options take their tick record from StockOptionContractDao; other stocks
                // take the band of stockupperTickList that holds the old price. With no record,
                // the step is 0.0001 and the price is shown with 4 decimals.
                ExcComUpperTick excCom;
                if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                    excCom = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
                } else {
                    excCom = UpperTickUtil.getExcComUpperTickByList(stockupperTickList, oldPrice);
                }
                int dotNum;
                double upperTick;
                if (excCom != null) {
                    dotNum = excCom.getFDotNum();
                    upperTick = excCom.getFUpperTick();
                } else {
                    dotNum = 4;
                    upperTick = 0.0001;
                }
                // The step down happens only while the price is above one tick, so it never
                // reaches zero. For example, 10.05 with a 0.01 tick becomes 10.04, while 0.01
                // stays at 0.01.
                if (oldPrice > upperTick) {
                    double price = ArithDecimal.sub(oldPrice, upperTick);
                    if (updateOrderPrice(String.valueOf(price))) {
                        tvEntrustPrice.setText(ArithDecimal.formatDouNum(price, dotNum));
                        EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 0, tvEntrustPrice.getText().toString()));//委托价
                    }
                }
            }
        });

        // Works like the minus handler, but steps in direction 1 (up) and has no upper limit for
        // stocks.
        tvEntrustPriceAdd.setOnClickListener(view -> {
            if (dealwithShijia()) {
                return;
            }
            tvEntrustPrice.setBackground(null);
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            //委托价加
            double oldPrice = DataCastUtil.stringToDouble(tvEntrustPrice.getText().toString());
            if (MarketUtils.isFuture(contractInfo)) {
                double upperTick = TradeUtil.getUpperTick(contractInfo, oldPrice, 1);
                double price = TradeUtil.getRealPrice(oldPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTick, 1);
                if (updateOrderPrice(String.valueOf(price))) {
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(price, dotNum));
                    if (MarketUtils.isGlobalFuture(contractInfo)) {
                        EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 0, tvEntrustPrice.getText().toString()));//委托价
                    } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                        EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 0, tvEntrustPrice.getText().toString()));//委托价
                    }
                }
            } else if (MarketUtils.isStock(contractInfo)) {
                ExcComUpperTick excCom;
                if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                    excCom = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
                } else {
                    excCom = UpperTickUtil.getExcComUpperTickByList(stockupperTickList, oldPrice);
                }
                int dotNum;
                double upperTick;
                if (excCom != null) {
                    dotNum = excCom.getFDotNum();
                    upperTick = excCom.getFUpperTick();
                } else {
                    dotNum = 4;
                    upperTick = 0.0001;
                }
                // The tick is looked up for the old price, so a step that crosses into a new band
                // still uses the lower band's tick size.
                double price = ArithDecimal.add(oldPrice, upperTick);
                if (updateOrderPrice(String.valueOf(price))) {
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(price, dotNum));
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 0, tvEntrustPrice.getText().toString()));//委托价
                }
            }
        });

        // Only futures step the trigger price; for other markets the click just clears the
        // highlight and closes the keyboard. updateTriggerPrice accepts the value only when a
        // TraderOrder is held, and the event is always tagged with market kind 0.
        tvTriggerPriceMinus.setOnClickListener(view -> {
            tvTriggerPrice.setBackground(null);
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            if (MarketUtils.isFuture(contractInfo)) {
                //触发价减
                double oldPrice = DataCastUtil.stringToDouble(tvTriggerPrice.getText().toString());
                double upperTick = TradeUtil.getUpperTick(contractInfo, oldPrice, 0);
                double price = TradeUtil.getRealPrice(oldPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTick, 0);
                if (updateTriggerPrice(String.valueOf(price))) {
                    tvTriggerPrice.setText(ArithDecimal.formatDouNum(price, dotNum));
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 1, tvTriggerPrice.getText().toString()));//触发价
                }
            }
        });

        tvTriggerPriceAdd.setOnClickListener(view -> {
            tvTriggerPrice.setBackground(null);
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            if (MarketUtils.isFuture(contractInfo)) {
                //触发价加
                double oldPrice = DataCastUtil.stringToDouble(tvTriggerPrice.getText().toString());
                double upperTick = TradeUtil.getUpperTick(contractInfo, oldPrice, 1);
                double price = TradeUtil.getRealPrice(oldPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), upperTick, 1);
                if (updateTriggerPrice(String.valueOf(price))) {
                    tvTriggerPrice.setText(ArithDecimal.formatDouNum(price, dotNum));
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 1, tvTriggerPrice.getText().toString()));//触发价
                }
            }
        });

        // Futures step by 1 and stop before going below 1. Stocks step by stockLotSize and stop
        // when the result would be 0 or less; for example, 100 with a lot of 100 stays at 100. A
        // stop returns before the order is updated.
        tvNumMinus.setOnClickListener(view -> {
            tvNum.setBackground(null);
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            //交易量减
            int num = DataCastUtil.stringToInt(tvNum.getText().toString());
            if (MarketUtils.isFuture(contractInfo)) {
                num -= 1;
                if (num < 1) {
                    return;
                }
                tvNum.setText(String.valueOf(num));
                if (MarketUtils.isGlobalFuture(contractInfo)) {
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 2, tvNum.getText().toString()));
                } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 2, tvNum.getText().toString()));
                }
            } else if (MarketUtils.isStock(contractInfo)) {
                // For other markets neither branch runs, but updateTraderOrderNum still copies the
                // unchanged text into the order.
                num -= stockLotSize;
                if (num <= 0) {
                    return;
                }
                tvNum.setText(String.valueOf(num));
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 2, tvNum.getText().toString()));
            }
            updateTraderOrderNum();
        });

        // Same steps upward, with no maximum for either futures or stocks; each step also copies
        // the new text into the order.
        tvNumAdd.setOnClickListener(view -> {
            tvNum.setBackground(null);
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            //交易量加
            int num = DataCastUtil.stringToInt(tvNum.getText().toString());
            if (MarketUtils.isFuture(contractInfo)) {
                num += 1;
                tvNum.setText(String.valueOf(num));
                if (MarketUtils.isGlobalFuture(contractInfo)) {
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 2, tvNum.getText().toString()));
                } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 2, tvNum.getText().toString()));
                }
            } else if (MarketUtils.isStock(contractInfo)) {
                num += stockLotSize;
                tvNum.setText(String.valueOf(num));
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 2, tvNum.getText().toString()));
            }
            updateTraderOrderNum();
        });

        // Opens the shared keyboard to edit the entrust price. The global highlight flags are
        // raised first, and the field is tinted only when it already has text. The keyboard works
        // only after a contract is set.
        tvEntrustPrice.setOnClickListener(view -> {
            LogUtils.e("TradeCheckWindow-----点击委托价。。。。tvEntrustPrice。。。");
            if (keyContentPopupWindow == null || contractInfo == null) {
                return;
            }
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            //委托价
            Global.isTradeOrderHighLight = true;
            Global.isTradeOrderPriceHighLight = true;
            if (!CommonUtils.isEmpty(tvEntrustPrice.getText().toString())) {
                tvEntrustPrice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
            }
            // Runs on each keyboard edit: it writes the text, then either updates the order and
            // posts the new price, or clears the order price when the text is empty.
            KeyContentPopupWindow.TextChange textChange = text -> {
                //监听
                tvEntrustPrice.setText(text);
                if (!CommonUtils.isEmpty(tvEntrustPrice.getText().toString())) {
                    double oldPrice = DataCastUtil.stringToDouble(tvEntrustPrice.getText().toString());
                    if (MarketUtils.isFuture(contractInfo)) {
                        // Futures use the Force setter and stocks use updateOrderPrice; both store
                        // String.valueOf of the parsed double, not the typed text. The post
                        // happens only if an order object took the value.
                        if (updateOrderPriceForce(String.valueOf(oldPrice))) {
                            if (MarketUtils.isGlobalFuture(contractInfo)) {
                                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 0, tvEntrustPrice.getText().toString()));//委托价
                            } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 0, tvEntrustPrice.getText().toString()));//委托价
                            }
                        }
                    } else if (MarketUtils.isStock(contractInfo)) {
                        if (updateOrderPrice(String.valueOf(oldPrice))) {
                            EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 0, tvEntrustPrice.getText().toString()));//委托价
                        }
                    }
                } else {
                    // Empty text clears the order price and posts an empty price for the
                    // contract's market kind.
                    updateOrderPriceForceNull();
                }
            };
            // Decides whether the keyboard offers the shijia key: for type 0 unless the contract
            // is energy, for US stocks, and for HK stocks only when priceType is 5 or 6. Type 2
            // and other stocks get no such key. Type 1 also refreshes the tick data that
            // setStockKeyProperty needs.
            switch (windowsType) {
                case 0:
                    if (TradeUtil.isEnergyInfo(contractInfo)) {
                        keyContentPopupWindow.setShijiaClickable(false);
                        keyContentPopupWindow.setShijiaShow(false);
                    } else {
                        keyContentPopupWindow.setShijiaClickable(true);
                        keyContentPopupWindow.setShijiaShow(true);
                    }
                    break;
                case 1:
                    if (MarketUtils.isUSStock(contractInfo)) {
                        keyContentPopupWindow.setShijiaClickable(true);
                        keyContentPopupWindow.setShijiaShow(true);
                    } else if (MarketUtils.isHKStock(contractInfo)) {
                        if (priceType == 5 || priceType == 6) {
                            keyContentPopupWindow.setShijiaClickable(true);
                            keyContentPopupWindow.setShijiaShow(true);
                        } else {
                            keyContentPopupWindow.setShijiaClickable(false);
                            keyContentPopupWindow.setShijiaShow(false);
                        }
                    } else {
                        keyContentPopupWindow.setShijiaClickable(false);
                        keyContentPopupWindow.setShijiaShow(false);
                    }
                    getExcComUpperTick();
                    break;
                case 2:
                    keyContentPopupWindow.setShijiaClickable(false);
                    keyContentPopupWindow.setShijiaShow(false);
                    break;
            }
            // Types 0 and 2 use the generic key setup with the contract; type 1 passes the stock
            // tick size, tick record and decimals just computed. Any other windowsType configures
            // no key property.
            switch (windowsType) {
                case 0:
                case 2:
                    keyContentPopupWindow.setKeyProperty(contractInfo, context.getString(R.string.text_weituojiage), tvEntrustPrice, null, null, true, textChange);
                    break;
                case 1:
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 0, stockUpperTick, excComUpperTick, stockDotNum, 0d, context.getString(R.string.text_weituojiage), tvEntrustPrice, null, null, true, textChange);
                    break;
            }

            //键盘遮挡悬浮框时，上移悬浮框
            keyContentPopupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // One-shot listener: it removes itself on the first layout, once the
                    // keyboard's height is known. If the space below the overlay is less than the
                    // keyboard height, y is set so the overlay ends where the keyboard begins. For
                    // example, window 2000, overlay 600 at y 1000, keyboard 700: 2000-1000-600 =
                    // 400 < 700, so y becomes 2000-700-600 = 700.
                    keyContentPopupWindow.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int floatY = params.y;
                    int orderHeight = mView.getMeasuredHeight();
                    int windowHeight = DensityUtil.getWindowHeight(context);
                    int keyContentHeight = keyContentPopupWindow.getKeyContentView().getHeight();
                    if (windowHeight - floatY - orderHeight < keyContentHeight) {
                        params.y = windowHeight - keyContentHeight - orderHeight;
                        updateWindow();
                    }
                }
            });
        });


        // Same keyboard flow for the quantity. Types 0 and 2 use the plain key setup without the
        // contract, and stocks pass stockLotSize where the price setup passes the tick size.
        tvNum.setOnClickListener(view -> {
            LogUtils.e("TradeCheckWindow-----点击数量。。。。tvNum。。。");
            if (keyContentPopupWindow == null || contractInfo == null) {
                return;
            }
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            //交易量
            Global.isTradeOrderHighLight = true;
            Global.isTradeOrderCountHighLight = true;
            if (!CommonUtils.isEmpty(tvNum.getText().toString())) {
                tvNum.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
            }
            // Non-empty text is posted for the recognised market kind and copied into the order as
            // typed; the order never receives a parsed number.
            KeyContentPopupWindow.TextChange textChange = text -> {
                //监听
                tvNum.setText(text);
                if (!CommonUtils.isEmpty(tvNum.getText().toString())) {
                    if (MarketUtils.isFuture(contractInfo)) {
                        if (MarketUtils.isGlobalFuture(contractInfo)) {
                            EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 2, tvNum.getText().toString()));//交易量
                        } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                            EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 2, tvNum.getText().toString()));//交易量
                        }
                    } else if (MarketUtils.isStock(contractInfo)) {
                        EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 2, tvNum.getText().toString()));//交易量
                    }
                    updateTraderOrderNum();
                } else {
                    // Empty text is still copied into the order, and it is posted by
                    // updateTraderOrderNumNull.
                    updateTraderOrderNumNull();
                }
            };
            switch (windowsType) {
                case 0:
                case 2:
                    keyContentPopupWindow.setKeyProperty(context.getString(R.string.text_weituoliang), tvNum, null, null, textChange);
                    break;
                case 1:
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, stockLotSize, null, 0, 0d, context.getString(R.string.text_weituoliang), tvNum, null, null, false, textChange);
                    break;
            }

            keyContentPopupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    keyContentPopupWindow.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int floatY = params.y;
                    int orderHeight = mView.getMeasuredHeight();
                    int windowHeight = DensityUtil.getWindowHeight(context);
                    int keyContentHeight = keyContentPopupWindow.getKeyContentView().getHeight();
                    if (windowHeight - floatY - orderHeight < keyContentHeight) {
                        params.y = windowHeight - keyContentHeight - orderHeight;
                        updateWindow();
                    }
                }
            });
        });

        tvTriggerPrice.setOnClickListener(view -> {
            LogUtils.e("TradeCheckWindow-----点击触发价。。。。tvTriggerPrice。。。");
            if (keyContentPopupWindow == null || contractInfo == null) {
                return;
            }
            if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            //触发价
            String suggestedPrice = "";
            // A suggested trigger price comes from the last price, or the previous close when the
            // last price is empty, and only when a quote exists; otherwise it stays "".
            if (marketInfo != null) {
                String needDealPrice;
                if (CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
                    needDealPrice = marketInfo.oldClose;
                } else {
                    needDealPrice = marketInfo.currPrice;
                }
                if (!CommonUtils.isCurrPriceEmpty(needDealPrice)) {
                    suggestedPrice = needDealPrice;
                }
            }
            Global.isTradeOrderHighLight = true;
            Global.isTradeOrderTriggerPriceHighLight = true;
            // An empty field is filled with the suggestion before the keyboard opens, so the user
            // edits from a market price instead of starting blank.
            if (!CommonUtils.isEmpty(tvTriggerPrice.getText().toString())) {
                tvTriggerPrice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
            } else {
                tvTriggerPrice.setText(suggestedPrice);
                tvTriggerPrice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
            }

            // Only futures write the trigger price back, through updateTriggerPriceForce; stock
            // edits change the text alone. Clearing the text blanks a TraderOrder's trigger price.
            KeyContentPopupWindow.TextChange textChange = text -> {
                //监听
                tvTriggerPrice.setText(text);
                if (!CommonUtils.isEmpty(tvTriggerPrice.getText().toString())) {
                    if (MarketUtils.isFuture(contractInfo)) {
                        String triggerPrice = tvTriggerPrice.getText().toString();
                        double newPrice = DataCastUtil.stringToDouble(triggerPrice);
                        if (updateTriggerPriceForce(String.valueOf(newPrice))) {
                            EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 1, tvTriggerPrice.getText().toString()));//触发价
                        }
                    }
                } else {
                    updateTriggerPriceForceNull();
                }

            };
            switch (windowsType) {
                case 0:
                case 2:
                    keyContentPopupWindow.setKeyProperty(contractInfo, context.getString(R.string.orderpage_triggerprice), tvTriggerPrice, null, null, false, textChange);
                    break;
                case 1:
                    keyContentPopupWindow.setStockKeyProperty(contractInfo, 0, stockUpperTick, excComUpperTick, stockDotNum, 0d, context.getString(R.string.orderpage_triggerprice), tvTriggerPrice, null, null, false, textChange);
                    break;
            }

            keyContentPopupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    keyContentPopupWindow.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int floatY = params.y;
                    int orderHeight = mView.getMeasuredHeight();
                    int windowHeight = DensityUtil.getWindowHeight(context);
                    int keyContentHeight = keyContentPopupWindow.getKeyContentView().getHeight();
                    if (windowHeight - floatY - orderHeight < keyContentHeight) {
                        params.y = windowHeight - keyContentHeight - orderHeight;
                        updateWindow();
                    }
                }
            });
        });

        //顺延委托和条件单相同交易时段
        cbSerialOrder.setOnClickListener(view -> {
            // The remind text is visible exactly when the box is checked; showWindow unchecks the
            // box and hides the text again.
            if (cbSerialOrder.isChecked()) {
                tvSerialOrderRemind.setVisibility(View.VISIBLE);
            } else {
                tvSerialOrderRemind.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reports the tracked flag; it may differ from the real attach state if an add failed
     * elsewhere.
     */
    public boolean getIsShow() {
        return isShow;
    }

    /**
     * Does nothing unless shown. Otherwise it removes the overlay, clears both shown flags, closes
     * any open keyboard, posts the hidden event and resets Global.gPankouOrDianjiaOrder.
     */
    public void hidePopupWindow() {
        if (isShow) {
            if (mView != null) {
                mWindowManager.removeView(mView);
                isShow = false;
                Global.isTradeCheckWindowShow = false;

                if (keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                    keyContentPopupWindow.dismiss();
                }
                EventBus.getDefault().post(new EventBusUtil.CheckOrderWindowsShow(windowsType, false));
                Global.gPankouOrDianjiaOrder = false;//盘口下单(点击合约列表数据下单,盘口点价下单)，点击下单后，要把标志置位false
            }
        }
    }

    /**
     * Hides only the content layout; the window stays added, and isShow and the touch flags do not
     * change.
     */
    public void setIsGone(boolean isGone) {
        if (llTradecheck != null) {
            llTradecheck.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Calls updateViewLayout directly, without the re-add recovery of updateWindow, so it expects
     * the overlay to be attached.
     */
    public void setTouchable(boolean isTouchable) {
        if (isTouchable) {
            params.flags = canTouchFlags;
        } else {
            params.flags = notTouchFlags;
        }
        mWindowManager.updateViewLayout(mView, params);
    }

    /**
     * Re-applies params to the overlay. If the view turns out to be detached, the error text is
     * matched and the view is added back with the same params.
     */
    public void updateWindow(String ordertypetxt, String mPriceBuySell, String triggerPrice, String count, String contractname, String buySale, String validTimeStr) {
        try {
            mWindowManager.updateViewLayout(mView, params);
        } catch (Exception e) {
            Log.d("TAG", "setShowTxt: 更新悬浮框错误");
            e.printStackTrace();
            if (e.getMessage().contains("not attached to window manager")) {
                mWindowManager.addView(mView, params);
            }
        }
    }

    public void setMeg(String buySale, ContractInfo contractInfo, int priceType, String ordertypetxt,
                       String mPriceBuySell, String triggerPrice, String count, String validTimeStr,
                       boolean isSuigu) {
        // Stored before delegating, because setMeg3 reads isSuigu to pick the stock lot size. For
        // HK stocks the caller's order-type text is set next, and setMeg3's priceType switch may
        // then overwrite it.
        this.isSuigu = isSuigu;
        //设置订单类型
        if (MarketUtils.isHKStock(contractInfo)) {
            tvOrdertype.setText(ordertypetxt);
        }
        setMeg3(buySale, contractInfo, priceType, mPriceBuySell, triggerPrice, count, validTimeStr);
    }

    /**
     * Fills the overlay without a price type: it shows ordertypetxt as given, builds the quote key
     * with StringUtils.combineString and labels the contract with getContractName. It returns
     * quietly if the views are not built or the contract is null.
     */
    public void setMeg2(String buySale, ContractInfo contractInfo, String ordertypetxt,
                        String mPriceBuySell, String triggerPrice, String count, String validTimeStr) {
        if (tvTitle == null) {
            return;
        }
        if (contractInfo == null) {
            return;
        }
        this.contractInfo = contractInfo;
        this.buySale = buySale;
        // Reset on every call from the contract; for stocks it is replaced below.
        dotNum = contractInfo.getFDotNum();

        String exchangeNo = contractInfo.getExchangeNo();
        String contractNo = contractInfo.getContractNo();
        String combineString = StringUtils.combineString(exchangeNo, contractNo);

        // The quote is kept only when the user has permission for the contract; otherwise the
        // price buttons treat the market as missing.
        if (Global.contractMarketMap.containsKey(combineString)) {
            if (PermissionUtils.havePermission(contractInfo)) {
                marketInfo = Global.contractMarketMap.get(combineString);
            } else {
                marketInfo = null;
            }
        } else {
            marketInfo = null;
        }
        // Lot size: 1 in odd-lot mode; otherwise contract type "1" reads it from TurbineDao and
        // other types from StockDao, keyed by exchange plus contract number.
        if (MarketUtils.isStock(contractInfo)) {
            if (isSuigu) {
                stockLotSize = 1;
            } else {
                if (contractInfo.getContractType().equals("1")) {
                    TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                    stockLotSize = UpperTickUtil.getStockCountUpperTick(turbineDao, StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                } else {
                    StockDao stockDao = AccessDbManager.create(StockDao.class);
                    stockLotSize = UpperTickUtil.getStockCountUpperTick(stockDao, StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            }
            // The bands are loaded from UpperTickDao once per tick code and cached in
            // Global.excListMap for later calls.
            if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                stockupperTickList = Global.excListMap.get(contractInfo.getUpperTickCode());
            } else {
                stockupperTickList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());
                Global.excListMap.put(contractInfo.getUpperTickCode(), stockupperTickList);
            }
            // Options keep the contract's own decimals; other stocks take the decimals of the band
            // that holds the entrust price passed in.
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                dotNum = contractInfo.getFDotNum();
            } else {
                double entrustPrice = DataCastUtil.stringToDouble(mPriceBuySell);
                ExcComUpperTick excCom = UpperTickUtil.getExcComUpperTickByList(stockupperTickList, entrustPrice);
                dotNum = excCom.getFDotNum();
            }
        }

        tvTitle.setText(buySale.equals("1") ? context.getString(R.string.orderpage_ordercheck_buycheck) : context.getString(R.string.orderpage_ordercheck_salecheck));
        tvTitle.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        tvPricetext.setText(buySale.equals("1") ? context.getString(R.string.orderpage_ordercheck_buyprice) : context.getString(R.string.orderpage_ordercheck_saleprice));
        tvCounttext.setText(buySale.equals("1") ? context.getString(R.string.orderpage_ordercheck_buycount) : context.getString(R.string.orderpage_ordercheck_salecount));
        tvContractname.setText(contractInfo.getContractName());
        //设置订单类型
        tvOrdertype.setText(ordertypetxt);
        // A null price shows the shijia text, so a later +/- click goes through dealwithShijia
        // before any stepping.
        if (mPriceBuySell == null) {
            llEntrusprice.setVisibility(View.VISIBLE);
            tvEntrustPrice.setText(context.getString(R.string.orderpage_shijia));
            tvEntrustPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));

        } else {
            llEntrusprice.setVisibility(View.VISIBLE);
            String value3new = ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(mPriceBuySell), dotNum);
            tvEntrustPrice.setText(value3new);
            tvEntrustPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        }

        // A null trigger hides the row and clears both trigger texts, so no value from an earlier
        // order stays behind.
        if (triggerPrice == null) {
            llTriggerprice.setVisibility(View.GONE);
            tvTriggerprice.setText(null);
            tvTriggerPrice.setText(null);
        } else {
            llTriggerprice.setVisibility(View.VISIBLE);
            tvTriggerprice.setText(triggerPrice);
            tvTriggerprice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
            tvTriggerPrice.setText(triggerPrice);
            tvTriggerPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        }
        // The count goes into both the hidden read-only text and the editable field.
        tvEntruscount.setText(count);
        tvEntruscount.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        tvNum.setText(count);
        tvNum.setTextColor(context.getResources().getColor(R.color.colorGray_333333));

        // The validity row appears only for a non-empty text.
        if (CommonUtils.isEmpty(validTimeStr)) {
            llValidtime.setVisibility(View.GONE);
        } else {
            llValidtime.setVisibility(View.VISIBLE);
            tvValidtime.setText(validTimeStr);
        }
        // The confirm label is reset on each fill.
        dialogBtnConfirm.setText(context.getString(R.string.dialog_button_confirm));

    }

    /**
     * Main fill path: it stores contract, side and priceType, looks up the quote and stock tick
     * data, then sets every label and field from the arguments. It must run before the user opens
     * any keyboard, since those handlers need contractInfo.
     */
    public void setMeg3(String buySale, ContractInfo contractInfo, int priceType, String mPriceBuySell,
                        String triggerPrice, String count, String validTimeStr) {
        if (tvTitle == null) {
            return;
        }
        if (contractInfo == null) {
            return;
        }
        this.contractInfo = contractInfo;
        this.buySale = buySale;
        dotNum = contractInfo.getFDotNum();
        this.priceType = priceType;

        String exchangeNo = contractInfo.getExchangeNo();
        String contractNo = contractInfo.getContractNo();
        // Here the quote key is the plain concatenation of exchange and contract numbers.
        String combineString = exchangeNo + contractNo;

        if (Global.contractMarketMap.containsKey(combineString)) {
            if (PermissionUtils.havePermission(contractInfo)) {
                marketInfo = Global.contractMarketMap.get(combineString);
            } else {
                marketInfo = null;
            }
        } else {
            marketInfo = null;
        }
        // Stock lot size, tick bands and decimals are worked out exactly as in setMeg2, so the two
        // paths leave the same stock state.
        if (MarketUtils.isStock(contractInfo)) {
            if (isSuigu) {
                stockLotSize = 1;
            } else {
                if (contractInfo.getContractType().equals("1")) {
                    TurbineDao turbineDao = AccessDbManager.create(TurbineDao.class);
                    stockLotSize = UpperTickUtil.getStockCountUpperTick(turbineDao, StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                } else {
                    StockDao stockDao = AccessDbManager.create(StockDao.class);
                    stockLotSize = UpperTickUtil.getStockCountUpperTick(stockDao, StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
                }
            }
            if (Global.excListMap.containsKey(contractInfo.getUpperTickCode())) {
                stockupperTickList = Global.excListMap.get(contractInfo.getUpperTickCode());
            } else {
                stockupperTickList = AccessDbManager.create(UpperTickDao.class).getExcListByupperTickCode(contractInfo.getUpperTickCode());
                Global.excListMap.put(contractInfo.getUpperTickCode(), stockupperTickList);
            }
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                dotNum = contractInfo.getFDotNum();
            } else {
                double entrustPrice = DataCastUtil.stringToDouble(mPriceBuySell);
                ExcComUpperTick excCom = UpperTickUtil.getExcComUpperTickByList(stockupperTickList, entrustPrice);
                dotNum = excCom.getFDotNum();
            }
        }

        tvTitle.setText(buySale.equals("1") ? context.getString(R.string.orderpage_ordercheck_buycheck) : context.getString(R.string.orderpage_ordercheck_salecheck));
        tvTitle.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        tvPricetext.setText(buySale.equals("1") ? context.getString(R.string.orderpage_ordercheck_buyprice) : context.getString(R.string.orderpage_ordercheck_saleprice));
        tvCounttext.setText(buySale.equals("1") ? context.getString(R.string.orderpage_ordercheck_buycount) : context.getString(R.string.orderpage_ordercheck_salecount));
        tvContractname.setText(DisplayNameUtil.getDisplayContractName(contractInfo));
        //设置订单类型  priceType  1：限价  2：市价  3、4：止损  5：竞价  6：竞价市价  7：增强限价
        switch (priceType) {
            // Codes 1 and 2 set a label only for window types 0 and 1: futures and stock options
            // share one label, and other stocks show the limit or shijia label by code. Type 2
            // with code 1 or 2, and any code outside 1 to 7, keep the previous label.
            case 1:
            case 2:
                switch (windowsType) {
                    case 0:
                        tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_common2));
                        break;
                    case 1:
                        if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                            tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_common2));
                        } else {
                            tvOrdertype.setText(context.getString(priceType == 1 ? R.string.orderpage_xianjia : R.string.orderpage_shijia));
                        }
                        break;
                }
                break;
            case 3:
            case 4:
                tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_zhisun2));
                break;
            case 5:
                tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                break;
            case 6:
                tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjiashijia2));
                break;
            case 7:
                tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_zengqiang2));
                break;
        }
        if (mPriceBuySell == null) {
            llEntrusprice.setVisibility(View.VISIBLE);
            tvEntrustPrice.setText(context.getString(R.string.orderpage_shijia));
            tvEntrustPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));

        } else {
            llEntrusprice.setVisibility(View.VISIBLE);
            String value3new = ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(mPriceBuySell), dotNum);
            tvEntrustPrice.setText(value3new);
            tvEntrustPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        }

        if (triggerPrice == null) {
            llTriggerprice.setVisibility(View.GONE);
            tvTriggerprice.setText(null);
            tvTriggerPrice.setText(null);
        } else {
            llTriggerprice.setVisibility(View.VISIBLE);
            tvTriggerprice.setText(triggerPrice);
            tvTriggerprice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
            tvTriggerPrice.setText(triggerPrice);
            tvTriggerPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        }
        tvEntruscount.setText(count);
        tvEntruscount.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
        tvNum.setText(count);
        tvNum.setTextColor(context.getResources().getColor(R.color.colorGray_333333));

        if (CommonUtils.isEmpty(validTimeStr)) {
            llValidtime.setVisibility(View.GONE);
        } else {
            llValidtime.setVisibility(View.VISIBLE);
            tvValidtime.setText(validTimeStr);
        }
        dialogBtnConfirm.setText(context.getString(R.string.dialog_button_confirm));

    }

    /**
     * Callers attach their own confirm handler to this button.
     */
    public TextView getConfirmBtn() {
        return dialogBtnConfirm;
    }

    /**
     * A caller's setOnClickListener on this button would replace the hide handler set in
     * setViewClickListener.
     */
    public TextView getCancelBtn() {
        return dialogBtnCancel;
    }

    /**
     * Read by the caller at confirm time; showWindow resets it to unchecked.
     */
    public boolean getSerialOrderIsChecked() {
        return cbSerialOrder.isChecked();
    }

    /**
     * 对盘价
     */
    @Override
    public void onClickDuipanjia() {
        // Takes the other side's best price: the sale price when buying ("1"), the buy price when
        // selling ("2"). Once an order object accepts it, a market code drops to its limit partner
        // (2→1, 4→3, 6→5), and the event carries this button's label instead of a number.
        if (contractInfo == null) {
            return;
        }
        if (marketInfo == null) {
            ToastUtil.showShort(context.getString(R.string.orderpage_no_market2));
            return;
        }
        if (buySale.equals("1")) {
            if (!CommonUtils.isEmpty(marketInfo.salePrice)) {
                if (updateOrderPrice(marketInfo.salePrice)) {
                    // The order object gets the new code before the local field, so both hold the
                    // same value; for example 4 becomes 3 in both.
                    if (priceType == 2 || priceType == 4) {
                        updatePriceType(priceType - 1);
                        priceType = priceType - 1;
                    } else if (priceType == 6) {
                        updatePriceType(5);
                        priceType = 5;
                        if (windowsType == 1) {
                            tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                        }
                    }
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(marketInfo.salePrice), dotNum));
                    // Non-HK, non-option stocks switch to the limit label, because a concrete
                    // price is now set.
                    if (windowsType == 1 && !MarketUtils.isHKStock(contractInfo) && !TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                        tvOrdertype.setText(context.getString(R.string.orderpage_xianjia));
                    }
                    // Market kind for the event: 0 for a global future, 1 for a stock, 2 for
                    // isCFuture, and -1 when none of these match.
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(MarketUtils.isGlobalFuture(contractInfo) ? 0 : MarketUtils.isStock(contractInfo) ? 1 : MarketUtils.isCFuture(contractInfo) ? 2 : -1, 0, context.getString(R.string.orderpage_duipanjia2)));//委托价
                }
            }
        } else if (buySale.equals("2")) {
            if (!CommonUtils.isEmpty(marketInfo.buyPrice)) {
                if (updateOrderPrice(marketInfo.buyPrice)) {
                    if (priceType == 2 || priceType == 4) {
                        updatePriceType(priceType - 1);
                        priceType = priceType - 1;
                    } else if (priceType == 6) {
                        updatePriceType(5);
                        priceType = 5;
                        if (windowsType == 1) {
                            tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                        }
                    }
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(marketInfo.buyPrice), dotNum));
                    if (windowsType == 1 && !MarketUtils.isHKStock(contractInfo) && !TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                        tvOrdertype.setText(context.getString(R.string.orderpage_xianjia));
                    }
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(MarketUtils.isGlobalFuture(contractInfo) ? 0 : MarketUtils.isStock(contractInfo) ? 1 : MarketUtils.isCFuture(contractInfo) ? 2 : -1, 0, context.getString(R.string.orderpage_duipanjia2)));//委托价
                }
            }
        }
    }

    /**
     * 排队价
     */
    @Override
    public void onClickPaiduijia() {
        // Same flow as onClickDuipanjia, but with the same side's best price: the buy price when
        // buying, the sale price when selling.
        if (contractInfo == null) {
            return;
        }
        if (marketInfo == null) {
            ToastUtil.showShort(context.getString(R.string.orderpage_no_market2));
            return;
        }
        if (buySale.equals("1")) {
            if (!CommonUtils.isEmpty(marketInfo.buyPrice)) {
                if (updateOrderPrice(marketInfo.buyPrice)) {
                    if (priceType == 2 || priceType == 4) {
                        updatePriceType(priceType - 1);
                        priceType = priceType - 1;
                    } else if (priceType == 6) {
                        updatePriceType(5);
                        priceType = 5;
                        if (windowsType == 1) {
                            tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                        }
                    }
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(marketInfo.buyPrice), dotNum));
                    if (windowsType == 1 && !MarketUtils.isHKStock(contractInfo) && !TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                        tvOrdertype.setText(context.getString(R.string.orderpage_xianjia));
                    }
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(MarketUtils.isGlobalFuture(contractInfo) ? 0 : MarketUtils.isStock(contractInfo) ? 1 : MarketUtils.isCFuture(contractInfo) ? 2 : -1, 0, context.getString(R.string.orderpage_paiduijia2)));//委托价
                }
            }
        } else if (buySale.equals("2")) {
            if (!CommonUtils.isEmpty(marketInfo.salePrice)) {
                if (updateOrderPrice(marketInfo.salePrice)) {
                    if (priceType == 2 || priceType == 4) {
                        updatePriceType(priceType - 1);
                        priceType = priceType - 1;
                    } else if (priceType == 6) {
                        updatePriceType(5);
                        priceType = 5;
                        if (windowsType == 1) {
                            tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                        }
                    }
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(marketInfo.salePrice), dotNum));
                    if (windowsType == 1 && !MarketUtils.isHKStock(contractInfo) && !TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                        tvOrdertype.setText(context.getString(R.string.orderpage_xianjia));
                    }
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(MarketUtils.isGlobalFuture(contractInfo) ? 0 : MarketUtils.isStock(contractInfo) ? 1 : MarketUtils.isCFuture(contractInfo) ? 2 : -1, 0, context.getString(R.string.orderpage_paiduijia2)));//委托价
                }
            }
        }
    }

    /**
     * 查看最新价
     */
    @Override
    public void onClickZuixinjia() {
        // Uses the last price, or the previous close when the last price is empty. With both empty
        // nothing changes and no toast is shown.
        if (contractInfo == null) {
            return;
        }
        if (marketInfo == null) {
            ToastUtil.showShort(context.getString(R.string.orderpage_no_market2));
            return;
        }
        // Only the empty check decides the fallback here, while the trigger and dealwithShijia
        // paths use isCurrPriceEmpty.
        if (CommonUtils.isEmpty(marketInfo.currPrice)) {
            if (!CommonUtils.isEmpty(marketInfo.oldClose)) {
                if (updateOrderPrice(marketInfo.oldClose)) {
                    if (priceType == 2 || priceType == 4) {
                        updatePriceType(priceType - 1);
                        priceType = priceType - 1;
                    } else if (priceType == 6) {
                        updatePriceType(5);
                        priceType = 5;
                        if (windowsType == 1) {
                            tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                        }
                    }
                    tvEntrustPrice.setText(ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(marketInfo.oldClose), dotNum));
                    if (windowsType == 1 && !MarketUtils.isHKStock(contractInfo) && !TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                        tvOrdertype.setText(context.getString(R.string.orderpage_xianjia));
                    }
                    EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(MarketUtils.isGlobalFuture(contractInfo) ? 0 : MarketUtils.isStock(contractInfo) ? 1 : MarketUtils.isCFuture(contractInfo) ? 2 : -1, 0, context.getString(R.string.orderpage_zuixinjia2)));//委托价
                }
            }
        } else {
            if (updateOrderPrice(marketInfo.currPrice)) {
                if (priceType == 2 || priceType == 4) {
                    updatePriceType(priceType - 1);
                    priceType = priceType - 1;
                } else if (priceType == 6) {
                    updatePriceType(5);
                    priceType = 5;
                    if (windowsType == 1) {
                        tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                    }
                }
                tvEntrustPrice.setText(ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(marketInfo.currPrice), dotNum));
                if (windowsType == 1 && !MarketUtils.isHKStock(contractInfo) && !TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                    tvOrdertype.setText(context.getString(R.string.orderpage_xianjia));
                }
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(MarketUtils.isGlobalFuture(contractInfo) ? 0 : MarketUtils.isStock(contractInfo) ? 1 : MarketUtils.isCFuture(contractInfo) ? 2 : -1, 0, context.getString(R.string.orderpage_zuixinjia2)));//委托价
            }
        }
    }

    /**
     * Sets the entrust field to the shijia text and raises the code to its market partner: 1→2,
     * 3→4, 5→6; other codes stay. It needs no quote and does not call updateOrderPrice.
     */
    @Override
    public void onClickShijia() {
        if (contractInfo == null) {
            return;
        }
        //对下弹窗选择时价
        tvEntrustPrice.setText(context.getString(R.string.orderpage_shijia));
        if (windowsType == 1) {
            tvOrdertype.setText(context.getString(R.string.orderpage_shijia));
        }
        // The order object gets the new code first, then the local field, as in the other price
        // handlers.
        if (priceType == 1 || priceType == 3) {
            updatePriceType(priceType + 1);
            priceType = priceType + 1;
        } else if (priceType == 5) {
            updatePriceType(6);
            priceType = 6;
            if (windowsType == 1) {
                tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjiashijia2));
            }
        }
        // The "selectShijia" payload tells listeners the type changed, instead of carrying a
        // price.
        EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(MarketUtils.isGlobalFuture(contractInfo) ? 0 : MarketUtils.isStock(contractInfo) ? 1 : MarketUtils.isCFuture(contractInfo) ? 2 : -1, 0, "selectShijia"));//类型
    }

    /**
     * Writes the price to whichever order object the constructor kept, using the Force setter for
     * TraderOrder. It returns false when no order object exists, and callers then skip updating
     * the display.
     */
    private boolean updateOrderPrice(String s) {
        if (traderOrder != null) {
            traderOrder.setmPriceBuySellForce(s);
        } else if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder.setmPriceBuySell(s);
        } else if (cfTradeOrder != null) {
            cfTradeOrder.setmPriceBuySell(s);
        } else if (stockTraderOrder != null) {
            stockTraderOrder.setmPriceBuySell(s);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only TraderOrder and StockTraderOrder take a price type; for the other two order kinds only
     * the local priceType changes.
     */
    private void updatePriceType(int priceType) {
        if (traderOrder != null) {
            traderOrder.setmPriceType(priceType);
        } else if (stockTraderOrder != null) {
            stockTraderOrder.setmPriceType(priceType);
        }
    }

    /**
     * Only a TraderOrder takes a trigger price; every other case returns false.
     */
    private boolean updateTriggerPrice(String s) {
        if (traderOrder != null) {
            traderOrder.setmTriggerPriceForce(s);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Copies the current field text, not a parsed number, into the held order; with no order
     * object it does nothing.
     */
    private void updateTraderOrderNum() {
        if (traderOrder != null) {
            traderOrder.setmOrderNum(tvNum.getText().toString());
        } else if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder.setmOrderNum(tvNum.getText().toString());
        } else if (cfTradeOrder != null) {
            cfTradeOrder.setmOrderNum(tvNum.getText().toString());
        } else if (stockTraderOrder != null) {
            stockTraderOrder.setmOrderNum(tvNum.getText().toString());
        }
    }

    /**
     * Called when the keyboard leaves the quantity empty: it stores the empty text in the order
     * and posts it with field code 2 for the contract's market kind.
     */
    private void updateTraderOrderNumNull() {
        if (traderOrder != null) {
            traderOrder.setmOrderNum(tvNum.getText().toString());
        } else if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder.setmOrderNum(tvNum.getText().toString());
        } else if (cfTradeOrder != null) {
            cfTradeOrder.setmOrderNum(tvNum.getText().toString());
        } else if (stockTraderOrder != null) {
            stockTraderOrder.setmOrderNum(tvNum.getText().toString());
        }
        if (MarketUtils.isFuture(contractInfo)) {
            if (MarketUtils.isGlobalFuture(contractInfo)) {
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 2, tvNum.getText().toString()));//交易量
            } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 2, tvNum.getText().toString()));//交易量
            }
        } else if (MarketUtils.isStock(contractInfo)) {
            EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 2, tvNum.getText().toString()));//交易量
        }
    }

    /**
     * Returns true whenever the field shows the shijia text, meaning it handled the click: it
     * either shows the no-market toast or swaps in a suggested price. It returns false for any
     * other text, so the caller steps the price as usual.
     */
    private boolean dealwithShijia() {
        String priceNowStr = tvEntrustPrice.getText().toString();
        //时价
        if (priceNowStr.equals(context.getString(R.string.orderpage_shijia))) {
            // A quote must exist even for US stocks, although their suggested price is read from
            // the map again below.
            if (marketInfo == null) {
                ToastUtil.showShort(context.getString(R.string.orderpage_no_market2));
                return true;
            }
            String suggestedPrice;
            // Contracts ending in ".US" take their price from TradeUtil.getProperPriceForStock on
            // the map entry; others use the last price, or the previous close when that is empty.
            if (contractInfo.getContractNo().endsWith(".US")) {
                String stockMarketKey = StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo());
                MarketContract marketContract = (MarketContract) Global.contractMarketMap.get(stockMarketKey);
                suggestedPrice = TradeUtil.getProperPriceForStock(marketContract);
            } else {
                if (CommonUtils.isCurrPriceEmpty(marketInfo.currPrice)) {
                    suggestedPrice = marketInfo.oldClose;
                } else {
                    suggestedPrice = marketInfo.currPrice;
                }
            }
            // With no usable price the field keeps the shijia text and the toast explains why.
            if (CommonUtils.isCurrPriceEmpty(suggestedPrice)) {
                ToastUtil.showShort(context.getString(R.string.orderpage_no_market2));
                return true;
            }
            // The field is updated first; the order's price is written only below, when the code
            // moves from a market type to its limit partner.
            tvEntrustPrice.setText(ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(suggestedPrice), dotNum));
            // Each market code drops to its limit partner: 2→1, 4→3, 6→5. For other codes only the
            // field text changes.
            if (priceType == 2) {
                updatePriceType(1);
                updateOrderPrice(tvEntrustPrice.getText().toString());
                priceType = 1;
                if (windowsType == 1) {
                    tvOrdertype.setText(context.getString(R.string.orderpage_xianjia));
                }
            } else if (priceType == 4) {
                updatePriceType(3);
                updateOrderPrice(tvEntrustPrice.getText().toString());
                priceType = 3;
            } else if (priceType == 6) {
                updatePriceType(5);
                updateOrderPrice(tvEntrustPrice.getText().toString());
                priceType = 5;
                if (windowsType == 1) {
                    tvOrdertype.setText(context.getString(R.string.orderpage_ordercheck_ordertype_jingjia2));
                }
            }
            // priceNowStr still holds the shijia text read before the field was replaced, and that
            // is what is posted.
            if (MarketUtils.isGlobalFuture(contractInfo)) {
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 0, priceNowStr));//委托价
            } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 0, priceNowStr));//委托价
            } else if (MarketUtils.isStock(contractInfo)) {
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 0, priceNowStr));//委托价
            }
            return true;
        }
        return false;
    }

    /**
     * Maps keyboard price-type indices to handlers: 0 to onClickDuipanjia, 1 to onClickPaiduijia,
     * 2 to onClickZuixinjia, 5 to onClickShijia. Other indices are ignored.
     */
    @Override
    public void priceTypeClicked(int priceType) {
        switch (priceType) {
            case 0:
                onClickDuipanjia();
                break;
            case 1:
                onClickPaiduijia();
                break;
            case 2:
                onClickZuixinjia();
                break;
            case 5:
                onClickShijia();
                break;
        }
    }

    /**
     * Refreshes the stock tick record, tick size and decimals before the stock price keyboard
     * opens. Options read their record from StockOptionContractDao; other stocks pick from the
     * tick-code bands using the current quote.
     */
    private void getExcComUpperTick() {
        if (contractInfo != null) {
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
                StockOptionContractDao stockOptionContractDao = AccessDbManager.create(StockOptionContractDao.class);
                excComUpperTick = stockOptionContractDao.getExcComUpperTick(contractInfo);
            } else {
                excList = UpperTickUtil.getExcListByUpperTickCode(contractInfo.getUpperTickCode());
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, marketInfo);
            }
        } else {
            excComUpperTick = null;
        }
        // With no record, the fallback of 4 decimals and a 0.0001 tick matches the one used by the
        // +/- handlers.
        if (excComUpperTick == null) {
            stockDotNum = 4;
            stockUpperTick = 0.0001;
        } else {
            stockDotNum = excComUpperTick.getFDotNum();
            stockUpperTick = excComUpperTick.getFUpperTick();
        }
    }

    /**
     * Used after the keyboard moves the overlay. If the view is no longer attached, it is added
     * back with the new params.
     */
    private void updateWindow() {
        try {
            mWindowManager.updateViewLayout(mView, params);
        } catch (Exception e) {
            Log.d("TAG", "setShowTxt: 更新悬浮框错误");
            e.printStackTrace();
            if (e.getMessage().contains("not attached to window manager")) {
                mWindowManager.addView(mView, params);
            }
        }
    }

    /**
     * Same dispatch and result as updateOrderPrice; the keyboard callback uses it for futures.
     */
    private boolean updateOrderPriceForce(String s) {
        if (traderOrder != null) {
            traderOrder.setmPriceBuySellForce(s);
        } else if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder.setmPriceBuySell(s);
        } else if (cfTradeOrder != null) {
            cfTradeOrder.setmPriceBuySell(s);
        } else if (stockTraderOrder != null) {
            stockTraderOrder.setmPriceBuySell(s);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Blanks the price in the held order, then posts an empty price for the contract's market
     * kind.
     */
    private void updateOrderPriceForceNull() {
        if (traderOrder != null) {
            traderOrder.setmPriceBuySellForce("");
        } else if (energyExchangeTraderOrder != null) {
            energyExchangeTraderOrder.setmPriceBuySell("");
        } else if (cfTradeOrder != null) {
            cfTradeOrder.setmPriceBuySell("");
        } else if (stockTraderOrder != null) {
            stockTraderOrder.setmPriceBuySell("");
        }
        if (MarketUtils.isFuture(contractInfo)) {
            if (MarketUtils.isGlobalFuture(contractInfo)) {
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 0, ""));//委托价
            } else if (MarketUtils.isCFuture(contractInfo)) {//处理中国能源
                EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(2, 0, ""));//委托价
            }
        } else if (MarketUtils.isStock(contractInfo)) {
            EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(1, 0, ""));//委托价
        }

    }

    /**
     * Same as updateTriggerPrice: only a TraderOrder takes the value, and the callback posts only
     * when this returns true.
     */
    private boolean updateTriggerPriceForce(String s) {
        if (traderOrder != null) {
            traderOrder.setmTriggerPriceForce(s);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Clears a TraderOrder's trigger price if there is one, and posts an empty trigger for any
     * future with market kind 0.
     */
    private void updateTriggerPriceForceNull() {
        if (traderOrder != null) {
            traderOrder.setmTriggerPriceForce("");
        }
        if (MarketUtils.isFuture(contractInfo)) {
            EventBus.getDefault().post(new EventBusUtil.OrderMsgUpdate(0, 1, ""));//触发价
        }
    }

    /**
     * Shows the margin block only when marginFlag is set. The period text is set in every case,
     * and the interest row appears only for a non-empty value, shown with 2 decimals.
     */
    public void setMarginParam(boolean marginFlag, String inTerm, String inRate, String dayRate, String inDayInterest, boolean showLoading) {
        isMargin = marginFlag;
        marginInfoLayout.setVisibility(marginFlag ? View.VISIBLE : View.GONE);
        //对下是市价的时候隐藏保证金率, 保证金询价时隐藏保证金率
        boolean isShiJia1 = TextUtils.equals(tvOrdertype.getText().toString(), context.getString(R.string.orderpage_ordercheck_ordertype_shijia2));
        // The rate rows are hidden when marginFlag and showLoading are both set, and otherwise
        // only when the order-type label equals the shijia2 string. For example, marginFlag true,
        // showLoading false and a limit label show both rows.
        boolean isShowRate = marginFlag && showLoading ? true : isShiJia1;
        if (isShowRate) {
            marginYearRateLayout.setVisibility(View.GONE);
            marginDayRateLayout.setVisibility(View.GONE);
        } else {
            marginYearRateLayout.setVisibility(View.VISIBLE);
            marginDayRateLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(inRate)) {
                tvMarginYearRate.setText(ArithDecimal.formatDouNum(inRate, 2));
            } else {
                tvMarginYearRate.setText("--");
            }
            if (StringUtils.isNotEmpty(dayRate)) {
                tvMarginDayRate.setText(ArithDecimal.formatDouNum(dayRate, 3));
            } else {
                tvMarginDayRate.setText("--");
            }
        }
        // When the rate rows are shown, the yearly rate uses 2 decimals and the daily rate 3, with
        // "--" for an empty value.
        tvMarginInPeriod.setText(inTerm);
        if (CommonUtils.isCurrPriceEmpty(inDayInterest)) {
            viewMarginInInterest.setVisibility(View.GONE);
        } else {
            viewMarginInInterest.setVisibility(View.VISIBLE);
            tvMarginInInterest.setText(ArithDecimal.formatDouNum(inDayInterest, 2));
        }
    }

    /**
     * Hides the whole margin block; isMargin keeps its last value.
     */
    public void setMarginInfoLayoutGone(){
        if(marginInfoLayout!=null){
            marginInfoLayout.setVisibility(View.GONE);
        }
    }

}
