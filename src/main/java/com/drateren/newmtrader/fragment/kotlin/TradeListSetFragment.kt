/*
 * Lets the user choose which columns a trade list shows and in what order, using one shown grid
 * and one hidden grid. The tradeType argument selects margin mode, and listType is the index of
 * the list row the user picked. Margin mode has four rows and a two-tab sub-choice on row 0;
 * otherwise there are five rows and the sub-choice is on row 3. setListDate refills showList and
 * hideList from TradeListSetDao each time the row or sub-tab changes. In edit mode, items move
 * between the two lists and the shown list can be dragged. Leaving edit mode saves the order and,
 * in margin mode, posts the list key on EventBus.
 */
package com.drateren.newmtrader.fragment.kotlin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.dalverix.android.common.base.BaseFragment
import com.dalverix.android.common.businessmodel.db.TradeListSetBean
import com.dalverix.android.common.db.beandao.TradeListSetDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.utils.ActivityUtils
import com.dalverix.android.common.view.revyclerview.MyRvItemTouchHelper
import com.dalverix.android.common.view.tablayout.TabLayout
import com.drateren.newmtrader.R
import com.drateren.newmtrader.adapter.tradelistset.TradeListSetHideAdapter
import com.drateren.newmtrader.adapter.tradelistset.TradeListSetShowAdapter
import com.drateren.newmtrader.databinding.FragmentTradeListSetBinding
import org.greenrobot.eventbus.EventBus

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 交易表头设置
 */
class TradeListSetFragment : BaseFragment(), View.OnClickListener, TradeListSetShowAdapter.IDeleteClickListener, TradeListSetHideAdapter.IHideItemClickListener {

    /**
     * Starts as the "param1" argument and decides isMargin in init. In margin mode, setListDate
     * later overwrites it with "stock_margin", so isMargin must be computed before the first
     * setListDate call.
     */
    private var tradeType: String? = null
    /**
     * Index into rootViewList, tabTvList and dotList. It stays null if the fragment has no
     * arguments, and it becomes 0 when arguments exist without "param2", because getInt returns 0
     * for a missing key.
     */
    private var listType: Int? = null

    var binding: FragmentTradeListSetBinding? = null

    private var isEditState: Boolean = false
    private var isMargin: Boolean = false

    private lateinit var tradeListSetShowAdapter: TradeListSetShowAdapter
    private lateinit var tradeListSetHideAdapter: TradeListSetHideAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * These are the same list objects the two adapters receive. They are changed in place and the
     * adapters are then notified, so they must never be reassigned.
     */
    private val showList = ArrayList<TradeListSetBean>()
    private val hideList = ArrayList<TradeListSetBean>()
    /**
     * Parallel lists indexed by listType: they hold four entries in margin mode and five
     * otherwise, because the cash row is left out.
     */
    private var rootViewList = ArrayList<RelativeLayout?>()
    private var tabTvList = ArrayList<TextView?>()
    private var dotList = ArrayList<View?>()

    override fun layoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tradeType = it.getString("param1")
            listType = it.getInt("param2")
        }
    }

    override fun layoutView(container: ViewGroup?): View? {
        binding = FragmentTradeListSetBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Order matters here. The tabs are added before setListDate reads selectedTabPosition, and the
     * adapters are created before viewListener and setListDate use these lateinit fields.
     */
    override fun init(view: View?, savedInstanceState: Bundle?) {
        isMargin = tradeType == "margin"
        rootViewList.add(0, binding?.fragmentTradeListSetRoomHolding)
        rootViewList.add(1, binding?.fragmentTradeListSetRoomSuspend)
        rootViewList.add(2, binding?.fragmentTradeListSetRoomDelegate)
        rootViewList.add(3, binding?.fragmentTradeListSetRoomDeal)
        if (!isMargin) {
            rootViewList.add(4, binding?.fragmentTradeListSetRoomCash)
        } else {
            binding?.fragmentTradeListSetRoomCash?.visibility = View.GONE
        }

        tabTvList.add(0, binding?.fragmentTradeListSetTvHolding)
        tabTvList.add(1, binding?.fragmentTradeListSetTvSuspend)
        tabTvList.add(2, binding?.fragmentTradeListSetTvDelegate)
        tabTvList.add(3, binding?.fragmentTradeListSetTvDeal)
        if (!isMargin) {
            tabTvList.add(4, binding?.fragmentTradeListSetTvCash)
        }

        dotList.add(0, binding?.fragmentTradeListSetDotHolding)
        dotList.add(1, binding?.fragmentTradeListSetDotSuspend)
        dotList.add(2, binding?.fragmentTradeListSetDotDelegate)
        dotList.add(3, binding?.fragmentTradeListSetDotDeal)
        if (!isMargin) {
            dotList.add(4, binding?.fragmentTradeListSetDotCash)
        }

        binding?.tablayout2?.apply {
            addTab(newTab().setText(getString(R.string.tradelistset_text14)))
            addTab(newTab().setText(getString(R.string.tradelistset_text13)))
        }

        ActivityUtils.setRecyclerViewHorizontal3(activity, binding?.rvShow, 3)
        ActivityUtils.setRecyclerViewHorizontal3(activity, binding?.rvHide, 3)

        binding?.tvEdit?.setOnClickListener(this)

        tradeListSetShowAdapter = TradeListSetShowAdapter(activity, R.layout.item_tradelistset_show, showList)
        tradeListSetHideAdapter = TradeListSetHideAdapter(activity, R.layout.item_tradelistset_hide, hideList)
        tradeListSetShowAdapter.setIDeleteClickListener1(this)
        tradeListSetHideAdapter.setIHideItemClick(this)
        binding?.rvShow?.adapter = tradeListSetShowAdapter
        binding?.rvHide?.adapter = tradeListSetHideAdapter

        // The drag callback reports finished moves to the shown adapter. The helper is attached to
        // rvShow only while edit mode is on (see onClick).
        val myRvItemTouchHelper = MyRvItemTouchHelper()
        myRvItemTouchHelper.setIAfterMoveFinish(tradeListSetShowAdapter)
        itemTouchHelper = ItemTouchHelper(myRvItemTouchHelper)

        viewListener()
        setListDate()

        setSelectedIndex()

         // The sub-tabs appear only on the row whose list key depends on selectedTabPosition in
         // setListDate: row 0 in margin mode and row 3 otherwise.
         if (isMargin) {
             binding?.tablayout2?.visibility = if (listType == 0) View.VISIBLE else View.GONE
        } else {
             binding?.tablayout2?.visibility = if (listType == 3) View.VISIBLE else View.GONE
        }
    }

    private fun setSelectedIndex() {
        // Both branches use the same text size, so the only visible mark of the selected row is
        // its dot. With listType 2 only the third dot shows, and with listType null every dot is
        // hidden.
        for ((index, textView) in tabTvList.withIndex()) {
            if (listType == null || index != listType) {
                textView?.setTextSize(14f)
                dotList[index]?.visibility = View.GONE
            } else {
                textView?.setTextSize(14f)
                dotList[index]?.visibility = View.VISIBLE
            }
        }
    }

    private fun viewListener() {
        // Tapping a row switches listType to its index and leaves edit mode without calling
        // afterFinishEdit. Because setListDate then reloads from the database, any unsaved moves
        // are replaced.
        rootViewList.forEachIndexed { index, relativeLayout ->
            relativeLayout?.setOnClickListener {
                listType = index
                isEditState = false
                binding?.tvEdit?.text = getString(R.string.tradelistset_text6)
                tradeListSetShowAdapter.setEditState(isEditState)
                setListDate()

                if (isMargin) {
                    binding?.tablayout2?.visibility = if (listType == 0) View.VISIBLE else View.GONE
                } else {
                    binding?.tablayout2?.visibility = if (listType == 3) View.VISIBLE else View.GONE
                }

                setSelectedIndex()
            }
        }
        // Changing the sub-tab changes the list key, so it resets edit mode and reloads in the
        // same way a row tap does.
        binding?.tablayout2?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                isEditState = false
                binding?.tvEdit?.text = getString(R.string.tradelistset_text6)
                tradeListSetShowAdapter.setEditState(isEditState)
                setListDate()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun setListDate() {
        // Both lists are cleared first, so if a query returns something other than an ArrayList,
        // the `as?` cast gives null and that grid stays empty.
        showList.clear()
        hideList.clear()

        var listName: String? = null

        if (isMargin) {
            when(listType) {
                // Example: in margin mode, row 0 gives "fill_heji2" when the first sub-tab is
                // selected and "fill_mingxi2" when the second is selected or tablayout2 is null. A
                // listType with no matching case leaves listName null, and that null is still
                // passed to the query.
                0 -> listName =
                    if (binding?.tablayout2 != null && binding?.tablayout2?.selectedTabPosition == 0) "fill_heji2" else "fill_mingxi2"
                1 -> listName = "guadan"
                2 -> listName = "weituo"
                3 -> listName = "chengjiao"
            }
            tradeType = "stock_margin"

            // The third argument selects which list is filled: true fills the shown list and false
            // fills the hidden list.
            val showData = AccessDbManager.create(TradeListSetDao::class.java)
                .getListBean(tradeType, listName, true, true) as? ArrayList<TradeListSetBean>
            if (null != showData) {
                this.showList.addAll(showData)
            }

            val hideData = AccessDbManager.create(TradeListSetDao::class.java)
                .getListBean(tradeType, listName, false, true) as? ArrayList<TradeListSetBean>
            if (null != hideData) {
                this.hideList.addAll(hideData)
            }
        } else {
            when(listType) {
                0 -> listName = "hold"
                1 -> listName = "guadan"
                2 -> listName = "weituo"
                // Uses the same sub-tab rule as margin row 0: position 0 gives "fill_heji", and
                // anything else gives "fill_mingxi".
                3 -> listName = if (binding?.tablayout2 != null && binding?.tablayout2?.selectedTabPosition == 0) "fill_heji" else "fill_mingxi"
                4 -> listName = "fund"
            }

            val showData = AccessDbManager.create(TradeListSetDao::class.java)
                .getListBean(tradeType, listName, true, true) as? ArrayList<TradeListSetBean>
            if (null != showData) {
                this.showList.addAll(showData)
            }

            val hideData = AccessDbManager.create(TradeListSetDao::class.java)
                .getListBean(tradeType, listName, false, true) as? ArrayList<TradeListSetBean>
            if (null != hideData) {
                this.hideList.addAll(hideData)
            }
        }

        tradeListSetShowAdapter.notifyDataSetChanged()
        tradeListSetHideAdapter.notifyDataSetChanged()
    }

    /**
     * Entering edit mode attaches drag support to rvShow. Leaving it detaches the helper by
     * passing null and then saves. notifyDataSetChanged redraws every item for the new edit state.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_edit -> {
                isEditState = !isEditState
                tradeListSetShowAdapter.setEditState(isEditState)
                tradeListSetShowAdapter.notifyDataSetChanged()

                if (isEditState) {
                    binding?.tvEdit?.text = getString(R.string.tradelistset_text7)
                    itemTouchHelper.attachToRecyclerView(binding?.rvShow)
                } else {
                    binding?.tvEdit?.text = getString(R.string.tradelistset_text6)
                    itemTouchHelper.attachToRecyclerView(null)
                    afterFinishEdit()
                }
            }
        }
    }

    /**
     * Returns early so the shown grid never drops below one column. The removed bean goes to the
     * end of hideList, and nothing is saved until afterFinishEdit.
     */
    override fun onDeleteClick(position: Int) {
        if (showList.size <= 1) {
            return
        }
        val listBean: TradeListSetBean = showList[position]
        listBean.setIsShow(false)
        showList.remove(listBean)
        hideList.add(listBean)
        tradeListSetShowAdapter.notifyDataSetChanged()
        tradeListSetHideAdapter.notifyDataSetChanged()
    }

    override fun onHideItemClick(position: Int) {
        // Taps are ignored outside edit mode. In edit mode, the bean is appended to the end of
        // showList.
        if (isEditState) {
            val listBean: TradeListSetBean = hideList[position]
            listBean.setIsShow(true)
            hideList.remove(listBean)
            showList.add(listBean)
            tradeListSetShowAdapter.notifyDataSetChanged()
            tradeListSetHideAdapter.notifyDataSetChanged()
        }
    }

    private fun afterFinishEdit() {
        // Each bean's sort value becomes its current position. For example, the third shown item
        // gets 2, and the hidden list is numbered from 0 on its own.
        for ((index, bean) in showList.withIndex()) {
            bean.sort = index
        }
        AccessDbManager.create(TradeListSetDao::class.java)
            .addOrUpdate(showList)

        for ((index, bean) in hideList.withIndex()) {
            bean.sort = index
        }
        AccessDbManager.create(TradeListSetDao::class.java)
            .addOrUpdate(hideList)


        if (isMargin) {
            // Repeats the margin key mapping from setListDate, so the two must be kept in step.
            // Nothing is posted outside margin mode.
            val listName = when(listType) {
                0 -> if (binding?.tablayout2 != null && binding?.tablayout2?.selectedTabPosition == 0) "fill_heji2" else "fill_mingxi2"
                1 -> "guadan"
                2 -> "weituo"
                3 -> "chengjiao"
                else -> null
            }
            EventBus.getDefault().post(listName)
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: Int) =
            TradeListSetFragment().apply {
                // param1 becomes tradeType, where "margin" turns on margin mode, and param2
                // becomes the initially selected listType index. The keys must match the ones
                // onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putInt("param2", param2)
                }
            }
    }
}
