package com.drateren.newmtrader.quotes;

import android.view.View;

import com.drateren.newmtrader.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class QuotesProbe {
    private StandIns standIns;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.startAll();
        host = new AppHost();
        host.pointAt(standIns);
    }

    @After
    public void tearDown() {
        standIns.close();
        AppHost.releaseExit();
    }

    private void p(String label) {
        System.out.println("PROBE " + label + "\n" + host.drainEvents() + "\n" + host.show());
    }

    @Test
    public void probe() {
        host.launch();
        host.waitMs(6000);
        host.tap("access_dialog_layout_tv_confirm");
        host.waitMs(3000);
        host.tap("rb_market");
        host.waitMs(500);
        host.tap("rb_optional");
        host.waitMs(2000);
        p("start"); View row = host.find("CL2702");
        View item = row;
        while (item != null && !(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        System.out.println("PROBE longclick skipped");
        host.waitMs(500);
        p("after long click");
        System.out.println(host.step("tap rb_add"));
        host.waitMs(500);
        p("after add");
        System.out.println(host.step("tap tv_confirm"));
        host.waitMs(500);
        p("after confirm");
        System.out.println(host.step("tap All"));
        host.waitMs(1500);
        p("all tab");
        System.out.println(host.step("tap iv_search"));
        host.waitMs(1000);
        System.out.println(host.step("type et_search GC"));
        host.waitMs(1500);
        p("search GC");
        try {
            java.lang.reflect.Field f = host.top().getClass().getDeclaredField("searchList");
            f.setAccessible(true);
            System.out.println("PROBE searchList=" + f.get(host.top()));
            androidx.recyclerview.widget.RecyclerView rv = host.top().findViewById(com.drateren.newmtrader.R.id.rv_searchlist);
            System.out.println("PROBE rv children=" + rv.getChildCount() + " h=" + rv.getHeight() + " items=" + rv.getAdapter().getItemCount());
            System.out.println("PROBE futures GC=" + com.dalverix.android.common.db.manager.AccessDbManager.create(com.dalverix.android.common.db.beandao.FuturesDao.class).getSearchGlobalFuturesList("GC", false, "00") + " support=" + com.dalverix.android.common.base.Global.gSupportExchangeNoList);
        } catch (Exception e) { e.printStackTrace(); }
    }
}
