/*
 * Builds the sheet in its constructor: it inflates the body into a FrameLayout, lets the custom
 * listener wire a custom body, then wraps the container in a Dialog pinned to the bottom at full
 * width. Subclasses look up their wheels in contentView after super returns, and they implement
 * returnData. show, dismiss and isShowing only forward to the dialog, and the first two are
 * guarded so repeated calls do nothing.
 */
package com.dalverix.android.common.view.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.pickerview.configure.PickerOptions;

/**
 * Bottom sheet that hosts a picker body. The body is the builder's layout (or the default one),
 * inflated once; the sheet slides up from the bottom of the screen at full width, and a tap
 * outside it or the back key closes it.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final Dialog mDialog;
    /**
     * The inflated picker body; the wheels are looked up in it.
     */
    protected final View contentView;

    protected BasePickerView(PickerOptions pickerOptions, int defaultLayout) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;

        FrameLayout contentContainer = new FrameLayout(context);
        // A layoutRes of 0 means none was set, so the subclass's default layout is used.
        int layout = pickerOptions.layoutRes != 0 ? pickerOptions.layoutRes : defaultLayout;
        // Inflating with the container as parent but attachToRoot false gives the body layout
        // params built for the container from its XML; addView then attaches it.
        contentView = LayoutInflater.from(context).inflate(layout, contentContainer, false);
        contentContainer.addView(contentView);
        // The listener runs only for a custom layout, and it sees the body before the dialog is
        // created.
        if (pickerOptions.layoutRes != 0 && pickerOptions.customListener != null) {
            pickerOptions.customListener.customLayout(contentView);
        }

        mDialog = new Dialog(context, R.style.dialogButtonTop);
        mDialog.setContentView(contentContainer);
        // A tap outside closes the dialog; nothing in this class calls returnData on that path.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        if (!isShowing()) {
            mDialog.show();
            // setLayout only sticks once the window exists, so it is applied again on show.
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Reports the wheels' current values to the builder's listener.
     */
    public abstract void returnData();
}
