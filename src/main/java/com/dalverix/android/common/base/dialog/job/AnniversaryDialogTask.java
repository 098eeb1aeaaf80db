/*
 * Decides on and shows the anniversary dialog from two dictionary entries read through SysDictDao:
 * a show switch and a version number. A server version newer than the one stored locally resets
 * the local "already shown" flags, so raising the version shows the dialog again. execute shows it
 * only on a day later than the stored last-show time. It always ends by calling the callback with
 * false, so the chain continues.
 */
package com.dalverix.android.common.base.dialog.job;

import android.app.Activity;
import android.text.TextUtils;

import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.DateUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.dialog.ViewDialog;

import io.reactivex.functions.Consumer;

/**
 *  周年庆弹窗的task，命名为Anniversary
 *
 */

public class AnniversaryDialogTask extends AccessDialogTask {

    @Override
    public boolean isSync() {
        return false;
    }

    @Override
    public boolean checkHandle(Activity activity) {
        // Any value other than "1", including an empty one, means no dialog.
        String isServiceValue = AccessDbManager.create(SysDictDao.class).getDescriptionByType("advertise_note_view_is_show");
        if (!TextUtils.isEmpty(isServiceValue)) {
            if ("1".equals(isServiceValue)) {
                boolean is_anniversary = (boolean) SharePrefUtil.get(GlobalBaseApp.getInstance(), "is_anniversary", false);
                String versionServiceValue = AccessDbManager.create(SysDictDao.class).getDescriptionByType("advertise_note_view_version");
                if (versionServiceValue != null) {
                    try {
                        // A value that does not parse throws, and the exception is swallowed,
                        // leaving the stored flags as they were.
                        int versionValue = Integer.parseInt(versionServiceValue);
                        // 后台的版本大于本地版本
                        if (versionValue > 0 && versionValue > (int)SharePrefUtil.get(GlobalBaseApp.getInstance(), "anniversary_version", 0)) {
                            // For example, server 3 with stored 2 resets the flags and stores 3,
                            // so the next check compares against 3; zero or negative versions
                            // never reset anything.
                            is_anniversary = false;

                            SharePrefUtil.put(GlobalBaseApp.getInstance(), "is_anniversary", false);
                            SharePrefUtil.put(GlobalBaseApp.getInstance(), "is_anniversary_time", 0L);
                            SharePrefUtil.put(GlobalBaseApp.getInstance(), "anniversary_version", versionValue);
                        }
                    } catch (Exception e) {
                    }
                }
                // Shows only while the local flag is false.
                return !is_anniversary;
            }
        }
        return false;
    }

    @Override
    public void execute(Activity activity,Consumer<Boolean> consumer) {
        // 每天最多弹出一次
        long lastTime = (long) SharePrefUtil.get(GlobalBaseApp.getInstance(), "is_anniversary_time", 0L);
        long currentTime = System.currentTimeMillis();
        // Days as yyyyMMdd strings compare as numbers; a stored 0 formats to the epoch's day, so a
        // first run always counts as a later day.
        String lastTimeStr = DateUtils.parseLongToDate(lastTime, "yyyyMMdd");
        String currentTimeStr = DateUtils.parseLongToDate(currentTime, "yyyyMMdd");
        if (Long.parseLong(currentTimeStr) > Long.parseLong(lastTimeStr)) {
            // The callback runs from the dialog's listener, so the next task waits until that
            // listener fires.
            ViewDialog.delayAnniversary(activity, view -> {
                try {
                    consumer.accept(false);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            });
        } else {
            // Not a later day, so the chain skips straight to the next task.
            try {
                consumer.accept(false);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }
}
