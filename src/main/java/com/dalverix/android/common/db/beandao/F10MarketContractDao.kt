/*
 * Keeps a local ORMLite cache of F10 market contract data, one row per id. The init block gets a
 * DatabaseHelper and the DAO once, and every later method uses that DAO, so if setup failed,
 * writes are skipped and lookups return null. Server data is mapped with convertBean, then saved
 * by addOrUpdate, which stamps saveTime. getF10McBeanFreshByKey uses that stamp to return only
 * rows saved in the last 24 hours, while getF10McBeanByKey ignores age. releaseHelper hands the
 * helper back through OpenHelperManager once the DAO is no longer needed.
 */
package com.dalverix.android.common.db.beandao

import com.dalverix.android.common.base.GlobalBaseApp
import com.dalverix.android.common.businessmodel.beans.MarketQuotationsModel
import com.dalverix.android.common.db.DatabaseHelper
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder
import com.drateren.newmtrader.db.bean.F10MarketContractBean
import java.sql.SQLException

class F10MarketContractDao :
    BaseDao() {
    /**
     * Stays null if the helper could not be obtained. releaseHelper also sets it back to null.
     */
    private var helper: DatabaseHelper? = null;
    /**
     * Null when init failed. Every method checks it, so a failed setup shows up as no-op writes
     * and null reads, not as crashes.
     */
    private var f10McDao: Dao<F10MarketContractBean, Int>? = null
    var builder: QueryBuilder<*, *>? = null

    init {
        try {
            helper = DatabaseHelper.getHelper(GlobalBaseApp.getInstance())
            // getDao returns a DAO without type parameters, so it is cast to the bean and Int id
            // types here.
            f10McDao = helper?.getDao(F10MarketContractBean::class.java) as Dao<F10MarketContractBean, Int>?
            builder = f10McDao?.queryBuilder()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    fun releaseHelper() {
        if (helper != null) {
            //释放helper
            OpenHelperManager.releaseHelper()
            helper = null
        }
    }


    /*F10行情*/

    /**
     * 添加或更新F10行情信息
     */
    fun addOrUpdate(filterBean: F10MarketContractBean?) {
        if (null == filterBean) {
            return
        }
        try {
            // This timestamp is what getF10McBeanFreshByKey compares against, so every save
            // restarts the 24-hour freshness window.
            filterBean!!.saveTime = System.currentTimeMillis()
            if (f10McDao != null) {
                // createOrUpdate inserts the row, or updates it if a row with the same id already
                // exists.
                f10McDao!!.createOrUpdate(filterBean)
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Copies only the listed F10 fields into a new bean. id and saveTime are left unset here, and
     * addOrUpdate fills saveTime.
     */
    fun convertBean(backEndModel: MarketQuotationsModel): F10MarketContractBean {
        val bean = F10MarketContractBean()
        bean.appointThan = backEndModel.appointThan
        bean.dilutedEarningPerShare = backEndModel.dilutedEarningPerShare
        bean.dilutedEarningPerShare2 = backEndModel.dilutedEarningPerShare2
        bean.dividendLFY = backEndModel.dividendLFY
        bean.dividendRateLFY = backEndModel.dividendRateLFY
        bean.dividendRateTTM = backEndModel.dividendRateTTM
        bean.dividendTTM = backEndModel.dividendTTM
        bean.issuedCapitalStock = backEndModel.issuedCapitalStock
        bean.issuedCapitalStockH = backEndModel.issuedCapitalStockH
        bean.pb = backEndModel.pb
        bean.peRatio = backEndModel.peRatio
        bean.peTTM = backEndModel.peTTM
        bean.quantityRelativeRatio = backEndModel.quantityRelativeRatio
        bean.turnoverRate = backEndModel.turnoverRate
        bean.netAssetValuePerShare = backEndModel.netAssetValuePerShare
        bean.weekHigh = backEndModel.weekHigh
        bean.weekLow = backEndModel.weekLow
        return bean
    }

    fun getF10McBeanFreshByKey(primaryKey: String?): F10MarketContractBean? {
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, which is 24 hours. The value is computed as an Int
        // and fits below 2^31 before it is widened to Long.
        var F10_EXPIRE_TIME:Long = 1000 * 60 * 60 * 24
        try {
            if (f10McDao != null) {
                // Cutoff for freshness. For example, with now = 1,000,000,000,000 the cutoff is
                // 999,913,600,000, and because gt is strict, a row saved exactly at the cutoff
                // counts as expired.
                val saveTime: Long = System.currentTimeMillis() - F10_EXPIRE_TIME
                val bean = f10McDao!!.queryBuilder().where().eq("id", primaryKey).and()
                    .gt("saveTime", saveTime).queryForFirst()
                if (null == bean) {
                    return null
                }
                return bean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same lookup by id with no age filter, so it can return data older than 24 hours.
     */
    fun getF10McBeanByKey(primaryKey: String?): F10MarketContractBean? {
        try {
            if (f10McDao != null) {
                val bean = f10McDao!!.queryBuilder().where().eq("id", primaryKey)
                    .queryForFirst()
                if (null == bean) {
                    return null
                }
                return bean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
