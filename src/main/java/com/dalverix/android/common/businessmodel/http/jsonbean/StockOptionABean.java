/*
 * Describes one stock option contract row as read-only data, and DataBean's private fields have
 * getters only, so reflection fills them. Its fields match
 * GetStockOptionContractBean.ScStockOptionContractBean one for one, except that no updateDate
 * exists here. Code that needs a change stamp per row cannot get one from this shape.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 个股期权合约, looked up by exchange and code (operate/scstock/getScStockOptionContractByCode); the rows arrive
 * under the key "data". The rows carry no update date.
 */
public class StockOptionABean {

    /**
     * One stock option contract, as in GetStockOptionContractBean.ScStockOptionContractBean.
     */
    public static class DataBean {
        private String exchangeNo;
        private String commodityNo;
        private String commodityType;
        private String contractNo;
        private String contractName;
        private String pyName;
        private String strikeCommodityNo;
        /**
         * This is a double, so a missing strike reads 0.0, the same as a real zero.
         */
        private double strikePrice;
        private String optionType;
        private String optionStyle;
        private String month;
        private String currencyNo;
        /**
         * productDot and upperTick are doubles while lowerTick and dotNum are ints. The ints read
         * 0 when their keys are absent.
         */
        private double productDot;
        private double upperTick;
        private int lowerTick;
        private int dotNum;
        /**
         * The date columns from expiryDate to regDate stay raw strings with no parsing in this
         * class.
         */
        private String expiryDate;
        private String lastTradingDate;
        private String firstNoticeDate;
        private String warningNoticeDate;
        private String eleTradeDeadline;
        private String regDate;
        /**
         * This is a String rather than a boolean, so it is tested by comparing its text.
         */
        private String enabled;
        private String createBy;
        private String createDate;
        private String updateBy;
        /**
         * This flag is carried through untouched. Rows are not filtered on it here.
         */
        private String delFlag;

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContractName() {
            return contractName;
        }

        public String getPyName() {
            return pyName;
        }

        public String getStrikeCommodityNo() {
            return strikeCommodityNo;
        }

        public double getStrikePrice() {
            return strikePrice;
        }

        public String getOptionType() {
            return optionType;
        }

        public String getOptionStyle() {
            return optionStyle;
        }

        public String getMonth() {
            return month;
        }

        public String getCurrencyNo() {
            return currencyNo;
        }

        public double getProductDot() {
            return productDot;
        }

        public double getUpperTick() {
            return upperTick;
        }

        public int getLowerTick() {
            return lowerTick;
        }

        public int getDotNum() {
            return dotNum;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getLastTradingDate() {
            return lastTradingDate;
        }

        public String getFirstNoticeDate() {
            return firstNoticeDate;
        }

        public String getWarningNoticeDate() {
            return warningNoticeDate;
        }

        public String getEleTradeDeadline() {
            return eleTradeDeadline;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getEnabled() {
            return enabled;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getDelFlag() {
            return delFlag;
        }
    }
}
