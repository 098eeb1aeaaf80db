/*
 * Colour helpers for price changes; getFallRoseColor passes the change straight to
 * MarketUtils.getColorByPrice, so that method's rules for rise, fall and zero decide the result.
 */
package com.dalverix.android.common.utils;

import android.content.Context;

import com.dalverix.android.common.business.market.MarketUtils;

/**
 * Colours for rises and falls.
 */
public class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Colour of a change: the rise colour above 0, the fall colour below 0 (which is red and which
     * green follows the user's setting), the neutral price colour at 0.
     */
    public static int getFallRoseColor(Context context, double change) {
        return MarketUtils.getColorByPrice(context, change);
    }
}
