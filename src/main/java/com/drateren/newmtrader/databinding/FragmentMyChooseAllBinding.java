/*
 * Binds the watchlist layout by resolving the single MarketListView under a LinearLayout root.
 * inflate builds the layout, and bind does the lookup and the check.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;

/**
 * Holds the views of the fragment_my_choose_all layout, a watchlist as a market list.
 */
public final class FragmentMyChooseAllBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as MarketListView, so the view under this id in the layout must be that class, or bind
   * throws ClassCastException.
   */
  public final MarketListView marketListView;

  private FragmentMyChooseAllBinding(LinearLayout rootView, MarketListView marketListView) {
    this.rootView = rootView;
    this.marketListView = marketListView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMyChooseAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyChooseAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent adds it to parent manually, so
    // parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_my_choose_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyChooseAllBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.marketListView;
      MarketListView marketListView = ViewBindings.findChildViewById(rootView, id);
      if (marketListView == null) {
        break missingId;
      }

      return new FragmentMyChooseAllBinding((LinearLayout) rootView, marketListView);
    }
    // Only marketListView can be missing here, so the message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
