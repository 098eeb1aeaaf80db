/*
 * Keeps one lazily created MainActivityHelpModel for the whole process; the Context given on the
 * first call builds it, and the contexts passed on later calls are ignored.
 */
package com.drateren.newmtrader.services;

import android.content.Context;

public class MainActivityHelpModelFactory {

    private static MainActivityHelpModel mainActivityHelpModel;

    public static MainActivityHelpModel getInstances(Context context) {
        if (mainActivityHelpModel == null) {
            mainActivityHelpModel = new MainActivityHelpModel(context);
        }
        return mainActivityHelpModel;
    }
}
