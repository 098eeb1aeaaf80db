/*
 * Lists the device's alerts along with a code and a msg. As in the switch reply, a missing code
 * reads 0, the same as success. The data list stays null when absent.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

import java.util.List;

/**
 * 预警列表 of this device (market-subscribe/subscribe/getSubscribeInfoByDeviceNo, batchAdd); code 0 is success,
 * otherwise msg says why.
 */
public class TuiSongGetWarnList {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One alert. triggerType is "price-hight", "price-low" or "ordernum"; the matching threshold is in highPrice,
     * lowPrice or guadanNum. triggerTime is empty while the alert is pending and holds the time it fired otherwise.
     */
    public static class DataBean {
        private String subscribeId;
        private String exchangeNo;
        private String contractNo;
        private String contractName;
        private String commodityType;
        /**
         * The three listed values are compared as exact text, so they must be used letter for
         * letter as given.
         */
        private String triggerType;
        /**
         * highPrice, lowPrice and guadanNum are strings, so any numeric check needs a parse. This
         * class does not tie the unused two to triggerType or clear them.
         */
        private String highPrice;
        private String lowPrice;
        private String guadanNum;
        /**
         * Like the thresholds, this is kept as a string, and no parse happens here.
         */
        private String triggerPrice;
        /**
         * This is a String, so any test for pending versus fired must handle null as well as empty
         * text.
         */
        private String triggerTime;

        public String getSubscribeId() {
            return subscribeId;
        }

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContractName() {
            return contractName;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public String getTriggerType() {
            return triggerType;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getGuadanNum() {
            return guadanNum;
        }

        public String getTriggerPrice() {
            return triggerPrice;
        }

        public String getTriggerTime() {
            return triggerTime;
        }
    }
}
