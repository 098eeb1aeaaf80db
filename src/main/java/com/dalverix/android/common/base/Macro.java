package com.dalverix.android.common.base;

/**功能说明: 控制常量
 *
 */

public class Macro {

    /**
     * 交易 切换成 socket
     * 1：使用socket
     * 0：使用mrequester
     */
    public static final int TRADE_USE_SOCKET = 1;

    /**
     * 行情 切换成 socket
     * 1：使用socket
     * 0：使用mrequester
     */
    public static final int MARKET_USE_SOCKET = 1;

    /**
     * k线 切换成 socket
     * 1：使用socket
     * 0：使用mrequester
     */
    public static final int CHART_USE_SOCKET = 1;


    /**
     * 行情的价格变化是否需要渐变
     */
    public static final boolean MARKET_JIANBIAN = false;

    /**
     * Off: single-finger zoom is disabled. Final, so it cannot be switched at run time.
     */
    public static final boolean SINGLE_FINGER_ZOOM = false;  // 单指缩放手势

    public static final boolean CHOOSE_DRAG_SORT = false;   // 自选拖拽手势
}
