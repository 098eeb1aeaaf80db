package com.drateren.newmtrader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.ReqSqliteDataUtil;
import com.dalverix.android.common.db.beandao.FuturesDao;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.beandao.TradeIpDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the start: the launch sync of the reference data, the start-up update
 * check, best-server discovery and the server list for failover; then the rules of the sync's
 * versions (only rows changed since the latest stamp held, deletions).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchSyncTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchSyncsUpdateCheckAndBestServerThenOnlyChangedRowsSync() {
        // a stale trade address, as an earlier answer might have left it
        SharePrefUtil.put(app, "sp_best_ip_key_futuretrade", "127.0.0.1:1");
        http.publishRelease(28, false);

        HttpSteps.toMainScreen(host);
        assertTrue(host.top() instanceof MainActivity);

        // the launch sync ends (the main screen may open before it does), with the
        // reference tables and the hosts the dictionary gives
        ReqSqliteDataUtil sync = ReqSqliteDataUtil.getInstance(app);
        assertTrue("launch sync ends", HttpSteps.until(host, 20000, () -> sync.isReqFinished));
        SysDictDao dict = AccessDbManager.create(SysDictDao.class);
        assertEquals(http.root(), dict.getLiveUrl("COMMON"));
        assertEquals(http.root(), BaseUrl.HTTP_HOST_LIVE);
        assertEquals("+65 6000 1000", dict.getDescriptionByType("yewu_hotline_number"));
        assertFalse(AccessDbManager.create(FuturesDao.class).getMaxUpDate().isEmpty());
        assertFalse(AccessDbManager.create(TradeIpDao.class).getTradeIpBeanList("21").isEmpty());

        // the published release is offered; "Later" lets the start go on
        assertTrue("update offered", HttpSteps.until(host, 15000, () -> host.find("New Version Available") != null));
        host.tap("Later");
        assertNull(host.find("New Version Available"));

        // the best-server answer replaces the stale address; the server list feeds failover
        assertTrue(HttpSteps.until(host, 5000, () -> standIns.address("FutureTrade").equals(Global.gBestIpFutureTrade)));
        assertEquals(standIns.address("FutureTrade"), SharePrefUtil.get(app, "sp_best_ip_key_futuretrade", ""));
        assertEquals(standIns.address("FutureMarket"), Global.gBestIpFutureMarket);
        assertTrue(HttpSteps.until(host, 8000, () -> !CommonUtils.getReconnectIPByTypeAndCount("FutureTrade", 1).isEmpty()));
        assertEquals(standIns.address("FutureTrade"), CommonUtils.getReconnectIPByTypeAndCount("FutureTrade", 1));
        assertEquals("", CommonUtils.getReconnectIPByTypeAndCount("FutureTrade", 2));

        // the main screen's refresh of the main contracts alone (hourly, and back from the
        // background) leaves the sync finished
        String mainContracts = "operate/scmaincontract/getScMainContract";
        String lastPage = http.lastRequest(mainContracts);
        sync.reqMainContractData();
        assertTrue(HttpSteps.until(host, 8000, () -> !lastPage.equals(http.lastRequest(mainContracts))));
        host.waitMs(1000);
        assertTrue("still finished after a main contract refresh", sync.isReqFinished);

        // the sync's versions: a later sync fetches the rows changed since the stamp held
        String held = dict.getMaxUpDate();
        assertEquals(0, http.changedRows("sysdict", held));
        http.setDictionary("yewu_hotline_number", "COMMON", "+65 6000 1999");
        http.deleteDictionary("jishu_hotline_number", "COMMON");
        assertEquals(2, http.changedRows("sysdict", held));
        sync.initView();
        sync.isReqFinished = false;
        sync.requestSqliteData();
        assertTrue(HttpSteps.until(host, 20000, () -> sync.isReqFinished));
        assertEquals("+65 6000 1999", dict.getDescriptionByType("yewu_hotline_number"));
        assertNull(dict.getDescriptionByType("jishu_hotline_number"));
        assertTrue(dict.getMaxUpDate().compareTo(held) > 0);
        assertNotNull(dict.getLiveUrl("COMMON"));
    }
}
