/*
 * Binds each row of a combined holdings list and forwards taps on a row to a listener by position.
 * Each row is filled either as a stock option or as a stock, chosen by its contract number.
 * convert runs in a fixed order: the shared header and the short-sale tag are reset first, then
 * the row type's own fields are written. Both fill paths set the name first and then read it back
 * from the TextView to decide whether to show a zero profit, so that order must hold. Prices use
 * four decimals when no precision is found, and the profit color follows the sign of the shown
 * profit.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class UnifiedStockHoldAdapter extends CommonAdapter {
    /**
     * The list passed to the constructor, also handed to the base adapter; initView indexes it by
     * position and shows its size in the header.
     */
    private List<UnifiedResponseInfoHold> chiCangList;
    private Context context;

    /**
     * Must be called before any row's ll_contract area is tapped, since the click lambda calls the
     * listener without a null check.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public UnifiedStockHoldAdapter(Context context, List<UnifiedResponseInfoHold> data) {
        super(context, R.layout.item_comprehensive_hold, data);
        this.chiCangList = data;
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position, List payloads) {
        setViewsColor(holder);
        // initView is given the stored list rather than the item o, and picks the row by position.
        initView(holder, position, chiCangList);
        viewListener(holder, position);
    }

    private void setViewsColor(ViewHolder holder) {
    }

    private void viewListener(ViewHolder holder, int position) {
        // The position is captured when the row is bound, so the listener receives the index as of
        // the last bind.
        holder.setOnClickListener(R.id.ll_contract, v -> {
            onRecyclerViewItemClickListener.OnRvItemClickListener(position);
        });
    }

    /**
     * 赋值
     *
     * @param holder
     * @param position
     */
    private void initView(ViewHolder holder, int position, List<UnifiedResponseInfoHold> chiCangList) {
        // 只有第一项显示 “股票”标题
        if (position == 0) {
            // Only row 0 carries the header line and title; the else branch hides them again
            // because a recycled holder may have been row 0 before. The title appends the list
            // size, e.g. 5 holdings give the stock label followed by (5).
            holder.setVisible(R.id.hold_line, true);
            holder.setVisible(R.id.tv_title, true);
            holder.setText(R.id.tv_title, mContext.getString(R.string.tab1fragment_tab_stock) + "(" + chiCangList.size() + ")");
        } else {
            holder.setVisible(R.id.hold_line, false);
            holder.setVisible(R.id.tv_title, false);
        }

        //默认隐藏买空标识
        holder.getView(R.id.tv_maikong).setVisibility(View.GONE);

        // The cast below needs each element to be the subtype matching its contract number:
        // OrderStatusInfo when TradeUtil reports a stock option, otherwise HoldResponseInfoStock;
        // any other type throws ClassCastException.
        UnifiedResponseInfoHold bean = chiCangList.get(position);
        if (TradeUtil.isStockOptionInfo(bean.contractNo)) {
            //期权持仓
            setStockOptionView(holder, (OrderStatusInfo) bean);
        } else {
            //股票持仓
            setStockView(holder, (HoldResponseInfoStock) bean);
        }
    }

    /**
     * 设置股票期权持仓
     */
    private void setStockOptionView(ViewHolder holder, OrderStatusInfo notify_StockOption) {
        // The option path never touches tv_maikong, so it relies on the reset in initView. A
        // lookup result of -1 is replaced with four decimal places.
        int dotnum = AccessDbManager.create(StockOptionContractDao.class).getDotnumByContractNo(notify_StockOption.contractNo);

        if (dotnum == -1) {
            dotnum = 4;
        }

        // 品种名称
        if (!CommonUtils.isEmpty(notify_StockOption.contractName)) {
            // The name falls back in order: the contract's own name, then the global name map
            // keyed by exchange number plus contract number, then the bare contract number.
            holder.setText(R.id.tv_name, notify_StockOption.contractName);
        } else {
            if (Global.contractCHSNameMap.containsKey(notify_StockOption.exchangeNo + notify_StockOption.contractNo)) {
                holder.setText(R.id.tv_name, Global.contractCHSNameMap.get(notify_StockOption.exchangeNo + notify_StockOption.contractNo));
            } else {
                holder.setText(R.id.tv_name, notify_StockOption.contractNo);
            }

        }

        // 合约号
        if (Global.canShowShanghaiEnergy && !Global.isShowGlobalFutures) {
            // With the energy flag on and global futures off, a fixed prefix is used; otherwise
            // the currency's display name from the global map plus a slash, or nothing when the
            // currency is not in the map.
            holder.setText(R.id.tv_number, "能源人民币/" + notify_StockOption.contractNo);
        } else {
            String shortMarket = Global.currencyCHSNameMap.containsKey(notify_StockOption.currencyNo) ? Global.currencyCHSNameMap.get(notify_StockOption.currencyNo) + "/" : "";
            holder.setText(R.id.tv_number, shortMarket + notify_StockOption.contractNo);
        }

        // 浮动盈亏
        if (((TextView) holder.getView(R.id.tv_name)).getText().toString().equals(notify_StockOption.contractNo)) {
            holder.setText(R.id.tv_floatprofit, "0");
            holder.setText(R.id.tv_profitpercent, "0%");
            setFuyingColor(holder, 0);
        } else {
            holder.setText(R.id.tv_floatprofit, CommonUtils.dataFormat("0", notify_StockOption.floatProfit + ""));
            holder.setText(R.id.tv_profitpercent, ArithDecimal.formatDouNum(notify_StockOption.profitPercent, 2) + "%");
            setFuyingColor(holder, notify_StockOption.floatProfit);
        }

        holder.setText(R.id.tv_deposit, ArithDecimal.formatDouNum(notify_StockOption.optionValue, 2));
        // Every buySale value other than the buy constant takes the sell branch, so count, cost
        // and tag all come from the sell-side fields.
        if (Constants.TRADE_BUYSALE_BUY.equals(notify_StockOption.buySale)) {
            // The direction tag is shown only when the parsed hold count is above zero, e.g. "3"
            // shows it and "0" hides it; the fixed 1.0 passed to getColorByPrice makes the
            // background independent of the row's prices.
            if (DataCastUtil.stringToInt(notify_StockOption.buyHoldNumber) > 0) {
                holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_buy2));
                holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, 1.0, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            } else {
                holder.getView(R.id.tv_buysale).setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_count, notify_StockOption.buyHoldNumber);
            // An empty open price shows "--"; otherwise it is formatted to dotnum places.
            holder.setText(R.id.tv_cost, notify_StockOption.buyHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(notify_StockOption.buyHoldOpenPrice, dotnum));
            // Without the STOCKOPTION permission only the current price is masked as "--"; count
            // and cost are still shown.
            if (!PermissionUtils.havePermission("STOCKOPTION", false)) {
                holder.setText(R.id.tv_currprice, "--");
            } else {
                holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(notify_StockOption.currPrice, dotnum));
            }
        } else {
            if (DataCastUtil.stringToInt(notify_StockOption.saleHoldNumber) > 0) {
                holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_buysale, mContext.getString(R.string.orderpage_sale2));
                // A fixed -1.0 is passed here, against 1.0 on the buy side.
                holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, -1.0, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
            } else {
                holder.getView(R.id.tv_buysale).setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_count, notify_StockOption.saleHoldNumber);
            holder.setText(R.id.tv_cost, notify_StockOption.saleHoldOpenPrice.equals("") ? "--" : ArithDecimal.formatDouNum(notify_StockOption.saleHoldOpenPrice, dotnum));
            if (!PermissionUtils.havePermission("STOCKOPTION", false)) {
                holder.setText(R.id.tv_currprice, "--");
            } else {
                holder.setText(R.id.tv_currprice, ArithDecimal.formatDouNum(notify_StockOption.currPrice, dotnum));
            }
        }
    }


    /**
     * 设置股票持仓
     */
    private void setStockView(ViewHolder holder, HoldResponseInfoStock bean) {
        // 品种名称
        if (!CommonUtils.isEmpty(bean.FCommodityName)) {
            holder.setText(R.id.tv_name, bean.FCommodityName);
        } else {
            if (Global.contractCHSNameMap.containsKey(bean.FExchangeNo + bean.FCommodityNo)) {
                holder.setText(R.id.tv_name, Global.contractCHSNameMap.get(bean.FExchangeNo + bean.FCommodityNo));
            } else {
                holder.setText(R.id.tv_name, bean.FCommodityNo);
            }
        }
        //显示币种 与合约
        holder.setText(R.id.tv_number, (Global.currencyCHSNameMap.containsKey(bean.currencyNo) ? Global.currencyCHSNameMap.get(bean.currencyNo) + "/" : "") + bean.FCommodityNo);

        // The method returns early only when both volumes are empty, after clearing the count,
        // direction tag, price and profit fields. If just one is empty, it is read as zero.
        if ((TextUtils.isEmpty(bean.FTotalBuyVol)) && (TextUtils.isEmpty(bean.FTotalSellVol))) {
            holder.setText(R.id.tv_count, "--");
            holder.getView(R.id.tv_buysale).setVisibility(View.GONE);
            holder.setText(R.id.tv_deposit, "--");
            holder.setText(R.id.tv_cost, "--");
            holder.setText(R.id.tv_currprice, "--");
            holder.setText(R.id.tv_floatprofit, "--");
            holder.setText(R.id.tv_profitpercent, "--");
            return;
        }
        // Net position is total bought minus total sold, e.g. buy "300" and sell "100" give 200;
        // it can be zero or negative and is passed through changeUnit before display.
        int volDiff = DataCastUtil.stringToInt(bean.FTotalBuyVol) - DataCastUtil.stringToInt(bean.FTotalSellVol);
        holder.setText(R.id.tv_count, ArithDecimal.changeUnit(String.valueOf(volDiff), context));
        // FDirect "1" shows the buy tag and "2" the sell tag, but only while the net volume is
        // nonzero; a flat position or any other direction hides the tag and blanks its text.
        if (bean.FDirect.equals("1") && volDiff != 0) {
            holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_buysale, context.getString(R.string.orderpage_buy2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, 1.0, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
        } else if (bean.FDirect.equals("2") && volDiff != 0) {
            holder.getView(R.id.tv_buysale).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_buysale, context.getString(R.string.orderpage_sale2));
            holder.setBackgroundRes(R.id.tv_buysale, MarketUtils.getColorByPrice(mContext, -1.0, R.drawable.bg_futureslogin_buyred, R.drawable.bg_futureslogin_salegreen));
        } else {
            holder.getView(R.id.tv_buysale).setVisibility(View.GONE);
            holder.setText(R.id.tv_buysale, "--");
        }

        // The short-sale tag shows for direction "2" with a net volume of zero or less, e.g. buy 0
        // and sell 100 give -100 and show it.
        if (bean.FDirect.equals("2") && volDiff <= 0) {
            holder.getView(R.id.tv_maikong).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_maikong).setVisibility(View.GONE);
        }


        holder.setText(R.id.tv_deposit, ArithDecimal.getProfitShow(bean.marketValues));

        try {
            // Tick precision is looked up by exchange plus commodity number in the stock table,
            // and in the second table only on null. The tick entry for the current price comes
            // from the cached list when one exists, else from UpperTickUtil directly, and four
            // decimals are used when none is found.
            String tickPriceCode = AccessDbManager.create(StockDao.class).getUpperTickCodeByPrimaryKey(bean.FExchangeNo + bean.FCommodityNo);
            if (tickPriceCode == null) {
                tickPriceCode = AccessDbManager.create(TurbineDao.class).getUpperTickCodeByPrimaryKey(bean.FExchangeNo + bean.FCommodityNo);
            }
            ExcComUpperTick excByPrice;
            if (Global.excListMap.containsKey(tickPriceCode)) {
                excByPrice = UpperTickUtil.getExcComUpperTickByList(Global.excListMap.get(tickPriceCode), bean.currPrice);
            } else {
                excByPrice = UpperTickUtil.getExcByPrice(tickPriceCode, bean.currPrice);
            }

            int dotCount = 4;
            if (excByPrice != null) {
                dotCount = excByPrice.getFDotNum();
            }

            // An empty cost price shows "--".
            holder.setText(R.id.tv_cost, CommonUtils.isEmpty(bean.FHoldPrice) ? "--" : "" + ArithDecimal.formatDouNum(Double.parseDouble(bean.FHoldPrice), dotCount));

            // As in the option path, a name equal to the commodity number forces a profit of 0. A
            // net volume of zero is treated as closed and shows FFlatProfit, or "--" in the
            // zero-profit color when it is empty; otherwise the floating profit is shown.
            if (((TextView) holder.getView(R.id.tv_name)).getText().toString().equals(bean.FCommodityNo)) {
                holder.setText(R.id.tv_floatprofit, "0");
                setFuyingColor(holder, 0);
            } else if (volDiff == 0) {//已平仓
                holder.setText(R.id.tv_floatprofit, CommonUtils.isEmpty(bean.FFlatProfit) ? "--" : ArithDecimal.getProfitShow(DataCastUtil.stringToDouble(bean.FFlatProfit)));
                setFuyingColor(holder, CommonUtils.isEmpty(bean.FFlatProfit) ? 0 : DataCastUtil.stringToDouble(bean.FFlatProfit));
            } else {
                holder.setText(R.id.tv_floatprofit, ArithDecimal.getProfitShow(bean.floatProfit));
                setFuyingColor(holder, bean.floatProfit);
            }
            // Both fields are preset to "--" because the branches below can leave them unset, e.g.
            // a zero current price with no previous-close entry, and a recycled row would
            // otherwise keep its old text.
            holder.setText(R.id.tv_currprice, "--");
            holder.setText(R.id.tv_profitpercent, "--");
            if (bean.currPrice != 0) {
                if (!PermissionUtils.havePermission(bean.FExchangeNo, false)) {
                    holder.setText(R.id.tv_currprice, "--");
                } else {
                    holder.setText(R.id.tv_currprice, "" + ArithDecimal.formatDouNum(bean.currPrice, dotCount));
                }
                // Percent is the price move over the hold price times 100, with the sign flipped
                // for shorts: hold 10 and current 11 give 10.00% for direction "1" and -10.00% for
                // "2"; any other direction leaves 0.00%. Zero floating profit, flat volume or an
                // empty hold price show 0%.
                double profitCot = 0;
                if ((volDiff != 0) && (!CommonUtils.isEmpty(bean.FHoldPrice))) {
                    if ((bean.floatProfit != 0)) {
                        if (bean.FDirect.equals("1")) {
                            profitCot = ArithDecimal.div(bean.currPrice - Double.parseDouble(bean.FHoldPrice), Double.parseDouble(bean.FHoldPrice));
                            profitCot = profitCot * 100;
                        } else if (bean.FDirect.equals("2")) {
                            profitCot = ArithDecimal.div(Double.parseDouble(bean.FHoldPrice) - bean.currPrice, Double.parseDouble(bean.FHoldPrice));
                            profitCot = profitCot * 100;
                        }
                        holder.setText(R.id.tv_profitpercent, ArithDecimal.formatDouNum(profitCot, 2) + "%");
                    } else {
                        holder.setText(R.id.tv_profitpercent, "0%");
                    }
                } else {
                    holder.setText(R.id.tv_profitpercent, "0%");
                }
            } else {
                // With no current price, the previous close from oldCloseMap, keyed by commodity
                // number alone, stands in for both the price and the percent; when the key is
                // missing both fields stay "--", and an empty previous close gives 0.00%.
                if (Global.oldCloseMap.containsKey(bean.FCommodityNo)) {
                    String preClose = Global.oldCloseMap.get(bean.FCommodityNo);
                    if (!PermissionUtils.havePermission(bean.FExchangeNo, false)) {
                        holder.setText(R.id.tv_currprice, "--");
                    } else if (preClose != null) {
                        holder.setText(R.id.tv_currprice, "" + ArithDecimal.formatDouNum(preClose, dotCount));
                    }
                    double profitCot = 0;
                    if ((volDiff != 0) && (!CommonUtils.isEmpty(bean.FHoldPrice))) {
                        if (!CommonUtils.isEmpty(preClose)) {
                            if (bean.FDirect.equals("1")) {
                                profitCot = ArithDecimal.div(Double.parseDouble(preClose) - Double.parseDouble(bean.FHoldPrice), Double.parseDouble(bean.FHoldPrice));
                                profitCot = profitCot * 100;
                            } else if (bean.FDirect.equals("2")) {
                                profitCot = ArithDecimal.div(Double.parseDouble(bean.FHoldPrice) - Double.parseDouble(preClose), Double.parseDouble(bean.FHoldPrice));
                                profitCot = profitCot * 100;
                            }
                        }
                        holder.setText(R.id.tv_profitpercent, ArithDecimal.formatDouNum(profitCot, 2) + "%");
                    } else {
                        holder.setText(R.id.tv_profitpercent, "0%");
                    }
                }
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught here; fields written before it was thrown keep
            // their new values.
            e.printStackTrace();
        }
    }

    /**
     * 设置浮赢额和浮赢率 颜色
     *
     * @param holder
     * @param profit
     */
    private void setFuyingColor(ViewHolder holder, double profit) {
        // Both profit fields take their color from the same value, so the amount and the percent
        // always share a color.
        holder.setTextColor(R.id.tv_floatprofit, MarketUtils.getColorByPrice(mContext, profit));
        holder.setTextColor(R.id.tv_profitpercent, MarketUtils.getColorByPrice(mContext, profit));

    }
}
