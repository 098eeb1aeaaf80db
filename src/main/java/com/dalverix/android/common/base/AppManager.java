/*
 * Process-wide registry of live activities plus the launcher's init flag, reached through a lazily
 * created singleton. Every lookup and finish runs under the instance lock. The bulk pop methods
 * walk a copy, because finishing an activity can call back into removeActivity.
 */
package com.dalverix.android.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity stack of the app. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy, so the last element is the most recently created activity that is still alive.
 */
public class AppManager {

    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * 1 once WelcomeActivity has started in this process. It is a plain field, so after the
     * system kills and recreates the process it is 0 again until the launcher runs.
     */
    private int appInit = 0;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public int getAppInit() {
        return appInit;
    }

    public void setAppInit(int appInit) {
        this.appInit = appInit;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        // A second add of the same activity is ignored, so each activity appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从堆栈移除Activity，不结束它
     */
    public synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），堆栈为空时返回null
     */
    public synchronized Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        // Returns the last activity added and not yet removed; after adding A then B and removing
        // B, this returns A.
        return activityStack.lastElement();
    }

    /**
     * 堆栈中是否有该类的Activity
     */
    public synchronized boolean isContains(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Only an exact class match counts; an instance of a subclass of cls does not.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束指定的Activity
     */
    public synchronized void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // The activity is removed first and finished only if not already finishing, so popping
            // it twice does nothing more than the removal.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束该类的所有Activity
     */
    public synchronized void popActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                popActivity(activity);
            }
        }
    }

    /**
     * 结束除该类以外的所有Activity
     */
    public synchronized void popAllActivityUntillOne(Class<?> cls) {
        for (Activity activity : snapshot()) {
            // Every instance of cls stays, not just one, and the kept instances also stay in the
            // stack.
            if (!activity.getClass().equals(cls)) {
                popActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public synchronized void popAllActivity() {
        for (Activity activity : snapshot()) {
            // Each entry is removed and finished through popActivity, and the final clear then
            // empties whatever remains.
            popActivity(activity);
        }
        activityStack.clear();
    }

    /**
     * Finishing an activity can remove it from the stack through its onDestroy, so the loops walk
     * a copy.
     */
    private List<Activity> snapshot() {
        return new ArrayList<>(activityStack);
    }
}
