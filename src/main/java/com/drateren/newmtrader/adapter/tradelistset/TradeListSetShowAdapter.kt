/*
 * Lists the shown trade-list fields. It adds delete icons in edit mode and handles drag reordering
 * through MyRvItemTouchHelper.IAfterMoveFinish. The constructor list is kept as showList, and
 * onMoveFinish reorders it before notifying the move. setEditState only flips a flag, so the icons
 * change on the next bind.
 */
package com.drateren.newmtrader.adapter.tradelistset

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.dalverix.android.common.business.trade.AddViewUtil
import com.dalverix.android.common.businessmodel.db.TradeListSetBean
import com.dalverix.android.common.view.revyclerview.MyRvItemTouchHelper
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

import java.util.ArrayList
import java.util.Collections

/**
 * 已显示列表Adapter
 */
class TradeListSetShowAdapter(context: Context?, layoutId: Int, datas: ArrayList<TradeListSetBean>?) :
    CommonAdapter<TradeListSetBean>(context, layoutId, datas),
    MyRvItemTouchHelper.IAfterMoveFinish {

    private var context: Context? = null

    /**
     * Controls both the delete icon's visibility and whether a click listener is attached during
     * convert.
     */
    private var isEdit = false
    private var iDeleteClickListener: IDeleteClickListener? = null

    /**
     * Holds the constructor list so onMoveFinish can reorder it; when it is null, moves are
     * ignored entirely.
     */
    private var showList:ArrayList<TradeListSetBean>? = null

    init {
        this.showList = datas

        this.context = context
    }

    fun setIDeleteClickListener1(iDeleteClickListener: IDeleteClickListener?) {
        this.iDeleteClickListener = iDeleteClickListener
    }

    override fun convert(holder: ViewHolder?, bean: TradeListSetBean?, position: Int, payloads: MutableList<Any>?) {

        if (context != null && bean != null && holder != null) {

            //根据FieldId设置Title
            holder.setText(R.id.atv_field, AddViewUtil.getFieldNameById(context!!, bean))

        }

        //编辑状态就显示小图标,非编辑状态就隐藏
        holder?.getView<ImageView>(R.id.iv_delete)?.visibility = if (isEdit) View.VISIBLE else View.GONE


        if (isEdit) {

            holder?.getView<ImageView>(R.id.iv_delete)?.setOnClickListener {
                // The position is read at click time, so a delete after a drag reports the row's
                // current index. An index of -1, such as for a detached holder, is dropped by the
                // check that follows.
                val currentPosition = holder?.adapterPosition ?: position
                if (currentPosition >= 0) iDeleteClickListener?.onDeleteClick(currentPosition)
            }
        }


    }

    /**
     * No notify call is made here, so the caller must refresh the list for icons to appear or
     * disappear.
     */
    fun setEditState(isEdit: Boolean) {

        this.isEdit = isEdit

    }

    /**
     * Moves one element by successive adjacent swaps. With startPosi 1 and endPosi 3 it swaps
     * (1,2) and then (2,3), so the item lands at 3 and the items at 2 and 3 shift to 1 and 2.
     * Moving from 3 to 1 swaps (3,2) and then (2,1). Equal positions swap nothing.
     */
    override fun onMoveFinish(startPosi: Int, endPosi: Int) {
        //定义移动方向 向上移动还是向下移动。(基于list移动的方式思考,非显示方式思考)
        if (showList == null) return
        //根据startPosi,endPosi交换 对应位置的元素

        if (startPosi < endPosi) {

            for (i in startPosi until endPosi) {
                //向下移动
                Collections.swap(showList!!, i, i + 1)
            }

        } else if (endPosi + 1 <= startPosi) {
            for (i in startPosi downTo endPosi + 1)
            //向上移动
                Collections.swap(showList!!, i, i - 1)
        }

        // A single move notification matches the one-element shift done above; when both positions
        // are equal it is still sent.
        notifyItemMoved(startPosi, endPosi)

    }

    interface IDeleteClickListener {
        fun onDeleteClick(position: Int)
    }


}
