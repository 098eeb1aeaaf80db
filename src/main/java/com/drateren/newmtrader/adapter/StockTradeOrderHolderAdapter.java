/*
 * RecyclerView adapter that draws one row per position in a trading account's hold list, in either
 * of two shapes: a stock hold (HoldResponseInfoStock) or a stock-option hold (OrderStatusInfo),
 * picked by TradeUtil.isStockOptionInfo on the contract number. Each bind runs convert, which
 * builds one cell per configured column, then initView2, which fills the cells and decides whether
 * the row's action-button strip is open, then viewListener, which wires clicks. Which rows are
 * open is kept in the shared showBtnMap. Clicks on the close-out buttons are passed to an
 * OnMarginBtnShowListener as type strings plus the row position. placeBtnRoomToRightPosition keeps
 * the open strip pinned to the right edge of a horizontally scrolling container.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalverix.android.common.base.AccessConfig;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeed;
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Before any row is bound, the column list must be set through initTradeList or
 * setTradeListSetBeanList. Every bind loops over that list's size, so a null list cannot be bound.
 */
public class StockTradeOrderHolderAdapter extends CommonAdapter<UnifiedResponseInfoHold> {

    /**
     * Obtained from StockTraderDataFeedFactory in the constructor. The option close-out column
     * uses it to subtract the number of pending orders from the held quantity.
     */
    private StockTraderDataFeed stockTraderDataFeed;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Column configuration: one entry per cell, giving the field id that selects what the cell
     * shows and the width unit that sizes it.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    /**
     * Open or closed state of each row's button strip, keyed by
     * StringUtils.combineString(exchangeNo, contractNo). A row counts as open only when its key is
     * present and maps to true.
     */
    private ArrayMap<String, Boolean> showBtnMap;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Used only by updateSelect to scroll to the selected contract, so it must be set before
     * updateSelect is called.
     */
    private MyRecyclerLinearLayoutManager linearLayoutManager;
    /**
     * Horizontal scroller that the button strip is pinned against. placeBtnRoomToRightPosition
     * reads its tag and scroll offset, so it must not be null once a strip is opened.
     */
    private CustomScrollView customScrollView;

    public StockTradeOrderHolderAdapter(Context context, int layoutId, List<UnifiedResponseInfoHold> datas, CustomScrollView customScrollView) {
        super(context, layoutId, datas);
        this.context = context;
        // Fetched once here and reused on every bind.
        stockTraderDataFeed = StockTraderDataFeedFactory.getInstances(context);
        layoutInflater = LayoutInflater.from(context);

        this.customScrollView = customScrollView;
    }

    /**
     * Stores the column list without refreshing, so it suits setup before the first layout.
     * setTradeListSetBeanList also redraws every row.
     */
    public void initTradeList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
    }

    public void setShowBtnMap(ArrayMap<String, Boolean> showBtnMap) {
        this.showBtnMap = showBtnMap;
    }

    public void setLinearLayoutManager(MyRecyclerLinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    /**
     * Replaces the columns and rebinds all rows. addItemView rebuilds the cells on each bind, so a
     * change in column count or width takes effect at once.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Gets the margin and close-out button clicks and the open/closed notices. Each call site
     * checks it for null, so it is optional.
     */
    private OnMarginBtnShowListener onMarginBtnShowListener;

    public void setOnMarginBtnShowListener(OnMarginBtnShowListener onMarginBtnShowListener) {
        this.onMarginBtnShowListener = onMarginBtnShowListener;
    }

    /**
     * Picks the row background by comparing this row's contractNo with the globally selected order
     * contract. Then it rebuilds the cells, fills them and wires listeners, in that order. The
     * order matters: initView2 and viewListener look up views inside the wrapper that addItemView
     * has just repopulated. Both branches pass the same text color, so only the background
     * differs.
     */
    @Override
    protected void convert(ViewHolder holder, UnifiedResponseInfoHold s, int position, List payloads) {

        //当前选中的合约hold背景色单独区分
        if (null != Global.gContractInfoForOrder_stock && (s.contractNo).equals(Global.gContractInfoForOrder_stock.getContractNo())) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F9FCFF_0C2758));

            int textColor = ContextCompat.getColor(mContext, R.color.new_base_text_color);
            addItemView(holder, textColor);
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.new_bg_centent2));

            int textColor = ContextCompat.getColor(mContext, R.color.new_base_text_color);
            addItemView(holder, textColor);
        }

        initView2(holder, s);
        viewListener(holder, position, s);
    }

    /**
     * Clears the wrapper and adds, for each column, an inflated text view followed by a vertical
     * divider. The children therefore alternate text/divider: with three columns the indices are
     * text 0, divider 1, text 2, divider 3, text 4, divider 5. That is why initView2 reaches
     * column i's text view at index i * 2.
     */
    private void addItemView(ViewHolder holder, int textColor) {
        LinearLayout wrapper = holder.getView(R.id.item_stocktrader_hold_wrapper);
        wrapper.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);

            AppCompatTextView textView = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, wrapper, false);
            // Width is fieldWidth × 20 dp converted to pixels. For example, a fieldWidth of 4
            // gives 80 dp, which is 240 px on a density-3 screen. The height matches the row.
            textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (bean.getFieldWidth() * 20.0)), ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setTextColor(textColor);
            wrapper.addView(textView);
            wrapper.addView(layoutInflater.inflate(R.layout.line_v_trans, wrapper, false));
        }
    }

    /**
     * Sets the state of the button strip and then writes each column's text. Cells whose field id
     * matches no case keep the blank text view that addItemView just inflated.
     */
    private void initView2(ViewHolder holder, UnifiedResponseInfoHold s) {
        View btnRoom = holder.getView(R.id.item_stocktrader_holder_btn_room);
        TextView btnComparePrice = holder.getView(R.id.item_stocktrader_holder_btn_compare_price);
        TextView btnMarketPrice = holder.getView(R.id.item_stocktrader_holder_btn_market_price);

        // The strip is shown only when the row's combined key is in showBtnMap and maps to true. A
        // missing key or a false value takes the collapsed branch.
        if (null != showBtnMap &&
                showBtnMap.containsKey(StringUtils.combineString(s.exchangeNo, s.contractNo))
                && showBtnMap.get(StringUtils.combineString(s.exchangeNo, s.contractNo))) {
            btnRoom.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);

            //默认隐藏  只有行情处于可融资时候按钮才显示 在设置
            holder.getView(R.id.item_stocktrader_holder_margin_btn).setVisibility(View.GONE);

            // Labels and visibility are reset to their defaults first. A recycled view holder may
            // still carry the short-sale labels or a visible market button from another row.
            if (null != btnComparePrice) {
                btnComparePrice.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
            }

            if (null != btnMarketPrice) {
                btnMarketPrice.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                btnMarketPrice.setVisibility(View.GONE);
            }

            // Only stock holds are cast to HoldResponseInfoStock here; option rows keep the
            // defaults. FTotalBuyVol and FTotalSellVol must be integer strings, or parseInt throws
            // NumberFormatException.
            if (!TradeUtil.isStockOptionInfo(s.contractNo)) {
                HoldResponseInfoStock stock = (HoldResponseInfoStock) s;
                int storeNo = Integer.parseInt(stock.FTotalBuyVol) - Integer.parseInt(stock.FTotalSellVol);

                //美股，
                if (TextUtils.equals(s.exchangeNo, "NASD")) {
                    btnMarketPrice.setVisibility(View.VISIBLE);

                    // Net quantity is buys minus sells. For example, FTotalBuyVol "100" and
                    // FTotalSellVol "300" give -200, so with FDirect "2" the short-sale labels are
                    // used. Net 0 or above keeps the normal close labels.
                    if (stock.FDirect.equals("2") && storeNo < 0) {  //美股的空
                        btnComparePrice.setText(mContext.getString(R.string.orderpage_duijia_pingcang_maikong));
                        btnMarketPrice.setText(mContext.getString(R.string.orderpage_shijia_pingcang_maikong));
                    } else {
                        btnComparePrice.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
                        btnMarketPrice.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                    }
                } else if (TextUtils.equals(s.exchangeNo, "HKEX")) {  //港股

                    // The margin button needs all three of these: a positive net holding, a
                    // contract marked margin-able, and the global securities-loan switch turned
                    // on.
                    if (storeNo > 0 && s.isMarginAble && AccessConfig.securitiesLoan /*可融资属性*/) {
                        holder.getView(R.id.item_stocktrader_holder_margin_btn).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.item_stocktrader_holder_margin_btn).setVisibility(View.GONE);
                    }
                }
            }

            // Called after the button visibilities are final. The placement skips a strip that has
            // no visible child and measures the strip's width from its current contents.
            placeBtnRoomToRightPosition(btnRoom, customScrollView, 0);
        } else {
            btnRoom.setVisibility(View.GONE);
            // A collapsed row is reset to the base background unless it is the selected contract.
            // For the selected contract, the background convert chose is kept.
            if (!(null != Global.gContractInfoForOrder_stock && (s.contractNo).equals(Global.gContractInfoForOrder_stock.getContractNo()))) {
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            }
        }

        LinearLayout wrapper = holder.getView(R.id.item_stocktrader_hold_wrapper);

        //根据小数位数格式化数据
        int storeMaxLegth; //最大保留小数位
        // Decimal places are looked up by exchangeNo + contractNo. A contract with no entry passes
        // -1 to CommonUtils.dataFormatPattern, together with the fixed second argument 1.
        if (Global.tickLengthhashMap.containsKey(s.exchangeNo + s.contractNo)) {
            storeMaxLegth = Global.tickLengthhashMap.get(s.exchangeNo + s.contractNo);
        } else {
            storeMaxLegth = -1;
        }
        String pattern = CommonUtils.dataFormatPattern(storeMaxLegth, 1);

        //持仓明细
        if (TradeUtil.isStockOptionInfo(s.contractNo)) {  //期权持仓明细
            // In this branch the hold object must be an OrderStatusInfo. The stock branch below
            // casts to HoldResponseInfoStock instead.
            OrderStatusInfo info = (OrderStatusInfo) s;

            for (int i = 0; i < tradeListSetBeanList.size(); i++) {
                // Column i's text view sits at child index i * 2 because of the dividers that
                // addItemView inserts.
                AppCompatTextView textView = (AppCompatTextView) wrapper.getChildAt(i * 2);

                TradeListSetBean bean = tradeListSetBeanList.get(i);
                String key = bean.getFieldId();
                // Field ids are the string numbers "0" to "17" here. The stock branch also handles
                // "18" to "20", which this branch leaves blank.
                switch (key) {
                    case "0":  //合约名称
                        textView.setMaxLines(2);
                        textView.setEllipsize(TextUtils.TruncateAt.END);

                        if (!CommonUtils.isEmpty(info.contractName)) {
                            textView.setText(info.contractName);
                        } else if (Global.contractCHSNameMap.containsKey(info.exchangeNo + info.contractNo)) {
                            textView.setText(Global.contractCHSNameMap.get(info.exchangeNo + info.contractNo));
                        } else {
                            textView.setText(info.contractNo);
                        }
                        break;
                    case "1":  //买卖
                        if (info.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                            textView.setText(mContext.getString(R.string.orderpage_buy));
                            textView.setTextColor(MarketUtils.getColorByPrice(context, 1));
                        } else {
                            textView.setText(mContext.getString(R.string.orderpage_sale));
                            textView.setTextColor(MarketUtils.getColorByPrice(context, -1));
                        }
                        break;
                    case "2":  //总数量
                        if (Constants.TRADE_BUYSALE_BUY.equals(info.buySale)) {
                            textView.setText(info.buyHoldNumber);
                        } else {
                            textView.setText(info.saleHoldNumber);
                        }
                        break;
                    case "3": //浮动盈亏
                        textView.setText(CommonUtils.dataFormat(pattern, String.valueOf(info.floatProfit)));
                        textView.setTextColor(MarketUtils.getColorByPrice(mContext, info.floatProfit));
                        break;
                    case "4":   //币种
                        textView.setText(info.currencyNo);
                        break;
                    case "5":   //市值
                        textView.setText(info.marketValue);
                        break;
                    case "6":   //均价
                        if (info.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                            textView.setText(CommonUtils.dataFormat(pattern, info.buyHoldOpenPrice));
                        } else {
                            textView.setText(CommonUtils.dataFormat(pattern, info.saleHoldOpenPrice));
                        }
                        break;
                    case "7": //可平仓
                        // Closable quantity is the held quantity minus pending orders on the
                        // opposite side. The pending count is keyed by exchange + contract + "2"
                        // for a buy hold and + "1" for a sell hold. For example, buyHoldNumber
                        // "10" with 3 pending on the "2" key shows "7". Without a data feed the
                        // cell shows "0".
                        String str;
                        if (Constants.TRADE_BUYSALE_BUY.equals(info.buySale)) {
                            if (null != stockTraderDataFeed) {
                                int guadanCount = stockTraderDataFeed.getGuadanWeituoNum(info.exchangeNo + info.contractNo + "2");
                                str = String.valueOf(DataCastUtil.stringToInt(info.buyHoldNumber) - guadanCount);
                            } else {
                                str = "0";
                            }
                        } else {
                            if (null != stockTraderDataFeed) {
                                int guadanCount = stockTraderDataFeed.getGuadanWeituoNum(info.exchangeNo + info.contractNo + "1");
                                str = String.valueOf(DataCastUtil.stringToInt(info.saleHoldNumber) - guadanCount);
                            } else {
                                str = "0";
                            }
                        }
                        textView.setText(str);
                        break;
                    case "8":   //商品代码
                        textView.setText(info.contractNo);
                        break;
                    case "9":   //商品类型
                        textView.setText(context.getString(R.string.tradelistset_text30));
                        break;
                    case "10":   //交易所
                        textView.setText(info.exchangeNo);
                        break;
                    case "11":   //账号
                        textView.setText(info.accountNo);
                        break;
                    case "12":
                        textView.setText("");
                        break;
                    case "13":
                        textView.setText("");
                        break;
                    case "14":   //保证金
                        if (info.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                            textView.setText(CommonUtils.dataFormat(pattern, String.valueOf(info.holdMarginBuy)));
                        } else {
                            textView.setText(CommonUtils.dataFormat(pattern, String.valueOf(info.holdMarginSale)));
                        }
                        break;
                    case "15":  //期权价值
                        textView.setText(CommonUtils.dataFormat(pattern, String.valueOf(info.optionValue)));
                        break;
                    case "16":  //权利金
                        textView.setText(CommonUtils.dataFormat(pattern, String.valueOf(info.royalty)));
                        break;
                    case "17":  //期权盈亏
                        textView.setText(CommonUtils.dataFormat(pattern, String.valueOf(info.optionProfit)));
                        break;
                }
            }
        } else {
            // Stock holds read the F-prefixed fields for names, codes and volumes.
            HoldResponseInfoStock stock = (HoldResponseInfoStock) s;
            for (int i = 0; i < tradeListSetBeanList.size(); i++) {
                AppCompatTextView textView = (AppCompatTextView) wrapper.getChildAt(i * 2);

                TradeListSetBean bean = tradeListSetBeanList.get(i);
                String key = bean.getFieldId();
                // Recomputed on every column pass from the same two volume strings, so it is the
                // same value for every cell in the row. Its sign shows whether the position is
                // long or short.
                int totalHoldNumber = Integer.parseInt(stock.FTotalBuyVol) - Integer.parseInt(stock.FTotalSellVol);   //总数量 = 买数量-卖数量 有正负之分
                switch (key) {
                    case "0":   //名称
                        textView.setMaxLines(2);

                        if (!CommonUtils.isEmpty(stock.FCommodityName)) {
                            textView.setText(stock.FCommodityName);
                        } else if (Global.contractCHSNameMap.containsKey(stock.FExchangeNo + stock.FCommodityNo)) {
                            textView.setText(Global.contractCHSNameMap.get(stock.FExchangeNo + stock.FCommodityNo));
                        } else {
                            textView.setText(stock.FCommodityNo);
                        }
                        break;
                    case "1":  //买卖
                        // The direction is shown only while the net quantity is non-zero. A fully
                        // closed hold gets null text whatever FDirect says.
                        if (stock.FDirect.equals("1") && totalHoldNumber != 0) {
                            textView.setText(context.getString(R.string.orderpage_buy));
                            textView.setTextColor(MarketUtils.getColorByPrice(context, 1));
                        } else if (stock.FDirect.equals("2") && totalHoldNumber != 0) {
                            textView.setText(context.getString(R.string.orderpage_sale));
                            textView.setTextColor(MarketUtils.getColorByPrice(context, -1));
                        } else {
                            textView.setText(null);
                        }
                        break;
                    case "2":  //总数量
                        textView.setText(totalHoldNumber + "");
                        break;
                    case "3": //浮动盈亏

                        // For example, buys 500 and sells 500 make the net 0, so the cell shows
                        // FFlatProfit converted to double, colored by its sign. Otherwise it shows
                        // floatProfit.
                        if (totalHoldNumber == 0) {  //总持仓平仓 = 0的  盈亏用平仓盈利FFlatProfit
                            textView.setText(ArithDecimal.getProfitShow(DataCastUtil.stringToDouble(stock.FFlatProfit)));
                            textView.setTextColor(MarketUtils.getColorByPrice(mContext, DataCastUtil.stringToDouble(stock.FFlatProfit)));
                        } else {
                            textView.setText(ArithDecimal.getProfitShow(stock.floatProfit));
                            textView.setTextColor(MarketUtils.getColorByPrice(mContext, stock.floatProfit));
                        }
                        break;
                    case "4":   //币种
                        textView.setText(stock.currencyNo);
                        break;
                    case "5":   //市值
                        textView.setText(ArithDecimal.getProfitShow(stock.marketValues));
                        break;
                    case "6":   //均价
                        // A flat position shows a formatted zero instead of FHoldPrice.
                        if (totalHoldNumber == 0) {
                            textView.setText(CommonUtils.dataFormat(pattern, "0"));
                        } else {
                            textView.setText(CommonUtils.dataFormat(pattern, stock.FHoldPrice));
                        }
                        break;
                    case "7": //可平仓
                        textView.setText(stock.FCanTradeVol);
                        break;
                    case "8":   //商品代码
                        textView.setText(stock.FCommodityNo);
                        break;
                    case "9":   //商品类型

                        // The type is looked up by exchangeNo + contractNo, first in StockDao and
                        // then in TurbineDao. If both return null, null is passed to getInfoType.
                        // This column queries the database on every bind.
                        String stockType = AccessDbManager.create(StockDao.class).getStockTypeByKey(stock.exchangeNo + stock.contractNo);
                        if (null == stockType) {
                            stockType = AccessDbManager.create(TurbineDao.class).getStockTypeByKey(stock.exchangeNo + stock.contractNo);
                        }
                        // The second argument to getInfoType is the constant false.
                        textView.setText(InfoTypeBean.Companion.getInfoType(context, false, stockType));
                        break;
                    case "10":   //交易所
                        textView.setText(stock.FExchangeNo);
                        break;
                    case "11":   //账号
                        textView.setText("");
                        break;
                    case "12":   //开仓日期
                        textView.setText(stock.FOpenDate);
                        break;
                    case "13":
                        textView.setText(stock.FUnsettleVol);
                        break;
                    case "14":   //保证金
                        textView.setText(null);
                        break;
                    case "15":  //期权价值
                        textView.setText(null);
                        break;
                    case "16":  //权利金
                        textView.setText(null);
                        break;
                    case "17":  //期权盈亏
                        textView.setText(null);
                        break;
                    case "18":  //可融资
                        textView.setText(String.valueOf(stock.canLoanVol));
                        break;
                    case "19":  //已融资
                        textView.setText(String.valueOf(stock.loanedVol));
                        break;
                    case "20":  //到期日
                        // An empty expiry date shows "--" rather than blank text.
                        if (CommonUtils.isEmpty(stock.expriryDate)) {
                            textView.setText("--");
                        } else {
                            textView.setText(stock.expriryDate);
                        }
                        break;
                }
            }
        }
    }

    /**
     * True from a touch-down on any row until that gesture's up or cancel. It is exposed through
     * isDown() so outside code can tell whether a finger is currently on the list.
     */
    boolean isDown = false;

    public boolean isDown() {
        return isDown;
    }

    /**
     * Installs touch tracking, the click that opens or closes the row's strip, and the three strip
     * buttons. The lambdas capture this bind's position and hold object, so they act on that data
     * until the row is bound again.
     */
    private void viewListener(ViewHolder holder, final int position, final UnifiedResponseInfoHold s) {
        // The listener returns false, so the event is not consumed and the wrapper's click
        // listener still receives the tap.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDown = true;
                        LogUtils.e("notifyHold: DOWN");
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

        View btnRoom = holder.getView(R.id.item_stocktrader_holder_btn_room);
        TextView btnComparePrice = holder.getView(R.id.item_stocktrader_holder_btn_compare_price);
        TextView btnMarketPrice = holder.getView(R.id.item_stocktrader_holder_btn_market_price);

        //点击
        holder.getView(R.id.item_stocktrader_hold_wrapper).setOnClickListener(v -> {


            // This mirrors the test in initView2, inverted: a tap on a collapsed or unknown row
            // opens it, and a tap on an open row closes it. The opening branch repeats the same
            // label and visibility rules so the change shows at once, before the rebind.
            if (null == showBtnMap ||
                    !showBtnMap.containsKey(StringUtils.combineString(s.exchangeNo, s.contractNo))
                    || !showBtnMap.get(StringUtils.combineString(s.exchangeNo, s.contractNo))) {
                btnRoom.setVisibility(View.VISIBLE);
                // Marks this row open and every other stored key closed, so at most one strip is
                // open after the rebind.
                refreshMap(StringUtils.combineString(s.exchangeNo, s.contractNo), true);
                holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);

                //默认隐藏  只有行情处于可融资时候按钮才显示 在设置
                holder.getView(R.id.item_stocktrader_holder_margin_btn).setVisibility(View.GONE);

                if (null != btnComparePrice) {
                    btnComparePrice.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
                }

                if (null != btnMarketPrice) {
                    btnMarketPrice.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                    btnMarketPrice.setVisibility(View.GONE);
                }

                if (!TradeUtil.isStockOptionInfo(s.contractNo)) {
                    HoldResponseInfoStock stock = (HoldResponseInfoStock) s;
                    int storeNo = Integer.parseInt(stock.FTotalBuyVol) - Integer.parseInt(stock.FTotalSellVol);

                    //美股，
                    if (TextUtils.equals(s.exchangeNo, "NASD")) {
                        btnMarketPrice.setVisibility(View.VISIBLE);

                        if (stock.FDirect.equals("2") && storeNo < 0) {  //美股的空
                            btnComparePrice.setText(mContext.getString(R.string.orderpage_duijia_pingcang_maikong));
                            btnMarketPrice.setText(mContext.getString(R.string.orderpage_shijia_pingcang_maikong));
                        } else {
                            btnComparePrice.setText(mContext.getString(R.string.orderpage_duijia_pingcang));
                            btnMarketPrice.setText(mContext.getString(R.string.orderpage_shijia_pingcang));
                        }
                    } else if (TextUtils.equals(s.exchangeNo, "HKEX")) {  //港股

                        if (storeNo > 0 && s.isMarginAble && AccessConfig.securitiesLoan /*可融资属性*/) {
                            holder.getView(R.id.item_stocktrader_holder_margin_btn).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.item_stocktrader_holder_margin_btn).setVisibility(View.GONE);
                        }

                    }
                }

                // Tells the host whether a strip is now open; this is sent from both branches.
                if (null != onMarginBtnShowListener) {
                    onMarginBtnShowListener.onMarginbtnShow(true);
                }

                placeBtnRoomToRightPosition(btnRoom, customScrollView, 0);
            } else {
                btnRoom.setVisibility(View.GONE);
                refreshMap(StringUtils.combineString(s.exchangeNo, s.contractNo), false);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);

                if (null != onMarginBtnShowListener) {
                    onMarginBtnShowListener.onMarginbtnShow(false);
                }
            }
            // Rebinds this row so convert and initView2 redraw it from the updated map. Other rows
            // that refreshMap closed are redrawn only on their next bind.
            notifyItemChanged(position);
            // This listener is called without a null check, so it has to be set before any row can
            // be clicked.
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });

        // Only forwards the position. Whether the button is visible was decided in initView2.
        holder.getView(R.id.item_stocktrader_holder_margin_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMarginBtnShowListener) {
                    onMarginBtnShowListener.onClickMarginBtn(position);
                }
            }
        });

        // Requests are sent only when a listener is present. Option rows are checked here. Stock
        // rows go to doPingCang, which requires a non-zero net quantity.
        holder.getView(R.id.item_stocktrader_holder_btn_compare_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMarginBtnShowListener) {

                    if (TradeUtil.isStockOptionInfo(s.contractNo)) {
                        OrderStatusInfo optionInfo = (OrderStatusInfo) s;
                        // The close is refused only when CommonUtils.isCurrPriceEmpty holds for
                        // both the buy and the sell hold number. If either side passes that check,
                        // the request goes ahead.
                        if (CommonUtils.isCurrPriceEmpty(optionInfo.buyHoldNumber) && CommonUtils.isCurrPriceEmpty(optionInfo.saleHoldNumber)) {
                            ToastUtil.showShort("不符合对价平仓条件");
                        } else {
                            onMarginBtnShowListener.onClickOtherBtn("type_dui_jia_ping_cang", position);
                        }
                    } else {
                        HoldResponseInfoStock stock = (HoldResponseInfoStock) s;
                        doPingCang(stock, position);
                    }
                }
            }
        });

        holder.getView(R.id.item_stocktrader_holder_btn_market_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMarginBtnShowListener) {
                    // Casts straight to a stock hold. initView2 makes this button visible only for
                    // NASD rows that are not options.
                    HoldResponseInfoStock stock = (HoldResponseInfoStock) s;
                    int totalHoldNumber = Integer.parseInt(stock.FTotalBuyVol) - Integer.parseInt(stock.FTotalSellVol);   //总数量 = 买数量-卖数量 有正负之分

                    // For example, buys 100 and sells 100 give 0, which shows the refusal toast.
                    // Any non-zero net, long or short, sends "type_shi_jia_ping_cang".
                    if (totalHoldNumber != 0) {
                        onMarginBtnShowListener.onClickOtherBtn("type_shi_jia_ping_cang", position);
                    } else {
                        ToastUtil.showShort("不符合市价平仓条件");
                    }
                }
            }
        });
    }

    /**
     * Needs a non-null onMarginBtnShowListener, which the compare-price click has already checked.
     * Sends "type_dui_jia_ping_cang" only for a non-zero net quantity, for example buys 200 and
     * sells 50 giving 150.
     */
    private void doPingCang(HoldResponseInfoStock stock, int position){
        if (Integer.parseInt(stock.FTotalBuyVol) - Integer.parseInt(stock.FTotalSellVol) != 0) {  //总持仓数量有数量才能平仓
            onMarginBtnShowListener.onClickOtherBtn("type_dui_jia_ping_cang", position);
        } else {
            ToastUtil.showShort("不符合对价平仓条件");
        }
    }

    /**
     * The host's callbacks for this adapter. Close-out requests come through onClickOtherBtn with
     * the type "type_dui_jia_ping_cang" or "type_shi_jia_ping_cang".
     */
    public interface OnMarginBtnShowListener {
        void onClickMarginBtn(int position);

        void onClickOtherBtn(String type, int position);

        void onMarginbtnShow(boolean isShow);
    }

    /**
     * Shifts the strip with translationX so it sits leftRemain pixels from the left edge of the
     * scroller and 10 dp inside its right edge, whatever the horizontal scroll offset. It also
     * installs a scroll listener that calls this method again, so the strip follows the scroll.
     */
    public static void placeBtnRoomToRightPosition(View btnRoom, HorizontalScrollView customScrollView, int leftRemain) {
        // Hidden or missing strips are not positioned and do not get a listener.
        if (null == btnRoom || btnRoom.getVisibility() != View.VISIBLE) {
            return;
        }

        // A strip whose children are all hidden is treated as empty and left where it is.
        if (btnRoom instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) btnRoom;
            boolean isChildVisible = false;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                    isChildVisible = true;
                    break;
                }
            }
            if (!isChildVisible) {

                return;
            }
        }

        // The strip view's toString() is stored in the scroller's tag to mark which strip the
        // scroll listener belongs to. The scroller tracks one strip at a time.
        final String id = btnRoom.toString();

        // A tag for a different strip is cleared, so the block below replaces the old strip's
        // listener with one for this strip.
        if (null != customScrollView.getTag() && !TextUtils.equals(id, (String) customScrollView.getTag())) {
            customScrollView.setTag(null);
        }

        if (null == customScrollView.getTag()) {
            // The listener captures btnRoom, the scroller and leftRemain, and calls this method
            // again each time the horizontal offset changes.
            CustomScrollView.IOnOffsetXChangedListener listener = new CustomScrollView.IOnOffsetXChangedListener() {
                @Override
                public void onOffsetXChanged() {
                    placeBtnRoomToRightPosition(btnRoom, customScrollView, leftRemain);
                }
            };

            customScrollView.setTag(id);
            if (customScrollView instanceof CustomScrollView) {
                ((CustomScrollView) customScrollView).setmIOnOffsetXChangedListener(listener);
            } else if (customScrollView instanceof CloudOrderHoriScrollView) {
                ((CloudOrderHoriScrollView) customScrollView).setmIOnOffsetXChangedListener(listener);
            } else if (customScrollView instanceof ListenedHorizontalScrollView) {
                // ListenedHorizontalScrollView has its own listener interface, so this wrapper
                // forwards to the shared listener. Scrollers of any other type get the tag but no
                // listener.
                ListenedHorizontalScrollView.IOnOffsetXChangedListener listener1 = new ListenedHorizontalScrollView.IOnOffsetXChangedListener() {
                    @Override
                    public void onOffsetXChanged() {
                        listener.onOffsetXChanged();
                    }
                };
                ((ListenedHorizontalScrollView) customScrollView).setmIOnOffsetXChangedListener(listener1);
            }
        }

        Context context = btnRoom.getContext();
        if (null == context) {
            return;
        }

        // visibleWidth is the scroller's width minus the reserved left space leftRemain.
        int scrollX = customScrollView.getScrollX();
        int visibleWidth = customScrollView.getWidth() - leftRemain;
        int width = btnRoom.getMeasuredWidth();
        // A strip that has not been laid out yet reports width 0, so it is measured unconstrained
        // to get its natural width.
        if (width == 0) {
            btnRoom.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = btnRoom.getMeasuredWidth();
        }
        // Converts the 10 dp right margin to pixels for the current density.
        int rightRemain = DensityUtil.dip2px(context, 10);

        // A strip that is still zero-width, or that would not fit with its margin inside the
        // visible width, is left untouched.
        if (width <= 0 || width + rightRemain >= visibleWidth) {
            return;
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btnRoom.getLayoutParams();


        // For example, scrollX 300, scroller width 1080, leftRemain 0, strip width 400 and
        // rightRemain 30 give 300 + (1080 − 400 − 30) = 950.
        btnRoom.setTranslationX(scrollX + (visibleWidth - width - rightRemain));
    }

    /**
     * Sets the entry matching style to isClick and every other entry to false. Only keys already
     * in the map are written, so a style that is not present is not inserted. The map must not be
     * null.
     */
    private void refreshMap(String style, boolean isClick) {
        Iterator<Map.Entry<String, Boolean>> it = showBtnMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Boolean> entry = it.next();

            // Each put goes to a key that already exists, which replaces the value while the entry
            // iterator is still in use.
            if (TextUtils.equals(entry.getKey(), style)) {
                showBtnMap.put(style, isClick);
            } else {
                showBtnMap.put(entry.getKey(), false);
            }
        }
    }

    /**
     * 首次进来或者切换页面即使选中，滚动到指定位置
     */
    public void updateSelect() {
        // All rows are redrawn first, so the selection background and the open strips reflect the
        // current global selection before scrolling.
        notifyDataSetChanged();

        for (int i = 0; i < mDatas.size(); i++) {
            UnifiedResponseInfoHold item = mDatas.get(i);

            String contractNo;
            // Options compare on contractNo, while stock holds compare on FCommodityNo.
            if (TradeUtil.isStockOptionInfo(item.contractNo)) {
                OrderStatusInfo drawStatusInfo = (OrderStatusInfo) item;
                contractNo = drawStatusInfo.contractNo;
            } else {
                HoldResponseInfoStock holdInfo = (HoldResponseInfoStock) item;
                contractNo = holdInfo.FCommodityNo;
            }

            //滚动定位
            if (null != Global.gContractInfoForOrder_stock && contractNo.equals(Global.gContractInfoForOrder_stock.getContractNo())) {
                linearLayoutManager.scrollToPosition(i);
                break;
            }
        }
    }
}
