package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeed;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.ChinaFuturesTradeDataFeedFactory;
import com.dalverix.android.common.socketserver.trader.future.chinafuture.beans.CfHoldResponceInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * China futures: login with the broker choice and the settlement confirm; the order ticket
 * with its quantity check, a buy that fills into the position and funds, a resting sell cancelled
 * from the working-order list, the close button's offer of the closable lots and the fills kept
 * once through refreshes; the reverse price set in the settings and the long reversed from the
 * position row's menu, the Trade tab's position row with its profit percentage against the open
 * price; a short closed from the fast-order window at the opponent price; a
 * futures account logged out from the Me tab's logout row that stayed open while a login redrew the
 * rows; Close chosen with no position in the order window of an order-book price sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChinaFuturesTradeTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void logInOrderSeeTheFillInThePositionAndFundsAndCancelARestingOrder() {
        TradeSteps.toMainScreen(host);
        Activity main = host.top();
        // the reverse price set to the market price in the settings (the opponent price could
        // rest when the price moves off it)
        host.tap("rb_my");
        String tradeSettings = app.getString(R.string.systemset_second_2);
        host.scrollTo("fragment_personal_list_recycle", tradeSettings, false);
        host.tap(tradeSettings);
        host.tap("activity_system_set_trade_ll_backhand");
        host.tap(app.getString(R.string.backhand_shijia));
        host.tap(app.getString(R.string.dialog_button_confirm));
        assertEquals(host.show(), app.getString(Global.appUseUSLanguage ? R.string.backhand_shijia2 : R.string.backhand_shijia),
                TradeSteps.text(host, "activity_system_set_trade_tv_backhand"));
        host.back();
        host.scrollTo("fragment_personal_list_recycle", "Trading login", true);
        // a futures account logged in, its logout row opened on the Me tab
        TradeSteps.login(host, "Demo", "90001", "demo123");
        host.tap("rb_my");
        host.waitMs(800);
        host.tap(app.getString(R.string.personal_center_trade_logout));
        // the broker chosen, the login shows the settlement statement; confirmed, it completes
        logIn();
        host.waitMs(500);
        assertNotNull(host.find("fragment_personal_list_item_tv_chinaFutures"));
        // the login redrew the Me tab's rows; the logout row, still open, logs the futures
        // account out (and offers its login screen again)
        host.tap("fragment_personal_list_item_tv_globalFutures 2");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> !Global.isLogin));
        for (int i = 0; i < 3 && host.top() != main; i++) {
            host.back();
        }

        // the Trade tab shows the China futures account and its equity, each figure beside its title
        host.tap("rb_trad");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> "500000".equals(TradeSteps.text(host, "tv_zongquanyi"))));
        String header = host.show();
        assertTrue(header, TradeSteps.follows(header, "\"" + app.getString(R.string.orderpage_text_account) + "\"", "\"70001\"")
                && TradeSteps.follows(header, "\"" + app.getString(R.string.tab2fragment_tradepage_allquanyi) + "\"", "\"500000\"")
                && TradeSteps.follows(header, "tv_float_profit_title", "tv_float_profit_text")
                && TradeSteps.follows(header, "tv_canuse_title", "tv_canuse_text")
                && TradeSteps.follows(header, "tv_paperfund_title", "tv_paperzijin_text"));

        // the ticket of a Dalian contract: an empty quantity is refused
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=DCE&code=m2705");
        host.settle();
        host.waitMs(1500);
        host.tap("ll_normal_trade");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> TradeSteps.text(host, "tv_buyprice") != null
                && TradeSteps.text(host, "tv_buyprice").matches("\\d+")));
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> String.valueOf(TradeSteps.text(host, "tv_canuse")).matches("[\\d,.]+")));
        String available = TradeSteps.text(host, "tv_canuse");
        host.type("et_count", "");
        host.tap("ll_buy");
        host.waitMs(500);
        assertNull(host.show(), host.find("dialog_btn_confirm")); // refused before the confirm window
        // a buy 5 ticks over the last price (the first press of + takes the last price) fills at the ask
        host.type("et_count", "2");
        for (int i = 0; i <= 5; i++) {
            host.tap("tv_entrusprice_add");
        }
        host.tap("ll_buy");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("dialog_btn_confirm") != null));
        assertEquals(host.show(), app.getString(R.string.orderpage_buy), TradeSteps.text(host, "tv_title").replace("Confirm ", ""));
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> "2".equals(TradeSteps.text(host, "trader_order_hold_zongcang"))));
        // two lots of margin and the commission are no longer available
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> !available.equals(TradeSteps.text(host, "tv_canuse"))));

        // a sell 40 ticks over the last price rests as a working order; cancelling it empties the list
        host.type("et_count", "1");
        for (int i = 0; i < 35; i++) {
            host.tap("tv_entrusprice_add");
        }
        host.tap("ll_sale");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("dialog_btn_confirm") != null));
        assertEquals(host.show(), app.getString(R.string.orderpage_sale), TradeSteps.text(host, "tv_title").replace("Confirm ", ""));
        host.tap("dialog_btn_confirm");
        host.tap("tv_guadan");
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> host.find("trader_order_guadan_infoname") != null));
        host.longtap("trader_order_guadan_infoname");
        host.tap(app.getString(R.string.dialog_button_confirm));
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> host.find("trader_order_guadan_infoname") == null));
        host.tap("tv_hold");
        assertEquals(host.show(), "2", TradeSteps.text(host, "trader_order_hold_zongcang"));

        // the close button offers the closable lots for a larger quantity; taking the offer goes on
        // to the order's confirm window
        host.type("et_count", "5");
        host.tap("ll_pingcang");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find(app.getString(R.string.orderpage_alert7, 2)) != null));
        host.tap(app.getString(R.string.dialog_button_confirm));
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("dialog_btn_confirm") != null));
        host.tap("dialog_btn_cancel");

        // the position row's menu reverses the long at the market price: a sell closes the 2
        // lots and a sell of 2 opens the short, the one row left
        assertEquals(host.show(), app.getString(R.string.cf_hold_title_duotou), TradeSteps.text(host, "trader_order_hold_duokong"));
        host.tap("trader_order_hold_contractname");
        // the tapped position puts its 2 lots in the quantity, not the 1 last ordered
        assertEquals(host.show(), "2", TradeSteps.text(host, "et_count"));
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("item_cfuture_trader_backhand_btn") != null));
        host.tap("item_cfuture_trader_backhand_btn");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find(app.getString(R.string.orderpage_alert1,
                app.getString(R.string.orderpage_shijia), 2, 2)) != null));
        host.tap(app.getString(R.string.dialog_button_confirm));
        String shortSide = app.getString(R.string.cf_hold_title_kongtou);
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> ((ViewGroup) host.find("rv_hold")).getChildCount() == 1
                && shortSide.equals(TradeSteps.text(host, "trader_order_hold_duokong"))
                && "2".equals(TradeSteps.text(host, "trader_order_hold_zongcang"))));

        // the fills (the buy, the close and the open of the reversal) are there once, also
        // after the fill list is pulled to refresh, twice
        host.tap("tv_deal");
        ChinaFuturesTradeDataFeed feed = ChinaFuturesTradeDataFeedFactory.getInstances(app);
        assertEquals(3, feed.getFilledInfoList().size());
        for (int i = 0; i < 2; i++) {
            ((SmartRefreshLayout) host.find("smartrefreshlayout")).autoRefresh();
            host.waitMs(3500);
            assertEquals(3, feed.getFilledInfoList().size());
        }

        // the Trade tab's position row puts each value in the column of its title
        for (int i = 0; i < 3 && host.top() != main; i++) {
            host.back();
        }
        host.tap("rb_trad");
        host.tap(app.getString(R.string.tab1fragment_cfutures));
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> "2".equals(TradeSteps.text(host, "tv_count"))));
        assertTrue(host.show(), TradeSteps.under(host, app.getString(R.string.tradelistset_futures_hold0), "tv_name")
                && TradeSteps.under(host, app.getString(R.string.option_position), "tv_count")
                && TradeSteps.under(host, app.getString(R.string.tradelistset_stock_hold6), "tv_cost")
                && TradeSteps.under(host, app.getString(R.string.text_zuixinjia), "tv_currprice")
                && TradeSteps.under(host, "tv_title_deposit", "tv_deposit")
                && TradeSteps.under(host, "tv_title_profit", "tv_floatprofit"));
        // the row's percentage, once the price has moved off the open price, is the short's gain
        // against its open price (it was divided by the last price)
        java.util.function.Supplier<CfHoldResponceInfo.RequestDataBean> held = () -> feed.getChicangInfoMap().values().stream()
                .filter(b -> "m2705".equals(b.getInstrumentID()) && b.getPosition() > 0).findFirst().orElse(null);
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> held.get() != null && held.get().getCurrPrice() != held.get().getOpenAveragePrice()));
        CfHoldResponceInfo.RequestDataBean shortM = held.get();
        assertEquals((shortM.getOpenAveragePrice() - shortM.getCurrPrice()) / shortM.getOpenAveragePrice() * 100, shortM.getProfitPercent(), 1e-7);

        // a short of Shanghai copper, closed from the contract's fast-order window at its
        // default opponent price, is a buy at the ask (the price its buy side shows), not the bid
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=SHFE&code=cu2702");
        host.settle();
        host.waitMs(1500);
        host.tap("ll_normal_trade");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> String.valueOf(TradeSteps.text(host, "tv_buyprice")).matches("\\d+")));
        host.type("et_count", "1");
        for (int i = 0; i <= 5; i++) {
            host.tap("tv_entrusprice_minus");
        }
        host.tap("ll_sale");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("dialog_btn_confirm") != null));
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> ((ViewGroup) host.find("rv_hold")).getChildCount() == 2));
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=SHFE&code=cu2702");
        host.settle();
        host.waitMs(1500);
        host.tap("iv_fastorder");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> String.valueOf(TradeSteps.text(host, "tv_pingprice")).matches("\\d+")));
        TradeSteps.keys(host, "et_count", "1");
        String ask = TradeSteps.text(host, "tv_buyprice");
        host.tap("ll_ping");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("dialog_btn_confirm") != null));
        assertEquals(host.show(), ask, TradeSteps.text(host, "atv_entrustprice"));

        // Close (平) in the order window of an order-book price, for a contract with no position
        // (iron ore): the notice, and Confirm then opens no order and sends none (it sent an
        // opening order on the side of the tapped price)
        host.tap("dialog_btn_cancel");
        host.tap("iv_cancel"); // the fast-order window closed, a tapped price opens the order window again
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=DCE&code=i2705");
        host.settle();
        host.waitMs(1500);
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> String.valueOf(TradeSteps.text(host, "atv_price")).matches("[\\d.]+")));
        host.tap("atv_price");
        host.tap("tv_num_add");
        assertEquals(host.show(), "1", TradeSteps.text(host, "et_num"));
        host.tap("view_switcher_three_layout");
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.orderpage_alert14)));
        host.tap("pankou_layout_confirm");
        host.waitMs(1500);
        assertNull(host.show(), host.find("dialog_btn_confirm"));
        assertTrue(feed.getWeituoInfoList().stream().noneMatch(o -> "i2705".equals(o.getInstrumentID())));
    }

    /** China futures login of account 70001 with the broker choice and the settlement confirm. */
    private void logIn() {
        host.tap("rb_my");
        host.waitMs(800);
        host.tap("Trading login");
        host.tap("fragment_personal_list_item_tv_chinaFutures");
        host.waitMs(1500);
        // the broker picker says what it is for until a broker is chosen
        assertEquals(host.show(), app.getString(R.string.cf_selcompany_title),
                String.valueOf(((android.widget.TextView) host.find("tv_accounttype")).getHint()));
        host.tap("tv_accounttype");
        host.waitMs(1000);
        host.tap("中期模拟-上海");
        host.waitMs(1000);
        host.type("et_username", "70001");
        host.type("et_password", "cf123456");
        host.tap("btn_login");
        assertTrue(host.show(), TradeSteps.until(host, 10000, () -> {
            String content = TradeSteps.text(host, "tv_settle_content");
            return content != null && content.contains("70001");
        }));
        // the statement under its title, then its buttons
        String statement = host.show();
        assertTrue(statement, TradeSteps.follows(statement, "\"" + app.getString(R.string.trade_settlement_statement_title) + "\"", "tv_settle_content")
                && TradeSteps.follows(statement, "tv_settle_content", "btn_settle_cancel"));
        host.tap(app.getString(R.string.dialog_button_confirm));
        // the statement confirmed, the login completes and the screen closes
        assertTrue(TradeSteps.until(host, 10000, () -> Global.isChinaFuturesLogin && host.top() instanceof MainActivity));
        // the feed's answer to the confirm ends the confirm's login countdown (its window closes),
        // which would otherwise log the session out a minute later
        assertTrue(TradeSteps.until(host, 5000, () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(R.id.dialog_load_tips) != null)));
    }
}
