/*
 * Hosts TradeListSetFragment pages in a ViewPager, with two layouts chosen by the "pageType"
 * extra. The value "margin" builds one margin page with the tab bar hidden. Any other value builds
 * futures, stock and unified pages behind a three-tab bar, which is hidden when
 * AccessConfig.onlyFutureAccount is set. tabSelected keeps the pager position and the tab colours
 * in step for both tab taps and swipes, the latter through the page-change listener added in
 * viewListener. The first-position extra picks the starting tab, and the second-position extra is
 * passed to every fragment.
 */
package com.drateren.newmtrader.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.service.mvvm.view.adapter.CommonViewPagerAdapter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityTradeListSetBinding
import com.drateren.newmtrader.fragment.kotlin.TradeListSetFragment

class TradeListSetActivity : BaseActivity() {
    var binding: ActivityTradeListSetBinding? = null

    /**
     * Set in initView from "pageType" and decides which set of pages is built.
     */
    private var isMargin = false

    /**
     * Page order matters: indices 0, 1 and 2 here are the futures, stock and unified pages that
     * tabSelected colours.
     */
    private val fragmentList = ArrayList<BaseFragment>()

    /**
     * Intent extra keys. GETINTENT_FIRST is the starting tab and GETINTENT_SECOND is forwarded to
     * each fragment; both default to 0.
     */
    companion object {
        const val GETINTENT_FIRST = "firstPosi"
        const val GETINTENT_SECOND = "secondPosi"
    }

    override fun layoutId(): Int {
        return 0
    }
    override fun layoutView(): View? {
        binding = ActivityTradeListSetBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewListener()
    }

    override fun onResume() {
        super.onResume()
        // The result is set to OK every time the screen resumes, before the user can leave it, so
        // a caller that started it for a result gets OK however it is closed.
        setResult(Activity.RESULT_OK)
    }

    private fun initView() {
        isMargin = intent.getStringExtra("pageType") == "margin"
        binding?.top?.tvActionbarTitle?.text =
            if (!isMargin) getString(R.string.systemset_tradelist) else getString(R.string.app_system_set_security_set)
        binding?.top?.ivActionbarLeft?.visibility = View.VISIBLE
        val firstPosi = intent.getIntExtra(GETINTENT_FIRST,0)
        val secondPosi = intent.getIntExtra(GETINTENT_SECOND,0)

        if (!isMargin) {
            // Only the tab bar is hidden here; all three pages are still added to the pager below.
            if (AccessConfig.onlyFutureAccount) {
                binding?.activityTradeListSetTopBar?.visibility = View.GONE
            }else{
                binding?.activityTradeListSetTopBar?.visibility = View.VISIBLE
            }
            fragmentList.add(TradeListSetFragment.newInstance("futures",secondPosi))
            fragmentList.add(TradeListSetFragment.newInstance("stock",secondPosi))
            fragmentList.add(TradeListSetFragment.newInstance("unified",secondPosi))
            binding?.vpTradelistset?.adapter =
                CommonViewPagerAdapter(supportFragmentManager, fragmentList)

            binding?.activityTradeListSetFuturesTab?.setOnClickListener {
                tabSelected(0)
            }
            binding?.activityTradeListSetStockTab?.setOnClickListener {
                tabSelected(1)
            }
            binding?.activityTradeListSetCommonTab?.setOnClickListener {
                tabSelected(2)
            }
            // A value outside 0 to 2 matches no branch in tabSelected, so no tab is recoloured,
            // while ViewPager clamps the position to a valid page.
            tabSelected(firstPosi)
        } else {
            binding?.activityTradeListSetTopBar?.visibility = View.GONE
            // The margin page gets no tab listeners and no tabSelected call, so it stays on page 0
            // and the first-position extra is ignored.
            fragmentList.add(TradeListSetFragment.newInstance("margin",secondPosi))
            binding?.vpTradelistset?.adapter =
                CommonViewPagerAdapter(supportFragmentManager, fragmentList)
        }
    }

    /**
     * Moves the pager first, then colours the chosen tab with new_base_text_color on new_bg_tab
     * and the other two with base_tabbar_text_color on new_base_bg_theme_color. For a tap on
     * stock: currentItem becomes 1, onPageSelected(1) calls back into this method, and setting the
     * same item again does not fire a further callback, so the loop ends.
     */
    private fun tabSelected(tag: Int) {
        binding?.vpTradelistset?.currentItem = tag
        when (tag) {
            0 -> {
                binding?.activityTradeListSetFuturesTab?.setTextColor(resources.getColor(R.color.new_base_text_color))
                binding?.activityTradeListSetFuturesTab?.setBackgroundColor(resources.getColor(R.color.new_bg_tab))
                binding?.activityTradeListSetStockTab?.setTextColor(resources.getColor(R.color.base_tabbar_text_color))
                binding?.activityTradeListSetStockTab?.setBackgroundColor(resources.getColor(R.color.new_base_bg_theme_color))
                binding?.activityTradeListSetCommonTab?.setTextColor(resources.getColor(R.color.base_tabbar_text_color))
                binding?.activityTradeListSetCommonTab?.setBackgroundColor(resources.getColor(R.color.new_base_bg_theme_color))
            }
            1 -> {
                binding?.activityTradeListSetStockTab?.setTextColor(resources.getColor(R.color.new_base_text_color))
                binding?.activityTradeListSetStockTab?.setBackgroundColor(resources.getColor(R.color.new_bg_tab))
                binding?.activityTradeListSetFuturesTab?.setTextColor(resources.getColor(R.color.base_tabbar_text_color))
                binding?.activityTradeListSetFuturesTab?.setBackgroundColor(resources.getColor(R.color.new_base_bg_theme_color))
                binding?.activityTradeListSetCommonTab?.setTextColor(resources.getColor(R.color.base_tabbar_text_color))
                binding?.activityTradeListSetCommonTab?.setBackgroundColor(resources.getColor(R.color.new_base_bg_theme_color))

            }
            2 -> {
                binding?.activityTradeListSetCommonTab?.setTextColor(resources.getColor(R.color.new_base_text_color))
                binding?.activityTradeListSetCommonTab?.setBackgroundColor(resources.getColor(R.color.new_bg_tab))
                binding?.activityTradeListSetStockTab?.setTextColor(resources.getColor(R.color.base_tabbar_text_color))
                binding?.activityTradeListSetStockTab?.setBackgroundColor(resources.getColor(R.color.new_base_bg_theme_color))
                binding?.activityTradeListSetFuturesTab?.setTextColor(resources.getColor(R.color.base_tabbar_text_color))
                binding?.activityTradeListSetFuturesTab?.setBackgroundColor(resources.getColor(R.color.new_base_bg_theme_color))
            }
        }
    }

    private fun viewListener() {
        binding?.vpTradelistset?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int){
            }
            // Swipes reach tabSelected through here, so the tab colours follow the visible page.
            override fun onPageSelected(position: Int) {
                tabSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding?.top?.ivActionbarLeft?.setOnClickListener { finish() }
    }
}
