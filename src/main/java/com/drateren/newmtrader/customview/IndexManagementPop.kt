/*
 * Shows a full-screen popup for choosing chart overlay and indicator settings, which live on the
 * shared object returned by IndexManager.getIndexManagerLive(). The two public show methods differ
 * only in the layout they inflate and the islandscape flag they pass to init. init copies the
 * current settings into the checkboxes, radio group and indicator buttons, then attaches listeners
 * that write each change back and re-submit the object through setIndexManagerLive. The indicator
 * buttons are kept mutually exclusive by hand in their listeners. The popupWindow field holds the
 * most recently shown window so that dismissPopup can close it.
 */
package com.drateren.newmtrader.customview

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity

import com.dalverix.android.common.view.ktimesview.manager.IndexManager
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.IndexManagementActivity

class IndexManagementPop {
    /**
     * Replaced on every show call, so dismissPopup and the background click reach only the latest
     * window.
     */
    private var popupWindow : PopupWindow? = null
    fun showPopup(view:View,activity: AppCompatActivity){
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.pop_management, null)
        init(popupView,activity,view,false)
    }

    /**
     * Same as showPopup, but uses the pop_management2 layout and passes islandscape true, which
     * brings cjl into the restore and mutual-exclusion logic.
     */
    fun showPopupRight(view:View,activity: AppCompatActivity){
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.pop_management2, null)
        init(popupView,activity,view,true)
    }

    private fun init(popupView: View,activity: AppCompatActivity,view:View,islandscape:Boolean) {
        // 主布局响应点击事件
        popupView.setOnClickListener { popupWindow?.dismiss() }

        val chiLayout = popupView.findViewById<LinearLayout>(R.id.chiL)
        val xianLayout = popupView.findViewById<LinearLayout>(R.id.xianL)
        val xianBox = popupView.findViewById<CheckBox>(R.id.xian)
        val chiBox = popupView.findViewById<CheckBox>(R.id.chi)
        val mapGroup = popupView.findViewById<RadioGroup>(R.id.map)

        val managerLayout = popupView.findViewById<LinearLayout>(R.id.manager)

        val rsi = popupView.findViewById<RadioButton>(R.id.rsi)
        val wr = popupView.findViewById<RadioButton>(R.id.wr)
        val macd = popupView.findViewById<RadioButton>(R.id.macd)
        val kdj = popupView.findViewById<RadioButton>(R.id.kdj)
        val cjl = popupView.findViewById<RadioButton>(R.id.cjl)

        // State is copied into the views before any listener is attached below, so these initial
        // checks do not write back to IndexManager. If the getter returns null, the views keep
        // their layout defaults.
        IndexManager.getIndexManagerLive()?.let {
            xianBox.isChecked = it.currentLine
            chiBox.isChecked = it.positionCostLine
            // map codes: 0 selects ma, 1 selects ema, and any other value selects boll, the
            // inverse of the mapGroup listener below.
            if (it.map ==0){
                mapGroup.check(R.id.ma)
            }else if (it.map ==1){
                mapGroup.check(R.id.ema)
            }else{
                mapGroup.check(R.id.boll)
            }
           // map2 codes: 1 macd, 2 kdj, 3 rsi, 4 wr. In landscape any other value, such as the 0
           // that cjl writes, checks cjl. In portrait such a value falls back to macd and cjl is
           // left untouched.
           if (islandscape){
               if (it.map2 ==2){
                   kdj.isChecked = true
                   rsi.isChecked = false
                   macd.isChecked = false
                   wr.isChecked = false
                   cjl.isChecked =false
               }else if (it.map2 ==4){
                  kdj.isChecked = false
                   rsi.isChecked = false
                   macd.isChecked = false
                   wr.isChecked = true
                   cjl.isChecked =false
               }else if (it.map2==1){
                   kdj.isChecked = false
                   rsi.isChecked = false
                   macd.isChecked = true
                   wr.isChecked = false
                   cjl.isChecked =false
               }else if (it.map2 ==3){
                   kdj.isChecked = false
                   rsi.isChecked = true
                   macd.isChecked = false
                   wr.isChecked = false
                   cjl.isChecked =false
               }else{
                   kdj.isChecked = false
                   rsi.isChecked = false
                   macd.isChecked = false
                   wr.isChecked = false
                   cjl.isChecked =true
               }
           }else{
               if (it.map2 ==2){
                   kdj.isChecked = true
                   rsi.isChecked = false
                   macd.isChecked = false
                   wr.isChecked = false
               }else if (it.map2 ==4){
                   kdj.isChecked = false
                   rsi.isChecked = false
                   macd.isChecked = false
                   wr.isChecked = true
               }else if (it.map2 ==3){
                   kdj.isChecked = false
                   rsi.isChecked = true
                   macd.isChecked = false
                   wr.isChecked = false
               }else{
                   kdj.isChecked = false
                   rsi.isChecked = false
                   macd.isChecked = true
                   wr.isChecked = false
               }
           }

        }

        // Each indicator listener acts only when its button becomes checked. It stores its map2
        // code, re-submits the same object to setIndexManagerLive, and clears the other buttons.
        // Clearing fires their listeners with isChecked false, which do nothing, so no loop
        // occurs. Example: tapping wr while kdj is on stores 4 and unchecks kdj, macd and rsi.
        cjl.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                IndexManager.getIndexManagerLive()?.map2=0
                IndexManager.setIndexManagerLive(
                    IndexManager.getIndexManagerLive()
                )

                kdj.isChecked =false
                macd.isChecked = false
                wr.isChecked = false
                rsi.isChecked = false
            }
        }
        rsi.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                IndexManager.getIndexManagerLive()?.map2=3
                IndexManager.setIndexManagerLive(
                    IndexManager.getIndexManagerLive()
                )

                kdj.isChecked =false
                macd.isChecked = false
                wr.isChecked = false
                // cjl is cleared only in landscape, matching the restore branch above.
                if (islandscape){
                    cjl.isChecked = false
                }
            }
        }
        wr.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                IndexManager.getIndexManagerLive()?.map2=4
                IndexManager.setIndexManagerLive(
                    IndexManager.getIndexManagerLive()
                )

                kdj.isChecked =false
                macd.isChecked = false
                rsi.isChecked = false
                if (islandscape){
                    cjl.isChecked = false
                }
            }
        }

        macd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                IndexManager.getIndexManagerLive()?.map2=1
                IndexManager.setIndexManagerLive(
                    IndexManager.getIndexManagerLive()
                )

                kdj.isChecked =false
                wr.isChecked = false
                rsi.isChecked = false
                if (islandscape){
                    cjl.isChecked = false
                }
            }
        }

        kdj.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                IndexManager.getIndexManagerLive()?.map2=2
                IndexManager.setIndexManagerLive(
                    IndexManager.getIndexManagerLive()
                )

                rsi.isChecked = false
                macd.isChecked = false
                wr.isChecked = false
                if (islandscape){
                    cjl.isChecked = false
                }
            }
        }
        // Tapping the row flips the box, which fires the box listener below, so row taps and box
        // taps share one write path.
        xianLayout.setOnClickListener { xianBox.isChecked = !xianBox.isChecked }
        xianBox.setOnCheckedChangeListener { _, isChecked ->
            IndexManager.getIndexManagerLive()?.let {
                it.currentLine = isChecked
            }
            IndexManager.setIndexManagerLive(
                IndexManager.getIndexManagerLive()
            )
        }
        chiLayout.setOnClickListener { chiBox.isChecked = !chiBox.isChecked }
        chiBox.setOnCheckedChangeListener { _, isChecked ->
            IndexManager.getIndexManagerLive()?.let {
                it.positionCostLine = isChecked
            }
            IndexManager.setIndexManagerLive(
                IndexManager.getIndexManagerLive()
            )
        }

        // Any checked id other than ma or ema, in practice boll, maps to 2.
        mapGroup.setOnCheckedChangeListener { group, checkedId ->
            val map = when (checkedId) {
                R.id.ma -> 0
                R.id.ema -> 1
                else -> 2
            }
            IndexManager.getIndexManagerLive()?.let {
                it.map = map
            }
            IndexManager.setIndexManagerLive(
                IndexManager.getIndexManagerLive()
            )
        }

        // Opens the management screen on top of the popup without dismissing it.
        managerLayout.setOnClickListener {
            val intent = Intent(activity, IndexManagementActivity::class.java)
            activity.startActivity(intent)
        }

        // The window is focusable and fills the parent in both directions, so popupView covers the
        // screen and a tap on any bare part of it dismisses the popup through the listener set at
        // the top of init.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.FILL_PARENT, true)
        popupWindow?.setBackgroundDrawable(ColorDrawable(view.context.getColor(R.color.transparent_60)))

        // Shown at the bottom of the window that view belongs to, with no offset.
        popupWindow?.showAtLocation(
            view,
            Gravity.BOTTOM,
            0,
            0
        )
    }

    /**
     * Closes only the window stored by the most recent show call, and does nothing if no popup has
     * been shown yet.
     */
    fun dismissPopup(){
        popupWindow?.dismiss()
    }
}
