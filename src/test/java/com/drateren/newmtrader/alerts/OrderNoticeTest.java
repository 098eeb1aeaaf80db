/*
 * Checks that trade notices follow the sound and vibration choice for each notice type and the
 * phone's ringer mode, by observing Robolectric's shadows instead of real audio. setUp registers
 * the default notification sound with ShadowMediaPlayer and records every MediaPlayer created in
 * sounds, so the size of that list counts the players started since it was last cleared;
 * ShadowVibrator reports the vibration time. The main test sets the choices on
 * RemindTypeSetActivity, places a buy that fills and a sell that rests on the contract screen,
 * then cancels the sell, polling the trade feed with until(). The second test calls RemindPlay
 * directly under each ringer mode.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.widget.Checkable;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.listener.RemindPlay;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.RemindTypeSetActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices of an order, its fill and a cancel play the device's notification sound
 * and vibrate as chosen under Me → Notification Settings → notice types, as far as the phone's
 * ringer mode lets them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderNoticeTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every MediaPlayer created while the test runs, in creation order; it is cleared before each
     * step so its size counts only what that step started.
     */
    private final List<MediaPlayer> sounds = new ArrayList<>();

    /**
     * Registers a 300 ms clip with no preparation delay for the default notification URI, so the
     * players the app creates for that sound can be prepared and started under ShadowMediaPlayer.
     */
    @Before
    public void setUp() throws Exception {
        // the device's notification sound, which the notices play
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        // The listener fires once for each player created, including the one played when a sound
        // box is switched on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
    }

    @Test
    public void orderFillAndCancelNoticesFollowTheChosenSoundAndVibration() {
        AlertSteps.toMainScreen(host);
        // The main activity is kept so the schema link below can be launched from it after other
        // screens have been pushed.
        Activity main = host.top();
        AlertSteps.tradeLogin(host, "80001", "trade123");
        assertTrue(Global.isLogin);

        // the choice: orders neither sound nor vibrate, fills sound only, cancels vibrate only
        host.tap("rb_my");
        host.scrollTo("fragment_personal_list_recycle", app.getString(R.string.systemset_second_3), false);
        host.tap(app.getString(R.string.systemset_second_3));
        host.tap("activity_system_set_message_ll_remind_type");
        assertTrue(host.show(), host.top() instanceof RemindTypeSetActivity);
        choose("cb_entrust_sound", false);
        choose("cb_entrust_vibrate", false);
        choose("cb_cancel_sound", false);
        choose("cb_cencel_vibrate", true);
        choose("cb_deal_vibrate", false);
        // Cleared just before the one toggle expected to make a sound, so the count below isolates
        // that toggle.
        sounds.clear();
        choose("cb_deal_sound", true);
        assertEquals("switching a sound on plays it once", 1, sounds.size());
        host.back();
        host.back();

        // a buy over the ask fills: the order's toast and the fill's sound, no vibration
        sounds.clear();
        // Resets the vibrator's record so vibration from earlier steps does not count.
        ShadowVibrator.reset();
        // Opens the contract detail screen through the app's own schema link instead of through
        // the quote list.
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=CME&code=ES2703");
        host.settle();
        host.waitMs(1500);
        host.tap("ll_normal_trade");
        host.waitMs(1500);
        host.type("et_count_fivemarket", "1");
        host.type("et_price_fivemarket", "6400.00");
        host.tap("ll_buy_fivemarket");
        host.tap("dialog_btn_confirm");
        // A shared instance whose lists the waits below poll: the buy waits for one entry in
        // getChengjiaoInfoList, and the sell waits for one entry in getGuadanInfoList.
        TraderDataFeed feed = TraderDataFeedFactory.getInstances(app);
        // Both conditions are checked in one poll because the fill and its sound may arrive in
        // either order; 8000 ms in 250 ms steps means at most 32 waits.
        assertTrue(host.show(), until(8000, () -> feed.getChengjiaoInfoList().size() == 1 && sounds.size() == 1));
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.service_order_success)));
        // played() accepts a started or a completed player, since the 300 ms clip may already have
        // ended by now.
        assertTrue(played(sounds.get(0)));
        assertEquals(0, vibrator().getMilliseconds());

        // a sell far over the bid rests silently; cancelling it vibrates for a second, no sound
        host.type("et_count_fivemarket", "1");
        host.tap("ll_sale_fivemarket");
        // Each tap raises the sell price by one step. Forty steps put the order far enough from
        // the bid that it rests, which the cancel below needs.
        for (int i = 0; i < 40; i++) {
            host.tap("tv_entrusprice_add");
        }
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), until(8000, () -> feed.getGuadanInfoList().size() == 1));
        assertEquals(0, vibrator().getMilliseconds());
        // Cancels through TraderOrder with the resting entry instead of the order list. The call
        // asks for confirmation, and the tap below answers it after settle() lets the dialog show.
        new TraderOrder(host.top()).cancelOrderingCheck(feed.getGuadanInfoList().get(0));
        host.settle();
        host.tap(app.getString(R.string.dialog_button_confirm));
        // A 1000 ms vibration is what the cancel notice is expected to produce.
        assertTrue(host.show(), until(8000, () -> vibrator().getMilliseconds() == 1000));
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.service_cancelorder_success)));
        // Still only the fill's sound: orders and cancels had their sound switched off.
        assertEquals(1, sounds.size());
    }

    /**
     * The phone's ringer mode has the last word: silent plays no sound and does not vibrate,
     * vibrate mode vibrates but plays no sound, normal mode does both.
     */
    @Test
    public void theRingerModeSilencesTheNotices() {
        AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
        // Parallel arrays: row i holds a ringer mode, the vibration in milliseconds expected for
        // it and the number of sounds expected for it.
        int[] modes = {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_NORMAL};
        long[] vibrations = {0, 1000, 1000};
        int[] sounded = {0, 0, 1};
        for (int i = 0; i < modes.length; i++) {
            audio.setRingerMode(modes[i]);
            sounds.clear();
            ShadowVibrator.reset();
            // The same call with both boolean arguments true in every row, so only the ringer mode
            // differs from one row to the next.
            RemindPlay.play(app, true, true);
            assertEquals("sounds in mode " + modes[i], sounded[i], sounds.size());
            assertEquals("vibration in mode " + modes[i], vibrations[i], vibrator().getMilliseconds());
        }
    }

    /** Taps a toggle on the notice type screen when it is not yet as wanted. */
    private void choose(String id, boolean on) {
        Object box = host.find(id);
        assertNotNull(id, box);
        // Tapping only on a mismatch means calling this twice changes nothing; a tap that turns a
        // sound on also plays it once.
        if (((Checkable) box).isChecked() != on) {
            host.tap(id);
        }
        // Reads the same view object after the tap, so a tap that did not flip it fails here, with
        // the id as the message.
        assertEquals(id, on, ((Checkable) box).isChecked());
    }

    /**
     * Counts a player as played once it has started, whether it is still running or has finished.
     */
    private static boolean played(MediaPlayer player) {
        ShadowMediaPlayer.State state = shadowOf(player).getState();
        return state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED;
    }

    /**
     * Shadow of the app's vibrator service; getMilliseconds gives the duration of the last
     * vibration it recorded since reset.
     */
    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE));
    }

    /**
     * Checks the condition every 250 ms, waiting through host.waitMs, until it holds or ms have
     * passed. It then checks once more, so a condition met during the final wait still counts.
     */
    private boolean until(long ms, java.util.function.BooleanSupplier condition) {
        for (long waited = 0; waited < ms && !condition.getAsBoolean(); waited += 250) {
            host.waitMs(250);
        }
        return condition.getAsBoolean();
    }
}
