/*
 * Drives the settings screens reached from the Me tab and checks each switch through what it
 * changes: a stored preference, a field on Global, a window flag, the UI mode or the activity left
 * on top. The test runs as one sequence. It keeps the first main screen to check later that it
 * survives the night-mode switch and is finished after the cache is cleared. Every screen is
 * reached through open(), so each step begins from the Me tab. The language change sits before the
 * later rows, so those are looked up through getString with the language then in force.
 */
package com.drateren.newmtrader.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.SystemSetGeneralActivity;
import com.drateren.newmtrader.activity.SystemSetMessageActivity;
import com.drateren.newmtrader.activity.SystemSetTradeActivity;
import com.drateren.newmtrader.activity.WelcomeActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings opened from the Me tab, each changing what the app shows or does, and the
 * Me tab read at night.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Row labels are read from the app's string resources rather than written out, so they match
     * whichever language the app is showing at that moment.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void open(String row) {
        // The Me tab is tapped first because open() is called after the language and theme changes
        // have reopened the main screen, whose current tab is not checked here.
        host.tap("rb_my");
        MeSteps.meRow(host, row);
        host.tap(row);
    }

    @Test
    public void eachSettingChangesWhatTheAppShowsOrDoes() {
        // The main screen reached here is the one later checked with isDestroyed and isFinishing,
        // so it must not be replaced before the night-mode step.
        Activity main = MeSteps.toMainScreen(host);

        // Quote and trade settings.
        open(app.getString(R.string.systemset_second_2));
        assertTrue(host.top() instanceof SystemSetTradeActivity);
        assertTrue("the rows show under the title bar", host.show().contains("activity_system_set_trade_ll_msg_notify"));
        // The row is looked up by its id name, and null means the row is not in the shown tree at
        // all.
        assertNull("no fingerprint hardware here, so no fingerprint login", host.find("activity_system_set_trade_ll_fingerprint"));
        host.tap("activity_system_set_trade_ll_set_color_preference");
        host.tap(app.getString(R.string.systemset_red_rose_green));
        host.tap("tv_confirm");
        assertEquals(app.getString(R.string.systemset_red_rose_green),
                ((TextView) host.find("activity_system_set_trade_tv_set_color_preference")).getText().toString());
        // The default passed is true, so the assertion holds only if the colour choice actually
        // stored false under this key.
        assertFalse("a rise is drawn red from now on", SharePrefUtil.getBoolean(app, "rise_fall_color_ch", true));
        host.tap("activity_system_set_trade_sb_klineType");
        // Each switch tap is followed by a short wait so its handler has run before Global is
        // read.
        host.waitMs(500);
        assertEquals("rising candles are drawn hollow", 1, Global.gRedKlineShowStyle);
        host.tap("activity_system_set_trade_sb_order_set");
        host.waitMs(500);
        // Turning off order confirmation asks for confirmation in a dialog, and the flag changes
        // only once it is accepted.
        host.tap("access_dialog_layout_tv_confirm");
        assertFalse("orders go without a confirmation", Global.gNeedOrderComfirm);
        host.back();

        // Notifications.
        open(app.getString(R.string.systemset_second_3));
        assertTrue(host.top() instanceof SystemSetMessageActivity);
        assertTrue("the rows show under the title bar", host.show().contains("activity_system_set_message_sb_news"));
        host.tap("activity_system_set_message_sb_news");
        host.waitMs(500);
        assertFalse(Global.isShowNotification);
        host.back();

        // General settings: keep the screen on, language, night mode, cache.
        open(app.getString(R.string.systemset_second_1));
        assertTrue(host.top() instanceof SystemSetGeneralActivity);
        assertTrue("the rows show under the title bar", host.show().contains("activity_system_set_general_ll_clear_cache"));
        host.tap("activity_system_set_general_sb_screen_set");
        host.waitMs(500);
        assertFalse(Global.isScreenBright);
        // A masked value of 0 means the keep-screen-on flag is cleared on the window of the
        // settings screen itself.
        assertEquals(0, host.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        host.tap("activity_system_set_general_ll_set_language");
        host.tap(app.getString(R.string.systemset_system_show_lanauage_zh_cn));
        // the loading window stays up through a back press until the main screen opens
        host.back();
        assertTrue(host.show(), ShadowDialog.getLatestDialog().isShowing());
        // 2.5 s covers the loading window and the restart of the main screen that the language
        // change triggers.
        host.waitMs(2500);
        assertTrue(host.top() instanceof MainActivity);
        assertNotNull("the main screen speaks Chinese", host.find("我的"));

        open(app.getString(R.string.systemset_second_1));
        host.tap("activity_system_set_general_sb_nightmode_set");
        host.waitMs(2500);
        // The night switch must reach the main screen without finishing the instance kept at the
        // start.
        assertFalse("the main screen outlives the switch", main.isDestroyed());
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, host.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // at night the Me tab's rows take the night ground under their light words
        host.tap("rb_my");
        TextView row = (TextView) host.find(app.getString(R.string.personal_center_watchlist));
        // The row's background is drawn two parents above its TextView, so the colour is read
        // there and not on the text.
        View rowGround = (View) row.getParent().getParent();
        assertEquals(0xFF0C2758, ((ColorDrawable) rowGround.getBackground()).getColor());
        assertEquals(0xFFCFCFCF, row.getCurrentTextColor());
        // and so does the plain title bar of the screens it opens, Manage watchlist among them
        host.tap(app.getString(R.string.personal_center_watchlist));
        View bar = (View) host.find("tv_actionbar_title").getParent();
        assertEquals(0xFF0C2758, ((ColorDrawable) bar.getBackground()).getColor());
        host.back();
        // the Me tab's day/night button brings the day back, prices in their day colour again
        host.tap("fragment_personal_list_iv_darkly");
        host.waitMs(2500);
        // A theme value of 0 and the day price colour both show that the day/night button really
        // switched back, not just the icon.
        assertEquals(0, Global.gThemeSelectValue);
        assertEquals(0xFF294058, Global.gMarketPriceBlack);

        open(app.getString(R.string.systemset_second_1));
        assertTrue(host.top() instanceof SystemSetGeneralActivity);
        host.tap("activity_system_set_general_ll_clear_cache");
        host.tap("access_dialog_layout_tv_confirm");
        host.waitMs(2500);
        // Clearing the cache ends at the welcome screen, and the first main screen is finishing or
        // already gone.
        assertTrue("the app starts again to sync the reference data", host.top() instanceof WelcomeActivity);
        assertTrue(main.isFinishing() || main.isDestroyed());
    }
}
