/*
 * Shows one web page in an AgentWebViewFragment placed in the flWebViewHolder container, under an
 * action bar whose title starts as the "key_title" extra and is then replaced by titles the
 * fragment reports. onCreate first sets up the fragment and loads the "url_key" extra, then sets
 * the title and the click handlers. The close icon finishes the screen, while the action bar's
 * left icon and the back key both call the fragment's onBackPressed.
 */
package com.drateren.newmtrader.module.contractdetail.agentwebview

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.FragmentTransaction

import com.dalverix.android.common.base.BaseActivity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppActivityCommonWebviewBinding

class CommonWebviewActivity : BaseActivity() {

    /**
     * Filled in layoutView; every use goes through safe calls and is skipped while it is null.
     */
    var binding: AppActivityCommonWebviewBinding? = null
    private var tab2Fragment: AgentWebViewFragment? = null
    private var from: String? = null
    private var fromOptionDialog = false


    override fun layoutView(): View? {
        binding = AppActivityCommonWebviewBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun layoutId() = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
    }

    private fun initView() {
        showTraditionBuyFragment()
        initTitle()
        dealClick()
    }

    private fun initTitle() {
        // A missing extra gives null, which leaves the title empty until the fragment reports one.
        var title=intent.getStringExtra("key_title")
        binding?.tvActionbarTitle?.text=title
    }

    private fun dealClick() {
        binding?.ivClose?.setOnClickListener {
            finish()
        }

        binding?.ivActionbarLeft?.setOnClickListener {
            tab2Fragment?.onBackPressed()
        }
    }

    private fun showTraditionBuyFragment() {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        // clickTime stamps the arguments with the current epoch milliseconds; the bundle only
        // reaches a newly created fragment.
        bundle.putLong("clickTime", System.currentTimeMillis())
        var url = intent.getStringExtra("url_key")
        bundle.putString("url_key", url)

        if (tab2Fragment == null) {
            tab2Fragment = supportFragmentManager.findFragmentById(R.id.flWebViewHolder) as? AgentWebViewFragment
        }

        if (tab2Fragment == null) {
            tab2Fragment = AgentWebViewFragment.getInstance(bundle)
            tab2Fragment?.setOnReceiveTitleListener(object :AgentWebViewFragment.OnReceiveTitleListener{
                override fun onReceiveTitle(title: String?) {
                    binding?.tvActionbarTitle?.text= title
                }
            })
            // The fragment is created and added only once; later calls, and a recreated screen
            // whose fragment was restored, just show the existing instance.
            tab2Fragment?.let { ft.add(R.id.flWebViewHolder, it) }
        } else {
            // A found instance also gets a listener here, so titles it reports update this
            // activity's action bar.
            tab2Fragment?.setOnReceiveTitleListener(object :AgentWebViewFragment.OnReceiveTitleListener{
                override fun onReceiveTitle(title: String?) {
                    binding?.tvActionbarTitle?.text= title
                }
            })
            tab2Fragment?.let { ft.show(it) }
        }
        ft.commitAllowingStateLoss()
        // Runs in both branches; commitAllowingStateLoss only schedules the transaction and does
        // not throw after state is saved, so a new fragment gets this URL before it is attached.
        tab2Fragment?.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is left entirely to the fragment and super is not called; with no fragment the
            // key reports false.
            return tab2Fragment?.onBackPressed() ?: false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
    }

    private fun initData() {
    }
}
