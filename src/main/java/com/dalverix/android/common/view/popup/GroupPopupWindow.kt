/*
 * Shows a 140dp-wide popup listing the stored groups read through AccessDbManager and
 * OptionalGroupDao, and dims the host Activity to half opacity until the popup is dismissed. The
 * Context constructor inflates the layout, sets the window flags and the dimming, then calls
 * initView, which fills a GroupAdapter with the groups and wires the clicks. Tapping a row
 * dismisses the popup and passes that group to listener. The listener is read at click time, so it
 * may be set after construction. The add button dismisses the popup and opens
 * ViewDialog.updateGroupName only for a logged-in app.
 */
package com.dalverix.android.common.view.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.R
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.dialog.ViewDialog
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter

class GroupPopupWindow : PopupWindow {
    var listener: ItemListener? = null

    constructor()

    interface ItemListener {
        fun onGroup(bean: OptionalGroupBean)
    }

    fun setItemListener(listener: ItemListener) {
        this.listener = listener
    }

    constructor(context: Context) : this() {

        // 加载弹出窗体的布局
        val view = LayoutInflater.from(context).inflate(R.layout.popup_window_group, null)
        // 设置弹出窗体的布局
        contentView = view
        // 设置弹出窗体的宽高
        width = DensityUtil.dp2px(context, 140f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置弹出窗体可点击
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // 设置弹出窗体的背景
        setBackgroundDrawable(ColorDrawable())
        // The context must be an Activity, because any other Context makes this cast throw
        // ClassCastException.
        val window = context as Activity?
        val params = window!!.window.attributes

        //设置透明度,0~1,1完全不透明。
        params.alpha = 0.5f
        window.window.attributes = params

        //当popupwindow消失的时候，在把透明度改为1
        setOnDismissListener {
            val window1 = context as Activity?
            val lp = window1!!.window.attributes

            //设置透明度,0~1,1完全不透明。
            lp.alpha = 1.0f
            window1.window.attributes = lp
        }
        initView(view, context)
    }

    fun initView(view: View, context: Context) {
        val rv_view = view.findViewById<RecyclerView>(R.id.rv_view)
        val tv_add = view.findViewById<TextView>(R.id.tv_add)
        val layoutManager = LinearLayoutManager(context)
        rv_view.setLayoutManager(layoutManager) //设置布局管理器
        var list: MutableList<OptionalGroupBean> = ArrayList()
        // A null listBean leaves the list empty, while a null DAO from create throws here.
        val optionalGroupBeanList = AccessDbManager.create(OptionalGroupDao::class.java)!!.listBean
        if (optionalGroupBeanList != null)
            list.addAll(optionalGroupBeanList)
        // 超过5项时限制列表高度
        var params=rv_view.layoutParams
        // For example, six groups fix the list at 175dp so it scrolls, while five or fewer let it
        // wrap its height.
        if (list.size>5){
            params.height=DensityUtil.dp2px(context, 175f)
        }else{
            params.height =ViewGroup.LayoutParams.WRAP_CONTENT
        }
        rv_view.layoutParams=params

        var adapter = GroupAdapter(context,list)
        rv_view.setAdapter(adapter)
        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                dismiss()
                // The adapter was given this same list, so position indexes the clicked bean
                // directly.
                listener?.onGroup(list[position])
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }

        })
        tv_add.setOnClickListener {
            dismiss()
            // Without login, the tap only dismisses the popup.
            if (WordUtils.isAppLogin(context)){
                ViewDialog.updateGroupName(context, null, null,
                    object :ViewDialog.ItemResultListener{
                        override fun onResult(name: String) {

                        }

                    })}
        }
    }

}
