/*
 * Binds margin-period rows into a CommonAdapter. Each row shows a period label and eight contract
 * figures. Each column takes its width from widthList by a fixed slot number, so all rows line up.
 * One row at a time is highlighted. A tap moves the highlight and then reports the position, but
 * only once a MarginItemClickCallback is set. setYearTabs switches how the rate, high and low
 * figures are formatted and redraws every row.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.businessmodel.beans.MarginPeriodModel;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class ContractMarginListAdapter extends CommonAdapter<MarginPeriodModel> {
    /**
     * Defaults to 0, so the first row is highlighted until a tap moves the selection. convert
     * compares it with each bind position.
     */
    private int selectedPosition;
    private Context context;
    /**
     * Column widths as numeric strings, indexed by width slot. Slots 0, 1 and 3 to 8 are the
     * contract figures and slot 2 is the period, so the list needs at least nine entries, each
     * parseable by Float.parseFloat.
     */
    private List<String> widthList;
    /**
     * Passed to ArithDecimal.getResultByYearTab for every rate, high and low column.
     */
    private boolean isYearTabs;
    private MarginItemClickCallback callback;

    public ContractMarginListAdapter(Context context, int layoutId, List list, List<String> widthList) {
        super(context, layoutId, list);
        this.context = context;
        this.widthList = widthList;
    }

    public void setYearTabs(boolean isYearTabs) {
        this.isYearTabs = isYearTabs;
        // Rebinds every row so that rate columns already on screen are reformatted with the new
        // flag.
        this.notifyDataSetChanged();
    }

    public void setOnMarginItemClickCallback(MarginItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(ViewHolder holder, MarginPeriodModel data, int position, List<Object> payloads) {
        // The background is set in both branches because row views are reused. Setting only the
        // highlight would leave it on a recycled row that is no longer selected.
        if (selectedPosition == position) {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.color_F9FCFF_0C2758));
        } else {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.new_base_bg_theme_color));
        }

        // The period label always uses width slot 2, whether or not a contract is present.
        renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_duration)), transform(data.period), 2);
        if (data != null && data.marketContract != null) {
            MarketContract contract = data.marketContract;
            // Amounts go through ArithDecimal.changeUnitStock with the context and rates through
            // getResultByYearTab. renderItem then shows "--" for any result that equals "0" or
            // "0.00".
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginIn_amount)), ArithDecimal.changeUnitStock(contract.buyNumber, context), 0);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginIn_rate)), ArithDecimal.getResultByYearTab(contract.buyPrice, isYearTabs), 1);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginOut_amount)), ArithDecimal.changeUnitStock(contract.saleNumber, context), 3);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginOut_rate)), ArithDecimal.getResultByYearTab(contract.salePrice, isYearTabs), 4);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginable_amount)), ArithDecimal.changeUnitStock(contract.totalVol, context), 5);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_example_rate)), ArithDecimal.getResultByYearTab(contract.productRefRate, isYearTabs), 6);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_highest)), ArithDecimal.getResultByYearTab(contract.high, isYearTabs), 7);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_lowest)), ArithDecimal.getResultByYearTab(contract.low, isYearTabs), 8);

        } else {
            // Without a contract every figure shows "--". Each column still gets its width, so the
            // row stays aligned with rows that have data.
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginIn_amount)), "--", 0);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginIn_rate)), "--", 1);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginOut_amount)), "--", 3);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginOut_rate)), "--", 4);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_marginable_amount)), "--", 5);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_example_rate)), "--", 6);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_highest)), "--", 7);
            renderItem((TextView) (holder.getView(R.id.item_contract_detail_margin_contract_lowest)), "--", 8);

        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection moves only when a callback is set; with none, a tap changes
                // nothing. notifyDataSetChanged rebinds all rows, which clears the old highlight
                // before the callback runs with the position captured at bind time.
                if (callback != null) {
                    ContractMarginListAdapter.this.selectedPosition = position;
                    ContractMarginListAdapter.this.notifyDataSetChanged();
                    callback.onItemClick(position);
                }
            }
        });

    }

    private String transform(String period) {
        // Example: period "0" gives the no-limit string, while period "12" gives "12" followed by
        // the unit string.
        if (TextUtils.equals(period, "0")) {
            return mContext.getString(R.string.app_margin_period_no_limit);
        } else {
            return new StringBuilder(period).append(mContext.getString(R.string.app_margin_period_unit)).toString();
        }
    }

    /**
     * Here position is the width slot in widthList, not the adapter row.
     */
    private void renderItem(TextView view, String value, int position) {
        view.setGravity(Gravity.CENTER);
        // Only these two exact strings are masked; a value such as "0.0" is shown as it is.
        if (TextUtils.equals("0", value) || TextUtils.equals("0.00", value)) {
            view.setText("--");
        } else {
            view.setText(value);
        }
        // The slot's string is parsed to a float and passed to DensityUtil.dp2px. The result
        // becomes the layout width, which Android measures in pixels.
        view.getLayoutParams().width = DensityUtil.dp2px(context, Float.parseFloat(widthList.get(position)));
    }

    /**
     * Receives the adapter position of the tapped row, after the highlight has already moved to
     * it.
     */
    public interface MarginItemClickCallback {
        void onItemClick(int position);
    }
}
