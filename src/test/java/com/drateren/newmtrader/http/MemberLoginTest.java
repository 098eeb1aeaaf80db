package com.drateren.newmtrader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalverix.android.common.businessmodel.beans.ThirdUserBean;
import com.dalverix.android.common.utils.PreferenceManager;
import com.dalverix.android.me.mvvm.view.activity.AppLoginActivity;
import com.dalverix.android.me.mvvm.view.activity.AppRegisterActivity;
import com.dalverix.android.me.mvvm.view.activity.BindPhoneActivity;
import com.dalverix.android.me.mvvm.view.activity.ForgetPasswordActivity;
import com.dalverix.android.me.mvvm.view.activity.ResetPwActivity;
import com.dalverix.android.me.mvvm.view.activity.VipActivity;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.appbase.MobConfig;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * From the Me tab: register with an SMS code, sign in with the SMS code, reset the
 * password, sign in with the password; an empty phone number, a wrong code and a wrong password
 * are refused as the screens and the member server check them.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberLoginTest extends AppTestBase {

    private static final String NEW_PHONE = "98765432";
    private static final String MEMBER_PHONE = "91234567";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerSignInWithCodeResetPasswordAndSignInWithPassword() {
        HttpSteps.toMainScreen(host);
        host.tap("rb_my");
        host.tap("fragment_personal_list_iv_set");
        assertTrue(host.top() instanceof VipActivity);
        host.tap("fragment_personal_logoutlayout");
        assertTrue(host.top() instanceof AppLoginActivity);

        // register a new number with the code sent to it
        host.tap("tv_register");
        assertTrue(host.top() instanceof AppRegisterActivity);
        host.tap("activity_appregister_check");
        String code = smsCode(NEW_PHONE, "register");
        host.type("et_authcode", wrong(code));
        host.tap("btn_register");
        host.waitMs(1500);
        assertFalse("a wrong code is refused", http.hasMember(NEW_PHONE));
        clickPause();
        host.type("et_authcode", code);
        host.tap("btn_register");
        assertTrue(HttpSteps.until(host, 3000, () -> http.hasMember(NEW_PHONE)));
        HttpSteps.until(host, 2000, () -> host.top() instanceof AppLoginActivity);
        assertTrue(AppHost.toastHolds(app.getString(R.string.applogin_register_success)));
        assertTrue(host.top() instanceof AppLoginActivity);

        // sign in with an SMS code; a wrong code is refused
        host.tap("activity_applogin_check");
        clickPause();
        code = smsCode(NEW_PHONE, "login");
        host.type("et_authcode", wrong(code));
        host.tap("btn_login");
        host.waitMs(1500);
        assertNull(PreferenceManager.getInstance().getCurrentToken());
        clickPause();
        host.type("et_authcode", code);
        host.tap("btn_login");
        assertTrue(HttpSteps.until(host, 5000, () -> host.top() instanceof VipActivity));
        assertNotNull(PreferenceManager.getInstance().getCurrentToken());
        assertEquals(NEW_PHONE, PreferenceManager.getInstance().getCurrentUsername());

        // sign out: the member centre opens the login screen again
        host.tap("tv_out_login");
        assertTrue(HttpSteps.until(host, 3000, () -> host.top() instanceof AppLoginActivity));
        assertNull(PreferenceManager.getInstance().getCurrentToken());

        // reset the password of an existing member
        clickPause();
        host.tap("tv_code_login");
        host.tap("tv_forgetpw");
        assertTrue(host.top() instanceof ForgetPasswordActivity);
        assertTrue(host.show(), host.show().contains("\"" + app.getString(R.string.member_next) + "\""));
        code = smsCode(MEMBER_PHONE, "findPassword");
        host.type("et_authcode", code);
        clickPause();
        host.tap("btn_findpw");
        assertTrue(HttpSteps.until(host, 3000, () -> host.top() instanceof ResetPwActivity));
        assertTrue(host.show(), host.show().contains("\"" + app.getString(R.string.forget_confirm_set) + "\""));
        host.type("et_newpw", "NewPass1!");
        host.type("et_newpw2", "NewPass1!");
        clickPause();
        host.tap("btn_findpw");
        assertTrue(HttpSteps.until(host, 3000, () -> host.top() instanceof AppLoginActivity));

        // sign in with the password; the old one is refused now
        host.tap("activity_applogin_check");
        clickPause();
        host.type("et_account", MEMBER_PHONE);
        host.type("et_password", "Passw0rd!");
        host.tap("btn_login");
        host.waitMs(1500);
        assertNull(PreferenceManager.getInstance().getCurrentToken());
        clickPause();
        host.type("et_password", "NewPass1!");
        host.tap("btn_login");
        assertTrue(HttpSteps.until(host, 5000, () -> host.top() instanceof VipActivity));
        assertEquals(MEMBER_PHONE, PreferenceManager.getInstance().getCurrentUsername());

        // a social sign-in whose account has no phone (AppLoginActivity.thirdLogin, code -3) opens
        // the bind-phone screen with its user in place of the login screen; Get code before any area
        // code is picked asks for the code under the default one (it cut the first character of an
        // empty text and crashed)
        host.tap("tv_out_login");
        assertTrue(HttpSteps.until(host, 3000, () -> host.top() instanceof AppLoginActivity));
        ThirdUserBean user = new ThirdUserBean();
        user.setType(MobConfig.WECHAT);
        user.setOpenid("wx-openid-1");
        user.setNickname("Wei");
        Activity login = host.top();
        login.startActivity(new Intent(app, BindPhoneActivity.class).putExtra("bean", user));
        login.finish();
        host.settle();
        assertTrue(host.top() instanceof BindPhoneActivity);
        assertNotNull(smsCode(MEMBER_PHONE, "register"));
    }

    /**
     * On the top screen (SMS code form): refuses an empty phone number, then fills the picture
     * code the stand-in issued, asks for the SMS code for phone and returns the code sent.
     */
    private String smsCode(String phone, String type) {
        Activity screen = host.top();
        // the picture code counts once the app holds the stand-in's answer, not once the stand-in issued it
        assertTrue(HttpSteps.until(host, 3000, () -> String.valueOf(field(screen, "decodeVerifyCode")).trim()
                .equalsIgnoreCase(http.captchaAnswer(field(screen, "randomUUID")))));
        host.type("et_account", "");
        host.type("et_randomcode", http.captchaAnswer(field(screen, "randomUUID")));
        clickPause();
        host.tap("tv_getauthcode");
        assertTrue("an empty phone number is refused", AppHost.toastHolds(app.getString(R.string.adviceactivity_fill_phone)));
        assertNull(http.lastSmsCode("", type));
        clickPause();
        host.type("et_account", phone);
        host.tap("tv_getauthcode");
        assertTrue(HttpSteps.until(host, 3000, () -> http.lastSmsCode(phone, type) != null));
        return http.lastSmsCode(phone, type);
    }

    /** Lets the screens' two-second guard against double clicks pass. */
    private void clickPause() {
        host.waitMs(2100);
        ShadowToast.reset();
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
