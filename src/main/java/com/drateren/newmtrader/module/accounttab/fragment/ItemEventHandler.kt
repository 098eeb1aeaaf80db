/*
 * Handles click events from holdings list rows, each carrying its row bean under the "data" key of
 * a map. Each of the three click types looks up the clicked contract in local DAOs. It writes the
 * contract to Global state as the contract for order, a one-element contract list at index 0 and
 * OUT_FUTURES = 1. It then opens the route "/shell/ContractDetail3Activity" with PARA_NO_LOGIN set
 * to true and "from" set to "OptionalDialog". When no contract is found, the handler returns
 * before changing the list or navigating.
 */
package com.drateren.newmtrader.module.accounttab.fragment

import android.util.ArrayMap
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.business.trade.TradeUtil
import com.dalverix.android.common.db.beandao.FuturesDao
import com.dalverix.android.common.db.beandao.OptionsDao
import com.dalverix.android.common.db.beandao.StockDao
import com.dalverix.android.common.db.beandao.StockOptionContractDao
import com.dalverix.android.common.db.beandao.TurbineDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo
import com.drateren.arouter.launchActivity
import com.drateren.beans.HoldResponseInfoStock
import com.drateren.beans.OrderStatusInfo
import com.drateren.beans.UnifiedResponseInfoHold
import com.drateren.recyclerview.SimpleRecyclerViewAdapterHelper

class ItemEventHandler : SimpleRecyclerViewAdapterHelper.ItemEventInterface {

    /**
     * Type picks the branch, and any other type is ignored. Null data, a non-map, or a "data"
     * entry of another bean type also does nothing.
     */
    override fun dealItemEvent(type: Int, data: Any?) {
        when (type) {
            AccountChiCangFragment.ITEM_ZONGHE_FUTURE_CLICK -> {
                val dataBean =
                    if (data is MutableMap<*, *> && data["data"] is OrderStatusInfo) data["data"] as OrderStatusInfo else null
                if (dataBean != null) {
                    // 根据交易所和合约号获取合约详情，并进入合约详情页面
                    Global.gContractInfoForOrder = AccessDbManager.create(FuturesDao::class.java)
                        .getContractInfoByPrimaryKey(dataBean.exchangeNo + dataBean.contractNo)
                    // Futures are searched first and options only on a miss. Both use exchangeNo
                    // and contractNo joined with no separator, so exchange "AB" and contract "C1"
                    // give key "ABC1".
                    if (Global.gContractInfoForOrder == null) {
                        Global.gContractInfoForOrder =
                            AccessDbManager.create(OptionsDao::class.java).getContractInfoByPrimaryKey(
                                dataBean.exchangeNo + dataBean.contractNo
                            )
                    }

                    // On a double miss gContractInfoForOrder is left null, while the contract
                    // list, index and OUT_FUTURES keep their earlier values.
                    if (Global.gContractInfoForOrder == null) return

                    // Clearing before adding leaves exactly this contract in the list, matching
                    // index 0 below.
                    Global.gContractInfoList.clear()
                    Global.gContractInfoList.add(Global.gContractInfoForOrder)
                    Global.gContractInfoIndex = 0
                    Global.OUT_FUTURES = 1

                    launchActivity("/shell/ContractDetail3Activity", ArrayMap<String, Any>().also { map ->
                        map["PARA_NO_LOGIN"] = true
                    }) { postcard ->
                        postcard.withString("from", "OptionalDialog")
                    }
                }
            }

            AccountChiCangFragment.ITEM_ZONGHE_STOCK_CLICK -> {
                val dataBeanHK =
                    if (data is MutableMap<*, *> && data["data"] is UnifiedResponseInfoHold) data["data"] as UnifiedResponseInfoHold else null
                if (dataBeanHK != null) {
                    // The contract number decides the concrete bean type: the option path requires
                    // an OrderStatusInfo and the stock path a HoldResponseInfoStock, as the casts
                    // below assume.
                    if (TradeUtil.isStockOptionInfo(dataBeanHK.contractNo)) {
                        val dataBean = dataBeanHK as OrderStatusInfo
                        // 期权合约
                        Global.gContractInfoForOrder_stock = AccessDbManager.create(
                            StockOptionContractDao::class.java
                        ).getContractInfo(dataBean.exchangeNo, dataBean.contractNo)
                    } else {
                        val dataBean = dataBeanHK as HoldResponseInfoStock
                        // The stock key is FExchangeNo joined to FCommodityNo, and TurbineDao is
                        // tried with the same key only when StockDao finds nothing.
                        Global.gContractInfoForOrder_stock =
                            AccessDbManager.create(StockDao::class.java).getContractInfoByStockNo(
                                dataBean.FExchangeNo + dataBean.FCommodityNo
                            )
                        if (Global.gContractInfoForOrder_stock == null) {
                            Global.gContractInfoForOrder_stock =
                                AccessDbManager.create(TurbineDao::class.java)
                                    .getContractInfoByStockNo(
                                        dataBean.FExchangeNo + dataBean.FCommodityNo
                                    )
                        }
                    }

                    // A miss leaves gContractInfoForOrder_stock null and the shared list
                    // untouched.
                    if (Global.gContractInfoForOrder_stock == null) return

                    // The stock contract goes into the same gContractInfoList that the futures
                    // branches fill.
                    Global.gContractInfoList.clear()
                    Global.gContractInfoList.add(Global.gContractInfoForOrder_stock)
                    Global.gContractInfoIndex = 0
                    Global.OUT_FUTURES = 1

                    launchActivity("/shell/ContractDetail3Activity", ArrayMap<String, Any>().also { map ->
                        map["PARA_NO_LOGIN"] = true
                    }) { postcard ->
                        postcard.withString("from", "OptionalDialog")
                    }
                }
            }

            AccountChiCangFragment.ITEM_CHINA_FUTURE_CLICK -> {
                // China futures rows use CfHoldResponceInfo.RequestDataBean, keyed by exchangeID
                // plus instrumentID, with FuturesDao as the only lookup and no options fallback.
                val dataBean =
                    if (data is MutableMap<*, *> && data["data"] is CfHoldResponceInfo.RequestDataBean) data["data"] as CfHoldResponceInfo.RequestDataBean else null
                if (dataBean != null) {
                    // 根据交易所和合约号获取合约详情，并进入合约详情页面
                    Global.gContractInfoForOrder = AccessDbManager.create(FuturesDao::class.java)
                        .getContractInfoByPrimaryKey(dataBean.exchangeID + dataBean.instrumentID)
                    if (Global.gContractInfoForOrder == null) return

                    Global.gContractInfoList.clear()
                    Global.gContractInfoList.add(Global.gContractInfoForOrder)
                    Global.gContractInfoIndex = 0
                    Global.OUT_FUTURES = 1

                    launchActivity("/shell/ContractDetail3Activity", ArrayMap<String, Any>().also { map ->
                        map["PARA_NO_LOGIN"] = true
                    }) { postcard ->
                        postcard.withString("from", "OptionalDialog")
                    }
                }
            }

        }
    }
}
