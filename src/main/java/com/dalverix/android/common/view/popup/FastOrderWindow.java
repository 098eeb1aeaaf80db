/*
 * Runs a draggable quick-order panel as an overlay window added to WindowManager, for foreign
 * futures, stocks and domestic futures. A contract arrives through showWindow or a
 * SendInfoToFastOrderWindow event, and afterGetContractInfo sets infoType, the cached quote, ticks
 * and lot size before filling the count, price and button labels. The market and stock-trade feeds
 * call update, which hands quotes and hold changes to FastOrderWindowHandler; the handler then
 * redraws through setSaleBuyPrice. Buy, sell and close clicks go to afterClickFastOrder, which
 * turns the price field into a number and routes the order to one of four lazily built order
 * objects. onDestroy undoes the EventBus and trade-feed registration made in init.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.socketserver.chart.MarketDataAnalysis;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeed;
import com.dalverix.android.common.socketserver.market.future.interfuture.MarketDataFeedFactory;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeed;
import com.dalverix.android.common.socketserver.market.stock.interstock.StockMarketDataFeedFactory;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.CfTradeOrder;
import com.dalverix.android.common.socketserver.trader.EnergyExchangeTraderOrder;
import com.dalverix.android.common.socketserver.trader.StockTraderOrder;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfCommandCode;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.tag.TraderTag;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every panel control, the Observer of the market and stock-trade
 * feeds, the price-type listener of the key pad popup and the confirm callback of the pre-market
 * risk dialog. All four kinds of input therefore read and write the same fields below, so a change
 * to one handler can affect what the others see.
 */
public class FastOrderWindow implements View.OnClickListener, Observer, KeyContentPopupWindow.PriceTypeClickListener, MaiKongRiskWarnPop2.IMaiKongRiskWarnPop2 {
    private Context context;
    private View mView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams params;
    private FastOrderWindowHandler handler;
    /**
     * True when the pending close targets a long hold. afterClickFastOrder uses it to pick the
     * close side (a long is closed by a sell, a short by a buy), and so which side of the quote
     * the opposite and queue prices take.
     */
    private boolean isPingDuo;
    /**
     * Set only for .US stocks, from a StockDao flag equal to "1". Together with maiKongMode it
     * chooses the button texts in setBuySaleText, and checkMaiKong only changes the mode when it
     * is true.
     */
    private boolean isCanSell; //标识是否可买空
    /**
     * Worked out in checkMaiKong from the matching hold's total buy volume minus total sell
     * volume, and sent along with every stock order.
     */
    private int maiKongMode;//买空模式（-1：买空平仓，0：买金或买空，1：买金或卖出）
    /**
     * Hold record taken from gfPingList when exactly one foreign futures hold matches the shown
     * contract.
     */
    private OrderStatusInfo orderStatusInfo;
    /**
     * Domestic futures hold passed to CfTradeOrder with every domestic order, open or close; it
     * keeps the last chosen hold until a close click or selection picks another.
     */
    private CfHoldResponceInfo.RequestDataBean cfRequestDataBean;

    private AppCompatTextView tvName;
    private TextView tvCountMinus, tvCountAdd, tvPriceMinus, tvPriceAdd, tvBuyPrice, tvSalePrice;
    private ConstraintLayout clFastOrder;
    private LinearLayout llCount, llPrice, llSale, llBuy;
    private EditText etCount, etPrice;
    private ImageView ivClearCount, ivClearPrice;
    private LinearLayout llPing, llPingType;
    private TextView tvPingPrice, tvPingDuo, tvPingKong;
    private ImageView ivCancel;
    private TextView tvBuy, tvSale, tvPing;
    private TextView tvPanQianhou;
    private ImageView ivPanQianhou;
    private CheckBox cbPanQianhou;
    private ConstraintLayout clPanQianhou;
    private View line1, line2, line3, line4;

    /**
     * Latest quote for the shown contract, or null when none is cached yet or when strict
     * permission rules withdraw it. Every price lookup in this class checks it for null before
     * reading its fields.
     */
    private MarketInfo mi;
    private MarketDataFeed marketDataFeed;
    private StockMarketDataFeed stockMarketDataFeed;
    private MarketDataAnalysis marketDataAnalysis;
    private MaiKongRiskWarnPop maiKongRiskWarnPop;
    private MaiKongRiskWarnPop2 maiKongRiskWarnPop2;
    private KeyContentPopupWindow keyContentPopupWindow;
    private ContractInfo contractInfo;
    private ExcComUpperTick excComUpperTick;
    private TraderOrder traderOrder;
    private StockTraderOrder stockTraderOrder;
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    private CfTradeOrder cfTradeOrder;
    private StockTraderDataFeed stockTraderDataFeed;
    private ChinaFuturesTradeDataFeed cfTraderDataFeed;
    private TraderDataFeed gfTraderDataFeed;

    /**
     * Tick ladder of the stock's upper-tick code. getExcComUpperTick loads it, and the stock price
     * buttons pick the step for the field's current price from it.
     */
    private List<ExcComUpperTick> excList;

    /**
     * All foreign futures holds read from the trade feed on each redraw; gfPingList keeps only the
     * holds of the shown contract.
     */
    private List<OrderStatusInfo> gfHoldList;
    private List<OrderStatusInfo> gfPingList;

    /**
     * The same pair for domestic futures: the whole hold list, and the subset whose instrument ID
     * equals the contract number.
     */
    private List<CfHoldResponceInfo.RequestDataBean> cfHoldList;
    private List<CfHoldResponceInfo.RequestDataBean> cfPingList;

    /**
     * Tracks whether mView is attached. It gates showWindow and hidePopupWindow, and the
     * contract-switch and login events do nothing while it is false.
     */
    private boolean isShow;
    /**
     * stockType is the market tag derived from the contract number suffix and is compared as a
     * string in many places. asxCurrPrice keeps the last price of a .AU stock when its quote is
     * withdrawn for lack of permission, so last-price orders can still be priced.
     */
    private String stockType, asxCurrPrice;

    /**
     * Time of the last quote handed to the handler; update compares against it to pass at most one
     * quote per second.
     */
    private long systemCurrTime;
    /**
     * setSaleBuyPrice reads this code to decide which quote fields fill the labels; code 4 means
     * the price field holds a typed number that is copied as is.
     */
    private int orderType;//0-对盘价 1-排队价 2-最新价 3-市价 4-指定价
    private int infoType;//0-期货  1-股票 2-国内期货
    /**
     * getExcComUpperTick fills these three. Without a contract stockLotSize falls back to 100, and
     * without a tick entry stockDotNum and stockUpperTick fall back to 4 and 0.0001.
     */
    private int stockLotSize;//证券买入卖出单位
    private int stockDotNum;//证券价格小数位数
    private double stockUpperTick;//证券最小变动价位

    /**
     * Touchable mode: FLAG_NOT_FOCUSABLE leaves key focus with the app underneath, and
     * FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the windows behind it.
     */
    private int canTouchFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    /**
     * Pass-through mode used by setTouchable(false): the panel ignores all touches and they go to
     * whatever lies behind.
     */
    private int notTouchFlags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    /**
     * Number of holds of the shown contract, recounted on each redraw in setSaleBuyPrice. The
     * close button treats 0, 1 and 2 differently, and 2 also shows the lock text on the close
     * label.
     */
    private int pingHoldCount;

    /**
     * The context is kept for the window service, inflation and resources. All wiring happens
     * here, so a new instance is ready for showWindow at once.
     */
    public FastOrderWindow(Context context) {
        this.context = context;
        init();
    }

    /**
     * Builds the view, the layout params, the handler and the feed links. The stock-trade feed and
     * the EventBus are subscribed here for the object's whole life, while the two market feeds are
     * subscribed only between showWindow and hidePopupWindow.
     */
    private void init(){
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = setUpView(context);
        params = new WindowManager.LayoutParams();

        // The handler reaches this window through a weak reference, so a pending message does not
        // keep the window reachable.
        handler = new FastOrderWindowHandler(this);
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(context,this);
        // The market-price option starts visible; afterGetContractInfo turns it on or off per
        // contract.
        keyContentPopupWindow.setShijiaShow(true);
        marketDataFeed = MarketDataFeedFactory.getInstances();
        stockMarketDataFeed = StockMarketDataFeedFactory.getInstances();
        // Both close lists are created once here and cleared in place on every redraw, so they are
        // never null.
        gfPingList = new ArrayList<OrderStatusInfo>();
        cfPingList = new ArrayList<CfHoldResponceInfo.RequestDataBean>();
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context);
        // Hold-status notifications from this feed reach update as TraderTag objects.
        stockTraderDataFeed.addObserver(this);
        EventBus.getDefault().register(this);
    }

    public void onDestroy(){
        // The bus is unregistered first, so no event handler runs after the fields below are
        // cleared.
        EventBus.getDefault().unregister(this);
        // With handler null, update still runs but posts nothing, so late quotes and hold changes
        // are dropped.
        handler = null;
        marketDataFeed = null;
        stockMarketDataFeed = null;
        if (stockTraderDataFeed != null) {
            stockTraderDataFeed.deleteObserver(this);
            stockTraderDataFeed = null;
        }
        maiKongRiskWarnPop = null;
        maiKongRiskWarnPop2 = null;
        // Leaves the shared fast-order flag off once this window is torn down.
        Global.isFastOrderMode = false;
    }

    /**
     * Attaches the panel full-width at the bottom edge, starts quote observing and redraws the
     * saved contract. A second call while already shown returns at once.
     */
    public void showWindow(){
        if (isShow){
            return;
        }
        // Set before addView so a second call during setup returns at once. hidePopupWindow, or
        // a failed add below, resets it.
        this.isShow = true;

        // Flags are reset to touchable on each show, so a pass-through state left by
        // setTouchable(false) does not carry into a new showing.
        params.flags = canTouchFlags;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With Gravity.BOTTOM, params.y is the distance up from the bottom edge; the drag handler
        // and the key pad lift both rely on that direction.
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;
        params.windowAnimations = R.style.PopupAnimation;
        try{
            mWindowManager.addView(mView,params);
        }catch (Exception e){
            e.printStackTrace();
            // A view left attached from an earlier show makes addView throw. It is removed and
            // added again so the window reappears with the fresh params. Any other failure marks
            // the window as not shown again.
            if (e.getMessage().contains("has already been added to the window manager")){
                mWindowManager.removeView(mView);
                mWindowManager.addView(mView,params);
            }else {
                this.isShow = false;
                return;
            }
        }

        // Observers are added only after the view is attached and removed in hidePopupWindow, so
        // quotes reach update only while the panel is on screen.
        if(marketDataFeed != null) {
            marketDataFeed.addObserver(this);
        }
        if(stockMarketDataFeed != null) {
            stockMarketDataFeed.addObserver(this);
        }

        // The close row starts hidden; isShowPingCang inside afterGetContractInfo shows it again
        // for the futures that qualify.
        llPing.setVisibility(View.GONE);
        // contractInfo is cleared on hide, so a fresh show draws "--" placeholders until a
        // contract event arrives.
        afterGetContractInfo(contractInfo);
    }

    /**
     * Inflates the panel, looks up every view, sets listeners and theme colours and adds the drag
     * handler. The returned root is the view that showWindow attaches.
     */
    private View setUpView(Context context){
        // No parent is given because the view becomes the root of its own overlay window.
        View view = LayoutInflater.from(context).inflate(R.layout.window_fastorder, null);
        tvName = (AppCompatTextView) view.findViewById(R.id.tv_name);
        tvCountMinus = (TextView) view.findViewById(R.id.tv_count_minus);
        tvCountAdd = (TextView) view.findViewById(R.id.tv_count_add);
        tvPriceMinus = (TextView) view.findViewById(R.id.tv_price_minus);
        tvPriceAdd = (TextView) view.findViewById(R.id.tv_price_add);
        tvBuyPrice = (TextView) view.findViewById(R.id.tv_buyprice);
        tvSalePrice = (TextView) view.findViewById(R.id.tv_saleprice);
        clFastOrder = (ConstraintLayout)view.findViewById(R.id.cl_fastorder);
        llCount = (LinearLayout) view.findViewById(R.id.ll_count);
        llPrice = (LinearLayout) view.findViewById(R.id.ll_price);
        llBuy = (LinearLayout) view.findViewById(R.id.ll_buy);
        llSale = (LinearLayout) view.findViewById(R.id.ll_sale);
        etCount = (EditText)view.findViewById(R.id.et_count);
        etPrice = (EditText)view.findViewById(R.id.et_price);
        ivClearCount = (ImageView) view.findViewById(R.id.iv_clear_count);
        ivClearPrice = (ImageView) view.findViewById(R.id.iv_clear_price);
        llPing = (LinearLayout) view.findViewById(R.id.ll_ping);
        tvPingPrice = (TextView) view.findViewById(R.id.tv_pingprice);
        llPingType = (LinearLayout) view.findViewById(R.id.ll_pingtype);
        tvPingDuo = (TextView) view.findViewById(R.id.tv_pingduo);
        tvPingKong = (TextView) view.findViewById(R.id.tv_pingkong);
        ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        tvBuy = (TextView) view.findViewById(R.id.tv_buy);
        tvSale = (TextView) view.findViewById(R.id.tv_sale);
        tvPing = (TextView) view.findViewById(R.id.tv_ping);
        clPanQianhou = (ConstraintLayout) view.findViewById(R.id.cl_panqianhou);
        tvPanQianhou = (TextView) view.findViewById(R.id.tv_panqianhou);
        ivPanQianhou = (ImageView) view.findViewById(R.id.iv_panqianhou);
        cbPanQianhou = (CheckBox) view.findViewById(R.id.cb_panqianhou);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        line3 = view.findViewById(R.id.line3);
        line4 = view.findViewById(R.id.line4);
        // With English text the close price label shrinks to 8sp when it shows the lock text and
        // uses 14sp otherwise; setSaleBuyPrice repeats the same rule after each redraw.
        if(Global.appUseUSLanguage){
            if(tvPingPrice.getText().toString().equals(context.getString(R.string.fast_order_lock)))
                tvPingPrice.setTextSize(8.0F);
            else
                tvPingPrice.setTextSize(14.0F);
            tvPingDuo.setTextSize(8.0F);
            tvPingKong.setTextSize(8.0F);
        }

        etCount.setInputType(InputType.TYPE_NULL);//禁止弹出系统键盘
        etPrice.setInputType(InputType.TYPE_NULL);//禁止弹出系统键盘

        viewListener();
        setViewsColor();

        // Dragging the panel background moves the whole window by the finger's raw screen movement
        // between events.
        clFastOrder.setOnTouchListener(new View.OnTouchListener() {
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
                        // Returning true for ACTION_DOWN is what makes the view receive the
                        // following MOVE and UP events.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        nowX = event.getRawX();
                        nowY = event.getRawY();
                        tranX = nowX - lastX;
                        // The vertical delta is reversed because params.y counts upward from the
                        // bottom. Example: a finger moving from raw y 800 to 770 gives tranY 30,
                        // params.y grows by 30 and the panel rises 30 pixels.
                        tranY = lastY - nowY;

                        // The compound assignment adds a float to an int field and truncates, so
                        // the fractional part of each step is dropped.
                        params.x += tranX;
                        params.y += tranY;

                        updateWindow();

                        // Storing the new point makes each MOVE apply only the movement since the
                        // previous event, not since the first touch.
                        lastX = nowX;
                        lastY = nowY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // performClick keeps the normal click and accessibility path of the
                        // background view after a touch ends.
                        v.performClick();
                        break;

                }
                return false;
            }
        });

        return view;
    }

    /**
     * 设置事件监听
     */
    private void viewListener(){
        // Every control is routed to onClick, which tells them apart by view ID.
        tvCountAdd.setOnClickListener(this);
        tvCountMinus.setOnClickListener(this);
        tvPriceAdd.setOnClickListener(this);
        tvPriceMinus.setOnClickListener(this);
        llBuy.setOnClickListener(this);
        llSale.setOnClickListener(this);
        etCount.setOnClickListener(this);
        etPrice.setOnClickListener(this);
        ivClearCount.setOnClickListener(this);
        ivClearPrice.setOnClickListener(this);
        llPing.setOnClickListener(this);
        tvPingDuo.setOnClickListener(this);
        tvPingKong.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivPanQianhou.setOnClickListener(this);
        cbPanQianhou.setOnClickListener(this);
    }

    /**
     * 设置控件颜色
     */
    private void setViewsColor(){
        // Colours come from ThemeChangeUtil by key and drawables from resources; this runs once
        // from setUpView.
        if(clFastOrder != null){
            clFastOrder.setBackgroundColor(ThemeChangeUtil.getColor("colorWhite3",true));
            tvName.setTextColor(ThemeChangeUtil.getColor("base_theme_color",true));
            ivCancel.setImageDrawable(context.getResources().getDrawable(R.mipmap.delete));
            llCount.setBackground(context.getResources().getDrawable(R.drawable.bg_orderpage_search));
            llPrice.setBackground(context.getResources().getDrawable(R.drawable.bg_orderpage_search));
            tvCountMinus.setBackground(context.getResources().getDrawable(R.drawable.bg_trade_addminus));
            tvCountAdd.setBackground(context.getResources().getDrawable(R.drawable.bg_trade_addminus));
            tvPriceMinus.setBackground(context.getResources().getDrawable(R.drawable.bg_trade_addminus));
            tvPriceAdd.setBackground(context.getResources().getDrawable(R.drawable.bg_trade_addminus));
            ivClearCount.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_clear_order));
            tvCountMinus.setTextColor(ThemeChangeUtil.getColor("colorBlue",true));
            tvCountAdd.setTextColor(ThemeChangeUtil.getColor("colorBlue",true));
            ivClearPrice.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_clear_order));
            tvPriceMinus.setTextColor(ThemeChangeUtil.getColor("colorBlue",true));
            tvPriceAdd.setTextColor(ThemeChangeUtil.getColor("colorBlue",true));
            tvPingDuo.setBackgroundColor(ThemeChangeUtil.getColor("colorGray",true));
            tvPingDuo.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
            tvPingKong.setBackgroundColor(ThemeChangeUtil.getColor("colorGray",true));
            tvPingKong.setTextColor(ThemeChangeUtil.getColor("base_text_color",true));
            cbPanQianhou.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            tvPanQianhou.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line3.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
            line4.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        }

    }

    public boolean getIsShow(){
        return isShow;
    }

    /**
     * Acts only while shown. It detaches the view, stops quote observing and clears the contract,
     * then closes at most one open confirm window and the key pad.
     */
    public void hidePopupWindow(){
        if (isShow && null != mView) {
            mWindowManager.removeView(mView);
            isShow = false;
            if(marketDataFeed != null) {
                marketDataFeed.deleteObserver(this);
            }
            if(stockMarketDataFeed != null) {
                stockMarketDataFeed.deleteObserver(this);
            }

            contractInfo = null;

            // The else-if chain checks the order objects in a fixed order and hides only the first
            // one whose confirm window is showing.
            if(traderOrder != null && traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()){
                traderOrder.getTradeCheckWindow().hidePopupWindow();
            }else if(energyExchangeTraderOrder != null && energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()){
                energyExchangeTraderOrder.getTradeCheckWindow().hidePopupWindow();
            }else if(stockTraderOrder != null && stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()){
                stockTraderOrder.getTradeCheckWindow().hidePopupWindow();
            }else if(cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null && cfTradeOrder.getTradeCheckWindow().getIsShow()){
                cfTradeOrder.getTradeCheckWindow().hidePopupWindow();
            }
            if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing())
                keyContentPopupWindow.dismiss();
        }
    }

    /**
     * 设置窗口是否可触摸
     * @param isShow
     */
    public void setTouchable(boolean isShow){
        // The parameter shadows the isShow field and only chooses between the two flag sets;
        // updateWindow applies them to the attached view.
        if(isShow){
            params.flags = canTouchFlags;
        }else {
            params.flags = notTouchFlags;
        }
        updateWindow();

    }

    /**
     * 更新悬浮窗的位置属性
     */
    private void updateWindow(){
        // Pushes params to WindowManager; it runs after drags, touch-mode changes and key pad
        // lifts.
        try {
            mWindowManager.updateViewLayout(mView,params);//需在 View 被加到 Window 之后调用，否则崩溃
        }catch (Exception e){
            Log.d("TAG", "setShowTxt: 更新悬浮框错误");
            e.printStackTrace();
            // If the view has come off the window manager, it is added again with the current
            // params, so the panel returns at its latest position.
            if (e.getMessage().contains("not attached to window manager"))
                mWindowManager.addView(mView,params);
        }
    }

    @Override
    public void onClick(View v) {
        // Stepping clears the highlight background and closes the key pad so field and pad do not
        // disagree; futures step by 1 and stocks by the lot size.
        if(v.getId() == R.id.tv_count_minus){//手数减
            etCount.setBackground(null);
            if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            if(infoType == 0 || infoType == 2){
                setFuturesCountAddMinus(false,etCount);
            }else if(infoType == 1){
                setStockCountAddMinus(false,etCount);
            }
            // setSelected(true) marks the count row as active; the price buttons pass false to
            // mark the price row.
            setSelected(true);

        }else if(v.getId() == R.id.tv_count_add){//手数加
            etCount.setBackground(null);
            if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            if(infoType == 0 || infoType == 2){
                setFuturesCountAddMinus(true,etCount);
            }else if(infoType == 1){
                setStockCountAddMinus(true,etCount);
            }
            setSelected(true);

        }else if(v.getId() == R.id.tv_price_minus){//价格减
            etPrice.setBackground(null);
            if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            // Setting orderType to 4 before stepping makes setSaleBuyPrice show the stepped number
            // on the buy, sell and close labels instead of quote prices.
            orderType = 4;
            if(infoType == 0 || infoType == 2) {
                setFuturesPriceAddMinus(false,false,etPrice,null);
            }else if(infoType == 1){
                setStockPriceAddMinus(false,etPrice);
            }
            setSaleBuyPrice();
            setSelected(false);

        }else if(v.getId() == R.id.tv_price_add){//价格加
            etPrice.setBackground(null);
            if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss();
            }
            orderType = 4;
            if(infoType == 0 || infoType == 2) {
                setFuturesPriceAddMinus(true,false,etPrice,null);
            }else if(infoType == 1){
                setStockPriceAddMinus(true,etPrice);
            }
            setSaleBuyPrice();
            setSelected(false);

        }else if(v.getId() == R.id.ll_buy){
            // A buy goes through the pre-market risk dialog only when the contract's exchange code
            // is NASD, the pre-market box is ticked, the global flag still asks for the warning
            // and the dialog reports needShow; OnConfirmClicked then places the order. In every
            // other case the order is placed directly.
            if(contractInfo != null && contractInfo.getExchangeNo().equals("NASD") && cbPanQianhou.isChecked() && Global.USPanQianRiskNeedShow){
                if(maiKongRiskWarnPop2 == null){
                    maiKongRiskWarnPop2 =new MaiKongRiskWarnPop2(context, R.style.dialog_market,this);
                }
                if(maiKongRiskWarnPop2.needShow()){
                    maiKongRiskWarnPop2.isBuy(true);
                    maiKongRiskWarnPop2.reSetCbChecked();
                    maiKongRiskWarnPop2.show();
                }else {
                    afterClickFastOrder("1");//买
                }
            }else {
                afterClickFastOrder("1");//买
            }


        }else if(v.getId() == R.id.ll_sale){
            // Same gate for a sell; the dialog is told the side so OnConfirmClicked later places a
            // sell.
            if(contractInfo != null && contractInfo.getExchangeNo().equals("NASD") && cbPanQianhou.isChecked() && Global.USPanQianRiskNeedShow) {
                if(maiKongRiskWarnPop2 == null){
                    maiKongRiskWarnPop2 =new MaiKongRiskWarnPop2(context, R.style.dialog_market,this);
                }
                if(maiKongRiskWarnPop2.needShow()){
                    maiKongRiskWarnPop2.isBuy(false);
                    maiKongRiskWarnPop2.reSetCbChecked();
                    maiKongRiskWarnPop2.show();
                }else {
                    afterClickFastOrder("2");//卖
                }
            }else {
                afterClickFastOrder("2");//卖
            }

        }else if(v.getId() == R.id.et_count){
            LogUtils.i("点击数量。。。。et_count。。。");
            // The key pad needs a contract and is not opened while an order confirm window is up.
            if(keyContentPopupWindow == null || contractInfo == null || Global.isTradeCheckWindowShow){
                return;
            }
            if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss ();
            }
            // The shared highlight flags are set, and a non-empty field gets a tinted background
            // while the key pad edits it.
            Global.isTradeOrderHighLight = true;
            Global.isTradeOrderCountHighLight = true;
            if(!CommonUtils.isEmpty(etCount.getText().toString())){
                etCount.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25",true));
            }
            // The key pad reports each change through this callback, which writes the text back
            // into the count field.
            KeyContentPopupWindow.TextChange textChange = new KeyContentPopupWindow.TextChange() {
                @Override
                public void onTextChange(CharSequence content) {
                    etCount.setText(content);
                }
            };
            if(infoType == 0 || infoType == 2) {
                keyContentPopupWindow.setKeyProperty(context.getString(R.string.text_weituoliang),
                        etCount,null, null,
                        textChange);
            }else if(infoType == 1){
                // Stocks use the stock key pad with the lot size as its step.
                keyContentPopupWindow.setStockKeyProperty(contractInfo, 1,stockLotSize,null,0,0.0,context.getString(R.string.text_weituoliang),etCount,null,null,false, textChange);
            }
            // Once the key pad is laid out, the panel is lifted so it sits above the pad: with
            // params.y 0 and a pad 600 pixels tall, params.y becomes 600, while a panel already
            // 700 up is left alone. The listener removes itself, so the check runs once per
            // opening.
            keyContentPopupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    keyContentPopupWindow.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int y = params.y;
                    int contentViewHeight = keyContentPopupWindow.getKeyContentView().getHeight();
                    if (y < contentViewHeight) {
                        params.y = contentViewHeight;
                        updateWindow();
                    }
                }
            });
            setSelected(true);

        }else if(v.getId() == R.id.et_price){
            if(keyContentPopupWindow == null || contractInfo == null || Global.isTradeCheckWindowShow){
                return;
            }
            if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
                keyContentPopupWindow.dismiss ();
            }
            Global.isTradeOrderHighLight = true;
            Global.isTradeOrderPriceHighLight = true;
            if(!CommonUtils.isEmpty(etPrice.getText().toString())){
                etPrice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25",true));
            }
            KeyContentPopupWindow.TextChange textChange = new KeyContentPopupWindow.TextChange() {
                @Override
                public void onTextChange(CharSequence content) {
                    etPrice.setText(content);
                }
            };
            if(infoType == 0 || infoType == 2) {
                // The futures price key pad gets the contract so it can work out price steps
                // itself.
                keyContentPopupWindow.setKeyProperty(contractInfo,
                        context.getString(R.string.text_weituojiage),etPrice, null, null,
                        true,textChange);
            }else if(infoType == 1){
                // For exchange code ASX the key pad gets asxCurrPrice as its current price, which
                // may be the only price left when the quote was withdrawn.
                if(contractInfo.getExchangeNo().equals("ASX")){
                    keyContentPopupWindow.getCurrprice(asxCurrPrice);
                }
                // Price-type choices on the stock key pad are made unclickable for contract
                // numbers ending in .AU.
                keyContentPopupWindow.setPriceIsCanClicked(!contractInfo.getContractNo().endsWith(".AU"));
                keyContentPopupWindow.setStockKeyProperty(contractInfo,0,stockUpperTick,excComUpperTick,stockDotNum,0.0,context.getString(R.string.text_weituojiage),etPrice,null,null,true, textChange);
            }
            keyContentPopupWindow.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    keyContentPopupWindow.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int y = params.y;
                    int contentViewHeight = keyContentPopupWindow.getKeyContentView().getHeight();
                    if(y < contentViewHeight){
                        params.y = contentViewHeight;
                        updateWindow();
                    }
                }
            });
            setSelected(false);

        }else if(v.getId() == R.id.iv_clear_count){
            // Clearing the count leaves orderType and the labels unchanged.
            etCount.setText(null);

        }else if(v.getId() == R.id.iv_clear_price){
            // Clearing the price switches to typed mode; because an empty field fails the number
            // check, the labels fall back to "--".
            etPrice.setText(null);
            orderType = 4;
            setSaleBuyPrice();

        }else if(v.getId() == R.id.ll_ping){
            // With no matching hold a toast is shown; with one hold the side comes from that hold
            // and the close is sent at once; with two the long/short chooser is toggled.
            if(pingHoldCount == 0){
                ToastUtil.showShort(context.getString(R.string.orderpage_alert14));
            }else if(pingHoldCount == 1){
                // For foreign futures a hold whose side is "买" is a long.
                if(MarketUtils.isGlobalFuture(contractInfo) && !gfPingList.isEmpty()){
                    orderStatusInfo = gfPingList.get(0);
                    isPingDuo = orderStatusInfo.buySale.equals("买");
                }else if(MarketUtils.isCFuture(contractInfo) && !cfPingList.isEmpty()) {
                    cfRequestDataBean = cfPingList.get(0);
                    // Any direction other than LONG, including a net position, is closed as a
                    // short.
                    if (cfRequestDataBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {
                        isPingDuo = true;
                    } else if (cfRequestDataBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {
                        isPingDuo = false;
                    } else {
                        isPingDuo = false;
                    }
                }

                afterClickFastOrder("3");//平仓
            }else if(pingHoldCount == 2){
                if(llPingType.getVisibility() == View.GONE) {
                    llPingType.setVisibility(View.VISIBLE);
                }else{
                    llPingType.setVisibility(View.GONE);
                }
            }

        }else if(v.getId() == R.id.tv_pingduo){
            // Closing the long side: for domestic futures the first LONG hold of the contract
            // becomes the hold sent with the order.
            llPingType.setVisibility(View.GONE);
            isPingDuo = true;
            if(infoType == 2){
                for(int i = 0; i < cfPingList.size(); i++){
                    if(cfPingList.get(i).getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG){//多单
                        cfRequestDataBean = cfPingList.get(i);
                        break;
                    }
                }
            }

            afterClickFastOrder("3");//平仓

        }else if(v.getId() == R.id.tv_pingkong){
            // Same for the short side, using the first SHORT hold.
            llPingType.setVisibility(View.GONE);
            isPingDuo = false;
            if(infoType == 2){
                for(int i = 0; i < cfPingList.size(); i++){
                    if(cfPingList.get(i).getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT){//空单
                        cfRequestDataBean = cfPingList.get(i);
                        break;
                    }
                }
            }

            afterClickFastOrder("3");//平仓

        }else if(v.getId() == R.id.iv_cancel){
            // Cancel does not remove the window itself; it clears the fast-order flag and posts an
            // event with false for whoever hides the panel.
            Global.isFastOrderMode = false;
            EventBus.getDefault().post(new EventBusUtil.FastOrderWindowShow(false));

        }else if(v.getId() == R.id.iv_panqianhou){
            // The pre-market information dialog is built on first use and reused afterwards.
            if(maiKongRiskWarnPop == null){
                maiKongRiskWarnPop =new MaiKongRiskWarnPop(context, R.style.dialog_market);
            }
            maiKongRiskWarnPop.show();

        }else if(v.getId() == R.id.cb_panqianhou){
            // The checkbox value is saved in preferences and broadcast, so other panels and this
            // window's own subscriber stay in step.
            if(cbPanQianhou.isChecked()){
                SharePrefUtil.put(context, "stock_us_panqianhou",true);
                EventBus.getDefault().post(new EventBusUtil.FastOrderPanQianCheckBoxClick(true));
            }else {
                SharePrefUtil.put(context, "stock_us_panqianhou",false);
                EventBus.getDefault().post(new EventBusUtil.FastOrderPanQianCheckBoxClick(false));
            }

        }
    }

    /**
     * orderFlag "1" buys, "2" sells and "3" closes. The method checks login for the contract's
     * kind, turns a price-type label in the price field into a number, validates count and price,
     * then routes by commodity type.
     */
    private void afterClickFastOrder(String orderFlag){
        if(contractInfo == null){
            return;
        }
        // Without the needed login the login screen opens and no order is sent. Foreign futures
        // and stocks also accept the unified login; domestic futures need their own.
        if(infoType == 0 && !Global.isLogin && !Global.isUnifiedLogin){
            ARouter.getInstance().build("/shell/TraderLoginActivity")
                    .withInt("showType",1)
                    .withInt("loginType",1)
                    .navigation();
            return;
        }
        if(infoType == 1 && !Global.isStockLogin && !Global.isUnifiedLogin){
            ARouter.getInstance().build("/shell/TraderLoginActivity")
                    .withInt("showType",1)
                    .withInt("loginType",2)
                    .navigation();
            return;
        }
        if(infoType == 2 && !Global.isChinaFuturesLogin){
            ARouter.getInstance().build("/shell/TradeLoginCFActivity")
                    .withInt("loginType",3)
                    .navigation();
            return;
        }

        // Both fields are read as text; the price may still be a price-type label at this point.
        String orderNumber = etCount.getText().toString();
        String orderPrice = etPrice.getText().toString();

        String paiduijiaString = context.getString(R.string.orderpage_duipanjia2);
        String paidanjiaString = context.getString(R.string.orderpage_paiduijia2);
        String zuixinjiaString = context.getString(R.string.orderpage_zuixinjia2);
        String shijiaString = context.getString(R.string.orderpage_shijia);
        // stockPriceType records which label was chosen (0, 2 or 3) and stays 4 for a typed
        // number; only stock orders receive it.
        int pricePolicy = 1;//申报价格方式：1表示限价，2表示市价
        int stockPriceType = 4;

        // Price-type labels are resolved to numbers at click time. The opposite-side price takes
        // the ask for buys and short closes, and the bid for sells and long closes. The queue price
        // does the reverse.
        if(orderPrice.equals(paiduijiaString)){
            // On an exchange with strict rules and no permission, the label price is refused,
            // since the quote behind it is withheld.
            if(contractInfo != null && !PermissionUtils.havePermission(contractInfo,contractInfo.getCommodityType().equals("00"))){
                if(PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                    ToastUtil.showShort(R.string.error_no_permissions_by_duipanxiadan);
                    return;
                }
            }
            if (mi == null) {
                ToastUtil.showShort(R.string.error_no_market_by_duipanxiadan);
                return;
            }
            // A close of a short position is a buy, so it takes the ask like "1".
            if(orderFlag.equals("1") || (orderFlag.equals("3") && !isPingDuo)){//买
                orderPrice = mi.salePrice;
            }else if(orderFlag.equals("2") || orderFlag.equals("3")){//卖
                orderPrice = mi.buyPrice;
            }
            stockPriceType = 0;
        }else if(orderPrice.equals(paidanjiaString)){
            if(contractInfo != null && !PermissionUtils.havePermission(contractInfo,contractInfo.getCommodityType().equals("00"))){
                if(PermissionUtils.isStrictPermission( contractInfo.getExchangeNo())) {
                    ToastUtil.showShort(R.string.error_no_permissions_by_paiduijiaxiadan);
                    return;
                }
            }
            if (mi == null) {
                ToastUtil.showShort(R.string.error_no_market_by_paiduijiaxiadan);
                return;
            }
            // Example: with bid 99.5 and ask 100, a buy at the queue price sends 99.5 and a sell
            // sends 100.
            if(orderFlag.equals("1") || (orderFlag.equals("3") && !isPingDuo)){//买
                orderPrice = mi.buyPrice;
            }else if(orderFlag.equals("2") || orderFlag.equals("3")) {//卖
                orderPrice = mi.salePrice;
            }
            stockPriceType = 2;
        }else if(orderPrice.equals(zuixinjiaString)){
            // Exchange code ASX is exempt from the permission refusal here because asxCurrPrice
            // can supply the last price.
            if(contractInfo != null && !PermissionUtils.havePermission(contractInfo,contractInfo.getCommodityType().equals("00")) && !contractInfo.getExchangeNo().equals("ASX")){
                if(PermissionUtils.isStrictPermission(contractInfo.getExchangeNo())) {
                    ToastUtil.showShort(R.string.error_no_permissions_by_zuixinjiaxiadan);
                    return;
                }
            }
            // The last price comes from the quote first, then from asxCurrPrice for ASX; with
            // neither the order is refused.
            if (mi != null) {
                orderPrice = mi.currPrice;
            } else if(contractInfo != null && contractInfo.getExchangeNo().equals("ASX")){
                if(CommonUtils.isCurrPriceEmpty(asxCurrPrice)){
                    ToastUtil.showShort(R.string.error_no_market_by_zuixinjiaxiadan);
                    return;
                }else {
                    orderPrice = asxCurrPrice;
                }
            }else{
                ToastUtil.showShort(R.string.error_no_market_by_zuixinjiaxiadan);
                return;
            }
            stockPriceType = 3;
        }else if (orderPrice.equals(shijiaString)){
            // Domestic futures market orders are sent at the day's limit price: a buy or a short
            // close uses the limit-up price, a sell or a long close the limit-down price.
            if(infoType == 2){//区分国内期货和其他期货的市价下单
                if (mi == null) {
                    ToastUtil.showShort(R.string.error_no_market_by_shijiaxiadan);
                    return;
                }
                if(orderFlag.equals("1")){//买
                    orderPrice = mi.limitUpPrice;
                }else if(orderFlag.equals("2")){//卖
                    orderPrice = mi.limitDownPrice;
                }else if(orderFlag.equals("3")){
                    if(isPingDuo) {//卖出平仓
                        orderPrice = mi.limitDownPrice;
                    }else {//买入平仓
                        orderPrice = mi.limitUpPrice;
                    }
                }
            }
            // For other kinds the label text stays in orderPrice, and pricePolicy 2 marks the
            // order as a market order.
            pricePolicy = 2;
        }
        if (CommonUtils.isCurrPriceEmpty(orderNumber)){
            ToastUtil.showShort(R.string.error_weituoliangbunengweikong);
            return;
        }
        // An empty price blocks only limit orders; market orders go on without one.
        if (CommonUtils.isEmpty(orderPrice) && pricePolicy == 1){
            ToastUtil.showShort(R.string.error_weituojiageweikong);
            return;
        }

        // Routing follows the commodity type: "00" foreign futures (energy contracts to their own
        // order object), "10" stocks, "01" domestic futures. Each order object is built on first
        // use and kept, so its confirm window can be found later by the stepping and hide code.
        if(contractInfo.getCommodityType().equals("00")){//国外期货
            if(TradeUtil.isEnergyInfo(contractInfo)){//国外能源
                if(energyExchangeTraderOrder == null) {
                    energyExchangeTraderOrder = new EnergyExchangeTraderOrder(context);
                }
                // The energy order object receives a plain buy or sell flag plus a close marker
                // instead of "3".
                if(orderFlag.equals("3")){//平仓
                    if(isPingDuo) {
                        orderFlag = "2";//卖出平仓
                    }else {
                        orderFlag = "1";//买入平仓
                    }
                    energyExchangeTraderOrder.setPingCang(true);
                    energyExchangeTraderOrder.traderOrderingCheck(context,orderPrice,pricePolicy,orderFlag,orderNumber,1,2,null, Global.gNeedOrderComfirm);
                }else {//下单
                    energyExchangeTraderOrder.traderOrderingCheck(context,orderPrice,pricePolicy,orderFlag,orderNumber,1,1,null,Global.gNeedOrderComfirm);
                }
            }else {//国外非能源
                if(traderOrder == null) {
                    traderOrder = new TraderOrder(context);
                }

                traderOrder.traderOrderingCheck(orderPrice, null, pricePolicy, orderFlag,
                        orderNumber, 1, Global.gNeedOrderComfirm);

            }
        }else if(contractInfo.getCommodityType().equals("10")){//证券
            if(stockTraderOrder == null) {
                stockTraderOrder = new StockTraderOrder(context);
            }

            // .HK stocks pass 7 where other markets pass pricePolicy.
            if(stockType.equals(".HK")){
                stockTraderOrder.traderOrderingCheck(false, 0, orderFlag, contractInfo, orderNumber
                        , stockLotSize, orderPrice, stockPriceType, 7, excList, mi
                        , maiKongMode, cbPanQianhou.isChecked(), Global.gNeedOrderComfirm);
            }else {
                stockTraderOrder.traderOrderingCheck(false, 0, orderFlag, contractInfo, orderNumber
                        , stockLotSize, orderPrice, stockPriceType, pricePolicy, excList, mi
                        , maiKongMode, cbPanQianhou.isChecked(), Global.gNeedOrderComfirm);
            }


        }else if(contractInfo.getCommodityType().equals("01")){//国内期货
            if(cfTradeOrder == null){
                cfTradeOrder = new CfTradeOrder(context);
            }
            if(orderFlag.equals("3")){//平仓
                if (isPingDuo) {
                    orderFlag = "2";//卖出平仓
                } else {
                    orderFlag = "1";//买入平仓
                }
                // CfTradeOrder gets code 5 for market orders and 1 for limit orders; closes add
                // "2" and true, opens "1" and false.
                cfTradeOrder.traderOrderingCheck(cfRequestDataBean,orderFlag, pricePolicy == 2 ? 5 : 1, orderPrice,
                        orderNumber, Global.gNeedOrderComfirm,"2",true);
            }else {//下单
                cfTradeOrder.traderOrderingCheck(cfRequestDataBean,orderFlag, pricePolicy == 2 ? 5 : 1, orderPrice,
                        orderNumber, Global.gNeedOrderComfirm,"1",false);
            }
        }

        // The key pad is closed once the order has been handed on.
        if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing()) {
            keyContentPopupWindow.dismiss ();
        }
    }

    /**
     * 刷新界面数据
     * @param contractInfo
     */
    private void afterGetContractInfo(ContractInfo contractInfo){
        // Refreshes everything from a contract, which may be null. The order matters:
        // classification sets infoType and stockType, the quote is loaded next, and only then are
        // labels, ticks and field values computed from them.
        this.contractInfo = contractInfo;
        // The pre-market row starts hidden; checkPanQianHou shows it again for .US stocks.
        clPanQianhou.setVisibility(View.GONE);//初始化后隐藏盘前盘后选择，通过判断再显示
        // Buy gets the colour for a rising price (1) and sell the colour for a falling one (-1).
        llBuy.setBackgroundResource(MarketUtils.getColorByPrice(context,1, R.drawable.bg_orderpage_buy,R.drawable.bg_orderpage_sale));
        llSale.setBackgroundResource(MarketUtils.getColorByPrice(context,-1, R.drawable.bg_orderpage_buy,R.drawable.bg_orderpage_sale));

        if(this.contractInfo != null){
            // Each kind stores the contract in its own global slot and sets infoType: "00" gives
            // 0, "10" gives 1, "01" gives 2.
            if(this.contractInfo.getCommodityType().equals("00")) {
                Global.gContractInfoForOrder = this.contractInfo;
                infoType = 0;
                // The market-price option is hidden and disabled for foreign futures on a China
                // exchange.
                if(TradeUtil.isChinaExchangeNo(this.contractInfo.getExchangeNo())){
                    keyContentPopupWindow.setShijiaClickable(false);
                    keyContentPopupWindow.setShijiaShow(false);
                }else {
                    keyContentPopupWindow.setShijiaClickable(true);
                    keyContentPopupWindow.setShijiaShow(true);
                }
            }else if(this.contractInfo.getCommodityType().equals("10")) {
                Global.gContractInfoForOrder_stock = this.contractInfo;
                infoType = 1;
                // Suffixes are tested in order and the first match wins; a number matching none
                // that is not an option gives an empty stockType.
                if(this.contractInfo.getContractNo().endsWith(".HK")) {
                    stockType = ".HK";
                }else if(this.contractInfo.getContractNo().endsWith(".US")) {
                    stockType = ".US";
                    // For .US the can-sell flag and the current hold decide maiKongMode, and the
                    // pre-market row is set up.
                    isCanSell = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(this.contractInfo.getExchangeNo(), this.contractInfo.getContractNo())).equals("1");
                    checkMaiKong();
                    checkPanQianHou();
                }else if(this.contractInfo.getContractNo().endsWith(".KR")) {
                    stockType = ".KR";
                }else if(this.contractInfo.getContractNo().endsWith(".SG")) {
                    stockType = ".SG";
                }else if(this.contractInfo.getContractNo().endsWith(".AU")) {
                    stockType = ".AU";
                }else if(TradeUtil.isStockOptionInfo(this.contractInfo.getContractNo())){
                    // Stock options get "_C" for HK and "_P" for US; an option that is neither
                    // leaves stockType as it was.
                    if(MarketUtils.isHKStockOption(this.contractInfo)) {
                        stockType = "_C";
                    }else if(MarketUtils.isUSStockOption(this.contractInfo)) {
                        stockType = "_P";
                    }
                } else {
                    stockType = "";
                }
                // The market option is offered only for stocks outside these tags.
                if(stockType.equals(".HK") || stockType.equals(".KR") || stockType.equals(".SG") || stockType.equals(".AU") || stockType.equals("_C")) {
                    keyContentPopupWindow.setShijiaClickable(false);
                    keyContentPopupWindow.setShijiaShow(false);
                }else{
                    keyContentPopupWindow.setShijiaClickable(true);
                    keyContentPopupWindow.setShijiaShow(true);
                }
            }else if(this.contractInfo.getCommodityType().equals("01")){
                Global.gContractInfoForOrder_cf = this.contractInfo;
                infoType = 2;
                keyContentPopupWindow.setShijiaClickable(true);
            }

            isShowPingCang(this.contractInfo);
        }

        // The quote is cleared first so a quote from the previous contract is never used for this
        // one.
        mi = null;
        if(this.contractInfo != null) {
            // A main-contract entry is swapped for the contract it points to, so the quote key,
            // labels and later orders all use that contract.
            if(MarketUtils.isMainContract(this.contractInfo)){
                this.contractInfo = MarketUtils.getMainContractInfo(this.contractInfo);
            }
            if(Global.contractMarketMap.containsKey(StringUtils.combineString(this.contractInfo.getExchangeNo(), this.contractInfo.getContractNo()))){
                mi = Global.contractMarketMap.get(StringUtils.combineString(this.contractInfo.getExchangeNo(), this.contractInfo.getContractNo()));
                // Under strict rules without permission the quote is withdrawn; for a .AU stock
                // its last price is saved in asxCurrPrice first.
                if(PermissionUtils.isStrictPermission( this.contractInfo.getExchangeNo()) && !PermissionUtils.havePermission(this.contractInfo,this.contractInfo.getCommodityType().equals("00"))){
                    asxCurrPrice = (infoType == 1 && stockType.equals(".AU") && mi != null) ? mi.currPrice : "";
                    mi = null;
                }
                if(keyContentPopupWindow != null){
                    // The key pad gets the current price, or the previous close when the current
                    // price is empty, or "0" when the quote was withdrawn.
                    if(mi != null) {
                        if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                            keyContentPopupWindow.getCurrprice(mi.oldClose);
                        } else {
                            keyContentPopupWindow.getCurrprice(mi.currPrice);
                        }
                    }else{
                        keyContentPopupWindow.getCurrprice("0");
                    }
                }
            }
        }
        // setBuySaleText needs stockType and maiKongMode, getExcComUpperTick needs the quote, and
        // setFastOrderData redraws with the ticks just loaded.
        setBuySaleText();
        getExcComUpperTick();
        setFastOrderData();
        // A toast is shown when the main contract code ends in "0000".
        if(MarketUtils.isMainContract(this.contractInfo) && MarketUtils.getMainContractCode(this.contractInfo).endsWith("0000")){
            ToastUtil.showShort(context.getString(R.string.error_no_maininfo));
        }
    }

    /**
     * 判断是否需要显示平仓
     * @param contractInfo
     */
    private void isShowPingCang(ContractInfo contractInfo) {
        // Shows the close row for foreign futures on a China exchange and for domestic futures,
        // hides it otherwise, and always hides the long/short chooser.
        if(contractInfo == null){
            return;
        }
        if ((MarketUtils.isFuture(contractInfo) && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) || MarketUtils.isCFuture(contractInfo)) {
            llPing.setVisibility(View.VISIBLE);
        } else {
            llPing.setVisibility(View.GONE);
        }
        llPingType.setVisibility(View.GONE);
    }

    /**
     * 市场数据更新
     */
    @Override
    public void update(Observable o, Object arg) {
        // Quotes are forwarded only for the shown contract and at most once per 1000 ms; ones in
        // between are dropped, not queued. Example: with the last pass at time t, a quote at t+400
        // ms is dropped and one at t+1200 ms is sent.
        if(arg instanceof MarketInfo){
            if(this.contractInfo != null && this.contractInfo.getContractNo().equals(((MarketInfo) arg).code)) {
                if (System.currentTimeMillis() - systemCurrTime > 1000) {
                    if(handler != null) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = arg;
                        handler.sendMessage(msg);
                    }
                    // The time is stored even when handler is null, so the throttle keeps running.
                    systemCurrTime = System.currentTimeMillis();
                }
            }
        }else if(arg instanceof TraderTag){
            TraderTag traderTag = (TraderTag) arg;
            // Hold-status tags carry the exchange-contract key in TRADER_TYPE_ERROR_MSG; a match
            // makes the handler recompute maiKongMode, the pre-market row and the button texts.
            if(traderTag.mType == TraderTag.STOCK_TRADER_TYPE_HOLDSTATUS  && contractInfo != null){
                if(traderTag.TRADER_TYPE_ERROR_MSG.equals(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()))){
                    if(handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    /**
     * Called by the pre-market risk dialog after confirm. A ticked checkbox stops the dialog for
     * later orders and reports the instrument to the news feed; the order side comes from isBuy.
     */
    @Override
    public void OnConfirmClicked(CheckBox checkBox, String instrumentCode,
                                 boolean isBuy) {
        if(checkBox.isChecked()) {
            Global.USPanQianRiskNeedShow=false;
            NewsDataFeedFactory.getInstances().sendUSPanQianRiskChecked(instrumentCode);
        }
        if(isBuy){
            afterClickFastOrder("1");//买
        }else {
            afterClickFastOrder("2");//卖
        }
    }

    /***
     * 获取最小下单手数和最小升降价位
     */
    private void getExcComUpperTick(){
        // Only stocks use these values. The lot size comes from TurbineDao for contract type "1"
        // and from StockDao otherwise.
        if(infoType != 1){
            return;
        }
        if(contractInfo != null) {
            if(contractInfo.getContractType().equals("1")){//正股非标,从牛熊证中获取
                stockLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(TurbineDao.class), StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }else {
                stockLotSize =  UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class), StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));
            }
        }else{
            stockLotSize = 100;
        }

        // The tick comes from the option contract table for options, or from the tick ladder at
        // the current quote for other stocks.
        if(contractInfo != null) {
            if(TradeUtil.isStockOptionInfo(contractInfo.getContractNo())){//正股期权从合约表中获取
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            }else{
                excList = UpperTickUtil.getExcListByUpperTickCode(contractInfo.getUpperTickCode());
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, mi);
            }
        }else{
            excComUpperTick = null;
        }

        // Without a tick entry prices use 4 decimals and a 0.0001 step.
        if(excComUpperTick == null) {
            stockDotNum = 4;
            stockUpperTick = 0.0001;
        }else{
            stockDotNum = excComUpperTick.getFDotNum();
            stockUpperTick = excComUpperTick.getFUpperTick();
        }
    }

    /**
     * 设置快速下单界面数据
     */
    private void setFastOrderData() {
        // Without a contract the name shows "--" and both fields are cleared. Otherwise the count
        // is restored from Global.gOrderNumSaveMap under the exchange-contract key, orderType goes
        // back to 0 and the price field shows the opposite-price label.
        if (contractInfo == null){
            tvName.setText("--");
            etCount.setText(null);
            etPrice.setText(null);
        }else{
            tvName.setText(String.format("%s  (%s)", DisplayNameUtil.getDisplayContractName(contractInfo),contractInfo.getContractNo()));
            //其他数据赋值
            orderType = 0;
            if (contractInfo == null) {
                etCount.setText("");
            } else {
                String contractName = contractInfo.getExchange_Contract();
                String orderCount = Global.gOrderNumSaveMap.get(contractName);
                if (!CommonUtils.isEmpty(orderCount)) {
                    etCount.setText(orderCount);
                } else {
                    etCount.setText("");
                }
            }
            //设置下单默认为对盘价格下单
            etPrice.setText(context.getString(R.string.orderpage_duipanjia2));
            setSaleBuyPrice();
        }
    }

    @Override
    public void priceTypeClicked(int type) {
//        2 最新价格
//        1 排队价格
//        0 对盘价格
//        5 市价
        switch (type) {
            case 0:
                orderType = 0;
                etPrice.setText(context.getString(R.string.orderpage_duipanjia2));
                break;
            case 1:
                orderType = 1;
                etPrice.setText(context.getString(R.string.orderpage_paiduijia2));
                break;
            case 2:
                orderType = 2;
                etPrice.setText(context.getString(R.string.orderpage_zuixinjia2));
                break;
            // Type 3 only switches to typed mode; the field keeps whatever the caller wrote, which
            // setStockPriceAddMinus relies on.
            case 3:
                orderType = 4;
                break;
            case 5:
                orderType = 3;
                etPrice.setText(context.getString(R.string.orderpage_shijia));
                break;
        }
        if(orderType == 3){
            setCheck(true);
        }else{
            setCheck(false);
        }
        setSaleBuyPrice();
    }


    /***
     * 快速下单订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMainThread(EventBusUtil.SendInfoToFastOrderWindow event){
        // A contract change is ignored while any confirm or risk window is up or while the panel
        // is hidden.
        if(!Global.isTradeCheckWindowShow && !Global.isRiskWindowShow && !Global.isOrderRiskWindowShow && isShow) {
            afterGetContractInfo(event.getContractInfo());
            if (null != keyContentPopupWindow) {
                keyContentPopupWindow.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMainThread2(EventBusUtil.CheckOrderWindowsShow event) {
        if(event.getisWindowsShow()) {
            ivClearPrice.setEnabled(false);
            ivClearCount.setEnabled(false);
            cbPanQianhou.setClickable(false);
            ivPanQianhou.setClickable(false);
            // In market mode the price field stays unclickable both while and after a confirm
            // window shows.
            if(orderType == 3){
                etPrice.setClickable(false);
            }
            if (null != keyContentPopupWindow) {
                keyContentPopupWindow.dismiss();
            }
        }else{
            ivClearPrice.setEnabled(true);
            ivClearCount.setEnabled(true);
            cbPanQianhou.setClickable(true);
            ivPanQianhou.setClickable(true);
            if(orderType == 3){
                etPrice.setClickable(false);
            }else{
                etPrice.setClickable(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMainThread3(EventBusUtil.OutLoginEvent event) {
        if(isShow && event.isType()) {
            afterGetContractInfo(contractInfo);
        }
    }

    /**
     * Market mode locks the clear buttons and the price field; any other mode unlocks all three.
     */
    public void setCheck(boolean check){
        if(check){
            ivClearPrice.setClickable(false);
            ivClearCount.setClickable(false);
            if(orderType == 3){
                etPrice.setClickable(false);
            }
        }else{
            ivClearPrice.setClickable(true);
            ivClearCount.setClickable(true);
            etPrice.setClickable(true);
        }

    }

    /**
     * 设置数量和价格的选中态
     * @param b
     */
    private void setSelected(boolean b){
        // Exactly one of the count and price rows is selected at a time.
        if(b){
            llCount.setSelected(true);
            llPrice.setSelected(false);
        }else{
            llCount.setSelected(false);
            llPrice.setSelected(true);
        }
    }

    /**
     * 显示买入卖出价格
     */
    private void setSaleBuyPrice() {
        // Fills the buy, sell and close price labels from orderType and the quote, then recounts
        // the contract's holds. With the opposite price a sell shows the bid and a buy the ask;
        // the queue price swaps them. Example: bid "101.5", ask "102", orderType 0 gives sell
        // 101.5, buy 102, close 101.5.
        if (contractInfo == null) {
            tvBuyPrice.setText("--");
            tvSalePrice.setText("--");
            tvPingPrice.setText("--");
            return;
        }

        if (orderType == 0) {
            if (infoType == 0) {
                if (mi != null) {
                    // An empty quote field shows "--" instead of a blank label.
                    tvSalePrice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                    tvPingPrice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                    tvBuyPrice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                } else {
                    tvSalePrice.setText("--");
                    tvBuyPrice.setText("--");
                    tvPingPrice.setText("--");
                }
            } else if (infoType == 1) {
                if (mi != null) {
                    // Stock prices are formatted to stockDotNum decimals, and the stock branches
                    // leave the close label untouched.
                    tvBuyPrice.setText(mi.salePrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.salePrice,stockDotNum));
                    tvSalePrice.setText(mi.buyPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.buyPrice,stockDotNum));
                } else {
                    tvBuyPrice.setText("--");
                    tvSalePrice.setText("--");
                }
            } else if (infoType == 2) {
                if (mi != null) {
                    tvSalePrice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                    tvPingPrice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                    tvBuyPrice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                } else {
                    tvSalePrice.setText("--");
                    tvBuyPrice.setText("--");
                    tvPingPrice.setText("--");
                }
            }


        } else if (orderType == 1) {
            if (infoType == 0) {
                if (mi != null) {
                    tvSalePrice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                    tvPingPrice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                    tvBuyPrice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                } else {
                    tvSalePrice.setText("--");
                    tvBuyPrice.setText("--");
                    tvPingPrice.setText("--");
                }
            } else if (infoType == 1) {
                if (mi != null) {
                    tvSalePrice.setText(mi.salePrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.salePrice,stockDotNum));
                    tvBuyPrice.setText(mi.buyPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.buyPrice,stockDotNum));
                } else {
                    tvBuyPrice.setText("--");
                    tvSalePrice.setText("--");
                }
            } else if (infoType == 2) {
                if (mi != null) {
                    tvSalePrice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                    tvPingPrice.setText(mi.salePrice.equals("") ? "--" : mi.salePrice);
                    tvBuyPrice.setText(mi.buyPrice.equals("") ? "--" : mi.buyPrice);
                } else {
                    tvSalePrice.setText("--");
                    tvBuyPrice.setText("--");
                    tvPingPrice.setText("--");
                }
            }
        } else if (orderType == 2) {
            // Last-price mode also writes the price into the price field; an empty current price
            // falls back to the previous close.
            if (infoType == 0) {
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        etPrice.setText(mi.oldClose.equals("") ? "" : mi.oldClose);
                    } else {
                        etPrice.setText(mi.currPrice.equals("") ? "" : mi.currPrice);
                    }
                } else {
                    etPrice.setText("");
                }

                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        tvSalePrice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                        tvBuyPrice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                        tvPingPrice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                    } else {
                        tvSalePrice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                        tvBuyPrice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                        tvPingPrice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                    }
                } else {
                    tvSalePrice.setText("--");
                    tvBuyPrice.setText("--");
                    tvPingPrice.setText("--");
                }
            } else if (infoType == 1) {
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        etPrice.setText(mi.oldClose.equals("") ? "" : ArithDecimal.formatDouNum(mi.oldClose,stockDotNum));
                        tvBuyPrice.setText(mi.oldClose.equals("") ? "--" : ArithDecimal.formatDouNum(mi.oldClose,stockDotNum));
                        tvSalePrice.setText(mi.oldClose.equals("") ? "--" : ArithDecimal.formatDouNum(mi.oldClose,stockDotNum));
                    } else {
                        etPrice.setText(mi.currPrice.equals("") ? "" : ArithDecimal.formatDouNum(mi.currPrice,stockDotNum));
                        tvBuyPrice.setText(mi.currPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.currPrice,stockDotNum));
                        tvSalePrice.setText(mi.currPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mi.currPrice,stockDotNum));
                    }
                } else if(stockType.equals(".AU") && !CommonUtils.isCurrPriceEmpty(asxCurrPrice)){
                    // A .AU stock without a quote uses asxCurrPrice for the field, both labels and
                    // the key pad.
                    etPrice.setText(asxCurrPrice);
                    tvBuyPrice.setText(asxCurrPrice);
                    tvSalePrice.setText(asxCurrPrice);
                    keyContentPopupWindow.getCurrprice(asxCurrPrice);
                } else {
                    etPrice.setText("");
                    tvBuyPrice.setText("--");
                    tvSalePrice.setText("--");
                }
            } else if (infoType == 2) {
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        etPrice.setText(mi.oldClose.equals("") ? "" : mi.oldClose);
                    } else {
                        etPrice.setText(mi.currPrice.equals("") ? "" : mi.currPrice);
                    }
                } else {
                    etPrice.setText("");
                }

                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        tvSalePrice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                        tvBuyPrice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                        tvPingPrice.setText(mi.oldClose.equals("") ? "--" : mi.oldClose);
                    } else {
                        tvSalePrice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                        tvBuyPrice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                        tvPingPrice.setText(mi.currPrice.equals("") ? "--" : mi.currPrice);
                    }
                } else {
                    tvSalePrice.setText("--");
                    tvBuyPrice.setText("--");
                    tvPingPrice.setText("--");
                }
            }
        } else if(orderType == 3){
            // Market mode shows the market label on all three labels.
            tvSalePrice.setText(context.getString(R.string.orderpage_shijia));
            tvBuyPrice.setText(context.getString(R.string.orderpage_shijia));
            tvPingPrice.setText(context.getString(R.string.orderpage_shijia));
        } else if(orderType == 4){
            // Typed mode copies the field to all three labels only when it passes checkNuber.
            if(RegexUtils.checkNuber(etPrice.getText().toString())){
                tvBuyPrice.setText(etPrice.getText().toString());
                tvSalePrice.setText(etPrice.getText().toString());
                tvPingPrice.setText(etPrice.getText().toString());
            }else{
                tvBuyPrice.setText("--");
                tvSalePrice.setText("--");
                tvPingPrice.setText("--");
            }
        } else {
            tvBuyPrice.setText("--");
            tvSalePrice.setText("--");
            tvPingPrice.setText("--");
        }
        // Holds are re-read and recounted on every redraw, which includes every quote the handler
        // forwards.
        pingHoldCount = 0;
        if ((MarketUtils.isFuture(contractInfo) && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo()))) {

            getGFuturesHoldList();

            gfPingList.clear();
            // Without a hold list the method returns here, before the close-label and text-size
            // steps below.
            if(gfHoldList == null){
                return;
            }
            for(int i = 0; i < gfHoldList.size(); i++){
                if(gfHoldList.get(i).contractNo.equals(contractInfo.getContractNo())){
                    pingHoldCount = pingHoldCount + 1;
                    gfPingList.add(gfHoldList.get(i));
                }
            }
            // Zero holds show "--" and two show the lock text; a single hold keeps the price set
            // above.
            if (pingHoldCount == 0) {
                tvPingPrice.setText("--");
            } else if(pingHoldCount == 2){//买卖都有持仓不显示盈亏
                tvPingPrice.setText(context.getString(R.string.fast_order_lock));
            }
        } else if(MarketUtils.isCFuture(contractInfo)){
            getCFuturesHoldList();

            cfPingList.clear();
            if(cfHoldList == null){
                tvPingPrice.setText("--");
                return;
            }
            for(int i = 0; i < cfHoldList.size(); i++){
                if(cfHoldList.get(i).getInstrumentID().equals(contractInfo.getContractNo())){
                    pingHoldCount = pingHoldCount + 1;
                    cfPingList.add(cfHoldList.get(i));
                }
            }
            if (pingHoldCount == 0) {
                tvPingPrice.setText("--");
            }else if (pingHoldCount == 2) {//买卖都有持仓不显示盈亏
                tvPingPrice.setText(context.getString(R.string.fast_order_lock));
            }
        }
        // A single short position is closed by a buy, so the close shows the buy side's price.
        if (pingHoldCount == 1 && (orderType == 0 || orderType == 1) && (infoType == 0 || infoType == 2)
                && !(MarketUtils.isFuture(contractInfo) && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())
                ? gfPingList.get(0).buySale.equals("买") : cfPingList.get(0).getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG)) {
            tvPingPrice.setText(tvBuyPrice.getText());
        }
        // The English text-size rule from setUpView is applied again because the close label text
        // may have changed.
        if(Global.appUseUSLanguage){
            if(tvPingPrice.getText().toString().equals(context.getString(R.string.fast_order_lock)))
                tvPingPrice.setTextSize(8.0F);
            else
                tvPingPrice.setTextSize(14.0F);
        }
    }

    /**
     * 设置平仓方式
     */
    private void setPingType(){

        if(contractInfo != null && contractInfo.getCommodityType().equals("01") && !cfPingList.isEmpty()){//国内期货显示多单空单还是锁仓
            cfRequestDataBean = cfPingList.get(0);
            if (cfRequestDataBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {//多单
                isPingDuo = true;
            } else if (cfRequestDataBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {//空单
                isPingDuo = false;
            } else {//净持仓
                isPingDuo = false;
            }
            if(pingHoldCount == 1) {
                if (isPingDuo) {
                    tvBuy.setText(context.getString(R.string.cf_order_jiaduo));
                    tvSale.setText(context.getString(R.string.cf_order_suocang));
                    tvPing.setText(context.getString(R.string.cf_order_pingduocang));
                } else {
                    tvBuy.setText(context.getString(R.string.cf_order_suocang));
                    tvSale.setText(context.getString(R.string.cf_order_jiakong));
                    tvPing.setText(context.getString(R.string.cf_order_pingkongcang));
                }
            }else if(pingHoldCount == 2){
                tvBuy.setText(context.getString(R.string.cf_order_jiaduo));
                tvSale.setText(context.getString(R.string.cf_order_jiakong));
                tvPing.setText(context.getString(R.string.orderpage_kaiping_close));
            }
        }else{
            tvBuy.setText(context.getString(R.string.orderpage_maijin));
            tvSale.setText(context.getString(R.string.orderpage_maichu));
            tvPing.setText(context.getString(R.string.orderpage_kaiping_close));
        }
    }

    //---------------------------------------------------------------------
    //调整价格和数量
    //---------------------------------------------------------------------

    private void setFuturesCountAddMinus(boolean b,EditText et){//区分国外期货和国内期货
        // Futures counts step by 1 and stay at 1 or more: "5" becomes "6" or "4", and minus on "1"
        // does nothing. A confirm window that is showing gets the new count and re-checks the
        // order.
        String orderNumString = et.getText().toString();
        int orderNumber;
        if (b) {
            orderNumber = DataCastUtil.stringToInt(orderNumString) + 1;
        } else {
            orderNumber = DataCastUtil.stringToInt(orderNumString);
            if(orderNumber <= 1){
                return;
            }
            orderNumber = orderNumber - 1;
        }
        et.setText(String.valueOf(orderNumber));

        // infoType 0 updates traderOrder or the energy order object; any other type updates
        // CfTradeOrder.
        if(infoType == 0){
            if(traderOrder != null && traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()){
                traderOrder.setmOrderNum(et.getText().toString());
                traderOrder.traderOrderingCheck();
            }else if(energyExchangeTraderOrder != null && energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()){
                energyExchangeTraderOrder.setmOrderNum(et.getText().toString());
                energyExchangeTraderOrder.traderOrderingCheck();
            }
        }else{
            if(cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null && cfTradeOrder.getTradeCheckWindow().getIsShow()){
                cfTradeOrder.setmOrderNum(et.getText().toString());
                cfTradeOrder.traderOrderingCheck();
            }
        }

    }

    //期货调整委托价格或触发价格
    private void setFuturesPriceAddMinus(boolean addorminus,boolean isTriggerPrice, EditText et, EditText et2){//区分国外期货和国内期货
        // Steps the price or trigger price by one tick. A field that is empty or not a number,
        // such as a price-type label, is first seeded from the quote (current price, else previous
        // close, else "0") without stepping. Any showing confirm window gets the new price and
        // re-checks.
        if(contractInfo == null){
            return;
        }
        String priceString;
        if(isTriggerPrice){
            priceString = et2.getText().toString().trim();
        }else{
            priceString = et.getText().toString().trim();
        }

        //判断是否中文
        if (CommonUtils.isEmpty(priceString)||!RegexUtils.checkNuber(priceString)) {//价格为空或非数字时以最新价初始化
            if (isTriggerPrice) {
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        et2.setText(mi.oldClose.equals("") ? "" : mi.oldClose);
                    } else {
                        et2.setText(mi.currPrice.equals("") ? "" : mi.currPrice);
                    }
                } else{
                    et2.setText("0");
                }
                if(traderOrder != null && traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()){
                    traderOrder.setmTriggerPrice(et2.getText().toString());
                    traderOrder.traderOrderingCheck();
                }
            }else {
                if (mi != null) {
                    if (CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                        et.setText(mi.oldClose.equals("") ? "" : mi.oldClose);
                    } else {
                        et.setText(mi.currPrice.equals("") ? "" : mi.currPrice);
                    }
                } else{
                    et.setText("0");
                }

                if(infoType == 0) {
                    // Here the China-exchange test picks the energy order object's window; other
                    // foreign futures use traderOrder.
                    if (TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())){
                        if(energyExchangeTraderOrder != null && energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()){
                            energyExchangeTraderOrder.setmPriceBuySell(et.getText().toString());
                            energyExchangeTraderOrder.traderOrderingCheck();
                        }
                    }else {
                        if (traderOrder != null && traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                            traderOrder.setmPriceBuySell(et.getText().toString());
                            traderOrder.traderOrderingCheck();
                        }
                    }
                }else{
                    if(cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null && cfTradeOrder.getTradeCheckWindow().getIsShow()){
                        cfTradeOrder.setmPriceBuySell(et.getText().toString());
                        cfTradeOrder.traderOrderingCheck();
                    }
                }
            }
            return;
        }

        double priceValue = DataCastUtil.stringToDouble(priceString);

        double resultPrice;

        // getFuturesUpperTick picks the step for the direction and getRealPrice applies it with
        // the contract's lower tick and decimals; the result is formatted to FDotNum decimals.
        if (addorminus == true) {
            double UpperTick = getFuturesUpperTick(1, priceString);
            resultPrice = getRealPrice(priceValue, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), UpperTick, 1);
        } else {
            double UpperTick = getFuturesUpperTick(0, priceString);
            resultPrice = getRealPrice(priceValue, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), UpperTick, 0);
        }

        if(isTriggerPrice){
            et2.setText(ArithDecimal.formatDouNum(String.valueOf(resultPrice),contractInfo.getFDotNum()));
            if(traderOrder != null && traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()){
                traderOrder.setmTriggerPrice(et2.getText().toString());
                traderOrder.traderOrderingCheck();
            }
        }else{
            et.setText(ArithDecimal.formatDouNum(String.valueOf(resultPrice),contractInfo.getFDotNum()));

            if(infoType == 0) {
                if (TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())){
                    if(energyExchangeTraderOrder != null && energyExchangeTraderOrder.getTradeCheckWindow() != null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()){
                        energyExchangeTraderOrder.setmPriceBuySell(et.getText().toString());
                        energyExchangeTraderOrder.traderOrderingCheck();
                    }
                }else{
                    if (traderOrder != null && traderOrder.getTradeCheckWindow() != null && traderOrder.getTradeCheckWindow().getIsShow()) {
                        traderOrder.setmPriceBuySell(et.getText().toString());
                        traderOrder.traderOrderingCheck();
                    }
                }
            }else{
                if(cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow() != null && cfTradeOrder.getTradeCheckWindow().getIsShow()){
                    cfTradeOrder.setmPriceBuySell(et.getText().toString());
                    cfTradeOrder.traderOrderingCheck();
                }
            }

        }
    }

    /**
     * Stock counts move to the next multiple of the lot size. With lot 100: 250 plus gives 300 and
     * 300 plus gives 400; 250 minus gives 200 and 300 minus gives 200; at 100 or below minus does
     * nothing.
     */
    private void setStockCountAddMinus(boolean b,EditText et){//证券
        String orderNumString = et.getText().toString();
        double orderNumber;
        int orderNum = DataCastUtil.stringToInt(orderNumString);
        if (b) {
            orderNumber = (orderNum % stockLotSize == 0) ? ArithDecimal.add(orderNum,stockLotSize) : ArithDecimal.add(ArithDecimal.sub(orderNum,orderNum % stockLotSize),stockLotSize);
        } else {
            if(orderNum <= stockLotSize){
                return;
            }
            orderNumber =(orderNum % stockLotSize == 0) ? ArithDecimal.sub(orderNum,stockLotSize) : ArithDecimal.sub(orderNum,orderNum % stockLotSize);
        }
        // ArithDecimal returns a double, so the count is cast back to int before display.
        et.setText(String.valueOf((int) orderNumber));

        // A showing stock confirm window receives the new count and re-checks.
        if(stockTraderOrder != null && stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()){
            stockTraderOrder.setmOrderNum(et.getText().toString());
            stockTraderOrder.traderOrderingCheck();
        }
    }

    /**
     * Steps a stock price by the tick valid at the current price. Example with a ladder entry of
     * tick 0.01 and 2 decimals: 10.05 becomes 10.06 or 10.04. Non-numeric text is first replaced
     * by the quote price. Either way priceTypeClicked(3) switches to typed mode and redraws.
     */
    private void setStockPriceAddMinus(boolean b,EditText et) {//证券
        if(contractInfo == null){
            return;
        }
        String priceString = et.getText().toString();
        //判断是否中文
        if (CommonUtils.isEmpty(priceString) ||!RegexUtils.checkNuber(priceString)) {//价格为空或非数字时以最新价初始化
            if (mi != null) {
                et.setText(ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(mi.currPrice)?DataCastUtil.stringToDouble(mi.oldClose):DataCastUtil.stringToDouble(mi.currPrice),stockDotNum));
            } else{
                et.setText("0");
            }
            priceTypeClicked(3);
            if(stockTraderOrder != null && stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()){
                stockTraderOrder.setmPriceBuySell(et.getText().toString());
                stockTraderOrder.traderOrderingCheck();
            }
            return;
        }

        double priceValue = DataCastUtil.stringToDouble(priceString);
        ExcComUpperTick execComUpperTick_temp;
        // Options take the tick from the option contract table; other stocks look up excList at
        // the field's price, so the step can change across ladder bands.
        if(TradeUtil.isStockOptionInfo(contractInfo.getContractNo())){//正股期权从合约表中获取
            execComUpperTick_temp = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
        }else{
            execComUpperTick_temp = UpperTickUtil.getExcComUpperTickByList(excList, priceValue);
        }
        int dot_temp;
        double tick_temp;
        // Without a tick entry the step is 0.0001 with 4 decimals, matching getExcComUpperTick.
        if(execComUpperTick_temp != null) {
            dot_temp = execComUpperTick_temp.getFDotNum();
            tick_temp = execComUpperTick_temp.getFUpperTick();
        }else {
            dot_temp = 4;
            tick_temp = 0.0001;
        }
        double resultPrice;
        if (b) {
            resultPrice = ArithDecimal.add(priceValue,tick_temp);
            et.setText(ArithDecimal.formatDouNum(resultPrice,dot_temp));
        } else {
            resultPrice = ArithDecimal.sub(priceValue,tick_temp);
            et.setText(ArithDecimal.formatDouNum(resultPrice,dot_temp));
        }
        priceTypeClicked(3);
        if(stockTraderOrder != null && stockTraderOrder.getTradeCheckWindow() != null && stockTraderOrder.getTradeCheckWindow().getIsShow()){
            stockTraderOrder.setmPriceBuySell(et.getText().toString());
            stockTraderOrder.traderOrderingCheck();
        }
    }


    /**
     * 获取正确的tick
     * @param direction
     * @return
     */
    private Double getFuturesUpperTick(int direction,String price) {
        if(contractInfo == null){
            return 0.0;
        }
        // Returns FUpperTick unless the contract defines a second band (FTickPrice and FUpperTick2
        // both above 0). Below FTickPrice going up, or at or below it going down, FUpperTick2
        // applies. Example: FTickPrice 10, FUpperTick2 0.005, FUpperTick 0.01: stepping up from 10
        // uses 0.01, stepping down from 10 uses 0.005.
        double lastTick = contractInfo.getFUpperTick();

        // A byte length longer than the char length means multi-byte text such as a label; the
        // quote's current price is used instead, or FUpperTick when there is none.
        if (price.getBytes().length != price.length()) {
            //有中文,没有填价格
            if (mi != null){
                if(!CommonUtils.isCurrPriceEmpty(mi.currPrice)) {
                    price = mi.currPrice;
                }else{
                    return lastTick;
                }
            }else{
                return lastTick;
            }
        }

        if (contractInfo.getFTickPrice() > 0 && contractInfo.getFUpperTick2() > 0) {
            if (!CommonUtils.isEmpty(price) && DataCastUtil.stringToDouble(price) < contractInfo.getFTickPrice() && direction == 1) {
                return contractInfo.getFUpperTick2();
            } else if (!CommonUtils.isEmpty(price) && DataCastUtil.stringToDouble(price) <= contractInfo.getFTickPrice() && direction == 0) {
                return contractInfo.getFUpperTick2();
            } else {
                return lastTick;
            }

        }
        return lastTick;
    }

    /**
     *
     * @param price
     * @param lowertick
     * @param dotNum
     * @param upperTick
     * @param direction 1：加，0：减，其他：不加不减
     * @return
     */
    private double getRealPrice(double price, double lowertick, int dotNum, double upperTick,int direction) {
        // tick_temp is lowertick divided by 10^dotNum. When it is 1 or 0.1, or lowertick is 0, the
        // tick is added or subtracted plainly. Otherwise the fraction rolls over at tick_temp:
        // with lowertick 32 and dotNum 2, tick_temp is 0.32, and 101.31 plus 0.01 becomes 32.64
        // scaled, which is 102 whole units and nothing left, giving 102.0.
        double tick_temp = ArithDecimal.div(lowertick,Math.pow(10,dotNum));
        if(tick_temp == 1 || lowertick == 0 || tick_temp == 0.1) {//只有整数或者小数的情况
            if (direction == 1) {
                return ArithDecimal.add(price,upperTick);
            } else if (direction == 0) {
                return ArithDecimal.sub(price,upperTick);
            } else {
                return price;
            }
        }else {
            // The price is split into whole units and fraction, merged into one scaled value
            // (units times tick_temp plus fraction), stepped, then split back by dividing by
            // tick_temp.
            double price_int_part = (int) price;
            double price_deci_part = ArithDecimal.sub(price,price_int_part);
            double price_temp = ArithDecimal.add(ArithDecimal.mul(price_int_part,tick_temp),price_deci_part);
            double tickResult;
            if (direction == 1){
                price_temp = ArithDecimal.add(price_temp,upperTick);
            }else if (direction == 0){
                price_temp = ArithDecimal.sub(price_temp,upperTick);
            }
            // The int cast truncates toward zero, so only full tick_temp multiples count as whole
            // units.
            price_int_part = (int)ArithDecimal.div(price_temp,tick_temp);
            price_deci_part = ArithDecimal.sub(price_temp,ArithDecimal.mul(price_int_part,tick_temp));

            tickResult = ArithDecimal.add(price_int_part,price_deci_part);
            return tickResult;
        }
    }

    //通用交易对象
    public EnergyExchangeTraderOrder getEnergyExchangeTraderOrder() {
        // These three accessors return null until the first order of that kind has been placed
        // from this panel.
        return energyExchangeTraderOrder;
    }

    public TraderOrder getTraderOrder() {
        return traderOrder;
    }

    public StockTraderOrder getStockTraderOrder() {
        return stockTraderOrder;
    }

    /**
     * Takes edits made elsewhere: click type 2 sets the count, and 0 sets the price and derives
     * orderType from the text. "selectShijia" selects market mode and shows the market label,
     * while the market label itself switches to typed mode with the quote's current price or
     * previous close. The labels are then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.OrderMsgUpdate orderMsgUpdate) {
        switch (orderMsgUpdate.getClickType()){
            case 2:
                etCount.setText(orderMsgUpdate.getUpdatedData());
                break;
            case 0:
                etPrice.setText(orderMsgUpdate.getUpdatedData());
                if (orderMsgUpdate.getUpdatedData().equals(context.getString(R.string.orderpage_duipanjia2))) {
                    orderType = 0;
                } else if (orderMsgUpdate.getUpdatedData().equals(context.getString(R.string.orderpage_paiduijia2))) {
                    orderType = 1;
                } else if (orderMsgUpdate.getUpdatedData().equals(context.getString(R.string.orderpage_zuixinjia2))) {
                    orderType = 2;
                } else if (orderMsgUpdate.getUpdatedData().equals("selectShijia")) {
                    orderType = 3;
                    etPrice.setText(context.getString(R.string.orderpage_shijia));
                } else if (orderMsgUpdate.getUpdatedData().equals(context.getString(R.string.orderpage_shijia))) {
                    orderType = 4;
                    etPrice.setText(mi == null ? "" : (CommonUtils.isEmpty(mi.currPrice) ? mi.oldClose : mi.currPrice));
                }else{
                    orderType = 4;
                }
                setSaleBuyPrice();
                break;
        }
    }


    /**
     * Locks buy, sell and close while a confirm window of type 2, or of type 0 with an energy
     * contract, is showing; any hide event unlocks all three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread2(EventBusUtil.CheckOrderWindowsShow event) {
        if(event.getisWindowsShow()){
            if(event.getType() == 2) {
                llBuy.setClickable(false);
                llSale.setClickable(false);
                llPing.setClickable(false);
            }else if(event.getType() == 0 && TradeUtil.isEnergyInfo(contractInfo)){
                llBuy.setClickable(false);
                llSale.setClickable(false);
                llPing.setClickable(false);
            }
        }else{
            llBuy.setClickable(true);
            llSale.setClickable(true);
            llPing.setClickable(true);
        }
    }

    /**
     * The trade feed is fetched once and reused; the hold list is re-read on each call.
     */
    private void getGFuturesHoldList() {
        if(gfTraderDataFeed == null) {
            gfTraderDataFeed = TraderDataFeedFactory.getInstances(context);
        }
        gfHoldList = gfTraderDataFeed.getFloatingProfit().getChicangList();
    }

    /**
     * Same pattern for the domestic futures trade feed.
     */
    private void getCFuturesHoldList() {
        if(cfTraderDataFeed == null) {
            cfTraderDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(context);
        }
        cfHoldList = cfTraderDataFeed.getFloatingProfit().getChicangList();
    }

    /**
     * Hides or shows the panel body without detaching the window, passes the state to the first
     * showing confirm window, and closes the key pad.
     */
    public void setIsGone(boolean isGone){
        if(clFastOrder != null){
            clFastOrder.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
        if(traderOrder != null && traderOrder.getTradeCheckWindow()!=null && traderOrder.getTradeCheckWindow().getIsShow()){
            traderOrder.getTradeCheckWindow().setIsGone(isGone);
        }else if(energyExchangeTraderOrder != null && energyExchangeTraderOrder.getTradeCheckWindow()!=null && energyExchangeTraderOrder.getTradeCheckWindow().getIsShow()){
            energyExchangeTraderOrder.getTradeCheckWindow().setIsGone(isGone);
        }else if(stockTraderOrder != null && stockTraderOrder.getTradeCheckWindow()!=null && stockTraderOrder.getTradeCheckWindow().getIsShow()){
            stockTraderOrder.getTradeCheckWindow().setIsGone(isGone);
        }else if(cfTradeOrder != null && cfTradeOrder.getTradeCheckWindow()!=null && cfTradeOrder.getTradeCheckWindow().getIsShow()){
            cfTradeOrder.getTradeCheckWindow().setIsGone(isGone);
        }

        if(keyContentPopupWindow != null && keyContentPopupWindow.isShowing())
            keyContentPopupWindow.dismiss();
    }

    /**
     * 查询持仓
     */
    private void checkMaiKong() {
        // Runs only for .US stocks and stock options, and changes maiKongMode only with a
        // non-empty hold list, a contract type other than "1" and the can-sell flag. The first
        // stock hold with the same contract number sets the mode from buy minus sell: 300 bought
        // and 100 sold gives 200, so 1; a net of -100 gives -1. Option holds are skipped before
        // the cast; no match sets 0.
        if((MarketUtils.isStock(contractInfo) && stockType.equals(".US")) || TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
            List<UnifiedResponseInfoHold> stockHoldList = null;
            if(stockTraderDataFeed != null){
                stockHoldList = stockTraderDataFeed.getFloatingProfit().getChicangList2();
            }
            if (stockHoldList != null && !stockHoldList.isEmpty()) {
                if (contractInfo != null && !contractInfo.getContractType().equals("1")  && isCanSell){
                    for (int i = 0; i < stockHoldList.size(); i++) {
                        UnifiedResponseInfoHold unifiedResponseInfoHold = stockHoldList.get(i);
                        if(TradeUtil.isStockOptionInfo(unifiedResponseInfoHold.contractNo) ){
                            continue;
                        }
                        HoldResponseInfoStock holdResponseInfoStock = (HoldResponseInfoStock) unifiedResponseInfoHold;
                        if (contractInfo.getContractNo().equals(holdResponseInfoStock.FCommodityNo)) {
                            int mount = Integer.parseInt(holdResponseInfoStock.FTotalBuyVol) - Integer.parseInt(holdResponseInfoStock.FTotalSellVol);
                            if (mount > 0)
                                maiKongMode = 1;
                            else if (mount < 0)
                                maiKongMode = -1;
                            else
                                maiKongMode = 0;
                            return;
                        }
                    }
                    maiKongMode = 0;
                }
            }
        }
    }

    /**
     * 设置买卖文字
     */
    private void setBuySaleText() {
        // A .US stock with the can-sell flag and a contract type other than "1" shows short-close
        // and short texts for mode -1, buy and short for 0, buy and sell for 1; every other
        // contract shows buy and sell.
        if(contractInfo != null && contractInfo.getCommodityType().equals("10")  && stockType.equals(".US") && !contractInfo.getContractType().equals("1") && isCanSell){
            switch (maiKongMode) {
                case -1:
                    tvBuy.setText(context.getString(R.string.orderpage_maikongpingcang));
                    tvSale.setText(context.getString(R.string.orderpage_maikong));
                    break;
                case 0:
                    tvBuy.setText(context.getString(R.string.orderpage_maijin));
                    tvSale.setText(context.getString(R.string.orderpage_maikong));
                    break;
                case 1:
                    tvBuy.setText(context.getString(R.string.orderpage_maijin));
                    tvSale.setText(context.getString(R.string.orderpage_maichu));
                    break;
            }
        }else{
            tvBuy.setText(context.getString(R.string.orderpage_maijin));
            tvSale.setText(context.getString(R.string.orderpage_maichu));
        }
    }

    /**
     * Public entry for a price chosen elsewhere: switches to typed mode, redraws the labels, then
     * refreshes maiKongMode, the pre-market row and the button texts.
     */
    public void  setOrderPrice(String specialPrice){
        orderType = 4;
        etPrice.setText(specialPrice);
        setSaleBuyPrice();
        checkMaiKong();
        checkPanQianHou();
        setBuySaleText();
    }

    private void checkPanQianHou(){
        // The box mirrors the saved preference, which defaults to false; the row is visible only
        // for a .US contract.
        if((boolean)SharePrefUtil.get(context,"stock_us_panqianhou",false))
            cbPanQianhou.setChecked(true);
        else
            cbPanQianhou.setChecked(false);

        if(stockType.equals(".US") && contractInfo != null){
            clPanQianhou.setVisibility(View.VISIBLE);
        }else{
            clPanQianhou.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMainThread(EventBusUtil.FastOrderPanQianCheckBoxClick event){
        // Keeps the box in step when this or another panel changes it; the null check covers an
        // event arriving before the view exists.
        if(cbPanQianhou != null){
            cbPanQianhou.setChecked(event.getIsChecked());
        }
    }
    /**
     * Runs quote and hold changes from update on the thread whose looper the handler was created
     * on.
     */
    public static class FastOrderWindowHandler extends Handler {
        private WeakReference<FastOrderWindow> weakReference;
        FastOrderWindowHandler(FastOrderWindow window) {
            weakReference = new WeakReference<>(window);
        }
        @Override
        public void handleMessage(Message msg) {
            // Once the window has been collected the message is ignored.
            if (weakReference.get() == null) return;
            FastOrderWindow window = weakReference.get();
            switch (msg.what) {
                case 0:
                    // Case 0 installs the quote, withdraws it under the same permission rule as
                    // afterGetContractInfo, passes the price to the key pad and redraws.
                    window.mi = (MarketInfo) msg.obj;
                    if(window.contractInfo != null && PermissionUtils.isStrictPermission( window.contractInfo.getExchangeNo()) && !PermissionUtils.havePermission(window.contractInfo,window.contractInfo.getCommodityType().equals("00"))) {
                        window.asxCurrPrice = (window.infoType == 1 && window.stockType.equals(".AU") && window.mi != null) ? window.mi.currPrice : "";
                        window.mi = null;
                    }
                    if(window.keyContentPopupWindow != null && window.mi !=null){
                        if (CommonUtils.isCurrPriceEmpty(window.mi.currPrice)) {
                            window.keyContentPopupWindow.getCurrprice(window.mi.oldClose);
                        } else {
                            window.keyContentPopupWindow.getCurrprice(window.mi.currPrice);
                        }
                    }
                    window.setSaleBuyPrice();
                    break;
                // Case 1 follows a hold-status change for the shown contract and recomputes the
                // short-sell mode, pre-market row and button texts.
                case 1:
                    window.checkMaiKong();
                    window.checkPanQianHou();
                    window.setBuySaleText();
                    break;

            }
        }
    }
}
