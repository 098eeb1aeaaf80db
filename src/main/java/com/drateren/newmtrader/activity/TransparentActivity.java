/*
 * Shows a loading dialog while switching the app between day and night themes, then opens
 * MainActivity. On a fresh start it waits one second, flips Global.gThemeSelectValue between 0 and
 * 1 together with the matching night mode and market price colour, and saves the value under
 * "theme_select_value". Two seconds later it starts MainActivity. When the activity is recreated
 * with saved state, as AppCompat does for running activities after setDefaultNightMode, the switch
 * is skipped and only the delayed launch is posted, so the theme is not flipped twice.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.LoadingDialogUtils;
import com.drateren.newmtrader.R;

public class TransparentActivity extends BaseActivity {

    private Handler handler;
    private LoadingDialogUtils changeThemeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Handler carries both runnables, so onDestroy can cancel whichever one is still
        // pending.
        handler = new Handler();
        changeThemeDialog = new LoadingDialogUtils(this);
        changeThemeDialog.showLoadingDialog("", getString(R.string.loading));
        Runnable runnable1 = new Runnable() {
            public void run() {
                Intent intent = new Intent(TransparentActivity.this, MainActivity.class);
                startActivity(intent);
            }
        };
        Runnable runnable2 = new Runnable() {
            public void run() {
                if (Global.gThemeSelectValue == 0) {
                    Global.gThemeSelectValue = 1;
                    // Market price text becomes opaque white (ARGB 0xFFFFFFFF) for the night
                    // theme. The day branch sets the day colour back.
                    Global.gMarketPriceBlack = Constant.MARKET_PRICE_WHITE;
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Global.gThemeSelectValue = 0;
                    Global.gMarketPriceBlack = Constant.MARKET_PRICE_BLACK;
                }
                SharePrefUtil.put(TransparentActivity.this, "theme_select_value", Global.gThemeSelectValue);
                handler.postDelayed(runnable1, 2000);
            }
        };
        if (savedInstanceState == null) {
            handler.postDelayed(runnable2, 1000);
        } else {
            handler.postDelayed(runnable1, 2000);
        }

    }

    @Override
    protected void onDestroy() {
        // Drops every pending runnable, so MainActivity is not started and the preference is not
        // written after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_transparent;
    }


}
