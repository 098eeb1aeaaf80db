/*
 * Test helpers that poll the app through AppHost until a state appears, each with a bounded number
 * of short waits. toCloudOrders chains toMainScreen and tradeLogin, and await serves any later
 * screen.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

import org.robolectric.RuntimeEnvironment;

/** Steps the alert and message tests share: the way to the main screen and the trade login. */
public final class AlertSteps {

    private AlertSteps() {
    }

    /** Launches the app, agrees to the privacy policy and waits for the reference data. */
    static Activity toMainScreen(AppHost host) {
        host.launch();
        // At most 40 waits of 500 ms (20 s) for MainActivity to be on top; the steps continue
        // either way.
        for (int i = 0; i < 40 && !(host.top() instanceof MainActivity); i++) {
            host.waitMs(500);
        }
        host.tap("access_dialog_layout_tv_confirm");
        // Up to 60 waits of 500 ms (30 s) until the dictionary holds remind_server_addr, taken as
        // the sign that reference data has arrived.
        for (int i = 0; i < 60 && AccessDbManager.create(SysDictDao.class).getDescriptionByType("remind_server_addr") == null; i++) {
            host.waitMs(500);
        }
        host.waitMs(1000);
        return host.top();
    }

    /** Logs in to the international futures account on the Trade tab and waits for the login. */
    public static void tradeLogin(AppHost host, String account, String password) {
        host.tap("rb_trad");
        host.waitMs(1000);
        host.type("et_username", account);
        host.type("et_password", password);
        host.tap("btn_login");
        // Up to 40 waits of 250 ms (10 s) for Global.isLogin; nothing is checked here, so callers
        // such as toCloudOrders assert it.
        for (int i = 0; i < 40 && !Global.isLogin; i++) {
            host.waitMs(250);
        }
        host.waitMs(1500);
    }

    /** Logs in to the international futures account 80001 and opens Me → Cloud conditional orders. */
    static void toCloudOrders(AppHost host) {
        toMainScreen(host);
        tradeLogin(host, "80001", "trade123");
        assertTrue(Global.isLogin);
        host.tap("rb_my");
        host.waitMs(1000);
        // Found by the string resource's text, so it matches the language the app runs in.
        host.tap(RuntimeEnvironment.getApplication().getString(R.string.personal_center_cloud_order));
    }

    /** Waits up to ms for a view by id name or text to show. */
    public static View await(AppHost host, String target, long ms) {
        // Polls every 250 ms and returns null if the view is still missing; for ms 1000 that is at
        // most four waits.
        for (long t = 0; t < ms && host.find(target) == null; t += 250) {
            host.waitMs(250);
        }
        return host.find(target);
    }
}
