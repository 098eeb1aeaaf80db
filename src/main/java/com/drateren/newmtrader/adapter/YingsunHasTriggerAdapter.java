/*
 * Fills each row of a list of triggered take-profit and stop-loss orders from its response bean.
 * Values come straight from the bean's string fields; the two trigger prices are formatted to the
 * contract's tick precision, and the codes for direction, order type, validity and status become
 * localized strings. Status codes 0, 3, 4, 5, 6, 7, 8 and 9 map to status strings 1 to 8; every
 * other value, null included, gets status 9.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DisplayNameUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.newmtrader.R;

import java.util.List;

/**
 * 止赢止损已触发订单
 */
public class YingsunHasTriggerAdapter extends CommonAdapter<YingSunListResponseInfo> {
    /**
     * Read only by getString, which returns an empty string when it is null.
     */
    private Context context;

    public YingsunHasTriggerAdapter(Context context, int layoutid, List<YingSunListResponseInfo> arr) {
        super(context, layoutid, arr);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, YingSunListResponseInfo bean, int position, List payloads) {
        setViewsColor(holder);
        //赋值也是这个
        initView(holder, bean);
    }

    private void setViewsColor(ViewHolder holder) {
    }

    /**
     * 赋值
     *
     * @param holder
     * @param bean
     */
    private void initView(ViewHolder holder, YingSunListResponseInfo bean) {
        if (bean == null) return;
        // The tick length is looked up by exchange plus contract number, and a missing entry
        // passes -1 to dataFormatPattern; the pattern is built once and used for both trigger
        // prices.
        String dataFormat = CommonUtils.dataFormatPattern(Global.tickLengthhashMap.get(bean.exchangeNo + bean.contractNo) == null ? -1 : Global.tickLengthhashMap.get(bean.exchangeNo + bean.contractNo).intValue(), 1);
        try {
            // 合约
            if (Global.appUseUSLanguage) {
                // With the US-language flag on, the name comes from DisplayNameUtil; otherwise the
                // bean's name, or the contract number when that is null or empty.
                holder.setText(R.id.tv_yingsun_has_trigger_content_contract, DisplayNameUtil.getDisplayContractNameByKey(bean.exchangeNo, bean.contractNo));
            } else {
                if ((bean.contractName != null) && (!CommonUtils.isEmpty(bean.contractName))) {
                    holder.setText(R.id.tv_yingsun_has_trigger_content_contract, bean.contractName);
                } else {
                    holder.setText(R.id.tv_yingsun_has_trigger_content_contract, bean.contractNo);
                }
            }
            // 买卖方向
            if ("1".equals(bean.buySale)) {
                // Only "1" means buy; every other value, null included, shows the sell label. The
                // order-type test below works the same way: "1" gives the first label, anything
                // else the second.
                holder.setText(R.id.tv_yingsun_has_trigger_content_deal, getString(R.string.orderpage_buy));
            } else {
                holder.setText(R.id.tv_yingsun_has_trigger_content_deal, getString(R.string.orderpage_sale));
            }

            // 委托方式
            holder.setText(R.id.tv_yingsun_has_trigger_content_type, "1".equals(bean.orderType) ? getString(R.string.orderpage_xianjia) : getString(R.string.orderpage_shijia));
            // 委托数量
            holder.setText(R.id.tv_yingsun_has_trigger_content_ordernum, bean.orderQuantity);
            // 止损触发价
            holder.setText(R.id.tv_yingsun_has_trigger_content_zhisun_triggerprice, CommonUtils.dataFormat(dataFormat, bean.stopLossPrice));
            // The point offsets are shown only when the order type is "1" and blanked otherwise,
            // so a recycled row does not keep them.
            holder.setText(R.id.tv_yingsun_has_trigger_content_zhisun_dot, "1".equals(bean.orderType) ? bean.stopLossDot : "");
            // 止盈触发价
            holder.setText(R.id.tv_yingsun_has_trigger_content_zhiying_triggerprice, CommonUtils.dataFormat(dataFormat, bean.stopProfitPrice));
            holder.setText(R.id.tv_yingsun_has_trigger_content_zhiying_dot, "1".equals(bean.orderType) ? bean.stopProfitDot : "");
            // 触发价有效期
            holder.setText(R.id.tv_yingsun_has_trigger_content_trigger_validdate, "1".equals(bean.isPermanent) ? getString(R.string.orderpage_tradorder_validtime_forever) : getString(R.string.orderpage_tradorder_validtime_today));
            // 状态
            holder.setText(R.id.tv_yingsun_has_trigger_content_trigger_status, ("0".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status1) : ("3".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status2) : ("4".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status3) : ("5".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status4) : ("6".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status5) : ("7".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status6) : ("8".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status7) : ("9".equals(bean.status)) ? getString(R.string.orderpage_zhiyingsun_status8) : getString(R.string.orderpage_zhiyingsun_status9));
        } catch (Exception e) {
            // An exception stops the remaining setText calls; fields written before it keep this
            // bind's values, and the rest keep what the recycled row showed.
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when no context is held, so labels go blank instead of failing.
     */
    private String getString(int id) {
        return context != null ? context.getString(id) : "";
    }
}
