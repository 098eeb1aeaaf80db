/*
 * Gives typed access to the margin center tab layout: a TabLayout and a FrameLayout, both inside
 * an outer LinearLayout. inflate creates the tree and hands it to bind, which looks up the
 * FrameLayout id first and then the TabLayout id. bind throws with the first missing id's resource
 * name, so an instance always holds both views.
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

/**
 * Only inflate and bind create instances, because the constructor is private. The two child fields
 * and the root are fixed at creation.
 */
public final class FragmentMarginCenterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentMarginCenterTabFlLayout;

  @NonNull
  public final TabLayout fragmentMarginCenterTabTablayout;

  private FragmentMarginCenterTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentMarginCenterTabFlLayout,
      @NonNull TabLayout fragmentMarginCenterTabTablayout) {
    this.rootView = rootView;
    this.fragmentMarginCenterTabFlLayout = fragmentMarginCenterTabFlLayout;
    this.fragmentMarginCenterTabTablayout = fragmentMarginCenterTabTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarginCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarginCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag so the inflated root, not the parent, is what bind receives.
    // When attaching is requested, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_margin_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarginCenterTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    // With only two lookups, a layout missing both ids reports
    // fragment_margin_center_tab_fl_layout, because that one is checked first.
    missingId: {
      id = R.id.fragment_margin_center_tab_fl_layout;
      FrameLayout fragmentMarginCenterTabFlLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarginCenterTabFlLayout == null) {
        break missingId;
      }

      id = R.id.fragment_margin_center_tab_tablayout;
      TabLayout fragmentMarginCenterTabTablayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMarginCenterTabTablayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of any other type
      // causes a ClassCastException at this point.
      return new FragmentMarginCenterTabBinding((LinearLayout) rootView,
          fragmentMarginCenterTabFlLayout, fragmentMarginCenterTabTablayout);
    }
    // Converts the failing int id into its package:type/entry name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
