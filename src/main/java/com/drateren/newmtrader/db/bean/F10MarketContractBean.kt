/*
 * Maps one row of the F10MarketContract table through ORMLite and lets the object travel in an
 * Android Parcel. Every metric is a nullable text column, keyed by a string the caller supplies
 * and stored beside a save time. Parcelling writes and reads only one int, so a bean rebuilt from
 * a Parcel has default values in every field.
 */
package com.drateren.newmtrader.db.bean

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.drateren.beans.IKeepProguard

@DatabaseTable(tableName = "F10MarketContract")
class F10MarketContractBean: IKeepProguard, Parcelable {
    /**
     * With id = true and generatedId = false, the database never fills this in. The value set here
     * is the row key, so saving two beans with the same key writes to the same row.
     */
    @DatabaseField(columnName = "id", generatedId = false, id = true)
    // 唯一标识
    var primaryKey: String? = null

    @DatabaseField(columnName = "saveTime")
    // 保存时间
    var saveTime: Long = 0

    /**
     * Metric values are kept as text, not numbers. Any string set here is stored as it is, and a
     * null column reads back as null, so callers must parse a value before doing arithmetic with
     * it.
     */
    @DatabaseField(columnName = "quantityRelativeRatio")
    var quantityRelativeRatio: String? = null //量比
    @DatabaseField(columnName = "dividendTTM")
    var dividendTTM: String? = null //股息(TTM)
    @DatabaseField(columnName = "dividendRateTTM")
    var dividendRateTTM: String? = null //股息率(TTM)
    @DatabaseField(columnName = "dilutedEarningPerShare")
    var dilutedEarningPerShare: String? = null //每股收益(TTM)
    @DatabaseField(columnName = "dividendLFY")
    var dividendLFY: String? = null //股息(LFY)
    @DatabaseField(columnName = "dividendRateLFY")
    var dividendRateLFY: String? = null //股息率(LFY)
    @DatabaseField(columnName = "dilutedEarningPerShare2")
    var dilutedEarningPerShare2: String? = null //每股收益(LFY)
    @DatabaseField(columnName = "turnoverRate")
    var turnoverRate: String? = null //换手率
    @DatabaseField(columnName = "pb")
    var pb: String? = null //市净率(LF)
    @DatabaseField(columnName = "peRatio")
    var peRatio: String? = null //市盈率(LFY)
    @DatabaseField(columnName = "peTTM")
    var peTTM: String? = null //市盈率(TTM)
    @DatabaseField(columnName = "appointThan")
    var appointThan: String? = null //委比
    @DatabaseField(columnName = "netAssetValuePerShare")
    var netAssetValuePerShare: String? = null //净资产(LF)
    @DatabaseField(columnName = "weekHigh")
    var weekHigh: String? = null //52周高
    @DatabaseField(columnName = "weekLow")
    var weekLow: String? = null //52周低
    @DatabaseField(columnName = "issuedCapitalStock")
    var issuedCapitalStock: String? = null //已发行股本
    @DatabaseField(columnName = "issuedCapitalStockH")
    var issuedCapitalStockH: String? = null


    /**
     * No-argument constructor, used by createFromParcel below and required by ORMLite to build
     * objects when it reads rows.
     */
    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant 1 goes into the Parcel; none of the fields are written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<F10MarketContractBean> {
        override fun createFromParcel(parcel: Parcel): F10MarketContractBean {
            // Reads the one int that writeToParcel wrote so the Parcel's read position stays in
            // step, then returns a bean whose fields are all at their defaults.
            parcel.readInt()
            return F10MarketContractBean()
        }

        override fun newArray(size: Int): Array<F10MarketContractBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is the form Android looks up by name when
         * it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<F10MarketContractBean> = Creator()
    }

}
