/*
 * Drives fingerprint login and records successful logins. init() sets up the shared ZhiWenDialog
 * and tells the view whether to offer fingerprint login; startVerify() then installs an identify
 * listener on that dialog and shows it, and on a match reads the saved password through the Model,
 * choosing the future, stock or unified store from the GeneralType field. loginSuccess() and
 * loginSuccess2() save or clear those credentials, while saveLoginInfo() keeps per-market login
 * history in shared preferences and posts EventBus events. init() must run before startVerify() or
 * stopVerify(), since both use the dialog it creates.
 */
package com.dalverix.android.common.business.zhiwen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.job.MarginExpiredDialogTask;
import com.dalverix.android.common.business.market.MarketTpye;
import com.dalverix.android.common.event.TabSortOrderEvent;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.dialog.ZhiWenDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhiWenPresenter implements ZhiWenUtils.Presenter {

    /**
     * saveLoginInfo() compares its String type argument with LOGIN_TYPE_EMULATE_OFFER to choose
     * between the trade_login_info_moni_* and the plain *_last_time keys.
     */
    public static final String LOGIN_TYPE_EMULATE_OFFER = "login_type_emulate_offer";
    public static final String LOGIN_TYPE_FIRM_OFFER = "login_type_firm_offer";

    public static final String FUTURE_USER_SHIPAN = "future_user_shipan";
    public static final String FUTURE_USER_MONI = "future_user_moni";
    public static final String STOCK_USER_SHIPAN = "stock_user_shipan";
    public static final String STOCK_USER_MONI = "stock_user_moni";
    public static final String UNIFIED_USER_SHIPAN = "unified_user_shipan";
    public static final String UNIFIED_USER_MONI = "unified_user_moni";
    public static final String CFUTURE_USER_SHIPAN = "cfuture_user_shipan";
    public static final String CFUTURE_USER_MONI = "cfuture_user_moni";

    /**
     * Null until startVerify() builds one; each startVerify() replaces it, so the callbacks
     * capture that call's type, user name and isAccountChecked.
     */
    private BaseFingerprint.IdentifyListener fingerprintIdentifyListener;
    private ZhiWenUtils.View mView;
    private Context context;
    private ZhiWenDialog dialog;
    /**
     * True until the first mismatch of an attempt; only onFailed() and
     * onStartFailedByDeviceLocked() set it back, a success does not.
     */
    private boolean isFirstFailed = true;
    private ZhiWenUtils.Model mModel;
    /**
     * Market of this screen; startVerify(), loginSuccess() and saveLoginInfo() take a String
     * parameter also called type, so inside them this field is reached as this.type or
     * ZhiWenPresenter.this.type.
     */
    private MarketTpye.GeneralType type;

    public ZhiWenPresenter(Context context, ZhiWenUtils.View view, ZhiWenUtils.Model model, MarketTpye.GeneralType type) {
        this.context = context;
        this.mView = view;
        this.mModel = model;
        this.type = type;
    }

    @Override
    public void init() {
        // The dialog is made once per presenter; on the first init() the listener field is still
        // null, and startVerify() later hands the real listener over through
        // setFingerprintIdentifyListener().
        if (dialog == null) {
            dialog = ZhiWenDialog.getInstances(context, fingerprintIdentifyListener);
        }

        // Texts and the cancel handler are reapplied on every init(); the confirm button stays
        // hidden.
        dialog.tvMessage.setText(R.string.zhiwenlogin_alert7);
        dialog.tvCancel.setText(R.string.trader_alert_cancle);
        dialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.tvConfirm.setVisibility(View.GONE);
        LogUtils.d("-TAG++", hashCode() + " init()");

        // When ZhiWenUtils.isCanZhiWen() is false the switch is hidden; when isSetZhiWen() or the
        // stored switch status is false the view gets the settings prompt and the status is stored
        // as false; only when all three hold is the switch shown.
        if (!ZhiWenUtils.isCanZhiWen()) {
            mView.hideLoginSwitchButton();
            return;
        }

        if (!ZhiWenUtils.isSetZhiWen()) {
            mView.showGoToZhiWenSetting();
            ZhiWenUtils.setZhiWenSwitchStatus(false);
            return;
        }

        if (!ZhiWenUtils.getZhiWenSwitchStatus()) {
            mView.showGoToZhiWenSetting();
            ZhiWenUtils.setZhiWenSwitchStatus(false);
            return;
        }
        mView.showLoginSwitchButton();
    }

    @Override
    public void startVerify(String type, String username, boolean isAccountChecked) {

        // A null or empty user name only shows a toast; no listener is installed and the dialog is
        // not shown.
        if (username != null && username.length() != 0) {

            LogUtils.d("-TAG++", hashCode() + " startVerify()  type:" + type + "  username:" + username);
            fingerprintIdentifyListener = new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    // The dialog is dismissed before anything else, and if the view's
                    // zhiWenVerifySuccess() returns false the lookup is skipped altogether.
                    stopVerify();
                    if (!mView.zhiWenVerifySuccess()) return;
                    ZhiWenUtils.LoginInfo info = null;

                    // Here type is the String argument and ZhiWenPresenter.this.type the market,
                    // read when the match arrives, so a setType() call after startVerify() changes
                    // which store is searched. FUTURE and CFUTURE share the future store. Example:
                    // type "实盘-香港" and user "u1" look up "实盘-香港_u1", and if that entry is missing
                    // or has an empty password, checkReleaseIP() tries the other 实盘- keys.
                    switch (ZhiWenPresenter.this.type) {
                        case FUTURE:
                        case CFUTURE:
                            info = mModel.getFutureLoginInfo(type + "_" + username);
                            if (info == null || info.getPassword() == null || info.getPassword().equals("")) {
                                info = checkReleaseIP(0, type, username);
                            }
                            break;

                        case STOCK:
                            info = mModel.getStockLoginInfo(type + "_" + username);
                            if (info == null || info.getPassword() == null || info.getPassword().equals("")) {
                                info = checkReleaseIP(1, type, username);
                            }
                            break;

                        case UNIFIED:
                            info = mModel.getUnifiedLoginInfo(type + "_" + username);
                            if (info == null || info.getPassword() == null || info.getPassword().equals("")) {
                                info = checkReleaseIP(2, type, username);
                            }
                            break;
                    }

                    // A market value not handled by the switch leaves info null; auto login needs
                    // both a non-empty stored password and isAccountChecked, every other case
                    // shows the password input.
                    if (info != null && info.getPassword() != null && !info.getPassword().equals("")) {//找到已保存过的密码
                        if (isAccountChecked) {
                            mView.continueLogin(info.getPassword());//验证成功后自动登陆
                        } else {    //显示要求用户输入的密码框
                            mView.showPasswordInput();
                        }
                    } else {    //密码为空， 显示要求用户输入的密码框
                        mView.showPasswordInput();
                    }
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    // The first mismatch of an attempt shows alert9 and later ones alert10, until
                    // onFailed() or onStartFailedByDeviceLocked() resets the flag.
                    if(isFirstFailed) {
                        isFirstFailed = false;
                        ToastUtil.showShort(R.string.zhiwenlogin_alert9);
                    }else {
                        ToastUtil.showShort(R.string.zhiwenlogin_alert10);
                    }
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    // A hard failure ends the attempt: the flag is reset so the next attempt
                    // starts with the first-mismatch message, the view hides fingerprint login and
                    // the dialog closes.
                    if (isDeviceLocked) {
                        ToastUtil.showShort(R.string.zhiwenlogin_alert11);
                    } else {
                        ToastUtil.showShort(R.string.zhiwenlogin_alert16);
                    }
                    isFirstFailed = true;
                    mView.hideZhiWenLogin();
                    dialog.dismiss();
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    ToastUtil.showShort(R.string.zhiwenlogin_alert11);
                    isFirstFailed = true;
                    mView.hideZhiWenLogin();
                    dialog.dismiss();
                }
            };
            // The listener is set before show() so the dialog holds this call's listener when it
            // appears.
            dialog.setFingerprintIdentifyListener(fingerprintIdentifyListener);
            dialog.show();

        } else {
            ToastUtil.showShort(R.string.zhiwenlogin_alert15);
        }

    }

    /**
     * Requires init() to have created the dialog; it only dismisses it, and onSucceed() calls it
     * first.
     */
    public void stopVerify() {
        dialog.dismiss();
        LogUtils.d("-TAG++", hashCode() + " stopVerify()");
    }


    @Override
    public void loginSuccess(String type, String username, String pwd) {
        // The LoginInfo carries the String type as account type, plus user name and password;
        // FUTURE and CFUTURE both go to the future store, and a market not listed saves nothing.
        ZhiWenUtils.LoginInfo info = new ZhiWenUtils.LoginInfo();
        info.setAccountType(type);
        info.setUserName(username);
        info.setPassword(pwd);

        switch (this.type) {
            case FUTURE:
            case CFUTURE:
                mModel.saveFutureLoginInfo(info);
                break;
            case STOCK:
                mModel.saveStockLoginInfo(info);
                break;
            case UNIFIED:
                mModel.saveUnifiedLoginInfo(info);
                break;
        }
    }

    @Override
    public void loginSuccess2(String username, String suffix) {
        // Clears the saved credentials whose registry key ends with username + suffix, passing
        // "0", "1" or "2", the codes SharePrefModel maps to its future, stock and unified
        // prefixes; only the first match is cleared.
        switch (type) {
            case FUTURE:
            case CFUTURE:
                mModel.clearLoginInfo("0",username+suffix);
                break;
            case STOCK:
                mModel.clearLoginInfo("1",username+suffix);
                break;
            case UNIFIED:
                mModel.clearLoginInfo("2",username+suffix);
                break;
        }
    }

    @Override
    public void saveLoginInfo(String tradePort, String username, String pwd, String type, boolean isRememberUserName) {
        // Margin-expiry state is recorded first, and the last user name is saved for every market,
        // even one the switch does not handle.
        doSomethingAfterLogin(username);
        ZhiWenUtils.LoginInfo loginInfo = new ZhiWenUtils.LoginInfo();
        Gson gson = new Gson();
        loginInfo.setAccountType(tradePort);
        loginInfo.setUserName(username);
        //最近一次登录记录(用户名)
        SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_username_last_time", username);
        loginInfo.setPassword(pwd);
        loginInfo.setLoginType(type);
        loginInfo.setIsRemeberName(isRememberUserName);

        // Each branch stores the info as the overall last login, writes a login_account_type code
        // (UNIFIED 0, FUTURE 1, STOCK 2, CFUTURE 3), updates the market's history list and,
        // conditionally for CFUTURE, the last chosen trade port. In the branches type is the
        // String login type, not the market field.
        switch (this.type) {
            case UNIFIED: // 统一帐户
                loginInfo.setGeneralType("trade_login_info_unified");

                //最近一次登录信息（综合、账号、密码）
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_last_time", gson.toJson(loginInfo));
                //最近一次登录
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "login_account_type", 0);

                // Unified logins write one last-login key whatever the login type.
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_unified_last_time", gson.toJson(loginInfo));
                // When Gson yields null for the stored history, an empty list is used instead.
                List<ZhiWenUtils.LoginInfo> infoUnified = gson.fromJson(SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_unified"), new TypeToken<List<ZhiWenUtils.LoginInfo>>() {
                }.getType());
                if (infoUnified == null) {
                    infoUnified = new ArrayList<>();
                }
                // History is rebuilt with the current login first and every older entry for
                // another user name after it. Example: stored [A, B, C] and a login as B gives [B,
                // A, C], so each account appears once, with its newest password.
                List<ZhiWenUtils.LoginInfo> loginInfoUnified = new ArrayList<>();
                loginInfoUnified.add(loginInfo);
                for (ZhiWenUtils.LoginInfo loginInfo1 : infoUnified) {
                    if (!TextUtils.equals(loginInfo1.getUserName(), loginInfo.getUserName())) {
                        loginInfoUnified.add(loginInfo1);
                    }
                }
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_unified", gson.toJson(loginInfoUnified));

                //最近一次选择的套餐
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_port_last_time_unfied", tradePort);
                break;

            case FUTURE: // 期货
                loginInfo.setGeneralType("trade_login_info_future");

                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_last_time", gson.toJson(loginInfo));
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "login_account_type", 1);

                List<ZhiWenUtils.LoginInfo> infoFuture = gson.fromJson(SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_future"), new TypeToken<List<ZhiWenUtils.LoginInfo>>() {
                }.getType());
                if (infoFuture == null) {
                    infoFuture = new ArrayList<>();
                }
                List<ZhiWenUtils.LoginInfo> loginInfoFuture = new ArrayList<>();
                loginInfoFuture.add(loginInfo);
                for (ZhiWenUtils.LoginInfo loginInfo1 : infoFuture) {
                    if (!TextUtils.equals(loginInfo1.getUserName(), loginInfo.getUserName())) {
                        loginInfoFuture.add(loginInfo1);
                    }
                }
                // A login type equal to LOGIN_TYPE_EMULATE_OFFER writes the moni last-login key;
                // any other value, including LOGIN_TYPE_FIRM_OFFER, writes the plain one.
                if (type.equals(LOGIN_TYPE_EMULATE_OFFER)) {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_moni_future_last_time", gson.toJson(loginInfo));
                } else {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_future_last_time", gson.toJson(loginInfo));
                }
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_future", gson.toJson(loginInfoFuture));

                //最近一次选择的套餐
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_port_last_time_future", tradePort);
                break;

            case STOCK: // 证券
                loginInfo.setGeneralType("trade_login_info_stock");

                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_last_time", gson.toJson(loginInfo));
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "login_account_type", 2);

                List<ZhiWenUtils.LoginInfo> infoStock = gson.fromJson(SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_stock"), new TypeToken<List<ZhiWenUtils.LoginInfo>>() {
                }.getType());
                if (infoStock == null) {
                    infoStock = new ArrayList<>();
                }
                List<ZhiWenUtils.LoginInfo> loginInfoStock = new ArrayList<>();
                loginInfoStock.add(loginInfo);
                for (ZhiWenUtils.LoginInfo loginInfo1 : infoStock) {
                    if (!TextUtils.equals(loginInfo1.getUserName(), loginInfo.getUserName())) {
                        loginInfoStock.add(loginInfo1);
                    }
                }
                if (type.equals(LOGIN_TYPE_EMULATE_OFFER)) {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_moni_stock_last_time", gson.toJson(loginInfo));
                } else {
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_stock_last_time", gson.toJson(loginInfo));
                }
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_stock", gson.toJson(loginInfoStock));

                //最近一次选择的套餐
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_port_last_time_stock", tradePort);
                break;
            case CFUTURE:
                loginInfo.setGeneralType("trade_login_info_cfuture");

                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_last_time", gson.toJson(loginInfo));
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "login_account_type", 3);

                List<ZhiWenUtils.LoginInfo> infoCfuture = gson.fromJson(SharePrefUtil.get(GlobalBaseApp.getInstance(), "trade_login_info_cfuture"), new TypeToken<List<ZhiWenUtils.LoginInfo>>() {
                }.getType());

                if (infoCfuture == null) {
                    infoCfuture = new ArrayList<>();
                }

                // CFUTURE keeps the old order and never replaces an entry: a known user name
                // leaves the list and the saved trade port untouched, while a new one is appended
                // at the end and the port saved; the CFUTURE last-login key is written in both
                // cases.
                boolean isExisit = false;
                for (ZhiWenUtils.LoginInfo loginInfo1 : infoCfuture) {
                    if (TextUtils.equals(loginInfo1.getUserName(), loginInfo.getUserName())) {
                        isExisit = true;
                    }
                }

                SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_cfuture_last_time", gson.toJson(loginInfo));
                // 仅在列表中尚无该用户时追加
                if (!isExisit) {
                    infoCfuture.add(loginInfo);
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_login_info_cfuture", gson.toJson(infoCfuture));
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "trade_port_last_time_cfuture", tradePort);
                }
                break;
        }

        // Both events are posted after every call, whichever branch ran.
        EventBus.getDefault().post("my_option");
        TabSortOrderEvent event = new TabSortOrderEvent();
        event.flag = 200;
        EventBus.getDefault().post(event);
    }

    /**
     * 登录后为交易保证金到期提醒记录登录状态和用户名
     *
     * @param username 登录的用户名
     */
    private void doSomethingAfterLogin(String username) {
        MarginExpiredDialogTask.hasLogin = true;
        MarginExpiredDialogTask.userName = username;
    }

    /**
     * Fallback lookup used when the exact key gives no password: only for a type starting with
     * "实盘-", it tries the 上海, 香港 and 新加坡 keys in that order in the store chosen by catalog (0
     * future, 1 stock, 2 unified) and returns the first non-null entry. An entry found with an
     * empty password is still returned, so the caller then shows the password input; any other
     * type or catalog returns null.
     */
    private ZhiWenUtils.LoginInfo checkReleaseIP(int catalog, String type, String username) {
        ZhiWenUtils.LoginInfo info = null;

        String key = "";

        if (type.startsWith("实盘-")) {
            if (catalog == 0) {//期货
                key = "实盘-上海_" + username;
                info = mModel.getFutureLoginInfo(key);
                if (info == null) {
                    key = "实盘-香港_" + username;
                    info = mModel.getFutureLoginInfo(key);
                }
                if (info == null) {
                    key = "实盘-新加坡_" + username;
                    info = mModel.getFutureLoginInfo(key);
                }
            } else if (catalog == 1) {//证券
                key = "实盘-上海_" + username;
                info = mModel.getStockLoginInfo(key);
                if (info == null) {
                    key = "实盘-香港_" + username;
                    info = mModel.getStockLoginInfo(key);
                }
                if (info == null) {
                    key = "实盘-新加坡_" + username;
                    info = mModel.getStockLoginInfo(key);
                }
            } else if (catalog == 2) {//统一帐户
                key = "实盘-上海_" + username;
                info = mModel.getUnifiedLoginInfo(key);
                if (info == null) {
                    key = "实盘-香港_" + username;
                    info = mModel.getUnifiedLoginInfo(key);
                }
                if (info == null) {
                    key = "实盘-新加坡_" + username;
                    info = mModel.getUnifiedLoginInfo(key);
                }
            }
        }
        return info;
    }

    /**
     * Changes the market used by later calls and by a listener already installed, since
     * onSucceed() reads the field when the match arrives.
     */
    public void setType(MarketTpye.GeneralType type) {
        this.type = type;
    }
}
