/*
 * Walks the notification settings screens from the Me tab and checks where each toggle is kept.
 * The fill-vibration box flips Global.DealVibrator and the shared preference together. The
 * switches on MsgNotifySetActivity keep their state when the screen is left and opened again. The
 * IPO reminder screen writes its dialog choice to shared preferences. Each section ends with
 * back() calls that return to the main tabs, so the next open() starts from the same place.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Checkable;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MsgNotifySetActivity;
import com.drateren.newmtrader.activity.NewStockRemindActivity;
import com.drateren.newmtrader.activity.RemindTypeSetActivity;
import com.drateren.newmtrader.activity.SystemSetMessageActivity;
import com.drateren.newmtrader.activity.SystemSetTradeActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sound and vibration of the order, fill and cancel notices, and the push
 * server's switches (price alerts, IPO reminders) and the device's IPO reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeSettingsTest extends AppTestBase {

    /**
     * The Robolectric application, used for string resources and for reading the shared
     * preferences the screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void noticeTypesAndPushSwitchesAreKept() {
        AlertSteps.toMainScreen(host);

        // Fill notices: vibration off, kept on the device.
        open(app.getString(R.string.systemset_second_3));
        assertTrue(host.top() instanceof SystemSetMessageActivity);
        host.tap("activity_system_set_message_ll_remind_type");
        assertTrue(host.top() instanceof RemindTypeSetActivity);
        assertTrue("every notice's row shows", host.show().contains("cb_warn_vibrate_num"));
        // The starting value is read rather than assumed, so the test holds whatever the default
        // is; the assertions check a flip from it.
        boolean vibrate = Global.DealVibrator;
        assertEquals(vibrate, checked("cb_deal_vibrate"));
        host.tap("cb_deal_vibrate");
        assertEquals(!vibrate, Global.DealVibrator);
        // The default given to getBoolean is the old value, so a key that was never written makes
        // this fail instead of passing by chance.
        assertEquals(!vibrate, SharePrefUtil.getBoolean(app, "remind_deal_vibrate", vibrate));
        // Two backs: from the notice type screen, then from the message settings screen.
        host.back();
        host.back();

        // The push server's switches: on until turned off; IPO reminders off, kept by the server.
        open(app.getString(R.string.systemset_second_2));
        assertTrue(host.top() instanceof SystemSetTradeActivity);
        host.tap("activity_system_set_trade_ll_msg_notify");
        assertTrue(host.top() instanceof MsgNotifySetActivity);
        // The waits after opening and after each tap give the server round trip time to finish
        // before the switches are read.
        host.waitMs(1500);
        assertTrue(checked("sb_switch_yujin"));
        assertTrue(checked("sb_switch_xingu"));
        host.tap("sb_switch_xingu");
        host.waitMs(1500);
        assertFalse(checked("sb_switch_xingu"));
        // Leaving and reopening the screen loads the switches again, so the off state read below
        // must come from what was saved.
        host.back();
        host.tap("activity_system_set_trade_ll_msg_notify");
        host.waitMs(1500);
        assertTrue(checked("sb_switch_yujin"));
        assertFalse("the server kept it", checked("sb_switch_xingu"));
        host.back();
        host.back();

        // The IPO reminder screen shows the server's switch and keeps the start-up window choice.
        host.startScreen(NewStockRemindActivity.class.getName());
        host.waitMs(1500);
        assertTrue(host.top() instanceof NewStockRemindActivity);
        assertFalse(checked("sb_switch3"));
        assertTrue(checked("sb_switch2"));
        host.tap("sb_switch2");
        // The default is true, so false here means the tap wrote the key.
        assertFalse(SharePrefUtil.getBoolean(app, "show_newstock_dialog", true));
        host.tap("sb_switch3");
        host.waitMs(1500);
        assertTrue(checked("sb_switch3"));
    }

    /**
     * Opens a row of the Me tab's list by its visible text, scrolling the recycler first so that a
     * row below the visible part can be found and tapped.
     */
    private void open(String row) {
        host.tap("rb_my");
        host.scrollTo("fragment_personal_list_recycle", row, false);
        host.tap(row);
    }

    /**
     * Reads a toggle's state by id; the cast to Checkable covers any checkable view, and a missing
     * view fails with its id.
     */
    private boolean checked(String id) {
        Object v = host.find(id);
        assertNotNull(id, v);
        return ((Checkable) v).isChecked();
    }
}
