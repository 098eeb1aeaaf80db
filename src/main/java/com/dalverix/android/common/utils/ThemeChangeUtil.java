/*
 * Looks up mipmap drawables and color resources by name. It uses the name with "_black" appended
 * when Global.gThemeSelectValue is 1 and the caller passes onlySupportBlack. Both methods share
 * one static Context taken from GlobalBaseApp and fetch it again when it is null. When a lookup
 * throws NotFoundException, they retry with the plain name.
 */
package com.dalverix.android.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;

public class ThemeChangeUtil {

    /**
     * Set when the class loads; each method fetches it again from GlobalBaseApp if it is still
     * null.
     */
    private static Context mContext = GlobalBaseApp.getInstance();

    public static Drawable getDrawable(String drawableName, boolean onlySupportBlack) {
        if (mContext == null) {
            mContext = GlobalBaseApp.getInstance();
        }

        int drawableid = 0;
        Drawable drawables = null;

        try {
            // 黑色主题时使用带 "_black" 后缀的资源
            if (Global.gThemeSelectValue == 1 && onlySupportBlack) {
                // For example, "ic_home" becomes "ic_home_black". If that variant is missing, the
                // id is 0, getDrawable throws, and the catch block falls back to the plain name.
                drawableid = mContext.getResources().getIdentifier(drawableName + "_black", "mipmap", mContext.getPackageName());
            } else {
                drawableid = mContext.getResources().getIdentifier(drawableName, "mipmap", mContext.getPackageName());
            }
            drawables = mContext.getResources().getDrawable(drawableid);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // If the plain name is missing too, the exception thrown here is not caught and
            // reaches the caller.
            drawableid = mContext.getResources().getIdentifier(drawableName, "mipmap", mContext.getPackageName());
            drawables = mContext.getResources().getDrawable(drawableid);
        }

        return drawables;
    }

    public static int getColor(String colorName, boolean onlySupportBlack) {
        if (mContext == null) {
            mContext = GlobalBaseApp.getInstance();
        }

        int colorId = 0;
        int colors = 0;

        try {

            // The same rule as getDrawable, applied to the color resource type.
            if (Global.gThemeSelectValue == 1 && onlySupportBlack) {
                colorId = mContext.getResources().getIdentifier(colorName + "_black", "color", mContext.getPackageName());
            } else {
                colorId = mContext.getResources().getIdentifier(colorName, "color", mContext.getPackageName());
            }

            colors = mContext.getResources().getColor(colorId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // The plain-name fallback; if this lookup fails as well, the exception reaches the
            // caller.
            colorId = mContext.getResources().getIdentifier(colorName, "color", mContext.getPackageName());
            colors = mContext.getResources().getColor(colorId);
        }
        return colors;
    }
}
