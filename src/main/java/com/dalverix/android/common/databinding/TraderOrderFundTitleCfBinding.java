/*
 * Binds the trader_order_fund_title_cf layout, a LinearLayout root holding six TextView cells and
 * seven divider views, into public final fields. The inflate methods inflate the layout and pass
 * its root to bind. bind resolves every child by id and only then calls the private constructor;
 * any missing child makes it throw. Unlike the entrust and filled title bindings, the dividers
 * here are wrapped as LineVTransBinding and use v_cf_title_line ids.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class TraderOrderFundTitleCfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind assigns the root itself here, so llCfuturesTitle and getRoot() are one
   * view.
   */
  @NonNull
  public final LinearLayout llCfuturesTitle;

  @NonNull
  public final TextView traderOrderFundTitleCfBalance;

  @NonNull
  public final TextView traderOrderFundTitleCfCanuse;

  @NonNull
  public final TextView traderOrderFundTitleCfCurrency;

  @NonNull
  public final TextView traderOrderFundTitleCfMargin;

  @NonNull
  public final TextView traderOrderFundTitleCfPingying;

  @NonNull
  public final TextView traderOrderFundTitleCfProfit;

  /**
   * The seven vCfTitleLine fields wrap the children with ids v_cf_title_line1 to v_cf_title_line7
   * through LineVTransBinding.bind.
   */
  @NonNull
  public final LineVTransBinding vCfTitleLine1;

  @NonNull
  public final LineVTransBinding vCfTitleLine2;

  @NonNull
  public final LineVTransBinding vCfTitleLine3;

  @NonNull
  public final LineVTransBinding vCfTitleLine4;

  @NonNull
  public final LineVTransBinding vCfTitleLine5;

  @NonNull
  public final LineVTransBinding vCfTitleLine6;

  @NonNull
  public final LineVTransBinding vCfTitleLine7;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen child
   * references have passed their null checks.
   */
  private TraderOrderFundTitleCfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCfuturesTitle, @NonNull TextView traderOrderFundTitleCfBalance,
      @NonNull TextView traderOrderFundTitleCfCanuse,
      @NonNull TextView traderOrderFundTitleCfCurrency,
      @NonNull TextView traderOrderFundTitleCfMargin,
      @NonNull TextView traderOrderFundTitleCfPingying,
      @NonNull TextView traderOrderFundTitleCfProfit, @NonNull LineVTransBinding vCfTitleLine1,
      @NonNull LineVTransBinding vCfTitleLine2, @NonNull LineVTransBinding vCfTitleLine3,
      @NonNull LineVTransBinding vCfTitleLine4, @NonNull LineVTransBinding vCfTitleLine5,
      @NonNull LineVTransBinding vCfTitleLine6, @NonNull LineVTransBinding vCfTitleLine7) {
    this.rootView = rootView;
    this.llCfuturesTitle = llCfuturesTitle;
    this.traderOrderFundTitleCfBalance = traderOrderFundTitleCfBalance;
    this.traderOrderFundTitleCfCanuse = traderOrderFundTitleCfCanuse;
    this.traderOrderFundTitleCfCurrency = traderOrderFundTitleCfCurrency;
    this.traderOrderFundTitleCfMargin = traderOrderFundTitleCfMargin;
    this.traderOrderFundTitleCfPingying = traderOrderFundTitleCfPingying;
    this.traderOrderFundTitleCfProfit = traderOrderFundTitleCfProfit;
    this.vCfTitleLine1 = vCfTitleLine1;
    this.vCfTitleLine2 = vCfTitleLine2;
    this.vCfTitleLine3 = vCfTitleLine3;
    this.vCfTitleLine4 = vCfTitleLine4;
    this.vCfTitleLine5 = vCfTitleLine5;
    this.vCfTitleLine6 = vCfTitleLine6;
    this.vCfTitleLine7 = vCfTitleLine7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no layout params from
   * a container.
   */
  @NonNull
  public static TraderOrderFundTitleCfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at parent.addView, so a parent is required
   * in that case.
   */
  @NonNull
  public static TraderOrderFundTitleCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.trader_order_fund_title_cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the root cast first, then six TextView lookups, then seven divider lookups. The first
   * absent id stops the walk and is the only one reported. For example, if the margin TextView and
   * v_cf_title_line5 are both absent, the message names trader_order_fund_title_cf_margin, because
   * it is checked earlier.
   */
  @NonNull
  public static TraderOrderFundTitleCfBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Because this cast comes first, a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up.
      LinearLayout llCfuturesTitle = (LinearLayout) rootView;

      id = R.id.trader_order_fund_title_cf_balance;
      TextView traderOrderFundTitleCfBalance = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFundTitleCfBalance == null) {
        break missingId;
      }

      id = R.id.trader_order_fund_title_cf_canuse;
      TextView traderOrderFundTitleCfCanuse = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFundTitleCfCanuse == null) {
        break missingId;
      }

      id = R.id.trader_order_fund_title_cf_currency;
      TextView traderOrderFundTitleCfCurrency = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFundTitleCfCurrency == null) {
        break missingId;
      }

      id = R.id.trader_order_fund_title_cf_margin;
      TextView traderOrderFundTitleCfMargin = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFundTitleCfMargin == null) {
        break missingId;
      }

      id = R.id.trader_order_fund_title_cf_pingying;
      TextView traderOrderFundTitleCfPingying = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFundTitleCfPingying == null) {
        break missingId;
      }

      id = R.id.trader_order_fund_title_cf_profit;
      TextView traderOrderFundTitleCfProfit = ViewBindings.findChildViewById(rootView, id);
      if (traderOrderFundTitleCfProfit == null) {
        break missingId;
      }

      id = R.id.v_cf_title_line1;
      View vCfTitleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vCfTitleLine1 == null) {
        break missingId;
      }
      // Each found divider is handed straight to LineVTransBinding.bind, and only that binding is
      // kept.
      LineVTransBinding binding_vCfTitleLine1 = LineVTransBinding.bind(vCfTitleLine1);

      id = R.id.v_cf_title_line2;
      View vCfTitleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vCfTitleLine2 == null) {
        break missingId;
      }
      LineVTransBinding binding_vCfTitleLine2 = LineVTransBinding.bind(vCfTitleLine2);

      id = R.id.v_cf_title_line3;
      View vCfTitleLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vCfTitleLine3 == null) {
        break missingId;
      }
      LineVTransBinding binding_vCfTitleLine3 = LineVTransBinding.bind(vCfTitleLine3);

      id = R.id.v_cf_title_line4;
      View vCfTitleLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vCfTitleLine4 == null) {
        break missingId;
      }
      LineVTransBinding binding_vCfTitleLine4 = LineVTransBinding.bind(vCfTitleLine4);

      id = R.id.v_cf_title_line5;
      View vCfTitleLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vCfTitleLine5 == null) {
        break missingId;
      }
      LineVTransBinding binding_vCfTitleLine5 = LineVTransBinding.bind(vCfTitleLine5);

      id = R.id.v_cf_title_line6;
      View vCfTitleLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vCfTitleLine6 == null) {
        break missingId;
      }
      LineVTransBinding binding_vCfTitleLine6 = LineVTransBinding.bind(vCfTitleLine6);

      id = R.id.v_cf_title_line7;
      View vCfTitleLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vCfTitleLine7 == null) {
        break missingId;
      }
      LineVTransBinding binding_vCfTitleLine7 = LineVTransBinding.bind(vCfTitleLine7);

      // The root is cast again for rootView, so rootView and llCfuturesTitle refer to the same
      // instance.
      return new TraderOrderFundTitleCfBinding((LinearLayout) rootView, llCfuturesTitle,
          traderOrderFundTitleCfBalance, traderOrderFundTitleCfCanuse, traderOrderFundTitleCfCurrency,
          traderOrderFundTitleCfMargin, traderOrderFundTitleCfPingying, traderOrderFundTitleCfProfit,
          binding_vCfTitleLine1, binding_vCfTitleLine2, binding_vCfTitleLine3, binding_vCfTitleLine4,
          binding_vCfTitleLine5, binding_vCfTitleLine6, binding_vCfTitleLine7);
    }
    // Reached only by break, so id holds the first id that was not found, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
