/*
 * A login-reminder step kept as a lazily created single instance; its static userName and hasLogin
 * fields are set from outside before the check runs. It asks for the dialog when a unified or
 * stock login is active and the date stored under "loginDate" plus the user name differs from
 * today. It then shows the alert on the current activity and continues the chain immediately. It
 * is absent from the default list built by AccessDialogJob.
 */
package com.dalverix.android.common.base.dialog.job;

import android.app.Activity;
import android.text.TextUtils;

import com.dalverix.android.common.base.AppManager;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.business.proxyview.MarginProxyView;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.utils.StringUtils;

import io.reactivex.functions.Consumer;

/**
 *  保证金到期提醒,Margin命名
 *
 */

public class MarginExpiredDialogTask extends AccessDialogTask {
    public static String userName;
    public static boolean hasLogin;

    private static MarginExpiredDialogTask instance;

    /**
     * Created on the first call and reused afterwards, so its handled flag carries over between
     * chains that include it.
     */
    public static MarginExpiredDialogTask getInstance() {
        if (instance == null) {
            instance = new MarginExpiredDialogTask();
        }
        return instance;
    }

    @Override
    public boolean isSync() {
        return false;
    }

    @Override
    public boolean checkHandle(Activity activity) {
        // The key is per user, formed by joining "loginDate" with userName.
        String dayTime = SharePrefUtil.get(GlobalBaseApp.getInstance(), StringUtils.combineString("loginDate", userName));
        // 是否统一登录、单独的证券登录,仅限证券账户登录
        boolean isSaveLogin = Global.isUnifiedLogin || Global.isStockLogin;
        // A missing stored date never equals today's date, so it also triggers the dialog.
        if (isSaveLogin && hasLogin && !TextUtils.equals(dayTime, DateUtils.getCurrentDate2())) {
            return true;
        }
        return false;
    }

    @Override
    public void execute(Activity activity,Consumer<Boolean> consumer) {
        // Uses the app's current activity rather than the one passed in.
        MarginProxyView.Companion.alertLoginDialog(AppManager.getInstance().currentActivity());
        try {
            // Called right after showing, so the next task starts without waiting for this dialog
            // to close.
            consumer.accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
