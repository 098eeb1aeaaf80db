/*
 * Wraps the item_trubine layout, whose RelativeLayout root holds two LinearLayouts, an
 * ObservableScrollView and thirteen TextViews: tv_delay, tv_flag, tv_info_number, one left cell
 * and nine right cells numbered 0 to 8. Either inflate method hands the inflated view to bind.
 * bind checks each child in a fixed order, reuses the root itself as rlItemTrubine, and builds an
 * immutable holder only when every child exists. The first missing child stops the search and
 * raises a NullPointerException naming its id, so later children are never checked.
 */
package com.dalverix.android.common.databinding;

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

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.ObservableScrollView;

public final class ItemTrubineBinding implements ViewBinding {
    /**
     * Same object as rlItemTrubine; getRoot returns it through this private field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llL;

    @NonNull
    public final LinearLayout llTrubine;

    /**
     * Typed as ObservableScrollView, so the view under osv_trubine must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ObservableScrollView osvTrubine;

    /**
     * Not looked up. bind assigns the root view here, because the root fills this role and
     * findChildViewById only searches below the root.
     */
    @NonNull
    public final RelativeLayout rlItemTrubine;

    @NonNull
    public final TextView tvDelay;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvInfoNumber;

    @NonNull
    public final TextView tvTableContentItemLeft;

    /**
     * First of nine right-hand cells, tvTableContentRightItem0 through 8, each bound to the
     * matching tv_table_content_right_item id.
     */
    @NonNull
    public final TextView tvTableContentRightItem0;

    @NonNull
    public final TextView tvTableContentRightItem1;

    @NonNull
    public final TextView tvTableContentRightItem2;

    @NonNull
    public final TextView tvTableContentRightItem3;

    @NonNull
    public final TextView tvTableContentRightItem4;

    @NonNull
    public final TextView tvTableContentRightItem5;

    @NonNull
    public final TextView tvTableContentRightItem6;

    @NonNull
    public final TextView tvTableContentRightItem7;

    @NonNull
    public final TextView tvTableContentRightItem8;

    /**
     * Private with eighteen parameters in field order. bind is the only caller, so each argument
     * has already been checked non-null.
     */
    private ItemTrubineBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llL,
            @NonNull LinearLayout llTrubine, @NonNull ObservableScrollView osvTrubine,
            @NonNull RelativeLayout rlItemTrubine, @NonNull TextView tvDelay,
            @NonNull TextView tvFlag, @NonNull TextView tvInfoNumber,
            @NonNull TextView tvTableContentItemLeft,
            @NonNull TextView tvTableContentRightItem0,
            @NonNull TextView tvTableContentRightItem1,
            @NonNull TextView tvTableContentRightItem2,
            @NonNull TextView tvTableContentRightItem3,
            @NonNull TextView tvTableContentRightItem4,
            @NonNull TextView tvTableContentRightItem5,
            @NonNull TextView tvTableContentRightItem6,
            @NonNull TextView tvTableContentRightItem7,
            @NonNull TextView tvTableContentRightItem8) {
        this.rootView = rootView;
        this.llL = llL;
        this.llTrubine = llTrubine;
        this.osvTrubine = osvTrubine;
        this.rlItemTrubine = rlItemTrubine;
        this.tvDelay = tvDelay;
        this.tvFlag = tvFlag;
        this.tvInfoNumber = tvInfoNumber;
        this.tvTableContentItemLeft = tvTableContentItemLeft;
        this.tvTableContentRightItem0 = tvTableContentRightItem0;
        this.tvTableContentRightItem1 = tvTableContentRightItem1;
        this.tvTableContentRightItem2 = tvTableContentRightItem2;
        this.tvTableContentRightItem3 = tvTableContentRightItem3;
        this.tvTableContentRightItem4 = tvTableContentRightItem4;
        this.tvTableContentRightItem5 = tvTableContentRightItem5;
        this.tvTableContentRightItem6 = tvTableContentRightItem6;
        this.tvTableContentRightItem7 = tvTableContentRightItem7;
        this.tvTableContentRightItem8 = tvTableContentRightItem8;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrubineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params;
        // the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrubineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Attachment is left to the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_trubine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrubineBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Checks run llL, llTrubine and osvTrubine, then the text views from tv_delay through
        // right item 8. For example, with tv_flag and right item 3 both missing, the message names
        // tv_flag.
        missingId: {
            id = R.id.ll_l;
            LinearLayout llL = ViewBindings.findChildViewById(rootView, id);
            if (llL == null) {
                break missingId;
            }

            id = R.id.ll_trubine;
            LinearLayout llTrubine = ViewBindings.findChildViewById(rootView, id);
            if (llTrubine == null) {
                break missingId;
            }

            id = R.id.osv_trubine;
            // findChildViewById casts its result to the declared type, so a view of another class
            // under osv_trubine throws ClassCastException here rather than reaching the null
            // check.
            ObservableScrollView osvTrubine = ViewBindings.findChildViewById(rootView, id);
            if (osvTrubine == null) {
                break missingId;
            }

            // The root fills this slot directly. The cast runs after the first three lookups, so a
            // non-RelativeLayout root with ll_l missing still reports the missing id rather than a
            // ClassCastException.
            RelativeLayout rlItemTrubine = (RelativeLayout) rootView;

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

            id = R.id.tv_info_number;
            TextView tvInfoNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoNumber == null) {
                break missingId;
            }

            id = R.id.tv_table_content_item_left;
            TextView tvTableContentItemLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentItemLeft == null) {
                break missingId;
            }

            // The nine right-item lookups repeat one pattern. Adding or removing a cell means
            // changing the field, the constructor parameter, this lookup and the return call
            // together.
            id = R.id.tv_table_content_right_item0;
            TextView tvTableContentRightItem0 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem0 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item1;
            TextView tvTableContentRightItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem1 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item2;
            TextView tvTableContentRightItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem2 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item3;
            TextView tvTableContentRightItem3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem3 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item4;
            TextView tvTableContentRightItem4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem4 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item5;
            TextView tvTableContentRightItem5 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem5 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item6;
            TextView tvTableContentRightItem6 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem6 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item7;
            TextView tvTableContentRightItem7 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem7 == null) {
                break missingId;
            }

            id = R.id.tv_table_content_right_item8;
            TextView tvTableContentRightItem8 = ViewBindings.findChildViewById(rootView, id);
            if (tvTableContentRightItem8 == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as rlItemTrubine, so both fields refer to
            // one view.
            return new ItemTrubineBinding((RelativeLayout) rootView, llL, llTrubine, osvTrubine,
                    rlItemTrubine, tvDelay, tvFlag, tvInfoNumber, tvTableContentItemLeft,
                    tvTableContentRightItem0, tvTableContentRightItem1, tvTableContentRightItem2,
                    tvTableContentRightItem3, tvTableContentRightItem4, tvTableContentRightItem5,
                    tvTableContentRightItem6, tvTableContentRightItem7, tvTableContentRightItem8);
        }
        // id holds the last value assigned before the break, for example
        // R.id.tv_table_content_right_item8 when only the final cell is absent, and
        // getResourceName renders it as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
