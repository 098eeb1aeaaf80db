/*
 * getInstance hands out one shared instance. onTouchEvent lets LinkMovementMethod find and click
 * the span first, then clears the Spannable's selection and returns super's handled result
 * unchanged.
 */
package com.dalverix.android.common.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement method that runs the clickable spans but leaves no selection highlight behind
 * the tapped link; LinkMovementMethod alone keeps the link selected after the tap.
 */
public class AntiSelectionSpan extends LinkMovementMethod {

    /**
     * Created on first use and then reused by every TextView that asks for it.
     */
    private static AntiSelectionSpan sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new AntiSelectionSpan();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        // Removed only after super has run, so the click is already dispatched.
        Selection.removeSelection(buffer);
        return handled;
    }
}
