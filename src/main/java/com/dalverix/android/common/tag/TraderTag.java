/*
 * Collects the int type codes a TraderTag can carry, in bands: 500–532 for CF events with 334–339
 * declared among them, 200–233 for the trader feed, 300–333 and 340 for stock, 600–612 for the
 * unified account, and 613–622 for the stock securities and borrow codes. No code repeats, and
 * none overlaps DialogTag's 0–17 or LineTag's 100–107, so the value alone tells events apart. Some
 * codes have a public, mutable instance field with the same prefix that holds text or a status
 * object; each starts null, and the constructor sets only the type.
 */
package com.dalverix.android.common.tag;

import com.drateren.beans.YingSunSetStatusInfo;

public class TraderTag extends Tag {
	
	/**
	 * Stores only the type code; every message or status field below stays null until a caller
	 * assigns it on this instance.
	 */
	public TraderTag(int type) {
		super(type);
	}
	
	/** 1、单KEY值为300；（连接错误）
	   2、双KEY值为200（发送请求错误）*/
	public static final int CF_TRADER_TYPE_ERROR = 500;
	/**
	 * Free-text slot named for code 500; nothing here checks mType, so any TraderTag can carry a
	 * value in it.
	 */
	public String CF_TRADER_TYPE_ERROR_MSG;
	
	/** 登陆成功返回*/
	public static final int CF_TRADER_TYPE_LOGIN = 501;
	
	/** 登陆返回错误*/
	public static final int CF_TRADER_TYPE_LOGIN_ERROR = 502;
	
	/** 下单提交*/
	public static final int CF_TRADER_TYPE_ORDER = 503;
	
	/**  登录重复错误（一个帐号登陆的另外一个登陆掉线）*/
	public static final int CF_TRADER_TYPE_LOGINRID_OUT = 504;
	
	/** 持仓查询回报*/
	public static final int CF_TRADER_TYPE_HOLD = 505;
	
	/** 成交回报*/
	public static final int CF_TRADER_TYPE_FILLEDCAST = 506;
	
	/** 资金回报*/
	public static final int CF_TRADER_TYPE_ACCOUNT = 507;
	
	/** 撤销回报*/
	public static final int CF_TRADER_TYPE_CANCLE = 508;
	
	/** 修改回报*/
	public static final int CF_TRADER_TYPE_MODIFY = 509;
	
	/** 委托单查询*/
	public static final int CF_TRADER_TYPE_ORDERSEARCH = 510;
	
	/** 成交单查询*/
	public static final int CF_TRADER_TYPE_FILLEDSEARCH = 511;
	
	/**委托单状态查询*/
	public static final int CF_TRADER_TYPE_ORDERSTATUS = 512;
	
	/**今日委托可撤查询*/
	public static final int CF_TRADER_TYPE_QUEUESEARCH = 513;
	
	/**系统编号查询*/
	public static final int CF_TRADER_TYPE_SYSTEMNOGET = 514;
	
	/** 持仓状态*/
	public static final int CF_TRADER_TYPE_HOLDSTATUS = 515;
	
	/** 账号被禁用或锁定（登陆账号密码过多错误）*/
	public static final int CF_TRADER_TYPE_ACCOUNTLAST = 516;
	
	/**  退出交易模式*/
	public static final int CF_TRADER_TYPE_LOGIN_OUT = 517;
	
	/** 期货持仓盈损状态加载*/
	public static final int CF_TRADER_TYPE_YINGSUN_LOAD = 518;
	
	/**  期货持仓盈损状态设置*/
	public static final int CF_TRADER_TYPE_YINGSUN_SET = 519;
	
	/**  期货持仓盈损状态单个删除*/
	public static final int CF_TRADER_TYPE_YINGSUN_DEL = 520;
	
	/**  期货持仓盈损状态Item变化*/
	public static final int CF_TRADER_TYPE_YINGSUN_STATUS_CHANGE = 521;
	/**
	 * Status object named for code 521, the CF change event; this class never creates one, so
	 * readers get null unless the sender filled it.
	 */
	public YingSunSetStatusInfo CF_TRADER_TYPE_YINGSUN_STATUS;
	
	/**  修改密码结果*/
	public static final int CF_TRADER_TYPE_MODIFY_PWD = 522;
	
	/**  账号于其他IP最后登陆（上次在某个IP登陆）*/
	public static final int CF_TRADER_TYPE_LOGON_IP_LAST = 523;
	
	/**  账号于本次登陆IP相同（上次在本次登陆的ip登陆）*/
	public static final int CF_TRADER_TYPE_LOGON_IP_SAME = 524;
	
	/**  CF的socket链接成功*/
	public static final int CF_TRADER_SOCKET_SUCCESS = 525;
	
	/**  CF的socketCF断开*/
	public static final int CF_TRADER_SOCKET_DISCON = 526;
	
	/**  CF的socketCF连接失败*/
	public static final int CF_TRADER_SOCKET_CONNECTIONFAIL = 527;
	/**更新饼状图的监听*/
	public static final int CF_TRADER_SOCKET_UPDATE_PIECHART = 528;
	
	/**结算单查询   报盘确认的监听*/
	public static final int CF_TRADER_TYPE_SETTLEINFOCONFIRM = 529;
	
	/**结算单查询  结算单查询监听*/
	public static final int CF_TRADER_TYPE_SETTLEINFOQUERY = 530;
	/**
	 * Text named for the CF settle-info codes 529–531; besides the error text and the status
	 * object, it is the only payload field in the 500 band.
	 */
	public String CF_TRADER_TYPE_SETTLEINFO_CONTENT;
	/**结算单查询  重新加载小点的监听*/
	public static final int CF_TRADER_TYPE_SETTLEINFOSUCCESS = 531;
	/**下单信息*/
	public static final int CF_TRADER_INPUTORDERINFO = 532;
	/**期货重复登录后的弹框提示费用*/
	/**成功*/
	public static final int HKEX_MULTI_LOGIN_OVER_FEE_SUCCESS = 334;
	/**失败*/
	public static final int HKEX_MULTI_LOGIN_OVER_FEE_FAIL = 335;
	
	/**获取条件单列表*/
	/**成功*/
	public static final int CONDITION_ORDER_GET_LIST_SUCCESS = 336;
	/**失败*/
	public static final int CONDITION_ORDER_GET_LIST_FAIL = 337;
	/**
	 * Codes 334–339 are declared in the CF group but numerically follow the stock band's 333, and
	 * the stock band resumes at 340; this field, like the two below, is named for one of those six
	 * codes.
	 */
	public String CONDITION_ORDER_GET_LIST_FAIL_MSG;
	
	/**设置条件单*/
	public static final int CONDITION_ORDER_SET = 338;
	/**
	 * Text named for code 338, kept separate from the 337 failure text above.
	 */
	public String CONDITION_ORDER_SET_MSG;
	
	/**删除条件单*/
	public static final int CONDITION_ORDER_DEL = 339;
	/**
	 * Text named for code 339, the last of the 334–339 run.
	 */
	public String CONDITION_ORDER_DEL_MSG;
	
	
	
	// TRADER --------------
	/** 交易错误*/
	public static final int TRADER_TYPE_ERROR = 200;
	/**
	 * Error text for code 200; the trader band runs without gaps from 200 to 233.
	 */
	public String TRADER_TYPE_ERROR_MSG;
	
	/** 登陆成功返回*/
	public static final int TRADER_TYPE_LOGIN = 201;
	
	/** 登陆返回错误*/
	public static final int TRADER_TYPE_LOGIN_ERROR = 202;
	
	/** 下单提交*/
	public static final int TRADER_TYPE_ORDER = 203;
	
	/** 登录重复错误（一个帐号登陆的另外一个登陆掉线）*/
	public static final int TRADER_TYPE_LOGINRID_OUT = 204;
	
	/** 持仓查询回报*/
	public static final int TRADER_TYPE_HOLD = 205;
	
	/** 成交回报*/
	public static final int TRADER_TYPE_FILLEDCAST = 206;
	
	/** 资金回报*/
	public static final int TRADER_TYPE_ACCOUNT = 207;
	
	/** 撤销回报*/
	public static final int TRADER_TYPE_CANCLE = 208;
	
	/** 修改回报*/
	public static final int TRADER_TYPE_MODIFY = 209;
	
	/** 委托单查询*/
	public static final int TRADER_TYPE_ORDERSEARCH = 210;
	
	/** 成交单查询*/
	public static final int TRADER_TYPE_FILLEDSEARCH = 211;
	
	/** 委托单状态查询*/
	public static final int TRADER_TYPE_ORDERSTATUS = 212;
	
	/** 今日委托可撤查询*/
	public static final int TRADER_TYPE_QUEUESEARCH = 213;
	
	/** 系统编号查询*/
	public static final int TRADER_TYPE_SYSTEMNOGET = 214;
	
	/** 持仓状态*/
	public static final int TRADER_TYPE_HOLDSTATUS = 215;
	
	/** 账号被禁用或锁定（登陆账号密码过多错误）*/
	public static final int TRADER_TYPE_ACCOUNTLAST = 216;
	
	/** 退出交易模式*/
	public static final int TRADER_TYPE_LOGIN_OUT = 217;
	
	/** 持仓盈损状态加载*/
	public static final int TRADER_TYPE_YINGSUN_LOAD = 218;
	
	/** 持仓盈损状态设置*/
	public static final int TRADER_TYPE_YINGSUN_SET = 219;
	
	/** 持仓盈损状态删除*/
	public static final int TRADER_TYPE_YINGSUN_DEL = 220;
	
	/** 持仓盈损状态Item变化*/
	public static final int TRADER_TYPE_YINGSUN_STATUS_CHANGE = 221;
	/**
	 * Status object for code 221, the trader-band twin of the CF field for 521 and the stock field
	 * for 321.
	 */
	public YingSunSetStatusInfo TRADER_TYPE_YINGSUN_STATUS;
	
	/** 修改密码结果*/
	public static final int TRADER_TYPE_MODIFY_PWD = 222;
	
	/** 登录IP(为最后登录IP提示)*/
	public static final int TRADER_TYPE_LOGON_IP_LAST = 223;
	
	/** 登录IP(未更改IP提示)*/
	public static final int TRADER_TYPE_LOGON_IP_SAME = 224;
	
	/** 交易socket链接成功*/
	public static final int TRADER_SOCKET_SUCCESS = 225;
	
	/** 交易服务 断开监听*/
	public static final int TRADER_SOCKET_DISCON = 226;
	
	/** 交易服务 连接失败*/
	public static final int TRADER_SOCKET_CONNECTIONFAIL = 227;
	
	/** 更新饼状图的监听*/
	public static final int TRADER_SOCKET_UPDATE_PIECHART = 228;
	
	/** 重新获取QA列表成功返回的 监听*/
	public static final int TRADER_SOCKET_VERIFY_QUESTIONLIST = 229;
	
	/** 请求获取验证码返回的 监听*/
	public static final int TRADER_SOCKET_REQVERIFYCODE = 230;
	/**
	 * Error text named for code 230; codes 231, 232 and 233 each get their own field below, so
	 * several failures can sit on one tag without overwriting each other.
	 */
	public String TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG;
	
	/** 安全登录返回的 监听*/
	public static final int TRADER_SOCKET_SAFEVERIFY = 231;
	public String TRADER_SOCKET_SAFEVERIFY_ERROR_MSG;
	
	/** 设置保密问答成功返回的 监听*/
	public static final int TRADER_SOCKET_SETVERIFYQA = 232;
	public String TRADER_SOCKET_SETVERIFYQA_ERROR_MSG;
	
	/** 只获取密保问题成功返回的 监听*/
	public static final int TRADER_SOCKET_ONLY_GET_QUESTION = 233;
	/**
	 * Last payload field of the trader band, named for 233.
	 */
	public String TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG;
	
	
	
	// STOCK --------------
	/** 1、单KEY值为300；（连接错误）
	   2、双KEY值为200（发请求错误）*/
	public static final int STOCK_TRADER_TYPE_ERROR = 300;
	/**
	 * Error text for code 300, which opens the stock band; as in the trader band, each code from
	 * 300 to 333 appears once.
	 */
	public String STOCK_TRADER_TYPE_ERROR_MSG;
	
	/** 登陆成功返回*/
	public static final int STOCK_TRADER_TYPE_LOGIN = 301;
	
	/** 登陆返回错误*/
	public static final int STOCK_TRADER_TYPE_LOGIN_ERROR = 302;
	
	/** 下单提交
	 */
	public static final int STOCK_TRADER_TYPE_ORDER = 303;
	
	/**  单KEY登录被踢无暇（一个帐号登陆的另外一个登陆掉线）*/
	public static final int STOCK_TRADER_TYPE_LOGINRID_OUT = 304;
	
	/** 查询持仓单
	 */
	public static final int STOCK_TRADER_TYPE_HOLD = 305;
	
	/** 查询成交单
	 */
	public static final int STOCK_TRADER_TYPE_FILLEDCAST = 306;
	
	/** 查询资金账户，判断实时资金
	 */
	public static final int STOCK_TRADER_TYPE_ACCOUNT = 307;
	
	/** 撤销委托单
	 */
	public static final int STOCK_TRADER_TYPE_CANCLE = 308;
	
	/** 修改委托订单
	 */
	public static final int STOCK_TRADER_TYPE_MODIFY = 309;
	
	/** 查询委托列表
	 */
	public static final int STOCK_TRADER_TYPE_ORDERSEARCH = 310;
	
	/** 查询成交列表
	 */
	public static final int STOCK_TRADER_TYPE_FILLEDSEARCH = 311;
	
	/** 查询委托状态
	 */
	public static final int STOCK_TRADER_TYPE_ORDERSTATUS = 312;
	
	/** 查询今日委托可撤
	 */
	public static final int STOCK_TRADER_TYPE_QUEUESEARCH = 313;
	
	/** 返回单系统委托号
	 */
	public static final int STOCK_TRADER_TYPE_SYSTEMNOGET = 314;
	
	/**单KEY登录被踢无暇（读不到数据了，有可能账号出现禁用or进 盈损管理）*/
	public static final int STOCK_TRADER_TYPE_HOLDSTATUS = 315;
	
	/**账号被禁用或锁定（登陆账号密码过多错误）*/
	public static final int STOCK_TRADER_TYPE_ACCOUNTLAST = 316;
	
	/**单KEY获取持仓统计盈损状态退出交易模式*/
	public static final int STOCK_TRADER_TYPE_LOGIN_OUT = 317;
	
	/** 散户易持仓盈损状态加载*/
	public static final int STOCK_TRADER_TYPE_YINGSUN_LOAD = 318;
	
	/**  单KEY获取持仓统计盈损状态*/
	public static final int STOCK_TRADER_TYPE_YINGSUN_SET = 319;
	
	/**  散户易持仓盈损状态单条删除或全部删除*/
	public static final int STOCK_TRADER_TYPE_YINGSUN_DEL = 320;
	
	/**  单KEY，修改密码结果*/
	public static final int STOCK_TRADER_TYPE_MODIFY_PWD = 322;
	
	/**  持仓盈损状态Item变化*/
	public static final int STOCK_TRADER_TYPE_YINGSUN_STATUS_CHANGE = 321;
	/**
	 * Status object for code 321; that constant is declared after 322, so declaration order here
	 * is not numeric order.
	 */
	public YingSunSetStatusInfo STOCK_TRADER_TYPE_YINGSUN_STATUS;
	
	/**  单KEY登录IP(为最后登录IP提示)*/
	public static final int STOCK_TRADER_TYPE_LOGON_IP_LAST = 323;
	
	/**  单KEY登录IP(未更改IP提示)*/
	public static final int STOCK_TRADER_TYPE_LOGON_IP_SAME = 324;
	
	/**  交易SOCKET，登录成功，可以在基础TCP连接的基础上发送委托数据*/
	public static final int STOCK_TRADER_SOCKET_SUCCESS = 325;
	
	/** 交易服务 断开监听 */
	public static final int STOCK_TRADER_SOCKET_DISCON = 326;
	
	/** 交易服务 连接失败*/
	public static final int STOCK_TRADER_SOCKET_CONNECTIONFAIL = 327;
	
	/** 检查成功返回 更新饼状图的监听 */
	public static final int STOCK_TRADER_SOCKET_UPDATE_PIECHART = 328;
	
	/** 重新获取QA列表成功返回的 监听*/
	public static final int STOCK_TRADER_SOCKET_VERIFY_QUESTIONLIST = 329;
	
	/** 请求获取验证码返回的 监听*/
	public static final int STOCK_TRADER_SOCKET_REQVERIFYCODE = 330;
	/**
	 * Error text for code 330; the stock band repeats the trader band's 229–233 events as 329–333,
	 * with matching fields at 330–333.
	 */
	public String STOCK_TRADER_SOCKET_REQVERIFYCODE_ERROR_MSG;
	
	/** 安全登录返回的 （弹出安全验证信息框）监听*/
	public static final int STOCK_TRADER_SOCKET_SAFEVERIFY = 331;
	public String STOCK_TRADER_SOCKET_SAFEVERIFY_ERROR_MSG;
	
	/** 设置保密问答成功返回的 （弹提示信息框）监听*/
	public static final int STOCK_TRADER_SOCKET_SETVERIFYQA = 332;
	public String STOCK_TRADER_SOCKET_SETVERIFYQA_ERROR_MSG;
	
	/** 只获取密保问题成功返回的 （弹出密保问题信息框）监听*/
	public static final int STOCK_TRADER_SOCKET_ONLY_GET_QUESTION = 333;
	/**
	 * Last stock-band field, named for 333; the only stock code above it is 340, which carries no
	 * field.
	 */
	public String STOCK_TRADER_SOCKET_ONLY_GET_QUESTION_ERROR_MSG;
	
	/** 单KEY,委托变化 */
	public static final int STOCK_TRADER_TYPE_WEITUO_CHANGE = 340;
	
	/** 统一账户交易服务 断开监听 */
	public static final int UNIFIED_TRADER_SOCKET_DISCON = 603;
	
	/**
	 * Code 612, the top of the 600–612 unified band, is declared out of order beside 603; the
	 * unified codes carry no payload fields.
	 */
	public static final int UNIFIED_TRADER_SOCKET_SUCCESS = 612;
	
	/** 统一账户交易服务 连接失败*/
	public static final int UNIFIED_TRADER_SOCKET_CONNECTIONFAIL = 604;
	/** 统一账户登录返回的 监听*/
	public static final int UNIFIED_TRADER_TYPE_LOGIN = 600;
	/** 统一账户修改密码返回的 监听*/
	public static final int UNIFIED_TRADER_TYPE_MODIFYPW = 601;
	/** 统一账户错误返回的 监听*/
	public static final int UNIFIED_TRADER_TYPE_ERROR = 602;
	
	/**
	 * 605 fills the gap between the connection-failure code 604 and the hold code 606.
	 */
	public static final int UNIFIED_TRADER_TYPE_LOGINOUT = 605;
	/**持仓 */
	public static final int UNIFIED_TRADER_TYPE_HOLD = 606;
	/** 挂单 */
	public static final int UNIFIED_TRADER_TYPE_GUADAN = 607;
	/** 委托 */
	public static final int UNIFIED_TRADER_TYPE_ENTRUST = 608;
	/** 成交信息监听 */
	public static final int UNIFIED_TRADER_TYPE_FILL = 609;
	/**资金信息监听 */
	public static final int UNIFIED_TRADER_TYPE_FUND = 610;
	
	/**
	 * 611 is the last unified code declared; with 612 above it, the band 600–612 has no gaps.
	 */
	public static final int UNIFIED_TRADER_TYPE_LOGIN_ERROR = 611;
	
	
	/**借券资金 */
	public static final int STOCK_SECURITIES_DEAL = 615;
	
	/**借券委托 */
	public static final int STOCK_SECURITIES_ORDERSEARCH = 613;
	
	/** 借券持仓 */
	public static final int STOCK_SECURITIES_HOLD = 614;
	
	/**
	 * 616–620 follow the securities codes 613–615 and, like them, have no payload field.
	 */
	public static final int STOCK_BORROW_ORDER_LEND = 616;
	
	public static final int STOCK_BORROW_ORDER_DEAL = 617;
	
	public static final int STOCK_BORROW_ORDER_HOLD = 618;
	
	public static final int STOCK_BORROW_ORDER_CHE = 619;
	
	public static final int STOCK_BORROW_ORDER = 620;
	
	/**
	 * 621 and 622 are the highest codes in this class, so a new code above 622 cannot clash with
	 * any code here.
	 */
	public static final int  STOCK_TRADER_TYPE_BORROW_HOLDSTATUS = 621;
	
	public static final int  STOCK_TRADER_TYPE_BORROW_GUADAN = 622;
	
}
