/*
 * Shows credit fill records in rows with configurable columns. On each bind, addItemView rebuilds
 * one cell per column entry, and initView2 then fills cell i by the field id of entry i, so both
 * steps rely on the same list and must run in that order. Cells turn raw fields into text: coded
 * offsets, directions and roles map to string resources, and empty or zero values show "--". The
 * signed breakMoney is split across two columns, one showing only positive amounts and the other
 * only negative ones.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.drateren.beans.BorrowFillInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.fragment.MarginCenterListFragment;

import java.util.List;

/**
 * 授信成交委托
 */
public class BorrowFillAdapter extends CommonAdapter<BorrowFillInfo> {

    private Context context;
    /**
     * The column list; its order sets both the cell order and which field each cell shows.
     */
    private List<TradeListSetBean> tradeListSetBeanList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private LayoutInflater layoutInflater;


    public BorrowFillAdapter(Context context, int layoutId, List data, List<TradeListSetBean> tradeListSetBeanList) {
        super(context, layoutId, data);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replacing the columns rebinds every row, since the cells are rebuilt from this list on each
     * bind.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList){
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, BorrowFillInfo borrowFillInfo, int position, List<Object> payloads) {
        addItemView(holder, ContextCompat.getColor(mContext, R.color.new_base_text_color));

        initView2(holder, borrowFillInfo);

        //点击事件
        viewListener(holder, position, borrowFillInfo);
    }

    /**
     * Removes any cells left on a recycled row, then adds one cell per column, fieldWidth × 20 dp
     * wide, e.g. a field width of 5 gives 100 dp converted to pixels.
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
     * Reads child i as the cell for column i, which holds because addItemView has just built
     * exactly one child per column.
     */
    private void initView2(ViewHolder holder, BorrowFillInfo borrowFillInfo) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_margin_center_wrapper);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            View view = linearLayout.getChildAt(i);
            TextView mOpenOrderPrivateSecuritiesItem = view.findViewById(R.id.item_margin_center_list_name);
            // A field id not matched by any case leaves the freshly inflated cell with its
            // layout's default text.
            switch (tradeListSetBeanList.get(i).getFieldId()) {
                //合约名称
                case "0":
                    if (StringUtils.isNotEmpty(borrowFillInfo.commodityName)) {
                        mOpenOrderPrivateSecuritiesItem.setText(borrowFillInfo.commodityName);
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText(borrowFillInfo.commodityNo);
                    }
                    MarginCenterListFragment.setName(mOpenOrderPrivateSecuritiesItem);
                    break;
                //开平
                case "1":
                    // Offset codes "1", "2" and "3" pick open, close and take-back labels;
                    // anything else shows "--".
                    if (TextUtils.equals("1", borrowFillInfo.offSet)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.orderpage_kaiping_open));
                    } else if (TextUtils.equals("2", borrowFillInfo.offSet)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.orderpage_kaiping_close));
                    } else if (TextUtils.equals("3", borrowFillInfo.offSet)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_take_back));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("--");
                    }
                    break;
                //方向
                case "2":
                    if (TextUtils.equals("B", borrowFillInfo.direct)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_margin_in));
                    } else if (TextUtils.equals("L", borrowFillInfo.direct)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_margin_out));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("--");
                    }
                    break;
                //授信时长
                case "3":
                    mOpenOrderPrivateSecuritiesItem.setText(transform(String.valueOf(borrowFillInfo.period)));
                    break;
                //成交数量
                case "4":
                    // A matched volume of exactly 0 shows "--" instead of "0".
                    if (borrowFillInfo.matchVol != 0) {
                        mOpenOrderPrivateSecuritiesItem.setText(String.valueOf(borrowFillInfo.matchVol));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("--");
                    }
                    break;
                //年利率
                case "5":
                    mOpenOrderPrivateSecuritiesItem.setText(ArithDecimal.formatDouNum(String.valueOf(borrowFillInfo.interestRate), 2));
                    break;
                //成交时间
                case "6":
                    mOpenOrderPrivateSecuritiesItem.setText(StringUtils.isNotEmpty(borrowFillInfo.matchTime) ? borrowFillInfo.matchTime : "--");
                    break;
                //成交类型
                case "7":
                    // Role text is compared exactly, so values in other letter cases fall through
                    // to "--".
                    if (TextUtils.equals("taker", borrowFillInfo.role)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_taker));
                    } else if (TextUtils.equals("maker", borrowFillInfo.role)) {
                        mOpenOrderPrivateSecuritiesItem.setText(mContext.getString(R.string.app_contract_detail_maker));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("--");
                    }
                    break;
                case "8":
                    // Shows breakMoney only when it is positive, e.g. 12.5 is formatted to 2
                    // decimals here while column 9 shows "0.00".
                    if (borrowFillInfo.breakMoney > 0) {
                        mOpenOrderPrivateSecuritiesItem.setText(ArithDecimal.formatDouNum(Math.abs(borrowFillInfo.breakMoney), 2));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("0.00");
                    }
                    break;
                case "9":
                    // A negative breakMoney is shown as "-" plus its absolute value to 2 decimals,
                    // e.g. -12.5 appears here while column 8 shows "0.00"; zero shows "0.00" in
                    // both columns.
                    if (borrowFillInfo.breakMoney < 0) {
                        mOpenOrderPrivateSecuritiesItem.setText(StringUtils.combineString("-", ArithDecimal.formatDouNum(Math.abs(borrowFillInfo.breakMoney), 2)));
                    } else {
                        mOpenOrderPrivateSecuritiesItem.setText("0.00");
                    }
                    break;
                //手续费
                case "10":
                    // The fee is printed as the raw String.valueOf of the field, with no decimal
                    // formatting.
                    mOpenOrderPrivateSecuritiesItem.setText(String.valueOf(borrowFillInfo.fee));
                    break;
            }
        }
    }

    /**
     * The string "0" maps to the no-limit label; any other value gets the unit string appended,
     * e.g. "7" becomes "7" followed by the unit.
     */
    private String transform(String source) {
        if (TextUtils.equals(source, "0")) {
            return mContext.getString(R.string.app_margin_period_no_limit);
        } else {
            StringBuilder sb = new StringBuilder(source);
            sb.append(mContext.getString(R.string.app_margin_period_unit));
            return sb.toString();
        }
    }

    private void viewListener(ViewHolder holder, int position, BorrowFillInfo borrowFillInfo) {
    }
}
