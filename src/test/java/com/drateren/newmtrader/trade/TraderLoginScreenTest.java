package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 32 on the separate trade login screen that every "please log in first" path opens: a broker
 * service without a login opens it, it offers the account type and server line, logs in with the
 * remember options ticked, closes, and offers the remembered account when it opens again.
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
        // (the saved password itself is what the app's 3DES encoder returns)
        main.startActivity(new Intent(main, TraderLoginActivity.class).putExtra("showType", 1).putExtra("loginType", 0));
        host.settle();
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> "80001".equals(TradeSteps.text(host, "et_username"))));
        assertTrue(host.show(), ((CheckBox) host.find("cb_remember")).isChecked());
        host.back();
        assertTrue(host.show(), TradeSteps.until(host, 8000, () -> host.top() == main));
    }
}
