/*
 * Gives typed access to the views of one item_adapter_unifiedaccount_guadan row. A row is built
 * through inflate, which passes the new root to bind, or by calling bind on an existing view. bind
 * finds the suspend wrapper, two TextViews and the btn room LinearLayout by id, and returns a
 * holder whose final fields never change. If any of the four ids is absent, bind throws a
 * NullPointerException carrying that id's resource name rather than returning a partly filled
 * holder.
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

/**
 * 统一账户挂单
 */
public final class ItemAdapterUnifiedaccountGuadanBinding implements ViewBinding {
    /**
     * The row root, returned by getRoot; it comes from casting bind's argument, which must
     * therefore be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemAdapterUnifiedAccountSuspendWrapper;

    @NonNull
    public final TextView itemAdapterUnifiedSuspendBtnModified;

    @NonNull
    public final LinearLayout itemAdapterUnifiedSuspendBtnRoom;

    @NonNull
    public final TextView itemAdapterUnifiedSuspendBtnTakeBack;

    private ItemAdapterUnifiedaccountGuadanBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LinearLayout itemAdapterUnifiedAccountSuspendWrapper,
                                                   @NonNull TextView itemAdapterUnifiedSuspendBtnModified,
                                                   @NonNull LinearLayout itemAdapterUnifiedSuspendBtnRoom,
                                                   @NonNull TextView itemAdapterUnifiedSuspendBtnTakeBack) {
        this.rootView = rootView;
        this.itemAdapterUnifiedAccountSuspendWrapper = itemAdapterUnifiedAccountSuspendWrapper;
        this.itemAdapterUnifiedSuspendBtnModified = itemAdapterUnifiedSuspendBtnModified;
        this.itemAdapterUnifiedSuspendBtnRoom = itemAdapterUnifiedSuspendBtnRoom;
        this.itemAdapterUnifiedSuspendBtnTakeBack = itemAdapterUnifiedSuspendBtnTakeBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterUnifiedaccountGuadanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching; the root comes back detached, with its
        // layout attributes not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountGuadanBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflated root as the return value, so bind gets the layout
        // root and not parent; attachToParent is honoured by addView afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_adapter_unifiedaccount_guadan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountGuadanBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the error path with id
        // still set to the id that failed; for example, a missing take-back TextView leaves id at
        // item_adapter_unified_suspend_btn_take_back.
        missingId:
        {
            id = R.id.item_adapter_unified_account_suspend_wrapper;
            LinearLayout itemAdapterUnifiedAccountSuspendWrapper =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountSuspendWrapper == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_suspend_btn_modified;
            TextView itemAdapterUnifiedSuspendBtnModified =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedSuspendBtnModified == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_suspend_btn_room;
            LinearLayout itemAdapterUnifiedSuspendBtnRoom =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedSuspendBtnRoom == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_suspend_btn_take_back;
            TextView itemAdapterUnifiedSuspendBtnTakeBack =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedSuspendBtnTakeBack == null) {
                break missingId;
            }
            return new ItemAdapterUnifiedaccountGuadanBinding((LinearLayout) rootView,
                    itemAdapterUnifiedAccountSuspendWrapper, itemAdapterUnifiedSuspendBtnModified,
                    itemAdapterUnifiedSuspendBtnRoom, itemAdapterUnifiedSuspendBtnTakeBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
