/*
 * Lists message strings, colored with colorHK when they start with "Error" and with colorGreen
 * otherwise. addData appends to the backing list.
 */
package com.dalverix.android.common.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

/**
 * description：行情消息适配器
 */
public class MarketMessageAdapter extends CommonAdapter<String> {

    private Context context;

    public MarketMessageAdapter(Context context, List<String> datas) {
        super(context, R.layout.test_item_market_message, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position, List payloads) {
        TextView tv = viewHolder.getView(R.id.test_item_market_text);
        // A null or empty item fails the first test and gets colorGreen.
        if (StringUtils.isNotEmpty(item) && item.startsWith("Error")) {
            tv.setTextColor(context.getResources().getColor(R.color.colorHK));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }
        tv.setText(item);
    }

    /**
     * Only adds to the list and notifies nothing, so the caller has to call a notify method for
     * the new row to appear.
     */
    public void addData(String str) {
        getDatas().add(str);
    }

}
