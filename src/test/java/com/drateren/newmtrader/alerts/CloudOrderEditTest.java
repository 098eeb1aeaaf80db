/*
 * Drives the cloud conditional order screens through Robolectric in one launch, so each step
 * relies on the screen the step before it left open. A sell condition far above the market is
 * added, reopened from its row's modify action and given a new trigger price. The feed must then
 * list it under the same sequence, and the screen must refuse a switch to the time page. Next, a
 * time condition is set by tapping the picker's wheels to a moment twenty seconds ahead, and the
 * feed is polled until it is listed, fired no earlier than that moment and re-added from its fired
 * row. The view helpers search only what is visible, because both pages of the add screen reuse
 * the same ids, and every wait polls in 250 ms steps.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.view.wheelview.view.WheelView;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CloudOrderActivity;
import com.drateren.newmtrader.activity.CloudOrderAddActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import standin.market.Contract;
import standin.market.MarketData;

/**
 * In one launch: under Me → Cloud conditional orders a condition is edited
 * from its row (its trigger type stays), and a condition on the time page, its time turned on
 * the picker's wheels some seconds ahead, fires when the clock reaches it, not before, and is
 * placed again from its row among the fired ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudOrderEditTest extends AppTestBase {

    /**
     * The application gives the resource strings and the key for the trader feed's instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aConditionIsEditedFromItsRowAndATimeConditionFiresOnTheClock() {
        AlertSteps.toCloudOrders(host);
        assertTrue(host.show(), until(8000, () -> host.top() instanceof CloudOrderActivity));
        TraderDataFeed feed = TraderDataFeedFactory.getInstances(app);
        // The contract supplies the tick size and price formatting for every price typed below;
        // the lookup throws an AssertionError if the market data lacks the code.
        Contract es = contract("ES2703");

        // ---- edit ----
        // a sell condition out of the price's reach, on the price page
        openAddScreen();
        pickContract();
        double last = MarketData.get().quote(es).last;
        // The price is 400 ticks above the last trade and formatted the way the contract formats
        // prices, so the exact string comparisons against the feed's trigger price can match.
        String far = es.format(last + 400 * es.tick);
        tap("tv_order_buysale");
        // This taps the second entry of the buy/sell array; the feed reports the resulting
        // condition with order direction "2", which the test treats as sell.
        host.tap(app.getResources().getStringArray(R.array.cloudorder_buysale)[1]);
        tap("et_triggerprice");
        type("et_triggerprice", far);
        tap("et_price");
        type("et_price", far);
        tap("et_count");
        type("et_count", "1");
        tap("tv_add");
        // The new condition is recognised by its exact trigger price text and status "1", the
        // not-yet-fired state the assertion messages use.
        ConditionResponseInfo kept = await(feed, k -> far.equals(k.tjTriggerPrice) && "1".equals(k.tjStatus));
        assertNotNull("condition listed", kept);
        assertEquals("2", kept.tjOrderDirect);

        // its row, modify: the screen opens on the price page with the condition's values
        assertNotNull(host.show(), AlertSteps.await(host, "tv_content_info", 8000));
        // (a list that arrives meanwhile closes the row's actions again: tap until they show)
        assertTrue(host.show(), until(8000, () -> {
            if (host.find("btn_modify") == null) {
                host.tap("tv_content_info");
            }
            return host.find("btn_modify") != null;
        }));
        host.tap("btn_modify");
        assertTrue(host.show(), until(8000, () -> host.top() instanceof CloudOrderAddActivity));
        assertTrue(host.show(), until(8000, () -> far.equals(text("et_triggerprice"))));
        // This title string is what marks the add screen as opened for an edit rather than a new
        // condition.
        assertEquals(app.getString(R.string.conditionorder_show3), text("tv_actionbar_title"));
        // an edit keeps the trigger type: the time page is refused
        host.tap("activity_cloud_order_add_righttab");
        // The toast is the only sign of the refusal; the test then goes on with the price page
        // still in place.
        assertTrue(AppHost.toastHolds(app.getString(R.string.conditionorder_check5)));
        String farther = es.format(last + 500 * es.tick);
        tap("et_triggerprice");
        type("et_triggerprice", farther);
        tap("tv_add");
        // Matching on the kept sequence, and not only on the price, proves the condition was
        // changed in place instead of a second one being added.
        ConditionResponseInfo edited = await(feed, k -> kept.tjSequence.equals(k.tjSequence) && farther.equals(k.tjTriggerPrice));
        assertNotNull("condition changed", edited);
        assertEquals("1", edited.tjStatus);
        // the edit is still a sell
        assertEquals("2", edited.tjOrderDirect);
        // cell uses host.find rather than onScreen, so the condition column counts even when the
        // wide row has it scrolled out of view.
        assertTrue(host.show(), until(8000, () -> host.top() instanceof CloudOrderActivity
                && String.valueOf(cell("tv_content_condition")).endsWith(farther)));

        // ---- time trigger ----
        openAddScreen();
        // The right tab switches the add screen to its time page; the next check confirms it by
        // the time field being visible and the trigger price field not.
        host.tap("activity_cloud_order_add_righttab");
        assertTrue(host.show(), until(8000, () -> onScreen("et_time") != null && onScreen("et_triggerprice") == null));
        pickContract();
        // the page names its fields; the time field opens the picker: its wheels side by side,
        // Confirm in its bar
        String page = host.show();
        for (int word : new int[] {R.string.chart_deal_time, R.string.alert_col_reason, R.string.alerts_order,
                R.string.tradelistset_futures_guadan3, R.string.orderpage_entrustcount, R.string.alerts_add}) {
            assertTrue(app.getString(word) + "\n" + page, page.contains("\"" + app.getString(word) + "\""));
        }
        tap("et_time");
        assertNotNull(host.show(), AlertSteps.await(host, "second", 3000));
        WheelView hour = (WheelView) host.find("hour");
        WheelView min = (WheelView) host.find("min");
        WheelView second = (WheelView) host.find("second");
        int[] h = new int[2];
        int[] m = new int[2];
        int[] sec = new int[2];
        hour.getLocationOnScreen(h);
        min.getLocationOnScreen(m);
        second.getLocationOnScreen(sec);
        // Equal top coordinates and rising left coordinates prove the hour, minute and second
        // wheels stand side by side in that order.
        assertTrue(host.show(), h[1] == m[1] && m[1] == sec[1] && h[0] < m[0] && m[0] < sec[0]);
        // turned as a finger does, to a time some seconds from now
        Calendar at = Calendar.getInstance();
        // Calendar.add carries into the minute, hour and day, so the wheels, the field text and
        // the full trigger string all take the rolled-over values.
        at.add(Calendar.SECOND, 20);
        // turn compares the wheel's current item index with the value itself, so the index is
        // taken to equal the hour, minute or second shown.
        turn(hour, at.get(Calendar.HOUR_OF_DAY), 24);
        turn(min, at.get(Calendar.MINUTE), 60);
        turn(second, at.get(Calendar.SECOND), 60);
        host.tap(app.getString(R.string.dialog_button_confirm));
        // The field is expected to show exactly HH:mm:ss of the chosen moment once Confirm closes
        // the picker.
        String time = new SimpleDateFormat("HH:mm:ss").format(at.getTime());
        assertEquals(time, text("et_time"));
        String under = es.format(MarketData.get().quote(es).last - 400 * es.tick);
        tap("et_price");
        type("et_price", under);
        tap("et_count");
        type("et_count", "1");
        tap("tv_add");
        // the server answers the trigger time in its own form
        String trigger = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(at.getTime());
        // A condition made on the time page is recognised by trigger condition "2" together with
        // the exact trigger time string.
        ConditionResponseInfo timed = await(feed, k -> "2".equals(k.tjTriggerCondition) && trigger.equals(k.tjTriggerTime));
        assertNotNull("time condition listed", timed);
        ConditionResponseInfo fired = await(feed, k -> timed.tjSequence.equals(k.tjSequence) && "2".equals(k.tjStatus));
        assertNotNull("time condition fired", fired);
        // A plain string comparison orders these values correctly because yyyyMMdd HH:mm:ss is
        // fixed-width and runs from the largest unit to the smallest.
        assertTrue(fired.tjRealTriggerTime + " before " + trigger, fired.tjRealTriggerTime.compareTo(trigger) >= 0);
        // The list's right tab holds the fired conditions, and the touched-time cell must show the
        // real trigger time the feed reports.
        host.tap("activity_cloud_order_righttab");
        assertTrue(host.show(), until(8000, () -> fired.tjRealTriggerTime.equals(cell("tv_content_touchedtime"))));

        // ---- a fired condition is placed again from its row ----
        String firedSequence = fired.tjSequence;
        // As with modify, a list refresh can close the row's actions, so the row is tapped again
        // until the button appears.
        assertTrue(host.show(), until(8000, () -> {
            if (onScreen("btn_add") == null) {
                host.tap("tv_content_touchedtime");
            }
            return onScreen("btn_add") != null;
        }));
        tap("btn_add");
        // A new condition is identified by the same trigger time under a sequence that differs
        // from the fired one.
        assertNotNull("placed again as a new condition",
                await(feed, k -> trigger.equals(k.tjTriggerTime) && !firedSequence.equals(k.tjSequence)));
    }

    /**
     * Turns a wheel to value by taps on its rows beside the middle (a tapped row comes to the
     * middle), one or two rows at a time, the shorter way round.
     */
    private void turn(WheelView wheel, int value, int items) {
        // The loop is capped at items taps, so a wheel that will not move ends in the assertion
        // below instead of looping forever.
        for (int i = 0; i < items && wheel.getCurrentItem() != value; i++) {
            // Java's % keeps the sign of its left operand, so adding items before the second %
            // gives a forward distance between 0 and items-1. For example, with current 58, target
            // 3 and 60 items, ahead = ((3-58)%60+60)%60 = 5, so the wheel goes forward.
            int ahead = ((value - wheel.getCurrentItem()) % items + items) % items;
            // Forward distances up to half the wheel move down one or two rows; longer ones move
            // up. With current 3, target 58 and 60 items, ahead is 55, so rows = -min(2, 5) = -2.
            int rows = ahead <= items / 2 ? Math.min(2, ahead) : -Math.min(2, items - ahead);
            float x = wheel.getWidth() / 2f;
            // The wheel is treated as five rows of equal height, so a row offset of ±1 or ±2 lands
            // on the row that many places from the middle.
            float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
            long t = SystemClock.uptimeMillis();
            // A down event and an up event at the same point 50 ms apart make a tap, not a drag or
            // a fling.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // The pause gives the wheel time to scroll the tapped row to the middle before its
            // current item is read again.
            host.waitMs(400);
        }
        assertEquals(value, wheel.getCurrentItem());
    }

    private void openAddScreen() {
        host.tap("iv_actionbar_right");
        assertTrue(host.show(), until(8000, () -> host.top() instanceof CloudOrderAddActivity));
        // The short pause lets the add screen finish laying out before its fields are searched.
        host.waitMs(500);
    }

    /** The contract from the search under the page's contract field. */
    private void pickContract() {
        // The search results show under the contract field; the first tv_number found is tapped
        // and then given a second to fill the form.
        type("et_info", "ES2703");
        assertNotNull("search result", AlertSteps.await(host, "tv_number", 8000));
        host.tap("tv_number");
        host.waitMs(1000);
    }

    /**
     * A view by id name that shows on the screen: the add screen's pager keeps the other page,
     * whose fields have the same ids, off screen.
     */
    private View onScreen(String idName) {
        // Windows are searched from the end of the host's list backwards, so a later window, such
        // as a picker over the activity, is found first.
        List<View> roots = host.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = onScreen(roots.get(i), idName);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View onScreen(View v, String idName) {
        // A view that is not shown, or has no visible rectangle, is pruned with its whole subtree;
        // this is what keeps the pager's off-screen page and its same-id fields out of the search.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // Views without a positive id are skipped, so only views with real resource ids have their
        // entry names looked up.
        if (v.getId() > 0 && idName.equals(v.getResources().getResourceEntryName(v.getId()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = onScreen(((ViewGroup) v).getChildAt(i), idName);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private void tap(String idName) {
        View v = onScreen(idName);
        assertNotNull(idName + " on screen\n" + host.show(), v);
        v.performClick();
        // settle lets the app process whatever the click posted before the next step looks at the
        // screen.
        host.settle();
    }

    private void type(String idName, String text) {
        EditText v = (EditText) onScreen(idName);
        assertNotNull(idName + " on screen\n" + host.show(), v);
        v.requestFocus();
        // The text is set directly instead of typed key by key; focus is requested first so the
        // field takes it as the field in use.
        v.setText(text);
        host.settle();
    }

    private String text(String idName) {
        View v = onScreen(idName);
        // This returns null when the view is not visible or is not a TextView, so a comparison
        // against it simply fails.
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
    }

    /** A cell of a list row, also one scrolled off the screen's side (the rows are a wide table). */
    private String cell(String idName) {
        View v = host.find(idName);
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
    }

    private boolean until(long ms, java.util.function.BooleanSupplier condition) {
        // The condition is checked every 250 ms, so an 8000 ms limit gives 32 checks before the
        // timeout.
        for (long waited = 0; waited < ms; waited += 250) {
            if (condition.getAsBoolean()) {
                return true;
            }
            host.waitMs(250);
        }
        // One last check after the limit means a condition that becomes true right at the end
        // still counts.
        return condition.getAsBoolean();
    }

    /** The feed's condition that matches, waiting up to 20 s for it. */
    private ConditionResponseInfo await(TraderDataFeed feed, Predicate<ConditionResponseInfo> match) {
        // 80 rounds of 250 ms make the 20 s limit; each round scans the feed's current condition
        // list in order and returns the first match.
        for (int i = 0; i < 80; i++) {
            for (ConditionResponseInfo k : feed.getConditionResponseInfoList()) {
                if (match.test(k)) {
                    return k;
                }
            }
            host.waitMs(250);
        }
        return null;
    }

    private static Contract contract(String code) {
        for (Contract c : MarketData.get().contracts()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        // Failing here stops the test at once if the market data does not hold the contract.
        throw new AssertionError("no contract " + code);
    }
}
