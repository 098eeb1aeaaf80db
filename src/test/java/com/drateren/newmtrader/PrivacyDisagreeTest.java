/*
 * Launches the app, waits for the privacy dialog on the main screen and taps its refusal button.
 * It then checks that no consent was saved, the main activity is ending and the host recorded an
 * exit request.
 */
package com.drateren.newmtrader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalverix.android.common.utils.SharePrefUtil;
import com.drateren.newmtrader.host.AppHost;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refusing the privacy policy closes the app. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDisagreeTest extends AppTestBase {

    @Test
    public void disagreeClosesTheApp() {
        host.launch();
        // Six seconds cover the welcome screen's hand-over to the main screen.
        host.waitMs(6000);
        Activity main = host.top();
        host.tap("Disagree and Exit");
        assertFalse(SharePrefUtil.getBoolean(RuntimeEnvironment.getApplication(), "privacy_policy_agreed", false));
        assertTrue(main.isFinishing() || main.isDestroyed());
        assertTrue("the app asked to exit", AppHost.exitRequested());
    }

}
