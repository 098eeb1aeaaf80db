/*
 * Maps each socket request kind, grouped into market, chat, futures, security, stock and
 * unified-broker requests, to its command code string, which getCode returns. Some codes are
 * written inline; the rest come from CommandCode constants.
 */
package com.drateren.beans;

public enum SocketCodeEnum
{
    //////////////////////////////////////////行情////////////////////////////////////////////////////
    MARKET_MARKET01("MARKET01"),
    //////////////////////////////////////////聊天////////////////////////////////////////////////////
    CHART_SENDMSG("SNDMSG01"),

    //////////////////////////////////////////期货////////////////////////////////////////////////////
    FUTURES_LOGIN("LOGIN001"),	 //登录
    /**
     * Every inline code in this enum is eight characters long, UNLOGIN1 included.
     */
    FUTURES_UNLOGIN("UNLOGIN1"), //注销
    FUTURES_LOGINRID("LOGIN002"), //登录
    FUTURES_LOGINMULTI("LOGIN003"), //合并登录
    FUTURES_ORDERSTATUS("ORDERSTA"),	     //委托状态
    FUTURES_ORDERSEARCH("ORDERLST"),		//委托列表查询
    FUTURES_FILLEDSEARCH("FILLLIST"),	//成交列表查询
    FUTURES_FILLEDTOTALSEARCH ("TFLLINFO"),	//成交汇总查询
    FUTURES_OPENDETAIL ("OPENDETL"),	//持仓明细查询
    FUTURES_HOLDSTATUS ("HOLDSTAT"),	//持仓查询
    /**
     * DEPOSTAT and ACNTLAST share the same note but are distinct codes.
     */
    FUTURES_ACCOUNTSEARCH ("DEPOSTAT"),	//资金查询
    FUTURES_ACCOUNTLAST ("ACNTLAST"),	//资金查询
    FUTURES_SYSTEMNOGET ("SYSTEMNO"),	//系统列表查询
    FUTURES_GETTCONTRACT ("CONTRACT"),	//合约列表

    FUTURES_GETYINGSUNLIST("YSLIST01"),
    FUTURES_GetConditionList ("TJLIST01"),	//条件单列表查询
    FUTURES_ConditionDel ("TJDELREQ"),

    FUTURES_SearchGuaDan("SEARCHGD"),
    FUTURES_SearchHoldTotal("SEARCHHT"),

    //////// 安全 ////////////////////////////////////////////////
    FUTURES_GetVerifyQuestionList (CommandCode.GetVerifyQuestionList),	 	//获取密保问题
    FUTURES_ReqVerifyCode(CommandCode.ReqVerifyCode),
    FUTURES_SafeVerify(CommandCode.SafeVerify),
    FUTURES_SetVerifyQA(CommandCode.SetVerifyQA),


    //////////////////////////////////////////股票////////////////////////////////////////////////////
    STOCK_LOGINHK(CommandCode.LOGINHK),
    STOCK_GetOrderListStock(CommandCode.GetOrderListStock),
    STOCK_GetFilledListStock(CommandCode.GetFilledListStock),
    STOCK_GetHoldListStock(CommandCode.GetHoldListStock),
    STOCK_GetAccountListStock(CommandCode.GetAccountListStock),
    STOCK_SystemNoStockHK(CommandCode.SystemNoStockHK),
    STOCK_FilledStockHK(CommandCode.FilledStockHK),
    STOCK_AccountStockHK(CommandCode.AccountStockHK),
    STOCK_StatusStockHK(CommandCode.StatusStockHK),
    STOCK_HoldStockHK(CommandCode.HoldStockHK),
    /**
     * The enum name and the CommandCode member differ here, HoldStockOptionHK against
     * HoldStOptionLs, so search by the latter.
     */
    STOCK_HoldStockOptionHK(CommandCode.HoldStOptionLs),

    // 统一券商接口
    UNIFIED_LOGINM(CommandCode.LOGINM);

    /**
     * Set once by the constructor, one code per constant.
     */
    private final String code;

    SocketCodeEnum(String code)
    {
        this.code = code;
    }

    /**
     * Returns the code string given to the constructor.
     */
    public String getCode()
    {
        return code;
    }
}
