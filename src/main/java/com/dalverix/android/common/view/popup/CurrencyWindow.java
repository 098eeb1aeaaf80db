/*
 * Dropdown popup offering four currency options; a tap dismisses it and reports the option's index
 * and label to the registered Listener. Its width depends on the global US-language flag. setColor
 * highlights the option whose label matches a given TextView. A Listener must be set through
 * setListener before any option is tapped.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.LogUtils;

public class CurrencyWindow extends PopupWindow implements View.OnClickListener {
    private TextView tvUsd;
    private TextView tvSgd;
    private TextView tvHkd;
    private TextView tvRmb;
    private Context context;
    /**
     * onClick calls this without a null check, so it must be set before a tap.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public CurrencyWindow(Context context) {
        this.context = context;
        initPop();

    }

    private void initPop() {
        View popView = LayoutInflater.from(context).inflate(
                R.layout.window_currency, null);
        this.setContentView(popView);
        initView(popView);
        // 50 dp when the US-language flag is set, otherwise 80 dp.
        if (Global.appUseUSLanguage){
            this.setWidth(DensityUtil.dip2px(context,50));
        }else {
            this.setWidth(DensityUtil.dip2px(context,80));
        }

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setTouchable(true);
        this.setFocusable(false);
        // With the background drawable below, touches outside the popup dismiss it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.i("showMychoosePop:::::dismiss");
            }
        });

    }

    private void initView(View view) {
        tvUsd = view.findViewById(R.id.tv_usd);
        tvSgd = view.findViewById(R.id.tv_sgd);
        tvHkd = view.findViewById(R.id.tv_hkd);
        tvRmb = view.findViewById(R.id.tv_rmb);
        tvUsd.setOnClickListener(this);
        tvSgd.setOnClickListener(this);
        tvHkd.setOnClickListener(this);
        tvRmb.setOnClickListener(this);
    }

    /**
     * Matches by displayed text, not identity, so any TextView whose text equals a label works.
     * Options are checked in the order tv_usd, tv_sgd, tv_hkd, tv_rmb. The first match gets
     * new_text_optional and the other three get colorGray_333333; with no match, colours stay as
     * they were.
     */
    public void setColor(TextView tv) {
        if (tv.getText().equals(tvUsd.getText())) {
            tvUsd.setTextColor(ContextCompat.getColor(context, R.color.new_text_optional));
            tvSgd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvHkd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvRmb.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
        } else if (tv.getText().equals(tvSgd.getText())) {
            tvSgd.setTextColor(ContextCompat.getColor(context, R.color.new_text_optional));
            tvUsd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvHkd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvRmb.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
        } else if (tv.getText().equals(tvHkd.getText())) {
            tvHkd.setTextColor(ContextCompat.getColor(context, R.color.new_text_optional));
            tvUsd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvSgd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvRmb.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
        } else if (tv.getText().equals(tvRmb.getText())) {
            tvRmb.setTextColor(ContextCompat.getColor(context, R.color.new_text_optional));
            tvUsd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvSgd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
            tvHkd.setTextColor(ContextCompat.getColor(context, R.color.colorGray_333333));
        }
    }

    /**
     * Position 0 to 3 follows the order tv_usd, tv_sgd, tv_hkd, tv_rmb, and the CharSequence is
     * the tapped label.
     */
    public interface Listener {
        void currency(int position, CharSequence charSequence);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the listener runs, so the callback sees it already closed;
        // clicks from any other view id are ignored.
        int id = v.getId();
        if (id == R.id.tv_usd) {
            this.dismiss();
            listener.currency(0, tvUsd.getText());
        } else if (id == R.id.tv_sgd) {
            this.dismiss();
            listener.currency(1, tvSgd.getText());
        } else if (id == R.id.tv_hkd) {
            this.dismiss();
            listener.currency(2, tvHkd.getText());
        } else if (id == R.id.tv_rmb) {
            this.dismiss();
            listener.currency(3, tvRmb.getText());
        }
    }
}
