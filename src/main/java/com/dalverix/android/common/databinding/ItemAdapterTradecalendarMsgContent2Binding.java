/*
 * Binds the item_adapter_tradecalendar_msg_content2 layout: a ConstraintLayout root holding an
 * AppCompatTextView, a LinearLayout and two TextViews. inflate builds the layout and passes its
 * root to bind, which checks atv_content, ll_start, tv_content2 and tv_flag in that order. Only
 * when all four are present does it build the binding. The first one absent is named in a
 * NullPointerException.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemAdapterTradecalendarMsgContent2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView atvContent;

    /**
     * llStart is looked up as a LinearLayout rather than a text view, so the view under ll_start
     * must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout llStart;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvFlag;

    private ItemAdapterTradecalendarMsgContent2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView atvContent, @NonNull LinearLayout llStart,
            @NonNull TextView tvContent2, @NonNull TextView tvFlag) {
        this.rootView = rootView;
        this.atvContent = atvContent;
        this.llStart = llStart;
        this.tvContent2 = tvContent2;
        this.tvFlag = tvFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterTradecalendarMsgContent2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflate; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterTradecalendarMsgContent2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The attach step below is separate, so the view is
        // added at most once.
        View root = inflater.inflate(R.layout.item_adapter_tradecalendar_msg_content2, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterTradecalendarMsgContent2Binding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.atv_content;
            AppCompatTextView atvContent = ViewBindings.findChildViewById(rootView, id);
            if (atvContent == null) {
                break missingId;
            }

            id = R.id.ll_start;
            LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            // tv_flag is also an ID in the dialog new-stock layout. The search is limited to
            // rootView, so each binding gets the view from its own root.
            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            return new ItemAdapterTradecalendarMsgContent2Binding((ConstraintLayout) rootView,
                    atvContent, llStart, tvContent2, tvFlag);
        }
        // Example: if ll_start is absent, id still holds R.id.ll_start when the block is left, and
        // the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
