package com.drateren.newmtrader.trade;

import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

import java.util.function.BooleanSupplier;

/** Steps the trade tests share: the way to the main screen and the trade login. */
final class TradeSteps {

    private TradeSteps() {
    }

    /** Launches the app, agrees to the privacy policy and waits for the reference data. */
    static void toMainScreen(AppHost host) {
        host.launch();
        until(host, 20000, () -> host.top() instanceof MainActivity);
        host.tap("access_dialog_layout_tv_confirm");
        until(host, 30000, () -> AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr") != null);
        host.waitMs(1000);
    }

    /** Runs the app until the condition holds or the time is up; true when it holds. */
    static boolean until(AppHost host, long ms, BooleanSupplier condition) {
        for (long waited = 0; waited < ms; waited += 250) {
            if (condition.getAsBoolean()) {
                return true;
            }
            host.waitMs(250);
        }
        return condition.getAsBoolean();
    }

    /** The text of the view with that id name on the top screen, or null. */
    static String text(AppHost host, String idName) {
        android.view.View v = host.find(idName);
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }
}
