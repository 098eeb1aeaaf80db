/*
 * Holds typed references to the views of the fragment_tradorder layout so callers can skip
 * repeated findViewById lookups. Both inflate methods build the layout and hand its root to bind.
 * bind looks up each required child by id and passes them all to the private constructor, which is
 * the only way an instance is created. If any required child is absent, bind stops at the first
 * one and throws rather than returning a partly filled binding. Every field is final, so the
 * binding reflects the view tree as it was at bind time; a child replaced later leaves a stale
 * reference here.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class FragmentTradorderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the same object as llParentview, because bind uses
   * the root itself for both.
   */
  private final LinearLayout rootView;

  public final FrameLayout flHoldlist;

  public final ImageView ivPoint;

  public final LinearLayout llFuturesTradeMiddleview;

  public final LinearLayout llGuadan;

  public final LinearLayout llParentview;

  public final LinearLayout llShowlistparent;

  public final LinearLayoutCompat llTitleSet;

  public final TextView tvDeal;

  public final TextView tvEntrust;

  public final TextView tvFund;

  public final TextView tvGuadan;

  public final TextView tvHold;

  public final View vDealDotSuspend;

  public final View vEntrustDotSuspend;

  public final View vFundDotSuspend;

  public final View vGuadanDotSuspend;

  public final View vHoldDotSuspend;

  /**
   * Reachable only through bind, which null-checks every looked-up view before calling, so callers
   * can use the public fields without null checks.
   */
  private FragmentTradorderBinding(LinearLayout rootView, FrameLayout flHoldlist, ImageView ivPoint,
      LinearLayout llFuturesTradeMiddleview, LinearLayout llGuadan, LinearLayout llParentview,
      LinearLayout llShowlistparent, LinearLayoutCompat llTitleSet, TextView tvDeal,
      TextView tvEntrust, TextView tvFund, TextView tvGuadan, TextView tvHold, View vDealDotSuspend,
      View vEntrustDotSuspend, View vFundDotSuspend, View vGuadanDotSuspend,
      View vHoldDotSuspend) {
    this.rootView = rootView;
    this.flHoldlist = flHoldlist;
    this.ivPoint = ivPoint;
    this.llFuturesTradeMiddleview = llFuturesTradeMiddleview;
    this.llGuadan = llGuadan;
    this.llParentview = llParentview;
    this.llShowlistparent = llShowlistparent;
    this.llTitleSet = llTitleSet;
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

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  public static FragmentTradorderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTradorderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching, so the view is added at most once, below, and only when asked; attachToParent
    // true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tradorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding the listed ids, not only one built
   * by inflate.
   */
  public static FragmentTradorderBinding bind(View rootView) {
    // Set before every lookup, so when a lookup fails and the block is left, it still holds the id
    // of the missing view.
    int id;
    // Labeled block: any break skips the return and falls through to the exception, giving every
    // lookup one shared failure path.
    missingId: {
      id = R.id.fl_holdlist;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches.
      FrameLayout flHoldlist = ViewBindings.findChildViewById(rootView, id);
      if (flHoldlist == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_futures_trade_middleview;
      LinearLayout llFuturesTradeMiddleview = ViewBindings.findChildViewById(rootView, id);
      if (llFuturesTradeMiddleview == null) {
        break missingId;
      }

      id = R.id.ll_guadan;
      LinearLayout llGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llGuadan == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as this field, so it can never trigger the
      // missing-view error; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llParentview = (LinearLayout) rootView;

      id = R.id.ll_showlistparent;
      LinearLayout llShowlistparent = ViewBindings.findChildViewById(rootView, id);
      if (llShowlistparent == null) {
        break missingId;
      }

      id = R.id.ll_title_set;
      LinearLayoutCompat llTitleSet = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSet == null) {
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

      // Reached only when all sixteen lookups above found their view.
      return new FragmentTradorderBinding((LinearLayout) rootView, flHoldlist, ivPoint,
          llFuturesTradeMiddleview, llGuadan, llParentview, llShowlistparent, llTitleSet, tvDeal,
          tvEntrust, tvFund, tvGuadan, tvHold, vDealDotSuspend, vEntrustDotSuspend,
          vFundDotSuspend, vGuadanDotSuspend, vHoldDotSuspend);
    }
    // Example: if tv_deal is absent, the first six lookups pass, id is set to R.id.tv_deal, the
    // null check breaks out, and getResourceName turns that id into its full package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a layout that drifts from these fields fails
    // at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
