/*
 * Holds the endpoint paths used for HTTP calls, plus helpers that build a few full URLs and open
 * pages through ARouter. Most entries are relative paths that callers append to a host field, as
 * in HTTP_HOST_LIVE plus NEWS_CANCEL_COLLECT. The host fields without an initialiser stay null
 * until assigned elsewhere, so concatenating before then yields a string starting with "null".
 * Non-final fields can be reassigned at runtime, while the final ones are compile-time constants.
 */
package com.dalverix.android.common.http;

import android.content.Context;
import android.net.Uri;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.utils.PreferenceManager;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 请求地址
 */
public class BaseUrl {


    /**
     * These host prefixes are static and non-final, so an assignment at runtime changes the base
     * for every later request built from them.
     */
    public static String HTTP_HOST_LIVE;
    public static String HTTPHOST_SUBSCRIBE;
    /**
     * Unlike the null hosts above, these two start with fixed absolute values that can still be
     * overwritten.
     */
    public static String HTTP_HOST_BEST_IP = "https://mobil-sg-1.example:45002/";
    public static String HTTP_DA_HELPER_VOICE_ADDR = "https://voice-broadcast.example:48083/";
    public static String HTTPHOST_TRADECALENDAR;
    public static String httpHost_StockPick;
    public static String httpHost_TuiSong;


    /**
     * TOKEN and TUISONG_LOGIN hold the same path, as do REGISTER and THIRD_BIND, so requests built
     * from either constant of a pair reach the same endpoint.
     */
    public static String TOKEN = "auth/oauth/token";//登录
    public static String REGISTER = "live/sysAppUser/register";
    public static String APPLY_JOIN = "live/sysLive/applyJoin";//申请加入直播间
    public static String SEND_SMS_CODE = "notification/mobile/sendSmsCode";//发送短信验证码
    /**
     * This path and PASSWORD_VALIDATE already carry a query string, so further parameters must be
     * joined with an ampersand, not a question mark.
     */
    public static String FIND_PASSWORD = "live/sysAppUser/findPassword?type=phone";//忘记密码
    public static String SET_PASSWORD = "live/sysAppUser/setPassword";//设置密码
    public static String PASSWORD_VALIDATE = "live/sysAppUser/findPassWordValidate?type=phone";//验证验证码
    public static String GET_SERVER_LIST = "ip/server/list";//获取服务器列表

    public static String BANNER_LIST = "live/advert/web/list";
    public static String THIRD_BIND = "live/sysAppUser/register";//第三方绑定
    public static String ASSOCIATE_ACCOUNT = "live/sysAppUser/setAssociateAccount";//添加关联账号
    public static String GET_BEST_SERVER = "ip/bestServer";//获取当前最佳服务器


    /**
     * Prefix for the operate service; the constants below are built from it at compile time, and a
     * few later ones spell the same prefix out literally with the same result.
     */
    private static final String OPERATE = "operate/";
    //获取手机验证码
    public static final String APP_GET_AUTHCODE = OPERATE + "scuser/sendsms";
    //注册用户
    public static final String APP_REGISTER = OPERATE + "scuser/register";
    //忘记(找回)密码
    public static final String APP_FORGET_PW = OPERATE + "scuser/fgtpwd";
    //修改密码
    public static final String APP_MODITY_PW = OPERATE + "scuser/resetpwd_ckt";
    //登录
    public static final String APP_LOGIN = OPERATE + "scuser/checklogin";
    //退出登录
    public static final String APP_QUIT_LOGIN = OPERATE + "scuser/logout_ckt";
    //获取系统服务当前时间
    public static final String SERVICECURRTIME = OPERATE + "servicetime/getServiceTime";
    //上传日志
    public static final String UP_LOG = OPERATE + "sendmail_ckt";
    /**
     * Two further log-upload variants under the same sendmail path, distinguished only by their
     * last segment.
     */
    public static final String UP_LOG_A = OPERATE + "sendmail/a_ckt";
    public static final String UP_LOG_B = OPERATE + "sendmail/nocheck";
    //获取期权合约
    public static final String GET_OPTION_ALL = OPERATE + "scfutures/getOptionCommodity";
    //获取期权合约下
    public static final String GET_OPTION_ONE = OPERATE + "scfutures/getOptionCommodityOne";
    //获取期权行情
    public static final String GET_OPTION_A = OPERATE + "scfutures/option/a";
    //股票信息
    public static final String GET_STOCKDATA = OPERATE + "scstock/getScStock";
    //股票期权
    public static final String GET_STOCKOPTION = OPERATE + "scstock/getScStockOption";
    //获取股票期权合约T型报价行情
    public static final String GET_STOCKOPTIONCONTRACT = OPERATE + "scstock/getScStockOptionContract";
    //获取股票期权合约
    public static final String GET_STOCKOPTION_ONE = OPERATE + "scstock/getScStockOptionContractByCode";
    //获取标普500、道琼斯、纳斯达克指数
    public static final String GET_SP500MESSAGE = "http://hq.sinajs.cn/list=int_sp500";
    /**
     * These index quote entries are absolute URLs, so they are used as they are and never prefixed
     * with a host field.
     */
    public static final String GET_DJIMESSAGE = "http://hq.sinajs.cn/list=int_dji";
    public static final String GET_NASMESSAGE = "http://hq.sinajs.cn/list=int_nasdaq";
    //期货主力合约
    public static final String GET_MAINCONTRACT = OPERATE + "scmaincontract/getScMainContract";
    //期货信息
    public static final String GET_FUTURESDATA = OPERATE + "scfutures/getScFutures";
    //字典表
    public static final String GET_SYSDICTDATA = OPERATE + "sysdict/getSysDict";
    //上传用户头像
    public static final String UPLOAD_USERICON = OPERATE + "scuser/uploadImg_ckt";
    //交易时间板块信息
    public static final String GET_TRADEPLATEDATA = OPERATE + "sctradeplate/getScTradePlate";
    //涨跌幅信息
    public static final String GET_UPPERTICKDATA = OPERATE + "scuppertick/getUpperTickInfo";
    //热门排行信息
    public static final String GET_HOTSTOCK = OPERATE + "screcommend/getInfo";
    //停牌信息
    public static final String STOP_PAI = OPERATE + "scstock/getSuspend";
    //板块详情信息
    public static final String GET_PLATEDATA = OPERATE + "scplate/getPlateInfo";
    //除权信息
    public static final String GET_CAPITALADJUSTMENT = OPERATE + "scstock/getScCapitalAdjustment";
    //结算周期信息
    public static final String GET_FINANCE_CYCLE = "operate/scstock/getFinanceCycle";
    //查询、新增、删除、修改期权合约
    public static final String GET_SERVER_MYCHOOSE = "operate/getScOptionContract/getScOptionContract_ckt";
    //查询、新增、删除、修改期权合约同步
    public static final String MYCHOOSE_SYNC_SERVER = "operate/getScOptionContract/getSaveOrDeleteOption_ckt";
    //市场资讯
    public static final String TRADECALENDAR_GET_MSG = "news/sysNews/getNewsByApp";

    //    MC静默推送
    //获取token
    public static final String MC_GET_TOKEN = "auth/oauth/token?grant_type=client_credentials";
    //上报华为推送token
    public static final String MC_UPLOAD_ALL_HWPUSH_TOKEN = "notification/sysNotify/addHuaWeiToken";

    //行情推送 字段
    public static String TUISONG_REGISTER = "admin/user/register";//注册
    /**
     * The market push group shares TUISONG_LOGIN's token path with TOKEN, and most of its entries
     * work on subscriptions keyed by a device number.
     */
    public static String TUISONG_LOGIN = "auth/oauth/token";//获取令牌
    public static String TUISONG_SEND_TOKEN = "notification/sysNotify/addNotifyUserConfig";//上传tokenID
    public static String TUISONG_ADD_WARN = "market-subscribe/subscribe/add";//新增行情推送
    public static String TUISONG_DELETE = "market-subscribe/subscribe/delMarketSubscribeById";//删除指定warn
    public static String TUISONG_DELETE_WARNLIST = "market-subscribe/subscribe/batchDeleteBySubscribeIds";//批量删除指定warn
    public static String TUISONG_DELETE_ALL = "market-subscribe/subscribe/deleteAllMarketSubscribeByDeviceNo";//删除所有warn
    public static String TUISONG_UPDATE = "market-subscribe/subscribe/update";//编辑行情推送
    public static String TUISONG_UPDATE_WARNLIST = "market-subscribe/subscribe/batchUpdate";//批量编辑行情推送
    public static String TUISONG_GET_WARNLIST = "market-subscribe/subscribe/getSubscribeInfoByDeviceNo";//查询指定deviceNo的行情推送warn
    public static String TUISONG_PUT_WARNLIST = "market-subscribe/subscribe/batchAdd";//设置全部warn
    public static String TUISONG_MODIFY_SWITCH_STATE = "notification/sysNotify/updateUserNotifySwitchByDeviceNo";//根据DeviceNo修改设备接收信息开关
    public static String TUISONG_GET_SWITCH_STATE = "notification/sysNotify/getUserNotifySwitchByDeviceNo";//根据DeviceNo获取设备接收信息开关状态

    /**
     * Share counters, one for a whole course and one for a single section.
     */
    public static String COURSE_SHARE_TIMES = "news/sysEduCourse/recordCourseShareTimes";//课程分享
    public static String SECTION_SHARE_TIMES = "news/sysEduSection/recordSectionShareTimes";//单课程分享


    /**
     * Live-room paths, including the collect and cancel-collect pair for rooms, which differ from
     * the NEWS_ collect paths below.
     */
    public static String LIVE_CLASSIFY = "live/sysLive/getLiveClassify";//直播直播室
    public static String LIVE_WITH_PAGE = "live/sysLive/appGetLiveWithPage";//根据直播间类别获取直播间列表
    public static String LIVE_BY_LIVEID = "live/sysLive/getLiveByLiveId";//直播间详情
    public static String SECRET_LIVE_VALIDATE = "live/sysLive/getInSecretLiveValidate";//验证是否能进入加密直播间
    public static String ADD_COLLEC = "live/sysLive/addCollect";//收藏
    public static String CANCEL_COLLECT = "live/sysLive/cancelCollect";//取消收藏
    public static String LIVE_COLLECT_WITH_PAGE = "live/sysLive/appGetLiveCollectWithPage";//获取收藏的直播间列表
    public static String USER_SUBSCRIBE_INFO = "live/sysAppUser/getUserSubscribeInfo";//获取用户在线状态订阅信息
    /**
     * These news paths are appended to HTTP_HOST_LIVE by the news list screen and its
     * cancel-collect call.
     */
    public static String COLLECT_STATUS = "news/sysAppNews/getCollectStatus";//资讯收藏状态
    public static String NEWS_ADD_COLLECT = "news/sysAppNews/addCollect";//资讯收藏
    public static String NEWS_CANCEL_COLLECT = "news/sysAppNews/cancelCollect";//资讯取消收藏
    public static String NEWS_COLLEC_LIST = "news/sysAppNews/getDynamicNewsCollecWithPage";//资讯收藏列表
    public static String DYNAMIC_NEWS_LIST = "news/sysAppNews/getDynamicNewsWithAppClientWithPage";//资讯列表


    public static String SCHOOL_CLASSES_LIST = "news/sysEduInstructor/getInstructorWithPage";//投资学校课程列表

    public static final String GET_BLOCK_MENU = "operate/scfutures/getBlockMenu";//获取新闻轮播


    /**
     * 港交所主页接口
     */
    public static String STOCKMARKET_GET_OUTLINE = "market/getOutLine";//大盘页面
    /**
     * Market board endpoints for rankings and plate details, all sharing the market prefix.
     */
    public static String STOCKMARKET_GET_NEWSTOCK_LIST = "market/getIPORank";//新股列表
    public static String STOCKMARKET_GET_ZHANGFU_LIST = "market/getUpDownRank";//涨幅表
    public static String STOCKMARKET_GET_ZHANGFU_SCOPE_LIST = "market/getPeriodUpDownRank";//涨幅表带区间
    public static String STOCKMARKET_GET_PLATE = "market/getPlateDetail";//板块
    public static String STOCKMARKET_GET_PLATESTOCK_LIST = "market/getPlateCompose";//板块详情
    public static String CAN_SELL_RANK = "market/getCanSellRank";


    //自选股
    public static String GROUP_COMMODITY_BY_UID = "live/userSelect/getGroupCommodityByUid";//查询
    /**
     * Watch-list group paths; the batch and single forms are separate endpoints.
     */
    public static String ADD_GROUP_COMMODITY = "live/userSelect/addGroupCommodity";//新增
    public static String DELETE_GROUP_COMMODITY_BY_UID_AND_GID = "live/userSelect/deleteGroupCommodityByUidAndGid";//批量删除
    public static String UPDATE_GROUP_COMMODITY = "live/userSelect/updateGroupCommodity";//改名
    public static String ALL_RECOMMEND_COMMODITY = "live/userSelect/getAllRecommendCommodity";//名家推荐
    public static String SYNCHRONIZE_GROUP_COMMODITY = "live/userSelect/synchronizeGroupCommodity";//自选同步
    public static String ADD_GROUP_COMMODITY_LIST = "live/userSelect/addGroupCommodityList";//批量添加
    public static String UPDATE_GROUP_COMMODITY_LIST = "live/userSelect/updateGroupCommoditys";//组内移动

    //推荐个股
    public static String GET_NEWSTOCK_YISHANGSHI = "ipo/service/list_load_by_status";//根据状态获取投资机会列表


    //选股器
    public static String STOCKPICK_CONDITION = "stockPick/filtrateContractOnCondition";//选股器

    /**
     * Already carries a bucket query parameter, so any extra parameters need an ampersand.
     */
    public static String UPLOAD_FILE = "admin/sys-file/upload?bucketName=member-app";//上传文件
    public static String MODIFY_NICKNAME = "live/sysAppUser/modifyNickName";//修改用户昵称
    public static String MODIFY_AVATAR = "live/sysAppUser/modifyAvatar";//修改用户头像
    public static String CHANGE_PASSWORD = "live/sysAppUser/changePassword";//修改用户密码
    public static String UNBOUND_ACCOUNT = "live/sysAppUser/unboundSocialAccount";//解绑第三方账户
    public static String BOUND_ACCOUNT = "live/sysAppUser/boundSocialAccount";//绑定第三方账户
    public static String LOGOUT = "auth/token/logout";//注销当前第三方绑定的用户
    public static String GET_CAPTCHAIMAGE = "notification/mobile/captchaImage";//获取验证码
    /**
     * Ends with an open flag parameter, so callers append the flag value directly.
     */
    public static final String VOICE_GET_TIPS = "broadcast/getTips?flag=";//获取关注的提问
    public static final String VOICE_SEND_QUESTION = "broadcast/questionParsingGpt";//提问
    public static String USER_INFO = "live/sysAppUser/getUserInfo";//个人信息
    public static final String VOICE_GET_TOKEN = "auth/token";//获取token
    public static final String VOICE_GET_HISTORY = "broadcast/getChatList";//获取历史信息列表
    public static final String VOICE_SEND_ANSWER = "broadcast/saveChat";//发送回答
    public static final String MARKET_QUOTATIONS = "f10/service/quote/target/detail";//行情


    /**
     * A page name with no host, to be appended to one of the host fields.
     */
    public static final String MOBILE_GUIDE = "mobileGuide.html";


    /**
     * Read at each call, so the URL always carries the token stored at that moment; it is appended
     * to HTTPHOST_SUBSCRIBE as it is.
     */
    public static String mobileSubHomepage() {
        String currentToken = PreferenceManager.getInstance().getCurrentToken();
        return BaseUrl.HTTPHOST_SUBSCRIBE + "mobileSubHomepage.html?token=" + currentToken;
    }

    /**
     * The context is used only to look up the title string; the URL and a fixed type of 1 are
     * passed through unchanged.
     */
    public static void kefu(Context context, String url) {
        ARouter.getInstance().build("/shell/AgentWebActivity")
                    .withString("url", url)
                    .withInt("type", 1)
                    .withString("title", context.getString(R.string.my_online_customer))
                    .navigation();
    }

    /**
     * @param clientNo        客户号(资金账号)
     * @param pwd             交易密码
     * @param isMemberAccount 是否绑定会员账号 false否 true是
     * @param language        请求语言
     */
    public static String optionAuthorization(String clientNo, String pwd, String isMemberAccount, String language) {
        // Each value is URI-encoded so reserved characters cannot split the query; for example, a
        // client number "A 1" is sent as "A%201", and an ampersand in the password cannot start a
        // new parameter.
        return Constant.CashTreasureUrl + "optionAuthorization?clientNo=" + Uri.encode(clientNo) + "&pwd=" + Uri.encode(pwd) + "&isMemberAccount=" + Uri.encode(isMemberAccount) + "&language=" + Uri.encode(language);
    }
}
