/*
 * Binds each YingSunListResponseInfo to a row showing its contract label, buy or sale direction
 * with a matching color, order type, quantity, stop-loss and stop-profit trigger prices formatted
 * to the contract's tick length, their dot values and the validity period. convert runs for every
 * bound row and calls setViewsColor, initView and viewListener in that order. Row clicks reach the
 * constructor's listener with only the row position.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;
import android.view.View;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.market.MarketUtils;
import com.dalverix.android.common.listener.OnRecyclerViewItemClickListener;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.newmtrader.R;

import java.util.List;

public class YingsunNotTriggerAdapter extends CommonAdapter<YingSunListResponseInfo> {
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Kept for getString, which returns an empty string when this is null.
     */
    private Context context;

    public YingsunNotTriggerAdapter(Context context,
                                    int layoutId, List dataSet,
                                    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(context, layoutId, dataSet);
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, YingSunListResponseInfo bean, int position, List payloads) {
        setViewsColor(holder);
        initView(holder, bean);
        viewListener(holder, position);
    }

    /**
     * A plain click anywhere on the row goes to OnRvItemLongClickListener with the position
     * captured at bind time; the listener is called without a null check, so the constructor must
     * receive a non-null one.
     */
    private void viewListener(ViewHolder holder, int position) {

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerViewItemClickListener.OnRvItemLongClickListener(position);
            }
        });
    }

    private void setViewsColor(ViewHolder holder) {
    }

    private void initView(ViewHolder holder, YingSunListResponseInfo bean) {
        // A null bean leaves every view untouched, so a recycled row keeps its previous contents.
        if (bean == null) {
            return;
        }
        // The key is the exchange number and contract number joined with no separator, e.g. "AB"
        // and "C1" give "ABC1"; a missing entry gives -1.
        int tickLength = Global.tickLengthhashMap.get(bean.exchangeNo + bean.contractNo) == null
                ? -1 : Global.tickLengthhashMap.get(bean.exchangeNo + bean.contractNo);
        String dataFormat = CommonUtils.dataFormatPattern(tickLength, 1);

        // Any exception is printed and swallowed; views set before the failure keep their new
        // values and later ones keep their old text.
        try {

            if (Global.appUseUSLanguage) {  // 美版定制内容，设置为英文的时候，显示合约名称，而非代码
                holder.setText(R.id.tv_yingsun_not_trigger_content_contract, DisplayNameUtil.getDisplayContractNameByKey(bean.exchangeNo, bean.contractNo));
            } else {
                if (CommonUtils.isEmpty(bean.contractName)) {
                    holder.setText(R.id.tv_yingsun_not_trigger_content_contract, bean.contractNo);
                } else {
                    holder.setText(R.id.tv_yingsun_not_trigger_content_contract, bean.contractName);
                }
            }
            // Only the exact string "1" means buy, colored as MarketUtils colors a positive price;
            // null or any other value shows sale with the negative-price color.
            if ("1".equals(bean.buySale)) {
                holder.setTextColor(R.id.tv_yingsun_not_trigger_content_deal, MarketUtils.getColorByPrice(mContext, 1.0));
                holder.setText(R.id.tv_yingsun_not_trigger_content_deal, getString(R.string.orderpage_buy));
            } else {
                holder.setTextColor(R.id.tv_yingsun_not_trigger_content_deal, MarketUtils.getColorByPrice(mContext, -1.0));
                holder.setText(R.id.tv_yingsun_not_trigger_content_deal, getString(R.string.orderpage_sale));
            }
            holder.setText(R.id.tv_yingsun_not_trigger_content_type, "1".equals(bean.orderType)
                    ? getString(R.string.orderpage_xianjia) : getString(R.string.orderpage_shijia));
            holder.setText(R.id.tv_yingsun_not_trigger_content_ordernum, bean.orderQuantity);

            holder.setText(R.id.tv_yingsun_not_trigger_content_zhisun_triggerprice, CommonUtils.dataFormat(dataFormat, bean.stopLossPrice));
            // Dot values show only when orderType is "1"; otherwise the field is cleared so a
            // recycled row shows nothing stale.
            holder.setText(R.id.tv_yingsun_not_trigger_content_zhisun_dot, "1".equals(bean.orderType) ? bean.stopLossDot : "");
            holder.setText(R.id.tv_yingsun_not_trigger_content_zhiying_triggerprice, CommonUtils.dataFormat(dataFormat, bean.stopProfitPrice));
            holder.setText(R.id.tv_yingsun_not_trigger_content_zhiying_dot, "1".equals(bean.orderType) ? bean.stopProfitDot : "");
            // isPermanent "1" shows the permanent validity text; any other value, null included,
            // shows the today text.
            holder.setText(R.id.tv_yingsun_not_trigger_content_validdate, "1".equals(bean.isPermanent) ?
                    getString(R.string.orderpage_tradorder_validtime_forever)
                    : getString(R.string.orderpage_tradorder_validtime_today));
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    /**
     * With a null context every label built through here becomes an empty string instead of
     * throwing.
     */
    private String getString(int id) {
        if (context != null) {
            return context.getString(id);
        } else {
            return "";
        }
    }
}
