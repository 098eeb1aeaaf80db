/*
 * Renders each working order as a row whose columns follow the configured column settings, plus a
 * hidden action strip with modify and withdraw buttons. The caller's showBtnMap records, keyed by
 * systemNo, whether a row's strip is open. Tapping a row flips that row's flag, refreshMap clears
 * every other flag, and notifyItemChanged rebinds the row so initView2 applies the map. The strip
 * opens only for orders whose state is in stateList. Button taps are passed to OnBtnShowListener
 * with a fixed action string and the row position, and column children sit at even indices with a
 * divider after each one.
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
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CustomScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Column building and the shared fields such as contract name, buy/sell, code, exchange and type
 * follow the same rules as the deal list. This adapter adds order-state columns and the per-row
 * action strip.
 */
public class FuturesTradeOrderEntrustAdapter extends CommonAdapter<OrderResponseInfo> {

    private LayoutInflater layoutInflater;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private Context context;
    private List<TradeListSetBean> tradeListSetBeanList;
    /**
     * Maps systemNo to whether that row's action strip is open. While it is null, no strip is ever
     * shown.
     */
    private ArrayMap<String, Boolean> showBtnMap;
    private OnBtnShowListener onBtnShowListener;
    /**
     * This scroll view is passed when the action strip is placed, so the strip lines up with the
     * current horizontal scroll.
     */
    private CustomScrollView customScrollView;
    /**
     * The only order states for which the action strip may open. It is filled from two Constants
     * values in the constructor.
     */
    private List<String> stateList;

    public FuturesTradeOrderEntrustAdapter(Context context, int layoutId, List datas, List<TradeListSetBean> tradeListSetBeanList, CustomScrollView customScrollView) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        layoutInflater = LayoutInflater.from(context);
        this.customScrollView = customScrollView;
        this.stateList = new ArrayList<>();
        this.stateList.add(Constants.TRADE_STATUS_YIPAIDUI);
        this.stateList.add(Constants.TRADE_STATUS_BUFEN);
    }

    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Keeps the caller's own map object, so refreshMap's updates are visible to the caller and the
     * caller's updates are visible here.
     */
    public void setShowBtnMap(ArrayMap<String, Boolean> showBtnMap) {
        this.showBtnMap = showBtnMap;
    }

    /**
     * Optional. While it is null, taps on the modify and withdraw buttons do nothing.
     */
    public void setOnBtnShowListener(OnBtnShowListener onBtnShowListener) {
        this.onBtnShowListener = onBtnShowListener;
    }

    @Override
    protected void convert(ViewHolder holder, OrderResponseInfo data, int position, List payloads) {
        // The order is required: initView2 reads the children that initItemView creates, and
        // viewListener relies on the strip state that initView2 has just set.
        initItemView(holder);
        initView2(holder, data);
        viewListener(holder, position, data);
    }

    private void initItemView(ViewHolder holder) {
        LinearLayout mLL = holder.getView(R.id.item_future_entrust_wrapper);
        // Clearing first keeps a recycled holder from piling up columns from its earlier binds.
        mLL.removeAllViews();
        for (int i = 0; i < this.tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = this.tradeListSetBeanList.get(i);
            AppCompatTextView child = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, mLL, false);
            // Width is fieldWidth times 20 dp in pixels; for example, fieldWidth 3 gives 60 dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (20.0 * tradeListSetBean.getFieldWidth())), ViewGroup.LayoutParams.MATCH_PARENT);
            child.setLayoutParams(layoutParams);
            mLL.addView(child);
            View viewLine = layoutInflater.inflate(R.layout.line_v_trans, mLL, false);
            mLL.addView(viewLine);
        }
        LogUtils.i("initItemView...", "childViewCount::" + mLL.getChildCount());

    }

    private void initView2(ViewHolder holder, OrderResponseInfo data) {
        View root = holder.getView(R.id.item_future_entrust_btn_room);
        // The strip is shown only when the map holds true for this systemNo and the order's state
        // is still in stateList. An order that has left those states therefore loses its strip on
        // the next bind even if its flag is still true.
        if (showBtnMap != null && showBtnMap.containsKey(data.systemNo) && showBtnMap.get(data.systemNo) && stateList.contains(data.orderState)) {
            root.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
            // Placement is handed to StockTradeOrderHolderAdapter with the scroll view and an
            // offset of 0.
            StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(root, customScrollView, 0);
        } else {
            // Both branches set the background, because a recycled holder may still carry the
            // highlight from an earlier row.
            root.setVisibility(View.GONE);
            holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
        }

        LinearLayout mLL = holder.getView(R.id.item_future_entrust_wrapper);

        // This gives the same decimal places as the deal list, with -1 when no tick length is
        // known.
        int dotLength = Global.tickLengthhashMap.get(data.exchangeCode + data.code) == null ? -1 : Global.tickLengthhashMap.get(data.exchangeCode + data.code);

        String dataPattern = CommonUtils.dataFormatPattern(dotLength, 1);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            AppCompatTextView child = (AppCompatTextView) mLL.getChildAt(i * 2);
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);

            switch (tradeListSetBean.getFieldId()) {
                case "0":
                    child.setMaxLines(2);
                    child.setEllipsize(TextUtils.TruncateAt.END);
                    String contractName = DisplayNameUtil.getDisplayContractNameByKey(data.exchangeCode, data.code);
                    if (Global.appUseUSLanguage){
                        contractName=data.code;
                    }
                    // The name falls back from display name (the raw code under US language), to
                    // the order's contractName, to the global Chinese-name map, and finally to the
                    // code.
                    if (!CommonUtils.isEmpty(contractName)){
                        child.setText(contractName);
                    }else if (!CommonUtils.isEmpty(data.contractName)) {
                        child.setText(data.contractName);

                    } else if (Global.contractCHSNameMap.containsKey(data.exchangeCode + data.code)) {
                        child.setText(Global.contractCHSNameMap.get(data.exchangeCode + data.code));
                    } else {
                        child.setText(data.code);
                    }

                    break;
                case "1":
                    // An empty state shows the status1 label. Otherwise orderState is matched
                    // against fixed string literals, each mapped to its own status resource, and
                    // any unmatched state also gets status1.
                    if (CommonUtils.isEmpty(data.orderState)) {
                        child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status1));

                    } else {
                        switch (data.orderState) {
                            case "\u5df2\u8bf7\u6c42":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status1));
                                break;
                            case "\u5df2\u6392\u961f":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status10));
                                break;
                            case "\u90e8\u5206\u6210\u4ea4":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status11));
                                break;
                            case "\u5b8c\u5168\u6210\u4ea4":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status12));
                                break;
                            case "\u5df2\u64a4\u4f59\u5355":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status13));
                                break;
                            case "\u5df2\u64a4\u5355":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status14));
                                break;
                            case "\u6307\u4ee4\u5931\u8d25":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status15));
                                break;
                            case "\u8d44\u91d1\u4e0d\u8db3":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status20));
                                break;
                            case "\u5f85\u9001\u51fa":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status21));
                                break;
                            case "\u5f85\u66f4\u6539":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status22));
                                break;
                            case "\u5f85\u64a4\u5355":
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status23));
                                break;
                            default:
                                child.setText(this.mContext.getString(R.string.orderpage_zhiyingsun_status1));
                                break;
                        }
                    }
                    break;
                case "2":
                    if ("1".equals(data.buySale)) {
                        child.setText(this.mContext.getString(R.string.orderpage_buy));
                        child.setTextColor(MarketUtils.getColorByPrice(context, 1));
                    } else {
                        child.setText(this.mContext.getString(R.string.orderpage_sale));
                        child.setTextColor(MarketUtils.getColorByPrice(context, -1));
                    }
                    break;
                case "3":
                    // The open/close column has content only for exchanges that
                    // TradeUtil.isChinaExchangeNo accepts, with addReduce 1 to 4 each mapped to a
                    // label. Any other addReduce sets nothing, so the freshly inflated view keeps
                    // its default text.
                    if (TradeUtil.isChinaExchangeNo(data.exchangeCode)) {
                        switch (data.addReduce) {
                            case "3":
                                child.setText(context.getString(R.string.orderpage_kaiping_closetoday));
                                break;
                            case "4":
                                child.setText(context.getString(R.string.orderpage_kaiping_closeyestoday));
                                break;
                            case "2":
                                child.setText(context.getString(R.string.orderpage_kaiping_close));
                                break;
                            case "1":
                                child.setText(context.getString(R.string.orderpage_kaiping_open));
                                break;
                        }
                    } else {
                        child.setText(null);
                    }
                    break;
                case "4":
                    // The order price appears for priceType 1 or 3, and the trigger price further
                    // down for 3 or 4. Type 3 therefore fills both columns and type 2 fills
                    // neither.
                    if ("1".equals(data.priceType) || "3".equals(data.priceType)) {
                        child.setText(CommonUtils.dataFormat(dataPattern, data.orderPrice));
                    } else {
                        child.setText(null);
                    }
                    break;
                case "5":
                    child.setText(data.orderNumber);
                    break;
                case "6":
                    child.setText(data.filledNumber);
                    break;
                case "7":
                    // A filled price is shown only when it is non-empty and greater than zero, so
                    // "0" leaves the column blank.
                    if (!CommonUtils.isEmpty(data.filledPrice) && Double.parseDouble(data.filledPrice) > 0) {
                        child.setText(CommonUtils.dataFormat(dataPattern, data.filledPrice));
                    } else {
                        child.setText(null);
                    }

                    break;
                case "8":
                    if ("3".equals(data.priceType) || "4".equals(data.priceType)) {
                        child.setText(CommonUtils.dataFormat(dataPattern, data.triggerPrice));
                    } else {
                        child.setText(null);
                    }
                    break;
                case "9":
                    // A validDate of "1" shows the today label, and any other value shows the
                    // long-lived label.
                    if ("1".equals(data.validDate)) {
                        child.setText(this.mContext.getString(R.string.orderpage_tradorder_validtime_today));
                    } else {
                        child.setText(this.mContext.getString(R.string.orderpage_tradorder_validtime_forever));
                    }
                    break;
                case "10":
                    child.setText(data.orderTime);
                    break;
                case "11":
                    child.setText(data.code);
                    break;
                case "12":
                    child.setText(data.exchangeCode);
                    break;
                case "13":
                    child.setText(data.cancelTime);
                    break;
                case "14":
                    String type = AccessDbManager.create(FuturesDao.class).getFuturesType(data.exchangeCode + data.code);
                    if (type == null) {
                        type = AccessDbManager.create(OptionsDao.class).getFuturesType(data.exchangeCode + data.code);
                    }
                    child.setText(InfoTypeBean.Companion.getInfoType(context, true, type));
                    break;
            }
        }
    }


    private void viewListener(ViewHolder holder, final int position, OrderResponseInfo info) {
        View root = holder.getView(R.id.item_future_entrust_btn_room);
        TextView btnModified = holder.getView(R.id.item_future_entrust_btn_modified);
        TextView btnTakeBack = holder.getView(R.id.item_future_entrust_btn_take_back);
        holder.getView(R.id.item_future_entrust_wrapper).setOnClickListener(v -> {
            // An open strip is closed and its flag cleared. A closed strip opens only when the
            // order's state is in stateList; for any other state the tap changes nothing but still
            // rebinds and notifies.
            if (showBtnMap != null && showBtnMap.containsKey(info.systemNo) && showBtnMap.get(info.systemNo)) {
                root.setVisibility(View.GONE);
                refreshMap(info.systemNo, false);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            } else {
                if (stateList.contains(info.orderState)) {
                    root.setVisibility(View.VISIBLE);
                    refreshMap(info.systemNo, true);
                    holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                    StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(root, customScrollView, 0);
                }
            }
            // The rebind re-runs initView2, so what stays on screen is decided by the map, not by
            // the visibility set just above. The item listener is then called without a check, so
            // it must already be set.
            notifyItemChanged(position);
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });
        //修改委托
        btnModified.setOnClickListener(v -> {
            if (onBtnShowListener != null) {
                // The fixed strings "modified_order" and "take_back_order" tell the listener which
                // button was tapped.
                onBtnShowListener.onClickBtn("modified_order", position);
            }
        });
        //取消单
        btnTakeBack.setOnClickListener(v -> {
            if (onBtnShowListener != null) {
                onBtnShowListener.onClickBtn("take_back_order", position);
            }
        });
    }

    public interface OnBtnShowListener {
        void onClickBtn(String clickButton, int position);
    }

    /**
     * Sets the entry for st to b and every other existing entry to false, so at most one row is
     * open at a time. For example, {A:true, B:false} with st=B and b=true becomes {A:false,
     * B:true}. Only keys already in the map change: a systemNo that is absent is never added, so
     * its strip closes again on the rebind that follows.
     */
    private void refreshMap(String st, boolean b) {
        Set<Map.Entry<String, Boolean>> entries = showBtnMap.entrySet();
        for (Map.Entry<String, Boolean> entity : entries) {
            if (TextUtils.equals(entity.getKey(), st)) {
                showBtnMap.put(st, b);
            } else {
                showBtnMap.put(entity.getKey(), false);
            }
        }
    }
}
