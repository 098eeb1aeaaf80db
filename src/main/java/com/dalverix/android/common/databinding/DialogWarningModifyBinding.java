/*
 * Wraps the dialog_warning_modify layout in a typed holder for its LinearLayout root and two
 * TextViews. Both inflate overloads build the view tree and then pass it to bind, and callers with
 * an existing tree call bind directly. bind looks up each required child by id and returns an
 * object only when every lookup succeeds, so the fields never hold null.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogWarningModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvWarningDelete;

    @NonNull
    public final TextView tvWarningModify;

    private DialogWarningModifyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvWarningDelete, @NonNull TextView tvWarningModify) {
        this.rootView = rootView;
        this.tvWarningDelete = tvWarningDelete;
        this.tvWarningModify = tvWarningModify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWarningModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarningModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so a non-null parent only supplies layout
        // params and the add happens by hand below. If attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_warning_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarningModifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id before the lookup. If tv_warning_delete is found but
        // tv_warning_modify is not, the break leaves id equal to R.id.tv_warning_modify, and the
        // exception names that resource.
        missingId: {
            id = R.id.tv_warning_delete;
            TextView tvWarningDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningDelete == null) {
                break missingId;
            }

            id = R.id.tv_warning_modify;
            TextView tvWarningModify = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningModify == null) {
                break missingId;
            }

            // Even when both children are found, a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new DialogWarningModifyBinding((LinearLayout) rootView, tvWarningDelete,
                    tvWarningModify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
