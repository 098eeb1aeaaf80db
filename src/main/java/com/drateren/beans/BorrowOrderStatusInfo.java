/*
 * Holds one row of a borrow-order query result and converts it to and from an "@"-separated
 * record; it also extends BaseDataModel. MyReadString maps record positions to fields. It parses
 * volumes, period, days and money values and reads blank numeric fields as zero. MyToString writes
 * positions 0 to 26 in the order MyReadString reads them, MyPropToString names those 27 positions,
 * and toString gives a labelled form. MyReadString reads expiryDate and currPrice from positions
 * 29 and 30, but MyToString does not write them, and no method here touches occupyCashDeposit.
 */
package com.drateren.beans;

/**
 * 借货订单查询返回
 */
public class BorrowOrderStatusInfo extends BaseDataModel implements NetParent {

    /**
     * 客户号
     */
    public String clientNo;
    /**
     * 交易所
     */
    public String exchangeNo;
    /**
     * 商品
     */
    public String commodityNo;
    /**
     * 系统号
     */
    public String systemNo;
    /**
     * 状态:    已排队、进行中、成功、失败、四态
     */
    public String status;

    /**
     * 方向
     * 1：出借/买
     * 2：融货/卖
     * 3：融货组合
     * 4：融券
     * 5：融券注销
     * 6：融券转借
     */
    public String direct;
    /**
     * 委托手数
     */
    public int orderVol;
    /**
     * 成交口数
     */
    public int matchVol;
    /**
     * 期限
     */
    public int period;
    /**
     * 利率
     */
    public double interestRate;
    /**
     * 状态编码
     * 0:排队；
     * 1:进行中；
     * 2:成功；
     * 3:失败；
     */
    public String statusNo;
    /**
     * 委托时间
     */
    public String orderTime;
    /**
     * 操作员
     */
    public String userId;
    /**
     * 冻结资金
     */
    public double frozenFee;
    /**
     * 账户号
     */
    public String accountNo;
    /**
     * 合同号
     */
    public String orderNo;
    /**
     * 开平仓标志
     * 0:FALSE开仓
     * 1:TRUE平仓
     */
    public String offset;
    /**
     * 删除标志
     */
    public String deleteNo;
    /**
     * 期限天数  为0时不能进行续期操作
     */
    public int days;
    /**
     * 冻结手数
     */
    public int lockedVol;
    /**
     * 自动借货  1：自动转借，其他值是平仓时不自动转借
     */
    public String autoBorrow;
    /**
     * 交易所实际下单数量
     */
    public int realLoanOrderVol;
    /**
     * 指定类型 1:限价，2：市价
     */
    public String priceType;
    /**
     * 有效类型 0:当日有效，1：取消前有效
     */
    public String validateType;
    /**
     * 出借订单返回对应融券订单号
     */
    public String sellOrderSysNo;
    /**
     * 反借错误代码，如有错误，将反借错误信息在列表中显示，没有错误则返回空字符
     */
    public String errorCode;
    /**
     * 转借时间
     */
    public String convertSellTime;
    /**
     * 商品中文名称
     */
    public String commodityName;
    /**
     * 到期日期
     */
    public String expiryDate;
    /**
     * 当前价格
     */
    public double currPrice;
    /**
     * Cash deposit the order ties up: current price times order volume times the short-selling
     * deposit rate. Worked out on the client, not sent by the server.
     */
    public double occupyCashDeposit;

    @Override
    public String MyToString() {
        // Fields go out in the positions MyReadString reads, 0 to 26; String fields have no
        // initializer here, so unset ones come out as the text null, and numbers use Java's
        // default text, so an interestRate of 5 is written as 5.0.
        return this.clientNo + "@"
                + this.exchangeNo + "@"
                + this.commodityNo + "@"
                + this.systemNo + "@"
                + this.status + "@"
                + this.direct + "@"
                + this.orderVol + "@"
                + this.matchVol + "@"
                + this.period + "@"
                + this.interestRate + "@"
                + this.statusNo + "@"
                + this.orderTime + "@"
                + this.userId + "@"
                + this.frozenFee + "@"
                + this.accountNo + "@"
                + this.orderNo + "@"
                + this.offset + "@"
                + this.deleteNo + "@"
                + this.days + "@"
                + this.lockedVol + "@"
                + this.autoBorrow + "@"
                + this.realLoanOrderVol + "@"
                + this.priceType + "@"
                + this.validateType + "@"
                + this.sellOrderSysNo + "@"
                + this.errorCode + "@"
                + this.convertSellTime;
    }

    @Override
    public void MyReadString(String data) {
        // split drops trailing empty fields, so a row whose last columns are blank yields a
        // shorter array; positions 0 to 10 are read without a check and must be present, and each
        // later position is read only when the array reaches it, so otherwise the field keeps its
        // prior value, null or zero on a new object.
        String temp[] = data.split("@");
        this.clientNo = temp[0];
        this.exchangeNo = temp[1];
        this.commodityNo = temp[2];
        this.systemNo = temp[3];
        this.status = temp[4];
        this.direct = temp[5];
        // Example: a blank or all-space orderVol such as " " is read as 0; any other text must
        // parse as an int or NumberFormatException leaves MyReadString.
        this.orderVol = Integer.parseInt(temp[6].trim().trim().equals("") ? "0" : temp[6]);
        this.matchVol = Integer.parseInt(temp[7].trim().trim().equals("") ? "0" : temp[7]);
        this.period = Integer.parseInt(temp[8].trim().trim().equals("") ? "0" : temp[8]);
        this.interestRate = Double.parseDouble(temp[9].trim().trim().equals("") ? "0" : temp[9]);
        // statusNo is kept as the raw code text, unlike the numeric fields parsed just above.
        this.statusNo = temp[10];
        if (temp.length > 11)
            this.orderTime = temp[11];
        if (temp.length > 12)
            this.userId = temp[12];
        if (temp.length > 13)
            this.frozenFee = Double.parseDouble(temp[13].trim().trim().equals("") ? "0" : temp[13]);
        if (temp.length > 14)
            this.accountNo = temp[14];
        if (temp.length > 15)
            this.orderNo = temp[15];
        if (temp.length > 16)
            this.offset = temp[16];
        if (temp.length > 17)
            this.deleteNo = temp[17];
        if (temp.length > 18)
            this.days = Integer.parseInt(temp[18].trim().trim().equals("") ? "0" : temp[18]);
        if (temp.length > 19)
            this.lockedVol = Integer.parseInt(temp[19].trim().trim().equals("") ? "0" : temp[19]);
        if (temp.length > 20)
            this.autoBorrow = temp[20];
        if (temp.length > 21)
            this.realLoanOrderVol = Integer.parseInt(temp[21].trim().trim().equals("") ? "0" : temp[21]);
        if (temp.length > 22)
            this.priceType = temp[22];
        if (temp.length > 23)
            this.validateType = temp[23];
        if (temp.length > 24)
            this.sellOrderSysNo = temp[24];
        if (temp.length > 25)
            this.errorCode = temp[25];
        if (temp.length > 26)
            this.convertSellTime = temp[26];
        // Positions 27 and 28 are skipped; expiryDate is set only when the row has at least 30
        // fields and currPrice only with at least 31.
        if (temp.length > 29)
            this.expiryDate = temp[29];
        // currPrice stays 0.0 when this position is blank, or when it is absent on a new object.
        if (temp.length > 30)
            this.currPrice = Double.parseDouble(temp[30].trim().equals("") ? "0" : temp[30]);
    }

    @Override
    public String MyPropToString() {
        // Lists the same 27 names in the order MyToString writes them; expiryDate, currPrice,
        // commodityName and occupyCashDeposit have no entry.
        return "clientNo@" +
                "exchangeNo@" +
                "commodityNo@" +
                "systemNo@" +
                "status@" +
                "direct@" +
                "orderVol@" +
                "matchVol@" +
                "period@" +
                "interestRate@" +
                "statusNo@" +
                "orderTime@" +
                "userId@" +
                "frozenFee@" +
                "accountNo@" +
                "orderNo@" +
                "offset@" +
                "deleteNo@" +
                "days@" +
                "lockedVol@" +
                "autoBorrow@" +
                "realLoanOrderVol@" +
                "priceType@" +
                "validateType@" +
                "sellOrderSysNo@" +
                "errorCode@" +
                "convertSellTime";

    }

    @Override
    public String toString() {
        // Labels the same 27 fields that MyToString writes, so expiryDate, currPrice and
        // commodityName do not appear; numbers such as days, lockedVol and realLoanOrderVol are
        // shown inside quotes.
        return "BorrowOrderStatusInfo{" +
                "clientNo='" + clientNo + '\'' +
                ", exchangeNo='" + exchangeNo + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", systemNo='" + systemNo + '\'' +
                ", status='" + status + '\'' +
                ", direct='" + direct + '\'' +
                ", orderVol=" + orderVol +
                ", matchVol=" + matchVol +
                ", period=" + period +
                ", interestRate=" + interestRate +
                ", statusNo=" + statusNo +
                ", orderTime='" + orderTime + '\'' +
                ", userId='" + userId + '\'' +
                ", frozenFee=" + frozenFee +
                ", accountNo='" + accountNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", offset='" + offset + '\'' +
                ", deleteNo='" + deleteNo + '\'' +
                ", days='" + days + '\'' +
                ", lockedVol='" + lockedVol + '\'' +
                ", autoBorrow='" + autoBorrow + '\'' +
                ", realLoanOrderVol='" + realLoanOrderVol + '\'' +
                ", priceType='" + priceType + '\'' +
                ", validateType='" + validateType + '\'' +
                ", sellOrderSysNo=" + sellOrderSysNo + '\'' +
                ", errorCode=" + errorCode + '\'' +
                ", convertSellTime=" + convertSellTime + '}';
    }
}
