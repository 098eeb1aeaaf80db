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
import android.view.WindowManager;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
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

/** The rules the settings rest on: the language choice, and each setting stored, applied and restored. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAppFollowsTheSystemLanguageUntilOneIsChosen() {
        assertTrue(LanguagesManager.isAuto(app));
        assertEquals(LanguagesManager.getSystemLanguage(), LanguagesManager.getAppLanguage(app));
        assertEquals("Me", LanguagesManager.attach(app).getString(R.string.home_tab_me));

        assertTrue(LanguagesManager.setAppLanguage(app, Locale.SIMPLIFIED_CHINESE));
        assertFalse("the same choice again changes nothing", LanguagesManager.setAppLanguage(app, Locale.SIMPLIFIED_CHINESE));
        assertFalse(LanguagesManager.isAuto(app));
        assertEquals("我的", LanguagesManager.attach(app).getString(R.string.home_tab_me));
        assertEquals("the application's own strings follow", "我的", app.getString(R.string.home_tab_me));

        assertTrue(LanguagesManager.setAppLanguage(app, Locale.US));
        assertEquals("Me", LanguagesManager.attach(app).getString(R.string.home_tab_me));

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
        assertTrue("follow the system is the current choice", dialog.findViewById(com.dalverix.android.common.R.id.item1).isSelected());

        dialog.findViewById(com.dalverix.android.common.R.id.item1).performClick();
        assertTrue("choosing the current one does nothing", dialog.isShowing());

        dialog.findViewById(com.dalverix.android.common.R.id.item2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Locale.SIMPLIFIED_CHINESE, LanguagesManager.getAppLanguage(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Global.appUseUSLanguage);

        general.findViewById(R.id.activity_system_set_general_ll_set_language).performClick();
        assertTrue("Chinese is now the current choice", ShadowDialog.getLatestDialog().findViewById(com.dalverix.android.common.R.id.item2).isSelected());
    }

    @Test
    public void eachSwitchIsStoredAppliedAndRestoredAtTheNextStart() {
        SystemSetGeneralActivity general = Robolectric.buildActivity(SystemSetGeneralActivity.class).setup().get();
        ((SwitchButton) general.findViewById(R.id.activity_system_set_general_sb_screen_set)).toggle(false);
        assertFalse(Global.isScreenBright);
        assertEquals(0, general.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SystemSetTradeActivity trade = Robolectric.buildActivity(SystemSetTradeActivity.class).setup().get();
        ((SwitchButton) trade.findViewById(R.id.activity_system_set_trade_sb_klineType)).toggle(false);
        assertEquals("hollow rising candles", 1, Global.gRedKlineShowStyle);

        // Turning order confirmation off asks first; cancel keeps it on.
        SwitchButton confirm = trade.findViewById(R.id.activity_system_set_trade_sb_order_set);
        confirm.toggle(false);
        ShadowDialog.getLatestDialog().findViewById(com.dalverix.android.common.R.id.access_dialog_layout_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(confirm.isChecked());
        assertTrue(Global.gNeedOrderComfirm);
        confirm.toggle(false);
        ShadowDialog.getLatestDialog().findViewById(com.dalverix.android.common.R.id.access_dialog_layout_confirm).performClick();
        assertFalse(Global.gNeedOrderComfirm);

        // Red for a rise instead of green: prices drawn from now on follow.
        MarketContract quote = new MarketContract();
        int riseBefore = quote.getColorByPrice(app, "101", "100");
        assertEquals(Global.gMarketPriceGreen, riseBefore);
        trade.findViewById(R.id.activity_system_set_trade_ll_set_color_preference).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        ((android.widget.RadioGroup) colours.findViewById(com.dalverix.android.common.R.id.rg)).check(com.dalverix.android.common.R.id.radio1);
        colours.findViewById(com.dalverix.android.common.R.id.tv_confirm).performClick();
        assertEquals(Global.gMarketPriceRed, quote.getColorByPrice(app, "101", "100"));
        assertEquals(app.getString(R.string.systemset_red_rose_green),
                ((android.widget.TextView) trade.findViewById(R.id.activity_system_set_trade_tv_set_color_preference)).getText().toString());

        // A new start reads them back.
        Global.isScreenBright = true;
        Global.gRedKlineShowStyle = 0;
        Global.gNeedOrderComfirm = true;
        Robolectric.buildActivity(WelcomeActivity.class).create();
        assertFalse(Global.isScreenBright);
        assertEquals(1, Global.gRedKlineShowStyle);
        assertFalse(Global.gNeedOrderComfirm);
        assertFalse(SharePrefUtil.getBoolean(app, "rise_fall_color_ch", true));
    }
}
