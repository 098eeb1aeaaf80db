/*
 * Wraps one inflated stock market layout with a scrolling root, four MarketAllStockView lists, a
 * MarketStockPlateRankView, two LinearLayout rows and two TextViews. bind looks up each child in
 * order and throws, naming the first missing id. One field, nsvMarketKr, is not looked up at all:
 * bind takes the root itself, so it and getRoot refer to the same object. The inflate overloads
 * inflate the layout and pass its root to bind.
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

/**
 * The private constructor means bind is the only way to create an instance. The public final
 * fields are how callers reach the views.
 */
public final class FragmentMarketKrStockBinding implements ViewBinding {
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
  public final LinearLayout llScoperose;

  @NonNull
  public final LinearLayout llScreener;

  @NonNull
  public final MarketAllStockView marketAllstockview;

  /**
   * This field is the same object as rootView, because bind assigns the root to it directly
   * instead of searching for a child.
   */
  @NonNull
  public final NestedScrollView nsvMarketKr;

  @NonNull
  public final TextView tvScoperose;

  @NonNull
  public final TextView tvScreener;

  /**
   * The constructor only stores references. bind has already rejected any null lookup.
   */
  private FragmentMarketKrStockBinding(@NonNull NestedScrollView rootView,
      @NonNull MarketAllStockView listviewHotstock,
      @NonNull MarketStockPlateRankView listviewPlate, @NonNull MarketAllStockView listviewZhangfu,
      @NonNull MarketAllStockView listviewZhenfu, @NonNull LinearLayout llScoperose,
      @NonNull LinearLayout llScreener, @NonNull MarketAllStockView marketAllstockview,
      @NonNull NestedScrollView nsvMarketKr, @NonNull TextView tvScoperose,
      @NonNull TextView tvScreener) {
    this.rootView = rootView;
    this.listviewHotstock = listviewHotstock;
    this.listviewPlate = listviewPlate;
    this.listviewZhangfu = listviewZhangfu;
    this.listviewZhenfu = listviewZhenfu;
    this.llScoperose = llScoperose;
    this.llScreener = llScreener;
    this.marketAllstockview = marketAllstockview;
    this.nsvMarketKr = nsvMarketKr;
    this.tvScoperose = tvScoperose;
    this.tvScreener = tvScreener;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketKrStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving layout parameters unresolved until the caller adds the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketKrStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_market_kr_stock, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketKrStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, with id holding the id of the failed lookup.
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

      // There is no lookup here, so this step cannot break out and leaves id unchanged. The cast
      // throws ClassCastException at this point if the root is not a NestedScrollView, before the
      // TextView lookups run.
      NestedScrollView nsvMarketKr = (NestedScrollView) rootView;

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

      // rootView is passed twice, once as the root and once as nsvMarketKr, so both fields
      // reference one view.
      return new FragmentMarketKrStockBinding((NestedScrollView) rootView, listviewHotstock,
          listviewPlate, listviewZhangfu, listviewZhenfu, llScoperose, llScreener,
          marketAllstockview, nsvMarketKr, tvScoperose, tvScreener);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
