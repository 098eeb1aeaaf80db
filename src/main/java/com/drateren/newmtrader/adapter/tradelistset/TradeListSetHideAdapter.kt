/*
 * Lists the hidden trade-list fields, labelling each row with AddViewUtil.getFieldNameById. Taps
 * are reported to a registered IHideItemClickListener as the row's bind-time position.
 */
package com.drateren.newmtrader.adapter.tradelistset

import android.content.Context

import com.dalverix.android.common.business.trade.AddViewUtil
import com.dalverix.android.common.businessmodel.db.TradeListSetBean
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

/**
 * 已隐藏列表Adapter
 */
class TradeListSetHideAdapter(context: Context?, layoutId: Int, datas: MutableList<TradeListSetBean>?) :
    CommonAdapter<TradeListSetBean>(context, layoutId, datas) {

    /**
     * Null until setIHideItemClick is called; taps before that are ignored.
     */
    private var iHideItemClick: IHideItemClickListener? = null

    private var context: Context? = null

    init {
        this.context = context
    }

    fun setIHideItemClick(iHideItemClick: IHideItemClickListener) {
        this.iHideItemClick = iHideItemClick
    }


    override fun convert(holder: ViewHolder?, bean: TradeListSetBean?, position: Int, payloads: MutableList<Any>?) {

        // The label is set only when context, bean and holder are all present; otherwise the
        // recycled row keeps its previous text.
        if (context != null && bean != null && holder != null) {

            //根据FieldId设置Title
            holder.setText(R.id.atv_field, AddViewUtil.getFieldNameById(context!!, bean))

        }

        // The index passed on is the one captured at bind time, not the holder's current adapter
        // position.
        holder?.convertView?.setOnClickListener {
            iHideItemClick?.onHideItemClick(position)
        }


    }

    interface IHideItemClickListener {
        fun onHideItemClick(position: Int)
    }
}
