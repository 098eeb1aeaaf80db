/*
 * Declares callbacks for moving a ContractInfo row to the top or bottom of a list and for starting
 * a drag on a RecyclerView holder.
 */
package com.dalverix.android.common.listener

import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.businessmodel.beans.ContractInfo

/**
 * @desc    : 快速拖动 监听
 */
interface StartListener {
    /**
     * 一键置顶
     */
    fun sortItemTop(contractInfo: ContractInfo)

    /**
     * 一键置底
     */
    fun sortItemBottom(contractInfo: ContractInfo)

    /**
     * 开始拖动
     */
    fun startDragItem(holder: RecyclerView.ViewHolder)


    /**
     * Overload that passes the row's ContractInfo together with the holder being dragged.
     */
    fun startDragItem(holder: RecyclerView.ViewHolder, contractInfo: ContractInfo)
}
