/*
 * Shows the HKEX IPO booking list from Constant.IpoBaseUrl in a ProgressWebView and picks the
 * query by login state: a stock login sends clientNo, the DesEncrypt output of the stored password
 * and isMemberAccount=F; a unified login with a stock account sends isMemberAccount=T; any other
 * state sends only language and exchangeNo. The same choice is made when the view is built, on
 * onShow and on a TradeLogin event. MyWebViewClient keeps links inside the view and sends PDFs to
 * a bundled viewer, and MyChromeWebClient drives the progress bar and turns two page alerts into
 * app navigation. needClearHistory and needWebReload carry state between these callbacks and
 * goBack.
 */
package com.drateren.newmtrader.fragment.market.markets.ipo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.ProgressWebView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.IPOActivity;
import com.drateren.newmtrader.activity.TraderLoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuyueZhongFragment extends BaseFragment{

    /**
     * Sent as the language query parameter in every URL; newInstance sets it, so it is in place
     * before onCreateView builds the first URL.
     */
    private String Language;
    /**
     * The one instance handed out by newInstance; later calls reuse it and only replace its
     * language.
     */
    private static YuyueZhongFragment fragment;
    /**
     * Set when the guest URL loads, so goBack stops at history index 1; goBack clears it once it
     * has stopped there.
     */
    private Boolean needClearHistory = false;
    private ProgressWebView webview;
    private String Url;
    /**
     * Cleared by onPause and set again at the end of onShow, so onShow reloads only when no pause
     * came between two shows.
     */
    private boolean needWebReload = true;

    public static YuyueZhongFragment newInstance(String language) {
        if(fragment == null){
            fragment = new YuyueZhongFragment();
        }
        fragment.setLanguage(language);
        return fragment;
    }

    public void setLanguage(String language){
        this.Language = language;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindView(view);
        initView();
        return view;
    }

    /**
     * Configures the WebView and loads the first page; network images stay blocked until
     * MyChromeWebClient sees progress 100.
     */
    private void initView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        webSettings.setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new MyChromeWebClient());
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null && url.startsWith("http://")) {
                    //设置intent的Action属性
                    //下面启动系统自带的浏览器程序下载.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        LogUtils.i("rougouzhongfragment.....",Constant.IpoBaseUrl + "  " + Global.stockUserAccount);
        // A stock login is checked before a unified login; a unified login without a stock account
        // shows a reminder toast and loads the guest URL without setting needClearHistory.
        if(Global.isStockLogin){
            webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&language=" + Language + "&isMemberAccount=F&exchangeNo=HKEX");
        }else if(Global.isUnifiedLogin){

            if (CommonUtils.isEmpty(Global.stockUserAccount)){
                ToastUtil.showShort(getString(R.string.tab1fragment_hk_remind));
                webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?language=" + Language + "&exchangeNo=HKEX");
            } else {
                webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&language=" + Language + "&isMemberAccount=T&exchangeNo=HKEX");

            }

        }else {
            webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?language=" + Language + "&exchangeNo=HKEX");
            // Marks the guest page so that goBack stops at history index 1 instead of stepping
            // back to index 0.
            needClearHistory = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webview != null){
            webview.onPause();
        }
        needWebReload = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webview != null){
            webview.onResume();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Example: shown, paused, resumed, shown again gives no reload on the second show, because
        // onPause left needWebReload false.
        if(webview != null && needWebReload){
            if(Global.isStockLogin){
                webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&language=" + Language + "&isMemberAccount=F&exchangeNo=HKEX");
            }else if(Global.isUnifiedLogin){
                if (CommonUtils.isEmpty(Global.stockUserAccount)){
                    ToastUtil.showShort(getString(R.string.tab1fragment_hk_remind));
                    webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?language=" + Language + "&exchangeNo=HKEX");
                    // The return skips the reset below, but needWebReload was already true to
                    // reach this branch.
                    return;
                } else {
                    webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&language=" + Language + "&isMemberAccount=T&exchangeNo=HKEX");
                }
            }else {
                webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?language=" + Language + "&exchangeNo=HKEX");
                needClearHistory = true;
            }
        }
        needWebReload = true;
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // Loads empty content and clears history, then detaches the view before destroy; the
            // cast needs the WebView to still be attached to a ViewGroup.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();

            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * Every navigation stays in this WebView: a URL ending in .pdf becomes the file parameter
         * of the pdf_js viewer in the app assets, and any other URL loads unchanged; returning
         * true keeps the system from handling it as well.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".pdf")){
                view.loadUrl("file:///android_asset/pdf_js/web/viewer.html?file=" + url);
            }else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

    }

    public class MyChromeWebClient extends WebChromeClient {

        /**
         * At 100 the bar is hidden and images are unblocked; below 100 a hidden bar is shown again
         * and set to the new value, so 40 shows the bar at 40.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webview != null) {
                if (newProgress == 100) {
                    webview.progressbar.setVisibility(View.GONE);
                    webview.getSettings().setBlockNetworkImage(false);
                } else {
                    if (webview.progressbar.getVisibility() == View.GONE) {
                        webview.progressbar.setVisibility(View.VISIBLE);
                    }
                    webview.progressbar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (message != null) {
                if (message.equals("请先登录")) {
                    if(!Global.isUnifiedLogin && !Global.isStockLogin){
                        Intent intent = new Intent(getActivity(), TraderLoginActivity.class);
                        intent.putExtra("from", "twoStock");
                        intent.putExtra("showType", 1);
                        intent.putExtra("loginType", 0);

                        startActivity(intent);
                    }
                } else if (message.equals("前往历史纪录")) {
                    ((IPOActivity) getActivity()).goRenGouJiLu();
                }
                result.confirm();
            }
            return true;
        }

    }

    /**
     * Returns true only when it stepped the WebView back. With needClearHistory set and the
     * current index at 1, it clears the flag and returns false, which leaves the back press to the
     * caller.
     */
    public Boolean goBack(){
        Boolean isCanBack = false;
        if (webview != null && webview.canGoBack()) {
            if (needClearHistory && webview.copyBackForwardList().getCurrentIndex() == 1) {
                needClearHistory = false;
                isCanBack = false;
            } else {
                webview.goBack();
                isCanBack = true;
            }
        }
        return isCanBack;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventBusMainThread(EventBusUtil.TradeLogin event) {
        // Reset on each event so that a URL from an earlier event is never loaded again.
        Url = null;
        if ((event.getTradeType() == 1) && Global.isStockLogin)
            Url = Constant.IpoBaseUrl + "ipo/mobile_bookingList?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&language=" + Language+ "&isMemberAccount=F&exchangeNo=HKEX";

        else if (event.getTradeType()==3 && Global.isUnifiedLogin) {

            if (CommonUtils.isEmpty(Global.stockUserAccount)){
                ToastUtil.showShort(getString(R.string.tab1fragment_hk_remind));
                webview.loadUrl(Constant.IpoBaseUrl + "ipo/mobile_bookingList?language=" + Language + "&exchangeNo=HKEX");
                return;
            } else
                Url = Constant.IpoBaseUrl + "ipo/mobile_bookingList?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&language=" + Language + "&isMemberAccount=T&exchangeNo=HKEX";

        }
        if (Url != null) {
            webview.loadUrl(Url);
        }

    }

    private void bindView(View view){
        this.webview = (ProgressWebView)view.findViewById(R.id.progresswebview);
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_yuyuezhong;
    }

}
