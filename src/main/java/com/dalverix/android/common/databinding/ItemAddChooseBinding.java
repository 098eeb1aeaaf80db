/*
 * Holds the item_add_choose row: an ImageView and a TextView found by id, plus the root
 * LinearLayout, which is exposed both as rootView and as llAddChoose. inflate builds the row and
 * passes its root to bind. bind checks the two child ids and throws a NullPointerException naming
 * the first one that is missing.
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

public final class ItemAddChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddChoose;

    /**
     * Alias of rootView; bind fills it from the same cast rather than from a lookup.
     */
    @NonNull
    public final LinearLayout llAddChoose;

    @NonNull
    public final TextView tvAddChoose;

    private ItemAddChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddChoose,
                                 @NonNull LinearLayout llAddChoose, @NonNull TextView tvAddChoose) {
        this.rootView = rootView;
        this.ivAddChoose = ivAddChoose;
        this.llAddChoose = llAddChoose;
        this.tvAddChoose = tvAddChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddChooseBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the row root; attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.item_add_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddChooseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_add_choose;
            ImageView ivAddChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivAddChoose == null) {
                break missingId;
            }

            // The root itself is this view, so no lookup or id is involved; id still holds the
            // image id here, which is harmless because this step cannot break.
            LinearLayout llAddChoose = (LinearLayout) rootView;

            // Checked after the image, so a row missing both views reports iv_add_choose.
            id = R.id.tv_add_choose;
            TextView tvAddChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvAddChoose == null) {
                break missingId;
            }

            return new ItemAddChooseBinding((LinearLayout) rootView, ivAddChoose, llAddChoose,
                    tvAddChoose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
