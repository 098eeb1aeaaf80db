/*
 * Opens from a push notification's link, reads the link's "action" query parameter and forwards to
 * the screen chosen by that value, then closes itself. If no MainActivity instance exists yet but
 * the application object does, the action is also stored in shared preferences under
 * "tuisong_hw_turnto". Any exception on the way is caught and printed. finish() runs in every
 * case, so this activity never stays open.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.SharePrefUtil;

public class HWPushReceiverActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the intent has no data URI or no "action" parameter, the null reaches a method
            // call below and throws; the catch block then skips forwarding.
            Uri data = getIntent().getData();
            String action = data.getQueryParameter("action");
            LogUtils.e("HWPushReceiverActivity...","oncreate...action:::"+action
                    +"  MainActivity:"+MainActivity.getInstance()
                    +"  BaseApp:"+GlobalBaseApp.getInstance());
            // The action is written only when the main screen has no instance but the application
            // context exists, because that context is needed for the preference write.
            if (MainActivity.getInstance() == null && GlobalBaseApp.getInstance() != null) {
                SharePrefUtil.put(GlobalBaseApp.getInstance(), "tuisong_hw_turnto", action);
                LogUtils.e("HWPushReceiverActivity...","333:::"+SharePrefUtil.get(GlobalBaseApp.getInstance(), "tuisong_hw_turnto", ""));
            }
            Intent intent = new Intent();
            // The mapping is "1" to the warning screen, "2" to the IPO screen, "3" or "4" to the
            // news screen with showPage 1, and "5" to the IPO screen with from "daishangshi". Any
            // other value also opens the IPO screen, with no extra.
            if (action.equals("1")) {
                intent.setAction("android.intent.action.TriggeredEarlyWarningActivity");
                intent.addCategory("android.intent.category.DEFAULT");
            } else if (action.equals("2")) {
                intent.setAction("android.intent.action.IPOActivity");
                intent.addCategory("android.intent.category.DEFAULT");
            } else if (action.equals("3")||action.equals("4")) {
                intent.putExtra("showPage", 1);
                intent.setAction("android.intent.action.NewsActivity");
                intent.addCategory("android.intent.category.DEFAULT");
            } else if (action.equals("5")) {
                intent.putExtra("from","daishangshi");
                intent.setAction("android.intent.action.IPOActivity");
                intent.addCategory("android.intent.category.DEFAULT");
            } else {
                intent.setAction("android.intent.action.IPOActivity");
                intent.addCategory("android.intent.category.DEFAULT");
            }

            // The intent has no component, so the system resolves it by action plus the DEFAULT
            // category.
            HWPushReceiverActivity.this.startActivity(intent);
        }catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
