/*
 * Gives typed access to the dialog_pointer_set_item layout, a LinearLayout holding one EditText
 * and one TextView. inflate builds the tree and passes the root to bind. bind checks both ids in
 * turn, throws on the first one absent, and otherwise hands both views to the private constructor.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogPointerSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogPointerSetItemEtPoint;

  @NonNull
  public final TextView tvPoint;

  private DialogPointerSetItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogPointerSetItemEtPoint, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.dialogPointerSetItemEtPoint = dialogPointerSetItemEtPoint;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointerSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointerSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflated result. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pointer_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointerSetItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // dialog_pointer_set_item_et_point is checked first. If both views are missing, only that id
    // appears in the exception message.
    missingId: {
      id = R.id.dialog_pointer_set_item_et_point;
      EditText dialogPointerSetItemEtPoint = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointerSetItemEtPoint == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new DialogPointerSetItemBinding((LinearLayout) rootView, dialogPointerSetItemEtPoint,
          tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
