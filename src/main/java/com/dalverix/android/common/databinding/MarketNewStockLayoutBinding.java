/*
 * Gives typed access to the views of market_new_stock_layout: three LinearLayouts, a
 * RelativeLayout and three TextViews, each found by id beneath a LinearLayout root. Both inflate
 * overloads delegate to bind after optionally attaching the new tree to a parent. bind resolves
 * the seven ids in a fixed order and stops at the first absent one with a NullPointerException
 * naming it, so a binding object exists only when every view was found.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class MarketNewStockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout marketNewStockLlKerengou;

  @NonNull
  public final LinearLayout marketNewStockLlShangshi;

  @NonNull
  public final LinearLayout marketNewStockLlZhongqian;

  @NonNull
  public final RelativeLayout marketNewStockTabNewSotck;

  @NonNull
  public final TextView marketNewStockTvKerengou;

  @NonNull
  public final TextView marketNewStockTvShangshi;

  @NonNull
  public final TextView marketNewStockTvZhongqian;

  /**
   * Only bind calls this private constructor, after each argument has been checked non-null.
   */
  private MarketNewStockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marketNewStockLlKerengou,
      @NonNull LinearLayout marketNewStockLlShangshi,
      @NonNull LinearLayout marketNewStockLlZhongqian,
      @NonNull RelativeLayout marketNewStockTabNewSotck,
      @NonNull TextView marketNewStockTvKerengou, @NonNull TextView marketNewStockTvShangshi,
      @NonNull TextView marketNewStockTvZhongqian) {
    this.rootView = rootView;
    this.marketNewStockLlKerengou = marketNewStockLlKerengou;
    this.marketNewStockLlShangshi = marketNewStockLlShangshi;
    this.marketNewStockLlZhongqian = marketNewStockLlZhongqian;
    this.marketNewStockTabNewSotck = marketNewStockTabNewSotck;
    this.marketNewStockTvKerengou = marketNewStockTvKerengou;
    this.marketNewStockTvShangshi = marketNewStockTvShangshi;
    this.marketNewStockTvZhongqian = marketNewStockTvZhongqian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketNewStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketNewStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout params; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_new_stock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketNewStockLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it holds the id whose view was
    // missing.
    int id;
    // A break from this labeled block bypasses the return and reaches the throw after it.
    missingId: {
      // The lookup is generic and the assignment casts the result, so if the layout declares
      // another view class for one of these ids, bind throws ClassCastException instead of
      // NullPointerException.
      id = R.id.market_new_stock_ll_kerengou;
      LinearLayout marketNewStockLlKerengou = ViewBindings.findChildViewById(rootView, id);
      if (marketNewStockLlKerengou == null) {
        break missingId;
      }

      id = R.id.market_new_stock_ll_shangshi;
      LinearLayout marketNewStockLlShangshi = ViewBindings.findChildViewById(rootView, id);
      if (marketNewStockLlShangshi == null) {
        break missingId;
      }

      id = R.id.market_new_stock_ll_zhongqian;
      LinearLayout marketNewStockLlZhongqian = ViewBindings.findChildViewById(rootView, id);
      if (marketNewStockLlZhongqian == null) {
        break missingId;
      }

      id = R.id.market_new_stock_tab_new_sotck;
      RelativeLayout marketNewStockTabNewSotck = ViewBindings.findChildViewById(rootView, id);
      if (marketNewStockTabNewSotck == null) {
        break missingId;
      }

      id = R.id.market_new_stock_tv_kerengou;
      TextView marketNewStockTvKerengou = ViewBindings.findChildViewById(rootView, id);
      if (marketNewStockTvKerengou == null) {
        break missingId;
      }

      id = R.id.market_new_stock_tv_shangshi;
      TextView marketNewStockTvShangshi = ViewBindings.findChildViewById(rootView, id);
      if (marketNewStockTvShangshi == null) {
        break missingId;
      }

      id = R.id.market_new_stock_tv_zhongqian;
      TextView marketNewStockTvZhongqian = ViewBindings.findChildViewById(rootView, id);
      if (marketNewStockTvZhongqian == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout, even after
      // all seven lookups succeeded.
      return new MarketNewStockLayoutBinding((LinearLayout) rootView, marketNewStockLlKerengou,
          marketNewStockLlShangshi, marketNewStockLlZhongqian, marketNewStockTabNewSotck,
          marketNewStockTvKerengou, marketNewStockTvShangshi, marketNewStockTvZhongqian);
    }
    // If market_new_stock_tv_shangshi were absent, id would hold it, the message would end with
    // its full resource name, and the tv_zhongqian check would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
