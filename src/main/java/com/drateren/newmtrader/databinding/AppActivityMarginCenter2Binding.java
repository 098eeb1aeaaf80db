/*
 * Binds the margin center layout: a RecyclerView inside a SmartRefreshLayout, plus an action bar
 * whose view is found under the id top and wrapped in a Commonactionbar3Binding. inflate builds
 * the layout and hands it to bind. bind runs three searches in order and throws on the first one
 * that is missing.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class AppActivityMarginCenter2Binding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Nested binding for the included action bar; its views are reached through this field and not
     * directly.
     */
    @NonNull
    public final Commonactionbar3Binding top;
    
    private AppActivityMarginCenter2Binding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView recyclerView, @NonNull final SmartRefreshLayout refreshLayout, @NonNull final Commonactionbar3Binding top) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.top = top;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static AppActivityMarginCenter2Binding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent; the caller attaches getRoot() itself.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static AppActivityMarginCenter2Binding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Always inflates unattached, then uses addView only if attachToParent is true, which
        // requires a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.app_activity_margin_center2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static AppActivityMarginCenter2Binding bind(@NonNull final View view) {
        // id always holds the id of the most recent search, so the throw below reports the view
        // that was not found.
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            final SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (smartRefreshLayout != null) {
                id = R.id.top;
                // top is found as a plain View and then passed to Commonactionbar3Binding.bind to
                // build the nested binding.
                final View viewById = ViewBindings.findChildViewById(view, id);
                if (viewById != null) {
                    return new AppActivityMarginCenter2Binding((LinearLayout)view, recyclerView, smartRefreshLayout, Commonactionbar3Binding.bind(viewById));
                }
            }
        }
        // Example: a layout without refreshLayout leaves id at R.id.refreshLayout, and the
        // exception names it.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
