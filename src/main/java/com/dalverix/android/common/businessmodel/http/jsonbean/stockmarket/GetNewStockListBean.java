/*
 * Maps the IPO ranking reply to a list of DataBean rows that keep the reply's order and expose
 * their values only through getters.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket;

import java.util.List;

/**
 * 新股排行 (market/getIPORank). code 200 is success.
 */
public class GetNewStockListBean {
    /**
     * Null when the reply carries no data array; test it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recently listed stock: price is the issue price, listDay the listing date.
     */
    public static class DataBean {
        private String exchangeNo;
        private String commodityNo;
        private String commodityName;
        private double currentPrice;
        private double upDown;
        private double upDownRate;
        /**
         * Issue price, so currentPrice minus price is the move since issue, e.g. 18.40 − 12.00 =
         * 6.40.
         */
        private double price;
        /**
         * A long, so volumes past the int limit of 2,147,483,647 still parse; the amounts beside
         * it are doubles.
         */
        private long filledNum;
        private double holdNum;
        private double turnoverPercent;
        private double marketValue;
        /**
         * Kept as the text the server sent; any date parsing is up to the reader.
         */
        private String listDay;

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

        public double getPrice() {
            return price;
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

        public double getMarketValue() {
            return marketValue;
        }

        public String getListDay() {
            return listDay;
        }
    }
}
