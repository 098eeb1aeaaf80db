/*
 * Builds and shows a centered About popup. createAboutDialog inflates the layout, fills in the
 * version text, colors each label from theme color keys and swaps four texts for the "sg" flavor.
 * It then opens a 280dp-wide focusable PopupWindow over the parent's window. While the popup is
 * open, the hosting Activity (if the context is one) is dimmed to half alpha. The popup's dismiss
 * listener restores full alpha whether it closes through the confirm label, a tap outside, or the
 * caller dismissing the returned window.
 */
package com.dalverix.android.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Constant;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;

public class AboutDialog {

    /**
     * Used for inflating, for resources and for the dim. Dimming happens only when this context is
     * an Activity.
     */
    private Context context;
    private LinearLayout llAbout;
    private TextView tvConfirm, tvName, tvCopyright, tvWb, tvWebsite, tvTl, tvPhone, tvVersion;
    private View line;

    public AboutDialog(Context context) {
        this.context = context;
    }

    public PopupWindow createAboutDialog(View parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_about, null);
        llAbout = (LinearLayout) view.findViewById(R.id.ll_about);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvCopyright = (TextView) view.findViewById(R.id.tv_copyright);
        tvWb = (TextView) view.findViewById(R.id.tv_wb);
        tvWebsite = (TextView) view.findViewById(R.id.tv_website);
        tvTl = (TextView) view.findViewById(R.id.tv_tl);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvVersion = (TextView) view.findViewById(R.id.tv_version);
        line = view.findViewById(R.id.line);
        // The version comes from Global.VERSION_NAME at call time, not from the layout.
        tvVersion.setText(Global.VERSION_NAME);

        llAbout.setBackground(context.getResources().getDrawable(R.drawable.bg_square_angle_white));
        tvName.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvCopyright.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));
        tvTl.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvPhone.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));
        tvWb.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvWebsite.setTextColor(ThemeChangeUtil.getColor("base_theme_color", true));
        tvVersion.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        tvConfirm.setTextColor(ThemeChangeUtil.getColor("base_text_color", true));
        line.setBackgroundColor(ThemeChangeUtil.getColor("base_line_color", true));

        // The constant sits on the right of equals, so a null flavor value just keeps the default
        // texts from the layout.
        if ("sg".equals(Constant.FLAVOR_JINSHANG)) {
            tvName.setText(context.getString(R.string.about_title2));
            tvCopyright.setText(context.getString(R.string.about_copyright2));
            tvPhone.setText(context.getString(R.string.about_phone2));
            tvWebsite.setText(context.getString(R.string.about_http2));
        }

        View contentView = view;
        // The final true makes the popup focusable, so it takes key events such as back while
        // shown. The 280dp width is converted to pixels for this context, and the height wraps the
        // content.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                DensityUtil.dip2px(context, 280), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Offsets 0,0 keep the popup exactly centered in the parent's window. The dim is applied
        // right after it appears.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        if (context instanceof Activity) {
            CommonUtils.backgroundAlpha((Activity) context, 0.5f);
        }
        // Each path that dismisses the popup runs this listener, which puts the Activity back to
        // alpha 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof Activity) {
                    CommonUtils.backgroundAlpha((Activity) context, 1f);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Returned so the caller can dismiss it. Setting a different dismiss listener on it would
        // replace the one that undims the screen.
        return popupWindow;
    }
}
