/*
 * Wraps an androidx AlertDialog. The Builder collects title, message and buttons, while the dialog
 * itself is created lazily from that builder by getWindow, isShowing, setView, getCreate or
 * setCancelable. Builder settings reach only a dialog created after them. getCreate, setCancelable
 * and setView(int) each build a new dialog that replaces the previous one, dropping its window
 * settings and dismiss listener. A safe order is: configure the builder, create the dialog, then
 * size the window, set the listener and show. cancel() drops the dialog, so the next call
 * recreates it from the same builder.
 */
package com.dalverix.android.common.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.dalverix.android.common.R;

public class BaseDialog {
    private Context context;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;

    public BaseDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public BaseDialog(Context context, int resId) {
        this.context = context;
        // resId is a theme resource handed to the builder.
        builder = new AlertDialog.Builder(context, resId);
    }

    public void setWidthHeight(int width, int height) {
        setWidthHeight(width, height, false);
    }

    //背景设为透明
    public void setBackgroundTransparent() {
        // The zeros keep width, height and gravity as they are. Only the background changes, and
        // no animation is set.
        setWidthHeight(0, 0, 0, android.R.color.transparent, false, 0);
    }

    public void setWidthHeight(int width, int height, boolean anim) {
        setWidthHeight(width, height, 0, android.R.color.transparent, anim);
    }

    public void setWidthHeight(int width, int height, int gravity, boolean anim) {
        setWidthHeight(width, height, gravity, android.R.color.transparent, anim);
    }

    public void setWidthHeight(int width, int height, int gravity) {
        setWidthHeight(width, height, gravity, android.R.color.transparent, false);
    }

    public void setWidthHeight(int width, int height, int gravity, int bgImgId, boolean anim) {
        // Without an explicit style, the animation uses R.style.dialogButtonTop.
        setWidthHeight(width, height, gravity, bgImgId, anim, R.style.dialogButtonTop);
    }

    // 如果不需要背景图, bgImgId设置为0
    public void setWidthHeight(int width, int height, int gravity, int bgImgId, boolean anim, int animStyle) {
        // A zero argument means keep the current value. For example, (600, 0, Gravity.BOTTOM,
        // transparent, true) sets width to 600px, keeps the height, moves the dialog to the
        // bottom, clears the background and applies dialogButtonTop. Gravity 0 itself therefore
        // cannot be set here.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 此语句重新设置Dialog宽度生效
        if (width != 0) lp.width = width;
        if (height != 0) lp.height = height;
        if (gravity != 0) lp.gravity = gravity;
        // The changed attributes take effect only once they are written back to the window.
        dialogWindow.setAttributes(lp);

        if (bgImgId != 0) dialogWindow.setBackgroundDrawableResource(bgImgId);
        if (anim) anim(dialogWindow, animStyle);
    }

    private Window getWindow() {
        // Creates the dialog from the builder only when none exists, so builder changes made
        // afterwards do not reach this dialog.
        if (dialog == null) dialog = builder.create();
        return dialog.getWindow();
    }

    public void setView(View view) {
        // Sets the content on the dialog directly, bypassing the builder.
        Window window = getWindow();
        // While the dialog is showing, the window's content is replaced directly. Before that, the
        // view is handed to the dialog, which uses it when it is shown.
        if (dialog.isShowing()) window.setContentView(view);
        else dialog.setView(view);
    }

    private void anim(Window dialogWindow, int animStyle) {
        dialogWindow.setWindowAnimations(animStyle);
    }

    public View setView(int resId) {
        View view = LayoutInflater.from(context).inflate(resId, null);
        builder.setView(view);
        // Always replaces any earlier dialog with one built from the builder's current settings.
        dialog = builder.create();
        return view;
    }

    public boolean isShowing() {
        // As a side effect, this creates the dialog if none exists yet.
        if (dialog == null) dialog = builder.create();
        return dialog.isShowing();
    }

    public void show() {
        // Does nothing until some other call has created the dialog.
        if (dialog != null) {
            dialog.show();
        }
    }


    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
            // The dialog is dropped after cancel, so a later show() does nothing until something
            // recreates it.
            dialog = null;
        }
    }

    /**
     * 设置消失监听
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Ignored before the dialog exists, and lost when a later create replaces the dialog.
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BaseDialog getCreate() {
        dialog = builder.create();
        return this;
    }

    public BaseDialog setCancelable(boolean flag) {
        // Recreates the dialog first, which discards window settings and the listener applied
        // earlier.
        getCreate();
        dialog.setCancelable(flag);
        return this;
    }

    public BaseDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public BaseDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public BaseDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public BaseDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }
}
