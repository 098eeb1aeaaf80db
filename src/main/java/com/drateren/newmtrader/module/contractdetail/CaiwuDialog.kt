/*
 * Shows a titled, scrollable HTML text popup on a rounded white card. Callers use showCaiwuDialog,
 * which runs the settings lambda on the new dialog and then shows it through the activity's or the
 * fragment's manager under one fixed tag. The overridden show sets DialogFragment's internal shown
 * flags by reflection and adds the dialog with an immediate commit that tolerates state loss. The
 * views are found only in onViewCreated, so setData has an effect only once the view exists.
 */
package com.drateren.newmtrader.module.contractdetail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalverix.android.common.utils.DensityUtil
import com.drateren.newmtrader.R
import com.drateren.utils.ShapeDrawableUtil

class CaiwuDialog : DialogFragment() {

    var clRoot: ConstraintLayout? = null
    var tvTitle: TextView? = null
    var ivCancel: ImageView? = null
    var tvContent: TextView? = null
    /**
     * Read in onCreateView, so it must be set before the dialog is shown, for example inside the
     * settings lambda.
     */
    var isCanceledOnTouchOutside = true

    companion object {
        /**
         * The settings lambda runs before show, so it can set plain fields such as
         * isCanceledOnTouchOutside, while the view fields are still null at that point.
         */
        fun showCaiwuDialog(
            fragmentActivity: FragmentActivity,
            settings: (CaiwuDialog.() -> Unit)
        ): CaiwuDialog {
            val dialog = CaiwuDialog()
            dialog.settings()
            dialog.show(fragmentActivity.supportFragmentManager, "show_dialog_fragment")
            return dialog
        }

        fun showCaiwuDialog(fragment: Fragment, settings: (CaiwuDialog.() -> Unit)): CaiwuDialog {
            val dialog = CaiwuDialog()
            dialog.settings()
            dialog.show(fragment.childFragmentManager, "show_dialog_fragment")
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the custom theme to apply.
        setStyle(STYLE_NORMAL, R.style.dialog_no_bg_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title bar is removed and the window made fully transparent, so only the layout's own
        // card background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor("#00000000")
            )
        )
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        return inflater.inflate(R.layout.item_caiwu_folder_details, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clRoot = view.findViewById(R.id.clRoot)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvContent = view.findViewById(R.id.tvContent)
        ivCancel = view.findViewById(R.id.ivCancel)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // 通过反射设置 DialogFragment 的显示状态标记
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.setBoolean(this, false)
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.setBoolean(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            // Does nothing when the dialog is already added. Otherwise pending transactions are
            // flushed first, then the dialog is added and committed at once even after state is
            // saved; any failure is printed and swallowed.
            if (!isAdded) {
                manager.executePendingTransactions()
                manager
                    .beginTransaction()
                    .add(this, tag)
                    .commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setData(title: String?, content: String) {
        clRoot?.background =
            ShapeDrawableUtil.getShapeDrawablePx(Color.WHITE, DensityUtil.dp2px(context, 15f))
        ivCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvTitle?.text = title
        tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        // The content is parsed as HTML with no image getter and no tag handler, and the scrolling
        // movement method lets long text scroll inside the view.
        tvContent?.text = Html.fromHtml(content, null, null)
    }
}
