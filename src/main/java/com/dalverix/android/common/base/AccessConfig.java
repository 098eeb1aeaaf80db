package com.dalverix.android.common.base;

/**
 * @Description: 配置 项目的配置文件
 */

public class AccessConfig {

    /**
     * 正式包 还是 调试包
     */
    public static boolean isReleaseDebug = true;

    /**
     * 是否UAT网络
     */
    public static boolean isUAT = false;

    /**
     * 是否debug版本
     */
    public static boolean isDebugOn = !"release".equals(Constant.BUILDCONFIG_TYPE_RELEASE);

    /**
     * 行情定时器是否开启
     */
    public static boolean isMarketTimerOn = false;

    /**
     * 港股期权
     * true:显示
     * false：不显示
     */
    public static boolean stockOption = true;

    /**
     * 活期宝
     * true:显示
     * false：不显示
     */
    public static boolean cashTreasure = true;

    /**
     * 取消网关
     * true:不可以去掉flavor网关
     * false: 可以去掉flavor网关
     */
    public static boolean cancelGateway = true;
    /**
     * 期权公网行情和专线行情是否合并
     * true：要合并
     * false：不合并
     */
    public static boolean isMergeOption = true;

    /**
     * 额度借贷
     */
    public static boolean securitiesLoan = false;

    /**
     * 行情和点位图的黑色模式
     * true:enable
     * false：disable
     */
    public static boolean webDarkModel = true;

    /**
     * 海外卡功能
     * true:enable
     * false：disable
     */
    public static boolean overseasCard = false;

    /**
     * 行情debug是否开启
     */
    public static boolean marketDebug = false;

    /**
     * hs股票是否使用非延时行情
     */
    public static boolean hsStockNotUseDelayMarket = true;

    //判断子card里是否需要做登录
    public static boolean onlyFutureAccount = true;

    /**
     * bugly集成开关
     */
    public static boolean buglyDebug = false;
}
