/*
 * Shows a list of price entries, each with left, middle and right values and a radio button that
 * mirrors the entry's select flag. Tapping a row toggles that flag, and checkAllSelect then tells
 * the IClickToSelect listener whether every entry is now selected. deleteSelected removes all
 * selected entries from the held list and calls notifyDataSetChanged.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.dalverix.android.common.businessmodel.beans.FinancialPriceInfo;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class ScreenerFinancialManageAdapter extends CommonAdapter<FinancialPriceInfo> {


    /**
     * Holds the list passed to the constructor; both the selection check and the deletion walk
     * this list.
     */
    private List<FinancialPriceInfo> datas;

    private IClickToSelect iClickToSelect;


    public ScreenerFinancialManageAdapter(Context context, int layoutId, List<FinancialPriceInfo> beanArrayList) {
        super(context, layoutId, beanArrayList);
        datas = beanArrayList;
    }

    public void setiClickToSelect(IClickToSelect iClickToSelect) {
        this.iClickToSelect = iClickToSelect;
    }

    @Override
    protected void convert(ViewHolder holder, final FinancialPriceInfo financialPriceInfo, int position, List<Object> payloads) {

        holder.setText(R.id.tv_start, financialPriceInfo.getLeftPrice());
        holder.setText(R.id.tv_middle, financialPriceInfo.getMiddlePrice());
        holder.setText(R.id.tv_end, financialPriceInfo.getRightPrice());

        // The button is set from the item's flag on every bind. Because it is made non-clickable,
        // only the row's click handler below changes its state.
        RadioButton button = (RadioButton) holder.getView(R.id.rb_select);
        button.setChecked(financialPriceInfo.isSelect());
        holder.getView(R.id.rb_select).setClickable(false);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton view = (RadioButton) holder.getView(R.id.rb_select);
                // The button's checked state decides which way to toggle, and the item's select
                // flag is updated to match in both branches.
                if (view.isChecked()) {
                    view.setChecked(false);
                    financialPriceInfo.setSelect(false);
                    // Unselecting reports false without scanning, because the entry just tapped is
                    // now unselected.
                    checkAllSelect(false);
                } else {
                    view.setChecked(true);
                    financialPriceInfo.setSelect(true);
                    checkAllSelect(true);
                }
            }
        });

        setViewsColor(holder);
    }


    private void setViewsColor(ViewHolder holder) {
    }

    public void deleteSelected() {
        if (datas != null && !datas.isEmpty()) {
            // The loop walks backwards so that removing index i does not shift the entries that
            // are still to be checked.
            for (int i = datas.size() - 1; i >= 0; i--) {
                if (datas.get(i).isSelect()) {
                    datas.remove(i);
                }
            }
            notifyDataSetChanged();
        }
    }

    private void checkAllSelect(boolean isSelect) {
        if (datas != null && !datas.isEmpty()) {
            // Example: with three entries, two already selected, tapping the third sets it
            // selected. The scan then finds no unselected entry and reports true.
            boolean isAllSelect = false;
            if (isSelect) {
                isAllSelect = true;
                for (int i = 0; i < datas.size(); i++) {
                    if (!datas.get(i).isSelect()) {
                        isAllSelect = false;
                        break;
                    }
                }
            }
            // With a null or empty list, the listener is never called.
            if (iClickToSelect != null) {
                iClickToSelect.afterClickSelect(isAllSelect);
            }
        }
    }

    public interface IClickToSelect {
        /**
         * 选中点击
         * @param isAllSelect 是否全部选中
         */
        void afterClickSelect(boolean isAllSelect);
    }

}
