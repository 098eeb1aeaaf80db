/*
 * Read code before data. A failed pick carries its reason in message, and data remains null when
 * the reply has no list, because an unset list field stays null.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * 选股器 result (stockPick/filtrateContractOnCondition). code 200 is success, otherwise message says why.
 */
public class StockPickConditionBean {
    /**
     * This is an int, so an absent code reads 0. Since 0 is not 200, that case counts as failure.
     */
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One stock that meets the conditions.
     */
    public static class DataBean {
        /**
         * Both values are raw strings, returned exactly as received.
         */
        private String exchangeNo;
        private String commodityNo;

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getCommodityNo() {
            return commodityNo;
        }
    }
}
