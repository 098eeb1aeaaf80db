/*
 * Binds the item_adapter_tradecalendar_msg_head layout: a RelativeLayout root with an ImageView
 * ivShare and TextViews tvDate and tvShare. inflate creates the layout and hands its root to bind,
 * which looks up iv_share, tv_date and tv_share in that order and builds the binding only if all
 * three exist. The first ID not found is named in a NullPointerException, so a returned binding
 * never has a null field.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemAdapterTradecalendarMsgHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvShare;

    private ItemAdapterTradecalendarMsgHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivShare, @NonNull TextView tvDate, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.ivShare = ivShare;
        this.tvDate = tvDate;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTradecalendarMsgHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTradecalendarMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The attach step below is separate, so the view is
        // added at most once.
        View root = inflater.inflate(R.layout.item_adapter_tradecalendar_msg_head, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTradecalendarMsgHeadBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.iv_share;
            // Unlike the other two children, this one is looked up as an ImageView, so the view
            // under iv_share must be an ImageView or a subclass.
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a RelativeLayout.
            return new ItemAdapterTradecalendarMsgHeadBinding((RelativeLayout) rootView, ivShare,
                    tvDate, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
