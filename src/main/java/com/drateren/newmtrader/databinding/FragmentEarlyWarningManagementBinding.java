/*
 * Binds the fragment_early_warning_management layout, a LinearLayout root with one required
 * MarketListView below it. inflate builds the tree and passes its root to bind. bind looks the
 * list up by id and builds the binding, or throws with the id's resource name if the list is
 * absent.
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

public final class FragmentEarlyWarningManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MarketListView; a view of another class under the marketListView id throws
   * ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final MarketListView marketListView;

  private FragmentEarlyWarningManagementBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEarlyWarningManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarlyWarningManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_early_warning_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarlyWarningManagementBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.marketListView;
      MarketListView marketListView = ViewBindings.findChildViewById(rootView, id);
      if (marketListView == null) {
        break missingId;
      }

      // Casting the root here is the only check on its type; a root that is not a LinearLayout
      // fails with ClassCastException, not the missing-view message.
      return new FragmentEarlyWarningManagementBinding((LinearLayout) rootView, marketListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
