/*
 * Binds each recommended commodity row, filling name, code and picture from the bean and tying a
 * checkbox to the bean's isCheck flag. Tapping the ll_check container flips that checkbox, so bean
 * and picture background change through the same listener.
 */
package com.drateren.newmtrader.three.optional

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import com.dalverix.android.common.businessmodel.http.jsonbean.RecommendBean
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.drateren.newmtrader.R

class RecommendAdapter(context: Context, datas: MutableList<RecommendBean>?) :
    CommonAdapter<RecommendBean>(context, R.layout.item_recommend, datas) {
    override fun convert(
        holder: ViewHolder?,
        bean: RecommendBean?,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        val sdvView = holder?.getView<SimpleDraweeView>(R.id.sdv_view)
        val cbCheck = holder?.getView<CheckBox>(R.id.cb_check)
        val llCheck = holder?.getView<LinearLayoutCompat>(R.id.ll_check)
        holder?.setText(R.id.tv_name, bean?.commodityName)
        holder?.setText(R.id.tv_code, bean?.commodityNo.toString())
        val uri = Uri.parse(bean?.commodityPicture)
        sdvView?.setImageURI(uri)
        // The recycled holder still carries the listener bound to its old bean; without detaching
        // it, setting isChecked below would write that old bean's flag.
        cbCheck?.setOnCheckedChangeListener(null)
        cbCheck?.isChecked = bean?.isCheck ?: false
        cbCheck?.setOnCheckedChangeListener { compoundButton, isChecked ->
            bean?.isCheck = isChecked
            if (isChecked) {
                sdvView?.setBackgroundResource(R.drawable.shape_recommend_true)
            } else {
                sdvView?.setBackgroundResource(R.drawable.shape_recommend_false)
            }
        }
        llCheck?.setOnClickListener(View.OnClickListener {
            // Toggles the current state, which fires the listener above to update isCheck and the
            // background.
            cbCheck?.isChecked = cbCheck?.isChecked != true
        })
        holder?.itemView?.setOnClickListener(View.OnClickListener {
        })
    }

}
