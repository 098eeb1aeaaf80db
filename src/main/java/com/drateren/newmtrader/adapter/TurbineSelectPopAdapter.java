/*
 * Shows a list of strings as selectable options. The option whose index equals selectedItem is
 * highlighted, and taps are reported by row position to an optional listener.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;

import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class TurbineSelectPopAdapter extends CommonAdapter {

    /**
     * Index of the highlighted option, 0 by default; each bound row compares its position against
     * it, and the adapter itself never changes it.
     */
    public int selectedItem;
    private List<String> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;


    public TurbineSelectPopAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        // Kept as a String list for setText, so every item has to be a String or the lookup in
        // initView fails with a ClassCastException.
        list = datas;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position, List payloads) {
        initView(holder, position);
        setViewsColor(holder);
    }

    private void setViewsColor(ViewHolder holder) {

    }

    private void initView(ViewHolder holder, final int position) {
        // Nothing is bound when the list is missing or empty.
        if (list == null || list.size() == 0) {
            return;
        }
        holder.setText(R.id.tv_pop_selected, list.get(position));
        // The selected state is set on every bind, so a recycled view does not keep another row's
        // highlight.
        if (selectedItem == position) {
            holder.getView(R.id.tv_pop_selected).setSelected(true);
        } else {
            holder.getView(R.id.tv_pop_selected).setSelected(false);
        }

        // The listener is read when the tap happens, so one set after binding still receives taps;
        // the position passed is the one captured at bind time.
        holder.getView(R.id.tv_pop_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.OnRvItemClickListener(position);
                }
                // The tapped view is highlighted at once; other rows only lose their highlight
                // when they are rebound against selectedItem.
                holder.getView(R.id.tv_pop_selected).setSelected(true);
            }
        });
    }
}
