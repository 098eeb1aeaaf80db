/*
 * Maps the plate ranking reply to a list of plates, each with its change and the member that moved
 * most; values are read only through getters.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean.stockmarket;

import java.util.List;

/**
 * 板块涨幅排行 (market/getPlateDetail). code 200 is success.
 */
public class StockMarketGetPlateBean {
    /**
     * Null when the reply has no data array; test it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One plate; upDownRate is a fraction (0.0123 = 1.23%).
     */
    public static class DataBean {
        private int plateId;
        private String plateName;
        /**
         * Negative for a fall: -0.0045 is a drop of 0.45%.
         */
        private double upDownRate;
        /**
         * Null when the reply omits it.
         */
        private MaxUpDownContractBean maxUpDownContract;

        public int getPlateId() {
            return plateId;
        }

        public String getPlateName() {
            return plateName;
        }

        public double getUpDownRate() {
            return upDownRate;
        }

        public MaxUpDownContractBean getMaxUpDownContract() {
            return maxUpDownContract;
        }

        /**
         * The plate member that moved most today.
         */
        public static class MaxUpDownContractBean {
            /**
             * Name only, with no exchange or contract number to open the contract from.
             */
            private String commodityName;
            private double upDown;
            private double upDownRate;

            public String getCommodityName() {
                return commodityName;
            }

            public double getUpDown() {
                return upDown;
            }

            public double getUpDownRate() {
                return upDownRate;
            }
        }
    }
}
