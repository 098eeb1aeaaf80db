/*
 * Adds a 3dp horizontal progress bar as a child view of the WebView, plus a WebChromeClient that
 * drives it. Every constructor runs init, which creates the bar with range 0 to 100, places it at
 * the top-left with AbsoluteLayout params and installs the client. onScrollChanged then rewrites
 * those params on every scroll.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.dalverix.android.common.utils.DensityUtil;

/**
 * WebView with a thin horizontal progress bar along its top edge. The bar is public so that a
 * caller's own WebChromeClient can drive it; until a caller sets one, the built-in client shows
 * the bar while a page loads and hides it at 100%.
 */
public class ProgressWebView extends WebView {

    public ProgressBar progressbar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        // WebView positions its children by AbsoluteLayout params (x, y); onScrollChanged casts
        // back to this type, so the params must stay AbsoluteLayout.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(context, 3), 0, 0));
        addView(progressbar);
        setWebChromeClient(new ProgressChromeClient());
    }

    /**
     * Default client: the bar follows the load progress and disappears when the page is done.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is only hidden; the first callback of the next load shows it again
            // before setting the new value.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE) {
                    progressbar.setVisibility(VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Keeps the bar pinned to the visible top edge while the page scrolls.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children scroll with the content, so the bar is placed at the scroll offset: scrolled
        // down 500px, y becomes 500, which is the visible top edge.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
