package com.drateren.newmtrader.quotes;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.MainContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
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

    @Test
    public void probe() {
        host.launch();
        host.waitMs(6000);
        host.tap("access_dialog_layout_tv_confirm");
        host.waitMs(4000);
        System.out.println("PROBE futures=" + AccessDbManager.create(FuturesDao.class).getMaxUpDate()
                + " main=" + AccessDbManager.create(MainContractDao.class).getMainContractList("00", null)
                + " exch=" + Global.futuresExchangeNoList + " quotes=" + Global.contractMarketMap.keySet()
                + " delay=" + Global.contractDelayMarketMap.keySet()
                + " req=" + Global.reqMarketMyScollList);
        System.out.println(host.show());
    }
}
