/*
 * Shows the contracts of one saved option group in a RecyclerView, and lets the user select rows,
 * edit or delete the selected ones, drag rows to reorder them, and pin a row to the top or bottom.
 * The groupAll getter refills the shared list and caches the group record in bean, so it must run
 * before any reordering that reads bean. Selection lives in contractNameList, keyed by
 * contractName, and is kept current by ContractGroupSelectedEvent and the select-all toggle. Every
 * change rebuilds a comma-joined string of exchangeNo+contractNo keys and saves it through update
 * or updateDelete. When WordUtils.isAppToken is true the string goes to the group record and the
 * server; otherwise it goes through OptionalHttpAll.resetVipData. Each save then posts "my_option"
 * and reloads the list in place.
 */
package com.drateren.newmtrader.three.optional.set

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.business.mychoose.ChooseUtils
import com.dalverix.android.common.business.mychoose.OptionalHttpAll
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.businessmodel.http.entity.SynchGroupEntity
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.ContractGroupSelectedEvent
import com.dalverix.android.common.listener.StartListener
import com.dalverix.android.common.utils.DateUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.RecycleViewDivider
import com.dalverix.android.common.view.dialog.ViewDialog
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityGroupManagementBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分组管理界面
 */
class GroupManagementActivity : BaseActivity() {

    var binding: ActivityGroupManagementBinding? = null
    /**
     * True when every displayed row is selected; it is recomputed as contractNameList.size ==
     * list.size after reloads, and all() mirrors it on the select-all icon.
     */
    var isAll = false
    /**
     * Group id from the intent (default 0); it is the key used to load and update the
     * OptionalGroupBean record.
     */
    var ogId = 0
    /**
     * Defaults to 1. The value 1 takes the branches that derive the new order straight from the
     * displayed list; any other value splices one key into the stored key order.
     */
    var filterId = 0
    var contractNameFrom: String? = null
    /**
     * Rows on screen; the same instance is handed to the adapter, so it is refilled in place with
     * list.addAll(groupAll) rather than replaced.
     */
    var list = ArrayList<ContractInfo>()
    /**
     * Names of the selected rows. It is matched against ContractInfo.contractName, while stored
     * keys are exchangeNo+contractNo.
     */
    var contractNameList = ArrayList<String>()
    /**
     * Group record last read by groupAll; the reorder and delete paths read its comma-separated
     * contracts.
     */
    var bean: OptionalGroupBean? = null
    var adapter: OptionalGroupManagementAdapter? = null
    /**
     * Returns 0; the screen's view comes from layoutView, which inflates the view binding.
     */
    override fun layoutId(): Int {
        return 0
    }

    override fun layoutView(): View? {
        binding = ActivityGroupManagementBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent extras pick the group (ogId), the reorder mode (filterId) and an optional
        // contract to start out selected.
        ogId = intent.getIntExtra("ogId", 0)
        filterId = intent.getIntExtra("filterId", 1)
        contractNameFrom = intent.getStringExtra("contractName")
        binding?.top?.tvActionbarTitle?.text = getString(R.string.option_management)
        binding?.top?.ivActionbarLeft?.visibility = View.VISIBLE
        binding?.top?.ivActionbarLeft?.setOnClickListener { view: View? -> finish() }
        val layoutManager = LinearLayoutManager(this)
        binding?.rvView?.layoutManager = layoutManager
        binding?.rvView?.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dip2px(this, 0.5f),
                ThemeChangeUtil.getColor("base_line_color", true)
            )
        )
        // groupAll clears list as a side effect and returns the fresh rows, so after this call
        // list holds exactly the reloaded, name-deduplicated rows.
        list.addAll(groupAll)
        if (contractNameFrom != null) {
            // The contract the screen was opened for starts out selected, matching the
            // contractNameFrom passed to the adapter.
            contractNameList.add(contractNameFrom!!)
        }
        // The adapter receives the same list and the optional starting name, so later in-place
        // reloads show up after notifyDataSetChanged.
        binding?.rvView?.let { rvView ->
            val groupAdapter = OptionalGroupManagementAdapter(
                this,
                list,
                rvView,
                contractNameFrom
            )
            binding?.rvView?.adapter = groupAdapter
            groupAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                }

                override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                    return false
                }
            })
            groupAdapter.setCheckListener(object : OptionalGroupManagementAdapter.CheckListener {
                override fun isAll(check: Boolean) {
                    // The check argument is ignored; the select-all state is recomputed from the
                    // selection size, since contractNameList is updated separately by
                    // EventOnMainThread.
                    isAll = contractNameList.size == list.size
                    all(isAll)
                }
            })
            adapter = groupAdapter
        }
        // RecyItemTouchHelperCallback receives the adapter. Its listener, set below, is what turns
        // a finished drag into a stored reorder.
        val itemTouchHelperCallback = RecyItemTouchHelperCallback(adapter, this)

        //拖动选择
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding?.rvView)
        // Drag state shared by the closures below: the dragged row's contract and the adapter
        // position where the drag began (-1 until getDelege sets it).
        var draggedContractInfo: ContractInfo? = null
        var start = -1
        // Pin actions map to sortTopButton with type 0 (top) or 1 (bottom). Drags either start
        // directly or go through getDelege, which records the start.
        adapter?.setStartListener(object : StartListener {
            override fun sortItemTop(contractInfo: ContractInfo) {
                sortTopButton(contractInfo, 0)
            }

            override fun sortItemBottom(contractInfo: ContractInfo) {
                sortTopButton(contractInfo, 1)
            }

            override fun startDragItem(holder: RecyclerView.ViewHolder) {
                itemTouchHelper.startDrag(holder)
            }

            // The adapter passes the touched row's holder; its position is where the drag starts.
            override fun startDragItem(holder: RecyclerView.ViewHolder, contractInfo: ContractInfo) {
                getDelege(holder.adapterPosition, contractInfo)
            }

            // Records the dragged contract and its start position before starting the drag. A null
            // contract clears the record and starts no drag, so no reorder is stored later.
            fun getDelege(position: Int, contractInfo: ContractInfo?) {
                draggedContractInfo = contractInfo
                if (contractInfo == null) {
                    return
                }
                start = position
                // Expects a view holder to be attached for this adapter position.
                itemTouchHelper.startDrag(binding!!.rvView.findViewHolderForAdapterPosition(position)!!)
            }
        })
        // Compares the recorded start with the holder's current position to get the direction. For
        // example, start 3 ending at 1 is a move up (type 0), and start 1 ending at 3 is a move
        // down (type 1). Equal positions store nothing.
        itemTouchHelperCallback.setListener { myViewHolder ->
            if (start > -1) {
                if (start > myViewHolder.adapterPosition) {
                    //toTop
                    if (draggedContractInfo != null) {
                        startDragSort(draggedContractInfo!!, 0)
                    }
                } else if (start < myViewHolder.adapterPosition) {
                    //toBottom
                    if (draggedContractInfo != null) {
                        startDragSort(draggedContractInfo!!, 1)
                    }

                }
            }
        }
        // Select-all toggle: flips isAll, updates the icon and adapter checks, then fills
        // contractNameList with every displayed name or clears it.
        binding?.llAll?.setOnClickListener { v: View? ->
            isAll = !isAll
            all(isAll)
            adapter?.setAllChcke(isAll)
            if (isAll) {
                // Adds only names not already selected, so a preselected contract is not
                // duplicated.
                for (i in list.indices) {
                    if (!contractNameList.contains(list[i].contractName)) {
                        contractNameList.add(list[i].contractName)
                    }
                }
            } else {
                contractNameList.clear()
            }
        }
        // Edit action: collects exchangeNo+contractNo keys and display names for the selected
        // rows, in list order, and does nothing when none are selected.
        binding?.llEditor?.setOnClickListener { v: View? ->
            val nameList = ArrayList<String>()
            val names = ArrayList<String>()
            for (i in list.indices) {
                if (contractNameList.contains(list[i].contractName)) {
                    nameList.add(list[i].exchangeNo + list[i].contractNo)
                    names.add(list[i].contractName)
                }
            }
            if (nameList.isEmpty()) {
                return@setOnClickListener
            }
            // After the dialog's callback the list is reloaded from storage, the edited rows are
            // unchecked in the adapter and the select-all icon is reset.
            ViewDialog.editorGrou(this@GroupManagementActivity, nameList, ogId) {
                list.addAll(groupAll)
                adapter?.unCheckItem(names)
                adapter?.notifyDataSetChanged()
                all(false)
            }
        }
        // This key list is only used to skip delete() when nothing is selected; delete() rebuilds
        // its own list.
        binding?.flDelete?.setOnClickListener { v: View? ->
            val delete = ArrayList<String>()
            for (i in list.indices) {
                if (contractNameList.contains(list[i].contractName)) {
                    delete.add(list[i].exchangeNo + list[i].contractNo)
                }
            }
            if (delete.isEmpty()) {
                return@setOnClickListener
            }
            delete()
        }
    }

    /**
     * 分组内删除合约
     */
    private fun delete() {
        // Removes the selected rows from list and builds the key string that remains. With
        // filterId 1 it is the remaining rows in display order; otherwise it is the stored key
        // order minus the deleted keys. Either way each key is followed by a comma, and
        // updateDelete strips the last one.
        val deleteList = ArrayList<String>()
        // Walks indices from the end so removing an element does not shift the indices still to be
        // visited.
        for (i in list.indices.reversed()) {
            if (contractNameList.contains(list[i].contractName)) {
                deleteList.add(list[i].exchangeNo + list[i].contractNo)

                list.remove(list[i])
            }
        }

        // 确定删除合约
        var contractKeys = ""
        // Example for filterId 1: remaining rows with keys A1 and C3 give "A1,C3,".
        if (filterId == 1) {
            for (info in list) {
                contractKeys += info.exchangeNo + info.contractNo + ","
            }
        } else {
            // Example for another filterId: bean.contracts "A1,B2,C3" with B2 deleted gives
            // "A1,C3,". A stored value without a comma leaves contractKeys empty, which
            // updateDelete saves as null.
            if (bean != null) {
                var deleteContractKeys: String? = ""
                if (bean!!.contracts != null) {
                    deleteContractKeys = bean!!.contracts
                }
                if (deleteContractKeys != null && deleteContractKeys.contains(",")) {
                    val deleteContracts = deleteContractKeys.split(",").toMutableList()
                    deleteContracts.removeAll(deleteList)
                    for (contract in deleteContracts) {
                        contractKeys += "$contract,"
                    }
                }
            }
        }

        // The deleted keys are also passed to OptionalHttpAll.deleteVipMergedKeys, in addition to
        // saving the remaining keys below.
        OptionalHttpAll.deleteVipMergedKeys(deleteList)

        updateDelete(contractKeys)
        // Runs after updateDelete has set the icon from isAll, so the select-all icon ends up
        // unchecked.
        all(false)
    }

    /**
     * 普通合约更新
     *
     * @param deleteContractKeys 删除后的合约合集
     */
    private fun updateDelete(deleteContractKeys: String) {
        // Rereads the group record by ogId, replaces its contracts with the given string minus its
        // trailing comma (null when empty), stamps updateDate and saves it. The server copy is
        // updated only when WordUtils.isAppToken is true. It then posts "my_option" and reloads
        // the rows.
        val beans = AccessDbManager.create(OptionalGroupDao::class.java).selectBean(ogId)
        if (!TextUtils.isEmpty(deleteContractKeys)) {
            // Example: "A1,C3," is stored as "A1,C3".
            val contractKeys =
                deleteContractKeys.substring(0, deleteContractKeys.length - 1)
            beans.contracts = contractKeys
        } else {
            beans.contracts = null
        }
        beans.updateDate = "" + DateUtils.parseLongToDate(System.currentTimeMillis())
        AccessDbManager.create(OptionalGroupDao::class.java).updateById(beans)
        //如果是手机登录，那么还需要更改服务器上面的数据
        if (WordUtils.isAppToken(this)) {
            // The server payload carries the group name, the contracts just saved and the record's
            // getsGroupId value.
            val entity = SynchGroupEntity(
                beans.groupName,
                beans.contracts,
                beans.getsGroupId()
            )
            OptionalHttpAll.updateGroupCommodity(this, entity)
        }
        // Posts the plain string "my_option" on the default EventBus so subscribers to String
        // events can refresh.
        EventBus.getDefault().post("my_option")
        // Reload in place; groupAll clears list and also refreshes bean with the record just
        // saved.
        list.addAll(groupAll)
        adapter?.notifyDataSetChanged()
        isAll = contractNameList.size == list.size
        all(isAll)
    }

    /**
     * Sets the select-all icon only; it does not change isAll or the selection.
     */
    private fun all(isAll: Boolean) {
        if (isAll) {
            binding?.ivAll?.setImageResource(R.mipmap.ic_management_true)
        } else {
            binding?.ivAll?.setImageResource(R.mipmap.ic_recommend_false)
        }
    }

    /**
     * Keeps contractNameList in step with row check changes on the main thread: flag 0 removes the
     * name, flag 1 adds it only if absent, and other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventOnMainThread(event: ContractGroupSelectedEvent) {
        when (event.flag) {
            0 ->                 //减
                if (contractNameList.contains(event.name)) {
                    contractNameList.remove(event.name)
                }
            1 ->                 //加
                if (!contractNameList.contains(event.name)) {
                    contractNameList.add(event.name)
                }
            else -> {}
        }
    }

    /**
     * 滑动拖动排序
     *
     * @param fromItem 拖动的合约
     * @param type     拖动的方向
     */
    private fun startDragSort(fromItem: ContractInfo, type: Int) {
        // Saves a new order after a drag. With filterId 1 the order is the list as displayed, and
        // each row's sortNo is set to its index. Otherwise the dragged key is placed next to its
        // new neighbour in the stored order. The source of that order is bean.contracts when
        // WordUtils.isAppToken is true, or the "merged_option" preference otherwise. The result
        // goes to resetVipData without the trailing comma and to update with it.
        var key = ""
        var toItem = -1
        var orderKeys: List<String> = ArrayList()
        if (WordUtils.isAppToken(this)) {
            // With an app token a group record holding contracts is required; without one nothing
            // is saved.
            if (bean == null || bean!!.contracts == null) {
                return
            }
            val finalList = ArrayList<String>()
            // The built key string already ends with a comma, which update strips. finalList stays
            // empty here, so the join below adds nothing.
            if (filterId == 1) {
                for ((index, info) in list.withIndex()) {
                    key += info.exchangeNo + info.contractNo + ","
                    info.sortNo = index
                }
            } else {
                if (bean != null) {
                    if (bean!!.contracts != null && bean!!.contracts.contains(",")) {
                        orderKeys = bean!!.contracts.split(",")
                        var i = -1
                        if (type == 0) {
                            //上移
                            for (j in list.indices) {
                                if (list[j].exchangeNo == fromItem.exchangeNo && list[j].contractNo == fromItem.contractNo) {
                                    // After a move up, the row now just below the dragged one
                                    // (index j + 1) is the neighbour it must precede.
                                    i = j + 1
                                }
                            }
                            val newOrderKeys = ArrayList<String>()
                            for (j in orderKeys.indices) {
                                // toItem ends at the last match of the neighbour's key.
                                // newOrderKeys copies the stored keys without duplicates and still
                                // holds the dragged key at its old place.
                                if (orderKeys[j] == list[i].exchangeNo + list[i]
                                        .contractNo
                                ) {
                                    toItem = j
                                }
                                if (!newOrderKeys.contains(orderKeys[j])) {
                                    newOrderKeys.add(orderKeys[j])
                                }
                            }
                            // Example: stored A,B,C,D, with D dragged so the list reads A,D,B,C.
                            // The neighbour is B, so toItem is 1 and the insert gives A,D,B,C,D.
                            // The dedupe below keeps the first D and yields A,D,B,C. The dragged
                            // key and its neighbour must both be present, since the index lookups
                            // assume them.
                            newOrderKeys.add(toItem, fromItem.exchangeNo + fromItem.contractNo)
                            for (orderKey in newOrderKeys) {
                                if (!finalList.contains(orderKey)) {
                                    finalList.add(orderKey)
                                }
                            }
                        } else {
                            // 下移
                            for (j in list.indices) {
                                if (list[j].exchangeNo == fromItem.exchangeNo && list[j].contractNo == fromItem.contractNo) {
                                    // After a move down, the row now just above the dragged one
                                    // (index j - 1) is the neighbour it must follow.
                                    i = j - 1
                                }
                            }
                            val newOrderKeys = ArrayList<String>()
                            // Searching from the end takes the neighbour's last position in the
                            // stored order.
                            for (j in orderKeys.indices.reversed()) {
                                if (orderKeys[j] == list[i].exchangeNo + list[i]
                                        .contractNo
                                ) {
                                    toItem = j
                                    break
                                }
                            }
                            // Dropping the dragged key first shifts the neighbour one place left
                            // when the dragged key came before it, so inserting at toItem lands
                            // just after the neighbour.
                            for (contractKey in orderKeys) {
                                if (contractKey != fromItem.exchangeNo + fromItem.contractNo && !newOrderKeys.contains(
                                        contractKey
                                    )
                                ) {
                                    newOrderKeys.add(contractKey)
                                }
                            }
                            // Example: stored A,B,C,D, with A dragged so the list reads B,C,A,D.
                            // The neighbour is C at index 2, and removing A gives B,C,D. Inserting
                            // at 2 gives B,C,A,D.
                            newOrderKeys.add(toItem, fromItem.exchangeNo + fromItem.contractNo)
                            for (orderKey in newOrderKeys) {
                                if (!finalList.contains(orderKey)) {
                                    finalList.add(orderKey)
                                }
                            }
                        }
                    }
                }
            }
            for (f in finalList.indices) {
                key += finalList[f].toString() + ","
            }
            // resetVipData gets the order without the trailing comma; update receives key with it
            // and strips the comma itself.
            val resetOrder = key.substring(0, key.length - 1)
            OptionalHttpAll.resetVipData(resetOrder)
            update(key)
        } else {
            // Without an app token the order source is the "merged_option" preference, and the
            // same splice runs on its keys. update then skips the database and only reloads.
            val positionToken = SharePrefUtil.get(this, "merged_option")
            if (positionToken != null) {
                val finalList = ArrayList<String>()
                if (filterId == 1) {
                    for ((index, info) in list.withIndex()) {
                        key += info.exchangeNo + info.contractNo + ","
                        info.sortNo = index
                    }
                } else {
                    // A preference value without a comma leaves finalList empty, so only an empty
                    // key reaches the save.
                    if (positionToken.contains(",")) {
                        val orderKey = positionToken.split(",")
                        var i = -1
                        if (type == 0) {
                            for (j in list.indices) {
                                if (list[j].exchangeNo == fromItem.exchangeNo && list[j].contractNo == fromItem.contractNo) {
                                    i = j + 1
                                }
                            }
                            val newOrderKeys = ArrayList<String>()
                            for (j in orderKey.indices) {
                                if (orderKey[j] == list[i].exchangeNo + list[i].contractNo) {
                                    toItem = j
                                }
                                if (!newOrderKeys.contains(orderKey[j])) {
                                    newOrderKeys.add(orderKey[j])
                                }
                            }
                            newOrderKeys.add(toItem, fromItem.exchangeNo + fromItem.contractNo)
                            for (s in newOrderKeys) {
                                if (!finalList.contains(s)) {
                                    finalList.add(s)
                                }
                            }
                        } else {
                            for (j in list.indices) {
                                if (list[j].exchangeNo == fromItem.exchangeNo && list[j].contractNo == fromItem.contractNo) {
                                    i = j - 1
                                }
                            }
                            val newOrderKeys = ArrayList<String>()
                            for (j in orderKey.indices.reversed()) {
                                if (orderKey[j] == list[i].exchangeNo + list[i].contractNo) {
                                    toItem = j
                                    break
                                }
                            }
                            for (j in orderKey.indices) {
                                if (orderKey[j] != fromItem.exchangeNo + fromItem.contractNo && !newOrderKeys.contains(
                                        orderKey[j]
                                    )
                                ) {
                                    newOrderKeys.add(orderKey[j])
                                }
                            }
                            newOrderKeys.add(toItem, fromItem.exchangeNo + fromItem.contractNo)
                            for (s in newOrderKeys) {
                                if (!finalList.contains(s)) {
                                    finalList.add(s)
                                }
                            }
                        }
                    }
                    // 重新排序
                }
                for (f in finalList.indices) {
                    key += finalList[f].toString() + ","
                }
                val resetOrder = key.substring(0, key.length - 1)
                OptionalHttpAll.resetVipData(resetOrder)
                update(key)
            }
        }
    }

    /**
     * 置顶
     */
    fun sortTopButton(fromItem: ContractInfo, type: Int) {
        // Pins fromItem to the top (type 0) or bottom (type 1). With filterId 1 the key is put
        // first or last in the whole stored order. Otherwise it is put just before the first
        // displayed row's key or just after the last one. Stored orders with a single key (no
        // comma) are left unchanged. The order is saved through resetVipData and update, as in
        // startDragSort.
        var key = ""

        var orderKeys: List<String> = ArrayList()
        if (WordUtils.isAppToken(this)) {

            if (bean == null || bean!!.contracts == null) {
                return
            }

            if (bean != null) {
                if (bean!!.contracts == null || !bean!!.contracts.contains(",")) {
                    return
                }
            }

            val finalList = ArrayList<String>()
            orderKeys = bean!!.contracts.split(",")
            val newOrderKeys = ArrayList<String>()
            var toItem = 0
            if (filterId == 1) {
                when (type) {
                    0 -> {
                        // Top in filterId 1: the dragged key goes first and the stored keys
                        // follow, with its old entry dropped as a duplicate.
                        finalList.add(fromItem.exchangeNo + fromItem.contractNo)
                        for (orderKey in orderKeys) {
                            if (!finalList.contains(orderKey)) {
                                finalList.add(orderKey)
                            }
                        }
                    }
                    1 -> {
                        // Bottom in filterId 1: every other key keeps its order without
                        // duplicates, and the pinned key is appended last.
                        for (i in orderKeys.indices) {
                            if (orderKeys[i] != fromItem.exchangeNo + fromItem.contractNo && !newOrderKeys.contains(orderKeys[i])) {
                                newOrderKeys.add(orderKeys[i])
                            }
                        }
                        newOrderKeys.add(fromItem.exchangeNo + fromItem.contractNo)
                        for (orderKey in newOrderKeys) {
                            if (!finalList.contains(orderKey)) {
                                finalList.add(orderKey)
                            }
                        }
                    }
                    else -> {}
                }
            } else {
                if (bean != null) {
                    if (bean!!.contracts == null || !bean!!.contracts.contains(",")) {
                        return
                    }
                }
                when (type) {
                    0 -> {
                        // Top: toItem is the position of the first displayed row's key. The old
                        // entry of the pinned key stays in newOrderKeys, and the dedupe below
                        // removes whichever copy comes later.
                        for (i in orderKeys.indices) {
                            if (orderKeys[i] == list[0].exchangeNo + list[0].contractNo) {
                                toItem = i
                            }
                            if (!newOrderKeys.contains(orderKeys[i])) {
                                newOrderKeys.add(orderKeys[i])
                            }
                        }
                    }
                    1 -> {
                        for (j in orderKeys.indices.reversed()) {
                            // Bottom: toItem is the last position of the last displayed row's key,
                            // and the pinned key is removed before being reinserted at that index.
                            val lastItem = list[list.size - 1]
                            if (orderKeys[j] == lastItem.exchangeNo + lastItem.contractNo) {
                                toItem = j
                                break
                            }
                        }
                        for (orderKey in orderKeys) {
                            if (orderKey != fromItem.exchangeNo + fromItem.contractNo && !newOrderKeys.contains(orderKey)) {
                                newOrderKeys.add(orderKey)
                            }
                        }
                    }
                    else -> {}
                }
                // Example for bottom: stored X,A,Y,B with displayed rows A,B and A pinned. B is at
                // 3, removing A gives X,Y,B, and inserting at 3 gives X,Y,B,A. For top with B
                // pinned, A is at 1, the insert gives X,B,A,Y,B, and the dedupe gives X,B,A,Y.
                newOrderKeys.add(
                    toItem,
                    StringUtils.combineString(
                        fromItem.exchangeNo,
                        fromItem.contractNo
                    )
                )
                for (orderKey in newOrderKeys) {
                    if (!finalList.contains(orderKey)) {
                        finalList.add(orderKey)
                    }
                }
            }

            // 重新排序

            for (f in finalList.indices) {
                key += finalList[f].toString() + ","
            }
            val resetOrder = key.substring(0, key.length - 1)
            OptionalHttpAll.resetVipData(resetOrder)
            update(key)
        } else {
            // Without an app token the stored order comes from the "merged_option" preference, and
            // the same top or bottom rules build testList.
            val positionToken = SharePrefUtil.get(
                this,
                "merged_option"
            )
            var toItem = 0
            if (positionToken != null && positionToken.contains(",")) {
                val testList = ArrayList<String>()
                val keys = positionToken.split(",")
                //如果分合并合约数据
                if (filterId == 1) {
                    when (type) {
                        0 -> {
                            testList.add(fromItem.exchangeNo + fromItem.contractNo)
                            for (orderKey in keys) {
                                if (!testList.contains(orderKey)) {
                                    testList.add(orderKey)
                                }
                            }
                        }
                        1 -> {
                            for (s in keys) {
                                if (s != fromItem.exchangeNo + fromItem.contractNo && !testList.contains(
                                        s
                                    )
                                ) {
                                    testList.add(s)
                                }
                            }
                            testList.add(fromItem.exchangeNo + fromItem.contractNo)
                        }
                        else -> {}
                    }
                } else {
                    val newOrderKeys = ArrayList<String>()
                    when (type) {
                        0 -> {
                            for (j in keys.indices) {
                                if (keys[j] == list[0].exchangeNo + list[0].contractNo) {
                                    toItem = j
                                }
                                if (!newOrderKeys.contains(keys[j])) {
                                    newOrderKeys.add(keys[j])
                                }
                            }
                        }
                        1 -> {
                            for (j in keys.indices.reversed()) {
                                if (keys[j] == list[list.size - 1].exchangeNo + list[list.size - 1].contractNo
                                ) {
                                    toItem = j
                                    break
                                }
                            }
                            val deleteItemToString = fromItem.exchangeNo + fromItem.contractNo
                            for (s in keys) {
                                if (s != deleteItemToString && !newOrderKeys.contains(s)) {
                                    newOrderKeys.add(s)
                                }
                            }
                        }
                        else -> {}
                    }
                    newOrderKeys.add(
                        toItem,
                        StringUtils.combineString(
                            fromItem.exchangeNo,
                            fromItem.contractNo
                        )
                    )
                    for (s in newOrderKeys) {
                        if (!testList.contains(s)) {
                            testList.add(s)
                        }
                    }
                }
                for (f in testList.indices) {
                    key += testList[f].toString() + ","
                }
                key.substring(0, key.length - 1)
                // 重新排序
                OptionalHttpAll.resetVipData(StringUtils.combineString(testList, ","))
                update(key)
            }
        }
    }

    /**
     * 置顶整体更新合约
     *
     * @param keys 新的合约
     */
    private fun update(keys: String) {
        // With an app token, writes the keys (minus the trailing comma, or null when empty) to the
        // group record and always sends them to the server. In every case it then posts
        // "my_option", reloads the rows and recomputes the select-all state.
        if (WordUtils.isAppToken(this)) {
            val beans = AccessDbManager.create(OptionalGroupDao::class.java)
                .selectBean(ogId)
            if (!TextUtils.isEmpty(keys)) {
                val contractKeys = keys.substring(0, keys.length - 1)
                beans.contracts = contractKeys
            } else {
                beans.contracts = null
            }
            beans.updateDate = "" + DateUtils.parseLongToDate(System.currentTimeMillis())
            AccessDbManager.create(OptionalGroupDao::class.java).updateById(beans)
            //如果是手机登录，那么还需要更改服务器上面的数据
            val entity = SynchGroupEntity(
                beans.groupName,
                beans.contracts,
                beans.getsGroupId()
            )
            OptionalHttpAll.updateGroupCommodity(this, entity)
        }
        EventBus.getDefault().post("my_option")
        list.addAll(groupAll)
        adapter?.notifyDataSetChanged()
        isAll = contractNameList.size == list.size
        all(isAll)
    }

    /**
     * Refreshes bean from the database and clears list before building the rows, so callers must
     * add the returned rows back into list. The key source is the "merged_option" preference when
     * merged options are on and there is no app token; otherwise it is the group's contracts after
     * StringUtils.inflateRemoteIntoLocal, or "" when absent. ChooseUtils.getGroupAllChoose turns
     * the keys into rows for filterId. Only the first row for each contractName is kept.
     */
    private val groupAll: List<ContractInfo>
        /**
         * 获取all数据
         *
         * @return all数据
         */
        private get() {
            var contractKeys: String? = ""
            list.clear()
            bean = AccessDbManager.create(OptionalGroupDao::class.java).selectBean(ogId)
            val differentKeys = ArrayList<String>()
            if (bean != null && bean!!.contracts != null) {
                contractKeys = StringUtils.inflateRemoteIntoLocal(bean!!.contracts) ?: ""
            }
            val allList: ArrayList<ContractInfo> = if (AccessConfig.isMergeOption && !WordUtils.isAppToken(this)) {
                val vipdataToken = SharePrefUtil.get(this, "merged_option")
                Log.i("testcoffee", "logout vipdata = $vipdataToken")
                ChooseUtils.getGroupAllChoose(
                    vipdataToken,
                    filterId
                ) as ArrayList<ContractInfo>
            } else {
                ChooseUtils.getGroupAllChoose(
                    contractKeys,
                    filterId
                ) as ArrayList<ContractInfo>
            }
            val newList = ArrayList<ContractInfo>()
            for (i in allList.indices) {
                if (!differentKeys.contains(allList[i].contractName)) {
                    differentKeys.add(allList[i].contractName)
                    newList.add(allList[i])
                }
            }
            return newList
        }

    /**
     * A string with no comma is returned as is. Otherwise the items returned by
     * StringUtils.removeDuplicateItem are joined with commas, with no trailing comma.
     */
    private fun destroyDupicate(str: String): String {
        if (!str.contains(",")) {
            return str
        }
        val q_key: List<String> =
            StringUtils.removeDuplicateItem(str.split(",").toTypedArray())
        val builder = StringBuilder()
        for (i in q_key.indices) {
            builder.append(q_key[i])
            if (i < q_key.size - 1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    override fun onStop() {
        super.onStop()
    }

}
