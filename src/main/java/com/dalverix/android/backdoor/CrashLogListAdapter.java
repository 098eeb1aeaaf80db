/*
 * Binds each crash log key as one bold list row. A tap opens CrashLogDetailActivity with that key
 * in the "detail_title" extra, and the detail screen uses the key both as its title and as its
 * lookup key.
 */
package com.dalverix.android.backdoor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;

import java.util.List;

public class CrashLogListAdapter extends CommonAdapter<String> {

    private Context context;

    public CrashLogListAdapter(Context context, List<String> datas) {
        super(context, R.layout.test_item_crash_log, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final String s, int position, List<Object> payloads) {
        TextView tvLabel = holder.getView(R.id.test_item_crash_log_label);
        tvLabel.getPaint().setFakeBoldText(true);
        tvLabel.setText(s);
        View convertView = holder.getConvertView();
        // The listener is set again on every bind because row views are recycled. Capturing the
        // final s makes each tap open the key the row currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CrashLogDetailActivity.class);
                intent.putExtra("detail_title", s);
                context.startActivity(intent);
            }
        });
    }
}
