/*
 * Gives typed access to the layout_trademenu layout: two ImageViews inside a LinearLayout root
 * that doubles as the rlMenu field. inflate creates the layout and passes its root to bind. bind
 * looks up the two images by id and throws, naming the first one missing.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class LayoutTrademenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivSwitchAccount;

    /**
     * A separate field that holds the same object as rootView; both are the root view passed to
     * bind.
     */
    @NonNull
    public final LinearLayout rlMenu;

    private LayoutTrademenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
            @NonNull ImageView ivSwitchAccount, @NonNull LinearLayout rlMenu) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.ivSwitchAccount = ivSwitchAccount;
        this.rlMenu = rlMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrademenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrademenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as this layout's root; the parent, when given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.layout_trademenu, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrademenuBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(view, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_switch_account;
            ImageView ivSwitchAccount = ViewBindings.findChildViewById(view, id);
            if (ivSwitchAccount == null) {
                break missingId;
            }

            // the root layout itself is the menu container
            LinearLayout rlMenu = (LinearLayout) view;

            // rootView and rlMenu are both set from view, so the two fields are one object.
            return new LayoutTrademenuBinding((LinearLayout) view, ivMenu, ivSwitchAccount, rlMenu
            );
        }
        // Example: if iv_menu is found but iv_switch_account is absent, id is
        // R.id.iv_switch_account here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
