/*
 * Shows a cancelable account-check dialog with two text buttons: the OK button only closes it,
 * while the go-to button hands its click to the listener supplied through setListener and then
 * closes.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalverix.android.common.R;

public class CashTreasureAccountCheckDialog extends Dialog {
    private Context context;
    /**
     * The go-to button reads this field only when it is tapped, so it must be set before the user
     * can tap that button.
     */
    private View.OnClickListener listener;
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
    public CashTreasureAccountCheckDialog(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public CashTreasureAccountCheckDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        init();
    }
    private void init() {
        setContentView(R.layout.dialog_cashtreasure_account_check);
        ///选中任意位置
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        TextView tvo=findViewById(R.id.tv_ok);
        TextView tvd=findViewById(R.id.tv_goto);
        tvo.setOnClickListener(v->{
            dismiss();
        });
        tvd.setOnClickListener(v->{
            listener.onClick(v);
            dismiss();
        });
    }
}
