/*
 * Collects the string keys under which the app saves settings, login details, flags and timestamps
 * in local key–value storage, plus a few values that are not keys. Nearly every field is a public
 * static final String whose value is the stored key, so a reader and a writer find each other only
 * by using the same constant. Two fields differ. MARKET_VIPS is an array that groups the market
 * keys with the two VIP flag strings. DIFFER is a mutable static long that starts at
 * DIFFER_DEFAULT and is shared by every class that reads it.
 */
package com.dalverix.android.common.base;

/**
 * Stored data is found by the exact string value, not by the field name. Changing a value orphans
 * whatever was saved under the old key, and several values differ from their field names, such as
 * trade_port_last_time_unfied, so keep the values as they are. Keys are also case-sensitive, so
 * future Liffe and future eCBOT must match exactly.
 */
public class StoreConstants {


    /**
     * This is independent of IS_FIRST_TIME2 further down: the two values differ, so setting one
     * leaves the other unset.
     */
    public static final String IS_FIRST_TIME = "isFirstTimeEnterApp";
    public static final String CHOOSE_CURRENCY = "CHOOSE_CURRENCY";

    public static final String LOGIN_ACCOUNT_TYPE = "login_account_type";


    public static final String TRANSACTION_SHOW = "transaction_show";


    /**
     * 验证码倒计时开始时间
     **/
    public static final String AUTHCODE_COUNTDOWN_BEGINTIME = "authCode_countDown_beginTime";

    public static final String APP_ICON = "app_icon";

    public static final String IS_RECORD_MARKETINFO = "is_record_marketinfo";

    /**
     * 国内期权
     **/
    //期权---中国---合约
    public static final String STOCKOPTION_LOOK_UP = "stockoption_look_up";
    /**
     * This is a separate key from STOCKOPTION_LOOK_UP; the two values share only the look_up
     * ending.
     */
    public static final String OPTION_LOOK_UP = "option_look_up";

    //期权---香港---到期月、股本证券代码
    public static final String STOCKOPTION_HK_MONTH = "stockoption_hk_month";
    public static final String STOCKOPTION_HK_STOCKNO = "stockoption_hk_stockno";

    /**
     * These two keys store the commodity name and the exchange number of one futures item
     * separately.
     */
    public static final String SFUTURE_INFO_COMMNAME = "sFutureInfo_commodityName";
    public static final String SFUTURE_INFO_EXNO = "sFutureInfo_exNo";

    public static final String IS_FIRST_TIME2 = "isFirstTimeEnterApp2";

    public static final String IS_FIRSTINSTALL = "first_install";//判断app当前版本是否首次安装
    /**
     * This is kept apart from IS_FIRSTINSTALL, so install and install-plus-launch are tracked as
     * two flags.
     */
    public static final String IS_FIRSTINSTALL_AND_LAUNCH = "first_install_and_launch";
    /**
     * Account, password and login time for app login live under three separate keys, so removing
     * one entry leaves the other two in place.
     */
    public static final String APPLOGIN_ACCOUNT = "appLogin_account";
    public static final String APPLOGIN_PASSWORD = "appLogin_password";
    public static final String APPLOGIN_LOGINTIME = "appLogin_loginTime";

    /**
     * 上次的版本号、隐私政策是否已同意、设备唯一标识
     */
    public static final String PRE_VERSION_CODE = "pre_version_code";
    public static final String PRIVACY_POLICY_AGREED = "privacy_policy_agreed";
    public static final String UNIQUE_ID = "unique_id";


    //期货 控制用户账号的sharedPreference
    public static final String FUTURESLOGIN_IP_INDEX = "ipIndex";
    //期货  控制模拟账号的sharedPreference
    public static final String MONI_FUTURESLOGIN_IP_INDEX = "moniIpIndex";
    //股票  控制模拟账号的sharedPreference
    public static final String MONI_STOCKLOGIN_IP_INDEX = "moniStockIpIndex";

    //股票  控制用户账号的sharedPreference
    public static final String STOCKLOGIN_IP_INDEX = "stockIpIndex";
    //融一   控制用户账号的sharedPreference
    public static final String UNIFIEDIN_IP_INDEX = "unifiedIpIndex";
    //CF期货 控制用户账号的SharedPreference
    public static final String CFUTURESLOGIN_IP_INDEX = "CFipIndex";
    //CF期货 登录ip
    public static final String CFUTURE_LOGIN_IP = "cfuture_login_ip";

    //存储最后一次登录的交易账户
    public static final String TRADE_LOGIN_INFO_UNIFIED = "trade_login_info_unified";
    /**
     * Each account kind (unified, future, stock, cfuture) has a pair of keys: one for the saved
     * login info and one ending in _last_time. A reader must use the same kind as the writer to
     * find the saved entry.
     */
    public static final String TRADE_LOGIN_INFO_UNIFIED_LAST_TIME = "trade_login_info_unified_last_time";
    public static final String TRADE_LOGIN_INFO_FUTURE = "trade_login_info_future";
    public static final String TRADE_LOGIN_INFO_FUTURE_LAST_TIME = "trade_login_info_future_last_time";
    public static final String TRADE_LOGIN_INFO_STOCK = "trade_login_info_stock";
    public static final String TRADE_LOGIN_INFO_STOCK_LAST_TIME = "trade_login_info_stock_last_time";
    public static final String TRADE_LOGIN_INFO_CFUTURE = "trade_login_info_cfuture";
    public static final String TRADE_LOGIN_INFO_CFUTURE_LAST_TIME = "trade_login_info_cfuture_last_time";

    /**
     * Unlike the per-kind _last_time keys above, this key carries no account-kind part.
     */
    public static final String TRADE_LOGIN_INFO_LAST_TIME = "trade_login_info_last_time";

    public static final String TRADE_LOGIN_USERNAME_LAST_TIME = "trade_login_username_last_time";

    /**
     * There is one port key per account kind, covering the same four kinds as the login-info keys:
     * stock, future, unified and cfuture.
     */
    public static final String TRADE_PORT_LAST_TIME_STOCK = "trade_port_last_time_stock";

    public static final String TRADE_PORT_LAST_TIME_FUTURE = "trade_port_last_time_future";

    public static final String TRADE_PORT_LAST_TIME_UNIFIED = "trade_port_last_time_unfied";

    public static final String TRADE_PORT_LAST_TIME_CFUTURE = "trade_port_last_time_cfuture";

    /**
     * The value reads notice_optionaccount even though the field name says OPENACCOUNT; storage
     * uses the value.
     */
    public static final String NOTICE_OPENACCOUNT = "notice_optionaccount";

    /**
     * 记录模拟账号登陆时间
     */
    public static final String TRADE_LOGIN_INFO_MONI_FUTURE_LAST_TIME = "trade_login_info_moni_future_last_time";
    /**
     * This is the stock counterpart of the futures simulated-account login-time key just above.
     */
    public static final String TRADE_LOGIN_INFO_MONI_STOCK_LAST_TIME = "trade_login_info_moni_stock_last_time";

    /**
     * 成交明细是否显示
     */
    public static final String FUTURES_DEAL_ISSHOW_MINGXI = "isshow_mingxi";
    /**
     * The futures key has no suffix, while the stock and unified variants add _stock and _unified.
     */
    public static final String FUTURES_DEAL_ISSHOW_MINGXI_STOCK = "isshow_mingxi_stock";
    public static final String FUTURES_DEAL_ISSHOW_MINGXI_UNIFIED = "isshow_mingxi_unified";

    /**
     * 条件单、止盈止损本地编号
     */
    public static final String CONDITION_ORDER_LOCAL_NO = "conditionOrderLocalNo";
    public static final String YINGSUN_LOCAL_NO = "yingsunLocalNo";


    /**
     * The market keys here take the form of a kind, a space, then an exchange code, unlike the
     * snake_case keys elsewhere. STOCK_US_PANQIANHOU breaks that pattern with underscores and is
     * left out of MARKET_VIPS, while the other sixteen are included.
     */
    public static final String STOCK_HKEX = "stock HKEX";
    public static final String STOCK_SGXQ = "stock SGXQ";
    public static final String STOCK_US = "stock US";
    public static final String STOCK_US_PANQIANHOU = "stock_us_panqianhou";//美股盘前盘后权限
    public static final String STOCK_KRX = "stock KRX";
    public static final String FUTURE_COMEX = "future COMEX";
    public static final String FUTURE_CBT = "future CBT";
    public static final String FUTURE_CME = "future CME";
    public static final String FUTURE_NYMEX = "future NYMEX";
    public static final String FUTURE_ECBOT = "future eCBOT";
    public static final String FUTURE_HKEX = "future HKEX";
    public static final String STOCK_OPTION_HKEX = "stock_option HKEX";
    public static final String FUTURE_XEUREX = "future XEUREX";

    public static final String FUTURE_CBOE = "future CBOE";
    public static final String FUTURE_ICE = "future ICE";
    public static final String FUTURE_NYBOT = "future NYBOT";
    public static final String FUTURE_LIFFE = "future Liffe";

    /**
     * Currency timestamps are kept per side, with one key for futures and one for stocks.
     */
    public static final String FUTURE_CURRENCY_TIME = "future_currency_time";
    public static final String STOCK_CURRENCY_TIME = "stock_currency_time";

    /**
     * 订阅推送
     **/
    public static final String SUBSCRIBE = "subscribe";
    /**
     * This is separate from SUBSCRIBE, so the two subscription settings are read and written
     * independently.
     */
    public static final String SUBSCRIBE_HS = "subscribe_hs";


    /**
     * 系统设置
     **/
    public static final String SYSTEMSET_KLINETYPE = "systemset_klinetype";
    public static final String SYSTEMSET_ORDERCONFIRM = "systemset_orderconfirm";
    public static final String SYSTEMSET_NOTIFICATION = "systemset_notification";
    public static final String SYSTEMSET_SCREENBRIGHT = "systemset_screenbright";

    /**
     * 提醒的声音与振动
     **/
    public static final String REMIND_CANCEL_SOUND = "remind_cancel_sound";
    /**
     * Five event kinds (cancel, deal, entrust, guadan, yujing) each have a _sound key and a
     * _vibrate key, so sound and vibration are switched on or off separately.
     */
    public static final String REMIND_CANCEL_VIBRATE = "remind_cancel_vibrate";
    public static final String REMIND_DEAL_SOUND = "remind_deal_sound";
    public static final String REMIND_DEAL_VIBRATE = "remind_deal_vibrate";
    public static final String REMIND_ENTRUST_SOUND = "remind_entrust_sound";
    public static final String REMIND_ENTRUST_VIBRATE = "remind_entrust_vibrate";
    public static final String REMIND_GUADAN_SOUND = "remind_guadan_sound";
    public static final String REMIND_GUADAN_VIBRATE = "remind_guadan_vibrate";
    public static final String REMIND_YUJING_SOUND = "remind_yujing_sound";
    public static final String REMIND_YUJING_VIBRATE = "remind_yujing_vibrate";

    /**
     * 分页的选择/排序
     **/
    public static final String FRAGMENT_SORT = "fragment_sort";

    public static final String SHOW_DIALOG_LOGIN = "show_dialog_login";

    /**
     * 记录是否是周年
     */
    public static final String IS_ANNIVERSARY = "is_anniversary";
    /**
     * Several flags here have a companion key ending in _time (anniversary, delay, margin), which
     * stores a time next to the flag under its own key.
     */
    public static final String IS_ANNIVERSARY_TIME = "is_anniversary_time";
    public static final String IS_DELAY = "is_delay";
    public static final String IS_DELAY_TIME = "is_delay_time";
    public static final String IS_RECOMMEND = "is_recommend";
    public static final String STOP_TIME = "stop_time";
    public static final String IS_MARGIN = "is_margin";
    public static final String IS_MARGIN_TIME = "is_margin_time";
    public static final String BACKHAND_SELECTED = "backhand_selected";
    public static final String STOP_RECOMMEND = "stop_recommend";

    /**
     * 保证金相关
     */
    public static final String MARGIN_DAY_AND_YEAR = "tab_day_and_year";
    /**
     * Unlike the other keys, this value ends in an underscore. A caller that appends an identifier
     * gets one key per identifier, for example period_margin_in_ followed by that identifier. Used
     * bare, it is simply a key of its own.
     */
    public static final String PERIOD_MARGIN_IN = "period_margin_in_";
    public static final String PERIOD_MARGIN_OUT = "period_margin_out_";
    public static final String SP_IS_FIRST_TIME_ADD_HS_MARGIN = "sp_is_first_time_add_hs_margin";
    /**
     * This second first-time flag has its own value, so it is tracked independently of the key
     * above it.
     */
    public static final String SP_IS_FIRST_TIME_ADD_HS_MARGIN2 = "sp_is_first_time_add_hs_margin2";

    public static final String SP_SWAP_DIALOG_HAS_SHOW_ACCOUNT = "sp_swap_dialog_has_show_account";

    public static final String MERGED_OPTION = "merged_option";
    /**
     * 记录周年版本
     */
    public static final String ANNIVERSARY_VERSION = "anniversary_version";


    /**
     * 记录上次行情类型
     **/
    public static final String RECORD_KLINE_TYPE = "record_kline_type";
    public static final String RECORD_TIME_TYPE = "record_time_type";

    /**
     * 记录上次分时/k线
     **/
    public static final String RECORD_IS_SHOW_DETAILS = "record_is_show_details";
    public static final String RECORD_SHOW_DETAILS_TIME_KLINE = "record_show_details_time_kline";

    // 记录在自选界面点击新股弹出的弹窗是否显示了
    public static final String SHOW_NEWSTOCK_DIALOG = "show_newstock_dialog";

    // 记录在自选界面点击新股弹出的资讯是否显示了
    public static final String NEWSTOCK_SHOW_NEWS = "newstock_show_news";

    public static final String INDEX_TIME_KLINE = "index_time_kline";

    /**
     * 指标管理
     **/
    public static final String INDEX_MANAGER_KEY = "INDEX_MANAGER_KEY";
    /**
     * INDEX_MANAGER_KEY sits beside one key per indicator, MA through WR, and each value is the
     * field name itself in upper case.
     */
    public static final String INDEX_MANAGER_MA = "INDEX_MANAGER_MA";
    public static final String INDEX_MANAGER_EMA = "INDEX_MANAGER_EMA";
    public static final String INDEX_MANAGER_BOLL = "INDEX_MANAGER_BOLL";
    public static final String INDEX_MANAGER_CJL = "INDEX_MANAGER_CJL";
    public static final String INDEX_MANAGER_MACD = "INDEX_MANAGER_MACD";
    public static final String INDEX_MANAGER_KDJ = "INDEX_MANAGER_KDJ";
    public static final String INDEX_MANAGER_RSI = "INDEX_MANAGER_RSI";
    public static final String INDEX_MANAGER_WR = "INDEX_MANAGER_WR";

    /**
     * The four point-order settings share the pointorder_ prefix and are stored under separate
     * keys.
     */
    public static final String POINTORDER_BUYNUM = "pointorder_buynum";
    public static final String POINTORDER_SALENUM = "pointorder_salenum";
    public static final String POINTORDER_PRICE_SUB = "pointorder_price_sub";
    public static final String POINTORDER_EXPAND = "pointorder_expand";


    public static final String WEBVIEW_CLEAR_CACHE = "webview_clear_cache";


    /**
     * 是否显示比特币
     **/
    public static final String FLAG_SHOWBITCOIN = "flag_show_bitcoin";

    /**
     * The array has eighteen entries: the sixteen space-separated market keys, in an order of
     * their own rather than declaration order, followed by the two VIP flag strings. Those last
     * two are literals equal to FUTUREVIPFLAG and STOCKVIPFLAG, which are declared further down.
     * Naming those fields here by simple name would be an illegal forward reference in this static
     * initializer, so the literals and the fields must be kept equal by hand.
     */
    public static final String[] MARKET_VIPS = {FUTURE_CME, FUTURE_ECBOT, FUTURE_NYMEX, FUTURE_COMEX, FUTURE_HKEX, FUTURE_XEUREX, STOCK_HKEX, STOCK_OPTION_HKEX,
            FUTURE_CBT, FUTURE_ICE, FUTURE_LIFFE, FUTURE_CBOE, STOCK_US, STOCK_KRX, STOCK_SGXQ, FUTURE_NYBOT,
            "futureVipFlag", "stockVipFlag"};

    /**
     * 主题
     **/
    public static final String THEME_SELECT_VALUE = "theme_select_value";
    /**
     * Rise and fall colours are stored under one key each for ch and us, alongside the theme
     * choice.
     */
    public static final String RISE_FALL_COLOR_CH = "rise_fall_color_ch";
    public static final String RISE_FALL_COLOR_US = "rise_fall_color_us";

    /**
     * 资金项是否显示
     **/
    public static final String SB_ZIJIN_VISIBLE_1 = "sb_zijinVisible1";
    /**
     * There are eight visibility keys, with the digits 1 to 8 at the end of each value, so a
     * caller building a key from an index must start at 1, not 0.
     */
    public static final String SB_ZIJIN_VISIBLE_2 = "sb_zijinVisible2";
    public static final String SB_ZIJIN_VISIBLE_3 = "sb_zijinVisible3";
    public static final String SB_ZIJIN_VISIBLE_4 = "sb_zijinVisible4";
    public static final String SB_ZIJIN_VISIBLE_5 = "sb_zijinVisible5";
    public static final String SB_ZIJIN_VISIBLE_6 = "sb_zijinVisible6";
    public static final String SB_ZIJIN_VISIBLE_7 = "sb_zijinVisible7";
    public static final String SB_ZIJIN_VISIBLE_8 = "sb_zijinVisible8";

    /**
     * Point-order and ordinary order quantities are saved under separate keys, next to a key for
     * the order type.
     */
    public static final String POINT_ORDER_NUM_SAVE = "point_order_num_save";
    public static final String ORDER_NUM_SAVE = "order_num_save";
    public static final String ORDER_TYPE_BY = "order_type_by";

    /**
     * Phone and pad each have a path key and a URL key. The two URL key values embed an asterisk,
     * a character the other keys here do not use.
     */
    public static final String WELCOME_IMAGE_PATH_KEY = "welcome_image_path";
    public static final String WELCOME_IMAGE_URL_KEY = "launch_image_1124*2436";
    public static final String WELCOME_IMAGE_PAD_PATH_KEY = "welcome_image_pad_path";
    public static final String WELCOME_IMAGE_PAD_URL_KEY = "launch_image_2224*2496";

    /**
     * 默认的时差
     */
    public static final long DIFFER_DEFAULT = 2 * 3600 * 1000L;
    /**
     * This field is mutable and shared. It starts at DIFFER_DEFAULT, 2 * 3600 * 1000L = 7,200,000
     * milliseconds, or two hours, and any class that assigns it changes the offset for every later
     * reader in the same process. Nothing here saves it, so it is back at the default whenever the
     * class is loaded again. The L suffix makes the product a long.
     */
    public static long DIFFER = DIFFER_DEFAULT;

    /**
     * The value is spelled current_time_falg as written, so readers should use this constant
     * rather than retyping the word.
     */
    public static final String CURRENT_TIME_FALG = "current_time_falg";
    public static final String CURRENT_MARKET_INDEX = "current_market_index";
    public static final String CURRENT_TIME = "current_time";


    /**
     * 语音助手
     */
    public static final String VOICE_TIPS = "VOICE_TIPS";


    /**
     * vip标志
     */
    public static final String FUTUREVIPFLAG = "futureVipFlag";
    /**
     * These must stay equal to the last two literals in MARKET_VIPS, which repeat these strings
     * instead of referring to these fields.
     */
    public static final String STOCKVIPFLAG = "stockVipFlag";

    /**
     * 推送
     */
    public static final String TUISONG_HW_TURNTO = "tuisong_hw_turnto";
    /**
     * The push settings share the tuisong_ prefix, and each flag has its own key.
     */
    public static final String TUISONG_IS_FIRST = "tuisong_is_first";
    public static final String TUISONG_IS_REGISTER = "tuisong_is_register";
    public static final String TUISONG_JG_TURNTO = "tuisong_jg_turnto";
    public static final String TUISONG_OPEN_POP = "tuisong_open_pop";
    public static final String TUISONG_PW = "tuisong_pw";

    /**
     * 语音
     **/
    public static final String VOICE_DICTATE = "VOICE_DICTATE";
    /**
     * The voice keys are upper case and equal their field names, like VOICE_TIPS above.
     */
    public static final String VOICE_DICTATE_FIRST = "VOICE_DICTATE_FIRST";
    public static final String VOICE_SPEECH = "VOICE_SPEECH";
    public static final String VOICE_SPEECH_IS_FIRST_RUN = "VOICE_SPEECH_IS_FIRST_RUN";
    public static final String VOICE_HELP_TIPS = "VOICE_HELP_TIPS";
    public static final String VOICE_TOKEN = "VOICE_TOKEN";

    /**
     * AES 密钥与初始向量
     */
    public final static String SP_AES_SECRET_KEY = "sp_aes_secret_key";
    /**
     * These are only the names of the storage entries for the key and the initial vector; the
     * values themselves are written and read elsewhere.
     */
    public final static String SP_AES_INIT_VECTOR = "sp_aes_init_vector";
    /**
     * 最优服务器地址
     */
    public final static String SP_BEST_IP_KEY_STOCKTRADE = "sp_best_ip_key_stocktrade";
    /**
     * There is one best-server key per connection kind, all with the sp_best_ip_key_ prefix.
     * Simulated and delayed variants have keys of their own, so each kind keeps its own saved
     * choice.
     */
    public final static String SP_BEST_IP_KEY_FUTURETRADE = "sp_best_ip_key_futuretrade";
    public final static String SP_BEST_IP_KEY_MONISTOCKTRADE = "sp_best_ip_key_monistocktrade";
    public final static String SP_BEST_IP_KEY_MONIFUTURETRADE = "sp_best_ip_key_monifuturetrade";
    public final static String SP_BEST_IP_KEY_STOCKMARKET = "sp_best_ip_key_stockmarket";
    public final static String SP_BEST_IP_KEY_FUTUREMARKET = "sp_best_ip_key_futuremarket";
    public final static String SP_BEST_IP_KEY_DELAYSTOCKMARKET = "sp_best_ip_key_delaystockmarket";
    public final static String SP_BEST_IP_KEY_DELAYFUTUREMARKET = "sp_best_ip_key_delayfuturemarket";
    public final static String SP_BEST_IP_KEY_STOCKBAR = "sp_best_ip_key_stockbar";
    public final static String SP_BEST_IP_KEY_FUTUREBAR = "sp_best_ip_key_futurebar";
    public final static String SP_BEST_IP_KEY_MESSAGE = "sp_best_ip_key_message";
    public final static String SP_BEST_IP_KEY_SYNTRADE = "sp_best_ip_key_syntrade";
    public final static String SP_BEST_IP_KEY_SERVER_ADDRESS = "sp_best_ip_key_server_address";
    public final static String SP_BEST_IP_KEY_MOBILEBACKGROUNDSERVER = "sp_best_ip_key_mobilebackgroundserver";
    /**
     * This key has no sp_best_ip_key_ prefix, so it is kept separate from the per-kind entries
     * above.
     */
    public final static String BEST_SERVER_LIST = "best_server_list";

    public static final String BORROW_DAY_LIST = "borrow_day_list";

}
