/*
 * Gives callers a shared static flag to check before acting on a click; afterClick clears it, and
 * a Handler sets it back 2000 ms later.
 */
package com.dalverix.android.me.utils;

import android.os.Handler;

public class ClickControlUtil {

    public static boolean isCanClick = true;//点击后两秒内屏蔽重复点击
    private static Handler handler = new Handler();

   public static void afterClick() {
        isCanClick = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isCanClick = true;
            }
        }, 2000);
    }
}
