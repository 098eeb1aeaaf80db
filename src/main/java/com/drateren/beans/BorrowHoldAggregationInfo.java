/*
 * Holds one client's aggregated borrow position and reads or writes it as '@'-joined text.
 * MyToString and MyPropToString cover eleven fields ending with TNPendingVolList. MyReadString
 * also accepts currPrice and canUseVol at positions 11 and 12, and splits the pending list into
 * T0PendingVol and T1PendingVol.
 */
package com.drateren.beans;

/***********************************
 * 功能简介：
 * 匯總當前客戶的持倉
 */
public class BorrowHoldAggregationInfo implements NetParent {
    /// 客户代码
    public String clientNo;

    /// 交易所代码
    public String exchangeNo;

    /// 商品代码
    public String commodityNo;

    /// 买卖方向
    public String direct;

    /// 持仓总量
    public int borrowHoldVol;

    /// 可用量
    public int canTradeVol;

    //剩餘可還量
    public int canRepayVol;

    //借券凍結量
    public int borrowFrozenVol;

    //沽空持倉量
    public int shortSellHoldVol;

    //沽空委單量
    public int shortSellOrderVol;

    // 待交付量列表，由逗号隔开，依次为 T+0、T+1 ...
    public String TNPendingVolList;

    public String T0PendingVol;

    public String T1PendingVol;

    //最新價
    public double currPrice;

    //實際可交易量
    public int canUseVol;

    @Override
    public String MyToString() {
        return clientNo + "@" + exchangeNo + "@" + commodityNo + "@" +
                direct + "@" + borrowHoldVol + "@" + canTradeVol + "@" + canRepayVol + "@" + borrowFrozenVol
                + "@" + shortSellHoldVol+ "@" + shortSellOrderVol+ "@" + TNPendingVolList;
    }

    @Override
    public void MyReadString(String str) {

        // The first four fields are required; each later one is read only when present, and blank
        // numeric fields become zero.
        String[] tmp = str.split("@");
        clientNo = tmp[0];
        exchangeNo = tmp[1];
        commodityNo = tmp[2];
        direct = tmp[3];
        if (tmp.length > 4) {
            borrowHoldVol =  Integer.parseInt(tmp[4].trim().equals("") ? "0" : tmp[4]);
        }
        if (tmp.length > 5) {
            canTradeVol = Integer.parseInt(tmp[5].trim().equals("") ? "0" : tmp[5]);
        }
        if (tmp.length > 6) {
            canRepayVol = Integer.parseInt(tmp[6].trim().equals("") ? "0" : tmp[6]);
        }
        if (tmp.length > 7) {
            borrowFrozenVol = Integer.parseInt(tmp[7].trim().equals("") ? "0" : tmp[7]);
        }
        if (tmp.length > 8) {
            shortSellHoldVol = Integer.parseInt(tmp[8].trim().equals("") ? "0" : tmp[8]);
        }
        if (tmp.length > 9) {
            shortSellOrderVol = Integer.parseInt(tmp[9].trim().equals("") ? "0" : tmp[9]);
        }
        if (tmp.length > 10) {
            TNPendingVolList = tmp[10];
            // The list is comma-separated from T+0 onward: "100, 50,20" sets T0PendingVol to "100"
            // and T1PendingVol to "50" after trimming, and further entries are ignored. An empty
            // list gives T0PendingVol an empty string and leaves T1PendingVol unchanged.
            String[] TNPendingVol = TNPendingVolList.split(",");
            if (TNPendingVol.length > 0) {
                T0PendingVol=TNPendingVol[0].trim();
            }
            if (TNPendingVol.length > 1) {
                T1PendingVol=TNPendingVol[1].trim();
            }
        }
        // currPrice and canUseVol are only read here; the text that MyToString builds never
        // includes them.
        if (tmp.length > 11) {
            currPrice = Double.parseDouble(tmp[11].trim().equals("") ? "0" : tmp[11]);
        }
        if (tmp.length > 12) {
            canUseVol = Integer.parseInt(tmp[12].trim().equals("") ? "0" : tmp[12]);
        }
    }

    @Override
    public String MyPropToString() {
        return "clientNo@exchangeNo@commodityNo@direct@borrowHoldVol@canTradeVol@canRepayVol@borrowFrozenVol@shortSellHoldVol@shortSellOrderVol@TNPendingVolList";
    }
}
