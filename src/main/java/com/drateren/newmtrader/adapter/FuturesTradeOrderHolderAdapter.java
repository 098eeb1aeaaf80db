/*
 * Shows each futures position as a row of text cells whose count, width and content come from
 * tradeListSetBeanList, plus a hidden button room holding actions for that position. Binding a row
 * runs convert, which picks the background, then initItemView builds fresh cells, then initView2
 * fills them by field id and decides whether the button room shows, and last viewListener wires
 * touch and click handlers. The expanded state of the button rooms lives in showMap, keyed by
 * exchange, contract and side. A row click updates that map through refreshMap and then rebinds
 * every row, so the map and the visible rows stay in step. The isDown flag records whether a
 * finger is currently on a row.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.MyRecyclerLinearLayoutManager;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FuturesTradeOrderHolderAdapter extends CommonAdapter<OrderStatusInfo> {
    /**
     * The same list handed to the superclass; initView2 and updateSelect read entries from it by
     * adapter position.
     */
    private List<OrderStatusInfo> list;
    private Context context;
    private MyRecyclerLinearLayoutManager linearLayoutManager;
    private TraderDataFeed traderDataFeed;
    private List<TradeListSetBean> tradeListSetBeanList;
    /**
     * Passed along with the button room to
     * StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition whenever a row's button room is
     * shown.
     */
    private CustomScrollView customScrollView;

    /**
     * Maps the key built by StringUtils.combineString4(exchangeNo, contractNo, buySale, "") to
     * whether that row's button room is expanded; while it is null, every button room stays
     * hidden.
     */
    private ArrayMap<String, Boolean> showMap;

    private OnBtnMenuShowListener listener;

    private LayoutInflater layoutInflater;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    /**
     * Set true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL over any row, and read from
     * outside through isDown().
     */
    boolean isDown = false;

    public FuturesTradeOrderHolderAdapter(Context context, int layoutId, List datas, MyRecyclerLinearLayoutManager manager,
                                          TraderDataFeed traderDataFeed, List<TradeListSetBean> tradeListSetBeanList, CustomScrollView scrollView) {
        super(context, layoutId, datas);
        this.list = datas;
        this.context = context;
        this.linearLayoutManager = manager;
        this.traderDataFeed = traderDataFeed;
        this.tradeListSetBeanList = tradeListSetBeanList;
        this.customScrollView = scrollView;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setShowMap(ArrayMap<String, Boolean> map) {
        this.showMap = map;
    }

    public void setBtnMenuShowListener(OnBtnMenuShowListener listener) {
        this.listener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    /**
     * Every row rebuilds its cells from this list on each bind, so a new column set takes effect
     * as soon as notifyDataSetChanged rebinds the rows.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, OrderStatusInfo o, int i, List list) {

        // The row whose contractNo matches the globally selected contract gets the highlight
        // background; both branches pass the same text color, so only the background differs.
        if (Global.gContractInfoForOrder != null && o.contractNo.equals(Global.gContractInfoForOrder.getContractNo())) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F9FCFF_0C2758));
            initItemView(holder, ContextCompat.getColor(mContext, R.color.new_base_text_color));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.new_bg_centent2));
            initItemView(holder, ContextCompat.getColor(mContext, R.color.new_base_text_color));
        }
        // initView2 must run after initItemView because it fills the cells that initItemView has
        // just created.
        initView2(holder, i);
        viewListener(holder, i, o);
    }

    private void initItemView(ViewHolder holder, int textColor) {
        LinearLayout itemLayout = holder.getView(R.id.item_futuretrader_hold_wrapper);
        // Recycled holders still carry the cells of their previous bind; without this clear, each
        // bind would add another full set of cells to the row.
        itemLayout.removeAllViews();
        int size = tradeListSetBeanList.size();
        for (int i = 0; i < size; i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            AppCompatTextView textView = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, itemLayout, false);
            // Cell width is fieldWidth × 20 dp, converted to pixels, so a fieldWidth of 4 gives an
            // 80 dp cell; the height fills the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 20.0)), LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(textColor);
            itemLayout.addView(textView);
            // Each text cell is followed by a divider, so the text cell for column j sits at child
            // index 2j.
            View view = layoutInflater.inflate(R.layout.line_v_trans, itemLayout, false);
            itemLayout.addView(view);
        }
    }

    private void initView2(ViewHolder holder, int i) {
        OrderStatusInfo orderStatusInfo = list.get(i);
        LinearLayout itemLayout = holder.getView(R.id.item_futuretrader_hold_wrapper);
        LinearLayout btnRoomLayout = holder.getView(R.id.item_futuretrader_holder_btn_room);
        // Looks up this position's key in showMap; the button room shows only when the key is
        // present and mapped to true.
        if (showMap != null && showMap.containsKey(StringUtils.combineString4(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo, orderStatusInfo.buySale, "")) && showMap.get(StringUtils.combineString4(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo, orderStatusInfo.buySale, ""))) {
            btnRoomLayout.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
            StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btnRoomLayout, customScrollView, 0);
        } else {
            btnRoomLayout.setVisibility(View.GONE);
            // A collapsed row resets to the theme background unless it is the selected contract,
            // which keeps the highlight colour set in convert.
            if (!(Global.gContractInfoForOrder != null && orderStatusInfo.contractNo.equals(Global.gContractInfoForOrder.getContractNo()))) {
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            }
        }
        // The tick precision is looked up by exchangeNo + contractNo and is -1 when unknown; the
        // resulting pattern formats the open prices in columns 4 and 12.
        int dataPrecision = Global.tickLengthhashMap.get(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo) == null ? -1 : Global.tickLengthhashMap.get(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
        String format = CommonUtils.dataFormatPattern(dataPrecision, 1);
        int size = tradeListSetBeanList.size();
        for (int j = 0; j < size; j++) {
            // Multiplying by 2 skips the divider views between text cells.
            AppCompatTextView textView = (AppCompatTextView) itemLayout.getChildAt(j * 2);
            switch (tradeListSetBeanList.get(j).getFieldId()) {
                case "0":
                    textView.setMaxLines(2);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    String combine = DisplayNameUtil.getDisplayContractNameByKey(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo);
                    // With US language the raw contract number replaces the display name;
                    // otherwise the fallbacks are display name, then contractName, then
                    // contractNo.
                    if (Global.appUseUSLanguage){
                        combine = orderStatusInfo.contractNo;
                    }

                    if (!CommonUtils.isEmpty(combine)) {
                        textView.setText(combine);
                    } else {
                        if (orderStatusInfo.contractName != null && !CommonUtils.isEmpty(orderStatusInfo.contractName)) {
                            textView.setText(orderStatusInfo.contractName);
                        } else {
                            textView.setText(orderStatusInfo.contractNo);
                        }
                    }
                    // Cells are freshly inflated on every bind, so a row without active
                    // take-profit or stop-loss entries never keeps an icon from an earlier bind.
                    if (hasSetYingSun(orderStatusInfo)) {
                        Drawable leftdiwable = context.getResources().getDrawable(R.mipmap.ic_trader_yingsun_light);
                        leftdiwable.setBounds(0, 0, leftdiwable.getMinimumWidth(), leftdiwable.getMinimumHeight());
                        textView.setCompoundDrawables(leftdiwable, null, null, null);
                    }
                    break;
                case "1":
                    if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                        textView.setText(mContext.getString(R.string.orderpage_buy));
                        textView.setTextColor(MarketUtils.getColorByPrice(context, 1.0));
                    } else {
                        textView.setText(mContext.getString(R.string.orderpage_sale));
                        textView.setTextColor(MarketUtils.getColorByPrice(context, -1.0));
                    }
                    break;
                case "2":
                    if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                        int size2 = 0;
                        if (traderDataFeed != null) {
                            // Pending orders are counted under exchangeNo + contractNo + "2" for a
                            // buy position ("1" for a sell), and the closable amount is the held
                            // amount minus that count, clamped at 0. A hold of 5 with 2 pending
                            // shows "5/3"; with 7 pending it shows "5/0". When traderDataFeed is
                            // null, the text shows the hold over 0.
                            size2 = traderDataFeed.getGuadanWeituoNum(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo + "2");
                            size2 = DataCastUtil.stringToInt(orderStatusInfo.buyHoldNumber) - size2;
                        }
                        if (size2 < 0) {
                            size2 = 0;
                        }
                        textView.setText(orderStatusInfo.buyHoldNumber + "/" + size2);
                    } else {
                        int size2 = 0;
                        if (traderDataFeed != null) {
                            size2 = traderDataFeed.getGuadanWeituoNum(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo + "1");
                            size2 = DataCastUtil.stringToInt(orderStatusInfo.saleHoldNumber) - size2;
                        }
                        if (size2 < 0) {
                            size2 = 0;
                        }
                        textView.setText(orderStatusInfo.saleHoldNumber + "/" + size2);
                    }
                    break;
                case "3":
                    double marketProfit = 0;
                    // Contracts that TradeUtil.isEnergyInfo accepts show marketProfit, all others
                    // floatProfit; the sign of the value picks the text colour.
                    if (TradeUtil.isEnergyInfo(orderStatusInfo)) {
                        marketProfit = orderStatusInfo.marketProfit;
                    } else {
                        marketProfit = orderStatusInfo.floatProfit;
                    }
                    textView.setText(ArithDecimal.getProfitShow(marketProfit));
                    textView.setTextColor(MarketUtils.getColorByPrice(mContext, marketProfit));
                    break;
                case "4":
                    if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                        textView.setText(CommonUtils.dataFormat(format, orderStatusInfo.buyHoldOpenPrice));
                    } else {
                        textView.setText(CommonUtils.dataFormat(format, orderStatusInfo.saleHoldOpenPrice));
                    }
                    break;
                case "5":
                    if (orderStatusInfo.buySale.equals(Constants.TRADE_BUYSALE_BUY)) {
                        // Margin is always shown with two decimals, independent of the contract's
                        // tick precision.
                        textView.setText(CommonUtils.dataFormat("0.00", orderStatusInfo.holdMarginBuy));
                    } else {
                        textView.setText(CommonUtils.dataFormat("0.00", orderStatusInfo.holdMarginSale));
                    }
                    break;
                case "6":
                    textView.setText(orderStatusInfo.currencyNo);
                    break;
                case "7":
                    textView.setText(orderStatusInfo.contractNo);
                    break;
                case "8":
                    // The type is looked up in the futures table first and then in the options
                    // table when that returns null; the result, possibly still null, goes to
                    // InfoTypeBean for the label.
                    String futures_type = AccessDbManager.create(FuturesDao.class).getFuturesType(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
                    if (futures_type == null) {
                        futures_type = AccessDbManager.create(OptionsDao.class).getFuturesType(orderStatusInfo.exchangeNo + orderStatusInfo.contractNo);
                    }
                    textView.setText(InfoTypeBean.Companion.getInfoType(context, true, futures_type));
                    break;
                case "9":
                    textView.setText(orderStatusInfo.exchangeNo);
                    break;
                case "10":
                    textView.setText(orderStatusInfo.accountNo);
                    break;
                case "11":
                    // Unlike column 3, the raw double is printed with String.valueOf and no profit
                    // formatting.
                    textView.setText(String.valueOf(orderStatusInfo.marketProfit));
                    textView.setTextColor(MarketUtils.getColorByPrice(mContext, orderStatusInfo.marketProfit));
                    break;
                case "12":
                    if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                        textView.setText(CommonUtils.dataFormat(format, orderStatusInfo.todayBuyHoldOpenPrice));
                    } else {
                        textView.setText(CommonUtils.dataFormat(format, orderStatusInfo.todaySaleHoldOpenPrice));
                    }
                    break;
                // Adds up the order quantities of active (status "1") take-profit/stop-loss
                // entries for this contract and side that have a stop-profit price. The count
                // stays 0 when traderDataFeed is null, and the map is locked while it is read.
                case "13":
                    int raiseCount = 0;
                    if (traderDataFeed != null) {
                        Map<String, YingSunListResponseInfo> raiseMap = traderDataFeed.getYingsunListMap();
                        synchronized (raiseMap) {
                            for (YingSunListResponseInfo info : raiseMap.values()) {
                                if (orderStatusInfo.contractNo.equals(info.contractNo)
                                        && Constants.getBuySaleByName(orderStatusInfo.buySale).equals(info.buySale)
                                        && info.status.equals("1")) {
                                    if (!CommonUtils.isCurrPriceEmpty(info.stopProfitPrice)) {
                                        raiseCount += DataCastUtil.stringToInt(info.orderQuantity.trim());
                                    }
                                }
                            }
                        }
                    }

                    textView.setText(String.valueOf(raiseCount));
                    break;
                // Mirrors column 13 but counts entries that have a stop-loss price, so an active
                // entry with both prices adds its quantity to both columns.
                case "14":
                    int lossCount = 0;
                    if (traderDataFeed != null) {
                        Map<String, YingSunListResponseInfo> lossMap = traderDataFeed.getYingsunListMap();
                        synchronized (lossMap) {
                            for (YingSunListResponseInfo info : lossMap.values()) {
                                if (orderStatusInfo.contractNo.equals(info.contractNo)
                                        && Constants.getBuySaleByName(orderStatusInfo.buySale).equals(info.buySale)
                                        && info.status.equals("1")) {

                                    if (!CommonUtils.isCurrPriceEmpty(info.stopLossPrice)) {
                                        lossCount += DataCastUtil.stringToInt(info.orderQuantity.trim());
                                    }
                                }
                            }
                        }
                    }
                    textView.setText(String.valueOf(lossCount));
                    break;
                case "15":
                    // Shows the current day's held amount for the position's side.
                    if (Constants.TRADE_BUYSALE_BUY.equals(orderStatusInfo.buySale)) {
                        textView.setText(String.valueOf(orderStatusInfo.todayBuyHoldNumber));
                    } else {
                        textView.setText(String.valueOf(orderStatusInfo.todaySaleHoldNumber));
                    }
                    break;
                //合约价值
                case "16":
                    textView.setText(ArithDecimal.getProfitShow(orderStatusInfo.optionValue));
                    break;
                // The option columns 16 to 18 all use the same profit formatting as column 3, but
                // keep the default text colour.
                case "17":
                    textView.setText(ArithDecimal.getProfitShow(orderStatusInfo.royalty));
                    break;
                case "18":
                    textView.setText(ArithDecimal.getProfitShow(orderStatusInfo.optionProfit));
                    break;
                // An unknown field id leaves its cell empty but still takes up its width.
                default:
                    break;
            }
        }

    }

    public boolean isDown() {
        return isDown;
    }

    private void viewListener(ViewHolder holder, final int i, final OrderStatusInfo orderStatusInfo) {

        // The listener only tracks isDown and returns false, so the click listener below still
        // receives the gesture.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        isDown = true;
                        LogUtils.e("notifyHold: DOWN");
                        break;
                    // ACTION_UP falls through to ACTION_CANCEL, so both end the press and clear
                    // isDown.
                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_CANCEL:
                        isDown = false;
                        LogUtils.e("notifyHold: CANCEL");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        holder.getView(R.id.item_futuretrader_hold_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles the row: an expanded row collapses and reports false to the
                // listener; otherwise the row expands, reports true and moves the button room into
                // place.
                if (showMap != null && showMap.containsKey(StringUtils.combineString4(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo, orderStatusInfo.buySale, "")) && showMap.get(StringUtils.combineString4(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo, orderStatusInfo.buySale, ""))) {
                    holder.getView(R.id.item_futuretrader_holder_btn_room).setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onBtnMenushowListener(false);
                    }
                    refreshMap(StringUtils.combineString4(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo, orderStatusInfo.buySale, ""), false);
                    holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
                } else {
                    holder.getView(R.id.item_futuretrader_holder_btn_room).setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onBtnMenushowListener(true);
                    }
                    refreshMap(StringUtils.combineString4(orderStatusInfo.exchangeNo, orderStatusInfo.contractNo, orderStatusInfo.buySale, ""), true);
                    holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                    StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(holder.getView(R.id.item_futuretrader_holder_btn_room), customScrollView, 0);
                }
                // Called on every row click, so onRecyclerViewItemClickListener must be set before
                // rows can be clicked.
                onRecyclerViewItemClickListener.OnRvItemClickListener(i);
                // Rebinding every row applies the updated showMap, so any other expanded row
                // collapses on screen.
                notifyDataSetChanged();
            }
        });

        holder.getView(R.id.item_futuretrader_holder_btn_compare_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Each action button only forwards a fixed flag string with the row position;
                    // the listener decides what the action does.
                    listener.onBtnClick("type_dui_jia_ping_cang", i);
                }
            }
        });
        holder.getView(R.id.item_futuretrader_holder_btn_market_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBtnClick("type_shi_jia_ping_cang", i);
                }
            }
        });

        holder.getView(R.id.item_futuretrader_holder_yinsun_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBtnClick("type_zhi_yin_sun", i);
                }
            }
        });
    }

    /**
     * Only keys already in showMap change: the matching key takes isShow and every other key
     * becomes false. A key that is not yet present is never added, so expanding such a row leaves
     * no true entry, and the row collapses again at the next rebind.
     */
    private void refreshMap(String contractCode, boolean isShow) {
        for (Map.Entry<String, Boolean> entry : showMap.entrySet()) {
            if (TextUtils.equals(entry.getKey(), contractCode)) {
                showMap.put(contractCode, isShow);
            } else {
                showMap.put(entry.getKey(), false);
            }
        }
    }

    public interface OnBtnMenuShowListener {
        public void onBtnClick(String btnFlag, int position);

        public void onBtnMenushowListener(boolean isShow);
    }


    /**
     * Rebinds all rows, then scrolls to the first row whose contractNo matches the selected
     * contract; nothing scrolls when there is no selection or no match.
     */
    public void updateSelect() {
        notifyDataSetChanged();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OrderStatusInfo orderStatusInfo = list.get(i);
            if (Global.gContractInfoForOrder != null && orderStatusInfo.contractNo.equals(Global.gContractInfoForOrder.getContractNo())) {
                linearLayoutManager.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Returns true as soon as any active (status "1") take-profit/stop-loss entry matches this
     * contract number and side. The entries come from the shared feed instance obtained through
     * the factory, not from the traderDataFeed field. The exchange is not compared, and any
     * exception while reading yields false.
     */
    private boolean hasSetYingSun(OrderStatusInfo orderStatusInfo) {
        try {
            HashMap<String, YingSunListResponseInfo> mapyingsun = TraderDataFeedFactory.getInstances(context.getApplicationContext()).getYingsunListMap();
            synchronized (mapyingsun) {
                for (YingSunListResponseInfo info : mapyingsun.values()) {
                    if (orderStatusInfo.contractNo.compareTo(info.contractNo) == 0
                            && Constants.getBuySaleByName(orderStatusInfo.buySale).compareTo(info.buySale) == 0
                            && info.status.equals("1")) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
