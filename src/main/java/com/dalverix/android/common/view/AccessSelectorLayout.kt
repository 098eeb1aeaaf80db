/*
 * A FrameLayout that paints a background shape, either a rounded rectangle or a circle, behind its
 * children and then strokes a border over it. The fill is a solid colour or a two-colour linear
 * gradient. Attributes are read once during construction. onSizeChanged then derives two
 * rectangles from the size and padding and builds the shader from them. dispatchDraw needs both,
 * so drawing relies on onSizeChanged having run first. It draws the children into an offscreen
 * layer, lays the fill underneath them with DST_OVER, and finally draws the outline.
 */
package com.dalverix.android.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dalverix.android.common.R
import com.dalverix.android.common.utils.DensityUtil

import kotlin.properties.Delegates

class AccessSelectorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mPath = Path()
    private var mPaint: Paint? = null
    private var mStrokePaint: Paint? = null
    private var mXfermode: PorterDuffXfermode by Delegates.notNull()

    //默认圆角
    private var mCornerRadius: Int = 0

    //view的尺寸
    private var mContentRF: RectF by Delegates.notNull()
    private var mStrokeContentRF: RectF by Delegates.notNull()
    private var mDy: Int = 0
    private var round: Boolean by Delegates.notNull()
    private var colorBg = 0//背景颜色
    private var colorBgSecond = 0
    private var shader: LinearGradient by Delegates.notNull()
    private var directionIndex = 0
    private var strokeColor = 0//边框颜色
    private var strokeWith = 0//边框宽度


    init {
        initAttributes(context, attrs)
        initDrawAttributes()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Runs before any size is known, so it only stores raw values; the rectangles and shader come
     * later from onSizeChanged.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AccessSelectorLayout)
        try {
            // With no attribute the radius is 0, giving square corners in the non-round mode.
            mCornerRadius = a.getDimensionPixelSize(
                R.styleable.AccessSelectorLayout_cornerRadius,
                DensityUtil.dp2px(context,0f)
            )
            colorBg = a.getColor(R.styleable.AccessSelectorLayout_background_color, -0x1)
            // A second colour of 0 selects the single-colour branch in onSizeChanged, so an
            // explicit fully transparent black cannot be told apart from leaving it unset.
            colorBgSecond =
                a.getColor(R.styleable.AccessSelectorLayout_background_second_color, 0x000000)
            // Only 1 (left to right), 2 (diagonal) and 3 (top to bottom) have a gradient branch in
            // onSizeChanged; the default is 1.
            directionIndex = a.getColor(R.styleable.AccessSelectorLayout_color_direction, 1)
            round = a.getBoolean(R.styleable.AccessSelectorLayout_round, false)
            strokeColor = a.getColor(R.styleable.AccessSelectorLayout_stroke_color, 0x00000000)
            strokeWith = a.getDimensionPixelSize(
                R.styleable.AccessSelectorLayout_stroke_width,
                DensityUtil.dp2px(context,0f)
            )

        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle()
        }
    }

    private fun initDrawAttributes() {
        // DST_OVER draws new pixels beneath what the layer already holds, which is how the fill
        // ends up behind children drawn just before it.
        mXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        mPaint = Paint()
        mStrokePaint = Paint()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (w - paddingRight).toFloat()
        val bottom = (h - paddingBottom).toFloat()
        // Example: a 200x100 view with no padding and stroke 4 gives a stroke rect of 0,0,200,100
        // and a fill rect of 4,4,196,96.
        mStrokeContentRF = RectF(left, top, right, bottom)
        mContentRF = RectF(
            left + strokeWith,
            top + strokeWith,
            right - strokeWith,
            bottom - strokeWith
        )

        // Each gradient runs from colorBgSecond at its start point to colorBg at its end point,
        // spanning the padded bounds.
        if (colorBgSecond != 0) {
            when (directionIndex) {
                2 -> shader = LinearGradient(
                    left, top, right, bottom, colorBgSecond, colorBg,
                    Shader.TileMode.CLAMP
                ) //top-Left to bottom-right
                1 -> shader = LinearGradient(
                    left, top, right, top, colorBgSecond, colorBg, Shader.TileMode.CLAMP
                ) //left to right
                3 -> shader = LinearGradient(
                    left, top, left, bottom, colorBgSecond, colorBg, Shader.TileMode.CLAMP
                ) //top to bottom
            }
        } else {
            // Same colour at both ends yields a flat fill, so the draw code can always use a
            // shader.
            shader = LinearGradient(
                left, top, right, bottom, colorBg, colorBg, Shader.TileMode.CLAMP
            ) //top-Left to bottom-right
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawChild(canvas) { super.dispatchDraw(it) }
    }

    private fun drawChild(canvas: Canvas, draw: (Canvas) -> Unit) {
        canvas.saveLayer(
            0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(),
            mPaint
        )
        // Children are painted into the layer first; the fill drawn afterwards relies on DST_OVER
        // to slide underneath them.
        draw.invoke(canvas)

        mPath.apply {
            addRect(mContentRF, Path.Direction.CW)
            if (round) {
                addCircle(
                    (width / 2).toFloat(), (height / 2).toFloat(),
                    mCornerRadius.toFloat(), Path.Direction.CW
                )
            } else {
                addRoundRect(
                    mContentRF, mCornerRadius.toFloat(), mCornerRadius.toFloat(),
                    Path.Direction.CW
                )
            }
            fillType = Path.FillType.EVEN_ODD
        }
        mPaint?.apply {
            xfermode = mXfermode
            shader = this@AccessSelectorLayout.shader
        }
        // The circle is centred on the whole view and uses mCornerRadius as its radius, ignoring
        // padding and stroke. For example, a 200x100 view with radius 40 gives a circle at 100,50
        // with radius 40.
        if (round) {
            mPaint?.let {
                canvas.drawCircle(
                    (width / 2).toFloat(), (height / 2).toFloat(),
                    mCornerRadius.toFloat(), it
                )
            }
        } else {
            mPaint?.let { canvas.drawRoundRect(mContentRF, mCornerRadius.toFloat(), mCornerRadius.toFloat(), it) }
        }
        // The stroke paint is reconfigured on every draw, so a new strokeColor from
        // setSelectorStrokeColor shows on the next frame without rebuilding anything.
        mStrokePaint?.apply {
            style = Paint.Style.STROKE
            strokeWidth = strokeWith.toFloat()
            color = strokeColor
            isAntiAlias = true
            isFakeBoldText = true
            strokeCap = Paint.Cap.ROUND
        }
        if (round) {
            mStrokePaint?.let {
                canvas.drawCircle(
                    (width / 2).toFloat(), (height / 2).toFloat(),
                    mCornerRadius.toFloat(), it
                )
            }
        } else {
            // The border follows the outer, padding-only rect, so it wraps around the fill that
            // was inset by the stroke width.
            mStrokePaint?.let { canvas.drawRoundRect(mStrokeContentRF, mCornerRadius.toFloat(), mCornerRadius.toFloat(), it) }
        }

        // The path is cleared each frame so rectangles added above do not pile up across draws.
        mPath.reset()
        canvas.restore()
    }

    /**
     * The shader is built in onSizeChanged, so once the view has a size it is rebuilt here with the
     * new colour.
     */
    fun setSelectorBgColor(bgcolor: Int) {
        colorBg = bgcolor
        if (width > 0 || height > 0) onSizeChanged(width, height, width, height)
        invalidate()
    }

    /**
     * No size recalculation is needed here because the stroke colour is read on every draw.
     */
    fun setSelectorStrokeColor(mStrokeColor: Int) {
        strokeColor = mStrokeColor
        invalidate()
    }
}
