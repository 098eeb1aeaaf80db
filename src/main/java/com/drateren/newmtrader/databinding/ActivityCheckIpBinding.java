/*
 * Holds typed references to two containers and nine text views in the layout it inflates. The
 * inflate overloads build the view tree and pass it to bind, or callers can call bind on an
 * existing tree. bind looks up all eleven children in a fixed order and stops at the first one
 * that is absent. It then throws a NullPointerException naming that id, so a returned instance
 * never holds a null field. Only the root is obtained by cast rather than by lookup.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

public final class ActivityCheckIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llGfuture;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final TextView tvCfuturesChartIp;

  @NonNull
  public final TextView tvCfuturesMarketIp;

  @NonNull
  public final TextView tvCfuturesTradeIp;

  @NonNull
  public final TextView tvGfutureChartIp;

  @NonNull
  public final TextView tvGfutureMarketIp;

  @NonNull
  public final TextView tvGfutureTradeIp;

  @NonNull
  public final TextView tvStockChartIp;

  @NonNull
  public final TextView tvStockMarketIp;

  @NonNull
  public final TextView tvStockTradeIp;

  /**
   * Private, so instances come only from bind, which passes this constructor a view for every
   * parameter.
   */
  private ActivityCheckIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGfuture, @NonNull LinearLayout llStock,
      @NonNull TextView tvCfuturesChartIp, @NonNull TextView tvCfuturesMarketIp,
      @NonNull TextView tvCfuturesTradeIp, @NonNull TextView tvGfutureChartIp,
      @NonNull TextView tvGfutureMarketIp, @NonNull TextView tvGfutureTradeIp,
      @NonNull TextView tvStockChartIp, @NonNull TextView tvStockMarketIp,
      @NonNull TextView tvStockTradeIp) {
    this.rootView = rootView;
    this.llGfuture = llGfuture;
    this.llStock = llStock;
    this.tvCfuturesChartIp = tvCfuturesChartIp;
    this.tvCfuturesMarketIp = tvCfuturesMarketIp;
    this.tvCfuturesTradeIp = tvCfuturesTradeIp;
    this.tvGfutureChartIp = tvGfutureChartIp;
    this.tvGfutureMarketIp = tvGfutureMarketIp;
    this.tvGfutureTradeIp = tvGfutureTradeIp;
    this.tvStockChartIp = tvStockChartIp;
    this.tvStockMarketIp = tvStockMarketIp;
    this.tvStockTradeIp = tvStockTradeIp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The view therefore gets no layout params from a container and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params here. Attachment is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckIpBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. For example, if ll_stock is absent, the search stops there and
    // none of the text views are looked up.
    missingId: {
      id = R.id.ll_gfuture;
      // findChildViewById returns a generic type. A view with this id but of another class
      // therefore throws ClassCastException at this assignment rather than giving null.
      LinearLayout llGfuture = ViewBindings.findChildViewById(rootView, id);
      if (llGfuture == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.tv_cfutures_chart_ip;
      TextView tvCfuturesChartIp = ViewBindings.findChildViewById(rootView, id);
      if (tvCfuturesChartIp == null) {
        break missingId;
      }

      id = R.id.tv_cfutures_market_ip;
      TextView tvCfuturesMarketIp = ViewBindings.findChildViewById(rootView, id);
      if (tvCfuturesMarketIp == null) {
        break missingId;
      }

      id = R.id.tv_cfutures_trade_ip;
      TextView tvCfuturesTradeIp = ViewBindings.findChildViewById(rootView, id);
      if (tvCfuturesTradeIp == null) {
        break missingId;
      }

      id = R.id.tv_gfuture_chart_ip;
      TextView tvGfutureChartIp = ViewBindings.findChildViewById(rootView, id);
      if (tvGfutureChartIp == null) {
        break missingId;
      }

      id = R.id.tv_gfuture_market_ip;
      TextView tvGfutureMarketIp = ViewBindings.findChildViewById(rootView, id);
      if (tvGfutureMarketIp == null) {
        break missingId;
      }

      id = R.id.tv_gfuture_trade_ip;
      TextView tvGfutureTradeIp = ViewBindings.findChildViewById(rootView, id);
      if (tvGfutureTradeIp == null) {
        break missingId;
      }

      id = R.id.tv_stock_chart_ip;
      TextView tvStockChartIp = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChartIp == null) {
        break missingId;
      }

      id = R.id.tv_stock_market_ip;
      TextView tvStockMarketIp = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMarketIp == null) {
        break missingId;
      }

      id = R.id.tv_stock_trade_ip;
      TextView tvStockTradeIp = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTradeIp == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all eleven children have been found.
      return new ActivityCheckIpBinding((ConstraintLayout) rootView, llGfuture, llStock,
          tvCfuturesChartIp, tvCfuturesMarketIp, tvCfuturesTradeIp, tvGfutureChartIp,
          tvGfutureMarketIp, tvGfutureTradeIp, tvStockChartIp, tvStockMarketIp, tvStockTradeIp);
    }
    // The message carries the resource name from getResourceName rather than the raw integer id,
    // e.g. tv_stock_trade_ip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
