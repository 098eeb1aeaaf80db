/*
 * Callback receiving all three option indices whenever the selection changes.
 */
package com.dalverix.android.common.view.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
