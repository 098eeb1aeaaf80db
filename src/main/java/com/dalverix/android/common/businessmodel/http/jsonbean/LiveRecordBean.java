/*
 * The outer class declares no fields and only namespaces RecordsBean. RecordsBean is one read-only
 * live room row whose fields have getters but no setters.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * 直播间 list page.
 */
public class LiveRecordBean {

    /**
     * One live room; status 0 not started, 1 live, joinFlag set when the user has applied to join, secretFlag for
     * a room that needs a password.
     */
    public static class RecordsBean {
        private String liveId;
        private String title;
        private String lecturerName;
        private String coverImgUrl;
        private String liveStartTime;
        /**
         * This is an int, so a missing status reads as 0, which is the same as not started.
         */
        private int status;
        /**
         * This is an int, and it reads 0 when absent.
         */
        private int joinNum;
        /**
         * Both flags are primitive booleans that default to false. A missing key therefore reads
         * as not joined and no password.
         */
        private boolean joinFlag;
        private boolean secretFlag;

        public String getLiveId() {
            return liveId;
        }

        public String getTitle() {
            return title;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public int getStatus() {
            return status;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public boolean isJoinFlag() {
            return joinFlag;
        }

        public boolean isSecretFlag() {
            return secretFlag;
        }
    }
}
