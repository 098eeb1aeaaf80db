/*
 * Binds working order rows into a table whose columns come from a configurable TradeListSetBean
 * list. Tapping a row can reveal a button strip for modifying or cancelling that order. convert
 * rebuilds the row's columns, fills them from the OrderResponseInfo, and then attaches the click
 * handlers, in that order. Which rows show their buttons is kept in showBtnMap, keyed by the
 * order's systemNo. The caller shares that map through setShowBtnMap; click handling writes it and
 * binding reads it back, so the expanded state outlives view recycling. Button taps are passed to
 * OnBtnShowListener with a string flag and the row position.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.List;
import java.util.Map;

public class FuturesTradeOrderGuadanAdapter extends CommonAdapter<OrderResponseInfo> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Column configuration in display order. It is read by index both when building views and when
     * filling text, so each column's text view is always at child index 2 * i.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    /**
     * Scroll container passed to StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition, which
     * positions the button strip of an expanded row.
     */
    private CustomScrollView customScrollView;
    /**
     * Expanded state per order systemNo. When it is null, every row binds collapsed. refreshMap
     * dereferences it without a check, so it must be set before a row can be tapped open.
     */
    private ArrayMap<String, Boolean> showBtnMap;
    private OnBtnShowListener onBtnShowListener;

    /**
     * Replaces the column configuration and rebinds every row. Columns are rebuilt on each bind,
     * so the new widths and order show immediately.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * Receives button taps as a flag, either "modified_order" or "take_back_order", together with
     * the adapter position of the tapped row.
     */
    public interface OnBtnShowListener {
        void onClickBtn(String flag, int position);
    }

    /**
     * datas is the raw list of OrderResponseInfo rows given to CommonAdapter.
     */
    public FuturesTradeOrderGuadanAdapter(Context context, int layoutId, List datas, List<TradeListSetBean> tradeListSetBeanList, CustomScrollView customScrollView) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        this.layoutInflater = LayoutInflater.from(context);
        this.customScrollView = customScrollView;
    }


    /**
     * The click handler below invokes this listener on every row tap without a null check, so it
     * has to be set before rows are clicked.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setShowBtnMap(ArrayMap<String, Boolean> showBtnMap) {
        this.showBtnMap = showBtnMap;
    }

    public void setOnBtnShowListener(OnBtnShowListener onBtnShowListener) {
        this.onBtnShowListener = onBtnShowListener;
    }

    @Override
    protected void convert(ViewHolder holder, OrderResponseInfo orderResponseInfo, int position, List payloads) {
        // initItemView must come first, because initView2 looks up text views by child index in
        // the container it fills. viewListener is wired last, after the button strip's visibility
        // has been restored from showBtnMap.
        initItemView(holder);
        initView2(holder, orderResponseInfo);
        viewListener(holder, position, orderResponseInfo);
    }


    /**
     * Clears the container and inflates one text view plus one divider per configured column. Each
     * width unit is 20 dp, so a field width of 3 gives dip2px(context, 60f).
     */
    private void initItemView(ViewHolder holder) {
        LinearLayout parent = holder.getView(R.id.item_future_suspend_wrapper);
        parent.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            AppCompatTextView childText = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, parent, false);
            childText.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 20)), LinearLayout.LayoutParams.MATCH_PARENT));
            parent.addView(childText);
            //分割线
            parent.addView(layoutInflater.inflate(R.layout.line_v_trans, parent, false));

        }
    }

    /**
     * Handlers capture position and orderResponseInfo from this bind. Every bind replaces them, so
     * they stay tied to the row's current data.
     */
    private void viewListener(ViewHolder holder, int position, OrderResponseInfo orderResponseInfo) {
        View btnRoom = holder.getView(R.id.item_future_suspend_btn_room);
        TextView orderBtnModify = holder.getView(R.id.item_future_suspend_btn_modified);
        TextView orderBtnTakeBack = holder.getView(R.id.item_future_suspend_btn_take_back);

        LinearLayout parent = holder.getView(R.id.item_future_suspend_wrapper);
        //点击子项事件
        parent.setOnClickListener(v -> {
            // A row counts as expanded only when its systemNo is a key in the map mapped to true.
            // A missing key or a false value means collapsed.
            if (showBtnMap != null && showBtnMap.containsKey(orderResponseInfo.systemNo) && showBtnMap.get(orderResponseInfo.systemNo)) {
                //展示中则隐藏
                btnRoom.setVisibility(View.GONE);
                refreshMap(orderResponseInfo.systemNo, false);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            } else {
                // Orders whose state equals Constants.TRADE_STATUS_YIQINGQIU never expand, so a
                // tap on them changes no state. The row is still rebound and the item listener is
                // still notified.
                if (!TextUtils.equals(Constants.TRADE_STATUS_YIQINGQIU, orderResponseInfo.orderState)) {
                    btnRoom.setVisibility(View.VISIBLE);
                    // refreshMap marks this order as shown and every other key as hidden, so at
                    // most one entry in the map is true at a time.
                    refreshMap(orderResponseInfo.systemNo, true);
                    holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                    StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btnRoom, customScrollView, 0);
                }
            }
            // The rebind runs initView2 again, which re-derives visibility and background from the
            // map just updated, keeping the view consistent with the stored state.
            notifyItemChanged(position);
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });

        //修改
        orderBtnModify.setOnClickListener(v -> {
            if (null != onBtnShowListener) {
                // The position passed is the one captured at bind time, not looked up again at
                // click time.
                onBtnShowListener.onClickBtn("modified_order", position);
            }
        });
        //撤单
        orderBtnTakeBack.setOnClickListener(v -> {
            if (null != onBtnShowListener) {
                onBtnShowListener.onClickBtn("take_back_order", position);
            }
        });
    }


    /**
     * Restores the button strip and background from showBtnMap before filling text, since a
     * recycled holder may still show another order's expanded state.
     */
    private void initView2(ViewHolder holder, OrderResponseInfo orderResponseInfo) {
        View btnRoom = holder.getView(R.id.item_future_suspend_btn_room);
        if (showBtnMap != null && showBtnMap.containsKey(orderResponseInfo.systemNo) && showBtnMap.get(orderResponseInfo.systemNo)) {
            // Even if the map says expanded, an order in the TRADE_STATUS_YIQINGQIU state is bound
            // collapsed, matching the click handler that never opens such rows.
            if (!TextUtils.equals(Constants.TRADE_STATUS_YIQINGQIU, orderResponseInfo.orderState)) {
                btnRoom.setVisibility(View.VISIBLE);
                holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btnRoom, customScrollView, 0);
            } else {
                btnRoom.setVisibility(View.GONE);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            }
        } else {
            btnRoom.setVisibility(View.GONE);
            holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
        }
        LinearLayout parent = holder.getView(R.id.item_future_suspend_wrapper);
        // The price format pattern is looked up once per row from the tick length stored under
        // exchangeCode + code. When there is no entry, -1 is passed to
        // CommonUtils.dataFormatPattern instead. The same pattern is used for both the order price
        // and the trigger price.
        String dataFormat = CommonUtils.dataFormatPattern(Global.tickLengthhashMap.get(orderResponseInfo.exchangeCode + orderResponseInfo.code) == null
                ? -1 : Global.tickLengthhashMap.get(orderResponseInfo.exchangeCode + orderResponseInfo.code).intValue(), 1);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            AppCompatTextView childText = (AppCompatTextView) parent.getChildAt(i * 2);
            String key = tradeListSetBeanList.get(i).getFieldId();

            switch (key) {
                case "0"://商品
                    // Long names wrap to at most two lines and are then cut off with an ellipsis.
                    childText.setMaxLines(2);
                    childText.setEllipsize(TextUtils.TruncateAt.END);
                    // The name is chosen in this order: the DisplayNameUtil name (replaced by the
                    // raw code when Global.appUseUSLanguage is set), then the order's own
                    // contractName, then Global.contractCHSNameMap under exchangeCode + code, and
                    // finally the plain code.
                    String contractName = DisplayNameUtil.getDisplayContractNameByKey(orderResponseInfo.exchangeCode, orderResponseInfo.code);
                    if (Global.appUseUSLanguage) {
                        contractName = orderResponseInfo.code;
                    }
                    if (!CommonUtils.isEmpty(contractName)) {
                        childText.setText(contractName);
                    } else if (!CommonUtils.isEmpty(orderResponseInfo.contractName)) {
                        childText.setText(orderResponseInfo.contractName);
                    } else if (Global.contractCHSNameMap.containsKey(orderResponseInfo.exchangeCode + orderResponseInfo.code)) {
                        childText.setText(Global.contractCHSNameMap.get(orderResponseInfo.exchangeCode + orderResponseInfo.code));
                    } else {
                        childText.setText(orderResponseInfo.code);
                    }
                    break;
                case "1"://买卖
                    // Only buySale "1" counts as a buy and is coloured with
                    // getColorByPrice(context, 1). Every other value, including null, is shown as
                    // a sale with the colour for -1.
                    if ("1".equals(orderResponseInfo.buySale)) {
                        childText.setText(mContext.getString(R.string.orderpage_buy));
                        childText.setTextColor(MarketUtils.getColorByPrice(context, 1));
                    } else {
                        childText.setText(mContext.getString(R.string.orderpage_sale));
                        childText.setTextColor(MarketUtils.getColorByPrice(context, -1));
                    }
                    break;
                case "2"://开平
                    // Open and close text is shown only for exchanges that
                    // TradeUtil.isChinaExchangeNo accepts, and the other exchanges get an empty
                    // cell. addReduce values from 1 to 4 map to open, close, close today and close
                    // yesterday. Any other value sets no text.
                    if (TradeUtil.isChinaExchangeNo(orderResponseInfo.exchangeCode)) {
                        if (orderResponseInfo.addReduce.equals("1")) {
                            childText.setText(context.getString(R.string.orderpage_kaiping_open));
                        } else if (orderResponseInfo.addReduce.equals("2")) {
                            childText.setText(context.getString(R.string.orderpage_kaiping_close));
                        } else if (orderResponseInfo.addReduce.equals("3")) {
                            childText.setText(context.getString(R.string.orderpage_kaiping_closetoday));
                        } else if (orderResponseInfo.addReduce.equals("4")) {
                            childText.setText(context.getString(R.string.orderpage_kaiping_closeyestoday));
                        }
                    } else {
                        childText.setText(null);
                    }
                    break;
                case "3"://委托价格
                    // The order price is shown only for priceType "1", "3" or "7". If that price
                    // is empty, no text is set, so the freshly inflated cell stays blank.
                    if ("1".equals(orderResponseInfo.priceType) || "3".equals(orderResponseInfo.priceType) || "7".equals(orderResponseInfo.priceType)) {
                        if (!CommonUtils.isEmpty(orderResponseInfo.orderPrice)) {
                            childText.setText(CommonUtils.dataFormat(dataFormat, orderResponseInfo.orderPrice));
                        }
                    } else {
                        childText.setText(null);
                    }
                    break;
                case "4"://委托数量
                    childText.setText(orderResponseInfo.orderNumber);
                    break;
                case "5"://剩余数量
                    // Remaining quantity is orderNumber minus filledNumber, with an empty string
                    // counted as 0. For example, an order number of "10" and a filled number of
                    // "3" show "7", and an empty filled number with "10" shows "10".
                    int fillNum = 0;
                    int orderNum = 0;

                    if (!CommonUtils.isEmpty(orderResponseInfo.filledNumber)) {
                        fillNum = DataCastUtil.stringToInt(orderResponseInfo.filledNumber);
                    }
                    if (!CommonUtils.isEmpty(orderResponseInfo.orderNumber)) {
                        orderNum = DataCastUtil.stringToInt(orderResponseInfo.orderNumber);
                    }
                    String surplus = String.valueOf(orderNum - fillNum);
                    childText.setText(surplus);
                    break;
                case "6"://委托时间
                    childText.setText(orderResponseInfo.orderTime);
                    break;
                case "7"://合约代码
                    childText.setText(orderResponseInfo.code);
                    break;
                case "8"://交易所
                    childText.setText(orderResponseInfo.exchangeCode);
                    break;
                case "9"://触发价
                    // The trigger price is shown only for priceType "3" or "4", formatted with the
                    // same tick-based pattern as the order price.
                    if ("3".equals(orderResponseInfo.priceType) || "4".equals(orderResponseInfo.priceType)) {
                        childText.setText(CommonUtils.dataFormat(dataFormat, orderResponseInfo.triggerPrice));
                    } else {
                        childText.setText(null);
                    }
                    break;
                case "10"://有效时间
                    // A validDate of "1" shows the today label, and any other value, including
                    // null, shows the forever label.
                    if ("1".equals(orderResponseInfo.validDate)) {
                        childText.setText(mContext.getString(R.string.orderpage_tradorder_validtime_today));
                    } else {
                        childText.setText(mContext.getString(R.string.orderpage_tradorder_validtime_forever));
                    }
                    break;
                case "11"://撤单时间
                    childText.setText(orderResponseInfo.cancelTime);
                    break;
                case "12"://类型
                    // The type is looked up in the futures table first and, when that returns
                    // null, in the options table. Both lookups run each time this column is bound,
                    // and the result, possibly still null, goes to InfoTypeBean.getInfoType.
                    String futuresType = AccessDbManager.create(FuturesDao.class).getFuturesType(orderResponseInfo.exchangeCode + orderResponseInfo.code);
                    if (futuresType == null) {
                        futuresType = AccessDbManager.create(OptionsDao.class).getFuturesType(orderResponseInfo.exchangeCode + orderResponseInfo.code);
                    }
                    childText.setText(InfoTypeBean.Companion.getInfoType(context, true, futuresType));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rewrites only keys already in the map, setting systemNo's entry to showBtn and every other
     * entry to false. A systemNo that is not yet a key is not added by this loop.
     */
    private void refreshMap(String systemNo, boolean showBtn) {
        for (Map.Entry<String, Boolean> mapItem : showBtnMap.entrySet()) {
            if (TextUtils.equals(mapItem.getKey(), systemNo)) {
                showBtnMap.put(systemNo, showBtn);
            } else {
                showBtnMap.put(mapItem.getKey(), false);
            }
        }
    }
}
