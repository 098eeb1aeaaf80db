/*
 * Binds each order record into a row of the entrust list, mapping the order status code and the
 * offset/direction pair to display strings. Clicks and long clicks are forwarded by position.
 * CommonAdapter calls convert for each bound row; convert fills the text fields and then attaches
 * the listeners.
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

public class CFuturesTradeEntrustAdapter extends CommonAdapter<CfOrderResponceValue> {

    /**
     * Receives click and long-click events as adapter positions; it is called on each tap without
     * a null check, so it is expected to be supplied at construction.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private Context context;

    public CFuturesTradeEntrustAdapter(Context context, int layoutId, List<CfOrderResponceValue> datas, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(context, layoutId, datas);
        this.context = context;
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Runs on every bind, so text and listeners are redone each time a recycled view is reused.
     */
    @Override
    protected void convert(ViewHolder holder, CfOrderResponceValue mData, int position, List<Object> payloads) {

        setViewsColor(holder);
        initView(holder, mData);
        viewlistener(holder, position);

    }

    private void viewlistener(ViewHolder holder, int position) {

        // The position passed on is the one captured at this bind, not the order record itself.
        holder.getConvertView().setOnClickListener(view -> onRecyclerViewItemClickListener.OnRvItemClickListener(position));

        holder.getConvertView().setOnLongClickListener(view -> {

            onRecyclerViewItemClickListener.OnRvItemLongClickListener(position);
            // Returning false leaves the long press unconsumed, so Android also performs the
            // regular click when the finger lifts. The listener can therefore receive both calls
            // for one press.
            return false;
        });

    }

    private void initView(ViewHolder holder, CfOrderResponceValue mData) {

        // Falls back to the instrument ID when the name is empty.
        holder.setText(R.id.trader_order_entrust_infoname, CommonUtils.isEmpty(mData.getInstrumentName()) ? mData.getInstrumentID() : mData.getInstrumentName());

        String status;
        // Status codes '1' and '2' share one label, as do '3' and '4'. Letters 'a' to 'c' get
        // their own labels, and any other code shows an empty string.
        switch (mData.getOrderStatus()) {
            case '0':
                status = context.getString(R.string.orderpage_zhiyingsun_status16);
                break;
            case '1':
                status = context.getString(R.string.orderpage_zhiyingsun_status11);
                break;
            case '2':
                status = context.getString(R.string.orderpage_zhiyingsun_status11);
                break;
            case '3':
                status = context.getString(R.string.orderpage_zhiyingsun_status17);
                break;
            case '4':
                status = context.getString(R.string.orderpage_zhiyingsun_status17);
                break;
            case '5':
                //已撤单
                status = context.getString(R.string.orderpage_zhiyingsun_status14);
                break;

            case 'a':
                //未知
                status = context.getString(R.string.orderpage_zhiyingsun_status18);
                break;
            case 'b':
                //尚未触发
                status = context.getString(R.string.orderpage_zhiyingsun_status19);
                break;
            case 'c':
                //已触发
                status = context.getString(R.string.orderpage_zhiyingsun_status9);
                break;
            default:
                status = "";
                break;
        }
        holder.setText(R.id.trader_order_entrust_status, status);

        // Offset flag '0' picks an open label and any other flag a close label. Within each,
        // direction '0' picks buy and any other value sell; for example, flag '0' with direction
        // '1' gives the sell-open label.
        holder.setText(R.id.trader_order_entrust_kaiping, mData.getCombOffsetFlag() == '0' ? (mData.getDirection() == '0' ? context.getString(R.string.cf_guadan_title_buyopen) : context.getString(R.string.cf_guadan_title_saleopen)) : (mData.getDirection() == '0' ? context.getString(R.string.cf_guadan_title_buyclose) : context.getString(R.string.cf_guadan_title_saleclose)));
        // The text color is derived from the same flag and direction pair, so the label and its
        // color always agree.
        holder.setTextColor(R.id.trader_order_entrust_kaiping, MarketUtils.getColorByPrice(context, mData.getCombOffsetFlag(), mData.getDirection()));
        holder.setText(R.id.trader_order_entrust_entrustprice, ArithDecimal.dealDouble(mData.getLimitPrice()));
        // Concatenating with "" turns the numeric volumes into text for setText.
        holder.setText(R.id.trader_order_entrust_entrustnum, "" + mData.getVolumeTotalOriginal());
        holder.setText(R.id.trader_order_entrust_fillednum, "" + mData.getVolumeTraded());
        holder.setText(R.id.trader_order_entrust_entrusttime, mData.getInsertTime());

    }


    private void setViewsColor(ViewHolder holder) {

    }

}
