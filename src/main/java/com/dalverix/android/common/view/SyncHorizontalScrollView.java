/*
 * Mirrors its horizontal scroll onto a partner view. After the platform has handled the scroll,
 * onScrollChanged moves the partner to the same x and keeps the partner's own y. A scroll of the
 * partner comes back here only if the partner is linked the same way.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that scrolls a partner view along with it, so a title row and its content
 * rows stay aligned. Each of the two views is given the other with setScrollView.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private View mView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing null stops the mirroring; the partner may be any View, not only another of this
     * class.
     */
    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The partner is moved only when it is not already there, which ends the echo when it
        // reports its own scroll back.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, mView.getScrollY());
        }
    }
}
