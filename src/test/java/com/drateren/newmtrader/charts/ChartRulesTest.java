/*
 * Checks the chart parsing, period and timing rules on MarketDataAnalysis, GlobalPicFunction,
 * MarketKLine and KChartsView, without any screens. The trading-time tests first fill the tables
 * shared through Global from comma-separated strings, then point an analysis at one commodity's
 * rows; tearDown empties those tables so one test's rows never reach another. Private methods are
 * reached through reflection, and at() builds local times with the unset fields zeroed, so
 * calendars can be compared exactly.
 */
package com.drateren.newmtrader.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.socketserver.chart.CommodityTradeTimeInfo;
import com.dalverix.android.common.socketserver.chart.GlobalPicFunction;
import com.dalverix.android.common.socketserver.chart.MarketDataAnalysis;
import com.dalverix.android.common.socketserver.chart.MarketDataForAly;
import com.dalverix.android.common.socketserver.chart.future.interfuture.ChartsDateFeed;
import com.dalverix.android.common.socketserver.chart.future.interfuture.MarketKLine;
import com.dalverix.android.common.view.ktimesview.entity.OHLCEntity;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.drateren.beans.MarketConst;
import com.drateren.beans.MessageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The rules the charts rest on: the chart server's bar rows, the period codes of the requests,
 * the trading-time axis (daylight saving, sessions across midnight, the breaks between sessions)
 * and the K-line indicator formulas (MA, EMA, BOLL).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {

    /** The tables are the app's own (Global): leave them empty, as the chart feed expects at its start. */
    @After
    public void tearDown() {
        Global.lstTradeTimeInfo.clear();
        Global.lstDstInfo.clear();
    }

    @Test
    public void barRowsAreReadAsTimeOpenCloseHighLowVolume() {
        // Rows are separated by semicolons and fields by commas: time, open, close, high, low and
        // volume come first, and the trade day is the last field.
        MarketDataAnalysis analysis = new MarketDataAnalysis();
        List<MarketDataForAly> bars = analysis.convertMarketDataFromMessage(
                "2026-12-14 10:05,68.50,68.60,68.70,68.40,120,1000,20261214;2026-12-14 10:10,68.60,68.55,68.65,68.50,80,1010,20261214",
                MarketConst.MIN05);
        assertEquals(2, bars.size());
        MarketDataForAly first = bars.get(0);
        assertEquals(68.50, first.open, 1e-4);
        assertEquals(68.60, first.close, 1e-4);
        assertEquals(68.70, first.high, 1e-4);
        assertEquals(68.40, first.low, 1e-4);
        assertEquals(120, first.tradeVol, 1e-4);
        assertEquals("20261214", first.tradeDay);
        // A minute bar keeps its clock time, unlike the day bar below.
        assertEquals(10, first.marketTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, first.marketTime.get(Calendar.MINUTE));
        // A numeric volume leaves the index flag off; the day row below, read by the same
        // analysis, turns it on.
        assertFalse(analysis.getIsIndex());

        // a day bar is placed at midnight of its date; "-" for the volume marks an index
        MarketDataForAly day = analysis.convertMarketDataFromMessage("2026-12-14 17:00,1,2,3,0.5,-,0,20261214", MarketConst.DAY).get(0);
        assertEquals(0, day.marketTime.get(Calendar.HOUR_OF_DAY));
        // The "-" volume is read as 0 rather than raising an error.
        assertEquals(0, day.tradeVol, 0);
        assertTrue(analysis.getIsIndex());

        // deals (ticks) carry one price: a flat bar
        MarketDataForAly tick = analysis.convertMarketDataFromMessage("2026-12-14 10:05:01,68.52,3", MarketConst.TICK).get(0);
        assertEquals(68.52, tick.open, 1e-4);
        assertEquals(68.52, tick.low, 1e-4);
        assertEquals(3, tick.tradeVol, 0);

        // Empty input gives an empty list, not null.
        assertTrue(analysis.convertMarketDataFromMessage("", MarketConst.MIN05).isEmpty());
    }

    @Test
    public void periodsMapToTheServersKLineTypes() {
        MarketDataAnalysis analysis = new MarketDataAnalysis();
        // Fixed periods are passed 0 as the count; only the ANY_ periods below pass a real count.
        assertEquals("X5", analysis.getKType(MarketConst.TIME, 0));
        assertEquals("M5", analysis.getKType(MarketConst.MIN05, 0));
        assertEquals("H1", analysis.getKType(MarketConst.MIN60, 0));
        assertEquals("M240", analysis.getKType(MarketConst.MIN240, 0));
        assertEquals("D1", analysis.getKType(MarketConst.DAY, 0));
        assertEquals("D-WEEK", analysis.getKType(MarketConst.WEEK, 0));
        assertEquals("D-MONTH", analysis.getKType(MarketConst.MONTH, 0));
        // The custom count goes into the code and is also kept on the analysis, in anyMinutes or
        // anyDays.
        assertEquals("M7", analysis.getKType(MarketConst.ANY_MINUTES, 7));
        assertEquals(7, analysis.anyMinutes);
        assertEquals("D3", analysis.getKType(MarketConst.ANY_DAYS, 3));
        assertEquals(3, analysis.anyDays);
        // An unknown period gives null rather than a default code.
        assertNull(analysis.getKType("no such period", 0));
    }

    @Test
    public void tradingTimesFollowDaylightSavingAndCrossMidnight() throws Exception {
        // The two trading-time rows differ in a flag field, 1 or 2. The assertions show that a
        // July date picks the first row and a December date picks the second.
        GlobalPicFunction.createAllDstInfo("2026,CME_NYMEX,03-08,10-31,11-01,03-13");
        GlobalPicFunction.createAllTradeTimeInfo(
                "CL,2099-12-31,1,a,1,0600,0500,0500,0;CL,2099-12-31,1,a,2,0700,0600,0600,0");
        assertEquals(2, Global.lstTradeTimeInfo.size());
        MarketDataAnalysis analysis = new MarketDataAnalysis();
        analysis.setSingeDstInfo("CME_NYMEX", "CL", Global.lstDstInfo);
        analysis.setSingeTradeTime("CL", Global.lstTradeTimeInfo);

        List<CommodityTradeTimeInfo> summer = analysis.getSingleTradeTimeInfoBySW(at(2026, 7, 1, 12, 0));
        assertEquals(1, summer.size());
        assertEquals("0600", summer.get(0).open);
        assertEquals("2900", summer.get(0).close); // 05:00 of the next day
        // The second row is an hour later at both ends; its 0600 close also falls on the next day,
        // so it becomes 3000 (24 + 6 hours).
        List<CommodityTradeTimeInfo> winter = analysis.getSingleTradeTimeInfoBySW(at(2026, 12, 1, 12, 0));
        assertEquals("0700", winter.get(0).open);
        assertEquals("3000", winter.get(0).close);
        // the stored rows are left as the server sent them
        assertEquals("0500", Global.lstTradeTimeInfo.get(0).close);

        // a commodity the table does not know has no trading times
        analysis.setSingeTradeTime("XX", Global.lstTradeTimeInfo);
        // A commodity with no rows gives null, not an empty list.
        assertNull(analysis.getSingleTradeTimeInfoBySW(at(2026, 7, 1, 12, 0)));
    }

    @Test
    public void breaksLieBetweenTheSessionsOfATradingDay() throws Exception {
        // No daylight-saving rows are made for this commodity, and no setSingeDstInfo call is made
        // either.
        GlobalPicFunction.createAllDstInfo("");
        GlobalPicFunction.createAllTradeTimeInfo("au,2099-12-31,0,a,0,0900,1130,1130,0;"
                + "au,2099-12-31,0,b,0,1330,1500,1500,0;au,2099-12-31,1,c,0,2100,0230,0230,0");
        MarketDataAnalysis analysis = new MarketDataAnalysis();
        analysis.setSingeTradeTime("au", Global.lstTradeTimeInfo);
        // Midnight of the trading day; the break times below are placed on this date.
        Calendar day = at(2026, 12, 14, 0, 0);
        List<CommodityTradeTimeInfo> sessions = analysis.getSingleTradeTimeInfoBySW(day);
        assertEquals(3, sessions.size());
        // Only the third session ends after midnight: its 0230 close becomes 2630 (24 hours plus
        // 2:30).
        assertEquals("2630", sessions.get(2).close);

        // Key 1 holds the close before each break and key 2 the open after it, paired by index:
        // the 11:30 close with the 13:30 open, and the 15:00 close with the 21:00 open. Three
        // sessions give two breaks, and the night session's own close is not a break.
        HashMap<Integer, ArrayList<Calendar>> rest = analysis.createRestTime(sessions, day);
        List<Calendar> closes = rest.get(1);
        List<Calendar> opens = rest.get(2);
        assertEquals(2, closes.size());
        assertEquals(2, opens.size());
        assertEquals(at(2026, 12, 14, 11, 30), closes.get(0));
        assertEquals(at(2026, 12, 14, 13, 30), opens.get(0));
        assertEquals(at(2026, 12, 14, 15, 0), closes.get(1));
        assertEquals(at(2026, 12, 14, 21, 0), opens.get(1));
        // An empty session list gives null rather than an empty map.
        assertNull(analysis.createRestTime(new ArrayList<>(), day));
    }

    @Test
    public void aKLineReplyAfterTheHistoryIsClearedIsKept() throws Exception {
        GlobalPicFunction.createAllDstInfo("2026,CME_NYMEX,03-08,10-31,11-01,03-13");
        GlobalPicFunction.createAllTradeTimeInfo("CL,2099-12-31,1,a,1,0600,0500,0500,0");
        MarketKLine kLine = new MarketKLine();
        kLine.setChartsListener(new ChartsDateFeed());
        // the 5-minute request of CL2702, under the feed's message id ("0" before any request)
        Method save = MarketKLine.class.getDeclaredMethod("savekLineTypeMap",
                String.class, String.class, String.class, String.class, int.class);
        // Registers the 5-minute request for CL2702 directly, so a reply can be fed in without a
        // server.
        save.setAccessible(true);
        save.invoke(kLine, "CME_NYMEX", "CL", "CL2702", MarketConst.MIN05, 0);
        MessageInfo reply = new MessageInfo();
        reply.msgID = "0";
        reply.msgDetail = "2026-12-14 10:05,68.50,68.60,68.70,68.40,120,1000,20261214;"
                + "2026-12-14 10:10,68.60,68.55,68.65,68.50,80,1010,20261214";
        // Feeds the reply as if it had come from the chart server; its two rows become two cached
        // bars.
        kLine.chartsDataNotify(reply);
        // The cache key is the exchange and the contract joined with no separator.
        assertEquals(2, kLine.getkLineDataMap("CME_NYMEXCL2702", MarketConst.MIN05, 0).size());

        // coming back to the chart clears the cached bars and asks for them all again; the reply
        // fills the chart anew
        kLine.sendKlineMarketDataReq(RuntimeEnvironment.getApplication(), "CME_NYMEX", "CL", "CL2702",
                MarketConst.MIN05, 0, false, true);
        // After this request the cache is empty, and the same reply, still under id 0, fills it
        // again with two bars, so a reply that arrives after the clear is not dropped.
        assertTrue(kLine.getkLineDataMap("CME_NYMEXCL2702", MarketConst.MIN05, 0).isEmpty());
        kLine.chartsDataNotify(reply);
        assertEquals(2, kLine.getkLineDataMap("CME_NYMEXCL2702", MarketConst.MIN05, 0).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void movingAverageExponentialAverageAndBollingerBands() throws Exception {
        // A plain view on the test application, used only as the receiver of the private formula
        // methods.
        KChartsView view = new KChartsView(RuntimeEnvironment.getApplication());
        // newest first, as the view keeps its bars
        List<OHLCEntity> bars = new ArrayList<>();
        // Index 0 holds the newest close, 14, and index 4 the oldest, 10.
        double[] closes = {14, 12, 13, 11, 10};
        for (double c : closes) {
            bars.add(new OHLCEntity(c, c, c, c, 1, Calendar.getInstance()));
        }

        Method ma = KChartsView.class.getDeclaredMethod("calMA", List.class, int.class);
        ma.setAccessible(true);
        List<Float> ma3 = (List<Float>) ma.invoke(view, bars, 3);
        // (14+12+13)/3, (12+13+11)/3, (13+11+10)/3, then too few older bars
        assertEquals(round(Arrays.asList(13f, 12f, 34f / 3, 0f, 0f)), round(ma3));
        // A period of 0 gives null rather than a list.
        assertNull(ma.invoke(view, bars, 0));

        Method ema = KChartsView.class.getDeclaredMethod("calEMA", List.class, int.class);
        ema.setAccessible(true);
        // Unlike the MA, every bar gets a value, because the oldest bar is seeded with its own
        // close. The factor 0.5 keeps every step exact in binary, so the floats compare equal
        // without rounding.
        List<Float> ema3 = (List<Float>) ema.invoke(view, bars, 3);
        // factor 2/(3+1) = 0.5 from the oldest close: 10, 10.5, 11.75, 11.875, 12.9375
        assertEquals(Arrays.asList(12.9375f, 11.875f, 11.75f, 10.5f, 10f), ema3);

        Method boll = KChartsView.class.getDeclaredMethod("calBOLL", List.class, int.class, float.class, List.class, List.class, List.class);
        boll.setAccessible(true);
        List<Float> mid = new ArrayList<>();
        List<Float> up = new ArrayList<>();
        List<Float> low = new ArrayList<>();
        // calBOLL fills the three lists passed in instead of returning them; 2f is the number of
        // standard deviations between the middle line and each band.
        boll.invoke(view, bars, 3, 2f, mid, up, low);
        // The middle line equals the 3-bar MA.
        assertEquals(round(ma3), round(mid));
        // newest bar: closes 14, 12, 13 around 13: deviation sqrt(2/3), bands 13 -/+ 2 * 0.8165
        double sd = Math.sqrt(2.0 / 3);
        // Population deviation: the squares around 13 are 1, 1 and 0, summing to 2, which is
        // divided by 3, not by 2.
        assertEquals(13 + 2 * sd, up.get(0), 1e-4);
        assertEquals(13 - 2 * sd, low.get(0), 1e-4);
        // the band starts one bar after the middle line
        assertEquals(0f, up.get(2), 0);
        assertEquals(0f, up.get(4), 0);
    }

    /**
     * Rounds to four decimals so that float results such as 34f/3 compare equal to the computed
     * averages.
     */
    private static List<Float> round(List<Float> values) {
        List<Float> r = new ArrayList<>();
        for (Float v : values) {
            r.add(Math.round(v * 1e4f) / 1e4f);
        }
        return r;
    }

    /**
     * Builds a local time where m counts from 1, unlike Calendar.MONTH. clear() zeroes every field
     * not set, milliseconds included, so equals against calendars the code computes is exact.
     */
    private static Calendar at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, 0);
        return c;
    }
}
