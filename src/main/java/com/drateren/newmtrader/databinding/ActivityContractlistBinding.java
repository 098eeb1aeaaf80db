/*
 * Gives typed access to three children of the activity_contractlist layout: a MarketListView, a
 * SmartRefreshLayout and a TabLayout. Both inflate methods end in bind, which looks the children
 * up in that order. It throws a NullPointerException naming the first missing id, or else wraps
 * the children with the LinearLayout root in a holder of final fields.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MarketListView;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

/**
 * A view binding class for the layout <code>activity_contractlist.xml</code>.
 */
public final class ActivityContractlistBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MarketListView mlvContractinfo;

    public final SmartRefreshLayout smartrefreshlayout;

    public final TabLayout tlGroupSpread;

    private ActivityContractlistBinding(LinearLayout rootView, MarketListView mlvContractinfo,
            SmartRefreshLayout smartrefreshlayout, TabLayout tlGroupSpread) {
        this.rootView = rootView;
        this.mlvContractinfo = mlvContractinfo;
        this.smartrefreshlayout = smartrefreshlayout;
        this.tlGroupSpread = tlGroupSpread;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityContractlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContractlistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is forced to false so the inflater returns the layout's own root for bind.
        // attachToParent then adds that root by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contractlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContractlistBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Breaking out leaves id at the lookup that failed. For example, if smartrefreshlayout is
        // absent, id is R.id.smartrefreshlayout and that name is reported even though
        // mlv_contractinfo was found.
        missingId: {
            id = R.id.mlv_contractinfo;
            MarketListView mlvContractinfo = ViewBindings.findChildViewById(rootView, id);
            if (mlvContractinfo == null) {
                break missingId;
            }

            id = R.id.smartrefreshlayout;
            SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (smartrefreshlayout == null) {
                break missingId;
            }

            id = R.id.tl_group_spread;
            TabLayout tlGroupSpread = ViewBindings.findChildViewById(rootView, id);
            if (tlGroupSpread == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another top element fails here
            // with a ClassCastException.
            return new ActivityContractlistBinding((LinearLayout) rootView, mlvContractinfo,
                    smartrefreshlayout, tlGroupSpread);
        }
        // The numeric id becomes its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
