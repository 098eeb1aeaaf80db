/*
 * A View that draws two strings on one line, one flush left and one flush right, both at a shared
 * text size. calcSize lowers that size from 12dp toward 6dp in 1px steps until both strings plus a
 * 5dp gap fit the measured width. It runs on every onDraw and whenever the text changes, so the
 * size tracks width changes. The 16dp set in init is always replaced by calcSize before anything
 * is drawn.
 */
package com.dalverix.android.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dalverix.android.common.utils.DensityUtil
import com.drateren.livedata.GlobalViewConfig

class FitWidthOfTwoViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var leftTextPaint = Paint()
    private var rightTextPaint = Paint()
    private var calcTextPaint = Paint()
    private var leftText = ""
    private var rightText = ""
    private val MAX_SIZE_DP = 12f
    private val MIN_SIZE_DP = 6f
    private var interval_dp = 5f


    init {
        leftTextPaint.isAntiAlias = true
        leftTextPaint.isDither = true;
        leftTextPaint.textSize = DensityUtil.dp2px(context, 16f).toFloat()
        rightTextPaint.isAntiAlias = true
        rightTextPaint.isDither = true;
        rightTextPaint.textSize = DensityUtil.dp2px(context, 16f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        calcSize()
        val leftTextHeight =
            GlobalViewConfig.getCenterVerticalY(leftTextPaint, height / 2f, leftText)
        val rightTextHeight =
            GlobalViewConfig.getCenterVerticalY(rightTextPaint, height / 2f, rightText)
        canvas.drawText(leftText, 0f, leftTextHeight, leftTextPaint)
        // The right string is right-aligned by starting it at the view width minus its own
        // measured width.
        val rightTextWidth = rightTextPaint.measureText(rightText)
        canvas.drawText(
            rightText,
            width.toFloat() - rightTextWidth,
            rightTextHeight,
            rightTextPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    fun setLeftAndRightText(leftText: String, rightText: String) {
        this.leftText = leftText
        this.rightText = rightText
        calcSize()
        invalidate()
    }

    /**
     * Example at density 2 with measuredWidth 100: the gap is 10px, the start size 24px and the
     * floor 12px. If the strings measure 120px at 24, the size drops to 23, and so on. The loop
     * stops at the first size that fits, or at 12px even if the text still overflows. When
     * measuredWidth is 0 before layout, the size falls to the floor and onDraw recomputes it
     * later.
     */
    private fun calcSize() {
        val interval = DensityUtil.dp2px(context, interval_dp).toFloat()
        var maxTextSize = DensityUtil.dp2px(context, MAX_SIZE_DP).toFloat()
        val minTextSize = DensityUtil.dp2px(context, MIN_SIZE_DP).toFloat()
        while (true) {
            // A separate paint is used for trial measurements so the two drawing paints only
            // change once the final size is known.
            calcTextPaint.textSize = maxTextSize
            if (calcTextPaint.measureText(leftText) + calcTextPaint.measureText(rightText) + interval > measuredWidth) {
                maxTextSize -= 1f
            } else {
                break
            }
            if (maxTextSize > minTextSize) {
                continue
            } else {
                maxTextSize = minTextSize
                break
            }
        }

        leftTextPaint.textSize = maxTextSize
        rightTextPaint.textSize = maxTextSize
    }


    /**
     * Despite their names, both parameters are colour ints applied to the left and right paints.
     */
    fun setLeftAndRightTextColor(leftText: Int, rightText: Int) {
        this.leftTextPaint.color = leftText
        this.rightTextPaint.color = rightText
        invalidate()
    }

}
