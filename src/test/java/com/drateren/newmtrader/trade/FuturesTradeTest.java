/*
 * Drives one app session through a live futures login, an order ticket, the cancel of a resting
 * order and the watchlist's fast-order window, all in one test so each step starts from the state
 * the one before leaves. Screen steps go through the inherited host and the TradeSteps helpers.
 * Fills and working orders are read back from the TraderDataFeed that TraderDataFeedFactory
 * returns, polled with TradeSteps.until because the server answers asynchronously. The held helper
 * turns that feed's position map into a lot count, so the checks compare plain integers: 2 after
 * the first buy, still 2 after the cancel and 3 after the fast order.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.socketserver.trader.TraderOrder;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * International futures on the trade stand-in: live login with a wrong and the right password,
 * the order ticket with its quantity check and confirm window, the fill, position
 * and funds that follow, cancelling a resting order and the fast-order window.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesTradeTest extends AppTestBase {

    /**
     * Used to resolve string resources, so each assertion matches the text the app shows rather
     * than a copy of it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logInOrderSeeTheFillAndCancelARestingOrder() {
        TradeSteps.toMainScreen(host);
        // Kept as the starting point of the scheme jump, and as the screen the fast-order step
        // later backs out to.
        Activity main = host.top();

        // a wrong password is refused with the server's code, the right one logs in.
        host.tap("rb_trad");
        // Gives the trade tab time to show its login form before the fields are typed into.
        host.waitMs(1000);
        host.type("et_username", "80001");
        host.type("et_password", "wrong-one");
        host.tap("btn_login");
        String refused = app.getString(R.string.errorcode_10002);
        // The failure message carries the toast count, the latest toast and the screen dump, so a
        // timeout shows what appeared instead of the refusal.
        assertTrue(ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast() + "\n" + host.show(),
                TradeSteps.until(host, 8000, () -> ShadowToast.showedToast(refused)));
        host.type("et_password", "trade123");
        host.tap("btn_login");
        // Login counts as done once the account field shows the account name; the server gets up
        // to 8 seconds to answer.
        assertTrue(TradeSteps.until(host, 8000, () -> "80001".equals(TradeSteps.text(host, "tv_account_type"))));
        // equity of the three currency accounts in USD: 100000 + 800000 HKD + 10000000 JPY
        assertEquals("269560.00", TradeSteps.text(host, "tv_zongquanyi"));
        // The label must appear as a whole quoted text in the dump, not merely inside a longer
        // string.
        assertTrue(host.show(), host.show().contains("\"" + app.getString(R.string.tab2fragment_tradepage_allquanyi) + "\""));

        // the ticket of a contract; no quantity is refused, then a limit buy over the ask is confirmed.
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=CME&code=ES2703");
        host.settle();
        host.waitMs(1500);
        host.tap("ll_normal_trade");
        // The ticket counts as loaded once this price field holds only digits and dots, that is, a
        // real quote has replaced its placeholder; String.valueOf keeps a null text from throwing
        // in matches.
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> String.valueOf(TradeSteps.text(host, "tv_buyone_price_fivemarket")).matches("[\\d.]+")));
        // Captured before any order, so the margin taken by the later fill can be seen as a change
        // in this text.
        String available = TradeSteps.text(host, "layout_order_ll_available");
        // The quantity starts empty, which is why the first buy tap must be refused.
        assertEquals("", TradeSteps.text(host, "et_count_fivemarket"));
        host.tap("ll_buy_fivemarket");
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.orderpage_entrustnum_null)));
        // quantity and price on the app's keyboard: the quantity's has no price types
        host.tap("et_count_fivemarket");
        String keyboard = host.show();
        // While the quantity field has focus, the dump holds the app's keyboard: its title is the
        // quantity label followed by "(" and it has no price-type key tv_duipanjia.
        assertTrue(keyboard, keyboard.contains("\"" + app.getString(R.string.orderpage_entrustcount) + "(") && !keyboard.contains("tv_duipanjia"));
        TradeSteps.press(host, "2");
        TradeSteps.press(host, app.getString(R.string.keypad_done));
        TradeSteps.keys(host, "et_price_fivemarket", "6400");
        host.tap("ll_buy_fivemarket");
        // "Confirm " is stripped from the dialog title so that it compares with the plain buy
        // label.
        assertEquals(app.getString(R.string.orderpage_buy), TradeSteps.text(host, "tv_title").replace("Confirm ", ""));
        host.tap("dialog_btn_confirm");

        // it fills at the ask; the position holds 2 lots and their margin leaves less available.
        TraderDataFeed feed = TraderDataFeedFactory.getInstances(app);
        assertTrue(TradeSteps.until(host, 15000, () -> held(feed, "ES2703") == 2));
        // Waits up to 4 seconds for the available funds to change, since they update after the
        // position appears.
        assertTrue(TradeSteps.until(host, 4000, () -> !available.equals(TradeSteps.text(host, "layout_order_ll_available"))));
        assertNotEquals(available, TradeSteps.text(host, "layout_order_ll_available"));

        // a sell far over the bid rests as a working order; cancelling it empties the list.
        TradeSteps.keys(host, "et_count_fivemarket", "\b1");
        host.tap("ll_sale_fivemarket");
        for (int i = 0; i < 40; i++) {
            host.tap("tv_entrusprice_add"); // 40 ticks over the bid
        }
        host.tap("dialog_btn_confirm");
        assertTrue(TradeSteps.until(host, 8000, () -> feed.getGuadanInfoList().size() == 1));
        // The cancel goes through TraderOrder's check on the top screen with the feed's only
        // working order; settle lets its confirm dialog appear before the next tap accepts it.
        new TraderOrder(host.top()).cancelOrderingCheck(feed.getGuadanInfoList().get(0));
        host.settle();
        host.tap("access_dialog_layout_confirm");
        assertTrue(TradeSteps.until(host, 8000, () -> feed.getGuadanInfoList().isEmpty()));
        // The cancel must leave the position alone.
        assertEquals(2, held(feed, "ES2703"));

        // the watchlist's fast-order window shows its rows; a buy there adds a lot.
        for (int i = 0; i < 3 && host.top() != main; i++) {
            host.back();
        }
        host.tap("rb_optional");
        host.tap("iv_fastorder");
        // The contract row is tapped by its displayed name.
        host.tap("E-mini S&P 500 2703");
        assertTrue(host.show(), host.show().contains("ll_buy"));
        TradeSteps.keys(host, "et_count", "1");
        // the last price, then 9 ticks over it: at the Opponent price (the ask of the last quote)
        // the buy rests whenever the ask ticks up before the order arrives, and may not fill
        for (int i = 0; i < 10; i++) {
            host.tap("tv_price_add");
        }
        host.tap("ll_buy");
        host.tap("dialog_btn_confirm");
        // The fast order adds one lot to the 2 already held.
        assertTrue(TradeSteps.until(host, 15000, () -> held(feed, "ES2703") == 3));
    }

    /** Long lots the feed holds in a contract. */
    private static int held(TraderDataFeed feed, String code) {
        // Returns on the first position whose contract number matches; the map's keys are not
        // used.
        for (OrderStatusInfo p : feed.getChicangInfoMap().values()) {
            if (code.equals(p.contractNo)) {
                try {
                    return Integer.parseInt(p.buyHoldNumber.trim());
                } catch (NumberFormatException e) {
                    // An unparseable count gives -1, so it never satisfies a wait for 2 or 3 lots.
                    return -1;
                }
            }
        }
        // No position in the contract counts as 0 lots.
        return 0;
    }
}
