/*
 * Screen that hosts an AgentWebViewFragment in flWebViewHolder and loads the address passed in the
 * "url_key" extra. initView wires the back and news buttons and then calls showWebViewFragment.
 * That method reuses a fragment already in the holder or adds a new one, and in both cases hooks
 * its title callback to the action bar title. The back key first steps back through the web view's
 * history and only closes the screen when there is none left.
 */
package com.drateren.newmtrader.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.dalverix.android.common.base.BaseActivity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppActivityIpoChildBinding
import com.drateren.newmtrader.module.contractdetail.agentwebview.AgentWebViewFragment

class IpoChildActivity : BaseActivity() {

    override fun layoutId(): Int {
        return 0
    }

    private var webViewFragment: AgentWebViewFragment? = null
    var binding: AppActivityIpoChildBinding? = null

    override fun layoutView(): View? {
        binding = AppActivityIpoChildBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        binding?.ivActionbarLeft?.setOnClickListener {
            finish()
        }
        binding?.ivActionbar2?.setOnClickListener {
            // Opens NewsActivity with showPage set to 1.
            startActivity(Intent(this,NewsActivity::class.java).apply {
                putExtra("showPage",1)
            })
        }

        showWebViewFragment()
    }

    private fun showWebViewFragment() {
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        // clickTime and url_key go into the bundle, but the bundle is only used when a new
        // fragment is created.
        val currentTimeMillis = System.currentTimeMillis()
        bundle.putLong("clickTime", currentTimeMillis)
        val urlKey = intent.getStringExtra("url_key")
        bundle.putString("url_key", urlKey)
        if (webViewFragment == null) {
            webViewFragment = supportFragmentManager.findFragmentById(R.id.flWebViewHolder) as? AgentWebViewFragment
        }
        // On a repeat call, or on a recreated screen whose fragment was restored, the existing
        // fragment is shown instead of adding a second one to the holder.
        if (webViewFragment == null) {
            webViewFragment = AgentWebViewFragment.getInstance(bundle)
            webViewFragment?.setOnReceiveTitleListener(object :
                AgentWebViewFragment.OnReceiveTitleListener {
                override fun onReceiveTitle(title: String?) {
                    binding?.tvActionbarTitle?.text = title
                }
            })
            // The add takes effect only when the transaction is committed below.
            webViewFragment?.let { beginTransaction.add(R.id.flWebViewHolder, it) }
        } else {
            webViewFragment?.setOnReceiveTitleListener(object :
                AgentWebViewFragment.OnReceiveTitleListener {
                override fun onReceiveTitle(title: String?) {
                    binding?.tvActionbarTitle?.text = title
                }
            })
            beginTransaction.show(webViewFragment!!)
        }
        // commitAllowingStateLoss lets the commit run even after the activity's state was saved;
        // the change may then be lost if the screen is restored.
        beginTransaction.commitAllowingStateLoss()
        // loadUrl runs on every call, so a reused fragment also gets the current url_key. A
        // missing extra is passed on as null.
        webViewFragment?.loadUrl(urlKey)
    }

    /**
     * Returns true only when the web view went back a page. Otherwise the back key finishes the
     * screen and returns false, and so do all other keys, without calling the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webViewFragment?.webView?.canGoBack() == true) {
                webViewFragment?.webView?.goBack()
                return true
            }
            finish()
        }
        return false
    }
}
