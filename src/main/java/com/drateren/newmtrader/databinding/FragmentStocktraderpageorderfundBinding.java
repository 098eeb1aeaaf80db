/*
 * Inflates or attaches the layout fragment_stocktraderpageorderfund and resolves its three
 * required child views into final fields, under a RelativeLayout root. Both inflate overloads end
 * in bind. bind looks each view up by id and then either builds the binding or throws an error
 * naming the first id not found. A binding object therefore exists only when every field is
 * filled.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentStocktraderpageorderfundBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llStockFund;

    @NonNull
    public final LinearLayout llTitleStockFund;

    @NonNull
    public final RecyclerView rvFund;

    /**
     * Private so that instances come only from bind, which passes in views it has already checked
     * for null.
     */
    private FragmentStocktraderpageorderfundBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llStockFund, @NonNull LinearLayout llTitleStockFund,
            @NonNull RecyclerView rvFund) {
        this.rootView = rootView;
        this.llStockFund = llStockFund;
        this.llTitleStockFund = llTitleStockFund;
        this.rvFund = rvFund;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStocktraderpageorderfundBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to resolve against. A caller
        // that adds the root later supplies its own layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStocktraderpageorderfundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters for that parent,
        // while false keeps the root detached. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_stocktraderpageorderfund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStocktraderpageorderfundBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before searching, so a break leaves id holding the view that was not
        // found. For example, it holds R.id.ll_title_stock_fund when ll_stock_fund was found but
        // ll_title_stock_fund was not.
        missingId: {
            id = R.id.ll_stock_fund;
            LinearLayout llStockFund = ViewBindings.findChildViewById(rootView, id);
            if (llStockFund == null) {
                break missingId;
            }

            id = R.id.ll_title_stock_fund;
            LinearLayout llTitleStockFund = ViewBindings.findChildViewById(rootView, id);
            if (llTitleStockFund == null) {
                break missingId;
            }

            id = R.id.rv_fund;
            RecyclerView rvFund = ViewBindings.findChildViewById(rootView, id);
            if (rvFund == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. Throws ClassCastException if the view
            // handed to bind is not a RelativeLayout.
            return new FragmentStocktraderpageorderfundBinding((RelativeLayout) rootView,
                    llStockFund, llTitleStockFund, rvFund);
        }
        // getResourceName gives the package:type/entry form, so the message ends in id/ plus the
        // missing entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
