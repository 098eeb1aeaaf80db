/*
 * Loads the listing page into a ProgressWebView. onCreateView finds the view, and initView sets it
 * up and calls load. load builds the address from the base URL, the language and the login state.
 * A shared flag, needWebReload, decides whether onShow reloads: onPause clears it and every onShow
 * sets it again. As a result, the first onShow after a pause keeps the current page, while later
 * shows reload it. onDestroy empties and detaches the WebView and sets the field to null, which
 * the callbacks and lifecycle methods check for.
 */
package com.drateren.newmtrader.fragment.market.markets.ipo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.ProgressWebView;
import com.drateren.newmtrader.R;

/**
 * 待上市: the Hong Kong new stocks that have been allotted and wait for their listing day, as the
 * IPO service's web page. A logged-in stock account (own or of a unified login) sees its own
 * allotments; without one the public list is shown.
 */
public class DaiShangShiFragment extends BaseFragment {

    /**
     * The one instance is kept in a static field, so each newInstance call returns the same object
     * and replaces its language; the language of the latest call is used on the next load.
     */
    private static DaiShangShiFragment fragment;
    private ProgressWebView webview;
    /**
     * Goes into the query string unchanged, so it must already be a value the page accepts.
     */
    private String language;
    /**
     * Starts as true so the page can reload on a show before any pause has happened.
     */
    private boolean needWebReload = true;

    /**
     * One instance per process, like the other IPO pages; l is "cn" or "en".
     */
    public static DaiShangShiFragment newInstance(String l) {
        if (fragment == null) {
            fragment = new DaiShangShiFragment();
        }
        fragment.language = l;
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_hk_daishangshi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        webview = view.findViewById(R.id.progresswebview);
        initView();
        return view;
    }

    private void initView() {
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked until onProgressChanged sees progress 100 and unblocks them,
        // so images are fetched only once the page has finished loading.
        ws.setBlockNetworkImage(true);
        // An https page cannot pull in plain http subresources; they are refused instead of
        // loaded.
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded in this same WebView rather than an
                // outside app. Returning true tells WebView that the host has handled the
                // navigation.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive after onDestroy has set the field to null,
                // so the view is only touched while it exists.
                if (webview != null) {
                    if (newProgress == 100) {
                        webview.progressbar.setVisibility(View.GONE);
                        webview.getSettings().setBlockNetworkImage(false);
                    } else {
                        webview.progressbar.setVisibility(View.VISIBLE);
                        webview.progressbar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Only http and https downloads are handed to an outside ACTION_VIEW handler; links
            // with any other scheme are ignored.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        load();
    }

    private void load() {
        // The exchange number is fixed in this address; only the language and the account
        // parameters differ between loads.
        String base = Constant.IpoBaseUrl + "ipo/mobile_waitList?language=" + language + "&exchangeNo=HKEX";
        // Has three outcomes. An own stock login sends the account with isMemberAccount=F. A
        // unified login that has a stock account sends it with T. In all other cases the plain
        // address is loaded without account parameters.
        if (Global.isStockLogin) {
            // The password goes into the address only after passing through DesEncrypt; the
            // account number is added unchanged.
            webview.loadUrl(base + "&clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&isMemberAccount=F");
        } else if (Global.isUnifiedLogin && !CommonUtils.isEmpty(Global.stockUserAccount)) {
            webview.loadUrl(base + "&clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&isMemberAccount=T");
        } else {
            // The reminder is shown only for a unified login with no stock account; with no login
            // at all the public list loads silently.
            if (Global.isUnifiedLogin) {
                ToastUtil.showShort(getString(R.string.tab1fragment_hk_remind));
            }
            webview.loadUrl(base);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webview != null) {
            webview.onPause();
        }
        // Clearing the flag here means the onShow that follows a pause does not reload.
        needWebReload = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    /**
     * Reloads when the page comes back into view after another page was shown.
     */
    @Override
    public void onShow() {
        super.onShow();
        if (webview != null && needWebReload) {
            load();
        }
        // Set again after every show, so the next show reloads unless another pause comes first.
        needWebReload = true;
    }

    /**
     * Goes back in the page history; false when there is nothing to go back to.
     */
    public boolean goBack() {
        // Returns true only when WebView had history to go back through, so the caller knows
        // whether the back key was used up here.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // Before the view is destroyed, it is emptied, its history cleared and it is removed
            // from its parent. The field is then set to null so the checks elsewhere stop using
            // it.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
