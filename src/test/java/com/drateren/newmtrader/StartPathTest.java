/*
 * Drives the app from launch through the welcome screen, the privacy consent and every tab of the
 * main screen, using the host from AppTestBase to tap views by id or text, wait, and read the top
 * activity and the text of the shown views. The consent is checked both on screen and in shared
 * preferences. Each tab is then matched to the fragment class it should show by searching the
 * fragment tree.
 */
package com.drateren.newmtrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.me.mvvm.view.fragment.PersonalListFragment;
import com.dalverix.android.service.mvvm.view.fragment.TabServiceFragment;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.WelcomeActivity;
import com.drateren.newmtrader.fragment.market.MarketFragment;
import com.drateren.newmtrader.fragment.market.trader.MainTraderFragment;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.three.optional.OptionalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start path as the manifest joins it: welcome, privacy consent, the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AppTestBase {

    @Test
    public void welcomeLeadsToConsentAndEachTabShowsItsScreen() {
        assertTrue(host.launch() instanceof WelcomeActivity);
        // The use button opens the main screen at once; the 3 s fallback then opens no second one.
        assertTrue(host.tap("tv_use").contains("started MainActivity"));
        // waitMs returns what happened during the wait; six seconds is twice the fallback delay,
        // so a late second start would appear in this text.
        String waited = host.waitMs(6000);
        assertFalse("no second main screen:" + waited, waited.contains("started MainActivity"));
        Activity main = host.top();
        assertTrue(main instanceof MainActivity);
        // The privacy dialog reads its message first, then its two buttons with their words.
        String shown = host.show();
        // indexOf gives -1 for a missing label, so a missing "Disagree and Exit" makes the message
        // index fail the first comparison, and a missing "Agree" makes the last comparison fail.
        int message = shown.indexOf("Before using this app");
        assertTrue(shown, message >= 0 && message < shown.indexOf("\"Disagree and Exit\"")
                && shown.indexOf("\"Disagree and Exit\"") < shown.indexOf("\"Agree\""));

        host.tap("Agree");
        assertTrue(SharePrefUtil.getBoolean(RuntimeEnvironment.getApplication(), "privacy_policy_agreed", false));
        assertNull("dialog closed", host.find("Disagree and Exit"));

        // Each row pairs a tab button id with the fragment class that tab must show, tapped in
        // this order.
        Object[][] tabs = {
            {"rb_optional", OptionalFragment.class},
            {"rb_market", MarketFragment.class},
            {"rb_trad", MainTraderFragment.class},
            {"rb_service", TabServiceFragment.class},
            {"rb_my", PersonalListFragment.class},
        };
        for (Object[] tab : tabs) {
            host.tap((String) tab[0]);
            // The short wait lets the fragment switch finish before the visibility check.
            host.waitMs(300);
            assertTrue(tab[0] + " shows " + tab[1], visible(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments(), (Class<?>) tab[1]));
        }
        // Switching tabs must keep the same MainActivity instance on top and start no new screen.
        assertEquals(main, host.top());
    }

    /**
     * Depth-first search: a fragment counts only if it is visible and either is of the type or
     * holds a visible match among its children. The children of a hidden fragment are never
     * searched, so a tab left behind in the background cannot pass.
     */
    private static boolean visible(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (f.isVisible() && (type.isInstance(f) || visible(f.getChildFragmentManager().getFragments(), type))) {
                return true;
            }
        }
        return false;
    }
}
