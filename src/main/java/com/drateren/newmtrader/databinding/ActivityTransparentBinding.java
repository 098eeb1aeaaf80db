/*
 * Binds the activity_transparent layout, which exposes no child views: inflate builds the tree,
 * bind only wraps its root, and getRoot is the single way to reach it.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drateren.newmtrader.R;

public final class ActivityTransparentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityTransparentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTransparentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTransparentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transparent, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityTransparentBinding bind(View rootView) {
        // There are no child lookups, so only two checks apply. A null root throws
        // NullPointerException with the message rootView, and a root that is not a
        // ConstraintLayout throws ClassCastException.
        if (rootView != null)
            return new ActivityTransparentBinding((ConstraintLayout)rootView);
        throw new NullPointerException("rootView");
    }
}
