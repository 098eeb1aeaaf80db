/*
 * Shows a risk-assessment web page in a ProgressWebView and watches it for the result before the
 * user may leave. initView may replace Constant.CashTreasureUrl with a base URL from the
 * dictionary table, picks a language, builds the query from the login flags in Global and loads
 * the page. MyWebViewClient keeps navigation inside the view, and MyChromeWebClient drives the
 * progress bar and reads the page's alerts. When an alert reports a risk level, the level is
 * stored in Global.RiskAssessmentLevel and isRiskFinish is set, so the back arrow and the back key
 * can close the screen without the warning dialog.
 */
package com.drateren.newmtrader.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.android.common.base.BaseActivity;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.encrypt.DesEncrypt;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.ToastUtil;
import com.dalverix.android.common.view.ProgressWebView;
import com.dalverix.android.common.view.dialog.RiskAssessmentDialog;
import com.drateren.newmtrader.R;

import java.util.Locale;

/**
* 风险评测
 */
public class RiskAssessmentActivity extends BaseActivity {

    /**
     * Set only for the not-logged-in load; goBack reads it once, letting the first back press at
     * history index 1 go to the close logic instead of navigating, and then clears it.
     */
    private boolean needClearHistory = false;
    private ProgressWebView progresswebview;
    /**
     * Created by whichever exit path first needs it and reused afterwards, so repeated presses
     * reconfigure one dialog instead of building new ones.
     */
    private RiskAssessmentDialog riskAssessmentDialog;
    /**
     * The caller's "from" extra; when it equals "orderPage" the exit warning uses
     * stockoption_alert4 instead of stockoption_alert3.
     */
    private String from = null;
    /**
     * Becomes true once the page raises an alert starting with the risk-level prefix; while it is
     * false and Global.RiskAssessmentLevel is empty, leaving shows the warning dialog.
     */
    private boolean isRiskFinish;
    private ImageView ivActionbarLeft;
    private TextView tvActionbarTitle;
    private ImageView ivActionbarRight;
    private RelativeLayout rlActionbar;
    private View mIvActionbarLeft;

    @Override
    protected int layoutId() {
        return R.layout.activity_risk_assessment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        initView();
    }

    private void initView() {
        ivActionbarLeft.setVisibility(View.VISIBLE);
        tvActionbarTitle.setText(getString(R.string.stockoption_show7));
        from = getIntent().getStringExtra("from");
        // A non-empty base URL from the dictionary table overwrites the shared
        // Constant.CashTreasureUrl, so this load and every later reader of that field use it; an
        // empty one keeps the current value.
        String cashTreasureBaseUrl = AccessDbManager.create(SysDictDao.class).getCashTreasureBaseUrl();
        if (!CommonUtils.isEmpty(cashTreasureBaseUrl)) {
            Constant.CashTreasureUrl = cashTreasureBaseUrl;
        }
        String language = "cn";
        // Only a US app language selects "en" and reads the title from the US resource set; every
        // other language keeps "cn" and the default resources.
        if (LanguagesManager.equalsLanguage(LanguagesManager.getAppLanguage(getApplicationContext()), Locale.US)) {
            tvActionbarTitle.setText(LanguagesManager.getLanguageResources(getApplicationContext(), Locale.US).getString(R.string.stockoption_show7));
            language = "en";
        } else {
            tvActionbarTitle.setText(getString(R.string.stockoption_show7));
            language = "cn";
        }
        WebSettings webSettings = progresswebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Images stay blocked while the page loads; MyChromeWebClient unblocks them when progress
        // reaches 100.
        webSettings.setBlockNetworkImage(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        progresswebview.setWebViewClient(new MyWebViewClient());
        progresswebview.setWebChromeClient(new MyChromeWebClient());
        progresswebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A download is handed to whatever app handles ACTION_VIEW for its URL, but only for http
        // and https; any other scheme, or a null URL, is ignored.
        progresswebview.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            }
        });
        // The query follows the login state: a stock login sends the account with the
        // DES-encrypted password and isMemberAccount=F, a unified login sends the same with
        // isMemberAccount=T, and no login sends only the language.
        if (Global.isStockLogin) {
            progresswebview.loadUrl(Constant.CashTreasureUrl + "commonRiskAssessment?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&isMemberAccount=F&language=" + language);
        } else if (Global.isUnifiedLogin) {
            // A unified login with no stock account shows a toast, loads the page without
            // credentials and returns early, so needClearHistory stays false and the URL is not
            // logged.
            if (CommonUtils.isEmpty(Global.stockUserAccount)) {
                ToastUtil.showShort(getString(R.string.tab1fragment_hk_remind));
                progresswebview.loadUrl(Constant.CashTreasureUrl + "commonRiskAssessment?language=" + language);
                return;
            }
            progresswebview.loadUrl(Constant.CashTreasureUrl + "commonRiskAssessment?clientNo=" + Global.stockUserAccount + "&pwd=" + DesEncrypt.encrypt(Global.stockUserPassWd) + "&isMemberAccount=T&language=" + language);
        } else {
            progresswebview.loadUrl(Constant.CashTreasureUrl + "commonRiskAssessment?language=" + language);
            // Only this branch arms the one-time history check in goBack.
            needClearHistory = true;
        }
        String loadedUrl = progresswebview.getUrl();
        // the query carries the account credentials, keep it out of the log
        LogUtils.i("RiskAssessmentActivity.....", loadedUrl == null ? null : loadedUrl.split("\\?")[0]);
    }

    /**
     * Static because it needs nothing from the activity; it reroutes each load on the WebView
     * passed to it.
     */
    private static class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("MyWebViewClient...", url);
            // A link ending in .pdf is opened in the bundled pdf_js viewer asset with the link as
            // its file parameter, so a link to x.pdf loads viewer.html?file= followed by that
            // link; every other link loads in the same view. Returning true tells the WebView the
            // load was handled here.
            if (url.endsWith(".pdf")) {
                view.loadUrl("file:///android_asset/pdf_js/web/viewer.html?file=" + url);
            } else {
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

    /**
     * An inner class because it reads the activity's progresswebview and isRiskFinish and calls
     * startActivity.
     */
    public class MyChromeWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progresswebview != null) {
                // At 100 the bar is hidden and images are unblocked; any lower value shows the bar
                // again if it was hidden and sets its progress, so each new navigation brings the
                // bar back.
                if (newProgress == 100) {
                    progresswebview.progressbar.setVisibility(View.GONE);
                    progresswebview.getSettings().setBlockNetworkImage(false);

                } else {
                    if (progresswebview.progressbar.getVisibility() == View.GONE)
                        progresswebview.progressbar.setVisibility(View.VISIBLE);
                    progresswebview.progressbar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Page alerts are never shown as dialogs: the method always returns true, confirms every
         * non-null message itself and acts on only two kinds of message.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (message != null) {
                LogUtils.i("MyChromeWebClient...", message);
                // The login prompt opens TraderLoginActivity only when neither login flag is set;
                // for a logged-in user the alert is just confirmed.
                if (message.equals("请先登录")) {
                    if (!(Global.isUnifiedLogin || Global.isStockLogin)) {
                        Intent intent = new Intent(RiskAssessmentActivity.this, TraderLoginActivity.class);
                        intent.putExtra("from", "IPOActivity");
                        intent.putExtra("showType", 1);
                        intent.putExtra("loginType", 0);
                        startActivity(intent);
                    }

                } else if (message.startsWith("风险等级")) {
                    // The level is the alert's last character, so a message ending in 3 stores
                    // "3". isRiskFinish then lets the screen close without the warning.
                    Global.RiskAssessmentLevel = message.substring(message.length() - 1);
                    LogUtils.i("MyChromeWebClient...", "Global.RiskAssessmentLevel::" + Global.RiskAssessmentLevel);
                    isRiskFinish = true;
                }
                result.confirm();
            }
            return true;
        }
    }

    private void bindView() {
        ivActionbarLeft = (ImageView) findViewById(R.id.iv_actionbar_left);
        tvActionbarTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        ivActionbarRight = (ImageView) findViewById(R.id.iv_actionbar_right);
        rlActionbar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        progresswebview = (ProgressWebView) findViewById(R.id.progresswebview);
        mIvActionbarLeft = findViewById(R.id.iv_actionbar_left);
        mIvActionbarLeft.setOnClickListener(view -> onViewClicked());
    }

    private void onViewClicked() {
        // With no level and no risk alert yet, the warning is shown and its confirm button
        // dismisses it and finishes; otherwise the screen finishes at once.
        if (!isRiskFinish && CommonUtils.isEmpty(Global.RiskAssessmentLevel)) {
            if (riskAssessmentDialog == null) {
                riskAssessmentDialog = new RiskAssessmentDialog(this);
            }
            riskAssessmentDialog.setContentShow(LanguagesManager.getLanguageString(this, from != null && from.equals("orderPage") ? R.string.stockoption_alert4 : R.string.stockoption_alert3),
                    LanguagesManager.getLanguageString(this, R.string.stockoption_alert3_3), new RiskAssessmentDialog.AfterClickDialog() {
                        @Override
                        protected void onClickConfirm() {
                            riskAssessmentDialog.dismiss();
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Returns true only when it stepped back in the WebView's history; false tells onBackPressed
     * to run its close logic.
     */
    public Boolean goBack() {
        Boolean flag = false;
        if (progresswebview != null && progresswebview.canGoBack()) {
            // With needClearHistory set and the current entry at index 1, this press does not
            // navigate; it clears the flag and returns false, and later presses step back
            // normally.
            if (needClearHistory && progresswebview.copyBackForwardList().getCurrentIndex() == 1) {
                needClearHistory = false;
                return flag;
            }
            progresswebview.goBack();
            flag = true;
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        if (!goBack()) {
            // Same rule as onViewClicked, except that with a level or a finished assessment it
            // falls through to the default back handling.
            if (!isRiskFinish && CommonUtils.isEmpty(Global.RiskAssessmentLevel)) {
                if (riskAssessmentDialog == null) {
                    riskAssessmentDialog = new RiskAssessmentDialog(this);
                }
                riskAssessmentDialog.setContentShow(LanguagesManager.getLanguageString(this, from != null && from.equals("orderPage") ? R.string.stockoption_alert4 : R.string.stockoption_alert3),
                        LanguagesManager.getLanguageString(this, R.string.stockoption_alert3_3), new RiskAssessmentDialog.AfterClickDialog() {
                            @Override
                            protected void onClickConfirm() {
                                riskAssessmentDialog.dismiss();
                                finish();
                            }
                        });
            } else {
                super.onBackPressed();
            }
        }
    }

}
