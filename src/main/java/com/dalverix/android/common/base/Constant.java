/*
 * Holds the app's fixed settings as static fields of one class with no methods: default server
 * addresses and ports, socket status codes, string keys and type codes for instruments, exchanges
 * and trade records, file paths and display colors. A field declared static final with a literal
 * is a compile-time constant that Java copies into every class that reads it, so changing its
 * value means rebuilding those classes too. A field left non-final is read at run time, and any
 * code that can see it may reassign it, which changes the value for the whole process. Fields with
 * no access modifier are visible only inside this package.
 */
package com.dalverix.android.common.base;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Every member is static, so values are read through the class name and never through an instance.
 */
public class Constant {

    /**
     * 实例地址
     */
    final static String MARKETIP = "203.0.113.11";
    /**
     * 实例端口
     */
    final static String MARKETPOTR = "9011";
    /**
     * 实例地址 交易
     */
    public final static String TRADERIP = "203.0.113.18";
    /**
     * 实例端口 交易
     */
    public final static String TRADERPOTR = "6787";

    /**
     * 图表测试服务器
     */
    static final String CHARTSIP = "203.0.113.10";
    /**
     * Unlike the address above it, this port is not final and may be replaced at run time. Until
     * that happens, joining CHARTSIP, a colon and this port gives the same text as
     * DEFAULT_BEST_IP_FUTUREBAR.
     */
    static String CHARTSPOTR = "18606";

    public static final String CFTRADERIP = "10.0.0.50";
    public static final String CFTRADERPOTR = "9801";

    /**
     * Holds the same address and port text as CHARTSIP and CHARTSPOTR, but as separate fields, so
     * reassigning one port leaves the other unchanged.
     */
    static final String CFCHARTSIP = "203.0.113.10";
    static String CFCHARTSPOTR = "18606";
    // 股票实例地址
    final static String STOCKMARKETIP = "203.0.113.17";
    // 股票实例端口
    final static String STOCKMARKETPOTR = "9001";

    // 股票k线实例地址
    final static String STOCKCHARTSIP = "203.0.113.10";
    /**
     * This port is not final either. Joining STOCKCHARTSIP, a colon and this port gives the same
     * text as DEFAULT_BEST_IP_STOCKBAR.
     */
    static String STOCKCHARTSPOTR = "18661";

    /**
     * Holds the same values as TRADERIP and TRADERPOTR.
     */
    public static final String STOCKTRADERIP = "203.0.113.18";
    public static final String STOCKTRADERPOTR = "6787";

    /**
     * 行情测试
     */
    final static String SECURITIESMARKETIP = "192.168.1.181";
    final static String SECURITIESMARKETPOTR = "8686";

    /**
     * 新闻测试
     */
    public final static String NEWS_IP = "192.168.1.184";
    public final static String NEWS_POTR = "9910";

    /**
     * 延时行情测试地址
     */
    final static String DELAYMARKETIP = "203.0.113.12";
    /**
     * The futures delay pair here and the stock delay pair below hold identical text. Each one,
     * joined with a colon, equals DEFAULT_BEST_IP_DELAYFUTUREMARKET and
     * DEFAULT_BEST_IP_DELAYSTOCKMARKET.
     */
    final static String DELAYMARKETPOTR = "7989";

    /**
     * 股票延时行情测试地址
     */
    final static String STOCKDELAYMARKETIP = "203.0.113.12";
    final static String STOCKDELAYMARKETPOTR = "7989";

    //行情实例socket连接成功
    public static final int MARKETSOCKETSUCCESS = 0;
    //行情实例socket断开
    public static final int MARKETSOCKETDISCON = 1;
    //行情实例socket连接错误
    public static final int SOCKETCONNECTIONFAIL = 2;

    //股票行情实例socket连接成功
    public static final int STOCKMARKETSOCKETSUCCESS = 3;
    //股票行情实例socket断开
    public static final int STOCKMARKETSOCKETDISCON = 4;
    //股票行情实例socket连接错误
    public static final int STOCKSOCKETCONNECTIONFAIL = 5;

    //K线socket连接成功
    public static final int CHARTSSOCKETSUCCESS = 10;
    //K线socket断开
    public static final int CHARTSSOCKETDISCON = 11;
    //K线socket连接错误
    public static final int CHARTSCONNECTIONFAIL = 12;

    //股票k线socket连接成功
    public static final int STOCKCHARTSSOCKETSUCCESS = 13;
    //股票k线socket断开
    public static final int STOCKCHARTSSOCKETDISCON = 14;
    //股票k线socket连接错误
    public static final int STOCKCHARTSCONNECTIONFAIL = 15;


    /**
     * 交易实例类型
     */
    public static final String TRADE_ = "trade_";
    /**
     * The four type strings all end in an underscore, and each longer one ends with a shorter one.
     * A check such as endsWith(TRADE_) therefore matches all four, and endsWith(FUTURE_TRADE_)
     * matches both the future and the china future strings.
     */
    public static final String FUTURE_TRADE_ = "future_trade_";
    public static final String STOCK_TRADE_ = "stock_trade_";
    public static final String CHINA_FUTURE_TRADE_ = "china_future_trade_";

    /**
     * 行情实例类型
     */
    public static final String MARKET_FUTURE_ = "market_future_";

    /**
     * 行情列表界面，显示的商品条数
     */
    public static int MARKETLISTSHOWITEMSIZE = 20;


    /**
     * This is the four-character text "0000", so it must be compared with equals against a string;
     * "0" or the number zero will not match.
     */
    public static final String FUTURES_ISMAIN = "0000";
    /**
     * These codes are one or two letters long. "F" and "O" are reused below as
     * MYCHOOSETYPE_FUTURES and MYCHOOSETYPE_OPTIONS, and "S" is reused as MYCHOOSETYPE_STOCK, so a
     * bare code only means something once you know which set it came from.
     */
    public static final String FUTURESTYPE_FUTURE = "F";  //期货
    public static final String FUTURESTYPE_OPTION = "O";  //期权
    public static final String FUTURESTYPE_LIANXU = "LX";  //期货连续合约
    public static final String FUTURESTYPE_SPREAD = "S";  //期货价差


    /**
     * The fields form two pairs of exchange number and commodity number. Neither pair is final, so
     * either can be replaced at run time.
     */
    public static String BITCOIN_EXCHANGENO1 = "CBOE";
    public static String BITCOIN_COMMODITYNO1 = "XBT";

    public static String BITCOIN_EXCHANGENO2 = "CME";
    public static String BITCOIN_COMMODITYNO2 = "BTC";

    /**
     * The final keyword fixes only the reference; add or remove still change this one shared set
     * for every reader. The set is declared without a type parameter, so contains takes any
     * Object, but it only matches String entries with exactly the same characters. For example,
     * "9" does not match "000009".
     */
    public static final HashSet MARKET_ACCOUNT_LIST = new HashSet(Arrays.asList("000009", "000021", "000996", "006138", "006139", "MN000011", "S000511"));

    /**
     * Contains the same text as EXCHANGENO_HK and EXCHANGENO_SG, so those two pass a contains
     * check. EXCHANGENO_US, EXCHANGENO_KR and EXCHANGENO_AU do not pass.
     */
    public static final HashSet MARKET_EXCHANGE_LIST = new HashSet(Arrays.asList("CME", "CME_CBT", "SGXQ", "HKEX", "LME", "NYBOT"));

    /**
     * K线相关变量
     */
    public static final String KLINE_CYCLE = "kline_cycle";
    public static final String KLINE_INDICATOR = "kline_indicator";
    /**
     * 合约类型
     */
    public static final String CONTRACTTYPE_UNIFIED = "11";
    /**
     * The first four codes use only the digits 0 and 1, and the three _2 codes all begin with 2,
     * so the first character tells the two sets apart. Unified is 11 or 23, futures is 00 or 21,
     * stock is 10 or 22, and CFUTURES is 01 with no _2 partner.
     */
    public static final String CONTRACTTYPE_FUTURES = "00";
    public static final String CONTRACTTYPE_STOCK = "10";
    public static final String CONTRACTTYPE_CFUTURES = "01";
    public static final String CONTRACTTYPE_UNIFIED_2 = "23";
    public static final String CONTRACTTYPE_FUTURES_2 = "21";
    public static final String CONTRACTTYPE_STOCK_2 = "22";

    /**
     * 期权行权价显示界面，切换到全部，显示的合约个数
     */
    public static final String SPREAD_CONTRACT_FOLD_SHOW_COUNT = "spread_contract_fold_show_count";

    /**
     * 自选的商品类型
     * MYCHOOSETYPE_FUTURES：期货
     * MYCHOOSETYPE_OPTIONS：期权
     * MYCHOOSETYPE_TURBINE：涡轮
     * MYCHOOSETYPE_STOCKOPTION：股票期权
     * MYCHOOSETYPE_STOCK：股票
     * MYCHOOSETYPE_CFUTURE：国内期货
     * 都是通过这个来区别的
     */
    public static final String MYCHOOSETYPE_FUTURES = "F";
    /**
     * The two-letter codes share their first letter with the one-letter codes: "SO" begins like
     * "S" and "CF" has no clash. Code that tests with startsWith("S") catches both stock and stock
     * option, so exact equals is needed to tell them apart.
     */
    public static final String MYCHOOSETYPE_OPTIONS = "O";
    public static final String MYCHOOSETYPE_TURBINE = "T";
    public static final String MYCHOOSETYPE_STOCKOPTION = "SO";
    public static final String MYCHOOSETYPE_STOCK = "S";
    public static final String MYCHOOSETYPE_CFUTURE = "CF";

    /**
     * 判断是涡轮还是股票期权的参数（判断用户是否具有此权限时需要区别）
     */
    public static final String FLAG_STOCKOPTION = "T";
    /**
     * FLAG_STOCKOPTION holds "T", which is the same text as MYCHOOSETYPE_TURBINE and not
     * MYCHOOSETYPE_STOCKOPTION ("SO"). A value equal to one is therefore equal to the other.
     */
    public static final String PERMISSION_STOCKOPTION = "STOCKOPTION";

    /**
     * 风险评测等级
     * H L M 分别表示等级 高 低  中
     */
    public static final String RISKASSESSMENT_LEVEL_HIGH = "H";
    /**
     * The letters do not sort in risk order. Sorting the codes alphabetically gives H, L, M, which
     * is high, low, middle, so any ranking has to map each level explicitly.
     */
    public static final String RISKASSESSMENT_LEVEL_LOW = "L";
    public static final String RISKASSESSMENT_LEVEL_MIDDLE = "M";

    /**
     * The two common log paths share one top folder with UNIQUEIDPATHSTRING and PATH_SCREENSHOT,
     * while TARDERLOGFILEPATHSTRING sits under a differently named folder.
     */
    public static final String LOGFILEPATHSTRING = "/NewMtrader_sg/commonLog";
    public static final String LOGFILEPATHSTRING_ZIP = "/NewMtrader_sg/commonLogZip";
    public static final String TARDERLOGFILEPATHSTRING = "/NewMtrader/tarderLog";
    /**
     * This path ends with a slash and UNIQUEIDFILENAME has none, so appending the file name gives
     * the folder plus "UniqueID.txt" with exactly one separator.
     */
    public static final String UNIQUEIDPATHSTRING = "/NewMtrader_sg/";
    public static final String UNIQUEIDFILENAME = "UniqueID.txt";
    /**
     * These three start with a slash and have none at the end, so they read as subfolder names to
     * be appended to a base directory string.
     */
    public static final String PATH_EXO_CACHE = "/exocache";
    public static final String PATH_IMG = "/img";
    public static final String PATH_LOG = "/log";
    public static final String PATH_SCREENSHOT = "/NewMtrader_sg/screenshot"; //截图路径
    public static final String PATH_APK = "/apk";  //apk下载路径

    /**
     * The value is a count of days. Per its note, log files older than seven days are the ones
     * removed.
     */
    public static final int retentionDays = 7;  //保存日志的最长期限天数，超过限制后删除之前的文件

    public static final String TUISONG_ORDERNUM = "ordernum";
    public static final String TUISONG_PRICE_HIGHT = "price-hight";
    public static final String TUISONG_PRICE_LOW = "price-low";

    public static final String CHECK_PROGRESS = "check_progress";
    public static final String OPENACCOUNT_CHECK_PROGRESS = "openaccount_check_progress";
    public final static String APPLY_PERMISSION_ADDR = "apply_permission_addr";  //模拟申请权限
    public final static String MARGIN_PERMISSION_ADDR = "margin_permission_addr";  //融资权限申请
    public static final String MEMBER_CENTER_UNSUBSCRIBE_ADDR = "member_center_unsubscribe_addr";
    public static final String TRADING_ACCOUNT_UNSUBSCRIBE_ADDR = "trading_account_unsubscribe_addr";
    public static final String MARKET_SUBSCRIBE_ADDR = "market_subscribe_addr";
    public final static String BANKCARD_APPLY_ADDR = "bankcard_apply_addr";  //账户银行卡申请
    public final static String OPENACCOUNT_ONLINE_ADDR = "openaccount_online_addr";  //在线开户
    public final static String CASH_IN_OUT_ADDR = "cash_in_out_addr";  //存取资金
    public final static String ONLINE_SERVICE_ADDR = "online_service_addr";  //在线服务
    /**
     * The stored key is the string value, not the field name. AUTO_ALLOCATE_ADDR reads as
     * auto_allocate_risk_disclosure_addr, and AUTO_SWAP_ADDR reads as
     * auto_exchange_currency_risk_disclosure_addr.
     */
    public final static String AUTO_ALLOCATE_ADDR = "auto_allocate_risk_disclosure_addr";  //自动分配保证金风险提示
    public final static String AUTO_SWAP_ADDR = "auto_exchange_currency_risk_disclosure_addr";    //自动换汇风险提示
    public final static String PINK_STOCK_RISK_DISCLOSURE_ADDR = "pink_stock_risk_disclosure_addr"; //粉单风险提示
    public final static String CONTRACT_DEPOSIT_ADDR = "contract_deposit_addr";  //合约保证金说明
    public final static String ACCOUNT_INQUIRY_ADDR = "account_inquiry_addr";   //账户查询
    public final static String OPTION_CONTRACT_ADDR = "option_contract_addr";   //股票期权合约
    public final static String IPTYPE_ADD_STOCK_INCOME_PLAN_ADDR = "add_stock_income_plan_addr";   //入金计划
    public final static String IPTYPE_SHORT_PERMISSION_ADDR = "short_permission_addr";   //卖空权限申请
    public final static String IPTYPE_BORROW_MARKET_ADDR = "borrow_market_addr";   //借券行情
    public final static String IPTYPE_DELAY_FUTURES_MARKET = "yan_future_market_addr";   //期货延时行情地址
    public final static String IPTYPE_DELAY_STOCK_MARKET = "yan_stock_market_addr";   //股票延时行情地址
    public final static String FUTURE_TOOLS_ADDR = "future_tools_addr";   //期货工具
    /**
     * Uses plain http, while the two backend URLs below use https. Like
     * DEFAULT_BEST_IP_MOBILEBACKGROUNDSERVER, its path ends in "zdtd/".
     */
    public final static String DEFAULT_BEST_IP_MOBILEBACKGROUNDSERVER_DEBUG = "http://192.168.20.142:5001/zdtd/";
    /**
     * Equals DEFAULT_BEST_IP_SERVER_ADDRESS followed by "zdtd/". Unlike the other defaults, these
     * are full URLs with a scheme, not host:port pairs.
     */
    public final static String DEFAULT_BEST_IP_MOBILEBACKGROUNDSERVER = "https://app-server.example:45002/zdtd/";   //后台服务地址
    public final static String DEFAULT_BEST_IP_SERVER_ADDRESS = "https://app-server.example:45002/";   //后台服务地址
    /**
     * This and the defaults below are written as host, one colon, then port, so splitting at the
     * colon yields the two parts.
     */
    public final static String DEFAULT_BEST_IP_MESSAGE = "203.0.113.15:46001";             //消息服务地址
    //默认最优地址
    public final static String DEFAULT_BEST_IP_STOCKMARKET = "203.0.113.11:9010";
    /**
     * The stock trade and sync trade defaults hold the same text, so both start out pointing at
     * one server.
     */
    public final static String DEFAULT_BEST_IP_STOCKTRADE = "203.0.113.11:7008";  //股票交易
    public final static String DEFAULT_BEST_IP_SYNTRADE = "203.0.113.11:7008";  //同步交易
    public final static String DEFAULT_BEST_IP_FUTURETRADE = "203.0.113.14:7002";           //期货交易

    public final static String DEFAULT_BEST_IP_FUTUREMARKET = "203.0.113.13:9794";  //期货行情服务地址
    public final static String DEFAULT_BEST_IP_DELAYFUTUREMARKET = "203.0.113.12:7989";        //期货延迟 后台行情服务地址
    public final static String DEFAULT_BEST_IP_STOCKBAR = "203.0.113.10:18661";        //股票bar
    public final static String DEFAULT_BEST_IP_FUTUREBAR = "203.0.113.10:18606";           //期货bar
    public final static String DEFAULT_BEST_IP_MONIFUTURETRADE = "203.0.113.16:9011";           //模拟期货交易
    public final static String DEFAULT_BEST_IP_MONISTOCKTRADE = "203.0.113.11:7012";           //模拟股票交易
    public final static String DEFAULT_BEST_IP_DELAYSTOCKMARKET = "203.0.113.12:7989";           //股票延时
    /**
     * Each BEST_IP_KEY_ constant has a DEFAULT_BEST_IP_ constant with the same suffix, and the
     * thirteen keys match the thirteen suffixes. DEFAULT_BEST_IP_SERVER_ADDRESS and the _DEBUG URL
     * have no key. Keys are mixed-case text and must be matched exactly.
     */
    public final static String BEST_IP_KEY_STOCKMARKET = "StockMarket";  //股票市场
    public final static String BEST_IP_KEY_MESSAGE = "Message";   //消息服务地址
    public final static String BEST_IP_KEY_STOCKTRADE = "StockTrade";   //股票交易地址
    public final static String BEST_IP_KEY_SYNTRADE = "SynTrade";   //同步交易地址
    public final static String BEST_IP_KEY_FUTURETRADE = "FutureTrade";  //期货交易地址
    public final static String BEST_IP_KEY_FUTUREMARKET = "FutureMarket";   //期货市场管理 后台行情服务地址
    public final static String BEST_IP_KEY_DELAYFUTUREMARKET = "DelayFutureMarket";   //期货延迟 后台行情服务地址
    public final static String BEST_IP_KEY_STOCKBAR = "StockBar";   //股票bar
    public final static String BEST_IP_KEY_FUTUREBAR = "FutureBar";   //期货bar
    public final static String BEST_IP_KEY_MONIFUTURETRADE = "MoniFutureTrade";  //模拟期货交易
    public final static String BEST_IP_KEY_MONISTOCKTRADE = "MoniStockTrade";  //模拟股票交易
    public final static String BEST_IP_KEY_DELAYSTOCKMARKET = "DelayStockMarket";  //股票延时行情
    public final static String BEST_IP_KEY_MOBILEBACKGROUNDSERVER = "MobileBackgroundServer";
    public static final String LOGINTYPE_SHIPAN = "实盘-";
    public static final String LOGINTYPE_MONI = "MONI";
    public static final String LOGINTYPE_Personal = "PersonalActivity";
    public static final String LOGINTYPE_TwoStock = "twoStock";
    public static final String LOGIN_TYPE_STOCK_PROGRAM = "stock_program";
    /**
     * The two chart keys end in _server, while the market keys end in _ip or _addr, so the field
     * name and not the suffix is the reliable guide.
     */
    public final static String IPTYPE_GLOBALFUTUES_MARKET_TEN = "global_futures_ten_market_addr";   //期货十档行情地址
    public final static String IPTYPE_GLOBALFUTUES_MARKET = "global_futures_market_ip";   //期货行情地址
    public final static String IPTYPE_GLOBALFUTUES_CHART = "bar_future_server";   //期货K线地址
    public final static String IPTYPE_GLOBALSTOCK_MARKET = "global_stock_market_ip";   //股票行情地址
    public final static String IPTYPE_GLOBALSTOCK_CHART = "bar_stock_server";   //股票K线地址
    public final static String IPTYPE_NOTICE_COMMON_IP = "notice_common_ip";   //通告服务地址
    public final static String MULTI_LOGIN = "MULTI_LOGIN";
    //通告关联的ip
    public static final String IPVALUE_NOTICE_COMMON_IP = "COMMON";
    //延时行情关联的ip
    public static final String IPVALUE_DELAY_FUTURES_MARKET = "COMMON";
    public static final String IPVALUE_DELAY_STOCK_MARKET = "COMMON";
    //期货行情关联的ip
    public static final String IPVALUE_GLOBALFUTUES_MARKET_SG = "COMMON";
    public static final String IPVALUE_GLOBALFUTUES_MARKET_SH = "COMMON";
    //借券行情关联的ip
    public static final String IPVALUE_BORROW_MARKET_ADDR = "COMMON";
    //期货行情关联的ip
    public static final String IPVALUE_GLOBALFUTUES_MARKET = "COMMON";
    //股票行情关联的ip
    public static final String IPVALUE_GLOBALSTOCK_MARKET = "COMMON";
    //期货bar图的ip
    public static final String IPVALUE_GLOBALFUTUES_CHART = "SH";
    //股票bar图的ip
    public static final String IPVALUE_CHART_SG = "SG";
    /**
     * Every market and notice value above is "COMMON", while the chart values are region codes.
     * IPVALUE_GLOBALFUTUES_CHART and IPVALUE_GLOBALSTOCK_CHART are both "SH", so the two cannot be
     * told apart by value alone.
     */
    public static final String IPVALUE_CHART_HK = "HK";
    public static final String IPVALUE_GLOBALSTOCK_CHART = "SH";
    //后台切换到前台时重启应用的时间
    public final static String BACKGROUND_RESTART_PERIOD = "background_restart_period";
    public final static String THEME_SELECT_VALUE = "theme_select_value";  //主题选择值
    public final static String F10_H5_ADDRESS = "stock_f10_addr";         //f10详情
    /**
     * The key text differs from the field name; lookups use the value hk_stock_id_gather_web_url.
     */
    public final static String ONE_ACCOUNT_ONE_CODE_ADDR = "hk_stock_id_gather_web_url";         //一人一码收集网址
    public final static String COMMON_QUESTION_ADDR = "common_question_addr";            //常见问题
    public final static String STOCK_QUESTIONS_ADDR = "stock_questions_addr";      //股票交易常见问题
    public final static String FUTURE_QUESTIONS_ADDR = "future_questions_addr";      //期货交易常见问题
    public final static String TRADE_CALENDAR_ADDR = "trade_calendar_addr";   //交易日历
    /**
     * The value is spelled privacy_policy_addr even though the field name is spelled differently,
     * and lookups use the value.
     */
    public final static String PRIVACY_POLICT_ADDR = "privacy_policy_addr";   //隐私条款
    /**
     * These build-flavor names are not final and can be reassigned at run time.
     */
    public static String FLAVOR_ZHIDA = "zhida";
    public static String FLAVOR_FUTURES = "futures";
    public static String FLAVOR_JINSHANG = "jinshang";
    public static String BUILDCONFIG_TYPE_RELEASE = "release";
    public static String FLAVOR_SG = "sg";
    /**
     * None of these is final. CF_NY_INE has the same text as EXCHANGENO_NYINE, and CF_INE is
     * contained in it, so contains("INE") matches both while equals matches only one. The same
     * holds for DCE inside DL-DCE and CZCE inside ZZ-CZCE.
     */
    public static String CF_INE = "INE";  //能源总称
    public static String CF_NY_INE = "NY-INE";
    public static String CF_DLDCE = "DL-DCE";
    public static String CF_DCE = "DCE";
    public static String CF_ZZCZCE = "ZZ-CZCE";
    public static String CF_CZCE = "CZCE";

    /**
     * 国内期货币种
     */
    public static final String CHINAFUTURE_CURRENCY_RMB = "NY-RMB";
    /**
     * Both currency codes carry the same NY- prefix as CF_NY_INE.
     */
    public static final String CHINAFUTURE_CURRENCY_USD = "NY-USD";

    public static String FRAGMENT_FUTURE = "Future";
    public static String FRAGMENT_HK = "HKStock";
    public static String FRAGMENT_US = "USStock";
    public static String FRAGMENT_KR = "KRStock";
    public static String FRAGMENT_SG = "SGStock";
    public static String FRAGMENT_HU = "HUStock";
    public static String FRAGMENT_SHEN = "SHENStock";
    public static String FRAGMENT_AU = "AUStock";

    /**
     * Not final. The URL ends with a slash, so a relative path appended to it needs no leading
     * slash of its own.
     */
    public static String CashTreasureUrl = "https://web-service.example/cashBob/";

    /**
     * 美股交易所
     */
    public static final String EXCHANGENO_US = "NASD";
    /**
     * Each exchange has an upper-case code and a lower-case key ending in _exchange. For Korea the
     * key begins "krx", not "kr".
     */
    public static final String UsExchangeNo = "us_exchange";

    /**
     * 港股交易所
     */
    public static final String EXCHANGENO_HK = "HKEX";
    public static final String HkExchangeNo = "hk_exchange";

    /**
     * 新加坡交易所
     */
    public static final String EXCHANGENO_SG = "SGXQ";
    public static final String SgExchangeNo = "sg_exchange";

    /**
     * 韩国交易所
     */
    public static final String EXCHANGENO_KR = "KRX";
    public static final String KrExchangeNo = "krx_exchange";


    /**
     * 上证深证
     */
    public static final String EXCHANGENO_HU = "XSSC";
    /**
     * These two exchanges have no lower-case key partner. Their stock codes use STOCK_ENDWITH_SH
     * and STOCK_ENDWITH_SZ.
     */
    public static final String EXCHANGENO_SHEN = "XSEC";

    /**
     * 澳洲交易所
     */
    public static final String EXCHANGENO_AU = "ASX";
    public static final String AuExchangeNo = "au_exchange";
    public static final String STOCK_SG_DLC = "sg_dlc";

    /**
     * 国内期货交易所
     */
    public static final String EXCHANGENO_NYINE = "NY-INE";
    /**
     * Holds the same text as CF_NY_INE, CF_DLDCE and CF_ZZCZCE.
     */
    public static final String EXCHANGENO_DLDCE = "DL-DCE";
    public static final String EXCHANGENO_ZZCZCE = "ZZ-CZCE";

    /**
     * 股票代码后缀
     */
    public static final String STOCK_ENDWITH_US = ".US";
    /**
     * Each suffix starts with a dot, so endsWith(STOCK_ENDWITH_HK) matches "0000100.HK" but not a
     * code that merely ends in the letters HK.
     */
    public static final String STOCK_ENDWITH_HK = ".HK";
    public static final String STOCK_ENDWITH_SG = ".SG";
    public static final String STOCK_ENDWITH_KR = ".KR";
    public static final String STOCK_ENDWITH_SH = ".SH";
    public static final String STOCK_ENDWITH_SZ = ".SZ";
    public static final String STOCK_ENDWITH_AU = ".AU";

    public static final String STOCK_EXPIRYTIME = "99990101";

    /**
     * 指数代码
     */
    public static final String STOCK_HENGSHENG_CODE = "0000100.HK";  //恒生指数
    /**
     * All three codes end with STOCK_ENDWITH_HK, so a suffix test files them under HK. They are
     * stored as text, which keeps their leading zeros.
     */
    public static final String STOCK_GUOQI_CODE = "0001400.HK";  //国企指数
    public static final String STOCK_HONGCHOU_CODE = "0001500.HK";  //红筹指数

    /**
     * 股票期权看涨/看跌后缀
     */
    public static final String STOCK_OPTION_C = "_C";
    /**
     * Both suffixes begin with an underscore, so an endsWith check tells a call from a put by the
     * last letter.
     */
    public static final String STOCK_OPTION_P = "_P";

    /**
     * 股票行情分类
     */
    public static final String STOCKMARKET_HOT = "hot";
    /**
     * "zhangfu" is a prefix of "zhangfuScope", so startsWith matches both while equals keeps them
     * apart.
     */
    public static final String STOCKMARKET_PLATE = "plate";
    public static final String STOCKMARKET_CHINACONCEPT = "chinaConcept";
    public static final String STOCKMARKET_DAISHANGSHI = "daishangshi";
    public static final String STOCKMARKET_YISHANGSHI = "yishangshi";
    public static final String STOCKMARKET_RONGQUAN = "rongquan";
    public static final String STOCKMARKET_ZHANGFU = "zhangfu";
    public static final String STOCKMARKET_ZHANGFU_SCOPE = "zhangfuScope";
    public static final String STOCKMARKET_ZHENFU = "zhenfu";


    /**
     * 通告 分开
     */
    public static String PERSONAGE = "P";  //个人单位
    /**
     * None of these is final. SYSTEM and FORTHWITH are the digits as text, so they compare with
     * equals and not as numbers.
     */
    public static String SYSTEM = "0";   //系统单位
    public static String FORTHWITH = "1";     //即时单位
    public static String KNOW = "C";     //知悉单位
    public static String FILLED_MAIL = "D";     //填写邮箱单位
    public static String STOCK_SUBSCRIBE = "Y";     //股票通告单位


    /**
     * 行情价格显示颜色
     */
    public static final int MARKET_PRICE_RED = 0xFFFF424A;
    /**
     * The colors are packed as 0xAARRGGBB ints, the form Android color APIs take, and the leading
     * FF byte makes each one fully opaque.
     */
    public static final int MARKET_PRICE_GREEN = 0xFF00AA3B;
    public static final int MARKET_PRICE_WHITE = 0xFFFFFFFF;
    public static final int MARKET_PRICE_BLACK = 0xFF294058;

    /*交易记录类型
      futures  期货
      stock   股票
      unified  综合
     * */

    //交易记录 除查询和涡轮之外其它类型接口所需参数
    public static final String TRADELISTSET_TYPE_STOCK = "stock";  //股票
    /**
     * TRADELISTSET_TYPE_FUTURES has the same text as FLAVOR_FUTURES, so the two are equal even
     * though they are used for different purposes.
     */
    public static final String TRADELISTSET_TYPE_FUTURES = "futures"; //期货
    public static final String TRADELISTSET_TYPE_UNIFIED = "unified"; //综合

    //交易记录 查询和涡轮所需参数(比较固定)
    public static final String TRADELISTSET_FIELD_HOLD = "hold";  //持仓
    public static final String TRADELISTSET_FIELD_WEITUO = "weituo";  //委托
    public static final String TRADELISTSET_FIELD_GUADAN = "guadan";  //挂单
    public static final String TRADELISTSET_FIELD_FUND = "fund";      //资金
    /**
     * The two fill fields share the fill_ prefix, so startsWith("fill_") selects both the detail
     * record and the total record.
     */
    public static final String TRADELISTSET_FIELD_FILL_MINGXI = "fill_mingxi";      //成交明细
    public static final String TRADELISTSET_FIELD_FILL_HEJI = "fill_heji";      //成交合计

    public static final String MEMBER_BUY_MARKET_ADDR = "member_buy_market_addr";   //购买会员
    public static final String JISHU_HOTLINE_NUMBER = "jishu_hotline_number";   //技术热线
    public static final String YEWU_HOTLINE_NUMBER = "yewu_hotline_number";   //业务热线
    public static final String OFFICIAL_WEBSITE = "official_website";   //官网

    public static final String IS_CHANGE_ICON = "is_change_icon";  //是否更改图标
    public static final String IS_USE_DEFAULT_WELCOME_IMG = "is_use_default_welcome_img";  //是否使用默认的欢迎图片

    /**
     * Holds the same address and port text as MARKETIP and MARKETPOTR, and like them is visible
     * only inside this package.
     */
    final static String CFMARKETIP = "203.0.113.11";
    final static String CFMARKETPOTR = "9011";

    public static final String ADVERTISE_CLICK_URL = "advertise_click_url"; //广告跳转地址
    /**
     * The three note-view keys and the version key share the advertise_note_view_ prefix, which
     * ADVERTISE_CLICK_URL does not have.
     */
    public static final String ADVERTISE_NOTE_VIEW_CLICK_URL = "advertise_note_view_click_url"; //广告跳转地址
    public static final String ADVERTISE_NOTE_VIEW_IMAGE_URL = "advertise_note_view_image_url"; //广告图片地址
    public static final String ADVERTISE_NOTE_VIEW_IS_SHOW = "advertise_note_view_is_show"; //广告是否显示

    public static final String ADVERTISE_NOTE_VIEW_VERSION = "advertise_note_view_version"; //广告版本

    /**
     * This field has no initializer, so it is null until something assigns it, and every read
     * before that gets null.
     */
    public static String IpoBaseUrl;

    public static final String NEW_EDITION_IPO_ADDR = "new_edition_ipo_addr"; //新版ipo

    /**
     * The value "ctp_tradeIp" is mixed case, so lookups must match it exactly.
     */
    public static final String CTP_APPID_AUTHCODE = "ctp_appid_authcode";  //上期appId
    public static final String CTP_TRADEIP = "ctp_tradeIp";  //上期交易地址

    public static final String POINTORDER_MARKET_REFRESH_RATE = "pointorder_market_refresh_rate";  //报价刷新频率
}
