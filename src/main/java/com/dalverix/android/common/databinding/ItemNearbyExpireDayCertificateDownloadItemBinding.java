/*
 * Binds the item_nearby_expire_day_certificate_download_item layout, whose root is a
 * ConstraintLayout holding one TextView, tvTitle. The inflate overloads produce a detached or
 * attached root and pass it to bind. bind either finds tvTitle or throws an exception naming the
 * missing ID.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemNearbyExpireDayCertificateDownloadItemBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and bind's cast requires the layout
     * root to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemNearbyExpireDayCertificateDownloadItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNearbyExpireDayCertificateDownloadItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNearbyExpireDayCertificateDownloadItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the item root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.item_nearby_expire_day_certificate_download_item, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNearbyExpireDayCertificateDownloadItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The resource name is camel-case tvTitle; the layout's ID must match it exactly for
            // the lookup to succeed.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when tvTitle was found. A root of another type then fails here with
            // ClassCastException.
            return new ItemNearbyExpireDayCertificateDownloadItemBinding((ConstraintLayout) rootView,
                    tvTitle);
        }
        // Turns R.id.tvTitle into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
