/*
 * Base for unified hold records where two holdings are equal when they are the same concrete class
 * with the same exchangeNo and contractNo, so hashed collections keep one per contract per
 * exchange.
 */
package com.drateren.beans;

import java.util.Objects;

public abstract class UnifiedResponseInfoHold {

    public String contractNo;				//合约编号
    public String exchangeNo;				//交易所
    public String contractName;				//中文合约名称
    public String buySale;					//委托方向
    public String infoType;//数据来源类型
    public boolean isMarginAble; //是否可证券份额质押

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnifiedResponseInfoHold that = (UnifiedResponseInfoHold) o;
        // exchangeNo and contractNo must be non-null on this object, or equals throws
        // NullPointerException.
        return exchangeNo.equals(that.exchangeNo) && contractNo.equals(that.contractNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(exchangeNo, contractNo);
    }

    public abstract void setSuperMsg();

}
