/*
 * Wraps an existing content view as the success state. onCreateView returns 0, so
 * Callback.getRootView returns the view passed to the constructor instead of inflating one.
 * LoadLayout switches that view's visibility through hide, show and showWithCallback.
 */
package com.dalverix.android.common.utils.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * The wrapped content itself. It is never removed from the LoadLayout; other states are laid over
 * it while it is hidden.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    public void hide() {
        // INVISIBLE rather than GONE keeps the content's size in the layout while another state
        // covers it.
        obtainRootView().setVisibility(View.INVISIBLE);
    }

    public void show() {
        obtainRootView().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the content under another state if that state asks for it, hides it otherwise.
     */
    public void showWithCallback(boolean successVisible) {
        obtainRootView().setVisibility(successVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
