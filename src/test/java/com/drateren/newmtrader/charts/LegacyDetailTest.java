/*
 * Opens CL2702 through the chart steps and goes back, then reaches the legacy detail by its route,
 * which carries no extras, so the code it shows comes from the state that first opening left. It
 * switches the detail to time-share and then to K-line and checks that each chart holds data. It
 * then starts the landscape detail and the full-screen chart directly.
 */
package com.drateren.newmtrader.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.RouterConstants;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.dalverix.android.common.view.ktimesview.time.TimesView;
import com.drateren.newmtrader.activity.ContractDetailActivity2;
import com.drateren.newmtrader.activity.ContractDetailActivity2Land;
import com.drateren.newmtrader.activity.TimeKLineActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The legacy detail (ContractDetailActivity2, reached by its route) with its time-share
 * and K-line, and the full-screen TimeKLineActivity, for the contract the watchlist opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyDetailTest extends AppTestBase {

    /**
     * JUnit runs this after each test even when an assertion fails, so a chart feed is never left
     * open for the next test.
     */
    @After
    public void tearDown() {
        ChartSteps.closeChartFeed();
    }

    @Test
    public void legacyDetailAndFullScreenChart() {
        ChartSteps.openDetail(host, "CL2702");
        host.back();

        ARouter.getInstance().build(RouterConstants.PATH_CONTRACT_DETAIL).navigation();
        // Each three-second wait gives the asynchronous loads time to finish before the screen is
        // read.
        host.waitMs(3000);
        assertTrue(host.top() instanceof ContractDetailActivity2);
        assertEquals("CL2702", ((TextView) host.find("tv_code2")).getText().toString());
        host.tap("tv_market_fenshi");
        host.waitMs(3000);
        TimesView time = ChartSteps.first(host, TimesView.class);
        assertNotNull("time-share shown", time);
        // A non-empty list of days shows that minute data reached the time-share chart, not just
        // the empty view.
        assertFalse("minute points", ChartSteps.timeDays(time).isEmpty());
        host.tap("tv_market_rik");
        host.waitMs(3000);
        KChartsView k = ChartSteps.first(host, KChartsView.class);
        assertNotNull("K-line shown", k);
        // More than two OHLC points means real bars arrived; the null check comes first so an
        // empty chart fails the assertion instead of throwing.
        assertTrue(k.getOHLCData() != null && k.getOHLCData().size() > 2);
        host.back();

        // the landscape detail on its K-line: the landscape button leaves it
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), ContractDetailActivity2Land.class)
                .putExtra("from", 2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitMs(3000);
        assertTrue(host.top() instanceof ContractDetailActivity2Land);
        host.tap("iv_landview");
        // No wait is needed here: the tap leaves the landscape screen at once.
        assertFalse(host.top() instanceof ContractDetailActivity2Land);

        // The position is the global contract index left by the earlier openings.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), TimeKLineActivity.class)
                .putExtra(TimeKLineActivity.TIME_KLINE_POSITION, Global.gContractInfoIndex)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.waitMs(3000);
        assertTrue(host.top() instanceof TimeKLineActivity);
        TimeKLineActivity full = (TimeKLineActivity) host.top();
        // Seeing CL2702 here confirms that the index points at the same contract.
        assertEquals("CL2702", ((TextView) full.findViewById(com.drateren.newmtrader.R.id.tv_market_code)).getText().toString());
        assertNotNull(full.findViewById(com.drateren.newmtrader.R.id.k_charts_view));
    }
}
