/*
 * Shows the main trade login dialog whenever the static Global.isShowLoginDialog flag is set, and
 * signals the consumer with false once the dialog is dismissed by any means. checkHandle only
 * reads the flag and never resets it.
 */
package com.dalverix.android.common.base.dialog.job;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.dialog.AccessDialogTask;
import com.dalverix.android.common.view.dialog.MainTradeLoginDialog;

import io.reactivex.functions.Consumer;

public class TradeLoginDialogTask extends AccessDialogTask {
    @Override
    public boolean checkHandle(Activity activity) {
        return Global.isShowLoginDialog;
    }

    @Override
    public void execute(Activity activity, final Consumer<Boolean> consumer) {
        MainTradeLoginDialog dialog = new MainTradeLoginDialog(activity).init();
        dialog.show();
        // Each dismissal calls the consumer once. Exceptions from the consumer are printed rather
        // than thrown out of the dialog callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    consumer.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean isSync() {
        return false;
    }
}
