/*
 * Shows a dialog with four choices, of which one is saved when the user confirms. selectedBackHand
 * holds the pending choice while rows are tapped. Confirm copies it into Global.backhand_selected
 * and the "backhand_selected" preference, and cancel drops it. show re-reads Global every time, so
 * an unconfirmed choice is gone on reopening.
 */
package com.dalverix.android.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout

import com.dalverix.android.common.R
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.databinding.DialogBackhandPriceSetBinding
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.SharePrefUtil

class BackHandPriceSetDialog : Dialog, View.OnClickListener {
    var inflate: DialogBackhandPriceSetBinding? = null
    private var rlDialog: LinearLayout? = null
    private var selectedBackHand = 0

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
        inflate = DialogBackhandPriceSetBinding.inflate(layoutInflater)
        inflate?.root?.let {
            setContentView(it)

            // findViewById only finds the view after setContentView, and rlDialog!! needs
            // backhand_price_set in that layout.
            rlDialog = findViewById(R.id.backhand_price_set)
            // Neither outside taps nor Back close it; only the two buttons do.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            window?.run {
                setBackgroundDrawableResource(R.color.full_transparent)
            }
            //设置宽度
            val layoutParams = rlDialog!!.layoutParams
            // Width is 90% of the width DensityUtil reports, truncated: 1080 gives 972.
            layoutParams.width = (DensityUtil.getWindowWidth(context) * 0.9).toInt()
            rlDialog!!.layoutParams = layoutParams

            initView(inflate!!)
        }
    }

    /**
     * 初始化组件
     */
    private fun initView(inflate: DialogBackhandPriceSetBinding) {
        inflate.let {
            it.llBackhand1.setOnClickListener(this)
            it.llBackhand2.setOnClickListener(this)
            it.llBackhand3.setOnClickListener(this)
            it.llBackhand4.setOnClickListener(this)

            it.tvConfirm.setOnClickListener(this)
            it.tvCancel.setOnClickListener(this)

            reSetRbSelect()
            selectedBackHand = Global.backhand_selected
            setRbSelect(Global.backhand_selected)
        }
    }

    /**
     * Restores the checks from Global on each appearance, since the confirm and cancel clicks
     * clear all four.
     */
    override fun show() {
        super.show()
        reSetRbSelect()
        selectedBackHand = Global.backhand_selected
        setRbSelect(Global.backhand_selected)
    }

    /**
     * An index outside 0..3 checks none of the buttons.
     */
    private fun setRbSelect(posi: Int) {
        when (posi) {
            0 -> inflate?.rbBackhand1.run {
                this?.isChecked = true
            }

            1 -> inflate?.rbBackhand2.run {
                this?.isChecked = true
            }

            2 -> inflate?.rbBackhand3.run {
                this?.isChecked = true
            }

            3 -> inflate?.rbBackhand4.run {
                this?.isChecked = true
            }
        }
    }

    private fun reSetRbSelect() {
        inflate?.rbBackhand1.run {
            this?.isChecked = false
        }

        inflate?.rbBackhand2.run {
            this?.isChecked = false
        }

        inflate?.rbBackhand3.run {
            this?.isChecked = false
        }

        inflate?.rbBackhand4.run {
            this?.isChecked = false
        }
    }

    /**
     * Every click clears all four before checking one, so at most one stays checked; confirm and
     * cancel leave none checked until the next show.
     */
    override fun onClick(view: View?) {
        reSetRbSelect()
        val id = view?.id
        when (id) {
            R.id.ll_backhand1 -> {
                selectedBackHand = 0
                setRbSelect(selectedBackHand)
            }

            R.id.ll_backhand2 -> {
                selectedBackHand = 1
                setRbSelect(selectedBackHand)
            }

            R.id.ll_backhand3 -> {
                selectedBackHand = 2
                setRbSelect(selectedBackHand)
            }

            R.id.ll_backhand4 -> {
                selectedBackHand = 3
                setRbSelect(selectedBackHand)
            }

            R.id.tv_cancel -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                // Global and the stored preference are set together, so both hold the same value
                // after confirm.
                Global.backhand_selected = selectedBackHand
                SharePrefUtil.put(
                    context,
                    "backhand_selected",
                    Global.backhand_selected
                )
                dismiss()
            }

            else -> {}
        }
    }

}
