/*
 * Lists market sectors with their rise or fall rate and the name of the contract returned by
 * getMaxUpDownContract, on top of a common adapter that calls convert once per row. Tapping a row
 * opens the rank list screen for that sector, passing the exchange given to the constructor
 * together with the sector id and name.
 */
package com.drateren.newmtrader.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket.StockMarketGetPlateBean;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.ColorUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.StockMarketRankListActivity;

import java.util.List;

public class StockMarketPlateRankAdapter extends CommonAdapter<StockMarketGetPlateBean.DataBean> {

    private Context context;
    private String exchangeNo;

    public StockMarketPlateRankAdapter(Context context, int layoutId, List<StockMarketGetPlateBean.DataBean> data, String exchangeNo) {
        super(context, layoutId, data);
        this.context = context;
        this.exchangeNo = exchangeNo;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ViewHolder holder, StockMarketGetPlateBean.DataBean dataBean, int position, List<Object> payloads) {
        holder.setText(R.id.tv_infoname, dataBean.getPlateName());

        // The rate is a fraction scaled by 100 and shown to two decimals, so 0.0123 displays as
        // "1.23%".
        holder.setText(R.id.tv_rose, ArithDecimal.formatDouNum(ArithDecimal.mul(dataBean.getUpDownRate(), 100.0), 2) + "%");
        // The same formatted number is parsed back to a double to choose the color, so the color
        // matches the displayed value rather than the unrounded rate.
        holder.setTextColor(R.id.tv_rose, ColorUtil.getFallRoseColor(context, Double.parseDouble(ArithDecimal.formatDouNum(ArithDecimal.mul(dataBean.getUpDownRate(), 100.0), 2))));
        holder.setText(R.id.tv_stock, dataBean.getMaxUpDownContract().getCommodityName());

        holder.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(context, StockMarketRankListActivity.class);
            // The receiving screen reads the exchange from "stockType", and "listType" set to
            // "plate" marks this as a sector list.
            intent.putExtra("stockType", exchangeNo);
            intent.putExtra("listType", "plate");
            intent.putExtra("plateId", dataBean.getPlateId());
            intent.putExtra("plateName", dataBean.getPlateName());
            ActivityUtils.navigateTo(intent);
        });
    }
}
