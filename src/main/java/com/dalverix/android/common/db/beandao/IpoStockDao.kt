/*
 * Stores IPO subscription records in a local ORMLite table, and builds each primary key from
 * exchangeNo followed by commodityNo. The constructor gets the helper and DAO from the given
 * context. The add overloads insert or update records in a batch or one at a time. endTime, delete
 * and selectAll read or prune the table by endTime, and releaseHelper hands the helper back once
 * the DAO is no longer needed.
 */
package com.dalverix.android.common.db.beandao

import android.content.Context
import com.dalverix.android.common.businessmodel.db.IpoStockBean
import com.dalverix.android.common.db.DatabaseHelper
import com.dalverix.android.common.utils.DateUtils
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.QueryBuilder
import java.sql.SQLException
import java.util.concurrent.Callable

class IpoStockDao {
    private var helper: DatabaseHelper? = null;
    private var ipoStockDao: Dao<IpoStockBean, Int>? = null
    var builder: QueryBuilder<*, *>? = null

    constructor(context: Context) {
        try {
            helper = DatabaseHelper.getHelper(context)
            ipoStockDao = helper?.getDao(IpoStockBean::class.java) as Dao<IpoStockBean, Int>?
            builder = ipoStockDao?.queryBuilder()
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

    /**
     * A null element fails at the !! inside the batch. The outer catch logs that error, and the
     * elements after it are not saved.
     */
    fun add(list: List<IpoStockBean?>?) {
        if (null == list || list.isEmpty()) {
            return
        }
        try {
            ipoStockDao?.callBatchTasks(Callable {
                val size = list.size
                for (i in 0 until size) {
                    val ipoStockBean = list[i]
                    // The key is the two codes joined together: exchangeNo "SH" and commodityNo
                    // "600000" give "SH600000". Saving the same pair again updates that row
                    // instead of adding a new one.
                    ipoStockBean!!.setPrimaryKey(list[i]!!.exchangeNo + list[i]!!.commodityNo)
                    try {
                        // Each row catches its own SQLException, so one failed row does not stop
                        // the rest of the batch.
                        ipoStockDao?.createOrUpdate(ipoStockBean)
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                }
                // callBatchTasks needs a Callable with a return value, and no result is used.
                null
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加或更新单条新股申购信息
     */
    fun add(info: IpoStockBean) {
        try {
            info.setPrimaryKey(info.exchangeNo + info.commodityNo)
            ipoStockDao?.createOrUpdate(info);
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * 查询结束时间最晚的数据
     */
    @Throws(SQLException::class)
    fun endTime(): IpoStockBean?{
        // Sorting by endTime descending and taking the first row gives the latest end time.
        // Returns null for an empty table or a missing DAO.
        return ipoStockDao?.queryBuilder()?.orderBy("endTime", false)?.queryForFirst()
    }


    /**
     * 删除过期(180天之前的申购数据)
     */
    fun delete() {
        //180天（60 * 60 * 24 * 180 * 1000） = 15552000000
        val parseLongToDate =
            DateUtils.parseLongToDate(System.currentTimeMillis() - 15552000000);
        ipoStockDao?.queryBuilder()
            ?.where()?.le("endTime", parseLongToDate)?.query()
        // Removes every row whose endTime is on or before the cutoff 180 days back: 180 ×
        // 86,400,000 = 15,552,000,000 ms. Errors in this method are not caught here and reach the
        // caller.
        val deleteBuilder = ipoStockDao?.deleteBuilder()
        deleteBuilder?.where()?.le("endTime", parseLongToDate)
        deleteBuilder?.delete()
    }


    /**
     * 查询所有的新股申购信息
     */
    fun selectAll(): List<IpoStockBean>?{
        // Returns every row without sorting or filtering, or null if the DAO was never created.
        return ipoStockDao?.queryBuilder()?.query()
    }


}
