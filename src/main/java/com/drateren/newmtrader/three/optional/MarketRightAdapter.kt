/*
 * Renders one section per BourseBean: a title chosen by the same language rule as
 * ChildMarketRightAdapter, and a nested two-column grid. The grid's rows are the exchanges
 * BourseDao.getGourpExchange returns for that section's blockId. A new ChildMarketRightAdapter,
 * with its click routing, is built on every bind.
 */
package com.drateren.newmtrader.three.optional

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverix.android.common.businessmodel.db.BourseBean
import com.dalverix.android.common.db.beandao.BourseDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.language.LanguagesManager
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.drateren.newmtrader.R
import java.util.Locale

class MarketRightAdapter(mContext: Context, datas: List<BourseBean>) : CommonAdapter<BourseBean>(
    mContext, R.layout.item_marker_right,datas) {

    override fun convert(holder: ViewHolder?, bean: BourseBean?, position: Int, payloads: MutableList<Any>?) {
        val appLanguage = LanguagesManager.getAppLanguage(mContext)
        val isAuto = LanguagesManager.isAuto(mContext)
        if (!isAuto && LanguagesManager.equalsLanguage(appLanguage, Locale.US)) {
            holder?.setText(R.id.tv_name,bean?.blockEnName)
        } else {
            holder?.setText(R.id.tv_name,bean?.blockName)
        }
        // The first section's title is hidden, so position 0 shows only its grid.
        if (position == 0) {
            holder?.setVisible(R.id.tv_name,false)
        } else {
            holder?.setVisible(R.id.tv_name,true)
        }
        val rvView = holder?.getView(R.id.rv_view) as RecyclerView?

        rvView?.layoutManager = GridLayoutManager(mContext,2)
        val bourseBeans: MutableList<BourseBean> = ArrayList()
        // The query result goes into a new list owned by the child adapter, and the database is
        // queried again each time a section is bound.
        bourseBeans.addAll(AccessDbManager.create(BourseDao::class.java).getGourpExchange(bean?.blockId))
        val childMarketRightAdapter = ChildMarketRightAdapter(mContext, bourseBeans)
        rvView?.adapter = childMarketRightAdapter

    }
}
