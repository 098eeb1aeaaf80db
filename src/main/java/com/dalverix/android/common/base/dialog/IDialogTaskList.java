/*
 * Lets another module hand AccessDialogJob its own ordered task list in place of the default one.
 */
package com.dalverix.android.common.base.dialog;

import java.util.List;

/**
 *  弹窗Task集合的代理类
 *
 */

public interface IDialogTaskList {
    /**
     * A null result makes AccessDialogJob fall back to its default list.
     */
    List<AccessDialogTask> getAllDialogTask();
}
