/*
 * Hosts a two-tab login screen that puts either a real-trading login child fragment or a
 * simulated-trading one into fl_layout. The arguments loginType, from and isMoni are read in
 * onCreate and copied unchanged into whichever child gets created. A tab change calls select(),
 * which hides both children and then adds or shows one. When an existing child is shown again, its
 * inner index is set from the other child's index. Some login types, or the PersonalActivity
 * origin, block the simulated tab and send the user back to tab 0. A separate grid-page setup
 * builds a paged menu and reads four dictionary values.
 */
package com.drateren.newmtrader.fragment.market.trader

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.activity.MyWebViewActivity
import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.businessmodel.beans.HoldGridBean
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.http.BaseUrl
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.view.dialog.ViewDialog
import com.dalverix.android.common.view.tablayout.TabLayout
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.IPOActivity
import com.drateren.newmtrader.adapter.hold.GridHold
import com.drateren.newmtrader.customview.horizontalgridpage.PageBuilder
import com.drateren.newmtrader.customview.horizontalgridpage.PageCallBack
import com.drateren.newmtrader.customview.horizontalgridpage.PageGridAdapter
import com.drateren.newmtrader.databinding.FragmentMainTraderLoginBinding

/**
 * Bundle keys shared by newInstance, onCreate and the bundles built for the child fragments, so
 * each child reads its arguments under the same keys.
 */
private const val ARG_PARAM1 = "loginType"
private const val ARG_PARAM2 = "from"
private const val ARG_PARAM3 = "isMoni"

/**
 * 主页登录模块
 */
class MainTraderLoginFragment : BaseFragment() {

    /**
     * Stays 0 when no argument is given; 3 and 4 block the simulated tab, and 1 and 2 change which
     * inner index the simulated child is given.
     */
    private var loginType: Int = 0
    private var from: String? = null
    private var isMoni: Boolean = false

    //模拟交易登录碎片
    private var moniFragment: MainTraderLoginMoniFragment? = null

    //实盘交易登录碎片
    private var shiPanFragment: MainTradeLoginShipanFragment? = null

    /**
     * Set in layoutView and null before it, so every use goes through a safe call or an assertion.
     */
    var binding: FragmentMainTraderLoginBinding? = null

    override fun layoutId(): Int {
        return 0
    }

    /**
     * Inflated with attachToRoot false; the container is left to the fragment machinery.
     */
    override fun layoutView(container: ViewGroup?): View? {
        binding = FragmentMainTraderLoginBinding.inflate(layoutInflater, container,false)
        return binding?.root
    }

    /**
     * Without arguments the defaults stay (0, null, false), and those are what get forwarded to
     * the children.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loginType = it.getInt(ARG_PARAM1)
            from = it.getString(ARG_PARAM2)
            isMoni = it.getBoolean(ARG_PARAM3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding, so it runs only once the view exists.
        initView()
    }

    // 对Adapter的 recycle 控件进行初始化
    private val list = arrayListOf<HoldGridBean>()
    /**
     * Assigned only in gridPage; initGridPage pushes data only once this is non-null.
     */
    private var adapter: PageGridAdapter<HoldGridBean>? = null

    //网页地址
    private var cash_in_out_addr: String? = null
    private var market_subscribe_addr: String? = null
    private var apply_permission_addr: String? = null
    private var checkProgress: String? = null

    /**
     * Tab 0 is real trading and tab 1 is simulated, and those positions are the indexes select()
     * switches on. select(0) is called directly, so the real-trading child is added without
     * waiting for a selection callback.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        //实盘--模拟
        binding?.tlLayout?.addTab(
            binding!!.tlLayout.newTab().setText(R.string.open_account_shi_pan)
        )
        binding?.tlLayout?.addTab(
            binding!!.tlLayout.newTab().setText(R.string.open_account_moni)
        )
        //实盘--模拟
        binding?.tlLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reads selectedTabPosition rather than the tab argument, so the index always
                // matches the 0/1 cases in select().
                select(binding?.tlLayout!!.selectedTabPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        select(0)
    }

    // 选择登陆方式
    fun select(index: Int) {
        val fragmentManager = childFragmentManager
        if (shiPanFragment == null) {
            shiPanFragment = fragmentManager.findFragmentByTag("shiPan") as? MainTradeLoginShipanFragment
        }
        if (moniFragment == null) {
            moniFragment = fragmentManager.findFragmentByTag("moni") as? MainTraderLoginMoniFragment
        }
        // Both children are hidden in the same transaction before one is added or shown, so at
        // most one is visible after the commit.
        val transaction = fragmentManager?.beginTransaction()
        //Hide the previously showing Fragment
        if (shiPanFragment != null) {
            transaction?.hide(shiPanFragment!!)
        }
        if (moniFragment != null) {
            transaction?.hide(moniFragment!!)
        }
        when (index) {
            0 -> {
                //创建新碎片加载到事务
                if (shiPanFragment == null) {
                    shiPanFragment = MainTradeLoginShipanFragment.newInstance()
                    val bundle = Bundle()
                    bundle.putInt(ARG_PARAM1, loginType)
                    bundle.putString(ARG_PARAM2, from)
                    bundle.putBoolean(ARG_PARAM3, isMoni)
                    shiPanFragment?.arguments = bundle
                    transaction?.add(R.id.fl_layout, shiPanFragment!!, "shiPan")
                } else {
                    transaction?.show(shiPanFragment!!)
                    setShipanIndex()
                }
            }
            1 -> {
                //登录类型为3、4或来自PersonalActivity时不可切换到模拟，切回实盘并提示
                if (loginType == 3 ||
                    loginType == 4 ||
                    from == "PersonalActivity"
                ) {
                    binding?.tlLayout?.getTabAt(0)?.select()
                    // Checked in order 4, then 3, then origin; for example, loginType 3 with from
                    // PersonalActivity shows the futures message, not the PersonalActivity one.
                    val string = if (loginType == 4) {
                        getString(R.string.accounts_integrated_moni)
                    } else if (loginType == 3) {
                        getString(R.string.accounts_chfutures_moni)
                    } else {
                        getString(R.string.accounts_from_personalactivity)
                    }
                    ToastUtil.showShort(string)
                    return
                } else {
                    if (moniFragment == null) {
                        moniFragment = MainTraderLoginMoniFragment.newInstance()
                        // A new simulated child starts at index 1 when the real child sits at
                        // index 2, and at 0 otherwise; for example, real index 2 gives simulated
                        // index 1.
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
        // Lets the switch run even after state is saved, without throwing, at the cost of the
        // change being lost if state is restored.
        transaction?.commitAllowingStateLoss()
    }

    //填充用户信息
    fun fillEditContent() {
        // Fills only the child on the selected tab; a null or other position does nothing.
        when (binding?.tlLayout?.selectedTabPosition) {
            0 -> {
                shiPanFragment?.fillInAccountInfo()
            }
            1 -> {
                moniFragment?.fillInAccountInfo()
            }
        }
    }

    /**
     * Maps the simulated index to a real one: 1 gives 0 when AccessConfig.onlyFutureAccount is set
     * and 1 otherwise; 2 gives 1 when from is "twoStock" and 2 otherwise. Index 0, or no simulated
     * child, leaves the real child unchanged.
     */
    private fun setShipanIndex() {
        if (moniFragment != null && moniFragment!!.index == 1) {
            if (AccessConfig.onlyFutureAccount) {
                shiPanFragment?.select(0)
            } else {
                shiPanFragment?.select(1)
            }
        } else if (moniFragment != null && moniFragment!!.index == 2) {
            if ("twoStock" == from) {
                shiPanFragment?.select(1)
            } else {
                shiPanFragment?.select(2)
            }
        }
    }

    private fun setMoniIndex() {
        // && binds tighter than ||, so this is true when a real child exists with index 0 or 1. It
        // then gives simulated index 1 for loginType 1 and 0 otherwise; real index 2 gives 2 for
        // loginType 2 and 1 otherwise.
        if (shiPanFragment != null && shiPanFragment!!.index == 0 || shiPanFragment != null && shiPanFragment!!.index == 1) {
            if (loginType == 1) {
                moniFragment?.select(1)
            } else {
                moniFragment?.select(0)
            }
        } else if (shiPanFragment != null && shiPanFragment!!.index == 2) {
            if (loginType == 2) {
                moniFragment?.select(2)
            } else {
                moniFragment?.select(1)
            }

        }
    }

    /**
     * Builds a paged grid of one row and four columns, so the five menu items span two pages with
     * an indicator. After the adapter exists, initGridPage fills and hands over the data, the
     * adapter is set on the view, and the dictionary values are read.
     */
    private fun gridPage() {
        val builder = PageBuilder.Builder()
            .setGrid(1, 4)
            .setPageMargin(0)
            .setIndicatorMargins(5, 0, 5, 0)
            .setIndicatorRes(R.mipmap.ic_sliding_false, R.mipmap.ic_sliding_true)
            .setIndicatorGravity(Gravity.CENTER)
            .setSwipePercent(20)
            .setShowIndicator(true)
            .build()
        binding?.hgpPage?.init(builder)
        adapter = PageGridAdapter<HoldGridBean>(object : PageCallBack {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_hold_grid, parent, false)
                return GridHold(itemView)
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // context!! throws if this is bound while the fragment is detached.
                val data: HoldGridBean = adapter?.data?.get(position) as HoldGridBean
                (holder as GridHold).bind(context!!, data)
            }
            override fun onItemClickListener(view: View, position: Int) {
                // Positions follow the initGridPage order: 2 opens the subscribe guide page in a
                // web view, and 3 opens IPOActivity. Position 1, and every other position
                // including 0 and 4, shows the same hint dialog.
                when (position) {
                    1 -> {
                        ViewDialog.hint2(context, null)
                    }
                    2 -> {
                        startActivity(Intent(context, MyWebViewActivity::class.java).apply {
                            putExtra(
                                "url",
                                BaseUrl.HTTPHOST_SUBSCRIBE + "mobileGuide.html"
                            )
                        })
                    }
                    3 -> {
                        startActivity(Intent(activity, IPOActivity::class.java))
                    }
                    else -> {
                        ViewDialog.hint2(context, null)
                    }
                }
            }

            override fun onItemLongClickListener(view: View, position: Int) {}
        }).init(builder)
        initGridPage()
        binding?.hgpPage?.setAdapter(adapter)
        getDao()
    }

    private fun initGridPage() {
        // Titles and icons are paired by index, so both arrays must have the same length; the loop
        // runs over subTitles, and a shorter icon array would throw.
        val subTitles = intArrayOf(
            R.string.my_out_gold,
            R.string.my_permission_apply,
            R.string.my_option_subscribe,
            R.string.tab1fragment_futures_rengou_sg,
            R.string.my_progress_inquiry
        )
        val tips = intArrayOf(
            R.mipmap.ic_out_gold,
            R.mipmap.ic_permission_apply,
            R.mipmap.ic_option_subscribe,
            R.mipmap.ic_futures_rengou_sg,
            R.mipmap.ic_my_progress
        )
        // Cleared first, so calling this again replaces the five items instead of adding more.
        list.clear()
        for (i in subTitles.indices) {
            val info = HoldGridBean()
            info.text = subTitles[i]
            info.image = tips[i]
            list.add(info)
        }
        if (adapter != null) {
            adapter?.setData(list)
        }
    }

    /**
     * Each value is its own DAO lookup by key under type "COMMON", stored in the matching field.
     */
    private fun getDao() {
        cash_in_out_addr =
            AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("cash_in_out_addr", "COMMON")
        market_subscribe_addr =
            AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("market_subscribe_addr", "COMMON")
        apply_permission_addr =
            AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("apply_permission_addr", "COMMON")
        checkProgress =
            AccessDbManager.create(SysDictDao::class.java).getDescriptionByType("check_progress", "COMMON")
    }

    /**
     * Both factories put the same three keys that onCreate reads; from defaults to null and isMoni
     * to false.
     */
    companion object {
        /**
         * @param type      // 登录类型
         * @param from      // 来源
         * @param isMoni    // 是否模拟
         * @return A new instance of fragment MainTraderLoginFragment.
         */
        @JvmStatic
        fun newInstance(type: Int, from: String? = null, isMoni: Boolean = false) =
            MainTraderLoginFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                    putString(ARG_PARAM2, from)
                    putBoolean(ARG_PARAM3, isMoni)
                }
            }

        /**
         * A call with only a type resolves to this overload, which forwards null and false.
         */
        @JvmStatic
        fun newInstance(type: Int) = newInstance(type, null, false)
    }
}
