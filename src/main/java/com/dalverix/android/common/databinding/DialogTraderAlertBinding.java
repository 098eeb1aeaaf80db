/*
 * Binds the dialog_trader_alert layout. inflate inflates it and passes the root to bind, which
 * finds seven children by id and returns them in a new instance around the RelativeLayout root.
 * Two of them, line1 and line2, are stored as nested bindings built with LineHBinding.bind and
 * LineVBinding.bind rather than as raw views. Any absent id stops the walk and raises a
 * NullPointerException naming that id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class DialogTraderAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object, not a View; bind builds it from the view found at R.id.line1.
   */
  @NonNull
  public final LineHBinding line1;

  @NonNull
  public final LineVBinding line2;

  @NonNull
  public final LinearLayout llTradealter;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvAlert2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogTraderAlertBinding(@NonNull RelativeLayout rootView, @NonNull LineHBinding line1,
      @NonNull LineVBinding line2, @NonNull LinearLayout llTradealter, @NonNull TextView tvAlert,
      @NonNull TextView tvAlert2, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.llTradealter = llTradealter;
    this.tvAlert = tvAlert;
    this.tvAlert2 = tvAlert2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trader_alert, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraderAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as line1 is found, before later ids are checked. Anything it
      // raises therefore surfaces ahead of a missing-view error for line2 or any later id.
      LineHBinding binding_line1 = LineHBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      // Same pattern as line1, but with the LineVBinding type, so the two included lines are bound
      // by different classes.
      LineVBinding binding_line2 = LineVBinding.bind(line2);

      id = R.id.ll_tradealter;
      LinearLayout llTradealter = ViewBindings.findChildViewById(rootView, id);
      if (llTradealter == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert2;
      TextView tvAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert2 == null) {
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

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException here, after all seven lookups have passed.
      return new DialogTraderAlertBinding((RelativeLayout) rootView, binding_line1, binding_line2,
          llTradealter, tvAlert, tvAlert2, tvCancel, tvConfirm);
    }
    // id still holds the first id that failed. For example, it is R.id.line2 if line1 was found
    // but line2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
