/*
 * Turns the debug build on after the main screen is up, then goes from the quote and trade
 * settings to the tester tools list. There it checks the futures quote feed's log page, edits and
 * resets that feed's port, resets the stock feed's address, reads back a crash thrown on a
 * background thread, and finally checks the server address screen. The expected futures address
 * comes from standIns.address, and the log page's views are read through onPage, which requires
 * the future quotes tab to be selected.
 */
package com.drateren.newmtrader.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.backdoor.BackdoorActivity;
import com.dalverix.android.backdoor.BackdoorListActivity;
import com.dalverix.android.backdoor.CrashLogDetailActivity;
import com.dalverix.android.backdoor.CrashLogListActivity;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CheckIpActivity;
import com.drateren.newmtrader.activity.SystemSetTradeActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tester tools of a debug build: the feed logs, editing and resetting a feed's server
 * address, crash logs; and the server address screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TesterToolsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void feedLogsServerAddressesAndCrashLogs() throws Exception {
        MeSteps.toMainScreen(host);
        // The tester tools are a debug build's (switched on once started: its logging slows the
        // reference data sync down a lot under Robolectric).
        host.debugBuild();
        // Held in host:port form, as the later split on ':' and the comparison with ip plus ":"
        // plus port show.
        String quotes = standIns.address("FutureMarket");

        // the tester tools row of the quote and trade settings.
        host.tap("rb_my");
        MeSteps.meRow(host, app.getString(R.string.systemset_second_2));
        host.tap(app.getString(R.string.systemset_second_2));
        assertTrue(host.top() instanceof SystemSetTradeActivity);
        // The scroll brings the tester tools row into reach below the message notification row.
        host.scroll("activity_system_set_trade_ll_msg_notify", false);
        host.tap("activity_system_set_trade_ll_backdoor_layout");
        assertTrue(host.top() instanceof BackdoorListActivity);

        host.tap("activity_back_door_list_log");
        assertTrue(host.top() instanceof BackdoorActivity);
        // This tab label selects the futures quotes page, the one onPage expects at index 2. The
        // wait lets the feed's lines arrive before they are counted.
        host.tap("期货行情");
        host.waitMs(3000);
        assertEquals(quotes, ((TextView) onPage(R.id.fragment_back_door_ip)).getText().toString());
        RecyclerView lines = (RecyclerView) onPage(R.id.fragment_back_door_recycle);
        assertTrue("the quote feed's lines are shown", lines.getAdapter().getItemCount() > 0);

        // An address typed and cancelled is not applied when only the port is confirmed later.
        onPage(R.id.fragment_back_door_iproom).performClick();
        host.settle();
        host.type("backdoor_ip_et", "10.9.9.9");
        host.tap("access_dialog_layout_tv_cancel");
        onPage(R.id.fragment_back_door_iproom).performClick();
        host.settle();
        host.type("backdoor_port_et", "7001");
        host.tap("access_dialog_layout_tv_confirm");
        assertEquals("7001", Global.gMarketPort);
        // The port is also stored under temp_gMarketPort, which the reset below clears to the
        // empty string.
        assertEquals("7001", SharePrefUtil.get(app, "temp_gMarketPort"));
        assertEquals(quotes.split(":")[0] + ":7001", ((TextView) onPage(R.id.fragment_back_door_ip)).getText().toString());
        // Reset must restore both Global fields and the shown text to the original address.
        onPage(R.id.fragment_back_door_reset).performClick();
        host.settle();
        assertEquals(quotes, Global.gMarketIp + ":" + Global.gMarketPort);
        assertEquals("", SharePrefUtil.get(app, "temp_gMarketPort"));
        assertEquals(quotes, ((TextView) onPage(R.id.fragment_back_door_ip)).getText().toString());
        // the stock quote page's reset restores its address too (that feed stays off)
        host.tap("股票行情");
        ViewPager pager = (ViewPager) host.find("back_door_vp_markets");
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView().findViewById(R.id.fragment_back_door_reset).performClick();
        host.settle();
        assertEquals(standIns.address("StockMarket"), Global.gStockMarketIp + ":" + Global.gStockMarketPort);
        host.back();

        // A crash on a background thread is kept and shown.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("tester tools probe");
        });
        crash.start();
        crash.join();
        host.tap("activity_back_door_list_crash");
        assertTrue(host.top() instanceof CrashLogListActivity);
        host.tap("test_item_crash_log_label");
        assertTrue(host.top() instanceof CrashLogDetailActivity);
        String log = ((TextView) host.find("activity_crash_log_detail_content")).getText().toString();
        assertTrue(log, log.contains("tester tools probe"));

        // the server addresses and whether each is connected.
        host.startScreen(CheckIpActivity.class.getName());
        String market = ((TextView) host.find("tv_gfuture_market_ip")).getText().toString();
        assertTrue(market, market.startsWith(quotes) && market.endsWith(app.getString(R.string.checkip_server_connect)));
        assertNotNull(host.find(app.getString(R.string.checkip_server_not_connect)));
    }

    /** A view of the log page the tab bar shows (the other pages stay laid out beside it). */
    private View onPage(int id) {
        // Asserting that index 2 is selected first means a check never reads the views of another
        // tab's page.
        ViewPager pager = (ViewPager) host.find("back_door_vp_markets");
        assertEquals("the future quotes tab", 2, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(id);
    }
}
