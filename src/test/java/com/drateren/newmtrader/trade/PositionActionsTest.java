package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * On the international futures stand-in: closing a position from the order ticket's
 * position list, and modifying a working order's quantity and price from the trade tab's list of
 * working orders (cancelling is in FuturesTradeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PositionActionsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void closeAPositionAndModifyAWorkingOrder() {
        TradeSteps.toMainScreen(host);
        Activity main = host.top();
        host.tap("rb_trad");
        host.waitMs(1000);
        host.type("et_username", "80001");
        host.type("et_password", "trade123");
        host.tap("btn_login");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> "80001".equals(TradeSteps.text(host, "tv_account_type"))));

        // A long position of 2 lots and a sell resting 40 ticks over the bid.
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=CME&code=ES2703");
        host.settle();
        host.waitMs(1500);
        host.tap("ll_normal_trade");
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> String.valueOf(TradeSteps.text(host, "tv_buyone_price_fivemarket")).matches("[\\d.]+")));
        TradeSteps.keys(host, "et_count_fivemarket", "2");
        TradeSteps.keys(host, "et_price_fivemarket", "6400");
        host.tap("ll_buy_fivemarket");
        host.tap("dialog_btn_confirm");
        TraderDataFeed feed = TraderDataFeedFactory.getInstances(app);
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> held(feed) == 2));
        TradeSteps.keys(host, "et_count_fivemarket", "\b1");
        host.tap("ll_sale_fivemarket");
        for (int i = 0; i < 40; i++) {
            host.tap("tv_entrusprice_add");
        }
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> feed.getGuadanInfoList().size() == 1));

        // Close at the opponent price from the ticket's position list: the 2 lots are sold at the bid.
        // The close takes the bid of the last quote and the stand-in's book moves each second, so
        // it is sent just after a quote came, within the second that quote holds.
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.find("item_futuretrader_hold_wrapper") != null));
        host.tap("item_futuretrader_hold_wrapper");
        String quoted = Global.contractMarketMap.get("CMEES2703").time;
        for (int waited = 0; waited < 3000 && quoted.equals(Global.contractMarketMap.get("CMEES2703").time); waited += 20) {
            host.waitMs(20);
        }
        host.tap("item_futuretrader_holder_btn_compare_price");
        assertNotNull(host.find(app.getString(R.string.dialog_message_duijia_pingcang)));
        host.tap(app.getString(R.string.dialog_button_confirm));
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> held(feed) == 0));
        assertEquals(1, feed.getGuadanInfoList().size());

        // Modify the working order from the trade tab: a quantity of 0 (taken as none) and an
        // off-tick price are refused, then 3 lots at a new price are sent and the server's answer
        // shows in the row.
        host.back();
        host.waitMs(1000);
        host.back();
        host.waitMs(1000);
        host.tap("rb_trad");
        host.waitMs(1000);
        host.tap("Working");
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> host.find("tvWeituoJia") != null));
        // each value in the column of its title; a tap on the row opens its Modify and Recall
        assertTrue(host.show(), TradeSteps.under(host, "tv_buy_or_sell_title", "tvBuyOrSell")
                && TradeSteps.under(host, app.getString(R.string.tradelistset_futures_guadan3), "tvWeituoJia")
                && TradeSteps.under(host, app.getString(R.string.tradelistset_futures_guadan5), "tvGuadanLiang"));
        host.tap("tvName");
        assertTrue(host.show(), host.find(app.getString(R.string.app_contract_detail_take_back)) != null);
        host.tap(app.getString(R.string.trade_actions_modify));
        assertTrue(host.show(), host.find("dialog_edit_text_ordernum") != null);
        TradeSteps.keys(host, "dialog_edit_text_ordernum", "\b0");
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.orderpage_entrustnum_null)));
        host.waitMs(600);
        TradeSteps.keys(host, "dialog_edit_text_ordernum", "3");
        // the new price, 10 over the working one, keeps the sell resting wherever the market is
        String newPrice = String.format(Locale.US, "%.0f", Math.floor(Double.parseDouble(TradeSteps.text(host, "tvWeituoJia"))) + 10);
        TradeSteps.keys(host, "dialog_edit_text_orderprice", "\b\b\b\b\b\b\b" + newPrice + ".10");
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.orderpage_entrustprice_error2)));
        TradeSteps.keys(host, "dialog_edit_text_orderprice", "\b\b00");
        host.tap("dialog_btn_confirm");
        OrderResponseInfo order = feed.getGuadanInfoList().get(0);
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> "3".equals(TradeSteps.text(host, "tvGuadanLiang"))));
        assertEquals(newPrice + ".00", TradeSteps.text(host, "tvWeituoJia"));
        assertEquals("3", order.orderNumber.trim());
    }

    /** Long lots the feed holds in ES2703 (0 when none). */
    private static int held(TraderDataFeed feed) {
        for (OrderStatusInfo p : feed.getChicangInfoMap().values()) {
            if ("ES2703".equals(p.contractNo)) {
                try {
                    return Integer.parseInt(p.buyHoldNumber.trim());
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return 0;
    }
}
