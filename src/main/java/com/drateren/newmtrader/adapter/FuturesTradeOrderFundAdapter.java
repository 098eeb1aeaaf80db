/*
 * Renders fund account rows as a table whose columns come from a configurable list of
 * TradeListSetBean entries, each holding a field id and a width. On every bind, convert first
 * rebuilds the row's columns from that list and then fills each column's text from the
 * AccountResponseInfo. Both steps read the same list, so they must run in that order. The row at
 * position 0 is handled apart from the rest: its currency column is labelled from
 * Global.chooseCurrency, and its money values pass through ConstantLanguages.rateDiv before
 * formatting. Later rows show their stored values and their own currencyNo.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;

import java.util.List;

public class FuturesTradeOrderFundAdapter extends CommonAdapter<AccountResponseInfo> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Column configuration in display order. Both the view-building pass and the text-filling pass
     * walk it by index, so the child layout of every row always matches its current contents.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    /**
     * datas is the raw list of AccountResponseInfo rows handed to CommonAdapter. Its element at
     * index 0 becomes the position-0 row that gets the converted values and the currency label.
     */
    public FuturesTradeOrderFundAdapter(Context context, int layoutId, List datas, List<TradeListSetBean> tradeListSetBeanList) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the column configuration and rebinds every row. convert rebuilds the columns on
     * each bind, so rows already on screen pick up new widths and field order without any other
     * call.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    /**
     * The column views must exist before their text is set, because initView2 reads children by
     * index from the container that addItemView has just filled.
     */
    @Override
    protected void convert(ViewHolder holder, AccountResponseInfo accountResponseInfo, int position, List payloads) {
        addItemView(holder);
        initView2(holder, accountResponseInfo, position);
    }

    private void setViewsColor(ViewHolder holder) {
    }

    /**
     * 按每列设置的宽度生成列视图
     */
    private void addItemView(ViewHolder holder) {
        // Every existing child is discarded first, so a recycled holder never keeps columns from
        // an older configuration or from another row. The cost is that every text view is inflated
        // anew on every bind.
        LinearLayout parent = holder.getView(R.id.ll_item_futures_fund);
        parent.removeAllViews();
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            AppCompatTextView childText = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, parent, false);
            // Each width unit becomes 30 dp, converted to pixels. For example, a field width of 2
            // gives dip2px(context, 60f), and every column fills the row's height.
            childText.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 30)), LinearLayout.LayoutParams.MATCH_PARENT));
            parent.addView(childText);
            //分割线
            parent.addView(layoutInflater.inflate(R.layout.line_v_trans, parent, false));
        }
        // After the loop, the child count is twice the number of configured columns, one text view
        // and one divider each. For 5 columns this logs 10.
        LogUtils.i("initItemView...", "childViewCount::" + parent.getChildCount());
    }


    /**
     * Fills the text views built by addItemView, choosing the content by each column's field id.
     * Field ids not listed in the switch leave their cell as it was inflated.
     */
    private void initView2(ViewHolder holder, AccountResponseInfo accountResponseInfo, int position) {
        LinearLayout parent = holder.getView(R.id.ll_item_futures_fund);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            // Column i's text view sits at child index 2 * i, because each column added a text
            // view followed by a divider. With three columns the text views are at 0, 2 and 4 and
            // the dividers at 1, 3 and 5.
            AppCompatTextView childText = (AppCompatTextView) parent.getChildAt(i * 2);
            String key = tradeListSetBeanList.get(i).getFieldId();

            switch (key) {
                case "0":
                    // Position 0 shows a currency label instead of a currency code.
                    if (position == 0) {
                        // Only the values 0 to 3 give a suffix: 0 gives USD, 1 SGD, 2 HKD and 3
                        // RMB. For any other value no text is set, and the freshly inflated view
                        // keeps its layout default.
                        if (Global.chooseCurrency == 0) {
                            childText.setText(context.getString(R.string.orderpage_jibi) + "-USD");
                        } else if (Global.chooseCurrency == 1) {
                            childText.setText(context.getString(R.string.orderpage_jibi) + "-SGD");
                        } else if (Global.chooseCurrency == 2) {
                            childText.setText(context.getString(R.string.orderpage_jibi) + "-HKD");
                        } else if (Global.chooseCurrency == 3) {
                            childText.setText(context.getString(R.string.orderpage_jibi) + "-RMB");
                        }
                    } else {
                        // Rows after the first show the currency code carried by their own record.
                        childText.setText(accountResponseInfo.currencyNo);
                    }
                    break;
                case "1":
                    if (position == 0) {
                        // This position-0 versus other-rows split repeats in nearly every money
                        // column below. Row 0's value goes through ConstantLanguages.rateDiv
                        // first, and other rows are formatted directly with getProfitShow.
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayBalance)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayBalance));
                    }
                    break;
                case "2"://今出金可用
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayCanUse)));
                    } else {
                        // On rows other than the first, a zero available amount clears the cell
                        // instead of showing a formatted zero. Row 0 always shows its converted
                        // value.
                        if (accountResponseInfo.todayCanUse == 0) {
                            childText.setText(null);
                        } else {
                            childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayCanUse));
                        }
                    }
                    break;
                case "3"://占用保证金
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.margin)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.margin));
                    }
                    break;
                case "4":
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.Profit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.Profit));
                    }
                    break;
                case "5"://浮动盈亏
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.floatingProfit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.floatingProfit));
                    }
                    break;
                case "6"://客户权益
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.balance)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.balance));
                    }
                    break;
                case "7"://权利金
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.royalty)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.royalty));
                    }
                    break;
                case "8"://期权市值
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.optionvalue)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionvalue));
                    }
                    break;
                case "9"://期权盈亏
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.optionProfit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionProfit));
                    }
                    break;
                case "10"://今入金
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.inMoney)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.inMoney));
                    }
                    break;
                case "11"://今出金
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.outMoney)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.outMoney));
                    }
                    break;
                case "12"://手续费
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.commission)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.commission));
                    }
                    break;
                case "13"://风险率
                    // Both ratio columns are scaled to percent and skip rateDiv on every row,
                    // including row 0. For example, a riskRate of 0.25 passes 25.0 to
                    // getProfitShow and then has a percent sign appended.
                    childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.riskRate * 100) + "%");
                    break;
                case "14"://盈亏率
                    childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.profitRate * 100) + "%");
                    break;
                case "15"://冻结资金
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.keepDeposit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.keepDeposit));
                    }
                    break;
                case "16"://今出入金
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayAmount)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayAmount));
                    }
                    break;
                case "17"://昨资可用
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.oldCanUse)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldCanUse));
                    }
                    break;
                case "18"://昨结存
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.oldBalance)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldBalance));
                    }
                    break;
                case "19"://盯市盈亏
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.marketProfit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.marketProfit));
                    }
                    break;
                case "20"://未到期盈亏
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.unexpiredProfit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.unexpiredProfit));
                    }
                    break;
                case "21"://平仓盈亏
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.unaccountProfit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.unaccountProfit));
                    }
                    break;
                case "22"://上日入金
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.addDeposit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.addDeposit));
                    }
                    break;
                case "23"://动态权益
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.dynamicBalance)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.dynamicBalance));
                    }
                    break;
                case "24"://信用额度
                    if (position == 0) {
                        childText.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.credit)));
                    } else {
                        childText.setText(ArithDecimal.getProfitShow(accountResponseInfo.credit));
                    }
                    break;
                // Unknown field ids are ignored, so a configuration entry that this switch does
                // not handle shows an empty cell of its configured width.
                default:
                    break;
            }
        }

    }


}
