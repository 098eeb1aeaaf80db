/*
 * A horizontal scroller that takes a touch gesture away from its children only once the finger has
 * moved mostly sideways and far enough, and that notifies an optional listener whenever the scroll
 * computation runs.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomScrollView extends HorizontalScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Down position of the current gesture; move events measure from here because they never
     * update it.
     */
    private float mLastX, mLastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        boolean mIntercept = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                float dy = ev.getY() - mLastY;
                int absDx = (int) Math.abs(dx);
                int absDy = (int) Math.abs(dy);
                // Intercepts only when horizontal travel beats vertical travel and exceeds 50 px.
                // With dx 60 and dy 20 it intercepts, while dx 40 with dy 5, or dx 60 with dy 80,
                // does not.
                if (absDx > absDy && absDx > 50) {
                    mIntercept = true;
                } else {
                    mIntercept = false;
                }
                break;
        }
        // Called so the base class still tracks the gesture, but its answer is ignored and only
        // mIntercept decides; actions other than down and move always return false.
        super.onInterceptTouchEvent(ev);
        return mIntercept;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mIOnOffsetXChangedListener != null) {
            mIOnOffsetXChangedListener.onOffsetXChanged();
        }
    }

    public interface IOnOffsetXChangedListener {
        void onOffsetXChanged();
    }

    private IOnOffsetXChangedListener mIOnOffsetXChangedListener = null;

    public IOnOffsetXChangedListener getmIOnOffsetXChangedListener() {
        return mIOnOffsetXChangedListener;
    }

    public void setmIOnOffsetXChangedListener(IOnOffsetXChangedListener mIOnOffsetXChangedListener) {
        this.mIOnOffsetXChangedListener = mIOnOffsetXChangedListener;
    }
}
