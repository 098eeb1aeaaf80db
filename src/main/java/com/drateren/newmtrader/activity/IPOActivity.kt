/*
 * Shows the IPO web pages in an embedded web fragment, under a title bar and an account-opening
 * prompt. initView sets up the bar and prompt, then attaches or reuses the fragment and loads a
 * URL built by getUrl. getUrl starts from a stored address, picks a section from the launching
 * intent, adds common parameters and, when logged in, account query values. JavaScript handlers
 * registered on the fragment's web view open detail screens, fill the shared contract list, or
 * open account opening. onStart toggles the prompt from the login state, and a login event pushes
 * credentials to the page.
 */
package com.drateren.newmtrader.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.FragmentTransaction
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.business.encrypt.DesEncrypt
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.LogUtils
import com.dalverix.android.common.utils.ToastUtil
import com.google.gson.Gson
import com.just.agentweb.AgentWebConfig
import com.drateren.arouter.launchActivity
import com.drateren.beans.IKeepProguard
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppActivityIpoActivityBinding
import com.drateren.newmtrader.module.contractdetail.ChildWebviewActivity
import com.drateren.newmtrader.module.contractdetail.agentwebview.AgentWebViewFragment
import com.drateren.newmtrader.module.contractdetail.agentwebview.H5Util
import me.pqpo.librarylog4a.Log4a
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class IPOActivity : BaseActivity() {
    /**
     * Set in layoutView and null before that, so every use goes through safe calls.
     */
    var binding: AppActivityIpoActivityBinding? = null

    /**
     * The content view comes from layoutView, which inflates the binding.
     */
    override fun layoutId() = 0

    override fun layoutView(): View? {
        binding = AppActivityIpoActivityBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceCycle: Bundle?) {
        super.onCreate(savedInstanceCycle)
        initView()
    }

    private fun initView() {
        binding?.tvActionbarTitle?.text =
            getString(R.string.tab1fragment_futures_newstock2)
        // The on-screen back arrow uses the fragment's back handling, like the hardware back key
        // in onKeyDown, and does nothing while the fragment is null.
        binding?.ivActionbarLeft?.setOnClickListener {
            webViewFragment?.onBackPressed()
        }
        binding?.ivActionbar2?.setOnClickListener {
            val intent = Intent(this@IPOActivity, NewsActivity::class.java)
            intent.putExtra("showPage", 1)
            startActivity(intent)
        }
        binding?.layoutSubscribeText?.setTextColor(
            GlobalBaseApp.getInstance().resources.getColor(R.color.colorGray_666666)
        )
        binding?.layoutSubscribeText?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            12f
        )
        binding?.layoutSubscribeText?.setGravity(Gravity.LEFT)
        // The prompt gets part1 followed by an empty string, while part2 goes through setFormat;
        // the link listener below opens account opening whatever isNegative and position are.
        val list = ArrayList<String>()
        val string = GlobalBaseApp.getInstance().getString(R.string.subscribe_ipo_open_part1)
        list.add(string)
        list.add("")
        val part2 =
            GlobalBaseApp.getInstance().getString(R.string.subscribe_ipo_open_part2)
        binding?.layoutSubscribeText
            ?.setFormat("", part2)
            ?.setLinkClickTextColor(R.color.new_text_optional)
            ?.setOnLinkClickListener { isNegative, position ->
                //进入在线开户页面
                val intent = Intent(this@IPOActivity, OpenAccountActivity::class.java)
                ActivityUtils.navigateTo(intent)
            }
            ?.buildSingleAgreement(list)
        // Runs after the prompt is set up, so the fragment is attached last.
        showWebViewFragment()
    }

    override fun onStart() {
        super.onStart()
        // Logged in with an account hides the prompt; logged in without one shows a toast and the
        // prompt; logged out shows the prompt. It runs on every start, so coming back from account
        // opening checks again.
        if (Global.isStockLogin || Global.isUnifiedLogin) {
            if (!CommonUtils.isEmpty(Global.stockUserAccount)) {
                binding?.layoutSubscribeText?.visibility = View.GONE
            } else {
                ToastUtil.showShort(getString(R.string.tab1fragment_hk_remind))
                binding?.layoutSubscribeText?.visibility = View.VISIBLE
            }
        } else {
            binding?.layoutSubscribeText?.visibility = View.VISIBLE
        }
    }

    /**
     * Cached fragment; after recreation it is looked up again in flWebViewHolder instead of adding
     * a second one.
     */
    private var webViewFragment: AgentWebViewFragment? = null

    private fun showWebViewFragment() {
        val fm = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        val bundle = Bundle()
        bundle.putLong("clickTime", System.currentTimeMillis())
        val url: String = getUrl()
        bundle.putString("url_key", url)
        // A restored fragment keeps its old arguments, so only a new instance gets this bundle,
        // and both branches get the URL through loadUrl below.
        if (webViewFragment == null) {
            webViewFragment = fm.findFragmentById(R.id.flWebViewHolder) as? AgentWebViewFragment
        }
        if (webViewFragment == null) {
            webViewFragment = AgentWebViewFragment.getInstance(bundle)
            webViewFragment?.setOnReceiveTitleListener(object : AgentWebViewFragment.OnReceiveTitleListener {
                override fun onReceiveTitle(title: String) {
                    binding?.tvActionbarTitle?.setText(title)
                }
            })
            webViewFragment?.let { ft.add(R.id.flWebViewHolder, it) }
            //注册JS
            registerJs()
        } else {
            // Listeners are not restored with a fragment, so the title listener and the JS
            // handlers are set again on the reused one.
            webViewFragment?.setOnReceiveTitleListener(object : AgentWebViewFragment.OnReceiveTitleListener {
                override fun onReceiveTitle(title: String) {
                    binding?.tvActionbarTitle?.setText(title)
                }
            })
            registerJs()
            webViewFragment?.let { ft.show(it) }
        }
        // Commits even after state was saved, at the cost of losing the transaction if the
        // activity is later restored.
        ft.commitAllowingStateLoss()
        webViewFragment?.loadUrl(url)
    }

    private fun getUrl(): String {
        val dictDao = AccessDbManager.create(
            SysDictDao::class.java
        )
        // The stored address is joined with "mobile" with no separator, so it must end in a slash.
        var ipoUrl = dictDao.getDescriptionByType("new_edition_ipo_addr")
        if (CommonUtils.isEmpty(ipoUrl)) {
            Log4a.e("IPOActivity", "IPO url is null, set to default")
            ipoUrl = "https://ipo.trader.example:20443/"
        }
        var url: String
        if (!TextUtils.isEmpty(ipoUrl)) {
            url = ipoUrl
            url += "mobile"
            // An explicit selection extra wins over "from"; e.g. from "yishangshi" with no
            // selection gives 3 and the path mobile/newipo/marketed. A value other than 1 to 3
            // leaves the path at "mobile".
            val selection = intent.getIntExtra("selection", when (intent.getStringExtra("from")) {
                "daishangshi" -> 2
                "yishangshi" -> 3
                else -> 1
            })
            when (selection) {
                1 -> {
                    url += "/newipo/subscribe"
                }
                2 -> {
                    url += "/newipo/wait"
                }
                3 -> {
                    url += "/newipo/marketed"
                }
            }
            url = H5Util.overriderOrAddCommonParas(url, this@IPOActivity)

            //暂时都是港股IPO
            url = H5Util.replaceOrAppendQueryValue(url, "exchangeNo", "HKEX")
            // Logged out: the query carries no account and the host's authToken cookie is set with
            // no value. Logged in: clientNo, the DesEncrypt form of the password, and
            // isMemberAccount T for a unified login or F otherwise.
            if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                AgentWebConfig.syncCookie(
                    H5Util.getHost(url),
                    "authToken="
                )
            } else {
                url = H5Util.replaceOrAppendQueryValue(url, "clientNo", Global.stockUserAccount)
                url = H5Util.replaceOrAppendQueryValue(
                    url, "pwd", DesEncrypt.encrypt(
                        Global.stockUserPassWd
                    )
                )
                if (Global.isUnifiedLogin) {
                    url = H5Util.replaceOrAppendQueryValue(url, "isMemberAccount", "T")
                } else {
                    url = H5Util.replaceOrAppendQueryValue(url, "isMemberAccount", "F")
                }
            }
        } else {
            return ipoUrl
        }
        // Only logs whether the host has a cookie; the URL is not changed.
        val cookieManager = CookieManager.getInstance()
        if (cookieManager != null) {
            LogUtils.d(
                "hasCookie " + !TextUtils.isEmpty(cookieManager.getCookie(H5Util.getHost(url))) + " url" + H5Util.getHost(
                    url
                )
            )
        }
        return url
    }

    private fun registerJs() {
        // The callback gets the fragment's web view and adds three handlers that the page can call
        // by name.
        webViewFragment?.setRegisterJs { webView ->
            webView?.registerHandler("openFinanceDetail") { data, function ->
                //url ,标题
                if (data != null) {
                    // Missing fields come back from optString as empty strings; the link gets the
                    // common parameters before ChildWebviewActivity opens.
                    val jsonObject = JSONObject(data.toString())
                    val link = jsonObject.optString("link")
                    val title = jsonObject.optString("title")
                    val contractName = jsonObject.optString("contractName")
                    val strCode = jsonObject.optString("strCode")
                    val intent = Intent(this@IPOActivity, ChildWebviewActivity::class.java)
                    intent.putExtra("url_key", H5Util.addCommonParasToUrl(link, this@IPOActivity))
                    intent.putExtra("key_title", title)
                    intent.putExtra("strCode", strCode)
                    intent.putExtra("contractName", contractName)
                    ActivityUtils.navigateTo(intent)
                }
            }

            webView?.registerHandler("marketedDetial") { data, function ->
                if (data != null) {
                    val obj = JSONObject(data.toString())
                    val index = obj.optString("index")
                    val list = obj.optJSONArray("list")
                    if (list != null) {
                        // The shared list is cleared and refilled in array order, skipping items
                        // Gson turns into null, and the contract detail screen reads it along with
                        // gContractInfoIndex.
                        Global.gContractInfoList.clear()
                        val size = list.length()
                        for (i in 0 until size) {
                            val item = list[i]
                            val shortInfo = Gson().fromJson(
                                item.toString(),
                                ContractShortInfo::class.java
                            )
                            if (shortInfo != null) {
                                val contractInfo = MarketUtils.getContractInfo(
                                    shortInfo.commodityType,
                                    shortInfo.exchangeNo,
                                    shortInfo.commodityNo
                                )
                                Global.gContractInfoList.add(
                                    contractInfo
                                )
                            }
                        }
                        // The index is parsed as given and not checked against the list size; e.g.
                        // "1" with three items stores 1.
                        Global.gContractInfoIndex = index.toInt()
                    }

                    // Launches even when list is missing, so the detail screen then sees whatever
                    // gContractInfoList and the index held before.
                    val param = ArrayMap<String, Any>()
                    param["PARA_NO_LOGIN"] = true
                    this@IPOActivity.launchActivity("/shell/ContractDetail3Activity", param)
                }
            }

            // The payload is ignored; this only opens account opening.
            webView?.registerHandler("ipoGoRegister") { data, function ->
                ActivityUtils.navigateTo(
                    Intent(
                        this@IPOActivity,
                        OpenAccountActivity::class.java
                    )
                )

            }
        }
    }

    fun goRenGouJiLu() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed or not as the fragment's onBackPressed decides; with no fragment it
        // returns false without calling super. Other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (webViewFragment == null) {
                false
            } else {
                webViewFragment!!.onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Only acts when event.isType is set, a stock or unified login is active and the fragment
     * exists; it calls the page's "login" handler with a JSON string of clientNo and the encrypted
     * password.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread5(event: EventBusUtil.OutLoginEvent) {
        if (event.isType && (Global.isStockLogin || Global.isUnifiedLogin)) {
            if (webViewFragment != null) {
                // 如果已经登录，给H5发送登录状态
                webViewFragment!!.webView?.callHandler(
                    "login",
                    "{\"clientNo\":\"" + Global.stockUserAccount + "\",\"pwd\":\"" + DesEncrypt.encrypt(Global.stockUserPassWd) + "\"}"
                )
            }
        }
    }

    /**
     * Gson target for each item of the marketedDetial list; the property names match the JSON
     * keys, and keys absent from an item stay null.
     */
    data class ContractShortInfo(
        var commodityNo: String?,
        var exchangeNo: String?,
        var commodityType: String?,
    ) : IKeepProguard
}
