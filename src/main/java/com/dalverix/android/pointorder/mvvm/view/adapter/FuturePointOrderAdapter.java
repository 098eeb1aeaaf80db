/*
 * Binds each PointDataBean row of a price ladder. convert shows the price, the buy and sale counts
 * and the buy and sale "guadan" values, and four flag views. It also attaches click handlers that
 * report the row's bean to an optional IPointOrderItemClick. At the end it calls setViewsColor to
 * reapply theme backgrounds and colors. The listener field is read when a click happens, not when
 * the row is bound, so it can be set before or after rows are shown.
 */
package com.dalverix.android.pointorder.mvvm.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.businessmodel.beans.PointDataBean;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.dalverix.android.pointorder.R;

import java.util.List;

/**
 * 描述：Market行情adapter
 */
public class FuturePointOrderAdapter extends CommonAdapter<PointDataBean> {

    /**
     * Kept apart from the base class's mContext; used for the stock unit conversion of counts and
     * for loading the press-selector drawable.
     */
    private Context context;
    /**
     * Optional receiver of cell clicks; every click handler checks it for null, so clicks do
     * nothing until it is set.
     */
    private IPointOrderItemClick iPointOrderItemClick;


    public FuturePointOrderAdapter(Context context, int layoutId, List<PointDataBean> items) {
        super(context, layoutId, items);
        this.context = context;
    }

    public void setIPointOrderItemClick(IPointOrderItemClick iPointOrderItemClick) {
        this.iPointOrderItemClick = iPointOrderItemClick;
    }

    @Override
    protected void convert(ViewHolder holder, PointDataBean bean, int position, List<Object> payloads) {
        // An empty price, as judged by CommonUtils.isCurrPriceEmpty, shows as "--"; any other
        // value is shown as given.
        holder.setText(R.id.tv_price, CommonUtils.isCurrPriceEmpty(bean.getPrice()) ? "--" : bean.getPrice());

        // Only the row flagged as current price gets the color MarketUtils returns for a positive
        // value (1.0); every other row uses the theme's base text color. Both branches set a color
        // because recycled holders keep the previous row's color.
        if (bean.isCurrPrice()) {
            holder.setTextColor(R.id.tv_price, MarketUtils.getColorByPrice(mContext, 1.0));
        } else {
            holder.setTextColor(R.id.tv_price, ThemeChangeUtil.getColor("base_text_color", true));
        }
        // Buy counts always take the positive-change color and sale counts the negative one
        // (-1.0), whatever the row's price.
        holder.setTextColor(R.id.tv_buy_num, MarketUtils.getColorByPrice(mContext, 1.0));
        holder.setTextColor(R.id.tv_sale_num, MarketUtils.getColorByPrice(mContext, -1.0));
        // Empty counts become an empty string rather than "--"; non-empty counts go through
        // ArithDecimal.changeUnitStock with the adapter's context before display.
        holder.setText(R.id.tv_buy_num, CommonUtils.isCurrPriceEmpty(bean.getBuyCount()) ? "" : ArithDecimal.changeUnitStock(bean.getBuyCount(), context));
        holder.setText(R.id.tv_buy_guadan, CommonUtils.isCurrPriceEmpty(bean.getBuyGuadan()) ? "" : bean.getBuyGuadan());
        holder.setText(R.id.tv_sale_num, CommonUtils.isCurrPriceEmpty(bean.getSaleCount()) ? "" : ArithDecimal.changeUnitStock(bean.getSaleCount(), context));
        holder.setText(R.id.tv_sale_guadan, CommonUtils.isCurrPriceEmpty(bean.getSaleGuadan()) ? "" : bean.getSaleGuadan());

        // Each flag is set to VISIBLE or GONE on every bind, never left unchanged, so a recycled
        // row cannot keep a flag from another price.
        holder.getView(R.id.tv_zhisunflag_xianjia_buy).setVisibility(bean.isBuyXianjiaZhisun() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhisunflag_shijia_buy).setVisibility(bean.isBuyShijiaZhisun() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhisunflag_xianjia_sale).setVisibility(bean.isSaleXianjiaZhisun() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhisunflag_shijia_sale).setVisibility(bean.isSaleShijiaZhisun() ? View.VISIBLE : View.GONE);


        // Handlers are replaced on each bind and capture this bind's bean, so a tap reports the
        // row now shown in the view, not the row it first held.
        holder.getView(R.id.tv_buy_guadan).setOnClickListener(v -> {
            if (iPointOrderItemClick != null) {
                iPointOrderItemClick.onBuyGuadanClick(bean);
            }

        });
        holder.getView(R.id.tv_buy_num).setOnClickListener(v -> {
            if (iPointOrderItemClick != null) {
                iPointOrderItemClick.onBuyNumClick(bean);
            }

        });

        holder.getView(R.id.tv_sale_num).setOnClickListener(v -> {
            if (iPointOrderItemClick != null) {
                iPointOrderItemClick.onSaleNumClick(bean);
            }

        });

        holder.getView(R.id.tv_sale_guadan).setOnClickListener(v -> {
            if (iPointOrderItemClick != null) {
                iPointOrderItemClick.onSaleGuadanClick(bean);
            }

        });
        // Runs after the text and colors above and sets the guadan cells' text color again, so any
        // color those cells need must be set inside setViewsColor.
        setViewsColor(holder);
    }

    //切换主题修改颜色
    private void setViewsColor(ViewHolder holder) {
        // Theme colors are looked up on each call, so a theme switch takes effect on the next
        // bind. Each of the two guadan cells gets a new drawable from resources, so its press
        // state is not shared with other rows.
        TextView tvBuyGuadan = (TextView) holder.getView(R.id.tv_buy_guadan);
        TextView tvBuyNum = (TextView) holder.getView(R.id.tv_buy_num);
        TextView tvSaleNum = (TextView) holder.getView(R.id.tv_sale_num);
        TextView tvSaleGuadan = (TextView) holder.getView(R.id.tv_sale_guadan);
        tvBuyGuadan.setBackground(context.getResources().getDrawable(R.drawable.selector_press_pointorder));
        tvSaleGuadan.setBackground(context.getResources().getDrawable(R.drawable.selector_press_pointorder));
        holder.setTextColor(R.id.tv_buy_guadan, ThemeChangeUtil.getColor("base_text_color", true));
        holder.setTextColor(R.id.tv_sale_guadan, ThemeChangeUtil.getColor("base_text_color", true));

        holder.getView(R.id.line1).setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        holder.getView(R.id.line2).setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        holder.getView(R.id.line3).setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        holder.getView(R.id.line4).setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
    }

    /**
     * Callbacks for the four tappable cells of a row, each receiving that row's bean.
     */
    public interface IPointOrderItemClick {
        void onBuyGuadanClick(PointDataBean dataBean);

        void onBuyNumClick(PointDataBean dataBean);

        void onSaleNumClick(PointDataBean dataBean);

        void onSaleGuadanClick(PointDataBean dataBean);

    }


}
