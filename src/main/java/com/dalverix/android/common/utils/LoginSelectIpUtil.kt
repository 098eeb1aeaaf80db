/*
 * Fills a Spinner with the servers in Global.serverListMap whose serverName is FutureTrade and
 * writes the chosen server back to Global.gBestIpFutureTrade. initSpinner first collects the
 * matching entries and their display labels into two parallel lists. It then moves the entry that
 * matches the stored host:port to index 0 in both lists. Finally it binds an ArrayAdapter styled
 * by the theme value and selects index 0. The listener looks up the entry by spinner position, so
 * both lists must keep the same order.
 */
package com.dalverix.android.common.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.dalverix.android.common.R
import com.dalverix.android.common.base.Global
import com.dalverix.android.common.businessmodel.http.entity.ServerListEntity

/**
 * 组装交易服务器列表
 */
class LoginSelectIpUtil {
    companion object {
        fun initSpinner(spIpType: Spinner, context: Context) {
            val spinnerItemsIp = ArrayList<String>()
            // The listener captures this list, and its order must match spinnerItemsIp so that a
            // spinner position maps to its server.
            val ServerEntityList = ArrayList<ServerListEntity>()
            
            // 期货
            spIpType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (ServerEntityList.size == 0) { return }
                    val se: ServerListEntity = ServerEntityList[position]
                    // Spaces are removed, so host "srv " with port " 90" becomes "srv:90".
                    Global.gBestIpFutureTrade = (se.host + ":" + se.port).replace(" ", "")
                }
                
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            
            val gBestIpFutureTrade = Global.gBestIpFutureTrade
            for (se in Global.serverListMap.values) {
                if ("FutureTrade" == se.serverName) {
                    ServerEntityList.add(se)
                    // If optional_all resolves to the Chinese string, the full name is shown.
                    // Otherwise only the text inside the parentheses is shown.
                    if (context.getString(R.string.optional_all) == "全部") {
                        spinnerItemsIp.add(se.serverNameZh)
                    } else {
                        // 获取括号中间文字 ： 例:名称(地区)
                        val serverNameOld = se.serverNameZh
                        val startTag = "("
                        val endTag = ")"
                        val s = serverNameOld!!
                        val start = s.indexOf(startTag)
                        val end = s.indexOf(endTag)
                        
                        // The bracketed text is used only when both brackets exist and enclose at
                        // least one character. For example, "Name(Area)" gives "Area", while
                        // "Name()" keeps the full name.
                        if (!TextUtils.isEmpty(s) && (start != -1 && end != -1) && start + 1 < end) {
                            val serverNameNew = serverNameOld.substring(start + 1, end)
                            spinnerItemsIp.add(serverNameNew)
                        } else {
                            spinnerItemsIp.add(se.serverNameZh)
                        }
                    }
                }
            }
            
            // 判断IP 顺序
            val len2 = ServerEntityList.size
            for (j in 0 until len2) {
                val se1 = ServerEntityList[j]
                // Host and port are compared after trimming. A match is swapped into index 0 of
                // both lists so that setSelection(0) shows the stored server.
                if (!TextUtils.isEmpty(gBestIpFutureTrade) && gBestIpFutureTrade == se1.host.trim() + ":" + se1.port.trim()) {
                    if (j != 0) {
                        val se0 = ServerEntityList[0]
                        ServerEntityList[0] = se1
                        ServerEntityList[j] = se0

                        val serverSplitStr1 = spinnerItemsIp[j]
                        val serverSplitStr2 = spinnerItemsIp[0]

                        spinnerItemsIp[0] = serverSplitStr1
                        spinnerItemsIp[j] = serverSplitStr2
                    }
                }
            }
            
            var adapter: ArrayAdapter<String>
            
            // A theme value of 0 picks the plain layouts, and any other value picks the black
            // ones.
            if (Global.gThemeSelectValue == 0) {
                adapter = ArrayAdapter(context, R.layout.sp_cloudorder_add_new, spinnerItemsIp.toTypedArray())
                adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_new)
            } else {
                adapter = ArrayAdapter(context, R.layout.sp_cloudorder_add_black_new, spinnerItemsIp.toTypedArray())
                adapter.setDropDownViewResource(R.layout.sp_tradelogin_item_black_new)
            }
            
            spIpType.adapter = adapter
            spIpType.setSelection(0)
            spIpType.visibility = View.VISIBLE
        }
    }
}
