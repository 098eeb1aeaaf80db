/*
 * Horizontal scroll view that, when disallowParentIntercept is set, asks its parent on every
 * dispatched event not to intercept, so the parent leaves the gesture to it; the other overrides
 * only call super.
 */
package com.drateren.newmtrader.module.contractdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class InViewPagerHorizontalScrollView : HorizontalScrollView {

    private var mDragViewHelper: DragViewHelper? = null

        /**
         * False by default; setting it back to false stops new requests but does not clear one
         * already made for the current gesture.
         */
        var disallowParentIntercept = false

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

        constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            //不需要父布局拦截自身的触摸事件。为了让自身能滚动
            if (disallowParentIntercept) {
                // Repeated for each event because a parent clears this request at every
                // ACTION_DOWN.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            return super.dispatchTouchEvent(ev)
        }

        override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
            return super.onInterceptTouchEvent(e)
        }

        override fun onTouchEvent(e: MotionEvent?): Boolean {
            return super.onTouchEvent(e)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
        }

}
