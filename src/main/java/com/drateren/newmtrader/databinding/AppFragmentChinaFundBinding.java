/*
 * Binds the China futures account layout. bind looks up the tab indicator, the SmartRefreshLayout,
 * the ChinaFuturesTopViewViewGroup header and the ViewPager2 in a fixed order and hands them, with
 * the ConstraintLayout root, to the private constructor. Both inflate overloads end in bind, so a
 * binding exists only when all four views are present.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.anwen.android.widget.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.module.accounttab.view.ChinaFuturesTopViewViewGroup;

/**
 * Holds the views of the app_fragment_china_fund layout, the China futures account page.
 */
public final class AppFragmentChinaFundBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind fails with
   * ClassCastException if the inflated root is anything else.
   */
  private final ConstraintLayout rootView;

  public final MagicIndicator magicIndicator;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Held as ChinaFuturesTopViewViewGroup. The lookup result is cast to that type on assignment, so
   * the layout must use that class for topView.
   */
  public final ChinaFuturesTopViewViewGroup topView;

  public final ViewPager2 viewPager;

  private AppFragmentChinaFundBinding(ConstraintLayout rootView, MagicIndicator magicIndicator,
      SmartRefreshLayout refreshLayout, ChinaFuturesTopViewViewGroup topView,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppFragmentChinaFundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppFragmentChinaFundBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. A true attachToParent then calls parent.addView, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.app_fragment_china_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppFragmentChinaFundBinding bind(View rootView) {
    int id;
    // Lookups run in the order magicIndicator, refreshLayout, topView, viewPager, and each sets id
    // first. If refreshLayout and viewPager are both absent, id stops at refreshLayout and that is
    // the name reported.
    missingId: {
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
      ChinaFuturesTopViewViewGroup topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppFragmentChinaFundBinding((ConstraintLayout) rootView, magicIndicator,
          refreshLayout, topView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
