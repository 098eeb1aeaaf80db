/*
 * Builds and shows a bottom-anchored action sheet through one shared instance. getInstance()
 * returns it, build() inflates a fresh layout and wraps it in an AlertDialog, title() and tab()
 * fill the wrapper, and show() displays the result. Calls must follow that order, because title()
 * clears the wrapper and show() needs the dialog that build() creates.
 */
package com.dalverix.android.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.DensityUtil;

/**
 * 底部弹窗dialog
 */
public class AccessBottomDialog {

    private Context context;

    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private LinearLayout rootLayout;

    /**
     * 主体布局
     */
    private LinearLayout wrapper;

    /**
     * 取消按钮
     */
    private AccessSelectorLayout cancelBtn;

    // dialog消失逻辑
    private boolean mCanceledOnTouchOutside = false;
    /**
     * Both flags start false and nothing in this class changes them. The dialog made by build()
     * therefore ignores the back key and outside taps, and in this class only the cancel button
     * and the tabs dismiss it.
     */
    private boolean mCancelable = false;

    /**
     * Created lazily and then reused. Each build() overwrites its context, views and dialog, so it
     * keeps the context from the last build() until the next one.
     */
    private static AccessBottomDialog instance;

    public static AccessBottomDialog getInstance() {
        if (instance == null) {
            instance = new AccessBottomDialog();
        }
        return instance;
    }

    public AccessBottomDialog build(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        // initView() must run before setView() so that rootLayout exists. It wires the cancel
        // button before the new dialog is assigned, so that listener reads the dialog field at
        // click time.
        initView();
        builder.setView(rootLayout);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.setCancelable(mCancelable);
        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame, and bottom gravity pins the window to the lower edge.
        dialog.getWindow().setBackgroundDrawableResource(R.color.full_transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }


    private void initView() {
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.access_bottom_dialog_layout, null);
        wrapper = (LinearLayout) rootLayout.findViewById(R.id.access_bottom_dialog_layout_wrapper);
        // 取消按钮
        cancelBtn = rootLayout.findViewById(R.id.access_bottom_dialog_layout_cancelview);
        cancelBtn.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }


    public AccessBottomDialog title(String text) {
        // Removes everything added so far, earlier tabs included, so call title() right after
        // build() and before any tab(). Without title(), tabs are appended after whatever children
        // the inflated wrapper already has.
        wrapper.removeAllViews();
        // 标题
        TextView textView = new TextView(context);

         textView.setText(text);
         textView.setTextColor(context.getResources().getColor(R.color.colorGray_999999));
         textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
         textView.setPadding(DensityUtil.dp2px(context, 0f), DensityUtil.dp2px(context, 10f), DensityUtil.dp2px(context, 0f), DensityUtil.dp2px(context, 10f));
         textView.setGravity(Gravity.CENTER);
         wrapper.addView(textView);
        return this;
    }

    /**
     * Appends one 18sp action row below the title and any earlier tabs, in call order.
     */
    public AccessBottomDialog tab(String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.new_text_optional));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setPadding(DensityUtil.dp2px(context, 0f), DensityUtil.dp2px(context, 10f), DensityUtil.dp2px(context, 0f), DensityUtil.dp2px(context, 10f));
        textView.setGravity(Gravity.CENTER);
        // 点击事件
        textView.setOnClickListener(v -> {
            // The sheet is dismissed first, and only then is the listener called with the tapped
            // TextView.
            if (dialog != null) {
                dialog.dismiss();
            }
            listener.onClick(textView);
        });
        wrapper.addView(textView);
        return this;
    }


    public void show() {
        // Requires a prior build(). The isShowing check makes repeated calls do nothing while the
        // dialog is up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
