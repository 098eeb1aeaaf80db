/*
 * Holds typed references to two text views, a NoScrollViewPager, and the root LinearLayout of the
 * layout it inflates. The inflate overloads create the view tree and hand it to bind; bind also
 * works on an existing tree. bind finds the three children by id in order and builds an instance
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.NoScrollViewPager;
import com.drateren.newmtrader.R;

public final class ActivityCloudOrderAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityCloudOrderAddLefttab;

  @NonNull
  public final TextView activityCloudOrderAddRighttab;

  @NonNull
  public final LinearLayout llCloudorder;

  @NonNull
  public final NoScrollViewPager vpCloudorderAdd;

  private ActivityCloudOrderAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCloudOrderAddLefttab,
      @NonNull TextView activityCloudOrderAddRighttab, @NonNull LinearLayout llCloudorder,
      @NonNull NoScrollViewPager vpCloudorderAdd) {
    this.rootView = rootView;
    this.activityCloudOrderAddLefttab = activityCloudOrderAddLefttab;
    this.activityCloudOrderAddRighttab = activityCloudOrderAddRighttab;
    this.llCloudorder = llCloudorder;
    this.vpCloudorderAdd = vpCloudorderAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it without attaching the view.
    // Attachment happens on the next line, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_cloud_order_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudOrderAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id holds the view that was missing,
    // and the code below the block reports it.
    missingId: {
      id = R.id.activity_cloud_order_add_lefttab;
      TextView activityCloudOrderAddLefttab = ViewBindings.findChildViewById(rootView, id);
      if (activityCloudOrderAddLefttab == null) {
        break missingId;
      }

      id = R.id.activity_cloud_order_add_righttab;
      TextView activityCloudOrderAddRighttab = ViewBindings.findChildViewById(rootView, id);
      if (activityCloudOrderAddRighttab == null) {
        break missingId;
      }

      // llCloudorder is the root view itself, so it and getRoot() refer to the same object. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llCloudorder = (LinearLayout) rootView;

      id = R.id.vp_cloudorder_add;
      // The assignment casts the lookup result to NoScrollViewPager, so a view with this id of
      // another class throws ClassCastException instead of giving null.
      NoScrollViewPager vpCloudorderAdd = ViewBindings.findChildViewById(rootView, id);
      if (vpCloudorderAdd == null) {
        break missingId;
      }

      return new ActivityCloudOrderAddBinding((LinearLayout) rootView,
          activityCloudOrderAddLefttab, activityCloudOrderAddRighttab, llCloudorder,
          vpCloudorderAdd);
    }
    // getResourceName converts the failing id to its resource name, so the message reads
    // vp_cloudorder_add rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
