/*
 * Labels each voice tip row with its type and marks the row at mPosition as selected by drawing it
 * fully opaque, while every other row is dimmed to half opacity.
 */
package com.drateren.newmtrader.adapter

import android.content.Context
import android.widget.TextView

import com.dalverix.android.common.businessmodel.beans.VoiceTipsBean
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

class VoiceButtonListAdapter(context: Context?, datas: List<VoiceTipsBean>) :
    CommonAdapter<VoiceTipsBean>(context, R.layout.item_voice_button_list, datas) {
    /**
     * Selected index, starting at the first row. Setting it alone leaves the visible alphas
     * unchanged until the rows are rebound.
     */
    var mPosition = 0
    override fun convert(
        holder: ViewHolder?,
        t: VoiceTipsBean?,
        position: Int,
        payloads: List<Any>
    ) {
        if (holder != null) {
            val textView: TextView = holder.getView(R.id.text)
            if (position == mPosition) {
                textView.alpha = 1.0f
            } else {
                textView.alpha = 0.5f
            }
            textView.text = t?.type
        }

    }

}
