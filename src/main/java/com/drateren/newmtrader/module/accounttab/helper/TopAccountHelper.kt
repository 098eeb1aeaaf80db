/*
 * Builds the account-switch popup for the account tab. onClickZhangHu reads the saved login
 * records, a JSON list, from shared preferences under a key chosen by pickType. pickByLoginType
 * then keeps only real or only simulated accounts that are logged in now or have a remembered
 * name. The popup lists these plus a trailing "other account" row. Picking a different row opens
 * MainTradeLoginDialog with the password remembered under the pickRemeberPasswordType key and
 * calls autoLogin. holderFragmentType must be set before onClickZhangHu, because all three pickers
 * branch on it and on Global login flags.
 */
package com.drateren.newmtrader.module.accounttab.helper

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dalverix.android.common.base.Global
import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.business.password.RemeberPasswordUtils
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils
import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean
import com.dalverix.android.common.utils.DensityUtil
import com.dalverix.android.common.utils.SharePrefUtil
import com.dalverix.android.common.utils.StringUtils
import com.dalverix.android.common.utils.ToastUtil
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog
import com.dalverix.android.common.view.popup.AccessPopupWindow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drateren.newmtrader.R
import com.drateren.newmtrader.module.accounttab.fragment.AccountTabFragment

class TopAccountHelper(val context: Context) {

    /**
     * Compared against the AccountTabFragment.HOLDER_FRAGMENT_TYPE_* constants to choose the
     * preference key, the password key and the real/simulated filter.
     */
    var holderFragmentType = 0
    /**
     * Index of the row whose name matches the displayed account. It persists across calls, so if
     * no row matches, the previous value stays and may highlight a different row.
     */
    private var currentAccountIndex = 0
    var oldIndex = 0
    private var gson = Gson()
    private var mainTradeLoginDialog: MainTradeLoginDialog? = null

    private fun getActivity(): Context = context

    fun onClickZhangHu(account_type: View, tv_account_value: TextView, showArchorId: Int) {
        val loginInfoStr = SharePrefUtil.get(GlobalBaseApp.getInstance(), pickType())
        // A missing or empty stored string makes Gson return null, which becomes an empty list
        // here.
        val loginSubmitList: List<ZhiWenUtils.LoginInfo> =
            gson.fromJson(loginInfoStr, object :
                    TypeToken<List<ZhiWenUtils.LoginInfo>?>() {}.type
                ) ?: ArrayList()

        var userCount: MutableList<ZhiWenUtils.LoginInfo> = pickByLoginType(loginSubmitList)

        // Only a toast is shown and execution continues, so the popup still opens with just the
        // "other account" row.
        if (userCount == null || userCount.isEmpty()) {
            ToastUtil.showLong("账号获取失败")
        }


        // The "other account" row copies generalType and accountType from the first kept record,
        // so the login dialog opens in the same category; with no records those fields keep their
        // defaults.
        val en = ZhiWenUtils.LoginInfo()
        if (userCount.isNotEmpty()) {
            en.generalType = userCount[0].generalType
            en.accountType = userCount[0].accountType
        }
        en.userName =
            getActivity().resources.getString(R.string.app_trade_popwindow_other_account)
        userCount.add(en)

        (0 until userCount.size).forEach { i ->
            if (TextUtils.equals(tv_account_value.text, userCount[i].userName)) {
                currentAccountIndex = i
            }
        }

        // This snapshot is captured by every row callback, so tapping the row that was current
        // when the popup opened only dismisses it.
        val oldLoginIndex = currentAccountIndex

        val window = AccessPopupWindow(getActivity())
        (0 until userCount.size).forEach { i ->
            window.addData(
                createSelectItem(
                    account_type,
                    userCount[i],
                    i,
                    currentAccountIndex,
                    AccessPopupWindow.ItemClickCallback {
                        if (i == oldLoginIndex) {
                            window.dismiss()
                            return@ItemClickCallback
                        }
                        // Updated before login is attempted and not restored if the login fails.
                        currentAccountIndex = i
                        val userArsName = userCount[i].userName
                        // Looked up by the pickRemeberPasswordType key and the user name; this may
                        // be null when nothing is remembered.
                        val pwdBean: RemeberPasswordBean? =
                            RemeberPasswordUtils.getRemeberPassword(
                                pickRemeberPasswordType(),
                                userArsName
                            )
                        mainTradeLoginDialog =
                            MainTradeLoginDialog(getActivity()).setFromType("trade")
                                .setGeneralType(userCount[i].generalType)
                                .setAccountType(userCount[i].accountType)
                                .setAccountName(if ((i == userCount.size - 1)) "" else userArsName)
                                .setPwdBean(pwdBean)
                                .setIsFromTradeDialog(true)
                                .init()
                        mainTradeLoginDialog?.autoLogin()
                        window.dismiss()
                    })
            )
        }
        window.showPopupWindow(showArchorId)
    }


    /**
     * 根据不同页面获取对应的账号密码
     */
    private fun pickRemeberPasswordType(): String {
        // Unified login maps ZONGHE to "M" and every other tab to "C". Otherwise
        // INTERNATIONAL_STOCK maps to "S", CHINA_FUTURES to "C", and anything else keeps "F". This
        // mirrors the branches of pickType.
        var type = "F"
        if (Global.isUnifiedLogin) {
            type =
                if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE)
                    "M" else "C"
        } else {
            if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK) {
                type = "S"
            } else if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES) {
                type = "C"
            }
        }
        return type
    }

    /**
     * 分类是实盘还是模拟盘
     * 只保留当前登录的账号或记住了用户名的账号
     */
    private fun pickByLoginType(fromList: List<ZhiWenUtils.LoginInfo>): MutableList<ZhiWenUtils.LoginInfo> {
        val resultList = ArrayList<ZhiWenUtils.LoginInfo>()
        // The name logged in for this tab, or "" when that tab is not logged in; with "", only
        // records with isRemeberName set survive the filter.
        var loginNowName: String? = ""
        if (Global.isUnifiedLogin) {
            loginNowName = if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE
                && Global.isUnifiedLogin
            ) {
                Global.unifiedUserAccount
            } else if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES && Global.isChinaFuturesLogin) {
                Global.cfUserAccount
            } else {
                ""
            }
        } else {
            loginNowName = if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES && Global.isLogin) {
                Global.userAccount
            } else if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK && Global.isStockLogin) {
                Global.stockUserAccount
            } else if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES && Global.isChinaFuturesLogin) {
                Global.cfUserAccount
            } else {
                ""
            }
        }
        // ZONGHE and INTERNATIONAL_FUTURES follow Global.isMoniAccount, while INTERNATIONAL_STOCK
        // and CHINA_FUTURES follow Global.isMoniAccount_stock. Simulated mode keeps
        // "login_type_emulate_offer" records and every other case keeps "login_type_firm_offer".
        // Records with an empty name are dropped and stored order is kept.
        for (en in fromList) {
            if ((holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE || holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_FUTURES) && Global.isMoniAccount
                || (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK || holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES) && Global.isMoniAccount_stock
            ) {
                if (TextUtils.equals(
                        "login_type_emulate_offer",
                        en.loginType
                    ) && StringUtils.isNotEmpty(en.userName)
                ) {
                    // Writes the label onto the parsed record itself, and names are compared after
                    // trimming both sides.
                    en.accountType = "模拟"
                    if (TextUtils.equals(
                            en.userName.trim(),
                            loginNowName!!.trim()) || en.isRemeberName
                    ) {
                        resultList.add(en)
                    }
                }
            } else {
                if (TextUtils.equals(
                        "login_type_firm_offer",
                        en.loginType
                    ) && StringUtils.isNotEmpty(en.userName)
                ) {
                    en.accountType = "实盘"
                    if (TextUtils.equals(
                            en.userName.trim(),
                            loginNowName!!.trim()) || en.isRemeberName
                    ) {
                        resultList.add(en)
                    }
                }
            }
        }
        return resultList
    }

    private fun pickType(): String {
        // Unified login reads the "trade_login_info_unified" key for ZONGHE and
        // "trade_login_info_cfuture" for every other tab. Otherwise stock and China futures tabs
        // get their own keys, and every other tab reads the futures key.
        var type = "trade_login_info_future"
        if (Global.isUnifiedLogin) {
            type =
                if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_ZONGHE) "trade_login_info_unified" else "trade_login_info_cfuture"
        } else {
            if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_INTERNATIONAL_STOCK) {
                type = "trade_login_info_stock"
            } else if (holderFragmentType == AccountTabFragment.HOLDER_FRAGMENT_TYPE_CHINA_FUTURES) {
                type = "trade_login_info_cfuture"
            }
        }
        return type
    }

    private fun createSelectItem(
        parent: View,
        loginInfo: ZhiWenUtils.LoginInfo,
        index: Int,
        currentIndex: Int,
        callback: AccessPopupWindow.ItemClickCallback?
    ): TextView {
        val item = TextView(getActivity())
        item.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Rows are at least as wide as the anchor view; this is 0 if the anchor has not been
        // measured yet.
        item.minWidth = parent.measuredWidth
        item.setPadding(
            DensityUtil.dp2px(getActivity(), 10f),
            DensityUtil.dp2px(getActivity(), 5f),
            DensityUtil.dp2px(getActivity(), 10f),
            DensityUtil.dp2px(getActivity(), 5f)
        )
        item.text = loginInfo.userName
        // The current row gets the highlight color and all others get gray.
        if (index == currentIndex) {
            item.setTextColor(getActivity().resources.getColor(R.color.new_text_optional))
        } else {
            item.setTextColor(getActivity().resources.getColor(R.color.colorGray_333333))
        }
        // A null callback leaves the row clickable but doing nothing.
        item.setOnClickListener { v -> callback?.onPopItemClick() }
        return item
    }


}
