/*
 * Shows a menu of indicator settings screens, each row starting a configuration activity, and when
 * it closes it republishes the state held by IndexManager. MA and EMA share one screen, told apart
 * by an extra. cjl, MACD, KDJ, RSI and WR share another screen, chosen by an integer "type" extra.
 * BOLL has a screen of its own.
 */
package com.drateren.newmtrader.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.view.ktimesview.manager.IndexManager
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityIndexManagementBinding

class IndexManagementActivity : BaseActivity() {
    /**
     * Assigned in layoutView, and every later use goes through ?. so if it is still null when
     * onCreate wires the views, no listener is attached and no error is raised.
     */
    var binding: ActivityIndexManagementBinding? = null
    override fun layoutView(): View? {
        binding = ActivityIndexManagementBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Returns 0; the content view here is built by layoutView from the binding instead.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.include?.tvActionbarTitle?.setText(R.string.pop_management_manager)
        binding?.include?.ivActionbarLeft?.setVisibility(View.VISIBLE)
        binding?.include?.ivActionbarLeft?.setOnClickListener {
            finish()
        }
        binding?.ma?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementMaAndEmaActivity::class.java))
        }
        // Opens the same screen as the MA row but sets ManagementMaNextActivity to false, while
        // the MA row sends no extra at all, so the target falls back to whatever default it reads.
        binding?.ema?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementMaAndEmaActivity::class.java).apply {
                putExtra("ManagementMaNextActivity", false)
            })
        }

        binding?.boll?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementBollActivity::class.java))
        }

        binding?.cjl?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementMap2AllActivity::class.java).apply {
                putExtra("type", 0)//0cjl 1Macd 2KDJ 3RSI 4WR
            })
        }

        binding?.macd?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementMap2AllActivity::class.java).apply {
                putExtra("type", 1)
            })
        }

        binding?.kdj?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementMap2AllActivity::class.java).apply {
                putExtra("type", 2)
            })
        }

        binding?.rsi?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementMap2AllActivity::class.java).apply {
                putExtra("type", 3)
            })
        }
        binding?.wr?.setOnClickListener {
            startActivity(Intent(this@IndexManagementActivity, ManagementMap2AllActivity::class.java).apply {
                putExtra("type", 4)
            })
        }
    }
    /**
     * After the activity finishes, the current IndexManager value is posted to its LiveData so
     * that observers receive the state as the sub-screens left it. postValue hands the value to
     * the main thread later rather than delivering it synchronously.
     */
    override fun finish() {
        super.finish()
        IndexManager.getIndexManagerLiveData().postValue(
            IndexManager.getIndexManagerLive()
        )
    }
}
