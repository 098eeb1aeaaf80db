/*
 * Shows a full-width strip of four account tabs in a PopupWindow. Its look depends on two inputs
 * read at show time: the isLogin mode set by the caller, and the per-account login flags in
 * Global. Construction inflates the layout and wires the click listeners once. Each showAtLocation
 * or showAsDropDown call then reruns initData, so flag changes between shows are picked up. A tap
 * reports which tab was hit, with the current mode, to the registered ILoginPopupWindowClick, and
 * then closes the popup.
 */
package com.dalverix.android.common.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.utils.DensityUtil;

public class LoginPopupWindow extends PopupWindow {
    private Context context;

    private TextView tvGlobalFutures, tvGlobalStock, tvChinaFutures, tvUnifiedAccount;

    private ILoginPopupWindowClick iLoginPopupWindowClick;

    /**
     * Mode flag, true by default. It decides in initData whether all tabs show or only logged-in
     * ones, and it is passed unchanged to every click callback.
     */
    private boolean isLogin = true;
    private LinearLayout llLoginPop;

    public LoginPopupWindow(Context context) {
        this.context = context;
        init();
    }

    public void setiLoginPopupWindowClick(ILoginPopupWindowClick iLoginPopupWindowClick) {
        this.iLoginPopupWindowClick = iLoginPopupWindowClick;
    }

    /**
     * Takes effect only on the next show, because initData reads the field after the window is
     * shown.
     */
    public void isLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_login_trade, null);
        setContentView(contentView);
        llLoginPop = contentView.findViewById(R.id.ll_loginPop);
        tvGlobalFutures = contentView.findViewById(R.id.tv_globalFutures);
        tvGlobalStock = contentView.findViewById(R.id.tv_globalStock);
        tvChinaFutures = contentView.findViewById(R.id.tv_chinaFutures);
        tvUnifiedAccount = contentView.findViewById(R.id.tv_unifiedAccount);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(DensityUtil.dp2px(context, 50));
        // Paired with setOutsideTouchable: a background drawable lets a touch outside the strip
        // dismiss the window.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        // Each tab gets a quarter of the window width; for example, 1080 px wide gives 270 px per
        // tab. The one LayoutParams object is applied to all four views.
        int width = DensityUtil.getWindowWidth(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 4, WindowManager.LayoutParams.MATCH_PARENT);
        tvGlobalFutures.setLayoutParams(layoutParams);
        tvGlobalStock.setLayoutParams(layoutParams);
        tvChinaFutures.setLayoutParams(layoutParams);
        tvUnifiedAccount.setLayoutParams(layoutParams);

        // Listeners are attached once here. They read isLogin and the callback field at click
        // time, so later setter calls still reach them.
        viewListener();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // initData runs after the super call, so tab states are refreshed on every show, not fixed
        // at construction.
        super.showAtLocation(parent, gravity, x, y);
        initData();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        initData();
    }

    /**
     * In login mode every tab is visible. A tab whose Global flag is already set is tinted
     * colorBlue2 and made unclickable; the rest are transparent and clickable. In the other mode a
     * tab is shown and clickable only when its flag is set, and hidden with GONE otherwise. For
     * example, with only Global.isStockLogin true, just tvGlobalStock remains. That branch does
     * not touch background colors, so they stay as last set.
     */
    private void initData() {
        if (isLogin) {
            tvGlobalFutures.setVisibility(View.VISIBLE);
            tvGlobalStock.setVisibility(View.VISIBLE);
            tvChinaFutures.setVisibility(View.VISIBLE);
            tvUnifiedAccount.setVisibility(View.VISIBLE);

            if (Global.isLogin) {
                tvGlobalFutures.setBackgroundColor(context.getResources().getColor(R.color.colorBlue2));
                tvGlobalFutures.setClickable(false);
            } else {
                tvGlobalFutures.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tvGlobalFutures.setClickable(true);
            }
            if (Global.isStockLogin) {
                tvGlobalStock.setBackgroundColor(context.getResources().getColor(R.color.colorBlue2));
                tvGlobalStock.setClickable(false);
            } else {
                tvGlobalStock.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tvGlobalStock.setClickable(true);
            }
            if (Global.isChinaFuturesLogin) {
                tvChinaFutures.setBackgroundColor(context.getResources().getColor(R.color.colorBlue2));
                tvChinaFutures.setClickable(false);
            } else {
                tvChinaFutures.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tvChinaFutures.setClickable(true);
            }
            if (Global.isUnifiedLogin) {
                tvUnifiedAccount.setBackgroundColor(context.getResources().getColor(R.color.colorBlue2));
                tvUnifiedAccount.setClickable(false);
            } else {
                tvUnifiedAccount.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tvUnifiedAccount.setClickable(true);
            }
        } else {
            tvGlobalFutures.setVisibility(Global.isLogin ? View.VISIBLE : View.GONE);
            tvGlobalStock.setVisibility(Global.isStockLogin ? View.VISIBLE : View.GONE);
            tvChinaFutures.setVisibility(Global.isChinaFuturesLogin ? View.VISIBLE : View.GONE);
            tvUnifiedAccount.setVisibility(Global.isUnifiedLogin ? View.VISIBLE : View.GONE);
            tvGlobalFutures.setClickable(Global.isLogin);
            tvGlobalStock.setClickable(Global.isStockLogin);
            tvChinaFutures.setClickable(Global.isChinaFuturesLogin);
            tvUnifiedAccount.setClickable(Global.isUnifiedLogin);
        }
    }


    /*点击监听*/
    private void viewListener() {
        // All four listeners follow the same steps: notify the callback if one is set, passing the
        // mode, then dismiss whether or not a callback exists.
        tvGlobalFutures.setOnClickListener(view -> {
            if (iLoginPopupWindowClick != null) {
                iLoginPopupWindowClick.onGlobalFuturesClick(isLogin);
            }
            dismiss();
        });

        tvGlobalStock.setOnClickListener(view -> {
            if (iLoginPopupWindowClick != null) {
                iLoginPopupWindowClick.onGlobalStockClick(isLogin);
            }
            dismiss();
        });

        tvChinaFutures.setOnClickListener(view -> {
            if (iLoginPopupWindowClick != null) {
                iLoginPopupWindowClick.onChinaFuturesClick(isLogin);
            }
            dismiss();
        });

        tvUnifiedAccount.setOnClickListener(view -> {
            if (iLoginPopupWindowClick != null) {
                iLoginPopupWindowClick.onUnifiedAccountClick(isLogin);
            }
            dismiss();
        });
    }

    /**
     * Receives which tab was tapped together with the popup's mode at tap time.
     */
    public interface ILoginPopupWindowClick {
        void onGlobalFuturesClick(boolean isLogin);

        void onGlobalStockClick(boolean isLogin);

        void onChinaFuturesClick(boolean isLogin);

        void onUnifiedAccountClick(boolean isLogin);
    }
}
