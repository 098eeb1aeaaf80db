/*
 * Holds one lending-period quote decoded from an "@"-separated push message. MyReadString fills
 * the public string fields by position, and toString lists them. Parsing assigns only the fields
 * whose segment exists, so an instance reused for several messages keeps earlier values wherever a
 * later message is shorter. The other two NetParent methods return empty strings.
 */
package com.dalverix.android.common.businessmodel.beans;

import com.drateren.beans.NetParent;

/**
 * 借贷推送请求
 *
 */

public class BorrowPeriodHQInfo implements NetParent {

    public String exchangeNo;
    public String code;//代码
    public String period;//借贷期限


    public String highRate;//最高费率
    public String lowRate;//最低费率
    public String openRate;//最新费率
    public String closeRate;//借贷收市价
    public String referenceRate;//基准费率
    public String loanRate;//每秒Loan的百分比
    public String loanVol;//每秒Loan的数量
    public String timeStamp;//时间戳
    public String totalVol;//借贷池总量
    public String productRefRate;//行业基准费率（一天最高费率）
    public String filledNum;//借出单张数
    public String currentIndex;//当前排名


    public String total;
    public String priceLength;
    public String upperTick;
    public String priceMul; //  *保证金率
    public String filledValue;
    public String sourceID;


    @Override
    public String MyToString() {
        return "";
    }

    @Override
    public String MyPropToString() {
        return "";
    }

    @Override
    public void MyReadString(String MsgRet) {
        // 字段以 "@" 分隔，第二段为 "代码_期限_..." 形式
        String[] ss = MsgRet.split("@");
        // Fewer than three segments leaves every field unchanged, exchangeNo included.
        // String.split drops trailing empty segments, so "a@b@c@@" counts as three.
        if (ss.length < 3) return;
        if (ss[0] == null || ss[1] == null) return;
        exchangeNo = "HKEX";
        if (ss.length > 2 && ss[1].contains("_")) {
            String[] strarr = ss[1].split("_");
            // Segment 1 needs at least three underscore parts. "ABC_7D" returns here after
            // exchangeNo is set, so no price or rate field is read either.
            if (strarr.length <= 2 || strarr[strarr.length - 2] == null) return;
            code = strarr[0];
            period = strarr[strarr.length - 2];
        }


        if (ss.length > 2) {
            if (ss[2].contains(",")) {
                String[] strarr = ss[2].split(",");

                // Both priceLength and upperTick require two comma parts, so "4," sets neither:
                // split drops the trailing empty part and leaves one.
                if (strarr.length > 1) priceLength = strarr[0];
                if (strarr.length > 1) upperTick = strarr[1];
                if (strarr.length > 2) priceMul = strarr[2];
                if (strarr.length > 3) filledValue = strarr[3];
                if (strarr.length > 4) sourceID = strarr[4];
            }


            // Segments 3 to 16 map one-to-one onto the rate, volume, time and ranking fields;
            // segment 7 goes to dayTotalVol, which is declared below.
            if (ss.length > 3) highRate = ss[3];
            if (ss.length > 4) lowRate = ss[4];
            if (ss.length > 5) openRate = ss[5];
            if (ss.length > 6) closeRate = ss[6];
            if (ss.length > 7) dayTotalVol = ss[7];
            if (ss.length > 8) referenceRate = ss[8];
            if (ss.length > 9) loanRate = ss[9];
            if (ss.length > 10) loanVol = ss[10];
            if (ss.length > 11) timeStamp = ss[11];
            if (ss.length > 12) totalVol = ss[12];
            if (ss.length > 13) productRefRate = ss[13];
            if (ss.length > 14) filledNum = ss[14];
            if (ss.length > 15) currentIndex = ss[15];
            if (ss.length > 16) total = ss[16];
        }
    }

    public String dayTotalVol;//借出总数量

    @Override
    public String toString() {
        return "BorrowPeriodHQInfo{" +
                "exchangeNo='" + exchangeNo + '\'' +
                ", code='" + code + '\'' +
                ", period='" + period + '\'' +
                ", highRate='" + highRate + '\'' +
                ", lowRate='" + lowRate + '\'' +
                ", openRate='" + openRate + '\'' +
                ", closeRate='" + closeRate + '\'' +
                ", referenceRate='" + referenceRate + '\'' +
                ", loanRate='" + loanRate + '\'' +
                ", loanVol='" + loanVol + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", totalVol='" + totalVol + '\'' +
                ", productRefRate='" + productRefRate + '\'' +
                ", filledNum='" + filledNum + '\'' +
                ", currentIndex='" + currentIndex + '\'' +
                ", total='" + total + '\'' +
                ", priceLength='" + priceLength + '\'' +
                ", upperTick='" + upperTick + '\'' +
                ", priceMul='" + priceMul + '\'' +
                ", filledValue='" + filledValue + '\'' +
                ", sourceID='" + sourceID + '\'' +
                '}';
    }
}
