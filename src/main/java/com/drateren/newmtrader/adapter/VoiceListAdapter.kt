/*
 * Shows a list of plain strings, one per row, placing each string in the row's text view. Rows
 * with a null holder are left unbound.
 */
package com.drateren.newmtrader.adapter

import android.content.Context
import android.widget.TextView

import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

class VoiceListAdapter(context: Context?, datas: List<String>) :
    CommonAdapter<String?>(context, R.layout.item_voice_list, datas) {
    override fun convert(holder: ViewHolder?, t: String?, position: Int, payloads: List<Any>) {
        if (holder != null) {
            val textView: TextView = holder.getView(R.id.text)
            textView.text = t
        }
    }


}
