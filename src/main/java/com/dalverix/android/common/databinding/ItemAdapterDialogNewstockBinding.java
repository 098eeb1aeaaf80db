/*
 * Binds the views of the item_adapter_dialog_newstock layout. inflate creates the layout and hands
 * its root to bind, which looks up four child views by ID and keeps them in final fields beside
 * the LinearLayout root. bind can also be called on its own for a view inflated elsewhere, as long
 * as its root is a LinearLayout that holds all four IDs. Otherwise it throws before any binding
 * exists, so a returned binding never has a null field.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemAdapterDialogNewstockBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot. Its type matches the cast in bind, so a root of any
     * other class never gets this far.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final TextView tvStockno;

    private ItemAdapterDialogNewstockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvFlag, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvPrice, @NonNull TextView tvStockno) {
        this.rootView = rootView;
        this.tvFlag = tvFlag;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvStockno = tvStockno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterDialogNewstockBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the row comes back detached, and the caller must
        // add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterDialogNewstockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching is
        // left to the step below, so the view is added at most once and only on request.
        View root = inflater.inflate(R.layout.item_adapter_dialog_newstock, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterDialogNewstockBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_stockno;
            TextView tvStockno = ViewBindings.findChildViewById(rootView, id);
            if (tvStockno == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, for example
            // when bind is handed a view from another layout.
            return new ItemAdapterDialogNewstockBinding((LinearLayout) rootView, tvFlag, tvName,
                    tvPrice, tvStockno);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
