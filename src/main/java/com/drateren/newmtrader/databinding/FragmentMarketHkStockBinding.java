/*
 * Wraps one inflated stock market layout and keeps direct references to its scrolling root, four
 * MarketAllStockView lists, one MarketStockPlateRankView, several LinearLayout rows, one
 * RelativeLayout and several TextViews. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds each required child in a fixed order and either throws, naming the first
 * missing id, or builds the binding through the private constructor. The fields are final, so they
 * keep pointing at the views found by that one bind call.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MarketAllStockView;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.customview.MarketStockPlateRankView;

/**
 * Only bind can create instances, because the constructor is private. The public final fields are
 * the way callers reach the views.
 */
public final class FragmentMarketHkStockBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The locals in bind are declared with these field types. A view under listview_hotstock that is
   * not a MarketAllStockView therefore fails with ClassCastException during bind, not on later
   * use.
   */
  @NonNull
  public final MarketAllStockView listviewHotstock;

  @NonNull
  public final MarketAllStockView listviewNewstock;

  /**
   * This field alone among the listview fields is a MarketStockPlateRankView, so the view behind
   * listview_plate must be of that class.
   */
  @NonNull
  public final MarketStockPlateRankView listviewPlate;

  @NonNull
  public final MarketAllStockView listviewZhangfu;

  @NonNull
  public final MarketAllStockView listviewZhenfu;

  @NonNull
  public final LinearLayout llKerengou;

  @NonNull
  public final LinearLayout llScoperose;

  @NonNull
  public final LinearLayout llScreener;

  @NonNull
  public final LinearLayout llShangshi;

  @NonNull
  public final LinearLayout llStockoption;

  @NonNull
  public final LinearLayout llTurbine;

  @NonNull
  public final LinearLayout llZhongqian;

  @NonNull
  public final RelativeLayout rlTabNewSotck;

  @NonNull
  public final TextView tvKerengou;

  @NonNull
  public final TextView tvScoperose;

  @NonNull
  public final TextView tvScreener;

  @NonNull
  public final TextView tvShangshi;

  @NonNull
  public final TextView tvZhongqian;

  /**
   * The constructor stores references only. bind has already checked each of them for null.
   */
  private FragmentMarketHkStockBinding(@NonNull NestedScrollView rootView,
      @NonNull MarketAllStockView listviewHotstock, @NonNull MarketAllStockView listviewNewstock,
      @NonNull MarketStockPlateRankView listviewPlate, @NonNull MarketAllStockView listviewZhangfu,
      @NonNull MarketAllStockView listviewZhenfu, @NonNull LinearLayout llKerengou,
      @NonNull LinearLayout llScoperose, @NonNull LinearLayout llScreener,
      @NonNull LinearLayout llShangshi, @NonNull LinearLayout llStockoption,
      @NonNull LinearLayout llTurbine, @NonNull LinearLayout llZhongqian,
      @NonNull RelativeLayout rlTabNewSotck, @NonNull TextView tvKerengou,
      @NonNull TextView tvScoperose, @NonNull TextView tvScreener, @NonNull TextView tvShangshi,
      @NonNull TextView tvZhongqian) {
    this.rootView = rootView;
    this.listviewHotstock = listviewHotstock;
    this.listviewNewstock = listviewNewstock;
    this.listviewPlate = listviewPlate;
    this.listviewZhangfu = listviewZhangfu;
    this.listviewZhenfu = listviewZhenfu;
    this.llKerengou = llKerengou;
    this.llScoperose = llScoperose;
    this.llScreener = llScreener;
    this.llShangshi = llShangshi;
    this.llStockoption = llStockoption;
    this.llTurbine = llTurbine;
    this.llZhongqian = llZhongqian;
    this.rlTabNewSotck = rlTabNewSotck;
    this.tvKerengou = tvKerengou;
    this.tvScoperose = tvScoperose;
    this.tvScreener = tvScreener;
    this.tvShangshi = tvShangshi;
    this.tvZhongqian = tvZhongqian;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMarketHkStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters stay unresolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketHkStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_market_hk_stock, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens inside bind, so a layout lacking any required id fails at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketHkStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return. The throw below then
    // reports whatever id was assigned last.
    missingId: {
      // Lookups stop at the first missing view. For example, if listview_hotstock and
      // listview_newstock exist but listview_plate does not, id is R.id.listview_plate when the
      // block exits.
      id = R.id.listview_hotstock;
      MarketAllStockView listviewHotstock = ViewBindings.findChildViewById(rootView, id);
      if (listviewHotstock == null) {
        break missingId;
      }

      id = R.id.listview_newstock;
      MarketAllStockView listviewNewstock = ViewBindings.findChildViewById(rootView, id);
      if (listviewNewstock == null) {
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

      id = R.id.ll_kerengou;
      LinearLayout llKerengou = ViewBindings.findChildViewById(rootView, id);
      if (llKerengou == null) {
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

      id = R.id.ll_shangshi;
      LinearLayout llShangshi = ViewBindings.findChildViewById(rootView, id);
      if (llShangshi == null) {
        break missingId;
      }

      id = R.id.ll_stockoption;
      LinearLayout llStockoption = ViewBindings.findChildViewById(rootView, id);
      if (llStockoption == null) {
        break missingId;
      }

      id = R.id.ll_turbine;
      LinearLayout llTurbine = ViewBindings.findChildViewById(rootView, id);
      if (llTurbine == null) {
        break missingId;
      }

      id = R.id.ll_zhongqian;
      LinearLayout llZhongqian = ViewBindings.findChildViewById(rootView, id);
      if (llZhongqian == null) {
        break missingId;
      }

      id = R.id.rl_tab_new_sotck;
      RelativeLayout rlTabNewSotck = ViewBindings.findChildViewById(rootView, id);
      if (rlTabNewSotck == null) {
        break missingId;
      }

      id = R.id.tv_kerengou;
      TextView tvKerengou = ViewBindings.findChildViewById(rootView, id);
      if (tvKerengou == null) {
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

      id = R.id.tv_shangshi;
      TextView tvShangshi = ViewBindings.findChildViewById(rootView, id);
      if (tvShangshi == null) {
        break missingId;
      }

      id = R.id.tv_zhongqian;
      TextView tvZhongqian = ViewBindings.findChildViewById(rootView, id);
      if (tvZhongqian == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Casting rootView throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new FragmentMarketHkStockBinding((NestedScrollView) rootView, listviewHotstock,
          listviewNewstock, listviewPlate, listviewZhangfu, listviewZhenfu, llKerengou,
          llScoperose, llScreener, llShangshi, llStockoption, llTurbine, llZhongqian,
          rlTabNewSotck, tvKerengou, tvScoperose, tvScreener, tvShangshi, tvZhongqian);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException whose message carries the resolved
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
