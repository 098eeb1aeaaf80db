/*
 * Callback that receives each screen touch as a MotionEvent through onScroonTouch.
 */
package com.dalverix.android.common.listener;

import android.view.MotionEvent;

public interface ScreenTouchListener {
    void onScroonTouch(MotionEvent ev);
}
