/*
 * Binds the fragment_shi_pan layout: a FrameLayout root holding one TextView with the id
 * tv_open_account. Both inflate overloads end in bind. bind returns a binding only when that view
 * is found and otherwise throws a NullPointerException carrying the view's resource name.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentShiPanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOpenAccount;

  private FragmentShiPanBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOpenAccount) {
    this.rootView = rootView;
    this.tvOpenAccount = tvOpenAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the new root instead of the parent; the root is
   * added afterwards, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentShiPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shi_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiPanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.tv_open_account;
      // A view under this id that is not a TextView fails here with ClassCastException instead of
      // producing the missing-view error.
      TextView tvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccount == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentShiPanBinding((FrameLayout) rootView, tvOpenAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
