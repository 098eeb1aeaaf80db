/*
 * Binds the margin layout built around a horizontally scrolling area: a
 * ListenedHorizontalScrollView, a header row found under horizontalScrollViewIn and wrapped in
 * ItemMarginHuanQuanTongZhiTopBinding, a content holder, a RecyclerView and SmartRefreshLayout, a
 * title row with its text, a separator view, and an action bar under top wrapped in
 * Commonactionbar3Binding. inflate builds the layout and passes it to bind. bind makes nine
 * searches in a fixed order, builds each nested binding as soon as its view is found, and throws
 * on the first search that returns null.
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

import com.dalverix.android.common.view.ListenedHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class AppActivityMarginHuanQuanTongZhiBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListenedHorizontalScrollView horizontalScrollView;
    /**
     * Nested binding over the view found under horizontalScrollViewIn; its own child views are
     * reached through this field.
     */
    @NonNull
    public final ItemMarginHuanQuanTongZhiTopBinding horizontalScrollViewIn;
    @NonNull
    public final LinearLayout llBellowContentHolder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * Nested binding for the action bar found under top.
     */
    @NonNull
    public final Commonactionbar3Binding top;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so any view class under v_guadan_line1 is accepted.
     */
    @NonNull
    public final View vGuadanLine1;
    
    /**
     * Called only from bind, which passes both nested bindings already built.
     */
    private AppActivityMarginHuanQuanTongZhiBinding(@NonNull final LinearLayout rootView, @NonNull final ListenedHorizontalScrollView horizontalScrollView, @NonNull final ItemMarginHuanQuanTongZhiTopBinding horizontalScrollViewIn, @NonNull final LinearLayout llBellowContentHolder, @NonNull final RecyclerView recyclerView, @NonNull final SmartRefreshLayout refreshLayout, @NonNull final RelativeLayout rlTitle, @NonNull final Commonactionbar3Binding top, @NonNull final TextView tvTitle, @NonNull final View vGuadanLine1) {
        this.rootView = rootView;
        this.horizontalScrollView = horizontalScrollView;
        this.horizontalScrollViewIn = horizontalScrollViewIn;
        this.llBellowContentHolder = llBellowContentHolder;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlTitle = rlTitle;
        this.top = top;
        this.tvTitle = tvTitle;
        this.vGuadanLine1 = vGuadanLine1;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static AppActivityMarginHuanQuanTongZhiBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching; placing getRoot() is left to the caller.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static AppActivityMarginHuanQuanTongZhiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Never attaches during inflation; a given parent only supplies layout params. addView
        // runs only when attachToParent is true, so viewGroup must not be null then.
        final View inflate = layoutInflater.inflate(R.layout.app_activity_margin_huan_quan_tong_zhi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static AppActivityMarginHuanQuanTongZhiBinding bind(@NonNull final View view) {
        // id is updated before every search, so whichever search fails, the throw below reports
        // its id.
        int id = R.id.horizontalScrollView;
        final ListenedHorizontalScrollView listenedHorizontalScrollView = ViewBindings.findChildViewById(view, id);
        if (listenedHorizontalScrollView != null) {
            id = R.id.horizontalScrollViewIn;
            final View viewById = ViewBindings.findChildViewById(view, id);
            if (viewById != null) {
                // The nested header binding is built right away, before the remaining seven
                // searches run.
                final ItemMarginHuanQuanTongZhiTopBinding bind = ItemMarginHuanQuanTongZhiTopBinding.bind(viewById);
                id = R.id.llBellowContentHolder;
                final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.recyclerView;
                    final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.refreshLayout;
                        final SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
                        if (smartRefreshLayout != null) {
                            id = R.id.rl_title;
                            final RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = R.id.top;
                                final View viewById2 = ViewBindings.findChildViewById(view, id);
                                if (viewById2 != null) {
                                    // As with the header row, the action bar binding is built
                                    // before tv_title and v_guadan_line1 are searched.
                                    final Commonactionbar3Binding topBinding = Commonactionbar3Binding.bind(viewById2);
                                    id = R.id.tv_title;
                                    final TextView textView = ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.v_guadan_line1;
                                        final View viewById3 = ViewBindings.findChildViewById(view, id);
                                        if (viewById3 != null) {
                                            // Reached only after all nine searches succeed; the
                                            // cast requires the root itself to be a LinearLayout.
                                            return new AppActivityMarginHuanQuanTongZhiBinding((LinearLayout)view, listenedHorizontalScrollView, bind, linearLayout, recyclerView, smartRefreshLayout, relativeLayout, topBinding, textView, viewById3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only v_guadan_line1 is missing, both nested bindings have already been
        // built, id is R.id.v_guadan_line1, and the exception names that separator.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
