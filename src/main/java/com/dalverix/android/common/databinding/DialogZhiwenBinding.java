/*
 * Binds the dialog_zhiwen layout: two TextViews used as buttons, a message TextView, and two child
 * views that are wrapped in their own nested bindings, LineHBinding and LineVBinding. inflate
 * builds the tree and delegates to bind. bind finds each id in order, builds the nested bindings
 * from the found views, and returns only when everything is present.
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

public final class DialogZhiwenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btConfirm;

    /**
     * Unlike the other fields, this one is a binding rather than a View, so line1's own views are
     * reached through it.
     */
    @NonNull
    public final LineHBinding line1;

    @NonNull
    public final LineVBinding line2;

    @NonNull
    public final TextView tvMessage;

    private DialogZhiwenBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
            @NonNull TextView btConfirm, @NonNull LineHBinding line1, @NonNull LineVBinding line2,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.line1 = line1;
        this.line2 = line2;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogZhiwenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogZhiwenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_zhiwen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogZhiwenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_cancel;
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.line1;
            // The included view is first found as a plain View. A missing line1 breaks out with
            // the id set to R.id.line1, just like a missing ordinary view.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }
            // The found view becomes the root of a nested LineHBinding. Any failure inside that
            // bind propagates out of this method before line2 or tv_message is checked.
            LineHBinding binding_line1 = LineHBinding.bind(line1);

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            // Same pattern as line1, using the vertical LineVBinding for the view with id line2.
            LineVBinding binding_line2 = LineVBinding.bind(line2);

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The nested bindings are stored, not the raw line1 and line2 views. A root that is
            // not a LinearLayout throws ClassCastException here.
            return new DialogZhiwenBinding((LinearLayout) rootView, btCancel, btConfirm, binding_line1,
                    binding_line2, tvMessage);
        }
        // Reached only by a break, so id names the first missing view in the order bt_cancel,
        // bt_confirm, line1, line2, tv_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
