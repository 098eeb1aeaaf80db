/*
 * Typed holder for the item_adapter_unifiedaccount_filled layout, whose root is its only bound
 * view. The inflate overloads build the tree and pass the root to bind. bind wraps the
 * LinearLayout it is given without looking up any child ids, so it never reports a missing view.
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

/**
 * 已成交
 */
public final class ItemAdapterUnifiedaccountFilledBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, exposed under the layout's own id name.
     */
    @NonNull
    public final LinearLayout llItemUnifiedFilled;

    private ItemAdapterUnifiedaccountFilledBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LinearLayout llItemUnifiedFilled) {
        this.rootView = rootView;
        this.llItemUnifiedFilled = llItemUnifiedFilled;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterUnifiedaccountFilledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountFilledBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root; attaching happens by hand and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_adapter_unifiedaccount_filled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountFilledBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup: the root is itself the view this field binds, and a root that is not a
        // LinearLayout throws ClassCastException.
        LinearLayout llItemUnifiedFilled = (LinearLayout) rootView;
        return new ItemAdapterUnifiedaccountFilledBinding((LinearLayout) rootView, llItemUnifiedFilled);
    }
}
