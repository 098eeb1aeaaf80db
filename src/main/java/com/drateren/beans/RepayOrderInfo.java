/*
 * Carries one repay order as nine @-separated fields and reads them back in the same order;
 * repayVol travels fourth though declared last, and MyPropToString lists the names in that order.
 */
package com.drateren.beans;

public class RepayOrderInfo implements NetParent{
    public RepayOrderInfo() {

    }


    public String clientNo;
    public String exchangeNo;
    public String commodityNo;
    public String direct;
    public int period;
    public double interestRate;
    public String openMatchNo;
    public String opponentBrokerNo;
    public int repayVol;

    @Override
    public String MyToString() {

        return clientNo + "@" + exchangeNo + "@" + commodityNo + "@" + repayVol + "@" + direct + "@" + period + "@" + interestRate + "@" + openMatchNo + "@" + opponentBrokerNo;
    }

    @Override
    public void MyReadString(String strPar) {
        // Limit -1 keeps trailing empty fields, so a MyToString string always yields nine entries,
        // even with an empty opponentBrokerNo.
        String[] arr = strPar.split("@", -1);
        this.clientNo = arr[0];
        this.exchangeNo = arr[1];
        this.commodityNo = arr[2];
        // A blank or whitespace-only number becomes 0; anything else is parsed untrimmed.
        this.repayVol = Integer.parseInt(arr[3].trim().trim().equals("") ? "0" : arr[3]);
        this.direct = arr[4];
        this.period = Integer.parseInt(arr[5].trim().trim().equals("") ? "0" : arr[5]);
        this.interestRate = Double.parseDouble(arr[6].trim().trim().equals("") ? "0" : arr[6]);
        this.openMatchNo = arr[7];
        this.opponentBrokerNo = arr[8];
    }

    @Override
    public String MyPropToString() {
        return "clientNo@exchangeNo@commodityNo@repayVol@direct@period@interestRate@openMatchNo@opponentBrokerNo";
    }
}
