/*
 * Holds one client fee entry as nine @-separated fields ordered exchangeNo, commodityNo, matchWay,
 * bFee, dFee, currencyNo, feeWay, type, modifyDate, which differs from declaration order;
 * MyReadString uses the same order and toString prints a labelled form.
 */
package com.drateren.beans;

//客户手续费信息
public class StockClientFeeInfo implements NetParent{
    public String exchangeNo;
    public String type;
    public String currencyNo;
    public String commodityNo;
    public String matchWay;
    public double bFee;
    public double dFee;
    public String feeWay;
    public String modifyDate;


    @Override
    public String MyToString() {
        // Null text fields are written as "null", which MyReadString reads back as that literal
        // text.
        return exchangeNo + "@" +commodityNo + "@" + matchWay + "@" +bFee+ "@" +dFee+ "@" + currencyNo + "@" + feeWay + "@" + type + "@" + modifyDate;
    }

    @Override
    public void MyReadString(String strPar) {
        // Each field is read only if its position exists, so a short string leaves later fields
        // null or 0.0; trailing empty fields are dropped, so an empty modifyDate stays null.
        String[] arr = strPar.split("@");
        if(arr.length>0){
            this.exchangeNo = arr[0];
        }
        if(arr.length>1){
            this.commodityNo = arr[1];
        }
        if(arr.length>2){
            this.matchWay = arr[2];
        }
        if(arr.length>3){
            // An empty fee in the middle, as in "EX@C@M@@1.0", reaches parseDouble and throws
            // NumberFormatException.
            this.bFee = Double.parseDouble(arr[3]);
        }
        if(arr.length>4){
            this.dFee = Double.parseDouble(arr[4]);
        }
        if(arr.length>5){
            this.currencyNo = arr[5];
        }
        if(arr.length>6){
            this.feeWay = arr[6];
        }
        if(arr.length>7){
            this.type = arr[7];
        }
        if(arr.length>8){
            this.modifyDate = arr[8];
        }
    }

    @Override
    public String MyPropToString() {
        return "exchangeNo@commodityNo@matchWay@bFee@dFee@currencyNo@feeWay@type@modifyDate";
    }

    @Override
    public String toString() {
        return "StockClientFeeInfo{" +
                "exchangeNo='" + exchangeNo + '\'' +
                ", type='" + type + '\'' +
                ", currencyNo='" + currencyNo + '\'' +
                ", commodityNo='" + commodityNo + '\'' +
                ", matchWay='" + matchWay + '\'' +
                ", bFee=" + bFee +
                ", dFee=" + dFee +
                ", feeWay='" + feeWay + '\'' +
                ", modifyDate='" + modifyDate + '\'' +
                '}';
    }
}
