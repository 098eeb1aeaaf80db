/*
 * Describes one tick band as read-only data, and ScUpperTickBean's fields have getters only. Rows
 * that share an upperTickCode form one table. To find the tick for a price, pick the row from that
 * code whose priceFrom is the largest value not above the price.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 跳点信息. Reply of operate/scuppertick/getUpperTickInfo; the rows arrive under the key "scUpperTick".
 */
public class GetUpperTickBean {

    /**
     * One price band of a tick table: from priceFrom up, the tick is upperTick.
     */
    public static class ScUpperTickBean {
        private String upperTickCode;
        /**
         * priceFrom is a string while upperTick is a double, so comparing bands needs a numeric
         * parse first. Plain string order would put "10" before "9".
         */
        private String priceFrom;
        private double upperTick;
        private int lowerTick;
        private double productDot;
        private int dotNum;
        private String updateDate;
        private String delFlag;

        public String getUpperTickCode() {
            return upperTickCode;
        }

        public String getPriceFrom() {
            return priceFrom;
        }

        public double getUpperTick() {
            return upperTick;
        }

        public int getLowerTick() {
            return lowerTick;
        }

        public double getProductDot() {
            return productDot;
        }

        public int getDotNum() {
            return dotNum;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getDelFlag() {
            return delFlag;
        }
    }
}
