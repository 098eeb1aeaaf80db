/*
 * Binds the pointorder_list_total_count layout, whose root is a RelativeLayout holding five texts
 * for totals. Inflate builds the view tree and defers to bind, which locates each text by id. Bind
 * constructs an instance only once all five are found, so every public field is non-null
 * afterwards. A missing text produces a NullPointerException naming its id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PointorderListTotalCountBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type; bind's cast needs the inflated root to
   * match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHeji;

  @NonNull
  public final TextView tvTotalBuyorder;

  @NonNull
  public final TextView tvTotalFivemarketBuynum;

  @NonNull
  public final TextView tvTotalFivemarketSalenum;

  @NonNull
  public final TextView tvTotalSaleorder;

  private PointorderListTotalCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHeji, @NonNull TextView tvTotalBuyorder,
      @NonNull TextView tvTotalFivemarketBuynum, @NonNull TextView tvTotalFivemarketSalenum,
      @NonNull TextView tvTotalSaleorder) {
    this.rootView = rootView;
    this.tvHeji = tvHeji;
    this.tvTotalBuyorder = tvTotalBuyorder;
    this.tvTotalFivemarketBuynum = tvTotalFivemarketBuynum;
    this.tvTotalFivemarketSalenum = tvTotalFivemarketSalenum;
    this.tvTotalSaleorder = tvTotalSaleorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointorderListTotalCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointorderListTotalCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only contributes layout params; when attachToParent is true,
    // addView below attaches the root and needs parent non-null.
    View root = inflater.inflate(R.layout.pointorder_list_total_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointorderListTotalCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id always holds the last id searched, so a break reports the first text missing in this
    // order. With tv_total_buyorder and tv_total_saleorder both absent, the message names
    // tv_total_buyorder.
    missingId: {
      id = R.id.tv_heji;
      TextView tvHeji = ViewBindings.findChildViewById(rootView, id);
      if (tvHeji == null) {
        break missingId;
      }

      id = R.id.tv_total_buyorder;
      TextView tvTotalBuyorder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyorder == null) {
        break missingId;
      }

      id = R.id.tv_total_fivemarket_buynum;
      TextView tvTotalFivemarketBuynum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFivemarketBuynum == null) {
        break missingId;
      }

      id = R.id.tv_total_fivemarket_salenum;
      TextView tvTotalFivemarketSalenum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFivemarketSalenum == null) {
        break missingId;
      }

      id = R.id.tv_total_saleorder;
      TextView tvTotalSaleorder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaleorder == null) {
        break missingId;
      }

      // The RelativeLayout cast throws a ClassCastException if bind is given a root of another
      // type, even when all five texts were found.
      return new PointorderListTotalCountBinding((RelativeLayout) rootView, tvHeji,
          tvTotalBuyorder, tvTotalFivemarketBuynum, tvTotalFivemarketSalenum, tvTotalSaleorder);
    }
    // Only reachable through a break, so id is assigned. Its resource name becomes the message of
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
