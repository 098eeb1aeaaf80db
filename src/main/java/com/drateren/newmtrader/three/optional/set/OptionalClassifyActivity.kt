/*
 * Screen for ordering and toggling the filter categories stored through FilterDao. onCreate loads
 * the saved FilterBean rows into list, hands list to the adapter, and attaches an ItemTouchHelper.
 * The adapter starts drags through the StartListener callback when its drag handle is pressed. The
 * adapter's checkbox handler edits the bound beans' show values directly. On back, if the adapter
 * reports a change, each row's sort is set from its position in list, the rows are saved and
 * RESULT_OK is returned; otherwise the screen closes normally.
 */
package com.drateren.newmtrader.three.optional.set

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.base.BaseActivity
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.businessmodel.db.FilterBean
import com.dalverix.android.common.db.beandao.FilterDao
import com.dalverix.android.common.listener.StartListener
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.ThemeChangeUtil
import com.dalverix.android.common.view.RecycleViewDivider
import com.drateren.newmtrader.R
import com.drateren.newmtrader.databinding.ActivityOptionalClassifyBinding

/**
 * Description: 自选分类
 */
class OptionalClassifyActivity : BaseActivity() {

    var binding: ActivityOptionalClassifyBinding? = null

    var adapter: OptionalClassifyAdapter? = null

    var dao: FilterDao? = null

    var list = ArrayList<FilterBean>()

    override fun layoutId(): Int {
        return 0
    }

    /**
     * onCreate reads binding only after super.onCreate, so its null-safe calls do nothing if this
     * has not run by then.
     */
    override fun layoutView(): View? {
        binding = ActivityOptionalClassifyBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.top?.tvActionbarTitle?.text = getString(R.string.option_filter_settings)
        binding?.top?.ivActionbarLeft?.visibility = View.VISIBLE
        binding?.top?.ivActionbarLeft?.setOnClickListener {
            onBackPressed()
        }
        // 显示列表
        binding?.rvView?.layoutManager = LinearLayoutManager(this@OptionalClassifyActivity)
        binding?.rvView?.addItemDecoration(
            RecycleViewDivider(
                this@OptionalClassifyActivity,
                LinearLayoutManager.HORIZONTAL,
                DensityUtil.dip2px(this@OptionalClassifyActivity, 0.5f),
                ThemeChangeUtil.getColor("base_line_color", true)
            )
        )
        dao = FilterDao(this@OptionalClassifyActivity)
        val listBean = dao?.listBean
        // A null result leaves list empty, so the screen shows no rows.
        listBean?.let {
            list.addAll(it)
        }
        val classifyAdapter = OptionalClassifyAdapter(this@OptionalClassifyActivity, list)
        binding?.rvView?.adapter = classifyAdapter
        adapter = classifyAdapter
        // The callback gets the adapter and the helper is bound to rvView, so drag gestures on
        // that list go through this callback.
        val callback = RecyItemTouchHelperCallback(classifyAdapter, this@OptionalClassifyActivity)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding?.rvView)
        adapter?.setStartListener(object : StartListener {
            override fun startDragItem(holder: RecyclerView.ViewHolder) {
                // Reached when the adapter sees a touch-down on a row's drag handle.
                touchHelper.startDrag(holder)
            }

            override fun sortItemTop(contractInfo: ContractInfo) {
            }

            override fun sortItemBottom(contractInfo: ContractInfo) {
            }

            override fun startDragItem(holder: RecyclerView.ViewHolder, contractInfo: ContractInfo) {
            }
        })
    }

    override fun onBackPressed() {
        // Comparing with true treats a missing adapter the same as no change.
        if (adapter?.isOperation == true) {
            // 存入数据
            list.forEachIndexed { index, filterBean ->
                filterBean.sort = index
            }
            dao?.addOrUpdate(list)
            // RESULT_OK is set only on this path, so the caller can tell a saved change from a
            // plain back.
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
