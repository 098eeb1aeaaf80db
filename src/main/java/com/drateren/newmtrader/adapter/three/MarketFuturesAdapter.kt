/*
 * Renders each top-level BourseBean as a collapsible header over a three-column grid of child
 * entries. The children are read from the database by the bean's blockId and shown through
 * ChildMarketFuturesAdapter. Tapping the header shows or hides that grid and swaps the arrow icon.
 */
package com.drateren.newmtrader.adapter.three

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalverix.android.common.businessmodel.db.BourseBean
import com.dalverix.android.common.db.beandao.BourseDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R

import java.util.ArrayList
import java.util.Locale

class MarketFuturesAdapter(context: Context?, datas: MutableList<BourseBean>?) :
    CommonAdapter<BourseBean>(context, R.layout.item_marker_futures, datas) {

    override fun convert(holder: ViewHolder?, bean: BourseBean?, position: Int, payloads: MutableList<Any>?) {
        val language: Locale = LanguagesManager.getAppLanguage(mContext)
        if (!LanguagesManager.isAuto(mContext) && LanguagesManager.equalsLanguage(language, Locale.US)) {
            holder?.setText(R.id.tv_name, bean?.blockEnName)
        } else {
            holder?.setText(R.id.tv_name, bean?.blockName)
        }
        // Only the row at position 0 gets the first-tab background.
        if (position == 0) {
            holder?.setBackgroundRes(R.id.rl_tab,R.drawable.bg_market_futures_tab_first)
        }
        // A fresh layout manager, child list and child adapter are built on every bind, so the
        // grid always reflects the database at bind time.
        val rv_view = holder?.getView(R.id.rv_view) as RecyclerView?
        rv_view?.layoutManager = GridLayoutManager(mContext,3)
        val daylist: MutableList<BourseBean> = ArrayList()
        // The database query runs synchronously on whatever thread binds the row.
        daylist.addAll(AccessDbManager.create(BourseDao::class.java).getGourpExchange(bean?.blockId))
        rv_view?.adapter = ChildMarketFuturesAdapter(mContext,daylist)

        // The grid becomes visible only from GONE; from VISIBLE or INVISIBLE it becomes GONE. If
        // the grid view is missing, the else branch still sets the down arrow.
        holder?.setOnClickListener(R.id.rl_tab) {
            if (rv_view != null && rv_view.visibility == View.GONE) {
                rv_view.visibility = View.VISIBLE
                holder.setImageResource(R.id.iv_expand, R.mipmap.arrow_totop)
            } else {
                rv_view?.visibility = View.GONE
                holder.setImageResource(R.id.iv_expand, R.mipmap.arrow_tobottom)
            }
        }
    }
}
