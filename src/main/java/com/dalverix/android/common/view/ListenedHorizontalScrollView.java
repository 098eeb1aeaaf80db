/*
 * Extends HorizontalScrollView to report a scroll state of idle, touch-scroll or fling, plus a
 * right-edge event, to one OnScrollListener. Touch events set inTouch, and onScrollChanged turns
 * horizontal movement into touch-scroll or fling depending on that flag. A delayed handler message
 * then compares the saved offset lastL with the current one to decide that scrolling has stopped.
 * computeScroll separately notifies an offset listener on each scroll computation pass.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ListenedHorizontalScrollView extends HorizontalScrollView {
    private static final String TAG = "ListenedHorizontalScrollView";


    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0; //一个View停止滚动时调用
        int SCROLL_STATE_TOUCH_SCROLL = 1; //View滚动时，手指还在屏幕上
        int SCROLL_STATE_FLING = 2;  //手指在滚动后离开屏幕，但是View仍在滚动，知道View滚动停止时，状态为SCROLL_STATE_IDLE

        void onBottomArrived();

        // 只是HorizontalScrollView中Scrolling state的变化。注意：所有的View在用户触摸时都会有mOnScrollChangeListener的回调
//        所以需要自定一个status_touch_scroll状态
        void onScrollStateChanged(ListenedHorizontalScrollView view, int state);

        //监听HorizontalScrollView的位置
        void onScrollChanged(ListenedHorizontalScrollView view, int l, int t, int oldl, int oldt);
    }

    /**
     * A no-op default lets callbacks run before setOnScrollListener is called; the null checks
     * matter only if null is set later.
     */
    private OnScrollListener onScrollListener = new OnScrollListener() {
        @Override
        public void onBottomArrived() {

        }

        @Override
        public void onScrollStateChanged(ListenedHorizontalScrollView view, int state) {

        }

        @Override
        public void onScrollChanged(ListenedHorizontalScrollView view, int l, int t, int oldl, int oldt) {

        }
    };
    private boolean inTouch = false;
    private final static int CHECK_STATE = 0;
    private int lastL = 0;
    private int STATE = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Idle is declared only if the offset still equals lastL when the message arrives; otherwise
     * nothing happens here. Right-edge example: with range 1000, width 400 and scrollX 600, 600 +
     * 400 >= 1000, so onBottomArrived fires.
     */
    private Handler checkStateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (lastL == getScrollX()) {
                Log.e(TAG, "SCROLL_STATE_IDLE");
                STATE = OnScrollListener.SCROLL_STATE_IDLE;
                if (onScrollListener == null) return;
                onScrollListener.onScrollStateChanged(ListenedHorizontalScrollView.this, STATE);
                if (getScrollX() + getWidth() >= computeHorizontalScrollRange()) {
                    onScrollListener.onBottomArrived();
                } else {
                    Log.d(TAG, "没有到最下方");
                }
            }
        }
    };

    public ListenedHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListenedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenedHorizontalScrollView(Context context) {
        super(context);
    }

    /**
     * While STATE is fling, every touch event is consumed without reaching super, so touches
     * neither stop the scroll nor change inTouch until the handler has reported idle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 如果即将发生惯性滑动到边界停止抬起手指事件时不进行处理分发状态
        if (STATE == OnScrollListener.SCROLL_STATE_FLING) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                inTouch = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                inTouch = false;
                // Saves the offset at release; if no fling follows, the check 100 ms later finds
                // it unchanged and reports idle. removeMessages keeps only one check pending.
                lastL = getScrollX();

                checkStateHandler.removeMessages(CHECK_STATE);
                checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE, 100);
                break;
            case MotionEvent.ACTION_DOWN:
                inTouch = true;
                break;
        }
        Log.d(TAG, "inTouch = " + inTouch);
        return super.onTouchEvent(ev);
    }

    ///将ScrollState通过onScrollChanged判断得到，尝试解决以下问题:
//     这个View滑动时，滑动到一半，手指停住了
//     如果让其余的View监听到这个状态，需要将这个状态传递下去，所以额外定义了常量STATE_TOUCH_SCROLL。
//    在onTouchEvent的ACTION_MOVE判断inTouch
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) return;
        Log.d(TAG, "l = " + l + ", oldl = " + oldl + "---t = " + t + ", oldt = " + oldt);
        // Only horizontal change counts. A call where l equals oldl changes no state but is still
        // forwarded to onScrollChanged below.
        if (inTouch) {
            if (l != oldl) {
                Log.i(TAG, "SCROLL_STATE_TOUCH_SCROLL");
                STATE = OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                onScrollListener.onScrollStateChanged(this, STATE);
            }
        } else if (l != oldl) {
            Log.w(TAG, "SCROLL_STATE_FLING");
            STATE = OnScrollListener.SCROLL_STATE_FLING;
            onScrollListener.onScrollStateChanged(this, STATE);

            /**100ms后位置未变则 STATE_FLING --> STATE_IDLE */
            lastL = l;
            // Each fling step pushes the pending check back, so idle is reported once the offset
            // has stayed still for about 100 ms.
            checkStateHandler.removeMessages(CHECK_STATE);
            checkStateHandler.sendEmptyMessageDelayed(CHECK_STATE, 100);
        }
        onScrollListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Called during drawing while the view scrolls, so the offset listener can fire many times per
     * scroll.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mIOnOffsetXChangedListener != null) {
            mIOnOffsetXChangedListener.onOffsetXChanged();
        }
    }

    private IOnOffsetXChangedListener mIOnOffsetXChangedListener = null;

    public interface IOnOffsetXChangedListener {
        void onOffsetXChanged();
    }

    public IOnOffsetXChangedListener getmIOnOffsetXChangedListener() {
        return mIOnOffsetXChangedListener;
    }

    public void setmIOnOffsetXChangedListener(IOnOffsetXChangedListener mIOnOffsetXChangedListener) {
        this.mIOnOffsetXChangedListener = mIOnOffsetXChangedListener;
    }
}
