/*
 * Binds one item_adapter_unifiedaccount_hold row. It exposes ten child views whose names group
 * them into a future set, a stock set, a holder LinearLayout and llBtnRoom. inflate creates the
 * row and passes its root to bind, and bind can also rebind an existing row view. bind resolves
 * all ten ids one after another and constructs the holder only when every lookup succeeded, so
 * code using the fields never sees a null. The first id that cannot be found ends the lookup with
 * a NullPointerException naming that resource.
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
 * 持仓
 */
public final class ItemAdapterUnifiedaccountHoldBinding implements ViewBinding {
    /**
     * Root of the row and the value of getRoot; it is the view handed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three future TextViews and the future btn room LinearLayout are each looked up
     * independently by id; nothing in this class ties the TextViews to that LinearLayout.
     */
    @NonNull
    public final TextView itemAdapterUnifiedAccountFutureBtnComparePrice;

    @NonNull
    public final TextView itemAdapterUnifiedAccountFutureBtnMarketPrice;

    /**
     * A LinearLayout rather than a TextView; findChildViewById is generic, so a view of another
     * class under this id would fail with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final LinearLayout itemAdapterUnifiedAccountFutureBtnRoom;

    @NonNull
    public final TextView itemAdapterUnifiedAccountFutureYinsunBtn;

    @NonNull
    public final LinearLayout itemAdapterUnifiedAccountHolder;

    /**
     * Stock counterparts of the future views above, each bound from its own stock_ id.
     */
    @NonNull
    public final TextView itemAdapterUnifiedAccountStockBtnComparePrice;

    @NonNull
    public final TextView itemAdapterUnifiedAccountStockBtnMarketPrice;

    @NonNull
    public final LinearLayout itemAdapterUnifiedAccountStockBtnRoom;

    @NonNull
    public final TextView itemAdapterUnifiedAccountStockMarginBtn;

    /**
     * The only field whose id, R.id.llBtnRoom, does not follow the item_adapter_unified_account_
     * naming; it is still required, and its lookup runs last.
     */
    @NonNull
    public final LinearLayout llBtnRoom;

    /**
     * Parameters are positional and several share the TextView type, so swapping two arguments in
     * bind would still compile but would bind the wrong views.
     */
    private ItemAdapterUnifiedaccountHoldBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView itemAdapterUnifiedAccountFutureBtnComparePrice,
                                                 @NonNull TextView itemAdapterUnifiedAccountFutureBtnMarketPrice,
                                                 @NonNull LinearLayout itemAdapterUnifiedAccountFutureBtnRoom,
                                                 @NonNull TextView itemAdapterUnifiedAccountFutureYinsunBtn,
                                                 @NonNull LinearLayout itemAdapterUnifiedAccountHolder,
                                                 @NonNull TextView itemAdapterUnifiedAccountStockBtnComparePrice,
                                                 @NonNull TextView itemAdapterUnifiedAccountStockBtnMarketPrice,
                                                 @NonNull LinearLayout itemAdapterUnifiedAccountStockBtnRoom,
                                                 @NonNull TextView itemAdapterUnifiedAccountStockMarginBtn,
                                                 @NonNull LinearLayout llBtnRoom) {
        this.rootView = rootView;
        this.itemAdapterUnifiedAccountFutureBtnComparePrice = itemAdapterUnifiedAccountFutureBtnComparePrice;
        this.itemAdapterUnifiedAccountFutureBtnMarketPrice = itemAdapterUnifiedAccountFutureBtnMarketPrice;
        this.itemAdapterUnifiedAccountFutureBtnRoom = itemAdapterUnifiedAccountFutureBtnRoom;
        this.itemAdapterUnifiedAccountFutureYinsunBtn = itemAdapterUnifiedAccountFutureYinsunBtn;
        this.itemAdapterUnifiedAccountHolder = itemAdapterUnifiedAccountHolder;
        this.itemAdapterUnifiedAccountStockBtnComparePrice = itemAdapterUnifiedAccountStockBtnComparePrice;
        this.itemAdapterUnifiedAccountStockBtnMarketPrice = itemAdapterUnifiedAccountStockBtnMarketPrice;
        this.itemAdapterUnifiedAccountStockBtnRoom = itemAdapterUnifiedAccountStockBtnRoom;
        this.itemAdapterUnifiedAccountStockMarginBtn = itemAdapterUnifiedAccountStockMarginBtn;
        this.llBtnRoom = llBtnRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterUnifiedaccountHoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent the row is returned unattached, and the layout root's
        // own layout attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountHoldBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate without attaching so the returned view is the row root; attachToParent adds it
        // by hand afterwards and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_adapter_unifiedaccount_hold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterUnifiedaccountHoldBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it holds the id that failed; because
        // the ten lookups run in this order, a layout lacking both the stock margin view and
        // llBtnRoom reports the stock margin id.
        missingId:
        {
            id = R.id.item_adapter_unified_account_future_btn_compare_price;
            TextView itemAdapterUnifiedAccountFutureBtnComparePrice =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountFutureBtnComparePrice == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_future_btn_market_price;
            TextView itemAdapterUnifiedAccountFutureBtnMarketPrice =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountFutureBtnMarketPrice == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_future_btn_room;
            LinearLayout itemAdapterUnifiedAccountFutureBtnRoom =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountFutureBtnRoom == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_future_yinsun_btn;
            TextView itemAdapterUnifiedAccountFutureYinsunBtn =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountFutureYinsunBtn == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_holder;
            LinearLayout itemAdapterUnifiedAccountHolder =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountHolder == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_stock_btn_compare_price;
            TextView itemAdapterUnifiedAccountStockBtnComparePrice =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountStockBtnComparePrice == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_stock_btn_market_price;
            TextView itemAdapterUnifiedAccountStockBtnMarketPrice =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountStockBtnMarketPrice == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_stock_btn_room;
            LinearLayout itemAdapterUnifiedAccountStockBtnRoom =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountStockBtnRoom == null) {
                break missingId;
            }
            id = R.id.item_adapter_unified_account_stock_margin_btn;
            TextView itemAdapterUnifiedAccountStockMarginBtn =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemAdapterUnifiedAccountStockMarginBtn == null) {
                break missingId;
            }
            // The last required check; only after it passes is the holder built.
            id = R.id.llBtnRoom;
            LinearLayout llBtnRoom = ViewBindings.findChildViewById(rootView, id);
            if (llBtnRoom == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null views.
            return new ItemAdapterUnifiedaccountHoldBinding((LinearLayout) rootView,
                    itemAdapterUnifiedAccountFutureBtnComparePrice,
                    itemAdapterUnifiedAccountFutureBtnMarketPrice,
                    itemAdapterUnifiedAccountFutureBtnRoom, itemAdapterUnifiedAccountFutureYinsunBtn,
                    itemAdapterUnifiedAccountHolder, itemAdapterUnifiedAccountStockBtnComparePrice,
                    itemAdapterUnifiedAccountStockBtnMarketPrice,
                    itemAdapterUnifiedAccountStockBtnRoom, itemAdapterUnifiedAccountStockMarginBtn, llBtnRoom);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
