/*
 * Holds typed, non-null references into an inflated trader_order_guadan_title_cf layout: its
 * LinearLayout root, five TextView cells and six LineVBinding children. Both inflate overloads end
 * in bind, and bind is the only path to the private constructor. It casts the root, resolves each
 * child by id in a fixed order, and either returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find. Every field is final, so a binding
 * keeps the views it was built with for its whole life.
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

public final class TraderOrderGuadanTitleCfBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same object here and in llGuadanTitle.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, exposed under the layout's own id name. It comes from a
     * cast rather than a lookup, so it can never be the missing view.
     */
    @NonNull
    public final LinearLayout llGuadanTitle;

    @NonNull
    public final TextView traderOrderGuadanTitleContract;

    @NonNull
    public final TextView traderOrderGuadanTitleEntrustnum;

    @NonNull
    public final TextView traderOrderGuadanTitleEntrustprice;

    @NonNull
    public final TextView traderOrderGuadanTitleGuadannum;

    @NonNull
    public final TextView traderOrderGuadanTitleKaiping;

    /**
     * Each of these six fields wraps the view found under its v_title_line id, passed through
     * LineVBinding.bind, rather than holding the raw View.
     */
    @NonNull
    public final LineVBinding vTitleLine1;

    @NonNull
    public final LineVBinding vTitleLine2;

    @NonNull
    public final LineVBinding vTitleLine3;

    @NonNull
    public final LineVBinding vTitleLine4;

    @NonNull
    public final LineVBinding vTitleLine5;

    @NonNull
    public final LineVBinding vTitleLine6;

    /**
     * Private, so instances exist only after bind has found every argument and checked it for
     * null.
     */
    private TraderOrderGuadanTitleCfBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGuadanTitle, @NonNull TextView traderOrderGuadanTitleContract,
            @NonNull TextView traderOrderGuadanTitleEntrustnum,
            @NonNull TextView traderOrderGuadanTitleEntrustprice,
            @NonNull TextView traderOrderGuadanTitleGuadannum,
            @NonNull TextView traderOrderGuadanTitleKaiping, @NonNull LineVBinding vTitleLine1,
            @NonNull LineVBinding vTitleLine2, @NonNull LineVBinding vTitleLine3,
            @NonNull LineVBinding vTitleLine4, @NonNull LineVBinding vTitleLine5,
            @NonNull LineVBinding vTitleLine6) {
        this.rootView = rootView;
        this.llGuadanTitle = llGuadanTitle;
        this.traderOrderGuadanTitleContract = traderOrderGuadanTitleContract;
        this.traderOrderGuadanTitleEntrustnum = traderOrderGuadanTitleEntrustnum;
        this.traderOrderGuadanTitleEntrustprice = traderOrderGuadanTitleEntrustprice;
        this.traderOrderGuadanTitleGuadannum = traderOrderGuadanTitleGuadannum;
        this.traderOrderGuadanTitleKaiping = traderOrderGuadanTitleKaiping;
        this.vTitleLine1 = vTitleLine1;
        this.vTitleLine2 = vTitleLine2;
        this.vTitleLine3 = vTitleLine3;
        this.vTitleLine4 = vTitleLine4;
        this.vTitleLine5 = vTitleLine5;
        this.vTitleLine6 = vTitleLine6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraderOrderGuadanTitleCfBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params generated from a container, and it
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraderOrderGuadanTitleCfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is requested. The parent only supplies layout params
        // here, and attaching happens by hand below. That way bind always receives the inflated
        // root and not the parent that LayoutInflater would return with true.
        View root = inflater.inflate(R.layout.trader_order_guadan_title_cf, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraderOrderGuadanTitleCfBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before an id is checked.
            LinearLayout llGuadanTitle = (LinearLayout) rootView;

            // id is assigned before each lookup so that after a break it still holds the id that
            // was not found. Checks run in this fixed order. With both the contract cell and
            // v_title_line3 absent, only the contract id is reported.
            id = R.id.trader_order_guadan_title_contract;
            TextView traderOrderGuadanTitleContract = ViewBindings.findChildViewById(rootView, id);
            if (traderOrderGuadanTitleContract == null) {
                break missingId;
            }

            id = R.id.trader_order_guadan_title_entrustnum;
            TextView traderOrderGuadanTitleEntrustnum = ViewBindings.findChildViewById(rootView, id);
            if (traderOrderGuadanTitleEntrustnum == null) {
                break missingId;
            }

            id = R.id.trader_order_guadan_title_entrustprice;
            TextView traderOrderGuadanTitleEntrustprice = ViewBindings.findChildViewById(rootView, id);
            if (traderOrderGuadanTitleEntrustprice == null) {
                break missingId;
            }

            id = R.id.trader_order_guadan_title_guadannum;
            TextView traderOrderGuadanTitleGuadannum = ViewBindings.findChildViewById(rootView, id);
            if (traderOrderGuadanTitleGuadannum == null) {
                break missingId;
            }

            id = R.id.trader_order_guadan_title_kaiping;
            TextView traderOrderGuadanTitleKaiping = ViewBindings.findChildViewById(rootView, id);
            if (traderOrderGuadanTitleKaiping == null) {
                break missingId;
            }

            id = R.id.v_title_line1;
            View vTitleLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine1 == null) {
                break missingId;
            }
            // Only the wrapper from LineVBinding.bind is kept. The constructor and the public
            // field take the binding, not the View.
            LineVBinding binding_vTitleLine1 = LineVBinding.bind(vTitleLine1);

            id = R.id.v_title_line2;
            View vTitleLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine2 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine2 = LineVBinding.bind(vTitleLine2);

            id = R.id.v_title_line3;
            View vTitleLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine3 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine3 = LineVBinding.bind(vTitleLine3);

            id = R.id.v_title_line4;
            View vTitleLine4 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine4 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine4 = LineVBinding.bind(vTitleLine4);

            id = R.id.v_title_line5;
            View vTitleLine5 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine5 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine5 = LineVBinding.bind(vTitleLine5);

            id = R.id.v_title_line6;
            View vTitleLine6 = ViewBindings.findChildViewById(rootView, id);
            if (vTitleLine6 == null) {
                break missingId;
            }
            LineVBinding binding_vTitleLine6 = LineVBinding.bind(vTitleLine6);

            // Reached only when all eleven lookups succeeded, so every argument is non-null.
            return new TraderOrderGuadanTitleCfBinding((LinearLayout) rootView, llGuadanTitle,
                    traderOrderGuadanTitleContract, traderOrderGuadanTitleEntrustnum,
                    traderOrderGuadanTitleEntrustprice, traderOrderGuadanTitleGuadannum,
                    traderOrderGuadanTitleKaiping, binding_vTitleLine1, binding_vTitleLine2,
                    binding_vTitleLine3, binding_vTitleLine4, binding_vTitleLine5,
                    binding_vTitleLine6);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name for the message, and it throws Resources.NotFoundException if
        // the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
