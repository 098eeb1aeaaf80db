/*
 * Binds futures positions into list rows, where each row shows a name, a currency/contract label,
 * floating profit and percent, and the buy-side or sell-side margin, quantity, cost and current
 * price. The first row also shows a section title with the position count. Before formatting
 * prices, each bind looks up the contract's decimal places in the futures table, then the options
 * table, and defaults to 4. Clicking a row's contract area passes its position to the item
 * listener.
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
 * 持仓 Adapter
 */
public class UnifiedFuturesHoldAdapter extends CommonAdapter {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * This is the same list object handed to the parent adapter, so the title count and the row
     * lookups follow changes made to it by its owner.
     */
    private List<OrderStatusInfo> statusInfoList;
    /**
     * Rewritten on every bind, so it holds only the decimal places of the most recently bound row.
     */
    private int dotNum;

    public UnifiedFuturesHoldAdapter(Context context, List<OrderStatusInfo> datas) {
        super(context, R.layout.item_comprehensive_hold, datas);
        statusInfoList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position, List payloads) {
        setViewsColor(holder);
        initView(holder, position);
        viewListener(holder, position);

    }

    private void setViewsColor(ViewHolder holder) {
    }

    private void viewListener(ViewHolder holder, int position) {
        // The listener is called without a null check, so setOnRecyclerViewItemClickListener must
        // be called before rows can be clicked.
        holder.setOnClickListener(R.id.ll_contract, v -> onRecyclerViewItemClickListener.OnRvItemClickListener(position));
    }

    private void initView(ViewHolder holder, int position) {
        // Only position 0 shows the title, for example "futures(3)" for three positions. Recycled
        // rows hide it again.
        if (position == 0) {
            holder.setVisible(R.id.tv_title, true);
            holder.setText(R.id.tv_title, mContext.getString(R.string.tab1fragment_tab_futures) + "(" + statusInfoList.size() + ")");
        } else {
            holder.setVisible(R.id.tv_title, false);
        }

        // Stops binding when position is beyond the list, leaving whatever the recycled views
        // held.
        if (statusInfoList.size() < position + 1) {
            return;
        }

        OrderStatusInfo statusInfo = statusInfoList.get(position);
        // -1 from a table means no match. For example, a contract found in neither table is
        // formatted with 4 decimals.
        dotNum = AccessDbManager.create(FuturesDao.class).getDotNumByKey(statusInfo.exchangeNo + statusInfo.contractNo);
        if (dotNum == -1) {
            dotNum = AccessDbManager.create(OptionsDao.class).getDotNumByKey(statusInfo.exchangeNo + statusInfo.contractNo);
        }
        if (dotNum == -1) {
            dotNum = 4;
        }
        if (!CommonUtils.isEmpty(statusInfo.contractName)) {
            holder.setText(R.id.tv_name, statusInfo.contractName);
        } else if (Global.contractCHSNameMap.containsKey(statusInfo.exchangeNo + statusInfo.contractNo)) {
            holder.setText(R.id.tv_name, Global.contractCHSNameMap.get(statusInfo.exchangeNo + statusInfo.contractNo));
        } else {
            holder.setText(R.id.tv_name, statusInfo.contractNo);
        }
        // With a known currency the label is the currency name + "/" + contract code. A label
        // longer than 10 characters has its spaces removed, so "XYZ/AB CD EF" (12 characters)
        // becomes "XYZ/ABCDEF".
        String contract = Global.currencyCHSNameMap.containsKey(statusInfo.currencyNo) ?
                Global.currencyCHSNameMap.get(statusInfo.currencyNo) + "/" + statusInfo.contractNo :
                statusInfo.contractNo;
        if (contract.length() > 10 && contract.contains(" ")) {
            contract = contract.replace(" ", "");
        }
        holder.setText(R.id.tv_number, contract);
        // The displayed name equals the code only when no contract name was found, and in that
        // case profit is forced to 0 with neutral colouring.
        if (((TextView) (holder.getView(R.id.tv_name))).getText().toString().equals(statusInfo.contractNo)) {
            // 名称与代码相同时盈亏显示为0
            holder.setText(R.id.tv_floatprofit, "0");
            holder.setText(R.id.tv_profitpercent, "0%");
            setFuyingColor(holder, 0);
        } else {
            holder.setText(R.id.tv_floatprofit, ArithDecimal.getProfitShow(statusInfo.floatProfit));
            holder.setText(R.id.tv_profitpercent, ArithDecimal.formatDouNum(statusInfo.profitPercent, 2) + "%");
            setFuyingColor(holder, statusInfo.floatProfit);
        }

        // Only the buy constant selects the buy-side fields. Every other buySale value shows the
        // sell-side margin, quantity and open price.
        if (Constants.TRADE_BUYSALE_BUY.equals(statusInfo.buySale)) {
            holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_buy2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, 1.0, R.drawable.bg_futureslogin_buyred,
                    R.drawable.bg_futureslogin_salegreen));
            holder.setText(R.id.tv_deposit, ArithDecimal.formatDouNum(statusInfo.holdMarginBuy, 2));
            holder.setText(R.id.tv_count, statusInfo.buyHoldNumber);
            // An empty open price shows "--" instead of a formatted number.
            holder.setText(R.id.tv_cost, statusInfo.buyHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(statusInfo.buyHoldOpenPrice, Integer.valueOf(dotNum)));
            // On exchanges that need strict permission, the current price is hidden as "--" unless
            // the permission check passes.
            if (PermissionUtils.isStrictPermission(statusInfo.exchangeNo) && !PermissionUtils.havePermission(statusInfo.exchangeNo, true)) {
                holder.setText(R.id.tv_currprice, "--");
            } else {
                holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(statusInfo.currPrice, dotNum));
            }
        } else {
            holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_sale2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, -1.0, R.drawable.bg_futureslogin_buyred,
                    R.drawable.bg_futureslogin_salegreen));
            holder.setText(R.id.tv_deposit, ArithDecimal.formatDouNum(statusInfo.holdMarginSale, 2));
            holder.setText(R.id.tv_count, statusInfo.saleHoldNumber);
            holder.setText(R.id.tv_cost, statusInfo.saleHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(statusInfo.saleHoldOpenPrice, Integer.valueOf(dotNum)));
            if (PermissionUtils.isStrictPermission(statusInfo.exchangeNo) && !PermissionUtils.havePermission(statusInfo.exchangeNo, true)) {
                holder.setText(R.id.tv_currprice, "--");
            } else {
                holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(statusInfo.currPrice, dotNum));
            }
        }
    }

    /**
     * Both profit texts take the rise or fall colour from the sign of floatProfit, so 0 gets the
     * neutral colour.
     */
    private void setFuyingColor(ViewHolder holder, double floatProfit) {
        holder.setTextColor(R.id.tv_floatprofit, MarketUtils.getColorByPrice(mContext, floatProfit));
        holder.setTextColor(R.id.tv_profitpercent, MarketUtils.getColorByPrice(mContext, floatProfit));
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


}
