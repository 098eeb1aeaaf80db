/*
 * Drives the whole Watchlist tab in one long Robolectric test and checks both what the screen
 * shows and the group records stored through OptionalGroupDao. Each step leaves state that later
 * steps rely on. CL2702 is added by long press and GC2702 from search. The Energy and Metals
 * groups are created, contracts are sorted and moved, Energy is deleted, and extra groups are then
 * written straight into the database. The private helpers read that database: membership by the
 * combined exchange-and-code key, groups by name, and the default group's contract string. This
 * lets assertions compare the stored order as well as the drawn order.
 */
package com.drateren.newmtrader.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.db.beandao.OptionalGroupDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.StringUtils;
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.dalverix.android.search.mvvm.view.activity.SearchActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;
import com.drateren.newmtrader.three.optional.set.GroupManagementActivity;
import com.drateren.newmtrader.three.optional.set.OptionalGroupActivity;
import com.drateren.newmtrader.three.optional.set.OptionalSetActivity;
import com.dalverix.android.common.businessmodel.db.OptionalGroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

/**
 * The Watchlist tab on the quote stand-in: groups with quotes that move, recently
 * browsed contracts, local group management, adding and removing a contract from the
 * lists and from search, and search itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest extends AppTestBase {

    /**
     * Used only to resolve string resources, so the expected labels follow whatever resources
     * load.
     */
    private final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();

    @Override
    protected StandIns startStandIns() throws Exception {
        // freshProcess runs before the base class's startStandIns, so whatever it resets is reset
        // before the base setup runs.
        QuoteSteps.freshProcess();
        return super.startStandIns();
    }

    private static boolean inWatchlist(String exchange, String code) {
        // Looks the contract up by the same combined key the app stores. A null or empty list
        // means no group holds it. The database is read on every call, so a completed tap's change
        // is seen.
        List<?> groups = AccessDbManager.create(OptionalGroupDao.class).selectBean(StringUtils.combineString(exchange, code));
        return groups != null && !groups.isEmpty();
    }

    /**
     * The steps share one database and run in order, so moving or removing one changes later
     * checks. For example, Manage Groups expects exactly CL2702 then GC2702 because only those two
     * were added earlier.
     */
    @Test
    public void watchlistGroupsSearchAndRecent() {
        QuoteSteps.toMainScreen(host);
        // the top bars: each icon shows its word
        for (String word : new String[] {"Voice assistant", "Search", "Messages", "New group", "Manage groups"}) {
            // find must return a TextView, so an icon shown without its label fails here, with the
            // screen dump as the message.
            assertTrue(word + "\n" + host.show(), host.find(word) instanceof TextView);
        }

        // the recommended list shows the main contracts with the stand-in's moving prices.
        assertTrue(host.show(), QuoteSteps.waitFor(host, 10_000, () -> QuoteSteps.row(host, "CL2702") != null
                && QuoteSteps.recentPrices("CME_NYMEX", "CL2702", 8).contains(QuoteSteps.text(QuoteSteps.row(host, "CL2702"), R.id.tv_2))));
        // Snapshots every tv_2 price, then waits up to 8 seconds for a list of the same length
        // that differs. This shows prices change in place without rows being added or dropped.
        List<String> first = new ArrayList<>();
        QuoteSteps.texts(host.top().getWindow().getDecorView(), R.id.tv_2, first);
        assertTrue(first.toString(), QuoteSteps.waitFor(host, 8_000, () -> {
            List<String> now = new ArrayList<>();
            QuoteSteps.texts(host.top().getWindow().getDecorView(), R.id.tv_2, now);
            return now.size() == first.size() && !now.equals(first);
        }));
        View cl = QuoteSteps.row(host, "CL2702");
        // The change value moves, so only its percent suffix is checked.
        String change = QuoteSteps.text(cl, R.id.tv_3);
        assertTrue(change, change.endsWith("%"));

        // a long press on a row adds the contract to the watchlist, which the All tab lists.
        assertTrue(!inWatchlist("CME_NYMEX", "CL2702"));
        // The long press opens the row's menu; tap's returned text serves only as the failure
        // message if the add did not store the contract.
        host.longPress(cl);
        String added = host.tap("rb_add");
        assertTrue(added, inWatchlist("CME_NYMEX", "CL2702"));
        host.tap("All");
        host.waitMs(1000);
        assertNotNull(host.show(), QuoteSteps.rowOnPage(host, "vp_group_view", "CL2702"));
        // NG2702 was never added, so its absence shows the All page lists watchlist contracts, not
        // the whole recommended list.
        assertNull(QuoteSteps.rowOnPage(host, "vp_group_view", "NG2702"));

        // 26 and 13: search finds a contract by code and by name, adds it; an empty query shows nothing.
        host.tap("iv_search");
        assertTrue(host.top() instanceof SearchActivity);
        // A query by code: GC2702 must appear after the field, Clear, Screener and Cancel in
        // screen order.
        host.type("et_search", "GC");
        host.waitMs(800);
        // the search bar on top: the field, Clear, Screener and Cancel; then what it found
        QuoteSteps.inOrder(host.show(), "GC", "Clear", "Screener", "Cancel", "GC2702");
        // ll_choose adds the found contract; the database check confirms it was stored under
        // CME_COMEX.
        host.tap("ll_choose");
        assertTrue(inWatchlist("CME_COMEX", "GC2702"));
        // A query by name, which must still find NG2702.
        host.type("et_search", "Natural");
        host.waitMs(800);
        assertNotNull(host.show(), host.find("NG2702"));
        // a contract both search passes find (HHI2701 starts with H and holds another) shows once
        host.type("et_search", "H");
        host.waitMs(800);
        RecyclerView found = host.top().findViewById(R.id.rv_searchlist);
        // Counts HHI2701 in the adapter's data rather than on screen, so a duplicate scrolled out
        // of view would still be caught.
        assertEquals(1, ((MultiItemTypeAdapter<?>) found.getAdapter()).getDatas().stream()
                .filter(c -> "HHI2701".equals(((ContractInfo) c).getContractNo())).count());
        host.type("et_search", "");
        host.waitMs(800);
        RecyclerView results = host.top().findViewById(R.id.rv_searchlist);
        // Clearing the query must empty the adapter, not leave the previous results in it.
        assertEquals(0, results.getAdapter().getItemCount());
        host.tap("Cancel");
        // Cancel returns to MainActivity, whose All page must now also list GC2702 added from
        // search.
        assertTrue(host.top() instanceof MainActivity);
        host.waitMs(1000);
        assertNotNull(host.show(), QuoteSteps.rowOnPage(host, "vp_group_view", "GC2702"));

        // a contract opened from a list shows under Recent.
        host.tap("GC2702");
        // Opening GC2702's detail page is what records it under Recent.
        host.waitMs(1500);
        assertTrue(host.show(), host.top() instanceof ContractDetail3Activity);
        host.back();
        host.waitMs(500);
        host.tap("tv_browse");
        host.waitMs(1000);
        assertNotNull(host.show(), QuoteSteps.row(host, "GC2702"));
        // Under tv_browse only GC2702 appears; CL2702 was added but never opened.
        assertNull(QuoteSteps.row(host, "CL2702"));
        host.tap("tv_optional");

        // a new group becomes a tab. Group Settings: title bar on top, New group, the column
        // heads, each group with Show and its drag handle; a second group made there and dragged
        // above the first keeps that place when back saves.
        host.tap("iv_group_add");
        // The new-group dialog must show its title, then Cancel, then Confirm.
        QuoteSteps.inOrder(host.show(), "Group name", "Cancel", "Confirm");
        host.type("et_nickname", "Energy");
        host.tap("Confirm");
        host.waitMs(500);
        assertNotNull(host.show(), host.find("Energy"));
        // iv_group_tabmenu opens OptionalGroupActivity, where the groups can be created, shown and
        // reordered.
        host.tap("iv_group_tabmenu");
        assertTrue(host.top() instanceof OptionalGroupActivity);
        host.tap("New group");
        host.type("et_nickname", "Metals");
        host.tap("Confirm");
        QuoteSteps.inOrder(host.show(), "Back", "Group Settings", "New group", "Group", "Show", "Sort",
                "Watchlist", "Show", "Drag to reorder", "Energy", "Show", "Drag to reorder", "Metals", "Drag to reorder");
        // press puts a finger down on Metals' fl_drag handle, which starts the drag. host.drag
        // then carries it from position 3 to 2 in rv_view, above Energy.
        press(QuoteSteps.inRow(host, "Metals", R.id.fl_drag));
        host.drag("rv_view", 3, 2);
        host.back();
        assertTrue(host.top() instanceof MainActivity);
        // Back saves the order; Metals' smaller stored sortNo shows its new place was kept.
        assertTrue(group("Metals").getSortNo() < group("Energy").getSortNo());

        // in the watchlist settings, sort a group's contracts, move one to another group and
        // delete a group.
        host.tap("rb_my");
        host.waitMs(300);
        // Watchlist settings are reached through the Me tab (rb_my) and its
        // personal_center_watchlist row.
        host.tap(app.getString(R.string.personal_center_watchlist));
        assertTrue(host.show(), host.top() instanceof OptionalSetActivity);
        QuoteSteps.inOrder(host.show(), "Back", "Watchlist Settings", "New group", "Watchlist", "Rename", "Delete");
        // The default group's row has an fl_delete view, but it must not be shown.
        assertFalse("the default group cannot be deleted", QuoteSteps.inRow(host, app.getString(R.string.text_zixuan), R.id.fl_delete).isShown());
        host.tap(app.getString(R.string.text_zixuan));
        assertTrue(host.show(), host.top() instanceof GroupManagementActivity);
        QuoteSteps.inOrder(host.show(), "Back", "Manage Groups", "Select all", "CL2702", "GC2702", "Delete", "Edit Groups");
        // A group stores its contracts as one comma-joined string of combined keys in list order;
        // CL2702 was added first, so it leads.
        assertEquals(key("CME_NYMEX", "CL2702") + "," + key("CME_COMEX", "GC2702"), contracts(defaultGroup()));
        // fl_zhiding on GC2702 moves it to the front, both in the stored string and in the tv_code
        // order. settle lets the redraw finish before codes reads the screen.
        QuoteSteps.inRow(host, "GC2702", R.id.fl_zhiding).performClick();
        host.settle();
        assertEquals(key("CME_COMEX", "GC2702") + "," + key("CME_NYMEX", "CL2702"), contracts(defaultGroup()));
        assertEquals(Arrays.asList("GC2702", "CL2702"), codes());
        // fl_zhidi sends GC2702 to the end, and fl_zhiding brings it back, checked on screen each
        // time.
        QuoteSteps.inRow(host, "GC2702", R.id.fl_zhidi).performClick();
        host.settle();
        assertEquals(Arrays.asList("CL2702", "GC2702"), codes());
        QuoteSteps.inRow(host, "GC2702", R.id.fl_zhiding).performClick();
        host.settle();
        assertEquals(Arrays.asList("GC2702", "CL2702"), codes());
        // Only CL2702 is ticked, so Edit Groups acts on it alone.
        QuoteSteps.inRow(host, "CL2702", R.id.cb_check).performClick();
        host.tap("Edit Groups");
        String groups = host.show();
        QuoteSteps.inOrder(groups, "Add to groups", "New group", "Energy", "Confirm");
        // The dump must not contain a quoted "Select" label anywhere in the groups window.
        assertFalse(groups, groups.contains("\"Select\""));
        // Energy is ticked and the default group untapped off, so Confirm moves CL2702 rather than
        // copying it. The default group keeps only GC2702.
        host.tap("Energy");
        host.tap(app.getString(R.string.text_zixuan));
        host.tap("Confirm");
        assertEquals(key("CME_COMEX", "GC2702"), contracts(defaultGroup()));
        assertEquals(key("CME_NYMEX", "CL2702"), contracts(group("Energy")));
        host.back();
        assertTrue(host.top() instanceof OptionalSetActivity);
        // Deleting Energy asks first with the option_group_will notice; after Confirm no group of
        // that name is stored.
        QuoteSteps.inRow(host, "Energy", R.id.fl_delete).performClick();
        QuoteSteps.inOrder(host.show(), "Notice", app.getString(R.string.option_group_will), "Cancel", "Confirm");
        host.tap("Confirm");
        assertNull(group("Energy"));

        // a group whose Show is unticked in Group Settings stays hidden after the list
        // scrolls far enough to reuse its row for other groups.
        OptionalGroupDao dao = AccessDbManager.create(OptionalGroupDao.class);
        // Stores 24 extra groups, G01 to G24, each with show 1. This makes the Group Settings list
        // long enough that scrolling reuses rows.
        for (int i = 1; i <= 24; i++) {
            OptionalGroupBean g = new OptionalGroupBean();
            g.setGroupName(String.format("G%02d", i));
            g.setShow(1);
            dao.add(g);
        }
        host.back();
        host.tap("rb_optional");
        host.tap("iv_group_tabmenu");
        assertTrue(host.show(), host.top() instanceof OptionalGroupActivity);
        // Unticks G01's sb_show switch; six scrolls then push its row off screen so the view is
        // rebound to other groups.
        QuoteSteps.inRow(host, "G01", R.id.sb_show).performClick();
        host.settle();
        for (int i = 0; i < 6; i++) {
            host.scroll("rv_view", false);
        }
        host.back();
        // G01 started at show 1; after the untick, the scrolling and back, its stored value must
        // read 2. So rebinding its reused row must not rewrite it.
        assertEquals(2, group("G01").getShow());
    }

    /** A finger put down on v (a drag handle): the touch that starts a drag. */
    private static void press(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        // The ACTION_DOWN sits at v's centre, with the current uptime as both down time and event
        // time. It goes straight to v, and the event is recycled afterwards because obtain draws
        // from a shared pool.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(down);
        down.recycle();
    }

    /** The contract codes the top screen lists, top first. */
    private List<String> codes() {
        List<String> codes = new ArrayList<>();
        // Reads tv_code from the whole decor view of the top activity, so every listed contract is
        // collected.
        QuoteSteps.texts(host.top().getWindow().getDecorView(), R.id.tv_code, codes);
        return codes;
    }

    private static String key(String exchange, String code) {
        // The same combined key the app stores, so expected strings match getContracts exactly.
        return StringUtils.combineString(exchange, code);
    }

    private static OptionalGroupBean defaultGroup() {
        // Read fresh on each call, so it reflects the last saved change.
        return AccessDbManager.create(OptionalGroupDao.class).getDefaultBean();
    }

    private static OptionalGroupBean group(String name) {
        // Linear search by exact name over every stored group; a null list counts as empty, and
        // the first match wins if names repeat.
        List<OptionalGroupBean> all = AccessDbManager.create(OptionalGroupDao.class).getListBean();
        for (OptionalGroupBean g : all == null ? new ArrayList<OptionalGroupBean>() : all) {
            if (name.equals(g.getGroupName())) {
                return g;
            }
        }
        // null when no group has the name, which the check after deleting Energy relies on.
        return null;
    }

    private static String contracts(OptionalGroupBean group) {
        // Passes null through, so a missing group fails assertEquals instead of throwing.
        return group == null ? null : group.getContracts();
    }
}
