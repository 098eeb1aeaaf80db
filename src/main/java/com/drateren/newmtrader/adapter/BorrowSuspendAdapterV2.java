/*
 * Shows a list of borrow orders in a RecyclerView and lets one row at a time reveal a cancel
 * button. The cells of each row are built at bind time from the trade list settings.
 * statusInfoList holds the rows, and tradeListSetBeanList decides which cells each row gets and in
 * what order. showBtnMap, keyed by an order's systemNo, records which row has its button open.
 * Tapping a row in an eligible status flips that row's flag through refreshMap, which clears every
 * other flag, then rebinds the whole list so only that row's button can stay visible. Pressing the
 * button closes it again and hands the order to the OnCancelBtnShowListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.drateren.beans.BorrowOrderStatusInfo;
import com.drateren.beans.Constants;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.CloudOrderHoriScrollView;
import com.drateren.newmtrader.fragment.MarginCenterListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BorrowSuspendAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows shown by the adapter. The constructor and setOrderData copy into this list instead of
     * keeping the caller's list, so outside changes do not reach it.
     */
    private List<BorrowOrderStatusInfo> statusInfoList;
    /**
     * Column settings applied to every row. setTradeSetBeans stores the caller's list itself, so
     * later changes to that list show up on the next bind. It starts empty, which gives rows with
     * no cells.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    private Context mContext;


    /**
     * Horizontal scroll view the row content sits in; it is passed along whenever a button is
     * revealed so the button can be placed where it is fully visible.
     */
    private CloudOrderHoriScrollView customScrollView;
    private LayoutInflater inflater;

    /**
     * Per-order flag, keyed by systemNo, saying whether that row's cancel button is shown. After
     * any refreshMap call at most one entry, the target, can be true.
     */
    private ArrayMap<String, Boolean> showBtnMap;

    /**
     * Copies infoList into a new list, so later changes to the caller's list are not seen until
     * setOrderData is called.
     */
    public BorrowSuspendAdapterV2(Context context, CloudOrderHoriScrollView horizontalScrollView, List<BorrowOrderStatusInfo> infoList) {
        this.mContext = context;
        this.customScrollView = horizontalScrollView;
        inflater = LayoutInflater.from(mContext);
        statusInfoList = new ArrayList<>();
        statusInfoList.addAll(infoList);
        tradeListSetBeanList = new ArrayList<>();
    }

    /**
     * Replaces the column settings by reference. Nothing is notified here, so the caller must
     * refresh the list for the new columns to appear.
     */
    public void setTradeSetBeans(List<TradeListSetBean> tradeSetBeanList) {
        this.tradeListSetBeanList = tradeSetBeanList;
    }

    /**
     * Replaces the rows in place without notifying, so a notify call must follow for the
     * RecyclerView to show the new data.
     */
    public void setOrderData(List<BorrowOrderStatusInfo> data) {
        statusInfoList.clear();
        statusInfoList.addAll(data);
    }

    /**
     * Must be set before the first bind, because onBindViewHolder reads the map for every row and
     * unboxes the value stored under that row's systemNo.
     */
    public void setShowBtnMap(ArrayMap<String, Boolean> addShowBtnMap) {
        this.showBtnMap = addShowBtnMap;

    }

    /**
     * Optional callback; every use is null-checked, so leaving it unset just drops the events.
     */
    private OnCancelBtnShowListener showListener;

    public interface OnCancelBtnShowListener {
        /**
         * Called with true when a row's button is revealed, and with false when it is hidden by
         * tapping the row again or by pressing the button.
         */
        void onMarginbtnShow(boolean isShow);

        /**
         * Called after the cancel button is pressed, with the order and the adapter position it
         * was bound at.
         */
        void onItemClick(BorrowOrderStatusInfo info, int position);
    }

    public void setCancelBtnShowListener(OnCancelBtnShowListener showListener) {
        this.showListener = showListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is not read.
        View view = inflater.inflate(R.layout.item_margin_center, null, false);
        return new SuspendViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SuspendViewHolder) {
            // Cells are rebuilt first, so the button visibility and background set below apply to
            // a row that already shows the current order.
            SuspendViewHolder suspendViewHolder = (SuspendViewHolder) viewHolder;
            //根据交易设置展示
            suspendViewHolder.setWrapper(tradeListSetBeanList,statusInfoList.get(position),position);
            BorrowOrderStatusInfo info = statusInfoList.get(position);

            // The stored flag decides the row's look on every bind, which is how
            // notifyDataSetChanged after a tap closes the button on other rows. A shown button
            // also gets the tinted background and is positioned with a 15 dp margin inside the
            // scroll view.
            if (showBtnMap.get(info.systemNo)) {
                suspendViewHolder.suspendBtn.setVisibility(View.VISIBLE);
                suspendViewHolder.rootView.setBackgroundResource(R.color.color_F9FCFF_0C2758);
                //适配设备，按钮可以全部显示
                StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(suspendViewHolder.suspendBtn, customScrollView,
                        DensityUtil.dp2px(mContext,15));
            } else {
                suspendViewHolder.suspendBtn.setVisibility(View.GONE);
                suspendViewHolder.rootView.setBackgroundResource(R.color.new_base_bg_theme_color);

            }
            // Only orders whose status is "2", "9", "8" or "3" get a row click handler here; rows
            // in other statuses are not given one on this bind.
            if (TextUtils.equals(info.status,"2")||TextUtils.equals(info.status,"9")
            ||TextUtils.equals(info.status,"8")||TextUtils.equals(info.status,"3")){
                suspendViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // containsKey is checked first, so a systemNo missing from the map counts
                        // as hidden and the tap takes the show branch.
                        if (showBtnMap.containsKey(info.systemNo) && showBtnMap.get(info.systemNo)) {
                            suspendViewHolder.suspendBtn.setVisibility(View.GONE);
                            // Clearing this key also sets every other key false, so after the full
                            // rebind no row shows a button.
                            refreshMap(info.systemNo, false);
                            suspendViewHolder.rootView.setBackgroundResource(R.color.new_base_bg_theme_color);
                            if (showListener != null) {
                                showListener.onMarginbtnShow(false);
                            }
                        } else {
                            suspendViewHolder.suspendBtn.setVisibility(View.VISIBLE);
                            // Sets this key true and every other key false, so when the whole list
                            // rebinds, any row that was open before closes.
                            refreshMap(info.systemNo, true);
                            suspendViewHolder.rootView.setBackgroundResource(R.color.color_F9FCFF_0C2758);
                            if (showListener != null) {
                                showListener.onMarginbtnShow(true);
                            }
                            //适配设备，按钮可以全部显示
                            StockTradeOrderHolderAdapter.placeBtnRoomToRightPosition(suspendViewHolder.suspendBtn, customScrollView,
                                    DensityUtil.dp2px(mContext,15));
                        }
                        //更新
                        notifyDataSetChanged();
                    }
                });
            }

            // Attached on every bind, so the button's handler always refers to the order and
            // position just bound.
            viewListener(suspendViewHolder, position, statusInfoList.get(position));

        }
    }

    @Override
    public int getItemCount() {
        return statusInfoList.size();
    }

    /**
     * Holds the three views the adapter changes: the container the per-column cells are added to,
     * the clickable row background, and the cancel button.
     */
    private static class SuspendViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout wrapper;
        public LinearLayout rootView;
        public TextView suspendBtn;
        public View itemView;
        private Context context;

        public SuspendViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.context = context;
            wrapper =  itemView.findViewById(R.id.item_margin_center_wrapper);
            rootView =  itemView.findViewById(R.id.item_margin_center_root);
            suspendBtn =  itemView.findViewById(R.id.item_margin_center_btn);
        }

        /**
         * Rebuilds the row in two passes. The first pass adds one cell per column setting, each
         * fieldWidth*20 dp wide (a width of 4 gives 80 dp), followed by a 40 dp blank spacer. The
         * second pass fills each cell with text chosen by that setting's field id. With an empty
         * settings list the row gets no cells and no spacer.
         */
        public void setWrapper(List<TradeListSetBean> field,BorrowOrderStatusInfo info,int position) {
            // Holders are recycled, so the old children must go first; otherwise the cells from an
            // earlier bind would pile up.
            wrapper.removeAllViews();
            for (int i = 0; i < field.size(); i++) {
                TradeListSetBean tradeListSetBean = field.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.item_margin_center_list, wrapper, false);
                TextView textView =  view.findViewById(R.id.item_margin_center_list_name);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(context.getResources().getColor(R.color.new_base_text_color));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 20.0)), ViewGroup.LayoutParams.MATCH_PARENT);
                wrapper.addView(view, layoutParams);
            }

            // The spacer is added after the cells, so child i of wrapper still matches setting i
            // in the fill loop below.
            if (field.size() > 0) {
                //增加空view，占位置用
                View eview = new View(context);
                LinearLayout.LayoutParams emptyLayoutParam = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 40), ViewGroup.LayoutParams.MATCH_PARENT);
                wrapper.addView(eview, emptyLayoutParam);
            }
            suspendBtn.setText(context.getString(R.string.app_order_hold_cancel_order_btn));
            // Cells are found by index, which relies on the first pass having added exactly one
            // cell per setting, in the same order.
            for (int i = 0; i < field.size(); i++) {
                View view = wrapper.getChildAt(i);
                TextView textView2 = (TextView) view.findViewById(R.id.item_margin_center_list_name);
                // Field ids not listed below leave the cell without text.
                switch (field.get(i).getFieldId()){
                    case "0":
                        //品种名称
                        if (StringUtils.isNotEmpty(info.commodityName)){
                            textView2.setText(info.commodityName);
                        } else {
                            textView2.setText(info.commodityNo);
                        }
                        MarginCenterListFragment.setName(textView2);
                        break;
                    case "1":
                        //定单状态
                        textView2.setText(Constants.tradeStatusSecuritiesByNum(context,info.status));
                        break;
                    case "2":
                        //时效
                        if (TextUtils.equals("0", String.valueOf(info.period))){
                            textView2.setText(context.getString(R.string.app_margin_period_no_limit));
                        } else {
                            textView2.setText(StringUtils.combineString(String.valueOf(info.period),context.getString(R.string.app_margin_period_unit)));
                        }
                        break;
                    case "3":
                        // Offset codes "1", "2" and "3" each map to their own label. Any other
                        // value shows "--", including null, which TextUtils.equals accepts.
                        if (TextUtils.equals("1",info.offset)){
                            textView2.setText(context.getString(R.string.orderpage_kaiping_open));
                        } else if (TextUtils.equals("2",info.offset)){
                            textView2.setText(context.getString(R.string.orderpage_kaiping_close));
                        } else if (TextUtils.equals("3",info.offset)){
                            textView2.setText(context.getString(R.string.app_contract_detail_take_back));
                        } else {
                            textView2.setText("--");
                        }
                        break;
                    case "4":
                        // Direction "B" and "L" get their own labels; any other value shows "--".
                        if (TextUtils.equals("B",info.direct)){
                            textView2.setText(context.getString(R.string.app_contract_detail_margin_in));
                        } else if (TextUtils.equals("L",info.direct)){
                            textView2.setText(context.getString(R.string.app_contract_detail_margin_out));
                        } else {
                            textView2.setText("--");
                        }
                        break;
                    case "5":
                        //委托利率
                        if (info.interestRate > 0) {
                            textView2.setText(ArithDecimal.formatDouNum(String.valueOf(info.interestRate), 2));
                        } else
                            textView2.setText(context.getString(R.string.orderpage_shijia));
                        break;
                    case "6":
                        //委托手数
                        textView2.setText(String.valueOf(info.orderVol));
                        break;
                    case "7":
                        //锁定手数
                        textView2.setText(String.valueOf(info.lockedVol));
                        break;
                    case "8":
                        //成交手数
                        textView2.setText(String.valueOf(info.matchVol));
                        break;
                    case "9":
                        //委托时间
                        textView2.setText(String.valueOf(info.orderTime));
                        break;
                    case "10":
                        //有效期
                        if (TextUtils.equals("1",info.validateType)){
                            textView2.setText(context.getString(R.string.app_margin_period_workable_date_currentv2));
                        } else if (TextUtils.equals("2",info.validateType)){
                            textView2.setText(context.getString(R.string.app_margin_period_workable_date_permenentv2));
                        } else {
                            textView2.setText("--");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * The handler works with the position and order captured at bind time. It clears the flag in
     * the map, tells the listener the button is hidden, and rebinds just this row so the button
     * disappears. Only then does it report the order through onItemClick.
     */
    private void viewListener(SuspendViewHolder viewHolder,int position,BorrowOrderStatusInfo info) {
        viewHolder.suspendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshMap(info.systemNo, false);

                if (showListener != null) {
                    showListener.onMarginbtnShow(false);
                }
                // Rebinding only this row is enough, because the tap that opened the button had
                // already cleared the flag on every other key.
                notifyItemChanged(position);
                if (showListener != null) {
                    showListener.onItemClick(info,position);
                }

            }
        });
    }

    /**
     * 刷新map
     */
    private void refreshMap(String targetKey, boolean isShow) {

        // Sets targetKey to isShow and every other key to false; for example, {A=true, B=false}
        // with ("B", true) becomes {A=false, B=true}. Only keys already present are touched, so an
        // absent targetKey is not added. Existing keys only get their values replaced, so the
        // map's size does not change while it is being iterated.
        for (Map.Entry<String, Boolean> entry : showBtnMap.entrySet()) {

            if (TextUtils.equals(entry.getKey(), targetKey)) {

                showBtnMap.put(targetKey, isShow);

            } else {
                showBtnMap.put(entry.getKey(), false);

            }

        }
    }



}
