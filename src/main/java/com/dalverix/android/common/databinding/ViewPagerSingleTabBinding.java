/*
 * Binds an inflated view_pager_single_tab layout to typed references: its LinearLayout root, an
 * ImageView and a TextView. inflate creates the views and delegates to bind. bind finds the two
 * children by id and passes them, with the root, to the private constructor. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ViewPagerSingleTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView viewPagerSingleTabIv;

    /**
     * This is the root itself, not a looked-up child, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout viewPagerSingleTabRoot;

    @NonNull
    public final TextView viewPagerSingleTabText;

    /**
     * Private; bind calls it only after both child lookups have succeeded.
     */
    private ViewPagerSingleTabBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView viewPagerSingleTabIv, @NonNull LinearLayout viewPagerSingleTabRoot,
            @NonNull TextView viewPagerSingleTabText) {
        this.rootView = rootView;
        this.viewPagerSingleTabIv = viewPagerSingleTabIv;
        this.viewPagerSingleTabRoot = viewPagerSingleTabRoot;
        this.viewPagerSingleTabText = viewPagerSingleTabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerSingleTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container-derived layout params for the root and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerSingleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the result; attaching, when asked for, is done
        // below.
        View root = inflater.inflate(R.layout.view_pager_single_tab, parent, false);
        if (attachToParent) {
            // attachToParent true assumes parent is non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerSingleTabBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Here the ImageView lookup runs before the root cast. A missing image is therefore
            // reported as a missing id even when the root is not a LinearLayout.
            id = R.id.view_pager_single_tab_iv;
            ImageView viewPagerSingleTabIv = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerSingleTabIv == null) {
                break missingId;
            }

            // A root of another type fails here with ClassCastException, but only after the
            // ImageView was found.
            LinearLayout viewPagerSingleTabRoot = (LinearLayout) rootView;

            id = R.id.view_pager_single_tab_text;
            TextView viewPagerSingleTabText = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerSingleTabText == null) {
                break missingId;
            }

            return new ViewPagerSingleTabBinding((LinearLayout) rootView, viewPagerSingleTabIv,
                    viewPagerSingleTabRoot, viewPagerSingleTabText);
        }
        // Only a break reaches this line; id holds whichever of the two lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
