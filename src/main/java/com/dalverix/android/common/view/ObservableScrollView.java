/*
 * A horizontal scroll view that reports every scroll change to one listener and slows flings after
 * a finger lift. ACTION_MOVE marks the state as touch scrolling and stops polling. ACTION_UP sets
 * a large damping divisor and starts a runnable on the main-thread Handler. That runnable checks
 * getScrollX every 50 ms and marks the state idle once the position stops changing.
 */
package com.dalverix.android.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.dalverix.android.common.utils.LogUtils;

public class ObservableScrollView extends HorizontalScrollView {


    enum ScrollType {
        IDLE,
        TOUCH_SCROLL,
        FLING
    }

    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private Handler mHandler = new Handler();
    private ScrollViewListener scrollViewListener = null;
    /**
     * The first poll almost always differs from this start value, so at least one 50 ms recheck
     * runs after a lift.
     */
    private int currentX = -9999999;
    /**
     * Divisor applied to fling velocity. It is 1 while dragging and 100 after ACTION_UP.
     */
    private int damp = 1;
    private ScrollType scrollType = ScrollType.IDLE;
    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // Two polls with the same X, 50 ms apart, count as stopped.
            if (getScrollX() == currentX) {
                //滚动停止  取消监听线程
                scrollType = ScrollType.IDLE;
                mHandler.removeCallbacks(scrollRunnable);
                return;
            }
            scrollType = ScrollType.FLING;
            currentX = getScrollX();
            //X轴发生滚动
            //过50毫秒  继续监听滚动停止
            mHandler.postDelayed(scrollRunnable, 50);
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public void fling(int velocityX) {
        LogUtils.e("ObservableScrollView----------fling damp = "+damp+" velocityX = "+velocityX);
        // For example, a lift at velocityX 5000 with damp 100 flings at 50. Integer division turns
        // speeds below 100 into 0.
        super.fling(velocityX/damp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The switch runs before super.onTouchEvent, so on ACTION_UP damp is already 100 when the
        // parent starts its fling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                damp = 1;
                scrollType = ScrollType.TOUCH_SCROLL;
                //去除超过50毫秒不移动就是静止的监听
                mHandler.removeCallbacks(scrollRunnable);
            }
            break;
            //当手指抬起的时候，监听滚动结束
            case MotionEvent.ACTION_UP: {
                damp = 100;
                LogUtils.e("ObservableScrollView----------MotionEvent.ACTION_UP damp = "+damp);
                mHandler.post(scrollRunnable);
            }
            break;
        }


        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {

        void onScrollChanged(ObservableScrollView scrollView,
                             int x, int y, int oldx, int oldy);

    }

}
