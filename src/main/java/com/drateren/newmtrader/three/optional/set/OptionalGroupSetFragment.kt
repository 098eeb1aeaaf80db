/*
 * Shows the user's watchlist groups, lets them be reordered, opened, added and deleted, and
 * synchronises them with the server. The list is refilled from OptionalGroupDao after an add or
 * rename dialog, a "refresh_group_set" string event, or a server fetch. syncData fetches the
 * server groups and compares the contracts of the default bean with those of the escaped-name
 * group. If the default bean holds contracts the named group lacks, the user chooses whether to
 * merge them. Otherwise the merge runs without them after a toast and a 500 ms delay. Every sync
 * path runs userGroupOption, then syncLocalDataToMychoose, then uploadContracts, in that order.
 */
package com.drateren.newmtrader.three.optional.set

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.base.AccessJobManager
import com.dalverix.android.common.base.AccessSingleJob
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.business.mychoose.OptionalHttpAll
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.businessmodel.http.entity.SynchGroupEntity
import com.dalverix.android.common.db.beandao.FuturesDao
import com.dalverix.android.common.db.beandao.MyChooseDao
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.RecommendOptionEvent
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.LoadingDialogUtils
import com.dalverix.android.common.view.RecycleViewDivider
import com.dalverix.android.common.view.dialog.ViewDialog
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter
import com.dalverix.android.me.mvvm.view.activity.AppLoginActivity
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.FragmentOptionalGroupSetBinding

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Only the fragment's data and adapter are kept here; each database read creates a fresh DAO
 * through AccessDbManager.
 */
class OptionalGroupSetFragment : BaseFragment() {

    var binding: FragmentOptionalGroupSetBinding? = null
    private var param1: String? = null
    private var param2: String? = null
    var adapter: OptionalGroupSetAdapter? = null
    /**
     * The same list object is handed to the adapter and refilled in place by every reload path, so
     * click positions index it directly.
     */
    var list = arrayListOf<OptionalGroupBean>()
    /**
     * Replaced on each syncData call made with a token, and dismissed either in onRefresh before
     * the dialog decision or in onFail.
     */
    private var loadingDialog: LoadingDialogUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * The view comes from view binding; layoutId returns 0 alongside it.
     */
    override fun layoutView(container: ViewGroup?): View? {
        binding = FragmentOptionalGroupSetBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun layoutId(): Int {
        return 0
    }

    override fun init(view: View?, savedInstanceState: Bundle?) {
        super.init(view, savedInstanceState)
        // Pull-to-refresh is turned off; the list is refreshed only by the events and sync below.
        binding?.srlView?.setEnableRefresh(false)
        binding?.rvView?.layoutManager = LinearLayoutManager(context)
        binding?.rvView?.addItemDecoration(
            RecycleViewDivider(
                context,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dip2px(context, 0.5f),
                ThemeChangeUtil.getColor("base_line_color", true)
            )
        )
        // The list shown here excludes groups through getGroupListBeanNoDefaultv(0, 1, 2), and the
        // event and sync refreshes below reload with the same query.
        list.clear()
        val listBean =
            AccessDbManager.create(OptionalGroupDao::class.java).getGroupListBeanNoDefaultv(0, 1, 2)
        if (listBean != null) {
            list.addAll(listBean)
        }
        // A local adapter is built and wired first and only then stored in the field. Until that
        // assignment, the adapter?.let blocks in the event and sync handlers skip the reload.
        val adapter = OptionalGroupSetAdapter(
            context,
            list
        )
        binding?.rvView?.adapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val intent = Intent(context, GroupManagementActivity::class.java)
                // The group's title and ogId are passed to GroupManagementActivity, read from the
                // same list that feeds the adapter.
                intent.putExtra("title", list[position].groupName)
                intent.putExtra("ogId", list[position].ogId)
                startActivity(intent)
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }
        })
        // The adapter's rename and delete actions come back here as notifyList, and its sync
        // action as syncData.
        adapter.setUpdateListener(object : OptionalGroupSetAdapter.UpdateListener {
            override fun notifyData() {
                notifyList()
            }

            override fun syncLocalData() {
                syncData()
            }
        })
        this.adapter = adapter
        // Attaches RecyItemTouchHelperCallback to the list for drag handling.
        val itemTouchHelper = ItemTouchHelper(RecyItemTouchHelperCallback(adapter, context))
        itemTouchHelper!!.attachToRecyclerView(binding?.rvView)
        binding?.tvAdd?.setOnClickListener {
            // Adding a group needs an app token. Without one the user is sent to AppLoginActivity
            // with the same extras as the adapter's sync action.
            if (WordUtils.isAppToken(context)) {
                // A null bean and a null name open the dialog for a new group, and notifyList
                // reloads the rows when it completes.
                ViewDialog.updateGroupName(context,null,null){
                    notifyList()
                }
                val beanList =
                    AccessDbManager.create(OptionalGroupDao::class.java).listBean
                if (beanList != null && beanList.size != 0) {
                    val groups = java.util.ArrayList<SynchGroupEntity>()
                    for (optionalGroupBean in beanList) {
                        groups.add(SynchGroupEntity(optionalGroupBean.groupName))
                    }
                }
            } else {
                context?.apply {
                    val intent = Intent(this, AppLoginActivity::class.java)
                    intent.putExtra("isLogin", true)
                    intent.putExtra("from", "groupSet")
                    startActivity(intent)
                }

            }
        }
    }

    /**
     * Runs on the main thread for every String event but acts only on "refresh_group_set".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnMainThread(event: String) {
        if ("refresh_group_set" == event) {
            // The reload is skipped while the adapter is unset, but syncData below still runs.
            adapter?.let {
                list.clear()
                val listBean =
                    AccessDbManager.create(OptionalGroupDao::class.java).getGroupListBeanNoDefaultv(0, 1, 2)
                if (listBean != null) {
                    list.addAll(listBean!!)
                }
                adapter!!.setDatas(list as List<OptionalGroupBean?>)
                adapter!!.notifyDataSetChanged()
            }
            syncData()
        }
    }

    /**
     * Only acts with an app token; without one the call does nothing.
     */
    private fun syncData() {
        // A new dialog is created on every call with a token. It is dismissed in the success path
        // and in onFail.
        if (WordUtils.isAppToken(activity)) {
            loadingDialog = LoadingDialogUtils(activity)
            loadingDialog!!.showLoadingDialog("", "")
            // The escaped-name group is created first if it is missing, so the lookups in
            // onRefresh and the merge steps have a row to read.
            userGroup()
            OptionalHttpAll.getGroupCommodityByUid(activity, object : OptionalHttpAll.onRefreshListener {
                // Runs after the server groups are fetched. It reloads the list, tells
                // recommendation subscribers to refresh and then decides how to merge.
                override fun onRefresh() {
                    adapter?.let {
                        list.clear()
                        val listBean =
                            AccessDbManager.create(OptionalGroupDao::class.java).getGroupListBeanNoDefaultv(0, 1, 2)
                        if (listBean != null) {
                            list.addAll(listBean!!)
                        }
                        adapter!!.setDatas(list as List<OptionalGroupBean?>)
                        adapter!!.notifyDataSetChanged()
                    }

                    EventBus.getDefault().post(RecommendOptionEvent().apply { refresh = 1 })
                    // Both beans are read after the fetch. Empty contracts become empty arrays,
                    // and others are split on commas.
                    val optionalGroupBeanDefault =
                        AccessDbManager.create(OptionalGroupDao::class.java).getDefaultBean()
                    val selectName = AccessDbManager.create(OptionalGroupDao::class.java)
                        .getSelectName("\u81ea\u9009")
                    val defaultCont: Array<String>
                    val selectCont: Array<String>
                    if (CommonUtils.isEmpty(optionalGroupBeanDefault.contracts)) {
                        defaultCont = arrayOf()
                    } else {
                        defaultCont = optionalGroupBeanDefault.contracts!!.split(",".toRegex())
                            .toTypedArray()
                    }
                    if (CommonUtils.isEmpty(selectName.contracts)) {
                        selectCont = arrayOf()
                    } else {
                        selectCont = selectName.contracts!!.split(",".toRegex())
                            .toTypedArray()
                    }
                    // The loading dialog is closed before the sync prompt or toast appears.
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        loadingDialog!!.disMissDialog()
                    }
                    // The confirm and the cancel button of the prompt differ only in the flag
                    // passed to userGroupOption. true merges the default bean's contracts into the
                    // named group; false only deduplicates the group's own contracts.
                    if (showSyncDialog(defaultCont, selectCont)) {
                        ViewDialog.newLoginHint(
                            activity,
                            getString(R.string.option_synchronize),
                            View.OnClickListener {
                                userGroupOption(true)
                                syncLocalDataToMychoose()
                                uploadContracts()
                            },
                            View.OnClickListener {
                                userGroupOption(false)
                                syncLocalDataToMychoose()
                                uploadContracts()
                            })
                    } else {
                        // When no prompt is needed, the tips toast is shown and the merge and
                        // upload run 500 ms later in a delayed job. The toast text is null if the
                        // fragment has lost its activity.
                        val delayTime: Long = 500
                        val resources: Resources? =
                            this@OptionalGroupSetFragment.activity?.resources
                        val string: String? =
                            if (activity != null && resources != null) resources.getString(R.string.app_option_group_set_sync_tips) else null
                        ToastUtil.showLong(string)
                        AccessJobManager.executeDelayedJob(object : AccessSingleJob() {
                            @Throws(Exception::class)
                            override fun call(): Any {
                                userGroupOption(false)
                                syncLocalDataToMychoose()
                                uploadContracts()
                                // After the delayed sync, the plain string "option" is posted for
                                // other subscribers.
                                EventBus.getDefault().post("option")
                                return super.call()
                            }
                        }, null, delayTime)
                    }
                }

                // On a failed fetch the loading dialog is closed and nothing else changes.
                override fun onFail() {
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        loadingDialog!!.disMissDialog()
                    }
                }
            })
        }
    }

    /**
     * Returns true when the default contracts include something the named group lacks. For example
     * default [A,B] with group [A] gives true through the size check. Default [A] with group [A,B]
     * gives false through containsAll. An empty default always gives false, and a non-empty
     * default against an empty group always gives true.
     */
    private fun showSyncDialog(defaultCont: Array<String>?, selectCont: Array<String>?) : Boolean{
        if(defaultCont == null){
            return false
        }
        if(defaultCont.isEmpty()){
            return false
        }
        if(selectCont == null || selectCont.size == 0){
            return true
        }
        if(defaultCont.size > selectCont.size){
            return true
        }
        return !(selectCont.toList().containsAll(defaultCont.toList()))
    }

    /**
     * Resolves the named group's contracts to ContractInfo through MyChooseDao, so it depends on
     * syncLocalDataToMychoose having stored them first.
     */
    internal fun uploadContracts() {
        val selectName = AccessDbManager.create(OptionalGroupDao::class.java)
            .getSelectName("\u81ea\u9009")
        var myChooseContractInfoList: List<ContractInfo>? = null
        // With null contracts the list stays null and is passed as null to formatData.
        if (selectName.contracts != null) {
            myChooseContractInfoList =
                AccessDbManager.create(MyChooseDao::class.java).getMyChooseContractInfoList(
                    null,
                    null,
                    *selectName.contracts.split(",".toRegex())
                        .toTypedArray())
        }
        // A non-zero sGroupId means the group is already known to the server and is updated. Zero
        // adds it, and the local bean is passed along with the request.
        if (selectName.getsGroupId() != 0) {
            OptionalHttpAll.updateGroupCommodity(
                activity,
                SynchGroupEntity(
                    selectName.groupName,
                    OptionalHttpAll.formatData(myChooseContractInfoList),
                    selectName.getsGroupId()
                )
            )
        } else {
            OptionalHttpAll.addGroupCommodity(
                activity,
                SynchGroupEntity(
                    selectName.groupName,
                    OptionalHttpAll.formatData(myChooseContractInfoList),
                    selectName.getsGroupId()
                ), selectName
            )
        }
    }

    /**
     * Ensures a group with the escaped default name exists. A missing one is added with defaultv
     * 0.
     */
    private fun userGroup() {
        val selectName = AccessDbManager.create(OptionalGroupDao::class.java)
            .getSelectName("\u81ea\u9009")
        if (selectName == null) {
            val groupBean = OptionalGroupBean()
            groupBean.groupName = "\u81ea\u9009"
            groupBean.defaultv = 0
            AccessDbManager.create(OptionalGroupDao::class.java).add(groupBean)
        }
    }

    /**
     * 是否合并自选
     */
    internal fun userGroupOption(isAll: Boolean) {
        // Builds an ordered union without duplicates: the default bean's contracts first, and only
        // when isAll is true, then the named group's. Example: default "A,B" with group "B,C"
        // gives "A,B,C" for true and "B,C" for false.
        val optionalGroupBeanDefault =
            AccessDbManager.create(OptionalGroupDao::class.java).getDefaultBean()
        val selectName = AccessDbManager.create(OptionalGroupDao::class.java)
            .getSelectName("\u81ea\u9009")
        val arrayList: MutableList<String> = ArrayList()
        if (optionalGroupBeanDefault != null && optionalGroupBeanDefault.contracts != null && isAll) {
            for (split: String in optionalGroupBeanDefault.contracts.split(",".toRegex())
                .toTypedArray()) {
                if (!arrayList.contains(split)) {
                    arrayList.add(split)
                }
            }
        }
        // Nothing is written when the named group has null contracts, so in that case even
        // isAll=true merges nothing.
        if (selectName != null && selectName.contracts != null) {
            for (split2: String in selectName.contracts.split(",".toRegex())
                .toTypedArray()) {
                if (!arrayList.contains(split2)) {
                    arrayList.add(split2)
                }
            }
            var contracts = ""
            for (i in arrayList.indices) {
                contracts += arrayList[i] + ","
            }
            // Drops the trailing comma. An empty contracts string splits to one empty entry,
            // giving "," and then "", so the substring never sees an empty string.
            selectName.contracts = contracts.substring(0, contracts.length - 1)
            AccessDbManager.create(OptionalGroupDao::class.java).addOrUpdate(selectName)
        }
    }

    /**
     * 将自选分组的合约同步到自选数据库
     */
    internal fun syncLocalDataToMychoose() {
        // Each group with contracts has its names looked up in both StockDao and FuturesDao. Every
        // non-empty match list is added to MyChooseDao, so each contract is found in whichever
        // table holds it.
        val groupListBean = AccessDbManager.create(OptionalGroupDao::class.java).listBean
        for (optionalGroupBean in groupListBean) {
            if (optionalGroupBean.contracts == null) {
                continue
            }
            val stockContractList = AccessDbManager.create(StockDao::class.java)
                .getMyChooseContractInfoList(
                    null,
                    null,
                    *optionalGroupBean.contracts.split(",".toRegex())
                        .toTypedArray())
            if (stockContractList != null && stockContractList.size > 0) {
                AccessDbManager.create(MyChooseDao::class.java).add(
                    stockContractList
                )
            }
            val futuresContractList = AccessDbManager.create(FuturesDao::class.java)
                .getMyChooseContractInfoList(
                    null,
                    null,
                    *optionalGroupBean.contracts.split(",".toRegex())
                        .toTypedArray())
            if (futuresContractList != null && futuresContractList.size > 0) {
                AccessDbManager.create(MyChooseDao::class.java).add(
                    futuresContractList
                )
            }

        }
    }

    /**
     * 合并默认分组和自选分组的合约并上传
     */
    private fun userGroupOption() {
        // Always merges the default bean's contracts into the named group, saves the group, and
        // uploads the raw comma-joined string instead of the formatData output used by
        // uploadContracts.
        val optionalGroupBeanDefault =
            AccessDbManager.create(OptionalGroupDao::class.java).getDefaultBean()
        val selectName = AccessDbManager.create(OptionalGroupDao::class.java)
            .getSelectName("\u81ea\u9009")
        val arrayList: MutableList<String> = ArrayList()
        // Uses the same union and trailing-comma handling as userGroupOption(isAll) with isAll
        // true.
        if (optionalGroupBeanDefault != null && optionalGroupBeanDefault.contracts != null) {
            for (split: String in optionalGroupBeanDefault.contracts.split(",".toRegex())
                .toTypedArray()) {
                if (!arrayList.contains(split)) {
                    arrayList.add(split)
                }
            }
        }
        if (selectName != null && selectName.contracts != null) {
            for (split2: String in selectName.contracts.split(",".toRegex())
                .toTypedArray()) {
                if (!arrayList.contains(split2)) {
                    arrayList.add(split2)
                }
            }
            var contracts = ""
            for (i in arrayList.indices) {
                contracts += arrayList[i] + ","
            }
            selectName.contracts = contracts.substring(0, contracts.length - 1)
            AccessDbManager.create(OptionalGroupDao::class.java).addOrUpdate(selectName)
            // Picks update or add by sGroupId, as uploadContracts does.
            if (selectName.getsGroupId() != 0) {
                OptionalHttpAll.updateGroupCommodity(
                    activity,
                    SynchGroupEntity(
                        selectName.groupName,
                        selectName.contracts,
                        selectName.getsGroupId()
                    )
                )
            } else {
                OptionalHttpAll.addGroupCommodity(
                    activity,
                    SynchGroupEntity(
                        selectName.groupName,
                        selectName.contracts,
                        selectName.getsGroupId()
                    ), selectName
                )
            }
        }
    }

    /**
     * Refills the shared list from the same query as init. Unlike the event and sync paths, it
     * notifies the adapter without calling setDatas.
     */
    fun notifyList() {
        list.clear()
        val listBean =
            AccessDbManager.create(OptionalGroupDao::class.java).getGroupListBeanNoDefaultv(0, 1, 2)
        if (listBean != null) {
            list.addAll(listBean!!)
        }
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"

        /**
         * The two strings are stored as arguments and read back into param1 and param2 in
         * onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): OptionalGroupSetFragment {
            val fragment = OptionalGroupSetFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
