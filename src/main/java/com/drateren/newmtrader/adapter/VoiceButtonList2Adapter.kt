/*
 * Shows each help tip's type as a button label and marks one row as selected: the row at mPosition
 * is fully opaque and every other row is drawn at half opacity.
 */
package com.drateren.newmtrader.adapter

import android.content.Context
import android.widget.TextView

import com.dalverix.android.common.businessmodel.beans.VoiceHelpTipsBean
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

class VoiceButtonList2Adapter(context: Context?, datas: List<VoiceHelpTipsBean>) :
    CommonAdapter<VoiceHelpTipsBean?>(context, R.layout.item_voice_button_list, datas) {
    /**
     * Index of the selected row, 0 by default. Changing it does not redraw anything, so rows must
     * be rebound before the new alpha shows.
     */
    var mPosition = 0
    override fun convert(
        holder: ViewHolder?,
        t: VoiceHelpTipsBean?,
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
