/*
 * Binds the rows of the group settings list and handles deleting and renaming a group. Groups
 * named by the escaped default name or "Watchlist" get no delete or rename controls. A confirmed
 * delete removes the row from OptionalGroupDao by ogId and asks the UpdateListener to refresh. It
 * then requests the server-side delete by sGroupId and posts RecreateTabEvent. A rename goes
 * through ViewDialog and also ends in notifyData.
 */
package com.drateren.newmtrader.three.optional.set

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalverix.android.common.business.mychoose.OptionalHttpAll
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean
import com.dalverix.android.common.db.beandao.OptionalGroupDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.event.RecreateTabEvent
import com.dalverix.android.common.utils.WordUtils
import com.dalverix.android.common.view.dialog.ViewDialog
import com.dalverix.android.common.view.rvadapter.CommonAdapter
import com.dalverix.android.common.view.rvadapter.base.ViewHolder
import com.dalverix.android.me.mvvm.view.activity.AppLoginActivity
import com.drateren.newmtrader.R
import org.greenrobot.eventbus.EventBus

class OptionalGroupSetAdapter(context: Context?, datas: List<OptionalGroupBean?>?) :
    CommonAdapter<OptionalGroupBean?>(context, R.layout.item_group_set, datas) {

    /**
     * Set by the owning fragment; every action below that needs a refresh or a sync goes through
     * it.
     */
    var listener: UpdateListener? = null

    fun setUpdateListener(listener: UpdateListener) {
        this.listener = listener
    }

    override fun convert(
        holder: ViewHolder?,
        data: OptionalGroupBean?,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // The title passes groupName through WordUtils.ziXuanEn1 before display; the default-group
        // test below uses the raw groupName.
        holder?.setText(R.id.tv_title, WordUtils.ziXuanEn1(data?.groupName))
        val tv_synch = holder?.getView(R.id.tv_synch) as TextView?
        val iv_delete = holder?.getView(R.id.iv_delete) as ImageView?
        val fl_update = holder?.getView(R.id.fl_update) as FrameLayout?
        val fl_delete = holder?.getView(R.id.fl_delete) as FrameLayout?
        if ("\u81ea\u9009" == data?.groupName || "Watchlist" == data?.groupName) {
            //默认分组不可删除和改名
            tv_synch?.visibility = View.GONE
            // The sync view is hidden in both branches. Only the delete and rename controls differ
            // between default and other groups.
            iv_delete?.visibility = View.GONE
            fl_delete?.visibility = View.GONE
            fl_update?.visibility = View.GONE
        } else {
            tv_synch?.visibility = View.GONE
            iv_delete?.visibility = View.VISIBLE
            fl_delete?.visibility = View.VISIBLE
            fl_update?.visibility = View.VISIBLE
        }

        // With an app token this asks the listener to sync. Without one it opens AppLoginActivity
        // with isLogin=true and from="groupSet".
        tv_synch?.setOnClickListener {
            if (WordUtils.isAppToken(mContext)) {
                listener?.syncLocalData()
            } else {
                val intent = Intent(mContext, AppLoginActivity::class.java)
                intent.putExtra("isLogin",true)
                intent.putExtra("from", "groupSet")
                mContext.startActivity(intent)
            }
        }
        // The delete only happens after the user confirms the ViewDialog hint.
        holder?.setOnClickListener(R.id.fl_delete,
            View.OnClickListener {
                ViewDialog.newHint(
                    mContext,
                    mContext.getString(R.string.option_group_will),
                    View.OnClickListener {
                        // A null bean falls back to id 0. The local row is deleted and the list
                        // refreshed before the server delete is requested.
                        AccessDbManager.create(OptionalGroupDao::class.java)
                            .deleteById(data?.ogId ?: 0)
                        listener?.notifyData()

                        OptionalHttpAll.deleteGroupCommodity(mContext, data?.getsGroupId().toString())
                        // RecreateTabEvent is posted right after the server request is issued,
                        // without waiting for its result.
                        EventBus.getDefault().post(RecreateTabEvent())
                    })
            })

        fl_update?.setOnClickListener(View.OnClickListener {
            // Renaming requires isAppLogin; when it is false the tap does nothing, unlike the sync
            // action, which redirects to login.
            if (WordUtils.isAppLogin(mContext)) {
                ViewDialog.updateGroupName(mContext, data, data?.groupName) { _ ->
                    listener?.notifyData()
                }
            }
        })
    }

    /**
     * Implemented by OptionalGroupSetFragment, which maps syncLocalData to its server sync and
     * notifyData to a reload from the database.
     */
    interface UpdateListener {
        fun syncLocalData()//同步本地数据
        fun notifyData()//通知刷新数据
    }
}
