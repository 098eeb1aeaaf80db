/*
 * Holds typed references to the views of the dialog_button layout, whose root is a ScrollView. It
 * contains title and message TextViews, confirm and cancel Buttons, a LinearLayout and two
 * included layouts. inflate passes the new tree to bind, which finds each child by id and wraps
 * the two included views in their own binding objects. Only then does it call the private
 * constructor, so no field is null. The root is held twice, as the private rootView and as the
 * public dialogButtonLayout.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogButtonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final TextView dialogBtnMsg;

  @NonNull
  public final TextView dialogBtnTitle;

  @NonNull
  public final ScrollView dialogButtonLayout;

  /**
   * line1 and line2 are nested bindings for included layouts, not raw views; their inner views are
   * reached through these objects.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineVBinding line2;

  @NonNull
  public final LinearLayout llDialogButton;

  private DialogButtonBinding(@NonNull ScrollView rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnConfirm, @NonNull TextView dialogBtnMsg,
      @NonNull TextView dialogBtnTitle, @NonNull ScrollView dialogButtonLayout,
      @NonNull LineHBinding line1, @NonNull LineVBinding line2,
      @NonNull LinearLayout llDialogButton) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogBtnMsg = dialogBtnMsg;
    this.dialogBtnTitle = dialogBtnTitle;
    this.dialogButtonLayout = dialogButtonLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.llDialogButton = llDialogButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and addView is called by hand, so bind always receives the layout's own
    // root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first child not found and jump to the throw below, so the views after it
    // are never looked up.
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_btn_msg;
      TextView dialogBtnMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnMsg == null) {
        break missingId;
      }

      id = R.id.dialog_btn_title;
      TextView dialogBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnTitle == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for and can never trigger
      // the missing-view path. A root that is not a ScrollView throws ClassCastException here.
      ScrollView dialogButtonLayout = (ScrollView) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      // Same pattern as line1, but wrapped by LineVBinding.
      LineVBinding binding_line2 = LineVBinding.bind(line2);

      id = R.id.ll_dialog_button;
      LinearLayout llDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (llDialogButton == null) {
        break missingId;
      }

      return new DialogButtonBinding((ScrollView) rootView, dialogBtnCancel, dialogBtnConfirm,
          dialogBtnMsg, dialogBtnTitle, dialogButtonLayout, binding_line1, binding_line2,
          llDialogButton);
    }
    // Example: if dialog_btn_msg is absent, cancel and confirm are found and id holds
    // R.id.dialog_btn_msg. The message then names package:id/dialog_btn_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
