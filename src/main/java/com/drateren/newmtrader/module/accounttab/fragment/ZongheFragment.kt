/*
 * Shows holdings and pending orders as two pages of a ViewPager2 under a tab indicator, backed by
 * lists held in the activity-scoped AccountTabFragment.VM. The fragment observes that shared
 * model. New hold data redraws the top view. Pending-order data decides whether the indicator's
 * red dot shows. Pull-to-refresh goes through the nested VM, which asks the unified trader data
 * feed to refresh the list for the current page and the account list. init must run initView
 * before initData, so the navigator exists and its ready flag is set before any observer updates
 * the dot.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.businessmodel.beans.InternationalFundModel
import com.dalverix.android.common.socketserver.trader.unifiedaccount.UnifiedTraderDataFeedFactory
import com.dalverix.android.common.utils.LogUtils
import com.anwen.android.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.drateren.beans.OrderResponseInfo
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.MainActivity
import com.drateren.newmtrader.databinding.AppFragmentZongheBinding
import me.pqpo.librarylog4a.Log4a

/**
 * Acts as the title and page provider for the indicator adapter, which is given this fragment, and
 * for the pager adapter.
 */
class ZongheFragment : BaseFragment(), GlobalViewConfig.Viewpager2TitleFragmentProvider {

    private var viewModel: VM? = null
    private var activityViewModel: AccountTabFragment.VM? = null

    /**
     * Copied once from the activity model in initData. The setData call in initView runs earlier,
     * so it still sees 0.
     */
    private var topTabIndex = 0

    var binding: AppFragmentZongheBinding? = null

    /**
     * No resource id is given here; the view comes from the binding inflated in layoutView.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(container: ViewGroup?): View? {
        binding = AppFragmentZongheBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * The loadData(false) call issues no requests, because VM.loadData only acts when isRefresh is
     * true.
     */
    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        arguments?.apply {
            getString("fieldType")
        }
        initView()
        initData()
        loadData(false)
    }

    private fun initData() {
        // The cast needs the host to be MainActivity, so this model is shared with every fragment
        // of that activity.
        activityViewModel = ViewModelProvider(activity as MainActivity)[AccountTabFragment.VM::class.java]
        topTabIndex = activityViewModel?.currentTopTabIndex ?: 0
        // Any non-null hold list triggers a redraw, but the list itself is not passed; setData
        // receives null plus the tab index.
        activityViewModel?.unifiedholdListLiveData?.observe(this) {
            if (it != null) {
                binding?.topView?.setData(null, topTabIndex)
            }
        }
        // Empty lists are normalised to null, so the dot check below only ever sees null or a
        // non-empty list.
        activityViewModel?.unifiedGuadanListLiveData?.observe(this) {
            if (it == null || it.isEmpty()) {
                zongheGuadanList = null
            } else {
                zongheGuadanList = it
            }
            updateGuaDanRedPoint()
        }
    }

    private fun initView() {

        // The refresh indicator is closed right after the requests are issued, not when their data
        // arrives.
        binding?.refreshLayout?.setOnRefreshListener {
            loadData(true)
            binding?.refreshLayout?.finishRefresh()
        }



        binding?.refreshLayout?.setEnableLoadmore(false)

        viewModel = ViewModelProvider(this)[VM::class.java]

        initViewPager()
        binding?.topView?.setData(null, topTabIndex)
    }

    private var zongheNavigatorHasInit = false
    private var zongheSelectIndex: Int = 0
    private var zongheGuadanList : List<OrderResponseInfo>? = null

    private fun initViewPager() {
        // Pages are child fragments of this fragment, built on demand by provideFragment.
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                //持仓/挂单，共两页
                return 2
            }

            override fun createFragment(position: Int): Fragment {

                return provideFragment(position)
            }
        }


        val commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = true
        commonNavigator.adapter =
            InternationalFuturesFragment.IndicatorAdapter(
                binding?.viewPager,
                this
            )

        binding?.magicIndicator?.navigator = commonNavigator
        binding?.magicIndicator?.let { magicIndicator ->
            binding?.viewPager?.let { viewPager ->
                GlobalViewConfig.bind(magicIndicator, viewPager)
            }
        }

        val navigator = binding?.magicIndicator?.navigator as? CommonNavigator
        navigator?.adapter?.notifyDataSetChanged()


        //不允许viewpager滑动
        binding?.viewPager?.isUserInputEnabled = false


        binding?.viewPager?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the selected page so the dot rule can hide the dot while the pending page
                // is shown.
                override fun onPageSelected(position: Int) {
                    zongheSelectIndex = position
                    updateGuaDanRedPoint()
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }


                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // Set last, after the navigator and callback exist, so updateGuaDanRedPoint does nothing
        // before this point.
        zongheNavigatorHasInit = true
    }


    /**
     * Example: on page 0 with three pending orders the dot is VISIBLE. On page 1 it is GONE. On
     * page 0 with a null list it is GONE. The casts sit outside the try block.
     */
    private fun updateGuaDanRedPoint() {
        if (zongheNavigatorHasInit) {
            //判断热点显示隐藏
            val navigator = binding?.magicIndicator?.navigator
            val navPoint = (navigator as CommonNavigator).navPoint as ImageView
            if (zongheSelectIndex == 1) {
                //挂单页
                navPoint.visibility = View.GONE
            } else {
                try {
                    //显示挂单，热点还有
                    val pingCangIsHave =zongheGuadanList?.isNotEmpty()
                    if (pingCangIsHave == true) {
                        navPoint.visibility = View.VISIBLE
                    } else {
                        navPoint.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Log4a.e("ZongheFragment", "pppppp-----updateGuaDanRedPoint-----Exception")

                }
            }
        }
    }


    /**
     * Both pages receive the same type key, HOLDER_FRAGMENT_TYPE_ZONGHE. Any position past 1 gets
     * a plain empty Fragment.
     */
    override fun provideFragment(position: Int): Fragment {
        val baseFragment: Fragment = when (position) {
            0 -> AccountChiCangFragment()
            1 -> AccountGuaDanFragment()
            else -> Fragment()
        }

        val arg = Bundle()
        arg.putInt(AccountTabFragment.HOLDER_FRAGMENT_TYPE_KEY, AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE)
        baseFragment.arguments = arg


        return baseFragment
    }

    /**
     * Positions other than 0 and 1 get an empty title.
     */
    override fun provideIndicatorTitle(position: Int): CharSequence {
        return when (position) {
            0 -> getText(R.string.title_hold)
            1 -> getText(R.string.title_pending)
            else -> ""
        }
    }

    private fun loadData(isRefresh: Boolean) {
        val params = linkedMapOf<String, Any>()

        viewModel?.loadData(binding?.viewPager, params, isRefresh)
    }

    class VM : ViewModel() {

        val VariableLiveData by lazy { WithPullRefreshStateLiveData<DataState<InternationalFundModel>>() }

        fun loadData(
            viewPager: ViewPager2?,
            param: Map<String, Any>,
            isRefresh: Boolean
        ) {
            // Example: a refresh on page 1 calls refreshOrderList, then refreshAccountList. A
            // refresh on page 0, or with a null pager, calls refreshHoldTotalList, then
            // refreshAccountList.
            if (isRefresh) {
                val position = viewPager?.currentItem
                LogUtils.e("ZongheFragment----------loadData position = $position")
                if(position == 1){
                    UnifiedTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance())
                        .refreshOrderList()
                }else {
                    UnifiedTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance())
                        .refreshHoldTotalList()
                }
                UnifiedTraderDataFeedFactory.getInstances(GlobalBaseApp.getInstance())
                    .refreshAccountList()
            }
        }
    }
}
