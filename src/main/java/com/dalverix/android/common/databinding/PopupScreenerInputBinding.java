/*
 * Holds typed references to the views of the popup_screener_input layout. The root LinearLayout
 * contains two EditText fields, each inside its own LinearLayout, a divider wrapped in a
 * LineHBinding, and alert, cancel, confirm and title TextViews. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws an
 * exception naming the first id it could not find. Every field is final, so a binding keeps the
 * views that were found when bind ran.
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

public final class PopupScreenerInputBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type
   * that the ViewBinding interface allows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLeft;

  @NonNull
  public final EditText etRight;

  /**
   * The divider is held as its own binding rather than as a View, so callers reach its inner views
   * through LineHBinding.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopupScreenerInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etLeft,
      @NonNull EditText etRight, @NonNull LineHBinding line1, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull TextView tvAlert, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLeft = etLeft;
    this.etRight = etRight;
    this.line1 = line1;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScreenerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScreenerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent. When attachToParent is set, the root is added afterwards, and bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.popup_screener_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScreenerInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the view that
    // failed. For example, if et_left is found but et_right is not, the message names et_right and
    // the later ids are never searched.
    missingId: {
      id = R.id.et_left;
      EditText etLeft = ViewBindings.findChildViewById(rootView, id);
      if (etLeft == null) {
        break missingId;
      }

      id = R.id.et_right;
      EditText etRight = ViewBindings.findChildViewById(rootView, id);
      if (etRight == null) {
        break missingId;
      }

      View line1;
      id = R.id.line1;
      line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Runs only after line1 is known to exist, so LineHBinding.bind is never handed null.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new PopupScreenerInputBinding((LinearLayout) rootView, etLeft, etRight, binding_line1,
          llLeft, llRight, tvAlert, tvCancel, tvConfirm, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
