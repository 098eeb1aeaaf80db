/*
 * Maps the rise/fall ranking reply: data is a list of DataBean rows in the order the server ranked
 * them, each filled from JSON by field name and read only through getters.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket;

import java.util.List;

/**
 * 涨跌幅排行 (market/getUpDownRank). code 200 is success.
 */
public class GetZhangfuListBean {
    /**
     * Null when the reply has no data array; an empty array gives an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One stock row: holdNum is the turnover amount, sharePercent the amplitude, pendingPercent the order imbalance.
     */
    public static class DataBean {
        private String exchangeNo;
        private String commodityNo;
        private String commodityName;
        private double currentPrice;
        private double upDown;
        private double upDownRate;
        /**
         * Traded volume as a long, so counts above 2,147,483,647 still parse.
         */
        private long filledNum;
        /**
         * Turnover amount held in a double despite the name, so fractional amounts are kept.
         */
        private double holdNum;
        private double turnoverPercent;
        private double sharePercent;
        private double marketValue;
        private double volumeRate;
        private double pendingPercent;

        /**
         * exchangeNo plus commodityNo identify the stock; commodityName is only the display text.
         */
        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public double getUpDown() {
            return upDown;
        }

        public double getUpDownRate() {
            return upDownRate;
        }

        public long getFilledNum() {
            return filledNum;
        }

        public double getHoldNum() {
            return holdNum;
        }

        public double getTurnoverPercent() {
            return turnoverPercent;
        }

        public double getSharePercent() {
            return sharePercent;
        }

        public double getMarketValue() {
            return marketValue;
        }

        public double getVolumeRate() {
            return volumeRate;
        }

        public double getPendingPercent() {
            return pendingPercent;
        }
    }
}
