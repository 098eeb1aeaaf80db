/*
 * Models a named group of commodities whose identity rests on the name alone: equality and hashing
 * use only groupName, while toString renders all four fields as JSON-style text.
 */
package com.dalverix.android.common.businessmodel.http.entity

data class SynchGroupEntity(var groupName: String) {
    var groupCommodities: String? = null
    var userId = 0
    var groupId = 0

    constructor(groupName: String, groupCommodities: String?) : this(groupName) {
        this.groupCommodities = groupCommodities
    }

    /**
     * userId stays 0 here, because no constructor sets it.
     */
    constructor(groupName: String, groupCommodities: String?, groupId: Int) : this(groupName) {
        this.groupId = groupId
        this.groupCommodities = groupCommodities
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{ \"groupName\":\"")
            .append(groupName).append("\",\"groupCommodities\":\"")
            .append(groupCommodities ?: "").append("\", \"userId\":")
            .append(userId).append(",\"groupId\":")
            .append(groupId).append(" }")
        return sb.toString()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is SynchGroupEntity) {
            return false
        }
        // Groups with the same name but different ids count as equal, so a set keeps only one of
        // them.
        if (groupName != obj.groupName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return groupName.hashCode()
    }
}
