/*
 * Shows the international-stock part of the account tab: a summary header fed by the
 * activity-scoped AccountTabFragment.VM, above a two-page pager of holdings and pending orders.
 * init builds the views first, then subscribes to the shared LiveData, then requests data. This
 * order matters because initView creates the fragment's own VM, which the holdings observer writes
 * into. Pull-to-refresh goes through VM.loadData, which asks the stock data feed to refresh the
 * current page's list and the account list. A red dot on the pending tab follows the latest
 * pending-order list and the selected page.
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
import com.dalverix.android.common.socketserver.trader.stock.interstock.StockTraderDataFeedFactory
import com.dalverix.android.common.utils.LogUtils
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.drateren.beans.OrderResponseInfo
import com.drateren.beans.UnifiedResponseInfoHold
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.databinding.AppFragmentInternationalStockBinding
import me.pqpo.librarylog4a.Log4a

@Suppress("DEPRECATION")
class InternationalStockFragment : BaseFragment(),GlobalViewConfig.Viewpager2TitleFragmentProvider{
    /**
     * Copied once from the shared VM in initData and passed to the header; it is not updated
     * afterwards.
     */
    private var topTabIndex = 0
    private var activityViewModel: AccountTabFragment.VM? = null

    var binding: AppFragmentInternationalStockBinding? = null

    private var viewModel: VM? = null
    override fun layoutId() = 0

    override fun layoutView(container: ViewGroup?): View? {
        binding = AppFragmentInternationalStockBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        arguments?.getString("fieldType")

        initView()
        initData()
        loadData(false)
    }

    private fun initData() {
        // Scoped to MainActivity, so this fragment shares the same VM instance and LiveData with
        // the account tab.
        activityViewModel = ViewModelProvider(activity as MainActivity)[AccountTabFragment.VM::class.java]
        topTabIndex = activityViewModel?.currentTopTabIndex ?: 0

        // The holdings list is cached in this fragment's VM so the funds observer below can redraw
        // the header with the same holdings.
        activityViewModel?.internationalStockChicangListLiveData?.observe(this) {
            viewModel?.fChicangList = it
            binding?.topView?.setData(it,topTabIndex, activityViewModel?.loginResponse)
        }



        // The funds list itself is not passed on. Its arrival only triggers a header redraw using
        // the cached holdings.
        activityViewModel?.internationalStockZijiListLiveData?.observe(this){
            binding?.topView?.setData(viewModel?.fChicangList,topTabIndex, activityViewModel?.loginResponse)
        }

        activityViewModel?.internationalStockGuadanListLiveData?.observe(this){

            // An empty list is stored as null. updateGuaDanRedPoint treats null and empty the same
            // way.
            stockGuadanList = if(it.isNullOrEmpty()){
                null
            }else{
                it
            }

            updateGuaDanRedPoint()
        }
    }

    private fun initView() {
        binding?.refreshLayout?.setOnRefreshListener {
            loadData(true)
            // The spinner stops immediately and does not wait for the data feed to answer.
            binding?.refreshLayout?.finishRefresh()
        }
        binding?.refreshLayout?.setEnableLoadmore(false)

        viewModel = ViewModelProvider(this)[VM::class.java]
        initViewPager()


        // initData has not run yet, so topTabIndex is still 0 and activityViewModel is null. The
        // header therefore starts with no holdings and no login response.
        binding?.topView?.setData(null,topTabIndex, activityViewModel?.loginResponse)
    }

    /**
     * Becomes true at the end of initViewPager. Until then updateGuaDanRedPoint does nothing.
     */
    private var stockNavigatorHasInit = false

    private var stockGuadanList: List<OrderResponseInfo>? = null
    private var stockSelectIndex = 0


    private  fun initViewPager(){
        binding?.viewPager?.apply {
            adapter = object : FragmentStateAdapter(this@InternationalStockFragment) {
                // The two positions must match provideFragment and provideIndicatorTitle: 0 is
                // holdings and 1 is pending orders.
                override fun getItemCount() = 2

                override fun createFragment(position: Int): Fragment = provideFragment(position)

            }
        }

        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        // This reuses the futures fragment's indicator adapter and gives it this fragment as the
        // title provider.
        commonNavigator.adapter = InternationalFuturesFragment.IndicatorAdapter(binding?.viewPager,this)
        binding?.magicIndicator?.navigator =  commonNavigator
        binding?.magicIndicator?.let { indicator ->
            binding?.viewPager?.let { pager ->
                GlobalViewConfig.bind(indicator, pager)
            }
        }

        val navi = binding?.magicIndicator?.navigator as? CommonNavigator
        navi?.adapter?.notifyDataSetChanged()
        // Swiping is disabled, so pages change only through the indicator.
        binding?.viewPager?.isUserInputEnabled = false

        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The page is recorded before the dot is recomputed, because the dot depends on
                // it.
                stockSelectIndex = position

                updateGuaDanRedPoint()

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        stockNavigatorHasInit = true
    }

    // Shows the red dot on the pending-order tab while there are pending orders and that tab is not selected
    private  fun updateGuaDanRedPoint() {
        if (!stockNavigatorHasInit) return


        // Read live from the shared VM rather than from topTabIndex. The dot is only managed when
        // the index is 1; otherwise its visibility is left unchanged.
        val currentType =  activityViewModel?.currentTopTabIndex ?: 0

        if(binding?.ivStockNavPoint==null || currentType!=1){
            return
        }

        // Example with the top tab at 1: if page 0 is selected and there are 3 pending orders, the
        // dot is shown; if page 1 is selected, it is hidden.
        if(stockSelectIndex == 1){
            binding?.ivStockNavPoint?.visibility = View.GONE
        }else {
            try {
                if(stockGuadanList.isNullOrEmpty()){
                    binding?.ivStockNavPoint?.visibility = View.GONE
                }else{
                    binding?.ivStockNavPoint?.visibility = View.VISIBLE
                }
            } catch (ex: Exception) {
                Log4a.e("InternationalStockFragment", "pppppp-----updateGuaDanRedPoint-----Exception")
            }
        }
    }


    override fun provideFragment(position: Int) = when (position) {
        0 -> AccountChiCangFragment()
        1 -> AccountGuaDanFragment()
        else -> Fragment()
    }.apply {
        // Each page is tagged with the international-stock holder type so the shared child
        // fragments know which account they display.
        arguments = Bundle().apply {
            putInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY, AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK)
        }
    }

    override fun provideIndicatorTitle(position: Int) = when (position) {
        0 ->  getText(R.string.title_hold)
        1 ->  getText(R.string.title_pending)
        else -> ""
    }

    private fun loadData(pullToRefresh: Boolean) {
        // The map is sent empty, and VM.loadData does not read it.
        val map = mutableMapOf<String, Any>()
        viewModel?.loadData(binding?.viewPager, map, pullToRefresh)
    }

    class VM : ViewModel() {
        val VariableLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<InternationalFundModel>>()
        }

        /**
         * Last holdings list received, kept so a funds update can redraw the header.
         */
        var fChicangList: List<UnifiedResponseInfoHold>? = null

        @Suppress("UNUSED_PARAMETER")
        fun loadData(viewPager: ViewPager2?, param: Map<String,Any>, pullToRefresh: Boolean) {

            // Only a pull-to-refresh does anything. The initial loadData(false) call from init
            // triggers no feed request.
            if (pullToRefresh) {
                val position = viewPager?.currentItem
                LogUtils.e("InternationalStockFragment----------loadData position = $position")
                // Example: a refresh on page 1 calls refreshOrderList. Page 0 or a null pager
                // falls to the else branch and calls refreshHoldTotalList. In both cases
                // refreshAccountList follows.
                when(position){
                    1->{
                        StockTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).refreshOrderList()
                    }
                    else -> {
                        StockTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).refreshHoldTotalList()
                    }
                }
                StockTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance()).refreshAccountList()
            }

        }

    }
}
