package com.drateren.newmtrader.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ContractListActivity;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.MarketTabSortActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

/**
 * The Market tab on the quote stand-in: futures exchanges by region with their quotes,
 * the products of an exchange, the main contracts and a sector, and reordering the market
 * tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest extends AppTestBase {

    @Override
    protected StandIns startStandIns() throws Exception {
        QuoteSteps.freshProcess();
        return super.startStandIns();
    }

    /** Waits until the list shows the contract with a price the stand-in served just now. */
    private void quoted(String exchange, String code) {
        // Polls for up to 8 s; a row passes only when its tv_2 text equals a real-time or delayed
        // price served within the last 8 s, so a placeholder or stale value keeps the wait going.
        assertTrue(code + "\n" + host.show(), QuoteSteps.waitFor(host, 8_000, () -> {
            View row = QuoteSteps.row(host, code);
            return row != null && QuoteSteps.recentPrices(exchange, code, 8).contains(QuoteSteps.text(row, R.id.tv_2));
        }));
    }

    @Test
    public void exchangesProductsAndTabOrder() {
        Activity main = QuoteSteps.toMainScreen(host);
        host.tap("rb_market");
        host.waitMs(1000);

        // the regions list their exchanges; an exchange opens its contracts with live quotes.
        assertNotNull(host.show(), host.find("CME_NYMEX"));
        // Tapping the header twice folds and then unfolds the section, which proves that the fold
        // hides the exchange and that the unfold restores it.
        host.tap("rl_futures_jiaoyisuo");
        assertNull("the Americas section folds", host.find("CME_NYMEX"));
        host.tap("rl_futures_jiaoyisuo");
        assertNotNull(host.find("CME_NYMEX"));
        // under confirms that each exchange sits inside its region's own list, not just anywhere
        // on screen.
        assertTrue(under(host.find("CME_NYMEX"), R.id.rv_exchange));
        assertTrue("HKEX is listed under Asia", under(host.find("HKEX"), R.id.rv_asian_exchange));
        assertTrue(under(host.find("SHFE"), R.id.rv_exchange_cfuture));
        host.tap("CME_NYMEX");
        assertTrue(host.show(), host.top() instanceof ContractListActivity);
        quoted("CME_NYMEX", "CL2702");
        quoted("CME_NYMEX", "NG2702");
        assertNull(QuoteSteps.row(host, "GC2702"));
        host.back();

        host.tap("DL-DCE");
        // Dalian contracts come from the server as DCE/DS-...: the feed files them under DL-DCE too.
        quoted("DL-DCE", "DL-i2705");
        host.back();

        host.tap("SHFE");
        quoted("SHFE", "au2706");
        host.back();

        // the main contracts and the contracts of a sector.
        host.tap(RuntimeEnvironment.getApplication().getString(R.string.tab1fragment_futures_maincontract));
        assertTrue(host.show(), host.top() instanceof ContractListActivity);
        quoted("HKEX", "HSI2701");
        // The main-contract list holds HSI2701 but not the later HSI2702.
        assertNull("not a main contract", QuoteSteps.row(host, "HSI2702"));
        host.back();
        host.tap("Energy");
        assertTrue(host.show(), host.top() instanceof ContractListActivity);
        quoted("CME_NYMEX", "CL2702");
        assertNull(QuoteSteps.row(host, "ES2703"));
        host.back();
        assertEquals(main, host.top());

        // dragging HK stocks above futures saves the order, the Market tab follows it and HK
        // stocks, now first, shows its page.
        assertTrue(host.show(), host.find("Sort markets") instanceof android.widget.TextView);
        host.tap("iv_tabmenu");
        assertTrue(host.top() instanceof MarketTabSortActivity);
        QuoteSteps.inOrder(host.show(), "Back", "Sort markets", "Drag to reorder", "Futures", "HK Stocks", "US Stocks");
        host.drag("rv_tabsort", 2, 1);
        // The saved fragment_sort preference is the comma-joined tab keys in their new order, with
        // HK first and futures second.
        assertEquals(String.join(",", Constant.FRAGMENT_HK, Constant.FRAGMENT_FUTURE, Constant.FRAGMENT_US,
                        Constant.FRAGMENT_KR, Constant.FRAGMENT_SG, Constant.FRAGMENT_HU, Constant.FRAGMENT_SHEN),
                SharePrefUtil.get(RuntimeEnvironment.getApplication(), "fragment_sort", ""));
        host.tap("iv_actionbar_left");
        assertTrue(host.top() instanceof MainActivity);
        List<String> tabs = new ArrayList<>();
        // tabTexts collects every TextView in the strip; only the first three are compared,
        // because further tabs follow.
        tabTexts(host.find("tl_info_type"), tabs);
        assertEquals(host.show(), Arrays.asList("HK Stocks", "Futures", "US Stocks"), tabs.subList(0, 3));
        host.tap("HK Stocks");
        host.waitMs(2000);
        assertNotNull(host.show(), host.find("Top Gainers"));
    }

    /**
     * Collects texts depth-first in child order, so the list reads left to right as the tab strip
     * lays them out.
     */
    private static void tabTexts(View v, List<String> out) {
        if (v instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                tabTexts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Walks up the parent chain from v and reports whether v or any ancestor has the id; a null v
     * or reaching the root gives false.
     */
    private static boolean under(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v != null;
    }
}
