/*
 * Logs into a trade account and walks from the watchlist through a contract's order ticket to its
 * menu page. There it checks the control labels in top-to-bottom order, a renewed message
 * connection that raises a risk notice and then an e-mail question, and that each control opens
 * its activity and returns. One `news` object is shared between the overridden start method, which
 * hands it to StandIns.start, and the assertions, which read the answer it recorded for the
 * account. Order matters: the scrolls, the menu open, the notice acknowledged before the e-mail
 * dialog, and the logout last, since logging out leaves the page.
 */
package com.drateren.newmtrader.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.socketserver.news.NewsDataFeedFactory;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.AboutUsActivity;
import com.drateren.newmtrader.activity.AgentWebActivity;
import com.drateren.newmtrader.activity.CloudOrderActivity;
import com.drateren.newmtrader.activity.IntelligentSettingActivity;
import com.drateren.newmtrader.activity.MainSetActivity;
import com.drateren.newmtrader.activity.SystemSetAccountManageActivity;
import com.drateren.newmtrader.activity.SystemSetGeneralActivity;
import com.drateren.newmtrader.activity.SystemSetMessageActivity;
import com.drateren.newmtrader.activity.SystemSetTradeActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.activity.my.FeedbackActivity;
import com.drateren.newmtrader.alerts.AlertSteps;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.quotes.QuoteSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.chart.ChartStandIn;
import standin.http.HttpStandIn;
import standin.news.NewsStandIn;
import standin.quote.QuoteStandIn;
import standin.trade.TradeStandIn;

/**
 * The Settings page of the order ticket's menu: each control shown and opened by its word, and
 * the e-mail request that reaches it answered.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field rather than created inside the start method, so the test can later ask it
     * which answer the account sent.
     */
    private final NewsStandIn news = new NewsStandIn();

    @Override
    protected StandIns startStandIns() throws Exception {
        return StandIns.start(new QuoteStandIn(), new ChartStandIn(), news, new TradeStandIn(), new HttpStandIn());
    }

    @Test
    public void theTradeMenuSettingsPageOpensEachControlByItsWord() {
        MeSteps.toMainScreen(host);
        AlertSteps.tradeLogin(host, "80001", "trade123");
        assertTrue(Global.isLogin);
        host.tap("rb_optional");
        host.tap("ES2703");
        // The waits let the contract page and then the order ticket load, because the ids tapped
        // next only exist once those screens are up.
        host.waitMs(1500);
        host.tap("ll_normal_trade");
        host.waitMs(1000);
        host.tap("iv_menu");
        assertTrue(host.top() instanceof MainSetActivity);

        // every control shows its word, in order, down the page
        QuoteSteps.inOrder(host.show(),
                app.getString(R.string.personal_center_trade_login), app.getString(R.string.personal_center_trade_logout),
                app.getString(R.string.personal_center_password), app.getString(R.string.me_settings_account_manage),
                app.getString(R.string.text_editmychoose), app.getString(R.string.text_yujinlist),
                app.getString(R.string.personal_center_cloud_order), app.getString(R.string.personal_center_stop),
                app.getString(R.string.online_business_futures_title), app.getString(R.string.online_business_stock_title));
        // Two downward scrolls bring the lower controls into the dump. The labels after them are
        // checked for presence only, not for order.
        host.scroll("sv_main_set", false);
        host.scroll("sv_main_set", false);
        String page = host.show();
        for (String word : new String[]{app.getString(R.string.systemset_second_1), app.getString(R.string.systemset_second_3),
                app.getString(R.string.personal_center_voice), app.getString(R.string.my_online_customer),
                app.getString(R.string.web_help_feedback), app.getString(R.string.about), app.getString(R.string.personal_center_quit)}) {
            // Wrapping the word in quotes matches a whole label in the dump, so a longer label
            // that merely contains the word does not pass.
            assertTrue(word + " in\n" + page, page.contains('"' + word + '"'));
        }

        // the message server's connection is renewed and sends the account's open requests
        // again: the notice is acknowledged first, then the e-mail request answers Accept
        NewsDataFeedFactory.getInstances().stop();
        NewsDataFeedFactory.getInstances().start();
        assertNotNull(host.show(), AlertSteps.await(host, "Options trading carries a high degree of risk. Please confirm that you have read"
                + " and understood the risk disclosure statement before trading options.", 20000));
        // Both notice buttons, agree and then confirm, are tapped before the e-mail dialog can be
        // awaited.
        host.tap(app.getString(R.string.msg_notice_agree));
        host.tap(app.getString(R.string.msg_notice_confirm));
        assertNotNull(host.show(), AlertSteps.await(host, app.getString(R.string.me_filledmail_title), 10000));
        String mail = host.show();
        assertTrue(mail, mail.contains("Would you like to receive your daily statements by e-mail instead of by post?"));
        assertTrue(mail, mail.contains('"' + app.getString(R.string.me_decline) + '"'));
        host.tap(app.getString(R.string.me_accept));
        // Polls up to 20 times at 250 ms, about 5 seconds in all, because the answer reaches the
        // news object only after the tap has been sent on.
        for (int i = 0; i < 20 && news.answer("80001", "D800011") == null; i++) {
            host.waitMs(250);
        }
        // "1" is the answer recorded for Accept on request D800011 of account 80001, and the
        // e-mail dialog must be gone as well.
        assertEquals("1", news.answer("80001", "D800011"));
        assertNull(host.find(app.getString(R.string.me_filledmail_title)));

        // each control opens its page
        Object[][] opens = {
                {R.string.systemset_second_1, SystemSetGeneralActivity.class},
                {R.string.systemset_second_2, SystemSetTradeActivity.class},
                {R.string.systemset_second_3, SystemSetMessageActivity.class},
                {R.string.personal_center_voice, IntelligentSettingActivity.class},
                {R.string.my_online_customer, AgentWebActivity.class},
                {R.string.web_help_feedback, FeedbackActivity.class},
                {R.string.about, AboutUsActivity.class},
                {R.string.me_settings_account_manage, SystemSetAccountManageActivity.class},
                {R.string.personal_center_cloud_order, CloudOrderActivity.class}};
        // After each page is checked, back must return to MainSetActivity, so every tap starts
        // from the same page.
        for (Object[] open : opens) {
            String word = app.getString((Integer) open[0]);
            host.tap(word);
            host.waitMs(300);
            assertTrue(word + " opens " + host.top(), ((Class<?>) open[1]).isInstance(host.top()));
            host.back();
            assertTrue(host.top() instanceof MainSetActivity);
        }

        // log out of the futures account from its chip: the login page opens for it again
        host.scroll("sv_main_set", true);
        host.scroll("sv_main_set", true);
        host.tap(app.getString(R.string.personal_center_trade_logout));
        // The logout asks which account to leave. Choosing the global futures one must clear
        // Global.isLogin and leave TraderLoginActivity on top.
        host.tap(app.getString(R.string.me_account_global_futures));
        assertFalse(Global.isLogin);
        assertTrue(host.top() instanceof TraderLoginActivity);
    }
}
