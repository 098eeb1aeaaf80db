/*
 * Two-button alert dialog on the dialog_trader_alert layout, themed when it is constructed.
 * Confirm opens the phone dialer with a fixed number filled in and then closes the dialog. Cancel
 * only closes it.
 */
package com.drateren.newmtrader.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.drateren.newmtrader.R;

public class TraderAlertDialog2 extends Dialog implements View.OnClickListener {

    private Context context;
    private LinearLayout linearLayout;
    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tvAlert2;
    private View line1;
    private View line2;

    public TraderAlertDialog2(Context context) {
        super(context, R.style.dialog_market);
        this.context = context;
        // The content must be set before initView, because its findViewById calls search this
        // layout.
        this.setContentView(R.layout.dialog_trader_alert);
        initView();
    }

    private void initView() {
        linearLayout = findViewById(R.id.ll_tradealter);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAlert2 = findViewById(R.id.tv_alert2);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Colors are read from ThemeChangeUtil once, here, so a theme change made after
        // construction is not applied to this instance.
        linearLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_square_angle_white));
        tvAlert2.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        line1.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
        line2.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
            // permission is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
            context.startActivity(dialIntent);
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
