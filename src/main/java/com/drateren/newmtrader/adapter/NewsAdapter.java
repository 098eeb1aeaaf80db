/*
 * Binds each notification record to an item_news row, showing its title, its detail text and a
 * relative time that DateUtils.getTimeRange builds from the insert time. The record's isShow flag
 * picks the colours: when it is true, all three texts use new_text_title; otherwise the title and
 * content use new_base_text_color and the time uses a grey.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class NewsAdapter extends CommonAdapter<NotificationBean> {

    public NewsAdapter(Context context, List<NotificationBean> beanArrayList) {
        super(context, R.layout.item_news , beanArrayList);
    }

    @Override
    protected void convert(ViewHolder holder, NotificationBean notificationBean, int position, List<Object> payloads) {
        // The three views are fetched first because the colour branch below sets a text colour on
        // each of them directly.
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTitle.setText(notificationBean.getMsgTitle());
        holder.setText(R.id.tv_time, DateUtils.getTimeRange(mContext,notificationBean.getInsertTime()));
        holder.setText(R.id.tv_content, notificationBean.getMsgDetail());
        // Both branches set all three colours, because rows are recycled and a skipped view would
        // keep the colour of the record last bound to it.
        if (notificationBean.getIsShow()) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.new_text_title));
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.new_text_title));
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.new_text_title));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.new_base_text_color));
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.new_base_text_color));
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray_999999));
        }
    }
}
