/*
 * Renders one side of a ten-level order book, buy or sell, as fixed at construction. Each row
 * shows a label, a price and a quantity run through ArithDecimal.changeUnitStock. All three texts
 * use the colour that MarketUtils gives for that side. Every row is forced to a fixed height: 40dp
 * converted to pixels by default, or the value last passed to getHeight. Tapping a row passes the
 * side and the price text currently shown to the ITenMarketClickListener.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.PankouMsgBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class PankoutenMarketAdapter extends CommonAdapter<PankouMsgBean> {

    /**
     * Picks the buy or sell labels in getNameText and the colour from MarketUtils.getColorByPrice,
     * and is passed back to the listener on each click.
     */
    private boolean isBuyMarket;            //是否是买入盘

    private Context context;

    private int itemHeight;
    private ITenMarketClickListener iTenMarketClickListener;


    public PankoutenMarketAdapter(Context context, int layoutId, List<PankouMsgBean> beanArrayList, boolean isBuyMarket, ITenMarketClickListener iTenMarketClickListener) {
        super(context, layoutId, beanArrayList);
        this.context = context;
        this.isBuyMarket = isBuyMarket;
        // The default row height, converted from 40dp to pixels by DensityUtil.dip2px for this
        // context.
        this.itemHeight = DensityUtil.dip2px(context, 40);
        this.iTenMarketClickListener = iTenMarketClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final PankouMsgBean pankouMsgBean, final int position, List<Object> payloads) {

        // When the item has no label of its own, a label based on the row's position is used
        // instead.
        holder.setText(R.id.tv_name, StringUtils.isNotEmpty(pankouMsgBean.getLabel()) ? pankouMsgBean.getLabel() : getNameText(position));
        // The price comes from the item's name field. Null, empty, "0" and "0.00" all display as
        // "--", so an empty level never shows a zero price.
        holder.setText(R.id.atv_price, (pankouMsgBean.getName() != null && StringUtils.isNotEmpty(pankouMsgBean.getName()) && !TextUtils.equals("0", pankouMsgBean.getName()) && !TextUtils.equals("0.00", pankouMsgBean.getName())) ? pankouMsgBean.getName() : "--");
        // The quantity comes from the item's value field, converted by changeUnitStock with the
        // context.
        holder.setText(R.id.atv_num, ArithDecimal.changeUnitStock(pankouMsgBean.getValue(),context));


        holder.setTextColor(R.id.tv_name, MarketUtils.getColorByPrice(mContext, isBuyMarket));
        holder.setTextColor(R.id.atv_price, MarketUtils.getColorByPrice(mContext, isBuyMarket));
        holder.setTextColor(R.id.atv_num, MarketUtils.getColorByPrice(mContext, isBuyMarket));
        // The height is rewritten on every bind from the row view's existing layout params. This
        // keeps recycled rows in line with the latest getHeight value.
        ViewGroup.LayoutParams params = holder.getConvertView().getLayoutParams();
        params.height = itemHeight;
        holder.getConvertView().setLayoutParams(params);
        // The click reads the displayed price text rather than the item. For example, a level
        // whose name is "0.00" sends "--" as the price.
        holder.getConvertView().setOnClickListener(v -> {
            // The listener is read at click time, so one set later through
            // setTenMarketClickListener still takes effect for rows already bound.
            if (iTenMarketClickListener != null) {
                TextView view = (TextView) holder.getView(R.id.atv_price);
                iTenMarketClickListener.onTenMarketclicked(isBuyMarket, view.getText().toString());
            }
        });

    }

    /**
     * Maps positions 0 to 9 to the buy or sell string resources for levels 1 to 10. Any other
     * position matches no case, so the method returns null.
     */
    private String getNameText(int position) {

        String name = null;
        switch (position) {
            case 0:
                name = context.getString(isBuyMarket ? R.string.text_buy_1 : R.string.text_sell1);
                break;
            case 1:
                name = context.getString(isBuyMarket ? R.string.text_buy_2 : R.string.text_sell2);
                break;
            case 2:
                name = context.getString(isBuyMarket ? R.string.text_buy_3 : R.string.text_sell3);
                break;
            case 3:
                name = context.getString(isBuyMarket ? R.string.text_buy_4 : R.string.text_sell4);
                break;
            case 4:
                name = context.getString(isBuyMarket ? R.string.text_buy_5 : R.string.text_sell5);
                break;
            case 5:
                name = context.getString(isBuyMarket ? R.string.text_buy_6 : R.string.text_sell6);
                break;
            case 6:
                name = context.getString(isBuyMarket ? R.string.text_buy_7 : R.string.text_sell7);
                break;
            case 7:
                name = context.getString(isBuyMarket ? R.string.text_buy_8 : R.string.text_sell8);
                break;
            case 8:
                name = context.getString(isBuyMarket ? R.string.text_buy_9 : R.string.text_sell9);
                break;
            case 9:
                name = context.getString(isBuyMarket ? R.string.text_buy_10 : R.string.text_sell10);
                break;

        }
        return name;
    }

    /**
     * Sets the pixel height written into each row's layout params. Rows already on screen change
     * only when they are bound again.
     */
    public void getHeight(int height) {
        itemHeight = height;
    }

    public void setTenMarketClickListener(ITenMarketClickListener itemClickListener) {
        iTenMarketClickListener = itemClickListener;
    }


    /**
     * onTenMarketclicked receives the side (true for the buy side) and the price text of the
     * tapped row.
     */
    public interface ITenMarketClickListener {
        void onTenMarketclicked(boolean isPre, String price);
    }

}
