/*
 * Gives typed access to the views of the fragment_unified_account_trade layout, whose root is a
 * LinearLayout. The two inflate overloads funnel into bind, which resolves sixteen required
 * children by id in a fixed order and passes them to the private constructor together with the
 * root. A missing child stops bind at that point with an exception naming the id, so a returned
 * binding always has every field set. The binding keeps no other state; its fields are fixed at
 * bind time.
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

public final class FragmentUnifiedAccountTradeBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final FrameLayout flBottom;

  public final FrameLayout flTop;

  public final ImageView ivUnifiedPoint;

  public final LinearLayoutCompat llTitleSet;

  public final LinearLayout llUnifiedAccountTradeMiddleview;

  public final LinearLayout llUnifiedGuadan;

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
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private FragmentUnifiedAccountTradeBinding(LinearLayout rootView, FrameLayout flBottom,
      FrameLayout flTop, ImageView ivUnifiedPoint, LinearLayoutCompat llTitleSet,
      LinearLayout llUnifiedAccountTradeMiddleview, LinearLayout llUnifiedGuadan, TextView tvDeal,
      TextView tvEntrust, TextView tvFund, TextView tvGuadan, TextView tvHold,
      View vDealDotSuspend, View vEntrustDotSuspend, View vFundDotSuspend, View vGuadanDotSuspend,
      View vHoldDotSuspend) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivUnifiedPoint = ivUnifiedPoint;
    this.llTitleSet = llTitleSet;
    this.llUnifiedAccountTradeMiddleview = llUnifiedAccountTradeMiddleview;
    this.llUnifiedGuadan = llUnifiedGuadan;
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
   * Convenience form: no parent and no attachment, so the caller decides where the returned root
   * goes.
   */
  public static FragmentUnifiedAccountTradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUnifiedAccountTradeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; false keeps
    // it from attaching, leaving that to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_unified_account_trade, parent, false);
    if (attachToParent) {
      // Runs only when asked; with attachToParent true the parent must be non-null, or addView
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, as long as its descendants carry these ids
   * and the root is a LinearLayout.
   */
  public static FragmentUnifiedAccountTradeBinding bind(View rootView) {
    // Holds the id currently being resolved, so the code after the block knows which lookup
    // failed.
    int id;
    // Each break below jumps past the return to the error path at the end of the method.
    missingId: {
      id = R.id.fl_bottom;
      // Returns null rather than throwing when no descendant of rootView has this id, which is why
      // every lookup is followed by a check.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_unified_point;
      ImageView ivUnifiedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUnifiedPoint == null) {
        break missingId;
      }

      id = R.id.ll_title_set;
      LinearLayoutCompat llTitleSet = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSet == null) {
        break missingId;
      }

      id = R.id.ll_unified_account_trade_middleview;
      LinearLayout llUnifiedAccountTradeMiddleview = ViewBindings.findChildViewById(rootView, id);
      if (llUnifiedAccountTradeMiddleview == null) {
        break missingId;
      }

      id = R.id.ll_unified_guadan;
      LinearLayout llUnifiedGuadan = ViewBindings.findChildViewById(rootView, id);
      if (llUnifiedGuadan == null) {
        break missingId;
      }

      // tv_deal and the ids after it also appear in the fragment_tradorder layout; each binding
      // searches only under its own root, so the shared names do not clash.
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

      // Only reached after all sixteen checks pass; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentUnifiedAccountTradeBinding((LinearLayout) rootView, flBottom, flTop,
          ivUnifiedPoint, llTitleSet, llUnifiedAccountTradeMiddleview, llUnifiedGuadan, tvDeal,
          tvEntrust, tvFund, tvGuadan, tvHold, vDealDotSuspend, vEntrustDotSuspend, vFundDotSuspend,
          vGuadanDotSuspend, vHoldDotSuspend);
    }
    // Example: with fl_bottom and fl_top present but iv_unified_point missing, id is
    // R.id.iv_unified_point at the break, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the id name signals the mismatch immediately instead of
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
