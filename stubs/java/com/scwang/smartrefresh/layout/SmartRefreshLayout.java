// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
// Here: a vertical LinearLayout holding its content views between a header and a footer. It keeps
// the refresh and load-more state: a pull down at the top of the content (or autoRefresh) starts a
// refresh, a pull up at the end starts a load-more; each shows its header or footer, calls the
// listener, and lasts until finishRefresh or finishLoadmore ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * This extends LinearLayout, so the header, content and footer stack in the normal layout flow.
 * The library's layout extends ViewGroup and keeps the header and footer out of view until they
 * are pulled in.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** How far, in dp, a finger must pull past the edge of the content to start either action. */
    private static final int PULL_DISTANCE_DP = 64;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float pullDistance;
    private final int touchSlop;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private int[] primaryColors;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private float downY;
    private View touchedChild;
    private boolean pullHandled;

    /**
     * True from the moment a finger, past the touch slop, pulls toward a refresh or load-more that
     * could start (same conditions as the pull itself) until it lifts or the gesture is cancelled.
     * Subclasses read it to keep their parents from taking the gesture.
     */
    protected boolean mIsBeingDragged;

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PULL_DISTANCE_DP,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The creators may call setPrimaryColorsId on this layout, which applies to the views made
        // here once they exist.
        refreshHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(context, this) : null;
        if (refreshHeader == null) {
            refreshHeader = new ClassicsHeader(context);
        }
        refreshFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(context, this) : null;
        if (refreshFooter == null) {
            refreshFooter = new ClassicsFooter(context);
        }
        if (primaryColors != null) {
            refreshHeader.setPrimaryColors(primaryColors);
            refreshFooter.setPrimaryColors(primaryColors);
        }
        refreshHeader.onStateChanged(false);
        refreshFooter.onStateChanged(false);
        addView(refreshHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        // Every inflated child counts as content, even a header or footer view declared in XML,
        // which the library would take as its header or footer instead of making its own.
        super.onFinishInflate();
        // Inflated content is appended after the footer; move the footer back below it.
        View footer = refreshFooter.getView();
        if (indexOfChild(footer) != getChildCount() - 1) {
            removeView(footer);
            addView(footer);
        }
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    /**
     * Returns false, starting nothing, while a refresh or load-more is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        // The refresh starts at once with no animation, whereas the library first scrolls the
        // header into view.
        startRefresh();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        refreshHeader.onStateChanged(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        refreshFooter.onStateChanged(true);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * The outcome is not shown; either way the header goes away and a new refresh may start.
     */
    @Override
    public void finishRefresh(boolean success) {
        // The library shows success or failure on the header before hiding it; here both end the
        // same way.
        if (refreshing) {
            refreshing = false;
            refreshHeader.onStateChanged(false);
        }
    }

    @Override
    public void finishRefresh(int delayed, final boolean success) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(success);
            }
        }, Math.max(0, delayed));
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(true);
    }

    @Override
    public void finishLoadmore(boolean success) {
        if (loading) {
            loading = false;
            refreshFooter.onStateChanged(false);
        }
    }

    @Override
    public void finishLoadmore(int delayed) {
        finishLoadmore(delayed, true);
    }

    @Override
    public void finishLoadmore(int delayed, final boolean success) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadmore(success);
            }
        }, Math.max(0, delayed));
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = getContext().getResources().getColor(primaryColorId[i]);
        }
        primaryColors = colors;
        if (refreshHeader != null) {
            refreshHeader.setPrimaryColors(colors);
        }
        if (refreshFooter != null) {
            refreshFooter.setPrimaryColors(colors);
        }
    }

    /**
     * Watches every gesture without taking it from the content: a pull of PULL_DISTANCE_DP down
     * over content already at its top starts a refresh, and a pull up over content already at its
     * end starts a load-more. Each needs its enable flag and a listener, and at most one runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The content never moves with the finger, and every event is passed on to super. The
        // library instead drags the content and header with the pull and takes the gesture once
        // the pull starts.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                touchedChild = findContentChildAt(ev.getX(), ev.getY());
                pullHandled = false;
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullHandled || refreshing || loading) {
                    break;
                }
                float dy = ev.getY() - downY;
                if (!mIsBeingDragged) {
                    mIsBeingDragged = (dy > touchSlop && enableRefresh && refreshListener != null
                            && (touchedChild == null || !touchedChild.canScrollVertically(-1)))
                            || (-dy > touchSlop && enableLoadmore && loadmoreListener != null
                            && (touchedChild == null || !touchedChild.canScrollVertically(1)));
                }
                if (dy > pullDistance && enableRefresh && refreshListener != null
                        && (touchedChild == null || !touchedChild.canScrollVertically(-1))) {
                    pullHandled = true;
                    startRefresh();
                } else if (-dy > pullDistance && enableLoadmore && loadmoreListener != null
                        && (touchedChild == null || !touchedChild.canScrollVertically(1))) {
                    pullHandled = true;
                    startLoadmore();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private View findContentChildAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == refreshHeader.getView() || child == refreshFooter.getView()
                    || child.getVisibility() != VISIBLE) {
                continue;
            }
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
