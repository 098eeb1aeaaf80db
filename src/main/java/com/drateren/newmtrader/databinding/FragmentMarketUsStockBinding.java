/*
 * Gives typed access to the views of the fragment_market_us_stock layout, whose root is a
 * NestedScrollView. Both inflate methods inflate that layout and delegate to bind. bind looks up
 * twelve children by id in a fixed order and throws at the first one missing; otherwise it hands
 * them to the private constructor. The root scroll view is held twice, privately for getRoot and
 * publicly as nsvMarketUs, and both point to the same object.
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

public final class FragmentMarketUsStockBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as nsvMarketUs.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MarketAllStockView listviewConceptstock;

  @NonNull
  public final MarketAllStockView listviewHotstock;

  @NonNull
  public final MarketStockPlateRankView listviewPlate;

  @NonNull
  public final MarketAllStockView listviewZhangfu;

  @NonNull
  public final MarketAllStockView listviewZhenfu;

  @NonNull
  public final LinearLayout llScoperose;

  @NonNull
  public final LinearLayout llScreener;

  @NonNull
  public final LinearLayout llShortsell;

  @NonNull
  public final MarketAllStockView marketAllstockview;

  /**
   * Set from the root in bind, not found by id, so it never differs from rootView.
   */
  @NonNull
  public final NestedScrollView nsvMarketUs;

  @NonNull
  public final TextView tvScoperose;

  @NonNull
  public final TextView tvScreener;

  @NonNull
  public final TextView tvShortsell;

  /**
   * Private, so instances exist only after bind has confirmed every required view.
   */
  private FragmentMarketUsStockBinding(@NonNull NestedScrollView rootView,
      @NonNull MarketAllStockView listviewConceptstock,
      @NonNull MarketAllStockView listviewHotstock,
      @NonNull MarketStockPlateRankView listviewPlate,
      @NonNull MarketAllStockView listviewZhangfu, @NonNull MarketAllStockView listviewZhenfu,
      @NonNull LinearLayout llScoperose, @NonNull LinearLayout llScreener,
      @NonNull LinearLayout llShortsell, @NonNull MarketAllStockView marketAllstockview,
      @NonNull NestedScrollView nsvMarketUs, @NonNull TextView tvScoperose,
      @NonNull TextView tvScreener, @NonNull TextView tvShortsell) {
    this.rootView = rootView;
    this.listviewConceptstock = listviewConceptstock;
    this.listviewHotstock = listviewHotstock;
    this.listviewPlate = listviewPlate;
    this.listviewZhangfu = listviewZhangfu;
    this.listviewZhenfu = listviewZhenfu;
    this.llScoperose = llScoperose;
    this.llScreener = llScreener;
    this.llShortsell = llShortsell;
    this.marketAllstockview = marketAllstockview;
    this.nsvMarketUs = nsvMarketUs;
    this.tvScoperose = tvScoperose;
    this.tvScreener = tvScreener;
    this.tvShortsell = tvShortsell;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketUsStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketUsStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a given parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_market_us_stock, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketUsStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups stop at the first null, so the error names only that id. For example, with the
    // five list views and ll_scoperose present but ll_screener missing, id is R.id.ll_screener at
    // the break, and ll_shortsell and the text views are never checked.
    missingId: {
      id = R.id.listview_conceptstock;
      MarketAllStockView listviewConceptstock = ViewBindings.findChildViewById(rootView, id);
      if (listviewConceptstock == null) {
        break missingId;
      }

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

      id = R.id.ll_shortsell;
      LinearLayout llShortsell = ViewBindings.findChildViewById(rootView, id);
      if (llShortsell == null) {
        break missingId;
      }

      id = R.id.market_allstockview;
      MarketAllStockView marketAllstockview = ViewBindings.findChildViewById(rootView, id);
      if (marketAllstockview == null) {
        break missingId;
      }

      // Cast from the root instead of being looked up, so it is never the cause of the
      // missing-view error; a root of another type throws ClassCastException here.
      NestedScrollView nsvMarketUs = (NestedScrollView) rootView;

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

      id = R.id.tv_shortsell;
      TextView tvShortsell = ViewBindings.findChildViewById(rootView, id);
      if (tvShortsell == null) {
        break missingId;
      }

      // The first argument and nsvMarketUs are the same cast root, so getRoot() and nsvMarketUs
      // are interchangeable.
      return new FragmentMarketUsStockBinding((NestedScrollView) rootView, listviewConceptstock,
          listviewHotstock, listviewPlate, listviewZhangfu, listviewZhenfu, llScoperose, llScreener,
          llShortsell, marketAllstockview, nsvMarketUs, tvScoperose, tvScreener, tvShortsell);
    }
    // Converts the last id tried into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
