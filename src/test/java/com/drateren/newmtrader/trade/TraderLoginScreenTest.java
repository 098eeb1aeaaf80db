package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.zhiwen.ZhiWenUtils;
import com.dalverix.android.common.socketserver.trader.future.interfuture.TraderDataFeedFactory;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.SystemSetTradeActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login on the separate trade login screen that every "please log in first" path opens: a broker
 * service without a login opens it, it offers the account type and server line, logs in with the
 * remember options ticked, closes, and offers the remembered account when it opens again. With a
 * fingerprint reader and fingerprint login switched on in the trade settings, the screen then logs
 * in by a touch of the finger (the fingerprint library's stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class TraderLoginScreenTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serviceWithoutLoginOpensTheLoginScreenThatLogsIn() {
        TradeSteps.toMainScreen(host);
        MainActivity main = (MainActivity) host.top();

        host.tap("rb_service");
        host.waitMs(1000);
        host.tap(app.getString(R.string.my_out_gold));
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() instanceof TraderLoginActivity));
        assertEquals(app.getString(R.string.tab1fragment_futures), String.valueOf(((Spinner) host.find("sp_accounttype")).getSelectedItem()));
        assertTrue(host.show(), host.find("sp_ip_type").isShown());

        host.tap("ll_remember_account");
        host.tap("ll_remember_pw");
        host.type("et_username", "80001");
        host.type("et_password", "trade123");
        host.tap("btn_login");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() == main));
        assertEquals("80001", Global.userAccount);
        assertTrue(Global.isLogin || Global.isUnifiedLogin);

        // opened again, the screen offers the remembered account with "remember password" ticked
        // (the saved password itself is what the app's 3DES encoder returns); closed, it leaves
        // nothing of it listening to the trade feed
        int observers = TraderDataFeedFactory.getInstances(app).countObservers();
        main.startActivity(new Intent(main, TraderLoginActivity.class).putExtra("showType", 1).putExtra("loginType", 0));
        host.settle();
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> "80001".equals(TradeSteps.text(host, "et_username"))));
        assertTrue(host.show(), ((CheckBox) host.find("cb_remember")).isChecked());
        host.back();
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() == main));
        assertEquals(observers, TraderDataFeedFactory.getInstances(app).countObservers());

        // fingerprint login: the device gets a reader with an enrolled finger, the trade settings
        // switch fingerprint login on, and the account logs out
        FingerprintIdentify.enrol();
        host.tap("rb_my");
        host.waitMs(1000);
        host.scrollTo("fragment_personal_list_recycle", app.getString(R.string.systemset_second_2), false);
        host.tap(app.getString(R.string.systemset_second_2));
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() instanceof SystemSetTradeActivity));
        host.tap("activity_system_set_trade_sb_fingerprint");
        assertTrue(host.show(), TradeSteps.until(host, 8000, ZhiWenUtils::getZhiWenSwitchStatus));
        host.back();
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() == main));
        logOut();

        // the login screen now offers the fingerprint instead of the password; no password is
        // saved for it yet, so a matching finger asks for the password once, after a wrong finger
        // is refused
        fingerprintLogin();
        assertTrue(host.show(), FingerprintIdentify.touch(false));
        host.settle();
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.zhiwenlogin_alert9)));
        assertTrue(host.show(), FingerprintIdentify.touch(true));
        host.settle();
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find("tv_username") != null));
        assertEquals("80001", TradeSteps.text(host, "tv_username"));
        host.type("et_password", "trade123");
        host.tap("bt_confirm");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() == main && Global.isLogin));

        // logged out again, the finger alone logs in with the password that login saved
        host.tap("rb_my");
        host.waitMs(1000);
        logOut();
        fingerprintLogin();
        assertTrue(host.show(), FingerprintIdentify.touch(true));
        host.settle();
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() == main && Global.isLogin));
        assertEquals("80001", Global.userAccount);
    }

    /** Logs the futures account out from the Me tab. */
    private void logOut() {
        String row = app.getString(R.string.personal_center_trade_logout);
        host.scrollTo("fragment_personal_list_recycle", row, true);
        host.tap(row);
        host.tap("fragment_personal_list_item_tv_globalFutures");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> !Global.isLogin));
    }

    /** From the Service tab, the login screen in fingerprint mode, with its reader listening. */
    private void fingerprintLogin() {
        host.tap("rb_service");
        host.waitMs(1000);
        host.tap(app.getString(R.string.my_out_gold));
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() instanceof TraderLoginActivity
                && host.find("ll_zhiwen_login") != null));
        assertNull(host.show(), host.find("et_password"));
        assertEquals("80001", TradeSteps.text(host, "et_username"));
        host.tap("ll_zhiwen_login");
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.find(app.getString(R.string.zhiwenlogin_alert7)) != null));
    }

    @After
    public void takeTheReaderAway() {
        FingerprintIdentify.removeReader();
    }
}
