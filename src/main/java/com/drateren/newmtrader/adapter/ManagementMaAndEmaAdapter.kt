/*
 * Keeps each moving-average parameter row in step with its bean: the checkbox reads and writes
 * ischeck, and the ManagerSeekbar reads and writes num, so edits go straight back into the
 * adapter's list.
 */
package com.drateren.newmtrader.adapter

import android.content.Context
import android.widget.CheckBox
import android.widget.CompoundButton

import com.dalverix.android.common.view.ManagerSeekbar
import com.dalverix.android.common.view.ktimesview.manager.bean.IndexManagerBeanMaAndEma
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

class ManagementMaAndEmaAdapter(context: Context?, datas: List<IndexManagerBeanMaAndEma>?) : CommonAdapter<IndexManagerBeanMaAndEma>(context, R.layout.item_management_param, datas) {
    override fun convert(holder: ViewHolder, t: IndexManagerBeanMaAndEma, position: Int, payloads: List<Any>) {
        val checkBox: CheckBox = holder.getView(R.id.checkbox)
        val manage: ManagerSeekbar = holder.getView(R.id.seekM)
        // The old listener is removed first because setting isChecked fires it, and on a recycled
        // row it still points at the previously bound bean, whose flag it would overwrite.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = t.ischeck
        // The seekbar callback is detached while num is loaded in the same way, and this item's
        // callback is attached only afterwards.
        manage.callback = null
        manage.setCurrNum1(t.num)
        manage.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                t.num = num
            }
        })
        checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> t.ischeck = isChecked })
    }
}
