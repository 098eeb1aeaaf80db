/*
 * Tests the settings rules without the full app host. Activities are built directly with
 * Robolectric and driven by clicks on their views and dialogs, while results are read from
 * LanguagesManager, Global fields and SharePrefUtil storage. Dialog buttons are reached through
 * ShadowDialog.getLatestDialog(), so each click relies on the dialog just shown being the latest.
 * Delayed work, such as the restart after a language change or a theme switch, runs only when the
 * main looper is idled, so every check of a started activity or switched theme comes after such an
 * idle.
 */
package com.drateren.newmtrader.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.StoreConstants;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.SystemSetActivity;
import com.drateren.newmtrader.activity.SystemSetGeneralActivity;
import com.drateren.newmtrader.activity.SystemSetTradeActivity;
import com.drateren.newmtrader.activity.WelcomeActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/**
 * The rules the settings rest on: the language choice, the confirmation before order confirmation is
 * turned off, night mode, and stored settings applied at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    /**
     * This application is both the context passed to LanguagesManager and SharePrefUtil and the
     * source of the started-activity intents read below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppFollowsTheSystemLanguageUntilOneIsChosen() {
        // Before any choice the app is in automatic mode, and its language equals the system's,
        // which here gives the English label.
        assertTrue(LanguagesManager.isAuto(app));
        assertEquals(LanguagesManager.getSystemLanguage(), LanguagesManager.getAppLanguage(app));
        assertEquals("Me", LanguagesManager.attach(app).getString(R.string.home_tab_me));

        // setAppLanguage reports whether anything changed: true the first time, false for the same
        // locale again.
        assertTrue(LanguagesManager.setAppLanguage(app, Locale.SIMPLIFIED_CHINESE));
        assertFalse("the same choice again changes nothing", LanguagesManager.setAppLanguage(app, Locale.SIMPLIFIED_CHINESE));
        assertFalse(LanguagesManager.isAuto(app));
        assertEquals("我的", LanguagesManager.attach(app).getString(R.string.home_tab_me));
        // This check reads through the application rather than through attach, so the
        // application's own resources must follow the chosen locale too.
        assertEquals("the application's own strings follow", "我的", app.getString(R.string.home_tab_me));

        assertTrue(LanguagesManager.setAppLanguage(app, Locale.US));
        assertEquals("Me", LanguagesManager.attach(app).getString(R.string.home_tab_me));

        // Going back to the system language keeps the same rule: true once, and false when already
        // automatic.
        assertTrue(LanguagesManager.setSystemLanguage(app));
        assertFalse(LanguagesManager.setSystemLanguage(app));
        assertTrue(LanguagesManager.isAuto(app));
    }

    @Test
    public void theLanguageDialogMarksTheChoiceStoresANewOneAndOpensTheMainScreenAgain() {
        SystemSetGeneralActivity general = Robolectric.buildActivity(SystemSetGeneralActivity.class).setup().get();
        general.findViewById(R.id.activity_system_set_general_ll_set_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // item1 is the follow-the-system row and item2 the simplified Chinese one, as the later
        // assertions on the stored locale show.
        assertTrue("follow the system is the current choice", dialog.findViewById(com.dalverix.android.common.R.id.item1).isSelected());

        dialog.findViewById(com.dalverix.android.common.R.id.item1).performClick();
        assertTrue("choosing the current one does nothing", dialog.isShowing());

        dialog.findViewById(com.dalverix.android.common.R.id.item2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguagesManager.getAppLanguage(app));
        // The main activity is started after a delay, so the looper is idled 2 seconds before the
        // next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Global.appUseUSLanguage);

        general.findViewById(R.id.activity_system_set_general_ll_set_language).performClick();
        // Reopening the dialog must mark the stored Chinese choice, proving the choice is read
        // back rather than held in the first dialog.
        assertTrue("Chinese is now the current choice", ShadowDialog.getLatestDialog().findViewById(com.dalverix.android.common.R.id.item2).isSelected());
    }

    @Test
    public void turningOrderConfirmationOffAsksFirstAndStoredSettingsAreReadBackAtTheNextStart() {
        SystemSetTradeActivity trade = Robolectric.buildActivity(SystemSetTradeActivity.class).setup().get();
        SwitchButton confirm = trade.findViewById(R.id.activity_system_set_trade_sb_order_set);
        // Turning confirmation off does not apply at once; it shows a dialog, whose cancel button
        // is pressed next.
        confirm.toggle(false);
        ShadowDialog.getLatestDialog().findViewById(com.dalverix.android.common.R.id.access_dialog_layout_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Cancel must put the switch back on and leave Global.gNeedOrderComfirm true.
        assertTrue("cancel keeps it on", confirm.isChecked());
        assertTrue(Global.gNeedOrderComfirm);

        // What an earlier run stored is what the next start applies.
        SharePrefUtil.put(app, StoreConstants.SYSTEMSET_SCREENBRIGHT, false);
        SharePrefUtil.put(app, StoreConstants.SYSTEMSET_KLINETYPE, 1);
        SharePrefUtil.put(app, StoreConstants.SYSTEMSET_ORDERCONFIRM, false);
        Robolectric.buildActivity(WelcomeActivity.class).create();
        assertFalse(Global.isScreenBright);
        // A stored K-line type of 1 becomes gRedKlineShowStyle 1.
        assertEquals(1, Global.gRedKlineShowStyle);
        assertFalse(Global.gNeedOrderComfirm);
    }

    @Test
    public void orderConfirmationTurnedOffOnTheOlderSettingsScreenStaysOffAtTheNextStart() {
        // Set explicitly so that the result does not depend on what another test left in this
        // static field.
        Global.gNeedOrderComfirm = true;
        SystemSetActivity set = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
        ((SwitchButton) set.findViewById(R.id.sb_order_set)).toggle(false);
        // Confirm, unlike the cancel above, must apply the change to both Global and storage.
        ShadowDialog.getLatestDialog().findViewById(com.dalverix.android.common.R.id.access_dialog_layout_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(Global.gNeedOrderComfirm);
        // The default of true passed to getBoolean makes a missing key fail this check, so only a
        // stored false passes.
        assertFalse("stored off for the next start", SharePrefUtil.getBoolean(app, StoreConstants.SYSTEMSET_ORDERCONFIRM, true));
    }

    @Test
    public void nightModeSwitchesTheThemeAndOpensTheMainScreenAgain() {
        SystemSetGeneralActivity general = Robolectric.buildActivity(SystemSetGeneralActivity.class).setup().get();
        ((SwitchButton) general.findViewById(R.id.activity_system_set_general_sb_nightmode_set)).toggle(false);
        // 1.5 seconds of looper time lets the delayed theme switch and the restart run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Night mode is theme value 1, both in Global and under THEME_SELECT_VALUE in storage.
        assertEquals(1, Global.gThemeSelectValue);
        assertEquals(1, SharePrefUtil.get(app, StoreConstants.THEME_SELECT_VALUE, 0));
        boolean mainAgain = false;
        // All started intents are drained and any one naming MainActivity counts, since other
        // activities may be started around it; intents without a component are skipped.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            mainAgain |= next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue("open screens take the new theme", mainAgain);
        // The switch also changes the price colour held in Global.gMarketPriceBlack.
        assertEquals(0xFFFFFFFF, Global.gMarketPriceBlack);

        // back to day, prices take the day colour again
        SystemSetGeneralActivity again = Robolectric.buildActivity(SystemSetGeneralActivity.class).setup().get();
        ((SwitchButton) again.findViewById(R.id.activity_system_set_general_sb_nightmode_set)).toggle(false);
        // A freshly built activity shows night mode as on, so toggling it again returns to day,
        // and the idle lets that switch run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0xFF294058, Global.gMarketPriceBlack);
    }
}
