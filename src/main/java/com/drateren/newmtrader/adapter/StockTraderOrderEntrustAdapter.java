/*
 * A RecyclerView adapter that draws one row per stock order. The columns come from a configurable
 * list of `TradeListSetBean`, and each cell is filled from an `OrderResponseInfo` field chosen by
 * the column's field id. Each bind runs `convert`, which rebuilds the row's cells, fills them,
 * then wires the click handlers. A row tap toggles a hidden button area holding modify and cancel
 * buttons. `showBtnMap`, keyed by `systemNo`, records which order's button area is open; the
 * rebind after a tap redraws the row from that map.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.InfoTypeBean;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 股票委托数据展示适配
 */
public class StockTraderOrderEntrustAdapter extends CommonAdapter<OrderResponseInfo> {

    /**
     * Kept separately from the base class's `mContext`; used for dp-to-px conversion, strings and
     * price colors.
     */
    private Context context;
    /**
     * Column configuration: its order and size decide how many cells each row gets and which order
     * field each cell shows.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    private LayoutInflater layoutInflater;


    /**
     * `stateList` is built once from `STATES`, so the set of states that may open the button area
     * is fixed for the adapter's life.
     */
    public StockTraderOrderEntrustAdapter(Context context, int layoutId, List<OrderResponseInfo> listData, List<TradeListSetBean> tradeListSetBeanList, CustomScrollView scrollView) {
        super(context, layoutId, listData);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        layoutInflater = LayoutInflater.from(context);
        this.scrollView = scrollView;
        stateList = Arrays.asList(STATES);
    }

    /**
     * Rows rebuild their cells on every bind, so a new column list takes effect for all rows after
     * `notifyDataSetChanged`.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * Receives the row position after every row-wrapper tap, once the toggle and the row rebind
     * have been requested.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Maps an order's `systemNo` to whether its button area is open. The caller supplies this map,
     * and `refreshMap` changes it in place, so the caller sees each toggle.
     */
    private ArrayMap<String, Boolean> showBtnMap;

    public void setShowBtnMap(ArrayMap<String, Boolean> showBtnMap) {
        this.showBtnMap = showBtnMap;
    }

    /**
     * Passed to `placeBtnRoomToRightPosition` to place the button area when it is shown.
     */
    private CustomScrollView scrollView;
    private OnBtnShowListener onBtnShowListener;

    public void setOnBtnShowListener(OnBtnShowListener onBtnShowListener) {
        this.onBtnShowListener = onBtnShowListener;
    }

    /**
     * An order can open its button area only if its `orderState` equals one of these four
     * constants.
     */
    private List<String> stateList;
    private static final String[] STATES = new String[]{
            Constants.TRADE_STATUS_YIPAIDUI,
            Constants.TRADE_STATUS_BUFEN,
            Constants.TRADE_STATUS_DAIGENGGAI,
            Constants.TRADE_STATUS_DAISONGCHU
    };

    /**
     * The order matters: `initView2` reads cells by child index, so `addItemView` must first lay
     * out the fresh cells.
     */
    @Override
    protected void convert(ViewHolder viewHolder, OrderResponseInfo item, int position, List<Object> payloads) {
        addItemView(viewHolder);
        initView2(viewHolder, item);
        viewListener(viewHolder, position, item);
    }

    /**
     * Each column adds two children, a text cell and then a vertical divider, so column i's cell
     * sits at child index 2*i. The cell width is 20dp times `fieldWidth`; for example, a
     * `fieldWidth` of 3 gives 60dp, converted to pixels. `removeAllViews` comes first because
     * holders are recycled; without it, cells would pile up on each rebind.
     */
    private void addItemView(ViewHolder viewHolder) {
        LinearLayout itemWrapper = viewHolder.getView(R.id.item_stocktrader_delegate_wrapper);
        itemWrapper.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            AppCompatTextView textView = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, itemWrapper, false);
            textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (20f * tradeListSetBean.getFieldWidth())), ViewGroup.LayoutParams.MATCH_PARENT));
            itemWrapper.addView(textView);
            itemWrapper.addView(layoutInflater.inflate(R.layout.line_v_trans, itemWrapper, false));
        }
    }

    /**
     * The modify button is hidden for codes ending in ".SH" or ".SZ" and shown for all other
     * codes; the cancel button is always left as laid out.
     */
    private void viewListener(ViewHolder viewHolder, int position, OrderResponseInfo order) {
        View btnRoom = viewHolder.getView(R.id.item_stocktrader_delegate_btn_room);
        TextView btnModified = viewHolder.getView(R.id.item_stocktrader_delegate_btn_modified);
        TextView btnTakeBack = viewHolder.getView(R.id.item_stocktrader_delegate_btn_take_back);
        if (order.code.trim().endsWith(".SH") || order.code.trim().endsWith(".SZ")) {
            btnModified.setVisibility(View.GONE);
        } else {
            btnModified.setVisibility(View.VISIBLE);
        }
        // A tap on an open row closes it and sets its map entry to false. A tap on a closed row
        // opens it only when its state is allowed, which also sets every other existing entry to
        // false. A closed row in any other state stays closed. `notifyItemChanged` then rebinds
        // the row, and `initView2` redraws it from the map.
        viewHolder.getView(R.id.item_stocktrader_delegate_wrapper).setOnClickListener(v -> {
            if (showBtnMap != null && showBtnMap.containsKey(order.systemNo) && showBtnMap.get(order.systemNo)) {
                btnRoom.setVisibility(View.GONE);
                refreshMap(order.systemNo, false);
                viewHolder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            } else {
                if (stateList.contains(order.orderState)) {
                    btnRoom.setVisibility(View.VISIBLE);
                    refreshMap(order.systemNo, true);
                    viewHolder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                    StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btnRoom, scrollView, 0);
                }
            }
            notifyItemChanged(position);
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });
        // Both buttons pass a type string and the position captured at bind time; the listener is
        // optional here.
        btnModified.setOnClickListener(v -> {
            if (onBtnShowListener != null) {
                onBtnShowListener.onClickBtn("modified_order", position);
            }
        });
        btnTakeBack.setOnClickListener(v -> {
            if (onBtnShowListener != null) {
                onBtnShowListener.onClickBtn("take_back_order", position);
            }
        });
    }

    /**
     * Nothing is drawn when the order or the column list is null. The button area opens only when
     * the map says true and the state is still in `stateList`. So a true entry for an order whose
     * state has moved on draws the row closed.
     */
    private void initView2(ViewHolder viewHolder, OrderResponseInfo order) {
        if (order == null || tradeListSetBeanList == null) return;
        View btnRoom = viewHolder.getView(R.id.item_stocktrader_delegate_btn_room);

        if (showBtnMap != null && showBtnMap.containsKey(order.systemNo) && showBtnMap.get(order.systemNo)) {
            if (stateList.contains(order.orderState)) {
                btnRoom.setVisibility(View.VISIBLE);
                viewHolder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btnRoom, scrollView, 0);
            } else {
                btnRoom.setVisibility(View.GONE);
                viewHolder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            }
        } else {
            btnRoom.setVisibility(View.GONE);
            viewHolder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
        }

        LinearLayout itemWrapper = viewHolder.getView(R.id.item_stocktrader_delegate_wrapper);
        // This pattern is built from the order's `dotNum` and is used only by the price column.
        String dataPattern = CommonUtils.dataFormatPattern(order.dotNum, 0);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            // This cast depends on the cell/divider layout from `addItemView`; even child indexes
            // are always text cells.
            AppCompatTextView textView = (AppCompatTextView) itemWrapper.getChildAt(i * 2);
            // Field ids are strings from "0" to "11". Any other id leaves its freshly inflated
            // cell as it was inflated.
            switch (tradeListSetBeanList.get(i).getFieldId()) {
                case "0":
                    textView.setMaxLines(2);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // The name falls back in order: `contractName`, then the global Chinese-name
                    // map keyed by `exchangeCode` + `code`, then the raw code.
                    if (!CommonUtils.isEmpty(order.contractName)) {
                        textView.setText(order.contractName);
                    } else if (Global.contractCHSNameMap.containsKey(order.exchangeCode + order.code)) {
                        textView.setText(Global.contractCHSNameMap.get(order.exchangeCode + order.code));
                    } else {
                        textView.setText(order.code);
                    }
                    break;
                case "1":
                    // An empty state and any state not listed below show the same text as "已请求".
                    if (CommonUtils.isEmpty(order.orderState)) {
                        textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status1));
                    } else {
                        switch (order.orderState) {
                            case "已请求":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status1));
                                break;
                            case "已排队":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status10));
                                break;
                            case "部分成交":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status11));
                                break;
                            case "完全成交":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status12));
                                break;
                            case "已撤余单":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status13));
                                break;
                            case "已撤单":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status14));
                                break;
                            case "指令失败":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status15));
                                break;
                            case "资金不足":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status20));
                                break;
                            case "待送出":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status21));
                                break;
                            case "待更改":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status22));
                                break;
                            case "待撤单":
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status23));
                                break;
                            case "融券中":
                                textView.setText(mContext.getString(R.string.app_order_state_margin_in_progress));
                                break;
                            default:
                                textView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status1));
                                break;
                        }
                    }
                    break;
                case "2":
                    // Only `buySale` "1" counts as buy. Buy uses the up-price color
                    // (`getColorByPrice` with 1.0), and any other value shows sell with the
                    // down-price color (-1.0).
                    if ("1".equals(order.buySale)) {
                        textView.setText(context.getString(R.string.orderpage_buy));
                        textView.setTextColor(MarketUtils.getColorByPrice(context, 1.0d));
                    } else {
                        textView.setText(context.getString(R.string.orderpage_sale));
                        textView.setTextColor(MarketUtils.getColorByPrice(context, -1.0d));
                    }
                    break;
                case "3":
                    // For `priceType` "2" or "6", the price cell is blanked rather than showing
                    // the formatted `orderPrice`.
                    if ("2".equals(order.priceType) || "6".equals(order.priceType)) {
                        textView.setText(null);
                    } else {
                        textView.setText(CommonUtils.dataFormat(dataPattern, order.orderPrice));
                    }
                    break;
                case "4":
                    textView.setText(order.orderNumber);
                    break;
                case "5":
                    textView.setText(order.filledNumber);
                    break;
                case "6":
                    textView.setText(order.orderTime);
                    break;
                case "7":
                    // Only codes ending in ".US" show the pre/post-market setting: `validDate` "A"
                    // shows the allow text, and any other value shows not-allowed.
                    if (order.code.endsWith(".US")) {
                        if (order.validDate.equals("A")) {//全部允许
                            textView.setText(context.getString(R.string.orderpage_xml_panqianhou_allow));
                        } else {
                            textView.setText(context.getString(R.string.orderpage_xml_panqianhou_notallow));
                        }
                    } else {
                        textView.setText(null);
                    }
                    break;
                case "8":
                    textView.setText(order.code);
                    break;
                case "9":
                    textView.setText(order.exchangeCode);
                    break;
                case "10":
                    textView.setText(order.cancelTime);
                    break;
                case "11":
                    // Option codes get a fixed label. Other codes look up their stock type by
                    // `exchangeCode` + `code` in `StockDao`, then in `TurbineDao` when the first
                    // lookup returns null, and the type is turned into a display label.
                    if (TradeUtil.isStockOptionInfo(order.code)) {
                        textView.setText(R.string.tradelistset_text30);
                        break;
                    }
                    String stockType = AccessDbManager.create(StockDao.class).getStockTypeByKey(order.exchangeCode + order.code);
                    if (stockType == null) {
                        stockType = AccessDbManager.create(TurbineDao.class).getStockTypeByKey(order.exchangeCode + order.code);
                    }
                    textView.setText(InfoTypeBean.Companion.getInfoType(context,false,stockType));
                    break;
            }
        }
    }

    /**
     * Updates only keys already in the map: the matching `systemNo` gets b and every other key
     * gets false. For example, {A:true, B:false} with ("B", true) becomes {A:false, B:true}. A
     * `systemNo` not already present is not added.
     */
    private void refreshMap(String systemNo, boolean b) {
        for (Map.Entry<String, Boolean> entry : showBtnMap.entrySet()) {
            if (TextUtils.equals(entry.getKey(), systemNo)) {
                showBtnMap.put(systemNo, b);
            } else {
                showBtnMap.put(entry.getKey(), false);
            }
        }
    }

    /**
     * Callback for the row buttons; type is "modified_order" or "take_back_order", and position is
     * the adapter position at bind time.
     */
    public interface OnBtnShowListener {
        void onClickBtn(String type, int position);
    }
}
