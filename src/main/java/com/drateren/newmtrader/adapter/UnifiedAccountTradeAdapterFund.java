/*
 * Renders account fund rows in a list adapter, one row per AccountResponseInfo and one column per
 * TradeListSetBean in tradeListSetBeanList. On every bind, convert first rebuilds the row's column
 * views from the settings list and then fills each column according to the setting's field id, so
 * both passes walk the same list in the same order. The first row is shown differently from the
 * others: its amounts pass through ConstantLanguages rate division, and its currency column is
 * built from Global.chooseCurrency. Replacing the settings through setTradeListSetBeanList rebinds
 * every row with the new columns. Touching any row posts a HIDE_SEARCH_POP event on the default
 * EventBus.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Column layout comes entirely from tradeListSetBeanList, which is held by reference from the
 * caller. Both addItemView and initView read it during one bind, so its size must not change
 * between the two calls.
 */
public class UnifiedAccountTradeAdapterFund extends CommonAdapter<AccountResponseInfo> {

    /**
     * Used for string lookups, DensityUtil conversion and creating the inflater; it is the same
     * context passed to the base adapter.
     */
    private Context context;
    /**
     * Created once in the constructor and reused for every column and separator inflated on each
     * bind.
     */
    private LayoutInflater layoutInflater;

    /**
     * Ordered column settings: each entry supplies a width through getFieldWidth and a field id
     * that picks which AccountResponseInfo value the column shows. It must be non-null, since both
     * passes call size() on it.
     */
    private List<TradeListSetBean> tradeListSetBeanList;

    public UnifiedAccountTradeAdapterFund(Context context, int layoutId, List<AccountResponseInfo> datas, List<TradeListSetBean> tradeListSetBeanList) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList;
        // Built after the context is stored, so it inflates with that context.
        layoutInflater = LayoutInflater.from(this.context);
    }

    /**
     * Swaps the column settings and calls notifyDataSetChanged so every visible row is rebound,
     * which rebuilds its columns to match the new list.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, AccountResponseInfo t, int position, List<Object> payloads) {
        // Columns are rebuilt before values are set because initView finds each text view at child
        // index i*2. That indexing only holds once addItemView has laid out the alternating text
        // and separator views for the current settings.
        addItemView(holder);

        initView(holder, t, position);
    }

    private void addItemView(ViewHolder holder) {
        LinearLayout ll_item_unified_fund = (LinearLayout) holder.getView(R.id.ll_item_unified_fund);
        // Clearing the container first stops a recycled row from piling new columns onto old ones;
        // without it, the i*2 indexing in initView would land on stale views.
        ll_item_unified_fund.removeAllViews();
        // Adds one text view and one separator per setting; an empty settings list leaves the
        // container empty, and initView then sets nothing.
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i);
            // Passing false for attachToRoot returns the view unattached, so its layout params can
            // be set before addView.
            AppCompatTextView tvContent = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview, ll_item_unified_fund, false);
            // Width is fieldWidth times 30 in dp, converted to pixels by DensityUtil.dip2px; a
            // fieldWidth of 2.5, for example, asks for 75 dp. The height fills the row.
            LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, (float) (tradeListSetBean.getFieldWidth() * 30.0)), LinearLayout.LayoutParams.MATCH_PARENT);
            tvContent.setLayoutParams(paramsContent);
            ll_item_unified_fund.addView(tvContent);

            // A separator follows every column, including the last, so n settings give 2n
            // children: text views at even indices 0, 2, 4 and separators at odd ones.
            ll_item_unified_fund.addView(layoutInflater.inflate(R.layout.line_v_trans, ll_item_unified_fund, false));
        }
    }

    /**
     * Fills the text views built by addItemView. Position 0 takes converted values and a composed
     * currency label, while later rows show the model's own values.
     */
    private void initView(ViewHolder holder, AccountResponseInfo model, int position) {
        // Set again on every bind, replacing any listener left from an earlier bind of this
        // recycled view.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posts a plain string event; returning false leaves the touch unconsumed, so the
                // row's normal touch and click handling still run.
                EventBus.getDefault().post("HIDE_SEARCH_POP");
                return false;
            }
        });

        // Looked up again rather than handed over from addItemView; its children now match
        // tradeListSetBeanList in order.
        LinearLayout ll_item_unified_fund = (LinearLayout) holder.getView(R.id.ll_item_unified_fund);
        for (int i = 0; i < tradeListSetBeanList.size(); i++) {
            // Child i*2 is the i-th text view; for i = 3 it is child 6, skipping the separators at
            // 1, 3 and 5.
            AppCompatTextView tv_item = (AppCompatTextView) ll_item_unified_fund.getChildAt(i * 2);
            // Switching on a String throws NullPointerException if getFieldId returns null, so
            // every setting needs a field id. Ids outside "0" to "44" fall to default.
            switch (tradeListSetBeanList.get(i).getFieldId()) {
                case "0":
                    // On the first row, column 0 shows the orderpage_jibi string plus a currency
                    // code chosen by Global.chooseCurrency: 0 gives USD, 1 SGD, 2 HKD and 3 RMB.
                    // Any other value sets no text, so the column keeps the inflated layout's
                    // text.
                    if (position == 0) {
                        if (Global.chooseCurrency == 0) {
                            tv_item.setText(context.getString(R.string.orderpage_jibi) + "-USD");
                        } else if (Global.chooseCurrency == 1) {
                            tv_item.setText(context.getString(R.string.orderpage_jibi) + "-SGD");
                        } else if (Global.chooseCurrency == 2) {
                            tv_item.setText(context.getString(R.string.orderpage_jibi) + "-HKD");
                        } else if (Global.chooseCurrency == 3) {
                            tv_item.setText(context.getString(R.string.orderpage_jibi) + "-RMB");
                        }
                    } else {
                        // Rows after the first show the model's own currencyNo instead of a
                        // composed label.
                        tv_item.setText(model.currencyNo);
                    }
                    break;
                case "1":
                    if (position == 0) {
                        // On the first row each amount is passed through ConstantLanguages.rateDiv
                        // before ArithDecimal.getProfitShow formats it; later rows format the
                        // model value directly. Columns 1, 3 to 39 and 42 to 44 all follow this
                        // pattern, each with its own model field.
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.balance)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.balance));
                    }
                    break;
                case "2":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.futuresCanuse)));
                    } else {
                        // Column 2 differs from the pattern: rows after the first always show a
                        // literal 0 rather than futuresCanuse.
                        tv_item.setText("0");
                    }
                    break;
                case "3":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.todayBalance2)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.todayBalance2));
                    }
                    break;
                case "4":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.futuresCantake)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.futuresCantake));
                    }
                    break;
                case "5":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.stockCantake)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.stockCantake));
                    }
                    break;
                case "6":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.optionvalue)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.optionvalue));
                    }
                    break;
                case "7":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.optionProfit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.optionProfit));
                    }
                    break;
                case "8":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.royalty)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.royalty));
                    }
                    break;
                case "9":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.outMoney)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.outMoney));
                    }
                    break;
                case "10":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.inMoney)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.inMoney));
                    }
                    break;
                case "11":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.Profit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.Profit));
                    }
                    break;
                case "12":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.floatingProfit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.floatingProfit));
                    }
                    break;
                case "13":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.freezenMoney)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.freezenMoney));
                    }
                    break;
                case "14":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.margin)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.margin));
                    }
                    break;
                case "15":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.SellFreezenMoney)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.SellFreezenMoney));
                    }
                    break;
                case "16":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.dynamicBalance)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.dynamicBalance));
                    }
                    break;
                case "17":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.commission)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.commission));
                    }
                    break;
                case "18":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.unexpiredProfit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.unexpiredProfit));
                    }
                    break;
                case "19":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.unaccountProfit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.unaccountProfit));
                    }
                    break;
                case "20":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.investGroupAll)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.investGroupAll));
                    }
                    break;
                case "21":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.MarginLimit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.MarginLimit));
                    }
                    break;
                case "22":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.tradeLimit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.tradeLimit));
                    }
                    break;
                case "23":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.SellNeedAddMargin)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.SellNeedAddMargin));
                    }
                    break;
                case "24":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.FAccruedDrInt)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.FAccruedDrInt));
                    }
                    break;
                case "25":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.FAccruedCrInt)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.FAccruedCrInt));
                    }
                    break;
                case "26":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.SellInterest)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.SellInterest));
                    }
                    break;
                case "27":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.FCrossMax)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.FCrossMax));
                    }
                    break;
                case "28":
                    if (position == 0) {
                        // Columns 28 to 31 read T1, T2, T3 and TN in turn, with the same first-row
                        // conversion as the columns above.
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.T1)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.T1));
                    }
                    break;
                case "29":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.T2)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.T2));
                    }
                    break;
                case "30":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.T3)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.T3));
                    }
                    break;
                case "31":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.TN)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.TN));
                    }
                    break;
                case "32":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.oldCanUseStock)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.oldCanUseStock));
                    }
                    break;
                case "33":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.marketProfit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.marketProfit));
                    }
                    break;
                case "34":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.keepDeposit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.keepDeposit));
                    }
                    break;
                case "35":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.todayAmount)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.todayAmount));
                    }
                    break;
                case "36":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.oldCanUse)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.oldCanUse));
                    }
                    break;
                case "37":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.oldBalance)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.oldBalance));
                    }
                    break;
                case "38":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.FMortgageMoney)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.FMortgageMoney));
                    }
                    break;
                case "39":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.addDeposit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.addDeposit));
                    }
                    break;
                case "40":
                    if (position == 0) {
                        // Column 40 takes the absolute value of borrowGatherBreakMoney on every
                        // row, so a negative amount shows without its sign. On the first row it
                        // converts with rateStockDiv rather than rateDiv.
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(Math.abs(model.borrowGatherBreakMoney))));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(Math.abs(model.borrowGatherBreakMoney)));
                    }
                    break;
                case "41":
                    if (position == 0) {
                        // Column 41 also uses rateStockDiv on the first row, but unlike column 40
                        // it keeps the sign of borrowPayBreakMoney.
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(model.borrowPayBreakMoney)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.borrowPayBreakMoney));
                    }
                    break;
                case "42":
                    if (position == 0) {
                        // Columns 42 to 44 return to the rateDiv pattern used by the earlier
                        // columns.
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.loanInterest)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.loanInterest));
                    }
                    break;
                case "43":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.marginFrozenDeposit)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.marginFrozenDeposit));
                    }
                    break;
                case "44":
                    if (position == 0) {
                        tv_item.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(model.rmbCanUse)));
                    } else {
                        tv_item.setText(ArithDecimal.getProfitShow(model.rmbCanUse));
                    }
                    break;
                default:
                    // An unknown field id sets nothing; the column keeps its computed width and
                    // whatever text item_appcompat_textview gives it.
                    break;
            }
        }
    }

}
