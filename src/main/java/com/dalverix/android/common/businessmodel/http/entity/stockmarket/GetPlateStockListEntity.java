/*
 * Setter-only request holder for a plate's stock list, carrying the delay flag, exchange code,
 * plate id, sort field, sort direction and count.
 */
package com.dalverix.android.common.businessmodel.http.entity.stockmarket;

/**
 * <pre>
 *     desc   : 获取某版块下的所有股票信息（涨跌幅）接口实体类
 * </pre>
 */

public class GetPlateStockListEntity {

    private boolean delayFlag = false;  // 是否延时行情(true-延时行情false-非延时行情)
    private String exchangeNo;  // 交易所代码
    /**
     * The int fields default to 0, so any setter a caller skips leaves 0 in place rather than an
     * absent value.
     */
    private int plateId;    // 版块id
    private int orderBy;    // 排序字段
    private int seq;    // 排序方式
    private int num;    // 数量

    public void setDelayFlag(boolean delayFlag) {
        this.delayFlag = delayFlag;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
