/*
 * Lists trade calendar entries under date headers. Header sections hold a Data2Bean, and item
 * sections hold a Data3Bean. flag, fixed at construction, chooses which fields an item row fills,
 * and for flag 2 it adds an exchange tag with a colour per code. A header shows its share icon
 * when its section's isShare is set, except with flag 1 while Global.gCalendarDateType is 1, a
 * value TradeCalendarModel writes. Tapping the icon calls share() on the owning
 * TradeCalendarMsgFragment.
 */
package com.dalverix.android.service.mvvm.view.adapter;

import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.service.mvvm.view.fragment.TradeCalendarMsgFragment;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TradeCalendarSectionAdapter extends BaseSectionQuickAdapter<TradeCalentarSection, BaseViewHolder> {
    /**
     * Chooses the row binding: 1 fills content and blanks the time, 2 fills content, contract and
     * exchange tag, and 3 fills content only. Any other value leaves the row unfilled.
     */
    private int flag = 0;
    private TradeCalendarMsgFragment tradeCalendarMsgFragment;

    public TradeCalendarSectionAdapter(int layoutResId, int sectionHeadResId, List<TradeCalentarSection> data, int flag, TradeCalendarMsgFragment tradeCalendarMsgFragment) {
        // The base class gets the header layout, and setNormalLayout adds the item layout, so both
        // kinds of row can be inflated.
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.flag = flag;
        this.tradeCalendarMsgFragment = tradeCalendarMsgFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeCalentarSection item) {
        TradeCalendarBean.DataBean.Data2Bean.Data3Bean  obj = (TradeCalendarBean.DataBean.Data2Bean.Data3Bean) item.getObject();
        // A section without an object skips binding, and the row keeps whatever a recycled view
        // last showed.
        if(obj == null){
            return;
        }
        switch (flag){
            case 1:
                helper.setText(R.id.tv_time, "");
                helper.setText(R.id.tv_content, obj.getContent());
                break;
            case 2:
                // The exchange code, content and contract number are trimmed, so each must be
                // non-null for flag 2.
                String exchangeNo = obj.getExchangeNo().trim();
                helper.setText(R.id.atv_content, obj.getContent().trim());
                helper.setText(R.id.tv_content2, obj.getContractNo().trim());
                helper.setText(R.id.tv_flag, exchangeNo);

                // HK gets a drawable background and the other codes get a solid colour. AU reuses
                // the SG colour, and any code not listed falls back to colorWaipan.
                if("HK".equals(exchangeNo)){
                    helper.getView(R.id.tv_flag).setBackground(getContext().getResources().getDrawable(R.drawable.bg_trade_calendar_code_hk));
                } else if("US".equals(exchangeNo)){
                    helper.setBackgroundColor(R.id.tv_flag, getContext().getResources().getColor(R.color.colorUS));
                }else if("KR".equals(exchangeNo)){
                    helper.setBackgroundColor(R.id.tv_flag, getContext().getResources().getColor(R.color.colorKR));
                }else if("SG".equals(exchangeNo)){
                    helper.setBackgroundColor(R.id.tv_flag, getContext().getResources().getColor(R.color.colorSG));
                }else if("AU".equals(exchangeNo)){
                    helper.setBackgroundColor(R.id.tv_flag, getContext().getResources().getColor(R.color.colorSG));
                }else {
                    helper.setBackgroundColor(R.id.tv_flag, getContext().getResources().getColor(R.color.colorWaipan));
                }

                break;
            case 3:
                helper.setText(R.id.tv_content, obj.getContent());
                break;
        }


    }

    @Override
    protected void convertHeader(BaseViewHolder helper, TradeCalentarSection item) {
        TradeCalendarBean.DataBean.Data2Bean obj = (TradeCalendarBean.DataBean.Data2Bean) item.getObject();
        // The date text is set only when the header has an object; otherwise the recycled text
        // stays.
        if(obj != null) helper.setText(R.id.tv_date, obj.getDate());

        if(item.isShare){
            // With flag 1 and a global date type of 1, the icon stays hidden even for a section
            // marked shareable.
            if(flag == 1 && Global.gCalendarDateType == 1){
                helper.setVisible(R.id.iv_share, false);
            }else{
                helper.setVisible(R.id.iv_share, true);
            }
        }else{
            helper.setVisible(R.id.iv_share, false);
        }

        // The listener is attached whether or not the icon is visible, and every header's icon
        // calls the same share() method.
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeCalendarMsgFragment.share();
            }
        });
    }

}
