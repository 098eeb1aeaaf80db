/*
 * Shared string constants for chart cycles, their time units, chart request message IDs,
 * daylight-saving kinds and stock session kinds. The cycle and DST values are compared after
 * parsing them as numbers, so each must stay a plain decimal integer text, and its place in the
 * cycle order carries meaning. Groups reuse the same digits: "1" is TIME, DST_SUMMER and
 * DISC_BEFORE. A value therefore means something only together with the field it is compared
 * against.
 */
package com.drateren.beans;

/**
 * Constants of the quote and chart code.
 * <p>
 * Chart cycles (Global.gKlineCycle, gTimeCycle, gTimeKlineCycle, gMoreKlineCycle) are numeric
 * strings, because the views compare them as numbers: 1 and 2 are the time-share charts, 3 to 13
 * the intraday K-lines (3 and 4 label the time axis with HH:mm), 14 the daily K-line and up to 14
 * the axis shows MM/dd, later cycles show yyyy/MM. The second cycles come last, they are only used
 * to parse chart data.
 * <p>
 * The message IDs below go out in chart requests (MessageInfo.msgID, and as the third field of
 * msgDetail ",,ID") and come back in the reply, which is routed by them.
 */
public class MarketConst {

    //////////////////////////////////////////周期////////////////////////////////////////////////
    public static final String TIME = "1"; // 分时
    /**
     * Order is numeric: as numbers "10" (MIN120) ranks after "9" (MIN60), while a string
     * comparison would put it before "3".
     */
    public static final String DAYS_TIME = "2"; // 5日分时
    public static final String MIN01 = "3"; // 1分钟
    public static final String MIN03 = "4"; // 3分钟
    public static final String MIN05 = "5"; // 5分钟
    public static final String MIN10 = "6"; // 10分钟
    public static final String MIN15 = "7"; // 15分钟
    public static final String MIN30 = "8"; // 30分钟
    public static final String MIN60 = "9"; // 60分钟
    public static final String MIN120 = "10"; // 120分钟
    public static final String MIN180 = "11"; // 180分钟
    public static final String MIN240 = "12"; // 240分钟
    public static final String ANY_MINUTES = "13"; // 任意分钟
    /**
     * Last cycle of the MM/dd range described above; the ranges rest on these numbers, so a new
     * cycle placed before it would change which cycles fall on each side.
     */
    public static final String DAY = "14"; // 日K
    public static final String WEEK = "15"; // 周K
    public static final String MONTH = "16"; // 月K
    public static final String YEAR = "17"; // 年K
    public static final String ANY_DAYS = "18"; // 任意天数
    public static final String TICK = "19"; // 逐笔
    /**
     * SEC30 and ANY_SECONDS come after YEAR although they are shorter, so a range test on the
     * number alone groups them with the yearly-axis cycles.
     */
    public static final String SEC30 = "20"; // 30秒
    public static final String ANY_SECONDS = "21"; // 任意秒数

    //////////////////////////////////////////周期的时间单位////////////////////////////////////////
    public static final String INETERVAL_SECOND = "S";
    /**
     * Units are matched as whole strings: minute is "M" and month is "MON", so a prefix test on
     * "M" would match both.
     */
    public static final String INETERVAL_MINUTE = "M";
    public static final String INETERVAL_DAY = "D";
    public static final String INETERVAL_WEEK = "W";
    public static final String INETERVAL_MONTH = "MON";
    public static final String INETERVAL_YEAR = "Y";

    //////////////////////////////////////////图表请求////////////////////////////////////////////
    /**
     * Start of MessageInfo.insertTime in chart requests: "TT" + "start,end".
     */
    public static final String SEND_MESSAGE_TT = "TT";
    /**
     * 冬夏令时信息
     */
    public static final String DST_INFO = "DSTINFO";
    /**
     * 期货交易时间
     */
    public static final String TRADE_TIME_INFO = "TRADETIME";
    /**
     * 股票交易时间（含盘前盘后时段类型）
     */
    public static final String TRADE_TIME_INFO_NEW = "TRADETIMENEW";
    /**
     * 交易日
     */
    public static final String TRADE_DAY = "TRADEDAY";
    /**
     * 股票暗盘交易时间
     */
    public static final String STOCK_DARK_MARKET_TIME = "DARKTIME";
    /**
     * 成交明细，请求的消息ID为 "T"
     */
    public static final String TRANSACTION_DETAIL = "T";
    /**
     * 图表数据来自服务器消息（MarketDataForAly.location）
     */
    public static final String FILE_LOC_MESSAGE = "MESSAGE";

    //////////////////////////////////////////冬夏令时////////////////////////////////////////////
    // Compared with CommodityTradeTimeInfo.summerType through Integer.parseInt.
    public static final String DST_NONE = "0"; // 无冬夏令时
    public static final String DST_SUMMER = "1"; // 夏令时
    public static final String DST_WINTER = "2"; // 冬令时

    //////////////////////////////////////////交易时段类型/////////////////////////////////////////
    // CommodityTradeTimeInfo.timeType of stock sessions, and the pan type of the stock minute data.
    public static final String DISC_BEFORE = "1"; // 盘前
    /**
     * These reuse the digits of the cycle and DST groups, so they are only meaningful when
     * compared against timeType or the pan type.
     */
    public static final String DISC_IN = "2"; // 盘中
    public static final String DISC_AFTER = "3"; // 盘后
    public static final String DISC_IN_2 = "4"; // 盘中（含盘前盘后的全天分时）
}
