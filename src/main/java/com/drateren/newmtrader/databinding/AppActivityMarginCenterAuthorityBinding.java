/*
 * Binds the margin center authority layout: a RecyclerView, a SmartRefreshLayout, and an action
 * bar found under top, which is wrapped in a Commonactionbar3Binding. Callers get an instance from
 * inflate, which builds the layout and delegates to bind, or by calling bind on a tree they
 * already have. bind searches for the three children in order and builds the object only when all
 * exist.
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

public final class AppActivityMarginCenterAuthorityBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Nested binding for the included action bar; its children are reached through this object.
     */
    @NonNull
    public final Commonactionbar3Binding top;
    
    private AppActivityMarginCenterAuthorityBinding(@NonNull final LinearLayout rootView, @NonNull final RecyclerView recyclerView, @NonNull final SmartRefreshLayout refreshLayout, @NonNull final Commonactionbar3Binding top) {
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
    public static AppActivityMarginCenterAuthorityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent is given, so the root is not attached anywhere and the caller must place it.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static AppActivityMarginCenterAuthorityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // false is always passed to inflate; attaching happens below with addView, and only when
        // asked for, which needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.app_activity_margin_center_authority, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static AppActivityMarginCenterAuthorityBinding bind(@NonNull final View view) {
        // Each search updates id first, so when a search fails, id names the view that is missing.
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            final SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (smartRefreshLayout != null) {
                id = R.id.top;
                // The view under top is looked up untyped, because only
                // Commonactionbar3Binding.bind uses it.
                final View viewById = ViewBindings.findChildViewById(view, id);
                if (viewById != null) {
                    return new AppActivityMarginCenterAuthorityBinding((LinearLayout)view, recyclerView, smartRefreshLayout, Commonactionbar3Binding.bind(viewById));
                }
            }
        }
        // Example: if recyclerView is missing, no further searches run, id is still
        // R.id.recyclerView, and the exception names it.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
