/*
 * Base for one dialog step in the chain. Subclasses decide in checkHandle whether to show, show
 * the dialog in execute, and report through the callback whether the chain should go on. This
 * class keeps the successor link and the handled flag that AccessDialogJob reads and sets.
 */
package com.dalverix.android.common.base.dialog;

import android.app.Activity;

import io.reactivex.functions.Consumer;

/**
 *  弹窗Task，能够判断是否需要弹窗
 *
 */

public abstract class AccessDialogTask {
    private AccessDialogTask nextTask;

    /**
     * false until setHandled(true); once set, AccessDialogJob skips this task on every later walk
     * of the same chain.
     */
    private boolean handled;

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    /**
     * 判断是否已经被处理
     */
    public boolean isHandled() {
        return handled;
    }

    /**
     * true同步执行，不传回调，不会继续执行下一个弹窗；false异步执行，需通过accept(false)回调执行下一个弹窗。
     */
    public abstract boolean isSync();
    /**
     * 获取下一个任务
     */
    public AccessDialogTask getNextTask() {
        return nextTask;
    }

    /**
     * 设置下一个任务
     */
    public void setNextTask(AccessDialogTask nextTask) {
        this.nextTask = nextTask;
    }

    /**
     * 是否需要处理,true需要弹窗；false不需要弹窗。
     */
    public abstract boolean checkHandle(Activity activity);

    /**
     * 处理弹窗
     */
    public abstract void execute(Activity activity,Consumer<Boolean> consumer);
}
