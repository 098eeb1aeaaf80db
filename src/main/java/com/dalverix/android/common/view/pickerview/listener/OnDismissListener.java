/*
 * Single-method callback whose dismiss event carries an untyped Object argument.
 */
package com.dalverix.android.common.view.pickerview.listener;

//监听dialog的dismiss
public interface OnDismissListener {
    void onDismiss(Object o);
}
