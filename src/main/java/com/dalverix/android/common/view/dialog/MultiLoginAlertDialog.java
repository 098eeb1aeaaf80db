/*
 * Shows a confirm/cancel alert using the risk-assessment layout, with outside taps disabled.
 * setContentShow fills in the texts, hides the title, shows the dialog if needed, and stores the
 * click callback. onClick sends each button tap to that callback and then dismisses the dialog.
 * The cancel button also clears Global.isStockOptionMarket.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;

public class MultiLoginAlertDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private LinearLayout llRootView;
    private TextView tvRisk;

    public MultiLoginAlertDialog(Context context) {
        super(context, R.style.circle_dialog_alert);
        this.context = context;
        init();
    }

    /**
     * The layout must be set before the findViewById lookups, or they return null.
     */
    private void init() {
        //加载布局
        setContentView(R.layout.dialog_riskassessment);

        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvRisk = findViewById(R.id.tv_risk);
        llRootView = findViewById(R.id.ll_rootview);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Outside taps do nothing, so the dialog closes only through one of the two buttons or
        // through the back key.
        setCanceledOnTouchOutside(false);
        setColor();
    }

    private void setColor() {
    }

    /**
     * The risk text view is hidden when risk is empty and shown otherwise. A null callback is
     * allowed, and the dialog then just closes on either button.
     */
    public void setContentShow(String content, String risk, String confirm, String cancel,
                               AfterClickDialog afterClickDialog) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
        if (tvRisk != null) {
            if (CommonUtils.isEmpty(risk)) {
                tvRisk.setVisibility(View.GONE);
            } else {
                tvRisk.setVisibility(View.VISIBLE);
            }
            tvRisk.setText(risk);
        }
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
        tvTitle.setVisibility(View.GONE);
        if (!isShowing()) {
            show();
        }
        // The callback is stored after show, which is enough because onClick reads the field only
        // when a button is tapped.
        this.afterClickDialog = afterClickDialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            if (afterClickDialog != null) {
                afterClickDialog.onClickConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            // The flag is reset before the callback runs, so onClickCancel already sees it as
            // false.
            Global.isStockOptionMarket = false;
            if (afterClickDialog != null) {
                afterClickDialog.onClickCancel();
            }
            dismiss();
        }
    }


    public abstract static class AfterClickDialog {
        protected abstract void onClickConfirm();

        protected abstract void onClickCancel();
    }

    private AfterClickDialog afterClickDialog;

}
