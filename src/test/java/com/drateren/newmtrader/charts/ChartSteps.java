/*
 * Shared helpers for the chart tests. openDetail drives AppHost from launch through the consent
 * dialog and the watchlist tab to a tap on the contract, then checks that the detail screen is on
 * top. The readers take chart data straight from the views: the time-share days by reflection on a
 * private field, and the K-line bars through getOHLCData. closeChartFeed resets process-wide feed
 * state and belongs in each test's teardown. first and firstIn walk the top screen's windows,
 * topmost first, depth-first, and skip hidden subtrees.
 */
package com.drateren.newmtrader.charts;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalverix.android.common.view.ktimesview.entity.OHLCEntity;
import com.dalverix.android.common.view.ktimesview.entity.TimesEntity;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Steps the chart tests share: the way from the start to a contract's detail, and what the charts hold. */
final class ChartSteps {

    private ChartSteps() {
    }

    /** Start, consent, the watchlist tab, then a tap on the contract code: its detail screen. */
    static void openDetail(AppHost host, String code) {
        host.launch();
        host.waitMs(6000);
        host.tap("access_dialog_layout_tv_confirm");
        host.waitMs(2000);
        host.tap("rb_optional");
        host.waitMs(1500);
        host.tap(code);
        host.waitMs(3000);
        // The message names whatever screen is on top, so a failure shows where the path stopped.
        assertTrue("detail opened: " + host.top(), host.top() instanceof ContractDetail3Activity);
    }

    /**
     * Closes the app's chart feed and forgets its address, as a new process starts without them:
     * the feed is a process-wide singleton, and the next test's stand-in listens elsewhere.
     */
    static void closeChartFeed() {
        // The feed singleton and the Global address are static, so without this the next test in
        // the same JVM would find the feed running and the old address set.
        com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDataFeedFactory.getInstances().stop();
        com.dalverix.android.common.base.Global.gBestIpFutureBar = "";
    }

    /** The days of minute points the time-share view was last given (oldest day first). */
    @SuppressWarnings("unchecked")
    static List<List<TimesEntity>> timeDays(AppHost host) {
        View v = host.find("time_view");
        assertTrue("time view shown", v instanceof TimesView);
        return timeDays((TimesView) v);
    }

    /** The days of minute points the given time-share view was last given (oldest day first). */
    @SuppressWarnings("unchecked")
    static List<List<TimesEntity>> timeDays(TimesView v) {
        try {
            Field f = TimesView.class.getDeclaredField("lastDaysTimeList");
            f.setAccessible(true);
            List<List<TimesEntity>> days = (List<List<TimesEntity>>) f.get(v);
            // An empty list stands in for null when the view has had no data yet, so callers can
            // check size() directly; otherwise the view's own field is returned.
            return days == null ? new ArrayList<>() : days;
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field fails the test instead of reading as empty.
            throw new AssertionError(e);
        }
    }

    /** The bars the K-line view draws, newest first. */
    static List<OHLCEntity> bars(AppHost host) {
        View v = host.find("k_charts_view");
        assertTrue("K-line view shown", v instanceof KChartsView);
        List<OHLCEntity> data = ((KChartsView) v).getOHLCData();
        // Null becomes an empty list so that size checks on the result never throw.
        return data == null ? new ArrayList<>() : data;
    }

    /** Minutes between the two newest bars before the last one (the last may still be open). */
    static long stepMinutes(List<OHLCEntity> bars) {
        assertTrue("at least three bars: " + bars.size(), bars.size() >= 3);
        // Index 0 is skipped because the newest bar may still be open; e.g. 5-minute bars stamped
        // 10:10 and 10:05 in slots 1 and 2 give 300000 ms / 60000 = 5.
        return (bars.get(1).getDate().getTimeInMillis() - bars.get(2).getDate().getTimeInMillis()) / 60_000L;
    }

    /** The first shown view of the given type in the top screen's windows, or null. */
    static <T extends View> T first(AppHost host, Class<T> type) {
        List<View> roots = host.windows();
        // Walks from the last window down because windows() lists bottom first, so a view in a
        // dialog or popup wins over one in the activity beneath.
        for (int i = roots.size() - 1; i >= 0; i--) {
            T v = firstIn(roots.get(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static <T extends View> T firstIn(View v, Class<T> type) {
        // A hidden view prunes its whole subtree, since none of its children are shown either.
        if (!v.isShown()) {
            return null;
        }
        if (type.isInstance(v)) {
            // The view itself is checked before its children, so an outer match beats one nested
            // inside it.
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = firstIn(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
