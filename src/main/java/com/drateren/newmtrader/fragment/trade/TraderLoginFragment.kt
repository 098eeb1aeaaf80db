/*
 * Hosts a two-tab login screen that swaps a real-account login child and a simulated-account login
 * child inside one container. onCreate reads the login type, source and simulated flag from the
 * arguments, and each child gets them unchanged when it is created. initView builds the tabs,
 * reuses children restored under their tags, and opens the first tab. Each tab selection runs
 * select, which hides both children and then adds or shows the chosen one in a single transaction.
 * When an existing child is shown again, its inner index is aligned with the other child's current
 * index.
 */
package com.drateren.newmtrader.fragment.trade

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.view.tablayout.TabLayout
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.FragmentTraderLoginBinding

/**
 * These argument keys are reused for the bundles handed to both child fragments, so the children
 * read the same keys.
 */
private const val ARG_PARAM1 = "loginType"
private const val ARG_PARAM2 = "from"
private const val ARG_PARAM3 = "isMoni"

class TraderLoginFragment : BaseFragment() {

    private var loginType = 0
    private var from: String? = null
    private var shiPanFragment: UnifiedAccountTradeLoginFragment? = null //实盘模式登录
    private var moniFragment: TraderLoginMoniFragment? = null //模拟模式登录
    /**
     * Stays null until layoutView inflates it.
     */
    var binding: FragmentTraderLoginBinding? = null
    private var isMoni = false

    companion object {
        @JvmStatic
        fun newInstance(param1: Int, param2: String? = null, param3: Boolean = false) =
            TraderLoginFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                    putBoolean(ARG_PARAM3, param3)
                }
            }

        @JvmStatic
        fun newInstance(param1: Int) = newInstance(param1, null, false)
    }

    /**
     * Returns 0 because the view is inflated from the binding in layoutView.
     */
    override fun layoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults: loginType 0, from null, isMoni false.
        arguments?.let {
            loginType = it.getInt(ARG_PARAM1)
            from = it.getString(ARG_PARAM2)
            isMoni = it.getBoolean(ARG_PARAM3)
        }
    }

    override fun layoutView(container: ViewGroup?): View? {
        binding = FragmentTraderLoginBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.run {
            val tlLayout = binding?.tlLayout
            tlLayout?.newTab()?.setText(R.string.open_account_shi_pan)?.let {
                tlLayout.addTab(it)
            }

            tlLayout?.newTab()?.setText(R.string.open_account_moni)?.let {
                tlLayout.addTab(it)
            }

            tlLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    select(tlLayout.selectedTabPosition)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        // Looking children up by tag picks up instances the child FragmentManager restored, so
        // select shows them instead of adding a second fragment under the same tag.
        shiPanFragment = childFragmentManager.findFragmentByTag("shiPan") as? UnifiedAccountTradeLoginFragment
        moniFragment = childFragmentManager.findFragmentByTag("moni") as? TraderLoginMoniFragment
        // Called directly rather than through the listener, so the real-account child is shown
        // when the view first appears.
        select(0)
    }

    fun select(index: Int) {
        // Both children are hidden first, so after commit only the chosen child is visible.
        val transaction = childFragmentManager.beginTransaction()
        shiPanFragment?.let {
            transaction?.hide(it)
        }
        moniFragment?.let {
            transaction?.hide(it)
        }
        when (index) {
            0 -> {
                if (shiPanFragment == null) {
                    shiPanFragment = UnifiedAccountTradeLoginFragment.newInstance()
                    val bundle = Bundle()
                    bundle.putInt(ARG_PARAM1, loginType)
                    bundle.putString(ARG_PARAM2, from)
                    bundle.putBoolean(ARG_PARAM3, isMoni)
                    shiPanFragment?.arguments = bundle
                    // Added under the tag "shiPan", which is the tag initView looks up after
                    // recreation.
                    transaction?.add(R.id.fl_layout, shiPanFragment!!, "shiPan")
                } else {
                    transaction?.show(shiPanFragment!!)
                    setShipanIndex()
                }
            }

            1 -> {
                // For these sources the simulated tab is refused. For example, loginType 3
                // reselects tab 0 and shows the accounts_chfutures_moni toast. The early return
                // skips commit, so the hides queued above never take effect.
                if (loginType == 3 ||
                    loginType == 4 ||
                    "PersonalActivity" == from ||
                    "stock_program" == from
                ) { //这些来源不能切换到模拟，切回实盘并提示
                    binding?.run {
                        tlLayout?.getTabAt(0)?.select()
                    }
                    val toastStr = if (loginType == 4) {
                        getString(R.string.accounts_integrated_moni)
                    } else if (loginType == 3) {
                        getString(R.string.accounts_chfutures_moni)
                    } else {
                        getString(R.string.accounts_from_personalactivity)
                    }
                    ToastUtil.showShort(toastStr)
                    return
                } else {
                    if (moniFragment == null) {
                        moniFragment = TraderLoginMoniFragment.newInstance()
                        // A new simulated child starts at index 1 when the real child's index is
                        // 2. Otherwise it starts at 0, including when no real child exists yet.
                        if (shiPanFragment?.index == 2) {
                            moniFragment?.index = 1
                        } else {
                            moniFragment?.index = 0
                        }
                        val bundle = Bundle()
                        bundle.putInt(ARG_PARAM1, loginType)
                        bundle.putString(ARG_PARAM2, from)
                        bundle.putBoolean(ARG_PARAM3, isMoni)
                        moniFragment?.arguments = bundle
                        transaction?.add(R.id.fl_layout, moniFragment!!, "moni")
                    } else {
                        transaction?.show(moniFragment!!)
                        setMoniIndex()
                    }
                }
            }
        }
        // The switch is committed even if the fragment's state was already saved, at the cost of
        // losing it on restore.
        transaction?.commitAllowingStateLoss()

    }

    private fun setShipanIndex() {
        // Maps the simulated index onto the real child. Index 1 selects 0 for futures-only
        // accounts and 1 otherwise. Index 2 selects 1 when from is "twoStock" and 2 otherwise. Any
        // other value leaves the real child as it was.
        if (moniFragment?.index == 1) {
            if (AccessConfig.onlyFutureAccount) { //期货账户
                shiPanFragment?.select(0)
            } else { //期权账户
                shiPanFragment?.select(1)
            }
        } else if (moniFragment?.index == 2) {
            if ("twoStock" == from) {
                shiPanFragment?.select(1)
            } else {
                shiPanFragment?.select(2)
            }
        }
    }

    private fun setMoniIndex() {
        // Real index 0 and index 1 are handled the same way: loginType 1 selects 1, anything else
        // selects 0. Real index 2 selects 2 for loginType 2 and 1 otherwise.
        if (shiPanFragment?.index == 0) {
            if (loginType == 1) {
                moniFragment?.select(1)
            } else {
                moniFragment?.select(0)
            }
        } else if (shiPanFragment?.index == 1) {
            if (loginType == 1) {
                moniFragment?.select(1)
            } else {
                moniFragment?.select(0)
            }
        } else if (shiPanFragment?.index == 2) {
            if (loginType == 2) {
                moniFragment?.select(2)
            } else {
                moniFragment?.select(1)
            }
        }
    }
}
