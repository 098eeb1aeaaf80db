/*
 * Renders a hold row as a horizontal strip of columns whose order, width and content come from a
 * list of TradeListSetBean settings. Each bind rebuilds the cells in addItemView, fills them by
 * field ID in initView2 and wires the action button in viewListener. A shared ArrayMap keyed by
 * each row's Gson JSON records which row has its action button open. Tapping a row's strip flips
 * that row's entry, sets the other entries to false and rebinds. The host learns of button taps
 * and of open/close changes through OnTakeBackBtnShowListener.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.google.gson.Gson;
import com.drateren.beans.BorrowHoldInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;
import com.drateren.newmtrader.fragment.MarginCenterListFragment;

import java.util.List;
import java.util.Map;

public class BorrowHoldDetailInfoAdapter extends CommonAdapter<BorrowHoldInfo> {
    private Context context;
    /**
     * Column settings. Entry i describes the cell that addItemView puts at child index i, and
     * initView2 reads the cell at that same index.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private OnTakeBackBtnShowListener listener;
    /**
     * Maps a row's Gson JSON to whether its action button is open. When null, both the strip
     * toggle and the button callback are disabled. Keys have to be put in by the caller, because
     * refreshMap only rewrites keys already present.
     */
    private ArrayMap<String, Boolean> showBtnMap;
    /**
     * Serializes each BorrowHoldInfo, so items with equal field values produce the same key in
     * showBtnMap.
     */
    private Gson gson;
    /**
     * Passed to placeBtnRoomToRightPosition whenever a row's action button is made visible.
     */
    private final CloudOrderHoriScrollView customScrollView;


    public BorrowHoldDetailInfoAdapter(Context context, int layoutId, List datas, List<TradeListSetBean> tradeListSetBeanList, CloudOrderHoriScrollView customScrollView) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        this.customScrollView = customScrollView;
        this.gson = new Gson();
    }

    /**
     * Replaces the toggle state and rebinds every row, so buttons and backgrounds follow the new
     * map.
     */
    public void setShowBtnMap(ArrayMap<String, Boolean> showBtnMap) {
        this.showBtnMap = showBtnMap;
        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed because every bind rebuilds the row's cells from this list.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * Callbacks to the host: onItemClick reports a tap on the action button, and onMarginbtnShow
     * passes true when a row is opened and false when it is closed.
     */
    public interface OnTakeBackBtnShowListener {
        void onItemClick(BorrowHoldInfo borrowHoldInfo, int position);

        void onMarginbtnShow(boolean needReconvert);
    }

    public void setTakeBackListener(OnTakeBackBtnShowListener listener) {
        this.listener = listener;
    }

    /**
     * The order of the three steps matters. initView2 indexes the cells that addItemView has just
     * created, so filling before rebuilding would write into stale or missing children.
     */
    @Override
    protected void convert(ViewHolder holder, final BorrowHoldInfo borrowHoldInfo, final int position,
                           List<Object> payloads) {
        //动态添加View
        int color = ContextCompat.getColor(mContext, R.color.new_base_text_color);
        addItemView(holder, color);
        initView2(holder, borrowHoldInfo, position);
        viewListener(holder, position, borrowHoldInfo);
    }

    /**
     * Taps are forwarded only while showBtnMap is set, with the bound item and its adapter
     * position.
     */
    private void viewListener(ViewHolder holder, int position, BorrowHoldInfo borrowHoldInfo) {
        holder.getView(R.id.item_margin_center_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showBtnMap != null) {
                    if (listener != null) {
                        listener.onItemClick(borrowHoldInfo, position);
                    }
                }
            }
        });
    }

    //按字段ID填充各列内容
    private void initView2(ViewHolder holder, BorrowHoldInfo borrowHoldInfo, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_margin_center_wrapper);
        final TextView btn = (TextView) holder.getView(R.id.item_margin_center_btn);
        // Directions "B" and "L" get different labels. Any other value leaves the label set by an
        // earlier bind of this recycled holder.
        if (TextUtils.equals("B", borrowHoldInfo.direct)) {
            btn.setText(context.getString(R.string.margin_center_huan_quan));
        } else if (TextUtils.equals("L", borrowHoldInfo.direct)) {
            btn.setText(context.getString(R.string.app_order_hold_takeback_order_btn));
        }
        TextView textView;
        // A field ID with no case below leaves its freshly inflated cell showing the layout's
        // default text.
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            View itemLayout = linearLayout.getChildAt(i);
            textView = itemLayout.findViewById(R.id.item_margin_center_list_name);
            String fieldId = tradeListSetBeanList.get(i).getFieldId();
            switch (fieldId) {
                // 商品名称
                case "0":
                    if (StringUtils.isNotEmpty(borrowHoldInfo.commodityName)) {
                        textView.setText(borrowHoldInfo.commodityName);
                    } else {
                        textView.setText(borrowHoldInfo.commodityNo);
                    }
                    MarginCenterListFragment.setName(textView);
                    break;
                // 方向
                case "1":
                    if (TextUtils.equals("B", borrowHoldInfo.direct)) {
                        textView.setText(mContext.getString(R.string.app_contract_detail_margin_in));
                    } else if (TextUtils.equals("L", borrowHoldInfo.direct)) {
                        textView.setText(mContext.getString(R.string.app_contract_detail_margin_out));
                    } else {
                        textView.setText("--");
                    }
                    break;
                // 期限
                case "2":
                    // Period 0 means no limit. Any other period is joined with the unit string, so
                    // 30 gives "30" followed by the unit.
                    if (TextUtils.equals("0", String.valueOf(borrowHoldInfo.period))) {
                        textView.setText(mContext.getString(R.string.app_margin_period_no_limit));
                    } else {
                        textView.setText(StringUtils.combineString(String.valueOf(borrowHoldInfo.period), mContext.getString(R.string.app_margin_period_unit)));
                    }
                    break;
                // 持仓量
                case "3":
                    textView.setText(String.valueOf(borrowHoldInfo.holdVol));
                    break;
                // 利率
                case "4":
                    // The rate and both earnings columns pass 2 as the precision argument to
                    // ArithDecimal.formatDouNum; cashGuaranty below passes 0.
                    textView.setText(ArithDecimal.formatDouNum(String.valueOf(borrowHoldInfo.interestRate), 2));
                    break;
                // 昨日收益
                case "5":
                    textView.setText(ArithDecimal.formatDouNum(String.valueOf(borrowHoldInfo.yHoldEarnings), 2));
                    break;
                // 累计收益
                case "6":
                    textView.setText(ArithDecimal.formatDouNum(String.valueOf(borrowHoldInfo.totalEarnings), 2));
                    break;
                // 保证金
                case "9":
                    textView.setText(ArithDecimal.formatDouNum(String.valueOf(borrowHoldInfo.cashGuaranty), 0));
                    break;
                // 开仓日期
                case "10":
                    textView.setText(borrowHoldInfo.openDate);
                    break;
                // 到期日
                case "11":
                    // An expiry date containing "9999" is shown as no limit, the same text used
                    // for period 0.
                    if (borrowHoldInfo.expiryDate.contains("9999")) {
                        textView.setText(mContext.getString(R.string.app_margin_period_no_limit));
                    } else {
                        textView.setText(borrowHoldInfo.expiryDate);
                    }
                    break;
                // T+0
                case "12":
                    textView.setText(borrowHoldInfo.T0PendingVol);
                    break;
                // T+1
                case "13":
                    textView.setText(borrowHoldInfo.T1PendingVol);
                    break;
                // 可交易量
                case "14":
                    // Tradable volume is shown only for "L" and repayable volume below only for
                    // "B". The other direction and unknown values show "--".
                    if (TextUtils.equals("B", borrowHoldInfo.direct)) {
                        textView.setText("--");
                    } else if (TextUtils.equals("L", borrowHoldInfo.direct)) {
                        textView.setText(String.valueOf(borrowHoldInfo.canTradeVol));
                    } else {
                        textView.setText("--");
                    }
                    break;
                // 可还量
                case "15":
                    if (TextUtils.equals("B", borrowHoldInfo.direct)) {
                        textView.setText(String.valueOf(borrowHoldInfo.detailCanRepayVol));
                    } else if (TextUtils.equals("L", borrowHoldInfo.direct)) {
                        textView.setText("--");
                    } else {
                        textView.setText("--");
                    }
                    break;
            }
        }
        // The whole item serialized to JSON is the row's key. A change to any field yields a
        // different key, and the row then no longer matches its earlier map entry.
        String json = gson.toJson(borrowHoldInfo);
        if (showBtnMap != null) {
            // containsKey is checked first because get on a missing key returns null, and unboxing
            // that null would throw.
            if (showBtnMap.containsKey(json) && showBtnMap.get(json)) {
                btn.setVisibility(View.VISIBLE);
                LogUtils.d("devuser", "btn.wid" + btn.getWidth());
                // Passes a 15 dp offset, converted to pixels, along with the scroll view to
                // position the shown button.
                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btn, customScrollView,
                        DensityUtil.dp2px(mContext, 15));
                holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
            } else {
                btn.setVisibility(View.GONE);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            }
            // Tapping the strip toggles this row. An open row closes; otherwise this row opens and
            // refreshMap sets every other key to false, so at most one row is open. The host is
            // told the new state, then a full rebind applies the map to all rows.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showBtnMap.containsKey(json) && showBtnMap.get(json)) {
                        btn.setVisibility(View.GONE);
                        refreshMap(json, false);
                        holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
                        if (listener != null) {
                            listener.onMarginbtnShow(false);
                        }
                    } else {
                        btn.setVisibility(View.VISIBLE);
                        // Only a row whose JSON is already a key stays open after the rebind,
                        // because refreshMap adds no keys.
                        refreshMap(json, true);
                        holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                        if (listener != null) {
                            listener.onMarginbtnShow(true);
                        }
                        StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btn, customScrollView,
                                DensityUtil.dp2px(mContext, 15));
                    }
                    notifyDataSetChanged();
                }
            });
            // Rows with zero hold volume lose the toggle that was just set, so tapping cannot open
            // them. Their button still shows if the map already marks them open.
            if (borrowHoldInfo.holdVol == 0) {
                linearLayout.setOnClickListener(null);
            }
        }
    }

    //动态添加多个相同的Item
    private void addItemView(ViewHolder holder, int color) {
        TradeListSetBean tradeListSetBean;
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_margin_center_wrapper);
        // Clearing first stops a recycled holder from piling up cells from earlier binds.
        linearLayout.removeAllViews();
        View itemView;
        TextView textView;
        // Builds one cell per column setting, in list order. The width is fieldWidth × 20 dp, so a
        // width of 4 gives 80 dp converted to pixels.
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            tradeListSetBean = tradeListSetBeanList.get(i);
            // 动态添加子view
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_margin_center_list, linearLayout, false);
            textView = itemView.findViewById(R.id.item_margin_center_list_name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(color);
            linearLayout.addView(itemView,
                    new LinearLayout.LayoutParams(
                            DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 20.0)),
                            LinearLayout.LayoutParams.MATCH_PARENT));

        }
    }

    /**
     * Sets the given key to isClick and every other existing key to false. put on an existing key
     * only replaces its value, so writing during the loop leaves the map's size unchanged. An
     * absent key is not added.
     */
    private void refreshMap(String position, boolean isClick) {
        for (Map.Entry<String, Boolean> entry : showBtnMap.entrySet()) {
            if (TextUtils.equals(entry.getKey(), position)) {
                showBtnMap.put(position, isClick);
            } else {
                showBtnMap.put(entry.getKey(), false);
            }
        }
    }
}
