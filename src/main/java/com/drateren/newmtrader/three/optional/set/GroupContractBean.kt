/*
 * Mutable pair of a checked flag and a name.
 */
package com.drateren.newmtrader.three.optional.set

data class GroupContractBean(
    var isCheck: Boolean,
    var name: String
)
