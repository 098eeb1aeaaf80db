/*
 * Binds the fragment_futurestradepageorderdeal layout, whose root is a RelativeLayout, to typed
 * fields: a RecyclerView, a SmartRefreshLayout, two LinearLayouts, a TextView and two included
 * line views wrapped in LineHBinding. inflate builds the tree and passes its root to bind. bind
 * finds each view by ID in a fixed order and throws a NullPointerException naming the first
 * missing ID; otherwise it calls the private constructor, which only stores the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

/**
 * Every field is set once in the private constructor and is non-null, because bind checks each
 * lookup before constructing.
 */
public final class FragmentFuturestradepageorderdealBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llFilled;

    @NonNull
    public final LinearLayout llTitleFuturesFilled;

    @NonNull
    public final RecyclerView rvDeal;

    @NonNull
    public final SmartRefreshLayout smartrefreshlayout;

    @NonNull
    public final TextView tvSwitch;

    /**
     * bind finds each included view by ID and passes it to LineHBinding.bind, so these fields are
     * nested bindings and not plain Views.
     */
    @NonNull
    public final LineHBinding vFilledLine1;

    @NonNull
    public final LineHBinding vFilledLine2;

    private FragmentFuturestradepageorderdealBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llFilled, @NonNull LinearLayout llTitleFuturesFilled,
            @NonNull RecyclerView rvDeal, @NonNull SmartRefreshLayout smartrefreshlayout,
            @NonNull TextView tvSwitch, @NonNull LineHBinding vFilledLine1,
            @NonNull LineHBinding vFilledLine2) {
        this.rootView = rootView;
        this.llFilled = llFilled;
        this.llTitleFuturesFilled = llTitleFuturesFilled;
        this.rvDeal = rvDeal;
        this.smartrefreshlayout = smartrefreshlayout;
        this.tvSwitch = tvSwitch;
        this.vFilledLine1 = vFilledLine1;
        this.vFilledLine2 = vFilledLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuturestradepageorderdealBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuturestradepageorderdealBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflated root is returned instead of parent. parent
        // still supplies layout params, and the addView below attaches the root when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_futurestradepageorderdeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuturestradepageorderdealBinding bind(@NonNull View rootView) {
        int id;
        // Same pattern as the other binding: id is set before each lookup, a null result breaks
        // out of the block, and the code after the block reports that id as missing.
        missingId: {
            id = R.id.ll_filled;
            LinearLayout llFilled = ViewBindings.findChildViewById(rootView, id);
            if (llFilled == null) {
                break missingId;
            }

            id = R.id.ll_title_futures_filled;
            LinearLayout llTitleFuturesFilled = ViewBindings.findChildViewById(rootView, id);
            if (llTitleFuturesFilled == null) {
                break missingId;
            }

            id = R.id.rv_deal;
            RecyclerView rvDeal = ViewBindings.findChildViewById(rootView, id);
            if (rvDeal == null) {
                break missingId;
            }

            id = R.id.smartrefreshlayout;
            SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (smartrefreshlayout == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.v_filled_line1;
            View vFilledLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vFilledLine1 == null) {
                break missingId;
            }
            // The wrapper, not the found View, is what the constructor stores for vFilledLine1.
            LineHBinding binding_vFilledLine1 = LineHBinding.bind(vFilledLine1);

            id = R.id.v_filled_line2;
            View vFilledLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vFilledLine2 == null) {
                break missingId;
            }
            LineHBinding binding_vFilledLine2 = LineHBinding.bind(vFilledLine2);

            // The cast throws ClassCastException if the root given to bind is not a
            // RelativeLayout, instead of the missing-view error.
            return new FragmentFuturestradepageorderdealBinding((RelativeLayout) rootView, llFilled,
                    llTitleFuturesFilled, rvDeal, smartrefreshlayout, tvSwitch, binding_vFilledLine1,
                    binding_vFilledLine2);
        }
        // For example, if rv_deal is absent, the first two lookups succeed, id is left at
        // R.id.rv_deal, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
