/*
 * Inflates a fixed row layout into this FrameLayout once, at construction, and writes all eight of
 * its text fields through setData. The binding is created in init and held for the view's
 * lifetime.
 */
package com.drateren.newmtrader.module.margincenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drateren.newmtrader.databinding.ItemMultiCellTopBinding

class MultiCellViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    
    private val binding: ItemMultiCellTopBinding
    
    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the inflated layout becomes a child of this view, which
        // is why the binding must not be added to a parent again.
        binding = ItemMultiCellTopBinding.inflate(inflater, this, true)
    }
    
    /**
     * Each call overwrites all eight fields. If resources were null, the safe call would pass null
     * text to each TextView.
     */
    fun setData(data: Any?) {
        // data is not used yet; every cell shows the same placeholder text
        binding.tvContractName.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvDirection.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvQixian.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvNianlilve.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvZhuangtai.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvDaiTongYiHuanQuanLiang.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvZuiWanHuanQuanShiJian.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvDaoQiRi.text = resources?.getString(android.R.string.VideoView_error_button)
    }
}
