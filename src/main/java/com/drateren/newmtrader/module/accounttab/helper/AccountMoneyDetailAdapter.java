/*
 * Binds a table of account money figures into a RecyclerView: each LineData becomes one row, with
 * a left title cell and a horizontal strip holding one cell per AccountResponseInfo in that row.
 * Binding runs in two passes. The first inflates exactly as many cells as the row has records. The
 * second fills each cell's tv_title1 by looking up the title's field id in one of three mappings,
 * chosen by holderType. In every mapping the cell at shown index 0 is the summary column: its
 * number goes through ConstantLanguages.rateDiv or rateStockDiv and its currency label follows
 * Global.chooseCurrency, while the other columns show each record's own value and currencyNo. All
 * horizontal scroll views (the one given to the constructor and one per created row) share a
 * single listener, so scrolling any of them moves them all to the same x offset, which is kept in
 * scrollX.
 */
package com.drateren.newmtrader.module.accounttab.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.trade.AddViewUtil2;
import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.languageUtil.ConstantLanguages;
import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.drateren.beans.AccountResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.accounttab.AccountMoneyDetailActivity;
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The same field id means different things in each mode. For example, id "1" shows balance in the
 * combined mapping, todayBalance in the futures mapping and todayBalance2 in the stock mapping. So
 * holderType has to be set to the right constant before rows are bound, or the same title row will
 * show another figure.
 */
public class AccountMoneyDetailAdapter extends RecyclerView.Adapter<AccountMoneyDetailAdapter.ViewHolder> {
    /**
     * Row list as handed in by the constructor or setDatas. A null list is treated as empty by
     * getItemCount.
     */
    private List<AccountMoneyDetailActivity.LineData> mDatas;
    private LayoutInflater mInflater;
    /**
     * Used for colour resources, the row title lookup and the combined mapping's label string. The
     * futures and stock mappings take their context from the cell's TextView instead.
     */
    protected Context mContext;

    //1综合 2商品期货 3股票
    public int holderType;

    /**
     * Last horizontal offset reported by any registered scroll view. It is written by the shared
     * listener and reset to 0 by setInitSear, and neither of those writes moves a view by itself.
     */
    int scrollX = 0;
    /**
     * Returns the offset stored by the most recent scroll event, or 0 after construction or after
     * setInitSear.
     */
    public int getScrollX() {
        return scrollX;
    }

    /**
     * Every scroll view passed to setTouch is appended here: the constructor's view first, then
     * one per created row holder. getOsvList hands out this same instance, so callers see and can
     * change the live list.
     */
    List<ListenedHorizontalScrollView> osvList = new ArrayList<>();
    /**
     * One listener instance is shared by all registered scroll views. When any of them reports a
     * new x, the listener stores it and calls scrollTo on each registered view, the source
     * included, using the source view's current y. For example, a drag to x=240 on one row strip
     * moves the header strip and every other row strip to 240 too.
     */
    private ListenedHorizontalScrollView.OnScrollListener listener = new ListenedHorizontalScrollView.OnScrollListener() {
        @Override
        public void onScrollChanged(ListenedHorizontalScrollView scrollView, int scrollX, int scrollY, int oldX, int oldY) {
            // Stored before the loop, so a getScrollX call made while the other strips are being
            // moved already returns the new offset.
            AccountMoneyDetailAdapter.this.scrollX = scrollX;
            for (ListenedHorizontalScrollView osv : osvList) {
                osv.scrollTo(scrollX, scrollView.getScrollY());
            }
        }

        // Alignment only needs the offset change, so the scroll-state and end-reached callbacks
        // are left empty.
        @Override
        public void onScrollStateChanged(ListenedHorizontalScrollView scrollView, int scrollState) {

        }

        @Override
        public void onBottomArrived() {

        }
    };

    /**
     * Returns the live list, not a copy; adding to or removing from it changes which views follow
     * the shared scroll.
     */
    public List<ListenedHorizontalScrollView> getOsvList() {
        return osvList;
    }

    /**
     * Clears only the stored offset. The registered views keep their current scroll position until
     * the next scroll event moves them.
     */
    public void setInitSear() {
        scrollX = 0;
    }

    /**
     * The given scroll view is registered first, so it takes part in alignment before any row
     * exists. sv must not be null, because setTouch calls methods on it straight away.
     */
    public AccountMoneyDetailAdapter(Context context, List<AccountMoneyDetailActivity.LineData> datas, ListenedHorizontalScrollView sv) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
        setTouch(sv);
    }

    /**
     * Returns the same list instance the adapter reads from when binding.
     */
    public List<AccountMoneyDetailActivity.LineData> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference and returns this for chaining. It does not notify RecyclerView, so
     * the caller has to call one of the notify methods before the new rows are drawn.
     */
    public AccountMoneyDetailAdapter setDatas(List<AccountMoneyDetailActivity.LineData> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /**
     * Hooks a scroll view into the shared alignment: it sets the common listener, appends the view
     * to osvList and installs a touch listener. A view passed twice is listed twice and is
     * scrolled twice for each event.
     */
    private void setTouch(ListenedHorizontalScrollView osv) {
        osv.setOnScrollListener(listener);
        osvList.add(osv);
        // The touch listener returns false, so the event is not consumed and the scroll view still
        // handles its own drag and fling.
        osv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with parent only for layout params and not attached, since RecyclerView
        // attaches the row view itself.
        View v = mInflater.inflate(R.layout.app_activity_account_money_detail_table_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Each new holder's strip is registered here rather than in onBindViewHolder, so a strip
        // joins osvList once per holder, not once per bind.
        setTouch(viewHolder.scrollView);
        return viewHolder;
    }

    /**
     * Rebuilds the row's cells, then fills them. The order matters: initView reads cells by index
     * from llItem, and those cells exist only after addItemView has inflated one per record.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes mDatas directly, so the list must hold at least getItemCount() entries.
        // That holds as long as the list is not changed without a notify call.
        AccountMoneyDetailActivity.LineData lineData = mDatas.get(position);
        // A null entry returns early and leaves the holder showing whatever it displayed before.
        if (lineData == null) {
            return;
        }
        addItemView(holder, lineData, position);
        initView(holder, lineData);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for a row
        // with the same type, which here means the same position. With 20 rows, up to 20 holders
        // can be created, and each one registers its strip in osvList.
        return position;
    }

    /**
     * Holds the four views of the row layout, looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Title cell filled from the row's TradeListSetBean.
         */
        private TextView tvLeft;
        /**
         * Strip registered with the shared listener by onCreateViewHolder.
         */
        private ListenedHorizontalScrollView scrollView;
        /**
         * Container for the per-record cells; it is emptied and refilled on every bind.
         */
        private LinearLayout llItem;
        /**
         * Row root whose background alternates with position.
         */
        private View clRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_title);
            scrollView = (ListenedHorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
            llItem = (LinearLayout) itemView.findViewById(R.id.llHorizontalTitleHolder);
            clRoot = itemView.findViewById(R.id.clRoot);
        }
    }

    /**
     * First bind pass: clears old cells, sets the row background and title, and inflates one empty
     * cell per AccountResponseInfo, so llItem's child count equals the list size that initView
     * walks. The record list is read here without a null check, so a null list throws a
     * NullPointerException before initView's own check is reached.
     */
    private void addItemView(final ViewHolder holder, final AccountMoneyDetailActivity.LineData lineData, final int position) {
        LinearLayout llItem = holder.llItem;
        // A reused holder still contains the cells from its previous bind. Without this call,
        // cells would pile up and index 0 in initView would point at an old cell.
        llItem.removeAllViews();
        TradeListSetBean title = lineData.getTitle();
        List<AccountResponseInfo> accountResponseInfoList = lineData.getAccountResponseInfoList();

        // Zebra striping: positions 0, 2 and 4 get account_detail_item_bg_1, and positions 1, 3
        // and 5 get account_detail_item_bg_2.
        if (position % 2 == 0) {
            holder.clRoot.setBackgroundColor(mContext.getResources().getColor(R.color.account_detail_item_bg_1));
        } else {
            holder.clRoot.setBackgroundColor(mContext.getResources().getColor(R.color.account_detail_item_bg_2));
        }

        // With a null title the left text view is not touched, so it keeps its inflated or
        // previous text.
        if (title != null) {
            // The label comes from AddViewUtil2, given the whole title bean, rather than from a
            // single field of the bean.
            String titleStr = AddViewUtil2.Companion.getFieldNameById(mContext, title);
            holder.tvLeft.setText(titleStr);
        }

        // For example, a row with three records gets three cells at indices 0, 1 and 2, added in
        // that order.
        for (int i = 0; i < accountResponseInfoList.size(); i++) {
            // 加载布局
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // Inflated with llItem only for layout params and added by hand on the next line, so
            // each cell is attached exactly once.
            View tv = mInflater.inflate(R.layout.app_activity_account_money_detail_table_item_cell, llItem, false);

            llItem.addView(tv);
        }
    }

    /**
     * Second bind pass: walks the records in order, takes the cell at the same index and writes
     * the value chosen by holderType. Nothing is written when the record list or the title is
     * null, which leaves the freshly inflated cells as they came from the layout.
     */
    private void initView(final ViewHolder holder, AccountMoneyDetailActivity.LineData lineData) {
        TradeListSetBean title = lineData.getTitle();
        List<AccountResponseInfo> accountResponseInfoList = lineData.getAccountResponseInfoList();

        LinearLayout llItem = holder.llItem;
        if (accountResponseInfoList != null && title != null) {
            for (int index = 0; index < accountResponseInfoList.size(); index++) {
                AccountResponseInfo accountResponseInfo = accountResponseInfoList.get(index);
                // Relies on addItemView having added one child per record, so the cell at index k
                // is the one inflated in loop step k.
                View childView = llItem.getChildAt(index);
                // Only the cell's tv_title1 is written; any other views in the cell layout are
                // left alone.
                TextView tvTableTitle1 = childView.findViewById(R.id.tv_title1);

                // 无币别时首个单元格按普通币种显示
                boolean isFirstCellUseJibi = lineData.getJibi() == null;
                // shownIndex picks only the branch, not the record: the record at index is still
                // the one displayed. With getJibi() null and three records, indexes 0, 1, 2 map to
                // 1, 1, 2, so the first cell gets currencyNo and an unconverted value. With
                // getJibi() set they map to 0, 1, 2, and the first cell gets the summary label and
                // the converted value.
                int shownIndex = (isFirstCellUseJibi && 0 == index) ? 1 : index;

                // A holderType matching none of the three constants writes nothing, so every cell
                // stays as inflated.
                switch (holderType) {
                    case AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE://综合
                        // Each mapping receives shownIndex rather than index, so only a cell whose
                        // shownIndex is 0 gets the summary treatment.
                        setDataForZongHe(title, tvTableTitle1, accountResponseInfo, shownIndex);
                        break;
                    case AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES://商品期货
                        setDataForFund(title, tvTableTitle1, accountResponseInfo, shownIndex);
                        break;
                    case AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK://股票
                        setDataForStock(title, tvTableTitle1, accountResponseInfo, shownIndex);
                        break;
                }
            }
        }
    }

    //综合
    private void setDataForZongHe(TradeListSetBean title, TextView tv, AccountResponseInfo accountResponseInfo, int index) {
        // Combined mapping for field ids "0" to "44". getFieldId() must not be null, because
        // switching on a null String throws a NullPointerException. The match is exact, so "07" or
        // "45" falls to default.
        String col_id = title.getFieldId();
        switch (col_id) {
            case "0"://币种
                // Summary column label: the orderpage_jibi string plus a code chosen by
                // Global.chooseCurrency. For example, 2 gives the string followed by -HKD. For a
                // value outside 0 to 3, no text is set and the cell keeps its inflated text.
                if (index == 0) {
                    if (Global.chooseCurrency == 0) {//USD
                        tv.setText(mContext.getString(R.string.orderpage_jibi) + "-USD");
                    } else if (Global.chooseCurrency == 1) {//SGD
                        tv.setText(mContext.getString(R.string.orderpage_jibi) + "-SGD");
                    } else if (Global.chooseCurrency == 2) {//HKD
                        tv.setText(mContext.getString(R.string.orderpage_jibi) + "-HKD");
                    } else if (Global.chooseCurrency == 3) {//RMB
                        tv.setText(mContext.getString(R.string.orderpage_jibi) + "-RMB");
                    }
                } else {
                    // Other columns name the record's own currency.
                    tv.setText(accountResponseInfo.currencyNo);
                }
                break;
            case "1": //期货-资金总额
                if (index == 0) {
                    // Every numeric case below follows this pattern: the summary column formats
                    // ConstantLanguages.rateDiv of the value, and the other columns format the raw
                    // value, both through ArithDecimal.getProfitShow.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.balance)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.balance));
                }
                break;
            case "2": //期货-期货可使用资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.futuresCanuse)));
                } else {
                    // Every non-summary cell in this row shows the record's own usable funds.
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.futuresCanuse));
                }
                break;
            case "3": //期货-今日现金余额
                // Id 3 reads todayBalance2. The futures mapping reads todayBalance under id 1, and
                // the stock mapping reads todayBalance2 under id 1.
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayBalance2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayBalance2));
                }
                break;
            case "4": //期货-可提取资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.futuresCantake)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.futuresCantake));
                }
                break;
            case "5": //综合-股票可提取资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.stockCantake)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.stockCantake));
                }
                break;
            case "6":  //期权-期权市值
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.optionvalue)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionvalue));
                }
                break;
            case "7":  //期权-期权盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.optionProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionProfit));
                }
                break;
            case "8": //期权-期权权利金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.royalty)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.royalty));
                }
                break;
            case "9":  //期货-出金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.outMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.outMoney));
                }
                break;
            case "10": //期货-入金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.inMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.inMoney));
                }
                break;
            case "11": //期货-损益
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.Profit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.Profit));
                }
                break;
            case "12":    //期货-浮动盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.floatingProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.floatingProfit));
                }
                break;
            case "13": //期货-冻结金额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.freezenMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.freezenMoney));
                }
                break;
            case "14": //期货-保证金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.margin)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.margin));
                }
                break;
            case "15": //期货-卖方冻结金额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.SellFreezenMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.SellFreezenMoney));
                }
                break;
            case "16": //期货-动态金额
                if (index == 0) {
                    // dynamicBalance is read here under id 16 and in the futures mapping under id
                    // 23; ids are local to each mapping.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.dynamicBalance)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.dynamicBalance));
                }
                break;
            case "17": //综合-交收款
                // commission is read in all three mappings under different ids: 17 here, 12 in the
                // futures mapping and 28 in the stock mapping.
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.commission)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.commission));
                }
                break;
            case "18": //综合--微精算损益
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.unexpiredProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.unexpiredProfit));
                }
                break;
            case "19":    //期货--微精算库存盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.unaccountProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.unaccountProfit));
                }
                break;
            case "20": //期货-总投资
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.investGroupAll)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.investGroupAll));
                }
                break;
            case "21": //期货-转出限额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.MarginLimit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.MarginLimit));
                }
                break;
            case "22": //期货-今日再出入金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.tradeLimit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.tradeLimit));
                }
                break;
            case "23": //期货-卖方需追加保证金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.SellNeedAddMargin)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.SellNeedAddMargin));
                }
                break;
            case "24": //期货-今日借息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.FAccruedDrInt)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FAccruedDrInt));
                }
                break;
            case "25": //期货-今日拆借息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.FAccruedCrInt)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FAccruedCrInt));
                }
                break;
            case "26": //综合-卖方备用利息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.SellInterest)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.SellInterest));
                }
                break;
            case "27"://综合-最大交存
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.FCrossMax)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FCrossMax));
                }
                break;
            case "28"://综合-T1
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.T1)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.T1));
                }
                break;
            case "29"://综合-T2
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.T2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.T2));
                }
                break;
            case "30"://综合-T3
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.T3)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.T3));
                }
                break;
            case "31"://综合-TN
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.TN)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.TN));
                }
                break;
            case "32"://综合-前一日可用资金
                // Id 32 reads oldCanUseStock, while id 36 below reads oldCanUse, a different
                // field.
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.oldCanUseStock)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldCanUseStock));
                }
                break;
            case "33": //综合-市场盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.marketProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.marketProfit));
                }
                break;
            case "34": //综合-委托保证金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.keepDeposit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.keepDeposit));
                }
                break;
            case "35"://综合-今日现金余额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayAmount)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayAmount));
                }
                break;
            case "36"://综合-前一日可用资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.oldCanUse)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldCanUse));
                }
                break;
            case "37"://综合-昨交易余额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.oldBalance)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldBalance));
                }
                break;
            case "38": //综合-可出金净利
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.FMortgageMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FMortgageMoney));
                }
                break;
            case "39"://综合--增改加押
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.addDeposit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.addDeposit));
                }
                break;
            case "40"://综合-小计借券账号买方交收金额
                if (index == 0) {
                    // Ids 40 and 41 are the only ones in this mapping whose summary goes through
                    // rateStockDiv instead of rateDiv. Id 40 also drops the sign with Math.abs
                    // before any conversion, so -1500 and 1500 both reach getProfitShow as 1500 in
                    // a record column.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(Math.abs(accountResponseInfo.borrowGatherBreakMoney))));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(Math.abs(accountResponseInfo.borrowGatherBreakMoney)));
                }
                break;
            case "41"://综合-小计借券账号卖方交收金额
                if (index == 0) {
                    // Unlike id 40, the seller amount keeps its sign.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.borrowPayBreakMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.borrowPayBreakMoney));
                }
                break;
            case "42"://综合-贷款利息结息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.loanInterest)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.loanInterest));
                }
                break;
            case "43"://综合-保证金理论冻结
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.marginFrozenDeposit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.marginFrozenDeposit));
                }

                break;
            case "44"://综合-人民币可用
                // Highest id in this mapping; any id above 44 reaches default.
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.rmbCanUse)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.rmbCanUse));
                }

                break;
            // Unknown ids write nothing, so the cell keeps the text it was inflated with.
            default:
                break;
        }
    }

    //商品期货
    private void setDataForFund(TradeListSetBean title, TextView tv, AccountResponseInfo accountResponseInfo, int index) {
        // Commodity-futures mapping for ids "0" to "24". Apart from the two rate rows, the summary
        // column goes through rateDiv, as in the combined mapping.
        Context context = tv.getContext();
        // The same null rule applies: a null field id throws on the switch below.
        String col_id = title.getFieldId();
        switch (col_id) {
            case "0"://通用-币种
                // Same currency label rule as the combined mapping, using the TextView's context
                // for the string.
                if (index == 0) {
                    if (Global.chooseCurrency == 0) {//USD
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-USD");
                    } else if (Global.chooseCurrency == 1) {//SGD
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-SGD");
                    } else if (Global.chooseCurrency == 2) {//HKD
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-HKD");
                    } else if (Global.chooseCurrency == 3) {//RMB
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-RMB");
                    }
                } else {
                    tv.setText(accountResponseInfo.currencyNo);
                }
                break;
            case "1"://期货-今日初夜现金
                if (index == 0) {
                    // Reads todayBalance, while the combined mapping's id 3 reads todayBalance2.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayBalance)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayBalance));
                }
                break;
            case "2"://期货-今日可提取资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayCanUse)));
                } else {
                    // An exact zero hides the number in record columns: todayCanUse 0.0 gives an
                    // empty cell, and 12.5 gives the formatted 12.5. The comparison is exact, so a
                    // tiny non-zero remainder is still shown. The summary cell is formatted even
                    // when the value is zero.
                    if (accountResponseInfo.todayCanUse == 0.00) {
                        // Passing null makes the TextView show empty text.
                        tv.setText(null);
                    } else {
                        tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayCanUse));
                    }
                }
                break;
            case "3"://期货-占保证金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.margin)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.margin));
                }
                break;
            case "4"://期货-损益
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.Profit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.Profit));
                }
                break;
            case "5"://期货-浮动盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.floatingProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.floatingProfit));
                }
                break;
            case "6"://综合-交易余额
                if (index == 0) {
                    // balance is id 6 here but id 1 in the combined mapping.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.balance)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.balance));
                }
                break;
            case "7": //期权-期权权利金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.royalty)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.royalty));
                }
                break;
            case "8": //期权-期权市值
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.optionvalue)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionvalue));
                }
                break;
            case "9": //期权-期权盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.optionProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionProfit));
                }
                break;
            case "10"://期货-入金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.inMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.inMoney));
                }
                break;
            case "11"://期货-出金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.outMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.outMoney));
                }
                break;
            case "12"://综合-佣金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.commission)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.commission));
                }
                break;
            case "13": //期货-风险比率
                // Rates look the same in every column: no conversion, the fraction is scaled by
                // 100 and % is appended. For example, riskRate 0.256 reaches getProfitShow as
                // about 25.6, and % follows the formatted number.
                tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.riskRate * 100) + "%");
                break;
            case "14": //期货-盈亏比率
                // Same percentage rule for profitRate, for the summary and record columns alike.
                tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.profitRate * 100) + "%");
                break;
            case "15": //综合-委托保证金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.keepDeposit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.keepDeposit));
                }
                break;
            case "16"://综合-今日现金余额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.todayAmount)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayAmount));
                }
                break;
            case "17"://综合-前一日可用资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.oldCanUse)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldCanUse));
                }
                break;
            case "18"://综合-昨交易余额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.oldBalance)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldBalance));
                }
                break;
            case "19": //综合-市场盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.marketProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.marketProfit));
                }
                break;
            case "20": //综合--微精算损益
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.unexpiredProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.unexpiredProfit));
                }
                break;
            case "21":    //期货--微精算库存盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.unaccountProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.unaccountProfit));
                }
                break;
            case "22"://综合--增改加押
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.addDeposit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.addDeposit));
                }
                break;
            case "23": //期货-动态权益
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.dynamicBalance)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.dynamicBalance));
                }
                break;
            case "24"://综合-最新额度
                if (index == 0) {
                    // Highest id in this mapping; ids above 24 fall to default.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateDiv(accountResponseInfo.credit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.credit));
                }
                break;
            // Any id this mapping does not list writes nothing and leaves the cell unchanged.
            default:
                break;
        }
    }

    //股票
    private void setDataForStock(TradeListSetBean title, TextView tv, AccountResponseInfo accountResponseInfo, int index) {
        // Stock mapping for ids "0" to "35". Here every numeric summary cell goes through
        // rateStockDiv, not rateDiv.
        Context context = tv.getContext();
        // A null field id throws on the switch, as in the other two mappings.
        String col_id = title.getFieldId();
        switch (col_id) {
            case "0"://通用-币种
                if (index == 0) {
                    if (Global.chooseCurrency == 0) {//USD
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-USD");
                    } else if (Global.chooseCurrency == 1) {//SGD
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-SGD");
                    } else if (Global.chooseCurrency == 2) {//HKD
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-HKD");
                    } else if (Global.chooseCurrency == 3) {//RMB
                        tv.setText(context.getString(R.string.orderpage_jibi) + "-RMB");
                    }
                } else {
                    tv.setText(accountResponseInfo.currencyNo);
                }
                break;
            case "1": //股票-今日现金余额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.todayBalance2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.todayBalance2));
                }
                break;
            case "2": //股票-可用余额
                if (index == 0) {
                    // Summary only: the value comes from ConstantLanguages.getCanUse applied to
                    // the whole record rather than from one field, and record columns are left
                    // empty.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(ConstantLanguages.getCanUse(accountResponseInfo))));
                } else {
                    tv.setText(null);
                }
                break;
            case "3": //股票-库存总额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.investGroupAll)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.investGroupAll));
                }
                break;
            case "4": //股票-冻结金额
                if (index == 0) {
                    // The frozen amount is the sum of freezenMoney and FFrozenDeposit2. The
                    // summary converts each part with rateStockDiv before adding them. The record
                    // columns add the raw parts, so 100 and 50 give 150 before formatting.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.freezenMoney) + ConstantLanguages.rateStockDiv(accountResponseInfo.FFrozenDeposit2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.freezenMoney + accountResponseInfo.FFrozenDeposit2));
                }
                break;
            case "5"://负金额
                if (index == 0) {
                    // totleFund is shown only in the summary column; record columns are blanked
                    // with setText(null).
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.totleFund)));
                } else {
                    tv.setText(null);
                }
                break;
            case "6"://股票-入金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.inMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.inMoney));
                }
                break;
            case "7"://股票-出金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.outMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.outMoney));
                }
                break;
            case "8": //可出金资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.FMortgageMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FMortgageMoney));
                }
                break;
            case "9"://综合-最新额度
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.tradeLimit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.tradeLimit));
                }
                break;
            case "10": //对移额度
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.MarginLimit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.MarginLimit));
                }
                break;
            case "11"://对移信用金字信靠
                if (index == 0) {
                    // royalty is read here under id 11, while the futures and combined mappings
                    // read it under ids 7 and 8.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.royalty)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.royalty));
                }
                break;

            case "12"://持仓可使用押金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.FDeposit2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FDeposit2));
                }
                break;
            case "13": //期权-期权市值
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.optionvalue)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionvalue));
                }
                break;
            case "14": //期权-期权盈亏
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.optionProfit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.optionProfit));
                }
                break;
            case "15": //期权-小计借券账号金额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.BorrowValue)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.BorrowValue));
                }
                break;
            case "16": //综合-借款利息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.FAccruedDrInt)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FAccruedDrInt));
                }
                break;
            case "17": //综合-贷款利息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.FAccruedCrInt)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FAccruedCrInt));
                }
                break;
            case "18": //期货-卖方冻结金额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.SellFreezenMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.SellFreezenMoney));
                }
                break;
            case "19"://股票-卖方备用利息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.SellInterest)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.SellInterest));
                }
                break;
            case "20"://综合-最大交存
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.FCrossMax)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FCrossMax));
                }
                break;
            case "21": //期货-卖方需追加保证金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.SellNeedAddMargin)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.SellNeedAddMargin));
                }
                break;
            case "22"://综合-T1
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.T1)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.T1));
                }
                break;
            case "23"://综合-T2
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.T2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.T2));
                }
                break;
            case "24"://综合-T3
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.T3)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.T3));
                }
                break;
            case "25"://综合-TN
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.TN)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.TN));
                }
                break;
            case "26"://综合-前一日可用资金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.oldCanUse)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.oldCanUse));
                }
                break;
            case "27"://综合-账户可用金额
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.FCanCashOut2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FCanCashOut2));
                }
                break;
            case "28"://综合-对移返回佣金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.commission)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.commission));
                }
                break;
            case "29": //综合-印花税
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.preFuYing)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.preFuYing));
                }
                break;
            case "30"://综合-账户保证金
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.FKeepDeposit2)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.FKeepDeposit2));
                }
                break;
            case "31"://综合-小计借券账号买方交收金额
                if (index == 0) {
                    // As with id 40 of the combined mapping, the sign is dropped before
                    // conversion, so a negative settlement amount shows as positive.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(Math.abs(accountResponseInfo.borrowGatherBreakMoney))));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(Math.abs(accountResponseInfo.borrowGatherBreakMoney)));
                }
                break;
            case "32"://综合-小计借券账号卖方交收金额
                if (index == 0) {
                    // Unlike id 31 above, this amount keeps its sign in both the summary and
                    // record columns.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.borrowPayBreakMoney)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.borrowPayBreakMoney));
                }
                break;
            case "33"://综合-贷款利息结息
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.loanInterest)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.loanInterest));
                }
                break;
            case "34"://综合-保证金理论冻结
                if (index == 0) {
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.marginFrozenDeposit)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.marginFrozenDeposit));
                }

                break;
            case "35"://综合-人民币可用
                if (index == 0) {
                    // Highest id in this mapping; anything above 35 reaches default.
                    tv.setText(ArithDecimal.getProfitShow(ConstantLanguages.rateStockDiv(accountResponseInfo.rmbCanUse)));
                } else {
                    tv.setText(ArithDecimal.getProfitShow(accountResponseInfo.rmbCanUse));
                }
                break;


            // Ids this mapping does not list write nothing, so the cell keeps its inflated text.
            default:
                break;
        }
    }

    /**
     * Row click callback by position, set through setItemListener; it stays null until set.
     */
    private onItemListener itemListener;

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setItemListener(onItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives the adapter position of a row.
     */
    public interface onItemListener {
        void onItemClickListener(int position);
    }
}
