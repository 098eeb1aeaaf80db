/*
 * Holds fixed ARGB colour constants as static final ints, each with full alpha in the top byte,
 * for background, text, titles, candle rise and fall, the detail point and the curve.
 */
package com.dalverix.android.common.view.ktimesview;

public class KTimesColor {
    //公共背景色
    public static final int BACK = 0xFFF1F1F1;
    //文字颜色
    public static final int CRITERION = 0xFF242425;
    //中心标题
    public static final int CENTRE_TITLE = 0xFF5CA0FE;
    //底下四行标题
    public static final int BOTTOM_FOUR_TITLE = 0xFFA44AA5;

    //k线涨跌颜色
    public static final int POSITIVE = 0xFFF94B35;
    public static final int MINUS = 0xFF58BB60;

    //点击详情点颜色
    public static final int CLICK = 0xff000000;

    //拟合线
    public static final int CURVE = 0xFFFE8B18;


}
