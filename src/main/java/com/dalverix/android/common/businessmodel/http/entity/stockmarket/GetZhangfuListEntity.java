/*
 * Setter-only request holder for the gain list, holding the delay flag, exchange code, sort field,
 * sort direction and count with no getters or validation.
 */
package com.dalverix.android.common.businessmodel.http.entity.stockmarket;

/*
 * <pre>
 *     desc   : 获取涨幅列表接口实体类
 * </pre>
 */
public class GetZhangfuListEntity {

    private boolean delayFlag = false;  // 是否延时行情(true-延时行情false-非延时行情)
    private String exchangeNo;  // 交易所代码
    private int orderBy;    // 排序字段
    private int seq;        // 排序方式
    /**
     * No range check is applied here, so zero or negative counts are stored as given.
     */
    private int num;        // 数量

    public void setDelayFlag(boolean delayFlag) {
        this.delayFlag = delayFlag;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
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
