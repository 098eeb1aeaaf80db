/*
 * Binds each AreaBean to an item_area row: the area text goes into tv_name, and in night mode that
 * text is switched to the white night colour.
 */
package com.dalverix.android.me.mvvm.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalverix.android.common.businessmodel.beans.AreaBean;
import com.dalverix.android.common.utils.languageUtil.AppNightUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.dalverix.android.me.R;

import java.util.List;

public class AreaAdapter extends CommonAdapter<AreaBean> {

    public AreaAdapter(Context context, List<AreaBean> datas) {
        // Each row inflates item_area, and the given list becomes the adapter's data through
        // CommonAdapter.
        super(context, R.layout.item_area, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AreaBean entity, int position, List<Object> payloads) {
        holder.setText(R.id.tv_name, entity.getArea());
        if (AppNightUtils.isNight()){
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.new_colorWhite));
        }
    }
}
