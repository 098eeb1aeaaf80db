/*
 * Decides when a touch gesture becomes a drag owned by a scrolling view, then turns that drag into
 * scroll deltas and a final fling velocity. The owning view forwards its onInterceptTouchEvent and
 * onTouchEvent calls here. Interception records the down point and waits until movement on the
 * chosen axis passes the touch slop. It then claims the gesture by asking the parent and the
 * optional ViewPager not to intercept. onTouchEvent passes each move delta to the callback's
 * dealScroll and reports the velocity through onActionUpOrCancel. Both methods share the drag
 * flags, last positions and velocity tracker, which resetTouch clears.
 */
package com.drateren.newmtrader.module.contractdetail.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

public class DragViewHelper {
    private final boolean DEBUG_ENABLE = false;
    private static final String TAG = "anwen";

    private ViewParent mParent;
    private TouchCallbackInterface mTouchCallbackInterface;

    private boolean mIsBeingDragged;
    /**
     * Stays set for the rest of the gesture, until resetTouch runs at up or cancel, so horizontal
     * drag detection is skipped once the owner has refused to scroll.
     */
    private boolean mIsUnableToDrag;    //拖动是否无效
    private static final int INVALID_POINTER = -1;
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Caps the velocity computed at up or cancel before it reaches onActionUpOrCancel.
     */
    private int mMaximumVelocity;    //最大滑动速度
    /**
     * Obtained lazily when onInterceptTouchEvent sees an event other than up or cancel; recycled
     * and set to null in resetTouch.
     */
    private VelocityTracker mVelocityTracker;

    private float mInitialMotionX;  //初始化按下的X坐标
    private float mLastMotionX;  //上次的X坐标
    private float mInitialMotionY;  //初始化按下的Y坐标
    private float mLastMotionY;  //上次的Y坐标

    /**
     * Selects the drag axis: false means horizontal drags, true means vertical drags.
     */
    private boolean mDragVertical = false;
    /**
     * Distance in pixels that movement must exceed before a drag is claimed.
     */
    private final int mTouchSlop;

    //一旦需要滑动，就让ViewPager不拦截事件
    private ViewPager mViewpager;
    /**
     * Queried with canScrollHorizontally; while it is null, every horizontal drag is refused.
     */
    private ViewGroup mOwnerView;
    /**
     * The parent may be null. The slop and the maximum fling velocity come already scaled for the
     * context's display.
     */
    public DragViewHelper(Context context, ViewParent parent, TouchCallbackInterface touchCallbackInterface) {
        this.mParent = parent;
        this.mTouchCallbackInterface = touchCallbackInterface;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setDragVertical(boolean dragVertical){
        mDragVertical = dragVertical;
    }

    public boolean ismIsUnableToDrag(){
        return mIsUnableToDrag;
    }

    /**
     * 判断是否拦截触摸事件：拖动中一律拦截，抬起或取消时放开
     *
     * @param ev
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /*
         * This method JUST determines whether we want to intercept the motion.
         * If we return true, onMotionEvent will be called and we do the actual
         * scrolling there.
         */
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // Up or cancel ends the gesture. State is cleared and parents may intercept again, and
        // returning false leaves the event with the children.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            requestParentDisallowInterceptTouchEvent(false);
            return false;
        }

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        // Checking this before the switch lets an ongoing drag claim each later event without
        // repeating the slop tests.
        if (action != MotionEvent.ACTION_DOWN) {
            // Already dragging: keep intercepting
            if (mIsBeingDragged)
                return true;
        }
        // The switch uses the unmasked action, so pointer-down and pointer-up events of extra
        // fingers carry index bits, match no case and fall through to the final return.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                /*
                 * Remember location of down touch. ACTION_DOWN always refers to pointer index 0.
                 */
                mInitialMotionX = mLastMotionX = ev.getX();
                mInitialMotionY = mLastMotionY = ev.getY();
                mActivePointerId = ev.getPointerId(0);
                // A fling that is still running is stopped and the gesture is claimed at once, so
                // touching catches the moving content.
                if (!mTouchCallbackInterface.isScrollFinished()) {
                    mTouchCallbackInterface.abortAnimation();
                    mIsBeingDragged = true;
                    requestParentDisallowInterceptTouchEvent(true);
                }
            }
            // Down returns true whether or not a fling was caught.
            return true;
            case MotionEvent.ACTION_MOVE:
                // After resetTouch no pointer is recorded, so the move is not judged and the
                // result is mIsBeingDragged.
                if (mActivePointerId == INVALID_POINTER) {
                    break;
                }

                try {
                    // findPointerIndex gives -1 when the pointer is gone; the catch below handles
                    // the IllegalArgumentException that getX raises for such an index.
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    final float x = ev.getX(pointerIndex);
                    final float y = ev.getY(pointerIndex);

                    // In horizontal mode, x is measured from the last X and y from the initial Y;
                    // vertical mode does the reverse. Example: last X 100, initial Y 200, touch at
                    // (120, 205) gives xDiff 20 and yDiff 5.
                    final float xDiff = x - (mDragVertical?mInitialMotionX:mLastMotionX);//滑动的时候不等于第一次按住的x，而是等于距离上次滑动距离的x
                    final float yDiff = y - (mDragVertical?mLastMotionY:mInitialMotionY);
                    final float absDiff = Math.abs(xDiff);
                    final float absDiffY = Math.abs(yDiff);
                    if (!mDragVertical) {
                        // Needs x movement beyond the slop and more than twice the y movement.
                        // With slop 16: xDiff 20 and yDiff 5 pass (10 > 5), but xDiff 20 and yDiff
                        // 12 fail.
                        if (!mIsUnableToDrag && absDiff > mTouchSlop && absDiff * 0.5f > absDiffY) {
                            //拖动速率必须横向大于纵向才算拉动成功
                            final int scrollXBy = (int) -Math.signum(xDiff);

                            // Refusing returns false and marks the gesture undraggable, leaving
                            // the events to the children or parents.
                            if (mOwnerView == null || !mOwnerView.canScrollHorizontally(scrollXBy)) {
                                mIsUnableToDrag = true;     //方便下次检查
                                return false;
                            }
                            mIsBeingDragged = true;//可滚动就拦截
                            requestParentDisallowInterceptTouchEvent(true);
                            /*
                            * xDiff的正负直接决定是往左动还是往右动
                            * 这里的动指的是手指在屏幕的移动方向
                            */
                            mLastMotionX = xDiff > 0 ? mInitialMotionX + mTouchSlop : mInitialMotionX - mTouchSlop;
                            mLastMotionY = y;
                        }
                    }else{
                        //垂直方向的拖动
                        if(absDiffY > mTouchSlop){
                            mIsBeingDragged = true;
                            requestParentDisallowInterceptTouchEvent(true);
                            mLastMotionX = x;
                            mLastMotionY = yDiff > 0 ? mInitialMotionY + mTouchSlop : mInitialMotionY - mTouchSlop;
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // Every move that gets this far returns true, even when no drag was started.
                return true;
        }
        return mIsBeingDragged;
    }

    public boolean isBeingDragged(){
        return mIsBeingDragged;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // A down on a screen edge is refused.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false; // Don't handle edge touches immediately -- they may actually belong to one of our
            // descendants.
        }

        //处理按下,移动，抬起或Cancel事件
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            // Down here stops any animation and records the start point but does not set
            // mIsBeingDragged; only interception sets that flag.
            case MotionEvent.ACTION_DOWN: {
                /*
                 * If being flinged and user touches, stop the fling.
                 */
                mTouchCallbackInterface.abortAnimation();
                // Remember where the motion event started
                mInitialMotionX = mLastMotionX = ev.getX();
                mInitialMotionY = mLastMotionY = ev.getY();
                mActivePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored until interception has claimed the drag.
                if (mIsBeingDragged) {
                    final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    // findPointerIndex returns -1, the same value as INVALID_POINTER, when the
                    // recorded pointer is not in the event.
                    if (pointerIndex == INVALID_POINTER) {//当前记录的手指已不在事件中
                        break;
                    }
                    try {
                        final float x = ev.getX(pointerIndex);
                        final float y = ev.getY(pointerIndex);
                        // Deltas are last minus current, so a finger moving left gives a positive
                        // dx. Example: last X 116 and x 120 give dx -4.
                        final float dx = mLastMotionX - x;
                        final float dy = mLastMotionY - y;
                        mLastMotionX = x;
                        mLastMotionY = y;

                        float backDx = mTouchCallbackInterface.dealScroll(dx, dy);
                        if(!mDragVertical){
                            // Adds the fractional part of the callback's return to the last X:
                            // 3.75 adds 0.75 and -3.75 adds -0.75, which shifts the next dx by
                            // that amount.
                            mLastMotionX += backDx - (int)backDx;
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Unit 1000 gives pixels per second, clamped to mMaximumVelocity.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int xVelocity = (int) velocityTracker.getXVelocity(mActivePointerId);
                    int yVelocity = (int) velocityTracker.getYVelocity(mActivePointerId);
                    mTouchCallbackInterface.onActionUpOrCancel(xVelocity,yVelocity);
                    resetTouch();
                }
                break;
        }

        // Every event except an edge down is reported as handled.
        return true;
    }

    /**
     * Called with true when a drag is claimed and with false at up or cancel during interception;
     * either target may be null and is then skipped.
     */
    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (mParent != null){
            mParent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }

        if (mViewpager != null) {
            mViewpager.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * Clears the pointer, both drag flags and the velocity tracker; the next intercepted event
     * obtains a new tracker.
     */
    private void resetTouch() {
        mActivePointerId = INVALID_POINTER;
        mIsBeingDragged = false;
        mIsUnableToDrag = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public void setViewpager(ViewPager viewpager) {
        mViewpager = viewpager;
    }

    public ViewPager getViewpager() {
        return mViewpager;
    }

    public void setOwnerView(ViewGroup owner) {
        mOwnerView = owner;
    }

    /**
     * isScrollFinished and abortAnimation serve to catch a running fling at down, dealScroll
     * receives move deltas, and onActionUpOrCancel receives velocities in pixels per second.
     */
    public interface TouchCallbackInterface{
        boolean isScrollFinished();
        void abortAnimation();
        /**
         * Horizontal mode feeds the fractional part of the returned value back into the next
         * delta.
         */
        float dealScroll(float dx,float dy);
        void onActionUpOrCancel(int xVelocity,int yVelocity);
    }

}
