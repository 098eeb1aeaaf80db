/*
 * Gathers the fingerprint-login helpers. Capability checks go through the FingerprintFactory
 * singleton, and an on/off switch is kept in the app's shared preferences under a fixed key.
 * verifyZhiWen combines the hardware check, the registered-fingerprint check and the switch, and
 * calls clearAllLoginInfo on a fresh SharePrefModel whenever one of them fails.
 * setZhiWenSwitchStatus(false) takes the same clearing path. Nested Model, Presenter and View
 * interfaces declare the login screen's contract, and LoginInfo carries one account's credentials
 * and login options.
 */
package com.dalverix.android.common.business.zhiwen;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.utils.ActivityUtils;
import com.dalverix.android.common.utils.SharePrefUtil;

public class ZhiWenUtils {

    /**
     * Hardware availability as reported by the FingerprintFactory singleton; verifyZhiWen treats
     * false as a reason to clear saved login data.
     */
    public static boolean isCanZhiWen() {
        return FingerprintFactory.getInstance().isHardwareEnable();
    }

    /**
     * Whether the device has a fingerprint enrolled, per the same singleton; verifyZhiWen checks
     * it only after the hardware check passes.
     */
    public static boolean isSetZhiWen() {
        return FingerprintFactory.getInstance().isRegisteredFingerprint();
    }

    /**
     * Used as the whole preference key, with nothing appended in this class, so the app keeps a
     * single switch value.
     */
    public static final String ZHIWEN_SWITCH_TAG = "ZHIWEN_SWITCH_TAG_";

    /**
     * Reads the switch from the preferences of the GlobalBaseApp instance; verifyZhiWen keeps
     * stored login data only when this returns true.
     */
    public static boolean getZhiWenSwitchStatus() {


        return SharePrefUtil.getBoolean(GlobalBaseApp.getInstance(), ZHIWEN_SWITCH_TAG);
    }

    /**
     * Stores the new value first, then on false also clears saved login data; storing true clears
     * nothing.
     */
    public static void setZhiWenSwitchStatus(boolean status) {
        SharePrefUtil.put(GlobalBaseApp.getInstance(), ZHIWEN_SWITCH_TAG, status);
        if (!status) {
            clearAll();
        }
    }

    /**
     * 校验指纹功能
     */
    public static void verifyZhiWen() {
        // Each check returns early, so the order does not change the result: data is kept only
        // if every condition holds.
        if (!isCanZhiWen()) {
            clearAll();
            return;
        }

        // With hardware present but no enrolled fingerprint, data is cleared here even if the
        // stored switch is true.
        if (!isSetZhiWen()) {
            clearAll();
            return;
        }

        if (getZhiWenSwitchStatus()) {
            return;
        }

        // Reached only when the hardware is enabled and a fingerprint is registered, but the
        // switch is off.
        clearAll();
    }

    /**
     * 指纹开关 清除方法
     */
    private static void clearAll() {
        (new SharePrefModel()).clearAllLoginInfo();
    }

    /**
     * 跳转到系统设置界面
     */
    public static void startRemoveSystemLockActivity(Activity context) {
        // ACTION_SETTINGS targets the top-level system settings screen, and
        // ActivityUtils.navigateTo starts it.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);

        ActivityUtils.navigateTo(intent);
    }

    //==================接口


    public static interface Model {
        /**
         * 获取投资登录信息
         */
        ZhiWenUtils.LoginInfo getUnifiedLoginInfo(String key);

        /**
         * 保存投资登录信息
         */
        void saveUnifiedLoginInfo(ZhiWenUtils.LoginInfo loginInfo);

        /**
         * 清除登录信息
         */
        void clearUnifiedLoginInfo(String key);

        /**
         * 获取证券登录信息
         */
        ZhiWenUtils.LoginInfo getStockLoginInfo(String key);

        /**
         * 保存证券登录信息
         */
        void saveStockLoginInfo(ZhiWenUtils.LoginInfo loginInfo);

        /**
         * 清除登录信息
         */
        void clearStockLoginInfo(String key);

        /**
         * 获取期货登录信息
         */
        ZhiWenUtils.LoginInfo getFutureLoginInfo(String key);

        /**
         * 保存期货登录信息
         */
        void saveFutureLoginInfo(ZhiWenUtils.LoginInfo loginInfo);

        /**
         * 清除登录信息
         */
        void clearFutureLoginInfo(String key);

        /**
         * 清除登录信息
         */
        void clearLoginInfo(String prefix, String userName);

        /**
         * 删除所有登录信息
         * */
        void clearAllLoginInfo();
    }

    public static interface Presenter {

        void init();

        void startVerify(String key, String lastTimeUserName, boolean isZhiWenOpenMode);

        void loginSuccess(String accountType, String generalType, String userName);

        void loginSuccess2(String accountType, String userName);

        void saveLoginInfo(String accountType, String generalType, String userName, String password, boolean isSave);

    }

    public static interface View {
        void continueLogin(String userName);

        void showGoToZhiWenSetting();

        boolean zhiWenVerifySuccess();

        void zhiWenVerifyFail(String errorMsg);

        void showZhiWenLogin();

        void hideZhiWenLogin();

        void showLoginSwitchButton();

        void hideLoginSwitchButton();

        void showPasswordInput();
    }

    /**
     * Plain holder for one login: account and general type, user name, password, login type and
     * the remember-name flag; each field stays at its default until its setter runs.
     */
    public static class LoginInfo {
        private String accountType;
        private String userName;
        private String password;
        private String generalType;
        private String loginType;
        private boolean isRemeberName;

        /**
         * Joins account type and user name with an underscore, e.g. "STOCK" and "alice" give
         * "STOCK_alice"; a null field appears as the text null.
         */
        public String getKey() {
            return accountType + "_" + userName;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setGeneralType(String generalType) {
            this.generalType = generalType;
        }

        public String getGeneralType() {
            return generalType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setIsRemeberName(boolean isRemeberName) {
            this.isRemeberName = isRemeberName;
        }

        public boolean getIsRemeberName() {
            return isRemeberName;
        }
    }

}
