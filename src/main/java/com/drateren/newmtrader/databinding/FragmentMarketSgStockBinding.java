/*
 * Gives typed access to the views of the fragment_market_sg_stock layout, whose root is a
 * NestedScrollView. Both inflate methods inflate that layout and hand the result to bind. bind
 * checks eleven child views by id in a fixed order, stops and throws at the first one missing, and
 * otherwise passes them all to the private constructor. The scroll view appears twice, as the
 * private root returned by getRoot and as the public nsvMarketSg field, and both refer to the same
 * object.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MarketAllStockView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;

public final class FragmentMarketSgStockBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as nsvMarketSg.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MarketAllStockView listviewHotstock;

  @NonNull
  public final MarketStockPlateRankView listviewPlate;

  @NonNull
  public final MarketAllStockView listviewZhangfu;

  @NonNull
  public final MarketAllStockView listviewZhenfu;

  @NonNull
  public final LinearLayout llDlc;

  @NonNull
  public final LinearLayout llScoperose;

  @NonNull
  public final LinearLayout llScreener;

  @NonNull
  public final MarketAllStockView marketAllstockview;

  /**
   * Assigned from the root itself in bind rather than found by id, so it always equals rootView.
   */
  @NonNull
  public final NestedScrollView nsvMarketSg;

  @NonNull
  public final TextView tvDlc;

  @NonNull
  public final TextView tvScoperose;

  @NonNull
  public final TextView tvScreener;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentMarketSgStockBinding(@NonNull NestedScrollView rootView,
      @NonNull MarketAllStockView listviewHotstock,
      @NonNull MarketStockPlateRankView listviewPlate,
      @NonNull MarketAllStockView listviewZhangfu, @NonNull MarketAllStockView listviewZhenfu,
      @NonNull LinearLayout llDlc, @NonNull LinearLayout llScoperose,
      @NonNull LinearLayout llScreener, @NonNull MarketAllStockView marketAllstockview,
      @NonNull NestedScrollView nsvMarketSg, @NonNull TextView tvDlc,
      @NonNull TextView tvScoperose, @NonNull TextView tvScreener) {
    this.rootView = rootView;
    this.listviewHotstock = listviewHotstock;
    this.listviewPlate = listviewPlate;
    this.listviewZhangfu = listviewZhangfu;
    this.listviewZhenfu = listviewZhenfu;
    this.llDlc = llDlc;
    this.llScoperose = llScoperose;
    this.llScreener = llScreener;
    this.marketAllstockview = marketAllstockview;
    this.nsvMarketSg = nsvMarketSg;
    this.tvDlc = tvDlc;
    this.tvScoperose = tvScoperose;
    this.tvScreener = tvScreener;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketSgStockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root without container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketSgStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_market_sg_stock, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketSgStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing id in this order is reported. For example, if the four list views are
    // found but ll_dlc is not, id holds R.id.ll_dlc at the break and later ids are never checked.
    missingId: {
      id = R.id.listview_hotstock;
      MarketAllStockView listviewHotstock = ViewBindings.findChildViewById(rootView, id);
      if (listviewHotstock == null) {
        break missingId;
      }

      id = R.id.listview_plate;
      MarketStockPlateRankView listviewPlate = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlate == null) {
        break missingId;
      }

      id = R.id.listview_zhangfu;
      MarketAllStockView listviewZhangfu = ViewBindings.findChildViewById(rootView, id);
      if (listviewZhangfu == null) {
        break missingId;
      }

      id = R.id.listview_zhenfu;
      MarketAllStockView listviewZhenfu = ViewBindings.findChildViewById(rootView, id);
      if (listviewZhenfu == null) {
        break missingId;
      }

      id = R.id.ll_dlc;
      LinearLayout llDlc = ViewBindings.findChildViewById(rootView, id);
      if (llDlc == null) {
        break missingId;
      }

      id = R.id.ll_scoperose;
      LinearLayout llScoperose = ViewBindings.findChildViewById(rootView, id);
      if (llScoperose == null) {
        break missingId;
      }

      id = R.id.ll_screener;
      LinearLayout llScreener = ViewBindings.findChildViewById(rootView, id);
      if (llScreener == null) {
        break missingId;
      }

      id = R.id.market_allstockview;
      MarketAllStockView marketAllstockview = ViewBindings.findChildViewById(rootView, id);
      if (marketAllstockview == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never cause the missing-view error. A
      // root of any other type throws ClassCastException here instead.
      NestedScrollView nsvMarketSg = (NestedScrollView) rootView;

      id = R.id.tv_dlc;
      TextView tvDlc = ViewBindings.findChildViewById(rootView, id);
      if (tvDlc == null) {
        break missingId;
      }

      id = R.id.tv_scoperose;
      TextView tvScoperose = ViewBindings.findChildViewById(rootView, id);
      if (tvScoperose == null) {
        break missingId;
      }

      id = R.id.tv_screener;
      TextView tvScreener = ViewBindings.findChildViewById(rootView, id);
      if (tvScreener == null) {
        break missingId;
      }

      // The root argument and nsvMarketSg come from the same cast, so getRoot() and nsvMarketSg
      // can be used interchangeably.
      return new FragmentMarketSgStockBinding((NestedScrollView) rootView, listviewHotstock,
          listviewPlate, listviewZhangfu, listviewZhenfu, llDlc, llScoperose, llScreener,
          marketAllstockview, nsvMarketSg, tvDlc, tvScoperose, tvScreener);
    }
    // Reached only through a break; the resource name of the last id tried makes the message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
