/*
 * Builds a color-scheme choice dialog with a radio group and two buttons, and forwards the button
 * clicks to a ClickCallback. createDialog must run before selectItem, because selectItem works on
 * the radio group that createDialog stores and does nothing while that group is null.
 */
package com.dalverix.android.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalverix.android.common.R;

public class SelectColorDialog {
    RadioGroup rg;
    ClickCallback callback;

    private Context context;

    public SelectColorDialog(Context context) {
        this.context = context;
    }

    private String getString(int resId) {
        if (resId > 0) {
            return context.getString(resId);
        }
        return null;
    }


    @SuppressLint("SetTextI18n")
    public Dialog createDialog(final ClickCallback callback) {
        this.callback = callback;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_color, null);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) view.findViewById(R.id.tv_confirm);
        rg = (RadioGroup) view.findViewById(R.id.rg);
        // Neither button listener dismisses the dialog here, so closing it is left to the
        // callback.
        Dialog dialog = new Dialog(context, R.style.dialog_market);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickCancel(v);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // isRedUp is true only when radio1 is checked at the moment OK is pressed.
                    callback.onClickOk(v, rg.getCheckedRadioButtonId() == R.id.radio1);
                }

            }
        });
        return dialog;
    }

    /**
     * The green-and-red string resource checks radio; any other resource id checks radio1.
     */
    public void selectItem(int res) {
        if (res == R.string.systemset_green_and_red) {
            if (rg != null) {
                rg.check(R.id.radio);
            }
        } else {
            if (rg != null) {
                rg.check(R.id.radio1);
            }
        }
    }

    /**
     * Receives the button clicks; onClickOk also receives the checked option as a boolean.
     */
    public interface ClickCallback {
        public void onClickOk(View v, boolean isRedUp);

        public void onClickCancel(View v);
    }

}
