/*
 * Holds typed references to the views of the app_fragment_international_stock layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up five required child views by id in a fixed order and hands them to the private
 * constructor. A binding is therefore built only when every view was found, and its fields are set
 * once and never reassigned. If a view is absent, bind throws a NullPointerException naming the
 * first id that failed.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.anwen.android.widget.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.accounttab.view.InternationalStockTopViewViewGroup;

public final class AppFragmentInternationalStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStockNavPoint;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final InternationalStockTopViewViewGroup topView;

  @NonNull
  public final ViewPager2 viewPager;

  private AppFragmentInternationalStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStockNavPoint, @NonNull MagicIndicator magicIndicator,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull InternationalStockTopViewViewGroup topView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivStockNavPoint = ivStockNavPoint;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentInternationalStockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a parent, and the false
    // flag keeps the parent from ever being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentInternationalStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attach path. The
    // parent is still passed so the root's layout params are built for it. When attachToParent is
    // true, parent must be non-null, since it is dereferenced.
    View root = inflater.inflate(R.layout.app_fragment_international_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentInternationalStockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_stock_nav_point;
      ImageView ivStockNavPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStockNavPoint == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      InternationalStockTopViewViewGroup topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here rather than the missing-view error.
      return new AppFragmentInternationalStockBinding((ConstraintLayout) rootView, ivStockNavPoint,
          magicIndicator, refreshLayout, topView, viewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
