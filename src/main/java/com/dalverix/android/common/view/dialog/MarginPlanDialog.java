/*
 * A bare Dialog subclass with two view fields that are never assigned; the constructor only passes
 * the context on.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;

public class MarginPlanDialog extends Dialog {
    private Button btnCheckDetail;// 查看详情
    private CheckBox checkBoxnoMoreAlert;// 不再提示

    public MarginPlanDialog(Context context) {
        super(context);
    }

}
