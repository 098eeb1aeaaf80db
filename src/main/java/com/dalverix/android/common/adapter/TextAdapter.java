/*
 * Binds plain strings into item_text rows with a fixed tab background and text colour, hands each
 * TextView to an optional BottomViewBind for the rest of its setup, and records the height of the
 * first row.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

public class TextAdapter extends CommonAdapter<String> {
    private Context context;
    private MarketListView.BottomViewBind bottomViewBind;
    private int height;

    public void setBottomViewBind(MarketListView.BottomViewBind bottomViewBind) {
        this.bottomViewBind = bottomViewBind;
    }

    /**
     * Height of the position 0 row as measured when that row was last bound. A view not yet laid
     * out reports 0, and the value stays 0 until that row is bound.
     */
    public int getHeight() {
        return height;
    }

    public TextAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_text, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position, List<Object> payloads) {
        TextView tv = holder.getView(R.id.text);
        tv.setBackground(context.getResources().getDrawable(R.drawable.bg_pankou_tab));
        tv.setTextColor(context.getResources().getColor(R.color.new_base_text_color));
        if (null != bottomViewBind) bottomViewBind.onViewBind(tv, s, position);
        if (position == 0) {
            height = holder.itemView.getHeight();
        }
    }
}
