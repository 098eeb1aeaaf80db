/*
 * Binds the international futures account layout. bind resolves the nav point image, the tab
 * indicator, the SmartRefreshLayout, the InternationalFuturesTopView header and the ViewPager2,
 * then the private constructor stores them with the ConstraintLayout root. Callers get either a
 * fully filled binding or a NullPointerException naming the first missing id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.anwen.android.widget.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.accounttab.view.InternationalFuturesTopView;

/**
 * Holds the views of the app_fragment_international_fund layout, the international futures
 * account page.
 */
public final class AppFragmentInternationalFundBinding implements ViewBinding {
  /**
   * getRoot returns it as a ConstraintLayout. bind casts the given root to that type only once
   * every lookup has passed.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivFutureNavPoint;

  public final MagicIndicator magicIndicator;

  public final SmartRefreshLayout refreshLayout;

  public final InternationalFuturesTopView topView;

  public final ViewPager2 viewPager;

  private AppFragmentInternationalFundBinding(ConstraintLayout rootView, ImageView ivFutureNavPoint,
      MagicIndicator magicIndicator, SmartRefreshLayout refreshLayout,
      InternationalFuturesTopView topView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivFutureNavPoint = ivFutureNavPoint;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppFragmentInternationalFundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppFragmentInternationalFundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent if one is given. The branch
    // below attaches explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_international_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppFragmentInternationalFundBinding bind(View rootView) {
    int id;
    // The labelled block is left by break on the first null lookup. Control reaches the
    // constructor only when all five views were found.
    missingId: {
      // Checked first, so if iv_future_nav_point is absent the error names it, even when every
      // later view is missing as well.
      id = R.id.iv_future_nav_point;
      ImageView ivFutureNavPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivFutureNavPoint == null) {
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
      // The header is typed InternationalFuturesTopView. A different class under topView in the
      // layout fails the cast on assignment.
      InternationalFuturesTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppFragmentInternationalFundBinding((ConstraintLayout) rootView, ivFutureNavPoint,
          magicIndicator, refreshLayout, topView, viewPager);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
