/*
 * Builds and shows the privacy-policy consent dialog. A custom layout is inflated, its link text
 * view is styled and filled with the agreement text, and the view is handed to the shared
 * AccessDialog builder. The user's choice reaches the caller only through
 * OnPrivacyPolicyDialogListener, whose onAgree or onDisagree runs from the confirm or cancel
 * button.
 */
package com.dalverix.android.common.utils;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.jumper.AccessJumper;
import com.dalverix.android.common.view.AccessLinkTextView;
import com.dalverix.android.common.view.dialog.AccessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description：统一弹窗工具类
 */

public class DialogUtils {
    /**
     * 隐私协议统一弹窗
     *
     * @param activity     显示弹窗活动
     * @param dialogListener 弹窗交互回调
     */
    public static void showPrivacyPolicyDialog(Activity activity, OnPrivacyPolicyDialogListener dialogListener) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null);
        AccessLinkTextView privacyPolicyContentView = customView.findViewById(R.id.alt_privacy_policy_content);
        privacyPolicyContentView.setTextColor(activity.getResources().getColor(R.color.new_base_text_color));
        privacyPolicyContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding is given in dp and converted to pixels with the application context, so it
        // scales with screen density.
        privacyPolicyContentView.setPadding(DensityUtil.dp2px(GlobalBaseApp.getInstance(), 40)
                , DensityUtil.dp2px(GlobalBaseApp.getInstance(), 34)
                , DensityUtil.dp2px(GlobalBaseApp.getInstance(), 40)
                , DensityUtil.dp2px(GlobalBaseApp.getInstance(), 20));
        privacyPolicyContentView.setGravity(Gravity.LEFT);

        // The list holds the text before and after the policy name, in that order. It is passed to
        // buildSingleAgreement only after setFormat and the link settings are applied.
        List<String> agreements = new ArrayList<>();
        agreements.add(GlobalBaseApp.getInstance().getString(R.string.app_privacy_policy_dialog_tips_before));
        agreements.add(GlobalBaseApp.getInstance().getString(R.string.app_privacy_policy_dialog_tips_after));

        privacyPolicyContentView.setFormat("", GlobalBaseApp.getInstance().getString(R.string.app_register_privacy_policy_name))
                .setLinkClickTextColor(R.color.new_text_optional)
                .setOnLinkClickListener((linkTextView, positoin) ->
                        AccessJumper.innerJumpBySchema(activity
                                , "zdgj://commonWeb?url=" + Global.PRIVACY_POLICY_URL))
                .buildSingleAgreement(agreements);



        AccessDialog.getInstance()
                .build(activity)
                .setCustomView(customView)
                .setCancelBtnListener(activity.getString(R.string.app_disagree), () -> {
                    // A null listener is allowed, and the button callbacks then do nothing of
                    // their own.
                    if (dialogListener != null) {
                        dialogListener.onDisagree();
                    }
                })
                .setConfirmBtnListener(GlobalBaseApp.getInstance().getString(R.string.app_privacy_policy_agree), () -> {
                    if (dialogListener != null) {
                        dialogListener.onAgree();
                    }
                })
                .show();
    }

    /**
     * Callback for the user's choice: confirm calls onAgree and cancel calls onDisagree.
     */
    public interface OnPrivacyPolicyDialogListener {
        void onAgree();
        void onDisagree();
    }
}
