/*
 * Gives typed access to the six child views of the dialog_margin_in_v2 layout, whose root must be
 * an AccessSelectorLayout. Both inflate methods build the tree from R.layout.dialog_margin_in_v2
 * and hand the root to bind. bind finds each child by id in a fixed order and constructs the
 * binding only when all of them are present; otherwise it throws, naming the first missing id. The
 * flow matches DialogMarginInBinding, but the two classes share no state.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessSelectorLayout;

public final class DialogMarginInV2Binding implements ViewBinding {
    @NonNull
    private final AccessSelectorLayout rootView;

    @NonNull
    public final LinearLayout dialogMarginInBtnlayout;

    @NonNull
    public final FrameLayout dialogMarginInCancel;

    @NonNull
    public final AccessSelectorLayout dialogMarginInConfirm;

    @NonNull
    public final TextView dialogMarginInTitle;

    @NonNull
    public final TextView dialogMarginInTvCancel;

    @NonNull
    public final TextView dialogMarginInTvConfirm;

    /**
     * Private, and only bind calls it. The argument order there must match this list, because the
     * three TextView parameters would still compile if swapped.
     */
    private DialogMarginInV2Binding(@NonNull AccessSelectorLayout rootView,
                                    @NonNull LinearLayout dialogMarginInBtnlayout,
                                    @NonNull FrameLayout dialogMarginInCancel,
                                    @NonNull AccessSelectorLayout dialogMarginInConfirm,
                                    @NonNull TextView dialogMarginInTitle,
                                    @NonNull TextView dialogMarginInTvCancel,
                                    @NonNull TextView dialogMarginInTvConfirm) {
        this.rootView = rootView;
        this.dialogMarginInBtnlayout = dialogMarginInBtnlayout;
        this.dialogMarginInCancel = dialogMarginInCancel;
        this.dialogMarginInConfirm = dialogMarginInConfirm;
        this.dialogMarginInTitle = dialogMarginInTitle;
        this.dialogMarginInTvCancel = dialogMarginInTvCancel;
        this.dialogMarginInTvConfirm = dialogMarginInTvConfirm;
    }

    @Override
    @NonNull
    public AccessSelectorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarginInV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarginInV2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root afterwards, so that bind receives the layout root
        // rather than the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_margin_in_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarginInV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block to the throw below, with id still set to the
        // view that was not found.
        missingId:
        {
            id = R.id.dialog_margin_in_btnlayout;
            LinearLayout dialogMarginInBtnlayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInBtnlayout == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_cancel;
            FrameLayout dialogMarginInCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInCancel == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_confirm;
            // The confirm view has the same AccessSelectorLayout type as the root but is a
            // separate descendant, since findChildViewById searches below rootView and does not
            // match rootView itself.
            AccessSelectorLayout dialogMarginInConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_title;
            TextView dialogMarginInTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTitle == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_tv_cancel;
            TextView dialogMarginInTvCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTvCancel == null) {
                break missingId;
            }

            id = R.id.dialog_margin_in_tv_confirm;
            TextView dialogMarginInTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogMarginInTvConfirm == null) {
                break missingId;
            }

            // The root cast runs only after all six children have been found, so a root of another
            // class fails here with ClassCastException.
            return new DialogMarginInV2Binding((AccessSelectorLayout) rootView, dialogMarginInBtnlayout,
                    dialogMarginInCancel, dialogMarginInConfirm, dialogMarginInTitle,
                    dialogMarginInTvCancel, dialogMarginInTvConfirm);
        }
        // Resolves the numeric id to its resource name, so the message identifies the missing view
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
