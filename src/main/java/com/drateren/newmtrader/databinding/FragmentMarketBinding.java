/*
 * Gives typed access to the market screen layout: an ImageView, a LinearLayout, a TabLayout and a
 * NoScrollViewPager, all inside an outer LinearLayout. Both inflate methods route to bind, which
 * checks the four ids in field order and throws with the name of the first one missing. The
 * private constructor therefore only ever receives four found views and the root, which getRoot
 * returns.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

/**
 * Instances exist only after bind has found all four children, so callers can use every field
 * without null checks.
 */
public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabmenu;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tlInfoType;

  /**
   * Typed as a custom pager class. The view under vp_markets must be of this class, or the generic
   * lookup throws ClassCastException instead of returning null.
   */
  @NonNull
  public final NoScrollViewPager vpMarkets;

  private FragmentMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabmenu,
      @NonNull LinearLayout llTab, @NonNull TabLayout tlInfoType,
      @NonNull NoScrollViewPager vpMarkets) {
    this.rootView = rootView;
    this.ivTabmenu = ivTabmenu;
    this.llTab = llTab;
    this.tlInfoType = tlInfoType;
    this.vpMarkets = vpMarkets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached by the
    // separate addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, so if both iv_tabmenu and vp_markets are missing, the
      // exception names iv_tabmenu and the rest are never checked.
      id = R.id.iv_tabmenu;
      ImageView ivTabmenu = ViewBindings.findChildViewById(rootView, id);
      if (ivTabmenu == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tl_info_type;
      TabLayout tlInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tlInfoType == null) {
        break missingId;
      }

      id = R.id.vp_markets;
      NoScrollViewPager vpMarkets = ViewBindings.findChildViewById(rootView, id);
      if (vpMarkets == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root passed to bind to
      // be a LinearLayout.
      return new FragmentMarketBinding((LinearLayout) rootView, ivTabmenu, llTab, tlInfoType,
          vpMarkets);
    }
    // id still holds the lookup that failed, and getResourceName gives its full package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
