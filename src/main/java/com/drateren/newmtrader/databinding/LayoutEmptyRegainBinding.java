/*
 * Binds the layout_empty_regain layout. Its LinearLayout root doubles as the llEmpty field, and
 * two TextViews are found by ID; inflate passes the root to bind, which builds the binding only if
 * both TextViews are present.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class LayoutEmptyRegainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final TextView tvEmp;

    @NonNull
    public final TextView tvRegain;

    private LayoutEmptyRegainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEmpty, @NonNull TextView tvEmp, @NonNull TextView tvRegain) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.tvEmp = tvEmp;
        this.tvRegain = tvRegain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyRegainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyRegainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step, so bind always gets the LinearLayout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.layout_empty_regain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyRegainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // llEmpty needs no lookup because it is the root itself; this cast runs before any
            // search, so a root that is not a LinearLayout throws ClassCastException even when
            // both TextViews exist.
            LinearLayout llEmpty = (LinearLayout) rootView;

            // Only tv_emp and tv_regain can be reported missing, and tv_emp is checked first, so
            // it is named when both are absent.
            id = R.id.tv_emp;
            TextView tvEmp = ViewBindings.findChildViewById(rootView, id);
            if (tvEmp == null) {
                break missingId;
            }

            id = R.id.tv_regain;
            TextView tvRegain = ViewBindings.findChildViewById(rootView, id);
            if (tvRegain == null) {
                break missingId;
            }

            // llEmpty and getRoot therefore return the same object, so changing the visibility or
            // padding of one changes the other.
            return new LayoutEmptyRegainBinding((LinearLayout) rootView, llEmpty, tvEmp, tvRegain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
