/*
 * Outer RecyclerView that lets a nested list keep its gestures. On ACTION_DOWN it finds the
 * touched item. If that item's holder is a TimeChartViewHolder and the scrollable view under the
 * finger has id rv_contract_detai, it sets isTouchOnChengJiaoMingXi and adjusts intercept
 * requests. While that flag holds, later events in the gesture are not intercepted, so they reach
 * the nested list. ACTION_UP or ACTION_CANCEL clears the flag.
 */
package com.drateren.newmtrader.module.contractdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drateren.livedata.GlobalViewConfig
import com.drateren.newmtrader.R
import com.drateren.newmtrader.module.contractdetail.viewholder.TimeChartViewHolder

class ControlChildScrollRecyclerView : RecyclerView {

    /**
     * True only between an ACTION_DOWN on the rv_contract_detai list and the end of that gesture;
     * it is reset on every ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
     */
    var isTouchOnChengJiaoMingXi = false

    companion object {
        const val DEBUG_PARENT_CHILD_SCROLL = false
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when(e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared first so a gesture that starts elsewhere never inherits the previous
                // gesture's state.
                isTouchOnChengJiaoMingXi = false
                run {
                    val timeChartItemView = this.findChildViewUnder(
                        e.x, e.y
                    )
                    if (timeChartItemView != null) {
                        //判断手指按下的那个子 View 是不是 TimeChartVIewHolder
                        val shouldBlockParentScroll =
                            this.getChildViewHolder(timeChartItemView) is TimeChartViewHolder
                        if (shouldBlockParentScroll) {
                            // The scrollable-view lookup searches inside a ViewGroup; a plain item
                            // view leaves the flag false.
                            if (timeChartItemView is ViewGroup) {
                                //判断按下的位置是不是在 TimeChartVIewHolder 里的成交明细列表上面
                                val underTouchMotionView =
                                    GlobalViewConfig.findUnderMotionScrollableView(
                                        timeChartItemView,
                                        e
                                    )
                                if (underTouchMotionView != null
                                    && underTouchMotionView.id == R.id.rv_contract_detai
                                ) {
                                    isTouchOnChengJiaoMingXi = true
                                    // By default this request also travels up to the ancestors;
                                    // the next call clears it for them, so only this list stops
                                    // intercepting.
                                    requestDisallowInterceptTouchEvent(true)
                                    this.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isTouchOnChengJiaoMingXi = false
            }
            else -> {
                // Covers ACTION_MOVE and pointer events; returning false here also skips the base
                // intercept logic for them.
                if(isTouchOnChengJiaoMingXi) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return super.onTouchEvent(e)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
