package com.drateren.newmtrader.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.OptionActivity2;
import com.drateren.newmtrader.activity.StockFuturesActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

/**
 * The Market tab's futures buttons on the quote stand-in: the options of a futures contract as a
 * T-quote and the stock futures, with prices the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest extends AppTestBase {

    @Override
    protected StandIns startStandIns() throws Exception {
        QuoteSteps.freshProcess();
        return super.startStandIns();
    }

    /** The texts of the cells with the id in the T-quote's rows, top to bottom. */
    private List<String> cells(int id) {
        // QuoteSteps.texts skips hidden subtrees, so only titles of rows on screen are counted.
        List<String> out = new ArrayList<>();
        QuoteSteps.texts(host.top().findViewById(R.id.option_listview), id, out);
        return out;
    }

    /** The text of the cell with the id in row i of the T-quote's quote columns, or null. */
    private String quoteCell(int row, int id) {
        // findViewByPosition gives null for a row that is not laid out; quoteCell then returns
        // null, which no price set contains, so waitFor keeps polling.
        RecyclerView list = host.top().findViewById(R.id.rv_content_middle);
        View item = list.getLayoutManager().findViewByPosition(row);
        return item == null ? null : ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void optionTQuoteAndStockFutures() {
        QuoteSteps.toMainScreen(host);
        host.tap("rb_market");
        host.waitMs(1000);

        // Futures Options opens the first underlying with options: crude oil 2702, its quote
        // and the calls of its first expiry, strike by strike, each with the stand-in's price.
        host.tap("Futures Options");
        // The list is ready once exactly ten strike rows show.
        assertTrue(QuoteSteps.waitFor(host, 10_000, () -> host.top() instanceof OptionActivity2
                && cells(R.id.tv_left_title).size() == 10));
        QuoteSteps.inOrder(host.show(), "Back", "CME_NYMEX", "2702");
        assertEquals("CME_NYMEX", ((TextView) host.find("tv_option_code")).getText().toString());
        assertEquals("2702", ((TextView) host.find("tv_option_month")).getText().toString());
        // The ten call strikes run from 64.00 in row 0 to 73.00 in row 9.
        assertEquals("C  64.00", cells(R.id.tv_left_title).get(0));
        assertEquals("C  73.00", cells(R.id.tv_left_title).get(9));
        assertEquals("2027-01-14", ((TextView) host.find("tv_option_type3")).getText().toString());
        // The underlying's price in the header must be one CL2702 was served at within the last 8
        // s.
        assertTrue(host.show(), QuoteSteps.waitFor(host, 8_000, () -> QuoteSteps.recentPrices("CME_NYMEX", "CL2702", 8)
                .contains(((TextView) host.find("tv_option_new_price")).getText().toString())));
        // calls: the last price is the seventh column
        assertTrue(host.show(), QuoteSteps.waitFor(host, 8_000, () -> QuoteSteps.recentPrices("CME_NYMEX", "CL2702C64", 8)
                .contains(quoteCell(0, R.id.tv_right_content7))));

        // the puts of the same strikes, their last price in the first column
        host.tap("Puts");
        // The isEmpty check comes first, so that get(0) does not throw while the list is reloading
        // for puts.
        assertTrue(QuoteSteps.waitFor(host, 5_000, () -> !cells(R.id.tv_left_title).isEmpty()
                && cells(R.id.tv_left_title).get(0).equals("P  64.00")));
        // Row 9 is the 73 strike, so its first column is compared with the CL2702P73 put's prices.
        assertTrue(host.show(), QuoteSteps.waitFor(host, 8_000, () -> QuoteSteps.recentPrices("CME_NYMEX", "CL2702P73", 8)
                .contains(quoteCell(9, R.id.tv_right_content1))));

        // the picker: another exchange's options (Hang Seng index 2701)
        host.tap("tv_option_code");
        host.waitMs(500);
        host.tap("HKEX");
        host.tap("tv_ok");
        // (while the picker is still closing it covers the title, and find has no title to give)
        assertTrue(host.show(), QuoteSteps.waitFor(host, 10_000, () -> host.find("tv_option_code") instanceof TextView
                && "HKEX".equals(((TextView) host.find("tv_option_code")).getText().toString())
                && !cells(R.id.tv_left_title).isEmpty() && cells(R.id.tv_left_title).get(0).equals("P  19800")));
        assertTrue(host.show(), QuoteSteps.waitFor(host, 8_000, () -> QuoteSteps.recentPrices("HKEX", "HSI2701", 8)
                .contains(((TextView) host.find("tv_option_new_price")).getText().toString())));
        host.back();
        host.waitMs(500);

        // Stock Futures lists the stock futures of the first exchange that has them, quoted;
        // the plain futures of that exchange stay out.
        host.tap("Stock Futures");
        assertTrue(host.show(), host.top() instanceof StockFuturesActivity);
        // The stock futures screen opens on HKEX, the first exchange that has stock futures.
        assertEquals("HKEX", ((TextView) host.find("tv_exno")).getText().toString());
        QuoteSteps.inOrder(host.show(), "Back", "HKEX", "Search", "Settings");
        assertTrue(host.show(), QuoteSteps.waitFor(host, 8_000, () -> {
            View row = QuoteSteps.row(host, "TCH2701");
            return row != null && QuoteSteps.recentPrices("HKEX", "TCH2701", 8).contains(QuoteSteps.text(row, R.id.tv_2));
        }));
        // ALB2701 is listed as another stock future, while HSI2701, a plain index future, has no
        // row.
        assertNotNull(QuoteSteps.row(host, "ALB2701"));
        assertNull(QuoteSteps.row(host, "HSI2701"));
    }
}
