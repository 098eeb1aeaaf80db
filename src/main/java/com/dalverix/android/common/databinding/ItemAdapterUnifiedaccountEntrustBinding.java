/*
 * Wraps one inflated item_adapter_unifiedaccount_entrust layout so callers reach its views through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind, or bind can be called directly on a row view that already exists. bind looks
 * up four child ids in a fixed order. It throws a NullPointerException naming the first id that is
 * absent. All fields are final and are set once by the private constructor, and within this class
 * only bind calls that constructor.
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
 * 统一账户委托
 */
public final class ItemAdapterUnifiedaccountEntrustBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; bind supplies it by casting the view it was given, so
     * a root that is not a LinearLayout throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemAdapterUnifiedAccountEntrustWrapper;

    @NonNull
    public final TextView itemAdapterUnifiedEntrustBtnModified;

    @NonNull
    public final LinearLayout itemAdapterUnifiedEntrustBtnRoom;

    @NonNull
    public final TextView itemAdapterUnifiedEntrustBtnTakeBack;

    private ItemAdapterUnifiedaccountEntrustBinding(@NonNull LinearLayout rootView,
                                                    @NonNull LinearLayout itemAdapterUnifiedAccountEntrustWrapper,
                                                    @NonNull TextView itemAdapterUnifiedEntrustBtnModified,
                                                    @NonNull LinearLayout itemAdapterUnifiedEntrustBtnRoom,
                                                    @NonNull TextView itemAdapterUnifiedEntrustBtnTakeBack) {
        this.rootView = rootView;
        this.itemAdapterUnifiedAccountEntrustWrapper = itemAdapterUnifiedAccountEntrustWrapper;
        this.itemAdapterUnifiedEntrustBtnModified = itemAdapterUnifiedEntrustBtnModified;
        this.itemAdapterUnifiedEntrustBtnRoom = itemAdapterUnifiedEntrustBtnRoom;
        this.itemAdapterUnifiedEntrustBtnTakeBack = itemAdapterUnifiedEntrustBtnTakeBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the layout root's own layout attributes
     * are not resolved against any parent.
     */
    @NonNull
    public static ItemAdapterUnifiedaccountEntrustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountEntrustBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so the returned view is the layout root itself,
        // which bind needs; attaching is done by hand afterwards, and attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.item_adapter_unifiedaccount_entrust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountEntrustBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the view
        // that was missing; the four lookups run in this order, so only the first absent id is
        // reported.
        missingId:
        {
            id = R.id.item_adapter_unified_account_entrust_wrapper;
            LinearLayout itemAdapterUnifiedAccountEntrustWrapper =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountEntrustWrapper == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_entrust_btn_modified;
            TextView itemAdapterUnifiedEntrustBtnModified =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedEntrustBtnModified == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_entrust_btn_room;
            LinearLayout itemAdapterUnifiedEntrustBtnRoom =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedEntrustBtnRoom == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_entrust_btn_take_back;
            TextView itemAdapterUnifiedEntrustBtnTakeBack =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedEntrustBtnTakeBack == null) {
                break missingId;
            }
            return new ItemAdapterUnifiedaccountEntrustBinding((LinearLayout) rootView,
                    itemAdapterUnifiedAccountEntrustWrapper, itemAdapterUnifiedEntrustBtnModified,
                    itemAdapterUnifiedEntrustBtnRoom, itemAdapterUnifiedEntrustBtnTakeBack);
        }
        // getResourceName turns the numeric id that failed into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
