/*
 * Binds the item_market_list_stockpick layout to typed references: a LinearLayout root, a
 * checkbox, an inner LinearLayout and twelve text views. Both inflate overloads end in bind. bind
 * looks up each required child by ID in a fixed order and passes the results to the private
 * constructor, so a binding exists only once every view has been found. The fields are final, so
 * each instance stays tied to the one view tree it was built from, and callers reach the root
 * through getRoot.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemMarketListStockpickBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot. bind casts the root to LinearLayout only after every child
     * lookup succeeds, so a root of another type fails with ClassCastException rather than the
     * missing-ID error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv21;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv31;

    @NonNull
    public final AppCompatTextView tv4;

    @NonNull
    public final AppCompatTextView tv41;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDelay;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvFlag2;

    @NonNull
    public final TextView tvFlag3;

    private ItemMarketListStockpickBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
            @NonNull LinearLayout llCode, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv21,
            @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv31,
            @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv41,
            @NonNull TextView tvCode, @NonNull TextView tvDelay, @NonNull TextView tvFlag,
            @NonNull TextView tvFlag2, @NonNull TextView tvFlag3) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.llCode = llCode;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv21 = tv21;
        this.tv3 = tv3;
        this.tv31 = tv31;
        this.tv4 = tv4;
        this.tv41 = tv41;
        this.tvCode = tvCode;
        this.tvDelay = tvDelay;
        this.tvFlag = tvFlag;
        this.tvFlag2 = tvFlag2;
        this.tvFlag3 = tvFlag3;
    }

    /**
     * Returns the root view that bind received. Callers display or attach this view; the fields
     * below are descendants of it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketListStockpickBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout_* attributes have no parent to resolve
        // against, and the returned view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketListStockpickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent only supplies layout
        // params, and attaching is done by hand below, so bind gets the inflated root itself
        // rather than the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.item_market_list_stockpick, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketListStockpickBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its resource ID in id before searching, so a break leaves id naming the
        // view that was absent. The checks run in the order below, and the first missing view is
        // the one reported even if later ones are missing too.
        missingId: {
            id = R.id.cb_select;
            // findChildViewById searches the root's descendants and returns null when none carries
            // this ID; that null is what triggers the break.
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.tv_1;
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_21;
            AppCompatTextView tv21 = ViewBindings.findChildViewById(rootView, id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_31;
            AppCompatTextView tv31 = ViewBindings.findChildViewById(rootView, id);
            if (tv31 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_41;
            AppCompatTextView tv41 = ViewBindings.findChildViewById(rootView, id);
            if (tv41 == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_delay;
            TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvDelay == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_flag2;
            TextView tvFlag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag2 == null) {
                break missingId;
            }

            id = R.id.tv_flag3;
            TextView tvFlag3 = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag3 == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed, so the cast of the root is the last
            // check that can fail.
            return new ItemMarketListStockpickBinding((LinearLayout) rootView, cbSelect, llCode,
                    tv1, tv2, tv21, tv3, tv31, tv4, tv41, tvCode, tvDelay, tvFlag,
                    tvFlag2, tvFlag3);
        }
        // Reached only through a break. getResourceName turns the stored ID into its full resource
        // name, so a missing tv_delay shows up in the message ending in id/tv_delay.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a layout lacking any of these IDs fails at bind time,
        // before any field could be read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
