/*
 * Shows a privacy-policy consent dialog until the user agrees, and stores that agreement in shared
 * preferences under "privacy_policy_agreed", which checkHandle reads to decide whether the task
 * runs. Agreeing saves the flag, then initPermissions runs, then the consumer is signalled with
 * false. Disagreeing pops all activities through AppManager. initPermissions collects the
 * permissions not yet granted and requests them in one call. When storage permission is not
 * needed, it sets up logging and calls webviewClearCache. webviewClearCache clears cookies, web
 * storage and cache when the value from SysDictDao is higher than the locally stored one.
 */
package com.dalverix.android.common.base.dialog.job;

import android.Manifest.permission;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.Log4aInit;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StarrySkyUtils;
import com.dalverix.android.common.view.AccessLinkTextView;
import com.dalverix.android.common.view.DataCleanManagerUtils;
import com.dalverix.android.common.view.dialog.AccessDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.librarylog4a.Log4a;

/*
 * 隐私声明
 */
public class PrivacyPolicyDialogTask extends AccessDialogTask {
    @Override
    public boolean checkHandle(Activity activity) {
        // The default of false means a first run, or a run with no stored flag, returns true, so
        // the dialog is shown until agreement is saved.
        return !SharePrefUtil.getBoolean(GlobalBaseApp.getInstance(), "privacy_policy_agreed", false);
    }

    @Override
    public void execute(Activity activity, final Consumer<Boolean> consumer) {
        // The layout is inflated with no parent and handed to AccessDialog as its custom view, so
        // the dialog supplies the container.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null);
        AccessLinkTextView privacyPolicy = contentView.findViewById(R.id.alt_privacy_policy_content);
        privacyPolicy.setTextColor(activity.getResources().getColor(R.color.new_base_text_color));
        privacyPolicy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The dp values are converted to pixels for this screen: 40 on the left and right, 34 on
        // top and 20 at the bottom.
        privacyPolicy.setPadding(DensityUtil.dp2px(GlobalBaseApp.getInstance(), 40f), DensityUtil.dp2px(GlobalBaseApp.getInstance(), 34f), DensityUtil.dp2px(GlobalBaseApp.getInstance(), 40f), DensityUtil.dp2px(GlobalBaseApp.getInstance(), 20f));
        privacyPolicy.setGravity(Gravity.LEFT);
        // The two tip strings are added in this order and passed to buildSingleAgreement, with the
        // policy name set through setFormat as the clickable part.
        List<String> contentList = new ArrayList<>();
        contentList.add(GlobalBaseApp.getInstance().getString(R.string.app_privacy_policy_dialog_tips_before));
        contentList.add(GlobalBaseApp.getInstance().getString(R.string.app_privacy_policy_dialog_tips_after));
        // Clicking the policy name jumps through AccessJumper's schema route, with
        // Global.PRIVACY_POLICY_URL appended as the url parameter.
        privacyPolicy.setFormat("", GlobalBaseApp.getInstance().getString(R.string.app_register_privacy_policy_name))
                .setLinkClickTextColor(R.color.new_text_optional)
                .setOnLinkClickListener((view, clickId) ->
                        AccessJumper.innerJumpBySchema(activity, "zdgj://commonWeb?url=" + Global.PRIVACY_POLICY_URL))
                .buildSingleAgreement(contentList);
        // On the disagree path the consumer is never called, because the app's activities are
        // popped instead.
        AccessDialog.getInstance().build(activity)
                .setCustomView(contentView)
                .setCancelBtnListener(activity.getString(R.string.app_privacy_policy_disagree), () -> AppManager.getInstance().popAllActivity())
                .setConfirmBtnListener(GlobalBaseApp.getInstance().getString(R.string.app_privacy_policy_agree), () -> {
                    // The flag is saved before initPermissions, so checkHandle returns false next
                    // time even if a later step throws.
                    SharePrefUtil.put(GlobalBaseApp.getInstance(), "privacy_policy_agreed", true);
                    initPermissions(activity);
                    try {
                        // The exception is caught and printed so a failure in the consumer does
                        // not escape the button callback.
                        consumer.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                })
                .show();
    }

    @Override
    public boolean isSync() {
        return false;
    }

    /**
     * Missing permissions are gathered into one list so a single system request covers all of
     * them.
     */
    private void initPermissions(Activity activity) {
        List<String> permissionList = new ArrayList<>();
        // Storage permission is requested only below API 30 and only when it is not granted. Any
        // other case, such as API 33 without the grant, takes the else branch and sets up logging
        // and the cache check at once.
        if (ContextCompat.checkSelfPermission(GlobalBaseApp.getInstance(), permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < 30) {
            permissionList.add(permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Global.LOGFILEPATH = "/NewMtrader_sg/commonLog";
            CommonUtils.updateExternalStorageState(activity);
            Log4aInit.init(GlobalBaseApp.getInstance());
            webviewClearCache();
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions skip
        // this check.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(GlobalBaseApp.getInstance(), permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission.POST_NOTIFICATIONS);
            }
        }
        if (ContextCompat.checkSelfPermission(GlobalBaseApp.getInstance(), permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission.RECORD_AUDIO);
        }
        // This flag is set whether or not RECORD_AUDIO is granted.
        SharePrefUtil.put(activity, "VOICE_DICTATE_FIRST", true);

        // The request uses request code 1, and the result arrives in the activity's permission
        // callback. When everything is already granted, nothing is requested.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[0]), 1);
        }
        // StarrySkyUtils.init runs right away without waiting for the permission results.
        StarrySkyUtils.init(activity.getApplication());
    }

    /**
     * Works as a one-shot clear that each new, higher server value triggers once.
     */
    private void webviewClearCache() {
        // The stored value defaults to 0, so any server value above 0 triggers a clear on the
        // first check. The cast requires the stored value to be an Integer.
        int webviewClearCache = (int) SharePrefUtil.get(GlobalBaseApp.getInstance(), "webview_clear_cache", 0);


        SysDictDao sysDictDao = AccessDbManager.create(SysDictDao.class);
        int clearCache = sysDictDao.getWebviewClearCache();

        Log4a.e("webviewClearCache", "webviewClearCache-----clearFlag = " + webviewClearCache + " serverFlag = " + clearCache);

        // For example, a local value of 2 and a server value of 3 clear everything and store 3. A
        // second check with 3 does nothing, and so does a server value of 1.
        if (clearCache > webviewClearCache) {
            Log4a.e("webviewClearCache", "webviewClearCache-----clear");
            CookieSyncManager.createInstance(GlobalBaseApp.getInstance());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            // flush writes the cookie store to persistent storage, so the removal survives a
            // process restart.
            cookieManager.flush();
            WebStorage.getInstance().deleteAllData();
            // The size is logged before clearAllCache so the log shows how much was removed.
            Log4a.e("webviewClearCache", "webviewClearCache-----getTotalCacheSize = " + DataCleanManagerUtils.getTotalCacheSize(GlobalBaseApp.getInstance()));
            DataCleanManagerUtils.clearAllCache(GlobalBaseApp.getInstance());

            // The server value is stored only after clearing, so a later clear happens only when
            // the server value rises again.
            SharePrefUtil.put(GlobalBaseApp.getInstance(), "webview_clear_cache", clearCache);
        }
    }
}
