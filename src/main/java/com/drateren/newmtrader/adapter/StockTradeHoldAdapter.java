/*
 * Binds each holding row of a RecyclerView list to a row layout, picking the stock-option layout
 * when TradeUtil.isStockOptionInfo accepts the row's contract number and the stock layout
 * otherwise. For every bind, convert reads the row from the list given to the constructor by
 * position, fills the name, code tag, side tag, volume, cost, price, value and profit fields, and
 * attaches a click handler that reports the position. Price decimals for options come from the
 * option contract table, and for stocks from an upper-tick entry found through StockDao, then
 * TurbineDao, then Global.excListMap or UpperTickUtil. Profit fields are coloured by the sign of
 * the profit value through setFuyingColor.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.db.beandao.StockDao;
import com.dalverix.android.common.db.beandao.StockOptionContractDao;
import com.dalverix.android.common.db.beandao.TurbineDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DataCastUtil;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.UpperTickUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.Constants;
import com.drateren.beans.HoldResponseInfoStock;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.UnifiedResponseInfoHold;
import com.drateren.newmtrader.R;

import java.util.List;

public class StockTradeHoldAdapter extends CommonAdapter {
    /**
     * Constructor context, used by setStockView for side-tag strings and for
     * ArithDecimal.changeUnit.
     */
    private Context context;
    /**
     * Same list instance handed to the base adapter, so the positions it binds index straight into
     * this list.
     */
    private List<UnifiedResponseInfoHold> chiCangList;
    /**
     * Must be set before any row is clicked, because the click handler calls it without a check.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public StockTradeHoldAdapter(Context context, int layoutId, List<UnifiedResponseInfoHold> datas) {
        super(context, layoutId, datas);
        chiCangList = datas;
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position, List payloads) {
        setViewsColor(holder);
        initView(holder, position, chiCangList);
        viewListener(holder, position);
    }

    private void viewListener(ViewHolder holder, final int position) {
        // The position is captured at bind time, so the listener gets the index the row had when
        // it was last bound.
        holder.getConvertView().setOnClickListener(view -> {
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });
    }

    private void initView(ViewHolder holder, int position, List<UnifiedResponseInfoHold> datas) {
        // The cast in each branch needs the element to be an OrderStatusInfo for option contracts
        // and a HoldResponseInfoStock otherwise, or a ClassCastException is thrown.
        UnifiedResponseInfoHold info = datas.get(position);
        // Reset first because views are recycled and the option path never touches tv_maikong, so
        // a stock row's visible marker would otherwise carry over.
        holder.getView(R.id.tv_maikong).setVisibility(View.GONE);
        if (TradeUtil.isStockOptionInfo(info.contractNo)) {
            setStockOptionView(holder,(OrderStatusInfo)info);
        } else {
            setStockView(holder,(HoldResponseInfoStock)info);
        }
    }

    private void setStockOptionView(ViewHolder holder, OrderStatusInfo info) {
        int dotNum = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(info.contractNo);
        // -1 means the table had no decimal count for this contract, so four places are used.
        if(dotNum == -1){
            dotNum = 4;
        }
        //标题
        if (!CommonUtils.isEmpty(info.contractName)){
            holder.setText(R.id.tv_name,info.contractName);
        }else {
            if (Global.contractCHSNameMap.containsKey(info.exchangeNo + info.contractNo)) {
                holder.setText(R.id.tv_name,Global.contractCHSNameMap.get(info.exchangeNo + info.contractNo));
            }else{
                holder.setText(R.id.tv_name,info.contractNo);
            }
        }
        // With these two flags, the code tag is a fixed label plus the contract number instead of
        // the currency name.
        if (Global.canShowShanghaiEnergy && !Global.isShowGlobalFutures) {
            holder.setText(R.id.tv_number, "能源人民币" + "/" + info.contractNo);
        } else {
            String curTag = "";
            if (Global.currencyCHSNameMap.containsKey(info.currencyNo)) {
                curTag = Global.currencyCHSNameMap.get(info.currencyNo) + "/";
            }
            curTag = curTag + info.contractNo;
            // Spaces are stripped only from tags longer than 10 characters, e.g. "AB/ 12345 67"
            // (12 chars) becomes "AB/1234567"; shorter tags keep their spaces.
            if (curTag.length() > 10) {
                if (curTag.contains(" ")) {
                    curTag = curTag.replace(" ", "");
                }
            }
            holder.setText(R.id.tv_number,curTag);
        }
        //浮盈
        if (((TextView)holder.getView(R.id.tv_name)).getText().toString().equals(info.contractNo)) {
            holder.setText(R.id.tv_floatprofit,"0");
            holder.setText(R.id.tv_profitpercent,"0%");
            setFuyingColor(holder, 0);
        } else {
            holder.setText(R.id.tv_floatprofit, CommonUtils.dataFormat("0", info.floatProfit + ""));
            holder.setText(R.id.tv_profitpercent,ArithDecimal.formatDouNum(info.profitPercent, 2) + "%");
            setFuyingColor(holder, info.floatProfit);
        }
        // Any buySale value other than the buy constant takes the sell branch.
        if (Constants.TRADE_BUYSALE_BUY.equals(info.buySale)) {
            // The side tag shows only for a positive count; a count that does not parse as a
            // positive int hides it.
            if (DataCastUtil.stringToInt(info.buyHoldNumber) > 0) {
                holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_buysale,mContext.getString(R.string.orderpage_buy2));
                holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext,1, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            } else {
                holder.getView(R.id.tv_buysale).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_deposit,ArithDecimal.formatDouNum(info.optionValue, 2));
            holder.setText(R.id.tv_count,info.buyHoldNumber);
            // An empty open price shows as "--"; otherwise it is rounded to the contract's decimal
            // places.
            holder.setText(R.id.tv_cost,info.buyHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(info.buyHoldOpenPrice, dotNum));
            // Without the STOCKOPTION permission the current price is masked as "--".
            if (!PermissionUtils.havePermission("STOCKOPTION",false)) {
                holder.setText(R.id.tv_currprice,"--");
            } else {
                holder.setText(R.id.tv_currprice,ArithDecimal.formatDouNum(info.currPrice, dotNum));
            }
        } else {
            if (DataCastUtil.stringToInt(info.saleHoldNumber) > 0) {
                holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_buysale,mContext.getString(R.string.orderpage_sale2));
                holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, -1,R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            } else {
                holder.getView(R.id.tv_buysale).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_deposit,ArithDecimal.formatDouNum(info.optionValue, 2));
            holder.setText(R.id.tv_count,info.saleHoldNumber);
            holder.setText(R.id.tv_cost,info.saleHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(info.saleHoldOpenPrice, dotNum));
            if (!PermissionUtils.havePermission("STOCKOPTION",false)) {
                holder.setText(R.id.tv_currprice,"--");
            } else {
                holder.setText(R.id.tv_currprice,ArithDecimal.formatDouNum(info.currPrice, dotNum));
            }
        }
    }

    /**
     * Same field layout as the option row, but volume is net of buys and sells and decimals come
     * from the upper-tick tables.
     */
    private void setStockView(ViewHolder holder,HoldResponseInfoStock info) {
        //标题
        if (!CommonUtils.isEmpty((info).FCommodityName)){
            holder.setText(R.id.tv_name,(info).FCommodityName);
        }else {
            if (Global.contractCHSNameMap.containsKey((info).FExchangeNo + (info).FCommodityNo)) {
                holder.setText(R.id.tv_name,Global.contractCHSNameMap.get((info).FExchangeNo + (info).FCommodityNo));
            }else{
                holder.setText(R.id.tv_name,(info).FCommodityNo);
            }
        }
        String curTag = "";
        if (Global.currencyCHSNameMap.containsKey((info).currencyNo)) {
            curTag = Global.currencyCHSNameMap.get((info).currencyNo) + "/";
        }
        curTag = curTag + (info).FCommodityNo;
        holder.setText(R.id.tv_number,curTag);

        // Net volume, e.g. FTotalBuyVol "500" and FTotalSellVol "200" give 300; it drives the side
        // tag, the marker and the profit branches below.
        int totalVol = DataCastUtil.stringToInt( (info).FTotalBuyVol) - DataCastUtil.stringToInt( (info).FTotalSellVol);
        holder.setText(R.id.tv_count,ArithDecimal.changeUnit(String.valueOf(totalVol),context));

        // The side tag needs both a known direction and a non-zero net volume; otherwise it is
        // hidden and its text set to "--".
        if (( info).FDirect.equals("1") && totalVol != 0) {
            holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_buysale,context.getString(R.string.orderpage_buy2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext,1, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
        } else if (( info).FDirect.equals("2") && totalVol != 0) {
            holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_buysale,context.getString(R.string.orderpage_sale2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext,-1, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
        } else {
            holder.getView(R.id.tv_buysale).setVisibility(View.GONE);
            holder.setText(R.id.tv_buysale,"--");
        }

        // Shown when the direction is "2" and the net volume is zero or negative; every other case
        // hides it.
        if (( info).FDirect.equals("2") && totalVol <= 0) {
            holder.getView(R.id.tv_maikong).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_maikong).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_deposit,ArithDecimal.getProfitShow( info.marketValues));
        try {
            String upperTickCode;
            // Looked up by exchange plus commodity number in the stock table first, then in the
            // TurbineDao table when the stock table returns null.
            upperTickCode = AccessDbManager.create(StockDao.class).getUpperTickCodeByPrimaryKey(( info).FExchangeNo + ( info).FCommodityNo);
            if (upperTickCode == null) {
                upperTickCode = AccessDbManager.create(TurbineDao.class).getUpperTickCodeByPrimaryKey(info.FExchangeNo + info.FCommodityNo);
            }
            ExcComUpperTick excComUpperTickByList;
            // A cached tick list in Global.excListMap is searched by current price; without one
            // UpperTickUtil resolves the entry from the code and price.
            if (Global.excListMap.containsKey(upperTickCode)) {
                excComUpperTickByList = UpperTickUtil.getExcComUpperTickByList(Global.excListMap.get(upperTickCode), (info).currPrice);
            } else {
                excComUpperTickByList = UpperTickUtil.getExcByPrice(upperTickCode, ( info).currPrice);
            }
            // Four decimal places when no tick entry matches.
            int contractDotNum = 4;
            if(excComUpperTickByList != null){
                contractDotNum = excComUpperTickByList.getFDotNum();
            }

            holder.setText(R.id.tv_cost,"" + ArithDecimal.formatDouNum(DataCastUtil.stringToDouble(( info).FHoldPrice), contractDotNum));
            if (((TextView)holder.getView(R.id.tv_name)).getText().toString().equals(( info).FCommodityNo)) {
                holder.setText(R.id.tv_floatprofit,"0");
                setFuyingColor(holder, 0);
            } else {
                // With no net volume the row shows FFlatProfit instead of floating profit; an
                // empty FFlatProfit shows "--" and takes the zero-value colour.
                if (totalVol == 0) {
                    holder.setText(R.id.tv_floatprofit, CommonUtils.isEmpty(( info).FFlatProfit) ? "--" : ArithDecimal.getProfitShow(DataCastUtil.stringToDouble(( info).FFlatProfit)));
                    setFuyingColor(holder, CommonUtils.isEmpty(( info).FFlatProfit) ? 0 : DataCastUtil.stringToDouble(( info).FFlatProfit));
                } else {
                    holder.setText(R.id.tv_floatprofit, ArithDecimal.getProfitShow(info.floatProfit));
                    setFuyingColor(holder, info.floatProfit);
                }
            }


            // Defaults so that a row with no current price and no previous close still shows "--"
            // in both fields.
            holder.setText(R.id.tv_currprice,"--");
            holder.setText(R.id.tv_profitpercent,"--");
            double profitPercent = 0;
            // A zero current price is taken as "no quote", which sends the row to the
            // previous-close fallback.
            if (( info).currPrice != 0) {
                if (!PermissionUtils.havePermission(( info).FExchangeNo,false)) {
                    holder.setText(R.id.tv_currprice,"--");
                } else {
                    holder.setText(R.id.tv_currprice,"" + ArithDecimal.formatDouNum(( info).currPrice, contractDotNum));
                }
                // Percent is measured against the hold price, e.g. direction "1", hold 10.00,
                // price 11.00 gives (11-10)/10*100 = 10.00%; direction "2" with the same prices
                // gives -10.00%. Rows with no volume, no hold price or zero floating profit show
                // "0%".
                if (totalVol != 0 && !CommonUtils.isEmpty((info).FHoldPrice) && ( info).floatProfit != 0) {
                    if (( info).FDirect.equals("1")) {
                        profitPercent = ArithDecimal.div(( info).currPrice - DataCastUtil.stringToDouble(( info).FHoldPrice), DataCastUtil.stringToDouble(( info).FHoldPrice)) * 100;
                    } else if (( info).FDirect.equals("2")) {
                        profitPercent = ArithDecimal.div(DataCastUtil.stringToDouble(( info).FHoldPrice) - ( info).currPrice, DataCastUtil.stringToDouble(( info).FHoldPrice)) * 100;
                    }
                    holder.setText(R.id.tv_profitpercent,ArithDecimal.formatDouNum(profitPercent, 2) + "%");
                } else {
                    holder.setText(R.id.tv_profitpercent, "0%");
                }
            } else if (Global.oldCloseMap.containsKey(( info).FCommodityNo)) {
                // No current price: fall back to the previous close
                String oldClose = Global.oldCloseMap.get(( info).FCommodityNo);
                if (!PermissionUtils.havePermission(( info).FExchangeNo,false)) {
                    holder.setText(R.id.tv_currprice,"--");
                } else if (oldClose != null) {
                    holder.setText(R.id.tv_currprice,"" + ArithDecimal.formatDouNum(oldClose, contractDotNum));
                }

                // Same formula with the previous close in place of the current price; an empty
                // close leaves profitPercent at 0 and the row shows "0.00%".
                if (totalVol != 0 && !CommonUtils.isEmpty(( info).FHoldPrice)) {
                    if (!CommonUtils.isEmpty(oldClose)) {
                        if (( info).FDirect.equals("1")) {
                            profitPercent = ArithDecimal.div(DataCastUtil.stringToDouble(oldClose) - DataCastUtil.stringToDouble(( info).FHoldPrice), DataCastUtil.stringToDouble(( info).FHoldPrice)) * 100;
                        } else if (( info).FDirect.equals("2")) {
                            profitPercent = ArithDecimal.div(DataCastUtil.stringToDouble(( info).FHoldPrice) - DataCastUtil.stringToDouble(oldClose), DataCastUtil.stringToDouble(( info).FHoldPrice)) * 100;
                        }
                    }
                    holder.setText(R.id.tv_profitpercent,ArithDecimal.formatDouNum(profitPercent, 2) + "%");
                } else {
                    holder.setText(R.id.tv_profitpercent,"0%");
                }
            }
        }catch (IllegalStateException e){
            // Fields not yet set when the exception is thrown keep the values from the view's last
            // bind.
            e.printStackTrace();
        }
    }

    private void setViewsColor(ViewHolder holder) {

    }
    /**
     * Both profit fields take the colour MarketUtils picks for the sign of the given value;
     * callers pass 0 when no profit applies.
     */
    private void setFuyingColor(ViewHolder holder, double price) {
        holder.setTextColor(R.id.tv_floatprofit, MarketUtils.getColorByPrice(mContext,price));
        holder.setTextColor(R.id.tv_profitpercent, MarketUtils.getColorByPrice(mContext,price));
    }
}
