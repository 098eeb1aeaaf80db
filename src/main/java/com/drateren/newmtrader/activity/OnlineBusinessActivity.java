/*
 * Opens the online business page in a WebView for the futures or the stock login. onCreate sets
 * the title and configures the WebView and its client, then appends the account query to the
 * dictionary address and loads it. Back presses step through the page history before leaving, and
 * onDestroy releases the WebView.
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
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.AesEncryptionUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.databinding.ActivityOnlineBusinessBinding;

/**
 * 在线业务: the broker's online business pages for the logged-in account. The "type" extra picks
 * the account: "futures" (the default) or "stock". The address comes from the system dictionary and
 * carries the account number and its encrypted password.
 */
public class OnlineBusinessActivity extends BaseActivity {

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
        // A missing extra gives null, and "stock".equals(null) is false, so only the exact string
        // "stock" selects the stock account.
        boolean isFutures = !"stock".equals(getIntent().getStringExtra("type"));

        ImageView ivActionbarLeft = findViewById(R.id.iv_actionbar_left);
        TextView tvActionbarTitle = findViewById(R.id.tv_actionbar_title);
        ivActionbarLeft.setVisibility(View.VISIBLE);
        // Goes through onBackPressed rather than finish, so the icon also steps back through the
        // visited pages first.
        ivActionbarLeft.setOnClickListener(v -> onBackPressed());
        tvActionbarTitle.setText(isFutures ? R.string.online_business_futures_title : R.string.online_business_stock_title);

        WebSettings webSettings = binding.progresswebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode fits a desktop-width page to the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Links stay inside this page instead of opening a browser.
        binding.progresswebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the address in this same view keeps the system from
                // handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });

        String url = AccessDbManager.create(SysDictDao.class).getOnlineBusinessUrl(isFutures);
        // With no address a toast is shown and the WebView stays blank; the title and back icon
        // are already set by this point.
        if (CommonUtils.isEmpty(url)) {
            ToastUtil.showShort(getString(R.string.online_business_no_address));
            return;
        }
        String params;
        if (isFutures) {
            params = "?fClientNo=" + Global.userAccount + "&fPassword=" + AesEncryptionUtil.encrypt(Global.userPassWd);
        } else {
            params = "?sClientNo=" + Global.stockUserAccount + "&sPassword=" + AesEncryptionUtil.encrypt(Global.stockUserPassWd);
        }
        // The query starts with "?", so the address is the dictionary value followed directly by
        // the two parameters.
        binding.progresswebview.loadUrl(url + params);
    }

    @Override
    public void onBackPressed() {
        if (binding.progresswebview.canGoBack()) {
            binding.progresswebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.progresswebview.destroy();
        super.onDestroy();
    }
}
