/*
 * Derives a scroll state for a NestedScrollView from touch events and scroll changes, and reports
 * both state changes and every scroll step to one listener. onTouchEvent tracks whether a finger
 * is down, and onScrollChanged moves the state to dragging or settling. The idleCheck runnable is
 * posted after a lift or after a movement with no finger down, and polls the position until it
 * stops changing. isTouching, scrollState and lastScrollY are shared by all three.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports its scroll state the way RecyclerView does: 1 while a finger
 * drags it, 2 while it keeps moving after the finger lifts, and 0 once it has stopped (checked
 * 100 ms after the last movement). Each scroll step is reported too, with whether the bottom has
 * been reached.
 */
public class StateScrollView extends NestedScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final long IDLE_CHECK_DELAY = 100;

    public interface OnScrollListener {
        void onScroll(NestedScrollView scrollView, boolean slideToBottom, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrollStateChanged(NestedScrollView scrollView, int newState);
    }

    private OnScrollListener onScrollListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean isTouching = false;
    private int lastScrollY = 0;

    /**
     * Each run compares the current position with the one saved before it was posted. If the view
     * moved, it saves the new value and checks again 100 ms later. A finger coming down cancels
     * the polling, and the next lift restarts it.
     */
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (isTouching) {
                return;
            }
            if (lastScrollY == getScrollY()) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, IDLE_CHECK_DELAY);
            }
        }
    };

    public StateScrollView(Context context) {
        super(context);
    }

    public StateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Listeners hear only real changes; a call with the current state is dropped.
     */
    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                removeCallbacks(idleCheck);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                // A tap that never scrolled leaves the state idle. The idle check then finds no
                // movement and reports nothing, since the state is already idle.
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_SETTLING);
                }
                lastScrollY = getScrollY();
                removeCallbacks(idleCheck);
                postDelayed(idleCheck, IDLE_CHECK_DELAY);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isTouching) {
            setScrollState(SCROLL_STATE_DRAGGING);
        } else if (scrollState == SCROLL_STATE_IDLE && t != oldt) {
            // Moved without a finger (a fling or a programmatic scroll).
            setScrollState(SCROLL_STATE_SETTLING);
            lastScrollY = t;
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, IDLE_CHECK_DELAY);
        }
        if (onScrollListener != null) {
            // Bottom means the visible bottom edge has reached the child's measured height. With a
            // child 2000 px tall and a view 800 px high, t = 1200 reports true. With no child it
            // is always false.
            boolean slideToBottom = getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight();
            onScrollListener.onScroll(this, slideToBottom, l, t, oldl, oldt);
        }
    }
}
