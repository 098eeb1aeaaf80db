/*
 * onCreate fills a private BOLLParamsEntity from IndexManager, sets the bar ranges and shows the
 * values, and only then attaches listeners. From then on each seek bar and its text box update
 * that entity and mirror each other, clamped to the companion ranges. Reset reloads the defaults
 * through show.
 */
package com.drateren.newmtrader.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.view.ktimesview.manager.IndexManager
import com.dalverix.android.common.view.ktimesview.params.BOLLParamsEntity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityManagementBollBinding
import java.math.BigDecimal

/**
 * Edits the BOLL parameters: the period of the middle band and the band width in standard
 * deviations. Edits are made on a copy of the IndexManager entity and handed back on every pause,
 * as the MA and EMA screen does.
 */
class ManagementBollActivity : BaseActivity() {

    var binding: ActivityManagementBollBinding? = null
    /**
     * If getBollLive returns null, this entity keeps the BOLLParamsEntity defaults, and those are
     * what the next pause writes.
     */
    private val boll = BOLLParamsEntity()

    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(): View? {
        binding = ActivityManagementBollBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.include?.tvActionbarTitle?.text = "BOLL"
        binding?.include?.ivActionbarLeft?.visibility = View.VISIBLE
        binding?.include?.ivActionbarLeft?.setOnClickListener {
            finish()
        }
        binding?.bottomT?.setText(R.string.pop_management_boll_de1)
        binding?.bottomD?.text = getString(R.string.pop_management_boll_des)

        // Only the two values are copied into the private entity, so edits leave the object
        // IndexManager returned untouched until onPause.
        IndexManager.getBollLive()?.let {
            boll.maDays = it.maDays
            boll.std = it.std
        }

        // Both parameters always take part in the bands, so their boxes are shown ticked and
        // cannot be cleared.
        binding?.check?.isChecked = true
        binding?.check?.isEnabled = false
        binding?.checkWidth?.isChecked = true
        binding?.checkWidth?.isEnabled = false

        // The period bar moves in days; the width bar moves in tenths of a standard deviation.
        binding?.seek?.max = MAX_DAYS
        // With MAX_STD at 10.0 the width bar has 100 steps; progress 25 stands for 2.5.
        binding?.seekWidth?.max = (MAX_STD * 10).toInt()
        // Runs before any listener is attached, so filling the boxes here triggers no watcher.
        show()

        binding?.seek?.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by code, as the text watchers and show do, arrives with fromUser
                // false and does not rewrite the box, so the bar and box don't keep updating each
                // other.
                if (fromUser) {
                    boll.maDays = progress.coerceIn(MIN_DAYS, MAX_DAYS)
                    binding?.seekEt?.setText(boll.maDays.toString())
                }
            }
        })
        binding?.seekWidth?.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Dragging to 0 gives 0.0, which is stored as 0.1 while the bar stays at 0.
                    boll.std = (progress / 10.0).coerceIn(MIN_STD, MAX_STD)
                    binding?.seekEtWidth?.setText(formatStd(boll.std))
                }
            }
        })
        // Typed values outside the range are clamped; text that is not a number is ignored.
        binding?.seekEt?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text, such as a half-typed entry, returns here and leaves
                // the stored period as it was.
                val days = s?.toString()?.trim()?.toIntOrNull() ?: return
                boll.maDays = days.coerceIn(MIN_DAYS, MAX_DAYS)
                binding?.seek?.progress = boll.maDays
            }
        })
        binding?.seekEtWidth?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val std = s?.toString()?.trim()?.toDoubleOrNull() ?: return
                boll.std = std.coerceIn(MIN_STD, MAX_STD)
                // The bar position truncates: typing 2.55 stores 2.55 but puts the bar at 25.
                binding?.seekWidth?.progress = (boll.std * 10).toInt()
            }
        })

        binding?.reset?.setOnClickListener {
            // A fresh entity supplies the defaults; show then puts them in the bars and boxes, and
            // the watchers, now attached, store the same values again.
            val defaults = BOLLParamsEntity()
            boll.maDays = defaults.maDays
            boll.std = defaults.std
            show()
        }
    }

    private fun show() {
        binding?.seek?.progress = boll.maDays
        binding?.seekEt?.setText(boll.maDays.toString())
        binding?.seekWidth?.progress = (boll.std * 10).toInt()
        binding?.seekEtWidth?.setText(formatStd(boll.std))
    }

    /**
     * Shows 2.0 as "2" and 2.5 as "2.5".
     */
    private fun formatStd(std: Double): String {
        return BigDecimal.valueOf(std).stripTrailingZeros().toPlainString()
    }

    /**
     * Hands the edited values back on every pause, so edits take effect without an explicit save.
     */
    override fun onPause() {
        super.onPause()
        IndexManager.setBollLive(boll)
    }

    /**
     * Gives the unused callbacks empty bodies so the listeners above override only
     * onProgressChanged.
     */
    private abstract class SimpleSeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * Gives the unused callbacks empty bodies, leaving only afterTextChanged to override.
     */
    private abstract class SimpleTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    companion object {
        /**
         * Ranges for both inputs; MIN_STD 0.1 matches one step of the width bar.
         */
        private const val MIN_DAYS = 1
        private const val MAX_DAYS = 999
        private const val MIN_STD = 0.1
        private const val MAX_STD = 10.0
    }
}
