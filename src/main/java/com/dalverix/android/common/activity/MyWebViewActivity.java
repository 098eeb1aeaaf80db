/*
 * Shows one web page in a WebView with a back-aware action bar and an optional help bar. onCreate
 * reads the extras, wires the bar buttons and the bottom bar, configures the WebView and its two
 * clients, then loads the page. The WebViewClient keeps http and https inside the view and hands
 * other schemes to the system; the WebChromeClient drives the progress bar and the title. Back,
 * from either the key or the left button, walks the page history before closing, and onDestroy
 * dismisses the popup and releases the WebView.
 */
package com.dalverix.android.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.databinding.ActivityMywebviewBinding;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.http.BaseUrl;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.view.popup.HotlinePopupWindow;

/**
 * Web page of the broker and member services. Extras: "url" the page; "WebActivityTitle" a fixed
 * title, otherwise the page's own title is shown; "showbottomlayout" "1" adds the help bar with
 * feedback, online customer service and the service hotline.
 */
public class MyWebViewActivity extends BaseActivity {

    private ActivityMywebviewBinding binding;
    /**
     * Created on the first hotline tap and reused afterwards; onDestroy dismisses it if it is
     * still showing.
     */
    private HotlinePopupWindow hotlinePopupWindow;

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView() {
        binding = ActivityMywebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String fixedTitle = getIntent().getStringExtra("WebActivityTitle");
        // Only the exact string "1" shows the bar; any other value, or no extra at all, hides it.
        boolean showBottom = "1".equals(getIntent().getStringExtra("showbottomlayout"));

        // A null or empty fixed title shows nothing until onReceivedTitle fills in the page's own
        // title.
        binding.tvActionbarTitle.setText(fixedTitle);
        binding.ivActionbarLeft.setVisibility(View.VISIBLE);
        binding.ivActionbarRight.setVisibility(View.GONE);
        binding.ivAddCollect.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.GONE);
        binding.ivActionbarLeft.setOnClickListener(v -> goBackOrFinish());
        binding.ivClose.setOnClickListener(v -> finish());

        // The bar's container, caption, divider and three buttons share one visibility, so they
        // appear or vanish together.
        int bottomVisibility = showBottom ? View.VISIBLE : View.GONE;
        binding.linearLayout.setVisibility(bottomVisibility);
        binding.tvTitle.setVisibility(bottomVisibility);
        binding.vLine.setVisibility(bottomVisibility);
        binding.rbFeedback.setVisibility(bottomVisibility);
        binding.rbOnlineCustomer.setVisibility(bottomVisibility);
        binding.rbServiceHotline.setVisibility(bottomVisibility);
        binding.rbFeedback.setOnClickListener(v -> ARouter.getInstance().build("/shell/FeedbackActivity").navigation());
        // The service address is read from the dictionary at tap time, not at startup, so the
        // value current at the tap is used.
        binding.rbOnlineCustomer.setOnClickListener(v -> BaseUrl.kefu(this,
                AccessDbManager.create(SysDictDao.class).getDescriptionByType("online_service_addr")));
        binding.rbServiceHotline.setOnClickListener(v -> {
            if (hotlinePopupWindow == null) {
                hotlinePopupWindow = new HotlinePopupWindow(this);
            }
            hotlinePopupWindow.showPopupWindow(binding.rbServiceHotline);
        });

        WebSettings webSettings = binding.progresswebview.getSettings();
        // Scripts, script-opened windows and DOM storage are enabled for the page. Wide viewport
        // with overview mode fits wide pages to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // An https page cannot load http resources; they are blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.progresswebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView load the link itself, so it enters the
                    // history used by back navigation.
                    return false;
                }
                // tel:, mailto: and the like go to the system.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // When no app handles the scheme, the failure is only logged. The link is
                    // still consumed by returning true.
                    LogUtils.e(TAG, "no app for " + Uri.parse(url).getScheme());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close button appears once there is a page to go back from.
                binding.ivClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        binding.progresswebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is complete and the bar hides; any lower value shows the bar at
                // that progress.
                if (newProgress == 100) {
                    binding.progresswebview.progressbar.setVisibility(View.GONE);
                } else {
                    binding.progresswebview.progressbar.setVisibility(View.VISIBLE);
                    binding.progresswebview.progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(fixedTitle)) {
                    binding.tvActionbarTitle.setText(title);
                }
            }
        });
        // A download link is handed to the system as a view intent; links that are not http or
        // https are ignored.
        binding.progresswebview.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (downloadUrl != null && (downloadUrl.startsWith("http://") || downloadUrl.startsWith("https://"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        });
        if (!TextUtils.isEmpty(url)) {
            binding.progresswebview.loadUrl(url);
        }
    }

    /**
     * Action-bar left button: one page back in the history, or close when there is none. The close
     * button, by contrast, leaves the activity directly.
     */
    private void goBackOrFinish() {
        if (binding.progresswebview.canGoBack()) {
            binding.progresswebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history; otherwise the default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.progresswebview.canGoBack()) {
            binding.progresswebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before its window goes away, which avoids a leaked window. The
        // WebView is then destroyed before the activity's own teardown.
        if (hotlinePopupWindow != null && hotlinePopupWindow.isShowing()) {
            hotlinePopupWindow.dismiss();
        }
        binding.progresswebview.destroy();
        super.onDestroy();
    }
}
