/*
 * Wraps a password prompt dialog built from its own layout and exposes its views as public fields
 * for the caller to fill in and wire up. getInstances inflates the layout and creates the dialog.
 * No click or text handlers are attached here, so the cancel and confirm views do nothing until
 * the caller sets listeners. show, dismiss and isShowing delegate to the dialog and guard against
 * it being null.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;

/**
 * 输入密码
 */

public class PasswordInputDialog {
    private Dialog dialog;

    private Context context;

    /**
     * Public so callers can write the texts and read the entered password directly.
     */
    public TextView tvUsername;
    public TextView tvType;
    public TextView tvTip;
    public EditText etPassword;
    public TextView tvCancel;
    public TextView tvConfirm;

    private PasswordInputDialog(Context context) {
        this.context = context;
    }

    public static PasswordInputDialog getInstances(Context context) {
        PasswordInputDialog mPasswordInputDialog = new PasswordInputDialog(context);
        mPasswordInputDialog.init();
        return mPasswordInputDialog;
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_password_input, null);

        tvUsername = (TextView) view.findViewById(R.id.tv_username);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        tvCancel = (TextView) view.findViewById(R.id.bt_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.bt_confirm);

        Dialog mMenuDialog = new Dialog(context, R.style.dialog_market);
        mMenuDialog.setCanceledOnTouchOutside(true); //点击外部可dismiss
        mMenuDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = mMenuDialog;


    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false when the dialog was never created as well as when it is hidden.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
