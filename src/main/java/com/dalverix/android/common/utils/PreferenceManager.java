/*
 * A lazily created singleton wraps one SharedPreferences file. Each setter writes one key with an
 * asynchronous apply, and each getter reads it back, giving null when the key is absent. init
 * should run with any Context before use, though getInstance falls back to the application
 * instance. removeCurrentUserInfo clears every key listed here in one edit at logout.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalverix.android.common.base.GlobalBaseApp;

/**
 * The app member (not the trade account) that is logged in: tokens, ids, profile and the social
 * accounts bound to it, kept in the "saveInfo" SharedPreferences file until logout.
 */
public class PreferenceManager {

    /**
     * Public so other code can open the same file; renaming it would leave existing saved data
     * behind under the old name.
     */
    public static final String PREFERENCE_NAME = "saveInfo";

    /**
     * These key strings are what is stored on disk, so changing any of them loses the value
     * already saved under the old key.
     */
    private static final String SHARED_KEY_CURRENTUSER_TOKEN = "SHARED_KEY_CURRENTUSER_TOKEN";
    private static final String SHARED_KEY_CURRENTUSER_REFRESH_TOKEN = "SHARED_KEY_CURRENTUSER_REFRESH_TOKEN";
    private static final String SHARED_KEY_CURRENTUSER_USER_ID = "SHARED_KEY_CURRENTUSER_USER_ID";
    private static final String SHARED_KEY_CURRENTUSER_USERNAME = "SHARED_KEY_CURRENTUSER_USERNAME";
    private static final String SHARED_KEY_CURRENTUSER_NICK = "SHARED_KEY_CURRENTUSER_NICK";
    private static final String SHARED_KEY_CURRENTUSER_AVATAR = "SHARED_KEY_CURRENTUSER_AVATAR";
    private static final String SHARED_KEY_CURRENTUSER_USER_NO = "SHARED_KEY_CURRENTUSER_USER_NO";
    private static final String SHARED_KEY_CURRENTUSER_PHONE = "SHARED_KEY_CURRENTUSER_PHONE";
    private static final String SHARED_KEY_CURRENTUSER_WX_OPENID = "SHARED_KEY_CURRENTUSER_WX_OPENID";
    private static final String SHARED_KEY_CURRENTUSER_WX_NAME = "SHARED_KEY_CURRENTUSER_WX_NAME";
    private static final String SHARED_KEY_CURRENTUSER_QQ_OPENID = "SHARED_KEY_CURRENTUSER_QQ_OPENID";
    private static final String SHARED_KEY_CURRENTUSER_QQ_NAME = "SHARED_KEY_CURRENTUSER_QQ_NAME";
    private static final String SHARED_KEY_CURRENTUSER_WB_OPENID = "SHARED_KEY_CURRENTUSER_WB_OPENID";
    private static final String SHARED_KEY_CURRENTUSER_WB_NAME = "SHARED_KEY_CURRENTUSER_WB_NAME";
    private static final String SHARED_KEY_CURRENTUSER_GOOGLE_OPENID = "SHARED_KEY_CURRENTUSER_GOOGLE_OPENID";
    private static final String SHARED_KEY_CURRENTUSER_GOOGLE_NAME = "SHARED_KEY_CURRENTUSER_GOOGLE_NAME";
    private static final String SHARED_KEY_CURRENTUSER_FACEBOOK_OPENID = "SHARED_KEY_CURRENTUSER_FACEBOOK_OPENID";
    private static final String SHARED_KEY_CURRENTUSER_FACEBOOK_NAME = "SHARED_KEY_CURRENTUSER_FACEBOOK_NAME";

    /**
     * Read and written only under the class lock, through init and getInstance.
     */
    private static PreferenceManager mPreferenceManager;
    private final SharedPreferences mSharedPreferences;

    private PreferenceManager(Context context) {
        // Only the application context is kept, so holding the singleton never pins an Activity.
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first context wins; later calls do nothing, even with a different context.
     */
    public static synchronized void init(Context context) {
        if (mPreferenceManager == null) {
            mPreferenceManager = new PreferenceManager(context);
        }
    }

    /**
     * Falls back to the application context when init has not run yet in this process.
     */
    public static synchronized PreferenceManager getInstance() {
        // Checked under the class lock, so two threads cannot build two instances.
        if (mPreferenceManager == null) {
            // Without init and without the application instance there is no context to use, so
            // this fails loudly instead of returning null.
            if (GlobalBaseApp.getInstance() == null) {
                throw new IllegalStateException("PreferenceManager.init must be called first");
            }
            // init is entered again under the same lock, which Java's reentrant monitors allow.
            init(GlobalBaseApp.getInstance());
        }
        return mPreferenceManager;
    }

    private String getString(String key) {
        // A null default makes absence visible, and callers must check for it.
        return mSharedPreferences.getString(key, null);
    }

    private void putString(String key, String value) {
        // apply updates memory at once and the disk in the background, so a following getString
        // already sees the new value. A null value removes the key.
        mSharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * The token is stored as given; passing null removes it.
     */
    public void setCurrentToken(String token) {
        putString(SHARED_KEY_CURRENTUSER_TOKEN, token);
    }

    public String getCurrentToken() {
        return getString(SHARED_KEY_CURRENTUSER_TOKEN);
    }

    /**
     * Kept next to the token and cleared with it at logout.
     */
    public void setRefreshToken(String refreshToken) {
        putString(SHARED_KEY_CURRENTUSER_REFRESH_TOKEN, refreshToken);
    }

    public String getRefreshToken() {
        return getString(SHARED_KEY_CURRENTUSER_REFRESH_TOKEN);
    }

    public void setCurrentUserId(String userId) {
        putString(SHARED_KEY_CURRENTUSER_USER_ID, userId);
    }

    public String getCurrentUserId() {
        return getString(SHARED_KEY_CURRENTUSER_USER_ID);
    }

    /**
     * The setter and getter spell the name differently but share SHARED_KEY_CURRENTUSER_USERNAME.
     */
    public void setCurrentUserName(String userName) {
        putString(SHARED_KEY_CURRENTUSER_USERNAME, userName);
    }

    public String getCurrentUsername() {
        return getString(SHARED_KEY_CURRENTUSER_USERNAME);
    }

    /**
     * The nickname is stored here and cleared at logout, but no getter in this class reads it.
     */
    public void setCurrentUserNick(String userNick) {
        putString(SHARED_KEY_CURRENTUSER_NICK, userNick);
    }

    public void setCurrentUserAvatar(String userAvatar) {
        putString(SHARED_KEY_CURRENTUSER_AVATAR, userAvatar);
    }

    /** The avatar address, or "" when none is stored (the member centre parses it unchecked). */
    public String getCurrentUserAvatar() {
        String avatar = getString(SHARED_KEY_CURRENTUSER_AVATAR);
        return avatar == null ? "" : avatar;
    }

    /**
     * The user number is kept apart from the user id, under its own key.
     */
    public void setCurrentUserNo(String userNo) {
        putString(SHARED_KEY_CURRENTUSER_USER_NO, userNo);
    }

    public String getCurrentUserNo() {
        return getString(SHARED_KEY_CURRENTUSER_USER_NO);
    }

    public void setCurrentUserPhone(String userPhone) {
        putString(SHARED_KEY_CURRENTUSER_PHONE, userPhone);
    }

    public String getCurrentUserPhone() {
        return getString(SHARED_KEY_CURRENTUSER_PHONE);
    }

    /**
     * Each bound social account keeps its openid and its display name in two separate keys,
     * written independently, so one can be set without the other.
     */
    public void setCurrentUserWxOpenid(String wxOpenid) {
        putString(SHARED_KEY_CURRENTUSER_WX_OPENID, wxOpenid);
    }

    public String getCurrentUserWxOpenid() {
        return getString(SHARED_KEY_CURRENTUSER_WX_OPENID);
    }

    public void setCurrentUserWxName(String wxName) {
        putString(SHARED_KEY_CURRENTUSER_WX_NAME, wxName);
    }

    public String getCurrentUserWxName() {
        return getString(SHARED_KEY_CURRENTUSER_WX_NAME);
    }

    public void setCurrentUserQqOpenid(String qqOpenid) {
        putString(SHARED_KEY_CURRENTUSER_QQ_OPENID, qqOpenid);
    }

    public String getCurrentUserQqOpenid() {
        return getString(SHARED_KEY_CURRENTUSER_QQ_OPENID);
    }

    public void setCurrentUserQqName(String qqName) {
        putString(SHARED_KEY_CURRENTUSER_QQ_NAME, qqName);
    }

    public String getCurrentUserQqName() {
        return getString(SHARED_KEY_CURRENTUSER_QQ_NAME);
    }

    public void setCurrentUserWbOpenid(String wbOpenid) {
        putString(SHARED_KEY_CURRENTUSER_WB_OPENID, wbOpenid);
    }

    public String getCurrentUserWbOpenid() {
        return getString(SHARED_KEY_CURRENTUSER_WB_OPENID);
    }

    public void setCurrentUserWbName(String wbName) {
        putString(SHARED_KEY_CURRENTUSER_WB_NAME, wbName);
    }

    public String getCurrentUserWbName() {
        return getString(SHARED_KEY_CURRENTUSER_WB_NAME);
    }

    /**
     * The method name and the key constant's name differ; when renaming, the stored key string is
     * what must stay the same.
     */
    public void setCurrentUserGooglePlusOpenid(String googlePlusOpenid) {
        putString(SHARED_KEY_CURRENTUSER_GOOGLE_OPENID, googlePlusOpenid);
    }

    public String getCurrentUserGooglePlusOpenid() {
        return getString(SHARED_KEY_CURRENTUSER_GOOGLE_OPENID);
    }

    public void setCurrentUserGooglePlusName(String googlePlusName) {
        putString(SHARED_KEY_CURRENTUSER_GOOGLE_NAME, googlePlusName);
    }

    public String getCurrentUserGooglePlusName() {
        return getString(SHARED_KEY_CURRENTUSER_GOOGLE_NAME);
    }

    public void setCurrentUserFaceBookOpenid(String faceBookOpenid) {
        putString(SHARED_KEY_CURRENTUSER_FACEBOOK_OPENID, faceBookOpenid);
    }

    public String getCurrentUserFaceBookOpenid() {
        return getString(SHARED_KEY_CURRENTUSER_FACEBOOK_OPENID);
    }

    public void setCurrentUserFaceBookName(String faceBookName) {
        putString(SHARED_KEY_CURRENTUSER_FACEBOOK_NAME, faceBookName);
    }

    public String getCurrentUserFaceBookName() {
        return getString(SHARED_KEY_CURRENTUSER_FACEBOOK_NAME);
    }

    /**
     * 退出登录时清除当前用户的所有信息
     */
    public void removeCurrentUserInfo() {
        // One editor batches all removals, so they land together instead of as one write per key.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Any key added above must also be removed here, or it survives logout.
        editor.remove(SHARED_KEY_CURRENTUSER_TOKEN);
        editor.remove(SHARED_KEY_CURRENTUSER_REFRESH_TOKEN);
        editor.remove(SHARED_KEY_CURRENTUSER_USER_ID);
        editor.remove(SHARED_KEY_CURRENTUSER_USERNAME);
        editor.remove(SHARED_KEY_CURRENTUSER_NICK);
        editor.remove(SHARED_KEY_CURRENTUSER_AVATAR);
        editor.remove(SHARED_KEY_CURRENTUSER_USER_NO);
        editor.remove(SHARED_KEY_CURRENTUSER_PHONE);
        editor.remove(SHARED_KEY_CURRENTUSER_WX_OPENID);
        editor.remove(SHARED_KEY_CURRENTUSER_WX_NAME);
        editor.remove(SHARED_KEY_CURRENTUSER_QQ_OPENID);
        editor.remove(SHARED_KEY_CURRENTUSER_QQ_NAME);
        editor.remove(SHARED_KEY_CURRENTUSER_WB_OPENID);
        editor.remove(SHARED_KEY_CURRENTUSER_WB_NAME);
        editor.remove(SHARED_KEY_CURRENTUSER_GOOGLE_OPENID);
        editor.remove(SHARED_KEY_CURRENTUSER_GOOGLE_NAME);
        editor.remove(SHARED_KEY_CURRENTUSER_FACEBOOK_OPENID);
        editor.remove(SHARED_KEY_CURRENTUSER_FACEBOOK_NAME);
        // apply returns before the disk write, but reads in this process already see the keys
        // gone.
        editor.apply();
    }
}
