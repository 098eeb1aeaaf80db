package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.module.accounttab.AccountMoneyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

/**
 * The new-device check (job 35) and the funds by currency (45), on the live account 80002 whose
 * logins from a new device are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAccountSecurityTest {

    private StandIns standIns;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.startAll();
        host = new AppHost();
        host.pointAt(standIns);
    }

    @After
    public void tearDown() {
        standIns.close();
        AppHost.releaseExit();
    }

    @Test
    public void newDeviceCheckAndFundsByCurrency() {
        TradeSteps.toMainScreen(host);
        host.tap("rb_trad");
        host.waitMs(1000);
        host.type("et_username", "80002");
        host.type("et_password", "trade456");
        host.tap("btn_login");

        // 35: the login from this new device is held for the security question first.
        assertTrue(TradeSteps.until(host, 8000, () -> host.find("sp_qa") != null
                && ((Spinner) host.find("sp_qa")).getCount() > 1));
        assertFalse(Global.isLogin);
        ((Spinner) host.find("sp_qa")).setSelection(1); // the account's question: the first pet
        host.type("et_context", "Rex");
        host.tap("access_dialog_layout_confirm");
        assertTrue(TradeSteps.until(host, 8000, () -> "80002".equals(TradeSteps.text(host, "tv_account_type"))));
        assertTrue(Global.isLogin);

        // 45: the funds detail has a column for each of the account's currencies.
        host.tap("tv_detail");
        assertTrue(TradeSteps.until(host, 5000, () -> host.top() instanceof AccountMoneyDetailActivity));
        boolean columns = TradeSteps.until(host, 5000, () -> titles().contains("USD") && titles().contains("HKD"));
        assertTrue(titles().toString(), columns);
        host.back();
    }

    /** The column titles of the funds detail. */
    private List<String> titles() {
        List<String> result = new ArrayList<>();
        View holder = host.find("llHorizontalTitleHolder");
        if (holder instanceof ViewGroup) {
            collect((ViewGroup) holder, result);
        }
        return result;
    }

    private static void collect(ViewGroup group, List<String> into) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                into.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, into);
            }
        }
    }
}
