/*
 * Renders a borrow/lend hold row as a strip of columns whose order, width and content come from
 * TradeListSetBean settings. It binds in three steps, like BorrowHoldDetailInfoAdapter: rebuild
 * the cells, fill them by field ID, then wire the action button. The button always carries the
 * take-back label. It is shown only for a direction "L" row with non-zero hold volume whose Gson
 * JSON is marked true in the shared showBtnMap. The map is supplied through setShowBtnMap, and
 * button taps reach the host through OnTakeBackBtnShowListener.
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

public class BorrowHoldInfoAdapter extends CommonAdapter<BorrowHoldInfo> {
    private Context context;
    /**
     * Column settings. Entry i describes the cell that addItemView places at child index i, which
     * initView2 then fills.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private OnTakeBackBtnShowListener listener;
    /**
     * Maps row JSON to an open flag. When null, buttons keep their current visibility, backgrounds
     * are untouched and button taps are not forwarded.
     */
    private ArrayMap<String, Boolean> showBtnMap;
    private Gson gson;
    private final CloudOrderHoriScrollView customScrollView;


    public BorrowHoldInfoAdapter(Context context, int layoutId, List datas, List<TradeListSetBean> tradeListSetBeanList, CloudOrderHoriScrollView customScrollView) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        this.customScrollView = customScrollView;
        this.gson = new Gson();
    }

    /**
     * Replacing the map rebinds every row, which is how open/closed state reaches the views.
     */
    public void setShowBtnMap(ArrayMap<String, Boolean> showBtnMap) {
        this.showBtnMap = showBtnMap;
        notifyDataSetChanged();
    }

    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * onItemClick reports a tap on the action button with its item and position. onMarginbtnShow
     * carries whether a button is now open.
     */
    public interface OnTakeBackBtnShowListener {
        void onItemClick(BorrowHoldInfo borrowHoldInfo, int position);

        void onMarginbtnShow(boolean needReconvert);
    }

    public void setTakeBackListener(OnTakeBackBtnShowListener listener) {
        this.listener = listener;
    }

    /**
     * initView2 reads cells by index from the wrapper, so addItemView must run first to create
     * them for the current column list.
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
     * Taps are forwarded only while showBtnMap is set.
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
        // The label is the same for every direction, because the button is only ever shown for "L"
        // rows below.
        btn.setText(context.getString(R.string.app_order_hold_takeback_order_btn));
        TextView textView;
        // A field ID with no case leaves its cell with the inflated default text.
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
                // 持仓量
                case "1":
                    // This column shows borrowHoldVol, while the button check below uses holdVol.
                    textView.setText(String.valueOf(borrowHoldInfo.borrowHoldVol));
                    break;
                // 方向
                case "2":
                    if (TextUtils.equals("B", borrowHoldInfo.direct)) {
                        textView.setText(mContext.getString(R.string.app_contract_detail_margin_in));
                    } else if (TextUtils.equals("L", borrowHoldInfo.direct)) {
                        textView.setText(mContext.getString(R.string.app_contract_detail_margin_out));
                    } else {
                        textView.setText("--");
                    }
                    break;
                // 可还量
                case "3":
                    // Repayable volume appears under ID 3 only for "L" and under ID 4 only for
                    // "B", both from canRepayVol. Every other case shows "--".
                    if (TextUtils.equals("B", borrowHoldInfo.direct)) {
                        textView.setText("--");
                    } else if (TextUtils.equals("L", borrowHoldInfo.direct)) {
                        textView.setText(String.valueOf(borrowHoldInfo.canRepayVol));
                    } else {
                        textView.setText("--");
                    }
                    break;
                // 可归还量
                case "4":
                    if (TextUtils.equals("B", borrowHoldInfo.direct)) {
                        textView.setText(String.valueOf(borrowHoldInfo.canRepayVol));
                    } else if (TextUtils.equals("L", borrowHoldInfo.direct)) {
                        textView.setText("--");
                    } else {
                        textView.setText("--");
                    }
                    break;
                // 冻结量
                case "5":
                    textView.setText(String.valueOf(borrowHoldInfo.borrowFrozenVol));
                    break;
                // T+0
                case "6":
                    textView.setText(borrowHoldInfo.T0PendingVol);
                    break;
                // T+1
                case "7":
                    textView.setText(borrowHoldInfo.T1PendingVol);
                    break;
                // 保证金
                case "8":
                    // The margin is printed as String.valueOf gives it, with no decimal
                    // formatting.
                    textView.setText(String.valueOf(borrowHoldInfo.occupyCashDeposit));
                    break;
            }
        }
        // The Gson JSON of the whole item is its key in showBtnMap, so an entry matches only an
        // item with identical field values.
        String json = gson.toJson(borrowHoldInfo);
        if (showBtnMap != null) {
            // All four conditions must hold to open the row: the key is present, its value is
            // true, the direction is "L" and holdVol is non-zero. containsKey guards the unboxing
            // of a null value. For example, an "L" row marked true but with holdVol 0 stays hidden
            // with the plain background.
            if (showBtnMap.containsKey(json) && showBtnMap.get(json)
                    && TextUtils.equals("L", borrowHoldInfo.direct)
                    && borrowHoldInfo.holdVol != 0) {
                btn.setVisibility(View.VISIBLE);
                LogUtils.d("devuser", "btn.wid" + btn.getWidth());
                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(btn, customScrollView,
                        DensityUtil.dp2px(mContext, 15));
                holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
            } else {
                btn.setVisibility(View.GONE);
                holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
            }
            // Non-"L" rows and zero-volume rows get no click handler on the strip; this also
            // clears any handler left on the recycled view.
            if (!TextUtils.equals("L", borrowHoldInfo.direct)
                    || borrowHoldInfo.holdVol == 0) {
                linearLayout.setOnClickListener(null);
            }
        }
    }

    //动态添加多个相同的Item
    private void addItemView(ViewHolder holder, int color) {
        TradeListSetBean tradeListSetBean;
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_margin_center_wrapper);
        // Removing the old cells first stops a recycled holder from keeping columns from a
        // previous column list.
        linearLayout.removeAllViews();
        View itemView;
        TextView textView;
        // Builds one cell per column setting, in list order. The width is fieldWidth × 20 dp
        // converted to pixels, so a width of 3 gives 60 dp.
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
     * Sets the named key to isClick and every other existing key to false. An absent key is not
     * added. Replacing the values of existing keys leaves the map's size unchanged during the
     * loop.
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
