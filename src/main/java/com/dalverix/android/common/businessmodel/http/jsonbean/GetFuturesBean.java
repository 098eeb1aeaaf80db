/*
 * Holds the contract row type of the futures reply. ScFuturesBean carries one row and has getters
 * only, so parsing alone fills it. Prices, margins, tick sizes and dotNum arrive as numbers, while
 * the two order fields and every date stay text for the storing code to convert. Futures and
 * option rows share this one class, so the option fields sit beside the futures ones.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 期货合约信息. Reply of operate/scfutures/getScFutures and of the option downloads that return the same rows; the
 * rows arrive under the key "scFutures".
 */
public class GetFuturesBean {

    /**
     * One futures or futures-option contract row. commdityOrder and contractOrder come as text and are parsed to int when
     * stored; updateDate is yyyy-MM-dd HH:mm:ss for futures and milliseconds as text for option rows.
     */
    public static class ScFuturesBean {
        /**
         * exchangeNo and exchangeNo2 are separate exchange codes. The getters return each as
         * received, without choosing between them.
         */
        private String exchangeNo;
        private String exchangeNo2;
        private String code;
        private String commodityNo;
        private String commodityName;
        private String commodityNameEn;
        private String commodityType;
        private String contractNo;
        private String contractName;
        private String contractNameEn;
        private String currencyNo;
        private String currencyName;
        private String futuresType;
        /**
         * double primitives: when the reply omits a key the field stays 0, not null, so a real
         * zero cannot be told apart from a missing value.
         */
        private double deposit;
        private double depositPercent;
        /**
         * dotNum and lowerTick are int, unlike the double tick sizes beside them.
         */
        private int dotNum;
        private int lowerTick;
        private double upperTick;
        private double upperTick2;
        private double productDot;
        private double tickPrice;
        /**
         * Spelled like the reply key. Renaming the field would stop it from being filled.
         */
        private double strickPrice;
        private String firstNoticeDay;
        private String lastTradeDay;
        private String expiryDate;
        private String regDate;
        private String pyName;
        /**
         * Holds text in two formats depending on the row kind. Convert it before comparing,
         * because a millisecond string and a date string do not sort against each other.
         */
        private String updateDate;
        private String delFlag;
        private String optionCommodityNo;
        private String optionType;
        private String optionStyle;
        private String futuresCode;
        /**
         * Text, not boolean, so compare it as a string.
         */
        private String isSfuture;
        /**
         * Both order fields keep the reply's spelling and stay text. Integer.parseInt throws on an
         * empty or non-numeric value, so the code that stores them must deal with that case.
         */
        private String commdityOrder;
        private String contractOrder;

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getExchangeNo2() {
            return exchangeNo2;
        }

        public String getCode() {
            return code;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityNameEn() {
            return commodityNameEn;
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

        public String getContractNameEn() {
            return contractNameEn;
        }

        public String getCurrencyNo() {
            return currencyNo;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public String getFuturesType() {
            return futuresType;
        }

        public double getDeposit() {
            return deposit;
        }

        public double getDepositPercent() {
            return depositPercent;
        }

        public int getDotNum() {
            return dotNum;
        }

        public int getLowerTick() {
            return lowerTick;
        }

        public double getUpperTick() {
            return upperTick;
        }

        public double getUpperTick2() {
            return upperTick2;
        }

        public double getProductDot() {
            return productDot;
        }

        public double getTickPrice() {
            return tickPrice;
        }

        public double getStrickPrice() {
            return strickPrice;
        }

        public String getFirstNoticeDay() {
            return firstNoticeDay;
        }

        public String getLastTradeDay() {
            return lastTradeDay;
        }

        public String getExpiryDate() {
            return expiryDate;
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

        public String getOptionCommodityNo() {
            return optionCommodityNo;
        }

        public String getOptionType() {
            return optionType;
        }

        public String getOptionStyle() {
            return optionStyle;
        }

        public String getFuturesCode() {
            return futuresCode;
        }

        public String getIsSfuture() {
            return isSfuture;
        }

        public String getCommdityOrder() {
            return commdityOrder;
        }

        public String getContractOrder() {
            return contractOrder;
        }
    }
}
