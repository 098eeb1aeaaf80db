/*
 * General popup built on BasePopupWindow that inflates a fixed layout and lets callers append
 * views into its root container. The constructors size and place the popup, look up that
 * container, and dim the host Activity window to 40% opacity right away. onDismiss restores full
 * opacity. Nested callback interfaces are declared here for subclasses and callers.
 */
package com.dalverix.android.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.dalverix.android.common.R;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;

/**
 * 通用PopupWindow类
 * 可继承该类实现自己的功能
 */
public class AccessPopupWindow extends BasePopupWindow {

    private LinearLayout rootView;
    private Context context;


    /**
     * 确认框和取消框回调接口
     */
    public interface BtnClickCallback {
        void onConfirmClick();

        void onCancelClick();
    }

    /**
     * 确认框和取消框回调接口
     */
    public interface BtnClickCallbackv2 {
        void onConfirmClick(HashMap<String, String> dataMap);

        void onCancelClick();
    }


    public interface ItemClickCallback {
        void onPopItemClick();
    }

    private void initialize(int width, int height) {

    }


    /**
     * The size given here reaches the base class, but initialize then sets both window dimensions
     * back to wrap content.
     */
    public AccessPopupWindow(Context context, int width, int height) {
        super(context, width, height);
        this.context = context;
        initialize();
    }

    public AccessPopupWindow(Context context) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initialize();
    }

    /**
     * Fixed width with wrapped height, centred, and the rounded background is applied to the root
     * container; -2 is the wrap-content layout value.
     */
    public AccessPopupWindow(Context context, int width) {
        super(context, width, WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;
        getPopupWindow().setHeight(-2);
        getPopupWindow().setWidth(width);
        setPopupGravity(Gravity.CENTER);
        setAutoLocatePopup(true);

        // rootView is the container that addData fills.
        rootView = getPopupWindowView().findViewById(R.id.access_popwindow_layout_rootview);
        rootView.setBackgroundResource(R.drawable.bg_circle_dialog);
        // Dimming happens at construction, not when the popup is shown.
        setPopwindowAlpha(0.4f);

    }

    private void initialize() {
        getPopupWindow().setHeight(-2);
        getPopupWindow().setWidth(-2);
        setPopupGravity(Gravity.NO_GRAVITY);
        setAutoLocatePopup(true);

        rootView = getPopupWindowView().findViewById(R.id.access_popwindow_layout_rootview);

        // As in the other constructor, the host window is dimmed as soon as the popup is built.
        setPopwindowAlpha(0.4f);

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.access_popwindow_layout);
    }

    //退出时的View，最好是一个ViewGroup
    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Sets the background of the whole popup view, not of rootView.
     */
    public void setRootViewBackgroundResource(int resId) {
        getPopupWindowView().setBackgroundResource(resId);
    }

    public void addData(View view) {
        // Returns without effect if the root container was not found or no view is given.
        if (rootView == null) {
            return;
        }
        if (view == null) {
            return;
        }
        rootView.addView(view);
    }

    /**
     * 设置窗口的透明度
     *
     * @param bg
     */
    public void setPopwindowAlpha(float bg) {
        // Only an Activity context has a window to dim; any other context leaves alpha untouched.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = bg;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Undoes the 0.4 dimming applied by the constructors.
        this.setPopwindowAlpha(1f);
    }


}
