/*
 * Describes one stock or warrant row as read-only data. ScStockBean's private fields have getters
 * but no setters or constructor, so reflection populates them. Because warrants reuse this shape,
 * the class itself never marks which kind a row is. Numeric columns are primitives, so an absent
 * key reads as 0 or 0.0 rather than null.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 股票合约信息. Reply of operate/scstock/getScStock; the rows arrive under the key "scStock". Warrants (dataType 1)
 * use the same rows.
 */
public class GetStockBean {

    /**
     * One stock or warrant row.
     */
    public static class ScStockBean {
        private String exchangeNo;
        private String stockNo;
        private String stockName;
        private String stockNameEn;
        private String stockType;
        private String commodityType;
        private String stockCommodityNo;
        private String currencyNo;
        private String currencyName;
        /**
         * This is an int, so a missing lot size reads as 0. Any code that divides a quantity by
         * it, or rounds a quantity to it, has to guard against that zero.
         */
        private int lotSize;
        /**
         * Unlike the double columns, this is kept as a string. Any numeric use has to parse it and
         * handle null or non-numeric text.
         */
        private String mortgagePercent;
        /**
         * It has the same name as upperTickCode in GetUpperTickBean.ScUpperTickBean, whose rows
         * describe tick bands. This class does no lookup on it.
         */
        private String upperTickCode;
        private String regDate;
        private String pyName;
        private String updateDate;
        private String delFlag;
        private String settleType;
        /**
         * This is a String flag rather than a boolean, and its values are not checked here.
         */
        private String canSell;
        /**
         * sellMax and sellRate default to 0.0 when absent. A 0 therefore cannot distinguish a
         * missing value from a real zero.
         */
        private double sellMax;
        private double sellRate;
        private String isStockOption;
        private String shareDate;
        private String isPinkSheet;
        private String publisher;
        /**
         * callPrice, conversionRatio and strickPrice are doubles. A row whose reply lacks them
         * reads 0.0, not null.
         */
        private double callPrice;
        private String callPutFlag;
        private double conversionRatio;
        /**
         * maturityDate, lastTradingDate, shareDate and regDate are raw strings. No date parsing or
         * format check happens in this class.
         */
        private String maturityDate;
        private double strickPrice;
        private String lastTradingDate;

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getStockNo() {
            return stockNo;
        }

        public String getStockName() {
            return stockName;
        }

        public String getStockNameEn() {
            return stockNameEn;
        }

        public String getStockType() {
            return stockType;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public String getStockCommodityNo() {
            return stockCommodityNo;
        }

        public String getCurrencyNo() {
            return currencyNo;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public int getLotSize() {
            return lotSize;
        }

        public String getMortgagePercent() {
            return mortgagePercent;
        }

        public String getUpperTickCode() {
            return upperTickCode;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getPyName() {
            return pyName;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getSettleType() {
            return settleType;
        }

        public String getCanSell() {
            return canSell;
        }

        public double getSellMax() {
            return sellMax;
        }

        public double getSellRate() {
            return sellRate;
        }

        public String getIsStockOption() {
            return isStockOption;
        }

        public String getShareDate() {
            return shareDate;
        }

        public String getIsPinkSheet() {
            return isPinkSheet;
        }

        public String getPublisher() {
            return publisher;
        }

        public double getCallPrice() {
            return callPrice;
        }

        public String getCallPutFlag() {
            return callPutFlag;
        }

        public double getConversionRatio() {
            return conversionRatio;
        }

        public String getMaturityDate() {
            return maturityDate;
        }

        public double getStrickPrice() {
            return strickPrice;
        }

        public String getLastTradingDate() {
            return lastTradingDate;
        }
    }
}
