/*
 * Binds TransactionDetailInfo rows into a layout chosen by the caller, filling the
 * tv_detail_price, tv_detail_time and tv_detail_num views. The price is shown without colouring.
 * The volume is converted through ArithDecimal.changeUnitStock2.
 */
package com.dalverix.android.common.business;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.TransactionDetailInfo;

import java.util.List;

public class TransactionDetailAdapter2 extends CommonAdapter<TransactionDetailInfo> {
    /**
     * The layout passed in must contain the three tv_detail views that convert looks up.
     */
    public TransactionDetailAdapter2(Context context, int layoutId, List<TransactionDetailInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TransactionDetailInfo item, int position, List<Object> payloads) {
        TextView textViewPrice = holder.getView(R.id.tv_detail_price);
        TextView textView = holder.getView(R.id.tv_detail_time);
        TextView textViewNumber = holder.getView(R.id.tv_detail_num);

        // Each field falls back to blank text when it is null or empty, so reused rows are
        // cleared.
        if (item.getPrice() == null || item.getPrice().equals("")) {
            textViewPrice.setText("");
        } else {
            textViewPrice.setText(item.getPrice());
        }
        if (item.getTradeDate() == null || item.getTradeDate().equals("")) {
            textView.setText("");
        } else {
            textView.setText(DateUtils.getHm(item.getTradeDate()));
        }
        if (item.getTradeVol() == null || item.getTradeVol().equals("")) {
            textViewNumber.setText("");
        } else {
            // The raw volume text and the adapter's mContext are passed to
            // ArithDecimal.changeUnitStock2, and its returned text is shown.
            textViewNumber.setText(ArithDecimal.changeUnitStock2(item.getTradeVol(), mContext));
        }
    }
}
