/*
 * Drives a WheelView fling as a timer task, one step per run. Each step shifts the view's total
 * scroll offset by a hundredth of the current speed, keeps a non-looping wheel within its first
 * and last items, cuts the speed by 20 and posts 1000 to the view's handler. Once the speed is 20
 * or less, it calls cancelFuture and posts 2000 instead.
 */
package com.dalverix.android.common.view.wheelview.timer;

import com.dalverix.android.common.view.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性回弹任务类 TimerTask
 */
public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet set the starting speed.
     */
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // The starting speed is capped at 2000 in either direction; for example, -3500 becomes
            // -2000, giving a dy of -20.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            int i = 2000;
            mWheelView.getHandler().sendEmptyMessage(i);
            return;
        }
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            // Past a bound, the offset is pinned there and the speed set to 40 or -40; the decay
            // below brings it to 20, so the next run stops.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // A speed of 2000 loses 20 per run, so the hundredth run sees 20 and takes the stop
        // branch.
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        int i = 1000;
        mWheelView.getHandler().sendEmptyMessage(i);
    }
}
