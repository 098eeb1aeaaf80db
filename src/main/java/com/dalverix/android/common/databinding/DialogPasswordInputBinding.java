/*
 * Gives typed access to the dialog_password_input layout: cancel and confirm TextViews, a password
 * EditText, and tip, type and username text views under a LinearLayout root. inflate creates the
 * tree and delegates to bind. bind checks the six children in field order and returns a binding
 * only when all are found. The constructor is private, so every instance has all of its fields
 * resolved.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass placed under bt_cancel satisfies the lookup.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvTip;

  /**
   * This is the only field typed AppCompatTextView. A plain TextView under tv_type would make its
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final TextView tvUsername;

  private DialogPasswordInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btConfirm, @NonNull EditText etPassword, @NonNull TextView tvTip,
      @NonNull AppCompatTextView tvType, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.etPassword = etPassword;
    this.tvTip = tvTip;
    this.tvType = tvType;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the LinearLayout root. A true
    // attachToParent then adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordInputBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The lookup order is bt_cancel, bt_confirm, et_password, tv_tip, tv_type, tv_username. A
    // missing tv_tip is reported even when tv_username is also absent.
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new DialogPasswordInputBinding((LinearLayout) rootView, btCancel, btConfirm,
          etPassword, tvTip, tvType, tvUsername);
    }
    // For example, a missing et_password yields "Missing required view with ID: " followed by
    // package:id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
