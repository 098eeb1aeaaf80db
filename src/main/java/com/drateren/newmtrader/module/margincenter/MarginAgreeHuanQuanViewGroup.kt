/*
 * A custom FrameLayout that inflates its item layout into itself on construction. Through the kept
 * binding, setData later fills that layout's three label and value text pairs.
 */
package com.drateren.newmtrader.module.margincenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.drateren.newmtrader.databinding.ItemMarginAgreeHuanQuanTopBinding

class MarginAgreeHuanQuanViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes :Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: ItemMarginAgreeHuanQuanTopBinding

    init {
        // Passing this with attachToRoot true adds the inflated layout as this group's child, so
        // the binding's views are the ones shown.
        binding = ItemMarginAgreeHuanQuanTopBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The data argument is not read; each call sets all six text views to one and the same
     * platform string resource.
     */
    fun setData(data: Any?) {

        binding.tvNameLabel.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvName.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvCodeLabel.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvCode.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvShuliangLabel.text = resources?.getString(android.R.string.VideoView_error_button)
        binding.tvShuliang.text = resources?.getString(android.R.string.VideoView_error_button)

    }
}
