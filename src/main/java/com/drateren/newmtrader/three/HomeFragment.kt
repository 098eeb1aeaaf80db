/*
 * Hosts five bottom tabs as child fragments stacked in one container. Each fragment is created on
 * first selection and afterwards only shown or hidden. init makes sure a default optional group
 * exists in the local database, opens tab 0 and maps each radio button to a tab index.
 * onTabSelected hides every created fragment, adds or shows the chosen one, recolours the buttons,
 * posts visibility strings and fast-order events on EventBus, records the index in Global and
 * commits synchronously. A HomeTabChangeOptionEvent delivered on the main thread switches tabs the
 * same way.
 */
package com.drateren.newmtrader.three

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.event.HomeTabChangeOptionEvent
import com.dalverix.android.me.mvvm.view.fragment.PersonalListFragment
import com.dalverix.android.service.mvvm.view.fragment.TabServiceFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.FragmentHomeBinding
import com.drateren.newmtrader.fragment.market.trader.MainTraderFragment
import com.drateren.newmtrader.three.optional.OptionalFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {
    /**
     * Both fields hold OptionalFragment instances. Tab 0 creates its instance with an empty first
     * argument, and tab 1 creates its instance with OptionalFragment.param1Tag.
     */
    var marketFragment:OptionalFragment? = null
    var optionalFragment:OptionalFragment? = null
    private var mainTraderFragment:MainTraderFragment? = null
    private var serviceFragment:TabServiceFragment? = null
    private var personalListFragment:PersonalListFragment? = null

    /**
     * Set in layoutView and nullable. Every access below goes through a safe call, so views
     * missing from the binding are skipped rather than throwing.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * The tab chosen most recently, from 0 to 4. checkRefrash only acts while it is 0.
     */
    var index = 0

    override fun layoutId(): Int {
        // No layout resource is returned here. The view comes from layoutView via the binding.
        return 0
    }

    override fun layoutView(container: ViewGroup?): View? {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)

        //先创建自选分组
        if (AccessDbManager.create(OptionalGroupDao::class.java).listNumber <= 0) {// 不存在创建自选分组
            val bean = OptionalGroupBean(GlobalBaseApp.getInstance().getString(R.string.text_zixuan))
            AccessDbManager.create(OptionalGroupDao::class.java).add(bean)
        }
        onTabSelected(0)

        // Fixed button-to-tab mapping: rbOptional to 0, rbMarket to 1, rbTrad to 2, rbService to 3
        // and rbMy to 4.
        binding?.rbOptional?.setOnClickListener(View.OnClickListener {
            onTabSelected(0)
        })

        binding?.rbMarket?.setOnClickListener(View.OnClickListener {
            onTabSelected(1)
        })

        binding?.rbTrad?.setOnClickListener(View.OnClickListener {
            onTabSelected(2)
        })

        binding?.rbService?.setOnClickListener(View.OnClickListener {
            onTabSelected(3)
        })

        binding?.rbMy?.setOnClickListener(View.OnClickListener {
            onTabSelected(4)
        })

        rightMarket()

        // Global.appUseUSLanguage picks the English image for the account-opening button, and any
        // other setting picks the default image.
        if (Global.appUseUSLanguage) {
            binding?.fabKaihu?.setImageResource(R.mipmap.ic_kaihu_en)
        } else {
            binding?.fabKaihu?.setImageResource(R.mipmap.ic_kaihu)
        }

        binding?.fabKaihu?.setOnClickListener(View.OnClickListener {
            // Opens the account screen through its ARouter route path.
            ARouter.getInstance().build("/shell/OpenAccountActivity").navigation()
        })
    }

    /**
     * Returns 0 until tab 0's fragment has been created. After that it returns the value reported
     * by that fragment.
     */
    fun getOgId(): Int {
        var ogId = 0
        if (optionalFragment != null && optionalFragment != null) {
            ogId = optionalFragment!!.getOgId()
        }
        return ogId
    }

    fun checkRefrash() {
        // Inside onTabSelected the index is already updated, so selecting tab 0 reaches
        // optionalFragment.checkRefrash every time. This includes the moment right after the
        // fragment is first created, before the transaction commits.
        if (optionalFragment != null) if (index == 0 && optionalFragment != null) optionalFragment!!.checkRefrash()
    }

    fun drawer() {

    }

    fun rightMarket() {

    }

    /**
     * index is updated first because checkRefrash reads it. All created fragments are hidden
     * before one is added or shown, so at most one tab is visible after commit. The account button
     * is hidden here, and only case 3 shows it again.
     */
    private fun onTabSelected(Index: Int) {
        index = Index
        val transaction = childFragmentManager.beginTransaction()
        hideFragments(transaction)
        if (binding?.fabKaihu != null) {
            binding?.fabKaihu?.hide()
        }
        when (Index) {
            0 -> {
                if (optionalFragment == null) {
                    optionalFragment = OptionalFragment.newInstance(
                        "", ""
                    )
                    transaction.add(R.id.fl_view, optionalFragment!!, "tag_tab0")
                } else {
                    transaction.show(optionalFragment!!)
                }
                checkRefrash()

                if (binding?.rbOptional != null) {
                    setTabCheck(binding?.rbOptional)
                }
                // The posted string follows the sub-page index inside the fragment: 0 posts
                // my_option_visible, 1 posts my_market_visible and 2 posts my_browse_visible. Any
                // other index posts nothing. For example, returning to tab 0 after leaving it on
                // sub-page 2 posts my_browse_visible.
                if (optionalFragment == null) {
                    EventBus.getDefault().post("my_option_visible")
                } else if (optionalFragment!!.index == 0) {
                    EventBus.getDefault().post("my_option_visible")
                } else if (optionalFragment!!.index == 1) {
                    EventBus.getDefault().post("my_market_visible")
                } else if (optionalFragment!!.index == 2) {
                    EventBus.getDefault().post("my_browse_visible")
                }
            }
            1 -> {
                if (marketFragment == null) {
                    marketFragment = OptionalFragment.newInstance(
                        OptionalFragment.param1Tag, ""
                    )
                    transaction.add(R.id.fl_view, marketFragment!!, "tag_tab0")
                } else {
                    transaction.show(marketFragment!!)
                }
                if (binding?.rbMarket != null) {
                    setTabCheck(binding?.rbMarket)
                }

                if (marketFragment == null) {
                    EventBus.getDefault().post("my_option_visible")
                } else if (marketFragment!!.index == 0) {
                    EventBus.getDefault().post("my_option_visible")
                } else if (marketFragment!!.index == 1) {
                    EventBus.getDefault().post("my_market_visible")
                } else if (marketFragment!!.index == 2) {
                    EventBus.getDefault().post("my_browse_visible")
                }
            }
            2 -> {
                if (mainTraderFragment == null) {
                    mainTraderFragment = MainTraderFragment.newInstance()
                    transaction.add(R.id.fl_view, mainTraderFragment!!, "tag_tab1")
                } else {
                    transaction.show(mainTraderFragment!!)
                }
                if (binding?.rbTrad != null) {
                    setTabCheck(binding?.rbTrad)
                }
                // The trade and personal tabs post both invisible strings, clear
                // Global.isFastOrderMode and post FastOrderWindowShow(false). The service tab
                // posts only the two strings and leaves fast-order mode as it was.
                EventBus.getDefault().post("my_option_invisible")
                EventBus.getDefault().post("my_browse_invisible")
                Global.isFastOrderMode = false
                EventBus.getDefault().post(EventBusUtil.FastOrderWindowShow(false))
            }
            // This is the only tab where the account-opening button is visible.
            3 -> {
                if (binding?.fabKaihu != null) {
                    binding?.fabKaihu?.show()
                }
                if (serviceFragment == null) {
                    serviceFragment = TabServiceFragment.newInstance()
                    transaction.add(R.id.fl_view, serviceFragment!!, "tag_tab2")
                } else {
                    transaction.show(serviceFragment!!)
                }
                if (binding?.rbService != null) {
                    setTabCheck(binding?.rbService)
                }
                EventBus.getDefault().post("my_option_invisible")
                EventBus.getDefault().post("my_browse_invisible")
            }
            4 -> {
                if (personalListFragment == null) {
                    personalListFragment = PersonalListFragment.newInstance()
                    transaction.add(R.id.fl_view, personalListFragment!!, "tag_tab3")
                } else {
                    transaction.show(personalListFragment!!)
                }
                if (binding?.rbMy != null) {
                    setTabCheck(binding?.rbMy)
                }
                EventBus.getDefault().post("my_option_invisible")
                EventBus.getDefault().post("my_browse_invisible")
                Global.isFastOrderMode = false
                EventBus.getDefault().post(EventBusUtil.FastOrderWindowShow(false))
            }
        }
        // The index is recorded even when no when branch matched. In that case every fragment
        // stays hidden. commitNowAllowingStateLoss applies the transaction immediately and does
        // not throw if the state was already saved.
        Global.gShowFragmentIndex = Index
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * All five buttons are reset to the unchecked colour first, so exactly the passed button ends
     * up in the checked colour. context!! throws if the fragment is not attached.
     */
    private fun setTabCheck(view: RadioButton?) {
        if (binding?.rbOptional != null) {
            binding?.rbOptional?.setTextColor(ContextCompat.getColor(context!!, R.color.new_tab_uncheck))
        }
        if (binding?.rbService != null) {
            binding?.rbService?.setTextColor(ContextCompat.getColor(context!!, R.color.new_tab_uncheck))
        }
        if (binding?.rbMarket != null) {
            binding?.rbMarket?.setTextColor(ContextCompat.getColor(context!!, R.color.new_tab_uncheck))
        }
        if (binding?.rbTrad != null) {
            binding?.rbTrad?.setTextColor(ContextCompat.getColor(context!!, R.color.new_tab_uncheck))
        }
        if (binding?.rbMy != null) {
            binding?.rbMy?.setTextColor(ContextCompat.getColor(context!!, R.color.new_tab_uncheck))
        }
        view?.isChecked = true
        view?.setTextColor(ContextCompat.getColor(context!!, R.color.new_tab_check))
    }

    /**
     * Only fragments that have already been created are hidden. A fragment added later in the same
     * transaction stays visible.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        if (marketFragment != null) {
            transaction.hide(marketFragment!!)
        }
        if (optionalFragment != null) {
            transaction.hide(optionalFragment!!)
        }
        if (serviceFragment != null) {
            transaction.hide(serviceFragment!!)
        }
        if (mainTraderFragment != null) {
            transaction.hide(mainTraderFragment!!)
        }
        if (personalListFragment != null) {
            transaction.hide(personalListFragment!!)
        }
    }

    /**
     * Delivered on the main thread, so the fragment transaction in onTabSelected runs on the UI
     * thread. For example, an event with index 2 opens the trade tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnMainThread(event: HomeTabChangeOptionEvent) {
        index = event.index
        onTabSelected(event.index)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
