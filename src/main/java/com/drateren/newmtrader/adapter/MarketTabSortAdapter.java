/*
 * Binds each tab name to a row drawn in the theme background colour and reports every touch-down
 * on a row to the registered OnTabSortClickListener, passing along that row's view holder.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class MarketTabSortAdapter extends CommonAdapter<String> {
    private OnTabSortClickListener onTabSortClickListener;
    public MarketTabSortAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    public void setOnTabSortClickListener(OnTabSortClickListener onTabSortClickListener) {
        this.onTabSortClickListener = onTabSortClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int i, List list) {
        holder.setText(R.id.tv_tabname, s);
        holder.setBackgroundColor(R.id.ll_tab, ThemeChangeUtil.getColor("base_bg_theme_color", true));
        // The touch listener returns false, so the row's own handling and any later click still
        // proceed after the listener is notified.
        holder.getView(R.id.ll_tab).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && onTabSortClickListener != null){
                    onTabSortClickListener.onItemTouched(holder);
                }
                return false;
            }
        });

    }


    /**
     * Receives the holder of the row that was pressed; nothing is reported while no listener is
     * set.
     */
    public interface OnTabSortClickListener{
        void onItemTouched(RecyclerView.ViewHolder holder);
    }
}
