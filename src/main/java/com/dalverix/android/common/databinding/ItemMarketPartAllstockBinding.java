/*
 * Wraps the item_market_part_allstock layout in an object holding its LinearLayout root and nine
 * text views found by ID. The one-argument inflate delegates to the three-argument one, which
 * always hands the new root to bind. bind checks each ID in turn and either builds the binding or
 * throws, naming the first ID it could not find. Nothing here writes text or registers listeners;
 * callers fill the fields after binding.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemMarketPartAllstockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCode;

    /**
     * Declared as AppCompatTextView, as are tvFall and tvFill. The generic result of
     * findChildViewById is cast on assignment in bind, so the layout must use that class for these
     * IDs; a plain TextView there would throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvCurrprice;

    @NonNull
    public final TextView tvCurrprice2;

    @NonNull
    public final AppCompatTextView tvFall;

    @NonNull
    public final AppCompatTextView tvFill;

    @NonNull
    public final TextView tvFill2;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    private ItemMarketPartAllstockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
            @NonNull AppCompatTextView tvCurrprice, @NonNull TextView tvCurrprice2,
            @NonNull AppCompatTextView tvFall, @NonNull AppCompatTextView tvFill,
            @NonNull TextView tvFill2, @NonNull TextView tvFlag, @NonNull TextView tvName,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvCode = tvCode;
        this.tvCurrprice = tvCurrprice;
        this.tvCurrprice2 = tvCurrprice2;
        this.tvFall = tvFall;
        this.tvFill = tvFill;
        this.tvFill2 = tvFill2;
        this.tvFlag = tvFlag;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketPartAllstockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketPartAllstockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached even when a parent is given, so the result is always the
        // item's own root. The parent only provides layout params.
        View root = inflater.inflate(R.layout.item_market_part_allstock, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketPartAllstockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is rewritten before every lookup. For example, if tv_code is present but tv_currprice
        // is absent, the break after the second lookup leaves id equal to R.id.tv_currprice, and
        // that name is what the error reports.
        missingId: {
            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_currprice;
            AppCompatTextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrprice == null) {
                break missingId;
            }

            id = R.id.tv_currprice2;
            TextView tvCurrprice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrprice2 == null) {
                break missingId;
            }

            id = R.id.tv_fall;
            AppCompatTextView tvFall = ViewBindings.findChildViewById(rootView, id);
            if (tvFall == null) {
                break missingId;
            }

            id = R.id.tv_fill;
            AppCompatTextView tvFill = ViewBindings.findChildViewById(rootView, id);
            if (tvFill == null) {
                break missingId;
            }

            id = R.id.tv_fill2;
            TextView tvFill2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFill2 == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This lookup uses the resource name tvTag exactly as written, in camel case unlike
            // its neighbours; a layout ID spelled any other way is not found and ends in the error
            // below.
            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The root is cast only here, after all nine children were found, so a wrong root type
            // surfaces as ClassCastException rather than a missing-ID message.
            return new ItemMarketPartAllstockBinding((LinearLayout) rootView, tvCode, tvCurrprice,
                    tvCurrprice2, tvFall, tvFill, tvFill2, tvFlag, tvName, tvTag);
        }
        // Converts the ID of the first absent view into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
