/*
 * Scales a pager title between mMinScale and full size as the pager scrolls, after the
 * superclass's own onEnter and onLeave handling. Entering grows the title toward 1.0 and leaving
 * shrinks it toward mMinScale. With mBoldSelectWhenScroll set, entering also switches to a bold
 * typeface and leaving switches back to normal.
 */
package com.drateren.newmtrader.customview;

import android.content.Context;
import android.graphics.Typeface;

import com.anwen.android.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;
    private boolean mBoldSelectWhenScroll = false;
    
    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);

        // Linear from mMinScale at enterPercent 0 to 1.0 at 1. With 0.75 and 0.4 the scale is 0.75
        // + 0.25 * 0.4 = 0.85.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);

        if (mBoldSelectWhenScroll) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            invalidate();
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        // Mirror of onEnter. With 0.75 and leavePercent 0.6 the scale is 1.0 - 0.25 * 0.6 = 0.85.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);

        if (mBoldSelectWhenScroll) {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            invalidate();
        }
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Takes effect only on the next onEnter or onLeave; the current scale is left as it is.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public boolean ismBoldSelectWhenScroll() {
        return mBoldSelectWhenScroll;
    }

    public void setmBoldSelectWhenScroll(boolean mBoldSelectWhenScroll) {
        this.mBoldSelectWhenScroll = mBoldSelectWhenScroll;
    }
}
