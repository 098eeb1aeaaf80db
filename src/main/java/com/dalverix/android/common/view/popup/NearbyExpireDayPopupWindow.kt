/*
 * Shows a popup with the nearby_expire_day_hint text, placed 10dp from the screen's right edge and
 * just below an anchor view. The screen size is read once in init. show fills the title, works out
 * the popup width, and computes the on-screen position from the anchor's location.
 */
package com.dalverix.android.common.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.dalverix.android.common.R
import com.dalverix.android.common.databinding.ItemNearbyExpireDayCertificateDownloadItemBinding
import com.dalverix.android.common.utils.DensityUtil

/**
 * 距离到期x天
 */
class NearbyExpireDayPopupWindow(context: Context, width: Int, height: Int) : PopupWindow(context) {

    /**
     * Both sizes wrap content, so show measures the content view to get the width for the x
     * offset.
     */
    constructor(context: Context) : this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    var inflate: ItemNearbyExpireDayCertificateDownloadItemBinding? = null

    init {
        // 设置可以获取集点
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // Metrics come from the default display at construction, so screenWidth reflects the
        // screen at that moment.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        screenWidth = outMetrics.widthPixels
        screenHeight = outMetrics.heightPixels
        this.width = width
        this.height = height
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        inflate = ItemNearbyExpireDayCertificateDownloadItemBinding.inflate(LayoutInflater.from(context))
        contentView = inflate?.root
    }

    fun show(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val contentView: View = contentView
        val tvTitle: TextView? = inflate?.tvTitle
        tvTitle?.text = contentView.context.getString(R.string.nearby_expire_day_hint)
        // An UNSPECIFIED measure lets the content take its natural width. This is needed because
        // width holds WRAP_CONTENT rather than a pixel size.
        val popupWidth = if (this.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            contentView.measure(spec, spec)
            contentView.measuredWidth
        } else {
            this.width
        }

        // For example, with a 1080px screen, 10dp converting to 30px and a 300px popup, x is 1080
        // - 30 - 300 = 750. y is the anchor's bottom on screen minus 5dp, so the popup slightly
        // overlaps the anchor.
        showAtLocation(view, Gravity.NO_GRAVITY,
            screenWidth - DensityUtil.dip2px(
                view.context,
                10f
            ) - popupWidth,
            location[1] + view.height - DensityUtil.dip2px(
                view.context,
                5f
            )
        )
    }
}
