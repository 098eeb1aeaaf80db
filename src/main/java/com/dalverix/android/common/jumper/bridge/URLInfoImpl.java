/*
 * Holds string constants named as page types, plus the static activity field that links the
 * dispatcher to jumpers. AccessPushOrSchemaJumpDispatcher writes the current activity here before
 * a jump, and BaseUrlJumper.getContext reads it back.
 */
package com.dalverix.android.common.jumper.bridge;

import android.app.Activity;

/**
 * The constant names do not predict the literals: TYPE_CONTRACT_LIST is "contractlist" and
 * TYPE_QUIT_APP is "quit". Read each value rather than deriving it from its name. The values are
 * exact and case-sensitive.
 */
public class URLInfoImpl {

    //通用网页 TYPE_COMMON_WEB
    public static final String TYPE_COMMON_WEB = "commonWeb";
    //在线客服 TYPE_SERVICE_ONLINE
    public static final String TYPE_SERVICE_ONLINE = "serviceOnline";
    //云-智能订单 TYPE_CLOUD_ORDER
    public static final String TYPE_CLOUD_ORDER = "cloudOrder";

    //云-智能止损 TYPE_CLOUD_ZHISUN
    public static final String TYPE_CLOUD_ZHISUN = "cloudZhiSun";

    //风险评测 TYPE_RISK_ASSESSMENT
    public static final String TYPE_RISK_ASSESSMENT = "riskAssessment";
    //退出  TYPE_QUIT_APP
    public static final String TYPE_QUIT_APP = "quit";

    //账户管理TYPE_SYSTEM_SET_ACCOUNT_MANAGE
    public static final String TYPE_SYSTEM_SET_ACCOUNT_MANAGE = "systemSetAccountManage";
    //系统设置
    public static final String TYPE_SYSTEM_SET = "systemSet";
    //意见反馈 TYPE_FEEDBACK_ADVICE
    public static final String TYPE_FEEDBACK_ADVICE = "feedbackAdvice";

    //通用FAQ TYPE_COMMON_FAQ
    public static final String TYPE_COMMON_FAQ = "commonFaq";

    public static final String TYPE_DA_VOICE_HELPER = "daVoiceHelper";

    //权限申请 TYPE_PERMISSION_APPLY
    public static final String TYPE_PERMISSION_APPLY = "permissionApply";

    //个股详情页  TYPE_CONTRACT_DETAIL
    public static final String TYPE_CONTRACT_DETAIL = "contractDetail";

    //开户 TYPE_OPEN_ACCOUNT
    public static final String TYPE_OPEN_ACCOUNT = "openAccount";

    //自选管理 TYPE_MYCHOOSE_MANAGEMENT
    public static final String TYPE_MYCHOOSE_MANAGEMENT = "myChooseManage";

    //预警管理 TYPE_PREALARM_MANAGEMENT
    public static final String TYPE_PREALARM_MANAGEMENT = "preAlarmManage";

    //修改密码  TYPE_PASSWORD_MODIFIED
    public static final String TYPE_PASSWORD_MODIFIED = "passwordModified";

    //中签查询TYPE_INTEGRATED_QUERY
    public static final String TYPE_INTEGRATED_QUERY = "integratedQuery";
    //新股TYPE_NEW_STOCK
    public static final String TYPE_NEW_STOCK = "newStock";

    public static final String TYPE_OPTION_LIST = "optionList";


    public static final String TYPE_MARGIN_CENTER = "marginCenter";

    //期货开户futureShop
    public static final String TYPE_FUTURE_SHOP = "futureShop";

    //股票开户stockShop
    public static final String TYPE_STOCK_SHOP = "stockShop";

    //股票列表securityStockList
    public static final String TYPE_SECURITY_STOCK_LIST = "securityStockList";

    //进度查询progressCheck
    public static final String TYPE_PROGRESS_CHECK = "progressCheck";

    //股票期权stockOptionList
    public static final String TYPE_STOCKOPTION_LIST = "stockOptionList";

    //现金宝  cashTreasure
    public static final String TYPE_CASH_TREASURE = "cashTreasure";

    //现金出入cashInAndOut
    public static final String TYPE_CASH_IN_AND_OUT = "cashInAndOut";

    //涡轮牛熊权证turbineList
    public static final String TYPE_TURBINE_LIST = "turbineList";

    //股期合约stockFutureList
    public static final String TYPE_STOCKFUTURE_LIST = "stockFutureList";

    public static final String TYPE_DLC_LIST = "dlcList";

    //个股详情页  TYPE_CONTRACT_DETAIL3
    public static final String TYPE_CONTRACT_DETAIL3 = "contractDetail3";

    //合约列表contractlist TYPE_CONTRACT_LIST
    public static final String TYPE_CONTRACT_LIST = "contractlist";

    //涨跌幅排行榜stockMarketRankList
    public static final String TYPE_STOCKMARKETRANKLIST_LIST = "stockMarketRankList";

    //选股中心 screenerList
    public static final String TYPE_SCREENER_LIST = "screenerList";

    //订阅
    public static final String TYPE_OPTION_SUBSCRIBE = "optionSubscribe";
    //关于我们
    public static final String TYPE_ABOUT_US = "aboutUs";

    public static final String TYPE_OVERSEA_CARD = "overseaCard";

    /**
     * Shared by all jumpers. It is null until the first non-empty schema string is dispatched, and
     * each later dispatch overwrites it with that call's activity.
     */
    public static Activity activity;
}
