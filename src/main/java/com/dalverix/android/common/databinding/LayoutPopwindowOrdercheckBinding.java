/*
 * Gives typed access to the views of the layout_popwindow_ordercheck layout: three plain View
 * lines and four TextViews under a LinearLayout root. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind. bind can also be
 * called alone on a view inflated elsewhere. It looks up each child in a fixed order and builds
 * the binding only when all seven are found; otherwise it throws, and the binding holds nothing
 * but these final references.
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

public final class LayoutPopwindowOrdercheckBinding implements ViewBinding {
    /**
     * Same object as the view given to bind, cast to LinearLayout; getRoot returns it, and it is
     * the view to add to a parent or window.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView tvDuipanjia;

    @NonNull
    public final TextView tvPaiduijia;

    @NonNull
    public final TextView tvShijia;

    @NonNull
    public final TextView tvZuixinjia;

    private LayoutPopwindowOrdercheckBinding(@NonNull LinearLayout rootView,
                                             @NonNull View line1, @NonNull View line2, @NonNull View line3,
                                             @NonNull TextView tvDuipanjia, @NonNull TextView tvPaiduijia,
                                             @NonNull TextView tvShijia, @NonNull TextView tvZuixinjia) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.tvDuipanjia = tvDuipanjia;
        this.tvPaiduijia = tvPaiduijia;
        this.tvShijia = tvShijia;
        this.tvZuixinjia = tvZuixinjia;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopwindowOrdercheckBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is created detached and gets no parent-derived layout
        // params, so the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopwindowOrdercheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, because inflating with true returns
        // the parent instead of the new root; the parent still supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.layout_popwindow_ordercheck, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopwindowOrdercheckBinding bind(@NonNull View view) {
        int id;
        // id is assigned before each lookup, so when a null result breaks out of this labelled
        // block, id still holds the view that was not found.
        missingId:
        {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(view, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(view, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(view, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.tv_duipanjia;
            TextView tvDuipanjia = ViewBindings.findChildViewById(view, id);
            if (tvDuipanjia == null) {
                break missingId;
            }

            id = R.id.tv_paiduijia;
            TextView tvPaiduijia = ViewBindings.findChildViewById(view, id);
            if (tvPaiduijia == null) {
                break missingId;
            }

            id = R.id.tv_shijia;
            TextView tvShijia = ViewBindings.findChildViewById(view, id);
            if (tvShijia == null) {
                break missingId;
            }

            id = R.id.tv_zuixinjia;
            TextView tvZuixinjia = ViewBindings.findChildViewById(view, id);
            if (tvZuixinjia == null) {
                break missingId;
            }

            return new LayoutPopwindowOrdercheckBinding((LinearLayout) view, line1, line2, line3,
                    tvDuipanjia, tvPaiduijia, tvShijia, tvZuixinjia);
        }
        // Example: if line1 and line2 are found but line3 is not, id is R.id.line3 here, and the
        // message ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
