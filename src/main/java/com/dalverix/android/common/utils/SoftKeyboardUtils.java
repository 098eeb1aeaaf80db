/*
 * Static helpers that close the soft keyboard through InputMethodManager and estimate whether it
 * is open. Each hide method passes a window token taken from a view attached to the target window,
 * because hideSoftInputFromWindow needs one. The private constructor keeps the class from being
 * instantiated.
 */
package com.dalverix.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class SoftKeyboardUtils {

    private SoftKeyboardUtils() {
    }

    /**
     * Hides the keyboard that serves the activity's focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With nothing focused, the decor view still supplies a token for the same window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the hide is skipped instead of throwing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether the soft keyboard covers part of the window: the visible frame ends above two
     * thirds of the window height.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        // Before the first layout the decor view has height 0; returning false avoids comparing
        // against a frame that is not yet measured.
        if (screenHeight == 0) {
            return false;
        }
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Integer arithmetic truncates the two-thirds mark. Example: an 1800-pixel window gives
        // 1200, so a visible frame ending at 1000 returns true and one ending at 1800 returns
        // false.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * 关闭软键盘 for editText.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the system keyboard from opening for editText, which then takes input from the app's
     * own key pad, and closes it if it is open.
     */
    public static void hideSystemKeyboard(EditText editText) {
        // Set before hiding, so that a later focus on this field does not bring the system
        // keyboard back.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
