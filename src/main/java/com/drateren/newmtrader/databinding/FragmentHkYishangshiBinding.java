/*
 * Connects the fragment_hk_yishangshi layout to a binding holding its LinearLayout root and one
 * MarketListView. Both inflate overloads inflate the layout and call bind, which finds the list
 * view by id under the root. When the list view is absent, bind throws naming R.id.mlv_yishangshi,
 * so an instance always carries a non-null list view.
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

public final class FragmentHkYishangshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketListView mlvYishangshi;

  private FragmentHkYishangshiBinding(@NonNull LinearLayout rootView,
      @NonNull MarketListView mlvYishangshi) {
    this.rootView = rootView;
    this.mlvYishangshi = mlvYishangshi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHkYishangshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params because the inflater does not attach. addView attaches root
   * when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static FragmentHkYishangshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hk_yishangshi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHkYishangshiBinding bind(@NonNull View rootView) {
    // The id is recorded first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mlv_yishangshi;
      MarketListView mlvYishangshi = ViewBindings.findChildViewById(rootView, id);
      if (mlvYishangshi == null) {
        break missingId;
      }

      // Reached only after the single lookup succeeds; the root is then cast to LinearLayout.
      return new FragmentHkYishangshiBinding((LinearLayout) rootView, mlvYishangshi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
