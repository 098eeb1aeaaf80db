/*
 * Holds one borrow fill and converts it to and from a line of '@'-joined fields whose order
 * MyPropToString lists. Parsing is positional: the first ten fields must be present, later ones
 * are read only when the line is long enough, and blank numeric fields become zero. commodityName
 * is never part of the text and is carried only by the copy constructor.
 */
package com.drateren.beans;

/**
 * 功能描述：
 * 借券成交信息
 */
public class BorrowFillInfo implements NetParent {
    // 客户号
    public String clientNo;

    //交易所编号
    public String exchangeNo;

    // 商品编号
    public String commodityNo;

    // 系统号
    public String systemNo;

    // 成交号
    public String matchNo;

    // 买卖方向
    public String direct;

    // 天数
    public int days;

    // 成交量
    public int matchVol;

    // 期限
    public int period;

    // 利息率
    public double interestRate;

    // 匹配时间
    public String matchTime;

    // 利息费
    public double fee;

    // 到期日
    public String expiryDate;

    // 开平类型
    public String offSet;

    // 借方的角色
    public String role;

    // 违约金
    public double breakMoney;

    public String accountNo;

    //对手方的券商代码
    public String opponentBrokerNo;

    //对应的开仓成交号
    public String openMatchNo;

    // 商品名称
    public String commodityName;

    @Override
    public String MyToString() {
        // Fields are written in the same order MyReadString reads them, and a null String field
        // appears as the text "null".
        return clientNo + "@" + exchangeNo + "@" + commodityNo + "@" + systemNo + "@" + matchNo + "@" + direct + "@" + days + "@" +
                matchVol + "@" + period + "@" + interestRate + "@" + matchTime + "@" + fee
                + "@" + expiryDate + "@" + offSet + "@" + role + "@" + breakMoney + "@" + accountNo + "@" +

                opponentBrokerNo + "@" + openMatchNo;
    }

    @Override
    public void MyReadString(String str) {
        // split drops trailing empty fields, so a line ending in empty fields comes out shorter,
        // and the length checks below then leave those members at their prior values.
        String[] tmp = str.split("@");
        clientNo = tmp[0];
        exchangeNo = tmp[1];
        commodityNo = tmp[2];
        systemNo = tmp[3];
        matchNo = tmp[4];
        direct = tmp[5];
        // A blank field is replaced by "0" before parsing, so "" or "  " gives 0; any other text
        // is parsed as it stands.
        days = Integer.parseInt(tmp[6].trim().equals("") ? "0" : tmp[6]);
        matchVol = Integer.parseInt(tmp[7].trim().equals("") ? "0" : tmp[7]);
        period =  Integer.parseInt(tmp[8].trim().equals("") ? "0" : tmp[8]);
        interestRate = Double.parseDouble(tmp[9].trim().equals("") ? "0" : tmp[9]);
        if (tmp.length > 10) {
            matchTime = tmp[10];
        }
        if (tmp.length > 11) {
            fee = Double.parseDouble(tmp[11].trim().equals("") ? "0" : tmp[11]);
        }
        if (tmp.length > 12) {
            expiryDate = tmp[12];
        }
        if (tmp.length > 13) {
            offSet = tmp[13];
        }
        if (tmp.length > 14) {
            role = tmp[14];
        }
        if (tmp.length > 15) {
            breakMoney = Double.parseDouble(tmp[15].trim().equals("") ? "0" : tmp[15]);
        }
        if (tmp.length > 16) {
            accountNo=(tmp[16]);
        }
        if (tmp.length > 17) {
            opponentBrokerNo =(tmp[17]);
        }
        if (tmp.length > 18) {
            openMatchNo =(tmp[18]);
        }
    }

    @Override
    public String MyPropToString() {
        return "clientNo@exchangeNo@commodityNo@systemNo@matchNo@direct@days@matchVol@period@interestRate@matchTime@fee" +
                "@expiryDate@offSet@role@breakMoney@accountNo@opponentBrokerNo@openMatchNo";
    }

    /**
     * Declaring the copy constructor removes Java's implicit no-argument constructor, so this one
     * keeps empty instances creatable for MyReadString.
     */
    public BorrowFillInfo() {

    }

    /**
     * Copies every field one by one, including commodityName, which the text form does not carry.
     */
    public BorrowFillInfo(BorrowFillInfo src) {
        clientNo=src.clientNo;

        exchangeNo=src.exchangeNo;

        commodityNo=src.commodityNo;

        systemNo=src.systemNo;

        matchNo=src.matchNo;

        direct=src.direct;

        days= src.days;

        matchVol=src.matchVol;

        period=src.period;

        interestRate=src.interestRate;

        matchTime=src.matchTime;

        fee= src.fee;

        expiryDate=src.expiryDate;

        offSet=src.offSet;

        role=src.role;

        breakMoney=src.breakMoney;

        accountNo=src.accountNo;

        opponentBrokerNo=src.opponentBrokerNo;

        openMatchNo = src.openMatchNo;

        commodityName=src.commodityName;
    }
}
