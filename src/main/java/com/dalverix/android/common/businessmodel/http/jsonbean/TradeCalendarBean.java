/*
 * Three nested levels mirror the reply: getData, then getData2 for the days, then getData3 for
 * each day's entries. Any level is null when its key is absent, so each step needs its own null
 * check.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * 财经日历 page (news/sysNews/getNewsByApp).
 */
public class TradeCalendarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The days of the page.
     */
    public static class DataBean {
        private List<Data2Bean> data2;

        public List<Data2Bean> getData2() {
            return data2;
        }

        /**
         * One day, yyyy-MM-dd, and its entries.
         */
        public static class Data2Bean {
            /**
             * This is the raw date string, and nothing here parses it or sorts days by it.
             */
            private String date;
            private List<Data3Bean> data3;

            public String getDate() {
                return date;
            }

            public List<Data3Bean> getData3() {
                return data3;
            }

            /**
             * One calendar entry.
             */
            public static class Data3Bean {
                private String exchangeNo;
                private String contractNo;
                /**
                 * This is free text returned as received.
                 */
                private String content;

                public String getExchangeNo() {
                    return exchangeNo;
                }

                public String getContractNo() {
                    return contractNo;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
