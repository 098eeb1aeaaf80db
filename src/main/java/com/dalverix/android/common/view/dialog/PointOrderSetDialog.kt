/*
 * Shows a dialog with one number field prefilled from Global.pointOrderSubPrice. Typing updates
 * pointNum. Confirm copies it to Global and the "pointorder_price_sub" preference, and cancel
 * closes without saving. All reading happens once in the constructor, so a reused instance keeps
 * its field contents and pointNum instead of re-reading Global.
 */
package com.dalverix.android.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalverix.android.common.R
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.databinding.DialogPointorderSetBinding
import com.dalverix.android.common.utils.DataCastUtil
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.ToastUtil

/**
 * 带点单设置dialog
 */
class PointOrderSetDialog : Dialog {

    private var pointNum: Int = 0

    private var rootView: ConstraintLayout? = null
    private lateinit var context: Activity

    constructor(context: Activity) : super(context) {
        this.context = context
        init()
    }

    constructor(context: Activity, themeResId: Int) : super(context, themeResId) {
        this.context = context
        init()
    }

    /**
     * 初始化dialog
     */
    private fun init() {
        val inflate = DialogPointorderSetBinding.inflate(layoutInflater)
        setContentView(inflate.root!!)

        // Lookup works only after setContentView, and rootView!! needs pointer_order_set in the
        // layout.
        rootView = findViewById(R.id.pointer_order_set)
        // Only the two buttons can close it, not outside taps or Back.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.run {
            setBackgroundDrawableResource(R.color.full_transparent)
        }
        //设置宽度
        val layoutParams = rootView!!.layoutParams
        // Width is 90% of the reported window width, so 1080 gives 972.
        layoutParams.width = (DensityUtil.getWindowWidth(context) * 0.9).toInt()
        rootView!!.layoutParams = layoutParams

        initView(inflate)
    }

    private fun initView(inflate: DialogPointorderSetBinding) {
        pointNum = Global.pointOrderSubPrice
        inflate.etPoint.setText(Global.pointOrderSubPrice.toString())
        // Puts the cursor after the prefilled digits.
        inflate.etPoint.setSelection(inflate.etPoint.text.toString().trim().length)
        inflate.etPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // A negative result shows a toast and keeps the last accepted value: with 5 saved,
            // typing -3 leaves pointNum at 5, so confirm stores 5 while the field shows -3.
            override fun afterTextChanged(editable: Editable) {
                val num = DataCastUtil.stringToInt(editable.toString())
                if (num < 0) {
                    ToastUtil.showShort(context.getString(R.string.systemset_alert1))
                    return
                }
                pointNum = num
            }

        })
        inflate.tvCancel.setOnClickListener {
            dismiss()
        }
        inflate.tvConfirm.setOnClickListener {
            // Only here is pointNum written out, to Global and the preference together.
            Global.pointOrderSubPrice = pointNum
            SharePrefUtil.put(
                context,
                "pointorder_price_sub",
                Global.pointOrderSubPrice
            )
            dismiss()
        }
    }
}
