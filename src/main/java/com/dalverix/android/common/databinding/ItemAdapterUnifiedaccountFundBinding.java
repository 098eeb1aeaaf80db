/*
 * Holds the inflated item_adapter_unifiedaccount_fund layout, whose single bound view is the root
 * LinearLayout. Both inflate overloads end in bind. bind casts the view it receives rather than
 * searching for child ids, so no missing-view error can arise.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class ItemAdapterUnifiedaccountFundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView; both fields are set from one cast in bind.
     */
    @NonNull
    public final LinearLayout llItemUnifiedFund;

    private ItemAdapterUnifiedaccountFundBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout llItemUnifiedFund) {
        this.rootView = rootView;
        this.llItemUnifiedFund = llItemUnifiedFund;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterUnifiedaccountFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountFundBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the layout root; a true attachToParent then
        // adds it manually and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_adapter_unifiedaccount_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountFundBinding bind(@NonNull View rootView) {
        // Explicit null check, because the @NonNull annotation alone does not stop a null from
        // arriving at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout llItemUnifiedFund = (LinearLayout) rootView;
        return new ItemAdapterUnifiedaccountFundBinding((LinearLayout) rootView, llItemUnifiedFund);
    }
}
