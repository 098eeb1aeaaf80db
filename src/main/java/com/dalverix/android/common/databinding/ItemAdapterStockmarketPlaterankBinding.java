/*
 * Binds the item_adapter_stockmarket_platerank layout: a LinearLayout root with TextViews
 * tvInfoname and tvRose and an AppCompatTextView tvStock. inflate builds the layout and hands the
 * root to bind, which looks up tv_infoname, tv_rose and tv_stock in that order and returns a
 * binding only when all three exist. The first ID not found is named in a NullPointerException, so
 * no field of a returned binding is null.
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

public final class ItemAdapterStockmarketPlaterankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInfoname;

    @NonNull
    public final TextView tvRose;

    /**
     * Typed as AppCompatTextView, so the view under tv_stock must be of that class or a subclass,
     * because bind assigns the lookup result to this type.
     */
    @NonNull
    public final AppCompatTextView tvStock;

    private ItemAdapterStockmarketPlaterankBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInfoname, @NonNull TextView tvRose,
            @NonNull AppCompatTextView tvStock) {
        this.rootView = rootView;
        this.tvInfoname = tvInfoname;
        this.tvRose = tvRose;
        this.tvStock = tvStock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterStockmarketPlaterankBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterStockmarketPlaterankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The attach step below is separate, so the view is
        // added at most once and only on request.
        View root = inflater.inflate(R.layout.item_adapter_stockmarket_platerank, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterStockmarketPlaterankBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.tv_infoname;
            TextView tvInfoname = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoname == null) {
                break missingId;
            }

            id = R.id.tv_rose;
            TextView tvRose = ViewBindings.findChildViewById(rootView, id);
            if (tvRose == null) {
                break missingId;
            }

            id = R.id.tv_stock;
            // Example: if tv_infoname and tv_rose exist but tv_stock does not, id is R.id.tv_stock
            // when the block is left, and that name appears in the message.
            AppCompatTextView tvStock = ViewBindings.findChildViewById(rootView, id);
            if (tvStock == null) {
                break missingId;
            }

            return new ItemAdapterStockmarketPlaterankBinding((LinearLayout) rootView, tvInfoname,
                    tvRose, tvStock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
