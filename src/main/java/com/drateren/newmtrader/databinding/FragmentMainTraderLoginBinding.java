/*
 * Gives typed access to the three views of the fragment_main_trader_login layout. Both inflate
 * methods inflate that layout and pass the root to bind. bind creates the object only when
 * fl_layout, hgpPage and tl_layout are all found, checked in that order, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.horizontalgridpage.HorizontalGridPage;

public final class FragmentMainTraderLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final HorizontalGridPage hgpPage;

  /**
   * This is the TabLayout imported from the common view package, so the view with id tl_layout
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TabLayout tlLayout;

  private FragmentMainTraderLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull HorizontalGridPage hgpPage,
      @NonNull TabLayout tlLayout) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.hgpPage = hgpPage;
    this.tlLayout = tlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTraderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTraderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the root's layout parameters. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_trader_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTraderLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.hgpPage;
      HorizontalGridPage hgpPage = ViewBindings.findChildViewById(rootView, id);
      if (hgpPage == null) {
        break missingId;
      }

      id = R.id.tl_layout;
      TabLayout tlLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlLayout == null) {
        break missingId;
      }

      return new FragmentMainTraderLoginBinding((LinearLayout) rootView, flLayout, hgpPage,
          tlLayout);
    }
    // id holds the lookup that broke out. If hgpPage is absent, tl_layout is never checked and the
    // message names hgpPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
