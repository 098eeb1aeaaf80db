/*
 * Holds typed references to the views of the IPO activity layout: a frame that holds a web view,
 * an action bar with a title and three icons, and a subscribe row with a link text and two text
 * views. inflate builds the layout and passes its root to bind, or callers call bind on a view
 * tree already built from that layout. bind searches for the ten required children in a fixed
 * order and constructs the object only when all are found, so every public field is non-null once
 * the object exists. The root LinearLayout stays private and is reached through getRoot.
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

import com.dalverix.android.common.view.AccessLinkTextView;
import com.drateren.newmtrader.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * final.
 */
public final class AppActivityIpoActivityBinding implements ViewBinding
{
    /**
     * bind casts the view it is given to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flWebViewHolder;
    @NonNull
    public final ImageView ivActionbar2;
    @NonNull
    public final ImageView ivActionbarLeft;
    @NonNull
    public final ImageView ivClose;
    /**
     * Typed as AccessLinkTextView, so the view found under layout_subscribe_text must be of that
     * class for the assignment in bind to succeed.
     */
    @NonNull
    public final AccessLinkTextView layoutSubscribeText;
    @NonNull
    public final LinearLayout llSubscribe;
    @NonNull
    public final TextView newRecord;
    @NonNull
    public final TextView newReport;
    @NonNull
    public final RelativeLayout rlActionbar;
    @NonNull
    public final TextView tvActionbarTitle;
    
    /**
     * Called only from bind, after each argument has passed its null check.
     */
    private AppActivityIpoActivityBinding(@NonNull final LinearLayout rootView, @NonNull final FrameLayout flWebViewHolder, @NonNull final ImageView ivActionbar2, @NonNull final ImageView ivActionbarLeft, @NonNull final ImageView ivClose, @NonNull final AccessLinkTextView layoutSubscribeText, @NonNull final LinearLayout llSubscribe, @NonNull final TextView newRecord, @NonNull final TextView newReport, @NonNull final RelativeLayout rlActionbar, @NonNull final TextView tvActionbarTitle) {
        this.rootView = rootView;
        this.flWebViewHolder = flWebViewHolder;
        this.ivActionbar2 = ivActionbar2;
        this.ivActionbarLeft = ivActionbarLeft;
        this.ivClose = ivClose;
        this.layoutSubscribeText = layoutSubscribeText;
        this.llSubscribe = llSubscribe;
        this.newRecord = newRecord;
        this.newReport = newReport;
        this.rlActionbar = rlActionbar;
        this.tvActionbarTitle = tvActionbarTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates with no parent and leaves the root unattached; the caller must place getRoot()
     * itself.
     */
    @NonNull
    public static AppActivityIpoActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * LayoutInflater.inflate always gets false for attaching, so it returns the layout root and
     * not the parent; a given parent still supplies layout params. Attaching is done by hand with
     * addView, so viewGroup must be non-null when attachToParent is true.
     */
    @NonNull
    public static AppActivityIpoActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.app_activity_ipo_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Before each search, id is set to the resource id being looked up. A null result skips every
     * later search and falls through to the throw while id still names the view that is missing.
     * For example, if newRecord is absent, the first six searches succeed, id becomes
     * R.id.newRecord, and the message names that id.
     */
    @NonNull
    public static AppActivityIpoActivityBinding bind(@NonNull final View view) {
        int id = R.id.flWebViewHolder;
        final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.iv_actionbar2;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_actionbar_left;
                final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.iv_close;
                    final ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.layout_subscribe_text;
                        final AccessLinkTextView accessLinkTextView = ViewBindings.findChildViewById(view, id);
                        if (accessLinkTextView != null) {
                            id = R.id.ll_subscribe;
                            final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.newRecord;
                                final TextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.newReport;
                                    final TextView textView2 = ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.rl_actionbar;
                                        final RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout != null) {
                                            id = R.id.tv_actionbar_title;
                                            final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                // Reached only when all ten searches return views.
                                                return new AppActivityIpoActivityBinding((LinearLayout)view, frameLayout, imageView, imageView2, imageView3, accessLinkTextView, linearLayout, textView, textView2, relativeLayout, textView3);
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
        // Converts the numeric id into its full resource name so the exception states which view
        // is missing.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
