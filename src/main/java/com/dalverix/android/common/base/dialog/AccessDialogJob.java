/*
 * Runs the startup dialogs one at a time, in priority order. A task list is taken from a proxy if
 * one is set, or else from the default list. It is linked into a chain through setNextTask and
 * cached in a static field shared by every instance. execute rebuilds the chain when the cache is
 * empty or the stored "loadNewTask" preference is set, then walks the chain from its first task.
 * Each task is skipped when it is already handled or when checkHandle declines; otherwise it is
 * marked handled and run, and an asynchronous task passes control on by calling its callback with
 * false.
 */
package com.dalverix.android.common.base.dialog;

import android.app.Activity;
import android.util.Log;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.job.AnniversaryDialogTask;
import com.dalverix.android.common.base.dialog.job.DailyBuyDialogTask;
import com.dalverix.android.common.base.dialog.job.MarginPlanDialogTask;
import com.dalverix.android.common.base.dialog.job.PrivacyPolicyDialogTask;
import com.dalverix.android.common.base.dialog.job.TradeLoginDialogTask;
import com.dalverix.android.common.base.dialog.job.UpdateDialogTask;
import com.dalverix.android.common.utils.SharePrefUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 *  弹窗集合，定义弹窗优先级
 *
 */

public class AccessDialogJob {
    /**
     * Static, so a proxy set once applies to every later execute call until it is replaced.
     */
    private static IDialogTaskList mLoginSuccessDialogTaskList;

    /**
     * Holds the linked chain between calls; because tasks keep their handled flag, a cached task
     * shows at most once until the list is rebuilt with fresh instances.
     */
    private static List<AccessDialogTask> mListCache;

    private boolean needLoadNewTasks() {
        return hasNoCache() || hasLoadNewTaskFlag();
    }

    private boolean hasNoCache() {
        return mListCache == null || mListCache.isEmpty();
    }

    private boolean hasLoadNewTaskFlag() {
        return SharePrefUtil.getBoolean(GlobalBaseApp.getInstance(), "loadNewTask");
    }

    private void clearLoadNewTaskFlag() {
        SharePrefUtil.put(GlobalBaseApp.getInstance(), "loadNewTask", false);
    }

    public void execute(Activity activity) {
        if (needLoadNewTasks()) {
            List<AccessDialogTask> list;
            if (mLoginSuccessDialogTaskList != null && mLoginSuccessDialogTaskList.getAllDialogTask() != null) {
                list = mLoginSuccessDialogTaskList.getAllDialogTask();
            } else {
                list = getAllDialogTask();
            }
            if (list != null && !list.isEmpty()) {
                // Links each task to its successor and leaves the last one's link untouched; with
                // three tasks, only 0→1 and 1→2 are set.
                for (int i = 0; i < list.size() - 1; ++i) {
                    AccessDialogTask dialogTask = list.get(i);
                    dialogTask.setNextTask(list.get(i + 1));
                }
                // An empty or null list leaves the previous cache in place.
                mListCache = list;
            }

            // 移除掉开关
            if (hasLoadNewTaskFlag()) {
                clearLoadNewTaskFlag();
            }

        }

        // Always starts from the head; tasks already handled are passed over inside executeTask.
        executeTask(activity, mListCache.get(0));
    }

    public void executeTask(Activity activity, AccessDialogTask task) {
        if (task == null) return;
        // Skipped tasks recurse straight to the next one, so a run of declining tasks is walked
        // within a single call.
        if (task.isHandled() || !task.checkHandle(activity)) {
            executeTask(activity, task.getNextTask());
            return;
        }
        // Marked before running, so a later walk of the same chain passes over this task.
        task.setHandled(true);
        if (task.isSync()) {
            Log.d("弹窗Task", task.getClass().getSimpleName() + "-----------isSync=true");
            // A synchronous task gets a null callback, so the chain ends after it.
            task.execute(activity,null);
        } else {
            Log.d("弹窗Task", task.getClass().getSimpleName() + "===========isSync=false");
            task.execute(activity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isStop) throws Exception {
                    Log.d("弹窗Task", task.getClass().getSimpleName() + "===========accept="+isStop);
                    // true from the task stops the chain here; false continues with its successor.
                    if (!isStop) {
                        executeTask(activity, task.getNextTask());
                    }
                }
            });
        }
    }

    // 代理其他弹窗列表
    public static void setProxy(IDialogTaskList iDialogTaskList) {
        mLoginSuccessDialogTaskList = iDialogTaskList;
    }

    // 通用的弹窗列表
    public List<AccessDialogTask> getAllDialogTask() {
        // Builds new instances on each call, so a rebuild resets every handled flag; the list
        // order is the display priority, with the privacy policy first.
        List<AccessDialogTask> list = new ArrayList<>();
        list.add(new PrivacyPolicyDialogTask());
        list.add(new UpdateDialogTask());
        list.add(new AnniversaryDialogTask());
        list.add(new MarginPlanDialogTask());
        list.add(new DailyBuyDialogTask());
        list.add(new TradeLoginDialogTask());
        return list;
    }
}
