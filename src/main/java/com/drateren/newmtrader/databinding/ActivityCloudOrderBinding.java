/*
 * Holds typed references to nine child views and the root LinearLayout of the layout it inflates.
 * The inflate overloads create the view tree and pass it to bind; bind can also be given an
 * existing tree. bind looks up every child by id in declaration order. At the first absent one it
 * throws a NullPointerException naming that id, so every field of a returned instance is set.
 * Unlike llCompanyview in the company layout, llCloudorder here is a separate child found by id,
 * not the root.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityCloudOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityCloudOrderLefttab;

  @NonNull
  public final TextView activityCloudOrderRighttab;

  @NonNull
  public final LinearLayout llCloudorder;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final AppCompatTextView tvAlert1;

  @NonNull
  public final AppCompatTextView tvAlert2;

  @NonNull
  public final ViewPager vpCloudorder;

  /**
   * Private, so the only way to get an instance is through bind, after all nine children were
   * found.
   */
  private ActivityCloudOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCloudOrderLefttab, @NonNull TextView activityCloudOrderRighttab,
      @NonNull LinearLayout llCloudorder, @NonNull RelativeLayout rlBottom,
      @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull TextView tvAlert,
      @NonNull AppCompatTextView tvAlert1, @NonNull AppCompatTextView tvAlert2,
      @NonNull ViewPager vpCloudorder) {
    this.rootView = rootView;
    this.activityCloudOrderLefttab = activityCloudOrderLefttab;
    this.activityCloudOrderRighttab = activityCloudOrderRighttab;
    this.llCloudorder = llCloudorder;
    this.rlBottom = rlBottom;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvAlert = tvAlert;
    this.tvAlert1 = tvAlert1;
    this.tvAlert2 = tvAlert2;
    this.vpCloudorder = vpCloudorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment is done separately by addView. That call needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the failing id out of the block. For
    // example, a missing rl_bottom stops the search after three lookups, and rl_bottom is the name
    // reported.
    missingId: {
      id = R.id.activity_cloud_order_lefttab;
      TextView activityCloudOrderLefttab = ViewBindings.findChildViewById(rootView, id);
      if (activityCloudOrderLefttab == null) {
        break missingId;
      }

      id = R.id.activity_cloud_order_righttab;
      TextView activityCloudOrderRighttab = ViewBindings.findChildViewById(rootView, id);
      if (activityCloudOrderRighttab == null) {
        break missingId;
      }

      id = R.id.ll_cloudorder;
      // Found as a child, so this view is distinct from the root that getRoot() returns.
      LinearLayout llCloudorder = ViewBindings.findChildViewById(rootView, id);
      if (llCloudorder == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert1;
      // The result is assigned to AppCompatTextView. A plain TextView with this id would throw
      // ClassCastException here rather than breaking out of the block.
      AppCompatTextView tvAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert1 == null) {
        break missingId;
      }

      id = R.id.tv_alert2;
      AppCompatTextView tvAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert2 == null) {
        break missingId;
      }

      id = R.id.vp_cloudorder;
      ViewPager vpCloudorder = ViewBindings.findChildViewById(rootView, id);
      if (vpCloudorder == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all nine children were found.
      return new ActivityCloudOrderBinding((LinearLayout) rootView, activityCloudOrderLefttab,
          activityCloudOrderRighttab, llCloudorder, rlBottom, smartrefreshlayout, tvAlert, tvAlert1,
          tvAlert2, vpCloudorder);
    }
    // The message shows the resource name from getResourceName rather than the integer id, e.g.
    // vp_cloudorder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
