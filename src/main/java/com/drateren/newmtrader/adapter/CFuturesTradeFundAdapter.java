/*
 * Binds each funds record into a row with no click handling. The row shows a fixed "RMB" currency
 * label and five money amounts, each passed through ArithDecimal.getProfitShow before display.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfFundsResponceInfo;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class CFuturesTradeFundAdapter extends CommonAdapter<CfFundsResponceInfo.RequestDataBean> {

    /**
     * Takes no listener, unlike the other trade list adapters, so rows in this list do not report
     * taps.
     */
    public CFuturesTradeFundAdapter(Context context, int layoutId, List<CfFundsResponceInfo.RequestDataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CfFundsResponceInfo.RequestDataBean mData, int position, List<Object> payloads) {
        setViewsColor(holder);
        initView(holder, mData);
    }

    /**
     * Each amount is written to its own view id. All five share one formatter, so a change to how
     * one amount is displayed at that formatter changes all of them.
     */
    private void initView(ViewHolder holder, CfFundsResponceInfo.RequestDataBean mData) {
        holder.setText(R.id.trader_order_fund_bizhong, "RMB");
        holder.setText(R.id.trader_order_fund_quanyi2, ArithDecimal.getProfitShow(mData.getQuanYi()));
        holder.setText(R.id.trader_order_fund_keyong, ArithDecimal.getProfitShow(mData.getCanUse()));
        holder.setText(R.id.trader_order_fund_deposit, ArithDecimal.getProfitShow(mData.getCurrMargin()));
        holder.setText(R.id.trader_order_fund_pingying, ArithDecimal.getProfitShow(mData.getCloseProfit()));
        holder.setText(R.id.trader_order_fund_profit, ArithDecimal.getProfitShow(mData.getPositionProfit()));
        setViewsColor(holder);
    }

    private void setViewsColor(ViewHolder holder) {
    }

}
