/*
 * Gives typed access to the views of the activity_management layout, so callers use fields instead
 * of repeated id lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up seven required children by id, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. The fields are final, so they keep the
 * same views for the life of the object.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drateren.newmtrader.R;

public final class ActivityManagementBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityManagementBtTouched;

  @NonNull
  public final TextView activityManagementBtUntouched;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTrigger;

  @NonNull
  public final LinearLayout llMarketInfoBack;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private, so instances come from bind alone, and only after every child lookup has returned
   * non-null.
   */
  private ActivityManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityManagementBtTouched,
      @NonNull TextView activityManagementBtUntouched, @NonNull ImageView ivBack,
      @NonNull ImageView ivTrigger, @NonNull LinearLayout llMarketInfoBack,
      @NonNull TextView tvDeleteAll, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.activityManagementBtTouched = activityManagementBtTouched;
    this.activityManagementBtUntouched = activityManagementBtUntouched;
    this.ivBack = ivBack;
    this.ivTrigger = ivTrigger;
    this.llMarketInfoBack = llMarketInfoBack;
    this.tvDeleteAll = tvDeleteAll;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent just to build layout params;
    // the root is added below, before binding, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found; if both buttons exist but iv_back is absent, id equals R.id.iv_back when control
    // reaches the throw.
    missingId: {
      id = R.id.activity_management_bt_touched;
      TextView activityManagementBtTouched = ViewBindings.findChildViewById(rootView, id);
      if (activityManagementBtTouched == null) {
        break missingId;
      }

      id = R.id.activity_management_bt_untouched;
      TextView activityManagementBtUntouched = ViewBindings.findChildViewById(rootView, id);
      if (activityManagementBtUntouched == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_trigger;
      ImageView ivTrigger = ViewBindings.findChildViewById(rootView, id);
      if (ivTrigger == null) {
        break missingId;
      }

      id = R.id.ll_market_info_back;
      LinearLayout llMarketInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (llMarketInfoBack == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityManagementBinding((LinearLayout) rootView, activityManagementBtTouched,
          activityManagementBtUntouched, ivBack, ivTrigger, llMarketInfoBack, tvDeleteAll, vpPager);
    }
    // Reached only through a break; the id is turned into its full resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
