/*
 * Holds typed references to the two AccessTextView children, amount and name, of the
 * dialog_margin_after_login_sendback layout under a ConstraintLayout root. inflate creates the
 * layout and delegates to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one absent.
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

public final class DialogMarginAfterLoginSendbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccessTextView dialogMarginAfterLoginSendbackAmount;

  @NonNull
  public final AccessTextView dialogMarginAfterLoginSendbackName;

  private DialogMarginAfterLoginSendbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessTextView dialogMarginAfterLoginSendbackAmount,
      @NonNull AccessTextView dialogMarginAfterLoginSendbackName) {
    this.rootView = rootView;
    this.dialogMarginAfterLoginSendbackAmount = dialogMarginAfterLoginSendbackAmount;
    this.dialogMarginAfterLoginSendbackName = dialogMarginAfterLoginSendbackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginAfterLoginSendbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginAfterLoginSendbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_margin_after_login_sendback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginAfterLoginSendbackBinding bind(@NonNull View rootView) {
    int id;
    // id is stored ahead of each lookup, so a break leaves it naming the missing view. If amount
    // is absent, the message names dialog_margin_after_login_sendback_amount and name is never
    // looked up.
    missingId: {
      id = R.id.dialog_margin_after_login_sendback_amount;
      AccessTextView dialogMarginAfterLoginSendbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginSendbackAmount == null) {
        break missingId;
      }

      id = R.id.dialog_margin_after_login_sendback_name;
      AccessTextView dialogMarginAfterLoginSendbackName = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginAfterLoginSendbackName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails with a ClassCastException for a
      // root that is not a ConstraintLayout.
      return new DialogMarginAfterLoginSendbackBinding((ConstraintLayout) rootView,
          dialogMarginAfterLoginSendbackAmount, dialogMarginAfterLoginSendbackName);
    }
    // Only reached via a break; it resolves the int id to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
