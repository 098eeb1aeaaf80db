// Stand-in for SwipeLayout (com.daimajia.swipe), which no registry serves. Here: a FrameLayout
// whose last child is the surface and whose other children are the bottom views, each on the
// edge its layout_gravity names (left, top or bottom; the right edge otherwise). A horizontal
// drag moves the surface aside to show the left or right bottom view; on release it opens if
// dragged past half that view's width and closes otherwise. close() puts it back. Each change is
// reported to the swipe listeners, and getOpenStatus tells where it stands.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private static final int EDGE_LEFT = 0;
    private static final int EDGE_TOP = 1;
    private static final int EDGE_RIGHT = 2;
    private static final int EDGE_BOTTOM = 3;

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private Status status = Status.Close;

    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public Status getOpenStatus() {
        return status;
    }

    /**
     * The bottom views by edge, in the order left, top, right, bottom; an edge without one holds
     * null, so the list always has four entries.
     */
    public List<View> getBottomViews() {
        View[] byEdge = new View[4];
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int edge = edgeOf(child);
            if (byEdge[edge] == null) {
                byEdge[edge] = child;
            }
        }
        return Arrays.asList(byEdge);
    }

    /** Moves the surface back over the bottom views. */
    public void close() {
        View surface = getSurfaceView();
        if (surface == null || (status == Status.Close && surface.getTranslationX() == 0f)) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onStartClose(this);
        }
        // The surface jumps straight back here. SwipeLayout's close() slides it back with an
        // animation by default.
        setSurfaceOffset(0f);
        status = Status.Close;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onClose(this);
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private static int edgeOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == -1) {
            return EDGE_RIGHT;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            return EDGE_LEFT;
        }
        if (horizontal != Gravity.RIGHT && vertical == Gravity.TOP) {
            return EDGE_TOP;
        }
        if (horizontal != Gravity.RIGHT && vertical == Gravity.BOTTOM) {
            return EDGE_BOTTOM;
        }
        return EDGE_RIGHT;
    }

    /** Bottom views without a gravity are placed at the right edge, like those with one. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == -1) {
                int w = child.getMeasuredWidth();
                child.layout(width - getPaddingRight() - w, child.getTop(), width - getPaddingRight(), child.getBottom());
            }
        }
    }

    private void setSurfaceOffset(float offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(offset);
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onUpdate(this, surface.getLeft() + (int) offset, surface.getTop());
        }
    }

    /** How far the surface may move: negative to show the right view, positive for the left. */
    private float limitOffset(float offset) {
        List<View> bottoms = getBottomViews();
        View leftView = bottoms.get(EDGE_LEFT);
        View rightView = bottoms.get(EDGE_RIGHT);
        float min = rightView != null ? -rightView.getWidth() : 0f;
        float max = leftView != null ? leftView.getWidth() : 0f;
        return Math.max(min, Math.min(max, offset));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getSurfaceView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurfaceView().getTranslationX();
                dragging = false;
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only horizontal drags are taken, so top and bottom views are never revealed.
                // SwipeLayout also drags vertically to show them.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getSurfaceView() == null) {
            return super.onTouchEvent(ev);
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurfaceView().getTranslationX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    if (status == Status.Close && startOffset == 0f) {
                        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                            l.onStartOpen(this);
                        }
                    }
                    status = Status.Middle;
                    startOffset = limitOffset(startOffset + dx);
                    downX = ev.getX();
                    setSurfaceOffset(startOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        float xvel = 0f;
        float yvel = 0f;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            xvel = velocityTracker.getXVelocity();
            yvel = velocityTracker.getYVelocity();
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onHandRelease(this, xvel, yvel);
        }
        float offset = getSurfaceView().getTranslationX();
        List<View> bottoms = getBottomViews();
        View shown = offset < 0 ? bottoms.get(EDGE_RIGHT) : bottoms.get(EDGE_LEFT);
        // The choice rests on half the shown view's width alone, and the surface jumps straight to
        // its place. SwipeLayout also weighs the fling speed (a fast fling opens or closes
        // whatever the distance) and slides the surface there with an animation.
        if (shown != null && Math.abs(offset) > shown.getWidth() / 2f) {
            // Opening settles at the full width of the view being shown; onStartOpen was reported
            // when the drag began.
            setSurfaceOffset(offset < 0 ? -shown.getWidth() : shown.getWidth());
            status = Status.Open;
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                l.onOpen(this);
            }
        } else {
            status = Status.Middle;
            close();
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
