/*
 * Records the direction of the latest scroll step in onScrolled. onScrollStateChanged then checks
 * whether the list stopped at its bottom edge after scrolling down, and only then calls
 * onScrollToBottom.
 */
package com.dalverix.android.common.view.revyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that reports when a list has been scrolled to its end: once the list comes to
 * rest after a downward scroll and cannot scroll further down, onScrollToBottom is called.
 * Subclasses override it, for example to load the next page or say that there is no more.
 */
public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Whether the last scroll went down; a list resting at the bottom after an upward scroll is
     * not reported.
     */
    private boolean isScrollingDown = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false once no more content lies below. A list too short to
        // scroll is never reported, because no downward step sets the flag.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollingDown
                && !recyclerView.canScrollVertically(1)) {
            onScrollToBottom();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The flag is overwritten on every step, so the last step before the list settles decides.
        // A step with dy of 0 clears it.
        isScrollingDown = dy > 0;
    }

    /**
     * Called when the list has come to rest at its end.
     */
    public void onScrollToBottom() {
    }
}
