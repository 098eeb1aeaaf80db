/*
 * Binds the item_option_tab layout: a LinearLayout root holding two TextViews, a tab name and a
 * delay label. The inflate overloads create the root and hand it to bind. bind finds
 * item_option_tab_name and then item_option_tab_tv_delay, and throws naming the first one that is
 * absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemOptionTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemOptionTabName;

    @NonNull
    public final TextView itemOptionTabTvDelay;

    private ItemOptionTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemOptionTabName, @NonNull TextView itemOptionTabTvDelay) {
        this.rootView = rootView;
        this.itemOptionTabName = itemOptionTabName;
        this.itemOptionTabTvDelay = itemOptionTabTvDelay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the item root, whatever parent is passed.
        View root = inflater.inflate(R.layout.item_option_tab, parent, false);
        // Needs a non-null parent when true, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionTabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search. For example, if the name view exists but the delay view
        // does not, id ends as R.id.item_option_tab_tv_delay, and the message names that ID.
        missingId: {
            id = R.id.item_option_tab_name;
            TextView itemOptionTabName = ViewBindings.findChildViewById(rootView, id);
            if (itemOptionTabName == null) {
                break missingId;
            }

            id = R.id.item_option_tab_tv_delay;
            TextView itemOptionTabTvDelay = ViewBindings.findChildViewById(rootView, id);
            if (itemOptionTabTvDelay == null) {
                break missingId;
            }

            // Only reached with both views present; the cast of the root to LinearLayout is the
            // final check.
            return new ItemOptionTabBinding((LinearLayout) rootView, itemOptionTabName,
                    itemOptionTabTvDelay);
        }
        // Looks up the resource name of the missing ID to build the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
