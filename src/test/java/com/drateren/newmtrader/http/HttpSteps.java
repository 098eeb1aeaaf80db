/*
 * Helpers the HTTP tests share; toMainScreen chains waits made with until and taps made through
 * AppHost.
 */
package com.drateren.newmtrader.http;

import android.app.Activity;

import com.dalverix.android.common.db.ReqSqliteDataUtil;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Steps the HTTP-side tests share: the way to the main screen, waiting for a condition. */
final class HttpSteps {

    private HttpSteps() {
    }

    /** Launches the app, waits until the launch sync has ended and agrees to the privacy policy. */
    static Activity toMainScreen(AppHost host) {
        host.launch();
        until(host, 20000, () -> host.top() instanceof MainActivity);
        // the user reads the privacy policy while the first sync ends (the start-up dialogs after
        // it read the hosts the dictionary gives)
        until(host, 30000, () -> ReqSqliteDataUtil.getInstance(RuntimeEnvironment.getApplication()).isReqFinished);
        host.tap("access_dialog_layout_tv_confirm");
        host.waitMs(500);
        // Returns whatever activity is on top after the half-second pause.
        return host.top();
    }

    /** Runs the app's clock in short steps until the condition holds or ms have passed; returns the condition. */
    static boolean until(AppHost host, long ms, BooleanSupplier condition) {
        // The condition is tested before each 250 ms step and again on return. For ms = 1100 the
        // loop waits at 0, 250, 500, 750 and 1000, so up to 1250 ms pass; a condition already true
        // costs no wait.
        for (long waited = 0; waited < ms && !condition.getAsBoolean(); waited += 250) {
            host.waitMs(250);
        }
        return condition.getAsBoolean();
    }
}
