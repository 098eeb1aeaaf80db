package com.drateren.newmtrader.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.dalverix.android.common.jumper.AccessJumper;
import com.drateren.newmtrader.activity.IPOActivity;
import com.drateren.newmtrader.activity.NewsActivity;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;
import com.drateren.newmtrader.services.HWPushService;
import com.drateren.newmtrader.services.MIMessageReceiver;
import com.huawei.hms.push.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

/** A push or a zdgj:// link opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinkTest extends AppTestBase {

    @Test
    public void pushesAndLinksOpenTheirPages() {
        Activity main = MeSteps.toMainScreen(host);

        // A tap on a JPush notification: its extras name the screen.
        String opened = host.push("{\"classify\":\"3\"}");
        assertTrue(opened, host.top() instanceof NewsActivity);
        host.back();
        assertEquals(main, host.top());

        // A Huawei notification's link: zdgj://...?action= names the screen.
        host.link("zdgj://push?action=2");
        assertTrue(host.top() instanceof IPOActivity);
        host.back();
        // The allotment notice (action 5) opens the IPO list of stocks waiting to list.
        host.link("zdgj://push?action=5");
        assertTrue(host.webPage(), host.webPage().contains("/newipo/wait"));
        host.back();

        // A second tap, after screens were opened and closed, opens its page in the running app.
        opened = host.push("{\"classify\":\"4\"}");
        assertTrue(opened, host.top() instanceof NewsActivity);
        host.back();
        assertEquals(main, host.top());

        // A link with parameters, as banners and messages carry them (the Me tab's rows are links too:
        // MeTabTest, SettingsTest).
        AccessJumper.innerJumpBySchema(main, "zdgj://contractDetail3?exchangeNo=SGXQ&code=CN2701&charttype=K&chartcycle=K");
        host.settle();
        assertTrue(host.top() instanceof ContractDetail3Activity);
        host.back();

        // A page the app does not know opens nothing.
        AccessJumper.innerJumpBySchema(main, "zdgj://noSuchPage");
        host.settle();
        assertEquals(main, host.top());
    }

    @Test
    public void aNewStockPushWithoutATimeStillShowsItsNotification() {
        MeSteps.toMainScreen(host);
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int before = Shadows.shadowOf(manager).size();

        // A new-stock message (type 2) whose sender left out the time, from Xiaomi and from Huawei.
        new MIMessageReceiver().onReceivePassThroughMessage(app,
                new MiPushMessage("New stock", "0700.HK", null, null, Collections.singletonMap("type", "2")));
        Robolectric.setupService(HWPushService.class)
                .onMessageReceived(new RemoteMessage("{\"type\":\"2\",\"title\":\"New stock\",\"body\":\"0700.HK\"}"));

        assertEquals(before + 2, Shadows.shadowOf(manager).size());
    }
}
