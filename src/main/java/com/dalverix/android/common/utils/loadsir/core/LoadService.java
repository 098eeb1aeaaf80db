/*
 * Entry point of the load-state wrapper. register picks the first ITarget in TARGETS that accepts
 * the object, lets it swap the target for a LoadLayout, and shows the success state at once. The
 * returned service only forwards calls to that LoadLayout.
 */
package com.dalverix.android.common.utils.loadsir.core;

import android.view.View;

import com.dalverix.android.common.utils.loadsir.callback.Callback;
import com.dalverix.android.common.utils.loadsir.callback.SuccessCallback;
import com.dalverix.android.common.utils.loadsir.target.ActivityTarget;
import com.dalverix.android.common.utils.loadsir.target.ITarget;
import com.dalverix.android.common.utils.loadsir.target.ViewTarget;

import java.util.Arrays;
import java.util.List;

/**
 * Load-state switcher for one activity content or one view: register wraps the target in a
 * LoadLayout and shows the content; showCallback then shows a state (loading, empty, ...) over it
 * and showSuccess shows the content again. T is the caller's status type.
 */
public class LoadService<T> {

    /**
     * Tried in order, activity first; each ITarget's equals decides whether it handles the given
     * object.
     */
    private static final List<ITarget> TARGETS = Arrays.asList(new ActivityTarget(), new ViewTarget());

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /**
     * Wraps a View in its parent. This overload does not fix the status type, so Kotlin callers
     * that never name it can use the result directly.
     */
    @SuppressWarnings("rawtypes")
    public static LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        // Delegates to the generic overload with T fixed to Object.
        return LoadService.<Object>register((Object) target, onReloadListener);
    }

    /**
     * Wraps an Activity's content view (after setContentView) or a View in its parent.
     */
    public static <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener) {
        // A null target fails at once; an unsupported type fails only after every target has been
        // tried.
        if (target == null) {
            throw new IllegalArgumentException("LoadService target is null");
        }
        for (ITarget iTarget : TARGETS) {
            if (iTarget.equals(target)) {
                LoadLayout loadLayout = iTarget.replaceView(target, onReloadListener);
                LoadService<T> loadService = new LoadService<>(loadLayout);
                // Starts in the success state, so the wrapped content is what shows until another
                // state is requested.
                loadService.showSuccess();
                return loadService;
            }
        }
        throw new IllegalArgumentException("No LoadService target for " + target.getClass().getName());
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * Reports the state last switched in; a switch posted from a background thread shows up here
     * only after it has run on the main thread.
     */
    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }
}
