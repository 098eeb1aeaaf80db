/*
 * Collects the route path strings that other code uses to name screens and services, so callers
 * refer to a constant instead of retyping the text. Every value is a two-segment path of the form
 * /group/Name, and the groups used are shell, common, search, backdoor and me. The class holds
 * only public static final String fields and no behaviour, so a path takes effect only where other
 * code reads it.
 */
package com.dalverix.android.common.base;

/**
 * The Name segment does not always match the field name. PATH_OPTION ends in OptionActivity2,
 * PATH_MARGIN_CENTER points at MarginCenter2Activity while PATH_MY_MARGIN_CENTER points at
 * MarginCenterActivity, and PATH_ACCOUNT_MONEY_DETAIL has no Activity suffix at all. When matching
 * a constant to its target, go by the string value, not the field name. No two constants share a
 * value, so each path names exactly one target.
 */
public class RouterConstants {
    /**
     * 欢迎页
     */
    public static final String PATH_WELCOME = "/shell/WelcomeActivity";

    /**
     * 单纯的Activity
     */
    public static final String PATH_COMMON_ACTIVITY = "/common/CommonActivity";
    /**
     * WebView 界面
     */
    public static final String PATH_WEBVIEW = "/common/WebViewActivity";
    /**
     * This is a separate path from PATH_WEBVIEW; the two strings differ only by the My prefix, so
     * moving a caller from one to the other changes which target it opens.
     */
    public static final String PATH_MY_WEBVIEW = "/common/MyWebViewActivity";
    /**
     * 主界面
     */
    public static final String PATH_MAIN = "/shell/MainActivity";
    /**
     * 交易登录界面
     */
    public static final String PATH_TRADE_LOGIN = "/shell/TraderLoginActivity";
    /**
     * 自选设置界面
     */
    public static final String PATH_OPTION_SET = "/shell/OptionalSetActivity";

    /**
     * 自选股界面
     */
    public static final String PATH_OPTION = "/shell/OptionActivity2";

    /**
     * 股期联动界面
     */
    public static final String PATH_STOCK_FUTURE = "/shell/StockFuturesActivity";

    /**
     * 期权界面
     */
    public static final String PATH_STOCK_OPTION = "/shell/StockOptionActivity";

    /**
     * 云订单界面
     */
    public static final String PATH_CLOUD_ORDER = "/shell/CloudOrderActivity";

    /**
     * ipo界面
     */
    public static final String PATH_IPO = "/shell/IPOActivity";

    /**
     * 管理界面
     */
    public static final String PATH_MANAGE = "/shell/ManagementActivity";

    /**
     * 证券列表界面
     */
    public static final String PATH_SECURITY_LIST = "/shell/SecurityStockActivity";

    /**
     * 选股列表界面
     */
    public static final String PATH_SCREENER_LIST_PAGE = "/shell/ScreenerListActivity";

    /**
     * 选股界面
     */
    public static final String PATH_SCREENER_PAGE = "/shell/ScreenerActivity";

    /**
     * 资讯界面
     */
    public static final String PATH_NEWS = "/shell/NewsActivity";
    
    /**
     * 资讯详情界面
     */
    public static final String PATH_NEWS_DETAIL = "/shell/NewsDetailsActivity";

    /**
     * 关于我们页面
     */
    public static final String PATH_ABOUT_US = "/shell/AboutUsActivity";

    /**
     * 远程开户
     */
    public static final String PATH_OPEN_ACCOUNT = "/shell/OpenAccountActivity";

    /**
     * 分组管理
     */
    public static final String PATH_GROUP_MANAGE = "/shell/GroupManagementActivity";

    /**
     * 止盈止损设置
     */
    public static final String PATH_ZHI_YINSUN = "/shell/ZhiYingSunSetActivity";

    /**
     * 涡轮界面
     */
    public static final String PATH_TURBINE = "/shell/Turbine2Activity";

    /**
     * dlc
     */
    public static final String PATH_DLC_LIST = "/shell/DLCListActivity";

    /**
     * 股票市场排行榜
     */
    public static final String PATH_STOCK_MARKET_RANK_LIST = "/shell/StockMarketRankListActivity";

    /**
     * 保证金中心
     */
    public static final String PATH_MARGIN_CENTER = "/shell/MarginCenter2Activity";

    /**
     * 我的保证金中心
     */
    public static final String PATH_MY_MARGIN_CENTER = "/shell/MarginCenterActivity";

    /**
     * 合同详情
     */
    public static final String PATH_CONTRACT_DETAIL = "/shell/ContractDetailActivity2";
    /**
     * The digit sits in a different place than in PATH_CONTRACT_DETAIL: that value ends in
     * ContractDetailActivity2, while this one is ContractDetail3Activity, so the two are distinct
     * targets despite their similar names.
     */
    public static final String PATH_CONTRACT_DETAIL_3 = "/shell/ContractDetail3Activity";

    /**
     * 合同列表
     */
    public static final String PATH_CONTRACT_LIST = "/shell/ContractListActivity";

    /**
     * 系统设置
     */
    public static final String PATH_SYSTEM_SET_GENERAL = "/shell/SystemSetGeneralActivity";
    /**
     * The four system-setting paths share the SystemSet prefix and differ only in their last word:
     * General, Trade, Message and AccountManage.
     */
    public static final String PATH_SYSTEM_SET_TRADE = "/shell/SystemSetTradeActivity";
    public static final String PATH_SYSTEM_SET_MESSAGE = "/shell/SystemSetMessageActivity";
    public static final String PATH_SYSTEM_SET_ACCOUNT_MANAGE = "/shell/SystemSetAccountManageActivity";

    /**
     * 交易员登录(CF期货)
     */
    public static final String PATH_CF_TRADE_LOGIN = "/shell/TradeLoginCFActivity";

    /**
     * 选择公司(CF期货)
     */
    public static final String PATH_CF_COMPANY = "/shell/CfSelCompanyActivity";

    /**
     * 修改交易密码
     */
    public static final String PATH_UPDATE_TRADE_PWD = "/shell/UpdateTraderPasswordActivity";

    /**
     * 还券通知
     */
    public static final String PATH_SEND_BACK_NOTIFICATION = "/shell/MarginHuanQuanTongZhiActivity";

    /**
     * 全屏
     */
    public static final String PATH_FULL_SCREEN = "/shell/FullScreenActivity";

    /**
     * 视频播放
     */
    public static final String PATH_VIDEOPLAYER = "/shell/VideoPlayActivity";

    /**
     * 智能语音
     */
    public static final String PATH_SMART_VOICE = "/shell/IntelligentSpeechActivity";

    /**
     * 智能语音设置
     */
    public static final String PATH_SMART_VOICE_SETTING = "/shell/IntelligentSettingActivity";

    /**
     * 搜索
     */
    public static final String PATH_SEARCH = "/search/SearchActivity";

    /**
     * 设置界面—账户资金
     */
    public static final String PATH_ACCOUNT_MONEY_DETAIL = "/shell/AccountMoneyDetail";

    /**
     * 设置界面—反馈
     */
    public static final String PATH_FEEDBACK = "/shell/FeedbackActivity";

    /**
     * AgentWeb 网页界面
     */
    public static final String PATH_AGENT_WEBVIEW = "/shell/AgentWebActivity";

    /**
     * 后门—测试 IntelligentTestActivity
     */
    public static final String PATH_BACK_DOOR_VOICE = "/backdoor/IntelligentTestActivity";
    /**
     * This shares the backdoor group with PATH_BACK_DOOR_VOICE. The field prefix here is
     * PATH_BACK_DOOR, while the next field uses PATH_BACKDOOR, so search for both spellings.
     */
    public static final String PATH_BACK_DOOR_LIST = "/backdoor/BackdoorListActivity";
    /**
     * The value ends in Service rather than Activity, as PATH_SHARE_IMPL does, so it names a
     * service target; the segment BackdoorImlService must be kept exactly as written for the path
     * to match.
     */
    public static final String PATH_BACKDOOR_IMPL = "/backdoor/BackdoorImlService";

    /**
     * 分享服务
     */
    public static final String PATH_SHARE_IMPL = "/shell/ShareImplService";

    /**
     * app登录
     */
    public static final String PATH_APP_LOGIN = "/me/AppLoginActivity";

    /**
     * 风险测试
     */
    public static final String PATH_RISK_ASSESSMENT = "/shell/RiskAssessmentActivity";

    /**
     * vip界面
     */
    public static final String PATH_VIP = "/me/VipActivity";

    /**
     * 现金宝
     */
    public static final String PATH_CASH_TREASURE = "/shell/CashTreasureActivity";

    /**
     * 在线业务
     */
    public static final String PATH_ONLINE_BUSINESS = "/shell/OnlineBusinessActivity";

}
