/*
 * Drives the K-line screen of one contract through ChartSteps and checks the indicator state held
 * in the IndexManager singleton. In the main indicator popup, EMA sets getMap() to 1 and BOLL sets
 * it to 2. On the settings path the test changes the first MA period directly, then checks that
 * reset on the MA screen brings the old value back. tearDown closes the chart feed so that no
 * later test inherits it.
 */
package com.drateren.newmtrader.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalverix.android.common.view.ktimesview.manager.IndexManager;
import com.dalverix.android.common.view.ktimesview.manager.bean.IndexManagerBeanMaAndEma;
import com.drateren.newmtrader.activity.IndexManagementActivity;
import com.drateren.newmtrader.activity.ManagementMaAndEmaActivity;
import com.drateren.newmtrader.activity.ManagementMap2AllActivity;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * The K-line's main indicator (MA, EMA, BOLL) chosen in the indicator popup, and the
 * indicator settings screens (IndexManagementActivity, ManagementMaAndEmaActivity,
 * ManagementMap2AllActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartIndicatorsTest extends AppTestBase {

    @After
    public void tearDown() {
        ChartSteps.closeChartFeed();
    }

    @Test
    public void indicatorPopupAndSettingsScreens() {
        ChartSteps.openDetail(host, "CL2702");
        host.tap("ll_kline");
        host.waitMs(3000);
        // More than two bars means the K-line data has loaded before the indicators are changed.
        assertTrue(ChartSteps.bars(host).size() > 2);

        // the main indicator: EMA, then BOLL
        host.tap("iv_fastorder1");
        host.tap("ema");
        host.waitMs(500);
        // Read from the singleton rather than the view, so the check does not depend on drawing.
        assertEquals(1, IndexManager.INSTANCE.getIndexManagerLive().getMap());
        host.tap("boll");
        host.waitMs(500);
        assertEquals(2, IndexManager.INSTANCE.getIndexManagerLive().getMap());

        // the settings: MA periods, reset to the defaults
        host.tap("manager");
        assertTrue(host.top() instanceof IndexManagementActivity);
        // The first period is moved by 7 outside the screens, so a return to first can only come
        // from the reset.
        ArrayList<IndexManagerBeanMaAndEma> ma = IndexManager.INSTANCE.getMaLive();
        int first = ma.get(0).getNum();
        ma.get(0).setNum(first + 7);
        IndexManager.INSTANCE.setMaLive(ma);
        assertEquals(first + 7, IndexManager.INSTANCE.getMaLive().get(0).getNum());
        host.tap("ma");
        assertTrue(host.top() instanceof ManagementMaAndEmaActivity);
        host.tap("reset");
        // Back from the MA screen to the management screen; the value is read after leaving the MA
        // screen.
        host.back();
        assertEquals(first, IndexManager.INSTANCE.getMaLive().get(0).getNum());

        host.tap("macd");
        assertTrue(host.top() instanceof ManagementMap2AllActivity);
        host.back();
        // Two backs, from ManagementMap2AllActivity and from IndexManagementActivity, return to
        // the chart.
        host.back();
        assertTrue(host.top() instanceof ContractDetail3Activity);
    }
}
