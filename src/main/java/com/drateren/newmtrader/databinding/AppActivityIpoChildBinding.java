/*
 * Holds typed references to the views of the IPO child layout: a frame that holds a web view and
 * an action bar with a title and two icons, under a LinearLayout root. inflate builds the layout
 * and passes it to bind. bind finds the five required children in a fixed order and creates the
 * object only when all are present; otherwise it throws an exception that names the first one that
 * is missing.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class AppActivityIpoChildBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flWebViewHolder;
    @NonNull
    public final ImageView ivActionbar2;
    @NonNull
    public final ImageView ivActionbarLeft;
    @NonNull
    public final RelativeLayout rlActionbar;
    @NonNull
    public final TextView tvActionbarTitle;
    
    /**
     * Private; bind creates each instance only after every argument has passed its null check.
     */
    private AppActivityIpoChildBinding(@NonNull final LinearLayout rootView, @NonNull final FrameLayout flWebViewHolder, @NonNull final ImageView ivActionbar2, @NonNull final ImageView ivActionbarLeft, @NonNull final RelativeLayout rlActionbar, @NonNull final TextView tvActionbarTitle) {
        this.rootView = rootView;
        this.flWebViewHolder = flWebViewHolder;
        this.ivActionbar2 = ivActionbar2;
        this.ivActionbarLeft = ivActionbarLeft;
        this.rlActionbar = rlActionbar;
        this.tvActionbarTitle = tvActionbarTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * No parent and no attaching; the caller places getRoot() where it is needed.
     */
    @NonNull
    public static AppActivityIpoChildBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflation never attaches. The root is added to viewGroup by hand only when attachToParent is
     * true, so viewGroup must be non-null in that case.
     */
    @NonNull
    public static AppActivityIpoChildBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.app_activity_ipo_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Example: if rl_actionbar is missing, the first three searches succeed, id is set to
     * R.id.rl_actionbar, and the null check fails. tv_actionbar_title is never searched, and the
     * exception names rl_actionbar.
     */
    @NonNull
    public static AppActivityIpoChildBinding bind(@NonNull final View view) {
        int id = R.id.flWebViewHolder;
        final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.iv_actionbar2;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_actionbar_left;
                final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.rl_actionbar;
                    final RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.tv_actionbar_title;
                        final TextView textView = ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // The cast requires the view passed to bind to be a LinearLayout.
                            return new AppActivityIpoChildBinding((LinearLayout)view, frameLayout, imageView, imageView2, relativeLayout, textView);
                        }
                    }
                }
            }
        }
        // The last id stored is the one whose search returned null, so the message names that
        // view.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
