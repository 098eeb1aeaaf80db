/*
 * Binds account fund records into rows of configurable columns. For every bound row, the shared
 * list of TradeListSetBean entries becomes a strip of text cells with a divider view after each,
 * and each cell is sized from its field width. Each cell is then filled by matching its column's
 * field id to one amount or label on the AccountResponseInfo. Row 0 is handled apart: its currency
 * cell is built from Global.chooseCurrency and its amounts go through
 * ConstantLanguages.rateStockDiv, while later rows show the record's own values. The column list
 * can be swapped at runtime, which rebinds every row.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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

/**
 * All rows share one column layout; the row items only supply the values placed in it.
 */
public class StockTraderOrderFundAdapter extends CommonAdapter<AccountResponseInfo> {

    /**
     * Kept for string lookups and dp-to-pixel conversion while binding.
     */
    private Context context ;
    /**
     * Created once so each bind can inflate cells and dividers without fetching the inflater
     * again.
     */
    private LayoutInflater layoutInflater ;
    /**
     * Column definitions in display order; the size and order of this list fix both the children
     * built for every row and the child indices read back when filling them.
     */
    private List<TradeListSetBean> tradeListSetBeanList ;


    /**
     * Binding a row iterates the column list, so a non-null list has to be in place, here or
     * through setTradeListSetBeanList, before rows are bound.
     */
    public StockTraderOrderFundAdapter(Context context, int layoutId, List<AccountResponseInfo> datas, List<TradeListSetBean> tradeListSetBeanList) {
        super(context, layoutId, datas);
        this.context = context;
        this.tradeListSetBeanList = tradeListSetBeanList ;
        layoutInflater = LayoutInflater.from(context) ;
    }

    /**
     * Replacing the columns changes every row's child views, so all rows are rebound; each rebind
     * clears and rebuilds its cells from the new list.
     */
    public void setTradeListSetBeanList(List<TradeListSetBean> tradeListSetBeanList) {
        this.tradeListSetBeanList = tradeListSetBeanList;
        notifyDataSetChanged() ;
    }

    /**
     * Order matters: the cells are rebuilt first and then filled by index, so the filling step
     * sees exactly two children per column.
     */
    @Override
    protected void convert(ViewHolder holder, AccountResponseInfo item, int position, List<Object> payloads) {

        addItemView(holder) ;

        // The position is passed on because row 0 is formatted differently from the rest.
        initView2(holder,item ,position) ;

    }

    /**
     * Builds the row's children as pairs, a text cell followed by a divider, one pair per column,
     * so column i's cell lands at child index 2*i; for example the fourth column (i = 3) sits at
     * index 6.
     */
    private void addItemView(ViewHolder holder){
        LinearLayout linearLayout = holder.getView(R.id.ll_item_stock_fund) ;
        // Rows are recycled, so old children are dropped first; otherwise a rebound row would keep
        // appending pairs and the indices used when filling would point at stale cells.
        linearLayout.removeAllViews();
        for (int i = 0; i<tradeListSetBeanList.size();i++){
            TradeListSetBean tradeListSetBean = tradeListSetBeanList.get(i) ;
            // Inflated against the row only for its layout parameters; it is not attached here, so
            // it can be given its width before being added below.
            AppCompatTextView appCompatTextView = (AppCompatTextView) layoutInflater.inflate(R.layout.item_appcompat_textview,linearLayout,false) ;
            // Width is the field width times 30 dp, converted to pixels by dip2px; for example a
            // field width of 4 gives 120 dp. Height fills the row.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(context,(float) (tradeListSetBean.getFieldWidth() * 30.0)) ,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            appCompatTextView.setLayoutParams(linearParams);
            linearLayout.addView(appCompatTextView);
            // A divider follows every cell, including the last one, which keeps the
            // cell-then-divider pattern for every index.
            View view = layoutInflater.inflate(R.layout.line_v_trans,linearLayout, false);
            linearLayout.addView(view);
        }
    }


    /**
     * Fills the cells built by addItemView, one per column, choosing the value by the column's
     * field id. A cell that no case writes to keeps the text of the freshly inflated layout.
     */
    private void initView2(ViewHolder holder, AccountResponseInfo item ,int position) {

        // With no record or no column list nothing is filled, and the cells stay as inflated.
        if (item == null || tradeListSetBeanList == null){
            return;
        }

        // The same container addItemView just rebuilt; its children are read back by position
        // rather than by id.
        LinearLayout linearLayout = holder.getView(R.id.ll_item_stock_fund) ;
        for (int i = 0; i<tradeListSetBeanList.size();i++){

            // text views sit at even indices, separator lines between them
            AppCompatTextView appCompatTextView = (AppCompatTextView) linearLayout.getChildAt(i*2);
            // Field ids are string codes matched below; an id with no matching case leaves that
            // column's cell as inflated.
            String fieldId = tradeListSetBeanList.get(i).getFieldId() ;
            switch(fieldId){
                //币别
                case "0":
                    // Row 0 shows a label rather than the record's currency code: the
                    // orderpage_jibi string plus a suffix chosen by Global.chooseCurrency, where 0
                    // to 3 give USD, SGD, HKD and RMB; any other value leaves the cell unset.
                    if (position == 0){
                        if (Global.chooseCurrency==0) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_jibi)+"-USD");
                        } else if (Global.chooseCurrency == 1) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_jibi)+"-SGD");
                        } else if (Global.chooseCurrency == 2) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_jibi)+"-HKD");
                        }else if (Global.chooseCurrency == 3) {
                            appCompatTextView.setText(context.getString(R.string.orderpage_jibi)+"-RMB");
                        }
                    }else {
                        // Every other row shows the currency code carried by the record itself.
                        appCompatTextView.setText(item.currencyNo);
                    }
                    break;
                //上日结存
                case "1":
                    if (position == 0){
                        // Row 0 amounts pass through rateStockDiv before getProfitShow formats
                        // them, while other rows format the raw field; the numeric columns below
                        // follow the same pattern.
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.todayBalance2)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.todayBalance2));
                    }
                    break;
                //多头市值
                case "3":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.investGroupAll)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.investGroupAll));
                    }
                    break;
                //可用
                case "2":
                    if (position == 0){
                        // For row 0 the available amount is computed by getCanUse from the whole
                        // record rather than read from one field, then converted like the other
                        // amounts.
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(ConstantLanguages.getCanUse(item))));
                    }else {
                        // This column is filled only on row 0; on every other row setText(null)
                        // leaves the cell empty.
                        appCompatTextView.setText(null);
                    }
                    break;
                //冻结资金
                case "4":
                    if (position == 0){
                        // Row 0 converts each frozen amount separately and adds the converted
                        // results; other rows add the two raw amounts and format the sum.
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.freezenMoney)
                                + ConstantLanguages.rateStockDiv(item.FFrozenDeposit2)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.freezenMoney + item.FFrozenDeposit2));
                    }
                    break;
                //总资金
                case "5":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.totleFund)));
                    }else {
                        // As with the available column, only row 0 shows the total fund and the
                        // other rows are cleared.
                        appCompatTextView.setText(null);
                    }
                    break;
                //入金
                case "6":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.inMoney)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.inMoney));
                    }
                    break;
                    //出金
                case "7":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.outMoney)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.outMoney));
                    }
                    break;
                //担保品值
                case "8":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.FMortgageMoney)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.FMortgageMoney));
                    }
                    break;
                //剩余额度
                case "9":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.tradeLimit)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.tradeLimit));
                    }
                    break;
                //信用额度
                case "10":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.MarginLimit)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.MarginLimit));
                    }
                    break;
                //权利金
                case "11":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.royalty)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.royalty));
                    }
                    break;
                //担保品现值
                case "12":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.FDeposit2)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.FDeposit2));
                    }
                    break;
                //期权
                case "13":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.optionvalue)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.optionvalue));
                    }
                    break;
                //期权损益
                case "14":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.optionProfit)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.optionProfit));
                    }
                    break;
                //借入股票市值
                case "15":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.BorrowValue)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.BorrowValue));
                    }
                    break;
                //借方计息
                case "16":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.FAccruedDrInt)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.FAccruedDrInt));
                    }
                    break;
                //货方计息
                case "17":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.FAccruedCrInt)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.FAccruedCrInt));
                    }
                    break;
                //可卖出金额
                case "18":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.SellFreezenMoney)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.SellFreezenMoney));
                    }
                    break;
                //卖方利息
                case "19":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.SellInterest)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.SellInterest));
                    }
                    break;
                //跨市场股值
                case "20":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.FCrossMax)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.FCrossMax));
                    }
                    break;
                //已卖出需补额
                case "21":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.SellNeedAddMargin)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.SellNeedAddMargin));
                    }
                    break;
                //T+1
                case "22":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.T1)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.T1));
                    }
                    break;
                //T+2
                case "23":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.T2)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.T2));
                    }
                    break;
                //T+3
                case "24":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.T3)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.T3));
                    }
                    break;

                //T+n
                case "25":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.TN)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.TN));
                    }
                    break;
                //可提
                case "26":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.oldCanUse)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.oldCanUse));
                    }
                    break;
                //可提现金额
                case "27":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.FCanCashOut2)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.FCanCashOut2));
                    }
                    break;

                //佣金
                case "28":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.commission)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.commission));
                    }
                    break;
                //隔夜浮盈
                case "29":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.preFuYing)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.preFuYing));
                    }
                    break;
                //维持担保品
                case "30":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.FKeepDeposit2)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.FKeepDeposit2));
                    }
                    break;
                //总平仓盈亏
                case "31":
                    if (position == 0){
                        // The sign of borrowGatherBreakMoney is dropped before conversion and
                        // formatting, on row 0 and on every other row.
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(Math.abs(item.borrowGatherBreakMoney))));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(Math.abs(item.borrowGatherBreakMoney)));
                    }
                    break;
                //卖方平仓盈亏
                case  "32":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.borrowPayBreakMoney)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.borrowPayBreakMoney));
                    }
                    break;
                //借款利息
                case  "33":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.loanInterest)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.loanInterest));
                    }
                    break;
                //期指保证金
                case  "34":
                    if (position == 0){
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.marginFrozenDeposit)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.marginFrozenDeposit));
                    }
                    break;
                //保证金
                case  "35":
                    if (position == 0){
                        // This column reads rmbCanUse and uses the same row 0 conversion as the
                        // other amounts.
                        appCompatTextView.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(item.rmbCanUse)));
                    }else {
                        appCompatTextView.setText(ArithDecimal.getProfitShow(item.rmbCanUse));
                    }
                    break;

            }
        }
    }
}
