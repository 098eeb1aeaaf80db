/*
 * Renders the contracts of one group as checkable, sortable and draggable rows, and tracks which
 * contract names are selected. The selection lives in mSelectedList, keyed by contractName. Each
 * item's isSelect flag is kept alongside it. Every user toggle that changes the list posts a
 * ContractGroupSelectedEvent on EventBus, with flag 1 on add and 0 on remove, and then reports the
 * all-selected state to the CheckListener. The bulk calls setAllChcke and unCheckItem change the
 * list without posting events and rebind every row. Top and bottom sorting and dragging are passed
 * on to the StartListener.
 */
package com.drateren.newmtrader.three.optional.set

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.business.market.MarketUtils
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.ContractGroupSelectedEvent
import com.dalverix.android.common.listener.StartListener
import com.dalverix.android.common.utils.DisplayNameUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R
import org.greenrobot.eventbus.EventBus

/**
 * The recyclerView parameter is kept as a public property but is not read by the adapter's own
 * methods. contractNameFrom, when non-null, is selected before the first bind.
 */
class OptionalGroupManagementAdapter(
    context: Context?,
    datas: List<ContractInfo?>?,
    var recyclerView: RecyclerView,
    contractNameFrom: String?
) : CommonAdapter<ContractInfo?>(context, R.layout.item_group_management, datas) {

    /**
     * Receives the sortItemTop, sortItemBottom and startDragItem calls from the row buttons and
     * the drag handle; with no listener set, those actions do nothing.
     */
    private var listener: StartListener? = null
    private var checkListener: CheckListener? = null

    /**
     * Source of truth for the checkbox states. convert checks a row exactly when its contractName
     * is in this list, so a row with a null contractName is never shown as checked.
     */
    var mSelectedList = ArrayList<String>()

    /**
     * The preselected name is announced with flag 1, just as if the user had checked it. This lets
     * subscribers start out in step with mSelectedList.
     */
    init {
        if (contractNameFrom != null) {
            mSelectedList.add(contractNameFrom)
            val event = ContractGroupSelectedEvent().apply {
                flag = 1
                name = contractNameFrom
            }
            EventBus.getDefault().post(event)
        }
    }

    fun setStartListener(listener: StartListener) {
        this.listener = listener
    }

    fun setCheckListener(listener: CheckListener) {
        this.checkListener = listener
        // The current all-selected state is pushed as soon as a listener is attached, so the
        // caller does not have to wait for the first toggle.
        checkListener?.run { isAll(isAll()) }
    }

    override fun convert(
        holder: ViewHolder?,
        mData: ContractInfo?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Views are fetched through a nullable holder. With a null holder every lookup is null and
        // each setter below is skipped by the safe calls.
        val tv_flag = holder?.getView(R.id.tv_flag) as TextView?
        val tv_flag2 = holder?.getView(R.id.tv_flag2) as TextView?
        val tv_flag3 = holder?.getView(R.id.tv_flag3) as TextView?
        val tv_code = holder?.getView(R.id.tv_code) as TextView?
        val tv_delay = holder?.getView(R.id.tv_delay) as TextView?
        //延时
        WordUtils.getContractCode(mContext, tv_delay, mData)
        // The delay view is filled by WordUtils.getContractCode and then always hidden here.
        tv_delay?.visibility = View.GONE
        holder?.setText(R.id.tv_title, DisplayNameUtil.getDisplayContractName(mData))
        // commodityType picks the layout: "00" and "01" show exchangeNo as the flag, and "10"
        // takes the code and flag from contractNo. Any other type only gets the title and the
        // checkbox.
        if (mData?.commodityType == "00") {
            tv_flag?.text = mData?.exchangeNo

            tv_flag?.setTextColor(mContext.resources.getColor(R.color.colorWaipan))
            tv_flag?.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_list_code_waipan_new))
            tv_flag?.visibility = View.VISIBLE
            tv_flag2?.visibility = View.GONE
            tv_flag3?.visibility = View.GONE
            // A contractNo longer than 8 characters is split after the eighth character. For
            // example "ABCDEFGHIJ" becomes "ABCDEFGH" and "IJ" on two lines; trimIndent strips the
            // literal's indentation.
            var content = mData!!.contractNo
            content?.let {
                if (content!!.length > 8) {
                    val lineStart = content!!.substring(0, 8)
                    val lineEnd = content!!.substring(8)
                    content = """
                                $lineStart
                                $lineEnd
                                """.trimIndent()
                }
            }
            tv_code?.text = content
        } else if (mData?.commodityType == "01") {
            // Type "01" sets no visibility on tv_flag, so it keeps whatever a recycled row last
            // gave it.
            tv_code?.text = mData?.contractNo
            tv_flag?.text = mData?.exchangeNo

            tv_flag?.setTextColor(mContext.resources.getColor(R.color.colorWaipan))
            tv_flag?.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_list_code_waipan_new))

            tv_flag2?.visibility = View.GONE
            tv_flag3?.visibility = View.GONE
        } else if (mData?.commodityType == "10") {
            val exchangeNo = mData!!.exchangeNo
            val nameNo = mData.contractNo
            // Hong Kong stock options always show the flag "HK". Other type "10" contracts expect
            // contractNo in the form code.suffix.
            if (MarketUtils.isHKStockOption(mData)) {
                var hkNameNo = nameNo
                // Only names longer than 10 characters that contain a space are wrapped. For
                // example "ABCDE 12345" (11 characters) becomes "ABCDE" and "12345" on two lines,
                // while a 10-character name stays on one line.
                if (nameNo.length > 10) {//港股期权六个字母超飞了
                    if (nameNo.contains(" ")) {
                        hkNameNo = nameNo.replace(" ", "\n")
                    }
                }
                tv_code?.text = hkNameNo
                tv_flag?.text = "HK"
            } else {
                // Assumes nameNo contains a dot: for "CODE.US" the code is "CODE" and the flag is
                // "US".
                val index = nameNo.indexOf(".")
                tv_code?.text = nameNo.substring(0, index)
                tv_flag?.text = nameNo.substring(index + 1)
            }
            // The flag colour is chosen by the suffix of exchangeNo. A suffix outside these four
            // leaves the colours and the tv_flag2/tv_flag3 visibility as the recycled view had
            // them.
            if (exchangeNo.endsWith("HKEX")) {
                // 香港
                tv_flag?.setTextColor(mContext.resources.getColor(R.color.colorHK))
                tv_flag?.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_list_code_hk_new))
                tv_flag2?.visibility = View.GONE
                tv_flag3?.visibility = View.GONE
            } else if (exchangeNo.endsWith("NASD")) {
                // 纳斯达克
                tv_flag?.setTextColor(mContext.resources.getColor(R.color.colorUS))
                tv_flag?.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_list_code_us_new))
                // The StockDao lookup key is exchangeNo combined with contractNo. Only the stored
                // value "1" shows tv_flag2.
                val sellState = AccessDbManager.create(StockDao::class.java).getCanSellByKey(
                    StringUtils.combineString(
                        mData?.exchangeNo,
                        mData?.contractNo
                    )
                )
                if (sellState == "1") {
                    tv_flag2?.visibility = View.VISIBLE
                } else {
                    tv_flag2?.visibility = View.GONE
                }
                tv_flag3?.visibility = View.GONE
            } else if (exchangeNo.endsWith("KRX")) {
                // 韩国
                tv_flag?.setTextColor(mContext.resources.getColor(R.color.colorKR))
                tv_flag?.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_list_code_kr_new))
                tv_flag2?.visibility = View.GONE
                tv_flag3?.visibility = View.GONE
            } else if (exchangeNo.endsWith("SGXQ")) {
                //新加坡
                tv_flag?.setTextColor(mContext.resources.getColor(R.color.colorSG))
                tv_flag?.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_list_code_sg_new))
                tv_flag2?.visibility = View.GONE
                tv_flag3?.visibility = View.GONE
            }
        }
        // The old listener is cleared before isChecked is set. Otherwise, on a recycled holder,
        // setting the state would fire the previous row's listener against that row's item.
        val cbCheck = holder?.getView(R.id.cb_check) as AppCompatCheckBox?
        cbCheck?.setOnCheckedChangeListener(null)
        cbCheck?.run { this.isChecked = mSelectedList.contains(mData?.contractName) }
        // This only mirrors the checked state into isSelect. The result of isAll() is discarded
        // here; the click handlers below do the reporting.
        cbCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
            mData?.isSelect = isChecked
            isAll()
        }
        // The add and remove calls are each guarded by a contains check, so an event is posted
        // only when mSelectedList really changes and a name is never stored twice.
        cbCheck?.setOnClickListener {
            cbCheck?.isChecked = (cbCheck?.isChecked)!!
            mData?.isSelect = cbCheck?.isChecked!!
            if (cbCheck?.isChecked!!) {
                if (!mSelectedList.contains(mData?.contractName)) {
                    mData?.contractName?.run {
                        mSelectedList.add(this)
                        //通知选中状态变化
                        val event = ContractGroupSelectedEvent().apply {
                            flag = 1
                            name = this@run
                        }
                        EventBus.getDefault().post(event)
                    }
                }
            } else {
                if (mSelectedList.contains(mData?.contractName)) {
                    mData?.contractName?.run {
                        mSelectedList.remove(this)
                        //通知取消选中
                        val event = ContractGroupSelectedEvent().apply {
                            flag = 0
                            name = this@run
                        }
                        EventBus.getDefault().post(event)
                    }
                }
            }
            checkListener?.isAll(this.isAll())
        }
        // A tap on the row flips the checkbox itself. That also fires the checked-change listener
        // above, and then the same add/remove, event and isAll steps follow as for a direct
        // checkbox click.
        holder?.setOnClickListener(R.id.rl_1, View.OnClickListener {
            cbCheck?.isChecked = !cbCheck?.isChecked!!
            mData?.isSelect = cbCheck?.isChecked == true
            if (cbCheck?.isChecked == true) {
                if (!mSelectedList.contains(mData?.contractName)) {
                    mData?.contractName?.run {
                        mSelectedList.add(this)
                        //通知选中状态变化
                        val event = ContractGroupSelectedEvent().apply {
                            flag = 1
                            name = this@run
                        }
                        EventBus.getDefault().post(event)
                    }
                }
            } else {
                if (mSelectedList.contains(mData?.contractName)) {
                    mData?.contractName?.run {
                        mSelectedList.remove(this)
                        //通知取消选中
                        val event = ContractGroupSelectedEvent().apply {
                            flag = 0
                            name = this@run
                        }
                        EventBus.getDefault().post(event)
                    }
                }
            }
            checkListener?.isAll(this.isAll())
        })
        // The top and bottom buttons pass the bound item to the listener and leave the reordering
        // to it.
        holder?.setOnClickListener(R.id.fl_zhiding, View.OnClickListener {
            if (mData != null) {
                listener?.sortItemTop(mData)
            }
        })
        holder?.setOnClickListener(R.id.fl_zhidi, View.OnClickListener {
            if (mData != null) {
                listener?.sortItemBottom(mData)
            }
        })

        // Touching the handle starts a drag through the listener on ACTION_DOWN. It returns false
        // so the event is not consumed and keeps reaching the view.
        holder?.setOnTouchListener(
            R.id.fl_drag,
            object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (mData != null) {
                            listener?.startDragItem(holder, mData)
                        }
                    }
                    return false
                }
            })
    }

    /**
     * One state is added for each item whose contractName is in mSelectedList, whatever its
     * isSelect value. The result is therefore true only when every item's name is selected.
     * Example: 3 items with 2 names selected gives 2 != 3, which is false. An empty data list
     * gives 0 == 0, which is true.
     */
    fun isAll(): Boolean {
        val states = ArrayList<Boolean>()
        mDatas.forEach {
            if (mSelectedList.contains(it?.contractName)) {
                states.add(it?.isSelect!!)
            }
        }
        return states.size == mDatas.size
    }

    // 设置全选与取消全选
    fun setAllChcke(check: Boolean) {
        // Every item must be non-null. The names are added or removed without posting
        // ContractGroupSelectedEvent, and notifyDataSetChanged then rebinds all checkboxes from
        // mSelectedList.
        mDatas.forEach {
            it!!.isSelect = check
            if (check) {
                if (!mSelectedList.contains(it?.contractName)) {
                    mSelectedList.add(it.contractName)
                }
            } else {
                if (mSelectedList.contains(it?.contractName)) {
                    mSelectedList.remove(it.contractName)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike the click handlers, this removes the name without posting an event and without
     * touching isSelect. It rebinds the whole list even when the name was not selected.
     */
    fun unCheckItem(contractName: String) {
        if (mSelectedList.contains(contractName)) {
            mSelectedList.remove(contractName)
        }
        notifyDataSetChanged()
    }

    /**
     * Each name triggers its own full notifyDataSetChanged, so a list of n names rebinds the
     * adapter n times.
     */
    fun unCheckItem(nameList: List<String>) {
        nameList.forEach {
            unCheckItem(it)
        }
    }

    /**
     * Receives true when every row's contractName is selected, as computed by isAll().
     */
    interface CheckListener {
        fun isAll(check: Boolean)
    }

}
