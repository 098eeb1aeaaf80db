/*
 * Shows plate name strings as clickable text cells; tapping one inside a SetPlateActivity returns
 * that name as the "plate" extra with RESULT_OK and closes the activity.
 */
package com.drateren.newmtrader.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.SetPlateActivity;

import java.util.List;

public class setPlateGridAdapter extends CommonAdapter {

    /**
     * The same list passed to the superclass; convert reads each label from it by position rather
     * than from the data argument.
     */
    private List<String> list;
    private Context mContext;

    public setPlateGridAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        list = datas;
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, Object data, int position, List payloads) {
        holder.setText(R.id.tv_name, list.get(position));
        holder.setTextColor(R.id.tv_name, ThemeChangeUtil.getColor("base_text_color", true));
        viewListener(holder, position);
    }

    private void viewListener(ViewHolder holder, final int position) {
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the position captured at bind time against the current size: position 3
                // needs at least 4 items. With a context of any other activity type the click does
                // nothing.
                if (list != null && list.size() >= position + 1) {
                    Intent intent = new Intent();
                    intent.putExtra("plate", list.get(position));
                    if (mContext instanceof SetPlateActivity) {
                        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                        ((Activity) mContext).finish();
                    }
                }
            }
        });
    }
}
