/*
 * Builds a focusable, outside-touchable popup from popup_optional_item that is 90% of the window
 * width and wraps its height. initView then finds five radio buttons in that layout and attaches
 * click listeners to them.
 */
package com.dalverix.android.common.view.popup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton

import com.dalverix.android.common.R
import com.dalverix.android.common.utils.DensityUtil

class OptionalItemLongWindow : PopupWindow {
    constructor()
    constructor(context: Context) : this() {
        // 加载弹出窗体的布局
        val view = LayoutInflater.from(context).inflate(R.layout.popup_optional_item, null)
        // 设置弹出窗体的布局
        contentView = view
        // 设置弹出窗体的宽高
        width = (DensityUtil.getWindowWidth(context)*0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置弹出窗体可点击
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // 设置弹出窗体的背景
        setBackgroundDrawable(BitmapDrawable())


        initView(view, context)
    }

    /**
     * The view must contain all five button ids, because a missing one makes findViewById return
     * null and the setOnClickListener call throw.
     */
    fun initView(view: View, context: Context) {
        val rb_delete = view.findViewById<RadioButton>(R.id.rb_delete)
        val rb_zhiding = view.findViewById<RadioButton>(R.id.rb_zhiding)
        val rb_jinggao = view.findViewById<RadioButton>(R.id.rb_jinggao)
        val rb_group = view.findViewById<RadioButton>(R.id.rb_group)
        val rb_manage = view.findViewById<RadioButton>(R.id.rb_manage)
        rb_delete.setOnClickListener {
        }
        rb_zhiding.setOnClickListener {
        }
        rb_jinggao.setOnClickListener {
        }
        rb_group.setOnClickListener {
        }
        rb_manage.setOnClickListener {
        }
    }
}
