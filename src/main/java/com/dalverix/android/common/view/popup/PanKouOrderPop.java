/*
 * Shows a compact order ticket as a popup, which lets the user place an order from the quote depth
 * view. The caller passes the contract, price, quantity and side through setMsg. setMsg fills the
 * fields, loads tick and lot data for stocks, and counts the open positions that match the
 * contract so a third "close" side can be offered. The plus and minus buttons step the price by
 * tick and the quantity by lot or by one, and tapping a field opens a custom numeric keypad. On
 * confirm the popup dismisses and hands the order to one of four order objects, chosen by contract
 * type. setMsg must run before any click, because every handler reads contractInfo, buySale,
 * isPingDuo and the filtered hold lists that setMsg fills.
 */
package com.dalverix.android.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.proxyview.StockTab2TradeProxyView;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.event.EventBusUtil;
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
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.RegexUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.AccessSelectorLayout;
import com.dalverix.android.common.view.AccessSwitcher_old;
import com.dalverix.android.common.view.KeyContentPopupWindow;
import com.dalverix.android.common.view.dialog.AccessDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener, so one onClick serves every button, branching on the view id;
 * the keypad price-type callback is implemented with an empty body.
 */
public class PanKouOrderPop extends PopupWindow implements View.OnClickListener, KeyContentPopupWindow.PriceTypeClickListener {

    private ConstraintLayout clPankou;
    private EditText etPrice;
    private EditText etNum;
    private ImageView ivClearNum;
    private ImageView ivClearPrice;
    private AccessSwitcher_old accessSwitcher;
    private FrameLayout cancelView;
    private AccessSelectorLayout confirmView;
    private TextView tvPriceMinus;
    private TextView tvPriceAdd;
    private TextView tvNumMinus;
    private TextView tvNumAdd;
    private ConstraintLayout clPanQianHou;
    private CheckBox cbPanQianhou;
    private ImageView ivPanQianhou;
    private LinearLayout pingType;
    private CheckBox pingCheckMore;
    private CheckBox pingCheckEmpty;
    private LinearLayout pingCheckMoreRoom;
    private LinearLayout pingCheckEmptyRoom;

    private RelativeLayout vAvailableLayout;
    private TextView tvAvailableValue;
    private TextView tvAvailableLable;

    private KeyContentPopupWindow keyContentPopupWindow; //数字键盘
    private Context context;
    private Handler handler;
    /**
     * After confirm on some futures paths this field is overwritten with "1" or "2", so it may no
     * longer read "3" once a close order is sent.
     */
    private String buySale = ""; //1买2卖3平仓

    private ContractInfo contractInfo;
    private double mPrice;
    private String mPriceStr;

    /**
     * checkSaleEmpty leaves this at 0 when there is no matching hold, when the contract type is
     * "1", or when isCanSell is false.
     */
    private int maiKongMode; //1-多开、-1-空开

    private StockTraderOrder stockTraderOrder;
    private StockTab2TradeProxyView proxyView;
    private EnergyExchangeTraderOrder energyExchangeTraderOrder;
    private TraderOrder traderOrder;
    private ChinaFuturesTradeDataFeed cfTraderDataFeed;
    private CfTradeOrder cfTradeOrder;
    /**
     * Chosen by getExcComUpperTick from the tick band that matches mPrice, or read from the option
     * table for options.
     */
    private ExcComUpperTick excComUpperTick;//当前价格对应的最小变动单位数据
    /**
     * Falls back to 4 when no tick entry is found, together with a step of 0.0001 in
     * stockUpperTick.
     */
    private int stockDotNum; //当前小数点位置
    private double stockUpperTick; //当前最小单位
    /**
     * Read from the turbine or stock table; the stock quantity buttons snap to multiples of this
     * value.
     */
    private int stockLotSize;
    private TraderDataFeed gfTraderDataFeed;
    /**
     * Full hold lists from the trading feeds; the matching ping lists hold only the records whose
     * contract equals the current one.
     */
    private List<OrderStatusInfo> gfHoldList;
    private List<OrderStatusInfo> gfPingList;
    private List<CfHoldResponceInfo.RequestDataBean> cfHoldList;
    private List<CfHoldResponceInfo.RequestDataBean> cfPingList;

    private OrderStatusInfo orderStatusInfo;//境外期货平仓/反手持仓数据
    private CfHoldResponceInfo.RequestDataBean cfRequestDataBean;//中金期货平仓/反手持仓数据
    private List<ExcComUpperTick> excList;
    /**
     * Confirm refuses to act while buySale is "3" and this is still 0.
     */
    private int isPingDuo; //0-未选 1-平多 2-平空
    private int savedOrderNum;
    /**
     * 0 shows a toast when close is picked, 1 selects the single record automatically, and 2
     * reveals the long/short chooser.
     */
    private int pingHoldCount;//平仓塞选结果数量
    private MarketContract marketContract;
    /**
     * Refreshed from the stock table on each confirm; checkSaleEmpty only computes maiKongMode
     * when it is true.
     */
    private boolean isCanSell;//能否卖空
    private MaiKongRiskWarnPop maiKongRiskWarnPop;

    public PanKouOrderPop(Context context) { //构造函数，用于初始化
        // Only builds the views; no contract is known until setMsg is called.
        this.context = context;
        init();
    }

    private void init() {

        // Inflated with a null root, so the popup size comes from setWidth and setHeight rather
        // than from the layout's own params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_pankouorder, null);
        setContentView(view);
        // Integer math gives 90% of the window width, e.g. a 1080 px window yields 1080*9/10 = 972
        // px.
        setWidth(DensityUtil.getWindowWidth(context) * 9 / 10);
        setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take input focus; both fields use TYPE_NULL and the
        // custom keypad instead of the system keyboard.
        setFocusable(false);
        setTouchable(true); //设置可触摸
        setOutsideTouchable(true); //设置外部可点击
        // A non-null background is the well-known requirement for outside touches to dismiss a
        // PopupWindow on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());

        // The listener sits on the root view, so it receives touches that no child consumed; on
        // finger-up it dismisses unless the touched view is cl_pankou.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //点击在popwindow区域外时消失
                    if (view.getId() != R.id.cl_pankou) {
                        dismiss();
                    }
                }
                // Consumes every event, so touches on the root never pass further down.
                return true;
            }

        });

        // On dismiss, restores full window alpha and posts an event that the order window is no
        // longer shown.
        setOnDismissListener(() -> {
            // The handler is created lazily on the first dismiss and reused afterwards.
            if (handler == null) {
                handler = new Handler();
            }
            // Alpha is restored 100 ms later, not at once; the restore only applies when the
            // context is an Activity.
            handler.postDelayed(() -> {
                if (context instanceof Activity) {
                    CommonUtils.backgroundAlpha((Activity) context, 1f); //关闭半透明
                }
            }, 100);

            //下单窗口关闭
            EventBus.getDefault().post(new EventBusUtil.CheckOrderWindowsShow(0, false));

        });

        clPankou = (ConstraintLayout) view.findViewById(R.id.cl_pankou);
        etPrice = (EditText) view.findViewById(R.id.et_price);
        etNum = (EditText) view.findViewById(R.id.et_num);
        ivClearNum = (ImageView) view.findViewById(R.id.iv_clear_num);
        ivClearPrice = (ImageView) view.findViewById(R.id.iv_clear_price);
        accessSwitcher = (AccessSwitcher_old) view.findViewById(R.id.layout_pop_pankouorder_switcher);
        cancelView = (FrameLayout) view.findViewById(R.id.pankou_layout_cancel);
        confirmView = (AccessSelectorLayout) view.findViewById(R.id.pankou_layout_confirm);
        tvPriceMinus = (TextView) view.findViewById(R.id.tv_price_minus);
        tvPriceAdd = (TextView) view.findViewById(R.id.tv_price_add);
        tvNumMinus = (TextView) view.findViewById(R.id.tv_num_minus);
        tvNumAdd = (TextView) view.findViewById(R.id.tv_num_add);
        clPanQianHou = (ConstraintLayout) view.findViewById(R.id.cl_panqianhou);
        cbPanQianhou = (CheckBox) view.findViewById(R.id.cb_panqianhou);
        ivPanQianhou = (ImageView) view.findViewById(R.id.iv_panqianhou);
        pingType = (LinearLayout) view.findViewById(R.id.layout_pop_pankouorder_ping);
        pingCheckMore = (CheckBox) view.findViewById(R.id.layout_pop_pankouorder_pingcheckcb_more);
        pingCheckEmpty = (CheckBox) view.findViewById(R.id.layout_pop_pankouorder_pingcheckcb_empty);
        pingCheckMoreRoom = (LinearLayout) view.findViewById(R.id.layout_pop_pankouorder_pingcheckcb_more_room);
        pingCheckEmptyRoom = (LinearLayout) view.findViewById(R.id.layout_pop_pankouorder_pingcheckcb_empty_room);

        tvAvailableValue = (TextView) view.findViewById(R.id.layout_pop_pankouorder_available_value); //可用额度
        tvAvailableLable = (TextView) view.findViewById(R.id.layout_pop_pankouorder_available_label);
        vAvailableLayout = (RelativeLayout) view.findViewById(R.id.layout_pop_pankouorder_available); //可用额度

        tvPriceMinus.setOnClickListener(this);
        tvPriceAdd.setOnClickListener(this);
        tvNumMinus.setOnClickListener(this);
        tvNumAdd.setOnClickListener(this);
        etPrice.setOnClickListener(this);
        etNum.setOnClickListener(this);
        ivClearNum.setOnClickListener(this);
        ivClearPrice.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        ivPanQianhou.setOnClickListener(this);
        // TYPE_NULL suppresses the soft keyboard; these fields still receive clicks, which open
        // keyContentPopupWindow.
        etPrice.setInputType(InputType.TYPE_NULL);
        etNum.setInputType(InputType.TYPE_NULL);

        // Both close-direction boxes start unchecked, matching isPingDuo's initial 0.
        pingCheckMore.setChecked(false);
        pingCheckEmpty.setChecked(false);

        // The long and short rows act as an exclusive pair: tapping one always unchecks the other,
        // then toggles itself.
        pingCheckMoreRoom.setOnClickListener(v -> {

            pingCheckEmpty.setChecked(false);
            if (pingCheckMore.isChecked()) { //不选中
                pingCheckMore.setChecked(false);
                // Deselecting resets isPingDuo but leaves buySale unchanged, so confirm is blocked
                // until a direction is picked again.
                isPingDuo = 0;

            } else { //选中
                pingCheckMore.setChecked(true);
                isPingDuo = 1;
                // Only these contracts need a concrete hold record; the first LONG entry is used,
                // and if none exists cfRequestDataBean keeps its earlier value.
                if (MarketUtils.isCFuture(contractInfo)) {
                    for (int i = 0; i < cfPingList.size(); i++) {
                        if (cfPingList.get(i).getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {
                            cfRequestDataBean = cfPingList.get(i);
                            break;
                        }
                    }
                }
                // Selecting a direction forces close mode even if the switcher was not on its
                // third item.
                buySale = "3";
            }

        });

        pingCheckEmptyRoom.setOnClickListener(v -> {

            pingCheckMore.setChecked(false);
            if (pingCheckEmpty.isChecked()) { //不选中
                pingCheckEmpty.setChecked(false);
                isPingDuo = 0;
            } else { //选中
                pingCheckEmpty.setChecked(true);
                isPingDuo = 2;
                // Mirror of the long row: picks the first SHORT record from cfPingList.
                if (MarketUtils.isCFuture(contractInfo)) {
                    for (int i = 0; i < cfPingList.size(); i++) {
                        if (cfPingList.get(i).getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {
                            cfRequestDataBean = cfPingList.get(i);
                            break;
                        }
                    }
                }
                buySale = "3";
            }

        });

        proxyView = new StockTab2TradeProxyView(context);
        // A single keypad instance serves both the price field and the quantity field; each tap
        // reconfigures it for the field tapped.
        keyContentPopupWindow = KeyContentPopupWindow.getInstances(context, null);
        keyContentPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Created once and cleared and refilled by setSalePrice, so the row listeners can iterate
        // them even when no hold was found.
        gfPingList = new ArrayList<>();
        cfPingList = new ArrayList<>();
    }

    //设置smartOrder
    public void setMarketContract(MarketContract marketContract) {
        // Only stored here.
        this.marketContract = marketContract;
    }

    /**
     * 传递数据
     */

    public void setMsg(ContractInfo contractInfo, String mPriceStr, String orderNum, String buySale) {

        // Every later step reads contractInfo, so it is stored first; the price string is parsed
        // into mPrice before getExcComUpperTick, which picks the tick band from it.
        this.contractInfo = contractInfo;
        this.buySale = buySale;

        etPrice.setText(mPriceStr);
        etNum.setText(orderNum);

        etPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));

        // Index 0 is buy; any other value, including "3", starts on index 1.
        accessSwitcher.setDefaultSelectedItem(buySale.equals("1") ? 0 : 1);

        // The pre/post-market checkbox is shown only for US stocks; its state is sent with stock
        // orders.
        clPanQianHou.setVisibility(MarketUtils.isUSStock(contractInfo) ? View.VISIBLE : View.GONE);

        this.mPriceStr = mPriceStr;
        mPrice = DataCastUtil.stringToDouble(mPriceStr);

        // Loads the lot size and tick step used by the stock buttons and the keypad; it does
        // nothing for non-stock contracts.
        getExcComUpperTick(); //摘要tick数据

        // Counts the matching holds now, so the close option knows whether to toast, auto-select
        // or show the chooser.
        setSalePrice();

        if (MarketUtils.isStock(contractInfo)) {
            // Created lazily and kept across calls, so the available amount below can be read from
            // it.
            if (stockTraderOrder == null) {
                stockTraderOrder = new StockTraderOrder(context);
            }

            // Shows the sell-available amount only for margin-eligible HK stocks while the global
            // borrow flag is "1".
            if (PermissionUtils.isMarginAbleByHK(contractInfo) && TextUtils.equals("1", Global.gIsTradeBorrow)) {
                vAvailableLayout.setVisibility(View.VISIBLE);
                tvAvailableLable.setText(context.getString(R.string.app_trade_margin_dialog_use_available_amount));
                tvAvailableValue.setText(String.valueOf(stockTraderOrder == null ? "0" : stockTraderOrder.getSellCanUseNum(contractInfo.getContractNo())));
            } else {
                vAvailableLayout.setVisibility(View.GONE);
            }
        }

        //平仓判断，显示不同开关
        if (isShowPingCang(contractInfo)) {
            // Mode 101 switches the control to three items: buy, sell and close.
            accessSwitcher.setMode(101);

            accessSwitcher.setLeftText(context.getResources().getString(R.string.orderpage_buy));
            accessSwitcher.setRightText(context.getResources().getString(R.string.orderpage_sale));
            accessSwitcher.setThirdText(context.getResources().getString(R.string.orderpage_ping));

            accessSwitcher.setThreeSwitchListener(new AccessSwitcher_old.OnThreeSwitcherSelectedListener() {
                @Override
                public void onLeftSelected() {
                    // Leaving close mode hides the direction chooser; the saved quantity for the
                    // new side is then restored.
                    if (pingType.getVisibility() == View.VISIBLE) {
                        pingType.setVisibility(View.GONE);
                    }
                    reSetSelected();
                    PanKouOrderPop.this.buySale = "1";
                    etPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
                    // Saved quantities are keyed by the exchange-contract string plus the side,
                    // e.g. the contract key followed by "1" for buy; a missing entry clears the
                    // field.
                    String numStr = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + PanKouOrderPop.this.buySale);
                    if (CommonUtils.isEmpty(numStr)) {
                        numStr = "";
                    }
                    etNum.setText(numStr);
                }

                @Override
                public void onRightSelected() {
                    if (pingType.getVisibility() == View.VISIBLE) {
                        pingType.setVisibility(View.GONE);
                    }
                    reSetSelected();
                    PanKouOrderPop.this.buySale = "2";
                    etPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
                    String numStr = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + PanKouOrderPop.this.buySale);
                    if (CommonUtils.isEmpty(numStr)) {
                        numStr = "";
                    }
                    etNum.setText(numStr);
                }

                @Override
                public void onThirdSelected() {

                    /**
                     * 此处有优化空间--平仓选择直接在开关处选择是否平多/平空
                     */
                    PanKouOrderPop.this.buySale = "3";
                    // Entering close mode always clears any earlier direction, so the user or the
                    // single-hold rule must choose again.
                    isPingDuo = 0;
                    pingCheckMore.setChecked(false);
                    pingCheckEmpty.setChecked(false);
                    // With no matching hold, only a toast shows; isPingDuo stays 0, so confirm
                    // does nothing.
                    if (pingHoldCount == 0) {
                        ToastUtil.showShort(context.getString(R.string.orderpage_alert14));
                    } else if (pingHoldCount == 1) {

                        // A single hold decides the direction: a record marked "买" is a long hold
                        // to close (1), anything else a short hold (2).
                        if (MarketUtils.isGlobalFuture(contractInfo) && !gfPingList.isEmpty()) {
                            orderStatusInfo = gfPingList.get(0);
                            if (orderStatusInfo.buySale.equals("买")) {
                                isPingDuo = 1;
                            } else {
                                isPingDuo = 2;
                            }
                        } else if (MarketUtils.isCFuture(contractInfo) && !cfPingList.isEmpty()) {
                            cfRequestDataBean = cfPingList.get(0);
                            // An unknown position direction leaves isPingDuo at 0, which blocks
                            // confirm.
                            if (cfRequestDataBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_LONG) {
                                isPingDuo = 1;
                            } else if (cfRequestDataBean.getPosiDirection() == CfCommandCode.CTPPositionDirectionType_SHORT) {
                                isPingDuo = 2;
                            } else {
                                isPingDuo = 0;
                            }
                        }

                    } else if (pingHoldCount == 2) {
                        // With two matching holds the user must pick long or short in the chooser;
                        // counts above two get no branch here.
                        if (pingType.getVisibility() == View.GONE) {
                            pingType.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            // Contracts without a close option get the plain two-item buy/sell switch.
            accessSwitcher.setLeftText(context.getResources().getString(R.string.orderpage_buy));
            accessSwitcher.setRightText(context.getResources().getString(R.string.orderpage_sale));
            accessSwitcher.setSwitchListener(new AccessSwitcher_old.OnSwitcherSelectedListener() {
                @Override
                public void onLeftSelected() {
                    reSetSelected();
                    PanKouOrderPop.this.buySale = "1";
                    etPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
                    String numStr = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + PanKouOrderPop.this.buySale);
                    if (CommonUtils.isEmpty(numStr)) {
                        numStr = "";
                    }
                    etNum.setText(numStr);
                }

                @Override
                public void onRightSelected() {
                    reSetSelected();
                    PanKouOrderPop.this.buySale = "2";
                    etPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));
                    String numStr = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + PanKouOrderPop.this.buySale);
                    if (CommonUtils.isEmpty(numStr)) {
                        numStr = "";
                    }
                    etNum.setText(numStr);
                }
            });
        }
    }

    private void showAvailable() {
        // Buy shows the repayable amount, sell shows the sell-available amount, and any other side
        // hides the row; "0" is shown when no order object exists yet.
        if (TextUtils.equals("1", buySale)) {
            vAvailableLayout.setVisibility(View.VISIBLE);
            tvAvailableLable.setText(context.getString(R.string.app_trade_margin_dialog_sendback_available_amount));
            tvAvailableValue.setText(String.valueOf(stockTraderOrder == null ? "0" : stockTraderOrder.getCanRepayNum(contractInfo.getContractNo())));
        } else if (TextUtils.equals("2", buySale)) {
            vAvailableLayout.setVisibility(View.VISIBLE);
            tvAvailableLable.setText(context.getString(R.string.app_trade_margin_dialog_use_available_amount));
            tvAvailableValue.setText(String.valueOf(stockTraderOrder == null ? "0" : stockTraderOrder.getSellCanUseNum(contractInfo.getContractNo())));
        } else {
            vAvailableLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示平仓整体判断
     *
     * @param contractInfo
     * @return
     */
    private boolean isShowPingCang(ContractInfo contractInfo) {
        // Uses the same two conditions as setSalePrice's branches, so the close item appears
        // exactly for the contracts whose holds are counted.
        if (contractInfo == null) {
            return false;
        }
        //期货-国内
        //盘口+平仓
        return (MarketUtils.isFuture(contractInfo) && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo()))

                //中金
                || MarketUtils.isCFuture(contractInfo);
    }

    private void setSalePrice(){
        // Reset before recounting, so a repeat call after a quantity or price change never
        // accumulates. Example: holds [A long, A short, B long] for contract A give a count of 2
        // and show the chooser.
        pingHoldCount=0;
        if (MarketUtils.isFuture(contractInfo) && TradeUtil.isChinaExchangeNo(contractInfo.getExchangeNo())) {

            getGFuturesHoldList();
            // Cleared on every call so repeated counting does not duplicate records.
            gfPingList.clear();

            // If the feed returns no list, the count stays 0 and gfPingList stays empty.
            if (gfHoldList==null){
                return;
            }

            for (int i=0; i<gfHoldList.size(); i++){
                if (gfHoldList.get(i).contractNo.equals(contractInfo.getContractNo())){
                    pingHoldCount++;
                    gfPingList.add(gfHoldList.get(i));
                }
            }

        }else if (MarketUtils.isCFuture(contractInfo)){

            getCFuturesHoldList();
            cfPingList.clear();

            // Matches on the instrument ID, whereas the other branch matches on contractNo.
            for (int i=0; i<cfHoldList.size(); i++){
                if (cfHoldList.get(i).getInstrumentID().equals(contractInfo.getContractNo())){
                    pingHoldCount++;
                    cfPingList.add(cfHoldList.get(i));
                }
            }
        }
    }

    /**
     * 境外期货持仓
     */
    private void getGFuturesHoldList() {
        // The feed is created once and reused; the hold list is read fresh on every call, so it
        // reflects the latest positions.
        if (gfTraderDataFeed == null) {
            gfTraderDataFeed = TraderDataFeedFactory.getInstances(context);
        }
        gfHoldList = gfTraderDataFeed.getFloatingProfit().getChicangList();
    }

    /**
     * 中金期货持仓
     */
    private void getCFuturesHoldList() {
        if (cfTraderDataFeed == null) {
            cfTraderDataFeed = ChinaFuturesTradeDataFeedFactory.getInstances(context);
        }
        cfHoldList = cfTraderDataFeed.getFloatingProfit().getChicangList();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_price_minus) {

            // Stocks step by the tick band that matches the current price; all other contracts
            // step by the contract's futures tick.
            if (MarketUtils.isStock(contractInfo)) {
                setStockPriceAddMinus(false, etPrice);
            } else {
                setFuturesPriceAddMinus(false, etPrice);
            }

        } else if (view.getId() == R.id.tv_price_add) {

            if (MarketUtils.isStock(contractInfo)) {
                setStockPriceAddMinus(true, etPrice);
            } else {
                setFuturesPriceAddMinus(true, etPrice);
            }

        } else if (view.getId() == R.id.et_price) { //价格输入
            // Tapping a field marks only that field as selected and sets the global highlight
            // flags.
            reSetSelected();
            etPrice.setSelected(true);

            Global.isTradeOrderHighLight = true;
            Global.isTradeOrderPriceHighLight = true;

            // The tinted background is applied only when the field already has text.
            if (!CommonUtils.isEmpty(etPrice.getText().toString())){
                etPrice.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
            }

            if (MarketUtils.isStock(contractInfo)) { //根据价格获取最小波动值/小数点位数

                // Type 0 is the price entry; it reuses the tick step and decimal count cached by
                // getExcComUpperTick.
                keyContentPopupWindow.setStockKeyProperty(contractInfo, 0, stockUpperTick, excComUpperTick, stockDotNum, 0.0d, context.getString(R.string.orderpage_entrustprice), etPrice, null, null, false);
            } else {
                keyContentPopupWindow.setKeyProperty(contractInfo, context.getString(R.string.orderpage_entrustprice), etPrice, null, null, false);
            }

        } else if (view.getId() == R.id.tv_num_minus) { //购买数量

            if (MarketUtils.isStock(contractInfo)) {
                setStockCountAddMinus(false, etNum);
            } else {
                setFuturesCountAddMinus(false, etNum);
            }

            // The holds are recounted after each quantity step, which refreshes pingHoldCount and
            // the ping lists.
            setSalePrice();

        } else if (view.getId() == R.id.tv_num_add) {

            if (MarketUtils.isStock(contractInfo)) {
                setStockCountAddMinus(true, etNum);
            } else {
                setFuturesCountAddMinus(true, etNum);
            }

            setSalePrice();

        } else if (view.getId() == R.id.et_num) { //个数
            reSetSelected();
            etNum.setSelected(true);

            // The field value is captured before the keypad edits it.
            savedOrderNum = DataCastUtil.stringToInt(etNum.getText().toString());

            Global.isTradeOrderHighLight = true;
            Global.isTradeOrderCountHighLight = true;

            if (!CommonUtils.isEmpty(etNum.getText().toString())){
                etNum.setBackgroundColor(ThemeChangeUtil.getColor("base_theme_color_25", true));
            }

            /*setType 0-输入框为价格，1-数量*/
            if (MarketUtils.isStock(contractInfo)) {
                // Type 1 is the quantity entry, with the lot size passed as the step.
                keyContentPopupWindow.setStockKeyProperty(contractInfo, 1, stockLotSize, null, 0, 0.0d, context.getString(R.string.orderpage_entrustcount), etNum, null, null, false);
            } else {
                keyContentPopupWindow.setKeyProperty(context.getString(R.string.orderpage_entrustcount), etNum, null, null);
            }

        } else if (view.getId() == R.id.tv_buysale) {
            reSetSelected();
            // Toggles between buy and sell; a current "3" becomes "1". Both branches set the same
            // text color.
            buySale = buySale.equals("1") ? "2" : "1";
            if (buySale.equals("1")) { //买入

                etPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));

            } else { //卖出

                etPrice.setTextColor(context.getResources().getColor(R.color.colorGray_333333));

            }

            // Restores the quantity saved for the new side, or clears the field when none is
            // saved.
            String numStr = Global.gPointOrderNumSaveMap.get(contractInfo.getExchange_Contract() + buySale);
            if (CommonUtils.isEmpty(numStr)) {
                numStr = "";
            }
            etNum.setText(numStr);

        } else if (view.getId() == R.id.pankou_layout_cancel) { //取消

            dismiss();

        } else if (view.getId() == R.id.pankou_layout_confirm) { //确定

            // A close order without a chosen direction leaves the popup open and sends nothing.
            if (buySale.equals("3") && isPingDuo == 0) { //平仓未选平多/平空
                return;
            }
            // The popup dismisses before the order is sent, so the dismiss listener's event is
            // posted first.
            dismiss();

            afterClickConfirm();

        } else if (view.getId() == R.id.iv_panqianhou) {
            // The risk warning dialog is created on first use and reused afterwards.
            if (maiKongRiskWarnPop == null) {
                maiKongRiskWarnPop = new MaiKongRiskWarnPop(context, R.style.dialog_market);
            }
            maiKongRiskWarnPop.show();
        } else if (view.getId() == R.id.iv_clear_num) {//数量栏清空
            etNum.setText(null);

        } else if (view.getId() == R.id.iv_clear_price) {//价格栏清空
            // Clearing the price also recounts the holds, as a quantity step does.
            etPrice.setText(null);
            setSalePrice();
        }
    }

    @Override
    public void priceTypeClicked(int pricetype) {
    }

    /**
     * 价格和数量空判断
     */

    private boolean checkPrice(String str, String profitPrice) {
        // Returns true when either value is empty or when str is below profitPrice, e.g. ("9.5",
        // "10") gives true. Non-empty text that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        return CommonUtils.isCurrPriceEmpty(str) || CommonUtils.isCurrPriceEmpty(profitPrice)
                || Double.parseDouble(str) - Double.parseDouble(profitPrice) < 0;
    }

    /**
     * 动态获取当前持仓
     */
    private UnifiedResponseInfoHold getCurrentHold() {
        //持仓数据页面
        if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) {
            // Stock option contracts get no hold lookup.
            return null;
        } else {
            // Returns the first stock hold whose contract number matches, or null when none does.
            List<UnifiedResponseInfoHold> chicangList = loadChicangList();
            if (chicangList.isEmpty()) {
                return null;
            }
            //根据商品代码，过滤出传递过来的商品持仓信息
            for (UnifiedResponseInfoHold tmp_hold : chicangList) {
                if (TextUtils.equals(tmp_hold.contractNo, contractInfo.getContractNo())) {
                    return tmp_hold;
                }
            }
            return null;

        }
    }

    /**
     * 当前持仓
     */
    private void checkSaleEmpty() {
        // Derives the position direction from net held volume: FTotalBuyVol minus FTotalSellVol.
        // Example: 300 bought and 100 sold gives 200, so the mode is 1; 100 bought and 300 sold
        // gives -1; equal volumes give 0.
        maiKongMode = 0;
        List<UnifiedResponseInfoHold> chicangList = loadChicangList();

        if (chicangList != null && !chicangList.isEmpty()) {
            if (contractInfo != null) {
                // Contract type "1" skips the scan, leaving the mode at 0.
                if (!contractInfo.getContractType().equals("1")) {//不是期权 contractType为1
                    if (isCanSell) {
                        for (int i = 0; i < chicangList.size(); i++) {
                            //不是期权持仓
                            if (!TradeUtil.isStockOptionInfo(chicangList.get(i).contractNo)) {
                                // Option holds are filtered out first; every remaining entry is
                                // cast to the stock hold type.
                                HoldResponseInfoStock tmpChicang = (HoldResponseInfoStock) chicangList.get(i);
                                if (contractInfo.getContractNo().equals(tmpChicang.FCommodityNo)) {
                                    int tmpvolume = Integer.parseInt(tmpChicang.FTotalBuyVol) - Integer.parseInt(tmpChicang.FTotalSellVol);
                                    if (tmpvolume > 0) {
                                        maiKongMode = 1;
                                    } else if (tmpvolume < 0) {
                                        maiKongMode = -1;
                                    } else {
                                        maiKongMode = 0;
                                    }
                                    return;
                                }
                            }
                        }
                        // No matching stock hold was found, so the mode stays 0.
                        maiKongMode = 0;
                    }
                }
            }
        }


    }

    /**
     * 港美股买入下单
     */
    private void orderHkPlate() {
        // maiKongMode is recomputed just before sending, so it reflects the latest holds. The
        // argument set by market is 7 for HK stocks and 1 otherwise.
        checkSaleEmpty();
        stockTraderOrder.traderOrderingCheck(false, 0, buySale, contractInfo, etNum.getText().toString(),
                stockLotSize, etPrice.getText().toString(), 4, MarketUtils.isHKStock(contractInfo) ? 7 : 1, excList, null,
                maiKongMode, cbPanQianhou.isChecked(), Global.gNeedOrderComfirm);
    }

    /**
     * 港美股卖出下单
     */
    private void orderHKSalePlate() {
        // The borrowed-short path needs all three: a margin-eligible contract, no net long hold
        // (checkBorrowMaiKong), and securities lending enabled in the config. Otherwise this is a
        // normal sell.
        if (contractInfo.isMarginAble() && checkBorrowMaiKong() && AccessConfig.securitiesLoan) {//有额度 并且 融资融券开放权限有
            // The global borrow flag "1" sends a borrow sell, "2" only reports that an application
            // is pending, and any other value offers a page to apply.
            if (TextUtils.equals("1", Global.gIsTradeBorrow)) {//进入
                stockTraderOrder.borrowTraderOrderingCheck(false, 0, "2", contractInfo, etNum.getText().toString().trim(),
                        stockLotSize, etPrice.getText().toString().trim(), 4, MarketUtils.isHKStock(contractInfo) ? 7 : 1, excList, null,
                        1, cbPanQianhou.isChecked(), Global.gNeedOrderComfirm, true, "", "", "", "1", "time");
            } else if (TextUtils.equals("2", Global.gIsTradeBorrow)) {//融资融券申请中
                ToastUtil.showShort(context.getString(R.string.app_trade_check_margin_in_borrowing));
            } else {//没有开通融资融券权限
                AccessDialog.getInstance().build(context)
                        .title(context.getString(R.string.option_reminder))
                        .message(context.getString(R.string.app_trade_check_margin_in_no_borrow))
                        .setConfirmBtnListener(new AccessDialog.ConfirmBtnListener() {
                            @Override
                            public void onConfirm() {
                                // The page address comes from the system dictionary by type and
                                // value; the account number and the DES-encrypted password are
                                // appended as query parameters.
                                SysDictDao dbManager = AccessDbManager.create(SysDictDao.class);
                                String url = dbManager.getIpByTypeAndValue("short_permission_addr", "COMMON");
                                ARouter.getInstance().build("/common/WebViewActivity")
                                        .withString("url", url + "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + DesEncrypt.encrypt(Global.stockUserPassWd))
                                        .navigation();
                                if (StringUtils.isEmpty(url)) {

                                } else {
                                }
                            }
                        })
                        .setCancelBtnListener(new AccessDialog.CancelBtnListener() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();

            }
        } else {
            orderHkPlate();
        }
    }

    /**
     * 点击下单按钮
     */

    private void afterClickConfirm() {

        // Without a contract nothing is sent; otherwise the contract and the source flag are
        // published globally for the order flow.
        if (contractInfo == null) {
            return;
        }
        Global.gContractInfoForOrder = contractInfo;
        Global.gPankouOrDianjiaOrder = true;

        // The key is exchange plus contract number; only the stored value "1" allows short
        // selling.
        isCanSell = AccessDbManager.create(StockDao.class).getCanSellByKey(StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo())).equals("1");

        if (MarketUtils.isStock(contractInfo)) { //香港美股

            if (stockTraderOrder == null) {
                stockTraderOrder = new StockTraderOrder(context);
            }

            // For stocks, every side other than "2" goes through the normal order call.
            if (TextUtils.equals("1", buySale)) {
                orderHkPlate();
            } else if (TextUtils.equals("2", buySale)) {
                orderHKSalePlate();
            } else {
                orderHkPlate();
            }

        } else if (MarketUtils.isCFuture(contractInfo)) {
            if (cfTradeOrder == null) {
                cfTradeOrder = new CfTradeOrder(context);
            }

            // Closing a long is a sell ("2") and any other direction is a buy ("1"); the field
            // itself is overwritten. The trailing arguments are "2"/true for close and "1"/false
            // for open.
            if (buySale.equals("3")) { //平仓
                if (isPingDuo == 1) { //多
                    buySale = "2";
                } else {
                    buySale = "1";
                }

                cfTradeOrder.traderOrderingCheck(cfRequestDataBean, buySale, 1,
                        etPrice.getText().toString(), etNum.getText().toString(), Global.gNeedOrderComfirm,
                        "2", true);

            } else {

                // The selected hold record is passed even for an open order.
                cfTradeOrder.traderOrderingCheck(cfRequestDataBean, buySale, 1,
                        etPrice.getText().toString(), etNum.getText().toString(), Global.gNeedOrderComfirm,
                        "1", false);
            }
        } else if (TradeUtil.isEnergyInfo(contractInfo)) {
            if (energyExchangeTraderOrder == null) {
                energyExchangeTraderOrder = new EnergyExchangeTraderOrder(context);
            }

            if (buySale.equals("3")) { //平仓
                // A local variable is used here, so buySale keeps "3" after an energy close order.
                String pingBuySale = isPingDuo == 1 ? "2" : "1"; //平多为卖，平空为买

                energyExchangeTraderOrder.setPingCang(true);
                energyExchangeTraderOrder.traderOrderingCheck(context, etPrice.getText().toString(), 1, pingBuySale, etNum.getText().toString(), 1,
                        2, null, Global.gNeedOrderComfirm);
            } else {

                energyExchangeTraderOrder.traderOrderingCheck(context, etPrice.getText().toString(),
                        1, buySale, etNum.getText().toString(), 1, 1, null, Global.gNeedOrderComfirm);
            }
        } else {

            if (traderOrder == null) {
                traderOrder = new TraderOrder(context);
            }

            // All remaining contracts send the side unchanged; a close mode "3" reaches this call
            // as-is.
            traderOrder.traderOrderingCheck(etPrice.getText().toString(), null, 1, buySale, etNum.getText().toString(), 1, Global.gNeedOrderComfirm);
        }

    }

    /**
     * 检查融资卖空权限
     *
     * @return
     */
    private boolean checkBorrowMaiKong() {

        List<UnifiedResponseInfoHold> chicangList = loadChicangList();
        // Only HKEX contracts can short on borrow; other exchanges, and a null contract, return
        // false.
        if (contractInfo != null && ("HKEX").equals(contractInfo.getExchangeNo().trim())) {
            if (chicangList != null && !chicangList.isEmpty()) {
                if (!contractInfo.getContractType().equals("1")) {//不是期权
                    //港股可融资融券
                    if (contractInfo.isMarginAble()) {
                        for (int i = 0; i < chicangList.size(); i++) {
                            //不是期权持仓
                            if (!TradeUtil.isStockOptionInfo(chicangList.get(i).contractNo)) {
                                HoldResponseInfoStock tmpChicang = (HoldResponseInfoStock) chicangList.get(i);
                                if (contractInfo.getContractNo().equals(tmpChicang.FCommodityNo)) {
                                    // A net long position (buys above sells) means this is a
                                    // normal sale, e.g. 500 bought and 200 sold gives 300, so the
                                    // result is false.
                                    int tmpvolume = Integer.parseInt(tmpChicang.FTotalBuyVol) - Integer.parseInt(tmpChicang.FTotalSellVol);
                                    if (tmpvolume > 0) {
                                        return false;
                                    } else {
                                        return true;
                                    }
                                }
                            }
                        }
                        // No matching stock hold counts as flat, so borrowing is allowed.
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        // An empty or null hold list, or an option-type contract, reaches this point and also
        // returns true.
        return true;
    }

    /**
     * 获取持仓数据
     */
    private ArrayList<UnifiedResponseInfoHold> loadChicangList() {
        // Builds a new list each call from the feed's second hold list. It returns null when the
        // feed has no floating-profit data or when any exception is thrown, and an empty list when
        // there are no holds.
        try {
            if (StockTraderDataFeedFactory.getInstances(context).getFloatingProfit() == null) {
                return null;
            } else {
                ArrayList<UnifiedResponseInfoHold> chicangList2 = new ArrayList<>();
                ArrayList<UnifiedResponseInfoHold> optionlist = StockTraderDataFeedFactory.getInstances(context).getFloatingProfit().getChicangList2();

                if (optionlist != null && !optionlist.isEmpty()) {
                    chicangList2.addAll(optionlist);
                }
                return chicangList2;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * 重置之前选中的栏
     */
    private void reSetSelected() {
        // Clears both fields so only the field tapped next shows as selected.
        etPrice.setSelected(false);
        etNum.setSelected(false);
    }

    /**
     * 根据价格获取股票详情摘要
     */

    private void getExcComUpperTick() {

        // Non-stock contracts return at once, leaving the lot size and tick values from any
        // earlier stock untouched.
        if (!MarketUtils.isStock(contractInfo)) {
            return;
        }

        if (contractInfo != null) { //获取最小下单数量/最小波动值
            // Contract type "1" reads the lot size from the turbine table and others from the
            // stock table, both keyed by exchange plus contract number.
            if (contractInfo.getContractType().equals("1")) { //涡轮权证

                stockLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(TurbineDao.class),
                        StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));

            } else { //不是涡轮权证
                stockLotSize = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao.class),
                        StringUtils.combineString(contractInfo.getExchangeNo(), contractInfo.getContractNo()));

            }
        } else {
            stockLotSize = 100;
        }

        if (contractInfo != null) {
            if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) { //期权
                excComUpperTick = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
            } else {
                // The tick band list is kept in excList, and later price steps look up the band
                // for their own price from it.
                excList = UpperTickUtil.getExcListByUpperTickCode(contractInfo.getUpperTickCode());
                excComUpperTick = UpperTickUtil.getExcComUpperTickByList(excList, mPrice);
            }
        } else {
            excComUpperTick = null;
        }

        // With no tick entry the defaults are 4 decimals and a 0.0001 step.
        if (excComUpperTick == null) {
            stockDotNum = 4;
            stockUpperTick = 0.0001;
        } else {
            stockDotNum = excComUpperTick.getFDotNum();
            stockUpperTick = excComUpperTick.getFUpperTick();
        }
    }

    /**
     * 获取最小波动价格
     */
    private Double getFuturesUpperTick(int categray, String inputPrice) {

        // Starts from the contract's main tick and switches to the second tick only when both the
        // threshold price and that tick are positive.
        if (contractInfo == null) {
            return 0.0;
        }

        double tmpUpperTick = contractInfo.getFUpperTick();

        if (contractInfo.getFTickPrice() > 0 && contractInfo.getFUpperTick2() > 0) {

            // The bound differs by direction: with a threshold of 10 and an input of 10, stepping
            // up keeps the main tick (10 < 10 is false), while stepping down uses the second tick
            // (10 <= 10). Empty input always keeps the main tick.
            if (!(CommonUtils.isEmpty(inputPrice)) && DataCastUtil.stringToDouble(inputPrice) < contractInfo.getFTickPrice()
                    && categray == 1) {
                tmpUpperTick = contractInfo.getFUpperTick2();

            } else if (!(CommonUtils.isEmpty(inputPrice)) && DataCastUtil.stringToDouble(inputPrice) <=
                    contractInfo.getFTickPrice() && categray == 0) {
                tmpUpperTick = contractInfo.getFUpperTick2();
            }
        }

        return tmpUpperTick;

    }

    /**
     * 获取最小波动的价格
     */
    private double getRealPrice(double price, double flowerTick, int fDotNum, double fUpperTick, int category) {
        //价格乘以ticker大小
        double tmpTickerSize = ArithDecimal.div(flowerTick, Math.pow(10, fDotNum));
        // A unit of 1 or 0.1, or a zero flowerTick, means a plain decimal price, so the tick is
        // simply added or subtracted.
        if (tmpTickerSize == 1d || flowerTick == 0d || tmpTickerSize == 0.1d) {
            if (category == 1) {
                price = ArithDecimal.add(price, fUpperTick);
            } else if (category == 0) {
                price = ArithDecimal.sub(price, fUpperTick);
            }
            return price;
        } else {
            // Otherwise the integer part counts whole units of tmpTickerSize and the fraction is
            // added on top. Example: flowerTick 32 and fDotNum 2 give a unit of 0.32, and price
            // 5.10 becomes 5*0.32+0.10 = 1.70.
            double priceInt = (int) price;
            double priceFl = ArithDecimal.sub(price, priceInt);

            double realPrice = ArithDecimal.add(ArithDecimal.mul(priceInt, tmpTickerSize), priceFl);
            if (category == 1) {
                realPrice = ArithDecimal.add(realPrice, fUpperTick);
            } else if (category == 0) {
                realPrice = ArithDecimal.sub(realPrice, fUpperTick);
            }

            //换算后剩下的倍数
            double realTickerSize = (int) ArithDecimal.div(realPrice, tmpTickerSize);
            double realFloat = ArithDecimal.sub(realPrice, ArithDecimal.mul(realTickerSize, tmpTickerSize));
            return ArithDecimal.add(realTickerSize, realFloat);
        }
    }

    /**
     * 期货最小价格变动
     */
    private void setFuturesPriceAddMinus(boolean isAdd, EditText editText) {

        String text = editText.getText().toString().trim();
        // The field's text is used when it is numeric; otherwise stepping starts from the price
        // passed to setMsg.
        double tmpPrice = mPrice;
        if ((!(CommonUtils.isEmpty(text))) && (RegexUtils.checkNuber(text))) {
            tmpPrice = DataCastUtil.stringToDouble(text);
        }

        double price = tmpPrice;
        double fUpperTick = 0.0d;
        if (isAdd) {

            //最小变动单位
            fUpperTick = getFuturesUpperTick(1, text);
            price = getRealPrice(tmpPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), fUpperTick, 1);

        } else {

            //最小变动单位
            fUpperTick = getFuturesUpperTick(0, text);
            price = getRealPrice(tmpPrice, contractInfo.getFLowerTick(), contractInfo.getFDotNum(), fUpperTick, 0);

        }

        // Formatted to the contract's decimal count, e.g. 100 with a 0.5 step shows 100.5 at one
        // decimal.
        editText.setText(ArithDecimal.formatDouNum(String.valueOf(price), contractInfo.getFDotNum()));

    }

    /**
     * 期货数量增减
     */

    private void setFuturesCountAddMinus(boolean isAdd, EditText editText) {
        String countStr = editText.getText().toString();
        int count = 0;

        if (isAdd) {
            // Futures quantities step by one; subtracting stops at 1, so the minimum is 1.
            count = DataCastUtil.stringToInt(countStr) + 1;
        } else {
            count = DataCastUtil.stringToInt(countStr);
            if (count <= 1) {
                return;
            } else {
                count--;
            }
        }

        editText.setText(String.valueOf(count));

    }

    /**
     * 股票价格涨跌
     */

    private void setStockPriceAddMinus(boolean isAdd, EditText editText) {

        String etPriceStr = editText.getText().toString();
        // Starts from the setMsg price string and switches to the field only when it holds a
        // number.
        double priceD = DataCastUtil.stringToDouble(mPriceStr);

        if (!CommonUtils.isEmpty(etPriceStr)) {
            if (RegexUtils.checkNuber(etPriceStr)) { //数字
                priceD = DataCastUtil.stringToDouble(etPriceStr);
            }
        }

        double upperTick = 0.0001d;
        int dotNum = 4;

        ExcComUpperTick tmpExc = null;
        // The tick is looked up again for the current price rather than taken from the cached
        // stockUpperTick, so a step that crosses a band boundary uses the new band's tick and
        // decimals.
        if (TradeUtil.isStockOptionInfo(contractInfo.getContractNo())) { //期权
            tmpExc = AccessDbManager.create(StockOptionContractDao.class).getExcComUpperTick(contractInfo);
        } else { //正股单涡轮权证
            tmpExc = UpperTickUtil.getExcComUpperTickByList(excList, priceD);
        }

        if (tmpExc != null) {
            dotNum = tmpExc.getFDotNum();
            upperTick = tmpExc.getFUpperTick();
        }

        if (isAdd) {
            // Example: 9.99 with a 0.01 tick and 2 decimals becomes 10.00.
            editText.setText(ArithDecimal.formatDouNum(ArithDecimal.add(priceD, upperTick), dotNum));
        } else {
            editText.setText(ArithDecimal.formatDouNum(ArithDecimal.sub(priceD, upperTick), dotNum));
        }

    }

    /**
     * 股票个数加减
     */
    private void setStockCountAddMinus(boolean isAdd, EditText editText) {

        // Snaps the quantity to whole lots, so stockLotSize must be nonzero, since % by zero
        // throws ArithmeticException.
        int count = DataCastUtil.stringToInt(editText.getText().toString()); //获取当前编辑框的值

        double countD = count;
        if (isAdd) {
            // With a lot of 100, adding from 300 gives 400, and adding from 250 first drops the 50
            // remainder, giving 300.
            if (count % stockLotSize == 0) { //count除以最小股数单位为整数
                countD = ArithDecimal.add(count, stockLotSize);
            } else {
                countD = ArithDecimal.add(ArithDecimal.sub(count, count % stockLotSize), stockLotSize);
            }

        } else {

            // Subtracting stops at one lot; above that, 300 becomes 200 and 250 drops its
            // remainder, also giving 200.
            if (count <= stockLotSize) {
                return;
            } else {
                if (count % stockLotSize == 0) {
                    countD = ArithDecimal.sub(count, stockLotSize);
                } else {
                    countD = ArithDecimal.sub(count, count % stockLotSize);
                }
            }
        }

        editText.setText(String.valueOf((int) (countD)));

    }

}
