/*
 * Holds a client's short-selling deposit and maintenance deposit for one commodity, written as six
 * @-separated fields in declaration order and read back the same way.
 */
package com.drateren.beans;

public class ShortSellingDeposit implements NetParent {

public String clientNo;    //客户帐号
    public String exchangeNo ; //交易所
    public String commodityType;  //商品类型
    public String commodityNo;	  //商品编号
    public double deposit; 	      //卖空履约保证金
    public double keepDeposit ; //维持保证金

    public ShortSellingDeposit() {
        this.clientNo = "";
        this.exchangeNo = "";
        this.commodityType = "";
        this.commodityNo = "";
    }


    @Override
    public String MyToString() {
        return clientNo + "@" + exchangeNo + "@" + commodityType + "@" + commodityNo + "@" + deposit + "@" + keepDeposit;
    }

    @Override
    public void MyReadString(String strPar) {
        // split drops trailing empty fields, so the first four fields must be present or indexing
        // throws; the two amounts are optional.
        String[] arr = strPar.split("@");
        this.clientNo = arr[0];
        this.exchangeNo = arr[1];
        this.commodityType = arr[2];
        this.commodityNo = arr[3];


        // A missing amount leaves the field unchanged (0.0 on a new object) and a blank one sets
        // 0; for example "C1@EX@S@A@@2.5" gives deposit 0 and keepDeposit 2.5.
        if (arr.length > 4)
            this.deposit = Double.parseDouble(arr[4].trim().equals("") ? "0" : arr[4]);
        if (arr.length > 5)
            this.keepDeposit = Double.parseDouble(arr[5].trim().equals("") ? "0" : arr[5]);
    }


    @Override
    public String MyPropToString() {
        return "clientNo@exchangeNo@commodityType@commodityNo@deposit@keepDeposit";
    }


}
