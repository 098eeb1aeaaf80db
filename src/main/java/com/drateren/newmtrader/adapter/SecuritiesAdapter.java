/*
 * Shows securities-lending quotes per borrowing period in a `RecyclerView`, one `item_securities`
 * row per `BorrowPeriodHQInfo`. `onBindViewHolder` turns the period into a label and formats each
 * numeric field through `ArithDecimal` helpers. The list can be swapped with `setDatas`, which
 * does not refresh, or `notifyData`, which also triggers a full rebind.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.businessmodel.beans.BorrowPeriodHQInfo;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.view.ObservableScrollView;
import com.drateren.newmtrader.R;

import java.util.List;

/**
 * 融券信息
 */
public class SecuritiesAdapter
        extends RecyclerView.Adapter<SecuritiesAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<BorrowPeriodHQInfo> mDatas;
    protected Context mContext;


    /**
     * The scroll-view argument is accepted but not stored.
     */
    public SecuritiesAdapter(Context context, List<BorrowPeriodHQInfo> datas, ObservableScrollView hsv) {
        this.mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public List<BorrowPeriodHQInfo> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list and returns the adapter for chaining; callers must trigger a refresh
     * themselves, unlike `notifyData`.
     */
    public SecuritiesAdapter setDatas(List<BorrowPeriodHQInfo> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_securities, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        BorrowPeriodHQInfo borrowPeriodHQInfo = mDatas.get(i);

        // A period of "0" shows the "unlimited" string; any other value is shown followed by the
        // day-suffix string, e.g. "7" becomes "7" plus that suffix.
        if (borrowPeriodHQInfo.period.equals("0"))
            viewHolder.tvDay.setText(mContext.getString(R.string.app_market_security_stock_stock_unlimited));
        else
            viewHolder.tvDay.setText(borrowPeriodHQInfo.period + mContext.getString(R.string.app_market_security_stock_stock_day));
        // Counts and volumes use `isNull`, the reference rate uses `isNullValue`, and loan, high
        // and low rates use `isNullTwo`.
        viewHolder.tvDaySumnum.setText(ArithDecimal.isNull(borrowPeriodHQInfo.dayTotalVol));
        viewHolder.tvReferenceRate.setText(ArithDecimal.isNullValue(borrowPeriodHQInfo.referenceRate));
        viewHolder.tvLendRate.setText(ArithDecimal.isNullTwo(borrowPeriodHQInfo.loanRate));
        viewHolder.tvLendNum.setText(ArithDecimal.isNull(borrowPeriodHQInfo.loanVol));
        viewHolder.tvMax.setText(ArithDecimal.isNullTwo(borrowPeriodHQInfo.highRate));
        viewHolder.tvMin.setText(ArithDecimal.isNullTwo(borrowPeriodHQInfo.lowRate));
        viewHolder.tvDealNum.setText(ArithDecimal.isNull(borrowPeriodHQInfo.filledNum));

    }

    /**
     * Swaps in a new list and redraws every row, since `notifyDataSetChanged` carries no change
     * detail.
     */
    public void notifyData(List<BorrowPeriodHQInfo> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the `RecyclerView` never calls bind against it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up each row's text views once at creation, so binding only sets text.
     */
    public class ViewHolder
            extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private TextView tvReferenceRate;
        private TextView tvLendRate;
        private TextView tvLendNum;
        private TextView tvMax;
        private TextView tvMin;
        private TextView tvDealNum;
        private TextView tvDaySumnum;

        public ViewHolder(View view) {
            super(view);
            tvDay = (TextView) view.findViewById(R.id.tv_day);
            tvReferenceRate = (TextView) view.findViewById(R.id.tv_reference_rate);
            tvLendRate = (TextView) view.findViewById(R.id.tv_lend_rate);
            tvLendNum = (TextView) view.findViewById(R.id.tv_lend_num);
            tvMax = (TextView) view.findViewById(R.id.tv_max);
            tvMin = (TextView) view.findViewById(R.id.tv_min);
            tvDealNum = (TextView) view.findViewById(R.id.tv_deal_num);
            tvDaySumnum = (TextView) view.findViewById(R.id.tv_day_sumnum);
        }
    }
}
