/*
 * Wraps one ProgressDialog built with the loading style so a screen can show a spinner, hide it
 * and ask whether it is up. The same dialog is reused for every show.
 */
package com.dalverix.android.common.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.LogUtils;

public class LoadingDialogUtils {
    ProgressDialog dialog;

    public LoadingDialogUtils(Context context) {
        dialog = new ProgressDialog(context, R.style.loadingdialog);
    }

    /**
     * The two-argument form is never cancelable, by back key or by outside touch.
     */
    public void showLoadingDialog(String title, String msg) {
        showLoadingDialog(title, msg, false);
    }

    /**
     * 显示进度框
     */
    public void showLoadingDialog(String title, String msg, boolean cancleable) {
        // A call made while the dialog is showing is ignored, including its new title and message.
        // An empty title or message keeps whatever text an earlier call set.
        if (dialog.isShowing()) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            dialog.setMessage(msg);
        }
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(cancleable);
        dialog.setCanceledOnTouchOutside(cancleable);
        dialog.show();
        LogUtils.v(this.toString(), "show Dialog");
    }

    /**
     * 取消进度框
     */
    public void disMissDialog() {
        LogUtils.v(this.toString(), "cancel dialog");
        // cancel also runs any cancel listener before dismissing; when the dialog is hidden this
        // does nothing.
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Applies only to a dialog already showing; the next showLoadingDialog resets it to its
     * cancelable flag.
     */
    public void setCanceledOnTouchOutside(boolean cancleable) {
        LogUtils.v(this.toString(), "cancel dialog");
        if (dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(cancleable);
        }
    }

    public boolean isShowing() {
        if (dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}
