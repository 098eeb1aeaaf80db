/*
 * Opens the CL2702 detail through ChartSteps and walks its charts in one fixed sequence: header
 * texts, the order book's depth chooser, today's time-share, the five-day time-share, three K-line
 * periods and the landscape switch. Each step relies on what the one before left behind, such as
 * the chosen cycle in Global fields and the depth chosen under tv_grade, so the steps cannot be
 * reordered freely. Expected prices come from MarketData, and tearDown closes the chart feed so
 * that the next test starts without it.
 */
package com.drateren.newmtrader.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.view.ktimesview.entity.OHLCEntity;
import com.dalverix.android.common.view.ktimesview.entity.TimesEntity;
import com.dalverix.android.common.view.ktimesview.kline.GridChart;
import com.dalverix.android.common.view.ktimesview.time.TimesGridChart;
import com.drateren.beans.MarketConst;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import standin.market.Contract;
import standin.market.MarketData;

/**
 * A contract's detail opened from the watchlist, its time-share chart, the five-day
 * time-share, the K-line and its periods, and the landscape chart, drawn from what the chart
 * stand-in computed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractChartsTest extends AppTestBase {

    @After
    public void tearDown() {
        // The feed is process-wide, so it is closed after every test, whether the test passed or
        // failed.
        ChartSteps.closeChartFeed();
    }

    @Test
    public void detailShowsTimeShareFiveDaysAndKLineOfEachPeriod() {
        ChartSteps.openDetail(host, "CL2702");
        Contract cl = MarketData.get().find("CME_NYMEX", "CL2702");
        assertEquals("Crude Oil 2702", ((TextView) host.find("tv_name")).getText().toString());
        // the day's change and change % beside the price, as the list shows them
        assertTrue(((TextView) host.find("tv_fill")).getText().toString().matches("[+-]?\\d+(\\.\\d+)?"));
        // The change accepts an optional sign and optional decimals, e.g. "+1.25" or "-3"; the
        // percentage needs exactly two decimals and a percent sign, e.g. "-0.42%".
        assertTrue(((TextView) host.find("tv_rose")).getText().toString().matches("[+-]?\\d+\\.\\d\\d%"));

        // the time-share's time axis, under the price chart, shows above the bottom menu
        host.shot(new File(System.getProperty("java.io.tmpdir"), "charts-time.png"));
        // The picture is only written for a look by eye. The bound is the upper chart's bottom
        // plus one axis-title height, so the axis labels, not just the plot, must lie inside the
        // visible rectangle.
        assertTrue("time axis on screen", shownDownTo(host.find("time_view"),
                TimesGridChart.UPER_CHART_BOTTOM + TimesGridChart.DEFAULT_AXIS_TITLE_SIZE));

        // the book: five levels, then one, then ten
        assertEquals(5, book(host));
        // Each depth change opens the tv_grade chooser and picks an entry; book() then counts the
        // rows of the bid adapter.
        host.tap("tv_grade");
        host.tap("txt_1_grade");
        assertEquals(1, book(host));
        host.tap("tv_grade");
        host.tap("txt_10_grade");
        assertEquals(10, book(host));
        assertEquals("10", ((TextView) host.find("tv_grade")).getText().toString());

        // today's time-share: one day of minute points, the last one near the price of now
        List<List<TimesEntity>> days = ChartSteps.timeDays(host);
        // Before the five-day cycle is chosen, the view holds exactly one day.
        assertEquals(1, days.size());
        List<TimesEntity> today = days.get(days.size() - 1);
        assertFalse("minute points", today.isEmpty());
        double last = today.get(today.size() - 1).getClose();
        // The tolerance is 2% of the base price; e.g. a base of 80.00 lets the last minute point
        // differ from the quote by 1.60.
        assertEquals(MarketData.get().quote(cl).last, last, cl.basePrice * 0.02);

        // five days: the cycle popup of the time-share button; deals beside the chart stay behind
        // the paid market-data gate, so their place shows the delay notice
        host.tap("ll_time_sharing");
        // The deals switch sets the global flag, and the delay notice must show in their place.
        host.tap("cb_show_detail");
        host.waitMs(500);
        assertTrue(Global.gShowDealDetails);
        assertTrue("delay notice", host.find("ll_contract_detai_delay_tip").isShown());
        host.tap("txt_5_day");
        host.waitMs(3000);
        assertEquals(MarketConst.DAYS_TIME, Global.gTimeCycle);
        // Once Global.gTimeCycle holds the five-day cycle, the view holds five lists, one per day.
        assertEquals(5, ChartSteps.timeDays(host).size());

        // K-line: the first tap shows the day bars, their date axis above the bottom menu (with
        // the book at five levels again), the second tap the period choice
        host.tap("tv_grade");
        // The book goes back to five levels before the K-line opens, so the date-axis check below
        // sees that layout.
        host.tap("txt_5_grade");
        host.tap("ll_kline");
        host.waitMs(3000);
        List<OHLCEntity> daily = ChartSteps.bars(host);
        // Day bars: 24 * 60 = 1440 minutes between bars 1 and 2.
        assertEquals(24 * 60, ChartSteps.stepMinutes(daily));
        host.shot(new File(System.getProperty("java.io.tmpdir"), "charts-kline.png"));
        // This bound adds 4 to the chart bottom plus the axis-title size, a larger margin than the
        // time-share check uses.
        assertTrue("date axis on screen", shownDownTo(host.find("k_charts_view"),
                GridChart.UPER_CHART_BOTTOM + GridChart.DEFAULT_AXIS_TITLE_SIZE + 4));

        // With the K-line already shown, the next tap on ll_kline opens the period choice.
        host.tap("ll_kline");
        host.tap("txt_5_minute");
        host.waitMs(3000);
        assertEquals(MarketConst.MIN05, Global.gKlineCycle);
        assertEquals(5, ChartSteps.stepMinutes(ChartSteps.bars(host)));

        host.tap("ll_kline");
        host.tap("txt_1_week");
        host.waitMs(3000);
        assertEquals(MarketConst.WEEK, Global.gKlineCycle);
        // A week is 7 * 24 * 60 = 10080 minutes between bars 1 and 2.
        assertEquals(7 * 24 * 60, ChartSteps.stepMinutes(ChartSteps.bars(host)));

        // landscape chart
        host.tap("iv_landscape_kline");
        host.waitMs(2000);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.top().getRequestedOrientation());
        // More than two bars shows that the landscape screen got data, not just the new
        // orientation.
        assertTrue(ChartSteps.bars(host).size() > 2);
    }

    /** Whether the chart shows, unhidden by the list's edge or the menu under it, from its top down to y. */
    private static boolean shownDownTo(View chart, float y) {
        Rect seen = new Rect();
        int[] at = new int[2];
        chart.getLocationOnScreen(at);
        // True only when the visible part starts at the chart's top and reaches at least y below
        // it; e.g. a chart at screen y 300 with y 250 needs seen.bottom >= 550. A clipped top, or
        // a menu covering the lower part, fails the check.
        return chart.getGlobalVisibleRect(seen) && seen.top <= at[1] && seen.bottom >= at[1] + y;
    }

    /** The bid levels the book shows. */
    private static int book(AppHost host) {
        // The short wait lets the adapter take the new depth before its rows are counted.
        host.waitMs(300);
        return ((androidx.recyclerview.widget.RecyclerView) host.find("rv_buymarket")).getAdapter().getItemCount();
    }
}
