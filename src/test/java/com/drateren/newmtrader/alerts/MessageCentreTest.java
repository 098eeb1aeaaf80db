/*
 * Drives the message centre end to end through the test host, in a fixed order: it opens the news
 * screen from the main screen, reads the count badges by view id, logs into a trade account, then
 * opens one personal message and watches the unread badge drop. Each step relies on the screen
 * stack the step before it left behind, and back() returns to the news screen or the main screen
 * between sections.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.drateren.newmtrader.activity.NewsActivity;
import com.drateren.newmtrader.activity.NewsDetailsActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre: the message server's notices reach every client, a trade account's
 * personal and confirm messages reach it once it logs in; unread counts fall as messages are read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends AppTestBase {

    @Test
    public void noticesThenPersonalMessagesAfterTradeLoginAndReadingOne() {
        AlertSteps.toMainScreen(host);
        host.tap("iv_news");
        host.waitMs(1000);
        assertTrue(host.top() instanceof NewsActivity);
        // Before a trade login: the notices of the last 30 days (the 41-day-old one is dropped).
        assertEquals("3", text("tv_system"));
        assertNull("no personal messages", host.find("Statement ready"));
        // The news screen is left before the login and opened again afterwards, so the counts
        // below come from a fresh opening of the screen.
        host.back();

        AlertSteps.tradeLogin(host, "80001", "trade123");
        host.tap("rb_optional");
        host.tap("iv_news");
        host.waitMs(1000);
        assertTrue(host.top() instanceof NewsActivity);
        // Waits up to five seconds for the personal message to appear; the badge and notice counts
        // below are read only after the list has filled.
        assertNotNull(AlertSteps.await(host, "Margin reminder", 5000));
        // Two unread personal messages; reading one of them below must bring this to 1.
        assertEquals("2", text("tv_personage"));
        assertNotNull(host.find("Margin reminder"));
        // The account's confirm and e-mail messages count with the notices.
        assertEquals("5", text("tv_system"));

        // Opening a message by its title shows its body and marks it read, which the badge check
        // after back() depends on.
        host.tap("Statement ready");
        assertTrue(host.top() instanceof NewsDetailsActivity);
        assertTrue(host.show(), host.show().contains("Your daily statement for account 80001 is ready. You can view it under funds."));
        host.back();
        assertTrue(host.top() instanceof NewsActivity);
        assertEquals("1", text("tv_personage"));

        // Switches to the notices tab; the short wait lets the list render before it is searched.
        host.tap("rb_system");
        host.waitMs(300);
        assertNotNull(host.find("System maintenance"));
        assertNotNull(host.find("Risk disclosure for options"));
        // find gives null for text that is not on screen, so a non-null result would mean this
        // notice appears in this account's list.
        assertFalse("the US pre/post-market notices are for stock accounts", host.find("US pre/post-market trading risk") != null);
    }

    /**
     * Reads the text of a view found by id. A missing view fails with the id as the message rather
     * than a NullPointerException, and the cast assumes the view is a TextView.
     */
    private String text(String id) {
        View v = host.find(id);
        assertNotNull(id, v);
        return ((TextView) v).getText().toString();
    }
}
