/*
 * Keeps remembered passwords in an in-memory map keyed by StringUtils.combineString(accountType,
 * accountNo). Setting replaces any bean stored under the same key, and getting returns null when
 * none is stored. The keep-alive duration is held alongside it, defaulting to 7,200,000 ms (120
 * minutes). Nothing in this object compares loginTime against that duration.
 */
package com.dalverix.android.common.business.password

import com.dalverix.android.common.businessmodel.beans.RemeberPasswordBean
import com.dalverix.android.common.utils.StringUtils

object RemeberPasswordUtils {

    val mRemeberPasswordMap = hashMapOf<String, RemeberPasswordBean>()

    var mKeepaliveTime = 120 * 60 * 1000L

    fun getRemeberPassword(accountType: String, accountNo: String): RemeberPasswordBean? {
        return mRemeberPasswordMap[StringUtils.combineString(accountType, accountNo)]
    }

    fun setRemeberPassword(
        accountType: String,
        accountNo: String,
        password: String,
        loginTime: Long
    ) {
        val bean = RemeberPasswordBean(
            accountType = accountType,
            accountNo = accountNo,
            password = password,
            loginTime = loginTime
        )
        mRemeberPasswordMap[StringUtils.combineString(accountType, accountNo)] = bean
    }

    fun removeRemeberPassword(accountType: String, accountNo: String) {
        mRemeberPasswordMap.remove(StringUtils.combineString(accountType, accountNo))
    }

    fun getKeepaliveTime(): Long {
        return mKeepaliveTime
    }

    fun setKeepaliveTime(keepaliveTime: Long) {
        mKeepaliveTime = keepaliveTime
    }
}
