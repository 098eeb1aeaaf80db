/*
 * Binds the fragment_recent_browse layout, whose LinearLayout root must contain one MarketListView
 * with the id marketListView. Both inflate overloads create the tree and pass it to bind. bind
 * either returns a binding holding both references or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentRecentBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketListView marketListView;

  private FragmentRecentBrowseBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRecentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is inflated unattached
   * and then added with addView.
   */
  @NonNull
  public static FragmentRecentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBrowseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    // With a single lookup, a break always leaves id equal to R.id.marketListView, so the
    // exception message names that view.
    missingId: {
      id = R.id.marketListView;
      MarketListView marketListView = ViewBindings.findChildViewById(rootView, id);
      if (marketListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new FragmentRecentBrowseBinding((LinearLayout) rootView, marketListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
