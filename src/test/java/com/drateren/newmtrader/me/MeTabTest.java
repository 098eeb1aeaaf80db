/*
 * Walks the Me tab on a freshly started app with no trade account logged in: the greyed trade
 * rows, the trade login choice, the watchlist, the FAQ, the online service, the about page and
 * finally quitting. Web pages are compared with addresses on the server named
 * MobileBackgroundServer, whose address is read once into the local http. Quitting comes last
 * because it finishes the main activity that the other steps return to.
 */
package com.drateren.newmtrader.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.activity.WebViewActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.AboutUsActivity;
import com.drateren.newmtrader.activity.AgentWebActivity;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.three.optional.set.OptionalSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Me tab, the about, hotline, privacy, online service and FAQ pages it opens and
 * quitting the app from it, on the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMeTabOpensItsPagesAndQuits() {
        Activity main = MeSteps.toMainScreen(host);
        // Each page address checked below is this base address followed by a path under h5/.
        String http = standIns.address("MobileBackgroundServer");

        // the rows of personal_center.json; trade-only rows are greyed while no account is logged in.
        host.tap("rb_my");
        host.waitMs(500);
        assertNotNull(host.find(app.getString(R.string.personal_center_watchlist)));
        TextView cloud = (TextView) host.find(app.getString(R.string.personal_center_cloud_order));
        // A greyed row is drawn in colorGray_999999, and tapping it leaves the main screen on top.
        assertEquals(app.getResources().getColor(R.color.colorGray_999999), cloud.getCurrentTextColor());
        host.tap(app.getString(R.string.personal_center_cloud_order));
        assertEquals(main, host.top());

        host.tap(app.getString(R.string.personal_center_trade_login));
        assertNotNull(host.find("fragment_personal_list_item_tv_chinaFutures"));
        assertNull("stock accounts are off in this build", host.find("fragment_personal_list_item_tv_globalStock"));
        // The trade login screen is the trade area's: only the request to open it is checked here.
        host.find("fragment_personal_list_item_tv_globalFutures").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(TraderLoginActivity.class.getName(), login.getComponent().getClassName());
        // settle lets pending work finish before the next tap.
        host.settle();

        host.tap(app.getString(R.string.personal_center_watchlist));
        assertTrue(host.top() instanceof OptionalSetActivity);
        host.back();

        // questions and answers, online service, about (hotline, website, privacy policy).
        MeSteps.meRow(host, app.getString(R.string.my_problem));
        host.tap(app.getString(R.string.my_problem));
        assertTrue(host.top() instanceof MyWebViewActivity);
        assertEquals(http + "h5/faq.html", host.webPage());
        host.back();

        host.tap(app.getString(R.string.my_online_customer));
        assertTrue(host.top() instanceof AgentWebActivity);
        // The short wait lets the web view load before its address is read.
        host.waitMs(200);
        assertEquals(http + "h5/service.html", host.webPage());
        host.back();

        MeSteps.meRow(host, app.getString(R.string.about));
        host.tap(app.getString(R.string.about));
        assertTrue(host.top() instanceof AboutUsActivity);
        assertEquals("+65 6000 1000", ((TextView) host.find("tvPhoneNum")).getText().toString());
        assertEquals(http + "h5/index.html", ((TextView) host.find("activity_about_us_linktab_website")).getText().toString());
        host.tap("activity_about_us_phonetab");
        // tap returns a text of what the tap started, which must be a dial intent with a tel:
        // address.
        String dialled = host.tap("access_dialog_layout_tv_confirm");
        assertTrue(dialled, dialled.contains("android.intent.action.DIAL") && dialled.contains("tel:"));
        host.tap("activity_about_us_policytab");
        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals(http + "h5/privacy.html", host.webPage());
        host.back();
        host.back();
        assertEquals(main, host.top());

        // quit, after a confirmation.
        MeSteps.meRow(host, app.getString(R.string.personal_center_quit));
        host.tap(app.getString(R.string.personal_center_quit));
        host.tap("access_dialog_layout_tv_confirm");
        // The main activity must be finishing or gone, the app must have asked to exit, and the
        // main activity must no longer be the top screen.
        assertTrue(main.isFinishing() || main.isDestroyed());
        assertTrue("the app asked to exit", AppHost.exitRequested());
        assertFalse(host.top() instanceof MainActivity);
    }
}
