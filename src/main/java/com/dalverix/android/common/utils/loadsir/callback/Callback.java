/*
 * Holds a state's view, context and reload listener, set by the package constructor or by
 * setCallback before the view is requested. getRootView inflates the layout from onCreateView when
 * it is first needed. It wires a click that goes first to onReloadEvent and then to the listener.
 * onViewCreate runs once after inflation, while LoadLayout calls onAttach on each show and
 * onDetach on each replacement.
 */
package com.dalverix.android.common.utils.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One load state (loading, empty, error, ...) shown by a LoadLayout. Subclasses give the layout in
 * onCreateView; the view is inflated once, on first use. A click on it calls the reload listener.
 * Subclasses need a public no-argument constructor, because LoadLayout creates them from their
 * class.
 */
public abstract class Callback {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * The state's view, inflated from onCreateView on first call.
     */
    public View getRootView() {
        // onCreateView is called on every getRootView call, so it must keep returning the same
        // resource.
        int resId = onCreateView();
        // A resource of 0 with a view already given, as in SuccessCallback, returns that view and
        // never inflates.
        if (resId == 0 && rootView != null) {
            return rootView;
        }
        if (rootView == null) {
            // The context must be set by now, through setCallback or the constructor.
            rootView = View.inflate(context, resId, null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onReloadEvent returning true stops the click here, and the listener is not
                    // called.
                    if (onReloadEvent(context, rootView)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            // Runs only inside this branch, so once per instance, after the click listener is
            // attached.
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    /**
     * The view as it is, without inflating it.
     */
    public View obtainRootView() {
        // Null until getRootView has inflated the view or a view was passed in.
        return rootView;
    }

    /**
     * Whether the success content stays visible under this state; false hides it.
     */
    public boolean getSuccessVisible() {
        return false;
    }

    /**
     * Return true to consume a click on the state's view instead of calling the reload listener.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Layout resource of the state; 0 for a state that wraps an existing view.
     */
    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called each time the state is shown.
     */
    public void onAttach(Context context, View view) {
    }

    /**
     * Called when another state replaces this one.
     */
    public void onDetach() {
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
