/*
 * Plain value holder pairing an account's credentials with a login timestamp.
 */
package com.dalverix.android.common.businessmodel.beans

data class RemeberPasswordBean(
    val accountType: String,
    val accountNo: String,
    val password: String,
    val loginTime:Long
)
