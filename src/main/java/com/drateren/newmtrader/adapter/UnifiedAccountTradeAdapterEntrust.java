/*
 * Renders each order in a horizontally scrolling list as a row of columns whose order, width and
 * content come from the TradeListSetBean list. On every bind, convert rebuilds the row's column
 * views, fills each one according to its field id, then wires the click handlers. Rows share one
 * showMap keyed by systemNo that records which row has its action-button strip expanded.
 * initItemView reads that map to draw the strip, and row clicks write to it. The modify and cancel
 * buttons in the strip are forwarded to an OnBtnShowListener together with the row position.
 */
package com.drateren.newmtrader.adapter;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Column layout, expansion state and listeners are all held here, so one adapter instance drives
 * every row of the list.
 */
public class UnifiedAccountTradeAdapterEntrust extends CommonAdapter<OrderResponseInfo> {
    private Context context;
    //表格列名
    private List<TradeListSetBean> tradeListSetBeanList;
    /**
     * Created once from the constructor's context and reused to inflate every column cell and
     * separator on each bind.
     */
    private LayoutInflater layoutInflater;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Maps systemNo to whether that row's button strip is open; it is supplied and owned by the
     * caller and mutated in place by refreshMap.
     */
    private ArrayMap<String, Boolean> showMap;
    /**
     * Passed to placeBtnRoomToRightPosition, with offset 0, each time a strip is shown so the
     * buttons line up with the scrolled viewport.
     */
    private CustomScrollView customScrollView;
    /**
     * Only orders whose orderState is in this list can open the button strip; it is fixed at
     * construction to the two constants added below.
     */
    private List<String> stateList;
    private String infoFlag;

    public UnifiedAccountTradeAdapterEntrust(Context context, int layoutId, List<OrderResponseInfo> datas,
                                             List<TradeListSetBean> lists, CustomScrollView customScrollView) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = lists;
        layoutInflater = LayoutInflater.from(context);
        this.customScrollView = customScrollView;

        stateList = new ArrayList<>();
        stateList.add(Constants.TRADE_STATUS_YIPAIDUI);
        stateList.add(Constants.TRADE_STATUS_BUFEN);
    }

    /**
     * A new column set changes every row's cell count and widths, so the whole list is re-bound
     * rather than single items.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Does not notify the adapter; rows pick up the new map only when they are next bound.
     */
    public void setShowMap(ArrayMap<String, Boolean> showMap) {
        this.showMap = showMap;
    }

    /**
     * The three steps must run in this order: initItemView reads cells by child index, so
     * addItemView has to rebuild them first, and viewListener reuses the strip state initItemView
     * just set.
     */
    @Override
    protected void convert(ViewHolder holder, OrderResponseInfo s, int position, List<Object> payloads) {
        //每次刷新先移除之前的view，再添加避免错位
        addItemView(holder);
        initItemView(holder, s);
        // This uses the two-argument isStock; column "15" below uses a three-argument form that
        // also takes commodityType.
        viewListener(holder, position, s, MarketUtils.isStock(s.exchangeCode, s.code));
    }

    /**
     * Builds two children per configured column, a text cell then a separator, so n columns give
     * 2n children. Width is fieldWidth × 20 dp: a fieldWidth of 4 gives 80 dp, converted to pixels
     * by DensityUtil.
     */
    private void addItemView(ViewHolder holder) {
        LinearLayout linearLayout = holder.getView(R.id.item_adapter_unified_account_entrust_wrapper);
        // A recycled holder still holds the previous bind's children; without clearing, the count
        // would grow and the i*2 indexing in initItemView would hit the wrong views.
        linearLayout.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean bean = tradeListSetBeanList.get(i);
            // Cells are newly inflated on every bind, so any case below that sets no text or
            // colour leaves the cell blank in default colour instead of showing a recycled row's
            // value.
            AppCompatTextView appCompatTextView = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, linearLayout, false);
            appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (bean.getFieldWidth() * 20)),
                    LinearLayout.LayoutParams.MATCH_PARENT));
            linearLayout.addView(appCompatTextView);
            linearLayout.addView(layoutInflater.inflate(R.layout.line_v_trans, linearLayout, false));
        }
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    private void initItemView(ViewHolder holder, OrderResponseInfo s) {
        // A null item keeps its freshly inflated, empty cells and skips all text filling.
        if (s == null)
            return;
        View btnRoom = holder.getView(R.id.item_adapter_unified_entrust_btn_room);
        // Both conditions must hold: a stale true entry for an order that has since left the
        // allowed states is still drawn collapsed with the normal background.
        if (showMap != null && showMap.containsKey(s.systemNo) && showMap.get(s.systemNo) && stateList.contains(s.orderState)) {
            btnRoom.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
            StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btnRoom, customScrollView, 0);
        } else {
            btnRoom.setVisibility(View.GONE);
            holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
        }
        LinearLayout linearLayout = holder.getView(R.id.item_adapter_unified_account_entrust_wrapper);
        // The decimal pattern comes from the tick length stored under exchangeCode + code; when no
        // entry exists, -1 is passed instead.
        String str_dataFormatPattern = CommonUtils.dataFormatPattern((Global.tickLengthhashMap.get(s.exchangeCode + s.code) == null ? -1 : Global.tickLengthhashMap.get(s.exchangeCode + s.code)), 1);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            //每列文本之后跟一条分隔线，所以文本在偶数位置
            AppCompatTextView appCompatTextView = (AppCompatTextView) linearLayout.getChildAt(i * 2);
            String fieldId = tradeListSetBeanList.get(i).getFieldId();
            switch (fieldId) {
                // Name column: shows contractName when present, otherwise falls back to code,
                // wrapped to at most two lines with an ellipsis.
                case "0":
                    appCompatTextView.setMaxLines(2);
                    appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
                    if (s.contractName != null && !CommonUtils.isEmpty(s.contractName)) {
                        appCompatTextView.setText(s.contractName);
                    } else {
                        appCompatTextView.setText(s.code);
                    }
                    break;
                //状态
                case "1":
                    // An empty state, "已请求" and any unrecognised state all show the same status1
                    // text.
                    if (CommonUtils.isEmpty(s.orderState)){
                        appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status1));
                    }else {
                        // States are matched as literal strings; a value with extra whitespace or
                        // different wording falls to the default.
                        switch (s.orderState) {
                            case "已请求":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status1));
                                break;
                            case "已排队":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status10));
                                break;
                            case "已撤单":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status14));
                                break;
                            case "部分成交":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status11));
                                break;
                            case "完全成交":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status12));
                                break;
                            case "已撤余单":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status13));
                                break;
                            case "指令失败":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status15));
                                break;
                            case "待送出":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status21));
                                break;
                            case "待更改":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status22));
                                break;
                            case "待撤单":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status23));
                                break;
                            case "资金不足":
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status20));
                                break;
                            case "融券中":
                                appCompatTextView.setText(mContext.getString(R.string.app_order_state_margin_in_progress));
                                break;
                            default:
                                appCompatTextView.setText(mContext.getString(R.string.orderpage_zhiyingsun_status1));
                                break;
                        }
                    }
                    break;
                //买卖
                case "2":
                    // Only buySale "1" counts as buy, and any other value, including null, is
                    // shown as sell. The colours reuse the price-rise (1) and price-fall (-1)
                    // colours.
                    if ("1".equals(s.buySale)) {
                        appCompatTextView.setText(mContext.getString(R.string.orderpage_buy));
                        appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context, 1));
                    } else {
                        appCompatTextView.setText(mContext.getString(R.string.orderpage_sale));
                        appCompatTextView.setTextColor(MarketUtils.getColorByPrice(context, -1));
                    }
                    break;
                //1/2/3/4 开，平，平今，平昨
                case "3":
                    // Open/close text is only shown for exchanges that isChinaExchangeNo accepts.
                    // An addReduce outside 1–4 sets nothing and leaves the cell blank.
                    if (TradeUtil.isChinaExchangeNo(s.exchangeCode)) {
                        if (s.addReduce.equals("1")) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_kaiping_open));
                        } else if (s.addReduce.equals("2")) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_kaiping_close));
                        } else if (s.addReduce.equals("3")) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_kaiping_closetoday));
                        } else if (s.addReduce.equals("4")) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_kaiping_closeyestoday));
                        }
                    } else {
                        appCompatTextView.setText(null);
                    }
                    break;
                case "4":
                    //价格类型为2、4、6时不显示委托价
                    if ("2".equals(s.priceType) || "4".equals(s.priceType) || "6".equals(s.priceType)) {
                        appCompatTextView.setText(null);
                    } else {
                        // Order price is rounded to the tick-based pattern from above.
                        appCompatTextView.setText(CommonUtils.dataFormat(str_dataFormatPattern, s.orderPrice));
                    }
                    break;
                //委托数
                case "5":
                    appCompatTextView.setText(s.orderNumber);
                    break;
                //成交数
                case "6":
                    appCompatTextView.setText(s.filledNumber);
                    break;
                //成交价
                case "7":
                    // The cell is cleared first and filled only for a positive filled price, so
                    // "0" or "-1" leave it blank while "12.5" is formatted with the tick pattern.
                    appCompatTextView.setText(null);
                    if (!CommonUtils.isEmpty(s.filledPrice) && Double.parseDouble(s.filledPrice) > 0) {
                        appCompatTextView.setText(CommonUtils.dataFormat(str_dataFormatPattern, s.filledPrice));
                    }
                    break;
                //触发价
                case "8":
                    // Trigger price shows for price types 3 and 4. For type 4 the order-price
                    // column above is blank, so only the trigger is visible.
                    if ("3".equals(s.priceType) || "4".equals(s.priceType))
                        appCompatTextView.setText(CommonUtils.dataFormat(str_dataFormatPattern, s.triggerPrice));
                    else
                        appCompatTextView.setText(null);
                    break;
                //有效性
                case "9":
                    //美股强制显示当日有效
                    if (s.code.endsWith(".US")) {
                        appCompatTextView.setText(mContext.getString(R.string.orderpage_tradorder_validtime_today));
                    } else {
                        // Outside the US, validDate "1" means today and every other value,
                        // including null, shows the long-lived text.
                        if ("1".equals(s.validDate))
                            appCompatTextView.setText(mContext.getString(R.string.orderpage_tradorder_validtime_today));
                        else
                            appCompatTextView.setText(mContext.getString(R.string.orderpage_tradorder_validtime_forever));
                    }
                    break;
                //委托时间
                case "10":
                    appCompatTextView.setText(s.orderTime);
                    break;
                //盘前盘后，只处理美股
                case "11":
                    if (s.code.endsWith(".US")) {
                        // For US codes the same validDate field is read again, where "A" means
                        // extended hours are allowed and anything else means they are not.
                        if (s.validDate.equals("A"))
                            appCompatTextView.setText(context.getString(R.string.orderpage_xml_panqianhou_allow));
                        else
                            appCompatTextView.setText(context.getString(R.string.orderpage_xml_panqianhou_notallow));
                    } else
                        appCompatTextView.setText(null);
                    break;
                case "12":
                    appCompatTextView.setText(s.code);
                    break;
                case "13":
                    appCompatTextView.setText(s.exchangeCode);
                    break;
                case "14":
                    appCompatTextView.setText(s.cancelTime);
                    break;
                case "15":
                    //品种类型
                    if(MarketUtils.isStock(s.exchangeCode,s.code,s.commodityType)){
                        if(TradeUtil.isStockOptionInfo(s.code)){
                            appCompatTextView.setText(context.getString(R.string.tradelistset_text30));
                        }else {
                            String stockType = AccessDbManager.create(StockDao.class).getStockTypeByKey(s.exchangeCode + s.code);
                            if (stockType == null){
                                stockType = AccessDbManager.create(TurbineDao.class).getStockTypeByKey(s.exchangeCode + s.code);
                            }
                            appCompatTextView.setText(InfoTypeBean.Companion.getInfoType(context,false,stockType));
                        }
                    }else{
                        String stockType = AccessDbManager.create(FuturesDao.class).getFuturesType(s.exchangeCode + s.code);
                        if (stockType == null){
                            stockType = AccessDbManager.create(OptionsDao.class).getFuturesType(s.exchangeCode + s.code);
                        }
                        appCompatTextView.setText(InfoTypeBean.Companion.getInfoType(context,true,stockType));
                    }
                    break;
                // Field ids outside 0–15 leave their cell blank.
                default:
                    break;

            }
        }
    }

    /**
     * Sets modify-button visibility and attaches the row, modify and cancel handlers. Each lambda
     * captures this bind's position and item.
     */
    private void viewListener(ViewHolder holder, int position, OrderResponseInfo s, boolean isStock) {
        View btnRoom = holder.getView(R.id.item_adapter_unified_entrust_btn_room);
        TextView btn_modified = (TextView) holder.getView(R.id.item_adapter_unified_entrust_btn_modified);
        TextView btn_take_back = (TextView) holder.getView(R.id.item_adapter_unified_entrust_btn_take_back);
        //上海，深圳A股不允许修改
        if (s.code.trim().endsWith(".SH") || s.code.trim().endsWith(".SZ")) {
            btn_modified.setVisibility(View.GONE);
        } else {
            btn_modified.setVisibility(View.VISIBLE);
        }

        // Toggles this row's strip. An open row closes; a closed row opens only if its state is in
        // stateList, and otherwise the map is untouched.
        holder.getView(R.id.item_adapter_unified_account_entrust_wrapper).setOnClickListener(v -> {
            if (showMap != null && showMap.containsKey(s.systemNo) && showMap.get(s.systemNo)) {
                btnRoom.setVisibility(View.GONE);
                // refreshMap also sets every other entry to false, but only this position is
                // notified, so other rows redraw collapsed when they are next bound.
                refreshMap(s.systemNo, false);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            } else {
                if (stateList.contains(s.orderState)) {
                    btnRoom.setVisibility(View.VISIBLE);
                    refreshMap(s.systemNo, true);
                    holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                    StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btnRoom, customScrollView, 0);
                }
            }
            // Re-binding the row makes initItemView recompute strip visibility and background from
            // the updated map, after which the click is forwarded to the outer listener.
            notifyItemChanged(position);
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });

        // Modify and cancel differ only by the flag string passed, "modified_order" or
        // "take_back_order", and nothing happens if no listener is set.
        btn_modified.setOnClickListener(v -> {
            if (onBtnShowListener != null)
                onBtnShowListener.onClickBtn("modified_order", position,isStock);
        });

        btn_take_back.setOnClickListener(v -> {
            if (onBtnShowListener != null)
                onBtnShowListener.onClickBtn("take_back_order", position,isStock);
        });
    }

    /**
     * flag identifies the button, position is the adapter position captured at bind time, and
     * isStock is the value convert computed for that row.
     */
    public interface OnBtnShowListener {
        void onClickBtn(String flag, int position,boolean isStock);
    }

    private OnBtnShowListener onBtnShowListener;

    public void setOnBtnShowListener(OnBtnShowListener onBtnShowListener) {
        this.onBtnShowListener = onBtnShowListener;
    }

    //只保留当前条目的展开状态，其余全部收起
    private void refreshMap(String systemNo, boolean b) {
        for (Map.Entry<String, Boolean> entry : showMap.entrySet()) {
            if (TextUtils.equals(entry.getKey(), systemNo)) {
                showMap.put(systemNo, b);
            } else {
                showMap.put(entry.getKey(), false);
            }
        }
    }
}
