package com.drateren.beans;

/**
 * 功能描述：
 * 借券持倉信息
 */
public class BorrowHoldInfo extends BaseDataModel {
    /// 客户代码
    public String clientNo;

    /**
     * Exchange code.
     */
    public String exchangeNo;

    /// 商品代码
    public String commodityNo;

    // 商品名称
    public String commodityName;

    /// 买卖方向
    public String direct;

    /// 持仓量
    public int holdVol;

    /**
     * Total borrowed holding volume.
     */
    public int borrowHoldVol;

    /// 可交易量
    public int canTradeVol;

    /**
     * Remaining volume that can be repaid.
     */
    public int canRepayVol;

    /**
     * Borrowed volume that is frozen.
     */
    public int borrowFrozenVol;

    /**
     * Volume held short.
     */
    public int shortSellHoldVol;

    /**
     * Volume in pending short-sell orders.
     */
    public int shortSellOrderVol;

    /// T+0、T+1 待交收量
    public String T0PendingVol;
    /**
     * T+1 pending volume, kept as text in the same form as T0PendingVol.
     */
    public String T1PendingVol;

    // 期限
    public int period;

    // 利息率
    public double interestRate;

    // 建仓时间
    public String openDate;

    // 到期日
    public String expiryDate;

    // 最新价
    public double currPrice;

    //总收益
    public double totalEarnings;

    /**
     * Holding earnings.
     */
    public double yHoldEarnings;

    // 佔用保證金
    public double occupyCashDeposit;

    // 抵押款項
    public double cashGuaranty;

    // 可還量
    public int detailCanRepayVol;
}
