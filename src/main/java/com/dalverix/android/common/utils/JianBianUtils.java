/*
 * Remembers the last price string per contract key in one static map shared by all rows and
 * compares each new bind with it. When the parsed value really moved, it picks the rise or fall
 * colour from MarketUtils and runs a ValueAnimator that fades the view's background alpha from
 * START_ALPHA to 0. The running animator is kept in the view's tag, so a newer flash cancels the
 * older one.
 */
package com.dalverix.android.common.utils;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.business.market.MarketUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 渐变: flashes a quote row when its price changes. The row's background takes the rise or fall
 * colour of the change (per the user's red/green setting) and fades out in half a second. The
 * last price is remembered per contract, so a row bound to the same price again does not flash.
 */
public class JianBianUtils {

    private static final long DURATION = 500L;
    /**
     * 0x4D is 77 of 255, so a flash starts at about 30% opacity.
     */
    private static final int START_ALPHA = 0x4D;

    private static final Map<String, String> lastPrices = new HashMap<>();

    private JianBianUtils() {
    }

    public static void bind(View view, String key, String price) {
        if (view == null || key == null || price == null) {
            return;
        }
        String lastPrice;
        synchronized (lastPrices) {
            // put stores the new price and returns the previous one in the same locked step, so
            // the map is only touched under the lock.
            lastPrice = lastPrices.put(key, price);
        }
        // The first bind of a key only records the price, and an identical string skips parsing.
        if (lastPrice == null || lastPrice.equals(price)) {
            return;
        }
        double last = DataCastUtil.stringToDouble(lastPrice);
        double now = DataCastUtil.stringToDouble(price);
        // A first real price after the "0" placeholder is not a change worth flashing.
        if (last == 0 || now == 0 || last == now) {
            return;
        }
        // The sign of the difference picks the colour; for example, 10.5 followed by 10.7 gives
        // +0.2, a rise.
        int color = MarketUtils.getColorByPrice(view.getContext(), now - last);
        startFade(view, color);
    }

    private static void startFade(final View view, final int color) {
        // Cancelling the previous fade keeps two animators from writing the same background at
        // once.
        Object running = view.getTag(R.id.jianbian_animator);
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(START_ALPHA, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) animation.getAnimatedValue();
                view.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
            }
        });
        view.setTag(R.id.jianbian_animator, animator);
        animator.start();
    }
}
