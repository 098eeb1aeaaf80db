/*
 * Renders the name/value rows of a quote detail panel in one of two layouts, chosen on each bind
 * from the app language. With US English, the separate name and value views are shown and the
 * FitWidthOfTwoViewGroup is hidden. For any other language the reverse holds, and the pair is
 * handed to that group. Both paths show "--" for a null item or for an empty name or value. Both
 * use the item's value colour unless it is 0, in which case pankou_text_content is used.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;

import com.dalverix.android.common.businessmodel.beans.PankouMsgBean;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.FitWidthOfTwoViewGroup;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;
import java.util.Locale;

public class PankouMsgAdapter extends CommonAdapter<PankouMsgBean> {

    /**
     * Holds the constructor's context, which convert uses to read the app language and colour
     * resources.
     */
    private Context mContext;

    public PankouMsgAdapter(Context context, int layoutId, List<PankouMsgBean> beanArrayList) {
        super(context, layoutId, beanArrayList);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final PankouMsgBean pankouMsgBean, final int position, List<Object> payloads) {
        // The language is checked on every bind, so rows bound after a language change use the
        // matching layout without a new adapter.
        boolean isEn = LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(mContext), Locale.US);

        // Each branch sets the visibility of all three views, because a recycled row may last have
        // been bound in the other layout.
        if(isEn){//英文一行显示
            holder.getView(R.id.tv_name).setVisibility(View.VISIBLE);
            holder.getView(R.id.atv_value).setVisibility(View.VISIBLE);
            holder.getView(R.id.viewFitWidthOfTwoViewGroup).setVisibility(View.GONE);

            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.pankou_text_title));
            holder.setText(R.id.tv_name, pankouMsgBean != null && StringUtils.isNotEmpty(pankouMsgBean.getName()) ? pankouMsgBean.getName() : "--");
            holder.setText(R.id.atv_value,pankouMsgBean != null && StringUtils.isNotEmpty(pankouMsgBean.getValue()) ? pankouMsgBean.getValue() : "--");
            // A value colour of 0 stands for no colour set, so the default content colour is used
            // in that case.
            if(pankouMsgBean == null || pankouMsgBean.getValueColor() == 0)
                holder.setTextColor(R.id.atv_value, mContext.getResources().getColor(R.color.pankou_text_content));
            else
                holder.setTextColor(R.id.atv_value, pankouMsgBean.getValueColor());

        }else {//其他语言两端显示
            holder.getView(R.id.tv_name).setVisibility(View.GONE);
            holder.getView(R.id.atv_value).setVisibility(View.GONE);
            holder.getView(R.id.viewFitWidthOfTwoViewGroup).setVisibility(View.VISIBLE);
            // The cast requires the viewFitWidthOfTwoViewGroup view in the item layout to be a
            // FitWidthOfTwoViewGroup.
            FitWidthOfTwoViewGroup viewFitWidthOfTwoViewGroup = (FitWidthOfTwoViewGroup) holder.getView(R.id.viewFitWidthOfTwoViewGroup);

            viewFitWidthOfTwoViewGroup.setLeftAndRightText(pankouMsgBean != null && StringUtils.isNotEmpty(pankouMsgBean.getName()) ? pankouMsgBean.getName() : "--"  ,pankouMsgBean != null && StringUtils.isNotEmpty(pankouMsgBean.getValue()) ? pankouMsgBean.getValue() : "--" );
            int valueColor;
            if(pankouMsgBean == null || pankouMsgBean.getValueColor() == 0)
                valueColor = mContext.getResources().getColor(R.color.pankou_text_content);
            else
                valueColor = pankouMsgBean.getValueColor();
            // The name side always uses pankou_text_title; only the value side's colour varies
            // with the item.
            viewFitWidthOfTwoViewGroup.setLeftAndRightTextColor(mContext.getResources().getColor(R.color.pankou_text_title),valueColor);
        }


    }
}
