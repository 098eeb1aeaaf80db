/*
 * Shows credit order rows in a RecyclerView whose columns come from a configurable list. On every
 * bind, addItemView rebuilds one cell per column entry, and initView2 then fills cell i according
 * to entry i's field id, so both steps must see the same list and run in that order. A map from
 * position string to Boolean decides whether a row shows its cancel button and highlighted
 * background. Tapping a row in status 2, 3, 8 or 9 toggles its entry, clears every other entry
 * through refreshMap, reports the new state and redraws all rows. Tapping the cancel button passes
 * the order and its position to OnCancelBtnShowListener.onItemClick.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.Constants;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;
import com.drateren.newmtrader.fragment.MarginCenterListFragment;

import java.util.List;
import java.util.Map;

/**
 * 授信委托列表
 */
public class BorrowDelegateAdapter extends CommonAdapter<BorrowOrderStatusInfo> {

    private Context context;
    private List<TradeListSetBean> tradeListSetBeanList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private LayoutInflater layoutInflater;
    /**
     * Passed to the static button-placement helper so the cancel button sits at the right edge of
     * the horizontally scrolled row.
     */
    private CloudOrderHoriScrollView customScrollView;
    /**
     * Keys are adapter positions as strings. initView2 unboxes the value for each bound position,
     * so every bound position needs an entry; the caller supplies this map and can replace it.
     */
    private ArrayMap<String, Boolean> showBtnMap;
    private OnCancelBtnShowListener showListener;


    public BorrowDelegateAdapter(Context context, int layoutId, List data, List<TradeListSetBean> tradeListSetBeanList,
                                 ArrayMap<String, Boolean> showBtnMap, CloudOrderHoriScrollView scrollView) {
        super(context, layoutId, data);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        this.customScrollView = scrollView;
        this.showBtnMap = showBtnMap;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Changing the columns redraws every row, because each bind rebuilds its cells from this list.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList){
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole visibility map and rebinds, for example after the caller resets every
     * entry to false.
     */
    public void updateShowMap(ArrayMap<String, Boolean> showMap) {
        this.showBtnMap = showMap;
        notifyDataSetChanged();
    }

    /**
     * onItemClick fires from the cancel button; onMarginbtnShow fires with the new state whenever
     * a row tap toggles the button.
     */
    public interface OnCancelBtnShowListener {
        void onItemClick(BorrowOrderStatusInfo orderStatusInfo, int position);
        void onMarginbtnShow(boolean isShow);
    }

    public void setCancelBtnShowListener(OnCancelBtnShowListener showListener) {
        this.showListener = showListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, BorrowOrderStatusInfo borrowOrderStatusInfo, int position, List<Object> payloads) {
        // addItemView has to run before initView2, which looks up cells by child index.
        addItemView(holder, ContextCompat.getColor(mContext, R.color.new_base_text_color));

        initView2(holder, borrowOrderStatusInfo, position);
        //点击事件
        viewListener(holder, position, borrowOrderStatusInfo);
    }

    /**
     * Clears the wrapper first so a recycled row does not keep cells from a previous bind. Each
     * cell is fieldWidth × 20 dp wide, converted to pixels, e.g. a field width of 4 gives 80 dp,
     * and it fills the row's height.
     */
    private void addItemView(ViewHolder holder, int colorRes) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_margin_center_wrapper);
        linearLayout.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean listSetBean = tradeListSetBeanList.get(i);

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_margin_center_list, linearLayout, false);
            TextView tvName = view.findViewById(R.id.item_margin_center_list_name);
            tvName.setGravity(Gravity.CENTER);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvName.setTextColor(colorRes);
            linearLayout.addView(view, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (listSetBean.getFieldWidth() * 20)), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Child i of the wrapper is the cell that addItemView built for column i, so the column list
     * must not change between the two calls.
     */
    private void initView2(ViewHolder holder, BorrowOrderStatusInfo borrowOrderStatusInfo, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_margin_center_wrapper);
        TextView mBtn = (TextView) holder.getView(R.id.item_margin_center_btn);

        mBtn.setText(context.getString(R.string.app_order_hold_cancel_order_btn));

        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            View view = linearLayout.getChildAt(i);

            TextView mOpenOrderPrivateSecuritiesItem = view.findViewById(R.id.item_margin_center_list_name);
            // A field id not matched by any case leaves the freshly inflated cell with its
            // layout's default text.
            switch (tradeListSetBeanList.get(i).getFieldId()) {
                //合约名称
                case "0":
                    if (StringUtils.isNotEmpty(borrowOrderStatusInfo.commodityName)) {
                        mOpenOrderPrivateSecuritiesItem.setText(borrowOrderStatusInfo.commodityName);
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText(borrowOrderStatusInfo.commodityNo);
                    }
                    MarginCenterListFragment.setName(mOpenOrderPrivateSecuritiesItem);
                    break;
                case "1":
                    mOpenOrderPrivateSecuritiesItem.setText(Constants.tradeStatusSecuritiesByNum(mContext, borrowOrderStatusInfo.status));
                    break;
                //期限
                case "2":
                    // A period of 0 shows the no-limit label; any other value is the number
                    // followed by the unit string, e.g. 30 becomes "30" plus the unit.
                    if (TextUtils.equals("0", String.valueOf(borrowOrderStatusInfo.period))) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_margin_period_no_limit));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText(StringUtils.combineString(String.valueOf(borrowOrderStatusInfo.period), mContext.getString(R.string.app_margin_period_unit)));
                    }
                    break;
                //开平
                case "3":
                    // Offset codes "1", "2" and "3" pick open, close and take-back labels; any
                    // other value, including null, shows "--".
                    if (TextUtils.equals("1", borrowOrderStatusInfo.offset)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.orderpage_kaiping_open));
                    } else if (TextUtils.equals("2", borrowOrderStatusInfo.offset)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.orderpage_kaiping_close));
                    } else if (TextUtils.equals("3", borrowOrderStatusInfo.offset)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_take_back));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("--");
                    }
                    break;
                //方向
                case "4":
                    if (TextUtils.equals("B", borrowOrderStatusInfo.direct)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_margin_in));
                    } else if (TextUtils.equals("L", borrowOrderStatusInfo.direct)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_margin_out));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("--");
                    }
                    break;
                //年利率
                case "5":
                    // Only a positive rate is printed, formatted to 2 decimals; zero or a negative
                    // rate shows the orderpage_shijia string instead.
                    if (borrowOrderStatusInfo.interestRate > 0) {
                        mOpenOrderPrivateSecuritiesItem.setText(ArithDecimal.formatDouNum(String.valueOf(borrowOrderStatusInfo.interestRate), 2));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.orderpage_shijia));
                    }
                    break;
                //融资金额
                case "6":
                    mOpenOrderPrivateSecuritiesItem.setText(String.valueOf(borrowOrderStatusInfo.orderVol));
                    break;
                case "7":
                    mOpenOrderPrivateSecuritiesItem.setText(String.valueOf(borrowOrderStatusInfo.lockedVol));
                    break;
                //未融资金额
                case "8":
                    // The unfilled amount is the ordered volume minus the matched volume, floored
                    // at 0: 100 ordered with 40 matched gives 60, and 100 with 120 matched gives
                    // 0.
                    int notBorrowAmt = borrowOrderStatusInfo.orderVol - borrowOrderStatusInfo.matchVol;
                    if (notBorrowAmt < 0) {
                        notBorrowAmt = 0;
                    }
                    mOpenOrderPrivateSecuritiesItem.setText(String.valueOf(notBorrowAmt));
                    break;
                //已融资金额
                case "9":
                    mOpenOrderPrivateSecuritiesItem.setText(String.valueOf(borrowOrderStatusInfo.matchVol));
                    break;
                //下单时间
                case "10":
                    mOpenOrderPrivateSecuritiesItem.setText(String.valueOf(borrowOrderStatusInfo.orderTime));
                    break;
                //有效日期
                case "11":
                    // For direction "B" this overwrites validateType on the data object itself, so
                    // those rows always show the current-day label and the change stays on the
                    // item after the bind.
                    if("B".equals(borrowOrderStatusInfo.direct)){
                        borrowOrderStatusInfo.validateType = "1";
                    }
                    if (TextUtils.equals("1", borrowOrderStatusInfo.validateType)) {//当日有效
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_margin_period_workable_date_currentv2));
                    } else if (TextUtils.equals("2", borrowOrderStatusInfo.validateType)) {//长期有效
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_margin_period_workable_date_permenentv2));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("--");
                    }
                    break;
                //授信日期
                case "12":
                    mOpenOrderPrivateSecuritiesItem.setText(borrowOrderStatusInfo.convertSellTime);
                    break;
                //到期日期
                case "13":
                    mOpenOrderPrivateSecuritiesItem.setText(borrowOrderStatusInfo.expiryDate);
                    break;
            }
        }

        // Restores the button and highlight from the map on every bind, so a recycled view
        // reflects its current position's state and not the state of the row it last showed.
        if (showBtnMap.get(String.valueOf(position))) {
            mBtn.setVisibility(View.VISIBLE);
            holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
            StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(mBtn, customScrollView, DensityUtil.dp2px(mContext, 15));
        } else {
            mBtn.setVisibility(View.GONE);
            holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
        }

        // Only orders in these four statuses can reveal the cancel button by a row tap.
        if (TextUtils.equals(borrowOrderStatusInfo.status, "2") || TextUtils.equals(borrowOrderStatusInfo.status, "9") || TextUtils.equals(borrowOrderStatusInfo.status, "8") || TextUtils.equals(borrowOrderStatusInfo.status, "3")) {

            linearLayout.setOnClickListener(new View.OnClickListener() {
                // 仅在以上状态下，点击可切换撤单按钮的显示
                @Override
                public void onClick(View v) {
                    // The map is read at click time, so the toggle uses the current state rather
                    // than the state when the row was bound.
                    if (showBtnMap.get(String.valueOf(position))) {
                        mBtn.setVisibility(View.GONE);
                        // Sets this position's entry and sets every other existing entry to false,
                        // so at most one row keeps its button visible.
                        refreshMap(String.valueOf(position), false);
                        holder.getConvertView().setBackgroundResource(R.color.new_base_bg_theme_color);
                        if (showListener != null) {
                            showListener.onMarginbtnShow(false);
                        }
                    } else {
                        mBtn.setVisibility(View.VISIBLE);
                        refreshMap(String.valueOf(position), true);
                        holder.getConvertView().setBackgroundResource(R.color.color_F9FCFF_0C2758);
                        if (showListener != null) {
                            showListener.onMarginbtnShow(true);
                        }
                        StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(mBtn, customScrollView, DensityUtil.dp2px(mContext, 15));
                    }
                    // Rebinds all rows so any other row that was showing its button hides it and
                    // drops its highlight.
                    notifyDataSetChanged();
                }
            });
        } else {
            // The no-op listener replaces any toggle listener left on a recycled view by a row in
            // a cancellable status.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void viewListener(ViewHolder holder, int position, BorrowOrderStatusInfo borrowOrderStatusInfo) {
        // Bound on every bind, so the captured order and position always match the row as
        // currently shown.
        holder.getView(R.id.item_margin_center_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showListener != null) {
                    showListener.onItemClick(borrowOrderStatusInfo, position);
                }
            }
        });
    }

    /**
     * Walks only the keys already in the map: the matching key gets isClicked and every other key
     * gets false. For example {"0":true,"1":false} with pos "1" and true becomes
     * {"0":false,"1":true}. A position absent from the map is not added.
     */
    private void refreshMap(String pos, boolean isClicked) {
        for (Map.Entry<String, Boolean> entry : showBtnMap.entrySet()) {
            if (TextUtils.equals(entry.getKey(), pos)) {
                showBtnMap.put(pos, isClicked);
            } else {
                showBtnMap.put(entry.getKey(), false);
            }
        }
    }
}
