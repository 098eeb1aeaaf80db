/*
 * Holds one conditional-order record as public String fields and moves it to and from a flat
 * '@'-separated text form through the NetParent methods it overrides. MyToString writes the fields
 * in a fixed order and MyReadString reads them back by position, so a field added, removed or
 * moved in one must be matched in the other at the same index. Reading overwrites fields on the
 * existing instance instead of building a new object. The first 31 positions are required when
 * reading and the rest are optional.
 */
package com.drateren.beans;

import java.io.Serializable;

/**
 * Every field starts as "", so MyToString on a fresh instance returns 39 '@' characters and
 * nothing else, and reading that string back sets the 40 written fields to "".
 */
public class ConditionResponseInfo implements NetParent, Serializable {
    /**
     * Index 0 of the '@' form and the first field read back.
     */
    public String yingsunNo = "";
    /**
     * 用户ID
     */
    public String userId = "";
    /**
     * 状态 0：未发送 , 1：未触发，2：触发等待执行,3：已取消，4：操作已执行，5：指令已删除
     */
    public String status = "";
    /**
     * 本地委托号
     */
    public String localNo = "";
    /**
     * 交易所
     */
    public String exchangeNo = "";
    /**
     * 合约
     */
    public String contractNo = "";
    /**
     * 买卖方向
     */
    public String buySale = "";
    /**
     * 止损触发价
     */
    public String stopLossPrice = "";
    /**
     * 止盈触发价
     */
    public String stopProfitPrice = "";
    /**
     * 止损止盈触发类型
     */
    public String triggerType = "";
    /**
     * 止损偏离
     */
    public String stopLossDot = "";
    /**
     * 止盈偏离
     */
    public String stopProfitDot = "";
    /**
     * 委托数量
     */
    public String orderQuantity = "";
    /**
     * 发起端标识
     */
    public String frontId = "";
    /**
     * 资金账号
     */
    public String accountNo = "";
    /**
     * 是否永久有效 1：是
     */
    public String isPermanent = "";
    /**
     * 委托类型 1：市价 ，2：限价
     */
    public String orderType = "";
    /**
     * 止损委托价
     */
    public String stopLossOrderPrice = "";
    /**
     * 止盈委托价
     */
    public String stopProfitOrderPrice = "";
    /**
     * 平仓标识
     */
    public String closeFlag = "";
    /**
     * 条件单序号
     */
    public String tjSequence = "";
    /**
     * 条件单委托号
     */
    public String tjLocalNo = "";
    /**
     * 条件单状态 0：未发送 1：未触发，2：触发等待执行，3：已取消，4：操作已执行，5：指令已删除
     */
    public String tjStatus = "";
    /**
     * 条件触发方式1：时间触发；2：条件触发
     */
    public String tjTriggerMethod = "";
    /**
     * 条件单触发比较符
     */
    public String tjTriggerCompare = "";
    /**
     * 条件单触发价
     */
    public String tjTriggerPrice = "";
    /**
     * 委托方向
     */
    public String tjOrderDirect = "";
    /**
     * 委托类型
     */
    public String tjOrderType = "";
    /**
     * 委托价格
     */
    public String tjOrderPrice = "";
    /**
     * 委托手数
     */
    public String tjOrderQuentity = "";
    /**
     * 有效期种类
     每个交易所均支持的有效期有：
     ALL_DAY=0：当日有效；
     ALL_TIME =1：长期有效
     说明：ORDER_DEFINE=4：
     自定义截止时间，部分期货交易所需传入此参数
     */
    public String tjOrderValidate = "";
    /**
     * 移动止损标志 0:否 1:是
     */
    public String traceFlag = "";
    /**
     * 开仓均价
     */
    public String openPrice = "";
    /**
     * 回撤点数
     */
    public String tracePriceDiff = "";
    /**
     * 条件单触发条件类型
     */
    public String tjTriggerCondition = "";
    /**
     * 条件单触发时间
     */
    public String tjTriggerTime = "";
    /**
     * 条件单委托时间
     */
    public String tjAcceptTime = "";
    /**
     * 条件单实际触发时间
     */
    public String tjRealTriggerTime = "";
    /**
     * 合约名
     */
    public String contractName = "";
    /**
     * 交易客户端号
     */
    public String subClientNo = "";
    /**
     * 地区码
     */
    public String Area = "";


    //用'@'分割
    @Override
    public String MyToString() {
        String sendStr = "";
        // The order here defines the positions MyReadString uses: index 0 is yingsunNo, 30
        // tjOrderValidate, 38 subClientNo and 39 Area, 40 parts in all. contractName is not
        // written, so it never survives a round trip. A null field is written as the text "null",
        // and a value containing '@' becomes two parts, shifting every later field by one index
        // when read back.
        sendStr = yingsunNo + '@' +
                userId + '@' +
                status + '@' +
                localNo + '@' +
                exchangeNo + '@' +
                contractNo + '@' +
                buySale + '@' +
                stopLossPrice + '@' +
                stopProfitPrice + '@' +
                triggerType + '@' +
                stopLossDot + '@' +
                stopProfitDot + '@' +
                orderQuantity + '@' +
                frontId + '@' +
                accountNo + '@' +
                isPermanent + '@' +
                orderType + '@' +
                stopLossOrderPrice + '@' +
                stopProfitOrderPrice + '@' +
                closeFlag + '@' +
                tjSequence + '@' +
                tjLocalNo + '@' +
                tjStatus + '@' +
                tjTriggerMethod + '@' +
                tjTriggerCompare + '@' +
                tjTriggerPrice + '@' +
                tjOrderDirect + '@' +
                tjOrderType + '@' +
                tjOrderPrice + '@' +
                tjOrderQuentity + '@' +
                tjOrderValidate + '@' +
                traceFlag + '@' +
                openPrice + '@' +
                tracePriceDiff + '@' +
                tjTriggerCondition + '@' +
                tjTriggerTime + '@' +
                tjAcceptTime + '@' +
                tjRealTriggerTime + '@' +
                subClientNo + '@' +
                Area;
        return sendStr;
    }

    /**
     * Expects a non-null string in the MyToString layout; a null argument fails with
     * NullPointerException at the split call.
     */
    @Override
    public void MyReadString(String sTemp) {
        // The negative limit keeps trailing empty strings, so empty fields at the end of the
        // string are still read as "".
        String[] ss = sTemp.split("@", -1);
        // Indexes 0 to 30 are read without a length check. Input with fewer than 31 parts
        // throws ArrayIndexOutOfBoundsException.
        yingsunNo = ss[0];
        userId = ss[1];
        status = ss[2];
        localNo = ss[3];
        exchangeNo = ss[4];
        contractNo = ss[5];
        buySale = ss[6];
        stopLossPrice = ss[7];
        stopProfitPrice = ss[8];
        triggerType = ss[9];
        stopLossDot = ss[10];
        stopProfitDot = ss[11];
        orderQuantity = ss[12];
        frontId = ss[13];
        accountNo = ss[14];
        isPermanent = ss[15];
        orderType = ss[16];
        stopLossOrderPrice = ss[17];
        stopProfitOrderPrice = ss[18];
        closeFlag = ss[19];
        // Indexes 20 to 30 hold the tj-prefixed conditional-order fields, following the stop-loss
        // and stop-profit fields at 7 to 19.
        tjSequence = ss[20];
        tjLocalNo = ss[21];
        tjStatus = ss[22];
        tjTriggerMethod = ss[23];
        tjTriggerCompare = ss[24];
        tjTriggerPrice = ss[25];
        tjOrderDirect = ss[26];
        tjOrderType = ss[27];
        tjOrderPrice = ss[28];
        tjOrderQuentity = ss[29];
        // Up to here every part is mandatory; a string built by MyToString has 40 parts, so all
        // the checks below pass for it.
        tjOrderValidate = ss[30];

        // Each optional part has its own length check, so a string of 33 parts sets traceFlag and
        // openPrice and leaves tracePriceDiff through Area untouched. Fields whose part is absent
        // keep whatever value they had, which is "" on a fresh instance but may be a value from an
        // earlier read when the object is reused.
        if (ss.length > 31) {
            traceFlag = ss[31];
        }

        if (ss.length > 32) {
            openPrice = ss[32];
        }

        if (ss.length > 33) {
            tracePriceDiff = ss[33];
        }

        if (ss.length > 34) {
            tjTriggerCondition = ss[34];
        }

        if (ss.length > 35) {
            tjTriggerTime = ss[35];
        }

        if (ss.length > 36) {
            tjAcceptTime = ss[36];
        }

        if (ss.length > 37) {
            tjRealTriggerTime = ss[37];
        }

        if (ss.length > 38) {
            subClientNo = ss[38];
        }
        // Area at index 39 is the last part read; any parts after it, such as those produced by an
        // extra '@' inside a field, are ignored.
        if (ss.length > 39) {
            Area = ss[39];
        }
    }

    @Override
    public String MyPropToString() {
        return null;
    }

    @Override
    public String toString() {
        // Debug text only: unlike the '@' form it includes contractName and leaves out subClientNo
        // and Area, so it cannot be fed to MyReadString.
        return "ConditionResponseInfo{" +
                "yingsunNo='" + yingsunNo + '\'' +
                ", userId='" + userId + '\'' +
                ", status='" + status + '\'' +
                ", localNo='" + localNo + '\'' +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", buySale='" + buySale + '\'' +
                ", stopLossPrice='" + stopLossPrice + '\'' +
                ", stopProfitPrice='" + stopProfitPrice + '\'' +
                ", triggerType='" + triggerType + '\'' +
                ", stopLossDot='" + stopLossDot + '\'' +
                ", stopProfitDot='" + stopProfitDot + '\'' +
                ", orderQuantity='" + orderQuantity + '\'' +
                ", frontId='" + frontId + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", isPermanent='" + isPermanent + '\'' +
                ", orderType='" + orderType + '\'' +
                ", stopLossOrderPrice='" + stopLossOrderPrice + '\'' +
                ", stopProfitOrderPrice='" + stopProfitOrderPrice + '\'' +
                ", closeFlag='" + closeFlag + '\'' +
                ", tjSequence='" + tjSequence + '\'' +
                ", tjLocalNo='" + tjLocalNo + '\'' +
                ", tjStatus='" + tjStatus + '\'' +
                ", tjTriggerMethod='" + tjTriggerMethod + '\'' +
                ", tjTriggerCompare='" + tjTriggerCompare + '\'' +
                ", tjTriggerPrice='" + tjTriggerPrice + '\'' +
                ", tjOrderDirect='" + tjOrderDirect + '\'' +
                ", tjOrderType='" + tjOrderType + '\'' +
                ", tjOrderPrice='" + tjOrderPrice + '\'' +
                ", tjOrderQuentity='" + tjOrderQuentity + '\'' +
                ", tjOrderValidate='" + tjOrderValidate + '\'' +
                ", traceFlag='" + traceFlag + '\'' +
                ", openPrice='" + openPrice + '\'' +
                ", tracePriceDiff='" + tracePriceDiff + '\'' +
                ", tjTriggerCondition='" + tjTriggerCondition + '\'' +
                ", tjTriggerTime='" + tjTriggerTime + '\'' +
                ", tjAcceptTime='" + tjAcceptTime + '\'' +
                ", tjRealTriggerTime='" + tjRealTriggerTime + '\'' +
                ", contractName='" + contractName + '\'' +
                '}';
    }
}
