/*
 * Shows a settings screen for one chart indicator (VOL, MACD, KDJ, RSI or WR), chosen by the
 * "type" intent extra. onCreate reads that type, shows only the matching panel, sets the title and
 * description texts, and loads the panel's ManagerSeekbar controls from the settings object
 * IndexManager returns for that indicator. Each seekbar callback and the checkbox listener follow
 * the same read-modify-write path: fetch the current settings object from IndexManager, change one
 * field, and pass it back through the matching set call. The reset button asks IndexManager to
 * restore the chosen indicator's settings, then reads them again so the controls match what is
 * stored.
 */
package com.drateren.newmtrader.activity

import android.os.Bundle
import android.view.View
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.view.ManagerSeekbar
import com.dalverix.android.common.view.ktimesview.manager.IndexManager
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityManagementMap2AllBinding

class ManagementMap2AllActivity : BaseActivity() {

    /**
     * Nullable and assigned in layoutView; every access below uses safe calls, so if it is still
     * null, each UI update and listener registration is skipped without an error.
     */
    var binding: ActivityManagementMap2AllBinding? = null
    /**
     * Read once in onCreate and read again by the reset click handler to pick which indicator to
     * restore; a value outside 0..4 matches no branch in either place, so no panel is filled and
     * reset does nothing.
     */
    var type = 0

    override fun layoutId(): Int {
        return 0
    }

    /**
     * The binding is kept in the field rather than returned alone, because onCreate and every
     * listener reach the child views through it.
     */
    override fun layoutView(): View? {
        binding = ActivityManagementMap2AllBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to 0, so a launch without the extra opens the VOL panel.
        type = intent.getIntExtra("type", 0)

        // The left action-bar icon is made visible here and closes the screen with no further
        // action; changes are already saved by the listeners as they happen.
        binding?.include?.ivActionbarLeft?.visibility = View.VISIBLE
        binding?.include?.ivActionbarLeft?.setOnClickListener {
            finish()
        }

        // type: 0 = VOL, 1 = MACD, 2 = KDJ, 3 = RSI, 4 = WR
        when (type) {
            // Each branch sets the title and the two bottom texts, makes exactly one of the five
            // panels VISIBLE and the rest GONE, and then copies the stored values into that
            // panel's controls.
            0 -> {
                binding?.include?.tvActionbarTitle?.text = "VOL"
                binding?.bottomT?.setText(R.string.pop_management_cjl_de1)
                binding?.bottomD?.text = getString(R.string.pop_management_cjl_des)

                binding?.cjlL?.visibility = View.VISIBLE
                binding?.macdL?.visibility = View.GONE
                binding?.kdjL?.visibility = View.GONE
                binding?.rsiL?.visibility = View.GONE
                binding?.wrL?.visibility = View.GONE

                // If getCjlLive returns null, the seekbar and checkbox keep the values from the
                // layout.
                IndexManager.getCjlLive()?.apply {
                    binding?.cjlSeekBar?.setCurrNum1(this.num)
                    binding?.cjlCheckbox?.isChecked = this.ischeck
                }
            }

            1 -> {
                binding?.include?.tvActionbarTitle?.text = "MACD"
                binding?.bottomT?.setText(R.string.pop_management_macd_de1)
                binding?.bottomD?.text = getString(R.string.pop_management_macd_des1)

                binding?.cjlL?.visibility = View.GONE
                binding?.macdL?.visibility = View.VISIBLE
                binding?.kdjL?.visibility = View.GONE
                binding?.rsiL?.visibility = View.GONE
                binding?.wrL?.visibility = View.GONE

                // The three MACD bars map in order to ema12Param, ema26Param and deaParam; the
                // callbacks below write back to the same fields.
                IndexManager.getMacdLive()?.apply {
                    binding?.macdDuan?.setCurrNum1(this.ema12Param)
                    binding?.macdChang?.setCurrNum1(this.ema26Param)
                    binding?.macdM?.setCurrNum1(this.deaParam)
                }
            }

            2 -> {
                binding?.include?.tvActionbarTitle?.text = "KDJ"
                binding?.bottomT?.setText(R.string.pop_management_kdj_de1)
                binding?.bottomD?.text = getString(R.string.pop_management_kdj_des)

                binding?.cjlL?.visibility = View.GONE
                binding?.macdL?.visibility = View.GONE
                binding?.kdjL?.visibility = View.VISIBLE
                binding?.rsiL?.visibility = View.GONE
                binding?.wrL?.visibility = View.GONE

                // kdjSeekBar, kdjSeekBar2 and kdjSeekBar3 map to kParamDays, dParamDays and
                // jParamDays in that order.
                IndexManager.getKdjLive()?.apply {
                    binding?.kdjSeekBar?.setCurrNum1(this.kParamDays)
                    binding?.kdjSeekBar2?.setCurrNum1(this.dParamDays)
                    binding?.kdjSeekBar3?.setCurrNum1(this.jParamDays)
                }
            }

            3 -> {
                binding?.include?.tvActionbarTitle?.text = "RSI"
                binding?.bottomT?.setText(R.string.pop_management_rsi_de1)
                binding?.bottomD?.text = getString(R.string.pop_management_rsi_des)

                binding?.cjlL?.visibility = View.GONE
                binding?.macdL?.visibility = View.GONE
                binding?.kdjL?.visibility = View.GONE
                binding?.rsiL?.visibility = View.VISIBLE
                binding?.wrL?.visibility = View.GONE

                // rsiSeekBar, rsiSeekBar2 and rsiSeekBar3 map to rsI1ParamDays, rsI2ParamDays and
                // rsI3ParamDays.
                IndexManager.getRsiLive()?.apply {
                    binding?.rsiSeekBar?.setCurrNum1(this.rsI1ParamDays)
                    binding?.rsiSeekBar2?.setCurrNum1(this.rsI2ParamDays)
                    binding?.rsiSeekBar3?.setCurrNum1(this.rsI3ParamDays)
                }
            }

            4 -> {
                binding?.include?.tvActionbarTitle?.text = "WR"
                binding?.bottomT?.setText(R.string.pop_management_wrl_de1)
                binding?.bottomD?.text = getString(R.string.pop_management_wr_des)

                binding?.cjlL?.visibility = View.GONE
                binding?.macdL?.visibility = View.GONE
                binding?.kdjL?.visibility = View.GONE
                binding?.rsiL?.visibility = View.GONE
                binding?.wrL?.visibility = View.VISIBLE

                // WR has only two bars, mapped to wR1ParamDays and wR2ParamDays.
                IndexManager.getWrLive()?.apply {
                    binding?.wrSeekBar?.setCurrNum1(this.wR1ParamDays)
                    binding?.wrSeekBar2?.setCurrNum1(this.wR2ParamDays)
                }
            }
        }

        // This listener is attached after the initial isChecked assignment, so loading the stored
        // value does not write it back. A reset that changes the checked state does trigger it,
        // and it then stores the value it has just loaded.
        binding?.cjlCheckbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            IndexManager.getCjlLive()?.let {
                it.ischeck = isChecked
                IndexManager.setCjlLive(it)
            }
        }

        // Listeners are attached to the controls of all five panels, including hidden ones. Each
        // one reads the current settings object again, changes one field and stores it. If the
        // getter returns null, the change is dropped.
        binding?.cjlSeekBar?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getCjlLive()?.let {
                    it.num = num
                    IndexManager.setCjlLive(it)
                }
            }
        })

        // The three MACD bars share one settings object. Because each callback reads it fresh
        // before changing its own field, a change to ema12Param does not overwrite a value that
        // macdChang or macdM saved earlier.
        binding?.macdDuan?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getMacdLive()?.let {
                    it.ema12Param = num
                    IndexManager.setMacdLive(it)
                }
            }
        })

        binding?.macdChang?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getMacdLive()?.let {
                    it.ema26Param = num
                    IndexManager.setMacdLive(it)
                }
            }
        })

        binding?.macdM?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getMacdLive()?.let {
                    it.deaParam = num
                    IndexManager.setMacdLive(it)
                }
            }
        })

        // The KDJ callbacks write kParamDays, dParamDays and jParamDays one at a time, each
        // through its own get and set of the shared object.
        binding?.kdjSeekBar?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getKdjLive()?.let {
                    it.kParamDays = num
                    IndexManager.setKdjLive(it)
                }
            }
        })

        binding?.kdjSeekBar2?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getKdjLive()?.let {
                    it.dParamDays = num
                    IndexManager.setKdjLive(it)
                }
            }
        })

        binding?.kdjSeekBar3?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getKdjLive()?.let {
                    it.jParamDays = num
                    IndexManager.setKdjLive(it)
                }
            }
        })

        // The RSI callbacks follow the same pattern for the three rsI*ParamDays fields.
        binding?.rsiSeekBar?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getRsiLive()?.let {
                    it.rsI1ParamDays = num
                    IndexManager.setRsiLive(it)
                }
            }
        })

        binding?.rsiSeekBar2?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getRsiLive()?.let {
                    it.rsI2ParamDays = num
                    IndexManager.setRsiLive(it)
                }
            }
        })

        binding?.rsiSeekBar3?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getRsiLive()?.let {
                    it.rsI3ParamDays = num
                    IndexManager.setRsiLive(it)
                }
            }
        })

        // The WR callbacks cover only two fields, wR1ParamDays and wR2ParamDays.
        binding?.wrSeekBar?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getWrLive()?.let {
                    it.wR1ParamDays = num
                    IndexManager.setWrLive(it)
                }
            }
        })

        binding?.wrSeekBar2?.callback = (object : ManagerSeekbar.ManagerSeekbarCallback {
            override fun NumChangerListener(num: Int) {
                IndexManager.getWrLive()?.let {
                    it.wR2ParamDays = num
                    IndexManager.setWrLive(it)
                }
            }
        })

        // The handler uses the type read in onCreate, so it only resets the indicator whose panel
        // is shown.
        binding?.reset?.setOnClickListener {
            when (type) {
                0 -> {
                    // The reset runs before the get, so the controls show the restored values.
                    // Reading first would reload the old settings.
                    IndexManager.reSetCjlLive()
                    IndexManager.getCjlLive()?.apply {
                        binding?.cjlSeekBar?.setCurrNum1(this.num)
                        binding?.cjlCheckbox?.isChecked = this.ischeck
                    }
                }

                1 -> {
                    // The MACD bars are refilled from the object read after the reset, in the same
                    // field order as the initial load.
                    IndexManager.reSetMacdLive()
                    IndexManager.getMacdLive()?.apply {
                        binding?.macdDuan?.setCurrNum1(this.ema12Param)
                        binding?.macdChang?.setCurrNum1(this.ema26Param)
                        binding?.macdM?.setCurrNum1(this.deaParam)
                    }
                }

                2 -> {
                    // The KDJ bars are refilled the same way after the reset.
                    IndexManager.reSetKdjLive()
                    IndexManager.getKdjLive()?.apply {
                        binding?.kdjSeekBar?.setCurrNum1(this.kParamDays)
                        binding?.kdjSeekBar2?.setCurrNum1(this.dParamDays)
                        binding?.kdjSeekBar3?.setCurrNum1(this.jParamDays)
                    }
                }

                3 -> {
                    // The RSI bars are refilled after the reset.
                    IndexManager.reSetRsiLive()
                    IndexManager.getRsiLive()?.apply {
                        binding?.rsiSeekBar?.setCurrNum1(this.rsI1ParamDays)
                        binding?.rsiSeekBar2?.setCurrNum1(this.rsI2ParamDays)
                        binding?.rsiSeekBar3?.setCurrNum1(this.rsI3ParamDays)
                    }
                }

                4 -> {
                    // The WR bars are refilled after the reset. If getWrLive returns null, the
                    // bars keep the values they showed before the click.
                    IndexManager.reSetWrLive()
                    IndexManager.getWrLive()?.apply {
                        binding?.wrSeekBar?.setCurrNum1(this.wR1ParamDays)
                        binding?.wrSeekBar2?.setCurrNum1(this.wR2ParamDays)
                    }
                }
            }
        }
    }
}
