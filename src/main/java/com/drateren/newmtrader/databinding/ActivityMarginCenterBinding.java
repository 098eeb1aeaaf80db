/*
 * Binds the activity_margin_center layout, whose LinearLayout root carries a TabLayout and a
 * NoScrollViewPager, both from the com.dalverix common view package rather than the platform.
 * inflate builds the tree, and bind looks up the two children by id, throwing NullPointerException
 * with the resource name of the first absent one. The private constructor stores the root and both
 * children in final fields.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.NoScrollViewPager;
import com.dalverix.android.common.view.tablayout.TabLayout;
import com.drateren.newmtrader.R;

public final class ActivityMarginCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Tab strip field; nothing here links it to the pager, so the caller must connect the two.
   */
  @NonNull
  public final TabLayout activityMarginActivityTab;

  @NonNull
  public final NoScrollViewPager activityMarginActivityViewpager;

  /**
   * Private, so objects exist only after bind has found both children.
   */
  private ActivityMarginCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout activityMarginActivityTab,
      @NonNull NoScrollViewPager activityMarginActivityViewpager) {
    this.rootView = rootView;
    this.activityMarginActivityTab = activityMarginActivityTab;
    this.activityMarginActivityViewpager = activityMarginActivityViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used for layout params, then attaches by hand when requested
    // so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_margin_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarginCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The tab is checked first, so when both ids are absent the error names
      // activity_margin_activity_tab.
      id = R.id.activity_margin_activity_tab;
      TabLayout activityMarginActivityTab = ViewBindings.findChildViewById(rootView, id);
      if (activityMarginActivityTab == null) {
        break missingId;
      }

      id = R.id.activity_margin_activity_viewpager;
      NoScrollViewPager activityMarginActivityViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityMarginActivityViewpager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout for the field type; a different root class throws
      // ClassCastException here.
      return new ActivityMarginCenterBinding((LinearLayout) rootView, activityMarginActivityTab,
          activityMarginActivityViewpager);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
