/*
 * Binds the trader login layout by resolving its one required child, the tab layout, under a
 * LinearLayout root. inflate builds the view, and bind checks and stores it.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

/**
 * Holds the views of the fragment_trader_login layout: the live and simulated tabs over the login
 * page container.
 */
public final class FragmentTraderLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The common view package's TabLayout, found under tl_layout. A view of another class there
   * throws ClassCastException in bind.
   */
  public final TabLayout tlLayout;

  private FragmentTraderLoginBinding(LinearLayout rootView, TabLayout tlLayout) {
    this.rootView = rootView;
    this.tlLayout = tlLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTraderLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTraderLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. attachToParent true adds the root to parent directly, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_trader_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTraderLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tl_layout;
      TabLayout tlLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlLayout == null) {
        break missingId;
      }

      return new FragmentTraderLoginBinding((LinearLayout) rootView, tlLayout);
    }
    // With a single lookup, the only id that can be reported is tl_layout's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
