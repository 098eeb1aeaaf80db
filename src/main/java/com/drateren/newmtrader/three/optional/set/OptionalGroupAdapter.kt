/*
 * Binds each OptionalGroupBean to a row with its title, a show checkbox and a drag handle.
 * Toggling the checkbox writes `show` straight to the bean, and pressing the handle asks the
 * StartListener to start a drag. Either action sets isOperation, which the owning screen reads to
 * decide whether to save. Nothing here sets isOperation back to false.
 */
package com.drateren.newmtrader.three.optional.set

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.listener.StartListener
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

class OptionalGroupAdapter(context: Context, datas: MutableList<OptionalGroupBean>) : CommonAdapter<OptionalGroupBean>(context, R.layout.item_optional_group, datas) {

     var listener: StartListener? = null

    fun setStartListener(listener: StartListener) {
        this.listener = listener
    }

    var isOperation:Boolean = false

    override fun convert(holder: ViewHolder?, bean: OptionalGroupBean?, position: Int, payloads: MutableList<Any>?) {

        holder?.setText(R.id.tv_title, WordUtils.ziXuanEn1(bean?.groupName))

        holder?.getView<CheckBox>(R.id.sb_show)?.also { cb ->
            cb.visibility = View.VISIBLE
            // Clears the old listener before setting the checked state, so binding a recycled row
            // does not trigger a change and mark the adapter as changed.
            cb.setOnCheckedChangeListener(null)
            // Only show == 2 counts as hidden. Any other value, such as 1 or 0, or a null bean,
            // shows the box checked.
            cb.isChecked = !(bean != null && bean.show == 2)
            cb.setOnCheckedChangeListener { _, isChecked ->
                isOperation = true
                if (isChecked) {
                    bean?.show = 1
                } else {
                    bean?.show = 2
                }
            }
        }

        holder?.setOnTouchListener(R.id.fl_drag){_, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                isOperation = true  //按下拖拽区域即标记为已操作
                listener?.startDragItem(holder)
            }
            // Returns false so the touch is not consumed; only ACTION_DOWN starts a drag.
            false
        }
    }

}
