/*
 * Maps the layout_margin_confirm_item layout, a ConstraintLayout root holding a label TextView and
 * a value TextView, to typed fields. inflate creates the view and hands it to bind. bind fetches
 * the label and then the value by id and builds the binding only once both exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the missing id.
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

public final class LayoutMarginConfirmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Label and value are separate TextViews under distinct ids, and bind guarantees both are
   * non-null in every instance.
   */
  @NonNull
  public final TextView layoutMarginConfirmItemLabel;

  @NonNull
  public final TextView layoutMarginConfirmItemValue;

  private LayoutMarginConfirmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView layoutMarginConfirmItemLabel,
      @NonNull TextView layoutMarginConfirmItemValue) {
    this.rootView = rootView;
    this.layoutMarginConfirmItemLabel = layoutMarginConfirmItemLabel;
    this.layoutMarginConfirmItemValue = layoutMarginConfirmItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it. The actual attach happens
    // below, so inflate keeps returning the root view that bind requires.
    View root = inflater.inflate(R.layout.layout_margin_confirm_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginConfirmItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_margin_confirm_item_label;
      // The label is looked up first, so if both TextViews are missing only the label id appears
      // in the error.
      TextView layoutMarginConfirmItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarginConfirmItemLabel == null) {
        break missingId;
      }

      id = R.id.layout_margin_confirm_item_value;
      TextView layoutMarginConfirmItemValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarginConfirmItemValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException only when both children were found.
      return new LayoutMarginConfirmItemBinding((ConstraintLayout) rootView,
          layoutMarginConfirmItemLabel, layoutMarginConfirmItemValue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
