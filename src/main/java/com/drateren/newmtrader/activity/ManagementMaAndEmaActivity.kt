/*
 * Shows an editable list of MA or EMA indicator entries; the boolean intent extra
 * "ManagementMaNextActivity" picks which one, and it defaults to MA. onCreate copies the matching
 * live list from IndexManager into data, and the adapter displays that same list. The reset button
 * asks IndexManager to reset, then refills data in place and notifies the adapter. onPause hands
 * data back through setMaLive or setEmaLive, so edits made through the adapter are written
 * whenever the screen leaves the foreground.
 */
package com.drateren.newmtrader.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.view.ktimesview.manager.IndexManager
import com.dalverix.android.common.view.ktimesview.manager.bean.IndexManagerBeanMaAndEma
import com.drateren.newmtrader.R
import com.drateren.newmtrader.adapter.ManagementMaAndEmaAdapter
import com.drateren.newmtrader.databinding.ActivityManagementMaEmaBinding

class ManagementMaAndEmaActivity : BaseActivity() {

    var binding: ActivityManagementMaEmaBinding? = null
    /**
     * True selects MA and false selects EMA; it is read once in onCreate and decides the branch in
     * the reset handler and in onPause.
     */
    var type = true
    /**
     * This instance is the one given to the adapter, so it is cleared and refilled instead of
     * reassigned; a new list would leave the adapter showing the old one.
     */
    var data = arrayListOf<IndexManagerBeanMaAndEma>()

    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(): View? {
        binding = ActivityManagementMaEmaBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getBooleanExtra("ManagementMaNextActivity", true)
        if (type) {
            binding?.include?.tvActionbarTitle?.text = "MA"
            binding?.bottomT?.setText(R.string.pop_management_ma_de1)
            binding?.bottomD?.text = getString(R.string.pop_management_ma_des)
            data.addAll(IndexManager.getMaLive())
            Log.e("TAG", "onCreate: 2" + data.hashCode())
        } else {
            binding?.include?.tvActionbarTitle?.text = "EMA"
            binding?.bottomT?.setText(R.string.pop_management_ema_de1)
            binding?.bottomD?.text = getString(R.string.pop_management_ema_des)
            data.addAll(IndexManager.getEmaLive())
            Log.e("TAG", "onCreate: 1" + data.hashCode())
        }
        binding?.include?.ivActionbarLeft?.visibility = View.VISIBLE
        binding?.include?.ivActionbarLeft?.setOnClickListener {
            finish()
        }
        val adapter = ManagementMaAndEmaAdapter(this, data)
        binding?.reset?.setOnClickListener {
            if (type) {
                IndexManager.reSetMaLive()
                // The list is fetched again after the reset so data receives the reset entries,
                // not the ones loaded in onCreate.
                IndexManager.getMaLive().apply {
                    data.clear()
                    data.addAll(this)
                }
                adapter.notifyDataSetChanged()
            } else {
                IndexManager.reSetEmaLive()
                IndexManager.getEmaLive().apply {
                    data.clear()
                    Log.e("TAG", "onCreate: 1" + this)
                    data.addAll(this)
                }
                adapter.notifyDataSetChanged()
            }
        }
        binding?.recy?.adapter = adapter
    }

    /**
     * Runs each time the screen loses focus, so the list is saved after edits and after a reset
     * alike.
     */
    override fun onPause() {
        super.onPause()
        if (type) {
            IndexManager.setMaLive(data)
        } else {
            IndexManager.setEmaLive(data)
        }
    }
}
