/*
 * Holds one contract's historical quote figures as nullable strings and lets them pass through an
 * Android Parcel. writeToParcel writes the six fields in their declared order. Creator reads them
 * back in that same order through the primary constructor, so the two sides must change together.
 */
package com.dalverix.android.common.tag

import android.os.Parcel
import android.os.Parcelable

import com.drateren.beans.IKeepProguard

data class F10HistoryMarketQuotation(
    var exchangeNo: String?,
    var contractNo: String?,
    var fiveAverageDealPerMinutes: String?,
    var weekHigh: String?,
    var weekLow: String?,
    var yesterdayFilled: String? // 昨成交
) : IKeepProguard, Parcelable {

    companion object {
        // CREATOR的名字是固定的，不能修改
        @JvmField
        val CREATOR: Parcelable.Creator<F10HistoryMarketQuotation> = Creator()
    }

    /**
     * Returning 0 means the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) { // 序列化（把对象实例聚合属性一个一个地写入）
        parcel.writeString(exchangeNo)
        parcel.writeString(contractNo)
        parcel.writeString(fiveAverageDealPerMinutes)
        parcel.writeString(weekHigh)
        parcel.writeString(weekLow)
        parcel.writeString(yesterdayFilled)
    }
    
    class Creator: Parcelable.Creator<F10HistoryMarketQuotation> {
        // 反序列化（按写入顺序逐个读出属性）
        override fun createFromParcel(parcel: Parcel): F10HistoryMarketQuotation {
            // The arguments are read in field order, and a string written as null comes back as
            // null, so null fields survive the round trip.
            return F10HistoryMarketQuotation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int): Array<F10HistoryMarketQuotation?> {
            return arrayOfNulls(size)
        }
    }
}
