/*
 * Wraps an inflated ui_layout_loading layout, whose only exposed view is its LinearLayout root.
 * bind looks up no children, so once the root is non-null and a LinearLayout it cannot fail with a
 * missing-id error.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class UiLayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private UiLayoutLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; attaching, if requested, happens
        // below.
        View root = inflater.inflate(R.layout.ui_layout_loading, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiLayoutLoadingBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard against a null
        // argument. The message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new UiLayoutLoadingBinding((LinearLayout) rootView);
    }
}
