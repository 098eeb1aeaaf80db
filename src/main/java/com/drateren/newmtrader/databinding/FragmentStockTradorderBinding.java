/*
 * Turns the fragment_stock_tradorder layout into one object holding typed, final references to its
 * LinearLayout root and sixteen named child views. Control runs inflate, then bind, then the
 * private constructor. inflate builds the view tree, bind looks up every required id beneath the
 * root, and the constructor only stores what bind found. Callers get either a binding whose every
 * field is non-null or a NullPointerException naming the first id the layout lacks, so code using
 * the fields needs no null checks of its own.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentStockTradorderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the LinearLayout that
   * bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once by the constructor and is non-null, because bind
   * builds no instance when any lookup fails.
   */
  @NonNull
  public final FrameLayout flHoldlist;

  @NonNull
  public final ImageView ivStockPoint;

  @NonNull
  public final LinearLayout llStockGuadan;

  @NonNull
  public final LinearLayout llStockTradeMiddleview;

  @NonNull
  public final LinearLayoutCompat llTitleSet;

  @NonNull
  public final View stockLine2;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvEntrust;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvGuadan;

  @NonNull
  public final TextView tvHold;

  /**
   * The five dot views pair by name with the five TextViews above. Each is a plain View, so only
   * base View operations such as setVisibility are available without a cast.
   */
  @NonNull
  public final View vDealDotSuspend;

  @NonNull
  public final View vEntrustDotSuspend;

  @NonNull
  public final View vFundDotSuspend;

  @NonNull
  public final View vGuadanDotSuspend;

  @NonNull
  public final View vHoldDotSuspend;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument was
   * found in the same view tree as rootView.
   */
  private FragmentStockTradorderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHoldlist, @NonNull ImageView ivStockPoint,
      @NonNull LinearLayout llStockGuadan, @NonNull LinearLayout llStockTradeMiddleview,
      @NonNull LinearLayoutCompat llTitleSet, @NonNull View stockLine2, @NonNull TextView tvDeal,
      @NonNull TextView tvEntrust, @NonNull TextView tvFund, @NonNull TextView tvGuadan,
      @NonNull TextView tvHold, @NonNull View vDealDotSuspend, @NonNull View vEntrustDotSuspend,
      @NonNull View vFundDotSuspend, @NonNull View vGuadanDotSuspend,
      @NonNull View vHoldDotSuspend) {
    this.rootView = rootView;
    this.flHoldlist = flHoldlist;
    this.ivStockPoint = ivStockPoint;
    this.llStockGuadan = llStockGuadan;
    this.llStockTradeMiddleview = llStockTradeMiddleview;
    this.llTitleSet = llTitleSet;
    this.stockLine2 = stockLine2;
    this.tvDeal = tvDeal;
    this.tvEntrust = tvEntrust;
    this.tvFund = tvFund;
    this.tvGuadan = tvGuadan;
    this.tvHold = tvHold;
    this.vDealDotSuspend = vDealDotSuspend;
    this.vEntrustDotSuspend = vEntrustDotSuspend;
    this.vFundDotSuspend = vFundDotSuspend;
    this.vGuadanDotSuspend = vGuadanDotSuspend;
    this.vHoldDotSuspend = vHoldDotSuspend;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without layout params from
   * any parent.
   */
  @NonNull
  public static FragmentStockTradorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the parent is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentStockTradorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, and that root is
    // the view bind must receive. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_stock_tradorder, parent, false);
    // Attaching by hand after inflation keeps a single path into bind while still adding the root
    // to parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the sixteen ids is absent under rootView. Throws
   * ClassCastException from the final cast if rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentStockTradorderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so later ids are never checked.
    // Example: if fl_holdlist and iv_stock_point exist but ll_stock_guadan does not, the block
    // exits with id equal to R.id.ll_stock_guadan.
    missingId: {
      id = R.id.fl_holdlist;
      FrameLayout flHoldlist = ViewBindings.findChildViewById(rootView, id);
      if (flHoldlist == null) {
        break missingId;
      }

      id = R.id.iv_stock_point;
      ImageView ivStockPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStockPoint == null) {
        break missingId;
      }

      id = R.id.ll_stock_guadan;
      LinearLayout llStockGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llStockGuadan == null) {
        break missingId;
      }

      id = R.id.ll_stock_trade_middleview;
      LinearLayout llStockTradeMiddleview = ViewBindings.findChildViewById(rootView, id);
      if (llStockTradeMiddleview == null) {
        break missingId;
      }

      id = R.id.ll_title_set;
      LinearLayoutCompat llTitleSet = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSet == null) {
        break missingId;
      }

      id = R.id.stock_line2;
      View stockLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stockLine2 == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      TextView tvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_guadan;
      TextView tvGuadan = ViewBindings.findChildViewById(rootView, id);
      if (tvGuadan == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.v_deal_dot_suspend;
      View vDealDotSuspend = ViewBindings.findChildViewById(rootView, id);
      if (vDealDotSuspend == null) {
        break missingId;
      }

      id = R.id.v_entrust_dot_suspend;
      View vEntrustDotSuspend = ViewBindings.findChildViewById(rootView, id);
      if (vEntrustDotSuspend == null) {
        break missingId;
      }

      id = R.id.v_fund_dot_suspend;
      View vFundDotSuspend = ViewBindings.findChildViewById(rootView, id);
      if (vFundDotSuspend == null) {
        break missingId;
      }

      id = R.id.v_guadan_dot_suspend;
      View vGuadanDotSuspend = ViewBindings.findChildViewById(rootView, id);
      if (vGuadanDotSuspend == null) {
        break missingId;
      }

      id = R.id.v_hold_dot_suspend;
      View vHoldDotSuspend = ViewBindings.findChildViewById(rootView, id);
      if (vHoldDotSuspend == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentStockTradorderBinding((LinearLayout) rootView, flHoldlist, ivStockPoint,
          llStockGuadan, llStockTradeMiddleview, llTitleSet, stockLine2, tvDeal, tvEntrust, tvFund,
          tvGuadan, tvHold, vDealDotSuspend, vEntrustDotSuspend, vFundDotSuspend, vGuadanDotSuspend,
          vHoldDotSuspend);
    }
    // getResourceName yields the qualified package:type/entry name, so the message identifies the
    // exact id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
