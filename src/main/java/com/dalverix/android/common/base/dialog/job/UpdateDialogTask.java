/*
 * Runs the app version check when SysDictDao holds an update base URL. checkHandle has a side
 * effect: it writes Global.updatetUrl by appending "version.xml" to that base. execute starts
 * UpdateManager's check and signals the consumer with false when the manager reports it is done.
 */
package com.dalverix.android.common.base.dialog.job;

import android.app.Activity;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.business.checkupdata.UpdateManager;
import com.dalverix.android.common.db.beandao.SysDictDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.LogUtils;

import io.reactivex.functions.Consumer;

/*
 * 版本更新
 */
public class UpdateDialogTask extends AccessDialogTask {
    @Override
    public boolean checkHandle(Activity activity) {
        SysDictDao dao = AccessDbManager.create(SysDictDao.class);
        String updateUrl = dao.getUudateUrl();
        LogUtils.i("updateurl.....:" + updateUrl);
        // When the URL is empty, the task is skipped and Global.updatetUrl keeps its earlier
        // value.
        if (CommonUtils.isEmpty(updateUrl)) {
            return false;
        }
        // No separator is inserted, so the stored base must already end with one for the file name
        // to join correctly.
        Global.updatetUrl = updateUrl + "version.xml";
        return true;
    }

    @Override
    public void execute(Activity activity, final Consumer<Boolean> consumer) {
        UpdateManager manager = new UpdateManager(activity);
        // The done listener is registered before checkUpdate so a completion reported during the
        // check is not missed.
        manager.setOnUpdateDoneListener(() -> {
            try {
                consumer.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        manager.checkUpdate();
    }

    @Override
    public boolean isSync() {
        return false;
    }
}
