/*
 * Turns a vertical swipe over this layout into one up-or-down callback. onInterceptTouchEvent
 * takes every event away from the children, and onTouchEvent keeps the gesture once it starts. The
 * y of the finger-down is stored in a field and compared with the y of the finger-up.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class PankouLinearLayout extends LinearLayout {

    /**
     * Minimum vertical travel, in the pixels MotionEvent.getY reports, before a swipe counts.
     * Shorter moves give no callback.
     */
    private static final float FLING_TOUCHED_DIST=200;
    private float x,y;
    private float offsetX,offsetY;

    public PankouLinearLayout(Context context) {
        super(context);
    }

    public PankouLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface IPankouFlingListener{
        void onPankouFlingListener(boolean isFlingUp);
    }

    private IPankouFlingListener iPankouFlingListener;

    public void setiPankouFlingListener(IPankouFlingListener iPankouFlingListener) {
        this.iPankouFlingListener = iPankouFlingListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.y = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                offsetY = event.getY();
                if(iPankouFlingListener!=null){
                    // y shrinks going up the screen. Down at 500 and up at 250 gives 250 > 200, so
                    // isFlingUp is true. Up at 650 gives 150 either way, so nothing fires.
                    if(y-offsetY> FLING_TOUCHED_DIST){
                        iPankouFlingListener.onPankouFlingListener(true);
                    }else if(offsetY-y> FLING_TOUCHED_DIST){
                        iPankouFlingListener.onPankouFlingListener(false);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning true for ACTION_DOWN is what makes the later ACTION_UP arrive here.
        return true;
    }

    // Always intercept so that the fling gesture is handled here
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return true;
    }
}
