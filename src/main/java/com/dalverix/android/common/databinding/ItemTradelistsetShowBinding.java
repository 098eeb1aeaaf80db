/*
 * Wraps the item_tradelistset_show layout: a ConstraintLayout root with a required text view and a
 * required delete image. Callers inflate through either inflate method or pass an existing view to
 * bind. All paths reach bind, which resolves both children in a fixed order and returns an
 * immutable holder, or throws naming the first child not found.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemTradelistsetShowBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView atvField;

    @NonNull
    public final android.widget.ImageView ivDelete;

    private ItemTradelistsetShowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                        @NonNull androidx.appcompat.widget.AppCompatTextView atvField,
                                        @NonNull android.widget.ImageView ivDelete) {
        this.rootView = rootView;
        this.atvField = atvField;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTradelistsetShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTradelistsetShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. Attaching is left to the addView below so it
        // happens once, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tradelistset_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTradelistsetShowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.atv_field;
            androidx.appcompat.widget.AppCompatTextView atvField = ViewBindings.findChildViewById(rootView, id);
            if (atvField == null) {
                break missingId;
            }

            // Reassigning id before each lookup keeps it pointing at the child being searched. If
            // atv_field and iv_delete are both absent, the error names atv_field because its check
            // runs first.
            id = R.id.iv_delete;
            android.widget.ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, else ClassCastException is thrown.
            return new ItemTradelistsetShowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    atvField, ivDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
