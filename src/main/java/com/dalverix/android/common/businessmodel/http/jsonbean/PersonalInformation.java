/*
 * Read the reply in two levels: getToken gives the session string, and getScUser gives the nested
 * member row. Both are null when their keys are absent, so check getScUser before reading the
 * member.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * Reply of the old member login (operate/scuser/checklogin): the session token and the user.
 */
public class PersonalInformation {
    private String token;
    private ScUserBean scUser;

    public String getToken() {
        return token;
    }

    public ScUserBean getScUser() {
        return scUser;
    }

    /**
     * The logged-in member.
     */
    public static class ScUserBean {
        private String userId;
        private String userName;
        private String mobile;
        private String levelName;
        /**
         * This is a double, so an absent balance reads 0.0. Decimal amounts are also subject to
         * binary rounding.
         */
        private double money;
        private String image;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLevelName() {
            return levelName;
        }

        public double getMoney() {
            return money;
        }

        public String getImage() {
            return image;
        }
    }
}
