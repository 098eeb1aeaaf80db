/*
 * Holds the app's process-wide state as public static fields, read and written directly from
 * anywhere. It covers login flags and credentials for each account kind, server addresses with
 * reconnect counters, and caches of quotes, rates and names keyed by code strings. It also holds
 * subscription lists, chart and order settings, and blocking queues of string messages. Nothing
 * here synchronizes access, so code that touches these fields from more than one thread must
 * coordinate itself. The only logic is a static initializer that fills the English exchange-name
 * map when the class loads, and a method that turns one saved preference into a yes-or-no
 * permission.
 */
package com.dalverix.android.common.base;

import android.text.TextUtils;

import com.dalverix.android.common.businessmodel.beans.BorrowHQInfo;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.businessmodel.beans.ExcComUpperTick;
import com.dalverix.android.common.businessmodel.beans.HotContractInfo;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.businessmodel.http.entity.ServerListEntity;
import com.dalverix.android.common.businessmodel.http.jsonbean.PersonalInformation;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceTipsRsp;
import com.dalverix.android.common.socketserver.chart.CommodityTradeTimeInfo;
import com.dalverix.android.common.socketserver.chart.DstInfo;
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketKLine;
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketMinute;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketKLine;
import com.dalverix.android.common.socketserver.chart.stock.interstock.StockMarketMinute;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.dalverix.android.common.tag.LineTag;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.beans.LoginHistoryIpInfo;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MarketInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.TransactionDetailInfo;
import com.drateren.beans.UnifiedResponseInfoHold;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 全局通用静态变量
 */
public class Global {
    /**
     * Starts null, so any reader must check for null until the account details have been assigned.
     */
    public static PersonalInformation accountInfo = null;
    public static boolean canShowShanghaiEnergy = false;
    public static boolean isOrderRiskWindowShow = false; //是否有下单风险揭露窗口
    /**
     * These window flags have no initializer, so they start false like every unassigned static
     * boolean.
     */
    public static boolean isRiskWindowShow;
    public static boolean isTradeCheckWindowShow;
    public static boolean isStockOptionMutilLoginAlertShow;

    public static int gThemeSelectValue = 0;

    /**
     * Holds null until assigned, as do the other unassigned String and object fields in this
     * class.
     */
    public static String gVoiceToken;
    public static VoiceTipsRsp gVoiceTipsRsp;
    public static VoiceTipsRsp gVoiceHelpTipsRsp = null;
    /**
     * Starts as an empty string rather than null, so calling string methods on it is possible
     * before any assignment.
     */
    public static String reqVoiceMarketContract = "";//点击语音时选择的期货合约
    public static boolean gCanShowBitcoin = true;//是否显示比特币
    /**
     * Kept as a String rather than a boolean, so it is null until set and any test of it must
     * compare text.
     */
    public static String gIsTradeLoan;//是否可以股票融资交易
    public static String gIsTradeBorrow;//是否可以股票融券交易
    public static boolean isOtherLogin = false;//是否是第三方登陆
    public static boolean isClickUnifiedLoginFlag;
    public static boolean isBeiJingTime;
    /**
     * An unassigned long, so it reads as 0 until some code stores a value.
     */
    public static long timeMinus;
    public static String pingBastTradeIPBrokerId;
    public static boolean openStockMarketPermission;

    /**
     * Declared as the boxed Boolean, not boolean, so assigning null is possible, and a null value
     * unboxed in a condition throws NullPointerException.
     */
    public static Boolean isNeedOptionDialog = true;//是否需要弹出选择方向对话框

    public static boolean gIsInBackGround = false;//当前的行情是否处于后台
    public static boolean isShowLoginDialog = false;//是否显示登录弹窗
    public static boolean WriteLog = false; //是否写log到textLog
    /**
     * Has no initializer, so it stays null until set; the two int version fields below start at 0
     * instead.
     */
    public static String VERSION_NAME;
    public static boolean isNeedShowTraderId = false;

    public static int VERSION_CODE = 0;
    public static int PRE_VERSION_CODE = 0;
    public static boolean gUseSpan = false;//是否使用系统span
    
    /**
     * Each quote map is a plain HashMap keyed by contract code; a lookup for a code not yet stored
     * returns null, and HashMap gives no protection against concurrent updates from several
     * threads.
     */
    public static HashMap<String, MarketInfo> contractMarketMap = new HashMap<String, MarketInfo>();//全局的行情信息实体
    /**
     * Kept apart from contractMarketMap, so the same contract code can hold a different MarketInfo
     * in each map.
     */
    public static HashMap<String, MarketInfo> contractDelayMarketMap = new HashMap<String, MarketInfo>();//全局的行情信息实体
    public static HashMap<String, MarketInfo> gNewFutureMarketInfoMap = new HashMap<String, MarketInfo>();//全局的行情信息实体(可交易)
    public static HashMap<String, MarketInfo> gNewStockMarketInfoMap = new HashMap<String, MarketInfo>();//股票全局的行情信息实体

    /**
     * Declared through the Map interface but created as a HashMap, so at most one
     * RemindContractBean is kept per key and a second put replaces the first.
     */
    public static Map<String, RemindContractBean> remindMap = new HashMap<String, RemindContractBean>(); //预警合预警信息的集合

    public static int MARKETTIMEINTERVAL = 500;

    //=======================================================================================================================
    //===============================手机日志初始化 S===============================
    public static String LOGFILEPATH = "/NewMtrader_sg/commonLog";
    /**
     * Starts with the same text as LOGFILEPATH, so the two differ only if some code later
     * reassigns one of them.
     */
    public static String LOGFILEPATHDATE = "/NewMtrader_sg/commonLog";
    public static String LOGFILEPATH_ZIP = "/NewMtrader_sg/commonLogZip";
    /**
     * Uses a different top-level folder from the three log paths above.
     */
    public static String TARDERLOGFILEPATH = "/NewMtrader/tarderLog";
    //===============================手机日志初始化 E===============================
    //=======================================================================================================================

    //=======================================================================================================================
    //===============================合约信息初始化 S===============================

    public static List<ContractInfo> gContractInfoList = new ArrayList<ContractInfo>();
    public static int gContractInfoIndex = 0;


    /**
     * Each subscription list is an ArrayList of code strings: it keeps insertion order and allows
     * the same code twice, and nothing in this class removes repeats.
     */
    public static ArrayList<String> reqMarketContractList = new ArrayList<>();
    public static ArrayList<String> reqMarketRemindList = new ArrayList<>();
    public static ArrayList<String> reqMarketMyScollList = new ArrayList<>();
    public static ArrayList<String> reqholdContractList = new ArrayList<>();
    /**
     * Declared with an explicit type argument, but it is the same kind of list as its neighbours.
     */
    public static ArrayList<String> reqholdContractList_cf = new ArrayList<String>();
    public static ArrayList<String> reqTraderMarketDataList = new ArrayList<>();
    public static ArrayList<String> reqCFMarketContractList = new ArrayList<>();
    public static ArrayList<String> reqCFMarketRemindList = new ArrayList<>();
    public static ArrayList<String> reqCFMarketMyScollList = new ArrayList<>();
    public static ArrayList<String> reqCFholdContractList = new ArrayList<>();
    public static ArrayList<String> reqCFTraderMarketDataList = new ArrayList<>();
    public static ArrayList<String> reqStockMarketContractList = new ArrayList<>();
    public static ArrayList<String> reqStockMarketRemindList = new ArrayList<>();//股票预警合约列表
    public static ArrayList<String> reqStockMarketMyScollList = new ArrayList<>();//股票自选合约列表
    public static ArrayList<String> reqStockholdContractList = new ArrayList<>();
    public static ArrayList<String> reqStockTraderMarketDataList = new ArrayList<>();
    /**
     * Maps a key to a whole list of ExcComUpperTick entries; a missing key yields null, not an
     * empty list.
     */
    public static Map<String, List<ExcComUpperTick>> excListMap = new HashMap<>();//存储合约交易所合约的tick大小
    public static HashMap<String, String> upperTickCodeMap = new HashMap<>();
    /**
     * Rates are stored as text, so any arithmetic on them requires parsing first, and parsing
     * fails on text that is not a number.
     */
    public static HashMap<String, String> mortgagePercentMap = new HashMap<>(); //缓存商品代码抵押率

    /**
     * Stores currency codes as text; a code not yet stored returns null.
     */
    public static HashMap<String, String> currencyNoMap = new HashMap<>(); //交易品种的货币代码

    public static String reqO2FContract = "";

    /**
     * Unlike reqO2FContract, which starts as an empty string, this starts as null.
     */
    public static String ReqStock_StockOption = null;

    //推送相关信息
    public static String gJPushToken = "";
    /**
     * Starts at 0 until some code stores the push user id.
     */
    public static int tuiSongUserId = 0;
    //===============================合约信息初始化 E===============================
    //=======================================================================================================================

    public static List<HotContractInfo> gHotContractInfoList = new ArrayList<HotContractInfo>();

    /**
     * Both closing-price maps hold prices as strings keyed by contract; gIsNeedReloadOldClose
     * below is a separate flag and nothing in this class ties it to these maps.
     */
    public static HashMap<String, String> oldCloseMap = new HashMap<String, String>();//期货历史收盘价
    public static HashMap<String, String> todayCloseMap = new HashMap<String, String>();//期货当天收盘价（开盘前）
    public static boolean gIsNeedReloadOldClose = false;//是否需要重新启动oldCloseMap
    //存放所有需要展示的交易所列表
    public static List<String> futuresExchangeNoList = new ArrayList<String>();
    //国内期货交易所列表
    public static List<String> chinaFuturesExchangeNoList = new ArrayList<String>();
    //全球期货交易所展开需要展开的页面
    public static boolean isGlobalFuturesExchangeExpand = true;
    //亚洲期货交易所展开需要展开的页面
    public static boolean isAsianFuturesExchangeExpand = true;
    //欧洲期货交易所展开需要展开的页面
    public static boolean isEuropeFuturesExchangeExpand = true;
    //国内期货交易所展开需要展开的页面
    public static boolean isCFuturesExchangeExpand = true;
    //全球期货行情
    public static boolean isGlobalFuturesPlateExpand = true;
    public static boolean isHKStockPlateExpand = true;
    public static boolean isUSStockPlateExpand = true;
    public static boolean isKRStockPlateExpand = true;
    public static boolean isSGStockPlateExpand = true;
    public static boolean isAUStockPlateExpand = true;
    public static boolean isStockDescriptiveExpand = true;
    public static boolean isStockFinancialExpand = true;
    public static boolean isStockTechnicalExpand = true;
    //存放所有可显示在列表中的契约月月份数字
    public static List<String> futuresLocateList = new ArrayList<>();
    public static boolean CanMarketOrderHKEXFlag = true;
    public static boolean gNeedOrderComfirm = true;
    /**
     * Null until a trading day is assigned; Calendar is mutable, so changing the stored instance
     * changes it for every reader.
     */
    public static Calendar tradeDay = null;
    //===============================K线Socket指标计算 S===============================
    //当前配置的K线周期
    public static String gKlineCycle = MarketConst.DAY;//默认日k
    public static String gTimeCycle = MarketConst.TIME;

    /**
     * One of the two K-line lines starts shown and the other hidden.
     */
    public static boolean gKlineHoldingCostIndicator = true;//是否显示持有成本线
    public static boolean gKlinePresentPriceIndicator = false;//是否显示现价线
    //定义主图指标参数
    public static int gKlineMainIndicator = 0;
    //定义副图1指标参数
    public static int gKlineIndicator = 1;
    //定义副图2指标参数
    public static int gKlineSecondIndicator = 0;
    //0红涨绿跌 1绿涨红跌
    public static int gRedKlineShowStyle = 0;
    //===============================K线Socket指标计算 E===============================


    //========================================================
    //分时和k线界面的全局变量 S
    public static int chartTimeInterval = 1000;
    /**
     * Both chart-screen flags start true.
     */
    public static boolean isInTimeFragment = true;
    public static boolean isInKlineFragment = true;
    //是否收到只包含交易时间的base数据
    public static boolean hasReceiveTimeBase = false;
    //是否收到包含完整k线的base数据
    public static boolean hasReceiveKlineBase = false;
    //收到的交易时间段
    public static ArrayList<CommodityTradeTimeInfo> lstTradeTimeInfo = new ArrayList<CommodityTradeTimeInfo>();
    //收到的交易日期
    public static ArrayList<DstInfo> lstDstInfo = new ArrayList<DstInfo>();
    //保存当前收线和分钟线
    public static MarketMinute gMarketMinute = null;
    public static MarketKLine gMarketKLine = null;
    public static boolean appUseUSLanguage = false;
    //分时和k线界面的全局变量 E
    //========================================================

    //========================================================
    //股票全局变量 S
    public static ArrayList<CommodityTradeTimeInfo> stockLstTradeTimeInfo = new ArrayList<CommodityTradeTimeInfo>();

    public static ArrayList<CommodityTradeTimeInfo> stockDarkMarketTradeTimeInfo = new ArrayList<CommodityTradeTimeInfo>();
    public static ArrayList<DstInfo> stockLstDstInfo = new ArrayList<DstInfo>();
    /**
     * Holds boxed Double values, so a stored null would throw NullPointerException when unboxed to
     * double.
     */
    public static ArrayList<Double> stockPriceFromList = new ArrayList<Double>();
    //保存当前收线和分钟线
    public static StockMarketMinute gStockMarketMinute = null;
    /**
     * Both stock chart holders start null, like their futures counterparts.
     */
    public static StockMarketKLine gStockMarketKLine = null;//股票全局变量等 E=================================

    //========================================================
    //各合约的最小变动
    public static HashMap<String, Integer> tickLengthhashMap = new HashMap<String, Integer>();

    //商品名字是中文获取中文名称接口
    public static HashMap<String, String> contractCHSNameMap = new HashMap<String, String>();//期货合约名字 KEY:合约名字 VALUE:对应商品名字
    //货币代码获取中文数据名字
    public static HashMap<String, String> currencyCHSNameMap = new HashMap<String, String>();//期货币种信息 KEY:币种代码 VALUE:币种中文名字
    /**
     * Used with currencyCHSNameMap, an exchange code can be turned into a currency code here and
     * then into a currency name there, and a miss at either step gives null.
     */
    public static HashMap<String, String> currencyCHSNameByExCodeMap = new HashMap<String, String>();//期货交易所和币种对应信息 KEY:交易所代码 VALUE:对应币种代码
    //货币代码获取汇率
    public static HashMap<String, Double> currencyRateMap = new HashMap<String, Double>(); //用货币代码获取作用汇率用于期货的相关计算需要。
    public static HashMap<String, Double> stockCurrencyRateMap = new HashMap<String, Double>();//获取股票汇率
    public static HashMap<String, Double> frontCurrencyRateMap = new HashMap<String, Double>();//前端交易品种通过货币代码的汇率关系

    /**
     * Preset contact text that any code may overwrite.
     */
    public static String gCustomServicePhone = "00852-12345678";
    //当前系统的消息编号
    public static long localSystemNo = -1;
    /**
     * Starts at 1000, like chartTimeInterval, but each value can be changed on its own.
     */
    public static int profitTimeInterval = 1000;
    //订单信息
    public static ContractInfo gContractInfoForOrder_unifie = null;//统一登录下单
    //===============================下单Order===============================
    public static ContractInfo gContractInfoForOrder = null;//有实时价格的期货
    public static ContractInfo gContractInfoForOrder_stock = null;//有实时价格的股票
    public static ContractInfo gContractInfoForOrder_cf = null;//有实时价格的国内期货

    //===============================用户登陆信息===============================
    public static String phoneType;
    /**
     * Written in capitals like a constant but not final, so any code can reassign it.
     */
    public static int OUT_FUTURES = 0;
    //账户验证
    public static boolean isLogin = false;
    public static boolean isNeedTradeTip = true;//是否验证登录信息
    public static String userAccount = "";//用户登陆账号
    public static String userPassWd = "";//用户登陆密码
    /**
     * Unassigned, so both simulated-account flags start false while the real-stock flag also
     * starts false.
     */
    public static boolean isMoniAccount;
    public static boolean isMoniAccount_stock;
    public static boolean isShipanAccount_stock;
    /**
     * The only final boolean here, so it cannot be changed at run time and every test of it sees
     * true.
     */
    public static final boolean isNeedTradeEncrypt = true;

    //===============================统一登录用户登陆信息===============================

    //账户验证
    public static boolean isUnifiedLogin = false;
    public static boolean isUnLogin = false;
    public static boolean isUnifiedNeedTradeTip = true;//是否验证登录信息
    public static String unifiedUserAccount = "";//用户登陆账号
    //模拟账户
    public static boolean isUnifiedMoniAccount = false;
    /**
     * Starts true, unlike isUnifiedMoniAccount on the line before, which starts false.
     */
    public static boolean isShipanAccount_unified = true;//是否是实盘账户
    public static String unifiedUserPassWd = "";//用户登陆密码

    //===============================用户账户===============================
    //美国交易所
    public static boolean isCMEMarket = false;
    public static boolean isCMECOMEXMarket = false;
    public static boolean isCMENYMEXMarket = false;
    public static boolean isCMECBTMarket = false;
    public static boolean isICEUSMarket = false;
    public static boolean isICEECMarket = false;
    public static boolean isICEEFMarket = false;
    //香港交易所
    public static boolean isHKEXMarket = false;
    //欧洲交易所
    public static boolean isEurexMarket = false;
    /**
     * Both notice flags start false, so no binding notice is due until some code sets one.
     */
    public static boolean isNeedNotifyHKEXMarket = false;//是否需要提示是否绑定香港交易所
    public static boolean isNeedNotifyEurexMarket = false;//是否需要提示是否绑定欧洲交易所
    //===============================错误信息===============================
    public static boolean isHKEXIsOverMaxTerminal = false;
    public static String HKEXOverMoney = "";

    // 期权跟股票一样看是否超过多少资金
    public static boolean isStockOptionOverMaxTerminal = false;
    public static String StockOptionOverMoney = "";
    public static boolean isNASDIsOverMaxTerminal = false;
    public static String NASDOverMoney = "";
    public static String NASDOverCurrency = "";

    /**
     * Starts false until some code stores an expired-password result.
     */
    public static boolean ispasswdOverdue = false;
    //===============================错误信息===============================

    public static String LastLoginInfo = "";
    public static ArrayList<LoginHistoryIpInfo> LoginSameIpList = new ArrayList<LoginHistoryIpInfo>();
    /**
     * The holding and fund flags for this account kind start false, while the market-request flag
     * starts true.
     */
    public static boolean gChiCangInitIsOK = false;
    public static boolean gZiJinInitIsOK = false;
    public static boolean gTraderNeedReqMarket = true;
    /**
     * Holds OrderStatusInfo entries; the domestic list below holds a different bean type, so the
     * two cannot be merged without conversion.
     */
    public static ArrayList<OrderStatusInfo> gChiCangList = new ArrayList<>();//集中存储持仓信息
    public static ArrayList<CfHoldResponceInfo.RequestDataBean> gCfChiCangList = new ArrayList<>();//国内期货的持仓信息

    /**
     * Starts false; gWhereSetYingSun is a separate int starting at 0, and nothing here keeps the
     * two in step.
     */
    public static boolean gYingSunHasSet = false;//是否已设置止盈止损
    public static int gWhereSetYingSun = 0;
    /**
     * Domestic-futures login state starts logged out with blank credentials, like the other
     * account kinds.
     */
    public static boolean isChinaFuturesLogin = false;
    public static boolean isCFNeedTradeTip = true;//是否验证登录信息
    public static boolean gCFChiCangInitIsOK = false;
    public static boolean gCFZiJinInitIsOK = false;
    public static String cfUserAccount = "";//用户登陆账号
    public static String cfUserPassWd = "";//用户登陆密码

    //易盛前置机信息
    public static String cfTradeIp = "203.0.113.6:21305";
    public static String cfBorkerId = "4200";
    public static String cfAppId = "YOUR_APP_ID";
    public static String cfAuthCode = "YOUR_AUTH_CODE";
    //=====================================股票信息 S=====================================
    //账户验证
    public static boolean isStockLogin = false;
    public static boolean isStockNeedTradeTip = true;//是否验证登录信息
    public static String stockUserAccount = "";//股票用户行情登录账号
    public static String stockUserPassWd = "";//股票用户登录密码

    /**
     * Each stock exchange flag starts false until account data sets it.
     */
    public static boolean isStockHKMarket = false;
    public static boolean isNeedNotifyStockHKEXMarket = false;//是否需要提示是否绑定香港交易所(股票)所

    public static boolean isStockUSMarket = false;
    public static boolean isStockKRXMarket = false;
    //新加坡交易所
    public static boolean isStockSGXQMarket = false;
    //澳大利亚交易所
    public static boolean isStockASXMarket = false;

    public static boolean isStockOptionMarket = false;
    public static boolean isStockXSECMarket = false;
    public static boolean isStockXSSCMarket = false;
    public static boolean isNeedNotifyStockSGXQMarket = false;//是否需要提示是否绑定新加坡交易所
    /**
     * Starts false, separate from the futures flag ispasswdOverdue.
     */
    public static boolean isStockpasswdOverdue = false;

    /**
     * Starts blank until the stock account type is stored.
     */
    public static String stockAccountType = "";

    /**
     * Stock login history and init flags mirror the futures ones but are separate objects and
     * values.
     */
    public static String stockLastLoginInfo = "";
    public static ArrayList<LoginHistoryIpInfo> stockLoginSameIpList = new ArrayList<LoginHistoryIpInfo>();
    public static boolean gStockChiCangInitIsOK = false;
    public static boolean gStockZiJinInitIsOK = false;
    public static boolean gStockTraderNeedReqMarket = true;
    /**
     * Holds UnifiedResponseInfoHold entries, a different bean type from the futures holding list.
     */
    public static ArrayList<UnifiedResponseInfoHold> gStockChiCangList = new ArrayList<>();//集中存储持仓信息
    //=====================================股票信息 E=====================================

    public static boolean isScreenBright = true;//是否禁止本地屏幕休眠


    //===============================Sound===============================
    //下单成功
    public static boolean EntrustSound = false;
    public static boolean EntrustVibrator = true;
    public static boolean DealSound = false;
    public static boolean DealVibrator = true;
    //撤单成功
    public static boolean CancleSound = false;
    public static boolean CancleVibrator = true;
    /**
     * The alert and pending-order pairs follow the same pattern: sound off, vibration on.
     */
    public static boolean isYujingSound = false;
    public static boolean isYujingVibrator = true;
    public static boolean isGuaDanSound = false;
    public static boolean isGuaDanVibrator = true;
    //==================预警添加排序用============
    public static int searchSortFlag = 0;

    /**
     * The two fragment index fields both start at 0.
     */
    public static boolean APP_ISLOGIN = false;
    public static int gShowFragmentIndex = 0;//一级集中展示界面
    public static int gLastShowFragmentIndex = 0;//一级集中展示界面上一次界面
    /**
     * Both fragment lists start empty and are filled by other code.
     */
    public static List<String> gMyChooseFragmentList = new ArrayList<>();
    public static List<String> gMarketFragmentList = new ArrayList<>();
    //我的页面是否显示持仓明细
    public static boolean isShowMingXi = false;
    public static boolean isShowMingXi_Stock = false;
    public static boolean isShowMingXi_Unified = false;
    public static boolean notice_openAccount = true;//是否弹出了注册账户的信息
    public static boolean isShowGlobalFutures = true;//是否显示全球期货
    /**
     * Built once when the class loads, with the base K-line type, and shared, so every user of it
     * sees the same LineTag.
     */
    public static LineTag gKBaseLineTag = new LineTag(LineTag.LINE_TYPE_BASE_KLINE);//存储K线计算的休要用到的所有基础数据线
    /**
     * Starts true, while the fetching flag below starts false.
     */
    public static boolean gHaveMoreKLine = true;//期货是否显示更多k线
    public static boolean gGettingMoreKLine = false;//是否正在获取更多k线
    //MC tick判断 S
    public static boolean isShowCode = true;
    public static boolean isShowRose = true;
    public static boolean isShowFilledNum = true;
    //MC tick判断 E

    public static boolean isShowNotification = true;//是否显示通知栏
    /**
     * Both account texts start blank; the futures and stock ones are kept apart.
     */
    public static String notificationAccount = "";//通知栏显示账户，需要做登录时的区分
    public static String stockNotificationAccount = "";//通知栏显示账户，需要做登录时的区分
    //====================保存界面顺序=======
    public static Map<String, Integer> fragmentSortMap = new HashMap<String, Integer>();
    /**
     * Both network fault flags start false.
     */
    public static boolean gIsNetBad = false;
    public static boolean gIsNetDisconnect = false;
    public static boolean isFastOrderMode = false;//是否是极速交易模式
    public static int backhand_selected = 0;//反手默认选择第一个
    /**
     * Every connection flag starts true, so a service counts as connected until some code sets its
     * flag to false.
     */
    public static boolean isMarketDataConnect = true;//实时行情连接状态
    public static boolean isChartsDataConnect = true;//实时分时连接状态
    public static boolean isStockMarketDataConnect = true;//实时行情连接状态
    public static boolean isStockChartsDataConnect = true;//实时分时连接状态
    public static boolean isChinaFuturesTradeDataConnect = true;//F端交易服务连接状态
    public static boolean isTradeDataConnect = true;//交易服务连接状态
    public static boolean isStockTradeDataConnect = true;//股票交易服务连接状态
    public static boolean isUnifiedTradeDataConnect = true;//统一登录服务连接状态
    /**
     * Unassigned, so null, while the other push tokens start blank.
     */
    public static String tuiSongToken;//推送Token
    /**
     * Starts empty and is shared by every reader.
     */
    public static List<TransactionDetailInfo> transactionList = new ArrayList<TransactionDetailInfo>();
    // 子券商类型
    public static String subClientType = "0";
    //所选币种
    public static int chooseCurrency = 0;

    /**
     * Starts true; the pending-order field below starts at 0.
     */
    public static boolean userNewMarket = true;

    public static int pointOrderSubPrice = 0;
    public static boolean USPanQianRiskNeedShow = true;
    //======================华为推送===================
    public static String gHWPushToken = "";
    //===========小米推送
    public static String gMIPushToken = "";
    public static boolean hasEnterApp = false;
    public static String gMCToken = "";//聊天token
    //新股预警信息集合
    public static List<ContractInfo> newStockWarnList = new ArrayList<ContractInfo>();
    //是否显示M分均线 true：显示；false；不显示
    public static Boolean isMA = true;

    /**
     * The stock option trade flags all start false, and the level text starts blank.
     */
    public static String RiskAssessmentLevel = "";
    public static boolean FCanTradeStockOptionHK =false ;
    public static  boolean FCanTradeStockOptionAM = false;
    public static boolean isFIsTradeStockOption = false;
    //移动端唯一标识符
    public static String gUniqueId = "";
    public static String UNIQUEIDFILEPATH = "/NewMtrader_sg/";
    //买卖盘是否选中
    public static boolean isTradeOrderHighLight = false;
    public static boolean isTradeOrderPriceHighLight = true;
    public static boolean isTradeOrderTriggerPriceHighLight = true;
    public static boolean isTradeOrderCountHighLight = true;
    /**
     * Both order-number maps keep text values keyed by text, so the last put for a key wins.
     */
    public static HashMap<String, String> gOrderNumSaveMap = new HashMap<String, String>();
    public static HashMap<String, String> gPointOrderNumSaveMap = new HashMap<String, String>();
    public static String gClickChiCang = "";
    public static boolean gPankouOrDianjiaOrder = false;
    //===========F端连续几笔交单
    public static HashMap<String, Boolean> gFutureSerialOrderMap = new HashMap<String, Boolean>();
    /**
     * Serial-order maps hold boxed Booleans, so a missing key returns null and unboxing it throws
     * NullPointerException.
     */
    public static HashMap<String, Boolean> gStockSerialOrderMap = new HashMap<String, Boolean>();
    public static HashMap<String, Boolean> gCFutureSerialOrderMap = new HashMap<String, Boolean>();
    //是否在交易页面
    public static boolean gIsInOrderPager = false;

    /**
     * Starts at the time-share cycle, while the more-cycles selector starts at the month cycle.
     */
    public static String gTimeKlineCycle = MarketConst.TIME;//默认分时
    public static String gMoreKlineCycle = MarketConst.MONTH;//默认显示更多周期K线
    /**
     * Starts at 5, equal to gBSGradeFive; the One, Five and Ten fields fix the depths 1, 5 and 10,
     * which can be copied into it.
     */
    public static int gBSGrade = 5;//默认买卖档信息的深度
    public static int gBSGradeOne = 1;
    public static int gBSGradeTen = 10;
    public static int gBSGradeFive = 5;
    //定义用来现实交易所名字
    public static HashMap<String, String> gExchangeNameMap = new HashMap<String, String>();
    /**
     * Final only fixes the reference: the map itself stays a mutable HashMap, so entries can still
     * be added or replaced.
     */
    public static final Map<String, String> gExchangeEnNameMap = new HashMap<String, String>();

    static {
        gExchangeEnNameMap.put("AMEX", "American Stock Exchange");
        gExchangeEnNameMap.put("INE", "Shanghai International Energy Exchange");
        gExchangeEnNameMap.put("TFEX", "Thai Futures Exchange");
        gExchangeEnNameMap.put("TOCOM", "Tokyo Commodity Exchange");
        gExchangeEnNameMap.put("CZCE", "Zhengzhou Commodities Exchange");
        gExchangeEnNameMap.put("eCBOT", "electronic Chicago Board of Trade");
        gExchangeEnNameMap.put("Liffe", "London International Financial Futures and Options Exchange");
        gExchangeEnNameMap.put("NYBOT", "New York Board of Trade");
        gExchangeEnNameMap.put("ICE_SG", "Intercontinental Exchange(Singapore)");
        gExchangeEnNameMap.put("KRX", "Korea Exchange");
        gExchangeEnNameMap.put("XEurex", "The Eurex Deutschland");
        gExchangeEnNameMap.put("JPX", "Japan Exchange Group");
        gExchangeEnNameMap.put("SFE", "Sydney Futures Exchange");
        gExchangeEnNameMap.put("HKEX", "Hong Kong Exchanges");
        gExchangeEnNameMap.put("BMD", "Brusa Malaysia Derivatives");
        gExchangeEnNameMap.put("CME", "Chicago Mercantile Exchange");
        gExchangeEnNameMap.put("DME", "Dubai Mercantile Exchange");
        gExchangeEnNameMap.put("LSE", "London Stock Exchange");
        gExchangeEnNameMap.put("NASD", "National Association of Securities Dealers Automated Quotation");
        gExchangeEnNameMap.put("LME", "London Metal Exchange");
        gExchangeEnNameMap.put("ASX", "Australian Securities Exchange");
        gExchangeEnNameMap.put("DGCX", "Dubai Gold and Commodities Exchange");
        gExchangeEnNameMap.put("CFFEX", "China Financial Futures Exchange");
        gExchangeEnNameMap.put("DCE", "Dalian Commodity Exchange");
        gExchangeEnNameMap.put("CBOE", "Chicago Board Options Exchange");
        gExchangeEnNameMap.put("ICE", "Intercontinental Exchange");
        gExchangeEnNameMap.put("NY-INE", "Shanghai International Energy Exchange");
        gExchangeEnNameMap.put("SGXQ", "Singapore Exchange Limited");
        gExchangeEnNameMap.put("CME_CBT", "Chicago Board of Trade");
        gExchangeEnNameMap.put("DL-DCE", "Dalian Commodity Exchange");
        gExchangeEnNameMap.put("TAIFEX", "Taiwan Futures Exchange");
        gExchangeEnNameMap.put("SHFE", "Shanghai Futures Exchange");
        gExchangeEnNameMap.put("NYSE", "New York Stock Exchange");
        gExchangeEnNameMap.put("ZZ-CZCE", "Zhengzhou Commodity Exchange");
    }

    //是否展示成交明细
    public static boolean gShowDealDetails = false;
    public static int gFillDetailNum = 50;
    //=====================================================
    public static int CURRENT_OPTIONAL_GROUP_ID = 0;//当前的分组下标记0为默认分组
    public static int CURRENT_MARKET_INDEX = 0;//当前的市场行情下标
    public static int gBottomDetailTabIndex = 0;//当前的显示的TAB标签
    public static int gBottomTradeTabIndex = 2;//当前的交易标签
    //合约详情的合约信息
    public static boolean isInContractDetailsActivity = false;
    public static ContractInfo gDetailsContractInfo = null;
    /**
     * Starts at 3.
     */
    public static int gCalendarDateType = 3;
    /**
     * Both server maps start empty; serverListMap keeps whole ServerListEntity objects,
     * bestServerMap keeps text.
     */
    public static HashMap<String, String> bestServerMap = new HashMap<String, String>();
    public static HashMap<String, ServerListEntity> serverListMap = new HashMap<String, ServerListEntity>();
    /**
     * Each server kind pairs a best-address string with a reconnect counter that starts at 1. Some
     * addresses are preset as host and port joined by a colon in one string; others start blank.
     */
    public static String gBestIpSynTrade = "203.0.113.1:7008";
    public static int gReconnectCountSynTrade = 1;
    public static String gBestIpMessage = "";
    public static int gReconnectCountMessage = 1;
    public static String gBestIpDelayFutureMarket = "";
    public static int gReconnectCountDelayFutureMarket = 1;
    public static String gBestIpStockTrade = "203.0.113.1:7008";
    public static int gReconnectCountStockTrade = 1;
    public static String gBestIpMoniFutureTrade = "203.0.113.7:9011";
    public static int gReconnectCountMoniFutureTrade = 1;
    //实盘股票行情
    public static String gBestIpStockMarket = "";
    public static int gReconnectCountStockMarket = 1;
    //实盘合约行情
    public static String gBestIpFutureMarket = "";
    public static int gReconnectCountFutureMarket = 1;
    /**
     * Unlike the socket addresses, this one holds a full URL rather than host and port.
     */
    public static String gBestIpMobileBackgroundServer = "https://mobil-sg-1.broker.example:45002/zdtd/";
    public static String gBestIpDelayStockMarket = "";
    public static int gReconnectCountDelayStockMarket = 1;
    public static String gBestIpFutureTrade = "203.0.113.8:7002";
    public static int gReconnectCountFutureTrade = 1;
    public static String gBestIpMoniStockTrade = "203.0.113.1:7012";
    public static int gReconnectCountMoniStockTrade = 1;
    public static String gBestIpStockBar = "";
    public static int gReconnectCountStockBar = 1;
    public static String gBestIpFutureBar = "";
    public static int gReconnectCountFutureBar = 1;
    /**
     * Starts false.
     */
    public static boolean isFuturesNoPermission = false;//期货品种是否暂无权限
    //融券相关字段
    //表示券的list
    public static Map<String, String> SECURITIES_STOCK = new HashMap<>();
    public static HashMap<String, BorrowHQInfo> borrowHQMarketMap = new HashMap<>();//借券(股东数据字典，每一个券的借券量)
    public static List<String> BorrowDays = new ArrayList<String>();//融券可借天数
    //融券行情服务器ip信息
    public static String gSecuritiesMarketIp = "192.168.1.181";
    //融券行情服务器Port
    public static String gSecuritiesMarketPort = "8686";
    //融券行情实体
    public static HashMap<String, MarketInfo> gSecuritiesMarketMap = new HashMap<>();
    /**
     * Rates are boxed Doubles and margin flags boxed Booleans, so missing keys give null, which
     * throws NullPointerException when unboxed.
     */
    public static HashMap<String, Double> gSellRateMap = new HashMap<>();
    public static HashMap<String, Boolean> gHoldMarginAbleMap = new HashMap<>();
    //可用融资金额
    public static double gCanLoanMoneyX = 0;
    public static double gBorrowPlatformProportion = 0;
    public static double gBorrowMinLimit = 0;

    //隐私条款url
    private static final String DEFAULT_PRIVACY_POLICY_URL = "https://web.broker.example/html/pp/privacyPolicy.html";
    public static String PRIVACY_POLICY_URL = DEFAULT_PRIVACY_POLICY_URL;

    /**
     * Each queue uses the default constructor, so its capacity is Integer.MAX_VALUE: put does not
     * block until that many strings are waiting, take blocks while the queue is empty, and the
     * queue handles concurrent producers and consumers.
     */
    public static LinkedBlockingQueue<String> stockMarketQueue = new LinkedBlockingQueue<>();
    public static LinkedBlockingQueue<String> stockTradeQueue = new LinkedBlockingQueue<>();
    public static LinkedBlockingQueue<String> futureMarketQueue = new LinkedBlockingQueue<>();
    public static LinkedBlockingQueue<String> futureTradeQueue = new LinkedBlockingQueue<>();
    public static LinkedBlockingQueue<String> stockDelayMarketQueue = new LinkedBlockingQueue<>();
    public static LinkedBlockingQueue<String> futureDelayMarketQueue = new LinkedBlockingQueue<>();
    public static LinkedBlockingQueue<String> unifiedTradeQueue = new LinkedBlockingQueue<>();

    /**
     * Starts false, while gIsNeedReLogin starts true.
     */
    public static boolean gIsFromTradeDialog = false;//是否是交易对话框点击启动的验证-->让加载一次
    public static boolean gIsNeedReLogin = true;//是否需要从新验证(当是APP没被杀掉，用token)
    /**
     * Both auto-setting fields are text, so checks on them compare strings.
     */
    public static String gIsAutoSwap = "";
    public static String gIsAutoAllocate = "";

    //临时拷贝数据做服务器切换恢复
    public static String temp_gStockMarketIp = "";
    public static String temp_gStockMarketPort = "";
    public static String temp_gStockTraderIp = "";
    public static String temp_gStockTraderPort = "";
    public static String temp_gMarketIp = "";
    public static String temp_gMarketPort = "";
    public static String temp_gTraderIp = "";
    public static String temp_gTraderPort = "";
    public static String temp_gStockDelayMarketIp = "";
    public static String temp_gStockDelayMarketPort = "";
    public static String temp_gDelayMarketIp = "";
    public static String temp_gDelayMarketPort = "";
    public static String temp_gUnifiedTraderIp = "";
    public static String temp_gUnifiedTraderPort = "";
    /**
     * Starts at 200.
     */
    public static int gPointOrderRefreshRate = 200;//挂单刷新频率
    //当前下载更新的URL地址
    public static String updatetUrl = "";
    /**
     * Hosts and ports are kept in separate strings, and ports stay as text, so connecting code
     * must parse them into numbers.
     */
    public static String CFMarketIp = "203.0.113.1";
    public static String CFMarketPort = "9011";
    public static String gMarketIp = "203.0.113.1";
    public static String gMarketPort = "9011";
    public static String gDelayMarketIp = "203.0.113.3";
    public static String gDelayMarketPort = "7989";
    public static String gChartsIp = "203.0.113.2";
    /**
     * Takes its port from Constant, so changing that constant changes the starting value here.
     */
    public static String gChartsPort = Constant.CHARTSPOTR;
    /**
     * The address labels are display text, kept apart from the host fields.
     */
    public static String gMarketAddress = "上海:";
    public static String gChartsAddress = "上海:";
    public static String CFChartsIp = "203.0.113.2";
    public static String CFChartsPort = Constant.CFCHARTSPOTR;

    /**
     * Stock market, delayed and chart servers each have their own host and port fields, separate
     * from the futures ones.
     */
    public static String gStockMarketIp = "203.0.113.4";
    public static String gStockMarketPort = "9001";
    public static String gStockMarketAddress = "上海:";
    public static String gStockDelayMarketIp = "203.0.113.3";
    public static String gStockDelayMarketPort = "7989";
    public static String gStockChartsIp = "203.0.113.2";
    public static String gStockChartsPort = Constant.STOCKCHARTSPOTR;
    public static String gStockChartsAddress = "上海:";

    /**
     * Trader hosts and ports are preset, while their address labels start blank.
     */
    public static String gTraderIp = "203.0.113.5";
    public static String gTraderPort = "6787";
    public static String gTraderAddress = "";

    public static String CFTraderIp = "10.0.0.50";
    public static String CFTraderPort = "9801";
    public static String CFTraderAddress = "";

    public static String gStockTraderIp = "203.0.113.5";
    public static String gStockTraderPort = "6787";
    public static String gStockTraderAddress = "";

    //统一登录
    public static String gUnifiedTraderIp = "192.168.1.181";
    public static String gUnifiedTraderPort = "2787";

    public static String gNewsIp = "192.168.1.184";
    public static String gNewsPotr = "9910";

    //行情对应颜色
    public static int gMarketPriceRed = Constant.MARKET_PRICE_RED;
    public static int gMarketPriceGreen = Constant.MARKET_PRICE_GREEN;
    public static int gMarketPriceBlack = Constant.MARKET_PRICE_BLACK;

    /**
     * Starts blank.
     */
    public static String gCurrentSongUrl = "";
    /**
     * Starts true, as does the welcome image flag below.
     */
    public static boolean gClearWebCache = true;
    public static String gIsPinkSheet = "";
    /**
     * Starts at 0; per its note, 1 selects the buy price for option holdings.
     */
    public static int isOptionProfitUseBuy = 0;//期权持仓盈亏是否按买价计算 1：是
    public static boolean gIsUseDefaultWelcomeImg = true;
    //股票对应期货商品映射表
    public static Map<String, String> gStockFutureCommodityMap = new HashMap<>();

    //支持的获取历史分时列表
    public static List<String> gSupportExchangeNoList = new ArrayList<String>();
    public static String gSpreadContractExchange = "";

    /**
     * Starts empty and is shared, so changes made through one screen are seen by all readers.
     */
    public static List<ContractInfo> chosenContractList = new ArrayList<>();

    // 本地保存的权限标记为"1"时表示有该权限
    public static boolean isVipPermission(String key) {
        // Reads the stored text for the key through SharePrefUtil using the app instance, so
        // GlobalBaseApp must already hold its instance when this runs.
        String value = SharePrefUtil.get(GlobalBaseApp.getInstance(), key);
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a key never
        // saved lands on the false path below.
        if (!TextUtils.isEmpty(value)) {
            // Only the exact text "1" grants the permission: "1" gives true, while "0", " 1" and
            // "true" all give false.
            return value.equals("1");
        }
        // Reached when nothing is stored for the key, so a missing permission reads as not
        // granted.
        return false;
    }
}
