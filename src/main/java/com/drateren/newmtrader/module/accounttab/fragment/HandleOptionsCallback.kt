/*
 * Receives the outcome of an options download for the holdings fragment: success asks the trader
 * data feed to reload its lists, and failure offers a dialog that can retry through the fragment
 * with the same hold list.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.appcompat.app.AlertDialog
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.option.OptionAUtils
import com.dalverix.android.common.business.option.OptionUtils
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed
import com.drateren.beans.OrderStatusInfo
import com.drateren.newmtrader.R

class HandleOptionsCallback(
    private val traderDataFeed: TraderDataFeed,
    private val fragment: AccountChiCangFragment,
    private val holdList: List<OrderStatusInfo>
) : OptionUtils.DownOptionsCall {
    /**
     * Success uses neither holdList nor fragment; it only issues the six feed refresh calls back
     * to back.
     */
    override fun downloaded() {
        traderDataFeed.refreshAccountList() //刷新账户资金面板数据
        traderDataFeed.refreshFilledList() //刷新成交列表
        traderDataFeed.refreshFilledTotalList() //刷新成交统计数据
        traderDataFeed.refreshHoldTotalList() //刷新持仓统计数据
        traderDataFeed.refreshOrderList() //刷新委托列表
        traderDataFeed.refreshQueueList()
    }

    override fun downFail(msg: String) {
        // A failure message equal to "no1" is dropped with no dialog.
        if (msg == "no1") {
            return
        }

        // No dialog appears when the fragment has no activity, and setCancelable(false) forces a
        // choice between the two buttons.
        fragment.activity?.let {
            AlertDialog.Builder(
                it,
                if (Global.gThemeSelectValue == 0) R.style.dialog_style else R.style.dialog_style_black
            )
                .setCancelable(false)
                .setTitle(fragment.getString(R.string.dialog_title_optionfailed))
                .setMessage(fragment.getString(R.string.dialog_message_reload_option))
                .setNegativeButton(fragment.getString(R.string.dialog_button_confirm)) { dialog, _ ->
                    dialog.dismiss()
                    // The flag is reset before handleOptions runs again with the same holdList.
                    OptionAUtils.isHoldDownLoad = false
                    fragment.handleOptions(holdList)
                }.setPositiveButton(fragment.getString(R.string.dialog_button_cancel)) { dialog, _ ->
                    dialog.dismiss()
                    // The cancel-labelled button only dismisses and clears this global flag, with
                    // no retry.
                    Global.isNeedOptionDialog = false
                }.show()
        }
    }
}
