/*
 * Binds an inflated ui_layout_empty layout to typed references: its ConstraintLayout root, an
 * ImageView and a TextView. inflate creates the view tree and passes it to bind. bind casts the
 * root, finds the two children by id and builds the binding through the private constructor, or
 * throws NullPointerException naming the missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class UiLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root itself, taken from a cast in bind, so it and rootView are the same view.
     */
    @NonNull
    public final ConstraintLayout emptyStateCl;

    @NonNull
    public final ImageView emptyStateIv;

    @NonNull
    public final TextView emptyStateTipTv;

    /**
     * Private; only bind constructs instances, after confirming both children exist.
     */
    private UiLayoutEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyStateCl, @NonNull ImageView emptyStateIv,
            @NonNull TextView emptyStateTipTv) {
        this.rootView = rootView;
        this.emptyStateCl = emptyStateCl;
        this.emptyStateIv = emptyStateIv;
        this.emptyStateTipTv = emptyStateTipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflated root as the return value. When attaching is requested, it
        // is done by hand below.
        View root = inflater.inflate(R.layout.ui_layout_empty, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; addView is called on it without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiLayoutEmptyBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException before
            // either lookup.
            ConstraintLayout emptyStateCl = (ConstraintLayout) rootView;

            // The ImageView is checked first, so if both children are missing, the message names
            // emptyStateIv.
            id = R.id.emptyStateIv;
            ImageView emptyStateIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateIv == null) {
                break missingId;
            }

            id = R.id.emptyStateTipTv;
            TextView emptyStateTipTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTipTv == null) {
                break missingId;
            }

            return new UiLayoutEmptyBinding((ConstraintLayout) rootView, emptyStateCl, emptyStateIv,
                    emptyStateTipTv);
        }
        // Reached only through a break, with id holding the id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
