/*
 * Response envelope for a multi-period gain list: an int code, a message string and a list of
 * DataBean rows. Each row carries identity strings, price figures and nine rate values, every
 * field behind a getter and setter that pass the value straight through. No row computes or checks
 * anything, so a rate that is never set stays 0.0.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket;

import java.util.List;

/*
 * <pre>
 *     desc   : 获取多时间点涨幅列表接口返回值类
 * </pre>
 */
public class GetScopeZhangfuListBean {

    /**
     * Primitive int, so it reads 0 until setCode is called. Nothing here decides which codes mean
     * success.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, and getData returns the stored list itself. The caller must handle
     * an empty or null result.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type, creatable without an outer envelope and holding no reference to it.
     */
    public static class DataBean {

        /**
         * All numeric fields are primitive doubles, so a value of 0.0 may be either a real zero
         * change or a field that was never set.
         */
        private double annualUpDownRate;
        private String commodityName;
        private String commodityNo;
        private double currentPrice;
        private String exchangeNo;
        private double marketValue;
        private double upDown;
        private double upDownRate;
        /**
         * The seven upDownRateIn fields are declared in lexicographic order, while their accessors
         * below run 5M, 5D, 10D, 20D, 60D, 120D, 250D. Match them by name, not position.
         */
        private double upDownRateIn10D;
        private double upDownRateIn120D;
        private double upDownRateIn20D;
        private double upDownRateIn250D;
        private double upDownRateIn5D;
        private double upDownRateIn5M;
        private double upDownRateIn60D;

        public String getExchangeNo() {
            return exchangeNo;
        }

        public void setExchangeNo(String exchangeNo) {
            this.exchangeNo = exchangeNo;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public void setCommodityNo(String commodityNo) {
            this.commodityNo = commodityNo;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public double getUpDown() {
            return upDown;
        }

        public void setUpDown(double upDown) {
            this.upDown = upDown;
        }

        public double getUpDownRate() {
            return upDownRate;
        }

        public void setUpDownRate(double upDownRate) {
            this.upDownRate = upDownRate;
        }

        public double getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(double marketValue) {
            this.marketValue = marketValue;
        }

        /**
         * Each getter returns its field directly with no rounding or percentage scaling, so
         * display formatting is left to callers.
         */
        public double getUpDownRateIn5M() {
            return upDownRateIn5M;
        }

        public void setUpDownRateIn5M(double upDownRateIn5M) {
            this.upDownRateIn5M = upDownRateIn5M;
        }

        public double getUpDownRateIn5D() {
            return upDownRateIn5D;
        }

        public void setUpDownRateIn5D(double upDownRateIn5D) {
            this.upDownRateIn5D = upDownRateIn5D;
        }

        public double getUpDownRateIn10D() {
            return upDownRateIn10D;
        }

        public void setUpDownRateIn10D(double upDownRateIn10D) {
            this.upDownRateIn10D = upDownRateIn10D;
        }

        public double getUpDownRateIn20D() {
            return upDownRateIn20D;
        }

        public void setUpDownRateIn20D(double upDownRateIn20D) {
            this.upDownRateIn20D = upDownRateIn20D;
        }

        public double getUpDownRateIn60D() {
            return upDownRateIn60D;
        }

        public void setUpDownRateIn60D(double upDownRateIn60D) {
            this.upDownRateIn60D = upDownRateIn60D;
        }

        public double getUpDownRateIn120D() {
            return upDownRateIn120D;
        }

        public void setUpDownRateIn120D(double upDownRateIn120D) {
            this.upDownRateIn120D = upDownRateIn120D;
        }

        public double getUpDownRateIn250D() {
            return upDownRateIn250D;
        }

        public void setUpDownRateIn250D(double upDownRateIn250D) {
            this.upDownRateIn250D = upDownRateIn250D;
        }

        /**
         * annualUpDownRate is stored on its own; nothing here derives it from the period rates or
         * from currentPrice.
         */
        public double getAnnualUpDownRate() {
            return annualUpDownRate;
        }

        public void setAnnualUpDownRate(double annualUpDownRate) {
            this.annualUpDownRate = annualUpDownRate;
        }
    }
}
