package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/** China futures login with the broker choice and the settlement confirm (job 34). */
@RunWith(RobolectricTestRunner.class)
public class ChinaFuturesTradeTest {

    private final Application app = RuntimeEnvironment.getApplication();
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
    public void logInWithABrokerAndConfirmTheSettlement() {
        TradeSteps.toMainScreen(host);
        host.tap("rb_my");
        host.waitMs(800);
        host.tap("Trading login");
        host.tap("fragment_personal_list_item_tv_chinaFutures");
        host.waitMs(1500);
        host.tap("tv_accounttype");
        host.waitMs(1000);
        host.tap("中期模拟-上海");
        host.waitMs(1000);
        host.type("et_username", "70001");
        host.type("et_password", "cf123456");
        host.tap("btn_login");
        host.waitMs(4000);
        assertTrue(TradeSteps.text(host, "tv_settle_content").contains("70001"));
        host.tap("btn_settle_confirm");
        // the statement confirmed, the login completes and the screen closes
        assertTrue(TradeSteps.until(host, 10000, () -> Global.isChinaFuturesLogin && host.top() instanceof MainActivity));
        host.waitMs(500);
        assertNotNull(host.find("fragment_personal_list_item_tv_chinaFutures"));
    }
}
