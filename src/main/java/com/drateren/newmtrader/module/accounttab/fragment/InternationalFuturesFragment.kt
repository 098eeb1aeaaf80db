/*
 * Shows the international futures account area: a summary top view above a two-page ViewPager2
 * that switches between holdings (page 0) and pending orders (page 1) through a CommonNavigator
 * tab strip. Data arrives through LiveData on the activity-scoped AccountTabFragment.VM, and the
 * fragment only observes it. The hold list feeds the top view, and the pending list drives a
 * red-dot indicator. Pull-to-refresh goes through the fragment's own VM, which asks the shared
 * data feed to refresh orders or holdings, depending on the visible page, and then the account
 * list.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.businessmodel.beans.InternationalFundModel
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory
import com.dalverix.android.common.utils.LogUtils
import com.anwen.android.widget.magicindicator.buildins.UIUtil
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.drateren.beans.OrderResponseInfo
import com.drateren.beans.OrderStatusInfo
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.customview.ScaleTransitionPagerTitleView2
import com.drateren.newmtrader.databinding.AppFragmentInternationalFundBinding
import me.pqpo.librarylog4a.Log4a

class InternationalFuturesFragment : BaseFragment(), GlobalViewConfig.Viewpager2TitleFragmentProvider {

    /**
     * Set in layoutView, and every view access below goes through safe calls, so calls made before
     * inflation do nothing.
     */
    var binding: AppFragmentInternationalFundBinding? = null
    private var viewModel: VM? = null
    /**
     * Copied once from the activity VM in initData and passed with each setData call;
     * updateGuaDanRedPoint reads the activity value fresh instead.
     */
    private var topTabIndex = 0
    private var activityViewModel: AccountTabFragment.VM? = null
    /**
     * Tracks the selected pager page; 1 means the pending-orders page, which always hides the red
     * dot.
     */
    private var futureSelectIndex = 0
    /**
     * Becomes true only at the end of initViewPager, so red-dot updates from early LiveData
     * emissions are skipped until the pager callback exists.
     */
    private var futureNavigatorHasInit = false
    /**
     * Holds the latest pending-order list, with empty lists stored as null so the red-dot check
     * has one "nothing pending" case.
     */
    private var futureGuadanList: List<OrderResponseInfo>? = null

    /**
     * Returns 0 because layoutView supplies the inflated binding root instead.
     */
    override fun layoutId():Int{
        return 0
    }

    override fun layoutView(container:ViewGroup?):View?{
        binding = AppFragmentInternationalFundBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * initView must run before initData, because the observers registered there write into
     * viewModel, which initView creates.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        arguments?.getString("fieldType")
        initView()
        initData()
        // Passing false requests no refresh, since VM.loadData acts only when pullToRefresh is
        // true.
        loadData(false)
        // Repeats the call from initView because topTabIndex may have changed from its default 0
        // once initData read the activity VM.
        binding?.topView?.setData(null, topTabIndex)
    }

    private fun initData() {
        // The cast throws if the host activity is not MainActivity; scoping to the activity shares
        // one VM with the other account fragments.
        activityViewModel = ViewModelProvider(activity as MainActivity).get(AccountTabFragment.VM::class.java)
        topTabIndex = activityViewModel?.currentTopTabIndex ?: 0

        // The hold list is cached in the local VM so the fund-list observer can redraw the top
        // view with it.
        activityViewModel?.internationalFuturesHoldListLiveData?.observe(this) { list ->
            viewModel?.fChicangList = list
            binding?.topView?.setData(list, topTabIndex)
        }

        // The fund list itself is ignored; any change only redraws the top view from the cached
        // hold list.
        activityViewModel?.internationalFuturesFundListLiveData?.observe(this) { _ ->
            binding?.topView?.setData(viewModel?.fChicangList, topTabIndex)
        }

        activityViewModel?.internationalFuturesGuadanListLiveData?.observe(this) { list ->
            futureGuadanList = if (!list.isNullOrEmpty()) list else null
            updateGuaDanRedPoint()
        }
    }

    private fun initView() {
        // The refresh indicator is closed at once because loadData only asks the feed to refresh,
        // and the results arrive later through the activity LiveData.
        binding?.refreshLayout?.setOnRefreshListener {
            loadData(true)
            binding?.refreshLayout?.finishRefresh()
        }
        binding?.refreshLayout?.setEnableLoadmore(false)
        viewModel = ViewModelProvider(this)[VM::class.java]
        initViewPager()
        binding?.topView?.setData(null, topTabIndex)
    }

    private fun initViewPager() {
        // Fixed at two pages, with fragment creation delegated to provideFragment.
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                return provideFragment(position)
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
        // The navigator adapter reads its count from the pager adapter, so it has to be set after
        // the pager adapter above.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = IndicatorAdapter(binding?.viewPager, this)
        binding?.magicIndicator?.navigator = commonNavigator
        binding?.magicIndicator?.let { indicator ->
            binding?.viewPager?.let { pager ->
                GlobalViewConfig.bind(indicator, pager)
            }
        }
        (binding?.magicIndicator?.navigator as? CommonNavigator)?.adapter?.notifyDataSetChanged()
        // Swiping is disabled, so pages change only through tab clicks.
        binding?.viewPager?.isUserInputEnabled = false

        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                futureSelectIndex = position

                updateGuaDanRedPoint()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        // Set last so updateGuaDanRedPoint runs only once the navigator, binding and callback are
        // all in place.
        futureNavigatorHasInit = true
    }

    /**
     * Shows the dot only when the top tab is 0, the holdings page is selected and pending orders
     * exist. For example, top tab 0, page 0 and three pending orders give VISIBLE; switching to
     * page 1 gives GONE; top tab 1 leaves the dot unchanged.
     */
    private fun updateGuaDanRedPoint() {
        if (!futureNavigatorHasInit) {
            return
        }
        val index = activityViewModel?.currentTopTabIndex ?: 0
        if(binding?.ivFutureNavPoint != null && index == 0) {
            if (futureSelectIndex == 1) {
                binding?.ivFutureNavPoint?.visibility = View.GONE
            } else {
                try {
                    if (!futureGuadanList.isNullOrEmpty()) {
                        binding?.ivFutureNavPoint?.visibility = View.VISIBLE
                    } else {
                        binding?.ivFutureNavPoint?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Log4a.e("InternationalFuturesFragment", "pppppp-----updateGuaDanRedPoint-----Exception")
                }
            }
        }
    }

    /**
     * Any position other than 0 or 1 gets an empty Fragment; every page gets the
     * international-futures type in its arguments.
     */
    override fun provideFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> AccountChiCangFragment()
            1 -> AccountGuaDanFragment()
            else -> Fragment()
        }
        val bundle = Bundle()  // 发送Fragment的数据类型  国内 国外
        bundle.putInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY, AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Unknown positions get an empty title, matching the fallback in provideFragment.
     */
    override fun provideIndicatorTitle(position: Int): CharSequence {
        return when (position) {
            0 -> getText(R.string.title_hold)
            1 -> getText(R.string.title_pending)
            else -> ""
        }
    }

    /**
     * Builds the tab titles from the shared title provider and turns tab clicks into page changes.
     */
    class IndicatorAdapter(
        val viewPager: ViewPager2?,
        val viewpager2TitleFragmentProvider: GlobalViewConfig.Viewpager2TitleFragmentProvider
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            // Follows the pager adapter's itemCount, which is 2 here, and falls back to 0 when the
            // pager or adapter is missing.
            return viewPager?.adapter?.itemCount ?: 0
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView2(context)
            scaleTransitionPagerTitleView.setmBoldSelectWhenScroll(true)

            scaleTransitionPagerTitleView.text = viewpager2TitleFragmentProvider.provideIndicatorTitle(index)
            scaleTransitionPagerTitleView.minScale = 1F
            scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            val commonPagerTitleView = CommonPagerTitleView(context)
            commonPagerTitleView.setContentView(scaleTransitionPagerTitleView)
            commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // The selected tab gets white text and the selected background, with 5dp
                // horizontal margins re-applied on each change.
                override fun onSelected(index: Int, totalCount: Int) {
                    // 选中
                    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    layoutParams.setMargins(UIUtil.dip2px(context, 5.0), 0 , UIUtil.dip2px(context, 5.0), 0)
                    scaleTransitionPagerTitleView.layoutParams = layoutParams
                    scaleTransitionPagerTitleView.setTextColor(context.resources.getColor(R.color.white))
                    scaleTransitionPagerTitleView.setBackgroundResource(R.drawable.bg_account_tab_select)
                }

                // The deselected state mirrors onSelected, with only the text colour and
                // background swapped.
                override fun onDeselected(index: Int, totalCount: Int) {
                    // 未选中
                    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    layoutParams.setMargins(UIUtil.dip2px(context, 5.0), 0 , UIUtil.dip2px(context, 5.0), 0)
                    scaleTransitionPagerTitleView.layoutParams = layoutParams
                    scaleTransitionPagerTitleView.setTextColor(context.resources.getColor(R.color.color_333333_CFCFCF))
                    scaleTransitionPagerTitleView.setBackgroundResource(R.drawable.bg_account_tab_unselect)
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                }

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                }
            }
            commonPagerTitleView.setOnClickListener {
                // This click is the only way to change pages, because user swiping is disabled on
                // the pager.
                viewPager?.setCurrentItem(index, true)
            }
            return commonPagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {

            // No sliding indicator is drawn; the selection shows only through each title's
            // background.
            return null
        }

    }

    private fun loadData(pullToRefresh: Boolean) {
        val params = mutableMapOf<String, Any>()
        viewModel?.loadData(binding?.viewPager, params, pullToRefresh)
    }

    class VM : ViewModel() {

        val variableLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<InternationalFundModel>>()
        }

        var fChicangList:List<OrderStatusInfo>? = null

        /**
         * Does nothing unless pullToRefresh is true. With currentItem 1 it refreshes orders; with
         * 0 or a null pager it refreshes holdings. In both cases it then refreshes the account
         * list.
         */
        fun loadData(viewPager: ViewPager2?, param: Map<String, Any?>, pullToRefresh: Boolean) {
            if (pullToRefresh) {
                val position = viewPager?.currentItem
                LogUtils.e("InternationalFuturesFragment----------loadData position = $position")
                if (position != null && position == 1) {
                    TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).refreshOrderList()
                } else {
                    TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).refreshHoldTotalList()
                }
                TraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).refreshAccountList()
            }
        }

    }
}
