/*
 * Slides a LinearLayout horizontally over 10 milliseconds: the open method moves it from its own
 * place to width pixels along X, and the close method moves it from width back to 0.
 */
package com.drateren.newmtrader.utils;

import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

public class AnimUtils {


    //开场动画
    public static void openDrawerLayoutTransAnim(LinearLayout linearLayout, int width) {

        ObjectAnimator translationX =
                ObjectAnimator.ofFloat(linearLayout, "translationX", 0, width);

        translationX.setDuration(10);
        translationX.start();
    }

    //关闭动画
    public static void closeDrawerLayoutTransAnim(LinearLayout linearLayout, int width) {

        ObjectAnimator translationX = ObjectAnimator.ofFloat(linearLayout, "translationX", width, 0);

        translationX.setDuration(10);
        translationX.start();

    }
}
