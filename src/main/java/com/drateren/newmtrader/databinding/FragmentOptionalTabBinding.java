/*
 * Binds fragment_optional_tab, rooted in a FrameLayout, to six required descendants: an ImageView,
 * a LinearLayout, a TabLayout, a View under ID v, a ViewPager and a ViewStub. The inflate
 * overloads build the tree and delegate to bind. bind resolves the IDs in field order and throws a
 * NullPointerException naming the first one missing.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

public final class FragmentOptionalTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabmenu;

  @NonNull
  public final LinearLayout llOptional;

  @NonNull
  public final TabLayout tlView;

  /**
   * Typed only as View, so the lookup for this ID succeeds for a view of any class.
   */
  @NonNull
  public final View v;

  @NonNull
  public final ViewPager vpView;

  @NonNull
  public final ViewStub vsView;

  private FragmentOptionalTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTabmenu,
      @NonNull LinearLayout llOptional, @NonNull TabLayout tlView, @NonNull View v,
      @NonNull ViewPager vpView, @NonNull ViewStub vsView) {
    this.rootView = rootView;
    this.ivTabmenu = ivTabmenu;
    this.llOptional = llOptional;
    this.tlView = tlView;
    this.v = v;
    this.vpView = vpView;
    this.vsView = vsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; attachment is done separately when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_optional_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalTabBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tl_view is missing, ivTabmenu and llOptional are found, then the break leaves id
    // as R.id.tl_view, and v, vp_view and vs_view are not looked up.
    missingId: {
      id = R.id.iv_tabmenu;
      ImageView ivTabmenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTabmenu == null) {
        break missingId;
      }

      id = R.id.ll_optional;
      LinearLayout llOptional = ViewBindings.findChildViewById(rootView, id);
      if (llOptional == null) {
        break missingId;
      }

      id = R.id.tl_view;
      TabLayout tlView = ViewBindings.findChildViewById(rootView, id);
      if (tlView == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      id = R.id.vs_view;
      // The field keeps the stub object itself. Once ViewStub.inflate runs, the stub leaves the
      // hierarchy, so calling bind on this root after that finds no vs_view unless another view
      // carries that ID.
      ViewStub vsView = ViewBindings.findChildViewById(rootView, id);
      if (vsView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six lookups
      // have succeeded.
      return new FragmentOptionalTabBinding((FrameLayout) rootView, ivTabmenu, llOptional, tlView,
          v, vpView, vsView);
    }
    // Converts the failed ID to its resource name so the exception says which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
