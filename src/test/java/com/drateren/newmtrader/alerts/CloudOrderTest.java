/*
 * Runs conditional orders and then stop-loss/take-profit orders in one Robolectric launch, where
 * the order of steps matters because the condition that fires opens the long position the stops
 * later close. The add screen's titles are checked first, then an empty trigger price is refused.
 * A condition below the market, with a stop-loss attached, is listed untriggered and later deleted
 * from its row, while one already crossed fires and fills a buy. The position's stop window is
 * then checked against a loss computed from the open price and the contract's multiplier, one stop
 * is deleted from the stop list, and another, sent straight through the feed, sells the lot. A
 * second test checks TradeUtil.isMainContractInfo on hand-built ContractInfo objects, and the name
 * ordering runs the long launch test first.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.trade.TradeUtil;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.DataCastUtil;
import com.drateren.beans.ConditionResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.beans.YingSunListResponseInfo;
import com.drateren.beans.YingSunRequestInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.CloudOrderActivity;
import com.drateren.newmtrader.activity.CloudOrderAddActivity;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.ZhiYingSunSetActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.trade.TradeSteps;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import standin.market.Contract;
import standin.market.MarketData;

/**
 * Conditions and stops in one launch (they chain: the fired condition opens the position the stops
 * close). Under Me → Cloud conditional orders the add page names its fields; a condition
 * without a trigger price is refused; one out of the price's reach, its comparison chosen from its
 * drop-down and a stop-loss set in its window, stays untriggered and is deleted; one the price has
 * crossed fires and its order fills. Then stops set on that position in its stop-loss window (whose
 * estimate counts the contract's value of a point) are listed under Me → Cloud stop-loss /
 * take-profit with their titles, one is deleted from its row's menu, one the price has crossed
 * fires and closes the position.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the launch first; the app's singletons outlive it
public class CloudOrderTest extends AppTestBase {

    /**
     * The application gives the resource strings and the key for the trader feed's instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void conditionsAndStopsAreSetListedDeletedAndFired() {
        // ---- conditional orders ----
        AlertSteps.toCloudOrders(host);
        // This file uses fixed pauses before checking the screen, where CloudOrderEditTest polls.
        host.waitMs(1500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof CloudOrderActivity);
        TraderDataFeed feed = TraderDataFeedFactory.getInstances(app);
        Contract es = contract("ES2703");

        openAddScreen();
        // each field has its title, the buttons their words
        String page = host.show();
        for (int word : new int[] {R.string.orderpage_ordercheck_contractname, R.string.alert_col_reason,
                R.string.orderpage_triggerprice, R.string.alerts_order, R.string.tradelistset_futures_guadan3,
                R.string.orderpage_entrustcount, R.string.tradelistset_futures_guadan10,
                R.string.dialog_title_zhiyingsun, R.string.dialog_button_cancel, R.string.alerts_add}) {
            // The page dump is searched for the quoted word, so only a text equal to the whole
            // string matches, not one that merely contains it.
            assertTrue(app.getString(word) + "\n" + page, page.contains("\"" + app.getString(word) + "\""));
        }
        // no trigger price: refused on the screen, nothing sent
        host.tap("et_triggerprice");
        // The trigger field is emptied on purpose; the add must then be refused by a toast while
        // the add screen stays on top.
        host.type("et_triggerprice", "");
        host.type("et_count", "1");
        host.tap("tv_add");
        assertTrue(AppHost.toastHolds(app.getString(R.string.orderpage_no_triggerprice)));
        assertTrue(host.top() instanceof CloudOrderAddActivity);

        // last ≤ a price far under the market, chosen from the comparison's drop-down (each
        // choice on one line), with a stop-loss set in its window: stays untriggered
        host.tap("tv_condition_inequation");
        // The drop-down's choice is found by its text, and a line count of 1 confirms the symbol
        // is not wrapped.
        View atMost = host.find("≤");
        assertTrue(host.show(), atMost instanceof TextView && ((TextView) atMost).getLineCount() == 1);
        host.tap("≤");
        assertEquals("≤", ((TextView) host.find("tv_condition_inequation")).getText().toString());
        double last = MarketData.get().quote(es).last;
        // Both prices are far below the last trade: the trigger 400 ticks below and the stop-loss
        // 500 ticks below, so neither is reached during the test.
        String low = es.format(last - 400 * es.tick);
        String lossOfLow = es.format(last - 500 * es.tick);
        // The trigger and the order price are both set to the low value.
        fill(low, low);
        host.tap(app.getString(R.string.zhiyingsun_open));
        host.tap(app.getString(R.string.dialog_title_zhiyingsun_set));
        // The stop-loss window must show every title and button listed before values are entered
        // in it.
        assertWords(R.string.yingsun_stop_loss, R.string.orderpage_zhiyingsun_text1, R.string.orderpage_zhiyingsun_text2,
                R.string.yingsun_take_profit, R.string.alerts_est_profit_loss, R.string.dialog_button_cancel,
                R.string.dialog_button_confirm);
        host.tap("cb_zhisun_trigger");
        host.type("dialog_edit_text_zhisun_price", lossOfLow);
        host.tap(app.getString(R.string.dialog_button_confirm));
        host.tap(app.getString(R.string.dialog_button_confirm));
        add();
        // Status "1" is the untriggered state the assertion message names; the lookup waits up to
        // 6 s.
        ConditionResponseInfo waiting = await(feed, low, "1");
        assertNotNull("untriggered condition listed", waiting);
        // The ≤ choice made above reaches the feed as trigger comparison "2".
        assertEquals("2", waiting.tjTriggerCompare);
        // The prices are compared as numbers, so formatting differences such as trailing zeros do
        // not fail the check.
        assertEquals(Double.parseDouble(lossOfLow), Double.parseDouble(waiting.stopLossPrice), 1e-9);
        assertNotNull(AlertSteps.await(host, "tv_content_info", 3000));

        // last ≥ a price under the market: fires, a buy limit over the ask fills
        openAddScreen();
        // The last price is read again because the market may have moved since the first
        // condition.
        last = MarketData.get().quote(es).last;
        String under = es.format(last - 400 * es.tick);
        // With the screen's default comparison, a trigger 400 ticks under the last trade is
        // already crossed, and an order price 400 ticks over the last trade is a buy limit above
        // the market.
        fillAndAdd(under, es.format(last + 400 * es.tick));
        ConditionResponseInfo fired = await(feed, under, "2");
        assertNotNull("fired condition listed as triggered", fired);
        assertTrue(fired.tjRealTriggerTime.length() > 0);
        // The fill is polled for up to 20 × 250 ms, since the feed updates the position after the
        // condition fires.
        for (int i = 0; i < 20 && longLots(feed, es) < 1; i++) {
            host.waitMs(250);
        }
        assertEquals(1, longLots(feed, es));

        // the untriggered one is deleted from its row (delete, then confirm)
        host.tap("tv_content_info");
        host.tap("btn_delete");
        // The second tap on the same id is the confirmation of the delete.
        host.tap("btn_delete");
        // The deleted condition stays in the feed with status "4", the state the assertion message
        // calls deleted.
        assertNotNull("deleted condition", await(feed, low, "4"));
        host.back();
        host.waitMs(500);

        // ---- stop-loss / take-profit ----
        // the position's stop-loss window, from the order ticket's position list
        host.back();
        host.tap("rb_optional");
        host.waitMs(1000);
        host.tap(es.code);
        host.waitMs(2000);
        host.tap("ll_normal_trade");
        assertNotNull(host.show(), AlertSteps.await(host, "item_futuretrader_hold_wrapper", 8000));
        host.tap("item_futuretrader_hold_wrapper");
        host.tap(app.getString(R.string.dialog_title_zhiyingsun));
        assertWords(R.string.orderpage_ordercheck_contractname, R.string.orderpage_entrustcount,
                R.string.app_trade_check_margin_in_type, R.string.tradelistset_futures_guadan10,
                R.string.orderpage_zhiyingsun_text1, R.string.orderpage_zhiyingsun_text3,
                R.string.dialog_button_cancel, R.string.dialog_button_confirm);
        // a stop-loss under and a take-profit over the market, at limit prices
        last = MarketData.get().quote(es).last;
        String lossFar = es.format(last - 400 * es.tick);
        host.tap("cb_zhisun_trigger");
        host.type("dialog_edit_text_zhisun_price", lossFar);
        host.tap("cb_zhiying_trigger");
        host.type("dialog_edit_text_zhiying_price", es.format(last + 400 * es.tick));
        // The test taps the market-order label and expects the limit-order label to be shown
        // afterwards.
        host.tap(app.getString(R.string.orderpage_shijia));
        assertEquals(app.getString(R.string.orderpage_xianjia), ((TextView) host.find("dialog_text_traderordertype")).getText().toString());
        // the loss of the lot at the stop, at the contract's value of a point (as its floating P/L)
        String open = position(feed, es).buyHoldOpenPrice;
        // BigDecimal avoids floating-point error, and the result is rounded half-up to two places.
        // For example, a stop at 5000.00 on a lot opened at 5100.00 with a multiplier of 50 gives
        // -100 × 50, shown as "-5000.0" by String.valueOf of the double.
        String loss = String.valueOf(new BigDecimal(lossFar).subtract(new BigDecimal(open.trim()))
                .multiply(BigDecimal.valueOf(es.multiplier)).setScale(2, RoundingMode.HALF_UP).doubleValue());
        assertEquals(loss, ((TextView) host.find("dialog_tv_zhisun_money")).getText().toString());
        host.tap(app.getString(R.string.dialog_button_confirm));
        host.tap(app.getString(R.string.dialog_button_confirm));
        // The stop is found in the feed by its stop-loss price and must have status "1".
        YingSunListResponseInfo kept = stopBy(feed, lossFar);
        assertNotNull(host.show(), kept);
        assertEquals("1", kept.status);

        // listed under Me → Cloud stop-loss / take-profit, each value under its title
        for (int i = 0; i < 4 && !(host.top() instanceof MainActivity); i++) {
            host.back();
            host.waitMs(500);
        }
        host.tap("rb_my");
        host.waitMs(1000);
        host.tap(app.getString(R.string.personal_center_stop));
        host.waitMs(1500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof ZhiYingSunSetActivity);
        View row = AlertSteps.await(host, "tv_yingsun_not_trigger_content_contract", 3000);
        assertNotNull("stop listed", row);
        assertWords(R.string.orderpage_entrustcount, R.string.app_trade_check_margin_in_type,
                R.string.orderpage_zhiyingsun_text1, R.string.orderpage_zhiyingsun_text3);
        assertEquals(lossFar, ((TextView) host.find("tv_yingsun_not_trigger_content_zhisun_triggerprice")).getText().toString());

        // deleted on the screen: the row's menu, delete, confirm
        click(row);
        host.waitMs(500);
        assertWords(R.string.orderpage_zhiyingsun_dialog_show11, R.string.orderpage_zhiyingsun_dialog_show12);
        host.tap(app.getString(R.string.orderpage_zhiyingsun_dialog_show12));
        host.waitMs(500);
        click(AlertSteps.await(host, "access_dialog_layout_tv_confirm", 2000));
        host.waitMs(1500);
        // After the delete, the same stop reads status "7".
        assertEquals("7", stopBy(feed, lossFar).status);

        // a stop-loss over the market: the price has crossed it, the stop sells the lot
        last = MarketData.get().quote(es).last;
        String lossCrossed = es.format(last + 400 * es.tick);
        // This stop is built and sent straight through the feed with the open condition's
        // exchange; the profit side is left empty.
        YingSunRequestInfo crossed = stop(fired.exchangeNo, es, lossCrossed, "");
        // The helper's order type is replaced and the stop's order price cleared before sending.
        crossed.orderType = "2";
        crossed.stopLossOrderPrice = "";
        feed.sendYingSunSetOrderRequestMessage(Global.userAccount, crossed);
        // The close is polled for up to 5 s, until no long lots remain.
        for (int i = 0; i < 20 && longLots(feed, es) > 0; i++) {
            host.waitMs(250);
        }
        assertEquals(0, longLots(feed, es));
        // the feed follows the stop's order to filled (the app's notice; its system notification
        // names a launcher class this build does not have, so none is posted)
        YingSunListResponseInfo done = stopBy(feed, lossCrossed);
        // This waits up to 5 s for the stop's status to read "5"; if no stop was found, the
        // assertion below fails.
        for (int i = 0; i < 20 && done != null && !"5".equals(done.status); i++) {
            host.waitMs(250);
        }
        assertNotNull(done);
        assertEquals("5", done.status);
        // The triggered tab must list the deleted stop and the fired one by their status words.
        host.tap("tv_indicator_tab_has_trigger");
        // both the deleted stop and the fired one are listed there
        assertNotNull(AlertSteps.await(host, app.getString(R.string.orderpage_zhiyingsun_status4), 3000));
        assertNotNull(host.find(app.getString(R.string.orderpage_zhiyingsun_status6)));
    }

    /**
     * The add screen refuses a main (continuous) contract, whose code ends in "0000" and which
     * has no strike; an option whose code happens to end in "0000" is a dated contract and may
     * carry a condition.
     */
    @Test
    public void mainContractsCannotCarryAConditionButOptionsEndingIn0000Can() {
        // Only "ES0000", with no strike, is expected to count as a main contract. The option also
        // ends in "0000", but its strike price must stop it from being treated as one.
        ContractInfo main = new ContractInfo();
        main.setContractNo("ES0000");
        ContractInfo dated = new ContractInfo();
        dated.setContractNo("ES2703");
        ContractInfo option = new ContractInfo();
        option.setContractNo("ES2703C0000");
        option.setStrickPrice("10000");
        assertTrue(TradeUtil.isMainContractInfo(main));
        assertFalse(TradeUtil.isMainContractInfo(dated));
        assertFalse(TradeUtil.isMainContractInfo(option));
    }

    private void openAddScreen() {
        host.tap("iv_actionbar_right");
        host.waitMs(1500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof CloudOrderAddActivity);
        // the contract from the search under the contract field
        host.type("et_info", "ES2703");
        host.waitMs(1500);
        // The search result is clicked through click, which climbs to the clickable parent of
        // tv_number.
        View number = AlertSteps.await(host, "tv_number", 3000);
        assertNotNull("search result", number);
        click(number);
        host.waitMs(1000);
    }

    /** Buy 1 at a limit when the last price is at or over the trigger (the screen's defaults). */
    private void fillAndAdd(String trigger, String price) {
        fill(trigger, price);
        add();
    }

    /** The trigger price, the order price and 1 lot, each put in on the app's keyboard. */
    private void fill(String trigger, String price) {
        // Each field is filled through the app's own keyboard, not by setting its text.
        key("et_triggerprice", trigger);
        key("et_price", price);
        key("et_count", "1");
    }

    /** Deletes what the field shows, then presses the text's keys. */
    private void key(String field, String text) {
        // Sending one backspace per shown character clears the field before the new text. For
        // example, a field showing "1" gets "\b" followed by the text.
        String shown = ((TextView) host.find(field)).getText().toString();
        TradeSteps.keys(host, field, "\b".repeat(shown.length()) + text);
    }

    private void add() {
        host.tap(app.getString(R.string.alerts_add));
        host.waitMs(1500);
        // A successful add returns to the condition list; still being on the add screen means it
        // was refused.
        assertTrue(String.valueOf(host.top()), host.top() instanceof CloudOrderActivity);
    }

    /** The screen and the windows over it show each of these words. */
    private void assertWords(int... words) {
        // The dump covers the screen and the windows over it, and each word is matched only as a
        // whole quoted string.
        String shown = host.show();
        for (int word : words) {
            assertTrue(app.getString(word) + "\n" + shown, shown.contains("\"" + app.getString(word) + "\""));
        }
    }

    /** Clicks a view or, when it takes no clicks itself, the nearest parent that does. */
    private void click(View v) {
        assertNotNull(v);
        View c = v;
        // The climb stops at the first view with a click listener, and fails when the root is
        // passed without finding one.
        while (c != null && !c.hasOnClickListeners()) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        assertNotNull(c);
        c.performClick();
        host.settle();
    }

    private ConditionResponseInfo await(TraderDataFeed feed, String trigger, String status) {
        // 24 rounds of 250 ms give a 6 s limit; a condition matches only on its exact trigger
        // price text and status.
        for (int i = 0; i < 24; i++) {
            for (ConditionResponseInfo k : feed.getConditionResponseInfoList()) {
                if (trigger.equals(k.tjTriggerPrice) && status.equals(k.tjStatus)) {
                    return k;
                }
            }
            host.waitMs(250);
        }
        return null;
    }

    /** The sell stop the position screen would send for the long lot. */
    private static YingSunRequestInfo stop(String exchange, Contract es, String loss, String profit) {
        YingSunRequestInfo s = new YingSunRequestInfo();
        s.userId = Global.userAccount;
        // The local number is "YSM" followed by the remainder of nanoTime modulo 100000, so it
        // varies from call to call.
        s.localNo = "YSM" + System.nanoTime() % 100000;
        s.status = "0";
        s.exchangeNo = exchange;
        s.contractNo = es.code;
        // buySale "2" is the sell side that closes the long lot.
        s.buySale = "2";
        s.stopLossPrice = loss;
        s.stopLossOrderPrice = loss;
        // A stop price leaves its dot field empty when the price is empty, and sets it to "0"
        // otherwise; the profit side follows the same rule.
        s.stopLossDot = loss.isEmpty() ? "" : "0";
        s.stopProfitPrice = profit;
        s.stopProfitOrderPrice = profit;
        s.stopProfitDot = profit.isEmpty() ? "" : "0";
        s.triggerType = "1";
        s.orderQuantity = "1";
        s.isPermanent = "0";
        s.orderType = "1";
        s.closeFlag = "1";
        s.traceFlag = "0";
        s.triggerCondition = "1";
        return s;
    }

    private YingSunListResponseInfo stopBy(TraderDataFeed feed, String loss) {
        // This waits up to 12 × 250 ms and returns the first stop whose stop-loss price equals the
        // given text, whatever its status.
        for (int i = 0; i < 12; i++) {
            for (YingSunListResponseInfo s : feed.getYingSunInfoList()) {
                if (loss.equals(s.stopLossPrice)) {
                    return s;
                }
            }
            host.waitMs(250);
        }
        return null;
    }

    private static int longLots(TraderDataFeed feed, Contract es) {
        OrderStatusInfo p = position(feed, es);
        // No position counts as 0 lots; otherwise the held buy quantity is converted with
        // DataCastUtil.
        return p == null ? 0 : DataCastUtil.stringToInt(p.buyHoldNumber);
    }

    private static OrderStatusInfo position(TraderDataFeed feed, Contract es) {
        // The loop runs over a copy of the position map's values, so changes the feed makes to the
        // map meanwhile do not disturb it.
        for (OrderStatusInfo p : new ArrayList<>(feed.getChicangInfoMap().values())) {
            if (es.code.equals(p.contractNo)) {
                return p;
            }
        }
        return null;
    }

    private static Contract contract(String code) {
        for (Contract c : MarketData.get().contracts()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        // Failing here stops the test at once if the market data does not hold the contract.
        throw new AssertionError("no contract " + code);
    }
}
