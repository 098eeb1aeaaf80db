/*
 * Binds the item_pop_seltradeaccount layout, a ConstraintLayout root holding an ImageView and a
 * TextView, and exposes both as final fields. inflate creates the tree and calls bind, which finds
 * iv_delect and then tv_account by id. bind throws a NullPointerException naming the first of them
 * that is absent.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemPopSeltradeaccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final TextView tvAccount;

  private ItemPopSeltradeaccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelect, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.ivDelect = ivDelect;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopSeltradeaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopSeltradeaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. addView attaches afterward only when asked,
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pop_seltradeaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopSeltradeaccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked before tv_account, so when both are missing the message names iv_delect.
      id = R.id.iv_delect;
      ImageView ivDelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDelect == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown instead of a
      // missing-view error.
      return new ItemPopSeltradeaccountBinding((ConstraintLayout) rootView, ivDelect, tvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
