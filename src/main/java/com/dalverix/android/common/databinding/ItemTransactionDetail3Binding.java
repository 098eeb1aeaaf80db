/*
 * Wraps the item_transaction_detail3 layout: a LinearLayout root holding three required
 * AppCompatTextViews, tv_detail_num, tv_detail_price and tv_detail_time. Both inflate methods
 * delegate to bind, which looks the children up in that order. Success yields an immutable holder
 * of root and children, while the first missing child stops the search and raises a
 * NullPointerException naming its id.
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

public final class ItemTransactionDetail3Binding implements ViewBinding {
    /**
     * Private and returned by getRoot, so callers reach the container only through the ViewBinding
     * contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDetailNum;

    @NonNull
    public final AppCompatTextView tvDetailPrice;

    @NonNull
    public final AppCompatTextView tvDetailTime;

    private ItemTransactionDetail3Binding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvDetailNum, @NonNull AppCompatTextView tvDetailPrice,
            @NonNull AppCompatTextView tvDetailTime) {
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
    public static ItemTransactionDetail3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionDetail3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root parent-derived layout params. Attachment
        // is done separately below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_transaction_detail3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionDetail3Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_detail_num;
            AppCompatTextView tvDetailNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailNum == null) {
                // Breaks to the error path with id still set to R.id.tv_detail_num, skipping the
                // remaining lookups.
                break missingId;
            }

            id = R.id.tv_detail_price;
            AppCompatTextView tvDetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailPrice == null) {
                break missingId;
            }

            id = R.id.tv_detail_time;
            AppCompatTextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTime == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; other root types throw ClassCastException.
            return new ItemTransactionDetail3Binding((LinearLayout) rootView, tvDetailNum,
                    tvDetailPrice, tvDetailTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
