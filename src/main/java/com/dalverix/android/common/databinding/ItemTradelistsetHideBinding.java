/*
 * Wraps the item_tradelistset_hide layout: a ConstraintLayout root holding one required
 * AppCompatTextView. Both inflate methods funnel into bind, which finds the child and either
 * returns an immutable holder of root and child or throws naming the missing id.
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

public final class ItemTradelistsetHideBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView atvField;

    private ItemTradelistsetHideBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                        @NonNull androidx.appcompat.widget.AppCompatTextView atvField) {
        this.rootView = rootView;
        this.atvField = atvField;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTradelistsetHideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTradelistsetHideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params from it. Attachment is
        // forced off here and done by the addView below, so the view is added at most once. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tradelistset_hide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTradelistsetHideBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.atv_field;
            androidx.appcompat.widget.AppCompatTextView atvField = ViewBindings.findChildViewById(rootView, id);
            if (atvField == null) {
                // Jumps past the return to the error path. Since id still holds R.id.atv_field,
                // the message names that entry in package:id/name form.
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ItemTradelistsetHideBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    atvField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
