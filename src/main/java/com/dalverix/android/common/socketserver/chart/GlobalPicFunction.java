/*
 * Parses text made of semicolon-separated records, each with comma-separated fields, into shared
 * lists held in Global. Those lists are commodity sessions, stock sessions, dark-market stock
 * sessions, and the two daylight-saving lists. Each method returns at once on empty input;
 * otherwise it clears its own target list and appends one object per record that has more than one
 * field. The lists are replaced rather than merged, so each call discards what an earlier call
 * loaded. No exception is caught here, so a parse failure stops the loop and leaves the list
 * holding only the records read before it.
 */
package com.dalverix.android.common.socketserver.chart;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DateUtils;

public class GlobalPicFunction {

    /**
     * 创建商品交易时段列表
     *
     * @param strStr
     */
    public static void createAllTradeTimeInfo(String strStr) {
        // Empty input returns before the clear below, so the previously loaded list stays intact.
        if (CommonUtils.isEmpty(strStr))
            return;
        // The -1 limit keeps trailing empty strings. For example, "A,...;" splits into "A,..." and
        // "", and the empty last record becomes a single field that the length check skips.
        String[] data = strStr.split(";", -1);
        if (data != null && data.length > 0) {
            Global.lstTradeTimeInfo.clear();
            for (String aData : data) {
                String[] str = aData.split(",", -1);
                // A record with only one field, including an empty record, is skipped. Fields 0 to
                // 7 are read unconditionally, so a record with between two and seven fields throws
                // ArrayIndexOutOfBoundsException here.
                if (str.length > 1) {// 正确的数据
                    CommodityTradeTimeInfo info = new CommodityTradeTimeInfo();
                    info.commodityNo = str[0];
                    // Field 1 becomes a Calendar through DateUtils.parseStringToCalendarForChart.
                    // Fields 2 and 4 go through Integer.parseInt, which throws
                    // NumberFormatException on non-numeric text and ends the whole loop.
                    info.expireDate = DateUtils.parseStringToCalendarForChart(str[1]);
                    info.crossday = Integer.parseInt(str[2]);
                    info.stage = str[3];
                    info.summerType = Integer.parseInt(str[4]);
                    info.open = str[5];
                    info.close = str[6];
                    info.closeUncalc = str[7];
                    // Field 8 is optional: a record with exactly eight fields leaves isNextDay
                    // null.
                    if (str.length > 8)
                        info.isNextDay = str[8];
                    Global.lstTradeTimeInfo.add(info);
                }
            }
        }
    }

    /**
     * 创建股票交易时段列表
     *
     * @param strStr
     */
    public static void createStockAllTradeTimeInfo(String strStr) {
        if (CommonUtils.isEmpty(strStr))
            return;
        String[] data = strStr.split(";", -1);
        if (data != null && data.length > 0) {
            Global.stockLstTradeTimeInfo.clear();
            for (String aData : data) {
                String[] str = aData.split(",", -1);
                if (str.length > 1) {// 正确的数据
                    CommodityTradeTimeInfo info = new CommodityTradeTimeInfo();
                    info.commodityNo = str[0];
                    info.expireDate = DateUtils.parseStringToCalendarForChart(str[1]);
                    info.crossday = Integer.parseInt(str[2]);
                    info.stage = str[3];
                    info.summerType = Integer.parseInt(str[4]);
                    info.open = str[5];
                    info.close = str[6];
                    info.closeUncalc = str[7];
                    if (str.length > 8)
                        info.isNextDay = str[8];
                    // Field 9 is never read, and timeType needs at least eleven fields. For
                    // example, an eleven-field record sets isNextDay from index 8 and timeType
                    // from index 10, while a ten-field record leaves timeType null.
                    if (str.length >= 11)
                        info.timeType = str[10];
                    Global.stockLstTradeTimeInfo.add(info);
                }
            }
        }
    }

    /**
     * 创建商品交易时段列表--暗盘
     *
     * @param strStr
     */
    public static void createStockDarkMarketTradeTimeInfo(String strStr) {
        if (CommonUtils.isEmpty(strStr))
            return;
        String[] data = strStr.split(";", -1);
        // Parsing matches the stock session list, but the results go to the dark-market list.
        // split never returns null and always yields at least one element, so this length check
        // always passes.
        if (data.length > 0) {
            Global.stockDarkMarketTradeTimeInfo.clear();
            for (String aData : data) {
                String[] str = aData.split(",", -1);
                if (str.length > 1) {// 正确的数据
                    CommodityTradeTimeInfo info = new CommodityTradeTimeInfo();
                    info.commodityNo = str[0];
                    info.expireDate = DateUtils.parseStringToCalendarForChart(str[1]);
                    info.crossday = Integer.parseInt(str[2]);
                    info.stage = str[3];
                    info.summerType = Integer.parseInt(str[4]);
                    info.open = str[5];
                    info.close = str[6];
                    info.closeUncalc = str[7];
                    if (str.length > 8)
                        info.isNextDay = str[8];
                    if (str.length >= 11)
                        info.timeType = str[10];
                    Global.stockDarkMarketTradeTimeInfo.add(info);
                }
            }
        }
    }

    /**
     * 创建夏令时列表
     *
     * @param strStr
     */
    public static void createAllDstInfo(String strStr) {
        if (CommonUtils.isEmpty(strStr))
            return;
        // Without the -1 limit, trailing empty strings are dropped, so a trailing semicolon adds
        // no empty record here, unlike the session parsers.
        String[] data = strStr.split(";");
        if (data != null && data.length > 0) {
            Global.lstDstInfo.clear();
            for (String aData : data) {
                String[] str = aData.split(",", -1);
                // Fields 0 to 5 are read unconditionally: year, exchange code, then summer from/to
                // and winter from/to. A record with two to five fields therefore throws
                // ArrayIndexOutOfBoundsException.
                if (str.length > 1) {// 正确的数据
                    DstInfo info = new DstInfo();
                    info.year = str[0];
                    info.exchangeCode = str[1];
                    info.summerFrom = str[2];
                    info.summerTo = str[3];
                    info.winterFrom = str[4];
                    info.winterTo = str[5];
                    Global.lstDstInfo.add(info);
                }
            }
        }
    }

    /**
     * 创建股票夏令时列表
     *
     * @param strStr
     */
    public static void createStockAllDstInfo(String strStr) {
        if (CommonUtils.isEmpty(strStr))
            return;
        // Same layout and split rules as the commodity daylight-saving parser, but the results
        // fill the stock daylight-saving list.
        String[] data = strStr.split(";");
        if (data != null && data.length > 0) {
            Global.stockLstDstInfo.clear();
            for (String aData : data) {
                String[] str = aData.split(",", -1);
                if (str.length > 1) {// 正确的数据
                    DstInfo info = new DstInfo();
                    info.year = str[0];
                    info.exchangeCode = str[1];
                    info.summerFrom = str[2];
                    info.summerTo = str[3];
                    info.winterFrom = str[4];
                    info.winterTo = str[5];
                    Global.stockLstDstInfo.add(info);
                }
            }
        }
    }

}
