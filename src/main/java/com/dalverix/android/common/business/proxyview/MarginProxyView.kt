/*
 * Drives the margin borrow, lend, send-back and take-back flows from the trading screens, and
 * shows a notification after login. Each public entry point first checks account and login state
 * in Global, then opens AccessDialog or AccessPopupWindow views built here, and on confirmation
 * passes the order to a StockTraderOrder created for that flow. The login notification reads two
 * per-user queues from AccessDataQueueManager and drains them with two scheduled jobs. Each polled
 * item goes to a MarginHandler, which adds a row to the open dialog through the shared
 * MarginProxyView instance. The companion's flags and row counters are shared state that persists
 * from one call to the next.
 */
package com.dalverix.android.common.business.proxyview

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dalverix.android.common.R
import com.dalverix.android.common.activity.WebViewActivity
import com.dalverix.android.common.base.AccessDataQueueManager
import com.dalverix.android.common.base.AccessJobManager
import com.dalverix.android.common.base.AccessSingleJob
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.base.dialog.job.MarginExpiredDialogTask
import com.dalverix.android.common.business.encrypt.DesEncrypt
import com.dalverix.android.common.businessmodel.beans.ContractInfo
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.beandao.SysDictDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.socketserver.trader.StockTraderOrder
import com.dalverix.android.common.utils.DateUtils
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.utils.UpperTickUtil
import com.dalverix.android.common.view.AccessSelectorLayout
import com.dalverix.android.common.view.KeyContentPopupWindow
import com.dalverix.android.common.view.dialog.AccessDialog
import com.dalverix.android.common.view.popup.AccessPopupWindow
import com.alibaba.android.arouter.launcher.ARouter
import com.drateren.beans.BorrowHoldInfo
import com.drateren.beans.BorrowOrderStatusInfo
import com.drateren.beans.BorrowRepayConfirmInfo
import com.drateren.beans.UnifiedResponseInfoHold
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Instances hold only the two row builders used by the login notification. Every other method
 * lives in the companion object and needs no instance.
 */
class MarginProxyView {

    /**
     * Adds one expired-holding row to wrapperExpired. A null holdInfo adds nothing. The view is
     * inflated from the application instance rather than from the dialog's context. Because the
     * parent is null, the root layout_ attributes of the row layout are not applied, and addView
     * gives the row default parameters.
     */
    private fun showHoldInfoView(wrapperExpired: LinearLayout?, holdInfo: BorrowHoldInfo?) {
        holdInfo?.run {
            val moduleView = LayoutInflater.from(GlobalBaseApp.getInstance()).inflate(R.layout.dialog_margin_after_login_expired, null)
            val name = moduleView.findViewById<TextView>(R.id.dialog_margin_after_login_expired_name)
            val direct = moduleView.findViewById<TextView>(R.id.dialog_margin_after_login_expired_direct)
            val amount = moduleView.findViewById<TextView>(R.id.dialog_margin_after_login_expired_amount)
            name.text = commodityName
            amount.text = holdVol.toString()
            // Inside run, the bare name direct is the local TextView, while this.direct is the
            // holding's field. "B" selects the margin_in string, "L" selects the margin_out
            // string, and any other value, including null, shows "--".
            if (TextUtils.equals("B", this.direct)) {
                direct.text = GlobalBaseApp.getInstance().getString(R.string.app_contract_detail_margin_in)
            } else if (TextUtils.equals("L", this.direct)) {
                direct.text = GlobalBaseApp.getInstance().getString(R.string.app_contract_detail_margin_out)
            } else {
                direct.text = "--"
            }

            // Rows alternate between two backgrounds by the shared companion counter. Row 0 gets
            // bg, row 1 gets bg2, row 2 gets bg again. The counter lives in the companion, so the
            // pattern continues from wherever an earlier dialog left it.
            if (expiredIndex % 2 == 0) {
                moduleView.setBackgroundResource(R.drawable.bg_daily_margin_dialog_bg)
            } else {
                moduleView.setBackgroundResource(R.drawable.bg_daily_margin_dialog_bg2)
            }
            expiredIndex++
            wrapperExpired?.addView(moduleView)
        }
    }

    /**
     * Adds one send-back row to wrapperSendback, showing the order's commodity name and volume. A
     * null statusInfo adds nothing. Stripes use sendbackIndex, a counter kept apart from
     * expiredIndex, so the two lists alternate independently.
     */
    private fun showStatusInfoView(wrapperSendback: LinearLayout?, statusInfo: BorrowOrderStatusInfo?) {
        statusInfo?.run {
            val moduleView = LayoutInflater.from(GlobalBaseApp.getInstance()).inflate(R.layout.dialog_margin_after_login_sendback, null)
            val name = moduleView.findViewById<TextView>(R.id.dialog_margin_after_login_sendback_name)
            val amount = moduleView.findViewById<TextView>(R.id.dialog_margin_after_login_sendback_amount)
            name.text = commodityName
            amount.text = orderVol.toString()

            if (sendbackIndex % 2 == 0) {
                moduleView.setBackgroundResource(R.drawable.bg_daily_margin_dialog_bg)
            } else {
                moduleView.setBackgroundResource(R.drawable.bg_daily_margin_dialog_bg2)
            }
            sendbackIndex++
            wrapperSendback?.addView(moduleView)
        }

    }

    companion object {
        /**
         * Holds the single lazily created MarginProxyView. MarginHandler keeps it only through a
         * WeakReference.
         */
        private var instance: MarginProxyView? = null

        /**
         * Creates the instance on first use and returns the same one afterwards.
         * generateNotificationView calls this directly, not through get().
         */
        private fun getInstance(): MarginProxyView {
            if (instance == null) {
                instance = MarginProxyView()
            }
            return instance as MarginProxyView
        }

        @Synchronized
        fun get(): MarginProxyView = getInstance()

        /**
         * Entry point for borrowing. The order of checks matters: the Global.isMoniAccount_stock
         * check runs before any login check, so such an account gets the open-account prompt even
         * when logged in. Only a logged-in stock or unified session reaches the gIsTradeBorrow
         * branch.
         */
        fun borrow(context: Context, contractInfo: ContractInfo, currprice: String) {
            if (Global.isMoniAccount_stock) {
                AccessDialog.getInstance().build(context)
                        .title(context.getResources().getString(R.string.option_reminder))
                        .message(context.getResources().getString(R.string.accounts_from_moni_openaccount))
                        .setConfirmBtnListener { ARouter.getInstance().build("/shell/OpenAccountActivity").navigation() }
                        .show()
            } else if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                // No stock or unified login. Global.isMoniAccount accounts get the same
                // open-account prompt, and every other account is routed to the trader login
                // screen.
                if (Global.isMoniAccount) {
                    AccessDialog.getInstance().build(context)
                            .title(context.getResources().getString(R.string.option_reminder))
                            .message(context.getResources().getString(R.string.accounts_from_moni_openaccount))
                            .setConfirmBtnListener { ARouter.getInstance().build("/shell/OpenAccountActivity").navigation() }
                            .show()
                } else {
                    // The extras from, showType and loginType are read by the login activity.
                    // Their values must match what that route expects.
                    ARouter.getInstance().build("/shell/TraderLoginActivity").withString("from", "PersonalActivity").withInt("showType", 1).withInt("loginType", 0).navigation()
                }
            } else {
                // gIsTradeBorrow is compared as a string. "1" opens the borrow dialog, "2" shows a
                // toast, and any other value, including null, offers the permission web page.
                if (TextUtils.equals("1", Global.gIsTradeBorrow)) {
                    alertBorrowDelegate(context, contractInfo, currprice)
                } else if (TextUtils.equals("2", Global.gIsTradeBorrow)) {
                    ToastUtil.showShort(context.getString(R.string.app_trade_check_margin_in_borrowing))
                } else {
                    AccessDialog.getInstance().build(context)
                            .title(context.getString(R.string.option_reminder))
                            .message(context.getString(R.string.app_trade_check_margin_in_no_borrow))
                            .setConfirmBtnListener {
                                // The page address is looked up in the system dictionary under
                                // type short_permission_addr and value COMMON. The account number
                                // and the DesEncrypt output of the password are appended as query
                                // parameters.
                                val dao = AccessDbManager.create(SysDictDao::class.java)
                                val url = dao.getIpByTypeAndValue("short_permission_addr", "COMMON")
                                ARouter.getInstance()
                                        .build("/common/WebViewActivity")
                                        .withString("url", "${url}?sClientNo=${Global.stockUserAccount}&sPassword=${DesEncrypt.encrypt(Global.stockUserPassWd)}")
                                        .navigation()
                            }
                            .setCancelBtnListener {
                            }
                            .show()
                }
            }
        }

        /**
         * Chains two dialogs. MarginInDialog collects the borrow inputs, its button callback opens
         * a confirmation dialog built from the returned tips, and confirming that dialog sends the
         * borrow order.
         */
        private fun alertBorrowDelegate(context: Context, info: ContractInfo, currprice: String) {
            // A single trader is created per call and captured by the nested confirm listener, so
            // the order goes out through this instance.
            val trader = StockTraderOrder(context)
            MarginInDialog.getInstance().build(context)
                    .setContract(info)
                    .setCurrPrice(currprice)
                    .setBtnClickInterface{ tips, params ->
                        AccessDialog.getInstance()
                                .build(context)
                                .title(context.getString(R.string.app_order_hold_dialog_borrow_confirm_title))
                                .setCustomView(alertConfirmDialog(context, tips!!))
                                .setConfirmBtnListener{
                                    // The !! operators make it a precondition that
                                    // MarginInDialog's params map holds borrowPeriodIn, yearRate,
                                    // number and marginInType. If any is missing, the confirm
                                    // click throws instead of sending. The tips map passed above
                                    // must also be non-null.
                                    val borrowOrderParams = hashMapOf<String, String>()
                                    borrowOrderParams["exchangeNo"] = info.exchangeNo
                                    borrowOrderParams["contractNo"] = info.contractNo
                                    borrowOrderParams["day"] = params["borrowPeriodIn"]!!
                                    borrowOrderParams["rate"] = params["yearRate"]!!
                                    borrowOrderParams["number"] = params["number"]!!
                                    borrowOrderParams["validateType"] = params["marginInType"]!!
                                    trader.sendBorrowOrder(borrowOrderParams, "B")
                                }
                                .show()
                    }
                    .show()
        }

        /**
         * Builds the borrow confirmation body. Each tips entry becomes one label/value row, in the
         * LinkedHashMap's insertion order. The tips room, which is hidden by default in the layout
         * as far as this code shows, is made visible to display the platform proportion and the
         * minimum-limit note.
         */
        private fun alertConfirmDialog(context: Context, tips: LinkedHashMap<String, String>): View {
            val moduleView = LayoutInflater.from(context).inflate(R.layout.dialog_margin_confirm, null)
            val container = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_confirm_wrapper)
            val tipsRoom = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_confirm_tipsroom)
            val proportion = moduleView.findViewById<TextView>(R.id.dialog_margin_confirm_tipsroom_propotion_value)
            val tipsText = moduleView.findViewById<TextView>(R.id.dialog_margin_confirm_tipsroom_tips)
            tipsRoom.visibility = View.VISIBLE

            for ((key, value) in tips) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.layout_margin_confirm_item, null)
                val label = itemView.findViewById<TextView>(R.id.layout_margin_confirm_item_label)
                val content = itemView.findViewById<TextView>(R.id.layout_margin_confirm_item_value)
                // Unlike the other confirmation builders, the label is not used raw. It is
                // resolved through StringUtils.getString with the key.
                label.text = StringUtils.getString(context, key)
                content.text = value
                container.addView(itemView)
            }
            // gBorrowPlatformProportion is multiplied by 100 and suffixed with "%", so a stored
            // fraction is displayed as a percentage.
            proportion.text = StringUtils.combineString((Global.gBorrowPlatformProportion * 100).toString(), "%")
            // Joins the before-text, the after-text and gBorrowMinLimit in that argument order.
            tipsText.text = StringUtils.combineString(context.getString(R.string.app_trade_check_margin_dialog_percentage_tips_before), context.getString(R.string.app_trade_check_margin_dialog_percentage_tips_after), Global.gBorrowMinLimit.toString())

            return moduleView
        }

        /**
         * Entry point for sending borrowed stock back. A reminder appears first only when the
         * holding was not opened today, has not reached its expiry date and has a non-zero period.
         * Otherwise the amount window opens directly.
         */
        fun sendBack(context: Context, info: BorrowHoldInfo) {
            val expiryTime = DateUtils.parseStringToLong(info.expiryDate, "yyyy-MM-dd")
            val currentTime = System.currentTimeMillis()
            val currentDate = DateUtils.getCurrentDate2()
            // Example: opened yesterday, expiring next week, period 7 → reminder first. Opened
            // today, or already expired, or period 0 → the window opens straight away. openDate is
            // compared as a string with getCurrentDate2, so both must use the same format.
            if (info.openDate != currentDate && currentTime < expiryTime && info.period != 0) {
                AccessDialog.getInstance().build(context)
                        .title(context.getString(R.string.option_reminder))
                        .message(context.getString(R.string.app_trade_margin_dialog_sendback_tips_before))
                        .setHighLightTips(context.getString(R.string.app_trade_margin_dialog_sendback_tips_after))
                        .setConfirmBtnListener {
                            showSendBackWindow(context, info)
                        }
                        .show()
            } else {
                showSendBackWindow(context, info)
            }
        }

        /**
         * Shows the send-back amount window. After a valid amount is confirmed, it closes the
         * popup and opens a confirmation dialog. Only that dialog's confirm button calls
         * sendRepayStock.
         */
        private fun showSendBackWindow(context: Context, info: BorrowHoldInfo) {
            val trader = StockTraderOrder(context)
            // Popup width is the window width minus 30dp, which leaves a margin on the sides.
            val popup = AccessPopupWindow(context, DensityUtil.getWindowWidth(context) - DensityUtil.dp2px(context, 30f))
            // The repayable number from the trader is passed in. generateSendBackView caps it by
            // the holding's tradable volume.
            popup.addData(generateSendBackView(context, info, object: AccessPopupWindow.BtnClickCallbackv2 {
                override fun onCancelClick() {
                    popup.dismiss()
                }

                override fun onConfirmClick(result: HashMap<String, String>) {
                    // Values come back as strings in the map built by generateSendBackView, which
                    // always sets both keys before calling onConfirmClick. That is why
                    // amountTakeBack!! does not fail on this path.
                    val amountTakeBackAvailable = result["amountTakeBackAvailable"]?.toInt()
                    val amountTakeBack = result["amountTakeBack"]?.toInt()
                    popup.dismiss()
                    AccessDialog.getInstance()
                            .build(context)
                            .title(context.getString(R.string.app_order_hold_dialog_sendback_confirm_title))
                            .titleBold()
                            .setCustomView(alertConfirmDialog(context, info, amountTakeBack!!, true))
                            .setConfirmBtnListener{
                                trader.sendRepayStock(info, amountTakeBack, "B")
                            }
                            .show()
                }
            }, trader.getCanRepayNum(info.commodityNo)))
            popup.showPopupWindow()
        }

        /**
         * Builds the send-back or take-back confirmation body. linkedMapOf keeps the rows in the
         * order name, code, amount. The sendback flag picks the amount label and decides whether
         * the extra tips text is shown.
         */
        fun alertConfirmDialog(context: Context, info: BorrowHoldInfo, amountTakeBack: Int, sendback: Boolean): View {
            val tips = linkedMapOf<String, String>()
            tips[context.getString(R.string.app_system_set_margin_contract_name)] = info.commodityName
            tips[context.getString(R.string.app_order_margin_contract_code)] = info.commodityNo
            // The amount row label is the send-back text when sendback is true and the take-back
            // text otherwise. The value is the confirmed quantity.
            tips[if (sendback) context.getString(R.string.app_trade_margin_dialog_sendback_amount) else context.getString(R.string.app_order_hold_dialog_takeback_amount)] = amountTakeBack.toString()

            val moduleView = LayoutInflater.from(context).inflate(R.layout.dialog_margin_confirm, null)
            val container = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_confirm_wrapper)
            for ((key, value) in tips) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.layout_margin_confirm_item, null)
                val label = itemView.findViewById<TextView>(R.id.layout_margin_confirm_item_label)
                val content = itemView.findViewById<TextView>(R.id.layout_margin_confirm_item_value)
                label.text = key
                content.text = value
                container.addView(itemView)
            }
            // The dialog_margin_confirm_tips text is hidden for send-back and shown for take-back.
            moduleView.findViewById<TextView>(R.id.dialog_margin_confirm_tips).visibility = if (sendback) View.GONE else View.VISIBLE

            return moduleView
        }

        /**
         * Builds the send-back amount editor. Minus and plus buttons step by the lot size, a
         * custom keyboard can edit the field, and the confirm button validates the amount before
         * calling back. All listeners share the local amountTakeBack variable.
         */
        private fun generateSendBackView(context: Context, info: BorrowHoldInfo, btnClickCallback: AccessPopupWindow.BtnClickCallbackv2, canRepay: Int): View {
            val popupWidget = LayoutInflater.from(context).inflate(R.layout.dialog_send_back, null)
            val availableAmount = popupWidget.findViewById<TextView>(R.id.dialog_send_back_available_amount)
            val reduceAmount = popupWidget.findViewById<TextView>(R.id.dialog_send_back_amount_minus)
            val addAmount = popupWidget.findViewById<TextView>(R.id.dialog_send_back_amount_add)
            val numericText = popupWidget.findViewById<EditText>(R.id.dialog_send_back_amount_et_num)
            val keyContainer = popupWidget.findViewById<LinearLayout>(R.id.dialog_send_back_amount_et_root)

            // Lot size is looked up by exchangeNo and commodityNo joined together. A result of 0
            // falls back to 100, so the divisions and steps below never use zero.
            var lotSizeStock = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao::class.java), StringUtils.combineString(info.exchangeNo, info.commodityNo))
            if (lotSizeStock == 0) lotSizeStock = 100

            // The contract lookup can return null. In that case tapping the field opens no
            // keyboard, and only the buttons change the amount.
            val contractInfo = AccessDbManager.create(StockDao::class.java).getContractInfoByStockNo(StringUtils.combineString(info.exchangeNo, info.commodityNo))

            // Input comes from the custom stock keyboard, not the system one
            numericText.inputType = InputType.TYPE_NULL
            numericText.setOnClickListener {
                // Opens the shared stock keyboard bound to numericText inside keyContainer, with
                // the lot size and the available-amount label passed as arguments.
                contractInfo?.let {
                    KeyContentPopupWindow.getInstances(context, null)
                            .setStockKeyProperty(it, 1, lotSizeStock.toDouble(), null, 0, 0.0, context.getString(R.string.app_trade_margin_dialog_sendback_available_amount), numericText, keyContainer, null, false)
                }
            }

            val cancelBtn = popupWidget.findViewById<FrameLayout>(R.id.dialog_send_back_cancel)
            val confirmBtn = popupWidget.findViewById<AccessSelectorLayout>(R.id.dialog_send_back_confirm)

            // The starting and maximum amount is the smaller of the repayable number and the
            // tradable volume. Example: canRepay 500 and canTradeVol 300 → 300 is shown in both
            // the field and the available label.
            val canUseAmount = canRepay.coerceAtMost(info.canTradeVol)

            numericText.setText(canUseAmount.toString())
            availableAmount.text = canUseAmount.toString()
            val amountTakeBackAvailable = canUseAmount
            // Starts at the full available amount. Afterwards it is changed by the buttons and by
            // the text watcher, and the confirm check reads it.
            var amountTakeBack = canUseAmount
            // Subtracts one lot, but not below 0. With a lot of 100: 250 → 150, 50 → 0, and 0
            // stays 0. The setText call also fires the watcher below.
            reduceAmount.setOnClickListener {
                val numStr = numericText.text.toString()
                if (StringUtils.isNotEmpty(numStr)) {
                    var num = numStr.toInt()
                    if (num > 0) {
                        num -= lotSizeStock
                        if (num < 0) num = 0
                    }
                    numericText.setText(num.toString())
                    amountTakeBack = num
                }
            }
            // Adds one lot, capped at the available amount. With a lot of 100 and 300 available:
            // 150 → 250, 250 → 300 (capped).
            addAmount.setOnClickListener {
                val numStr = numericText.text.toString()
                if (StringUtils.isNotEmpty(numStr)) {
                    var num = numStr.toInt()
                    if (num >= 0) {
                        num = (num + lotSizeStock).coerceAtMost(amountTakeBackAvailable)
                    }
                    numericText.setText(num.toString())
                    amountTakeBack = num
                }
            }
            // Keeps amountTakeBack in step with text typed on the custom keyboard. Empty text
            // leaves the previous value in place.
            numericText.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val numStr = s.toString()
                    if (StringUtils.isNotEmpty(numStr)) {
                        amountTakeBack = numStr.toInt()
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            cancelBtn.setOnClickListener {
                btnClickCallback.onCancelClick()
            }
            confirmBtn.setOnClickListener {
                // Checks run in this order: not zero, then not above the available amount, then a
                // whole number of lots. Example with a lot of 100 and 300 available: 0 fails the
                // first check, 400 the second, 150 the third, and 200 passes and calls
                // onConfirmClick.
                if (amountTakeBack == 0) {
                    ToastUtil.showShort(context.getString(R.string.app_order_check_tips_empty_sendback_quantity))
                    return@setOnClickListener
                }
                if (amountTakeBack > amountTakeBackAvailable) {
                    ToastUtil.showShort(context.getString(R.string.orderpage_zhiyingsun_check25) + amountTakeBackAvailable)
                    return@setOnClickListener
                }
                if (amountTakeBack % lotSizeStock != 0) {
                    ToastUtil.showShort(context.getString(R.string.app_order_check_tips_sendback_not_lot_number))
                    return@setOnClickListener
                }
                val params = hashMapOf<String, String>()
                params["amountTakeBackAvailable"] = amountTakeBackAvailable.toString()
                params["amountTakeBack"] = amountTakeBack.toString()

                btnClickCallback.onConfirmClick(params)
            }

            return popupWidget
        }

        /**
         * Entry point for lending, with the same account and login gate as borrow. Once logged in,
         * gIsTradeLoan "0" offers the enrolment web page, a false hasMargin shows a toast, and
         * every other case opens MarginOutDialog with the holding and price.
         */
        fun lend(context: Context, contractInfo: ContractInfo, infoHold: UnifiedResponseInfoHold?, currprice: String, hasMargin: Boolean) {
            if (Global.isMoniAccount_stock) {
                AccessDialog.getInstance().build(context)
                        .title(context.getResources().getString(R.string.option_reminder))
                        .message(context.getResources().getString(R.string.accounts_from_moni_openaccount))
                        .setConfirmBtnListener { ARouter.getInstance().build("/shell/OpenAccountActivity").navigation() }
                        .show()
            } else if (!Global.isStockLogin && !Global.isUnifiedLogin) {
                if (Global.isMoniAccount) {
                    AccessDialog.getInstance().build(context)
                            .title(context.getResources().getString(R.string.option_reminder))
                            .message(context.getResources().getString(R.string.accounts_from_moni_openaccount))
                            .setConfirmBtnListener { ARouter.getInstance().build("/shell/OpenAccountActivity").navigation() }
                            .show()
                } else {
                    ARouter.getInstance().build("/shell/TraderLoginActivity").withString("from", "PersonalActivity").withInt("showType", 1).withInt("loginType", 0).navigation()
                }
            } else {
                // Only the exact string "0" leads to the web page. Any other value, including
                // null, goes on to the hasMargin check.
                if (TextUtils.equals("0", Global.gIsTradeLoan)) {
                    AccessDialog.getInstance().build(context)
                            .title(context.getString(R.string.option_reminder))
                            .message(context.getString(R.string.app_margin_alert_no_borrow_tips))
                            .setConfirmBtnListener(context.getString(R.string.app_margin_alert_no_borrow_confirm_btn)) {
                                // The base address comes from the system dictionary under type
                                // add_stock_income_plan_addr and value COMMON.
                                val webDao = AccessDbManager.create(SysDictDao::class.java)
                                val url = webDao.getIpByTypeAndValue("add_stock_income_plan_addr", "COMMON")
                                val webUrl = StringBuilder(url)
                                val intent = Intent(GlobalBaseApp.getInstance(), WebViewActivity::class.java)
                                // The account and encrypted password are appended only when both
                                // are non-empty. Otherwise the bare dictionary address is opened.
                                if (StringUtils.isNotEmpty(Global.stockUserAccount) && StringUtils.isNotEmpty(Global.stockUserPassWd)) {
                                    webUrl.append("?sClientNo=")
                                    webUrl.append(Global.stockUserAccount)
                                    webUrl.append("&sPassword=")
                                    webUrl.append(DesEncrypt.encrypt(Global.stockUserPassWd))
                                }
                                intent.putExtra("url", webUrl.toString())
                                intent.putExtra("WebActivityTitle", GlobalBaseApp.getInstance().getString(R.string.app_margin_alert_title))
                                intent.putExtra("scene_type", 1)
                                // The activity is started from the application context, not from
                                // an Activity. Android requires FLAG_ACTIVITY_NEW_TASK for such a
                                // start, and it would throw without it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                GlobalBaseApp.getInstance().startActivity(intent)
                            }.show()
                } else if (!hasMargin) {
                    ToastUtil.showShort(R.string.app_order_hold_margin_out_no_marginable)
                } else {
                    // Sets the contract before building the dialog. infoHold can be null here and
                    // is passed through as is.
                    MarginOutDialog(context).run {
                        setContractInfo(contractInfo)
                        alertMarginOutDialog(infoHold, currprice)
                    }
                }
            }
        }

        /**
         * Entry point for recalling lent stock. Before expiry and with a non-zero period, the
         * number of whole-day steps to expiry is counted, and a reminder appears only when more
         * than one step remains. Unlike sendBack, openDate plays no part.
         */
        fun takeBack(context: Context, info: BorrowHoldInfo) {
            val expiryTime = DateUtils.parseStringToLong(info.expiryDate, "yyyy-MM-dd")
            val currentTime = System.currentTimeMillis()
            val currentDate = DateUtils.getCurrentDate2()
            if (currentTime < expiryTime && info.period != 0) {
                var toExpiryDays = 0
                val currDate = DateUtils.parseLongToCalendar(currentTime)
                val expiryDate = DateUtils.parseLongToCalendar(expiryTime)
                // Moves a copy of now forward one day at a time until it is no longer before the
                // expiry time. Example: now 10:00 on the 1st, expiry 00:00 on the 3rd → 10:00 on
                // the 2nd is still before (count 2), 10:00 on the 3rd is not, so the count is 2
                // and the reminder shows.
                while (currDate.before(expiryDate)) {
                    toExpiryDays ++
                    currDate.add(Calendar.DATE, 1)
                }
                // A count of 1 means the expiry falls within the next day, and the window opens
                // without the reminder.
                if (toExpiryDays > 1) {
                    AccessDialog.getInstance()
                            .build(context)
                            .title(context.getString(R.string.option_reminder))
                            .titleBold()
                            .message(context.getString(R.string.app_order_hold_not_expired_tips))
                            .setConfirmBtnListener {
                                showTakeBackWindow(context, info)
                            }
                            .show()
                } else {
                    showTakeBackWindow(context, info)
                }
            } else {
                showTakeBackWindow(context, info)
            }
        }

        /**
         * Same flow as showSendBackWindow, but the editor is capped only by the tradable volume,
         * and sendRepayStock is called without the "B" argument. The confirmation body is built
         * with sendback = false.
         */
        private fun showTakeBackWindow(context: Context, info: BorrowHoldInfo) {
            val trader = StockTraderOrder(context)
            val popup = AccessPopupWindow(context, DensityUtil.getWindowWidth(context) - DensityUtil.dp2px(context, 30f))
            popup.addData(generateTakeBackView(context, info, object: AccessPopupWindow.BtnClickCallbackv2 {
                override fun onCancelClick() {
                    popup.dismiss()
                }

                override fun onConfirmClick(result: HashMap<String, String>) {
                    val amountTakeBackAvailable = result["amountTakeBackAvailable"]?.toInt()
                    val amountTakeBack = result["amountTakeBack"]?.toInt()
                    popup.dismiss()
                    AccessDialog.getInstance()
                            .build(context)
                            .title(context.getString(R.string.app_order_hold_dialog_takeback_confirm_title))
                            .titleBold()
                            .setCustomView(alertConfirmDialog(context, info, amountTakeBack!!, false))
                            .setConfirmBtnListener{
                                trader.sendRepayStock(info, amountTakeBack)
                            }
                            .show()
                }
            }))
            popup.showPopupWindow()
        }

        /**
         * Take-back counterpart of generateSendBackView, with the same stepping, keyboard and
         * validation logic. The callback is nullable here, and a null callback makes cancel and
         * confirm do nothing beyond validation.
         */
        private fun generateTakeBackView(context: Context, info: BorrowHoldInfo, btnClickCallback: AccessPopupWindow.BtnClickCallbackv2?): View {
            val popupWidget = LayoutInflater.from(context).inflate(R.layout.dialog_take_back, null)
            val availableAmount = popupWidget.findViewById<TextView>(R.id.dialog_take_back_available_amount)
            val reduceAmount = popupWidget.findViewById<TextView>(R.id.dialog_take_back_amount_minus)
            val addAmount = popupWidget.findViewById<TextView>(R.id.dialog_take_back_amount_add)
            val numericText = popupWidget.findViewById<EditText>(R.id.dialog_take_back_amount_et_num)
            val keyContainer = popupWidget.findViewById<LinearLayout>(R.id.dialog_take_back_amount_et_root)

            var lotSizeStock = UpperTickUtil.getStockCountUpperTick(AccessDbManager.create(StockDao::class.java), StringUtils.combineString(info.exchangeNo, info.commodityNo))
            if (lotSizeStock == 0) lotSizeStock = 100

            val contractInfo = AccessDbManager.create(StockDao::class.java).getContractInfoByStockNo(StringUtils.combineString(info.exchangeNo, info.commodityNo))

            // Input comes from the custom stock keyboard, not the system one
            numericText.inputType = InputType.TYPE_NULL

            numericText.setOnClickListener {
                contractInfo?.let {
                    KeyContentPopupWindow.getInstances(context, null)
                            .setStockKeyProperty(it, 1, lotSizeStock.toDouble(), null, 0, 0.0, context.getString(R.string.app_order_hold_dialog_takeback_available_amount), numericText, keyContainer, null, false)
                }
            }

            val cancelBtn = popupWidget.findViewById<AccessSelectorLayout>(R.id.dialog_take_back_cancel)
            val confirmBtn = popupWidget.findViewById<AccessSelectorLayout>(R.id.dialog_take_back_confirm)

            // Start and maximum are both canTradeVol. Example: 500 tradable with a lot of 100 →
            // field 500, and plus stays at 500.
            numericText.setText(info.canTradeVol.toString())
            availableAmount.text = info.canTradeVol.toString()
            val amountTakeBackAvailable = info.canTradeVol
            var amountTakeBack = info.canTradeVol
            reduceAmount.setOnClickListener {
                val numStr = numericText.text.toString()
                if (StringUtils.isNotEmpty(numStr)) {
                    var num = numStr.toInt()
                    if (num > 0) {
                        num -= lotSizeStock
                        if (num < 0) num = 0
                    }
                    numericText.setText(num.toString())
                    amountTakeBack = num
                }
            }
            addAmount.setOnClickListener {
                val numStr = numericText.text.toString()
                if (StringUtils.isNotEmpty(numStr)) {
                    var num = numStr.toInt()
                    if (num >= 0) {
                        num = (num + lotSizeStock).coerceAtMost(amountTakeBackAvailable)
                    }
                    numericText.setText(num.toString())
                    amountTakeBack = num
                }
            }
            numericText.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val numStr = s.toString()
                    if (StringUtils.isNotEmpty(numStr)) {
                        amountTakeBack = numStr.toInt()
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            cancelBtn.setOnClickListener {
                btnClickCallback?.onCancelClick()
            }
            // Same three checks as send-back, in the same order, with take-back messages. The
            // out-of-range toast here does not include the available amount.
            confirmBtn.setOnClickListener {
                if (amountTakeBack == 0) {
                    ToastUtil.showShort(context.getString(R.string.app_order_check_tips_empty_recall_quantity))
                    return@setOnClickListener
                }
                if (amountTakeBack > amountTakeBackAvailable) {
                    ToastUtil.showShort(context.getString(R.string.app_order_hold_dialog_takeback_amount_out_of_range))
                    return@setOnClickListener
                }
                if (amountTakeBack % lotSizeStock != 0) {
                    ToastUtil.showShort(context.getString(R.string.app_order_check_tips_takeback_not_lot_number))
                    return@setOnClickListener
                }
                val params = hashMapOf<String, String>()
                params["amountTakeBackAvailable"] = amountTakeBackAvailable.toString()
                params["amountTakeBack"] = amountTakeBack.toString()

                btnClickCallback?.onConfirmClick(params)
            }

            return popupWidget
        }

        /**
         * Confirms a counterparty's send-back request. sendVol must be an integer string, because
         * it is parsed when the confirm button is pressed. When the repayable number is below
         * sendVol, an extra one-button notice is shown, and its confirm still calls
         * sendRepayConfirm.
         */
        fun agreeToSendBack(context: Context, info: BorrowRepayConfirmInfo, sendVol: String) {
            val trader = StockTraderOrder(context)
            // The repayable number is read once when the dialog is built, not at click time.
            val canRepay = trader.getCanRepayNum(info.commodityNo)
            AccessDialog.getInstance()
                    .build(context)
                    .title(context.getString(R.string.app_order_hold_dialog_sendback_agree_confirm_title))
                    .titleBold()
                    .setCustomView(alertSendbackConfirmDialog(context, info, sendVol))
                    .setConfirmBtnListener {
                        // Example: canRepay 200 and sendVol "300" → notice first, then confirm.
                        // canRepay 300 and sendVol "300" → confirmed directly.
                        if (canRepay < sendVol.toInt()) {
                            AccessDialog.getInstance()
                                    .build(context)
                                    .title(context.getString(R.string.option_reminder))
                                    .titleBold()
                                    .message(context.getString(R.string.app_order_hold_dialog_sendback_agree_confirm_tips))
                                    .singleBtn()
                                    .setConfirmBtnListener {
                                        trader.sendRepayConfirm(info)
                                    }
                                    .show()
                        } else {
                            trader.sendRepayConfirm(info)
                        }
                    }
                    .show()
        }

        /**
         * Builds the body for the agreement dialog. The contract name comes from the local
         * database and shows blank when the lookup returns null.
         */
        private fun alertSendbackConfirmDialog(context: Context, info: BorrowRepayConfirmInfo, sendVol: String): View {
            val contractInfo = AccessDbManager.create(StockDao::class.java).getContractInfoByStockNo(StringUtils.combineString(info.exchangeNo, info.commodityNo))
            // A plain HashMap is used here, so the rows follow its iteration order rather than the
            // order the entries are written.
            val tips = hashMapOf<String, String>()
            tips[context.getString(R.string.app_system_set_margin_contract_name)] = contractInfo?.contractName ?: ""
            tips[context.getString(R.string.app_order_margin_contract_code)] = info.commodityNo
            tips[context.getString(R.string.app_trade_margin_dialog_sendback_stock_amount)] = sendVol

            val moduleView = LayoutInflater.from(context).inflate(R.layout.dialog_margin_confirm, null)
            val container = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_confirm_wrapper)
            for ((key, value) in tips) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.layout_margin_confirm_item, null)
                val label = itemView.findViewById<TextView>(R.id.layout_margin_confirm_item_label)
                val content = itemView.findViewById<TextView>(R.id.layout_margin_confirm_item_value)
                label.text = key
                content.text = value
                container.addView(itemView)
            }

            return moduleView
        }

        /**
         * Set by generateNotificationView from the queue sizes when the dialog is built, and read
         * later by the confirm button to choose the destination screen.
         */
        var hasSendBackData = false
        var hasExpiredData = false
        /**
         * Stripe counters for notification rows. They are incremented for each row added and are
         * kept in the companion, outside any single dialog.
         */
        var sendbackIndex = 0
        var expiredIndex = 0


        /**
         * Shows the post-login margin notification when either per-user queue has items. It
         * records today's date under a per-user preference key, and both buttons clear the two
         * queues and stop the two scheduled jobs. The dialog body is built first, which sets the
         * has* flags before any button can read them.
         */
        fun alertLoginDialog(context: Context) {

            // Returns without showing anything unless a stock or unified session is active.
            if (!Global.isStockLogin && !Global.isUnifiedLogin) return
            if (AccessDataQueueManager.get().createHoldInfoQueue(MarginExpiredDialogTask.userName).size != 0 ||
                    AccessDataQueueManager.get().createStatusInfoQueue(MarginExpiredDialogTask.userName).size != 0) {
                // The preference key is "loginDate" joined with the user name, and the value is
                // getCurrentDate2.
                SharePrefUtil.put(context, StringUtils.combineString("loginDate", MarginExpiredDialogTask.userName), DateUtils.getCurrentDate2())
                AccessDialog.getInstance()
                        .build(context)
                        .setCustomView(generateNotificationView(context))
                        .setConfirmBtnListener(context.getString(R.string.app_margin_alert_see_details)) {
                            MarginExpiredDialogTask.hasLogin = false
                            // Expired rows and send-back rows together → MarginCenter2Activity.
                            // Expired rows only → MarginCenterActivity with operation
                            // check_hold_detail. Send-back rows only → the
                            // MarginHuanQuanTongZhiActivity route. Neither →
                            // MarginCenter2Activity.
                            if (hasExpiredData && hasSendBackData) {
                                ARouter.getInstance().build("/shell/MarginCenter2Activity").navigation()
                            } else if (hasExpiredData && !hasSendBackData) {
                                ARouter.getInstance().build("/shell/MarginCenterActivity").withString("operation", "check_hold_detail").navigation()
                            } else if (!hasExpiredData && hasSendBackData) {
                                ARouter.getInstance().build("/shell/MarginHuanQuanTongZhiActivity").navigation()
                            } else {
                                ARouter.getInstance().build("/shell/MarginCenter2Activity").navigation()
                            }

                            // Clearing the queues and shutting down both jobs stops any rows not
                            // yet shown from being posted to the now-dismissed view.
                            AccessDataQueueManager.get().createHoldInfoQueue(MarginExpiredDialogTask.userName).clear()
                            AccessDataQueueManager.get().createStatusInfoQueue(MarginExpiredDialogTask.userName).clear()
                            AccessJobManager.shutDownScheduled("expire_job")
                            AccessJobManager.shutDownScheduled("sendback_job")
                        }
                        .setCancelBtnListener(context.getString(R.string.shut_down)) {
                            MarginExpiredDialogTask.hasLogin = false
                            AccessDataQueueManager.get().createHoldInfoQueue(MarginExpiredDialogTask.userName).clear()
                            AccessDataQueueManager.get().createStatusInfoQueue(MarginExpiredDialogTask.userName).clear()
                            AccessJobManager.shutDownScheduled("expire_job")
                            AccessJobManager.shutDownScheduled("sendback_job")
                        }
                        .show()
            }
        }

        /**
         * Inflates the notification body and shows a section only for each non-empty queue. For
         * each such section it starts a scheduled job that polls the queue and hands each item to
         * a MarginHandler, which appends the row. The handler is created here, so rows are added
         * on the thread that builds the dialog.
         */
        private fun generateNotificationView(context: Context): View {
            val moduleView = LayoutInflater.from(context).inflate(R.layout.dialog_margin_after_login, null)
            val expiredRoom = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_after_login_expired_room)
            val sendbackRoom = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_after_login_sendback_room)
            val wrapperExpired = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_after_login_expired_wrapper)
            val wrapperSendback = moduleView.findViewById<LinearLayout>(R.id.dialog_margin_after_login_sendback_wrapper)
            val scrollExpired = moduleView.findViewById<ScrollView>(R.id.dialog_margin_after_login_expired_scroll)
            val scrollSendback = moduleView.findViewById<ScrollView>(R.id.dialog_margin_after_login_sendback_scroll)
            val scrollExpiredPar = scrollExpired.layoutParams
            val scrollSendbackPar = scrollSendback.layoutParams

            // These flags are taken from the queue sizes before any job starts polling, so they
            // describe the queues at build time.
            hasExpiredData = AccessDataQueueManager.get().createHoldInfoQueue(MarginExpiredDialogTask.userName).size != 0
            hasSendBackData = AccessDataQueueManager.get().createStatusInfoQueue(MarginExpiredDialogTask.userName).size != 0
            val handler = MarginHandler(getInstance(), wrapperExpired, wrapperSendback)
            if (hasExpiredData) {
                expiredRoom.visibility = View.VISIBLE
                // More than three queued items fixes the scroll area at 84dp so it scrolls. Three
                // or fewer let it wrap its content. Example: 5 expired holdings → an 84dp scroll
                // area.
                if (AccessDataQueueManager.get().createHoldInfoQueue(MarginExpiredDialogTask.userName).size > 3) {
                    scrollExpiredPar.height = DensityUtil.dp2px(84f)
                } else {
                    scrollExpiredPar.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
                scrollExpired.layoutParams = scrollExpiredPar
                // Periodically drain the queue and post each item to the UI thread
                AccessJobManager.executeScheduledJob("expire_job", object : AccessSingleJob() {
                    // poll removes the head of the per-user queue and returns null once it is
                    // empty.
                    override fun call(): BorrowHoldInfo? {
                        return AccessDataQueueManager.get().createHoldInfoQueue(MarginExpiredDialogTask.userName).poll()
                    }
                }, {
                    // Each polled result is wrapped in a message with what = MSG_BORROW_HOLD and
                    // delivered to the handler. A null result reaches showHoldInfoView, which
                    // ignores it.
                    val msg = Message.obtain()
                    msg.what = MarginHandler.MSG_BORROW_HOLD
                    msg.obj = it
                    handler.sendMessage(msg)
                }, 100, 200)

            }
            // Mirrors the expired section with the status queue, the sendback_job job name and
            // MSG_BORROW_STATUS.
            if (hasSendBackData) {
                sendbackRoom.visibility = View.VISIBLE
                if (AccessDataQueueManager.get().createStatusInfoQueue(MarginExpiredDialogTask.userName).size > 3) {
                    scrollSendbackPar.height = DensityUtil.dp2px(84f)
                } else {
                    scrollSendbackPar.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
                scrollSendback.layoutParams = scrollSendbackPar
                AccessJobManager.executeScheduledJob("sendback_job", object : AccessSingleJob() {
                    override fun call(): BorrowOrderStatusInfo? {
                        return AccessDataQueueManager.get().createStatusInfoQueue(MarginExpiredDialogTask.userName).poll()
                    }
                }, {
                    val msg = Message.obtain()
                    msg.what = MarginHandler.MSG_BORROW_STATUS
                    msg.obj = it
                    handler.sendMessage(msg)
                }, 100, 200)

            }

            return moduleView
        }
    }

    /**
     * Receives polled queue items and adds them as rows through the shared instance. Handler()
     * binds to the Looper of the thread that constructs it, so handleMessage runs there. The two
     * wrappers are held strongly, and the instance only weakly.
     */
    private class MarginHandler(instance: MarginProxyView, var wrapperExpired: LinearLayout, var wrapperSendback: LinearLayout) : Handler() {
        companion object {
            /**
             * Message codes that separate holding rows from status rows in handleMessage.
             */
            const val MSG_BORROW_HOLD = 100
            const val MSG_BORROW_STATUS = 200
        }
        private val weakReference: WeakReference<MarginProxyView> = WeakReference(instance)
        /**
         * Dispatches on what to the matching row builder. msg.obj is cast to the nullable type, so
         * a null payload passes through and adds no row. If the instance has been collected, the
         * message is dropped.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_BORROW_HOLD -> {
                    weakReference.get()?.showHoldInfoView(wrapperExpired, msg.obj as BorrowHoldInfo?)
                }
                MSG_BORROW_STATUS -> {
                    weakReference.get()?.showStatusInfoView(wrapperSendback, msg.obj as BorrowOrderStatusInfo?)
                }
            }
        }
    }
}
