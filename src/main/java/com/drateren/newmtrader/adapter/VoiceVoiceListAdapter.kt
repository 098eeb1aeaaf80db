/*
 * Shows voice help grouped by category: each outer row puts the category name in its text view and
 * fills its inner RecyclerView with that category's tip strings. Tapping a tip stores the string
 * in VoiceWakeManager.questionString and then opens the speech screen through ARouter, so the
 * question and the navigation are tied to the same click.
 */
package com.drateren.newmtrader.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.businessmodel.beans.VoiceHelpTipsClassifyBean
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.voice.VoiceWakeManager

class VoiceVoiceListAdapter(context: Context?, datas: List<VoiceHelpTipsClassifyBean>?) :
        CommonAdapter<VoiceHelpTipsClassifyBean>(context, R.layout.item_voice_voice_list, datas) {
    override fun convert(holder: ViewHolder?, text: VoiceHelpTipsClassifyBean?, position: Int, payloads: List<Any>) {
        if (holder != null) {
            val textView = holder.getView<TextView>(R.id.text)
            val re = holder.getView<RecyclerView>(R.id.re)
            // A new inner adapter is built on every bind, so a recycled row drops the previous
            // category's tips instead of keeping them.
            val adapter = VoiceVoiceListInListAdapter(mContext, text?.tipsList)
            re.adapter = adapter
            textView.text = text?.classify
            adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder?, position: Int) {
                    val o = adapter.datas[position]
                    // Each item is cast to String because the inner list holds tip strings. The
                    // string is stored before navigation, so it is already set when the route
                    // opens.
                    VoiceWakeManager.questionString = o as String
                    ARouter.getInstance().build("/shell/IntelligentSpeechActivity").navigation()
                }

                // Returning true consumes the long press without doing anything.
                override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                    return true
                }
            })

        }

    }

}
