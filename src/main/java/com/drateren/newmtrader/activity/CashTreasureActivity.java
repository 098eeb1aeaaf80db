/*
 * Opens the cash treasure web pages for the logged-in stock account in a WebView. onCreate sets up
 * the action bar, takes the base address from the system dictionary when it has one, and picks the
 * page language. It then configures the WebView and loads the base address with the account,
 * encrypted password, member flag and language as query parameters. Back walks the page history
 * before leaving, and onDestroy frees the WebView.
 */
package com.drateren.newmtrader.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.ActivityOnlineBusinessBinding;

import java.util.Locale;

/**
 * 现金宝: the cash treasure pages of the logged-in stock account, served under the cash treasure
 * base address of the system dictionary. The stock account of a unified login counts as a member
 * account.
 */
public class CashTreasureActivity extends BaseActivity {

    private ActivityOnlineBusinessBinding binding;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivityOnlineBusinessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        TextView tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        ivActionbarLeft.setOnClickListener(v -> onBackPressed());
        tvActionbarTitle.setText(R.string.cash_treasure_title);

        // A non-empty dictionary value replaces the shared Constant.CashTreasureUrl, so later
        // readers of that field see it too; when the value is empty, the current one stays.
        String cashTreasureBaseUrl = AccessDbManager.create(SysDictDao.class).getCashTreasureBaseUrl();
        if (!CommonUtils.isEmpty(cashTreasureBaseUrl)) {
            Constant.CashTreasureUrl = cashTreasureBaseUrl;
        }
        // The language is "en" only when the app language equals Locale.US; every other language,
        // other English ones included, gives "cn".
        String language = LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(getApplicationContext()), Locale.US) ? "en" : "cn";

        WebSettings webSettings = binding.progresswebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        binding.progresswebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this WebView and true is returned, so navigation never
                // leaves for another app.
                view.loadUrl(url);
                return true;
            }
        });

        // isMemberAccount is T for a unified login and F otherwise, and pwd carries the DesEncrypt
        // output of the stock password rather than the password itself.
        String url = Constant.CashTreasureUrl + "?clientNo=" + Global.stockUserAccount
                + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd)
                + "&isMemberAccount=" + (Global.isUnifiedLogin ? "T" : "F")
                + "&language=" + language;
        binding.progresswebview.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the activity only from the first
        // page.
        if (binding.progresswebview.canGoBack()) {
            binding.progresswebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, which releases its
        // resources.
        binding.progresswebview.destroy();
        super.onDestroy();
    }
}
