/*
 * Takes a price alert from the contract detail screen through to the alert lists, reading results
 * through RemindUtils, which holds the stored alerts and the open alert dialog. The bounds come
 * from the price shown in tv_currprice, so the test works for any quote. After the dialog closes,
 * the test polls the stored alert until both the device trigger time and the server subscription
 * id are filled in. It then checks the pending and triggered screens reached from the Me tab.
 */
package com.drateren.newmtrader.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.business.remind.RemindUtils;
import com.dalverix.android.common.businessmodel.db.RemindContractBean;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.view.dialog.EarlyWarningDialog;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ManagementActivity;
import com.drateren.newmtrader.activity.TriggeredEarlyWarningActivity;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;
import com.drateren.newmtrader.trade.TradeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/**
 * Price alerts: set on a contract's detail screen (a bad range is refused), checked
 * against the quotes on the device, uploaded to the push server, listed under Me → Price alerts
 * and, once the push server finds the price crossed, in the triggered list.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void alertIsCheckedOnTheDeviceUploadedListedAndTriggered() {
        AlertSteps.toMainScreen(host);
        host.tap("ES2703");
        host.waitMs(2000);
        assertTrue(host.top() instanceof ContractDetail3Activity);
        // The current price as shown on screen; text that is not a number would throw here.
        BigDecimal price = new BigDecimal(((TextView) host.find("tv_currprice")).getText().toString());

        host.tap("ll_flag_down");
        host.tap("ll_spread_yujing");
        // The dialog opened by the tap is fetched from RemindUtils rather than from the view tree,
        // so whether it is showing can be followed.
        EarlyWarningDialog dialog = RemindUtils.getRemindDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // An upper bound below the price, which the next quote fires on the device, and a lower
        // bound far below it, which stays waiting; both pressed on the window's keyboard.
        String high = price.multiply(new BigDecimal("0.95")).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        String low = price.multiply(new BigDecimal("0.5")).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        TradeSteps.keys(host, "et_max", high);
        // A range whose upper bound is not above its lower bound is refused and the window stays.
        TradeSteps.keys(host, "et_min", high);
        host.tap(app.getString(R.string.dialog_button_confirm));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(app.getString(R.string.cv_early_warning_range)));
        assertTrue(dialog.isShowing());

        // One backspace for each character of the rejected value clears the field before the lower
        // bound is typed, since keys() presses keys rather than setting the text.
        TradeSteps.keys(host, "et_min", "\b".repeat(high.length()) + low);
        host.tap(app.getString(R.string.dialog_button_confirm));
        assertFalse(dialog.isShowing());
        // Exactly one alert holds both bounds; its primary key is used to fetch fresh copies while
        // polling.
        List<RemindContractBean> all = RemindUtils.getAll();
        assertEquals(1, all.size());
        assertEquals("ES2703", all.get(0).getContractNo());
        String key = all.get(0).getPrimaryKey();

        // The stored alert is fetched again on each pass because its trigger and subscription
        // fields are filled in after confirm; the loop waits at most 40 × 250 ms, which is 10 s.
        RemindContractBean alert = RemindUtils.get(key);
        for (int i = 0; i < 40 && (CommonUtils.isEmpty(alert.getTriggerTimePriceHeight()) || CommonUtils.isEmpty(alert.getSubscribeIdPriceLow())); i++) {
            host.waitMs(250);
            alert = RemindUtils.get(key);
        }
        assertFalse("the upper bound fired on the device", CommonUtils.isEmpty(alert.getTriggerTimePriceHeight()));
        // Compared as BigDecimal, so a difference of scale such as 6175 against 6175.00 does not
        // matter.
        assertTrue("fired at a price at or above it", new BigDecimal(alert.getTriggerPrice()).compareTo(new BigDecimal(high)) >= 0);
        assertFalse("the lower bound waits under the push server's id", CommonUtils.isEmpty(alert.getSubscribeIdPriceLow()));
        // Compared as text: the stored lower price must equal the typed string exactly.
        assertEquals(low, alert.getLowPrice());

        // Me → Price alerts lists it; its triggered list comes from the push server.
        host.back();
        host.tap("rb_my");
        host.waitMs(500);
        // The row has to be scrolled into view in the recycler before its text can be tapped.
        View row = host.scrollTo("fragment_personal_list_recycle", app.getString(R.string.personal_center_alerts), false);
        assertNotNull(row);
        host.tap(app.getString(R.string.personal_center_alerts));
        host.waitMs(1500);
        assertTrue(host.top() instanceof ManagementActivity);
        assertNotNull("pending list", host.find("E-mini S&P 500 2703"));
        // the list titles its columns and shows each value under its title
        String list = host.show();
        for (int word : new int[] {R.string.alert_col_name, R.string.alerts_col_rise_to, R.string.alerts_col_fall_to,
                R.string.alerts_col_working_orders}) {
            // Each title is matched with quotes around it in the screen dump, so a title that is
            // only part of a longer text does not pass; on failure the message prints the dump.
            assertTrue(app.getString(word) + "\n" + list, list.contains("\"" + app.getString(word) + "\""));
        }
        assertUnder(list, R.string.alert_col_name, "tv_name", "E-mini S&P 500 2703");
        // (the upper bound has fired: the list keeps the lower one)
        assertUnder(list, R.string.alerts_col_rise_to, "tv_max", "--");
        assertUnder(list, R.string.alerts_col_fall_to, "tv_min", low);
        // The triggered list comes from the push server, hence the wait here and the await below.
        host.tap("iv_trigger");
        host.waitMs(2000);
        assertTrue(host.top() instanceof TriggeredEarlyWarningActivity);
        assertNotNull("triggered on the push server", AlertSteps.await(host, "E-mini S&P 500 2703", 3000));
        // The trigger reason must name the upper bound that fired.
        assertTrue(((TextView) host.find("atv_triggerreason")).getText().toString().contains(high));
    }

    /** The view by id shows text, below the column title and across its span. */
    private void assertUnder(String shown, int title, String idName, String text) {
        View head = host.find(app.getString(title));
        TextView cell = (TextView) host.find(idName);
        assertNotNull(shown, head);
        assertEquals(text, cell.getText().toString());
        int[] h = new int[2];
        int[] c = new int[2];
        head.getLocationOnScreen(h);
        cell.getLocationOnScreen(c);
        assertTrue(shown, c[1] > h[1] && c[0] < h[0] + head.getWidth() && h[0] < c[0] + cell.getWidth());
    }
}
