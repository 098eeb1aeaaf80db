/*
 * Fills the nested tip list inside each category row of VoiceVoiceListAdapter, putting each tip
 * string into the row's text view. The outer adapter reads tapped items back from this adapter's
 * datas.
 */
package com.drateren.newmtrader.adapter

import android.content.Context
import android.widget.TextView

import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

class VoiceVoiceListInListAdapter(context: Context?, datas: List<String>?) :
        CommonAdapter<String>(context, R.layout.item_voice_voice_list_inlist, datas) {
    override fun convert(holder: ViewHolder?, text: String?, position: Int, payloads: List<Any>) {
        if (holder != null) {
            val textView = holder.getView<TextView>(R.id.text)
            textView.text = text
        }
    }

}
