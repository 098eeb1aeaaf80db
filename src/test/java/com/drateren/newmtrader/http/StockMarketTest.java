package com.drateren.newmtrader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverix.android.common.jumper.AccessJumper;
import com.drateren.newmtrader.activity.ScreenerActivity;
import com.drateren.newmtrader.activity.ScreenerListActivity;
import com.drateren.newmtrader.activity.SetFinancialActivity;
import com.drateren.newmtrader.activity.SetPlateActivity;
import com.drateren.newmtrader.activity.StockMarketPlateRankActivity;
import com.drateren.newmtrader.activity.StockMarketRankListActivity;
import com.drateren.newmtrader.activity.StockPickReturnActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * From the start: the HK stock home (IPO counts, plates, ranking heads), the
 * plate ranking (its order and the change head that turns it) and a plate's stocks, and the screener
 * (a range entered, check, a name refused, save; a custom MA condition, where a row added and left
 * at "Select" is no condition). This build syncs no stock table at launch (that
 * sync belongs to another flavour), so the stock rows these pages look up locally stay empty; the
 * plates carry their own names.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMarketTest extends AppTestBase {

    @Test
    public void stockHomePlatesAndScreener() {
        http.openIpo("HKEX", "02666.HK", "Harbour Foods", 3.10, 3.50, 4);
        HttpSteps.toMainScreen(host);

        // the HK tab of the Market tab shows the HK home from the stock-pick server
        host.tap("rb_market");
        host.tap("HK Stocks");
        assertTrue(host.show(), HttpSteps.until(host, 8000, () -> host.find("rl_tab_plate") != null));
        assertEquals(host.show(), "1", text(host.find("market_new_stock_tv_kerengou")));
        for (String plate : new String[]{"科技", "金融", "电信", "汽车"}) {
            assertNotNull(plate + "\n" + host.show(), host.find(plate));
        }
        assertNotNull(host.show(), host.find("Top Gainers"));

        // the plate ranking, rising change first (the up arrow); the change head turns the
        // order
        host.tap("rl_tab_plate");
        assertTrue(host.show(), host.top() instanceof StockMarketPlateRankActivity);
        assertTrue(host.show(), HttpSteps.until(host, 8000, () -> rates().size() == 4));
        List<Double> rising = rates();
        for (int i = 1; i < rising.size(); i++) {
            assertTrue(rising.toString(), rising.get(i - 1) <= rising.get(i));
        }
        host.tap("ll_rose");
        assertTrue(host.show(), HttpSteps.until(host, 8000, () -> rates().size() == 4 && rates().get(0) > rates().get(3)));
        assertTrue(http.lastRequest("market/getPlateDetail").contains("\"seq\":0"));
        // a plate opens its stocks
        host.tap("科技");
        assertTrue(host.show(), host.top() instanceof StockMarketRankListActivity);
        assertEquals("科技", text(host.find("tv_actionbar_title")));
        assertTrue(HttpSteps.until(host, 8000, () -> String.valueOf(http.lastRequest("market/getPlateCompose")).contains("\"plateId\":101")));
        host.back();
        host.back();

        // the screener from the Service tab: check sends the conditions, a long name is
        // refused, the saved screener is listed
        host.tap("rb_service");
        host.tap("Stock screener");
        assertTrue(host.show(), host.top() instanceof ScreenerActivity);
        assertNotNull(host.show(), host.find("Market: HK Stocks"));
        // a range of the stock price: a lone minus sign is no number and is refused, the dialog
        // staying open; a bound of two decimals, 2.01, is taken
        host.tap("Stock Price");
        host.type("et_left", "-");
        host.tap("tv_confirm");
        assertTrue(host.show(), AppHost.toastHolds("请输入正确的数字") && host.find("et_left") != null);
        host.type("et_left", "");
        host.type("et_right", "2.01");
        host.tap("tv_confirm");
        assertNull(host.show(), host.find("et_right"));
        assertNotNull(host.show(), host.find("Less than 2.01"));
        host.tap("bt_check");
        assertTrue(host.show(), host.top() instanceof StockPickReturnActivity);
        assertTrue(HttpSteps.until(host, 8000,
                () -> String.valueOf(http.lastRequest("stockPick/filtrateContractOnCondition")).contains("\"exchangeNos\":[\"HKEX\"]")));
        assertTrue(http.lastRequest("stockPick/filtrateContractOnCondition").contains("\"maxStockPrice\":2.01"));
        // the answer closes the loading dialog
        assertTrue(host.show(), HttpSteps.until(host, 8000, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        host.back();
        assertTrue(host.show(), host.top() instanceof ScreenerActivity);
        // a plate belongs to its market: a HK plate, then US stocks, checks US stocks of no plate
        host.tap("ll_top_middle");
        assertTrue(host.show(), host.top() instanceof SetPlateActivity);
        host.tap("科技");
        assertTrue(host.show(), host.top() instanceof ScreenerActivity);
        assertEquals(host.show(), "科技", text(host.find("tv_plate")));
        host.tap("ll_top_left");
        host.tap("US Stocks");
        assertNotEquals(host.show(), "科技", text(host.find("tv_plate")));
        host.tap("bt_check");
        assertTrue(HttpSteps.until(host, 8000,
                () -> String.valueOf(http.lastRequest("stockPick/filtrateContractOnCondition")).contains("\"exchangeNos\":[\"NASD\"]")));
        assertFalse(http.lastRequest("stockPick/filtrateContractOnCondition"),
                http.lastRequest("stockPick/filtrateContractOnCondition").contains("\"plateIds\":[101]"));
        assertTrue(host.show(), HttpSteps.until(host, 8000, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        host.back();
        host.tap("ll_top_left");
        host.tap("HK Stocks");
        host.tap("tv_actionbar_right");
        host.type("dialog_nickname_et", "HKbigmovers");
        host.tap("access_dialog_layout_confirm");
        assertTrue(host.show(), AppHost.toastHolds("Name can be up to 10 characters"));
        assertTrue(host.show(), host.top() instanceof ScreenerActivity);
        host.tap("tv_actionbar_right");
        host.type("dialog_nickname_et", "HKmovers");
        host.tap("access_dialog_layout_confirm");
        assertTrue(host.show(), HttpSteps.until(host, 5000, () -> host.top() instanceof ScreenerListActivity));
        assertNotNull(host.show(), host.find("HKmovers"));

        // the range-change list, opened by a link as banners carry it: after another column, the
        // range head sorts by the range again
        AccessJumper.innerJumpBySchema(host.top(), "zdgj://stockMarketRankList?stockType=HKEX&listType=zhangfuScope");
        host.settle();
        assertTrue(host.show(), host.top() instanceof StockMarketRankListActivity);
        assertTrue(HttpSteps.until(host, 8000, () -> String.valueOf(http.lastRequest("market/getPeriodUpDownRank")).contains("\"orderBy\":5")));
        host.tap("ll_add1");
        assertTrue(HttpSteps.until(host, 8000, () -> String.valueOf(http.lastRequest("market/getPeriodUpDownRank")).contains("\"orderBy\":11")));
        host.tap("ll_add3");
        assertTrue(http.lastRequest("market/getPeriodUpDownRank"),
                HttpSteps.until(host, 8000, () -> String.valueOf(http.lastRequest("market/getPeriodUpDownRank")).contains("\"orderBy\":5")));
    }

    @Test
    public void screenerCustomMaLeavesOutAnAddedRowLeftAtSelect() {
        HttpSteps.toMainScreen(host);
        host.tap("rb_service");
        host.tap("Stock screener");
        // a screener saved by an earlier test of this run lists first; its add button opens a new one
        if (host.top() instanceof ScreenerListActivity) {
            host.tap("iv_actionbar_right");
        }
        assertTrue(host.show(), host.top() instanceof ScreenerActivity);

        // MA, custom: the first row chosen (MA5, greater than, MA10), then a row added and
        // confirmed as it came, "Select" on both sides
        host.tap("MA");
        assertTrue(host.show(), host.top() instanceof SetFinancialActivity);
        Activity setFinancial = host.top();
        host.tap("Custom");
        host.tap("tv_left_content");
        host.tap("tv_finish");
        host.tap("ll_middle_content");
        host.tap("tv_finish");
        host.tap("tv_right_content");
        host.tap("tv_finish");
        host.tap("tv_add");
        assertNotNull(host.show(), host.find("Select"));
        host.tap("tv_actionbar_right");
        assertTrue(host.show(), host.top() instanceof ScreenerActivity);

        // the condition handed back is the chosen row alone, the one the screener shows and sends
        assertEquals(host.show(), "MA5 Greater than  MA10", text(host.find("tv_name_content")));
        assertEquals("MA5 Greater than  MA10", shadowOf(setFinancial).getResultIntent().getStringExtra("chooseItem"));
    }

    private static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The change column of the plate ranking, top to bottom, as fractions. */
    private List<Double> rates() {
        List<Double> rates = new ArrayList<>();
        View list = host.find("rv_platerank");
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                TextView rose = ((ViewGroup) list).getChildAt(i).findViewById(com.drateren.newmtrader.R.id.tv_rose);
                rates.add(Double.parseDouble(rose.getText().toString().replace("%", "")));
            }
        }
        return rates;
    }
}
