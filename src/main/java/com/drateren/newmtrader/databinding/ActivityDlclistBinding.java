/*
 * Binds the activity_dlclist layout: a MarketListView, a SmartRefreshLayout, and a LineHBinding
 * built over the view with id v_dlc_line. Both inflate methods delegate to bind, which checks each
 * id in order. It throws a NullPointerException naming the first one absent, or otherwise returns
 * a holder of final fields rooted at a LinearLayout.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.view.MarketListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

/**
 * A view binding class for the layout <code>activity_dlclist.xml</code>.
 */
public final class ActivityDlclistBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MarketListView marketlistview;

    public final SmartRefreshLayout smartrefreshlayout;

    /**
     * Holds a LineHBinding for the v_dlc_line view, not the view itself.
     */
    public final LineHBinding vDlcLine;

    private ActivityDlclistBinding(LinearLayout rootView, MarketListView marketlistview,
            SmartRefreshLayout smartrefreshlayout, LineHBinding vDlcLine) {
        this.rootView = rootView;
        this.marketlistview = marketlistview;
        this.smartrefreshlayout = smartrefreshlayout;
        this.vDlcLine = vDlcLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDlclistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDlclistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching and added to parent by hand only when asked.
        // That way bind always receives the layout's root, and parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.activity_dlclist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDlclistBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.marketlistview;
            MarketListView marketlistview = ViewBindings.findChildViewById(rootView, id);
            if (marketlistview == null) {
                break missingId;
            }

            id = R.id.smartrefreshlayout;
            SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (smartrefreshlayout == null) {
                break missingId;
            }

            id = R.id.v_dlc_line;
            // Looked up as a plain View because LineHBinding.bind below takes it from here. This
            // step checks only that the view is present.
            View vDlcLine = ViewBindings.findChildViewById(rootView, id);
            if (vDlcLine == null) {
                break missingId;
            }
            // Runs only after the null check, so LineHBinding.bind always receives a view that was
            // found. Any exception it throws propagates out of this bind.
            LineHBinding binding_vDlcLine = LineHBinding.bind(vDlcLine);

            return new ActivityDlclistBinding((LinearLayout) rootView, marketlistview,
                    smartrefreshlayout, binding_vDlcLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
