/*
 * Binds position rows into a list that shows name, direction, margin, count, cost, current price
 * and floating profit. convert calls setViewsColor, initView and viewListener in that order for
 * each row. initView looks up a decimal-place count for the current price in the futures database
 * and resolves the display name. A row tap is passed to the item-click listener set through
 * setOnRecyclerViewItemClickListener.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class CFuturesTradeHoldAdapter2 extends CommonAdapter<CfHoldResponceInfo.RequestDataBean> {

    /**
     * Set through the setter after construction; the row click handler calls it without a null
     * check.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;


    public CFuturesTradeHoldAdapter2(Context context, int layoutId, List<CfHoldResponceInfo.RequestDataBean> datas) {
        super(context, layoutId, datas);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, CfHoldResponceInfo.RequestDataBean requestDataBean, int position, List payloads) {
        setViewsColor(holder);
        initView(holder, requestDataBean);
        viewListener(holder, position);
    }

    private void viewListener(final ViewHolder holder, final int position) {
        // The whole row view is the click target, and it reports the position captured at bind
        // time.
        holder.getConvertView().setOnClickListener(v -> {
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });

    }

    private void setViewsColor(ViewHolder holder) {


    }

    private void initView(ViewHolder holder, CfHoldResponceInfo.RequestDataBean requestDataBean) {
        // The decimal count is looked up by exchange ID followed by instrument ID.
        int dot = AccessDbManager.create(FuturesDao.class)
                .getDotNumByKey(requestDataBean.getExchangeID() + requestDataBean.getInstrumentID());
        // A lookup result of -1 falls back to four decimals for the current price.
        if (dot == -1) dot = 4;
        // The name is taken from the bean first, then from the global name map under the
        // exchange-plus-instrument key, and finally from the raw instrument ID.
        if (!CommonUtils.isEmpty(requestDataBean.getInstrumentName())) {
            holder.setText(R.id.tv_name, requestDataBean.getInstrumentName());
        } else if (Global.contractCHSNameMap.containsKey(requestDataBean.getExchangeID() + requestDataBean.getInstrumentID())) {
            holder.setText(R.id.tv_name, Global.contractCHSNameMap.get(requestDataBean.getExchangeID() + requestDataBean.getInstrumentID()));
        } else {
            holder.setText(R.id.tv_name, requestDataBean.getInstrumentID());
        }
        // Shows the instrument ID with an "RMB/" prefix.
        holder.setText(R.id.tv_number, "RMB/"+requestDataBean.getInstrumentID());


        // When the shown name equals the instrument ID, profit is shown as "0" and "0%" in the
        // zero colour instead of the bean's values; this also happens if the resolved name is the
        // same text as the ID.
        if (((TextView) holder.getView(R.id.tv_name)).getText().toString().equals(requestDataBean.getInstrumentID())) {
            holder.setText(R.id.tv_floatprofit, "0");
            holder.setText(R.id.tv_profitpercent, "0%");
            setFuyingColor(holder, 0);
        } else {
            // Profit percent is formatted with two decimals and a "%" suffix.
            holder.setText(R.id.tv_floatprofit, ArithDecimal.getProfitShow(requestDataBean.getFloatProfit()));
            holder.setText(R.id.tv_profitpercent, ArithDecimal.formatDouNum(requestDataBean.getProfitPercent(), 2) + "%");
            setFuyingColor(holder, requestDataBean.getFloatProfit());
        }
        // Only directions '2' and '3' fill the label and numeric fields; any other direction
        // leaves them as they were.
        if (requestDataBean.getPosiDirection() == '2') { //购买
            holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_buy2));
            // getColorByPrice is used here to choose between the red buy and green sale drawables,
            // with 1 for buy and -1 for sale.
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, 1, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            // Margin is converted to a string and then formatted with the "0.00" pattern.
            holder.setText(R.id.tv_deposit, CommonUtils.dataFormat("0.00", requestDataBean.getUseMargin() + ""));
            holder.setText(R.id.tv_count, requestDataBean.getPosition() + "");
            holder.setText(R.id.tv_cost, ArithDecimal.round(requestDataBean.getOpenAveragePrice(), 1) + "");
            // The current price uses the decimal count looked up above, while cost is rounded to
            // one decimal.
            holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(requestDataBean.getCurrPrice(), dot));
        } else if (requestDataBean.getPosiDirection() == '3') { //出售
            holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_sale2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, -1, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            holder.setText(R.id.tv_deposit, CommonUtils.dataFormat("0.00", requestDataBean.getUseMargin() + ""));
            holder.setText(R.id.tv_count, requestDataBean.getPosition() + "");
            holder.setText(R.id.tv_cost, ArithDecimal.round(requestDataBean.getOpenAveragePrice(), 1) + "");
            holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(requestDataBean.getCurrPrice(), dot));
        }
    }

    /**
     * Both profit views take the same colour from the sign of the value passed in, so a 0 value
     * gives them the zero colour.
     */
    private void setFuyingColor(ViewHolder holder, double fuying) {
        holder.setTextColor(R.id.tv_floatprofit, MarketUtils.getColorByPrice(mContext,fuying));
        holder.setTextColor(R.id.tv_profitpercent, MarketUtils.getColorByPrice(mContext,fuying));
    }
}
