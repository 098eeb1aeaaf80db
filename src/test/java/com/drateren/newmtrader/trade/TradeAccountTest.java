/*
 * Checks the trade password change and futures logout on demo account 90001, ending with a login
 * that proves the new password took effect. The test logs in through TradeSteps, opens the change
 * form from the Me tab, checks its layout with TradeSteps.follows, and makes two change attempts:
 * the first is refused with a message, and the second is accepted. It then logs out from the Me
 * tab and logs in again with the new password, which can only pass if the server holds the change.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.MainActivity;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Simulated login, changing the trade password and logging out. */
@RunWith(RobolectricTestRunner.class)
public class TradeAccountTest extends AppTestBase {

    /**
     * The application context, used to look up the localized strings the screens show so the test
     * matches them in any locale.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void simulatedLoginPasswordChangeAndLogout() {
        TradeSteps.toMainScreen(host);
        // The Demo tab holds the simulated account; login fails the test unless 90001 shows in
        // tv_account_type within 8 seconds.
        TradeSteps.login(host, "Demo", "90001", "demo123");
        host.tap("rb_my");
        host.waitMs(1000);
        // the old password is checked by the server; the new one holds from then on.
        host.tap("Change trading password");
        host.waitMs(1000);
        // the account and each field beside its title, the button with its word
        String form = host.show();
        // Each title must be followed by its value or field with no other text line between them,
        // as TradeSteps.follows defines.
        assertTrue(form, TradeSteps.follows(form, "\"" + app.getString(R.string.trade_login_account) + "\"", "\"90001\"")
                && TradeSteps.follows(form, "\"" + app.getString(R.string.trade_old_password) + "\"", "et_old_passwd")
                && TradeSteps.follows(form, "\"" + app.getString(R.string.trade_new_password) + "\"", "et_new_passwd")
                && TradeSteps.follows(form, "\"" + app.getString(R.string.trade_repeat_password) + "\"", "et_new_repasswd"));
        String confirm = app.getString(R.string.dialog_button_confirm);
        host.type("et_old_passwd", "demo123");
        host.type("et_new_passwd", "demo789");
        host.type("et_new_repasswd", "demo789");
        // The first attempt, demo789, is refused with the orderpage_modifypassword_check4 toast,
        // and the form stays open for a retry.
        host.tap(confirm);
        assertTrue(host.show(), AppHost.toastHolds(app.getString(R.string.orderpage_modifypassword_check4)));
        // Only the new-password fields are retyped; the old password typed above is still in its
        // field.
        host.type("et_new_passwd", "demo7890");
        host.type("et_new_repasswd", "demo7890");
        host.tap(confirm);
        host.waitMs(2000);
        // The form may close itself after success or stay on top, so it is backed out of only when
        // it has not returned to the main screen.
        if (!(host.top() instanceof MainActivity)) {
            host.back();
            host.waitMs(500);
        }

        // logging out of the futures account from the Me tab; the new password logs in again.
        host.tap("fragment_personal_list_item_tv_globalFutures");
        host.waitMs(1000);
        assertNull(host.find("fragment_personal_list_item_tv_globalFutures"));
        // Logging in with demo7890 succeeds only if the server accepted the change; the old
        // demo123 would leave tv_account_type empty and fail.
        TradeSteps.login(host, "Demo", "90001", "demo7890");
    }
}
