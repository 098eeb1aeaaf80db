// Stand-in for the app's copy of MagicIndicator (com.anwen.android.widget.magicindicator), which
// no registry serves. Here: the two size helpers the app uses.
package com.anwen.android.widget.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** Converts dp to whole pixels for the context's density, rounding to nearest. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
