/*
 * Binds TransactionDetailInfo rows into item_transaction_detail, showing price, time and volume as
 * text. The price is coloured by comparing it with the previous close. Empty or null fields show
 * blank text.
 */
package com.dalverix.android.common.business;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.TransactionDetailInfo;

import java.util.List;

public class TransactionDetailAdapter extends CommonAdapter<TransactionDetailInfo> {


    public TransactionDetailAdapter(Context context, List<TransactionDetailInfo> datas) {
        super(context, R.layout.item_transaction_detail, datas);
    }


    @Override
    protected void convert(ViewHolder holder, TransactionDetailInfo item, int position, List<Object> payloads) {
        // The three views are looked up on every bind, because the holder may be reused for
        // another row.
        TextView textViewPrice = holder.getView(R.id.tv_price);
        TextView textView = holder.getView(R.id.tv_time);
        TextView textViewNumber = holder.getView(R.id.tv_number);

        // With no previous close or no price there is nothing to compare, so the default colour is used.
        if (item.getOldClose() == null || item.getOldClose().equals("")
                || item.getPrice() == null || item.getPrice().equals("")) {
            textViewPrice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        } else {
            // Both fields must hold numeric text here; neither is empty or null at this point.
            if (Double.parseDouble(item.getOldClose()) > Double.parseDouble(item.getPrice())) {
                // The colour depends only on how the previous close compares with the price. A
                // close of 10.5 with a price of 10.2 gives gMarketPriceGreen, a price of 10.8
                // gives gMarketPriceRed, and an equal price gives the theme's base text colour.
                textViewPrice.setTextColor(Global.gMarketPriceGreen);
            } else if (Double.parseDouble(item.getOldClose()) < Double.parseDouble(item.getPrice())) {
                textViewPrice.setTextColor(Global.gMarketPriceRed);
            } else {
                textViewPrice.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
            }
        }

        // Blank text is set explicitly so a recycled row does not keep the previous item's value.
        if (item.getPrice() == null || item.getPrice().equals("")) {
            textViewPrice.setText("");
        } else {
            textViewPrice.setText(item.getPrice());
        }
        if (item.getTradeDate() == null || item.getTradeDate().equals("")) {
            textView.setText("");
        } else {
            // The trade date string is formatted through DateUtils.getHm before display.
            textView.setText(DateUtils.getHm(item.getTradeDate()));
        }

        if (item.getTradeVol() == null || item.getTradeVol().equals("")) {
            textViewNumber.setText("");
        } else {
            // The volume is shown exactly as the bean holds it, with no unit conversion.
            textViewNumber.setText(item.getTradeVol());
        }
    }
}
