/*
 * Binds the bottom bar of a contract detail screen: a horizontal line found under bottom_line and
 * wrapped in LineHBinding, two icon tabs and four text tabs, two ConstraintLayout sections (k-line
 * and time-sharing), and two LinearLayout trade entries. The root LinearLayout fills two fields,
 * rootView and llBottommenu, so both refer to one object. bind performs eleven searches in a fixed
 * order and constructs the object only after all succeed; otherwise it throws an exception that
 * names the first missing id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class AppContractDetailBottomLayoutBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    /**
     * Nested binding for the line view found under bottom_line.
     */
    @NonNull
    public final LineHBinding bottomLine;
    @NonNull
    public final ImageView ivTabmenu1;
    @NonNull
    public final ImageView ivTabmenu2;
    /**
     * Holds the root view, not a searched child, so bind never looks up an ll_bottommenu id and
     * cannot fail on it.
     */
    @NonNull
    public final LinearLayout llBottommenu;
    /**
     * Despite the ll prefix, this is a ConstraintLayout, and bind requires that class under
     * ll_kline.
     */
    @NonNull
    public final ConstraintLayout llKline;
    @NonNull
    public final LinearLayout llNormalTrade;
    @NonNull
    public final LinearLayout llPointTrade;
    /**
     * Also a ConstraintLayout, like llKline.
     */
    @NonNull
    public final ConstraintLayout llTimeSharing;
    @NonNull
    public final TextView tvTabmenu1;
    @NonNull
    public final TextView tvTabmenu2;
    @NonNull
    public final TextView tvTabmenu3;
    @NonNull
    public final TextView tvTabmenu4;
    
    /**
     * Called only from bind. The root is passed as both the first and the fifth argument.
     */
    private AppContractDetailBottomLayoutBinding(@NonNull final LinearLayout rootView, @NonNull final LineHBinding bottomLine, @NonNull final ImageView ivTabmenu1, @NonNull final ImageView ivTabmenu2, @NonNull final LinearLayout llBottommenu, @NonNull final ConstraintLayout llKline, @NonNull final LinearLayout llNormalTrade, @NonNull final LinearLayout llPointTrade, @NonNull final ConstraintLayout llTimeSharing, @NonNull final TextView tvTabmenu1, @NonNull final TextView tvTabmenu2, @NonNull final TextView tvTabmenu3, @NonNull final TextView tvTabmenu4) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.ivTabmenu1 = ivTabmenu1;
        this.ivTabmenu2 = ivTabmenu2;
        this.llBottommenu = llBottommenu;
        this.llKline = llKline;
        this.llNormalTrade = llNormalTrade;
        this.llPointTrade = llPointTrade;
        this.llTimeSharing = llTimeSharing;
        this.tvTabmenu1 = tvTabmenu1;
        this.tvTabmenu2 = tvTabmenu2;
        this.tvTabmenu3 = tvTabmenu3;
        this.tvTabmenu4 = tvTabmenu4;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static AppContractDetailBottomLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent and no attaching; the caller must add getRoot() to the hierarchy.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static AppContractDetailBottomLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The layout always inflates unattached; attaching is done here with addView when
        // requested, so viewGroup must be non-null in that case.
        final View inflate = layoutInflater.inflate(R.layout.app_contract_detail_bottom_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static AppContractDetailBottomLayoutBinding bind(@NonNull final View view) {
        // id tracks the current search so that the throw at the end reports the missing view.
        int id = R.id.bottom_line;
        final View viewById = ViewBindings.findChildViewById(view, id);
        if (viewById != null) {
            // The line binding is built as soon as its view is found, before any tab is searched.
            final LineHBinding bind = LineHBinding.bind(viewById);
            id = R.id.iv_tabmenu1;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_tabmenu2;
                final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    // the root view itself is the bottom menu
                    final LinearLayout linearLayout = (LinearLayout)view;
                    // The cast above runs before this search, so a root that is not a LinearLayout
                    // fails with a ClassCastException here and not with the missing-view
                    // exception.
                    id = R.id.ll_kline;
                    final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.ll_normal_trade;
                        final LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.ll_point_trade;
                            final LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                            if (linearLayout3 != null) {
                                id = R.id.ll_time_sharing;
                                final ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
                                if (constraintLayout2 != null) {
                                    id = R.id.tv_tabmenu1;
                                    final TextView textView = ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.tv_tabmenu2;
                                        final TextView textView2 = ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.tv_tabmenu3;
                                            final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = R.id.tv_tabmenu4;
                                                final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                if (textView4 != null) {
                                                    // linearLayout appears twice, once as rootView and
                                                    // once as llBottommenu.
                                                    return new AppContractDetailBottomLayoutBinding(linearLayout, bind, imageView, imageView2, linearLayout, constraintLayout, linearLayout2, linearLayout3, constraintLayout2, textView, textView2, textView3, textView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_tabmenu3 is missing, the first nine searches succeed, id becomes
        // R.id.tv_tabmenu3, tv_tabmenu4 is never searched, and the exception names tv_tabmenu3.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
