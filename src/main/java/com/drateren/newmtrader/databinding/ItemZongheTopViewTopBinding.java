/*
 * Binds the item_zonghe_top_view_top layout to typed references: one object holding its
 * ConstraintLayout root and nineteen child views. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by resource ID and calls the private constructor
 * only when every lookup succeeds. All fields are final and set once, so a binding stays tied to
 * the tree it was built from; to reach a different tree, inflate or bind again.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * Holds nothing but view references and updates no view itself, so text and visibility changes go
 * through the public fields.
 */
public final class ItemZongheTopViewTopBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; unlike the children it needs no lookup, because
     * bind receives it directly as its argument.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The seven fragmentHoldIsUnifiedLogin fields mix LinearLayout, TextView and RelativeLayout
     * types; the view under each ID must have that class, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout fragmentHoldIsUnifiedLoginAccountType;

    @NonNull
    public final LinearLayout fragmentHoldIsUnifiedLoginCurrencyType;

    @NonNull
    public final TextView fragmentHoldIsUnifiedLoginCurrencyValue;

    @NonNull
    public final RelativeLayout fragmentHoldIsUnifiedLoginTitleLayout;

    @NonNull
    public final TextView fragmentHoldIsUnifiedLoginTvAccountType;

    @NonNull
    public final TextView fragmentHoldIsUnifiedLoginTvAccountValue;

    @NonNull
    public final TextView fragmentHoldIsUnifiedLoginTvCurrencyType;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llZonghe;

    @NonNull
    public final LinearLayout llZonghe2;

    /**
     * Typed AppCompatTextView, so the view under tv_before_maturity must be that class or a
     * subclass; a plain TextView there would fail the implicit cast when bind assigns the lookup
     * result.
     */
    @NonNull
    public final AppCompatTextView tvBeforeMaturity;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final AppCompatTextView tvFuturesAvailable;

    @NonNull
    public final AppCompatTextView tvFuturesDesirable;

    @NonNull
    public final AppCompatTextView tvPositionProfit;

    @NonNull
    public final AppCompatTextView tvStockAvailable;

    @NonNull
    public final AppCompatTextView tvStockDesirable;

    @NonNull
    public final AppCompatTextView tvTotalMoney;

    @NonNull
    public final AppCompatTextView tvUnwindProfit;

    private ItemZongheTopViewTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout fragmentHoldIsUnifiedLoginAccountType,
            @NonNull LinearLayout fragmentHoldIsUnifiedLoginCurrencyType,
            @NonNull TextView fragmentHoldIsUnifiedLoginCurrencyValue,
            @NonNull RelativeLayout fragmentHoldIsUnifiedLoginTitleLayout,
            @NonNull TextView fragmentHoldIsUnifiedLoginTvAccountType,
            @NonNull TextView fragmentHoldIsUnifiedLoginTvAccountValue,
            @NonNull TextView fragmentHoldIsUnifiedLoginTvCurrencyType,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llZonghe,
            @NonNull LinearLayout llZonghe2, @NonNull AppCompatTextView tvBeforeMaturity,
            @NonNull TextView tvDetail, @NonNull AppCompatTextView tvFuturesAvailable,
            @NonNull AppCompatTextView tvFuturesDesirable,
            @NonNull AppCompatTextView tvPositionProfit,
            @NonNull AppCompatTextView tvStockAvailable,
            @NonNull AppCompatTextView tvStockDesirable, @NonNull AppCompatTextView tvTotalMoney,
            @NonNull AppCompatTextView tvUnwindProfit) {
        this.rootView = rootView;
        this.fragmentHoldIsUnifiedLoginAccountType = fragmentHoldIsUnifiedLoginAccountType;
        this.fragmentHoldIsUnifiedLoginCurrencyType = fragmentHoldIsUnifiedLoginCurrencyType;
        this.fragmentHoldIsUnifiedLoginCurrencyValue = fragmentHoldIsUnifiedLoginCurrencyValue;
        this.fragmentHoldIsUnifiedLoginTitleLayout = fragmentHoldIsUnifiedLoginTitleLayout;
        this.fragmentHoldIsUnifiedLoginTvAccountType = fragmentHoldIsUnifiedLoginTvAccountType;
        this.fragmentHoldIsUnifiedLoginTvAccountValue = fragmentHoldIsUnifiedLoginTvAccountValue;
        this.fragmentHoldIsUnifiedLoginTvCurrencyType = fragmentHoldIsUnifiedLoginTvCurrencyType;
        this.llBottom = llBottom;
        this.llZonghe = llZonghe;
        this.llZonghe2 = llZonghe2;
        this.tvBeforeMaturity = tvBeforeMaturity;
        this.tvDetail = tvDetail;
        this.tvFuturesAvailable = tvFuturesAvailable;
        this.tvFuturesDesirable = tvFuturesDesirable;
        this.tvPositionProfit = tvPositionProfit;
        this.tvStockAvailable = tvStockAvailable;
        this.tvStockDesirable = tvStockDesirable;
        this.tvTotalMoney = tvTotalMoney;
        this.tvUnwindProfit = tvUnwindProfit;
    }

    /**
     * Returns the same ConstraintLayout that bind received, the view a caller adds to a parent or
     * sets as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes from the XML get no LayoutParams, so the
     * caller must supply params when it attaches the root.
     */
    @NonNull
    public static ItemZongheTopViewTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZongheTopViewTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams suited to it, while false keeps the
        // root unattached. If attaching happened inside inflate, it would return the parent
        // instead of the layout's root, so attaching is done separately below.
        View root = inflater.inflate(R.layout.item_zonghe_top_view_top, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must itself be the layout's ConstraintLayout, since it is cast to that type once
     * the lookups finish.
     */
    @NonNull
    public static ItemZongheTopViewTopBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight past the return with break, while
        // id still holds the ID that failed; reaching the return means every child was found.
        missingId: {
            // Lookups run in the same order as the fields are declared, and that order decides
            // which ID is reported: if both tvDetail and tv_total_money were absent, the message
            // would name tvDetail, because it is checked first.
            id = R.id.fragment_hold_isUnifiedLogin_account_type;
            LinearLayout fragmentHoldIsUnifiedLoginAccountType = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHoldIsUnifiedLoginAccountType == null) {
                break missingId;
            }

            id = R.id.fragment_hold_isUnifiedLogin_currency_type;
            LinearLayout fragmentHoldIsUnifiedLoginCurrencyType = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHoldIsUnifiedLoginCurrencyType == null) {
                break missingId;
            }

            id = R.id.fragment_hold_isUnifiedLogin_currency_value;
            TextView fragmentHoldIsUnifiedLoginCurrencyValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHoldIsUnifiedLoginCurrencyValue == null) {
                break missingId;
            }

            id = R.id.fragment_hold_isUnifiedLogin_title_layout;
            RelativeLayout fragmentHoldIsUnifiedLoginTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHoldIsUnifiedLoginTitleLayout == null) {
                break missingId;
            }

            id = R.id.fragment_hold_isUnifiedLogin_tv_account_type;
            TextView fragmentHoldIsUnifiedLoginTvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHoldIsUnifiedLoginTvAccountType == null) {
                break missingId;
            }

            id = R.id.fragment_hold_isUnifiedLogin_tv_account_value;
            TextView fragmentHoldIsUnifiedLoginTvAccountValue = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHoldIsUnifiedLoginTvAccountValue == null) {
                break missingId;
            }

            id = R.id.fragment_hold_isUnifiedLogin_tv_currency_type;
            TextView fragmentHoldIsUnifiedLoginTvCurrencyType = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHoldIsUnifiedLoginTvCurrencyType == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_zonghe;
            LinearLayout llZonghe = ViewBindings.findChildViewById(rootView, id);
            if (llZonghe == null) {
                break missingId;
            }

            id = R.id.ll_zonghe2;
            LinearLayout llZonghe2 = ViewBindings.findChildViewById(rootView, id);
            if (llZonghe2 == null) {
                break missingId;
            }

            id = R.id.tv_before_maturity;
            AppCompatTextView tvBeforeMaturity = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforeMaturity == null) {
                break missingId;
            }

            // Unlike the snake_case IDs around it, this resource ID is spelled tvDetail, so code
            // referring to it must use R.id.tvDetail.
            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_futures_available;
            AppCompatTextView tvFuturesAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvFuturesAvailable == null) {
                break missingId;
            }

            id = R.id.tv_futures_desirable;
            AppCompatTextView tvFuturesDesirable = ViewBindings.findChildViewById(rootView, id);
            if (tvFuturesDesirable == null) {
                break missingId;
            }

            id = R.id.tv_position_profit;
            AppCompatTextView tvPositionProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionProfit == null) {
                break missingId;
            }

            id = R.id.tv_stock_available;
            AppCompatTextView tvStockAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvStockAvailable == null) {
                break missingId;
            }

            id = R.id.tv_stock_desirable;
            AppCompatTextView tvStockDesirable = ViewBindings.findChildViewById(rootView, id);
            if (tvStockDesirable == null) {
                break missingId;
            }

            id = R.id.tv_total_money;
            AppCompatTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.tv_unwind_profit;
            AppCompatTextView tvUnwindProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnwindProfit == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all nineteen lookups succeed, so a root of
            // the wrong type fails here with ClassCastException instead of the missing-view error.
            return new ItemZongheTopViewTopBinding((ConstraintLayout) rootView,
                    fragmentHoldIsUnifiedLoginAccountType, fragmentHoldIsUnifiedLoginCurrencyType,
                    fragmentHoldIsUnifiedLoginCurrencyValue, fragmentHoldIsUnifiedLoginTitleLayout,
                    fragmentHoldIsUnifiedLoginTvAccountType, fragmentHoldIsUnifiedLoginTvAccountValue,
                    fragmentHoldIsUnifiedLoginTvCurrencyType, llBottom, llZonghe, llZonghe2,
                    tvBeforeMaturity, tvDetail, tvFuturesAvailable, tvFuturesDesirable,
                    tvPositionProfit, tvStockAvailable, tvStockDesirable, tvTotalMoney, tvUnwindProfit);
        }
        // Reached only through a break, so id is the failed lookup's ID; getResourceName expands
        // it to a full package:type/entry name, for example one ending in id/ll_bottom when that
        // child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view therefore fails at bind time with a message naming
        // the ID, rather than leaving a null in a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
