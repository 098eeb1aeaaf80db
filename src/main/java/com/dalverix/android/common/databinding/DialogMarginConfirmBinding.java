/*
 * Holds typed references to the six children of the dialog_margin_confirm layout under a
 * ConstraintLayout root. These are a tips text, a tipsroom container with its own tips text, a
 * propotion container with its value text, and a wrapper. inflate builds the layout and passes the
 * root to bind, which finds each child by id in a fixed order. bind throws a NullPointerException
 * naming the first child missing, so a returned binding has every field set. The field names,
 * including propotion, follow the layout's ids as written.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogMarginConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting, not by lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMarginConfirmTips;

  @NonNull
  public final LinearLayout dialogMarginConfirmTipsroom;

  @NonNull
  public final LinearLayout dialogMarginConfirmTipsroomPropotion;

  @NonNull
  public final TextView dialogMarginConfirmTipsroomPropotionValue;

  @NonNull
  public final TextView dialogMarginConfirmTipsroomTips;

  @NonNull
  public final LinearLayout dialogMarginConfirmWrapper;

  private DialogMarginConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMarginConfirmTips,
      @NonNull LinearLayout dialogMarginConfirmTipsroom,
      @NonNull LinearLayout dialogMarginConfirmTipsroomPropotion,
      @NonNull TextView dialogMarginConfirmTipsroomPropotionValue,
      @NonNull TextView dialogMarginConfirmTipsroomTips,
      @NonNull LinearLayout dialogMarginConfirmWrapper) {
    this.rootView = rootView;
    this.dialogMarginConfirmTips = dialogMarginConfirmTips;
    this.dialogMarginConfirmTipsroom = dialogMarginConfirmTipsroom;
    this.dialogMarginConfirmTipsroomPropotion = dialogMarginConfirmTipsroomPropotion;
    this.dialogMarginConfirmTipsroomPropotionValue = dialogMarginConfirmTipsroomPropotionValue;
    this.dialogMarginConfirmTipsroomTips = dialogMarginConfirmTipsroomTips;
    this.dialogMarginConfirmWrapper = dialogMarginConfirmWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; adding is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_margin_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the break leave it naming the missing view. The order is
    // tips, tipsroom, propotion, propotion value, tipsroom tips, then wrapper. If only the wrapper
    // is absent, five lookups succeed and the error names dialog_margin_confirm_wrapper.
    missingId: {
      id = R.id.dialog_margin_confirm_tips;
      TextView dialogMarginConfirmTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginConfirmTips == null) {
        break missingId;
      }

      id = R.id.dialog_margin_confirm_tipsroom;
      LinearLayout dialogMarginConfirmTipsroom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginConfirmTipsroom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_confirm_tipsroom_propotion;
      LinearLayout dialogMarginConfirmTipsroomPropotion = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginConfirmTipsroomPropotion == null) {
        break missingId;
      }

      id = R.id.dialog_margin_confirm_tipsroom_propotion_value;
      TextView dialogMarginConfirmTipsroomPropotionValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginConfirmTipsroomPropotionValue == null) {
        break missingId;
      }

      id = R.id.dialog_margin_confirm_tipsroom_tips;
      TextView dialogMarginConfirmTipsroomTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginConfirmTipsroomTips == null) {
        break missingId;
      }

      id = R.id.dialog_margin_confirm_wrapper;
      LinearLayout dialogMarginConfirmWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginConfirmWrapper == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new DialogMarginConfirmBinding((ConstraintLayout) rootView, dialogMarginConfirmTips,
          dialogMarginConfirmTipsroom, dialogMarginConfirmTipsroomPropotion,
          dialogMarginConfirmTipsroomPropotionValue, dialogMarginConfirmTipsroomTips,
          dialogMarginConfirmWrapper);
    }
    // Only reached via a break; it resolves the int id to a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
