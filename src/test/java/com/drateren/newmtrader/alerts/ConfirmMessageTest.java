/*
 * Launches the app with quote, chart, news, trade and HTTP servers, keeping the news one in a
 * field so the test can read back what the account answered. It logs in account 80001, opens the
 * trade menu for ES2703, and waits for the pushed confirm message by its full text. Confirm must
 * stay disabled until the tick box is clicked. After Confirm, the test polls for the answer and
 * then checks the locally stored notification.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.newmtrader.activity.MainSetActivity;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandIns;
import standin.chart.ChartStandIn;
import standin.http.HttpStandIn;
import standin.news.NewsStandIn;
import standin.quote.QuoteStandIn;
import standin.trade.TradeStandIn;

/**
 * A confirm message: one that reaches a logged-in account while the trade menu is open
 * must be acknowledged there, and the message server keeps the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmMessageTest extends AppTestBase {

    /**
     * This instance is passed to startStandIns and queried afterwards, so the test reads the same
     * server the app talks to.
     */
    private final NewsStandIn news = new NewsStandIn();

    @Override
    protected StandIns startStandIns() throws Exception {
        // This replaces the default servers with a set that includes the shared news instance.
        return StandIns.start(new QuoteStandIn(), new ChartStandIn(), news, new TradeStandIn(), new HttpStandIn());
    }

    @Test
    public void confirmMessagePushedToTheTradeMenuIsAcknowledged() {
        AlertSteps.toMainScreen(host);
        AlertSteps.tradeLogin(host, "80001", "trade123");
        host.tap("rb_optional");
        host.tap("ES2703");
        host.waitMs(1500);
        assertTrue(host.top() instanceof ContractDetail3Activity);
        host.tap("ll_normal_trade");
        host.waitMs(1000);
        host.tap("iv_menu");
        assertTrue(host.top() instanceof MainSetActivity);

        // The server pushes the account's new confirm message (50 s after it started: time for a slow machine to log in and open the menu).
        View notice = AlertSteps.await(host, "From next month a margin call not met by the next settlement leads to"
                + " the forced closing of positions. Please confirm that you have read this notice.", 70000);
        assertNotNull("the notice to acknowledge", notice);
        // No answer may be recorded while the message is only displayed.
        assertNull("acknowledged only once read", news.answer("80001", "C800012"));
        // A timeout of 0 means the button must already be present when the notice is.
        View confirm = AlertSteps.await(host, "btn_confirm", 0);
        assertFalse("enabled once the box is ticked", confirm.isEnabled());
        AlertSteps.await(host, "ll_check", 0).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The answer reaches the server asynchronously, so it is polled for up to 5 s.
        for (int i = 0; i < 20 && news.answer("80001", "C800012") == null; i++) {
            host.waitMs(250);
        }
        assertEquals("1", news.answer("80001", "C800012"));
        // The message is also stored locally under its id; the first stored row must be marked
        // confirmed and still shown.
        List<NotificationBean> stored = AccessDbManager.create(NotificationDao.class).getSelectList("C800012");
        assertEquals("1", stored.get(0).getConfirmed());
        assertTrue(stored.get(0).getIsShow());
    }
}
