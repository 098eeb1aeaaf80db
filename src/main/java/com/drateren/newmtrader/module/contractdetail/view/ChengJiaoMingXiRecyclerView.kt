/*
 * Vertical list that shares its gestures with a DragViewHelper, which is built lazily, set to
 * vertical dragging, and given callbacks that do nothing. Each intercepted event and each touch
 * event goes to both the RecyclerView base and the helper. While the helper reports
 * isBeingDragged, the list claims the event, taking it from its children and keeping the rest of
 * the gesture.
 */
package com.drateren.newmtrader.module.contractdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class ChengJiaoMingXiRecyclerView : RecyclerView {

    private var mDragViewHelper: DragViewHelper? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (this.mDragViewHelper == null) {
            // Built on the first intercepted event, when parent is available, with callbacks that
            // report no scroll and a finished scroll.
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
        mDragViewHelper?.onInterceptTouchEvent(e)
        // Super still runs even while the helper drags, so RecyclerView keeps its own touch state
        // current.
        val superIntercepts = super.onInterceptTouchEvent(e)
        // 拖动中时拦截事件
        if (mDragViewHelper?.isBeingDragged == true) {
            return true
        }
        return superIntercepts
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val onTouchEvent = super.onTouchEvent(e)
        // Runs after super; if no event has been intercepted yet, the helper is null and the call
        // is skipped.
        mDragViewHelper?.onTouchEvent(e)
        if (mDragViewHelper?.isBeingDragged == true) {
            return true
        }
        return onTouchEvent
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
