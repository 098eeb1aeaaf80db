/*
 * Wraps fragment_optional_management, rooted in a LinearLayout, exposing one required
 * MarketListView. The inflate overloads inflate the layout and pass the root to bind. bind either
 * builds the holder or throws a NullPointerException naming the missing ID.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;

public final class FragmentOptionalManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketListView marketListView;

  private FragmentOptionalManagementBinding(@NonNull LinearLayout rootView,
      @NonNull MarketListView marketListView) {
    this.rootView = rootView;
    this.marketListView = marketListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachToRoot is false and the addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.fragment_optional_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalManagementBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either falls through to construction or breaks out with id set to
    // R.id.marketListView for the message.
    missingId: {
      id = R.id.marketListView;
      MarketListView marketListView = ViewBindings.findChildViewById(rootView, id);
      if (marketListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child was
      // found.
      return new FragmentOptionalManagementBinding((LinearLayout) rootView, marketListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
