// Stand-in for BasePopup 1.x (razerdp.basepopup), which no registry serves (the served 3.x has
// another API). Here: wraps an android.widget.PopupWindow around the view that the subclass makes
// in onCreatePopupView. It shows in the middle of the host activity's window (placed by the popup
// gravity) or below an anchor view, runs the subclass's show and exit animations on its
// initAnimaView, and reports the end through onDismiss.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final View popupView;
    private final View animaView;
    private final PopupWindow popupWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int popupGravity = Gravity.NO_GRAVITY;
    private boolean interceptTouchEvent = true;
    private boolean dismissWhenTouchOutside = true;
    private boolean backPressEnable = true;
    private OnBeforeShowCallback onBeforeShowCallback;
    /** True while the exit animation runs, before the window itself goes away. */
    private boolean exiting;

    /**
     * Calls onCreatePopupView and initAnimaView of the subclass, whose own fields are not yet
     * initialised at that point.
     */
    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        popupView = onCreatePopupView();
        popupWindow = new PopupWindow(popupView, width, height);
        // A background lets the window see touches outside it, for dismissWhenTouchOutside.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside or a back press closes the window directly through PopupWindow, so the
        // exit animation does not run then. BasePopup, by contrast, plays its exit animation on
        // every dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                exiting = false;
                BasePopupWindow.this.onDismiss();
            }
        });
        animaView = initAnimaView();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The content of the popup, usually from createPopupById. */
    public abstract View onCreatePopupView();

    /** The view the show and exit animations run on; null for none. */
    public abstract View initAnimaView();

    /** Runs on initAnimaView when the popup shows; null for none. */
    protected Animation initShowAnimation() {
        return null;
    }

    /** Runs on initAnimaView before the popup goes away; null to go at once. */
    protected Animation initExitAnimation() {
        return null;
    }

    /** A view whose click dismisses the popup; null for none. */
    public View getClickToDismissView() {
        return null;
    }

    /** Called once the popup has gone, however it was dismissed. */
    public void onDismiss() {
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public <T extends View> T findViewById(int id) {
        return popupView == null ? null : popupView.<T>findViewById(id);
    }

    /** Where the popup sits: in the window when shown without an anchor, along the anchor otherwise. */
    public void setPopupGravity(int gravity) {
        this.popupGravity = gravity;
    }

    /**
     * Asks that a popup shown at an anchor open above it when there is no room below, which
     * android.widget.PopupWindow already does for every drop-down, so there is nothing to set.
     */
    public void setAutoLocatePopup(boolean autoLocatePopup) {
    }

    /** False lets touches outside the popup reach the activity beneath it. */
    public void setInterceptTouchEvent(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }

    public void setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
    }

    /** False keeps the popup open when back is pressed. */
    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    public void setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        this.onBeforeShowCallback = callback;
    }

    /** Shows the popup in the host activity's window, placed by the popup gravity. */
    public void showPopupWindow() {
        show(null);
    }

    /** Shows the popup below anchorView, or as showPopupWindow() when it is null. */
    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    /** Shows the popup below the host activity's view with this id. */
    public void showPopupWindow(int anchorViewResid) {
        Activity activity = findActivity();
        show(activity != null ? activity.findViewById(anchorViewResid) : null);
    }

    public void dismiss() {
        if (!popupWindow.isShowing() || exiting) {
            return;
        }
        Animation exit = initExitAnimation();
        if (exit == null || animaView == null) {
            popupWindow.dismiss();
            return;
        }
        exiting = true;
        animaView.startAnimation(exit);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (exiting) {
                    popupWindow.dismiss();
                }
            }
        }, exit.getDuration());
    }

    /** False from the moment a dismiss begins, even while the exit animation still runs. */
    public boolean isShowing() {
        return popupWindow.isShowing() && !exiting;
    }

    private void show(View anchorView) {
        if (popupWindow.isShowing()) {
            return;
        }
        Animation showAnimation = initShowAnimation();
        if (onBeforeShowCallback != null
                && !onBeforeShowCallback.onBeforeShow(popupView, anchorView, showAnimation != null)) {
            return;
        }
        // Focus is what makes the window take back presses and keep touches from the activity.
        popupWindow.setFocusable(interceptTouchEvent && backPressEnable);
        popupWindow.setOutsideTouchable(dismissWhenTouchOutside);

        if (anchorView != null) {
            int gravity = popupGravity == Gravity.NO_GRAVITY ? Gravity.START : popupGravity;
            popupWindow.showAsDropDown(anchorView, 0, 0, gravity);
        } else {
            Activity activity = findActivity();
            if (activity == null) {
                return;
            }
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), popupGravity, 0, 0);
        }
        if (showAnimation != null && animaView != null) {
            animaView.startAnimation(showAnimation);
        }
    }

    private Activity findActivity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public interface OnBeforeShowCallback {
        /**
         * Called before each show; returning false cancels it.
         *
         * @param popupRootView    the popup's content view
         * @param anchorView       the anchor, or null when shown in the window
         * @param hasShowAnimation whether a show animation will run
         */
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnimation);
    }
}
