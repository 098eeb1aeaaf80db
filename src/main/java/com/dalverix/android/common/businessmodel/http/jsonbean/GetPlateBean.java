/*
 * Describes one row of the plate reply as read-only data. The outer class only namespaces
 * ScPlateBean, whose private fields have getters and no setters or constructor. Each row repeats
 * its group and plate names, so building a group, plate and commodity tree means grouping the rows
 * by plateGroupId and then by plateId.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 板块信息. Reply of operate/scplate/getPlateInfo; the rows arrive under the key "scPlate".
 */
public class GetPlateBean {

    /**
     * One commodity in one plate of one plate group.
     */
    public static class ScPlateBean {
        private String plateGroupId;
        private String plateGroupName;
        /**
         * Each name comes paired with an En twin. This class does no fallback between the two, so
         * an empty English name stays empty.
         */
        private String plateGroupNameEn;
        /**
         * groupSortId and sortId are ints. A row whose reply omits either keeps the default 0,
         * which cannot be told apart from an explicit 0.
         */
        private int groupSortId;
        private String plateId;
        private String plateName;
        private String plateNameEn;
        private int sortId;
        private String exchangeNo;
        private String commodityNo;
        private String commodityType;
        private String updateDate;
        private String delFlag;

        public String getPlateGroupId() {
            return plateGroupId;
        }

        public String getPlateGroupName() {
            return plateGroupName;
        }

        public String getPlateGroupNameEn() {
            return plateGroupNameEn;
        }

        public int getGroupSortId() {
            return groupSortId;
        }

        public String getPlateId() {
            return plateId;
        }

        public String getPlateName() {
            return plateName;
        }

        public String getPlateNameEn() {
            return plateNameEn;
        }

        public int getSortId() {
            return sortId;
        }

        public String getExchangeNo() {
            return exchangeNo;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public String getCommodityType() {
            return commodityType;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getDelFlag() {
            return delFlag;
        }
    }
}
