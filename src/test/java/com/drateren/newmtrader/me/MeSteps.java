/*
 * Provides the start-up and scrolling helpers the Me tab tests share: toMainScreen must come
 * first, and meRow is used before tapping a row that may be off screen.
 */
package com.drateren.newmtrader.me;

import android.app.Activity;
import android.view.View;

import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

/** Steps the Me tab tests share: the way to the main screen, the Me list. */
final class MeSteps {

    private MeSteps() {
    }

    /** Launches the app, agrees to the privacy policy and waits for the reference data. */
    static Activity toMainScreen(AppHost host) {
        host.launch();
        // Waits at most 40 × 500 ms, 20 s, for the main screen; if it never comes, the loop just
        // ends and the test goes on.
        for (int i = 0; i < 40 && !(host.top() instanceof MainActivity); i++) {
            host.waitMs(500);
        }
        host.tap("access_dialog_layout_tv_confirm");
        // Waits up to 60 × 500 ms, 30 s, until the dictionary table holds online_service_addr,
        // then allows one more second.
        for (int i = 0; i < 60 && AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr") == null; i++) {
            host.waitMs(500);
        }
        host.waitMs(1000);
        return host.top();
    }

    /** Scrolls the Me list until a row with the text shows. */
    static View meRow(AppHost host, String text) {
        return host.scrollTo("fragment_personal_list_recycle", text, false);
    }
}
