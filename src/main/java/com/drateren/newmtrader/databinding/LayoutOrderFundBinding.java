/*
 * Binds the layout_order_fund layout: a LinearLayout root with two TextViews and one
 * RelativeLayout found by ID. inflate hands the new root to bind, which throws on the first absent
 * ID and otherwise wraps the root and the three children in a new binding.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class LayoutOrderFundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, as is layoutOrderLlTotal, while layoutOrderLlQuanyi is a RelativeLayout; the
     * view under each ID must have that class or bind throws ClassCastException.
     */
    @NonNull
    public final TextView layoutOrderLlAvailable;

    @NonNull
    public final RelativeLayout layoutOrderLlQuanyi;

    @NonNull
    public final TextView layoutOrderLlTotal;

    private LayoutOrderFundBinding(@NonNull LinearLayout rootView,
            @NonNull TextView layoutOrderLlAvailable,
            @NonNull RelativeLayout layoutOrderLlQuanyi,
            @NonNull TextView layoutOrderLlTotal) {
        this.rootView = rootView;
        this.layoutOrderLlAvailable = layoutOrderLlAvailable;
        this.layoutOrderLlQuanyi = layoutOrderLlQuanyi;
        this.layoutOrderLlTotal = layoutOrderLlTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderFundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off and added below only on request, so bind always receives the
        // LinearLayout root; parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_order_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderFundBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Checks run layout_order_ll_available, then layout_order_ll_quanyi, then
            // layout_order_ll_total; if several are absent, the first in that order is the one
            // reported.
            id = R.id.layout_order_ll_available;
            TextView layoutOrderLlAvailable = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderLlAvailable == null) {
                break missingId;
            }

            id = R.id.layout_order_ll_quanyi;
            RelativeLayout layoutOrderLlQuanyi = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderLlQuanyi == null) {
                break missingId;
            }

            id = R.id.layout_order_ll_total;
            TextView layoutOrderLlTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderLlTotal == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout fails with
            // ClassCastException only after all three children were found.
            return new LayoutOrderFundBinding((LinearLayout) rootView, layoutOrderLlAvailable,
                    layoutOrderLlQuanyi, layoutOrderLlTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
