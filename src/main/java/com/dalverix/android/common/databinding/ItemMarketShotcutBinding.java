/*
 * Binds the item_market_shotcut layout, whose LinearLayout root holds an icon ImageView and a name
 * TextView. bind finds the two children by ID and reuses the root itself as
 * itemMarketShotcutLayout, so that field and getRoot return the same object. A missing child
 * raises a NullPointerException naming its ID.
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

public final class ItemMarketShotcutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemMarketShotcutIcon;

    /**
     * The same object as rootView: bind assigns it by casting the root rather than by an ID
     * lookup.
     */
    @NonNull
    public final LinearLayout itemMarketShotcutLayout;

    @NonNull
    public final TextView itemMarketShotcutName;

    private ItemMarketShotcutBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMarketShotcutIcon,
            @NonNull LinearLayout itemMarketShotcutLayout, @NonNull TextView itemMarketShotcutName) {
        this.rootView = rootView;
        this.itemMarketShotcutIcon = itemMarketShotcutIcon;
        this.itemMarketShotcutLayout = itemMarketShotcutLayout;
        this.itemMarketShotcutName = itemMarketShotcutName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketShotcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketShotcutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the item root and not the parent. The
        // parent, when given, only shapes layout params.
        View root = inflater.inflate(R.layout.item_market_shotcut, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketShotcutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only the icon and name are looked up, in that order. If both are missing, the error
        // names the icon, because id is set to each ID just before its search.
        missingId: {
            id = R.id.item_market_shotcut_icon;
            ImageView itemMarketShotcutIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemMarketShotcutIcon == null) {
                break missingId;
            }

            // No lookup and no update of id here. The cast throws ClassCastException at once if
            // the root is not a LinearLayout, before the name is checked.
            LinearLayout itemMarketShotcutLayout = (LinearLayout) rootView;

            id = R.id.item_market_shotcut_name;
            TextView itemMarketShotcutName = ViewBindings.findChildViewById(rootView, id);
            if (itemMarketShotcutName == null) {
                break missingId;
            }

            return new ItemMarketShotcutBinding((LinearLayout) rootView, itemMarketShotcutIcon,
                    itemMarketShotcutLayout, itemMarketShotcutName);
        }
        // Here id names whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
