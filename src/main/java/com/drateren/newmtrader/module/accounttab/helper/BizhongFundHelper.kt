/*
 * Holds app-wide currency settings and looks up the currency of an instrument. setType saves the
 * chosen currency type to shared preferences, copies it into Global.chooseCurrency and then
 * broadcasts EventBiZhongChanged over EventBus. getCurrencyNo resolves a currency code in three
 * steps: it prefers the value passed in, then the Global.currencyNoMap cache keyed by exchange
 * plus contract code, then a chain of database tables. Any non-empty result from the database is
 * stored in the cache, so later calls for the same key skip the database.
 */
package com.drateren.newmtrader.module.accounttab.helper

import android.content.Context

import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.trade.TradeUtil
import com.dalverix.android.common.db.beandao.FuturesDao
import com.dalverix.android.common.db.beandao.OptionsDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.beandao.StockOptionContractDao
import com.dalverix.android.common.db.beandao.TurbineDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.utils.CommonUtils
import com.dalverix.android.common.utils.SharePrefUtil

import org.greenrobot.eventbus.EventBus

/**
 * 优化多币种公共参数
 * **/
object BizhongFundHelper {


    /**
     * Saves the type, then sets the global, then posts the event, so a subscriber that reads
     * Global.chooseCurrency on the event sees the new type.
     */
    fun setType(type: Int, context: Context) {
        SharePrefUtil.put(context, "CHOOSE_CURRENCY", type)
        Global.chooseCurrency = type
        EventBus.getDefault().post(EventBiZhongChanged())
    }

    /**
     * 获取币种ID
     * @param currencyno 默认币种
     * @param exchangeno 交易所代码
     * @param contractno 合约代码
     * @return (期权/期货获取OK)
     * */
    fun getCurrencyNo(currencyno: String?, exchangeno: String, contractno: String): String? {
        var mCurrencyNo = currencyno
        // A non-empty currencyno is returned as given, and the cache is neither read nor written.
        if (CommonUtils.isEmpty(mCurrencyNo)) {
            if (!Global.currencyNoMap.containsKey(exchangeno + contractno)) {
                // The key is the plain concatenation of the two codes, so exchange "A" and
                // contract "B1" give "AB1". The options table is tried only when the futures
                // lookup returns null; an empty string goes straight to the stock branch below.
                mCurrencyNo = AccessDbManager.create(FuturesDao::class.java)
                    .getCurrencyNoByKey(exchangeno + contractno)
                if (mCurrencyNo == null) {
                    mCurrencyNo = AccessDbManager.create(OptionsDao::class.java)
                        .getCurrencyNoByKey(exchangeno + contractno)
                }
                if (!CommonUtils.isEmpty(mCurrencyNo)) {
                    Global.currencyNoMap[exchangeno + contractno] = mCurrencyNo!!
                }

                if (CommonUtils.isEmpty(mCurrencyNo)) {
                    // Stock option contracts are looked up by contract code alone. Other contracts
                    // use the joined key in the stock table and fall back to the turbine table on
                    // null.
                    if (TradeUtil.isStockOptionInfo(contractno)) {
                        mCurrencyNo = AccessDbManager.create(StockOptionContractDao::class.java)
                            .getCurrencyNoByKey(contractno)
                    } else {
                        mCurrencyNo = AccessDbManager.create(StockDao::class.java)
                            .getCurrencyNoByKey(exchangeno + contractno)
                        if (mCurrencyNo == null) {
                            mCurrencyNo = AccessDbManager.create(TurbineDao::class.java)
                                .getCurrencyNoByKey(exchangeno + contractno)
                        }
                    }
                    if (!CommonUtils.isEmpty(mCurrencyNo)) {
                        Global.currencyNoMap[exchangeno + contractno] = mCurrencyNo!!
                    }
                }
            } else {
                // Cache hit: no database access.
                mCurrencyNo = Global.currencyNoMap[exchangeno + contractno]
            }
        }
        // This can be null or empty when no table has the key; nothing is cached then, so the next
        // call queries the database again.
        return mCurrencyNo
    }

    class EventAccountChanged(var type: Int)

    /**
     * Carries no payload, so a subscriber has to read Global.chooseCurrency to learn the new type.
     */
    class EventBiZhongChanged
}
