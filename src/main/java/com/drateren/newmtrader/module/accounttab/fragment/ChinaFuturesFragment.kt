/*
 * Shows the China futures part of the account tab: a one-page ViewPager2 holding a holdings
 * fragment, a hidden title indicator and a top summary view. Holdings and fund updates arrive as
 * LiveData from the activity-scoped AccountTabFragment.VM. Each holdings list is cached in this
 * fragment's own VM, so a later fund update can redraw the top view with the last list.
 * Pull-to-refresh asks the China futures trade data feed to refresh orders or holdings, chosen by
 * the current page, and then always refreshes the account list.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.businessmodel.beans.InternationalFundModel
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo
import com.dalverix.android.common.utils.LogUtils
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.databinding.AppFragmentChinaFundBinding

import java.util.LinkedHashMap

class ChinaFuturesFragment : BaseFragment(), GlobalViewConfig.Viewpager2TitleFragmentProvider {

    override fun layoutId(): Int {
        return 0
    }

    private var viewModel: VM? = null

    var binding: AppFragmentChinaFundBinding? = null


    override fun layoutView(container: ViewGroup?): View? {
        binding = AppFragmentChinaFundBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    private var activityViewModel: AccountTabFragment.VM? = null
    private var topTabIndex = 0
    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            arguments.getString("fieldType")
        }
        // initView runs first so that viewModel exists before the observers set up in initData
        // write holdings lists into it.
        initView()
        initData()
        //get data
        loadData(false)
    }

    private fun initData() {
        // The cast throws if the host activity is not MainActivity, and the VM is shared with
        // every fragment scoped to that activity.
        activityViewModel =
            ViewModelProvider(activity as MainActivity).get(AccountTabFragment.VM::class.java)
        // Read once here, so later changes to currentTopTabIndex do not reach this fragment's top
        // view.
        topTabIndex = activityViewModel?.currentTopTabIndex ?: 0
        activityViewModel?.chinaFuturesHoldListLiveData?.observe(this) { vList ->
            viewModel?.fChicangList = vList
            binding?.topView?.let { topView ->
                topView.setData(vList, topTabIndex)
            }
        }
        // The fund list value is ignored; the top view is redrawn with the cached holdings list,
        // which stays null until the first holdings update arrives.
        activityViewModel?.internationalStockZijiListLiveData?.observe(this) { _ ->
            binding?.topView?.let { topView ->
                topView.setData(viewModel?.fChicangList, topTabIndex)
            }
        }
    }

    private fun initView() {
        binding?.refreshLayout?.setOnRefreshListener {
            loadData(true)
            // The spinner is closed right after the requests are sent, without waiting for any
            // data to come back.
            binding?.refreshLayout?.finishRefresh()
        }
        binding?.refreshLayout?.setEnableLoadmore(false)
        viewModel = ViewModelProvider(this).get(VM::class.java)

        //隐藏标签指示器
        binding?.magicIndicator?.visibility = View.GONE
        initViewPager()

        // The first draw has no list and index 0, because initData has not yet read the tab index
        // from the activity VM.
        binding?.topView?.setData(null, topTabIndex)
    }

    private fun initViewPager() {
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            // With one page, createFragment is only called with position 0, so the holdings
            // fragment is the only page shown.
            override fun getItemCount(): Int {
                return 1
            }

            override fun createFragment(position: Int): Fragment {
                return provideFragment(position)
            }
        }

        val pagerTitle = CommonNavigator(context)
        pagerTitle.adjustMode = true    // 设置适应模式 , 会等标题平分布局的

        // This fragment is passed in as the title provider, and provideIndicatorTitle supplies the
        // strings.
        pagerTitle.adapter =
            InternationalFuturesFragment.IndicatorAdapter(binding?.viewPager, this)
        binding?.magicIndicator?.navigator = pagerTitle

        binding?.magicIndicator?.let { indicator ->
            binding?.viewPager?.let { pager ->
                GlobalViewConfig.bind(indicator, pager)
            }
        }
        //绑定后刷新标题
        (binding?.magicIndicator?.navigator as? CommonNavigator)?.adapter?.notifyDataSetChanged()

        // Swiping between pages is turned off, so the page changes only through code.
        binding?.viewPager?.isUserInputEnabled = false
    }

    override fun provideFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> {
                AccountChiCangFragment()
            }
            1 -> {
                AccountGuaDanFragment()
            }
            else -> {
                Fragment()
            }
        }
        // 传递参数
        val bundle = Bundle()
        // Every page, including the empty Fragment used for unknown positions, gets the China
        // futures holder type in its arguments.
        bundle.putInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY, AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES)
        fragment.arguments = bundle
        return fragment
    }

    override fun provideIndicatorTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                getText(R.string.title_hold)
            }
            1 -> {
                getText(R.string.title_pending)
            }
            else -> {
                ""
            }
        }
    }

    private fun loadData(forceUpdate: Boolean) {
        // The map stays empty, and VM.loadData does not read it.
        val params: MutableMap<String, Any> = LinkedHashMap()

        viewModel?.loadData(binding?.viewPager, params, forceUpdate)
    }

    class VM : ViewModel() {
        val VariableLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<InternationalFundModel>>()
        }

        /**
         * Kept in the ViewModel, so the last holdings list survives configuration changes and can
         * be reused when a fund update arrives.
         */
        var fChicangList: List<CfHoldResponceInfo.RequestDataBean>? = null

        fun loadData(
            viewPager: ViewPager2?,
            param: Map<String, Any>,
            pullToRefresh: Boolean
        ) {
            if (pullToRefresh) {
                // A null pager gives a null position, which falls to the holdings branch. For
                // example, currentItem 0 calls refreshHoldTotalList and then refreshAccountList.
                val position = viewPager?.currentItem
                LogUtils.e("ChinaFuturesFragment----------loadData position = $position")
                when (position) {
                    1 -> {
                        ChinaFuturesTradeDataFeedFactory.getInstances(GlobalBaseApp.getInstance())
                            .refreshOrderList()
                    }
                    else -> {//默认是持仓
                        ChinaFuturesTradeDataFeedFactory.getInstances(GlobalBaseApp.getInstance())
                            .refreshHoldTotalList()
                    }
                }
                ChinaFuturesTradeDataFeedFactory.getInstances(GlobalBaseApp.getInstance())
                    .refreshAccountList()
            }
        }
    }
}
