/*
 * Binds the item_market_tab_sort layout: a LinearLayout root exposed both through getRoot and as
 * llTab, plus one TextView. bind needs a single lookup, for tv_tabname, and throws naming that ID
 * if it is absent.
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

public final class ItemMarketTabSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself. bind casts the root rather than searching for it, so llTab and
     * getRoot return the same view.
     */
    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final TextView tvTabname;

    private ItemMarketTabSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
            @NonNull TextView tvTabname) {
        this.rootView = rootView;
        this.llTab = llTab;
        this.tvTabname = tvTabname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketTabSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketTabSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; any attaching happens in the next step, so bind always gets the
        // item's root.
        View root = inflater.inflate(R.layout.item_market_tab_sort, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketTabSortBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned only by the tv_tabname lookup, so that is the only ID the error below can
        // name.
        missingId: {
            // This cast runs before the lookup, so a non-LinearLayout root throws
            // ClassCastException before tv_tabname is even checked.
            LinearLayout llTab = (LinearLayout) rootView;

            id = R.id.tv_tabname;
            TextView tvTabname = ViewBindings.findChildViewById(rootView, id);
            if (tvTabname == null) {
                break missingId;
            }

            return new ItemMarketTabSortBinding((LinearLayout) rootView, llTab, tvTabname);
        }
        // Reached only when tv_tabname is missing under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
