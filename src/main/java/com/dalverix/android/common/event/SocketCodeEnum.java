/*
 * Maps each constant to a fixed command-code string that getCode returns unchanged. The market,
 * chart and futures constants carry literal eight-character codes. The stock constants take their
 * strings from CommandCode constants, so their values follow that class. Lookup runs only from
 * constant to code, and nothing here maps a code string back to a constant.
 */
package com.dalverix.android.common.event;

import com.drateren.beans.CommandCode;

public enum SocketCodeEnum {
    //行情
    MARKET_MARKET01("MARKET01"),
    CHART_SENDMSG("SNDMSG01"),

    //期货
    FUTURES_LOGIN("LOGIN001"),
    FUTURES_UNLOGIN("UNLOGIN1"),
    FUTURES_LOGINRID("LOGIN002"),
    FUTURES_LOGINMULTI("LOGIN003"),
    FUTURES_ORDER("ORDER001"),
    FUTURES_ORDER004("ORDER004"),
    FUTURES_ORDERSTATUS("ORDERSTA"),
    FUTURES_ORDERSEARCH("ORDERLST"),
    FUTURES_MODIFY("MODIFY01"),
    FUTURES_CANCEL("CANCEL01"),
    FUTURES_CANCELCAST("CANCST01"),
    FUTURES_FILLEDCAST("FILCST01"),
    FUTURES_FILLEDSEARCH("FILLLIST"),
    FUTURES_FILLEDTOTALSEARCH("TFLLINFO"),
    FUTURES_OPENDETAIL("OPENDETL"),
    FUTURES_HOLDSTATUS("HOLDSTAT"),
    FUTURES_ACCOUNTSEARCH("DEPOSTAT"),
    FUTURES_ACCOUNTLAST("ACNTLAST"),
    FUTURES_SYSTEMNOGET("SYSTEMNO"),
    FUTURES_GETTCONTRACT("CONTRACT"),
    FUTURES_SETYINGSUN("YSSET001"),
    FUTURES_DELYINGSUN("YSDEL001"),
    FUTURES_GETYINGSUNLIST("YSLIST01"),
    FUTURES_GetConditionList("TJLIST01"),//条件单列表
    FUTURES_ConditionSet("TJSETREQ"),//条件单设置
    FUTURES_ConditionDel("TJDELREQ"),//条件单删除
    FUTURES_SearchGuaDan("SEARCHGD"), //深度数据18.查询未了结
    FUTURES_SearchHoldTotal("SEARCHHT"),//20.查询汇总持仓

    //股票
    STOCK_LOGINHK(CommandCode.LOGINHK),
    STOCK_GetOrderListStock(CommandCode.GetOrderListStock),
    STOCK_GetFilledListStock(CommandCode.GetFilledListStock),
    STOCK_GetHoldListStock(CommandCode.GetHoldListStock),
    STOCK_GetAccountListStock(CommandCode.GetAccountListStock),
    STOCK_OrderStockHK(CommandCode.OrderStockHK),
    STOCK_SystemNoStockHK(CommandCode.SystemNoStockHK),
    STOCK_ModifyStockHK(CommandCode.ModifyStockHK),
    STOCK_CancelStockHK(CommandCode.CancelStockHK),
    STOCK_FilledStockHK(CommandCode.FilledStockHK),
    STOCK_AccountStockHK(CommandCode.AccountStockHK),
    STOCK_StatusStockHK(CommandCode.StatusStockHK),
    STOCK_HoldStockHK(CommandCode.HoldStockHK);

    /**
     * Set once per constant by the private constructor and never changed afterwards.
     */
    private final String code;

    private SocketCodeEnum(String code) {
        this.code = code;
    }

    /**
     * Returns the string given at declaration; for example, FUTURES_CANCEL.getCode() yields
     * "CANCEL01".
     */
    public String getCode() {
        return code;
    }
}
