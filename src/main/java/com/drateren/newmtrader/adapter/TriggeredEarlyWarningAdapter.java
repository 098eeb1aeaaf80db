/*
 * Binds triggered price-alert records to list rows, showing the contract name, a reason line built
 * from the trigger type, and the trigger time.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.jsonbean.TuiSongGetWarnList;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

/**
 * 触发预警记录
 */
public class TriggeredEarlyWarningAdapter extends CommonAdapter<TuiSongGetWarnList.DataBean> {

    /**
     * Used to fetch the localized reason prefixes.
     */
    private Context context ;

    public TriggeredEarlyWarningAdapter(Context context, int layoutId, List<TuiSongGetWarnList.DataBean> datas) {
        super(context, layoutId, datas);
        this.context = context ;
    }

    @Override
    protected void convert(ViewHolder holder, TuiSongGetWarnList.DataBean item, int position, List<Object> payloads) {
        // With the US-language flag on, the name is built by DisplayNameUtil from the exchange and
        // contract numbers instead of the record's own contract name.
        if (Global.appUseUSLanguage){
            holder.setText(R.id.atv_infoname ,  DisplayNameUtil.getDisplayContractNameByKey(item.getExchangeNo() , item.getContractNo()));
        }else {
            holder.setText(R.id.atv_infoname, item.getContractName());
        }
        // The reason is a localized prefix plus the value that fired the alert: the high price,
        // the low price or the order count. Any other trigger type leaves atv_triggerreason as it
        // was for this bind.
        switch(item.getTriggerType()){
            case "price-hight":
                holder.setText(R.id.atv_triggerreason,context.getString(R.string.text_warning_alert1)+item.getHighPrice());
                break ;
            case "price-low":
                holder.setText(R.id.atv_triggerreason,context.getString(R.string.text_warning_alert2)+item.getLowPrice());
                break ;
            case "ordernum":
                holder.setText(R.id.atv_triggerreason,context.getString(R.string.text_warning_alert3)+item.getGuadanNum());
                break ;
        }

        // The trigger time is shown as stored on the record, with no formatting.
        holder.setText(R.id.atv_triggertime ,item.getTriggerTime());
    }
}
