/*
 * Builds the default trade-list setting rows as TradeListSetBean lists and two FilterBean lists,
 * all written out in code and rebuilt on each call. getTradeSetlist holds the base rows for the
 * "futures", "stock" and "unified" account types. Each account type is split by a group key such
 * as "hold" or "fund". getMarginTradeSetList, updateMarginTradeSetList and
 * addOrUpdateFundTradeSetList return further rows whose string ids and ints carry on where the
 * earlier lists stop, so the lists combined keep one unbroken numbering per group. Only
 * updateMarginTradeSetList does more than build a list: it first makes four deleteDataForNonUse
 * calls through a DAO from AccessDbManager. getTradeSetlist reads AccessConfig.stockOption, which
 * changes the boolean and int of some "hold" rows.
 */
package com.dalverix.android.common.db.beanHelp

import com.dalverix.android.common.base.AccessConfig
import com.dalverix.android.common.businessmodel.db.FilterBean
import com.dalverix.android.common.businessmodel.db.TradeListSetBean
import com.dalverix.android.common.db.beandao.TradeListSetDao
import com.dalverix.android.common.db.manager.AccessDbManager
import com.dalverix.android.common.utils.DateUtils

/**
 * Holds no instance state. Every builder sits in the companion object and is called on the class
 * name, so no instance is needed.
 */
class TradeSetListHelp {
    companion object {
        /**
         * Returns a new mutable list on each call, so a caller may change it without affecting
         * later results. Rows are added in a fixed order: "futures", then "stock", then "unified".
         * Within each account type the groups come as "hold", "guadan", "weituo", "fill_mingxi",
         * "fill_heji" and "fund". Each row passes seven values: account type, group key, escaped
         * label, string id, a double, a boolean and an int. In most groups the string id is the
         * int written as text, for example "3" with 3; the cases where they part are noted where
         * they occur.
         */
        fun getTradeSetlist(): MutableList<TradeListSetBean> {
            // apply runs every add with the new list as receiver and then yields that same list,
            // so tradeListSetList already holds all rows when it is returned.
            val tradeListSetList = mutableListOf<TradeListSetBean>().apply {
                //期货持仓
                add(TradeListSetBean("futures", "hold", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The futures "hold" group has 19 rows with ids "0" to "18" and ints equal to the
                // ids. The first seven rows carry true and the remaining twelve carry false. The
                // double is 5.0 on the first row, 2.0 on this one, 6.0 on ids "2" and "3", and 4.0
                // on the rest.
                add(TradeListSetBean("futures", "hold", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("futures", "hold", "\u6301\u4ed3/\u53ef\u5e73\u91cf", "2", 6.0, true, 2))
                add(TradeListSetBean("futures", "hold", "\u6d6e\u52a8\u76c8\u4e8f", "3", 6.0, true, 3))
                add(TradeListSetBean("futures", "hold", "\u5f00\u4ed3\u5747\u4ef7", "4", 4.0, true, 4))
                add(TradeListSetBean("futures", "hold", "\u4fdd\u8bc1\u91d1", "5", 4.0, true, 5))
                add(TradeListSetBean("futures", "hold", "\u5e01\u79cd", "6", 4.0, true, 6))
                // From this row to id "18" the boolean is false. The ids and ints still match, so
                // a row's place in insertion order equals its int.
                add(TradeListSetBean("futures", "hold", "\u4ee3\u7801", "7", 4.0, false, 7))
                add(TradeListSetBean("futures", "hold", "\u5408\u7ea6\u7c7b\u578b", "8", 4.0, false, 8))
                add(TradeListSetBean("futures", "hold", "\u4ea4\u6613\u6240", "9", 4.0, false, 9))
                add(TradeListSetBean("futures", "hold", "\u8d44\u91d1\u8d26\u53f7", "10", 4.0, false, 10))
                add(TradeListSetBean("futures", "hold", "\u6301\u4ed3\u76c8\u4e8f", "11", 4.0, false, 11))
                add(TradeListSetBean("futures", "hold", "\u6301\u4ed3\u5747\u4ef7", "12", 4.0, false, 12))
                add(TradeListSetBean("futures", "hold", "\u6b62\u76c8\u5355\u6570", "13", 4.0, false, 13))
                add(TradeListSetBean("futures", "hold", "\u6b62\u635f\u5355\u6570", "14", 4.0, false, 14))
                add(TradeListSetBean("futures", "hold", "\u4eca\u4ed3", "15", 4.0, false, 15))
                add(TradeListSetBean("futures", "hold", "\u671f\u6743\u4ef7\u503c", "16", 4.0, false, 16))
                add(TradeListSetBean("futures", "hold", "\u6743\u5229\u91d1", "17", 4.0, false, 17))
                add(TradeListSetBean("futures", "hold", "\u671f\u6743\u51c0\u76c8\u4e8f", "18", 4.0, false, 18))
                //期货挂单
                add(TradeListSetBean("futures", "guadan", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The futures "guadan" group has 13 rows, ids "0" to "12", with ints equal to the
                // ids. Rows "0" to "6" carry true and the other six carry false. The doubles 2.0,
                // 3.0 and 5.0 appear only on ids "1", "2" and "4"; all other rows after the first
                // use 4.0.
                add(TradeListSetBean("futures", "guadan", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("futures", "guadan", "\u5f00\u5e73", "2", 3.0, true, 2))
                add(TradeListSetBean("futures", "guadan", "\u59d4\u6258\u4ef7", "3", 4.0, true, 3))
                add(TradeListSetBean("futures", "guadan", "\u59d4\u6258\u91cf", "4", 5.0, true, 4))
                add(TradeListSetBean("futures", "guadan", "\u6302\u5355\u91cf", "5", 4.0, true, 5))
                add(TradeListSetBean("futures", "guadan", "\u59d4\u6258\u65f6\u95f4", "6", 4.0, true, 6))
                add(TradeListSetBean("futures", "guadan", "\u4ee3\u7801", "7", 4.0, false, 7))
                add(TradeListSetBean("futures", "guadan", "\u4ea4\u6613\u6240", "8", 4.0, false, 8))
                add(TradeListSetBean("futures", "guadan", "\u89e6\u53d1\u4ef7", "9", 4.0, false, 9))
                add(TradeListSetBean("futures", "guadan", "\u6709\u6548\u65e5\u671f", "10", 4.0, false, 10))
                add(TradeListSetBean("futures", "guadan", "\u64a4\u5355\u65f6\u95f4", "11", 4.0, false, 11))
                add(TradeListSetBean("futures", "guadan", "\u5408\u7ea6\u7c7b\u578b", "12", 4.0, false, 12))
                //期货委托
                add(TradeListSetBean("futures", "weituo", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The futures "weituo" group has 15 rows, ids "0" to "14", with matching ints. The
                // first eleven carry true and the last four carry false, so this group has more
                // true rows than any other futures group except "fund".
                add(TradeListSetBean("futures", "weituo", "\u72b6\u6001", "1", 4.0, true, 1))
                add(TradeListSetBean("futures", "weituo", "\u4e70\u5356", "2", 2.0, true, 2))
                add(TradeListSetBean("futures", "weituo", "\u5f00\u5e73", "3", 3.0, true, 3))
                add(TradeListSetBean("futures", "weituo", "\u59d4\u6258\u4ef7", "4", 4.0, true, 4))
                add(TradeListSetBean("futures", "weituo", "\u59d4\u6258\u91cf", "5", 5.0, true, 5))
                add(TradeListSetBean("futures", "weituo", "\u5df2\u6210\u4ea4", "6", 4.0, true, 6))
                add(TradeListSetBean("futures", "weituo", "\u6210\u4ea4\u5747\u4ef7", "7", 4.0, true, 7))
                add(TradeListSetBean("futures", "weituo", "\u89e6\u53d1\u4ef7", "8", 4.0, true, 8))
                add(TradeListSetBean("futures", "weituo", "\u6709\u6548\u671f\u9650", "9", 4.0, true, 9))
                add(TradeListSetBean("futures", "weituo", "\u59d4\u6258\u65f6\u95f4", "10", 4.0, true, 10))
                add(TradeListSetBean("futures", "weituo", "\u4ee3\u7801", "11", 4.0, false, 11))
                add(TradeListSetBean("futures", "weituo", "\u4ea4\u6613\u6240", "12", 4.0, false, 12))
                add(TradeListSetBean("futures", "weituo", "\u64a4\u5355\u65f6\u95f4", "13", 4.0, false, 13))
                add(TradeListSetBean("futures", "weituo", "\u5408\u7ea6\u7c7b\u578b", "14", 4.0, false, 14))
                //期货成交明细
                add(TradeListSetBean("futures", "fill_mingxi", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The futures "fill_mingxi" group has 9 rows, ids "0" to "8", with matching ints.
                // Rows "0" to "5" carry true. It shares its last three labels with the false rows
                // of "fill_heji" below.
                add(TradeListSetBean("futures", "fill_mingxi", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("futures", "fill_mingxi", "\u6210\u4ea4\u4ef7", "2", 4.0, true, 2))
                add(TradeListSetBean("futures", "fill_mingxi", "\u6210\u4ea4\u91cf", "3", 4.0, true, 3))
                add(TradeListSetBean("futures", "fill_mingxi", "\u6210\u4ea4\u65f6\u95f4", "4", 4.0, true, 4))
                add(TradeListSetBean("futures", "fill_mingxi", "\u5e01\u79cd", "5", 4.0, true, 5))
                add(TradeListSetBean("futures", "fill_mingxi", "\u4ee3\u7801", "6", 4.0, false, 6))
                add(TradeListSetBean("futures", "fill_mingxi", "\u4ea4\u6613\u6240", "7", 4.0, false, 7))
                add(TradeListSetBean("futures", "fill_mingxi", "\u5408\u7ea6\u7c7b\u578b", "8", 4.0, false, 8))
                //期货成交合计
                add(TradeListSetBean("futures", "fill_heji", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The futures "fill_heji" group has the same shape as "fill_mingxi": 9 rows, ids
                // "0" to "8", six true then three false. The labels differ only at ids "2" and
                // "4".
                add(TradeListSetBean("futures", "fill_heji", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("futures", "fill_heji", "\u6210\u4ea4\u5747\u4ef7", "2", 4.0, true, 2))
                add(TradeListSetBean("futures", "fill_heji", "\u6210\u4ea4\u91cf", "3", 4.0, true, 3))
                add(TradeListSetBean("futures", "fill_heji", "\u624b\u7eed\u8d39", "4", 4.0, true, 4))
                add(TradeListSetBean("futures", "fill_heji", "\u5e01\u79cd", "5", 4.0, true, 5))
                add(TradeListSetBean("futures", "fill_heji", "\u4ee3\u7801", "6", 4.0, false, 6))
                add(TradeListSetBean("futures", "fill_heji", "\u4ea4\u6613\u6240", "7", 4.0, false, 7))
                add(TradeListSetBean("futures", "fill_heji", "\u5408\u7ea6\u7c7b\u578b", "8", 4.0, false, 8))
                //期货资金
                add(TradeListSetBean("futures", "fund", "\u5e01\u79cd", "0", 4.0, true, 0))
                // In the futures "fund" group the int stops following the id after the second row.
                // Ids "0" and "1" keep 0 and 1, but ids "2" to "23" get ints 3 to 24, one above
                // the id. The last row, id "24", takes the free int 2. So ordering by int places
                // id "24" third, while insertion order places it last.
                add(TradeListSetBean("futures", "fund", "\u4eca\u6743\u76ca", "1", 4.0, true, 1))
                add(TradeListSetBean("futures", "fund", "\u4eca\u53ef\u7528", "2", 4.0, true, 3))
                add(TradeListSetBean("futures", "fund", "\u4fdd\u8bc1\u91d1", "3", 4.0, true, 4))
                add(TradeListSetBean("futures", "fund", "\u6d6e\u76c8", "4", 4.0, true, 5))
                add(TradeListSetBean("futures", "fund", "\u5e73\u76c8", "5", 4.0, true, 6))
                add(TradeListSetBean("futures", "fund", "\u5ba2\u6237\u6743\u76ca", "6", 4.0, true, 7))
                add(TradeListSetBean("futures", "fund", "\u6743\u5229\u91d1", "7", 4.0, true, 8))//权利金
                add(TradeListSetBean("futures", "fund", "\u671f\u6743\u4ef7\u503c", "8", 4.0, true, 9))//期权价值
                add(TradeListSetBean("futures", "fund", "\u671f\u6743\u51c0\u76c8\u4e8f", "9", 4.0, true, 10))//期权净盈亏
                // Ids "10" and "11" use 5.0 as their double, as do ids "16" and "23" further down;
                // every other fund row here uses 4.0.
                add(TradeListSetBean("futures", "fund", "\u5165\u91d1", "10", 5.0, true, 11))
                add(TradeListSetBean("futures", "fund", "\u51fa\u91d1", "11", 5.0, true, 12))
                // From id "12" to id "23" the boolean is false. The last row of the group switches
                // back to true.
                add(TradeListSetBean("futures", "fund", "\u624b\u7eed\u8d39", "12", 4.0, false, 13))
                add(TradeListSetBean("futures", "fund", "\u98ce\u9669\u7387", "13", 4.0, false, 14))
                add(TradeListSetBean("futures", "fund", "\u76c8\u5229\u7387", "14", 4.0, false, 15))
                add(TradeListSetBean("futures", "fund", "\u7ef4\u6301\u4fdd\u8bc1\u91d1", "15", 4.0, false, 16))
                add(TradeListSetBean("futures", "fund", "\u4eca\u7ed3\u5b58", "16", 5.0, false, 17))//今结存
                add(TradeListSetBean("futures", "fund", "\u6628\u53ef\u7528", "17", 4.0, false, 18))
                add(TradeListSetBean("futures", "fund", "\u6628\u6743\u76ca", "18", 4.0, false, 19))
                add(TradeListSetBean("futures", "fund", "\u6301\u4ed3\u76c8\u4e8f", "19", 4.0, false, 20))
                add(TradeListSetBean("futures", "fund", "\u672a\u5230\u671f\u5e73\u76c8", "20", 4.0, false, 21))
                add(TradeListSetBean("futures", "fund", "\u672a\u7ed3\u5e73\u76c8", "21", 4.0, false, 22))
                add(TradeListSetBean("futures", "fund", "\u8ffd\u52a0\u4fdd\u8bc1\u91d1", "22", 4.0, false, 23))
                add(TradeListSetBean("futures", "fund", "\u52a8\u6001\u6743\u76ca", "23", 5.0, false, 24))
                // Int 2 is the value the rows above leave unused after the shift. This row is also
                // the only true row that follows the false rows of this group.
                add(TradeListSetBean("futures", "fund", "\u65e5\u4e2d\u6388\u4fe1", "24", 4.0, true, 2))
                //股票持仓
                add(TradeListSetBean("stock", "hold", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The stock "hold" group's first eight rows, ids "0" to "7", are added the same
                // way whatever AccessConfig.stockOption holds. They all carry true and have ints
                // equal to their ids.
                add(TradeListSetBean("stock", "hold", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("stock", "hold", "\u6301\u4ed3", "2", 4.0, true, 2))
                add(TradeListSetBean("stock", "hold", "\u6301\u4ed3\u76c8\u4e8f", "3", 4.0, true, 3))
                add(TradeListSetBean("stock", "hold", "\u5e01\u79cd", "4", 4.0, true, 4))
                add(TradeListSetBean("stock", "hold", "\u5e02\u503c", "5", 4.0, true, 5))
                add(TradeListSetBean("stock", "hold", "\u6301\u4ed3\u6210\u672c\u4ef7", "6", 4.0, true, 6))
                add(TradeListSetBean("stock", "hold", "\u53ef\u5e73\u91cf", "7", 4.0, true, 7))
                // AccessConfig.stockOption is read on each call, so the result follows its value
                // at that moment. Both branches add the same ten labels with ids "8" to "17"; they
                // differ only in the boolean and the int. Example: with stockOption true, id "8"
                // gets int 0 and id "14" gets true with int 10. With stockOption false, id "8"
                // keeps int 8 and id "14" gets false with int 14.
                if (AccessConfig.stockOption) {
                    // In this branch the six rows "8" to "13" take ints 0 to 5, the same ints as
                    // rows "0" to "5" above. The four rows after them are switched to true and
                    // take ints 10, 8, 11 and 9 in that order.
                    add(TradeListSetBean("stock", "hold", "\u4ee3\u7801", "8", 4.0, false, 0))
                    add(TradeListSetBean("stock", "hold", "\u5408\u7ea6\u7c7b\u578b", "9", 4.0, false, 1))
                    add(TradeListSetBean("stock", "hold", "\u4ea4\u6613\u6240", "10", 4.0, false, 2))
                    add(TradeListSetBean("stock", "hold", "\u8d44\u91d1\u8d26\u53f7", "11", 4.0, false, 3))
                    add(TradeListSetBean("stock", "hold", "\u9996\u6b21\u5f00\u4ed3\u65e5\u671f", "12", 4.0, false, 4))
                    add(TradeListSetBean("stock", "hold", "\u672a\u4ea4\u6536\u6570\u91cf", "13", 4.0, false, 5))
                    add(TradeListSetBean("stock", "hold", "\u4fdd\u8bc1\u91d1", "14", 4.0, true, 10))//保证金
                    add(TradeListSetBean("stock", "hold", "\u671f\u6743\u4ef7\u503c", "15", 4.0, true, 8))//期权价值
                    add(TradeListSetBean("stock", "hold", "\u6743\u5229\u91d1", "16", 4.0, true, 11))//权利金
                    add(TradeListSetBean("stock", "hold", "\u671f\u6743\u51c0\u76c8\u4e8f", "17", 4.0, true, 9))//期权净盈亏
                }else{
                    // In this branch every int equals its id and all ten rows carry false, so the
                    // whole group reads 0 to 17 in insertion order.
                    add(TradeListSetBean("stock", "hold", "\u4ee3\u7801", "8", 4.0, false, 8))
                    add(TradeListSetBean("stock", "hold", "\u5408\u7ea6\u7c7b\u578b", "9", 4.0, false, 9))
                    add(TradeListSetBean("stock", "hold", "\u4ea4\u6613\u6240", "10", 4.0, false, 10))
                    add(TradeListSetBean("stock", "hold", "\u8d44\u91d1\u8d26\u53f7", "11", 4.0, false, 11))
                    add(TradeListSetBean("stock", "hold", "\u9996\u6b21\u5f00\u4ed3\u65e5\u671f", "12", 4.0, false, 12))
                    add(TradeListSetBean("stock", "hold", "\u672a\u4ea4\u6536\u6570\u91cf", "13", 4.0, false, 13))
                    add(TradeListSetBean("stock", "hold", "\u4fdd\u8bc1\u91d1", "14", 4.0, false, 14))//保证金
                    add(TradeListSetBean("stock", "hold", "\u671f\u6743\u4ef7\u503c", "15", 4.0, false, 15))//期权价值
                    add(TradeListSetBean("stock", "hold", "\u6743\u5229\u91d1", "16", 4.0, false, 16))//权利金
                    add(TradeListSetBean("stock", "hold", "\u671f\u6743\u51c0\u76c8\u4e8f", "17", 4.0, false, 17))//期权净盈亏
                }

                //股票挂单
                add(TradeListSetBean("stock", "guadan", "\u540d\u79f0", "0", 5.0, true, 0))
                // The stock "guadan" group has 11 rows, ids "0" to "10", with matching ints. The
                // first seven carry true. Unlike the futures and unified "guadan" groups, it has
                // no row with the label used at id "2" there, so its later ids are one lower.
                add(TradeListSetBean("stock", "guadan", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("stock", "guadan", "\u59d4\u6258\u4ef7", "2", 4.0, true, 2))
                add(TradeListSetBean("stock", "guadan", "\u59d4\u6258\u91cf", "3", 4.0, true, 3))
                add(TradeListSetBean("stock", "guadan", "\u6302\u5355\u91cf", "4", 4.0, true, 4))
                add(TradeListSetBean("stock", "guadan", "\u59d4\u6258\u65f6\u95f4", "5", 4.0, true, 5))
                add(TradeListSetBean("stock", "guadan", "\u76d8\u524d\u76d8\u540e", "6", 4.0, true, 6))
                add(TradeListSetBean("stock", "guadan", "\u4ee3\u7801", "7", 4.0, false, 7))
                add(TradeListSetBean("stock", "guadan", "\u4ea4\u6613\u6240", "8", 4.0, false, 8))
                add(TradeListSetBean("stock", "guadan", "\u5408\u7ea6\u7c7b\u578b", "9", 4.0, false, 9))
                add(TradeListSetBean("stock", "guadan", "\u64a4\u5355\u65f6\u95f4", "10", 4.0, false, 10))
                //股票委托
                add(TradeListSetBean("stock", "weituo", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The stock "weituo" group has 12 rows, ids "0" to "11", with matching ints. Rows
                // "0" to "7" carry true and rows "8" to "11" carry false.
                add(TradeListSetBean("stock", "weituo", "\u72b6\u6001", "1", 4.0, true, 1))
                add(TradeListSetBean("stock", "weituo", "\u4e70\u5356", "2", 2.0, true, 2))
                add(TradeListSetBean("stock", "weituo", "\u59d4\u6258\u4ef7", "3", 4.0, true, 3))
                add(TradeListSetBean("stock", "weituo", "\u59d4\u6258\u91cf", "4", 4.0, true, 4))
                add(TradeListSetBean("stock", "weituo", "\u5df2\u6210\u4ea4", "5", 4.0, true, 5))
                add(TradeListSetBean("stock", "weituo", "\u59d4\u6258\u65f6\u95f4", "6", 4.0, true, 6))
                add(TradeListSetBean("stock", "weituo", "\u76d8\u524d\u76d8\u540e", "7", 4.0, true, 7))
                add(TradeListSetBean("stock", "weituo", "\u4ee3\u7801", "8", 4.0, false, 8))
                add(TradeListSetBean("stock", "weituo", "\u4ea4\u6613\u6240", "9", 4.0, false, 9))
                add(TradeListSetBean("stock", "weituo", "\u64a4\u5355\u65f6\u95f4", "10", 4.0, false, 10))
                add(TradeListSetBean("stock", "weituo", "\u5408\u7ea6\u7c7b\u578b", "11", 4.0, false, 11))
                //股票成交明细
                add(TradeListSetBean("stock", "fill_mingxi", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The stock "fill_mingxi" rows repeat the futures "fill_mingxi" rows label for
                // label, with the same ids, doubles and booleans. Only the account type differs.
                add(TradeListSetBean("stock", "fill_mingxi", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("stock", "fill_mingxi", "\u6210\u4ea4\u4ef7", "2", 4.0, true, 2))
                add(TradeListSetBean("stock", "fill_mingxi", "\u6210\u4ea4\u91cf", "3", 4.0, true, 3))
                add(TradeListSetBean("stock", "fill_mingxi", "\u6210\u4ea4\u65f6\u95f4", "4", 4.0, true, 4))
                add(TradeListSetBean("stock", "fill_mingxi", "\u5e01\u79cd", "5", 4.0, true, 5))
                add(TradeListSetBean("stock", "fill_mingxi", "\u4ee3\u7801", "6", 4.0, false, 6))
                add(TradeListSetBean("stock", "fill_mingxi", "\u4ea4\u6613\u6240", "7", 4.0, false, 7))
                add(TradeListSetBean("stock", "fill_mingxi", "\u5408\u7ea6\u7c7b\u578b", "8", 4.0, false, 8))
                //股票成交合计
                add(TradeListSetBean("stock", "fill_heji", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The stock "fill_heji" rows likewise repeat the futures "fill_heji" rows with
                // only the account type changed.
                add(TradeListSetBean("stock", "fill_heji", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("stock", "fill_heji", "\u6210\u4ea4\u5747\u4ef7", "2", 4.0, true, 2))
                add(TradeListSetBean("stock", "fill_heji", "\u6210\u4ea4\u91cf", "3", 4.0, true, 3))
                add(TradeListSetBean("stock", "fill_heji", "\u624b\u7eed\u8d39", "4", 4.0, true, 4))
                add(TradeListSetBean("stock", "fill_heji", "\u5e01\u79cd", "5", 4.0, true, 5))
                add(TradeListSetBean("stock", "fill_heji", "\u4ee3\u7801", "6", 4.0, false, 6))
                add(TradeListSetBean("stock", "fill_heji", "\u4ea4\u6613\u6240", "7", 4.0, false, 7))
                add(TradeListSetBean("stock", "fill_heji", "\u5408\u7ea6\u7c7b\u578b", "8", 4.0, false, 8))
                //股票资金
                add(TradeListSetBean("stock", "fund", "\u5e01\u79cd", "0", 4.0, true, 0))
                // The stock "fund" group here has 16 rows, ids "0" to "15", with matching ints;
                // only id "15" carries false. More stock "fund" rows come from
                // addOrUpdateFundTradeSetList (ids "16" to "33") and updateMarginTradeSetList
                // ("34" and "35"), so no id repeats across those lists.
                add(TradeListSetBean("stock", "fund", "\u8d26\u9762\u8d44\u91d1", "1", 4.0, true, 1))
                add(TradeListSetBean("stock", "fund", "\u53ef\u7528\u8d2d\u4e70\u529b", "2", 4.0, true, 2))
                add(TradeListSetBean("stock", "fund", "\u53c2\u8003\u6295\u8d44\u4ef7\u503c", "3", 4.0, true, 3))
                add(TradeListSetBean("stock", "fund", "\u51bb\u7ed3\u8d44\u91d1", "4", 4.0, true, 4))
                add(TradeListSetBean("stock", "fund", "\u8d44\u4ea7\u603b\u503c", "5", 4.0, true, 5))
                add(TradeListSetBean("stock", "fund", "\u5165\u91d1", "6", 5.0, true, 6))
                add(TradeListSetBean("stock", "fund", "\u51fa\u91d1", "7", 5.0, true, 7))
                add(TradeListSetBean("stock", "fund", "\u6309\u63ed\u4ef7\u503c", "8", 4.0, true, 8))
                // Ids "9" and "10", like "6" and "7", use 5.0 as their double; the other stock
                // fund rows use 4.0.
                add(TradeListSetBean("stock", "fund", "\u4e34\u65f6\u4ea4\u6613\u989d\u5ea6", "9", 5.0, true, 9))
                add(TradeListSetBean("stock", "fund", "\u4fe1\u8d37\u989d", "10", 5.0, true, 10))
                add(TradeListSetBean("stock", "fund", "\u6743\u5229\u91d1", "11", 4.0, true, 11))//权利金
                add(TradeListSetBean("stock", "fund", "\u4fdd\u8bc1\u91d1", "12", 4.0, true, 12))//保证金
                add(TradeListSetBean("stock", "fund", "\u671f\u6743\u4ef7\u503c", "13", 4.0, true, 13))//期权价值
                add(TradeListSetBean("stock", "fund", "\u671f\u6743\u51c0\u76c8\u4e8f", "14", 4.0, true, 14))//期权净盈亏
                add(TradeListSetBean("stock", "fund", "\u501f\u8d37\u4ef7\u503c", "15", 4.0, false, 15))//借贷价值
                //统一账户持仓
                add(TradeListSetBean("unified", "hold", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The unified "hold" group's first eight rows, ids "0" to "7", are added
                // regardless of AccessConfig.stockOption. They all carry true and have ints equal
                // to their ids.
                add(TradeListSetBean("unified", "hold", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("unified", "hold", "\u6301\u4ed3/\u53ef\u5e73\u91cf", "2", 4.0, true, 2))
                add(TradeListSetBean("unified", "hold", "\u6301\u4ed3\u6210\u672c\u4ef7", "3", 4.0, true, 3))
                add(TradeListSetBean("unified", "hold", "\u4fdd\u8bc1\u91d1", "4", 4.0, true, 4))
                add(TradeListSetBean("unified", "hold", "\u5e01\u79cd", "5", 4.0, true, 5))
                add(TradeListSetBean("unified", "hold", "\u6301\u4ed3\u76c8\u4e8f", "6", 4.0, true, 6))
                add(TradeListSetBean("unified", "hold", "\u5e02\u503c", "7", 4.0, true, 7))
                // The flag is read again here, so both "hold" groups follow the same value within
                // one call. Both branches add twelve rows with ids "8" to "19". With stockOption
                // true, ids "8" to "16" take ints 0 to 8, and ids "17", "18" and "19" become true
                // with ints 8, 10 and 9. So ids "16" and "17" both carry int 8.
                if (AccessConfig.stockOption){
                    add(TradeListSetBean("unified", "hold", "\u4ee3\u7801", "8", 4.0, false, 0))
                    add(TradeListSetBean("unified", "hold", "\u5408\u7ea6\u7c7b\u578b", "9", 4.0, false, 1))
                    add(TradeListSetBean("unified", "hold", "\u4ea4\u6613\u6240", "10", 4.0, false, 2))
                    add(TradeListSetBean("unified", "hold", "\u8d44\u91d1\u8d26\u53f7", "11", 4.0, false, 3))
                    add(TradeListSetBean("unified", "hold", "\u9996\u6b21\u5f00\u4ed3\u65e5\u671f", "12", 4.0, false, 4))
                    add(TradeListSetBean("unified", "hold", "\u6b62\u635f\u5355\u6570", "13", 4.0, false, 5))
                    add(TradeListSetBean("unified", "hold", "\u6b62\u76c8\u5355\u6570", "14", 4.0, false, 6))
                    add(TradeListSetBean("unified", "hold", "\u672a\u4ea4\u6536\u6570\u91cf", "15", 4.0, false, 7))
                    add(TradeListSetBean("unified", "hold", "\u4eca\u4ed3", "16", 4.0, false, 8))
                    add(TradeListSetBean("unified", "hold", "\u671f\u6743\u4ef7\u503c", "17", 4.0, true, 8))//期权价值
                    add(TradeListSetBean("unified", "hold", "\u6743\u5229\u91d1", "18", 4.0, true, 10))//权利金
                    add(TradeListSetBean("unified", "hold", "\u671f\u6743\u51c0\u76c8\u4e8f", "19", 4.0, true, 9))//期权净盈亏
                }else{
                    // In this branch every int equals its id and all twelve rows carry false,
                    // giving 0 to 19 in insertion order.
                    add(TradeListSetBean("unified", "hold", "\u4ee3\u7801", "8", 4.0, false, 8))
                    add(TradeListSetBean("unified", "hold", "\u5408\u7ea6\u7c7b\u578b", "9", 4.0, false, 9))
                    add(TradeListSetBean("unified", "hold", "\u4ea4\u6613\u6240", "10", 4.0, false, 10))
                    add(TradeListSetBean("unified", "hold", "\u8d44\u91d1\u8d26\u53f7", "11", 4.0, false, 11))
                    add(TradeListSetBean("unified", "hold", "\u9996\u6b21\u5f00\u4ed3\u65e5\u671f", "12", 4.0, false, 12))
                    add(TradeListSetBean("unified", "hold", "\u6b62\u635f\u5355\u6570", "13", 4.0, false, 13))
                    add(TradeListSetBean("unified", "hold", "\u6b62\u76c8\u5355\u6570", "14", 4.0, false, 14))
                    add(TradeListSetBean("unified", "hold", "\u672a\u4ea4\u6536\u6570\u91cf", "15", 4.0, false, 15))
                    add(TradeListSetBean("unified", "hold", "\u4eca\u4ed3", "16", 4.0, false, 16))
                    add(TradeListSetBean("unified", "hold", "\u671f\u6743\u4ef7\u503c", "17", 4.0, false, 17))//期权价值
                    add(TradeListSetBean("unified", "hold", "\u6743\u5229\u91d1", "18", 4.0, false, 18))//权利金
                    add(TradeListSetBean("unified", "hold", "\u671f\u6743\u51c0\u76c8\u4e8f", "19", 4.0, false, 19))//期权净盈亏
                }

                //统一账户挂单
                add(TradeListSetBean("unified", "guadan", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The unified "guadan" group has 14 rows, ids "0" to "13", with matching ints. The
                // first eight carry true. The double on id "2" is 3.0, the same value the futures
                // "guadan" group uses for that label.
                add(TradeListSetBean("unified", "guadan", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("unified", "guadan", "\u5f00\u5e73", "2", 3.0, true, 2))
                add(TradeListSetBean("unified", "guadan", "\u59d4\u6258\u4ef7", "3", 4.0, true, 3))
                add(TradeListSetBean("unified", "guadan", "\u59d4\u6258\u91cf", "4", 4.0, true, 4))
                add(TradeListSetBean("unified", "guadan", "\u6302\u5355\u91cf", "5", 4.0, true, 5))
                add(TradeListSetBean("unified", "guadan", "\u59d4\u6258\u65f6\u95f4", "6", 4.0, true, 6))
                add(TradeListSetBean("unified", "guadan", "\u76d8\u524d\u76d8\u540e", "7", 4.0, true, 7))
                add(TradeListSetBean("unified", "guadan", "\u4ee3\u7801", "8", 4.0, false, 8))
                add(TradeListSetBean("unified", "guadan", "\u4ea4\u6613\u6240", "9", 4.0, false, 9))
                add(TradeListSetBean("unified", "guadan", "\u89e6\u53d1\u4ef7\u683c", "10", 4.0, false, 10))
                add(TradeListSetBean("unified", "guadan", "\u6709\u6548\u65e5\u671f", "11", 4.0, false, 11))
                add(TradeListSetBean("unified", "guadan", "\u64a4\u5355\u65f6\u95f4", "12", 4.0, false, 12))
                add(TradeListSetBean("unified", "guadan", "\u5408\u7ea6\u7c7b\u578b", "13", 4.0, false, 13))


                //统一账户委托
                add(TradeListSetBean("unified", "weituo", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The unified "weituo" group has 16 rows, ids "0" to "15", with matching ints.
                // Rows "0" to "11" carry true and the last four carry false.
                add(TradeListSetBean("unified", "weituo", "\u72b6\u6001", "1", 4.0, true, 1))
                add(TradeListSetBean("unified", "weituo", "\u4e70\u5356", "2", 2.0, true, 2))
                add(TradeListSetBean("unified", "weituo", "\u5f00\u5e73", "3", 3.0, true, 3))
                add(TradeListSetBean("unified", "weituo", "\u59d4\u6258\u4ef7", "4", 4.0, true, 4))
                add(TradeListSetBean("unified", "weituo", "\u59d4\u6258\u91cf", "5", 4.0, true, 5))
                add(TradeListSetBean("unified", "weituo", "\u5df2\u6210\u4ea4", "6", 4.0, true, 6))
                add(TradeListSetBean("unified", "weituo", "\u6210\u4ea4\u5747\u4ef7", "7", 4.0, true, 7))
                add(TradeListSetBean("unified", "weituo", "\u89e6\u53d1\u4ef7", "8", 4.0, true, 8))
                add(TradeListSetBean("unified", "weituo", "\u6709\u6548\u671f\u9650", "9", 4.0, true, 9))
                add(TradeListSetBean("unified", "weituo", "\u59d4\u6258\u65f6\u95f4", "10", 4.0, true, 10))
                add(TradeListSetBean("unified", "weituo", "\u76d8\u524d\u76d8\u540e", "11", 4.0, true, 11))
                add(TradeListSetBean("unified", "weituo", "\u4ee3\u7801", "12", 4.0, false, 12))
                add(TradeListSetBean("unified", "weituo", "\u4ea4\u6613\u6240", "13", 4.0, false, 13))
                add(TradeListSetBean("unified", "weituo", "\u64a4\u5355\u65f6\u95f4", "14", 4.0, false, 14))
                add(TradeListSetBean("unified", "weituo", "\u5408\u7ea6\u7c7b\u578b", "15", 4.0, false, 15))


                //统一账户成交明细
                add(TradeListSetBean("unified", "fill_mingxi", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The unified "fill_mingxi" rows repeat the futures and stock "fill_mingxi" rows
                // with only the account type changed.
                add(TradeListSetBean("unified", "fill_mingxi", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("unified", "fill_mingxi", "\u6210\u4ea4\u4ef7", "2", 4.0, true, 2))
                add(TradeListSetBean("unified", "fill_mingxi", "\u6210\u4ea4\u91cf", "3", 4.0, true, 3))
                add(TradeListSetBean("unified", "fill_mingxi", "\u6210\u4ea4\u65f6\u95f4", "4", 4.0, true, 4))
                add(TradeListSetBean("unified", "fill_mingxi", "\u5e01\u79cd", "5", 4.0, true, 5))
                add(TradeListSetBean("unified", "fill_mingxi", "\u4ee3\u7801", "6", 4.0, false, 6))
                add(TradeListSetBean("unified", "fill_mingxi", "\u4ea4\u6613\u6240", "7", 4.0, false, 7))
                add(TradeListSetBean("unified", "fill_mingxi", "\u5408\u7ea6\u7c7b\u578b", "8", 4.0, false, 8))
                //统一账户成交合计
                add(TradeListSetBean("unified", "fill_heji", "\u5408\u7ea6\u540d\u79f0", "0", 5.0, true, 0))
                // The unified "fill_heji" rows repeat the other two "fill_heji" groups with only
                // the account type changed.
                add(TradeListSetBean("unified", "fill_heji", "\u4e70\u5356", "1", 2.0, true, 1))
                add(TradeListSetBean("unified", "fill_heji", "\u6210\u4ea4\u5747\u4ef7", "2", 4.0, true, 2))
                add(TradeListSetBean("unified", "fill_heji", "\u6210\u4ea4\u91cf", "3", 4.0, true, 3))
                add(TradeListSetBean("unified", "fill_heji", "\u624b\u7eed\u8d39", "4", 4.0, true, 4))
                add(TradeListSetBean("unified", "fill_heji", "\u5e01\u79cd", "5", 4.0, true, 5))
                add(TradeListSetBean("unified", "fill_heji", "\u4ee3\u7801", "6", 4.0, false, 6))
                add(TradeListSetBean("unified", "fill_heji", "\u4ea4\u6613\u6240", "7", 4.0, false, 7))
                add(TradeListSetBean("unified", "fill_heji", "\u5408\u7ea6\u7c7b\u578b", "8", 4.0, false, 8))
                //统一账户资金
                add(TradeListSetBean("unified", "fund", "\u5e01\u79cd", "0", 4.0, true, 0))
                // The unified "fund" group has 24 rows, ids "0" to "23", with ints equal to the
                // ids. Rows "0" to "15" carry true and rows "16" to "23" carry false. Several rows
                // here use 6.0 as their double, which the other fund groups do not use in
                // getTradeSetlist.
                add(TradeListSetBean("unified", "fund", "\u8d44\u91d1\u603b\u989d", "1", 6.0, true, 1))
                add(TradeListSetBean("unified", "fund", "\u671f\u8d27\u53ef\u7528", "2", 6.0, true, 2))
                add(TradeListSetBean("unified", "fund", "\u80a1\u7968\u5e10\u9762", "3", 6.0, true, 3))
                add(TradeListSetBean("unified", "fund", "\u671f\u8d27\u53ef\u53d6", "4", 6.0, true, 4))
                add(TradeListSetBean("unified", "fund", "\u80a1\u7968\u53ef\u53d6", "5", 6.0, true, 5))
                add(TradeListSetBean("unified", "fund", "\u671f\u6743\u4ef7\u503c", "6", 4.0, true, 6))//期权价值
                add(TradeListSetBean("unified", "fund", "\u671f\u6743\u51c0\u76c8\u4e8f", "7", 4.0, true, 7))//期权净盈亏
                add(TradeListSetBean("unified", "fund", "\u6743\u5229\u91d1", "8", 4.0, true, 8))//权利金
                add(TradeListSetBean("unified", "fund", "\u51fa\u91d1", "9", 5.0, true, 9))
                add(TradeListSetBean("unified", "fund", "\u5165\u91d1", "10", 5.0, true, 10))
                add(TradeListSetBean("unified", "fund", "\u6d6e\u52a8\u76c8\u4e8f", "11", 6.0, true, 11))
                add(TradeListSetBean("unified", "fund", "\u671f\u8d27\u5e73\u4ed3\u76c8\u4e8f", "12", 4.0, true, 12))
                add(TradeListSetBean("unified", "fund", "\u51bb\u7ed3\u8d44\u91d1", "13", 4.0, true, 13))
                add(TradeListSetBean("unified", "fund", "\u4fdd\u8bc1\u91d1", "14", 4.0, true, 14))
                add(TradeListSetBean("unified", "fund", "\u80a1\u7968\u5356\u7a7a\u51bb\u7ed3\u8d44\u91d1", "15", 6.0, true, 15))
                add(TradeListSetBean("unified", "fund", "\u52a8\u6001\u6743\u76ca", "16", 5.0, false, 16))
                add(TradeListSetBean("unified", "fund", "\u624b\u7eed\u8d39", "17", 4.0, false, 17))
                add(TradeListSetBean("unified", "fund", "\u672a\u5230\u671f\u5e73\u76c8", "18", 4.0, false, 18))
                add(TradeListSetBean("unified", "fund", "\u672a\u7ed3\u5e73\u76c8", "19", 4.0, false, 19))
                add(TradeListSetBean("unified", "fund", "\u6295\u8d44\u7ec4\u5408\u603b\u503c", "20", 4.0, false, 20))
                add(TradeListSetBean("unified", "fund", "\u4fe1\u8d37\u989d", "21", 5.0, false, 21))
                add(TradeListSetBean("unified", "fund", "\u4e34\u65f6\u4ea4\u6613\u989d\u5ea6", "22", 5.0, false, 22))
                // Id "23" carries the same label that updateMarginTradeSetList passes to
                // deleteDataForNonUse together with "unified" and "fund". That call and this row
                // therefore name the same account type, group and label.
                add(TradeListSetBean("unified", "fund", "\u9700\u8865\u6309\u91d1", "23", 4.0, false, 23))
            }
            // The list is returned as MutableList, so callers may add to it or remove from it
            // directly.
            return tradeListSetList
        }

        /**
         * Returns a new list of six FilterBean entries on each call. Each entry holds an escaped
         * label, a short code, an int, the current time passed through DateUtils.parseLongToDate,
         * and a final int. The third argument is 0 only on the "All" entry and 1 on the others.
         * The final ints run 1 to 6 in insertion order.
         */
        fun getFilterList(): MutableList<FilterBean> {
            val filterList = mutableListOf<FilterBean>()
            // System.currentTimeMillis() is read separately for each entry. If the clock crosses a
            // boundary of whatever parseLongToDate yields between two adds, the entries can carry
            // different time values.
            filterList.add(
                FilterBean(
                    "\u5168\u90e8",
                    "All",
                    0,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    1
                )
            )

            // The codes "Futures", "HK", "US", "KRX" and "SGX" follow with final ints 2 to 6, in
            // the order the entries are added.
            filterList.add(
                FilterBean(
                    "\u671f\u8d27",
                    "Futures",
                    1,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    2
                )
            )

            filterList.add(
                FilterBean(
                    "\u6e2f\u80a1",
                    "HK",
                    1,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    3
                )
            )
            filterList.add(
                FilterBean(
                    "\u7f8e\u80a1",
                    "US",
                    1,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    4
                )
            )
            filterList.add(
                FilterBean(
                    "\u97e9\u80a1",
                    "KRX",
                    1,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    5
                )
            )
            filterList.add(
                FilterBean(
                    "\u65b0\u52a0\u5761\u80a1",
                    "SGX",
                    1,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    6
                )
            )
            return filterList
        }

        /**
         * Builds two more entries, "SH" and "SZ", whose final ints 7 and 8 follow the 1 to 6 of
         * getFilterList. The two lists can therefore be joined without repeating a final int. Both
         * use 1 as the third argument, like every entry except "All".
         */
        fun getFilterListHS(): MutableList<FilterBean> {
            val filterList = mutableListOf<FilterBean>()
            filterList.add(
                FilterBean(
                    "\u6caa\u80a1\u901a",
                    "SH",
                    1,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    7
                )
            )

            filterList.add(
                FilterBean(
                    "\u6df1\u80a1\u901a",
                    "SZ",
                    1,
                    DateUtils.parseLongToDate(System.currentTimeMillis()),
                    8
                )
            )

            // Each call returns a fresh two-entry list, and the time is read once per entry, as in
            // getFilterList.
            return filterList
        }


        /**
         * Builds rows for the "stock_margin" account type plus six extra "hold" rows. Its labels
         * are plain keys such as "app_system_set_margin_direction" rather than escaped text, and
         * the same key recurs across groups. The list is new on each call, and nothing here reads
         * config or touches the database. Groups come in this order: "fill_heji", "fill_mingxi",
         * "guadan", "weituo", "chengjiao", then the stock and unified "hold" rows.
         */
        fun getMarginTradeSetList(): MutableList<TradeListSetBean> {
            val tradeListSetList = mutableListOf<TradeListSetBean>().apply {
                // The "stock_margin" "fill_heji" group has 11 rows, ids "0" to "10", with matching
                // ints, all true. The first eight use 4.0 as their double and the last three use
                // 6.0.
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_contract_name", "0", 4.0, true, 0))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_direction", "1", 4.0, true, 1))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_duration", "2", 4.0, true, 2))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_amount", "3", 4.0, true, 3))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_year_rate", "4", 4.0, true, 4))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_yestoday_interest", "5", 4.0, true, 5))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_total_interest", "6", 4.0, true, 6))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_cash_mortgage", "7", 4.0, true, 7))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_open_date", "8", 6.0, true, 8))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_deadline", "9", 6.0, true, 9))
                add(TradeListSetBean("stock_margin", "fill_heji", "app_system_set_margin_exchangeNo", "10", 6.0, true, 10))
                //融资融券成交明细
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_contract_name", "0", 4.0, true, 0))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_direction", "1", 4.0, true, 1))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_duration", "2", 4.0, true, 2))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_amount", "3", 4.0, true, 3))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_year_rate", "4", 4.0, true, 4))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_yestoday_interest", "5", 4.0, true, 5))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_total_interest", "6", 4.0, true, 6))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_break_income", "7", 4.0, true, 7))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_break_outcome", "8", 4.0, true, 8))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_cash_mortgage", "9", 4.0, true, 9))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_open_date", "10", 6.0, true, 10))
                add(TradeListSetBean("stock_margin", "fill_mingxi", "app_system_set_margin_deadline", "11", 6.0, true, 11))
                //融资融券挂单
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_contract_name", "0", 4.0, true, 0))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_state", "1", 4.0, true, 1))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_duration", "2", 4.0, true, 2))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_open_plain", "3", 4.0, true, 3))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_direction", "4", 4.0, true, 4))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_year_rate", "5", 4.0, true, 5))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_delegate_amount", "6", 4.0, true, 6))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_deal_amount", "8", 4.0, true, 8))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_delegate_time", "9", 6.0, true, 9))
                add(TradeListSetBean("stock_margin", "guadan", "app_system_set_margin_workable_time", "10", 4.0, true, 10))
                //融资融券委托
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_contract_name", "0", 4.0, true, 0))
                // The "weituo" group has ids "0" to "6" and "8" to "11", with ints equal to the
                // ids and no id "7". updateMarginTradeSetList adds id "12" to this group.
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_state", "1", 4.0, true, 1))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_duration", "2", 4.0, true, 2))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_open_plain", "3", 4.0, true, 3))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_direction", "4", 4.0, true, 4))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_year_rate", "5", 4.0, true, 5))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_delegate_amount", "6", 4.0, true, 6))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_suspend_amount", "8", 4.0, true, 8))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_deal_amount", "9", 4.0, true, 9))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_delegate_time", "10", 6.0, true, 10))
                add(TradeListSetBean("stock_margin", "weituo", "app_system_set_margin_workable_time", "11", 4.0, true, 11))
                //融资融券成交
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_contract_name", "0", 4.0, true, 0))
                // The "chengjiao" group has ten rows, ids "0" to "9", all true; only id "6" uses
                // 6.0. updateMarginTradeSetList adds id "10" to this group.
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_open_plain", "1", 4.0, true, 1))
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_direction", "2", 4.0, true, 2) )
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_duration", "3", 4.0, true, 3))
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_deal_amount", "4", 4.0, true, 4))
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_year_rate", "5", 4.0, true, 5))
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_filled_time", "6", 6.0, true, 6))
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_role", "7", 4.0, true, 7))
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_break_income", "8", 4.0, true, 8))
                add(TradeListSetBean("stock_margin", "chengjiao", "app_system_set_margin_break_outcome", "9", 4.0, true, 9))
                // These three rows belong to the "stock" "hold" group, not to "stock_margin".
                // Their ids "18" to "20" come right after the "17" that ends that group in
                // getTradeSetlist under either stockOption branch. They carry true, and the last
                // uses 6.0.
                add(TradeListSetBean("stock", "hold", "\u53ef\u878d\u51fa\u91cf", "18", 4.0, true, 18))
                add(TradeListSetBean("stock", "hold", "\u5df2\u878d\u51fa\u91cf", "19", 4.0, true, 19))
                add(TradeListSetBean("stock", "hold", "\u6700\u8fd1\u5230\u671f\u65e5",  "20", 6.0, true, 20))
                // The unified "hold" rows take ids "20" to "22", after the "19" that ends that
                // group in getTradeSetlist. They have the same three labels, booleans and doubles
                // as the stock rows above.
                add(TradeListSetBean("unified", "hold", "\u53ef\u878d\u51fa\u91cf", "20", 4.0, true, 20))
                add(TradeListSetBean("unified", "hold", "\u5df2\u878d\u51fa\u91cf", "21", 4.0, true, 21))
                add(TradeListSetBean("unified", "hold", "\u6700\u8fd1\u5230\u671f\u65e5",  "22", 6.0, true, 22))
            }
            // Returned as MutableList; it is a new list on each call, so changing it affects no
            // other caller.
            return tradeListSetList
        }


        /*新增融资融券明细*/
        fun updateMarginTradeSetList(): List<TradeListSetBean> {
            //删除融资融券挂单的锁定金额
            AccessDbManager.create(TradeListSetDao::class.java).deleteDataForNonUse("stock_margin", "guadan","app_system_set_margin_locked_amount")
            //删除融资融券委托的锁定金额
            AccessDbManager.create(TradeListSetDao::class.java).deleteDataForNonUse("stock_margin", "weituo","app_system_set_margin_locked_amount")
            //删除统一账户需补按金
            AccessDbManager.create(TradeListSetDao::class.java).deleteDataForNonUse("unified", "fund","\u9700\u8865\u6309\u91d1")
            //删除股票账户需补按金
            AccessDbManager.create(TradeListSetDao::class.java).deleteDataForNonUse("stock", "fund","\u9700\u8865\u6309\u91d1")
            // Unlike the other builders, this one first makes four deleteDataForNonUse calls, each
            // on a DAO from a separate AccessDbManager.create call, with the account type, group
            // and label shown. Those calls run on every invocation and before any row is built.
            // The "stock" "fund" label matches id "21" from addOrUpdateFundTradeSetList, and the
            // "unified" "fund" label matches id "23" from getTradeSetlist. The rows built next are
            // only returned; this method does not write them anywhere.
            val tradeListSetList = mutableListOf<TradeListSetBean>()
            // sort is a running counter raised by one before each row, so starting at -1 the first
            // row gets 0. It supplies both the string id ("$sort") and the int. The rows built
            // with literals at the end also keep their id and int equal.
            var sort = -1
            //融资融券合计
            sort += 1
            val agreementName = "app_system_set_margin_contract_name"
            // "fill_heji2" is a group key of its own, separate from the "fill_heji" rows of
            // getMarginTradeSetList. Its nine rows take ids 0 to 8 from sort.
            val tradeListSetBeanAgreementName = TradeListSetBean("stock_margin", "fill_heji2", agreementName, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanAgreementName)
            sort += 1
            val hold_count="app_system_set_margin_hold_count"
            val tradeListSetBeanHoldCount = TradeListSetBean("stock_margin", "fill_heji2", hold_count, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanHoldCount)
            sort += 1
            val direction="app_system_set_margin_direction"
            val tradeListSetBeanDirection = TradeListSetBean("stock_margin", "fill_heji2", direction, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanDirection)
            sort += 1
            val canRecycleCount="app_system_set_margin_can_recycle_count"
            val tradeListSetBeanCanRecycleCount = TradeListSetBean("stock_margin", "fill_heji2", canRecycleCount, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanCanRecycleCount)
            sort += 1
            val canReturnCount="app_system_set_margin_can_return_count"
            val tradeListSetBeanCanReturnCount = TradeListSetBean("stock_margin", "fill_heji2", canReturnCount, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanCanReturnCount)
            sort += 1
            val frozenCount="app_system_set_margin_frozen_count"
            val tradeListSetBeanFrozenCount = TradeListSetBean("stock_margin", "fill_heji2", frozenCount, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanFrozenCount)
            sort += 1
            val todayDaijiaoshou="app_system_set_margin_today_daijiaoshou"
            // The last three "fill_heji2" rows, at sort values 6, 7 and 8, use 6.0 as their
            // double; the first six use 4.0.
            val tradeListSetBeanTodayDaijiaoshou = TradeListSetBean("stock_margin", "fill_heji2", todayDaijiaoshou, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanTodayDaijiaoshou)
            sort += 1
            val xiaJiaoyiRiDaiJiaoShou="app_system_set_margin_xia_jiaoyi_ri_dai_jiao_shou"
            val tradeListSetBeanXiaJiaoyiRiDaiJiaoShou = TradeListSetBean("stock_margin", "fill_heji2", xiaJiaoyiRiDaiJiaoShou, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanXiaJiaoyiRiDaiJiaoShou)
            sort += 1
            val lockedAmount="app_system_set_margin_zhan_yong_bao_zheng_jin"
            val tradeListSetBeanLockedAmount = TradeListSetBean("stock_margin", "fill_heji2", lockedAmount, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanLockedAmount)
            //融资融券明细
            sort=-1
            // sort was set back to -1 on the line above, so this increment gives "fill_mingxi2" a
            // first id of 0. Without the reset its numbering would carry on from 9, where
            // "fill_heji2" stopped.
            sort+=1
            val agreementName2 = "app_system_set_margin_contract_name"
            val tradeListSetBeanAgreementName2 = TradeListSetBean("stock_margin", "fill_mingxi2", agreementName2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanAgreementName2)
            sort+=1
            val direction2 = "app_system_set_margin_direction"
            val tradeListSetBeanDirection2 = TradeListSetBean("stock_margin", "fill_mingxi2", direction2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanDirection2)

            sort+=1
            val duration2 = "app_system_set_margin_duration"
            val tradeListSetBeanDuration2 = TradeListSetBean("stock_margin", "fill_mingxi2", duration2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanDuration2)
            sort+=1
            val amount2 = "app_system_set_margin_amount"
            val tradeListSetBeanAmount2 = TradeListSetBean("stock_margin", "fill_mingxi2", amount2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanAmount2)
            sort+=1
            val year_rate2 = "app_system_set_margin_year_rate"
            val tradeListSetYear_rate2 = TradeListSetBean("stock_margin", "fill_mingxi2", year_rate2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetYear_rate2)
            sort+=1
            val yestoday_interest2 = "app_system_set_margin_yestoday_interest"
            val tradeListSetBeanYestoday_interest2 = TradeListSetBean("stock_margin", "fill_mingxi2", yestoday_interest2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanYestoday_interest2)
            sort+=1
            val total_interest2 = "app_system_set_margin_total_interest"
            val tradeListSetBeanTotal_interest2 = TradeListSetBean("stock_margin", "fill_mingxi2", total_interest2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanTotal_interest2)
            //序号7和8不使用
            sort+=1

            // Trace: total_interest took 6, and then three increments in a row, with no row
            // between them, move sort through 7 and 8 to 9. cash_mortgage therefore gets id 9, and
            // the "fill_mingxi2" ids run 0 to 6, then 9 to 15.
            sort+=1
            sort+=1
            val cash_mortgage2 = "app_system_set_margin_cash_mortgage"
            val tradeListSetBeanCash_mortgage2 = TradeListSetBean("stock_margin", "fill_mingxi2", cash_mortgage2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanCash_mortgage2)
            sort+=1
            val open_date2 = "app_system_set_margin_open_date"
            // The open date, deadline and the two rows after them use 6.0; the other
            // "fill_mingxi2" rows use 4.0.
            val tradeListSetBeanOpen_date2 = TradeListSetBean("stock_margin", "fill_mingxi2", open_date2, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanOpen_date2)
            sort+=1
            val deadline2 = "app_system_set_margin_deadline"
            val tradeListSetBeanDeadline2 = TradeListSetBean("stock_margin", "fill_mingxi2", deadline2, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanDeadline2)
            sort+=1
            val todayDaijiaoshou2 = "app_system_set_margin_today_dai_jiaoshou"
            val tradeListSetBeanTodayDaijiaoshou2 = TradeListSetBean("stock_margin", "fill_mingxi2", todayDaijiaoshou2, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanTodayDaijiaoshou2)
            sort+=1
            val xiaJiaoyiRiDaiJiaoShou2 = "app_system_set_margin_xia_jiaoyi_ri_dai_jiao_shou"
            val tradeListSetBeanXiaJiaoyiRiDaiJiaoShou2 = TradeListSetBean("stock_margin", "fill_mingxi2", xiaJiaoyiRiDaiJiaoShou2, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanXiaJiaoyiRiDaiJiaoShou2)
            sort+=1
            val canRecycleCount2 = "app_system_set_margin_can_recycle_count"
            val tradeListSetBeanCanRecycleCount2 = TradeListSetBean("stock_margin", "fill_mingxi2", canRecycleCount2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanCanRecycleCount2)
            sort+=1
           val canReturnCount2 = "app_system_set_margin_can_return_count"
            // This is the last "fill_mingxi2" row; at this point sort is 15.
            val tradeListSetBeanCanReturnCount2 = TradeListSetBean("stock_margin", "fill_mingxi2", canReturnCount2, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanCanReturnCount2)


            //融资融券委托
            sort=11
            // sort was set straight to 11 on the line above, so this increment gives the single
            // new "weituo" row id 12. That is the next id after the "11" which ends the
            // "stock_margin" "weituo" group in getMarginTradeSetList.
            sort += 1
            val zuizhongHuanquanshijian="app_system_set_margin_zui_wan_huan_quan_shi_jian"
            val tradeListSetBeanZuizhongHuanquanshijian = TradeListSetBean("stock_margin", "weituo", zuizhongHuanquanshijian, "$sort", 6.0, true, sort)
            tradeListSetList.add(tradeListSetBeanZuizhongHuanquanshijian)

            //融资成交
            sort=9
            // sort was set to 9 on the line above, so this increment gives id 10, the next id
            // after the "9" that ends the "stock_margin" "chengjiao" group in
            // getMarginTradeSetList.
            sort += 1
            val shouxufei="app_system_set_margin_shou_xu_fei"
            val tradeListSetBeanShouxufei = TradeListSetBean("stock_margin", "chengjiao", shouxufei, "$sort", 4.0, true, sort)
            tradeListSetList.add(tradeListSetBeanShouxufei)
            
            // The last four rows use literal ids instead of sort. "34" and "35" follow the "stock"
            // "fund" rows of addOrUpdateFundTradeSetList, which end at "33".
            val rongziRongzijie="\u878d\u5238\u51bb\u7ed3\u8d44\u91d1"
            val tradeListSetBeanRongziRongzijie = TradeListSetBean("stock", "fund", rongziRongzijie, "34", 4.0, true, 34)
            tradeListSetList.add(tradeListSetBeanRongziRongzijie)
            val zhonghuatongGoumaili="\u4e2d\u534e\u901a\u8d2d\u4e70\u529b"
            val tradeListSetBeanZhonghuatongGoumaili = TradeListSetBean("stock", "fund", zhonghuatongGoumaili, "35", 4.0, true, 35)
            tradeListSetList.add(tradeListSetBeanZhonghuatongGoumaili)
            
           val rongziRongzijie2="\u878d\u5238\u51bb\u7ed3\u8d44\u91d1"
            // "43" and "44" follow the "unified" "fund" rows of addOrUpdateFundTradeSetList, which
            // end at "42". The labels are the same two used for the stock rows above.
            val tradeListSetBeanRongziRongzijie2 = TradeListSetBean("unified", "fund", rongziRongzijie2, "43", 4.0, true, 43)
            tradeListSetList.add(tradeListSetBeanRongziRongzijie2)
            val zhonghuatongGoumaili2="\u4e2d\u534e\u901a\u8d2d\u4e70\u529b"
            val tradeListSetBeanZhonghuatongGoumaili2 = TradeListSetBean("unified", "fund", zhonghuatongGoumaili2, "44", 4.0, true, 44)
            tradeListSetList.add(tradeListSetBeanZhonghuatongGoumaili2)
            
            // The return type is List, so callers see it as read-only even though it was built
            // with mutableListOf.
            return tradeListSetList
        }



        /**
         * Builds extra "fund" rows for "stock" (ids "16" to "33") and "unified" (ids "24" to
         * "42"). They continue where getTradeSetlist stops, at stock "15" and unified "23". The
         * method has no side effects and returns a new list on each call. In both parts the last
         * three rows carry true and all earlier rows carry false.
         */
        fun addOrUpdateFundTradeSetList(): List<TradeListSetBean> {
            val tradeListSetList = mutableListOf<TradeListSetBean>()
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u6708\u7d2f\u8ba1\u652f\u51fa\u5229\u606f", "16", 4.0, false, 16))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u6708\u7d2f\u8ba1\u6536\u5165\u5229\u606f", "17", 4.0, false, 17))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u5356\u7a7a\u51bb\u7ed3\u8d44\u91d1", "18", 4.0, false, 18))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u6628\u5356\u7a7a\u5229\u606f", "19", 4.0, false, 19))
            // This row is the only one in the stock part with 6.0; the matching unified row, id
            // "27", also uses 6.0.
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u8de8\u5e02\u573a\u8d44\u91d1\u9650\u989d", "20", 6.0, false, 20))
            // This label, with "stock" and "fund", is the same triple that
            // updateMarginTradeSetList passes to deleteDataForNonUse.
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u9700\u8865\u6309\u91d1", "21", 4.0, false, 21))
            // Ids "22" to "25" have plain-text labels "T+1", "T+2", "T+3" and "T+N"; the unified
            // part repeats them as ids "28" to "31".
            tradeListSetList.add(TradeListSetBean("stock", "fund", "T+1", "22", 4.0, false, 22))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "T+2", "23", 4.0, false, 23))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "T+3", "24", 4.0, false, 24))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "T+N", "25", 4.0, false, 25))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u627f\u4e0a\u7ed3\u4f59", "26", 4.0, false, 26))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u53ef\u53d6\u8d44\u91d1", "27", 4.0, false, 27))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u624b\u7eed\u8d39", "28", 4.0, false, 28))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u76c8\u4e8f", "29", 4.0, false, 29))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u7ef4\u6301\u4fdd\u8bc1\u91d1", "30", 4.0, false, 30))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u8fdd\u7ea6\u91d1\u6536\u5165", "31", 4.0, true, 31))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u8fdd\u7ea6\u91d1\u652f\u51fa", "32", 4.0, true, 32))
            tradeListSetList.add(TradeListSetBean("stock", "fund", "\u6628\u65e5\u6536\u5229\u606f", "33", 4.0, true, 33))
            
            // The unified part repeats many of the stock labels, but the distance between their
            // ids changes because each part has labels the other lacks. Example: the label at
            // stock "16" is at unified "24", an offset of 8. The label at stock "19" is at unified
            // "26", an offset of 7.
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6708\u7d2f\u8ba1\u652f\u51fa\u5229\u606f", "24", 4.0, false, 24))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6708\u7d2f\u8ba1\u6536\u5165\u5229\u606f", "25", 4.0, false, 25))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6628\u5356\u7a7a\u5229\u606f", "26", 4.0, false, 26))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u8de8\u5e02\u573a\u8d44\u91d1\u9650\u989d", "27", 6.0, false, 27))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "T+1", "28", 4.0, false, 28))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "T+2", "29", 4.0, false, 29))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "T+3", "30", 4.0, false, 30))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "T+N", "31", 4.0, false, 31))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u627f\u4e0a\u7ed3\u4f59", "32", 4.0, false, 32))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6301\u4ed3\u76c8\u4e8f", "33", 4.0, false, 33))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u7ef4\u6301\u4fdd\u8bc1\u91d1", "34", 4.0, false, 34))
            // Id "35" uses 5.0 as its double, the only unified row in this method to do so.
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u4eca\u7ed3\u5b58", "35", 5.0, false, 35))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6628\u53ef\u7528", "36", 4.0, false, 36))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6628\u6743\u76ca", "37", 4.0, false, 37))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6309\u63ed\u4ef7\u503c", "38", 4.0, false, 38))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u8ffd\u52a0\u4fdd\u8bc1\u91d1", "39", 4.0, false, 39))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u8fdd\u7ea6\u91d1\u6536\u5165", "40", 4.0, true, 40))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u8fdd\u7ea6\u91d1\u652f\u51fa", "41", 4.0, true, 41))
            tradeListSetList.add(TradeListSetBean("unified", "fund", "\u6628\u65e5\u6536\u5229\u606f", "42", 4.0, true, 42))
            // Returned as List; each call builds its rows again from these literals.
            return tradeListSetList
        }
    }


}
