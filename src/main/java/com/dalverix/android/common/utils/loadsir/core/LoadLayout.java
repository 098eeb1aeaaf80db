/*
 * FrameLayout that switches load states for one wrapped view. setupSuccessLayout adds the success
 * content once, as child 0. Every other state's view is added at index 1 when it is shown and
 * removed when another state replaces it. States are kept in a map keyed by class, so each state
 * class has one instance per layout. preCallback records the shown state for onDetach and for
 * skipping repeat shows. showCallback may be called from any thread; the view switch itself always
 * runs on the main thread.
 */
package com.dalverix.android.common.utils.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dalverix.android.common.utils.loadsir.callback.Callback;
import com.dalverix.android.common.utils.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Frame that holds the wrapped content (child 0) and at most one state view above it (child 1).
 * States are created from their class on first use and kept for reuse.
 */
public class LoadLayout extends FrameLayout {

    /**
     * Index 0 always holds the success content, so setupSuccessLayout must run before any other
     * state is shown.
     */
    private static final int CALLBACK_CUSTOM_INDEX = 1;

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> preCallback;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        // The content starts hidden; preCallback stays null here, so the first showCallback, even
        // for the success state, is not skipped.
        successView.setVisibility(View.INVISIBLE);
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        curCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        // The view is cleared so that it is inflated in this layout's context and wired to this
        // layout's reload listener.
        callback.setCallback(null, context, onReloadListener);
        addCallback(callback);
    }

    public void addCallback(Callback callback) {
        // The first registration of a class wins; a later instance of the same class is ignored.
        if (!callbacks.containsKey(callback.getClass())) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    public void showCallback(final Class<? extends Callback> callback) {
        checkCallbackExist(callback);
        // Views may only be changed on the main thread, so other threads post the switch;
        // checkCallbackExist still runs on the calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCallbackView(callback);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallbackView(callback);
                }
            });
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }

    private void showCallbackView(Class<? extends Callback> status) {
        if (preCallback != null) {
            // Showing the state that is already shown does nothing, so onAttach is not called
            // twice.
            if (preCallback == status) {
                return;
            }
            callbacks.get(preCallback).onDetach();
        }
        // Removes the previous state's view, if any, leaving only the content.
        if (getChildCount() > CALLBACK_CUSTOM_INDEX) {
            removeViewAt(CALLBACK_CUSTOM_INDEX);
        }
        SuccessCallback successCallback = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (status == SuccessCallback.class) {
            successCallback.show();
        } else {
            Callback callback = callbacks.get(status);
            if (successCallback != null) {
                // The content stays visible under the new state only when that state's
                // getSuccessVisible returns true.
                successCallback.showWithCallback(callback.getSuccessVisible());
            }
            View rootView = callback.getRootView();
            // Added after the content, so it takes index 1 and draws on top.
            addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            callback.onAttach(context, rootView);
        }
        preCallback = status;
        curCallback = status;
    }

    /**
     * States that were never set up are created from their class, which needs a public
     * no-argument constructor.
     */
    private void checkCallbackExist(Class<? extends Callback> callback) {
        if (callbacks.containsKey(callback)) {
            return;
        }
        try {
            setupCallback(callback.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            // Failure of the no-argument constructor becomes an IllegalArgumentException that
            // names the class.
            throw new IllegalArgumentException("Cannot create " + callback.getName(), e);
        }
    }
}
