/*
 * Hosts a bridge-enabled web page in a fragment and keeps its settings while the view does not
 * exist. init builds the web view and wires the progress, title and navigation callbacks. It then
 * wraps the view in a load service and applies the stored cover flag, JS handlers and address, in
 * that order. While webView is null, the setters and loadUrl only store their values for init;
 * once the view exists they act on it at once. onDestroyView destroys the web view and nulls it,
 * which returns every setter to storing mode.
 */
package com.drateren.newmtrader.module.contractdetail.agentwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dalverix.android.common.base.BaseFragment;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.utils.LogUtils;
import com.dalverix.android.common.utils.loadsir.core.LoadService;

/**
 * A web page with the app's JS bridge (see BridgeWebView). The page address is the "url_key"
 * argument, or the last address given to loadUrl, which may be called before the view exists.
 * Subclasses with their own layout name the container of the web view in getAgentWebParentId;
 * otherwise the web view fills the fragment.
 */
public class AgentWebViewFragment extends BaseFragment {

    /**
     * Read by init only when no address is pending from loadUrl.
     */
    public static final String URL_KEY = "url_key";

    /**
     * Load states over the web view: success shows the page, other callbacks cover it.
     */
    protected LoadService<?> baseLoadService;

    private BridgeWebView webView;
    private OnReceiveTitleListener onReceiveTitleListener;
    private RegisterJs registerJs;
    // An address given before the web view exists; it is loaded as soon as the view is made.
    private String pendingUrl;
    /**
     * Kept across view recreation so that init can reapply it to the new web view.
     */
    private boolean showCover;

    public static AgentWebViewFragment getInstance(Bundle bundle) {
        AgentWebViewFragment fragment = new AgentWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return 0;
    }

    @Override
    protected View layoutView(ViewGroup container) {
        // The default root is a full-size FrameLayout, which init uses as the web view's parent
        // while getAgentWebParentId returns View.NO_ID.
        FrameLayout root = new FrameLayout(requireContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * The id of the view group that holds the web view; View.NO_ID means the fragment's root.
     */
    protected int getAgentWebParentId() {
        return View.NO_ID;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // A subclass id must name a ViewGroup inside view, because the cast and the addView call
        // below need a non-null parent.
        ViewGroup parent = getAgentWebParentId() == View.NO_ID
                ? (ViewGroup) view : (ViewGroup) view.findViewById(getAgentWebParentId());

        // A fresh web view is made on every init and destroyed in onDestroyView, so one never
        // outlives the fragment's view.
        webView = new BridgeWebView(requireContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any other value, for example 40, shows the bar filled
                // to 40.
                if (newProgress == 100) {
                    webView.progressbar.setVisibility(View.GONE);
                } else {
                    webView.progressbar.setVisibility(View.VISIBLE);
                    webView.progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null or empty titles are not passed on. The listener field is read on each
                // callback, so setting it after init still takes effect.
                if (onReceiveTitleListener != null && !TextUtils.isEmpty(title)) {
                    onReceiveTitleListener.onReceiveTitle(title);
                }
            }
        });
        webView.setWebViewClient(new BridgeWebView.BridgeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the address itself; false lets it
                // load the address in place.
                return openOutside(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the path is logged, leaving out the host and the query.
                LogUtils.d(TAG, "onPageStarted " + Uri.parse(url).getPath());
            }
        });
        parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The retry action reloads whatever page the web view currently holds.
        baseLoadService = LoadService.register(webView, v -> webView.reload());
        // Applies a cover flag that was set before the web view existed.
        applyCover();

        if (registerJs != null) {
            registerJs.register(webView);
        }
        // A pending loadUrl address wins over the argument. Because it is cleared here, a later
        // init (after the view is recreated) falls back to the argument.
        String url = pendingUrl;
        if (url == null && getArguments() != null) {
            url = getArguments().getString(URL_KEY);
        }
        pendingUrl = null;
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Web addresses stay in the page; the app's own schema opens the screen it names, and any
     * other scheme (tel:, mailto:) goes to the system.
     */
    private boolean openOutside(String url) {
        // A null address returns false, so the web view handles it itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Activity activity = getActivity();
        // Without an activity nothing can be opened, so the navigation is consumed and dropped.
        if (activity == null) {
            return true;
        }
        if (url.startsWith("zdgj://")) {
            AccessJumper.innerJumpBySchema(activity, url);
            return true;
        }
        // When no app handles the scheme, starting the activity throws and the error is logged.
        // true is still returned so the web view does not try to load the unknown scheme.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            LogUtils.e(TAG, "no app for " + Uri.parse(url).getScheme());
        }
        return true;
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    /**
     * Loads url now, or as soon as the web view has been made. A new page is not covered.
     */
    public void loadUrl(String url) {
        // The cover is cleared even when the view does not exist yet, so the next init shows the
        // page.
        showCover = false;
        if (webView == null) {
            // Empty addresses are stored too. An empty string loads nothing in init and also
            // blocks the argument address, whereas null lets the argument be used.
            pendingUrl = url;
        } else if (!TextUtils.isEmpty(url)) {
            applyCover();
            webView.loadUrl(url);
        }
    }

    /**
     * Goes back in the page history; on the first page it closes the screen. Always handled, so
     * callers may return the result from onKeyDown.
     */
    public boolean onBackPressed() {
        // The web view's own history is tried first, and it is checked only while the view exists.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        // Returns true even when there is no activity to finish.
        return true;
    }

    public void setOnReceiveTitleListener(OnReceiveTitleListener listener) {
        this.onReceiveTitleListener = listener;
    }

    /**
     * The page handlers are registered with the web view when it is made, before the first load.
     */
    public void setRegisterJs(RegisterJs registerJs) {
        this.registerJs = registerJs;
        // Handlers set after init are registered on the current view at once. init registers only
        // the most recently set handler object.
        if (webView != null && registerJs != null) {
            registerJs.register(webView);
        }
    }

    /**
     * Hides the page behind the load state view, for a page that has nothing to show.
     */
    public void setShowCover(boolean showCover) {
        this.showCover = showCover;
        applyCover();
    }

    private void applyCover() {
        if (webView != null) {
            // INVISIBLE keeps the web view's layout space, unlike GONE, so it still fills its
            // parent under the load state views.
            webView.setVisibility(showCover ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes the web view's work together with the fragment.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // The web view is paused before the fragment's own pause runs.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The view is detached before destroy. Setting webView to null makes the setters and
            // loadUrl store their values again for the next init.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    public interface OnReceiveTitleListener {
        void onReceiveTitle(String title);
    }

    /**
     * Registers the page handlers with the web view.
     */
    public interface RegisterJs {
        void register(BridgeWebView webView);
    }
}
