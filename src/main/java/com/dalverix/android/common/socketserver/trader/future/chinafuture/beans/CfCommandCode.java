/*
 * Collects named code values for futures-trading fields: offset flags, order and submit statuses,
 * position dates and directions, trade and order types and sources, hedge flags, price types,
 * time, volume and contingent conditions, trading roles and action flags. The groups are plain
 * public constants with no enum or lookup, so a value has meaning only next to the field it came
 * from: 48 is Open as an offset flag but AllTraded as an order status. Some groups are int and
 * others String, so a caller must convert before comparing across the two.
 */
package com.dalverix.android.common.socketserver.trader.future.chinafuture.beans;

/**
 * Declares only static constants, so every value is reached as CfCommandCode.NAME without an
 * instance.
 */
public class CfCommandCode {
    /**
     * The int codes equal Java char values, with 48 being '0' and 49 being '1', so a char c
     * satisfies c == CTPOffsetFlagType_Open exactly when c is '0'.
     */
    public final static int CTPOffsetFlagType_Open = 48;
    public final static int CTPOffsetFlagType_Close = 49;
    public final static int CTPOffsetFlagType_ForceClose = 50;
    public final static int CTPOffsetFlagType_CloseToday = 51;
    public final static int CTPOffsetFlagType_CloseYesterday = 52;
    public final static int CTPOffsetFlagType_ForceOff = 53;
    public final static int CTPOffsetFlagType_LocalForceClose = 54;


    /**
     * Order status codes reuse 48 through 53, then jump to 97, 98 and 99, so a range check such as
     * status <= 53 covers only the first six statuses.
     */
    public final static int CTPOrderStatusType_AllTraded = 48;
    public final static int CTPOrderStatusType_PartTradedQueueing = 49;
    public final static int CTPOrderStatusType_PartTradedNotQueueing = 50;
    public final static int CTPOrderStatusType_NoTradeQueueing = 51;
    public final static int CTPOrderStatusType_NoTradeNotQueueing = 52;
    public final static int CTPOrderStatusType_Canceled = 53;
    public final static int CTPOrderStatusType_Unknown = 97;
    public final static int CTPOrderStatusType_NotTouched = 98;
    public final static int CTPOrderStatusType_Touched = 99;

    public final static int CTPPositionDateType_Today = 49;
    public final static int CTPPositionDateType_History = 50;

    /**
     * From here many groups are Strings of decimal digits such as "48", not "0". An int field
     * equal to 49 matches one of them only after String.valueOf turns it into "49".
     */
    public final static String CTPOrderSourceType_Participant = "48";
    public final static String CTPOrderSourceType_Administrator = "49";

    public final static String CTPTradeType_Common = "48";
    public final static String CTPTradeType_OptionsExecution = "49";
    public final static String CTPTradeType_OTC = "50";
    public final static String CTPTradeType_EFPDerived = "51";
    public final static String CTPTradeType_CombinationDerived = "52";


    public final static String CTPForceCloseReasonType_NotForceClose = "48";
    public final static String CTPForceCloseReasonType_LackDeposit = "49";
    public final static String CTPForceCloseReasonType_ClientOverPositionLimit = "50";
    public final static String CTPForceCloseReasonType_MemberOverPositionLimit = "51";
    public final static String CTPForceCloseReasonType_NotMultiple = "52";
    public final static String CTPForceCloseReasonType_Violation = "53";
    public final static String CTPForceCloseReasonType_Other = "54";
    public final static String CTPForceCloseReasonType_PersonDeliv = "55";

    public final static String CTPTradeSourceType_NORMAL = "48";
    public final static String CTPTradeSourceType_QUERY = "49";

    public final static String CTPOrderType_Normal = "48";
    public final static String CTPOrderType_DeriveFromQuote = "49";
    public final static String CTPOrderType_DeriveFromCombination = "50";
    public final static String CTPOrderType_Combination = "51";
    public final static String CTPOrderType_ConditionalOrder = "52";
    public final static String CTPOrderType_Swap = "53";

    /**
     * Position directions start at 49, not at 48 like the offset group, so no direction constant
     * equals 48.
     */
    public final static int CTPPositionDirectionType_NET = 49;
    public final static int CTPPositionDirectionType_LONG = 50;
    public final static int CTPPositionDirectionType_SHORT = 51;

    public final static String CTPHedgeFlagType_Speculation = "49";
    public final static String CTPHedgeFlagType_Arbitrage = "50";
    public final static String CTPHedgeFlagType_Hedge = "51";

    public final static String CTPPriceSourceType_LastPrice = "48";
    public final static String CTPPriceSourceType_Buy = "49";
    public final static String CTPPriceSourceType_Sell = "50";

    /**
     * Price-type codes are not consecutive: "57" is followed by "65", so adding 1 to a parsed 57
     * gives 58, which no constant here uses.
     */
    public final static String CTPOrderPriceType_AnyPrice = "49";
    public final static String CTPOrderPriceType_LimitPrice = "50";
    public final static String CTPOrderPriceType_BestPrice = "51";
    public final static String CTPOrderPriceType_LastPrice = "52";
    public final static String CTPOrderPriceType_LastPricePlusOneTicks = "53";
    public final static String CTPOrderPriceType_LastPricePlusTwoTicks = "54";
    public final static String CTPOrderPriceType_LastPricePlusThreeTicks = "55";
    public final static String CTPOrderPriceType_AskPrice1 = "56";
    public final static String CTPOrderPriceType_AskPrice1PlusOneTicks = "57";
    public final static String CTPOrderPriceType_AskPrice1PlusTwoTicks = "65";
    public final static String CTPOrderPriceType_AskPrice1PlusThreeTicks = "66";
    public final static String CTPOrderPriceType_BidPrice1 = "67";
    public final static String CTPOrderPriceType_BidPrice1PlusOneTicks = "68";
    public final static String CTPOrderPriceType_BidPrice1PlusTwoTicks = "69";
    public final static String CTPOrderPriceType_BidPrice1PlusThreeTicks = "70";

    /**
     * These are ints, so they compare directly with the int Direction field of
     * CfFilledResponceInfo.RequestDataBean.
     */
    public final static int CTPDirectionType_Buy = 48;
    public final static int CTPDirectionType_Sell = 49;


    // 时间
    public final static String CTPTimeConditionType_IOC = "49";
    public final static String CTPTimeConditionType_GFS = "50";
    public final static String CTPTimeConditionType_GFD = "51";
    public final static String CTPTimeConditionType_GTD = "52";
    public final static String CTPTimeConditionType_GTC = "53";
    public final static String CTPTimeConditionType_GFA = "54";


    public final static String CTPVolumeConditionType_AV = "49";
    public final static String CTPVolumeConditionType_MV = "50";
    public final static String CTPVolumeConditionType_CV = "51";


    // 角色
    public final static String CTPTradingRoleType_Default = "0";
    /**
     * Broker, Host and Maker run from "49" to "51", while Default above is the bare "0". With
     * String.valueOf on an int role, 0 matches Default and 49 matches Broker.
     */
    public final static String CTPTradingRoleType_Broker = "49";
    public final static String CTPTradingRoleType_Host = "50";
    public final static String CTPTradingRoleType_Maker = "51";


    public final static String CTPOrderSubmitStatusType_InsertSubmitted = "48";    // 已经提交
    public final static String CTPOrderSubmitStatusType_CancelSubmitted = "49";    // 撤单已经提交
    public final static String CTPOrderSubmitStatusType_ModifySubmitted = "50";    // 修改已经提交
    public final static String CTPOrderSubmitStatusType_Accepted = "51";           // 已经接受
    public final static String CTPOrderSubmitStatusType_InsertRejected = "52";     // 报单已经被拒绝
    public final static String CTPOrderSubmitStatusType_CancelRejected = "53";     // 撤单已经被拒绝
    public final static String CTPOrderSubmitStatusType_ModifyRejected = "54";


    /**
     * Only two action flags exist, "48" and "51", so a parsed "49" or "50" matches neither.
     */
    public final static String CTPActionFlagType_Delete = "48";
    public final static String CTPActionFlagType_Modify = "51";


    // 触发条件
    public final static String CTPContingentConditionType_Immediately = "49";
    /**
     * Like the price types, these jump from "57" to "65" and end with "72" after "70", so each
     * condition must be matched by its own constant rather than by offset arithmetic.
     */
    public final static String CTPContingentConditionType_Touch = "50";
    public final static String CTPContingentConditionType_TouchProfit = "51";
    public final static String CTPContingentConditionType_ParkedOrder = "52";
    public final static String CTPContingentConditionType_LastPriceGreaterThanStopPrice = "53";
    public final static String CTPContingentConditionType_LastPriceGreaterEqualStopPrice = "54";
    public final static String CTPContingentConditionType_LastPriceLesserThanStopPrice = "55";
    public final static String CTPContingentConditionType_LastPriceLesserEqualStopPrice = "56";
    public final static String CTPContingentConditionType_AskPriceGreaterThanStopPrice = "57";
    public final static String CTPContingentConditionType_AskPriceGreaterEqualStopPrice = "65";
    public final static String CTPContingentConditionType_AskPriceLesserThanStopPrice = "66";
    public final static String CTPContingentConditionType_AskPriceLesserEqualStopPrice = "67";
    public final static String CTPContingentConditionType_BidPriceGreaterThanStopPrice = "68";
    public final static String CTPContingentConditionType_BidPriceGreaterEqualStopPrice = "69";
    public final static String CTPContingentConditionType_BidPriceLesserThanStopPrice = "70";
    public final static String CTPContingentConditionType_BidPriceLesserEqualStopPrice = "72";

}
