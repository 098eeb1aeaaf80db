/*
 * Fills item_school rows from ClassesBean items: the intro as the title, the study count with a
 * fixed suffix, and the avatar as a Fresco thumbnail.
 */
package com.dalverix.android.service.mvvm.view.adapter;

import android.content.Context;

import com.dalverix.android.common.businessmodel.http.jsonbean.ClassesBean;
import com.dalverix.android.common.utils.FrescoUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.dalverix.android.service.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SchoolAdapter extends CommonAdapter<ClassesBean> {
    public SchoolAdapter(Context mContext, List<ClassesBean> datas) {
        super(mContext, R.layout.item_school, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ClassesBean item, int position, List<Object> payloads) {
        viewHolder.setText(R.id.tv_title, item.getIntro());
        // The count is joined with the literal suffix 次学习 ("times studied"), e.g. 12 shows as
        // 12次学习.
        viewHolder.setText(R.id.tv_study_times, item.getStudyTimes() + "次学习");
        FrescoUtils.showThumb((SimpleDraweeView) viewHolder.getView(R.id.sdv_view), item.getAvatar(), 60, 100);
    }
}
