/*
 * Persists fingerprint-login credentials as Gson JSON in shared preferences, one entry per
 * account, under a key made of a market prefix (future, stock or unified) plus the info's own key.
 * Each save also records that full key in a comma-separated registry under SAVE_USERS, which
 * clearLoginInfo() and clearAllLoginInfo() walk to find entries again. The clear methods take a
 * full prefixed key as stored in the registry, not the raw key the getters take, and overwrite the
 * entry with an empty string instead of deleting it.
 */
package com.dalverix.android.common.business.zhiwen;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class SharePrefModel implements ZhiWenUtils.Model {

    /**
     * The registry value is a comma-joined list of full keys, each a prefix plus the info key; a
     * key that itself contains a comma would be split apart when the registry is read back.
     */
    private static final String SAVE_USERS = "SAVE_USERS";
    public static final String FTURE_LOGIN_INFO = "FTURE_LOGIN_INFO_";
    public static final String STOCK_LOGIN_INFO = "STOCK_LOGIN_INFO_";
    public static final String UNIFIED_LOGIN_INFO = "UNIFIED_LOGIN_INFO_";
    private Gson gson = new Gson();
    private static final String TAG = "SharePrefModel";

    @Override
    public void saveFutureLoginInfo(ZhiWenUtils.LoginInfo info) {
        // The presenter reads entries back with type + "_" + username, so lookups only hit when
        // getKey() yields that same form.
        String key=FTURE_LOGIN_INFO+info.getKey();
        SharePrefUtil.put(GlobalBaseApp.getInstance(), key, gson.toJson(info));
        saveUser(key);
        LogUtils.d(TAG, "saveFutureLoginInfo() "+key);
    }

    @Override
    public ZhiWenUtils.LoginInfo getFutureLoginInfo(String key) {
        key=FTURE_LOGIN_INFO+key;
        LogUtils.d(TAG, "getFutureLoginInfo() "+key);
        return gson.fromJson(SharePrefUtil.get(GlobalBaseApp.getInstance(), key), ZhiWenUtils.LoginInfo.class);
    }

    @Override
    public void saveStockLoginInfo(ZhiWenUtils.LoginInfo info) {
        String key=STOCK_LOGIN_INFO+info.getKey();
        SharePrefUtil.put(GlobalBaseApp.getInstance(), key, gson.toJson(info));
        saveUser(key);
        LogUtils.d(TAG, "saveStockLoginInfo() "+key);
    }

    @Override
    public ZhiWenUtils.LoginInfo getStockLoginInfo(String key) {
        key=STOCK_LOGIN_INFO+key;
        LogUtils.d(TAG, "getFutureLoginInfo() "+key);
        return gson.fromJson(SharePrefUtil.get(GlobalBaseApp.getInstance(), key), ZhiWenUtils.LoginInfo.class);
    }

    @Override
    public void saveUnifiedLoginInfo(ZhiWenUtils.LoginInfo info) {
        String key=UNIFIED_LOGIN_INFO+info.getKey();
        SharePrefUtil.put(GlobalBaseApp.getInstance(), key, gson.toJson(info));
        saveUser(key);
        LogUtils.d(TAG, "saveUnifiedLoginInfo() "+key);
    }

    @Override
    public ZhiWenUtils.LoginInfo getUnifiedLoginInfo(String key) {
        key=UNIFIED_LOGIN_INFO+key;
        LogUtils.d(TAG, "getUnifiedLoginInfo() "+key);
        return gson.fromJson(SharePrefUtil.get(GlobalBaseApp.getInstance(), key), ZhiWenUtils.LoginInfo.class);
    }

    /**
     * Unlike the getters, key is used as-is here, so callers pass the already prefixed registry
     * entry.
     */
    @Override
    public void clearStockLoginInfo(String key) {
        LogUtils.d(TAG, "clearStockLoginInfo() "+key);
        SharePrefUtil.put(GlobalBaseApp.getInstance(), key,"");

    }

    @Override
    public void clearFutureLoginInfo(String key) {
        LogUtils.d(TAG, "clearFutureLoginInfo() "+key);
        SharePrefUtil.put(GlobalBaseApp.getInstance(),key,"");

    }

    @Override
    public void clearUnifiedLoginInfo(String key) {
        LogUtils.d(TAG, "clearUnifiedLoginInfo() "+key);
        SharePrefUtil.put(GlobalBaseApp.getInstance(),key,"");
    }

    /**
     * Appends key to the registry only when it is not already an exact entry. Example: an empty
     * registry splits to [""], so the value becomes "K"; "A,B" plus "C" becomes "A,B,C"; saving
     * "B" again writes nothing.
     */
    private void saveUser(String key){
        LogUtils.d(TAG, "saveUser() "+key);
        String users= (String) SharePrefUtil.get(GlobalBaseApp.getInstance(),SAVE_USERS,"");
        List<String > userList=Arrays.asList(users.split(","));
        LogUtils.d(TAG, "userList "+userList);
        if(userList.contains(key)){
            return;
        }
        if(!users.equals("")){
            key=users+","+key;
        }
        LogUtils.d(TAG, "saveUser() "+key);
        SharePrefUtil.put(GlobalBaseApp.getInstance(),SAVE_USERS,key);
    }

    @Override
    public void clearLoginInfo(String generalType, String userName) {
        String users= (String) SharePrefUtil.get(GlobalBaseApp.getInstance(),SAVE_USERS,"");
        LogUtils.d(TAG, "clearLoginInfo() "+users);
        if (users == null) {
            return;
        }
        // Only the first registry entry that both starts with the chosen prefix and ends with
        // userName is cleared, then the loop stops; the registry itself is left unchanged. A
        // generalType other than 0, 1 or 2 is matched against the unified prefix, but no clear
        // branch runs for it.
        for (String user : users.split(",")) {
            if(user.endsWith(userName) && user.startsWith(generalType.equals("0") ? FTURE_LOGIN_INFO
                    : generalType.equals("1") ? STOCK_LOGIN_INFO : UNIFIED_LOGIN_INFO)){
                if(generalType.equals("0")){
                    clearFutureLoginInfo(user);
                }else if(generalType.equals("1")){
                    clearStockLoginInfo(user);
                }else if(generalType.equals("2")){
                    clearUnifiedLoginInfo(user);
                }
                break;
            }
        }
    }

    @Override
    public void clearAllLoginInfo() {
        String users= (String) SharePrefUtil.get(GlobalBaseApp.getInstance(),SAVE_USERS,"");
        LogUtils.d(TAG, "clearAllLoginInfo() "+users);
        if (users == null) {
            return;
        }
        // Each entry is already a full prefixed key, so the three clear calls all empty that same
        // preference; the registry is reset afterwards.
        for (String user : users.split(",")) {
            clearFutureLoginInfo(user);
            clearStockLoginInfo(user);
            clearUnifiedLoginInfo(user);
        }
        SharePrefUtil.put(GlobalBaseApp.getInstance(),SAVE_USERS,"");
    }
}
