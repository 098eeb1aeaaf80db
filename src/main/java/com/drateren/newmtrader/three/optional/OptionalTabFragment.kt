/*
 * Shows one watchlist group as a ViewPager of MyOptionalFragment pages, one per FilterDao filter.
 * When the user has no watchlist data, it shows a recommendation card inflated from a ViewStub
 * instead. readOptionalData runs on each resume and chooses between the two from the
 * stop_recommend preference, a one-time move of old MyChooseDao favourites into the default group,
 * and whether any group holds contracts. The card fetches recommended commodities over HTTP, shows
 * pageSize at a time, and its add button writes the checked ones into a group. ogId is the group
 * shown; OptionalFragment changes it through viewpagerInit.
 */
package com.drateren.newmtrader.three.optional

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.business.mychoose.ChooseUtils
import com.dalverix.android.common.business.mychoose.OptionalHttpAll
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.businessmodel.http.jsonbean.BaseBean
import com.dalverix.android.common.businessmodel.http.jsonbean.RecommendBean
import com.dalverix.android.common.db.beandao.FilterDao
import com.dalverix.android.common.db.beandao.FuturesDao
import com.dalverix.android.common.db.beandao.MyChooseDao
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.RecommendOptionEvent
import com.dalverix.android.common.http.BaseCallback
import com.dalverix.android.common.http.BaseUrl
import com.dalverix.android.common.http.HttpAPI
import com.dalverix.android.common.http.RetrofitGenerator
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DateUtils
import com.dalverix.android.common.utils.LogUtils
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.dialog.AccessDialog
import com.dalverix.android.common.view.dialog.ViewDialog
import com.drateren.newmtrader.R
import com.drateren.newmtrader.activity.OpenAccountActivity
import com.drateren.newmtrader.databinding.FragmentOptionalTabBinding
import com.drateren.newmtrader.databinding.LayoutEmptyRegainBinding
import com.drateren.newmtrader.databinding.LayoutOptionalEmptyBinding
import com.drateren.newmtrader.three.optional.set.OptionalClassifyActivity

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"

class OptionalTabFragment : BaseFragment() {
    /**
     * Also published as Global.CURRENT_OPTIONAL_GROUP_ID by viewpagerInit.
     */
    var ogId: Int = 0
    var binding: FragmentOptionalTabBinding? = null
    /**
     * Bound when vsView inflates; bindingEmpty is bound when the nested vsEmpty inflates.
     */
    var bindingStu: LayoutOptionalEmptyBinding? = null
    var bindingEmpty: LayoutEmptyRegainBinding? = null
    var viewpagerAdapter: OptionalViewPagerAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: Int?) =
            OptionalTabFragment().apply {
                arguments = Bundle().apply {
                    // A null group id is stored as 0.
                    putInt("param1", param1 ?: 0)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ogId = it.getInt("param1")
        }
    }

    override fun layoutView(container: ViewGroup?): View? {
        binding = FragmentOptionalTabBinding.inflate(layoutInflater, container, false)
        // The stub bindings belong to the previous view, so they are cleared and stub() inflates
        // them again.
        bindingStu = null
        bindingEmpty = null
        return binding?.root
    }

    override fun layoutId(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so pager versus card can change after edits made on other
        // screens.
        readOptionalData()
    }

    private fun readOptionalData() {
        // stop_recommend defaults to true, so unless it has been stored as false the card is
        // skipped and the pager shows.
        val isRecommend = SharePrefUtil.getBoolean(context, "stop_recommend", true)
        SharePrefUtil.getBoolean(context, "is_recommend", false)
        val listBean = AccessDbManager.create(OptionalGroupDao::class.java).listBean
        // stub() runs before the branch so the card views exist whichever path is taken; it also
        // rewires every card listener on each resume.
        stub()
        // Without an app token the default group's ogId replaces the current one.
        if (!WordUtils.isAppToken(context)) {
            val bean = AccessDbManager.create(OptionalGroupDao::class.java).defaultBean
            if (bean != null) {
                ogId = bean.ogId
            }
        }
        if (!isRecommend) {
            // On the first launch that finds old favourites, they are migrated and the first
            // group's pages are shown.
            if (judgeFirstInstallAndGotChooseData()) {
                OptionalHttpAll.mergeVipData()
                firstInstallLogic()
            } else {
                if (!isGotMergedData()) {
                    OptionalHttpAll.mergeVipData()
                }
                dataLogic(listBean)
            }
        } else {
            binding?.llOptional?.visibility = View.VISIBLE
            bindingStu?.nsvView?.visibility = View.GONE
        }
    }

    private fun firstInstallLogic() {
        bindingStu?.nsvView?.visibility = View.GONE
        binding?.llOptional?.visibility = View.VISIBLE
        val list: MutableList<OptionalGroupBean> = ArrayList()
        val listBean = AccessDbManager.create(OptionalGroupDao::class.java).listBean
        if (listBean != null) {
            list.addAll(listBean)
        }
        if (list.size > 0) {
            viewpagerInit(list[0].ogId)
        }
    }

    /**
     * With an app token the pager shows only when some group has contracts. Without a token it
     * shows only when merged data is recorded. Otherwise the card shows and recommendations are
     * fetched.
     */
    private fun dataLogic(chooseList: List<OptionalGroupBean>) {
        if (WordUtils.isAppToken(activity)) {
            if (isGotData(chooseList)) {
                bindingStu?.nsvView?.visibility = View.GONE
                binding?.llOptional?.visibility = View.VISIBLE
            } else {
                bindingStu?.nsvView?.visibility = View.VISIBLE
                binding?.llOptional?.visibility = View.GONE
                getAllRecommendCommodity()
            }
        } else {
            if (isGotMergedData()) {
                bindingStu?.nsvView?.visibility = View.GONE
                binding?.llOptional?.visibility = View.VISIBLE
            } else {
                bindingStu?.nsvView?.visibility = View.VISIBLE
                binding?.llOptional?.visibility = View.GONE
                getAllRecommendCommodity()
            }
        }
    }

    private fun isGotMergedData(): Boolean {
        // When merging is disabled this always reports true. Otherwise a single-space value counts
        // as not merged, and any other non-empty value counts as merged.
        if (AccessConfig.isMergeOption) {
            val isGot = SharePrefUtil.get(activity, "merged_option")
            return if (TextUtils.equals(" ", isGot)) false else StringUtils.isNotEmpty(
                isGot
            )
        }
        return true
    }

    private fun isGotData(chooseList: List<OptionalGroupBean>): Boolean {
        // True as soon as any group has a non-empty contracts string.
        if (chooseList.isEmpty()) return false
        chooseList.forEach {
            if (!CommonUtils.isEmpty(it.contracts)) return true // 任意一个自选组里面有数据就放行
        }
        return false
    }

    private fun judgeFirstInstallAndGotChooseData(): Boolean {
        //条件：判断是否为首次安装APP 并且 从自选(老的Dao)中获取的老数据不为空
        val isFirstInstallAndLaunch = SharePrefUtil.getBoolean(
            GlobalBaseApp.getInstance(),
            "first_install_and_launch",
            false
        )
        if (!isFirstInstallAndLaunch) {
            SharePrefUtil.put(
                GlobalBaseApp.getInstance(),
                "first_install_and_launch",
                true
            )//标记首次安装并启动(代表已走完后续操作，不管获取的老数据是否为空，都只走一次)

            val myChooseContractInfoList =
                AccessDbManager.create(MyChooseDao::class.java).getMyChooseContractInfoList(
                    null, null
                )
            if (myChooseContractInfoList != null && myChooseContractInfoList.size > 0) {
                // Each old favourite becomes a key from exchangeNo and contractNo, and all keys
                // are joined with commas into the default group's contracts, replacing what it
                // held.
                val stringKeys: MutableList<String> = java.util.ArrayList()
                for (i in myChooseContractInfoList.indices) {
                    stringKeys.add(
                        StringUtils.combineString(
                            myChooseContractInfoList[i].exchangeNo,
                            myChooseContractInfoList[i].contractNo
                        )
                    )
                }
                if (stringKeys.isNotEmpty()) { // 老数据不为空——走默认组
                    val defaultBean =
                        AccessDbManager.create(OptionalGroupDao::class.java).defaultBean
                    if (defaultBean == null) { //创建默认组
                        // A new default group is added first, then saved again with its contracts
                        // and date through addOrUpdate on the same bean.
                        val group = OptionalGroupBean()
                        group.groupName = GlobalBaseApp.getInstance()
                            .getString(R.string.text_zixuan) // 默认是自选
                        group.defaultv = 0
                        AccessDbManager.create(OptionalGroupDao::class.java).add(group)
                        group.contracts =
                            StringUtils.combineString(stringKeys, ",")
                        group.updateDate = DateUtils.parseLongToDate(System.currentTimeMillis()).toString() + ""
                        AccessDbManager.create(OptionalGroupDao::class.java).addOrUpdate(group)
                        SharePrefUtil.put(
                            GlobalBaseApp.getInstance(),
                            "is_recommend",
                            true
                        ) // 标记为已走“本地处理 —— 老数据迁移至默认组\走推荐逻辑”，不走接口合并了
                    } else {
                        defaultBean.contracts =
                            StringUtils.combineString(stringKeys, ",")
                        defaultBean.updateDate = DateUtils.parseLongToDate(System.currentTimeMillis()).toString() + ""
                        AccessDbManager.create(OptionalGroupDao::class.java).addOrUpdate(defaultBean)
                        SharePrefUtil.put(
                            GlobalBaseApp.getInstance(),
                            "is_recommend",
                            true
                        ) // 标记为已走“本地处理 —— 老数据迁移至默认组\走推荐逻辑”，不走接口合并了
                    }
                }
                return true
            }
        }
        return false
    }

    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        binding?.apply {
            // Keeps two pages on each side of the current filter page alive.
            vpView.offscreenPageLimit = 2
            tlView.setIndicatorWidthWrapContent(true)
        }
        // Builds the filter pages for the group id from the arguments, or from readOptionalData's
        // earlier change if any.
        viewpagerInit(ogId)
        binding?.v?.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true))
        binding?.ivTabmenu?.setOnClickListener {
            val intent = Intent(context, OptionalClassifyActivity::class.java)
            // A RESULT_OK result rebuilds the filter pages for the same group in onActivityResult.
            startActivityForResult(intent, 1)
        }
        binding?.vsView?.setOnInflateListener { stub: ViewStub?, inflated: View? ->
            run {
                bindingStu = LayoutOptionalEmptyBinding.bind(inflated!!)
                bindingStu?.vsEmpty?.setOnInflateListener { empty, emptyView ->
                    //失败兜底页面
                    bindingEmpty = LayoutEmptyRegainBinding.bind(emptyView)
                }
            }
        }
    }

    /**
     * Rebuilds the filter pager for a group. Each entry of FilterDao.getListBean(0, 0) gives a
     * title (English when appUseUSLanguage), its primaryKey and a MyOptionalFragment. A new
     * adapter replaces the old one on every call.
     */
    fun viewpagerInit(ogId: Int) {
        this.ogId = ogId
        Global.CURRENT_OPTIONAL_GROUP_ID = ogId
        val filterDao = AccessDbManager.create(FilterDao::class.java)
        var currentPosition = 0
        val keys = filterDao?.getListBean(0, 0)
        val titles: MutableList<String> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        val indexs: MutableList<Int> = ArrayList()
        titles.clear()
        fragments.clear()
        keys?.forEachIndexed { index, filterBean ->
            if (Global.appUseUSLanguage) {
                titles.add(filterBean.filterNameEn)
            } else {
                titles.add(filterBean.filterName)
            }
            indexs.add(filterBean.primaryKey)
            fragments.add(MyOptionalFragment.newInstance(filterBean.primaryKey))
            // The page whose primaryKey is 1 opens first, else page 0; for example, keys 3, 1, 5
            // open on page 1.
            if (filterBean.primaryKey == 1) currentPosition = index
        }
        val viewpagerAdapter = OptionalViewPagerAdapter(
            childFragmentManager,
            context,
            fragments, titles,
            indexs
        )

        binding?.apply {
            vpView.adapter = viewpagerAdapter
            tlView.setupWithViewPager(vpView)
        }

        binding?.vpView?.currentItem = currentPosition
    }

    fun stub() {
        // Inflates the card stub only once per view, then rebuilds its grid adapter over list and
        // rewires every button.
        if (bindingStu == null) binding?.vsView?.inflate()
        bindingStu?.rvView?.layoutManager = GridLayoutManager(context, 3)
        adapter = RecommendAdapter(requireContext(), list)
        bindingStu?.rvView?.adapter = adapter

        bindingStu?.tvOptionalOpen?.setOnClickListener {
            val intent = Intent(context, OpenAccountActivity::class.java)
            startActivity(intent)
        }

        bindingStu?.tvNeverRecommend?.setOnClickListener {
            AccessDialog.getInstance()
                .build(activity)
                .title(activity?.resources?.getString(R.string.option_reminder))
                .message(
                    activity?.resources?.getString(R.string.app_option_recommend_card_dialog_message)
                ).singleBtn(activity?.resources?.getString(R.string.notice_know))
                .setConfirmBtnListener {
                    binding?.llOptional?.visibility = View.VISIBLE
                    bindingStu?.nsvView?.visibility = View.GONE
                    // Choosing never to recommend stores stop_recommend true, switches to the
                    // pager and posts "my_option".
                    SharePrefUtil.put(context, "stop_recommend", true)
                    EventBus.getDefault().post("my_option")
                }.show()
        }

        bindingStu?.tvAdd?.setOnClickListener {
            // Collects the checked recommendations. Futures (commodityType "0") resolve through
            // FuturesDao and others through StockDao by exchangeNo plus commodityNo. Unresolved
            // items are skipped, so infoList and stringKeys hold only resolved contracts.
            infoList.clear()
            var stringKeys = ""
            list.forEach {
                if (it.isCheck) {
                    var contractInfo: ContractInfo? =null
                    if (it.commodityType=="0"){
                        contractInfo =
                            AccessDbManager.create(FuturesDao::class.java).getContractInfoByPrimaryKey(it.exchangeNo.plus(it.commodityNo))
                    }else{
                        contractInfo =
                            AccessDbManager.create(StockDao::class.java).getContractInfoByStockNo(it.exchangeNo.plus(it.commodityNo))
                    }

                    contractInfo?.let { info ->
                        infoList.add(info)
                        stringKeys = stringKeys.plus(it.exchangeNo).plus(it.commodityNo).plus(",")
                    }
                }
            }
            // With an app token, the keys are added to the group list through
            // ViewDialog.doAddOptionByKeys with index 0, creating a "自选" group if none exists,
            // then saved and sent via OptionalHttpAll.updateGroupCommodity.
            if (WordUtils.isAppToken(context)) {
                val listBean = AccessDbManager.create(OptionalGroupDao::class.java).listBean
                val keys: MutableList<String> = ArrayList()
                for (i in infoList.indices) {
                    keys.add(StringUtils.combineString(infoList[i].exchangeNo, infoList[i].contractNo))
                }
                if (listBean.isEmpty()) {
                    val bean = OptionalGroupBean()
                    bean.groupName = "自选"
                    bean.defaultv = 0
                    AccessDbManager.create(OptionalGroupDao::class.java).add(bean)
                    listBean.add(bean)
                }
                ViewDialog.doAddOptionByKeys(keys, listBean, 0)
                AccessDbManager.create(OptionalGroupDao::class.java).addOrUpdate(listBean)
                SharePrefUtil.put(context, "is_recommend", true)
                OptionalHttpAll.updateGroupCommodity(context, listBean)

                bindingStu?.nsvView?.visibility = View.GONE
                binding?.llOptional?.visibility = View.VISIBLE
                ChooseUtils.addChoose(infoList, "MyChooseAllFragment")
                if (listBean.isNotEmpty()) {
                    viewpagerInit(listBean[0].ogId)
                }
            } else {
                // Without a token, nothing happens unless at least one contract resolved; this
                // also guarantees the trailing comma that substring removes below.
                if (TextUtils.isEmpty(stringKeys)) return@setOnClickListener
                ChooseUtils.addChoose(infoList, "MyChooseAllFragment")
                val stringList: MutableList<String> = ArrayList()
                for (i in infoList.indices) {
                    stringList.add(
                        StringUtils.combineString(
                            infoList[i].exchangeNo,
                            infoList[i].contractNo
                        )
                    )
                }
                OptionalHttpAll.addVipMergedKeys(stringList)
                val bean = AccessDbManager.create(OptionalGroupDao::class.java).defaultBean ?: OptionalGroupBean().also {
                    it.groupName = "自选"
                    it.defaultv = 0
                    AccessDbManager.create(OptionalGroupDao::class.java).add(it)
                }
                val stringKeys2 = stringKeys.substring(0, stringKeys.length - 1)
                // Merges with the existing contracts without duplicates; for example, existing
                // "A,B" plus new "B,C" gives "A,B,C". Empty pieces from a null or blank string are
                // dropped.
                bean.contracts = (bean.contracts.orEmpty().split(",") + stringKeys2.split(","))
                    .filter { it.isNotEmpty() }.distinct().joinToString(",")
                bean.updateDate = DateUtils.parseLongToDate(System.currentTimeMillis()).toString() + ""
                AccessDbManager.create(OptionalGroupDao::class.java).addOrUpdate(bean)
                SharePrefUtil.put(context, "is_recommend", true)

                bindingStu?.nsvView?.visibility = View.GONE
                binding?.llOptional?.visibility = View.VISIBLE
                viewpagerInit(bean.ogId)
            }
        }

        bindingStu?.tvIn?.setOnClickListener { v ->
            list.clear()
            index++
            var start:Int = index * pageSize
            var end:Int = (index + 1) * pageSize
            if (index<divide){
                for (i in start until end){
                    sumList[i].isCheck = true
                    list.add(sumList[i])
                }
            }else{
                start = index * pageSize
                end = start + remainder
                for (i in start until end){
                    sumList[i].isCheck = true
                    list.add(sumList[i])
                }
                index = -1
            }
            adapter?.notifyDataSetChanged()
        }

        // The failure view is inflated once inside the card.
        if (bindingEmpty == null) bindingStu?.vsEmpty?.inflate()
        bindingEmpty?.tvRegain?.setOnClickListener {
            // Retry fetches only while is_recommend has not been set.
            val isRecommend = SharePrefUtil.getBoolean(context, "is_recommend", false)
            if (!isRecommend) getAllRecommendCommodity()
        }
    }

    fun stubEmpty(isFlag: Boolean) {
        // true shows the failure view in place of the recommendation grid; false does the reverse.
        if (isFlag) {
            bindingEmpty?.llEmpty?.visibility = View.VISIBLE
            bindingStu?.llRecommend?.visibility = View.GONE
        } else {
            bindingStu?.llRecommend?.visibility = View.VISIBLE
            bindingEmpty?.llEmpty?.visibility = View.GONE
        }
    }

    var adapter: RecommendAdapter? = null
    /**
     * The page currently shown by the card's adapter; every item in it is checked.
     */
    var list: ArrayList<RecommendBean> =
        ArrayList()

    /**
     * The full recommendation response, replaced on each successful fetch.
     */
    var sumList: ArrayList<RecommendBean> =
        ArrayList()

    var infoList: ArrayList<ContractInfo> = ArrayList()

    /**
     * Current card page; -1 after the last partial page so the next tap wraps to page 0.
     */
    var index = 0
    /**
     * divide is the number of full pages and remainder the size of the last partial page, both set
     * from sumList.size in getAllRecommendCommodity.
     */
    var divide:Int = 0
    var remainder:Int = 0
    var pageSize = 6
    /**
     * 获取推荐品种
     */
    fun getAllRecommendCommodity() {
        // Fetches recommendations asynchronously. On success it resets paging to page 0, checks
        // and shows the first page, and switches the grid on; a failure shows the failure view.
        val api = RetrofitGenerator.generator(HttpAPI::class.java)
        val call =
            api.getAllRecommendCommodity(
                BaseUrl.HTTP_HOST_LIVE.toString() + BaseUrl.ALL_RECOMMEND_COMMODITY
            )
        call.enqueue(object : BaseCallback<BaseBean<MutableList<RecommendBean>>>() {
            override fun onSuccess(data: BaseBean<MutableList<RecommendBean>>) {
                LogUtils.e("data---$data")
                index = 0
                sumList.clear()
                sumList.addAll(data.data)
                divide = sumList.size / pageSize
                remainder = sumList.size % pageSize
                list.clear()
                // The next-page button appears only when there are more than pageSize items; for
                // example, exactly 6 items show all six with the button hidden.
                if (sumList.size>pageSize){
                    for (i in 0 until 6){
                        sumList[i].isCheck = true
                        list.add(sumList[i])
                    }
                    bindingStu?.tvIn?.visibility = View.VISIBLE
                }else{
                    for (i in sumList.indices){
                        sumList[i].isCheck = true
                        list.add(sumList[i])
                    }
                    bindingStu?.tvIn?.visibility = View.GONE
                }

                adapter?.notifyDataSetChanged()
                stubEmpty(false)
            }

            override fun onFail(message: String) {
                stubEmpty(true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; the filter pages are rebuilt for the current group.
        if (resultCode == -1) {
            viewpagerInit(ogId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnMainThread(event: RecommendOptionEvent) {
        // Only refresh == 1 re-runs the pager-or-card decision.
        when (event.refresh) {
            1 -> {
                readOptionalData()
            }
        }
    }
}
