/*
 * Hosts one AgentWebViewFragment under a custom title bar. onCreate first attaches or reuses the
 * fragment and loads the url_key extra. It then fills the title row from intent extras, wires its
 * buttons, and reads url_key again into from. Both the on-screen back arrow and the hardware back
 * key are handed to the fragment's own onBackPressed. The centre title can later be overwritten by
 * the page title that the fragment reports.
 */
package com.drateren.newmtrader.module.contractdetail

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.view.popup.ScreenShotPopup
import com.dalverix.android.search.mvvm.view.activity.SearchActivity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppActivityChildWebviewBinding
import com.drateren.newmtrader.module.contractdetail.agentwebview.AgentWebViewFragment

class ChildWebviewActivity : BaseActivity() {

    companion object

    var binding: AppActivityChildWebviewBinding? = null
    private var tab2Fragment: AgentWebViewFragment? = null
    private var screenShotPopup: ScreenShotPopup? = null

    private  var from :String? = null
    private var fromOptionDialog: Boolean=false

    /**
     * Returns 0 because the content is supplied by layoutView through view binding instead of a
     * layout resource.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(): View? {
        binding = AppActivityChildWebviewBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is attached and starts loading before the title views are filled and the
        // listeners are set.
        initView()
        initData()
    }

    private fun initView() {
        showTraditionBuyFragment()
        initTitle()
        dealClick()
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        // A missing extra gives null, which leaves the matching text view empty.
        val contractTitle = intent.getStringExtra("key_title")
        val contractNameInfo = intent.getStringExtra("contractName")
        val strCode = intent.getStringExtra("strCode")

        binding?.tvNameLeft?.text = contractNameInfo
        binding?.tvName?.text = contractTitle
        binding?.tvEx?.text = strCode //交易符号
    }

    private fun dealClick() {
        binding?.ivBack?.setOnClickListener {
            tab2Fragment?.onBackPressed()
        }
        // A tap on the container behaves exactly like a tap on the back arrow.
        binding?.llContainer?.setOnClickListener {
            binding?.ivBack?.performClick()
        }
        binding?.ivShare?.setOnClickListener {
            // The popup is created on the first tap and reused after that, anchored on the back
            // arrow.
            if (screenShotPopup == null) {
                screenShotPopup = ScreenShotPopup(this)
            }
            screenShotPopup?.showPopup(binding?.ivBack, null)
        }

        binding?.ivSearch?.setOnClickListener {
            ActivityUtils.navigateTo(
                SearchActivity::class.java
            )
        }
    }

    private fun initData() {
        from = intent.getStringExtra("url_key")
        // from holds url_key, the same extra that carries the page URL, so the flag is set only
        // when that extra equals "OptionalDialog".
        if (from == "OptionalDialog") {
            fromOptionDialog = true
        }
    }

    private fun showTraditionBuyFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()

        // The bundle carries the click time and the URL, and it is used only when a new fragment
        // is created.
        bundle.putLong("clickTime", System.currentTimeMillis())

        val url: String? = intent.getStringExtra("url_key")
        bundle.putString("url_key", url)

        if (tab2Fragment == null) {
            // Looks for a fragment already in the holder, as after the activity is recreated,
            // before creating a new one.
            tab2Fragment = supportFragmentManager.findFragmentById(R.id.flWebViewHolder) as? AgentWebViewFragment
        }

        if (tab2Fragment == null) {
            tab2Fragment = AgentWebViewFragment.getInstance(bundle)
            tab2Fragment?.setOnReceiveTitleListener(object : AgentWebViewFragment.OnReceiveTitleListener {
                    override fun onReceiveTitle(title: String?) {
                        binding?.tvName?.text = title
                    }
                }
            )
            tab2Fragment?.let {
                transaction.add(R.id.flWebViewHolder, it)
            }
        } else {
            // Both branches register the same listener, so a title reported by the page always
            // replaces tvName, including the key_title value set in initTitle.
            tab2Fragment?.setOnReceiveTitleListener(object : AgentWebViewFragment.OnReceiveTitleListener {
                    override fun onReceiveTitle(title: String?) {
                        binding?.tvName?.text = title
                    }
                }
            )
            // An existing fragment is only shown again, not added a second time.
            transaction.show(tab2Fragment!!)
        }

        transaction.commitAllowingStateLoss()
        // loadUrl is called on both new and reused fragments with the same url that went into the
        // bundle.
        tab2Fragment?.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key always returns the fragment's result, or false when there is no
                // fragment, and never reaches super.
                return tab2Fragment?.onBackPressed() ?: false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
