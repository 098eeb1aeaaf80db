/*
 * Renders a grid of stock-pick condition titles, each with a summary of the range set in a
 * StockPickConditionEntity. Positions 0 to 5 each map to one min/max pair of the entity. When
 * either bound is set, the title and summary take base_theme_color2. When both are null, the
 * summary is hidden and the title falls back to base_text_color. With no entity at all, every cell
 * shows only its title in base_text_color. Taps on any cell go, with the cell's holder and
 * position, to an optional DescriptiveGridItemClick.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.businessmodel.http.entity.StockPickConditionEntity;
import com.dalverix.android.common.utils.ArithDecimal;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class DescriptiveGridAdapter extends CommonAdapter<String> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private DescriptiveGridItemClick descriptiveGridItemClick;

    /**
     * Context used for string lookups. Within this class it hides the mContext inherited from
     * CommonAdapter.
     */
    private Context mContext;

    /**
     * Read on every bind, so changes to this same instance show once the adapter rebinds. Only the
     * constructor sets the reference.
     */
    private StockPickConditionEntity stockPickConditionEntity;

    public DescriptiveGridAdapter(Context context, int layoutId, List<String> datas, StockPickConditionEntity stockPickConditionEntity) {

        super(context, layoutId, datas);

        mContext = context;
        this.stockPickConditionEntity = stockPickConditionEntity;

    }

    public void setDescriptiveGridItemClick(DescriptiveGridItemClick descriptiveGridItemClick) {
        this.descriptiveGridItemClick = descriptiveGridItemClick;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position, List datas) {

        // The title always comes from the list item; only the colours and the summary depend on
        // the entity.
        holder.setText(R.id.tv_name_title, s);
        if (stockPickConditionEntity != null) {
            // Both views start in the active colour. The per-position blocks below revert the
            // title only when its pair is empty.
            holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_theme_color2", false));
            holder.setTextColor(R.id.tv_name_content, ThemeChangeUtil.getColor("base_theme_color2", false));

            // Each block has the same four cases. Both null hides the summary. Only max set shows
            // stockpick_text7 plus the max, and only min set shows stockpick_text6 plus the min.
            // Both set shows "min～max". Example: min null and max 0.3 takes the second case.
            if (position == 0) {

                // The null checks come first because each bound is a boxed number, and calling
                // doubleValue() on a null one would throw.
                if (stockPickConditionEntity.getMinSharePercent() == null && stockPickConditionEntity.getMaxSharePercent() == null) {
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));

                } else if (stockPickConditionEntity.getMinSharePercent() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    // Percent pairs (positions 0 to 2) pass each bound through ArithDecimal.mul
                    // with 100.0 and append "%".
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text7) + (ArithDecimal.mul(stockPickConditionEntity.getMaxSharePercent().doubleValue(), 100.0)) + "%");

                } else if (stockPickConditionEntity.getMaxSharePercent() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text6) + (ArithDecimal.mul(stockPickConditionEntity.getMinSharePercent().doubleValue(), 100.0)) + "%");

                } else {
                    holder.setVisible(R.id.tv_name_content, true);
                    // With both bounds set, each gets its own "%" and the two are joined by a
                    // full-width tilde.
                    holder.setText(R.id.tv_name_content, (ArithDecimal.mul(stockPickConditionEntity.getMinSharePercent().doubleValue(), 100.0)) + "%～" + (ArithDecimal.mul(stockPickConditionEntity.getMaxSharePercent().doubleValue(), 100.0)) + "%");

                }


            }
            // Same four cases as position 0, applied to the up/down rate pair with the same
            // scaling by 100 and "%" suffix.
            if (position == 1) {

                if (stockPickConditionEntity.getMinUpDownRate() == null && stockPickConditionEntity.getMaxUpDownRate() == null) {
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));

                } else if (stockPickConditionEntity.getMinUpDownRate() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text7) + (ArithDecimal.mul(stockPickConditionEntity.getMaxUpDownRate().doubleValue(), 100.0)) + "%");

                } else if (stockPickConditionEntity.getMaxUpDownRate() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text6) + (ArithDecimal.mul(stockPickConditionEntity.getMinUpDownRate().doubleValue(), 100.0)) + "%");

                } else {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, (ArithDecimal.mul(stockPickConditionEntity.getMinUpDownRate().doubleValue(), 100.0)) + "%～" + (ArithDecimal.mul(stockPickConditionEntity.getMaxUpDownRate().doubleValue(), 100.0)) + "%");

                }


            }
            // Same pattern for the pending pair, again scaled by 100 with a "%" suffix.
            if (position == 2) {

                if (stockPickConditionEntity.getMinPendingPercent() == null && stockPickConditionEntity.getMaxPendingPercent() == null) {
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));

                } else if (stockPickConditionEntity.getMinPendingPercent() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text7) + (ArithDecimal.mul(stockPickConditionEntity.getMaxPendingPercent().doubleValue(), 100.0)) + "%");

                } else if (stockPickConditionEntity.getMaxPendingPercent() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text6) + (ArithDecimal.mul(stockPickConditionEntity.getMinPendingPercent().doubleValue(), 100.0)) + "%");

                } else {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, (ArithDecimal.mul(stockPickConditionEntity.getMinPendingPercent().doubleValue(), 100.0)) + "%～" + (ArithDecimal.mul(stockPickConditionEntity.getMaxPendingPercent().doubleValue(), 100.0)) + "%");

                }


            }
            // Volume bounds go through ArithDecimal.div with 10000D instead of mul, and no unit
            // suffix is appended.
            if (position == 3) {

                if (stockPickConditionEntity.getMinVolumeToday() == null && stockPickConditionEntity.getMaxVolumeToday() == null) {
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));

                } else if (stockPickConditionEntity.getMinVolumeToday() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text7) + (ArithDecimal.div(stockPickConditionEntity.getMaxVolumeToday().doubleValue(), 10000D)));

                } else if (stockPickConditionEntity.getMaxVolumeToday() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text6) + (ArithDecimal.div(stockPickConditionEntity.getMinVolumeToday().doubleValue(), 10000D)));

                } else {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, (ArithDecimal.div(stockPickConditionEntity.getMinVolumeToday().doubleValue(), 10000D)) + "～" + (ArithDecimal.div(stockPickConditionEntity.getMaxVolumeToday().doubleValue(), 10000D)));

                }


            }
            // Price bounds are concatenated as they are, with no scaling and no suffix. Their text
            // is whatever string concatenation gives for the returned values.
            if (position == 4) {

                if (stockPickConditionEntity.getMinStockPrice() == null && stockPickConditionEntity.getMaxStockPrice() == null) {
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));

                } else if (stockPickConditionEntity.getMinStockPrice() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text7) + (stockPickConditionEntity.getMaxStockPrice()));

                } else if (stockPickConditionEntity.getMaxStockPrice() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text6) + (stockPickConditionEntity.getMinStockPrice()));

                } else {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, (stockPickConditionEntity.getMinStockPrice()) + "～" + (stockPickConditionEntity.getMaxStockPrice()));

                }


            }
            // Per-hand price uses the same raw formatting as position 4. Positions above 5 match
            // none of these blocks and keep the colours set above.
            if (position == 5) {

                if (stockPickConditionEntity.getMinPriceOfEachHand() == null && stockPickConditionEntity.getMaxPriceOfEachHand() == null) {
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));

                } else if (stockPickConditionEntity.getMinPriceOfEachHand() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text7) + (stockPickConditionEntity.getMaxPriceOfEachHand()));

                } else if (stockPickConditionEntity.getMaxPriceOfEachHand() == null) {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text6) + (stockPickConditionEntity.getMinPriceOfEachHand()));

                } else {
                    holder.setVisible(R.id.tv_name_content, true);
                    holder.setText(R.id.tv_name_content, (stockPickConditionEntity.getMinPriceOfEachHand()) + "～" + (stockPickConditionEntity.getMaxPriceOfEachHand()));

                }


            }


        } else {
            // With no entity, each cell shows only its title, the same look as an empty pair in
            // the branches above.
            holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            holder.setVisible(R.id.tv_name_content, false);
        }
        // The listener is reattached on every bind, so it carries the position of the row now
        // bound to this holder.
        viewListener(holder, position);

    }

    private void viewListener(ViewHolder myViewHolder, int position) {

        // position is captured from this bind. The holder is passed too, so the receiver can reach
        // the cell's views.
        myViewHolder.itemView.setOnClickListener(v -> {
            if (descriptiveGridItemClick != null) {
                descriptiveGridItemClick.onDescriptiveGridClick(myViewHolder, position);
            }
        });

    }

    /**
     * Callback for cell taps; receives the bound holder and its position.
     */
    public interface DescriptiveGridItemClick {

        void onDescriptiveGridClick(ViewHolder myViewHolder, int position);

    }

}
