/*
 * Builds a small cancelable dialog, 120 dp wide, holding modify and delete text views for a
 * warning entry. It attaches no click handlers; callers wire them through the two getters.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.DensityUtil;

/*
* 预警修改删除
* */
public class EarlyWarningClickDialog extends Dialog {
    private TextView tvWarningModify;
    private TextView tvWarningDelete;
    private Context context;


    public EarlyWarningClickDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EarlyWarningClickDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {

        View filledView = LayoutInflater.from(context).inflate(R.layout.dialog_warning_modify, null);
        tvWarningModify = filledView.findViewById(R.id.tv_warning_modify);
        tvWarningDelete = filledView.findViewById(R.id.tv_warning_delete);

        // dip2px turns 120 dp into pixels for the screen density, e.g. 240 px at density 2.
        setContentView(filledView, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 120), LinearLayout.LayoutParams.WRAP_CONTENT));

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Background dim of 0.3 on the 0 to 1 scale, lighter than a full dim of 1.0.
        layoutParams.dimAmount = 0.3f;
        getWindow().setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public TextView getTvWarningModify() {
        return tvWarningModify;
    }

    public TextView getTvWarningDelete() {
        return tvWarningDelete;
    }
}
