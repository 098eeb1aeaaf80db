/*
 * Gives typed access to the twelve views of the layout_stock_fivemarket_margin layout, whose
 * LinearLayout root also serves as the stockOrderFivemarketSpaceroom field. inflate creates the
 * layout and passes its root to bind, and bind can also wrap a view inflated elsewhere. bind
 * checks eleven child ids in a fixed order and takes the twelfth field straight from the root. It
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first missing
 * id. The fields mix platform widgets, the AndroidX ConstraintLayout and the project's
 * AccessTextView.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessTextView;

/**
 * Holds references only: every field is final and set once in the private constructor, so a
 * binding cannot be re-pointed at other views after bind.
 */
public final class LayoutStockFivemarketMarginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSuigu;

    @NonNull
    public final ConstraintLayout stockOrderFivemarketLlSuigu;

    @NonNull
    public final LinearLayout stockOrderFivemarketLlSuiguCheck;

    /**
     * Refers to the same LinearLayout as rootView, not to a child; it is never looked up by id.
     */
    @NonNull
    public final LinearLayout stockOrderFivemarketSpaceroom;

    @NonNull
    public final RelativeLayout stockOrderFivemarketSpaceroomMarginview;

    /**
     * Typed as AccessTextView, so the layout must declare this id with that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AccessTextView stockOrderFivemarketSpaceroomMarginviewTocheck;

    @NonNull
    public final AccessTextView stockOrderFivemarketSpaceroomMarginviewTomargin;

    @NonNull
    public final RelativeLayout stockOrderFivemarketSpaceroomTopview;

    @NonNull
    public final TextView stockOrderFivemarketSpaceroomTopviewUseLabel;

    @NonNull
    public final TextView stockOrderFivemarketSpaceroomTopviewUseValue;

    @NonNull
    public final ImageView stockOrderFivemarketTipsIcon;

    @NonNull
    public final TextView tvSuiguNum;

    private LayoutStockFivemarketMarginBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbSuigu, @NonNull ConstraintLayout stockOrderFivemarketLlSuigu,
            @NonNull LinearLayout stockOrderFivemarketLlSuiguCheck,
            @NonNull LinearLayout stockOrderFivemarketSpaceroom,
            @NonNull RelativeLayout stockOrderFivemarketSpaceroomMarginview,
            @NonNull AccessTextView stockOrderFivemarketSpaceroomMarginviewTocheck,
            @NonNull AccessTextView stockOrderFivemarketSpaceroomMarginviewTomargin,
            @NonNull RelativeLayout stockOrderFivemarketSpaceroomTopview,
            @NonNull TextView stockOrderFivemarketSpaceroomTopviewUseLabel,
            @NonNull TextView stockOrderFivemarketSpaceroomTopviewUseValue,
            @NonNull ImageView stockOrderFivemarketTipsIcon, @NonNull TextView tvSuiguNum) {
        this.rootView = rootView;
        this.cbSuigu = cbSuigu;
        this.stockOrderFivemarketLlSuigu = stockOrderFivemarketLlSuigu;
        this.stockOrderFivemarketLlSuiguCheck = stockOrderFivemarketLlSuiguCheck;
        this.stockOrderFivemarketSpaceroom = stockOrderFivemarketSpaceroom;
        this.stockOrderFivemarketSpaceroomMarginview = stockOrderFivemarketSpaceroomMarginview;
        this.stockOrderFivemarketSpaceroomMarginviewTocheck = stockOrderFivemarketSpaceroomMarginviewTocheck;
        this.stockOrderFivemarketSpaceroomMarginviewTomargin = stockOrderFivemarketSpaceroomMarginviewTomargin;
        this.stockOrderFivemarketSpaceroomTopview = stockOrderFivemarketSpaceroomTopview;
        this.stockOrderFivemarketSpaceroomTopviewUseLabel = stockOrderFivemarketSpaceroomTopviewUseLabel;
        this.stockOrderFivemarketSpaceroomTopviewUseValue = stockOrderFivemarketSpaceroomTopviewUseValue;
        this.stockOrderFivemarketTipsIcon = stockOrderFivemarketTipsIcon;
        this.tvSuiguNum = tvSuiguNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStockFivemarketMarginBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that leaves the root detached; the caller adds getRoot() wherever
        // it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStockFivemarketMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to size the root's layout params. attach is false because the
        // inflater with true would hand back the parent rather than this layout's root, which bind
        // needs.
        View root = inflater.inflate(R.layout.layout_stock_fivemarket_margin, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStockFivemarketMarginBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Lookups stop at the first null, so only one missing id is reported even if several
            // are absent; reordering these blocks changes which one that is.
            id = R.id.cb_suigu;
            CheckBox cbSuigu = ViewBindings.findChildViewById(view, id);
            if (cbSuigu == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_ll_suigu;
            ConstraintLayout stockOrderFivemarketLlSuigu = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketLlSuigu == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_ll_suigu_check;
            LinearLayout stockOrderFivemarketLlSuiguCheck = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketLlSuiguCheck == null) {
                break missingId;
            }

            // the root layout itself is the spaceroom container
            LinearLayout stockOrderFivemarketSpaceroom = (LinearLayout) view;

            // Lookups resume after the spaceroom container. That container is taken by a plain
            // cast because findChildViewById searches only the view's children and skips the view
            // itself.
            id = R.id.stock_order_fivemarket_spaceroom_marginview;
            RelativeLayout stockOrderFivemarketSpaceroomMarginview = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketSpaceroomMarginview == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_spaceroom_marginview_tocheck;
            AccessTextView stockOrderFivemarketSpaceroomMarginviewTocheck = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketSpaceroomMarginviewTocheck == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_spaceroom_marginview_tomargin;
            AccessTextView stockOrderFivemarketSpaceroomMarginviewTomargin = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketSpaceroomMarginviewTomargin == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_spaceroom_topview;
            RelativeLayout stockOrderFivemarketSpaceroomTopview = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketSpaceroomTopview == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_spaceroom_topview_use_label;
            TextView stockOrderFivemarketSpaceroomTopviewUseLabel = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketSpaceroomTopviewUseLabel == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_spaceroom_topview_use_value;
            TextView stockOrderFivemarketSpaceroomTopviewUseValue = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketSpaceroomTopviewUseValue == null) {
                break missingId;
            }

            id = R.id.stock_order_fivemarket_tips_icon;
            ImageView stockOrderFivemarketTipsIcon = ViewBindings.findChildViewById(view, id);
            if (stockOrderFivemarketTipsIcon == null) {
                break missingId;
            }

            id = R.id.tv_suigu_num;
            TextView tvSuiguNum = ViewBindings.findChildViewById(view, id);
            if (tvSuiguNum == null) {
                break missingId;
            }

            // rootView and stockOrderFivemarketSpaceroom both receive view, so the two fields
            // point to one object and changes made through either show in both.
            return new LayoutStockFivemarketMarginBinding((LinearLayout) view, cbSuigu,
                    stockOrderFivemarketLlSuigu, stockOrderFivemarketLlSuiguCheck,
                    stockOrderFivemarketSpaceroom, stockOrderFivemarketSpaceroomMarginview,
                    stockOrderFivemarketSpaceroomMarginviewTocheck,
                    stockOrderFivemarketSpaceroomMarginviewTomargin,
                    stockOrderFivemarketSpaceroomTopview, stockOrderFivemarketSpaceroomTopviewUseLabel,
                    stockOrderFivemarketSpaceroomTopviewUseValue, stockOrderFivemarketTipsIcon,
                    tvSuiguNum);
        }
        // getResourceName gives the package-qualified name in package:id/entry form, so the
        // message names the missing view's id exactly.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a non-null binding or an
        // exception, matching the @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
