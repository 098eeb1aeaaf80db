/*
 * Shows a one-row list whose row holds two permission buttons, each labelled and styled from a
 * string flag in Global: gIsTradeBorrow for tvGangGuMaiKongBtn and gIsTradeLoan for
 * tvShouyijihuaBtn. initView builds the view model, the adapter helper and a LoadService on the
 * RecyclerView, then fills the row with setData(null). Only then does onCreate call loadData. Taps
 * on the row's two cards go through the helper's ItemEventInterface to MarginCenter2Activity, but
 * only while the matching flag is "0". Pull-to-refresh and the LoadService retry both call
 * loadData, and a logout event rebuilds the row so it reads the flags again.
 */
package com.drateren.newmtrader.module.margincenter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.businessmodel.beans.MarginCenterAuthorityModel
import com.dalverix.android.common.event.EventBusUtil
import com.dalverix.android.common.utils.loadsir.core.LoadService
import com.drateren.livedata.DataState
import com.drateren.livedata.GlobalViewConfig
import com.drateren.livedata.GlobalViewConfig.setSafeClick
import com.drateren.livedata.WithPullRefreshStateLiveData
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.AppActivityMarginCenterAuthorityBinding
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper
import com.drateren.utils.ShapeDrawableUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarginCenterAuthorityActivity : BaseActivity() {

    /**
     * Set in layoutView, so it stays null until the view is inflated; every later access uses safe
     * calls.
     */
    var binding: AppActivityMarginCenterAuthorityBinding? = null

    /**
     * 绑定布局
     */
    override fun layoutId(): Int {
        return 0
    }

    /**
     * Inflates the view binding, stores it in binding, then returns its root; if binding were
     * still null this returns null.
     */
    override fun layoutView(): View? {
        binding = AppActivityMarginCenterAuthorityBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Assigned in initView, so any loadData call before initView runs passes through the safe call
     * and does nothing.
     */
    private var viewModel: VM? = null

    private var mSimpleRecyclerViewAdapterHelper: SimpleRecyclerViewAdapterHelper? = null

    /**
     * 初始化方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first because it creates viewModel; with the order reversed, loadData
        // would skip the request.
        initView()
        loadData(true)
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        // The back arrow is shown and wired through setSafeClick, bound to this activity's
        // lifecycle, to onBackPressed.
        binding?.top?.ivActionbarLeft?.visibility = View.VISIBLE
        binding?.top?.ivActionbarLeft?.run {
            setSafeClick(this@MarginCenterAuthorityActivity) {
                onBackPressed()
            }
        }
        binding?.top?.tvActionbarTitle?.text = getString(R.string.margin_center_quanxian_kaitong)
        binding?.refreshLayout?.run {
            // A pull-to-refresh reloads with pullToRefresh set to true, the same as the first
            // load.
            setOnRefreshListener {
                loadData(true)
            }
        }

        // ViewModelProvider scopes VM to this activity, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this)[VM::class.java]

        // Registers a single view type, so TopViewHolder binds every item of class TypeObject;
        // setData below must run after this, or the row is never set.
        binding?.recyclerView?.let { recyclerView ->
            mSimpleRecyclerViewAdapterHelper = SimpleRecyclerViewAdapterHelper(
                this,
                recyclerView,
                listOf(
                    SimpleRecyclerViewAdapterHelper.itemViewHolder(
                        { TopViewHolder(it) },
                        TopViewHolder.itemLayoutId,
                        TopViewHolder.TypeObject::class.java
                    )
                ), object : SimpleRecyclerViewAdapterHelper.ItemEventInterface {
                    override fun dealItemEvent(type: Int, data: Any?) {
                        // ITEM_CLICK (1), which the row also sends, matches no branch here and so
                        // has no effect.
                        when (type) {
                            //开通计划
                            CLICK_JIHUA -> {
                                MarginCenter2Activity.kaitongJihua()
                            }
                            //开通权限
                            CLICK_MAIKONG -> {
                                MarginCenter2Activity.kaitongQuanxian()
                            }
                        }
                    }
                }, null)
        }
        // A vertical LinearLayoutManager is the default orientation and needs no extra setup.
        val manager = LinearLayoutManager(this@MarginCenterAuthorityActivity)
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.run {
            // The retry callback reloads the data; the row is then filled with null data and the
            // success state is shown, so the buttons appear before any load finishes.
            LoadService.register(this) {
                loadData(true)
            }.run {
                setData(null)
                showSuccess()
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(pullToRefresh: Boolean) {
        // Sends an empty parameter map; the pullToRefresh flag is passed through unchanged.
        viewModel?.loadData(mutableMapOf(), pullToRefresh)
    }

    /**
     * 设置页面信息
     */
    private fun setData(data: MarginCenterAuthorityModel?) {
        // The list always holds exactly one TypeObject, even when data is null, so both buttons
        // render in every case.
        val adapterData = mutableListOf<Any>()

        adapterData.add(TopViewHolder.TypeObject().apply { mItemData = data })
        mSimpleRecyclerViewAdapterHelper?.setData(adapterData)
    }


    /**
     * 是否有数据
     */
    private fun hasData() = (mSimpleRecyclerViewAdapterHelper?.getItemCount() ?: 0) > 0

    class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        SimpleRecyclerViewAdapterHelper.ItemViewHolderInterface {

        companion object {
            /**
             * Layout inflated for the single row type, matched to TypeObject at registration.
             */
            val itemLayoutId = R.layout.item_margin_center_authority_top
        }

        /**
         * Runs on every bind and reads the Global flags again each time, so a rebind shows their
         * current values.
         */
        override fun initViewHolder(
            typeObj: Any?,
            presenter: SimpleRecyclerViewAdapterHelper.ItemEventInterface?,
            position: Int,
            payloads: MutableList<Any>
        ) {
            (typeObj as? TypeObject)?.run {
                // Passed on as the "data" entry of each event map sent to the presenter.
                val data = mItemData as? String
                val tvGangGuMaiKongBtn = itemView.findViewById<TextView>(R.id.tvGangGuMaiKongBtn)
                val tvShouyijihuaBtn = itemView.findViewById<TextView>(R.id.tvShouyijihuaBtn)

                val cl1 = itemView.findViewById<CardView>(R.id.cl1)
                val cl2 = itemView.findViewById<CardView>(R.id.cl2)
                //初始设置 开通按钮
                tvGangGuMaiKongBtn.text = itemView.resources?.getString(android.R.string.VideoView_error_button)
                tvShouyijihuaBtn?.text = itemView.resources?.getString(android.R.string.VideoView_error_button)
                //tvGangGuMaiKongBtn状态设置

                if (Global.gIsTradeBorrow == "0") {
                    tvGangGuMaiKongBtn.background = ShapeDrawableUtil.getShapeDrawable(
                        itemView.context, Color.parseColor("#1a3599FF"),
                        16
                    )
                    tvGangGuMaiKongBtn?.text = itemView.resources?.getString(R.string.margin_center_kaitong)
                } else {
                    if (Global.gIsTradeBorrow == "2") {
                        tvGangGuMaiKongBtn.background = null
                        tvGangGuMaiKongBtn?.text = itemView.resources?.getString(R.string.margin_center_yishenqing)
                    } else {
                        tvGangGuMaiKongBtn.background = null
                        tvGangGuMaiKongBtn?.text = itemView.resources?.getString(R.string.margin_center_yikaitong)
                    }
                }

                //tvShouyijihuaBtn状态设置

                if (Global.gIsTradeLoan == "0") {
                    tvShouyijihuaBtn.background = ShapeDrawableUtil.getShapeDrawable(
                        itemView.context, Color.parseColor("#1a3599FF"),
                        16
                    )
                    tvShouyijihuaBtn?.text = itemView.resources?.getString(R.string.margin_center_kaitong)
                } else {
                    if (Global.gIsTradeLoan == "2") {
                        tvShouyijihuaBtn.background = null
                        tvShouyijihuaBtn?.text = itemView.resources?.getString(R.string.margin_center_yishenqing)
                    } else {
                        tvShouyijihuaBtn.background = null
                        tvShouyijihuaBtn?.text = itemView.resources?.getString(R.string.margin_center_yikaitong)
                    }
                }

                (itemView.context as? LifecycleOwner)?.let { owner ->
                    cl1.setSafeClick(owner) {
                        // The flag is checked when the card is tapped, not when the row is bound,
                        // so a flag already changed to "2" blocks the event even if the row was
                        // not rebound.
                        if (Global.gIsTradeLoan == "0") {
                            presenter?.dealItemEvent(
                                CLICK_JIHUA,
                                mutableMapOf("data" to data)
                            )
                        }
                    }
                    cl2.setSafeClick(owner) {
                        if (Global.gIsTradeBorrow == "0") {
                            presenter?.dealItemEvent(
                                CLICK_MAIKONG,
                                mutableMapOf("data" to data)
                            )
                        }

                    }
                }
                // A tap on the whole row sends ITEM_CLICK whatever the flags are.
                itemView.setOnClickListener {
                    presenter?.dealItemEvent(ITEM_CLICK, mutableMapOf("data" to data))
                }
            }
        }

        /**
         * 页面绑定的对象
         * 将实体类 放入 TypeObject 的 mItemData中
         */
        class TypeObject {
            /**
             * Holds the bound value untyped; the holder reads it with a safe cast, so a value of
             * another type becomes null rather than throwing.
             */
            var mItemData: Any? = null
        }
    }


    /**
     * Delivered on the main thread. Resetting the row with null data makes the buttons render
     * again from the Global flags current at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread5(event: EventBusUtil.OutLoginEvent) {
        setData(null)
    }

    /**
     * 页面数据处理类
     */
    class VM : ViewModel() {
        /**
         * Created on first access; it carries DataState results together with the pull-refresh
         * state.
         */
        val variableLiveData by lazy {
            WithPullRefreshStateLiveData<DataState<MarginCenterAuthorityModel>>()
        }

        fun loadData(
            param: Map<String, Any>,
            pullToRefresh: Boolean
        ) {

        }
    }

    /**
     * These codes travel from the row's click handlers to dealItemEvent as its type argument.
     */
    companion object {
        /**
         * 点击跳转详情
         */
        const val ITEM_CLICK = 1

        /**
         * 开通计划
         */
        const val CLICK_JIHUA = 2

        /**
         * 开通卖空
         */
        const val CLICK_MAIKONG = 3

    }
}
