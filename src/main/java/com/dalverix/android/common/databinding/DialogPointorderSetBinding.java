/*
 * Gives typed access to the dialog_pointorder_set layout, a ConstraintLayout holding one EditText
 * and five TextViews. inflate builds the tree and hands its root to bind. bind resolves each child
 * in field order and throws, naming the first id it cannot find. The pointerOrderSet field is
 * filled from the root itself rather than from a lookup, so it and getRoot refer to the same
 * ConstraintLayout.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogPointorderSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPoint;

  /**
   * This is the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout pointerOrderSet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  private DialogPointorderSetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPoint,
      @NonNull ConstraintLayout pointerOrderSet, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPoint = etPoint;
    this.pointerOrderSet = pointerOrderSet;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointorderSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointorderSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the ConstraintLayout root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pointorder_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointorderSetBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // After et_point, the order is tv_cancel, tv_confirm, tv_content, tv_point, tv_title. A
    // missing tv_content is reported even if tv_title is also gone.
    missingId: {
      id = R.id.et_point;
      EditText etPoint = ViewBindings.findChildViewById(rootView, id);
      if (etPoint == null) {
        break missingId;
      }

      // This field is not looked up. findChildViewById searches only the root's children, so the
      // root is cast directly and can never be the id reported as missing. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any TextView is checked.
      ConstraintLayout pointerOrderSet = (ConstraintLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast applies to the same object as the one cast for pointerOrderSet, so it cannot
      // fail once that earlier cast succeeded.
      return new DialogPointorderSetBinding((ConstraintLayout) rootView, etPoint, pointerOrderSet,
          tvCancel, tvConfirm, tvContent, tvPoint, tvTitle);
    }
    // For example, a missing tv_point yields "Missing required view with ID: " followed by
    // package:id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
