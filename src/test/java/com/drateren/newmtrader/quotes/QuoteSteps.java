package com.drateren.newmtrader.quotes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.market.Contract;
import standin.market.MarketData;

/** Steps the quote screen tests share: the way to the main screen, list rows, prices. */
public final class QuoteSteps {

    private QuoteSteps() {
    }

    /**
     * Forgets the quote server addresses an earlier test of the same JVM left in Global, so the
     * feeds read the best-server settings the host writes (as in a fresh process).
     */
    static void freshProcess() {
        // Clearing the addresses makes the feeds fall back to the host's settings; clearing the
        // quotes keeps an earlier test's prices from matching.
        Global.gBestIpFutureMarket = "";
        Global.gBestIpDelayFutureMarket = "";
        Global.contractMarketMap.clear();
    }

    /** Launches the app, agrees to the privacy policy and waits for the futures reference data. */
    static Activity toMainScreen(AppHost host) {
        host.launch();
        // Waits up to 40 × 500 ms, 20 s, for the main activity before dismissing the privacy
        // dialog.
        for (int i = 0; i < 40 && !(host.top() instanceof MainActivity); i++) {
            host.waitMs(500);
        }
        host.tap("access_dialog_layout_tv_confirm");
        // The result is not checked, so after 30 s the steps go on even if the reference data
        // never arrived; later assertions then fail.
        waitFor(host, 30_000, () -> !Global.futuresExchangeNoList.isEmpty()
                && AccessDbManager.create(FuturesDao.class).getSearchGlobalFuturesList("CL", false, "00") != null);
        host.waitMs(500);
        return host.top();
    }

    /** Runs the app until the condition holds or ms pass; returns whether it holds. */
    static boolean waitFor(AppHost host, long ms, BooleanSupplier condition) {
        // The condition is tested before any wait, so one that already holds returns true at once;
        // otherwise the app runs in 100 ms steps until the deadline.
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            host.waitMs(100);
        }
        return true;
    }

    /** The list row (rl_1) that shows the contract code, or null. */
    static View row(AppHost host, String code) {
        View v = host.find(code);
        // Climbs from the view showing the code to the enclosing rl_1 row, giving null when there
        // is none.
        while (v != null && v.getId() != R.id.rl_1) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The row that shows the code on the page a ViewPager shows now, or null. */
    static View rowOnPage(AppHost host, String pagerId, String code) {
        View pager = host.find(pagerId);
        if (!(pager instanceof androidx.viewpager.widget.ViewPager)) {
            return null;
        }
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) pager;
        // A pager's children are not in page order, so each child's stored position is compared
        // with the current item to pick the page on screen.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (pagePosition(page) == vp.getCurrentItem()) {
                View v = findText(page, code);
                while (v != null && v.getId() != R.id.rl_1) {
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                }
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Reads the position field of ViewPager.LayoutParams by reflection and turns a missing field
     * into an IllegalStateException.
     */
    private static int pagePosition(View page) {
        try {
            java.lang.reflect.Field f = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
            f.setAccessible(true);
            return f.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View findText(View v, String text) {
        // The match is on the whole trimmed text, not a substring, so "CL2702" does not match a
        // row showing "CL2702C64".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Asserts that the listing (host.show()) holds the words in this order, as a user reads them. */
    public static void inOrder(String shown, String... words) {
        int at = -1;
        for (String word : words) {
            // Each word is looked up in quotes and only after the previous word's index; a missing
            // word gives −1, which fails the next > at check.
            int next = shown.indexOf('"' + word + '"', at + 1);
            org.junit.Assert.assertTrue("\"" + word + "\" after the words before it in\n" + shown, next > at);
            at = next;
        }
    }

    /** The view with the id in the nearest row around the text, e.g. a row's button. */
    static View inRow(AppHost host, String text, int id) {
        View v = host.find(text);
        while (v != null) {
            // findViewById also checks v itself, so the nearest ancestor holding a view with the
            // id wins.
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return null;
    }

    /** The text of a view of the row by id. */
    static String text(View row, int id) {
        TextView t = row.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Every price the stand-ins served for the contract in the last seconds, real-time and
     * delayed, as the contract writes it.
     */
    static Set<String> recentPrices(String exchange, String code, int seconds) {
        MarketData m = MarketData.get();
        Contract c = m.find(exchange, code);
        Set<String> prices = new LinkedHashSet<>();
        long now = System.currentTimeMillis();
        // s runs from −2 to seconds, covering 11 offsets for 8 seconds with times up to 2 s ahead
        // of now; each offset adds the real-time price and the price DELAY_MS earlier, and the set
        // removes repeats.
        for (int s = -2; s <= seconds; s++) {
            prices.add(c.format(m.quote(c, now - s * 1000L).last));
            prices.add(c.format(m.quote(c, now - MarketData.DELAY_MS - s * 1000L).last));
        }
        return prices;
    }

    /** The texts of every TextView with the id under v. */
    static void texts(View v, int id, java.util.List<String> out) {
        // A hidden view prunes its whole subtree, so only cells on screen are collected.
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
