/*
 * Lists the user's optional groups, except those the DAO query leaves out, so each can be dragged
 * to a new place or switched between shown and hidden. The groups are read through
 * OptionalGroupDao into `list`, and that same list object is handed to OptionalGroupAdapter. Drags
 * go through an ItemTouchHelper, which the adapter starts via the StartListener set here. On back,
 * if the adapter reports a change, each group's sortNo is set from its place in `list`, the list
 * is saved, a RecreateTabEvent is posted and the screen closes. A RecreateTabEvent received here
 * reloads `list` in place.
 */
package com.drateren.newmtrader.three.optional.set

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.RecreateTabEvent
import com.dalverix.android.common.listener.StartListener
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.view.RecycleViewDivider
import com.dalverix.android.common.view.dialog.ViewDialog
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityOptionalGroupBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OptionalGroupActivity : BaseActivity() {

    override fun layoutId(): Int {
        return 0
    }

    var binding: ActivityOptionalGroupBinding? = null

    /**
     * Sets `binding` as it inflates the view, and every later use goes through safe calls.
     */
    override fun layoutView(): View? {
        binding = ActivityOptionalGroupBinding.inflate(layoutInflater)
        return binding?.root
    }

    var adapter: OptionalGroupAdapter? = null

    /**
     * Holds the groups shown on screen, and it is the object that onBackPressed saves, so its
     * order becomes the stored sortNo order.
     */
    var list: ArrayList<OptionalGroupBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.top?.tvActionbarTitle?.text = getString(R.string.option_group_settings1)

        binding?.top?.ivActionbarLeft?.visibility = View.VISIBLE
        binding?.top?.ivActionbarLeft?.setOnClickListener {
            onBackPressed()
        }

        binding?.rvView?.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@OptionalGroupActivity)
            addItemDecoration(
                RecycleViewDivider(
                    this@OptionalGroupActivity,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    DensityUtil.dip2px(this@OptionalGroupActivity, 0.5f),
                    ThemeChangeUtil.getColor("base_line_color", true)
                )
            )
        }.also {
            // If the DAO or its query returns null, `list` stays empty and the adapter shows no
            // rows.
            AccessDbManager.create(OptionalGroupDao::class.java)?.getGroupListBeanNoDefaultv(0, 1, 2)
                ?.let { groups ->
                    list.addAll(groups)
                }
            val adapter = OptionalGroupAdapter(this, list)
            binding?.rvView?.adapter = adapter
            this.adapter = adapter

            //滑动代码
            val call = RecyItemTouchHelperCallback(adapter, this@OptionalGroupActivity)
            // The callback is built with the adapter, so moves made while dragging act on the
            // adapter's data.
            val itemTouch = ItemTouchHelper(call);
            itemTouch.attachToRecyclerView(binding?.rvView)

            // Of these overrides, only the holder-only startDragItem does anything: the adapter
            // calls it on a press of a row's drag handle, and it hands that holder to
            // ItemTouchHelper to start the drag.
            this.adapter?.setStartListener(object : StartListener {
                override fun startDragItem(holder: RecyclerView.ViewHolder) {
                    itemTouch.startDrag(holder);
                }

                override fun startDragItem(
                    holder: RecyclerView.ViewHolder,
                    contractInfo: ContractInfo
                ) {

                }

                override fun sortItemTop(contractInfo: ContractInfo) {

                }

                override fun sortItemBottom(contractInfo: ContractInfo) {

                }
            })
        }

        // Opens the name dialog with two nulls and an empty callback, so this screen does nothing
        // after it closes unless a RecreateTabEvent arrives.
        binding?.create?.setOnClickListener {
            ViewDialog.updateGroupName(
                getBaseActivity(),
                null,
                null
            ) { }
        }

    }

    override fun onBackPressed() {
        // isOperation becomes true on any checkbox change or drag-handle press. With no change,
        // back works as usual and nothing is saved. After dragging groups into the order C, A, B,
        // they get sortNo 0, 1 and 2.
        if (adapter != null && adapter?.isOperation!!) {
            list.forEachIndexed { index, optionalGroupBean ->
                optionalGroupBean.sortNo = index
            }
            AccessDbManager.create(OptionalGroupDao::class.java)?.addOrUpdate(list)
            // Posted after the save, so anything that reloads on this event reads the new order
            // and visibility.
            EventBus.getDefault().post(RecreateTabEvent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOnMainThread(event: RecreateTabEvent) {
        //刷新数据
        AccessDbManager.create(OptionalGroupDao::class.java)?.getGroupListBeanNoDefaultv(0, 1, 2)
            ?.let {
                // Clears before adding so the reload does not duplicate groups, and it changes the
                // same list object instead of replacing it.
                list.clear()
                list.addAll(it)
                adapter?.notifyDataSetChanged()
            }
    }
}
