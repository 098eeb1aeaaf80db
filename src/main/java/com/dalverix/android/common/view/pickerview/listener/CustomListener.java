/*
 * Callback that receives a view so the caller can build a custom layout.
 */
package com.dalverix.android.common.view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    //自定义布局
    void customLayout(View v);
}
