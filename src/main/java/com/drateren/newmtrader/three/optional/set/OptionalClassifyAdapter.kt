/*
 * Binds each filter category row with a language-dependent title, a visibility checkbox and a drag
 * handle. The bean's show code drives the checkbox: 0 hides it, 1 means checked and 2 unchecked,
 * and a toggle writes 1 or 2 back. A toggle or a press on the handle sets isOperation, which the
 * owning screen reads to decide whether to save. A press also asks listener to start a drag.
 */
package com.drateren.newmtrader.three.optional.set

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import com.dalverix.android.common.businessmodel.db.FilterBean
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.listener.StartListener
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R
import java.util.Locale

/**
 * Description: 自选分类适配
 */
class OptionalClassifyAdapter(context: Context?, datas: MutableList<FilterBean>?) :
    CommonAdapter<FilterBean>(context, R.layout.item_optional_classify, datas) {

    var listener: StartListener? = null

    var isOperation = false

    fun setStartListener(listener: StartListener) {
        this.listener = listener
    }

    override fun convert(
        holder: ViewHolder?,
        bean: FilterBean?,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        val locale = LanguagesManager.getAppLanguage(mContext)
        val auto = LanguagesManager.isAuto(mContext)
        val box = holder?.getView<CheckBox>(R.id.sb_show)
        // When the language follows the system, filterName is used whatever the locale; otherwise
        // only a US English app language picks filterNameEn.
        if (auto) {
            holder?.setText(R.id.tv_title, bean?.filterName)
        } else {
            holder?.setText(
                R.id.tv_title,
                if (LanguagesManager.equalsLanguage(locale, Locale.US)) bean?.filterNameEn else bean?.filterName
            )
        }
        if (bean?.show == 0) {
            box?.visibility = View.GONE
        } else {
            box?.visibility = View.VISIBLE
            // A recycled row's old listener would otherwise fire on this change, setting
            // isOperation and writing show into its previous bean.
            box?.setOnCheckedChangeListener(null)
            box?.isChecked = bean?.show == 1
        }
        box?.setOnCheckedChangeListener { buttonView, isChecked ->
            isOperation = true
            if (isChecked)
                bean?.show = 1
            else
                bean?.show = 2
        }
        holder?.setOnTouchListener(R.id.fl_drag, View.OnTouchListener { view, event ->
            event?.let {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isOperation = true
                    listener?.startDragItem(holder)
                }
            }
            // Returning false leaves the touch unconsumed, so the view's other touch handling
            // still runs after the drag starts.
            false
        })
    }

}
