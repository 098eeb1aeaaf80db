/*
 * Binds OptionalGroupBean rows in a group editor list. Each row shows the group name through
 * WordUtils.ziXuanEn1 and a checkbox that is checked when the bean's ogId, as a string, is in
 * mKeyList. Clicking the row or the box keeps the bean's isSelect flag and mKeyList in step. Each
 * real change to the list is reported to EditCallback as "add" or "remove". Call setKeyList before
 * rows bind so the boxes start from the right keys.
 */
package com.dalverix.android.common.adapter

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout

import com.dalverix.android.common.R
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.listener.StartListener
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder

class EditorAdapter(context : Context?, datas : MutableList<OptionalGroupBean>?) : CommonAdapter<OptionalGroupBean>(context, R.layout.item_group_editor, datas) {

    var listener: StartListener? = null

    fun setStartListener(listener: StartListener) {
        this.listener = listener
    }

    private var editCallback: EditCallback? = null
    var isOperation: Boolean = false

    /**
     * Holds ogId values as strings, built with the same "${bean?.ogId}" template used for every
     * lookup, so a null ogId matches the key "null".
     */
    var mKeyList: ArrayList<String> = arrayListOf()
    
    fun setEditCallback(mEditcallback: EditCallback) {
        this.editCallback = mEditcallback
    }

    /**
     * Refills the existing list instead of replacing it, and refreshes no rows: rows already bound
     * show the new keys only when convert runs again.
     */
    fun setKeyList(keyList: List<String>) {
        mKeyList.clear()
        mKeyList.addAll(keyList)
    }

    override fun convert(holder: ViewHolder?, bean: OptionalGroupBean?, position: Int, payloads: MutableList<Any>) {
        holder?.setText(R.id.tv_title, WordUtils.ziXuanEn1(bean?.groupName))

        val cbCheck = holder?.getView<CheckBox>(R.id.cb_check)
        //设置自选股勾选
        cbCheck?.setOnCheckedChangeListener(null)
        cbCheck?.isChecked = mKeyList.contains("${bean?.ogId}")
        // Keeps bean.select in step with later changes to the box; the listener of the row's
        // previous bean is taken off above, so binding does not write to that bean.
        cbCheck?.setOnCheckedChangeListener { compoundButton, check ->
            bean?.isSelect = check
        }

        //点击条目切换勾选状态
        holder?.getView<LinearLayout>(R.id.item_group_editor_root)?.setOnClickListener {
            // Flipping the box fires the checked-change listener, which already sets isSelect. For
            // example, an unchecked box with its key absent becomes checked, the key is added, and
            // callback(ogId, "add") is sent.
            cbCheck?.isChecked = !(cbCheck?.isChecked ?: false)
            bean?.isSelect = cbCheck?.isChecked ?: false
            if (cbCheck?.isChecked ?: false) {
                // The contains checks keep duplicates out of mKeyList and send no callback when
                // the list already matches the box.
                if (!mKeyList.contains("${bean?.ogId}")) {
                    mKeyList.add("${bean?.ogId}")
                    editCallback?.callback("${bean?.ogId}", "add")
                }
            } else {
                if (mKeyList.contains("${bean?.ogId}")) {
                    mKeyList.remove("${bean?.ogId}")
                    editCallback?.callback("${bean?.ogId}", "remove")
                }
            }
        }

        // A CheckBox toggles itself before its click listener runs, so isChecked already holds the
        // new state here and the next line assigns the same value.
        cbCheck?.setOnClickListener {
            cbCheck.isChecked = cbCheck.isChecked
            bean?.isSelect = cbCheck.isChecked
            if (cbCheck.isChecked) {
                if (!mKeyList.contains("${bean?.ogId}")) {
                    mKeyList.add("${bean?.ogId}")
                    editCallback?.callback("${bean?.ogId}", "add")
                }
            } else {
                if (mKeyList.contains("${bean?.ogId}")) {
                    mKeyList.remove("${bean?.ogId}")
                    editCallback?.callback("${bean?.ogId}", "remove")
                }
            }
        }

    }
    
    /**
     * Receives the ogId key and "add" or "remove" after mKeyList has changed.
     */
    interface EditCallback {
        fun callback(key: String, type: String)
    }

}
