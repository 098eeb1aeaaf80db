/*
 * Binds each OrderStatusInfo of a futures position list into a row with contract name,
 * currency/contract code, floating profit and percent, side, margin, lots, average open price and
 * current price. initView picks the decimal places for each row from the futures table, then the
 * options table, then a default of 4, and formats prices with them. The order's buy or sell side
 * chooses which set of hold fields is shown. Row taps are passed to the
 * OnRecyclerViewItemClickListener by position.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.OptionsDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.newmtrader.R;

import java.util.List;

/**
 * 持仓明细
 */
public class FuturesTradeHoldAdapter extends CommonAdapter {

    /**
     * Decimal places for the row being bound; recomputed at the start of every initView, so it
     * carries nothing between rows.
     */
    private int dotNum;
    private List<OrderStatusInfo> statusInfoList;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public FuturesTradeHoldAdapter(Context context, int layoutId, List<OrderStatusInfo> datas) {
        super(context, layoutId, datas);
        statusInfoList = datas;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position, List payloads) {
        setViewsColor(holder);
        initView(holder, position);
        viewListener(holder, position);
    }

    private void viewListener(ViewHolder holder, int position) {
        // The tap reports the position captured at this bind; the listener has to be set before
        // any row is tapped.
        holder.getConvertView().setOnClickListener(v -> {
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });
    }

    /**
     * View初始化
     */
    private void initView(ViewHolder holder, int position) {
        // A position past the end leaves the row's views as they were last bound.
        if (statusInfoList.size() < position + 1) {
            return;
        }
        OrderStatusInfo mOrderStatusInfo = statusInfoList.get(position);
        // The lookup key is exchangeNo and contractNo joined with no separator; -1 from a table
        // means not found, so options are tried next and 4 decimals are the final default.
        dotNum = AccessDbManager.create(FuturesDao.class).getDotNumByKey(mOrderStatusInfo.exchangeNo + mOrderStatusInfo.contractNo);
        if (dotNum == -1) {
            dotNum = AccessDbManager.create(OptionsDao.class).getDotNumByKey(mOrderStatusInfo.exchangeNo + mOrderStatusInfo.contractNo);
        }
        if (dotNum == -1) {
            dotNum = 4;
        }

        // The name falls back from contractName to the Global.contractCHSNameMap entry for the
        // same key, and then to the bare contractNo.
        if (!CommonUtils.isEmpty(mOrderStatusInfo.contractName)) {
            holder.setText(R.id.tv_name, mOrderStatusInfo.contractName);
        } else if (Global.contractCHSNameMap.containsKey(mOrderStatusInfo.exchangeNo + mOrderStatusInfo.contractNo)) {
            holder.setText(R.id.tv_name, Global.contractCHSNameMap.get(mOrderStatusInfo.exchangeNo + mOrderStatusInfo.contractNo));
        } else {
            holder.setText(R.id.tv_name, mOrderStatusInfo.contractNo);
        }
        if (Global.canShowShanghaiEnergy && !Global.isShowGlobalFutures) {
            holder.setText(R.id.tv_number, "能源人民币" + "/" + mOrderStatusInfo.contractNo);
        } else {
            String next = Global.currencyCHSNameMap.containsKey(mOrderStatusInfo.currencyNo) ? Global.currencyCHSNameMap.get(mOrderStatusInfo.currencyNo) + "/" : "";
            next += mOrderStatusInfo.contractNo;
            // Spaces are stripped only from long labels: a two-character currency name plus "/"
            // and a nine-character code containing a space gives 12 characters, so the space is
            // removed; at 10 characters or fewer it stays.
            if (next.length() > 10 && next.contains(" ")) {
                next = next.replace(" ", "");
            }
            holder.setText(R.id.tv_number, next);
        }

        // A name equal to contractNo means neither lookup above supplied a name, or contractName
        // is the code itself; such rows show "0" and "0%" coloured as for value 0 instead of the
        // order's figures.
        if (((TextView) holder.getView(R.id.tv_name)).getText().toString().equals(mOrderStatusInfo.contractNo)) {
            holder.setText(R.id.tv_floatprofit, "0");
            holder.setText(R.id.tv_profitpercent, "0%");
            setFuyingColor(holder, 0);
        } else {
            holder.setText(R.id.tv_floatprofit, ArithDecimal.getProfitShow(mOrderStatusInfo.floatProfit));
            holder.setText(R.id.tv_profitpercent, ArithDecimal.formatDouNum(mOrderStatusInfo.profitPercent, 2) + "%");
            setFuyingColor(holder, mOrderStatusInfo.floatProfit);
        }

        // Any buySale value other than TRADE_BUYSALE_BUY is treated as a sell, so the sale-side
        // margin, lots and open price are shown. The 1 or -1 passed to getColorByPrice selects one
        // of the two side backgrounds.
        if (Constants.TRADE_BUYSALE_BUY.equals(mOrderStatusInfo.buySale)) {
            holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_buy2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, 1, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            holder.setText(R.id.tv_deposit, ArithDecimal.formatDouNum(mOrderStatusInfo.holdMarginBuy, 2));//保证金金额
            holder.setText(R.id.tv_count, mOrderStatusInfo.buyHoldNumber);//持仓手数
            // An empty open price shows "--"; otherwise it is formatted to dotNum decimals.
            holder.setText(R.id.tv_cost, mOrderStatusInfo.buyHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mOrderStatusInfo.buyHoldOpenPrice, dotNum));//持仓均价
            // For an exchange under strict permission that the user lacks, the current price is
            // masked as "--".
            if (PermissionUtils.isStrictPermission(mOrderStatusInfo.exchangeNo) && !PermissionUtils.havePermission(mOrderStatusInfo.exchangeNo, true)) {
                holder.setText(R.id.tv_currprice, "--");
            } else {
                holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(mOrderStatusInfo.currPrice, dotNum));//当前价
            }
        } else {
            holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_sale2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, -1, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            holder.setText(R.id.tv_deposit, ArithDecimal.formatDouNum(mOrderStatusInfo.holdMarginSale, 2));//保证金金额
            holder.setText(R.id.tv_count, mOrderStatusInfo.saleHoldNumber);//持仓手数
            holder.setText(R.id.tv_cost, mOrderStatusInfo.saleHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(mOrderStatusInfo.saleHoldOpenPrice, dotNum));//持仓均价
            if (PermissionUtils.isStrictPermission(mOrderStatusInfo.exchangeNo) && !PermissionUtils.havePermission(mOrderStatusInfo.exchangeNo, true)) {
                holder.setText(R.id.tv_currprice, "--");
            } else {
                holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(mOrderStatusInfo.currPrice, dotNum));//当前价
            }
        }

    }

    /**
     * 设置浮盈及盈亏比例的颜色
     */
    private void setFuyingColor(ViewHolder holder, double value) {
        // Both views get the same colour, chosen by MarketUtils from the floating profit value.
        holder.setTextColor(R.id.tv_floatprofit, MarketUtils.getColorByPrice(mContext, value));
        holder.setTextColor(R.id.tv_profitpercent, MarketUtils.getColorByPrice(mContext, value));
    }

    private void setViewsColor(ViewHolder holder) {

    }


}
