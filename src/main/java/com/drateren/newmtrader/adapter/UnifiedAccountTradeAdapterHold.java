/*
 * Binds the position rows of a unified stock and futures account into a RecyclerView. Each row
 * gets one column per entry in tradeListSetBeanList, and a hidden strip of close-position buttons.
 * convert always runs addItemView first, which rebuilds the row's text views and dividers. It then
 * runs initItemView, which fills every column by field id and restores the button strip from
 * showMap. Last it runs viewListener, which wires the toggle and the button callbacks. showMap is
 * shared with the caller and keyed by exchange, contract and buy/sale, and refreshMap keeps at
 * most one row expanded. Futures and stock options are read as OrderStatusInfo, while plain stocks
 * are read as HoldResponseInfoStock.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each bind reads the selected contract from Global, the tick lengths and the two local databases,
 * so a bind always reflects their current state.
 */
public class UnifiedAccountTradeAdapterHold extends CommonAdapter<UnifiedResponseInfoHold> {
    private Context context;
    /**
     * Same list reference that was passed to the superclass; updateSelect scans it to find the row
     * to scroll to.
     */
    private List<UnifiedResponseInfoHold> list;
    /**
     * Column configuration: its order sets column order, and each entry's field id picks the value
     * shown. The adapter iterates it without a null check, so it must be set before any bind.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    /**
     * Passed to placeBtnRoomToRightPosition every time a row's button strip is positioned.
     */
    private CustomScrollView scrollView;
    private LinearLayoutManager layoutManager;
    /**
     * Expansion state per row key, owned by the caller and mutated here by refreshMap. A true
     * value means that row's button strip is open.
     */
    private ArrayMap<String, Boolean> showMap;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private OnMenuShowListener listener;
    private String infoFlag;
    /**
     * True from a touch-down on any row until the matching up or cancel; callers can read it
     * through isDown().
     */
    private boolean isDown = false;
    /**
     * Supplies the pending-order counts for the close quantity column and the
     * take-profit/stop-loss list for the futures columns.
     */
    private TraderDataFeed traderDataFeed;
    private StockTraderDataFeed stockTraderDataFeed;
    /**
     * These type strings are passed to OnMenuShowListener.onBtnClick so the receiver knows which
     * button in the strip was pressed.
     */
    public final static String TYPE_STOCK_MARKET = "type_stock_market";     //  股票市价平仓
    public final static String TYPE_STOCK_COMPARE = "type_stock_compare";   //  股票对价平仓
    public final static String TYPE_STOCK_MARGIN = "type_stock_margin";     //  股票借券平仓
    public final static String TYPE_FUTURE_MARKET = "type_future_market";   //  期货市价平仓
    public final static String TYPE_FUTURE_COMPARE = "type_future_compare"; //  期货对价平仓
    public final static String TYPE_FUTURE_YINSUN = "type_future_yinsun";   //  期货止盈止损

    private LayoutInflater layoutInflater;

    /**
     * Without a listener, button clicks and show/hide notices are dropped silently.
     */
    public void setOnMenuShowListener(OnMenuShowListener listener) {
        this.listener = listener;
    }

    /**
     * The data-feed instances and the inflater are fetched once here and reused on every bind. The
     * column list may be replaced later through setTradeListSetBeanList.
     */
    public UnifiedAccountTradeAdapterHold(Context context, int layoutId,
                                          List<UnifiedResponseInfoHold> list,
                                          LinearLayoutManager layoutManager,
                                          List<TradeListSetBean> tradeListSetBeanList,
                                          CustomScrollView scrollView) {
        super(context, layoutId, list);
        this.context = context;
        this.list = list;
        this.layoutManager = layoutManager;
        this.tradeListSetBeanList = tradeListSetBeanList;
        this.scrollView = scrollView;
        traderDataFeed = TraderDataFeedFactory.getInstances(context);
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * A full rebind is needed because every row's child views are rebuilt by addItemView from this
     * list.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * The map is held by reference, so the updates refreshMap makes are visible to the caller and
     * vice versa.
     */
    public void setShowMap(ArrayMap<String, Boolean> showMap) {
        this.showMap = showMap;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * Runs on every bind, so each listener captures the current position and info. Listeners left
     * on a recycled view are simply replaced.
     */
    private void viewListener(ViewHolder holder, int position, UnifiedResponseInfoHold info) {
        //记录条目当前是否处于按下状态
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDown = true;
                        LogUtils.e("notifyHold: DOWN");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDown = false;
                        LogUtils.e("notifyHold: CANCEL");
                        break;
                }
                return false;
            }
        });

        TextView marketPriceBtn = holder.getView(R.id.item_adapter_unified_account_stock_btn_market_price);
        TextView comparePriceBtn = holder.getView(R.id.item_adapter_unified_account_stock_btn_compare_price);
        TextView marginBtn = holder.getView(R.id.item_adapter_unified_account_stock_margin_btn);

        TextView futureMarketPriceBtn = holder.getView(R.id.item_adapter_unified_account_future_btn_market_price);
        TextView futureComparePriceBtn = holder.getView(R.id.item_adapter_unified_account_future_btn_compare_price);
        TextView futureYinsunBtn = holder.getView(R.id.item_adapter_unified_account_future_yinsun_btn);

        View.OnClickListener clickListener;

        // Toggles this row's button strip; the row key is combineString4(exchangeNo, contractNo,
        // buySale, "").
        holder.getView(R.id.item_adapter_unified_account_holder).setOnClickListener(clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded rows collapse here. A key that is missing or mapped to false falls to
                // the else branch and expands.
                if (showMap != null && showMap.containsKey(StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, "")) && showMap.get(StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, "")))    //true
                {
                    if (TextUtils.equals("1", info.infoType)) {
                        holder.getView(R.id.item_adapter_unified_account_stock_btn_room).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.item_adapter_unified_account_future_btn_room).setVisibility(View.GONE);
                    }

                    if (listener != null) {
                        listener.onBtnShow(false, "");
                    }
                    // This is called before notifyDataSetChanged so that the rebind, which reads
                    // showMap in initItemView, draws the row collapsed.
                    refreshMap(StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, ""), false);
                    holder.getView(R.id.llBtnRoom).setVisibility(View.GONE);
                } else {
                    // Expanding a stock row (infoType "1") hides the futures strip, shows the
                    // stock strip, and resets the labels and visibility before the market rules
                    // below apply.
                    if (TextUtils.equals("1", info.infoType)) {
                        holder.getView(R.id.item_adapter_unified_account_future_btn_room).setVisibility(View.GONE);
                        holder.getView(R.id.item_adapter_unified_account_stock_btn_room).setVisibility(View.VISIBLE);

                        //恢复初始状态
                        marginBtn.setVisibility(View.GONE);
                        if (comparePriceBtn != null) {
                            comparePriceBtn.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
                        }
                        if (marketPriceBtn != null) {
                            marketPriceBtn.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                            marketPriceBtn.setVisibility(View.GONE);
                        }
                        //如果不是股票期权
                        if (!TradeUtil.isStockOptionInfo(info.contractNo)) {
                            HoldResponseInfoStock infoChild = (HoldResponseInfoStock) info;
                            // Net holding is total bought minus total sold; for example, 300
                            // bought and 500 sold gives -200.
                            int totalPosition = Integer.parseInt(infoChild.FTotalBuyVol) - Integer.parseInt(infoChild.FTotalSellVol);
                            if (TextUtils.equals(info.exchangeNo, "NASD")) {
                                //如果为美股市场，需显示市价平仓按钮
                                marketPriceBtn.setVisibility(View.VISIBLE);
                                // A sell direction ("2") with a negative net holding, such as
                                // -200, switches both labels to their short-position texts. Any
                                // other case keeps the normal close texts.
                                if (infoChild.FDirect.equals("2") && totalPosition < 0) {
                                    //当方向为卖，持仓量小于0时，更换按钮上的文字
                                    comparePriceBtn.setText(mContext.getString(R.string.orderpage_duijia_pingcang_maikong));
                                    marketPriceBtn.setText(mContext.getString(R.string.orderpage_shijia_pingcang_maikong));
                                } else {
                                    comparePriceBtn.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
                                    marketPriceBtn.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                                }

                            } else if (TextUtils.equals(info.exchangeNo, "HKEX")) {
                                //如果为港股市场，需显示借券平仓功能
                                if (totalPosition > 0 && info.isMarginAble) {
                                    //只有持仓量大于0，且能借券的时候，才启用借券平仓功能
                                    if (AccessConfig.securitiesLoan) {
                                        marginBtn.setVisibility(View.VISIBLE);
                                    } else {
                                        marginBtn.setVisibility(View.GONE);
                                    }
                                } else {
                                    marginBtn.setVisibility(View.GONE);
                                }
                            }
                        }

                    } else {
                        // Any non-"1" infoType gets only the futures strip, whose three buttons
                        // are always shown when it opens.
                        holder.getView(R.id.item_adapter_unified_account_stock_btn_room).setVisibility(View.GONE);
                        holder.getView(R.id.item_adapter_unified_account_future_btn_room).setVisibility(View.VISIBLE);
                    }

                    // The listener receives the same row key that is written to showMap, so both
                    // agree on which row is open.
                    if (listener != null) {
                        listener.onBtnShow(true, StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, ""));
                    }
                    // This sets the clicked key true and every other existing key false. Only keys
                    // already in showMap are touched, so a row expands across rebinds only if the
                    // caller has seeded its key.
                    refreshMap(StringUtils.combineString4(info.exchangeNo, info.contractNo, info.buySale, ""), true);
                    holder.getView(R.id.llBtnRoom).setVisibility(View.VISIBLE);
                }
                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(holder.getView(R.id.llBtnRoom), scrollView, 0);
                // Rebinding every row lets initItemView redraw all rows from showMap, so the row
                // that was open before closes on screen.
                notifyDataSetChanged();
                // Fires after every toggle, whether it expanded or collapsed the row, with the
                // position captured at bind time.
                onRecyclerViewItemClickListener.OnRvItemClickListener(position);
            }
        });
        //marginBtn的点击事件
        marginBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnClick(TYPE_STOCK_MARGIN, position);
            }
        });
        //  按钮点击事件
        //股票持仓  市价平仓
        marketPriceBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnClick(TYPE_STOCK_MARKET, position);
            }
        });
        //股票持仓  对价平仓
        comparePriceBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBtnClick(TYPE_STOCK_COMPARE, position);
            }
        });


        //期货持仓  市价平仓
        futureMarketPriceBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnClick(TYPE_FUTURE_MARKET, position);
            }
        });
        //期货持仓  对价平仓
        futureComparePriceBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBtnClick(TYPE_FUTURE_COMPARE, position);
            }
        });
        futureYinsunBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBtnClick(TYPE_FUTURE_YINSUN, position);
            }
        });
    }

    /**
     * Walks only the existing entries: the given key gets isShow and every other key gets false.
     * For example, {A:true, B:false} with refreshMap(B, true) becomes {A:false, B:true}. A key
     * that is not in the map is never added. Each put replaces the value of a key that already
     * exists, so the map's size does not change during the walk.
     */
    private void refreshMap(String key, boolean isShow) {
        for (Map.Entry<String, Boolean> map : showMap.entrySet()) {
            if (TextUtils.equals(map.getKey(), key)) {
                showMap.put(key, isShow);
            } else {
                showMap.put(map.getKey(), false);
            }
        }
    }

    /**
     * The selected contract is found by contract number alone, and that row gets the highlight
     * background. Both branches pass the same text color. The order of the three calls below
     * matters because initItemView reads the children that addItemView creates.
     */
    @Override
    protected void convert(ViewHolder holder, UnifiedResponseInfoHold t, int position, List<Object> payloads) {
        if (Global.gContractInfoForOrder_unifie != null && t.contractNo.equals(Global.gContractInfoForOrder_unifie.getContractNo())) {//选中的合约高亮显示
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F9FCFF_0C2758));
            addItemView(holder, ContextCompat.getColor(mContext, R.color.new_base_text_color));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.new_bg_centent2));
            addItemView(holder, ContextCompat.getColor(mContext, R.color.new_base_text_color));
        }
        initItemView(holder, t);
        viewListener(holder, position, t);

    }

    /**
     * Recycled rows still hold the previous bind's children, so they are removed first. Each
     * configured field then adds a text view followed by a divider, which puts field i's text view
     * at child index 2*i. Width is 20 dp per width unit; for example, a field width of 4 gives
     * dip2px of 80.
     */
    private void addItemView(ViewHolder holder, int textColor) {
        LinearLayout linearLayout = holder.getView(R.id.item_adapter_unified_account_holder);
        linearLayout.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            AppCompatTextView appCompatTextView = (AppCompatTextView) layoutInflater
                    .inflate(R.layout.item_appcompat_textview, linearLayout, false);

            // The height matches the parent so every column and divider spans the full row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (20 * bean.getFieldWidth())), LinearLayout.LayoutParams.MATCH_PARENT);
            appCompatTextView.setLayoutParams(layoutParams);
            appCompatTextView.setTextColor(textColor);
            linearLayout.addView(appCompatTextView);
            linearLayout.addView(layoutInflater.inflate(R.layout.line_v_trans, linearLayout, false));
        }

    }

    /**
     * The first half restores the button strip from showMap using the same rules as the click
     * handler, so a rebind keeps an expanded row correct. The second half writes each column's
     * value according to the row type.
     */
    private void initItemView(ViewHolder holder, UnifiedResponseInfoHold t) {
        AppCompatTextView appCompatTextView;
        LinearLayout linearLayout = holder.getView(R.id.item_adapter_unified_account_holder);
        //获取股票、期货的按钮区域
        LinearLayout stockBtnRoom = holder.getView(R.id.item_adapter_unified_account_stock_btn_room);
        LinearLayout futureBtnRoom = holder.getView(R.id.item_adapter_unified_account_future_btn_room);
        //获取股票按钮
        TextView item_adapter_trade_list_holder_marginBtn = holder.getView(R.id.item_adapter_unified_account_stock_margin_btn);
        TextView item_adapter_trade_list_marketPriceBtn = holder.getView(R.id.item_adapter_unified_account_stock_btn_market_price);
        TextView item_adapter_trade_list_holder_comparePriceBtn = holder.getView(R.id.item_adapter_unified_account_stock_btn_compare_price);

        //判断哪个显示
        String tmpKey = StringUtils.combineString4(t.exchangeNo, t.contractNo, t.buySale, "");
        // Boolean.get is unboxed only after containsKey confirms the entry exists.
        if (showMap != null && showMap.containsKey(tmpKey) && showMap.get(tmpKey)) {
            if (TextUtils.equals(t.infoType, "1")) {
                stockBtnRoom.setVisibility(View.VISIBLE);
                futureBtnRoom.setVisibility(View.GONE);
                //恢复初始状态
                item_adapter_trade_list_holder_marginBtn.setVisibility(View.GONE);
                if (item_adapter_trade_list_holder_comparePriceBtn != null) {
                    item_adapter_trade_list_holder_comparePriceBtn.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
                }
                if (item_adapter_trade_list_marketPriceBtn != null) {
                    item_adapter_trade_list_marketPriceBtn.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                    item_adapter_trade_list_marketPriceBtn.setVisibility(View.GONE);
                }
                //如果不是股票期权
                if (!TradeUtil.isStockOptionInfo(t.contractNo)) {
                    HoldResponseInfoStock infoChild = (HoldResponseInfoStock) t;
                    int totalPosition = Integer.parseInt(infoChild.FTotalBuyVol) - Integer.parseInt(infoChild.FTotalSellVol);
                    if (TextUtils.equals(t.exchangeNo, "NASD")) {
                        //如果为美股市场，需显示市价平仓按钮
                        item_adapter_trade_list_marketPriceBtn.setVisibility(View.VISIBLE);
                        if (infoChild.FDirect.equals("2") && totalPosition < 0) {
                            //当方向为卖，持仓量小于0时，更换按钮上的文字
                            item_adapter_trade_list_holder_comparePriceBtn.setText(mContext.getString(R.string.orderpage_duijia_pingcang_maikong));
                            item_adapter_trade_list_marketPriceBtn.setText(mContext.getString(R.string.orderpage_shijia_pingcang_maikong));
                        } else {
                            item_adapter_trade_list_holder_comparePriceBtn.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
                            item_adapter_trade_list_marketPriceBtn.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                        }

                    } else if (TextUtils.equals(t.exchangeNo, "HKEX")) {
                        //如果为港股市场，需显示借券平仓功能
                        if (totalPosition > 0 && t.isMarginAble) {
                            //只有持仓量大于0，且能借券的时候，才启用借券平仓功能
                            if (AccessConfig.securitiesLoan) {
                                item_adapter_trade_list_holder_marginBtn.setVisibility(View.VISIBLE);
                            } else {
                                item_adapter_trade_list_holder_marginBtn.setVisibility(View.GONE);
                            }
                        } else {
                            item_adapter_trade_list_holder_marginBtn.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                stockBtnRoom.setVisibility(View.GONE);
                futureBtnRoom.setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.llBtnRoom).setVisibility(View.VISIBLE);
        } else {
            // A collapsed row hides only the strip that matches its own type, plus the outer
            // llBtnRoom container.
            if (TextUtils.equals(t.infoType, "1")) {
                stockBtnRoom.setVisibility(View.GONE);
            } else {
                futureBtnRoom.setVisibility(View.GONE);
            }
            holder.getView(R.id.llBtnRoom).setVisibility(View.GONE);
        }

        // Tick length is looked up by exchange plus contract. A missing entry becomes "-1" and is
        // passed to dataFormatPattern as is. The resulting decimal2 pattern formats the price and
        // option columns of futures and options.
        String decimal = Global.tickLengthhashMap.get(t.exchangeNo + t.contractNo) == null ? "-1" : Global.tickLengthhashMap.get(t.exchangeNo + t.contractNo) + "";
        String decimal2 = CommonUtils.dataFormatPattern(Integer.parseInt(decimal), 1);

        StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(holder.getView(R.id.llBtnRoom), scrollView, 0);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            // Relies on addItemView's layout, where text views sit at even indexes and dividers at
            // odd indexes.
            appCompatTextView = (AppCompatTextView) linearLayout.getChildAt(i * 2);
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            // Futures (infoType "0") and stock options use the OrderStatusInfo fields below. Plain
            // stocks use the HoldResponseInfoStock branch.
            if (t.infoType.equals("0") || (t.infoType.equals("1") && TradeUtil.isStockOptionInfo(t.contractNo))) {

                HoldResponseInfoStock unifiedInfo1 = null;
                if (t instanceof HoldResponseInfoStock) {
                    unifiedInfo1 = (HoldResponseInfoStock) t;
                }
                OrderStatusInfo futuresInfo = null;
                if (t instanceof OrderStatusInfo) {
                    futuresInfo = (OrderStatusInfo) t;
                }
                // A row of this kind that is not an OrderStatusInfo keeps the blank, freshly
                // inflated columns.
                if (futuresInfo != null) {
                    boolean isFutures = t.infoType.equals("0");
                    switch (bean.getFieldId()) {
                        case "0":   //  商品名称
                            appCompatTextView.setMaxLines(2);
                            appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
                            appCompatTextView.setText(CommonUtils.isEmpty(futuresInfo.contractName) ? futuresInfo.contractNo : futuresInfo.contractName);
                            //已设置止盈止损时，在名称前显示图标
                            if (hasSetYingSun(futuresInfo)) {
                                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_trader_yingsun_light);
                                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                                appCompatTextView.setCompoundDrawables(drawableRight, null, null, null);
                            }
                            break;
                        // Buy and sell take the rising and falling price colors by passing +1.0
                        // and -1.0 to getColorByPrice.
                        case "1":   //  买卖
                            if (futuresInfo.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_buy));
                                appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context, 1.0));
                            } else {
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_sale));
                                appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context, -1.0));
                            }
                            break;
                        // Shown as total/closable, where closable is the held count minus pending
                        // orders on the opposite side. That side is the "2" suffix for a buy
                        // holding and the "1" suffix for a sell holding. The result never goes
                        // below zero: 5 held with 7 pending shows "5/0". If traderDataFeed is
                        // null, the column stays blank.
                        case "2":   //  总仓/可平
                            if (Constants.TRADE_BUYSALE_BUY.equals(futuresInfo.buySale)) {
                                //可平数量需扣除挂单数量
                                if (traderDataFeed != null) {
                                    int guadanNum = traderDataFeed.getGuadanWeituoNum(futuresInfo.exchangeNo + futuresInfo.contractNo + "2");
                                    int sub = DataCastUtil.stringToInt(futuresInfo.buyHoldNumber) - guadanNum;
                                    if (sub < 0) {
                                        sub = 0;
                                    }
                                    appCompatTextView.setText(futuresInfo.buyHoldNumber + "/" + sub);
                                }
                            } else {
                                if (traderDataFeed != null) {
                                    int guadanNum = traderDataFeed.getGuadanWeituoNum(futuresInfo.exchangeNo + futuresInfo.contractNo + "1");
                                    int sub = DataCastUtil.stringToInt(futuresInfo.saleHoldNumber) - guadanNum;
                                    if (sub < 0) {
                                        sub = 0;
                                    }
                                    appCompatTextView.setText(futuresInfo.saleHoldNumber + "/" + sub);
                                }
                            }
                            break;
                        case "3":   //持仓价格
                            if (futuresInfo.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                                appCompatTextView.setText(CommonUtils.dataFormat(decimal2, futuresInfo.buyHoldOpenPrice));
                            } else {
                                appCompatTextView.setText(CommonUtils.dataFormat(decimal2, futuresInfo.saleHoldOpenPrice));
                            }
                            break;
                        // Margin always uses two decimals, unlike the prices, which follow
                        // decimal2.
                        case "4":   //  保证金
                            if (futuresInfo.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                                appCompatTextView.setText(CommonUtils.dataFormat("0.00", futuresInfo.holdMarginBuy));
                            } else {
                                appCompatTextView.setText(CommonUtils.dataFormat("0.00", futuresInfo.holdMarginSale));
                            }
                            break;
                        case "5":   //  币种
                            appCompatTextView.setText(futuresInfo.currencyNo);
                            break;
                        case "6":   //  持仓盈亏
                            appCompatTextView.setText(ArithDecimal.getProfitShow(futuresInfo.floatProfit));
                            appCompatTextView.setTextColor(MarketUtils.getColorByPrice(mContext, futuresInfo.floatProfit));
                            break;
                        case "7":   //  市值
                            // Market value is shown only for futures; stock options get null text.
                            appCompatTextView.setText(isFutures ? ArithDecimal.getProfitShow(DataCastUtil.stringToDouble(futuresInfo.marketValue)) : null);
                            break;
                        case "8":   //  合约代码
                            appCompatTextView.setText(futuresInfo.contractNo);
                            break;
                        // The type is read from the futures table first and falls back to the
                        // options table when absent. Stock options show the fixed
                        // tradelistset_text30 string.
                        case "9":   //  期货类别
                            if (isFutures) {
                                String type = AccessDbManager.create(FuturesDao.class).getFuturesType(futuresInfo.exchangeNo + futuresInfo.contractNo);
                                if (type == null) {
                                    type = AccessDbManager.create(OptionsDao.class).getFuturesType(futuresInfo.exchangeNo + futuresInfo.contractNo);
                                }
                                appCompatTextView.setText(InfoTypeBean.Companion.getInfoType(context, true, type));
                            } else {
                                appCompatTextView.setText(context.getString(R.string.tradelistset_text30));
                            }
                            break;
                        case "10":   //  交易所
                            appCompatTextView.setText(futuresInfo.exchangeNo);
                            break;
                        case "11":   //  账号
                            appCompatTextView.setText(futuresInfo.accountNo);
                            break;
                        case "12":   //  买入/开仓日
                            appCompatTextView.setText("");
                            break;
                        // Sums the order quantities of active entries (status "1") that match this
                        // row's contract and side and have a stop-loss price. The side is mapped
                        // through Constants.getBuySaleByName. The map is locked while it is
                        // walked, as in hasSetYingSun. For example, quantities "3" and " 2 " give
                        // 5 after trim.
                        case "13": {   //  止损单数量
                            if (isFutures) {
                                HashMap<String, YingSunListResponseInfo> infos = traderDataFeed.getYingsunListMap();
                                int count = 0;
                                synchronized (infos) {
                                    for (YingSunListResponseInfo value : infos.values()) {
                                        if (futuresInfo.contractNo.equals(value.contractNo) && Constants.getBuySaleByName(futuresInfo.buySale).equals(value.buySale) && value.status.equals("1") && !CommonUtils.isCurrPriceEmpty(value.stopLossPrice)) {
                                            count += DataCastUtil.stringToInt(value.orderQuantity.trim());
                                        }
                                    }
                                }
                                appCompatTextView.setText(String.valueOf(count));
                            } else {
                                appCompatTextView.setText(null);
                            }
                            break;
                        }
                        // Same sum as the stop-loss column but filtered on stopProfitPrice. An
                        // entry with both prices set counts in both columns.
                        case "14":   //  止盈单数量
                            if (isFutures) {
                                HashMap<String, YingSunListResponseInfo> infos = traderDataFeed.getYingsunListMap();
                                int count = 0;
                                synchronized (infos) {
                                    for (YingSunListResponseInfo value : infos.values()) {
                                        if (futuresInfo.contractNo.equals(value.contractNo) && Constants.getBuySaleByName(futuresInfo.buySale).equals(value.buySale) && value.status.equals("1") && !CommonUtils.isCurrPriceEmpty(value.stopProfitPrice)) {
                                            count += DataCastUtil.stringToInt(value.orderQuantity.trim());
                                        }
                                    }
                                }
                                appCompatTextView.setText(String.valueOf(count));
                            } else {
                                appCompatTextView.setText(null);
                            }
                            break;
                        case "15":   //  未交收数量
                            appCompatTextView.setText("");
                            break;
                        // Today's position is taken from the buy or sell counter that matches the
                        // row's side.
                        case "16":   //  今日持仓量
                            if (futuresInfo.buySale.equals(Constants.TRADE_BUYSALE_BUY))
                                appCompatTextView.setText(String.valueOf(futuresInfo.todayBuyHoldNumber));
                            else
                                appCompatTextView.setText(String.valueOf(futuresInfo.todaySaleHoldNumber));
                            break;
                        case "17":   //  期权价值
                        {
                            // The double is turned into a string with "" + value before formatting
                            // with the tick-length pattern; the next two columns do the same.
                            double value = futuresInfo.optionValue;
                            appCompatTextView.setText(CommonUtils.dataFormat(decimal2, "" + value));
                        }
                        break;
                        case "18":   //  已付权利金
                        {
                            double value = futuresInfo.royalty;
                            appCompatTextView.setText(CommonUtils.dataFormat(decimal2, "" + value));
                        }
                        break;
                        case "19":   //  期权盈亏
                        {
                            double value = futuresInfo.optionProfit;
                            appCompatTextView.setText(CommonUtils.dataFormat(decimal2, "" + value));
                        }
                        break;
                        // Borrow quantities and expiry do not apply to this branch, so they always
                        // show "--".
                        case "20":   //  可借券数量
                            appCompatTextView.setText("--");
                            break;
                        case "21":   //  已借券数量
                            appCompatTextView.setText("--");
                            break;
                        case "22":   //  到期日
                            appCompatTextView.setText("--");
                            break;
                    }
                }
            } else {
                HoldResponseInfoStock unifiedInfo1 = null;
                if (t instanceof HoldResponseInfoStock) {
                    unifiedInfo1 = (HoldResponseInfoStock) t;
                }
                // A row that is not a HoldResponseInfoStock keeps blank columns in this branch.
                if (unifiedInfo1 != null) {
                    //总仓数 = 总买入量 - 总卖出量
                    int totalPosition = DataCastUtil.stringToInt(unifiedInfo1.FTotalBuyVol) - DataCastUtil.stringToInt(unifiedInfo1.FTotalSellVol);
                    switch (bean.getFieldId()) {

                        case "0":   //  商品名称
                            appCompatTextView.setMaxLines(2);
                            appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
                            // The name comes first from FCommodityName, then from the Chinese-name
                            // map keyed by exchange plus commodity, and finally the raw code.
                            if (!CommonUtils.isEmpty(unifiedInfo1.FCommodityName)) {
                                appCompatTextView.setText(unifiedInfo1.FCommodityName);
                            } else if (Global.contractCHSNameMap.containsKey(unifiedInfo1.FExchangeNo + unifiedInfo1.FCommodityNo)) {
                                appCompatTextView.setText(Global.contractCHSNameMap.get(unifiedInfo1.FExchangeNo + unifiedInfo1.FCommodityNo));
                            } else {
                                appCompatTextView.setText(unifiedInfo1.FCommodityNo);
                            }
                            break;
                        case "1":   //  买卖
                            // Direction shows only for a non-zero net holding: "1" is buy and "2"
                            // is sell, and a zero holding shows no text.
                            if (unifiedInfo1.FDirect.equals("1") && (totalPosition != 0)) {
                                appCompatTextView.setText(context.getString(R.string.orderpage_buy));
                                appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context, 1.0));
                            } else if (unifiedInfo1.FDirect.equals("2") && (totalPosition != 0)) {
                                appCompatTextView.setText(context.getString(R.string.orderpage_sale));
                                appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context, -1.0));
                            } else {
                                appCompatTextView.setText(null);
                            }
                            break;
                        case "2":   //  总仓/可平
                            // Net holding over the closable volume the server reports, for example
                            // "600/450".
                            appCompatTextView.setText(totalPosition + "/" + unifiedInfo1.FCanTradeVol);
                            break;
                        case "3":   //持仓价格
                            appCompatTextView.setText(CommonUtils.dataFormat(decimal2, unifiedInfo1.FHoldPrice));
                            break;
                        case "4":   //  保证金
                            appCompatTextView.setText(null);
                            break;
                        case "5":   //  币种
                            appCompatTextView.setText(unifiedInfo1.currencyNo);
                            break;
                        case "6":   //  持仓盈亏
                            // A fully closed holding shows the realized FFlatProfit. An open
                            // holding shows the floating profit, colored by sign.
                            if (totalPosition == 0) {
                                appCompatTextView.setText(ArithDecimal.getProfitShow(DataCastUtil.stringToDouble(unifiedInfo1.FFlatProfit)));
                                appCompatTextView.setTextColor(MarketUtils.getColorByPrice(mContext, DataCastUtil.stringToDouble(unifiedInfo1.FFlatProfit)));
                            } else {
                                appCompatTextView.setText(ArithDecimal.getProfitShow(unifiedInfo1.floatProfit));
                                appCompatTextView.setTextColor(MarketUtils.getColorByPrice(mContext, unifiedInfo1.floatProfit));
                            }
                            break;
                        case "7":   //  市值
                            appCompatTextView.setText(ArithDecimal.getProfitShow(unifiedInfo1.marketValues));
                            break;
                        case "8":   //  合约代码
                            appCompatTextView.setText(unifiedInfo1.FCommodityNo);
                            break;
                        case "9":   //  股票类别
                            // The stock table is checked first and the Turbine table is the
                            // fallback; the false flag selects stock types in InfoTypeBean.
                            String stockType = AccessDbManager.create(StockDao.class).getStockTypeByKey(unifiedInfo1.FExchangeNo + unifiedInfo1.FCommodityNo);
                            if (stockType == null) {
                                stockType = AccessDbManager.create(TurbineDao.class).getStockTypeByKey(unifiedInfo1.FExchangeNo + unifiedInfo1.FCommodityNo);
                            }
                            appCompatTextView.setText(InfoTypeBean.Companion.getInfoType(context, false, stockType));
                            break;
                        case "10":   //  交易所
                            appCompatTextView.setText(unifiedInfo1.FExchangeNo);
                            break;
                        case "11":   //  账号
                            appCompatTextView.setText("");
                            break;
                        case "12":   //  买入/开仓日
                            appCompatTextView.setText(unifiedInfo1.FOpenDate);
                            break;
                        case "13": {   //  止损单数量
                            appCompatTextView.setText(null);
                            break;
                        }
                        case "14":   //  止盈单数量
                            appCompatTextView.setText(null);
                            break;
                        case "15":   //  未交收数量
                            // The unsettled volume, today's volumes and the open date are shown as
                            // the raw strings from the holding bean.
                            appCompatTextView.setText(unifiedInfo1.FUnsettleVol);
                            break;
                        case "16":   //  今日持仓量
                            if (unifiedInfo1.FDirect.equals("1")) {
                                appCompatTextView.setText(unifiedInfo1.FTodayBuyVol);
                            } else {
                                appCompatTextView.setText(unifiedInfo1.FTodaySaleVol);
                            }
                            break;
                        case "17": {   //  期权价值

                            appCompatTextView.setText(null);
                            break;
                        }
                        case "18":   //  已付权利金
                        {
                            appCompatTextView.setText(null);
                        }
                        break;
                        case "19":   //  期权盈亏
                        {
                            appCompatTextView.setText(null);
                        }
                        break;
                        case "20":   //  可借券数量
                            appCompatTextView.setText(String.valueOf(unifiedInfo1.canLoanVol));
                            break;
                        case "21":   //  已借券数量
                            appCompatTextView.setText(String.valueOf(unifiedInfo1.loanedVol));
                            break;
                        case "22":   //  到期日
                            // An empty expiry date shows "--" instead of a blank column.
                            if (CommonUtils.isEmpty(unifiedInfo1.expriryDate)) {
                                appCompatTextView.setText("--");
                            } else {
                                appCompatTextView.setText(unifiedInfo1.expriryDate);
                            }
                            break;

                    }
                }
            }
        }
    }

    /**
     * Rebinds so the highlight follows Global.gContractInfoForOrder_unifie. It then scrolls to the
     * first row whose contract number matches, without checking the exchange, and stops there.
     * When nothing is selected or nothing matches, no scroll happens.
     */
    public void updateSelect() {
        notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            UnifiedResponseInfoHold t = list.get(i);
            if (Global.gContractInfoForOrder_unifie != null && t.contractNo.equals(Global.gContractInfoForOrder_unifie.getContractNo())) {
                layoutManager.scrollToPosition(i);
                break;
            }

        }
    }

    //判断是否设置过止盈止损，true为已设置，false为未设置
    private boolean hasSetYingSun(OrderStatusInfo Info) {
        try {
            TraderDataFeed dataFeed = TraderDataFeedFactory.getInstances(context.getApplicationContext());
            HashMap<String, YingSunListResponseInfo> tempMaps = dataFeed.getYingsunListMap();
            // The yingsun map is locked while it is walked, matching the counting loops in
            // initItemView.
            synchronized (tempMaps) {
                for (YingSunListResponseInfo info : tempMaps.values()) {
                    if (Info.contractNo.compareTo(info.contractNo) == 0
                            && Constants.getBuySaleByName(Info.buySale).compareTo(info.buySale) == 0
                            && info.status.equals("1"))
                        return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * onBtnClick gets a TYPE_ constant and the row position. onBtnShow gets true with the row key
     * when a strip opens, and false with an empty string when it closes.
     */
    public interface OnMenuShowListener {
        void onBtnClick(String type, int position);

        void onBtnShow(boolean show, String code);
    }
}
