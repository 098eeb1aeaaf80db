/*
 * A horizontal scroller that remembers its latest horizontal scroll offset and passes it to up to
 * two optional callbacks when a finger lifts. It also notifies an offset listener, of the type
 * declared by CustomScrollView, each time the scroll computation runs. onScrollChanged keeps
 * offsetX current, onTouchEvent reads it on ACTION_UP, and computeScroll fires on each scroll
 * computation pass. Fling velocity is scaled down before the base class uses it.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CloudOrderHoriScrollView extends HorizontalScrollView {
    public CloudOrderHoriScrollView(Context context) {
        super(context);
    }

    public CloudOrderHoriScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloudOrderHoriScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int offsetX;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Cached so onTouchEvent can report the position without querying the view; it holds the
        // left edge from the most recent scroll change.
        offsetX = l;
    }

    private IOnHoriViewScroll iOnHoriViewScroll;
    private IOnTouchedHoriViewScroll iOnTouchedHoriViewScroll;

    @Override
    public boolean onTouchEvent(MotionEvent t) {
        // Both callbacks get the same offset, read before super handles the release, so any fling
        // that the release starts is not yet reflected in it.
        if (t.getAction() == MotionEvent.ACTION_UP) {
            if (iOnHoriViewScroll != null) {
                iOnHoriViewScroll.onViewScroll(offsetX);
            }
            if (iOnTouchedHoriViewScroll != null) {
                iOnTouchedHoriViewScroll.onTouchedHoriViewScroll(offsetX);
            }

        }
        return super.onTouchEvent(t);
    }

    @Override
    public void fling(int velocityX) {
        // Passes one thousandth of the requested velocity on: 3000 becomes 3, and anything from
        // -999 to 999 becomes 0 by integer division.
        super.fling(velocityX / 1000);
    }

    public void setiOnHoriViewScroll(IOnHoriViewScroll iOnHoriViewScroll) {
        this.iOnHoriViewScroll = iOnHoriViewScroll;
    }

    public void setiOnTouchedHoriViewScroll(IOnTouchedHoriViewScroll iOnTouchedHoriViewScroll) {
        this.iOnTouchedHoriViewScroll = iOnTouchedHoriViewScroll;
    }

    public interface IOnHoriViewScroll {
        void onViewScroll(int offsetX);
    }

    public interface IOnTouchedHoriViewScroll {
        void onTouchedHoriViewScroll(int offsetX);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs after super has advanced any active scroller; the listener gets no value and must
        // read the position itself.
        if (mIOnOffsetXChangedListener != null) {
            mIOnOffsetXChangedListener.onOffsetXChanged();
        }
    }

    private CustomScrollView.IOnOffsetXChangedListener mIOnOffsetXChangedListener = null;

    public CustomScrollView.IOnOffsetXChangedListener getmIOnOffsetXChangedListener() {
        return mIOnOffsetXChangedListener;
    }

    public void setmIOnOffsetXChangedListener(CustomScrollView.IOnOffsetXChangedListener mIOnOffsetXChangedListener) {
        this.mIOnOffsetXChangedListener = mIOnOffsetXChangedListener;
    }
}
