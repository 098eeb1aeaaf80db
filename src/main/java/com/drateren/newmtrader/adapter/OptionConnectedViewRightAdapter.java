/*
 * Fills the seven right-hand columns of an option list from market ticker data. The isRenGou flag
 * picks the column order. With true, the columns run hold count, filled count, rose, fall/rise,
 * sale, buy and current price. With false, the order is the exact mirror, from current price to
 * hold count. Empty values become "--". Every column in a row shares one text colour, taken from
 * the current price, or Global.gMarketPriceBlack when the item is null. Click and long click pass
 * the position to the registered listener.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class OptionConnectedViewRightAdapter extends CommonAdapter<MarketContract> {

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Defaults to true, so rows use the hold-count-first order until isRenGou(false) is called.
     */
    private boolean isRenGou = true;

    public OptionConnectedViewRightAdapter(Context context, int layoutId, List<MarketContract> beanArrayList) {
        super(context, layoutId, beanArrayList);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final MarketContract optionTickerInfo, final int position, List<Object> payloads) {

        // A null item is accepted; its row gets "--" in all seven columns instead of keeping
        // values from a recycled row.
        if (optionTickerInfo != null) {
            if (isRenGou) {
                // The counts and the fall/rise value are tested with CommonUtils.isCurrPriceEmpty,
                // while rose is tested only with CommonUtils.isEmpty.
                holder.setText(R.id.tv_right_content1, CommonUtils.isCurrPriceEmpty(optionTickerInfo.holdNum) ? "--" : optionTickerInfo.holdNum);
                holder.setText(R.id.tv_right_content2, CommonUtils.isCurrPriceEmpty(optionTickerInfo.filledNum) ? "--" : optionTickerInfo.filledNum);
                holder.setText(R.id.tv_right_content3, CommonUtils.isEmpty(optionTickerInfo.getRose()) ? "--" : optionTickerInfo.getRose());
                holder.setText(R.id.tv_right_content4, CommonUtils.isCurrPriceEmpty(optionTickerInfo.getFallrise() )? "--" : optionTickerInfo.getFallrise());
                // For prices, the "--" placeholder is chosen before formatting, so formatDouNum
                // receives either the raw price or "--", together with FDotNum.
                holder.setText(R.id.tv_right_content5, ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(optionTickerInfo.salePrice) ? "--" : (optionTickerInfo.salePrice),optionTickerInfo.FDotNum));
                holder.setText(R.id.tv_right_content6, ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(optionTickerInfo.buyPrice) ? "--" : (optionTickerInfo.buyPrice),optionTickerInfo.FDotNum));
                holder.setText(R.id.tv_right_content7, ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(optionTickerInfo.currPrice) ? "--" : (optionTickerInfo.currPrice),optionTickerInfo.FDotNum));
            } else {
                // This branch repeats the same seven value expressions in reverse column order.
                // Content1 here matches content7 of the other branch, and so on down to content7
                // matching content1.
                holder.setText(R.id.tv_right_content1, ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(optionTickerInfo.currPrice) ? "--" : (optionTickerInfo.currPrice),optionTickerInfo.FDotNum));
                holder.setText(R.id.tv_right_content2, ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(optionTickerInfo.buyPrice) ? "--" : (optionTickerInfo.buyPrice),optionTickerInfo.FDotNum));
                holder.setText(R.id.tv_right_content3, ArithDecimal.formatDouNum(CommonUtils.isCurrPriceEmpty(optionTickerInfo.salePrice) ? "--" : (optionTickerInfo.salePrice),optionTickerInfo.FDotNum));
                holder.setText(R.id.tv_right_content4, CommonUtils.isCurrPriceEmpty(optionTickerInfo.getFallrise()) ? "--" : (optionTickerInfo.getFallrise()));
                holder.setText(R.id.tv_right_content5, CommonUtils.isEmpty(optionTickerInfo.getRose()) ? "--" : optionTickerInfo.getRose());
                holder.setText(R.id.tv_right_content6, CommonUtils.isCurrPriceEmpty(optionTickerInfo.filledNum) ? "--" : optionTickerInfo.filledNum);
                holder.setText(R.id.tv_right_content7, CommonUtils.isCurrPriceEmpty(optionTickerInfo.holdNum) ? "--" : optionTickerInfo.holdNum);
            }


            // A single colour, derived from the current price by getColorByPrice, is applied to
            // all seven columns.
            int color = optionTickerInfo.getColorByPrice(mContext, optionTickerInfo.currPrice);
            setColor(holder, color);
        } else {

            holder.setText(R.id.tv_right_content1, "--");
            holder.setText(R.id.tv_right_content2, "--");
            holder.setText(R.id.tv_right_content3, "--");
            holder.setText(R.id.tv_right_content4, "--");
            holder.setText(R.id.tv_right_content5, "--");
            holder.setText(R.id.tv_right_content6, "--");
            holder.setText(R.id.tv_right_content7, "--");


            // A row with no data falls back to the global default colour, which also overwrites
            // any colour left over from a recycled row.
            setColor(holder, Global.gMarketPriceBlack);
        }


        // Both handlers are installed only when a listener is present, and each captures the
        // position at bind time.
        if (onRecyclerViewItemClickListener != null) {
            holder.getConvertView().setOnClickListener(view -> {
                onRecyclerViewItemClickListener.OnRvItemClickListener(position);
            });
          holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so the view does not also deliver a
                    // normal click for it.
                    onRecyclerViewItemClickListener.OnRvItemLongClickListener(position);
                    return true;
                }
            });
        }

    }


    /**
     * Applies one colour to every one of the seven text columns, so callers never colour a subset.
     */
    private void setColor(ViewHolder holder, int color) {
        holder.setTextColor(R.id.tv_right_content1, color);
        holder.setTextColor(R.id.tv_right_content2, color);
        holder.setTextColor(R.id.tv_right_content3, color);
        holder.setTextColor(R.id.tv_right_content4, color);
        holder.setTextColor(R.id.tv_right_content5, color);
        holder.setTextColor(R.id.tv_right_content6, color);
        holder.setTextColor(R.id.tv_right_content7, color);
    }

    /**
     * Only stores the flag. Rows already shown keep their column order until they are bound again.
     */
    public void isRenGou(boolean contains) {
        isRenGou = contains;
    }
}
