/*
 * Holds typed references to the three AccessTextView children of the
 * dialog_margin_after_login_expired layout, named amount, direct and name, under a
 * ConstraintLayout root. inflate builds the layout and passes the root to bind. bind finds each
 * child by id and throws a NullPointerException naming the first one missing, so a returned
 * binding has all three set.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;
import com.dalverix.android.common.view.AccessTextView;

public final class DialogMarginAfterLoginExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccessTextView dialogMarginAfterLoginExpiredAmount;

  @NonNull
  public final AccessTextView dialogMarginAfterLoginExpiredDirect;

  @NonNull
  public final AccessTextView dialogMarginAfterLoginExpiredName;

  private DialogMarginAfterLoginExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessTextView dialogMarginAfterLoginExpiredAmount,
      @NonNull AccessTextView dialogMarginAfterLoginExpiredDirect,
      @NonNull AccessTextView dialogMarginAfterLoginExpiredName) {
    this.rootView = rootView;
    this.dialogMarginAfterLoginExpiredAmount = dialogMarginAfterLoginExpiredAmount;
    this.dialogMarginAfterLoginExpiredDirect = dialogMarginAfterLoginExpiredDirect;
    this.dialogMarginAfterLoginExpiredName = dialogMarginAfterLoginExpiredName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginAfterLoginExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginAfterLoginExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. A true value with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.dialog_margin_after_login_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginAfterLoginExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the missing view. If amount is
    // found but direct is not, the message names dialog_margin_after_login_expired_direct and name
    // is never searched.
    missingId: {
      id = R.id.dialog_margin_after_login_expired_amount;
      AccessTextView dialogMarginAfterLoginExpiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginExpiredAmount == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_expired_direct;
      AccessTextView dialogMarginAfterLoginExpiredDirect = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginExpiredDirect == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_expired_name;
      AccessTextView dialogMarginAfterLoginExpiredName = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginExpiredName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogMarginAfterLoginExpiredBinding((ConstraintLayout) rootView,
          dialogMarginAfterLoginExpiredAmount, dialogMarginAfterLoginExpiredDirect,
          dialogMarginAfterLoginExpiredName);
    }
    // Only reached through a break; it converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
