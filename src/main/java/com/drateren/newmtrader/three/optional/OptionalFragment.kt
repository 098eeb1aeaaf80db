/*
 * Hosts the watchlist screen's three top tabs, switched by select(): the group pager (index 0), a
 * MarketFragment (1) and a browse-history OptionalListFragment (2). select hides the child
 * fragments, restyles the tab labels and posts visibility strings on EventBus. In tab 0 the
 * ViewPager's first two pages are the "recommend" and "alloptional" list fragments, and each
 * further page is an OptionalTabFragment for one OptionalGroupDao group. groupTitles,
 * groupFragments and groupBeanList stay index-aligned, with group i at page i + 2. bean and
 * optionalTabFragment track the selected group; groupTabInit, recreateTab and tabSelect reset
 * them, and EventBus events refresh the notification badge, the fast order popup and the group
 * tabs.
 */
package com.drateren.newmtrader.three.optional

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.businessmodel.db.NotificationBean
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.db.beandao.NotificationDao
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.CheckTradeLoginEvent
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.event.OptionalTabChangeOptionEvent
import com.dalverix.android.common.event.RecreateTabEvent
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.dialog.ViewDialog
import com.dalverix.android.common.view.popup.FastOrderWindow
import com.dalverix.android.common.view.popup.GroupPopupWindow
import com.dalverix.android.common.view.tablayout.TabLayout
import com.dalverix.android.search.mvvm.view.activity.SearchActivity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.IntelligentSpeechActivity
import com.drateren.newmtrader.activity.NewsActivity
import com.drateren.newmtrader.activity.TraderLoginActivity
import com.drateren.newmtrader.databinding.FragmentOptionalBinding
import com.drateren.newmtrader.fragment.market.MarketFragment
import com.drateren.newmtrader.three.optional.set.OptionalGroupActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** 自选 Tab 容器。 */
class OptionalFragment : BaseFragment() {

    companion object {
        /**
         * When param1 equals this value, the watchlist and browse labels are hidden, the market
         * tab opens first and the group tabs are never built.
         */
        var param1Tag = "show_only_market"
        /**
         * Lives in the companion, so it is shared by every instance for the whole process: only
         * the first onResume of any OptionalFragment picks the initial group page.
         */
        var isFirstShow = false

        @JvmStatic
        fun newInstance(param1: String, param2: String) = OptionalFragment().apply {
            // onCreate reads these arguments back before init runs.
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    /**
     * Selected top tab: 0 is the watchlist groups, 1 the market and 2 the browse history.
     * checkRefrash and the RecreateTabEvent handler rebuild tabs only while it is 0.
     */
    var index: Int = 0
    /**
     * OptionalTabFragment of the selected group page, or null when there are no custom groups;
     * getOgId and refreshTabFragment read it.
     */
    var optionalTabFragment: OptionalTabFragment? = null
    var myChooseAllFragment: OptionalListFragment? = null
    var marketFragment: MarketFragment? = null
    /**
     * Group whose ogId is passed to optionalTabFragment.viewpagerInit.
     */
    var bean: OptionalGroupBean? = null
    var popup: GroupPopupWindow? = null
    /**
     * These three lists back the group pager together. groupTitles and groupFragments have two
     * leading entries for the recommend and all pages, so groupBeanList[i] belongs to page i + 2.
     */
    var groupTitles: ArrayList<String> = ArrayList()
    var groupFragments: ArrayList<Fragment> = ArrayList()
    var groupBeanList: ArrayList<OptionalGroupBean> = ArrayList()
    /**
     * Set whenever the pager adapter is rebuilt, so groupTabInit schedules exactly one delayed
     * refresh of the selected group page, then clears it.
     */
    var groupInit: Boolean = true

    private var param1: String? = null
    private var param2: String? = null

    private val REQUESTCODE_LOGIN = 1
    /**
     * Created on first use in isFastOrderMode and reused afterwards.
     */
    private var fastOrderWindow: FastOrderWindow? = null

    override fun layoutId(): Int = 0   // handled by layoutView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Created in layoutView; every access goes through ?., so view work attempted without a view
     * does nothing.
     */
    var inflate: FragmentOptionalBinding? = null

    override fun layoutView(container: ViewGroup?): android.view.View? {
        inflate = FragmentOptionalBinding.inflate(layoutInflater, container, false)
        return inflate?.root
    }

    override fun init(view: android.view.View, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        // In market-only mode index starts at 1, so the first select shows MarketFragment.
        if (param1Tag == param1) {
            inflate?.tvOptional?.visibility = View.GONE
            inflate?.tvBrowse?.visibility = View.GONE
            inflate?.tvMarket?.visibility = View.VISIBLE
            index = 1
        } else {
            inflate?.tvOptional?.visibility = View.VISIBLE
            inflate?.tvBrowse?.visibility = View.VISIBLE
            inflate?.tvMarket?.visibility = View.GONE
        }
        // The group stored for the current user; select(0) seeds a new OptionalTabFragment with
        // its ogId.
        bean = AccessDbManager.create(OptionalGroupDao::class.java).getUserIdBean()
        select(index)

        inflate?.tvOptional?.setOnClickListener {
            index = 0
            select(0)
            // Returning to the watchlist tab applies a group rebuild that was requested while
            // another tab was shown.
            checkRefrash()
        }
        inflate?.tvMarket?.setOnClickListener {
            index = 1
            select(1)
        }
        inflate?.tvBrowse?.setOnClickListener {
            index = 2
            select(2)
        }
        inflate?.ivSearch?.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }
        inflate?.ivNews?.setOnClickListener {
            startActivity(Intent(context, NewsActivity::class.java))
        }
        getNewsCount()
        isFastOrderMode()
        inflate?.ivFastorder?.setOnClickListener {
            if (CommonUtils.isFastDoubleClick()) return@setOnClickListener
            // If fast order mode is off and no kind of login is active, the toggle is deferred:
            // the login screen opens, and onActivityResult flips the mode after a successful
            // login.
            if (!Global.isFastOrderMode && !Global.isFastOrderMode) {
                if (!Global.isUnifiedLogin && !Global.isLogin && !Global.isStockLogin && !Global.isChinaFuturesLogin) {
                    val intent = Intent(activity, TraderLoginActivity::class.java)
                    intent.putExtra("showType", 1)
                    intent.putExtra("loginType", 0)
                    startActivityForResult(intent, REQUESTCODE_LOGIN)
                    return@setOnClickListener
                }
            }
            // Flips the global mode and immediately shows or hides the popup to match.
            Global.isFastOrderMode = !Global.isFastOrderMode
            isFastOrderMode()
        }
        // 分组
        inflate?.vpGroupView?.offscreenPageLimit = 22
        // Tab clicks go through tabSelect, so a group page updates bean and optionalTabFragment
        // before the pager moves.
        inflate?.tlGroupView?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                tabSelect(position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        inflate?.ivGroupAdd?.setOnClickListener {
            ViewDialog.updateGroupName(context, null, null) {}
        }
        inflate?.ivGroupTabmenu?.setOnClickListener {
            startActivity(Intent(requireActivity(), OptionalGroupActivity::class.java))
        }
        // In market-only mode groupFragments stay empty because the group pager is never built.
        if (param1Tag != param1) {
            groupTabInit()
        }
        inflate?.ivVoice?.setOnClickListener {
            startActivity(Intent(context, IntelligentSpeechActivity::class.java))
        }
    }

    /**
     * Switches the content area to the given tab. It hides the market and history fragments,
     * resets both labels to unselected and hides the group bar, then shows the chosen content and
     * restyles the labels. Child fragments are added on first use and only shown afterwards, and
     * the transaction commits synchronously even after state is saved.
     */
    fun select(index: Int) {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        marketFragment?.let { transaction.hide(it) }
        myChooseAllFragment?.let { transaction.hide(it) }
        inflate?.tvOptional?.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_optional_top_tab_unselect))
        inflate?.tvBrowse?.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_optional_top_tab_unselect))
        inflate?.llGroupView?.visibility = View.GONE
        inflate?.vpGroupView?.visibility = View.GONE
        when (index) {
            0 -> {
                if (optionalTabFragment == null) {
                    // This instance is not added to the transaction; it only fills
                    // optionalTabFragment until groupTabInit or tabSelect replaces it.
                    optionalTabFragment = OptionalTabFragment.newInstance(bean?.ogId)
                }
                inflate?.tvOptional?.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_optional_top_tab_select))
                // In US English the selected label is 19dp and the other 16dp, with a 30px left
                // margin on the browse label; other languages use 21dp and 18dp with 50px.
                if (Global.appUseUSLanguage) {
                    inflate?.tvOptional?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(19f).toFloat())
                    inflate?.tvBrowse?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16f).toFloat())
                    val lp1 = inflate?.tvBrowse?.layoutParams as LinearLayout.LayoutParams?
                    lp1?.let { it.leftMargin = 30; inflate?.tvBrowse?.layoutParams = it }
                } else {
                    inflate?.tvOptional?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(21f).toFloat())
                    inflate?.tvBrowse?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(18f).toFloat())
                    val lp1 = inflate?.tvBrowse?.layoutParams as LinearLayout.LayoutParams
                    lp1.let { it.leftMargin = 50; inflate?.tvBrowse?.layoutParams = it }
                }
                inflate?.tvOptional?.paint?.isFakeBoldText = true
                inflate?.tvBrowse?.paint?.isFakeBoldText = false
                // Every subscribed OptionalListFragment reacts to these strings;
                // "my_browse_invisible" makes them stop their market binding.
                EventBus.getDefault().post("my_option_visible")
                EventBus.getDefault().post("my_browse_invisible")
                (inflate?.ivFastorder?.parent as? View)?.visibility = View.VISIBLE
                inflate?.llGroupView?.visibility = View.VISIBLE
                inflate?.vpGroupView?.visibility = View.VISIBLE
            }
            1 -> {
                if (marketFragment == null) {
                    marketFragment = MarketFragment.newInstance()
                    transaction.add(R.id.fl_view, marketFragment!!)
                } else transaction.show(marketFragment!!)
                if (Global.appUseUSLanguage) {
                    inflate?.tvOptional?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16f).toFloat())
                    inflate?.tvBrowse?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16f).toFloat())
                    val lp = inflate?.tvBrowse?.layoutParams as LinearLayout.LayoutParams
                    lp.leftMargin = 30
                    inflate?.tvBrowse?.layoutParams = lp
                } else {
                    inflate?.tvOptional?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(18f).toFloat())
                    inflate?.tvBrowse?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(18f).toFloat())
                    val lp = inflate?.tvBrowse?.layoutParams as LinearLayout.LayoutParams
                    lp.leftMargin = 50
                    inflate?.tvBrowse?.layoutParams = lp
                }
                inflate?.tvOptional?.paint?.isFakeBoldText = false
                inflate?.tvBrowse?.paint?.isFakeBoldText = false
                EventBus.getDefault().post("my_option_invisible")
                EventBus.getDefault().post("my_browse_invisible")
                (inflate?.ivFastorder?.parent as? View)?.visibility = View.GONE
                // The market tab hides the fast order button, so it also forces the mode off and
                // hides its popup.
                Global.isFastOrderMode = false
                isFastOrderMode()
            }
            2 -> {
                if (myChooseAllFragment == null) {
                    myChooseAllFragment = OptionalListFragment.newInstance("history")
                    transaction.add(R.id.fl_view, myChooseAllFragment!!)
                } else transaction.show(myChooseAllFragment!!)
                inflate?.tvBrowse?.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_optional_top_tab_select))
                if (Global.appUseUSLanguage) {
                    inflate?.tvOptional?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16f).toFloat())
                    inflate?.tvBrowse?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(19f).toFloat())
                    val lp = inflate?.tvBrowse?.layoutParams as LinearLayout.LayoutParams
                    lp.leftMargin = 30
                    inflate?.tvBrowse?.layoutParams = lp
                } else {
                    inflate?.tvOptional?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(18f).toFloat())
                    inflate?.tvBrowse?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(21f).toFloat())
                    val lp = inflate?.tvBrowse?.layoutParams as LinearLayout.LayoutParams
                    lp.leftMargin = 50
                    inflate?.tvBrowse?.layoutParams = lp
                }
                inflate?.tvOptional?.paint?.isFakeBoldText = false
                inflate?.tvBrowse?.paint?.isFakeBoldText = true
                EventBus.getDefault().post("my_option_invisible")
                EventBus.getDefault().post("my_browse_visible")
                (inflate?.ivFastorder?.parent as? View)?.visibility = View.VISIBLE
            }
        }
        // Committing now means fragments added above exist as soon as select returns.
        transaction.commitNowAllowingStateLoss()
    }

    fun getOgId(): Int {
        // Returns 0 when no group page is selected.
        return optionalTabFragment?.ogId ?: 0
    }

    fun checkRefrash() {
        // Rebuilds the group tabs only when isRefresh is set, the watchlist tab is active and the
        // pager is on a custom group page (index above 1). Otherwise isRefresh stays set for a
        // later call.
        val vpGroupView = inflate?.vpGroupView
        if (vpGroupView != null && vpGroupView.currentItem > 1) {
            if (isRefresh && index == 0) {
                isRefresh = false
                recreateTab()
            }
        }
    }

    fun getFilterId(): Int {
        return optionalTabFragment?.ogId ?: 0
    }

    /**
     * Set by every RecreateTabEvent and cleared only by checkRefrash.
     */
    var isRefresh = false

    /* ---------------- 通知数量 ---------------- */

    private fun getNewsCount() {
        // The badge shows whenever NotificationDao reports any stored notifications; only its
        // visibility changes, never a number.
        val dao = AccessDbManager.create(NotificationDao::class.java)
        val count = dao.getDataCount(null)
        if (count == 0) inflate?.ivNewsCount?.visibility = View.GONE
        else inflate?.ivNewsCount?.visibility = View.VISIBLE
    }

    /* ---------------- fastOrderMode ---------------- */

    private fun isFastOrderMode() {
        // Applies Global.isFastOrderMode to the UI: the search and news bar is hidden while the
        // popup shows, and restored when the mode is off.
        if (Global.isFastOrderMode) {
            inflate?.llSearchNews?.visibility = View.GONE
            if (fastOrderWindow == null) fastOrderWindow = FastOrderWindow(baseActvity)
            fastOrderWindow!!.showWindow()
        } else {
            inflate?.llSearchNews?.visibility = View.VISIBLE
            // The popup is hidden only if it is currently showing.
            fastOrderWindow?.takeIf { it.isShow }?.hidePopupWindow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed login returns here and leaves the mode unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUESTCODE_LOGIN) {
            // The mode flips only if some login is now active; the popup is re-synced either way.
            if (Global.isLogin || Global.isStockLogin || Global.isChinaFuturesLogin || Global.isUnifiedLogin) {
                Global.isFastOrderMode = !Global.isFastOrderMode
            }
            isFastOrderMode()
        }
    }

    /* ---------------- 分组 tab ---------------- */

    private fun groupTabInit() {
        // Builds the group pager from the DAO's groups. Titles are the recommend page, the all
        // page, then each group name passed through WordUtils.ziXuanEn1. The adapter is rebuilt
        // only when these titles differ from the current ones, so a repeat call with unchanged
        // groups does at most the delayed refresh.
        val dao = AccessDbManager.create(OptionalGroupDao::class.java)
        val groupListBeanNoDefaultv = dao?.getGroupListBeanNoDefaultv(0, 1)
        val titles = ArrayList<String>()
        titles.add(GlobalBaseApp.getInstance().getString(R.string.optional_recommend))
        titles.add(GlobalBaseApp.getInstance().getString(R.string.optional_all))
        if (groupListBeanNoDefaultv != null) {
            for (tabBean in groupListBeanNoDefaultv) {
                titles.add(WordUtils.ziXuanEn1(tabBean.groupName))
            }
        }
        if (groupTitles != titles) {
            // The previous page is kept and, when it is a group page, re-pointed to the selected
            // group. For example, if bean matches the group at i = 1 while the pager was on page
            // 5, currentItem becomes 3.
            var currentItem = inflate?.vpGroupView?.currentItem ?: 0
            groupTitles.clear()
            groupFragments.clear()
            groupBeanList.clear()
            groupTitles.addAll(titles)
            if (groupListBeanNoDefaultv != null) groupBeanList.addAll(groupListBeanNoDefaultv)
            groupFragments.add(OptionalListFragment.newInstance("recommend"))
            groupFragments.add(OptionalListFragment.newInstance("alloptional"))
            if (groupListBeanNoDefaultv != null) {
                groupListBeanNoDefaultv.forEachIndexed { i, tabBean ->
                    groupFragments.add(OptionalTabFragment.newInstance(0))
                    if (bean != null && bean!!.ogId == tabBean.ogId && currentItem > 1) {
                        currentItem = i + 2
                    }
                }
            }
            // With any group present, pages 0 and 1 still make the first group bean, so
            // optionalTabFragment is not null while groups exist.
            if (groupBeanList.isNotEmpty()) {
                if (currentItem > 1) {
                    bean = groupBeanList[currentItem - 2]
                    optionalTabFragment = groupFragments[currentItem] as OptionalTabFragment
                } else {
                    bean = groupBeanList[0]
                    optionalTabFragment = groupFragments[2] as OptionalTabFragment
                }
            } else {
                bean = null
                optionalTabFragment = null
            }
            val pagerAdapter = OptionalGroupViewPagerAdapter(
                childFragmentManager, groupFragments, groupTitles, groupBeanList
            )
            inflate?.vpGroupView?.adapter = pagerAdapter
            inflate?.tlGroupView?.setupWithViewPager(inflate?.vpGroupView)
            inflate?.vpGroupView?.currentItem = currentItem
            groupInit = true
        }
        if (groupInit) {
            // After 500 ms, viewpagerInit runs on the selected group's fragment, after the pager
            // has been set up in this pass.
            refreshTabFragment(500)
            groupInit = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only once per process because isFirstShow is static. It opens the all page (1) if
        // any group from getGroupListBean(0, 1, 2) has contracts, else the recommend page (0).
        if (!isFirstShow) {
            isFirstShow = true
            val dao = AccessDbManager.create(OptionalGroupDao::class.java)
            val groupListBean = dao?.getGroupListBean(0, 1, 2)
            var ret = ""
            if (groupListBean != null) {
                for (m in groupListBean.indices) {
                    val bean1 = groupListBean[m]
                    if (bean1 != null && !CommonUtils.isEmpty(bean1.contracts)) {
                        // Only whether ret is empty matters; the joined keys are not used further.
                        ret = "$ret${bean1.contracts},"
                    }
                }
            }
            if (TextUtils.isEmpty(ret)) tabSelect(0) else tabSelect(1)
        }
    }

    private fun tabSelect(position: Int) {
        // Pages 0 and 1 only move the pager. A group page p also selects groupBeanList[p - 2] and
        // its fragment and reloads that fragment's filter pages; for example, p = 3 selects the
        // second group.
        if (position > 1) {
            bean = groupBeanList[position - 2]
            optionalTabFragment = groupFragments[position] as OptionalTabFragment
            optionalTabFragment!!.viewpagerInit(bean?.ogId ?: 0)
        }
        inflate?.vpGroupView?.currentItem = position
    }

    private fun recreateTab() {
        // Unlike groupTabInit, this always rebuilds: it refills the three lists and calls
        // notifyDataSetChanged on the existing pager adapter instead of creating a new one.
        val dao = AccessDbManager.create(OptionalGroupDao::class.java)
        val groupListBeanNoDefaultv = dao?.getGroupListBeanNoDefaultv(0, 1)
        val titles = ArrayList<String>()
        titles.add(GlobalBaseApp.getInstance().getString(R.string.optional_recommend))
        titles.add(GlobalBaseApp.getInstance().getString(R.string.optional_all))
        if (groupListBeanNoDefaultv != null) {
            for (tabBean in groupListBeanNoDefaultv) {
                titles.add(WordUtils.ziXuanEn1(tabBean.groupName))
            }
        }
        var currentItem = inflate?.vpGroupView?.currentItem ?: 0
        groupTitles.clear()
        groupFragments.clear()
        groupBeanList.clear()
        groupTitles.addAll(titles)
        groupFragments.add(OptionalListFragment.newInstance("recommend"))
        groupFragments.add(OptionalListFragment.newInstance("alloptional"))
        if (groupListBeanNoDefaultv != null && !groupListBeanNoDefaultv.isEmpty()) {
            groupBeanList.addAll(groupListBeanNoDefaultv)
            var flag = false
            for (idx in groupListBeanNoDefaultv.indices) {
                groupFragments.add(OptionalTabFragment.newInstance(0))
                if (bean != null && bean!!.ogId == groupListBeanNoDefaultv[idx].ogId && currentItem > 1) {
                    currentItem = idx + 2
                    flag = true
                }
            }
            // flag records whether the selected group still exists. If it does not, a group page
            // index falls back to 0; for example, deleting the selected group while on page 3
            // moves the pager to page 0.
            if (currentItem > 1 && !flag) currentItem = 0
            if (currentItem > 1) {
                bean = groupBeanList[currentItem - 2]
                optionalTabFragment = groupFragments[currentItem] as OptionalTabFragment
            } else {
                // On pages 0 and 1 the first group still becomes bean, matching groupTabInit.
                bean = groupBeanList[0]
                optionalTabFragment = groupFragments[2] as OptionalTabFragment
            }
        } else {
            bean = null
            optionalTabFragment = null
            currentItem = 0
        }
        inflate?.vpGroupView?.adapter?.notifyDataSetChanged()
        inflate?.vpGroupView?.setCurrentItem(currentItem, true)
        // Only a group page needs its filter tabs reloaded, after a 200 ms delay.
        if (currentItem > 1) refreshTabFragment(200)
    }

    private fun refreshTabFragment(timer: Long) {
        // Waits on an Rx timer, then calls viewpagerInit on the main thread. AutoDispose ties the
        // subscription to this fragment's lifecycle, so it is disposed at the matching end event
        // if that comes first.
        Observable.timer(timer, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                if (bean != null && optionalTabFragment != null) {
                    optionalTabFragment?.viewpagerInit(bean?.ogId ?: 0)
                }
            }
    }

    /* ---------------- 事件 ---------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThread(s: String) {
        // "option" reloads the user's group from the DAO, but reinitializes the current tab
        // fragment only if that group has a name; optionalTabFragment itself is not reassigned.
        if ("option" == s) {
            val dao = AccessDbManager.create(OptionalGroupDao::class.java)
            bean = dao.getUserIdBean()
            if (bean?.groupName != null) {
                optionalTabFragment?.viewpagerInit(bean?.ogId ?: 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNotificationBean(bean: NotificationBean?) {
        getNewsCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnMainThread2(event: EventBusUtil.TradeQuitLogin?) {
        getNewsCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnMainThread(event: CheckTradeLoginEvent) {
        // Only futures, unified or stock logins refresh the badge.
        if (event.isFuturesLogin || event.isUnifiedLogin || event.isStockLogin) {
            getNewsCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventMainThread(fastOrderWindowShow: EventBusUtil.FastOrderWindowShow?) {
        isFastOrderMode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnMainThread(event: RecreateTabEvent) {
        // Marks a pending rebuild. On the watchlist tab it rebuilds at once; otherwise
        // checkRefrash applies it after the user returns to a group page.
        isRefresh = true
        if (index == 0) recreateTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnMainThread(event: OptionalTabChangeOptionEvent) {
        // Lets other screens switch the top tab; index is stored so later clicks and checks see
        // the new tab.
        index = event.index
        select(index)
    }
}
