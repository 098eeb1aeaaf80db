/*
 * Binds each pending order into a row of the pending list, showing instrument, open/close with
 * buy/sell, limit price, original volume and the value from getVolumeTotal. Clicks and long clicks
 * are forwarded by position. It takes the same order record type as the entrust list but shows no
 * status column.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfOrderResponceValue;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class CFuturesTradeGuadanAdapter extends CommonAdapter<CfOrderResponceValue> {

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private Context context;


    public CFuturesTradeGuadanAdapter(Context context, int layoutId, List<CfOrderResponceValue> datas, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener1) {
        super(context, layoutId, datas);
        this.context = context;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener1;
    }

    /**
     * Runs on each bind; listeners are reattached with the current position, so recycled rows
     * report the right index.
     */
    @Override
    protected void convert(ViewHolder holder, CfOrderResponceValue mData, int position, List<Object> payloads) {
        setViewsColor(holder);
        initView(holder, mData);
        viewListener(holder, position);
    }

    private void viewListener(ViewHolder holder, int position) {

        holder.getConvertView().setOnClickListener(view -> onRecyclerViewItemClickListener.OnRvItemClickListener(position));
        holder.getConvertView().setOnLongClickListener(view -> {
            // Returns false so the long press is not consumed, and the regular click can follow it
            // on release.
            onRecyclerViewItemClickListener.OnRvItemLongClickListener(position);
            return false;
        });

    }

    private void initView(ViewHolder holder, CfOrderResponceValue mData) {

        // Falls back to the instrument ID when the name is empty.
        holder.setText(R.id.trader_order_guadan_infoname, CommonUtils.isEmpty(mData.getInstrumentName()) ? mData.getInstrumentID() : mData.getInstrumentName());
        // Offset flag '0' selects the open labels and other flags the close labels; direction '0'
        // selects buy and other values sell.
        holder.setText(R.id.trader_order_guadan_kaiping, mData.getCombOffsetFlag() == '0' ? (mData.getDirection() == '0' ? context.getString(R.string.cf_guadan_title_buyopen) : context.getString(R.string.cf_guadan_title_saleopen)) : (mData.getDirection() == '0' ? context.getString(R.string.cf_guadan_title_buyclose) : context.getString(R.string.cf_guadan_title_saleclose)));
        holder.setTextColor(R.id.trader_order_guadan_kaiping, MarketUtils.getColorByPrice(context, mData.getCombOffsetFlag(), mData.getDirection()));
        holder.setText(R.id.trader_order_guadan_entrustprice, ArithDecimal.dealDouble(mData.getLimitPrice()));
        // The original volume and the value from getVolumeTotal are shown side by side, each
        // turned into text by concatenating with "".
        holder.setText(R.id.trader_order_hold_entrustnum, "" + mData.getVolumeTotalOriginal());
        holder.setText(R.id.trader_order_hold_guadannum, "" + mData.getVolumeTotal());

    }


    private void setViewsColor(ViewHolder holder) {

    }


}
