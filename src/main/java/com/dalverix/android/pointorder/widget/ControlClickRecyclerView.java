/*
 * RecyclerView whose touch input to its child items can be switched off through setCanTouch. While
 * touch is off, the list takes every gesture itself, so item views receive none, while the list
 * still handles the gesture through its own onTouchEvent.
 */
package com.dalverix.android.pointorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ControlClickRecyclerView extends RecyclerView {
    private boolean isCanTouch = true;

    public ControlClickRecyclerView(Context context) {
        super(context);
    }

    public ControlClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlClickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true makes the list intercept the gesture, so children get a cancel and the
        // rest of the events go to this view's own onTouchEvent, which blocks item clicks.
        if (isCanTouch) {
            return super.onInterceptTouchEvent(e);
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    public void setCanTouch(boolean canTouch) {
        isCanTouch = canTouch;
    }
}
