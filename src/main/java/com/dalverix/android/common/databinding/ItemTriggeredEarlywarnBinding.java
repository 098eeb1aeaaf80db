/*
 * Wraps the item_triggered_earlywarn layout: a LinearLayout root holding three required
 * AppCompatTextViews, atv_infoname, atv_triggerreason and atv_triggertime. Both inflate methods
 * end in bind, which looks the children up below the root in that order. When all exist it returns
 * an immutable holder; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemTriggeredEarlywarnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView atvInfoname;

    @NonNull
    public final AppCompatTextView atvTriggerreason;

    @NonNull
    public final AppCompatTextView atvTriggertime;

    /**
     * Private: bind is the only producer, so every field is non-null by construction.
     */
    private ItemTriggeredEarlywarnBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView atvInfoname, @NonNull AppCompatTextView atvTriggerreason,
            @NonNull AppCompatTextView atvTriggertime) {
        this.rootView = rootView;
        this.atvInfoname = atvInfoname;
        this.atvTriggerreason = atvTriggerreason;
        this.atvTriggertime = atvTriggertime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTriggeredEarlywarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTriggeredEarlywarnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides layout params only. Attaching happens in the addView below, which fails
        // if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_triggered_earlywarn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTriggeredEarlywarnBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break from any check lands after this block, skipping the remaining lookups and the
        // constructor.
        missingId: {
            id = R.id.atv_infoname;
            AppCompatTextView atvInfoname = ViewBindings.findChildViewById(rootView, id);
            if (atvInfoname == null) {
                break missingId;
            }

            id = R.id.atv_triggerreason;
            AppCompatTextView atvTriggerreason = ViewBindings.findChildViewById(rootView, id);
            if (atvTriggerreason == null) {
                break missingId;
            }

            // If both atv_triggerreason and atv_triggertime were absent, the break above would
            // already have fired, so the error names atv_triggerreason.
            id = R.id.atv_triggertime;
            AppCompatTextView atvTriggertime = ViewBindings.findChildViewById(rootView, id);
            if (atvTriggertime == null) {
                break missingId;
            }

            // Casting requires a LinearLayout root; another type throws ClassCastException.
            return new ItemTriggeredEarlywarnBinding((LinearLayout) rootView, atvInfoname,
                    atvTriggerreason, atvTriggertime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
