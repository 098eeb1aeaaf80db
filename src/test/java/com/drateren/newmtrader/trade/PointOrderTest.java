/*
 * Logs into a demo account, opens a contract's point-order ladder and works through it by reading
 * both the ladder adapter's data and its on-screen rows. ladder and current read the adapter's
 * list and the row flagged as the last price. row scrolls a price's row into view and returns its
 * view, and tapCell and cellText act on one cell of that row. Orders and positions are checked
 * against the TraderDataFeed, where netLots gives one signed count that goes -1 after the sell
 * fills and 1 after the ticket's buy of 2. The settings step's offset is checked both in Global
 * and in shared preferences.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.businessmodel.beans.PointDataBean;
import com.dalverix.android.common.view.rvadapter.MultiItemTypeAdapter;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeed;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.beans.OrderResponseInfo;
import com.drateren.beans.OrderStatusInfo;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

/**
 * The point (ladder) order of a contract on the trade stand-in: the ladder of prices
 * around the last price, a tap on a row's buy or sell cell placing a limit order at that row's
 * price through the confirm window (one rests, one fills), and the point-order offset of the
 * trade settings setting how far a stop order's price lies from the tapped price, its trigger;
 * then the contract's ticket on the same demo login, filled in on the app's keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class PointOrderTest extends AppTestBase {

    /**
     * The price step between ladder rows; prices are compared as BigDecimal, so "6290.0" and
     * "6290.00" match and no float rounding enters.
     */
    private static final BigDecimal TICK = new BigDecimal("0.25"); // ES

    /**
     * Resolves strings, and view ids by name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ladderOrdersRestOrFillAndTheOffsetSetsTheStopPrice() {
        TradeSteps.toMainScreen(host);
        TradeSteps.demoLoginToDetail(host);
        host.tap("ll_point_trade");

        // The ladder: one row a tick around the last price, which it centres on screen.
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> current() != null && shown(current().getPrice())));
        List<PointDataBean> rows = ladder();
        assertTrue(rows.size() >= 121);
        // Each row lies exactly one tick below the one above, so a higher index means a lower
        // price.
        for (int i = 1; i < rows.size(); i++) {
            assertEquals(TICK, new BigDecimal(rows.get(i - 1).getPrice()).subtract(new BigDecimal(rows.get(i).getPrice())));
        }
        int centre = rows.indexOf(current());
        // The centre needs 40 rows on each side, so the ±40 lookups stay in range; with a last
        // price of 6300.00, under is 6300.00 − 40 × 0.25 = 6290.00.
        assertTrue(centre + " of " + rows.size(), centre >= 40 && centre + 40 < rows.size());
        String under = rows.get(centre + 40).getPrice();

        // A buy 40 ticks under the last price, confirmed, rests; the ladder shows it working at
        // its row.
        TraderDataFeed feed = TraderDataFeedFactory.getInstances(app);
        TradeSteps.keys(host, "et_buynum", "2");
        tapCell(under, "tv_buy_num");
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> feed.getGuadanInfoList().size() == 1));
        OrderResponseInfo resting = feed.getGuadanInfoList().get(0);
        // The resting order's price equals the tapped row's price, compared by value.
        assertEquals(0, new BigDecimal(under).compareTo(new BigDecimal(resting.orderPrice)));
        // The row's working cell shows the 2 lots.
        assertTrue(host.show(), TradeSteps.until(host, 4000, () -> "2".equals(cellText(under, "tv_buy_guadan"))));

        // A sell 30 ticks under the last price fills at the bid: a short position of 1 lot.
        String sellAt = ladder().get(ladder().indexOf(current()) + 30).getPrice();
        TradeSteps.keys(host, "et_salenum", "1");
        tapCell(sellAt, "tv_sale_num");
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> netLots(feed, "ES2703") == -1));

        // The point-order offset (trade settings, from the page's menu) is how many ticks a stop
        // order's price lies beyond the tapped price, its trigger: a buy limit-stop tapped 40 ticks
        // over the last price with an offset of 3 is priced 3 ticks over its trigger, and the ladder
        // marks it at the tapped row.
        host.tap("iv_menu");
        host.tap("ll_marketTrade_set");
        host.tap("activity_system_set_trade_ll_pointorder_priceset");
        host.type("et_point", "3");
        host.tap("tv_confirm");
        assertEquals(3, Global.pointOrderSubPrice);
        // The default 5 in this read lets a stored 3 be told apart from a missing value.
        assertEquals(3, SharePrefUtil.get(app, "pointorder_price_sub", 5));
        host.tap("iv_actionbar_left");
        // Two back taps return from the settings screens to the ladder.
        host.tap("iv_actionbar_left");
        host.tap("tv_pricetype");
        // The price type is switched, by its displayed label, to a limit-stop before the row is
        // tapped.
        host.tap(app.getString(R.string.orderpage_ordercheck_ordertype_xianjia_zhisun2));
        // Minus 40 rows is 40 ticks above the last price.
        String over = ladder().get(ladder().indexOf(current()) - 40).getPrice();
        // Replaces the buy quantity 2 with 1.
        TradeSteps.keys(host, "et_buynum", "\b1");
        tapCell(over, "tv_buy_num");
        host.tap("dialog_btn_confirm");
        // Two working orders now: the resting buy and the new stop.
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> feed.getGuadanInfoList().size() == 2));
        OrderResponseInfo stop = null;
        for (OrderResponseInfo o : feed.getGuadanInfoList()) {
            // The order whose priceType is "3" is taken as the stop; if several matched, the last
            // would win.
            if ("3".equals(o.priceType)) {
                stop = o;
            }
        }
        assertNotNull(String.valueOf(feed.getGuadanInfoList()), stop);
        // (the ladder may move under the tap: the row tapped is the trigger, wherever it lies)
        BigDecimal trigger = new BigDecimal(stop.triggerPrice);
        // The trigger must lie within 10 ticks of the tapped price.
        assertTrue(stop.triggerPrice + " for " + over, trigger.subtract(new BigDecimal(over)).abs().compareTo(TICK.multiply(BigDecimal.TEN)) < 0);
        // Order price = trigger + 3 ticks: a trigger of 6310.00 gives 6310.75.
        assertEquals(0, trigger.add(TICK.multiply(BigDecimal.valueOf(3))).compareTo(new BigDecimal(stop.orderPrice)));
        String flagged = null;
        // Keeps the row's own price string, needed by row, and copies it to a final local so the
        // lambda can use it.
        for (PointDataBean b : ladder()) {
            if (new BigDecimal(b.getPrice()).compareTo(trigger) == 0) {
                flagged = b.getPrice();
            }
        }
        String flaggedRow = flagged;
        // The limit-stop buy flag in the trigger's row must become visible.
        assertTrue(host.show(), TradeSteps.until(host, 4000, () -> row(flaggedRow).findViewById(R.id.tv_zhisunflag_xianjia_buy).isShown()));

        // 39 on the demo account: the contract's ticket orders too, also once its screen is rebuilt
        // as after a night-mode switch (its quantity and price on the app's keyboard); a buy of 2
        // over the ask fills, turning the short lot into a long one that the ticket's position
        // list shows.
        host.tap("ll_normal_trade");
        // Rebuilds the ticket screen as a configuration change would; everything after runs on the
        // rebuilt screen.
        host.recreate();
        assertTrue(host.show(), TradeSteps.until(host, 15000, () -> String.valueOf(TradeSteps.text(host, "tv_buyone_price_fivemarket")).matches("[\\d.]+")));
        TradeSteps.keys(host, "et_count_fivemarket", "2");
        TradeSteps.keys(host, "et_price_fivemarket", "6400");
        host.tap("ll_buy_fivemarket");
        host.tap("dialog_btn_confirm");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> netLots(feed, "ES2703") == 1));
        // The ticket's position list shows a position row.
        assertTrue(host.show(), TradeSteps.until(host, 4000, () -> host.find("item_futuretrader_hold_wrapper") != null));
    }

    /** The ladder's rows, highest price first. */
    @SuppressWarnings("unchecked")
    private List<PointDataBean> ladder() {
        RecyclerView list = (RecyclerView) host.find("rv_pointlist");
        // An absent ladder gives an empty list, so callers can search it without a null check.
        return list == null ? java.util.Collections.emptyList() : ((MultiItemTypeAdapter<PointDataBean>) list.getAdapter()).getDatas();
    }

    /** The ladder row flagged as the last price, or null. */
    private PointDataBean current() {
        // The first flagged row is returned; callers locate it with indexOf on the same adapter
        // list.
        for (PointDataBean b : ladder()) {
            if (b.isCurrPrice()) {
                return b;
            }
        }
        return null;
    }

    /** Whether the row of that price is on screen. */
    private boolean shown(String price) {
        ViewGroup g = (ViewGroup) host.find("rv_pointlist");
        // Only the attached rows are checked, and the price text must match exactly, unlike in
        // row.
        for (int i = 0; g != null && i < g.getChildCount(); i++) {
            String p = price(g.getChildAt(i));
            if (p != null && p.equals(price)) {
                return true;
            }
        }
        return false;
    }

    /** The ladder row showing that price, scrolled onto the screen, or null. */
    private View row(String price) {
        RecyclerView g = (RecyclerView) host.find("rv_pointlist");
        // A missing list or price gives null.
        if (g == null || price == null) {
            return null;
        }
        List<PointDataBean> rows = ladder();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getPrice() != null && new BigDecimal(rows.get(i).getPrice()).compareTo(new BigDecimal(price)) == 0) {
                ((LinearLayoutManager) g.getLayoutManager()).scrollToPositionWithOffset(i, 100);
                // lay the list out now, before a refresh of the page scrolls it back to the last price
                g.measure(View.MeasureSpec.makeMeasureSpec(g.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(g.getHeight(), View.MeasureSpec.EXACTLY));
                // Measuring and laying out at the current size applies the scroll at once.
                g.layout(g.getLeft(), g.getTop(), g.getRight(), g.getBottom());
                break;
            }
        }
        for (int i = 0; i < g.getChildCount(); i++) {
            String shown = price(g.getChildAt(i));
            // The attached rows are compared by value; "--" placeholders are skipped because
            // BigDecimal cannot parse them.
            if (shown != null && !shown.equals("--") && new BigDecimal(shown).compareTo(new BigDecimal(price)) == 0) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    private static String price(View row) {
        TextView p = row.findViewById(R.id.tv_price);
        // Null for a row without a price view or with an empty price.
        return p == null || p.getText().length() == 0 ? null : p.getText().toString();
    }

    private String cellText(String price, String cell) {
        View r = row(price);
        // The cell's id is resolved by name at run time; a row not found gives null.
        return r == null ? null : ((TextView) r.findViewById(app.getResources().getIdentifier(cell, "id", app.getPackageName()))).getText().toString();
    }

    private void tapCell(String price, String cell) {
        // show settles the app: before the row is found, or a refresh of the ladder rebinds it to another price
        String shown = host.show();
        View r = row(price);
        List<PointDataBean> rows = ladder();
        // The failure message gives the ladder's price range and the screen that was shown.
        assertNotNull(price + " not in " + rows.size() + " rows " + (rows.isEmpty() ? "" : rows.get(0).getPrice() + ".." + rows.get(rows.size() - 1).getPrice()) + "\n" + shown, r);
        r.findViewById(app.getResources().getIdentifier(cell, "id", app.getPackageName())).performClick();
        // Lets the confirm window open before the test taps it.
        host.settle();
    }

    /** The net lots the feed holds in a contract: long ones count up, short ones down. */
    private static int netLots(TraderDataFeed feed, String code) {
        for (OrderStatusInfo p : feed.getChicangInfoMap().values()) {
            if (code.equals(p.contractNo)) {
                // Long minus short: buy "0" and sale "1" give -1.
                return lots(p.buyHoldNumber) - lots(p.saleHoldNumber);
            }
        }
        return 0;
    }

    private static int lots(String n) {
        // Null or blank counts as 0; any other non-number throws.
        return n == null || n.trim().isEmpty() ? 0 : Integer.parseInt(n.trim());
    }
}
