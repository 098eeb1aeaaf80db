/*
 * Refresh layout that keeps its ancestors from taking a gesture while it, or a vertical
 * DragViewHelper, is dragging. Every event goes to the helper first. On ACTION_MOVE, a drag by
 * either one asks the parent not to intercept, and ACTION_UP or ACTION_CANCEL lifts that request.
 * The event then goes to SmartRefreshLayout.
 */
package com.drateren.newmtrader.module.contractdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.dalverix.android.common.utils.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// 拖动时禁止父布局拦截触摸事件
class FixHorizontalScrollSwipeToRefresh : SmartRefreshLayout {

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    private var mDragViewHelper: DragViewHelper? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (this.mDragViewHelper == null) {
            // Created on the first dispatched event with no-op callbacks; only its isBeingDragged
            // state is read.
            this.mDragViewHelper = DragViewHelper(getContext(), parent, object :
                DragViewHelper.TouchCallbackInterface {
                override fun dealScroll(disX: Float, disY: Float): Float {
                    return 0f
                }

                override fun onActionUpOrCancel(velX: Int, velY: Int) {
                }

                override fun abortAnimation() {
                }

                override fun isScrollFinished(): Boolean {
                    return true
                }

            }).apply {
                setDragVertical(true)
            }
        }
        mDragViewHelper?.onInterceptTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                //每次进行移动的时候判断，当父View是否可以拦截，事件交给谁去处理
                if (mIsBeingDragged) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                if (mDragViewHelper?.isBeingDragged == true) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                LogUtils.d("dev dispatchTouchEvent ACTION_MOVE" + mIsBeingDragged)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        val dispatchTouchEvent = super.dispatchTouchEvent(event)
        // While the refresh drag is on, the event counts as handled even if super returned false.
        return if (mIsBeingDragged) true else dispatchTouchEvent
    }
}
