/*
 * Binds the item_option_list layout: a LinearLayout root with an AppCompatTextView name and a view
 * called vLine. bind looks both up by ID, name first, and constructs the binding only when both
 * exist. Otherwise it throws an exception naming the first missing ID.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemOptionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Typed as plain View, so any widget class under v_line satisfies bind; no cast on assignment
     * can fail for it.
     */
    @NonNull
    public final View vLine;

    private ItemOptionListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this item's root; the parent only shapes
        // layout params.
        View root = inflater.inflate(R.layout.item_option_list, parent, false);
        // addView is called on parent, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. If tv_name is absent, id stays R.id.tv_name and v_line
        // is never searched.
        missingId: {
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // A non-LinearLayout root throws ClassCastException here, after both children were
            // found.
            return new ItemOptionListBinding((LinearLayout) rootView, tvName, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
