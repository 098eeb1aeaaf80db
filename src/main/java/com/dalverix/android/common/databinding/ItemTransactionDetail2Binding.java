/*
 * Wraps the item_transaction_detail2 layout: a LinearLayout root with three required TextViews,
 * tv_detail_num, tv_detail_price and tv_detail_time. Inflation through either inflate method ends
 * in bind, which checks the three children in that order. It builds an immutable holder only when
 * all are present; otherwise it throws naming the first id not found.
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

public final class ItemTransactionDetail2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDetailNum;

    @NonNull
    public final TextView tvDetailPrice;

    @NonNull
    public final TextView tvDetailTime;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private ItemTransactionDetail2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDetailNum, @NonNull TextView tvDetailPrice,
            @NonNull TextView tvDetailTime) {
        this.rootView = rootView;
        this.tvDetailNum = tvDetailNum;
        this.tvDetailPrice = tvDetailPrice;
        this.tvDetailTime = tvDetailTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionDetail2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attachment is forced off. The addView below
        // attaches once, and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_transaction_detail2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionDetail2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_detail_num;
            // findChildViewById searches the root's descendants, not the root itself; a root that
            // is not a ViewGroup yields null here.
            TextView tvDetailNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailNum == null) {
                break missingId;
            }

            id = R.id.tv_detail_price;
            TextView tvDetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailPrice == null) {
                break missingId;
            }

            id = R.id.tv_detail_time;
            TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTime == null) {
                break missingId;
            }

            return new ItemTransactionDetail2Binding((LinearLayout) rootView, tvDetailNum,
                    tvDetailPrice, tvDetailTime);
        }
        // Reached only by a break. For example, with tv_detail_price missing, id holds
        // R.id.tv_detail_price and getResourceName turns it into its package:id/name string for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
