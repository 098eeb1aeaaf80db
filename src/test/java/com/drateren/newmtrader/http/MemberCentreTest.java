package com.drateren.newmtrader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalverix.android.common.activity.MyWebViewActivity;
import com.dalverix.android.common.activity.WebViewActivity;
import com.dalverix.android.common.utils.PermissionUtils;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.me.mvvm.view.activity.AppLoginActivity;
import com.dalverix.android.me.mvvm.view.activity.CollectionActivity;
import com.dalverix.android.me.mvvm.view.activity.VipActivity;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * For a signed-in member: the watchlist synced at sign-in, the member
 * centre (profile, nickname), the market data subscription page with the unpaid answer, reading
 * and collecting an article of the Service tab and finding it among the collections.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest extends AppTestBase {

    private static final String PHONE = "91234567";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signedInMemberSyncsWatchlistEditsProfileSeesUnpaidDataAndCollectsNews() {
        MainActivity main = (MainActivity) HttpSteps.toMainScreen(host);
        host.tap("rb_my");
        host.tap("fragment_personal_list_iv_set");
        // the member centre's title bar with its back arrow, and the way to the member login
        String centre = host.show();
        // Each part is looked for as a substring of the show dump, and the quoted ones are matched
        // with their quotes.
        for (String part : new String[]{"iv_actionbar_left", "\"Member centre\"", "activity_vip_layout_iv_head", "\"Log in / Register\""}) {
            assertTrue(centre, centre.contains(part));
        }
        host.tap("Log in / Register");
        assertTrue(host.top() instanceof AppLoginActivity);
        host.tap("tv_code_login");
        host.tap("activity_applogin_check");
        host.type("et_account", PHONE);
        host.type("et_password", "Passw0rd!");
        host.tap("btn_login");
        assertTrue(HttpSteps.until(host, 5000, () -> host.top() instanceof VipActivity));

        // the local watchlist group goes to the member's account
        assertTrue(HttpSteps.until(host, 5000, () -> !http.watchlistGroups(PHONE).isEmpty()));
        // The groups are read again after the wait so that the 自选 check sees what was uploaded.
        Map<String, String> groups = http.watchlistGroups(PHONE);
        assertTrue(groups.toString(), groups.containsKey("自选"));

        // the profile, and a new nickname
        assertTrue(HttpSteps.until(host, 3000, () -> "Demo Member".equals(text("tv_nickname"))));
        centre = host.show();
        // A single dump must show the loaded nickname, 1001 and Log out together.
        assertTrue(centre, centre.contains("\"Demo Member\"") && centre.contains("\"1001\"") && centre.contains("\"Log out\""));
        host.tap("fragment_personal_nickname_layout");
        host.type("dialog_nickname_et", "Trader Lee");
        host.tap("access_dialog_layout_tv_confirm");
        assertTrue(HttpSteps.until(host, 3000, () -> "Trader Lee".equals(text("tv_nickname"))));

        // the subscription answer is unpaid: no paid data right; the subscription page gets the token
        assertEquals("0", SharePrefUtil.get(app, "futureVipFlag", ""));
        // With futureVipFlag at 0, the CME paid-data check fails.
        assertFalse(PermissionUtils.havePermission("CME", true));
        host.tap("My Quotes");
        assertTrue(host.top() instanceof MyWebViewActivity);
        String page = host.webPage();
        assertNotNull(page);
        assertTrue(page, page.startsWith(http.root()) && page.endsWith("mobileSubHomepage.html?token=" + PreferenceManager.getInstance().getCurrentToken()));
        // the help bar's hotline: the number on its own ground over the bar, and a tap dials it
        host.tap("Hotline");
        // The view is looked up by its full text, whose colon is the full-width one.
        View hotline = host.find("Business hotline：+65 6000 1000");
        assertNotNull(host.show(), hotline);
        // This checks the background of the popup's parent view, not of the text view itself.
        assertNotNull("the popup has its ground", ((View) hotline.getParent()).getBackground());
        String dialled = host.tap("Business hotline：+65 6000 1000");
        // The string that tap returns must name the DIAL action and a tel: URI.
        assertTrue(dialled, dialled.contains("android.intent.action.DIAL") && dialled.contains("tel:"));
        host.back();
        host.back();
        // Two backs must lead to the very MainActivity kept at the start.
        assertEquals(main, host.top());

        // read an article of the Service tab and collect it
        host.tap("rb_service");
        host.tap("Broker News");
        assertTrue(HttpSteps.until(host, 10000, () -> host.find("Holiday trading hours for year-end") != null));
        host.tap("Holiday trading hours for year-end");
        assertTrue(host.top() instanceof WebViewActivity);
        assertTrue(host.webPage(), host.webPage().contains("5001"));
        host.tap("iv_add_collect");
        // The collect icon counts as done once it is selected.
        assertTrue(HttpSteps.until(host, 10000, () -> host.find("iv_add_collect").isSelected()));
        host.back();

        host.tap("rb_my");
        host.tap("fragment_personal_list_iv_set");
        host.tap("Favorites");
        assertTrue(host.top() instanceof CollectionActivity);
        assertTrue(HttpSteps.until(host, 10000, () -> host.find("Holiday trading hours for year-end") != null));
        String favorites = host.show();
        assertTrue(favorites, favorites.contains("iv_actionbar_left") && favorites.contains("\"Manage\""));
        assertFalse("no select box outside Manage", favorites.contains("cb_check"));

        // a collected article is removed in Manage mode
        host.tap("Manage");
        host.tap("Select All");
        // After Select All, the cb_check view that find returns must be checked.
        assertTrue(((CompoundButton) host.find("cb_check")).isChecked());
        host.tap("Remove");
        // The removal is proven by the article's absence from the list.
        assertTrue(HttpSteps.until(host, 10000, () -> host.find("Holiday trading hours for year-end") == null));

        // a group the signed-in member makes goes to the account too
        host.back();
        host.back();
        assertEquals(main, host.top());
        host.tap("rb_optional");
        host.tap("tv_optional");
        host.tap("iv_group_add");
        host.type("et_nickname", "Metals");
        host.tap("Confirm");
        // The message is built before the wait starts, so on failure it shows the groups held
        // before polling.
        assertTrue(http.watchlistGroups(PHONE).toString(),
                HttpSteps.until(host, 5000, () -> http.watchlistGroups(PHONE).containsKey("Metals")));
    }

    /**
     * Returns null when nothing has that id or the view is not a TextView, since instanceof is
     * false for null.
     */
    private String text(String id) {
        View v = host.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
