/*
 * Binds each filled trade into a row, showing instrument, open/close with buy/sell, price, volume
 * and a fixed currency label. Clicks and long clicks are forwarded by position to the listener
 * given at construction.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFilledResponceInfo;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class CFuturesTradeFilledAdapter extends CommonAdapter<CfFilledResponceInfo.RequestDataBean> {

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private Context context;

    public CFuturesTradeFilledAdapter(Context context, int layoutId, List<CfFilledResponceInfo.RequestDataBean> datas, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(context, layoutId, datas);
        this.context = context;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Called for each bound row. It fills the text first and then replaces the row's listeners, so
     * a recycled view never keeps a handler for an older position.
     */
    @Override
    protected void convert(ViewHolder holder, CfFilledResponceInfo.RequestDataBean mData, int position, List<Object> payloads) {

        setViewsColor(holder);
        initView(holder, mData);
        viewlistener(holder, position);

    }

    private void viewlistener(ViewHolder holder, int position) {

        holder.getConvertView().setOnClickListener(view -> onRecyclerViewItemClickListener.OnRvItemClickListener(position));

        holder.getConvertView().setOnLongClickListener(view -> {

            onRecyclerViewItemClickListener.OnRvItemLongClickListener(position);
            // Returning false leaves the long press unconsumed, so the normal click also fires on
            // release.
            return false;
        });

    }

    private void initView(ViewHolder holder, CfFilledResponceInfo.RequestDataBean mData) {

        // Shows the instrument ID when the name is empty.
        holder.setText(R.id.trader_order_filled_infoname, CommonUtils.isEmpty(mData.getInstrumentName()) ? mData.getInstrumentID() : mData.getInstrumentName());
        // Uses the same mapping as the order lists, but keyed on the trade's offset flag: '0'
        // means open and anything else close; direction '0' means buy and anything else sell.
        holder.setText(R.id.trader_order_filled_kaiping, mData.getOffsetFlag() == '0' ? (mData.getDirection() == '0' ? context.getString(R.string.cf_guadan_title_buyopen) : context.getString(R.string.cf_guadan_title_saleopen)) : (mData.getDirection() == '0' ? context.getString(R.string.cf_guadan_title_buyclose) : context.getString(R.string.cf_guadan_title_saleclose)));
        holder.setTextColor(R.id.trader_order_filled_kaiping, MarketUtils.getColorByPrice(context, mData.getOffsetFlag(), mData.getDirection()));
        // The price goes through ArithDecimal.round with 2 as the scale argument before being
        // turned into text.
        holder.setText(R.id.trader_order_filled_filledprice, "" + ArithDecimal.round(mData.getPrice(), 2));
        holder.setText(R.id.trader_order_filled_fillednum, "" + mData.getVolume());
        // The currency label is the fixed text "RMB" for every row, whatever the record holds.
        holder.setText(R.id.trader_order_filled_bizhong, "RMB");

    }


    private void setViewsColor(ViewHolder holder) {

    }

}
