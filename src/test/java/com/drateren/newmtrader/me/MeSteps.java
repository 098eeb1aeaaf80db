package com.drateren.newmtrader.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

/** Steps the Me tab tests share: the way to the main screen, the Me list, the page a web screen shows. */
final class MeSteps {

    private MeSteps() {
    }

    /** Launches the app, agrees to the privacy policy and waits for the reference data. */
    static Activity toMainScreen(AppHost host) {
        host.launch();
        for (int i = 0; i < 40 && !(host.top() instanceof MainActivity); i++) {
            host.waitMs(500);
        }
        host.tap("access_dialog_layout_tv_confirm");
        for (int i = 0; i < 60 && AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr") == null; i++) {
            host.waitMs(500);
        }
        host.waitMs(1000);
        return host.top();
    }

    /** Scrolls the Me list until a row with the text shows. */
    static View meRow(AppHost host, String text) {
        for (int i = 0; i < 6 && host.find(text) == null; i++) {
            host.scroll("fragment_personal_list_recycle", false);
        }
        return host.find(text);
    }

    /** The address the first web view of the top screen was asked to load, or null. */
    static String webPage(AppHost host) {
        WebView web = webView(host.top().getWindow().getDecorView());
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
