/*
 * Holds the trading side codes, the order status texts and helpers that turn server codes into
 * texts. Three parallel private arrays link a status number to its text and that text to a string
 * resource. tradeStatusByNum and tradeStatusSecuritiesByNum therefore depend on the arrays having
 * the same length and order. The other helpers map a code to a resource through the Context they
 * are given.
 */
package com.drateren.beans;

import android.content.Context;

import com.dalverix.android.common.R;

/**
 * Trading constants. The order states are the texts the order lists switch on, set by the trade
 * feeds from the server's status numbers (tradeStatusByNum) or from the order events they receive.
 */
public class Constants {

    //////////////////////////////////////////买卖方向//////////////////////////////////////////////
    public static final String TRADE_BUYSALE_BUY = "1"; // 买
    /**
     * Buy and sale are the strings "1" and "2", not numbers; getBuySaleByName swaps them.
     */
    public static final String TRADE_BUYSALE_SALE = "2"; // 卖

    //////////////////////////////////////////委托状态//////////////////////////////////////////////
    public static final String TRADE_STATUS_YIQINGQIU = "已请求";
    /**
     * These status texts are compared with String.equals, so changing one changes what
     * tradeStatusByNum returns and what tradeStatusSecuritiesByNum looks up.
     */
    public static final String TRADE_STATUS_YIPAIDUI = "已排队";
    public static final String TRADE_STATUS_BUFEN = "部分成交";
    public static final String TRADE_STATUS_WANQUAN = "完全成交";
    public static final String TRADE_STATUS_YICHEYUDAN = "已撤余单";
    public static final String TRADE_STATUS_YICHEDAN = "已撤单";
    public static final String TRADE_STATUS_ZHILING_FAIL = "指令失败";
    public static final String TRADE_STATUS_ZIJIN_LESS = "资金不足";
    public static final String TRADE_STATUS_DAISONGCHU = "待送出";
    public static final String TRADE_STATUS_DAIGENGGAI = "待更改";
    public static final String TRADE_STATUS_DAICHEDAN = "待撤单";
    public static final String TRADE_STATUS_RONGQUANZHONG = "融券中";

    /**
     * Title of chart-server requests (MessageInfo.msgTitle) and the request flag of the chart
     * server login (NetInfo.todayCanUse).
     */
    public static final String MESSAGEREQ = "MSGREQ";

    /**
     * Start of the local order number of an order placed by a stop-loss/take-profit; the rest of
     * the number is the yingsunNo.
     */
    public static final String YINGSUN_ORDER_LOCALNO_START = "YS";

    /**
     * The server's order status numbers, in the order of the texts in TRADE_STATUS_TEXTS.
     */
    private static final String[] TRADE_STATUS_NUMS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B"};
    /**
     * Index i of TRADE_STATUS_NUMS, TRADE_STATUS_TEXTS and TRADE_STATUS_LABELS describes the same
     * status: "2" is at index 2, giving 部分成交 and label orderpage_zhiyingsun_status11. Adding a
     * status means adding to all three arrays at the same index.
     */
    private static final String[] TRADE_STATUS_TEXTS = {TRADE_STATUS_YIQINGQIU, TRADE_STATUS_YIPAIDUI,
            TRADE_STATUS_BUFEN, TRADE_STATUS_WANQUAN, TRADE_STATUS_YICHEYUDAN, TRADE_STATUS_YICHEDAN,
            TRADE_STATUS_ZHILING_FAIL, TRADE_STATUS_ZIJIN_LESS, TRADE_STATUS_DAISONGCHU,
            TRADE_STATUS_DAIGENGGAI, TRADE_STATUS_DAICHEDAN, TRADE_STATUS_RONGQUANZHONG};
    /**
     * The labels the order lists show for the texts in TRADE_STATUS_TEXTS.
     */
    private static final int[] TRADE_STATUS_LABELS = {R.string.orderpage_zhiyingsun_status1,
            R.string.orderpage_zhiyingsun_status10, R.string.orderpage_zhiyingsun_status11,
            R.string.orderpage_zhiyingsun_status12, R.string.orderpage_zhiyingsun_status13,
            R.string.orderpage_zhiyingsun_status14, R.string.orderpage_zhiyingsun_status15,
            R.string.orderpage_zhiyingsun_status20, R.string.orderpage_zhiyingsun_status21,
            R.string.orderpage_zhiyingsun_status22, R.string.orderpage_zhiyingsun_status23,
            R.string.app_order_state_margin_in_progress};

    /**
     * 委托状态编号转为委托状态：0 已请求，1 已排队，2 部分成交，3 完全成交，4 已撤余单，5 已撤单，
     * 6 指令失败，7 资金不足，8 待送出，9 待更改，A 待撤单，B 融券中. Any other value is returned as it is.
     */
    public static String tradeStatusByNum(Context context, String num) {
        // A null number gives an empty text rather than an exception; context is not used.
        if (num == null) {
            return "";
        }
        // Trimming and equalsIgnoreCase make " a " match "A" and return 待撤单.
        String key = num.trim();
        for (int i = 0; i < TRADE_STATUS_NUMS.length; i++) {
            if (TRADE_STATUS_NUMS[i].equalsIgnoreCase(key)) {
                return TRADE_STATUS_TEXTS[i];
            }
        }
        // An unknown number comes back untrimmed, exactly as passed, so " Z" stays " Z".
        return num;
    }

    /**
     * 融券委托状态编号转为显示文字，编号与 tradeStatusByNum 相同; an unknown number shows the
     * "requested" label, as the order lists do.
     */
    public static String tradeStatusSecuritiesByNum(Context context, String num) {
        // Going through tradeStatusByNum first means both a number and a text resolve. For
        // example, "5" becomes 已撤单, which is found at index 5 and shows
        // orderpage_zhiyingsun_status14; "已撤单" passes through unchanged and matches the same
        // entry.
        String status = tradeStatusByNum(context, num);
        for (int i = 0; i < TRADE_STATUS_TEXTS.length; i++) {
            if (TRADE_STATUS_TEXTS[i].equals(status)) {
                return context.getString(TRADE_STATUS_LABELS[i]);
            }
        }
        // A null, empty or unknown number ends here, because tradeStatusByNum returned a text not
        // in TRADE_STATUS_TEXTS.
        return context.getString(R.string.orderpage_zhiyingsun_status1);
    }

    /**
     * The text of the "insufficient funds" state, compared with the error text of a rejected order.
     */
    public static String getTradeStatusZijinLess(Context context) {
        // This is the same resource as index 7 of TRADE_STATUS_LABELS, the label shown for 资金不足.
        return context.getString(R.string.orderpage_zhiyingsun_status20);
    }

    /**
     * 止损止盈委托类型名称：1 限价，2 市价
     */
    public static String getOrderTypeByCode(Context context, String code) {
        // Comparing with the literal first keeps a null code from throwing; null and any other
        // code give an empty name.
        if ("1".equals(code)) {
            return context.getString(R.string.orderpage_xianjia);
        } else if ("2".equals(code)) {
            return context.getString(R.string.orderpage_shijia);
        }
        return "";
    }

    /**
     * The side of the stop-loss/take-profit order that closes a position of the given side: a buy
     * position is closed by a sale and a sale position by a buy.
     */
    public static String getBuySaleByName(String buySale) {
        // For example, a position with side "1" gets a closing order with side "2"; null or any
        // other value gives an empty string.
        if (TRADE_BUYSALE_BUY.equals(buySale)) {
            return TRADE_BUYSALE_SALE;
        } else if (TRADE_BUYSALE_SALE.equals(buySale)) {
            return TRADE_BUYSALE_BUY;
        }
        return "";
    }

    /**
     * 止损止盈状态名称, the same labels as the triggered stop-loss/take-profit list shows.
     */
    public static String getYingSunSetStatusNameByCode(Context context, String code) {
        int id;
        // Codes 1 and 2, null and anything not listed fall to orderpage_zhiyingsun_status9; code 0
        // shares its label with the requested order state.
        if ("0".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status1;
        } else if ("3".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status2;
        } else if ("4".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status3;
        } else if ("5".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status4;
        } else if ("6".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status5;
        } else if ("7".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status6;
        } else if ("8".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status7;
        } else if ("9".equals(code)) {
            id = R.string.orderpage_zhiyingsun_status8;
        } else {
            id = R.string.orderpage_zhiyingsun_status9;
        }
        return context.getString(id);
    }
}
