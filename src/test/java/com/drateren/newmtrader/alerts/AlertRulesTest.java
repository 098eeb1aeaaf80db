/*
 * Drives the message and alert beans and stores directly, without screens. One test reads
 * '@'-separated push text into a NotificationBean and writes its answer form. One fills
 * NotificationDao and counts unread messages with and without an account in
 * Global.notificationAccount. One steps a RemindContractBean from partly fired to finished through
 * RemindUtils.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.db.NotificationBean;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.db.beandao.NotificationDao;
import com.dalverix.android.common.db.beandao.RemindContractDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.StringUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the message centre and the price alerts rest on: how a pushed message is read, which
 * messages count as unread for whom, and when an alert is finished.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertRulesTest {

    @After
    public void tearDown() {
        // Both accounts are globals read by the stores, so they are cleared after each test to
        // keep one test's login from changing another's counts.
        Global.notificationAccount = "";
        Global.stockNotificationAccount = "";
    }

    private static NotificationBean message(String text) {
        NotificationBean bean = new NotificationBean();
        // MyReadString fills the bean's fields from the '@'-separated text.
        bean.MyReadString(text);
        return bean;
    }

    @Test
    public void pushedMessageIsReadFieldByFieldAndAnsweredAsAccountAnswerId() {
        NotificationBean notice = message("SNDMSG01@00000@@@@@@@&0@20261212 18:06@S202402@System maintenance@11@Back at noon");
        // After '&' the fields are type, time, id, title, a numeric field and detail; type 0 is
        // Constant.SYSTEM.
        assertEquals(Constant.SYSTEM, notice.getMsgType());
        assertEquals("20261212 18:06", notice.getInsertTime());
        assertEquals("S202402", notice.getMsgID());
        assertEquals("System maintenance", notice.getMsgTitle());
        assertEquals("Back at noon", notice.getMsgDetail());

        // A confirm message carries whether it must be acknowledged and for which kind of account;
        // an empty last field is dropped by the split and leaves the kind as it was.
        NotificationBean confirm = message("SNDMSG01@00000@@80001@80001@@@@&C@20261214 16:07@C800011@Risk disclosure@7@Confirm@1@0@");
        // Type C is Constant.KNOW, and the two fields after the detail give confirmed 1 and trade
        // type 0.
        assertEquals(Constant.KNOW, confirm.getMsgType());
        assertEquals("1", confirm.getConfirmed());
        assertEquals("0", confirm.getTradeType());

        confirm.setAccount("80001");
        // The answer is account, confirmed flag and message id, joined by '@'.
        assertEquals("80001@1@C800011", confirm.MyToString());
    }

    @Test
    public void unreadCountsFollowTheLoggedInAccountAndTheMessageType() {
        NotificationDao dao = AccessDbManager.create(NotificationDao.class);
        // Three personal messages: unread for 80001, already shown for 80001, and unread for
        // 80002.
        NotificationBean mine = message("SNDMSG01@00000@@80001@80001@@@@&P@20261214 15:07@P1@Statement@2@ok");
        mine.setAccount("80001");
        NotificationBean read = message("SNDMSG01@00000@@80001@80001@@@@&P@20261214 15:08@P2@Margin@2@ok");
        read.setAccount("80001");
        read.setIsShow(true);
        NotificationBean other = message("SNDMSG01@00000@@80002@80002@@@@&P@20261214 15:09@P3@Password@2@ok");
        other.setAccount("80002");
        // Along with them come a type 0 notice, a type 1 notice and a confirm message for 80001.
        for (NotificationBean b : new NotificationBean[] {mine, read, other,
                message("SNDMSG01@00000@@@@@@@&0@20261214 13:06@S1@Listed@2@ok"),
                message("SNDMSG01@00000@@@@@@@&1@20261214 17:26@F1@Limits@2@ok"),
                message("SNDMSG01@00000@@80001@80001@@@@&C@20261214 16:07@C1@Risk@2@ok@1@0@")}) {
            dao.add(b);
        }

        // Without a trade login: no personal messages, and the notices without the confirm one.
        assertEquals(0, dao.getDataCount(Constant.PERSONAGE));
        // These are the type 0 and type 1 messages; the confirm one needs its account logged in.
        assertEquals(2, dao.getDataCount(Constant.SYSTEM));

        // Logged in as 80001: its unread personal message, and the confirm message with the notices.
        Global.notificationAccount = "80001";
        // Only the unread 80001 message counts: the shown one and the 80002 one are left out.
        assertEquals(1, dao.getDataCount(Constant.PERSONAGE));
        // The two notices plus the confirm message addressed to 80001.
        assertEquals(3, dao.getDataCount(Constant.SYSTEM));
    }

    @Test
    public void alertIsFinishedWhenNoConditionIsWatchedOrAllHaveFired() {
        RemindContractDao dao = AccessDbManager.create(RemindContractDao.class);
        String key = StringUtils.combineString("CME", "ES2703");
        RemindContractBean alert = new RemindContractBean();
        alert.setExchangeNo("CME");
        alert.setContractNo("ES2703");
        alert.setPrimaryKey(key);
        // The low price is watched through subscription id 7, while the high price has already
        // fired.
        alert.setSubscribeIdPriceLow("7");
        alert.setLowPrice("5000");
        alert.setTriggerTimePriceHeight("2026-12-14 10:00:00");
        dao.add(alert);

        // One condition still watched: not finished, kept, and the contract still has an alert.
        assertFalse(RemindUtils.checkWarningState(alert));
        assertNotNull(dao.get(key));
        assertFalse(RemindUtils.isWarningAllTriggered(alert));

        // Fired on all three conditions: finished.
        alert.setTriggerTimePriceLow("2026-12-14 10:01:00");
        alert.setTriggerTimeGuadanNum("2026-12-14 10:02:00");
        assertTrue(RemindUtils.isWarningAllTriggered(alert));
        assertTrue(RemindUtils.checkWarningState(alert));
        // A finished alert is removed from the store by checkWarningState.
        assertNull(dao.get(key));

        // Nothing watched any more (the last condition fired and its subscription was dropped):
        // finished and removed.
        RemindContractBean last = new RemindContractBean();
        last.setExchangeNo("CME");
        last.setContractNo("ES2703");
        last.setPrimaryKey(key);
        last.setTriggerTimePriceHeight("2026-12-14 10:00:00");
        dao.add(last);
        assertTrue(RemindUtils.checkWarningState(last));
        assertNull(dao.get(key));
    }
}
