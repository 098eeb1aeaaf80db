/*
 * Gives typed access to the layout_swap_dialog layout: a LinearLayout root with two LinearLayouts
 * and two CheckBoxes, named top and bottom. inflate creates the layout and passes its root to
 * bind. bind resolves the four children in order and throws, naming the first one missing. The two
 * checkboxes are separate fields, and nothing here links their checked states.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class LayoutSwapDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutSwapDialogCheckboxBottom;

    @NonNull
    public final CheckBox layoutSwapDialogCheckboxBottomCheck;

    @NonNull
    public final LinearLayout layoutSwapDialogCheckboxTop;

    @NonNull
    public final CheckBox layoutSwapDialogCheckboxTopCheck;

    private LayoutSwapDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout layoutSwapDialogCheckboxBottom, @NonNull CheckBox layoutSwapDialogCheckboxBottomCheck,
                                    @NonNull LinearLayout layoutSwapDialogCheckboxTop, @NonNull CheckBox layoutSwapDialogCheckboxTopCheck) {
        this.rootView = rootView;
        this.layoutSwapDialogCheckboxBottom = layoutSwapDialogCheckboxBottom;
        this.layoutSwapDialogCheckboxBottomCheck = layoutSwapDialogCheckboxBottomCheck;
        this.layoutSwapDialogCheckboxTop = layoutSwapDialogCheckboxTop;
        this.layoutSwapDialogCheckboxTopCheck = layoutSwapDialogCheckboxTopCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwapDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwapDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is this layout's root, which bind needs;
        // the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_swap_dialog, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwapDialogBinding bind(@NonNull View view) {
        int id;
        // A break jumps past the return to the error path below, so the constructor runs only when
        // all four lookups succeed.
        missingId:
        {
            id = R.id.layout_swap_dialog_checkbox_bottom;
            LinearLayout layoutSwapDialogCheckboxBottom = ViewBindings.findChildViewById(view, id);
            if (layoutSwapDialogCheckboxBottom == null) {
                break missingId;
            }

            id = R.id.layout_swap_dialog_checkbox_bottom_check;
            CheckBox layoutSwapDialogCheckboxBottomCheck = ViewBindings.findChildViewById(view, id);
            if (layoutSwapDialogCheckboxBottomCheck == null) {
                break missingId;
            }

            id = R.id.layout_swap_dialog_checkbox_top;
            LinearLayout layoutSwapDialogCheckboxTop = ViewBindings.findChildViewById(view, id);
            if (layoutSwapDialogCheckboxTop == null) {
                break missingId;
            }

            id = R.id.layout_swap_dialog_checkbox_top_check;
            CheckBox layoutSwapDialogCheckboxTopCheck = ViewBindings.findChildViewById(view, id);
            if (layoutSwapDialogCheckboxTopCheck == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; binding another root type
            // throws ClassCastException here.
            return new LayoutSwapDialogBinding((LinearLayout) view, layoutSwapDialogCheckboxBottom,
                    layoutSwapDialogCheckboxBottomCheck, layoutSwapDialogCheckboxTop,
                    layoutSwapDialogCheckboxTopCheck);
        }
        // Example: if the bottom row is found but its check is absent, id is
        // R.id.layout_swap_dialog_checkbox_bottom_check when this line runs.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
