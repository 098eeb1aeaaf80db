/*
 * Prompts the user to turn on notifications when system notifications are off and the user has not
 * chosen not to be asked again. Both buttons close the dialog, save the opt-out if its checkbox is
 * ticked, and call the callback with false so the next task runs. The confirm button also opens
 * the settings through CommonUtils.gotoSet. It is absent from the default list built by
 * AccessDialogJob.
 */
package com.dalverix.android.common.base.dialog.job;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.SharePrefUtil;
import com.dalverix.android.common.view.dialog.BaseDialog;

import io.reactivex.functions.Consumer;

/**
 *  打开push权限的弹窗，命名为NotificationEnable
 *
 */

public class NotificationEnableDialogTask extends AccessDialogTask {

    @Override
    public boolean isSync() {
        return false;
    }

    @Override
    public boolean checkHandle(Activity activity) {
        // 检测通知设置
        boolean isTuisongOpen = SharePrefUtil.getBoolean(GlobalBaseApp.getInstance(), "tuisong_open_pop", true);
        // The preference defaults to true, so the prompt keeps showing until the user opts out.
        if (!CommonUtils.isNotificationEnabled() && isTuisongOpen) {
            return true;
        }
        return false;
    }

    @Override
    public void execute(Activity activity,Consumer<Boolean> consumer) {
        BaseDialog baseDialog = new BaseDialog(activity);
        View view = baseDialog.setView(R.layout.pop_open_notification);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        CheckBox cbNoprompt = view.findViewById(R.id.cb_noprompt);

        // The opt-out is saved only if the box is checked at the moment of the tap.
        cancel.setOnClickListener(v -> {
            baseDialog.dismiss();
            if (cbNoprompt.isChecked()) {
                SharePrefUtil.put(activity, "tuisong_open_pop", false);
            }
            try {
                consumer.accept(false);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        });
        confirm.setOnClickListener(v -> {
            baseDialog.dismiss();
            // Settings are opened before the callback starts the next task.
            CommonUtils.gotoSet(activity);
            if (cbNoprompt.isChecked()) {
                SharePrefUtil.put(activity, "tuisong_open_pop", false);
            }
            try {
                consumer.accept(false);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        });
        // Not cancelable, so the chain resumes only through these two buttons.
        baseDialog.setCancelable(false).show();
        baseDialog.setBackgroundTransparent();
    }
}
