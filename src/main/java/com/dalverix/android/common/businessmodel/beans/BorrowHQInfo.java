/*
 * Public-field holder of a lending code's summary: exchange, total volume, reference rate, and
 * per-period details kept in a map. Its NetParent methods do no work: MyReadString ignores its
 * input and both string forms return null.
 */
package com.dalverix.android.common.businessmodel.beans;

import com.drateren.beans.NetParent;

import java.util.Map;

/**
 * 详情
 *
 */

public class BorrowHQInfo implements NetParent {


    /***
     * 借贷交易代码
     */
    public String code;
    public String exchangeNo;
    public String totalVol;
    public String productRefRate;


    /***
     * 对应借贷期限的具体信息
     */

    public Map<String, BorrowPeriodHQInfo> borrowPeriodHQInfoMap;


    @Override
    public void MyReadString(String MsgRet) {
    }

    @Override
    public String MyToString() {
        return null;
    }

    @Override
    public String MyPropToString() {
        return null;
    }


}
