/*
 * Shows a dialog with a title, long content text and one confirm button. Callers build it through
 * showCaiwuDialog, which runs the settings block on a new instance and then shows it on the
 * activity's or parent fragment's manager under a fixed tag. onViewCreated binds the four views
 * and setData styles and fills them. Because of the safe calls, setData does nothing until the
 * views are bound. knowText is read inside setData, so it must be set before setData is called.
 */
package com.drateren.newmtrader.module.accounttab.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.dalverix.android.common.utils.DensityUtil
import com.drateren.newmtrader.R
import com.drateren.utils.ShapeDrawableUtil

import java.lang.reflect.Field

class LongTextDialog : DialogFragment() {
    var clRoot: ConstraintLayout? = null
    var tvConfirm: TextView? = null
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    /**
     * Read in onCreateView, so a change has effect only if made before the dialog's view is
     * created.
     */
    var isCanceledOnTouchOutside = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_no_bg_style)
    }

    var knowText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature is requested before the inflated view becomes the dialog's content,
        // since window features cannot be requested after content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.parseColor("#00000000"))
        )
        dialog?.window?.decorView?.setBackgroundDrawable(
            ColorDrawable(
                Color.parseColor("#00000000")
            )
        )
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        // Leaves a 23dp margin on each side; e.g. on a 1080px screen where dp2px gives 69, the
        // width becomes 1080 - 138 = 942.
        dialog?.window?.attributes?.width = width - DensityUtil.dp2px(context, 23f) * 2
        return inflater.inflate(R.layout.item_long_text, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clRoot = view.findViewById(R.id.clRoot)
        tvConfirm = view.findViewById(R.id.tvConfirm)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvContent = view.findViewById(R.id.tvContent)
    }


    /**
     * Marks the fragment as not dismissed and shown by itself through reflection, so its state
     * matches a normal show call. If a field is missing or inaccessible, the error is printed and
     * the add still runs.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed.setBoolean(this, false)
            val shownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.setAccessible(true)
            shownByMe.setBoolean(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            // The isAdded check stops a second add of the same instance. Pending transactions are
            // flushed first, and the commit runs at once while allowing state loss, so it does not
            // throw after the host has saved its state. Any error is printed and swallowed.
            if (!isAdded) {
                manager.executePendingTransactions()
                manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setData(
        title: String?,
        content: String,
        closeBottomClicks: () -> Unit,
    ) {
        clRoot?.background = ShapeDrawableUtil.getShapeDrawablePx(
            0xFFFFFFFF.toInt(),
            DensityUtil.dp2px(context, 30f)
        )
        tvConfirm?.background = ShapeDrawableUtil.getShapeDrawablePx(
            Color.parseColor("#FE5919"),
            DensityUtil.dp2px(context, 4f)
        )
        // The caller's callback runs before the dialog is dismissed, so it sees the dialog still
        // attached.
        tvConfirm?.setOnClickListener {
            closeBottomClicks.invoke()
            dismissAllowingStateLoss()
        }
        tvTitle?.text = title
        tvConfirm?.text = knowText
        tvContent?.text = content
    }

    companion object {
        fun showCaiwuDialog(
            fragmentActivity: FragmentActivity,
            settings: LongTextDialog.() -> Unit
        ): LongTextDialog {
            // settings runs before show, so on this new instance the views are still null while
            // the block executes.
            val fragment = LongTextDialog()
            fragment.settings()

            val manager = fragmentActivity.supportFragmentManager
            fragment.show(manager, "show_dialog_fragment")
            return fragment
        }

        fun showCaiwuDialog(fragment: Fragment, settings: LongTextDialog.() -> Unit): LongTextDialog {
            val mFragment = LongTextDialog()
            mFragment.settings()

            // Uses the child manager, which ties the dialog's lifecycle to the given fragment
            // instead of the activity.
            val manager = fragment.childFragmentManager
            mFragment.show(manager, "show_dialog_fragment")
            return mFragment
        }
    }
}
