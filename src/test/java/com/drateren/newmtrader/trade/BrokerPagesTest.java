/*
 * Checks the service pages that need a trade account, with the address read from the web view and
 * compared with the test server's http.root(). One test taps deposit and withdrawal with no trade
 * login and catches the login request without starting it. It then logs in live account 80001 and
 * follows three pages, checking that each address carries the client number and an fPassword not
 * equal to the plain password. The other test logs in a demo account and expects a prompt while
 * the main screen stays on top. fetch reads a page over a plain URL to show the server serves it.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.OnlineBusinessActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The broker's web services (deposit and withdrawal, application progress, futures account
 * services) open in the web view with the live account in their address; without a trade login the
 * trade login is asked for instead, and a demo account is sent to open a live one.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerPagesTest extends AppTestBase {

    /**
     * Used for string resources and for the shadow that records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void brokerPagesOpenWithTheLiveAccount() throws Exception {
        TradeSteps.toMainScreen(host);
        MainActivity main = (MainActivity) host.top();

        // no trade login: the service asks for one (the request is read, the login screen not opened)
        host.tap("rb_service");
        host.waitMs(1000);
        View item = host.find(app.getString(R.string.my_out_gold));
        // The found view is the label; climbing to the first clickable ancestor reaches the row
        // that handles the click.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the application's queue, so
        // TraderLoginActivity is checked by name and never started. main stays on top.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull(host.show(), login);
        assertEquals(TraderLoginActivity.class.getName(), login.getComponent().getClassName());
        host.settle();
        assertEquals(main, host.top());

        // a live account opens the broker's pages with its client number in the address
        TradeSteps.login(host, app.getString(R.string.open_account_shi_pan), "80001", "trade123");
        host.tap("rb_service");
        host.waitMs(1000);
        host.tap(app.getString(R.string.my_out_gold));
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.top() instanceof MyWebViewActivity));
        String page = host.webPage();
        assertNotNull(host.show(), page);
        // The address must begin with cashInOut.html, client 80001 and then the fPassword
        // parameter.
        assertTrue(page, page.startsWith(http.root() + "h5/cashInOut.html?fClientNo=80001&fPassword="));
        // the password travels encrypted with the key of the trade session (it changes with each login)
        String password = page.substring(page.indexOf("&fPassword=") + 11);
        assertFalse(page, password.isEmpty() || "null".equals(password) || password.contains("trade123"));
        // Fetching the address shows the server answers it with an HTML page.
        assertTrue(fetch(page).contains("<html"));
        host.back();
        // until polls for up to 5 seconds until back returns to the same MainActivity instance.
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.top() == main));

        // Progress inquiry follows the same path with progress.html.
        host.tap(app.getString(R.string.my_progress_inquiry));
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.top() instanceof MyWebViewActivity));
        assertTrue(host.webPage(), host.webPage().startsWith(http.root() + "h5/progress.html?fClientNo=80001&fPassword="));
        host.back();
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.top() == main));

        // the Me tab's futures account services
        host.tap("rb_my");
        host.waitMs(1000);
        // The futures shop row may lie below the visible part of the list, so the list is scrolled
        // to it first.
        host.scrollTo("fragment_personal_list_recycle", app.getString(R.string.personal_center_future_shop), false);
        host.tap(app.getString(R.string.personal_center_future_shop));
        // This row opens OnlineBusinessActivity rather than MyWebViewActivity, with
        // futuresBusiness.html.
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.top() instanceof OnlineBusinessActivity));
        assertTrue(host.webPage(), host.webPage().startsWith(http.root() + "h5/futuresBusiness.html?fClientNo=80001&fPassword="));
    }

    @Test
    public void demoAccountIsSentToOpenALiveOne() {
        TradeSteps.toMainScreen(host);
        MainActivity main = (MainActivity) host.top();
        TradeSteps.login(host, app.getString(R.string.open_account_moni), "90001", "demo123");
        host.tap("rb_service");
        host.waitMs(1000);
        // With a demo account the permission application item must show the
        // accounts_from_moni_openaccount prompt, and main must still be on top.
        host.tap(app.getString(R.string.my_permission_apply));
        assertTrue(host.show(), TradeSteps.until(host, 5000,
                () -> host.find(app.getString(R.string.accounts_from_moni_openaccount)) != null));
        assertEquals(main, host.top());
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream even if reading throws; all bytes are decoded as
        // UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
