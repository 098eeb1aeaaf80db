/*
 * Gives typed access to the views of the layout_subscribe layout: two close ImageViews, two
 * AccessLinkTextViews, three LinearLayout containers and two plain gap Views. inflate creates the
 * layout and hands its root to bind, which also works on a view inflated elsewhere. bind looks up
 * eight children by id in order and takes llSubscribe directly from the root. It returns the
 * binding only if all eight are found and otherwise throws with the first missing id.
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
import com.dalverix.android.common.view.AccessLinkTextView;

public final class LayoutSubscribeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCloseHs;

    @NonNull
    public final AccessLinkTextView layoutSubscribeText;

    @NonNull
    public final AccessLinkTextView layoutSubscribeTextHs;

    /**
     * Same object as rootView; getRoot and this field return one LinearLayout.
     */
    @NonNull
    public final LinearLayout llSubscribe;

    @NonNull
    public final LinearLayout llSubscribeHs;

    @NonNull
    public final LinearLayout llSubscribeYan;

    /**
     * Declared as plain View, so any view class placed under this id in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View vSubscribeHsGap;

    @NonNull
    public final View vSubscribeYanGap;

    private LayoutSubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivCloseHs, @NonNull AccessLinkTextView layoutSubscribeText,
            @NonNull AccessLinkTextView layoutSubscribeTextHs,
            @NonNull LinearLayout llSubscribe,
            @NonNull LinearLayout llSubscribeHs, @NonNull LinearLayout llSubscribeYan,
            @NonNull View vSubscribeHsGap, @NonNull View vSubscribeYanGap) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivCloseHs = ivCloseHs;
        this.layoutSubscribeText = layoutSubscribeText;
        this.layoutSubscribeTextHs = layoutSubscribeTextHs;
        this.llSubscribe = llSubscribe;
        this.llSubscribeHs = llSubscribeHs;
        this.llSubscribeYan = llSubscribeYan;
        this.vSubscribeHsGap = vSubscribeHsGap;
        this.vSubscribeYanGap = vSubscribeYanGap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so that the inflater returns this layout's root, not the parent; the
        // parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_subscribe, parent, false);
        // parent must not be null here, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSubscribeBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close_hs;
            ImageView ivCloseHs = ViewBindings.findChildViewById(view, id);
            if (ivCloseHs == null) {
                break missingId;
            }

            id = R.id.layout_subscribe_text;
            AccessLinkTextView layoutSubscribeText = ViewBindings.findChildViewById(view, id);
            if (layoutSubscribeText == null) {
                break missingId;
            }

            id = R.id.layout_subscribe_text_hs;
            AccessLinkTextView layoutSubscribeTextHs = ViewBindings.findChildViewById(view, id);
            if (layoutSubscribeTextHs == null) {
                break missingId;
            }

            // the root layout itself is the subscribe container
            LinearLayout llSubscribe = (LinearLayout) view;

            // The root alias just above is not looked up, because findChildViewById skips the view
            // itself and searches only its children.
            id = R.id.ll_subscribe_hs;
            LinearLayout llSubscribeHs = ViewBindings.findChildViewById(view, id);
            if (llSubscribeHs == null) {
                break missingId;
            }

            id = R.id.ll_subscribe_yan;
            LinearLayout llSubscribeYan = ViewBindings.findChildViewById(view, id);
            if (llSubscribeYan == null) {
                break missingId;
            }

            id = R.id.v_subscribe_hs_gap;
            View vSubscribeHsGap = ViewBindings.findChildViewById(view, id);
            if (vSubscribeHsGap == null) {
                break missingId;
            }

            id = R.id.v_subscribe_yan_gap;
            View vSubscribeYanGap = ViewBindings.findChildViewById(view, id);
            if (vSubscribeYanGap == null) {
                break missingId;
            }

            // llSubscribe and rootView are both view, so the constructor stores the same object
            // twice.
            return new LayoutSubscribeBinding((LinearLayout) view, ivClose, ivCloseHs,
                    layoutSubscribeText, layoutSubscribeTextHs, llSubscribe, llSubscribeHs,
                    llSubscribeYan, vSubscribeHsGap, vSubscribeYanGap);
        }
        // Reached only through a break. Example: if only ll_subscribe_yan is absent, the earlier
        // lookups pass, id is R.id.ll_subscribe_yan, and the message carries that resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
