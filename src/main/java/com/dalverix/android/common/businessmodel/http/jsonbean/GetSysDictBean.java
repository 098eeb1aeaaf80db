/*
 * Describes one dictionary row as read-only data, and SysDictBean's fields have getters only. A
 * setting is identified by type together with value, so a lookup must match both. Rows that share
 * a type differ only by value.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 字典表. Reply of operate/sysdict/getSysDict; the rows arrive under the key "sysDict".
 */
public class GetSysDictBean {

    /**
     * One dictionary entry: type names the setting, value narrows it (for example a city code), description holds
     * the setting itself (an address, a flag, a URL).
     */
    public static class SysDictBean {
        private String id;
        private String type;
        private String value;
        private String label;
        private String description;
        /**
         * This is an int order key and reads 0 when absent. Collections.sort and List.sort are
         * stable, so rows with equal sort keep their reply order.
         */
        private int sort;
        /**
         * It is a String reference to another row's id. No link is resolved here, and a null means
         * no parent is given.
         */
        private String parentId;
        private String remarks;
        private String updateDate;
        private String delFlag;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public String getDescription() {
            return description;
        }

        public int getSort() {
            return sort;
        }

        public String getParentId() {
            return parentId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getDelFlag() {
            return delFlag;
        }
    }
}
