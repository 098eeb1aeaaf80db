/*
 * Wraps the mz_banner_effect_layout layout, a RelativeLayout root holding a LinearLayout indicator
 * container and a CustomViewPager. Both inflate overloads pass the inflated root to bind. bind
 * resolves banner_indicator_container and then mzbanner_vp, and builds the binding only when both
 * exist.
 */
package com.dalverix.android.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.service.R;
import com.dalverix.android.service.widget.banner.CustomViewPager;

public final class MzBannerEffectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final CustomViewPager mzbannerVp;

  /**
   * Private. The only caller is bind, after both lookups have returned non-null views.
   */
  private MzBannerEffectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerIndicatorContainer, @NonNull CustomViewPager mzbannerVp) {
    this.rootView = rootView;
    this.bannerIndicatorContainer = bannerIndicatorContainer;
    this.mzbannerVp = mzbannerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MzBannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MzBannerEffectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent only supplies layout parameters. When attachToParent is
    // true the root is added below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.mz_banner_effect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MzBannerEffectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.banner_indicator_container;
      LinearLayout bannerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorContainer == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. If both views are absent, the break happens at
      // banner_indicator_container and mzbanner_vp is never checked.
      id = R.id.mzbanner_vp;
      CustomViewPager mzbannerVp = ViewBindings.findChildViewById(rootView, id);
      if (mzbannerVp == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the lookups, so a wrong root type surfaces only after both
      // views are found.
      return new MzBannerEffectLayoutBinding((RelativeLayout) rootView, bannerIndicatorContainer,
          mzbannerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
