/*
 * Builds two styled dialogs from layout resources: a loading box, and a list of up to three action
 * buttons. The inflated views are kept in fields so callers can reach them through the getters
 * after a create method has run. Each create call replaces the stored views, so the getters and
 * setOnClickListenerCancel refer to the most recent dialog built by this instance. The returned
 * Dialog is not shown here; the caller shows and dismisses it.
 */
package com.dalverix.android.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.android.common.R;

public class CustomDialog {
    private Context context;
    private TextView textView;

    private EditText orderPrice;
    private EditText orderNum;
    private EditText orderTrigger;

    private LinearLayout orderPriceLayout;
    private LinearLayout orderNumLayout;
    private LinearLayout orderTriggerLayout;

    private TextView confirmBtn;
    private TextView cancelBtn;
    private TextView yingsunBtn;

    private ImageView ivCancel;

    public CustomDialog(Context context) {
        this.context = context;
    }


    public TextView getConfirmBtn() {
        return confirmBtn;
    }

    public TextView getCancelBtn() {
        return cancelBtn;
    }

    public TextView getYingSunBtn() {
        return yingsunBtn;
    }

    public TextView getTextView() {
        return textView;
    }

    public EditText getOrderPrice() {
        return orderPrice;
    }

    public EditText getOrderNum() {
        return orderNum;
    }

    public EditText getOrderTrigger() {
        return orderTrigger;
    }

    public LinearLayout getOrderPriceLayout() {
        return orderPriceLayout;
    }

    public LinearLayout getOrderNumLayout() {
        return orderNumLayout;
    }

    public LinearLayout getOrderTriggerLayout() {
        return orderTriggerLayout;
    }

    /**
     * 加载框
     */
    public Dialog createLoadDialog(String msg, boolean isTransparent) {
        // isTransparent removes only the inner layout's background. The content view handed to the
        // dialog is that inner RelativeLayout, not the inflated root v.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_load, null);// 得到加载view
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_load_view);// 加载布局
        if (isTransparent) {
            layout.setBackgroundDrawable(null);
        }
        // dialog_load中的ImageView
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.dialog_load_img);
        textView = (TextView) v.findViewById(R.id.dialog_load_tips);
        ivCancel = (ImageView) v.findViewById(R.id.iv_load_cancel);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading);

        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        textView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.dialog_market);// 创建自定义样式dialog

        // Only outside touches are blocked here; setCancelable is not called, so the back key
        // keeps the Dialog default.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        return loadingDialog;

    }

    /**
     * Works only after createLoadDialog has stored ivCancel, and then only on the cancel icon of
     * the latest loading dialog; before that it does nothing.
     */
    public void setOnClickListenerCancel(View.OnClickListener listener) {
        if (ivCancel != null) {
            ivCancel.setOnClickListener(listener);
        }
    }


    /**
     * 弹框列表
     */
    public Dialog createListDialog(String msg1, String msg2, String msg3, boolean isCancelable) {
        // A null msg1 hides the top button and a null msg3 hides the bottom one, while a null msg2
        // keeps the middle button visible with a default string. For example ("A", null, null,
        // true) shows A and the default middle text only.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_list_trader, null);
        ScrollView layout = (ScrollView) v.findViewById(R.id.dialog_list_layout);
        layout.setBackgroundDrawable(null);
        LinearLayout layout2 = (LinearLayout) v.findViewById(R.id.ll_dialog_list_trader);

        confirmBtn = (TextView) v.findViewById(R.id.dialog_btn_top_order);
        cancelBtn = (TextView) v.findViewById(R.id.dialog_btn_middle_order);
        yingsunBtn = (TextView) v.findViewById(R.id.dialog_btn_bottom_order);
        if (msg1 == null) {
            confirmBtn.setText(context.getString(R.string.dialog_title_gaidan));
            confirmBtn.setVisibility(View.GONE);
        } else {
            confirmBtn.setText(msg1);
        }
        if (msg2 == null) {
            cancelBtn.setText(context.getString(R.string.dialog_title_chedan));
        } else {
            cancelBtn.setText(msg2);
        }
        if (msg3 == null) {
            yingsunBtn.setVisibility(View.GONE);
        } else {
            yingsunBtn.setText(msg3);
        }
        View line1 = v.findViewById(R.id.line1);
        View line2 = v.findViewById(R.id.line2);

        Dialog loadingDialog = new Dialog(context, R.style.dialog_market);// 创建自定义样式dialog
        // isCancelable governs outside touches only, not the back key.
        loadingDialog.setCanceledOnTouchOutside(isCancelable);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        return loadingDialog;
    }
}
