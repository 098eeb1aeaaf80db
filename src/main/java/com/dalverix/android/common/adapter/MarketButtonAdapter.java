/*
 * Shows each item's string form in the item_market_bottom layout and passes the TextView, that
 * string and the position to the onBind callback. setOnBind has to be called before the first
 * bind, since convert calls the callback every time.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

/**
 * description：指定的按钮
 */
public class MarketButtonAdapter<B> extends CommonAdapter<B> {

    private onBind onBind;

    public MarketButtonAdapter(Context context, List<B> datas) {
        super(context, R.layout.item_market_bottom, datas);
    }

    public void setOnBind(MarketButtonAdapter.onBind onBind) {
        this.onBind = onBind;
    }

    @Override
    protected void convert(ViewHolder holder, B b, int position, List<Object> payloads) {
        TextView tv = holder.getView(R.id.tv_title);
        // Concatenating with "" turns a null item into "null" instead of throwing.
        tv.setText(b + "");
        onBind.viewBind(tv, b + "", position);
    }

    public interface onBind {
        void viewBind(TextView textView, String str, int position);
    }
}
