/*
 * Request holder for a delay flag, exchange code and integer block list. It has setters only, so
 * its values can be read back only through reflection on the private fields.
 */
package com.dalverix.android.common.businessmodel.http.entity.stockmarket;

import java.util.List;

public class GetMainTotalListEntity {

    private boolean delayFlag = false;  // 是否延时行情(true-延时行情false-非延时行情)
    private String exchangeNo;  // 交易所代码
    private List<Integer> blocks; // 指标集

    public void setDelayFlag(boolean delayFlag) {
        this.delayFlag = delayFlag;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public void setBlocks(List<Integer> blocks) {
        this.blocks = blocks;
    }
}
