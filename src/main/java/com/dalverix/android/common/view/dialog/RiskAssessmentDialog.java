/*
 * Shows a risk-assessment result dialog with a title, a message, an optional risk line and cancel
 * and confirm buttons. Both constructors run init, which loads the layout, sets localized title
 * and button texts through LanguagesManager and makes the dialog ignore outside touches. Callers
 * pass the texts and a confirm callback to setContentShow, which also opens the dialog. Confirm
 * runs that callback and then dismisses; cancel only dismisses.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.language.LanguagesManager;
import com.dalverix.android.common.utils.CommonUtils;

/**
 * Description: 风险评估成绩(有风险以及无风险)
 */

public class RiskAssessmentDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvRisk;

    private Context context;
    private LinearLayout llRootView;

    private AfterClickDialog afterClickDialog;


    /**
     * Uses the circle_dialog_alert style; the other constructor accepts any theme.
     */
    public RiskAssessmentDialog(Context context) {
        super(context, R.style.circle_dialog_alert);
        this.context = context;
        init();
    }

    public RiskAssessmentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_riskassessment);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvRisk = (TextView) findViewById(R.id.tv_risk);
        llRootView = (LinearLayout) findViewById(R.id.ll_rootview);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        tvConfirm.setText(LanguagesManager.getLanguageString(context, R.string.about_confirm));
        tvCancel.setText(LanguagesManager.getLanguageString(context, R.string.pickerview_cancel));
        tvTitle.setText(LanguagesManager.getLanguageString(context, R.string.stockoption_show2));

        // A touch outside does not close the dialog, so the user has to leave through a button or
        // the system back action that Dialog allows by default.
        setCanceledOnTouchOutside(false);
        setColor();
    }

    public void setContentShow(String content, String riskContent, AfterClickDialog afterClickDialog) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
        if (tvRisk != null) {
            // An empty riskContent hides the risk line; its text is set in either case.
            if (CommonUtils.isEmpty(riskContent)) {
                tvRisk.setVisibility(View.GONE);
            } else {
                tvRisk.setVisibility(View.VISIBLE);
            }
            tvRisk.setText(riskContent);
        }
        // Calling this again while the dialog is showing only swaps the texts and the callback,
        // without reopening it.
        if (!this.isShowing()) {
            this.show();
        }
        this.afterClickDialog = afterClickDialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // A null callback is allowed; confirm then just dismisses.
            if (afterClickDialog != null) {
                afterClickDialog.onClickConfirm();
            }
            dismiss();
        }
    }

    private void setColor() {
    }

    /**
     * Subclass this to react to confirm; onClickConfirm runs before the dialog is dismissed.
     */
    public static abstract class AfterClickDialog {
        protected abstract void onClickConfirm();
    }

}
