/*
 * Gives app-wide static access to a Context that subclasses assign. initJob passes it to
 * SharePrefUtil init and then transfer, so call initJob only after context is set.
 */
package com.dalverix.android.common.base;

import android.app.Application;
import android.content.Context;

import com.dalverix.android.common.utils.SharePrefUtil;

public abstract class GlobalBaseApp extends Application {

    protected static Context context;

    public static Context getInstance() {
        return context;
    }

    /**
     * 初始化工作
     */
    public static void initJob() {
        SharePrefUtil.init(getInstance());
        SharePrefUtil.transfer(getInstance());

    }
}
