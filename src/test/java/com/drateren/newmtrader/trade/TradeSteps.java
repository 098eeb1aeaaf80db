/*
 * Holds the UI steps the trade tests share, all driven through AppHost by view id name or visible
 * text. toMainScreen must run first in each test: it clears the static trade state left by earlier
 * test classes in the same JVM, launches the app, and waits until the main screen and reference
 * data are ready. The login and key-entry steps build on press and until, which fail or time out
 * rather than hang. follows, under and text read the screen for assertions without changing it.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.jumper.AccessJumper;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

import java.util.function.BooleanSupplier;

/** Steps the trade tests share: the way to the main screen and the trade login. */
public final class TradeSteps {

    /**
     * Only static steps; no instance is made.
     */
    private TradeSteps() {
    }

    /** Launches the app, agrees to the privacy policy and waits for the reference data. */
    static void toMainScreen(AppHost host) {
        // Must run before launch, so the new activities never see a feed or login flags left by a
        // previous test.
        forgetTradeLogins();
        host.launch();
        // Neither wait here is asserted; a slow launch surfaces at the next tap or assertion
        // instead.
        until(host, 20000, () -> host.top() instanceof MainActivity);
        // Accepts the privacy dialog shown on launch; the app does not go on until it is accepted.
        host.tap("access_dialog_layout_tv_confirm");
        // The online_service_addr dictionary entry stands for the reference data having loaded
        // into the local database; the wait allows up to 30 seconds for it.
        until(host, 30000, () -> AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr") != null);
        host.waitMs(1000);
    }

    /** Logs in from the trade tab on the login page's tab with that text (live or demo). */
    static void login(AppHost host, String tab, String account, String password) {
        host.tap("rb_trad");
        host.waitMs(1000);
        // The login page's tab is tapped by its visible text, for example "Demo".
        host.tap(tab);
        host.waitMs(1000);
        host.type("et_username", account);
        host.type("et_password", password);
        host.tap("btn_login");
        // The account number showing in tv_account_type is the sign of success; the failure
        // message is the screen as it was when asked.
        assertTrue(host.show(), until(host, 8000, () -> account.equals(text(host, "tv_account_type"))));
    }

    /** From the main screen: logs in to the demo account 90001 on the Trade tab and opens ES2703's detail. */
    static void demoLoginToDetail(AppHost host) {
        // The main activity is taken before logging in, so the schema jump below starts from it,
        // not from whatever screen the login left on top.
        Activity main = host.top();
        login(host, "Demo", "90001", "demo123");
        // Opens the contract detail for CME ES2703 through the app's own link handling, as an
        // in-app link would.
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=CME&code=ES2703");
        // Lets the started activity run to the point where the pause below starts.
        host.settle();
        host.waitMs(1500);
    }

    /**
     * Test classes share one JVM, and the app keeps its trade feeds and login flags in static
     * fields: a launch after another test's must not find that test's feeds (connected to its
     * stand-ins, now closed) or its logins, as a fresh process would not.
     */
    static void forgetTradeLogins() {
        // Both trade feed factories are reset: the international futures feed and the China
        // futures feed.
        for (String factory : new String[] {
                "com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory",
                "com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory"}) {
            try {
                // Starts from the first declared field; the loop below takes the last static field
                // whose type's simple name ends in DataFeed.
                java.lang.reflect.Field f = Class.forName(factory).getDeclaredFields()[0];
                for (java.lang.reflect.Field each : Class.forName(factory).getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(each.getModifiers()) && each.getType().getSimpleName().endsWith("DataFeed")) {
                        f = each;
                    }
                }
                // The feed field need not be public, so access is forced before reading and
                // clearing it.
                f.setAccessible(true);
                // A static field is read with a null receiver, and null means no feed is left
                // over.
                Object feed = f.get(null);
                if (feed != null) {
                    try {
                        // stop is looked up by name on the feed's own class, so any feed type with
                        // a public stop() works.
                        feed.getClass().getMethod("stop").invoke(feed);
                    } catch (ReflectiveOperationException | RuntimeException ignored) {
                        // a feed that cannot stop is dropped all the same
                    }
                    // The field is cleared even if stop failed, so the factory creates a new feed
                    // at the next launch.
                    f.set(null, null);
                }
            } catch (ReflectiveOperationException e) {
                // A factory class or field that cannot be reached fails the test straight away,
                // naming the factory.
                throw new IllegalStateException(factory, e);
            }
        }
        // Clearing the flags and stored credentials makes the launched app start logged out of
        // both futures accounts.
        com.dalverix.android.common.base.Global.isLogin = false;
        com.dalverix.android.common.base.Global.isChinaFuturesLogin = false;
        com.dalverix.android.common.base.Global.userAccount = "";
        com.dalverix.android.common.base.Global.userPassWd = "";
        com.dalverix.android.common.base.Global.cfUserAccount = "";
        com.dalverix.android.common.base.Global.cfUserPassWd = "";
    }

    /**
     * Enters text into an order field as a user does: a tap on the field opens the app's number
     * keyboard (the field takes no system keyboard), each character is pressed by the word on its
     * key ('\b' presses the delete key), and Done closes the keyboard.
     */
    public static void keys(AppHost host, String field, String text) {
        // Each tap goes through press, so a missing key fails with the screen dump instead of
        // being skipped silently.
        press(host, field);
        for (char c : text.toCharArray()) {
            // Digits and '.' are tapped by their own character; for example "1.5" presses 1, then
            // ".", then 5.
            press(host, c == '\b' ? "txt_back" : String.valueOf(c));
        }
        // Done is found by its localized text and closes the keyboard so the order ticket reads
        // the value.
        press(host, org.robolectric.RuntimeEnvironment.getApplication().getString(com.drateren.newmtrader.R.string.keypad_done));
    }

    /** Taps a view that must show: a key with no word on it fails the test. */
    static void press(AppHost host, String target) {
        // AppHost reports a successful tap with text starting "tapped"; anything else is the
        // reason it failed.
        String tapped = host.tap(target);
        assertTrue(tapped + "\n" + host.show(), tapped.startsWith("tapped"));
    }

    /** Runs the app until the condition holds or the time is up; true when it holds. */
    static boolean until(AppHost host, long ms, BooleanSupplier condition) {
        // Polls every 250 ms; with ms = 8000 the condition is checked 32 times inside the loop and
        // once more after it.
        for (long waited = 0; waited < ms; waited += 250) {
            if (condition.getAsBoolean()) {
                return true;
            }
            host.waitMs(250);
        }
        // The last check comes after the final wait, so a condition that became true during it
        // still counts; with ms of 0 or less this is the only check.
        return condition.getAsBoolean();
    }

    /**
     * Whether, in what {@code show} lists, the view with {@code second} (an id name, or a text in
     * quotes) comes after the last one with {@code first} (the topmost window's) and no other words
     * between them: a title and the value or field beside or under it.
     */
    static boolean follows(String show, String first, String second) {
        String[] lines = show.split("\n");
        // The search runs from the bottom up, so only the last line containing first is used,
        // which is the topmost window's copy of the text.
        for (int i = lines.length - 1; i >= 0; i--) {
            if (lines[i].contains(first)) {
                for (int j = i + 1; j < lines.length; j++) {
                    // A match counts only if second shows up before any other line with quoted
                    // text.
                    if (lines[j].contains(second)) {
                        return true;
                    }
                    // A line with a quote is shown text, so any text between title and value means
                    // they are not adjacent; for example, a hint between a title and its field
                    // gives false.
                    if (lines[j].contains("\"")) {
                        return false;
                    }
                }
                // If the last line containing first has nothing after it that matches, the result
                // is false, and earlier lines containing first are not tried.
                return false;
            }
        }
        return false;
    }

    /** Whether the view {@code value} sits in the column of its title: below it, its middle within the title's width. */
    static boolean under(AppHost host, String title, String value) {
        // Both views are looked up by id name or text; a missing one gives false rather than an
        // exception.
        android.view.View t = host.find(title);
        android.view.View v = host.find(value);
        if (t == null || v == null) {
            return false;
        }
        int[] at = new int[2];
        int[] vat = new int[2];
        // Screen coordinates are used, so views under different parents can be compared.
        t.getLocationOnScreen(at);
        v.getLocationOnScreen(vat);
        int middle = vat[0] + v.getWidth() / 2;
        // The value's top must be at or below the title's bottom, and its middle strictly inside
        // the title's width: for a title at x = 100 that is 200 wide, the middle must fall between
        // 101 and 299.
        return vat[1] >= at[1] + t.getHeight() && middle > at[0] && middle < at[0] + t.getWidth();
    }

    /** The text of the view with that id name on the top screen, or null. */
    static String text(AppHost host, String idName) {
        android.view.View v = host.find(idName);
        // EditText extends TextView, so input fields are read too; a view that is not a TextView,
        // or no view at all, gives null.
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }
}
