package com.drateren.newmtrader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.activity.WebViewActivity;
import com.dalverix.android.common.businessmodel.http.jsonbean.TradeCalendarBean;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.service.mvvm.view.adapter.CommonViewPagerAdapter;
import com.dalverix.android.service.mvvm.view.adapter.TradeCalentarSection;
import com.dalverix.android.service.mvvm.view.fragment.TradeCalendarMsgFragment;
import com.drateren.newmtrader.activity.AgentWebActivity;
import com.drateren.newmtrader.activity.IPOActivity;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.my.FeedbackActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * From the start: the start-up IPO pop-up leading to the IPO lists, the
 * Service tab (function grid, banners, courses, news, trade calendar), opening an account from
 * the grid, and feedback from the Me tab (an empty phone number is refused); a guest reads a news
 * article.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // a phone's storage is mounted (the feedback screen lists the log folders on it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void ipoPopUpServiceTabOpenAccountAndFeedback() throws Exception {
        http.openIpo("HKEX", "02666.HK", "Harbour Foods", 3.10, 3.50, 4);
        MainActivity main = (MainActivity) HttpSteps.toMainScreen(host);

        // an IPO in subscription shows at start; its button opens the IPO lists
        // (after the update, anniversary and margin-plan checks, each a request of its own)
        assertTrue(host.show(), HttpSteps.until(host, 20000, () -> host.find("Harbour Foods") != null));
        host.tap("tv_goto");
        assertTrue(host.top() instanceof IPOActivity);
        assertTrue("the title bar has its back icon", host.show().contains("iv_actionbar_left"));
        String ipoPage = host.webPage();
        assertNotNull(ipoPage);
        assertTrue(ipoPage, ipoPage.startsWith(http.root() + "h5/ipo/mobile/newipo/subscribe") && ipoPage.contains("exchangeNo=HKEX"));
        assertTrue(fetch(ipoPage).contains("02666.HK"));
        host.back();
        assertEquals(main, host.top());

        // the grid, banners, courses, news and calendar
        host.tap("rb_service");
        for (String item : new String[]{"Open Account", "IPO", "Stock screener", "Online Support"}) {
            assertNotNull(item, host.find(item));
        }
        assertNotNull(host.find("banner_image"));
        host.tap("CME Courses");
        assertTrue(HttpSteps.until(host, 10000, () -> host.find("Futures basics: contracts, margin and settlement") != null));
        host.tap("Broker News");
        assertTrue(HttpSteps.until(host, 10000, () -> host.find("Holiday trading hours for year-end") != null));
        String news = host.show();
        assertTrue(news, news.contains("\"Market Desk\""));
        assertFalse("no select box on a news row", news.contains("cb_check"));
        // a guest reads an article
        host.tap("Holiday trading hours for year-end");
        host.waitMs(2000);
        assertTrue(host.show(), host.top() instanceof WebViewActivity);
        host.back();
        host.tap("Calendar");
        assertNotNull(host.find("tradecalendarview"));
        host.waitMs(1000);
        String calendar = host.show();
        for (String part : new String[]{"\"Day\"", "\"Week\"", "\"Month\"", "\"Wed\"", "iv_day"}) {
            assertTrue(part + " in\n" + calendar, calendar.contains(part));
        }
        assertNotNull("the kinds of entries have their words", host.find("Economic Data"));
        host.tap("Week");
        // a day of the week chosen, then Events at once: the week's economic data, answered after
        // that, stays off Events (the main looper runs up to the first answer that fills Events)
        ((ViewGroup) host.find("rv_weekdate")).getChildAt(0).performClick();
        Thread.sleep(500);
        host.find("tv_xingu").performClick();
        ViewPager pages = (ViewPager) host.find("vp_message");
        List<TradeCalentarSection> events = ((TradeCalendarMsgFragment) ((CommonViewPagerAdapter) pages.getAdapter()).getItem(1)).getSectionList();
        while (events.isEmpty() && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        for (TradeCalentarSection row : events) {
            assertFalse("economic data on Events", row.getObject() instanceof TradeCalendarBean.DataBean.Data2Bean.Data3Bean
                    && "US crude oil inventories".equals(((TradeCalendarBean.DataBean.Data2Bean.Data3Bean) row.getObject()).getContent()));
        }
        host.tap("tv_shijian");
        assertTrue("the chosen week has its bar", host.show().contains("iv_bg_week"));
        host.tap("Day");

        // open an account from the grid: the broker's opening pages
        host.tap("Open Account");
        assertTrue(host.top() instanceof AgentWebActivity);
        host.waitMs(200);
        assertEquals(http.root() + "h5/openAccount.html", host.webPage());
        host.back();
        assertEquals(main, host.top());

        // feedback from the Me tab; no phone number, no mail
        host.tap("rb_my");
        host.scrollTo("fragment_personal_list_recycle", "Feedback", false);
        host.tap("Feedback");
        assertTrue(host.top() instanceof FeedbackActivity);
        assertEquals("Please enter your feedback", String.valueOf(((TextView) host.find("et_content")).getHint()));
        // a picture from the album in the first slot
        host.tap("iv_img_one");
        assertTrue(host.show().contains("\"Take Photo\""));
        host.tap("Choose from Album");
        File picture = new File(app.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue("the slot can be cleared again", host.show().contains("iv_img_one_delete"));
        host.type("et_content", "The calendar is very useful");
        host.tap("btn_confirm");
        host.waitMs(1000);
        assertTrue(http.feedbackMails().isEmpty());
        host.type("et_phone", "91234567");
        host.tap("btn_confirm");
        assertTrue(HttpSteps.until(host, 5000, () -> !http.feedbackMails().isEmpty()));
        List<Map<String, String>> mails = http.feedbackMails();
        assertEquals(1, mails.size());
        assertEquals("The calendar is very useful", mails.get(0).get("content"));
        assertEquals("91234567", mails.get(0).get("mobile"));
        assertFalse("the picture went with it", mails.get(0).get("files").isEmpty());
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
