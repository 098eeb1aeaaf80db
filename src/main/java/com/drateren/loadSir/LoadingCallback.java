/*
 * A Callback subclass whose only behavior is returning the ui_layout_loading layout resource from
 * onCreateView.
 */
package com.drateren.loadSir;

import com.dalverix.android.common.R;
import com.dalverix.android.common.utils.loadsir.callback.Callback;

public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.ui_layout_loading;
    }
}
