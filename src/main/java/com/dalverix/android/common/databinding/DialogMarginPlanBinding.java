/*
 * Binds the dialog_margin_plan layout, whose root is a RelativeLayout, to six typed child views,
 * one of them a Fresco SimpleDraweeView. inflate inflates the layout and hands its root to bind.
 * bind finds each child by id in field order and builds the binding only when all six exist;
 * otherwise it throws an exception naming the first missing id. The references are final, so each
 * binding stays tied to the one view tree it was built from.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DialogMarginPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogMarginPlanCheckroom;

  @NonNull
  public final TextView dialogMarginPlanCheckroomCbCheck;

  @NonNull
  public final Button dialogMarginPlanDetailBtn;

  @NonNull
  public final ImageView dialogMarginPlanIvDismiss;

  /**
   * llView is a separate RelativeLayout child, not the root; the root can be reached only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout llView;

  @NonNull
  public final SimpleDraweeView sdvView;

  /**
   * Never receives nulls, because bind returns before construction on any failed lookup.
   */
  private DialogMarginPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogMarginPlanCheckroom,
      @NonNull TextView dialogMarginPlanCheckroomCbCheck, @NonNull Button dialogMarginPlanDetailBtn,
      @NonNull ImageView dialogMarginPlanIvDismiss, @NonNull RelativeLayout llView,
      @NonNull SimpleDraweeView sdvView) {
    this.rootView = rootView;
    this.dialogMarginPlanCheckroom = dialogMarginPlanCheckroom;
    this.dialogMarginPlanCheckroomCbCheck = dialogMarginPlanCheckroomCbCheck;
    this.dialogMarginPlanDetailBtn = dialogMarginPlanDetailBtn;
    this.dialogMarginPlanIvDismiss = dialogMarginPlanIvDismiss;
    this.llView = llView;
    this.sdvView = sdvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens on the next lines, so
    // bind sees this layout's own root.
    View root = inflater.inflate(R.layout.dialog_margin_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id holds the id of the lookup that failed, so the code after the block can
    // report it.
    missingId: {
      id = R.id.dialog_margin_plan_checkroom;
      LinearLayout dialogMarginPlanCheckroom = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginPlanCheckroom == null) {
        break missingId;
      }

      id = R.id.dialog_margin_plan_checkroom_cb_check;
      TextView dialogMarginPlanCheckroomCbCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginPlanCheckroomCbCheck == null) {
        break missingId;
      }

      id = R.id.dialog_margin_plan_detail_btn;
      Button dialogMarginPlanDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginPlanDetailBtn == null) {
        break missingId;
      }

      id = R.id.dialog_margin_plan_iv_dismiss;
      ImageView dialogMarginPlanIvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginPlanIvDismiss == null) {
        break missingId;
      }

      id = R.id.ll_view;
      RelativeLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.sdv_view;
      SimpleDraweeView sdvView = ViewBindings.findChildViewById(rootView, id);
      if (sdvView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a RelativeLayout.
      return new DialogMarginPlanBinding((RelativeLayout) rootView, dialogMarginPlanCheckroom,
          dialogMarginPlanCheckroomCbCheck, dialogMarginPlanDetailBtn, dialogMarginPlanIvDismiss,
          llView, sdvView);
    }
    // Resolves the id to its resource name for the message; for example, a missing sdv_view is
    // reported by its full resource name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
