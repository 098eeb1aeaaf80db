/*
 * Fills the left column of an option list. Each row shows a one-letter type prefix, set through
 * isRenGou, then the contract's strike price from ArithDecimal.formatDouNum with the contract's
 * FDotNum value. A row click reports only the adapter position to the registered listener.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class OptionConnectedViewLeftAdapter extends CommonAdapter<ContractInfo> {

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Starts empty, so rows bound before isRenGou is called show only the two spaces and the
     * price.
     */
    private String type = "";

    public OptionConnectedViewLeftAdapter(Context context, int layoutId, List<ContractInfo> beanArrayList) {
        super(context, layoutId, beanArrayList);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final ContractInfo beanArrayList, final int position, List<Object> payloads) {
        // The label is built as the type prefix, two spaces, then the formatted strike price.
        holder.setText(R.id.tv_left_title, type + "  " + ArithDecimal.formatDouNum(beanArrayList.getStrickPrice(),beanArrayList.getFDotNum()));
        holder.setTextColor(R.id.tv_left_title, ThemeChangeUtil.getColor("base_text_color",true));
        // A handler is attached only when a listener is set at bind time, so rows bound while it
        // is null get no click handler from this call.
        if (onRecyclerViewItemClickListener != null) {
            holder.getConvertView().setOnClickListener(view -> {
                onRecyclerViewItemClickListener.OnRvItemClickListener(position);
            });
        }

    }

    /**
     * True gives "C" and false gives "P". Rows already on screen keep their old prefix until they
     * are bound again.
     */
    public void isRenGou(boolean isRenGou) {
        type = isRenGou ? "C" : "P";

    }
}
