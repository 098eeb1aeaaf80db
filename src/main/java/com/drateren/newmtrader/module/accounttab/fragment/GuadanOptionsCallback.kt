/*
 * Handles the outcome of an option data download for the pending-order fragment. On success it
 * asks the trader data feed to reload its lists. On failure it shows a dialog that cannot be
 * cancelled and is styled by the global theme value. From that dialog the user either retries
 * through the fragment's adapter helper or turns off further option dialogs through a global flag.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import androidx.appcompat.app.AlertDialog
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.option.OptionAUtils
import com.dalverix.android.common.business.option.OptionUtils
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed
import com.drateren.newmtrader.R

class GuadanOptionsCallback(
    private val traderDataFeed: TraderDataFeed,
    private val fragment: AccountGuaDanFragment,
    private val helper: AccountGuaDanFragment.GuadanAdapterHelper
) : OptionUtils.DownOptionsCall {

    /**
     * Runs on success and issues six refresh requests on the same feed, one after another, in the
     * order written.
     */
    override fun downloaded() {
        traderDataFeed.refreshAccountList()
        traderDataFeed.refreshFilledList()
        traderDataFeed.refreshFilledTotalList()
        traderDataFeed.refreshHoldTotalList()
        traderDataFeed.refreshOrderList()
        traderDataFeed.refreshQueueList()
    }

    override fun downFail(msg: String) {
        // A message exactly equal to the literal "no1" ends here without any dialog; every other
        // message goes on to the dialog.
        if (msg == "no1") {
            return
        }

        // The dialog is built only while the fragment is attached to an activity; when activity is
        // null the failure is dropped silently. A theme value of 0 picks dialog_style, and any
        // other value picks dialog_style_black.
        fragment.activity?.let { activity ->
            AlertDialog.Builder(
                activity,
                if (Global.gThemeSelectValue == 0) R.style.dialog_style else R.style.dialog_style_black
            )
                .setCancelable(false)
                .setTitle(fragment.getString(R.string.dialog_title_optionfailed))
                .setMessage(fragment.getString(R.string.dialog_message_reload_option))
                .setNegativeButton(
                    fragment.getString(R.string.dialog_button_confirm)
                ) { dialogInterface, _ ->
                    OptionAUtils.isEntrustDownLoad = false
                    // The confirm label sits in the negative slot. The global entrust-download
                    // flag is cleared before the retry call, so handleOptions runs with it already
                    // false.
                    dialogInterface.dismiss()
                    helper.handleOptions()
                }
                .setPositiveButton(
                    fragment.getString(R.string.dialog_button_cancel)
                ) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The cancel label sits in the positive slot and only sets the global
                    // option-dialog flag to false; no refresh or retry follows.
                    Global.isNeedOptionDialog = false
                }
                .show()
        }
    }
}
