/*
 * Wraps one inflated futures market layout and keeps direct references to its scrolling root and
 * each child view the layout must contain, so callers use fields instead of searching by id. Both
 * inflate overloads inflate the layout and pass the resulting root to bind. bind looks up every
 * required child in a fixed order. If one is absent it throws an exception naming that id;
 * otherwise it hands all the views to the private constructor. The references are final and set
 * once, so a binding always points at the views found when bind ran.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drateren.newmtrader.R;

/**
 * The constructor is private, so instances come only from bind. The public final fields are how
 * callers reach the views, and none of them can be reassigned after construction.
 */
public final class FragmentMarketFuturesBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts the view it receives to NestedScrollView, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAsianExchange;

  @NonNull
  public final ImageView ivEuropeExchange;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivExchangeCfuture;

  @NonNull
  public final ImageView ivPlate;

  @NonNull
  public final LinearLayout llAsianFutures;

  @NonNull
  public final LinearLayout llCfutures;

  @NonNull
  public final LinearLayout llEuropeFutures;

  @NonNull
  public final LinearLayout llFutures;

  @NonNull
  public final LinearLayout llMarketFutures;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final RelativeLayout rlAsianFuturesJiaoyisuo;

  @NonNull
  public final RelativeLayout rlEuropeFuturesJiaoyisuo;

  @NonNull
  public final RelativeLayout rlFuturesBankuai;

  @NonNull
  public final RelativeLayout rlFuturesJiaoyisuo;

  @NonNull
  public final RelativeLayout rlTabCfutures;

  /**
   * The RecyclerView fields are handed out exactly as found. This class sets no adapter or layout
   * manager on them, so the caller must do that before they can show items.
   */
  @NonNull
  public final RecyclerView rvAsianExchange;

  @NonNull
  public final RecyclerView rvEuropeExchange;

  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final RecyclerView rvExchangeCfuture;

  @NonNull
  public final RecyclerView rvPlate;

  /**
   * The constructor only stores references. bind has already rejected any null lookup before
   * calling it, which is why no checks appear here.
   */
  private FragmentMarketFuturesBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAsianExchange, @NonNull ImageView ivEuropeExchange,
      @NonNull ImageView ivExchange, @NonNull ImageView ivExchangeCfuture,
      @NonNull ImageView ivPlate, @NonNull LinearLayout llAsianFutures,
      @NonNull LinearLayout llCfutures, @NonNull LinearLayout llEuropeFutures,
      @NonNull LinearLayout llFutures, @NonNull LinearLayout llMarketFutures,
      @NonNull LinearLayout llPlate, @NonNull RelativeLayout rlAsianFuturesJiaoyisuo,
      @NonNull RelativeLayout rlEuropeFuturesJiaoyisuo, @NonNull RelativeLayout rlFuturesBankuai,
      @NonNull RelativeLayout rlFuturesJiaoyisuo, @NonNull RelativeLayout rlTabCfutures,
      @NonNull RecyclerView rvAsianExchange, @NonNull RecyclerView rvEuropeExchange,
      @NonNull RecyclerView rvExchange, @NonNull RecyclerView rvExchangeCfuture,
      @NonNull RecyclerView rvPlate) {
    this.rootView = rootView;
    this.ivAsianExchange = ivAsianExchange;
    this.ivEuropeExchange = ivEuropeExchange;
    this.ivExchange = ivExchange;
    this.ivExchangeCfuture = ivExchangeCfuture;
    this.ivPlate = ivPlate;
    this.llAsianFutures = llAsianFutures;
    this.llCfutures = llCfutures;
    this.llEuropeFutures = llEuropeFutures;
    this.llFutures = llFutures;
    this.llMarketFutures = llMarketFutures;
    this.llPlate = llPlate;
    this.rlAsianFuturesJiaoyisuo = rlAsianFuturesJiaoyisuo;
    this.rlEuropeFuturesJiaoyisuo = rlEuropeFuturesJiaoyisuo;
    this.rlFuturesBankuai = rlFuturesBankuai;
    this.rlFuturesJiaoyisuo = rlFuturesJiaoyisuo;
    this.rlTabCfutures = rlTabCfutures;
    this.rvAsianExchange = rvAsianExchange;
    this.rvEuropeExchange = rvEuropeExchange;
    this.rvExchange = rvExchange;
    this.rvExchangeCfuture = rvExchangeCfuture;
    this.rvPlate = rvPlate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that was passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static FragmentMarketFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself rather than the
    // parent. When a parent is given, that parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_market_futures, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added after inflation so that bind still receives the layout root and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup at this point, so a layout missing a required id fails here
    // rather than later, when a field would first be used.
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFuturesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below. At that
    // moment id still holds the id of the lookup that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if iv_asian_exchange
      // is found but iv_europe_exchange is not, id equals R.id.iv_europe_exchange when the block
      // exits, and only that name is reported.
      id = R.id.iv_asian_exchange;
      // findChildViewById returns its result cast to the declared local type. A view with this id
      // but a different class would therefore throw ClassCastException here rather than returning
      // null.
      ImageView ivAsianExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivAsianExchange == null) {
        break missingId;
      }

      id = R.id.iv_europe_exchange;
      ImageView ivEuropeExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivEuropeExchange == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_exchange_cfuture;
      ImageView ivExchangeCfuture = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeCfuture == null) {
        break missingId;
      }

      id = R.id.iv_plate;
      ImageView ivPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivPlate == null) {
        break missingId;
      }

      id = R.id.ll_asian_futures;
      LinearLayout llAsianFutures = ViewBindings.findChildViewById(rootView, id);
      if (llAsianFutures == null) {
        break missingId;
      }

      id = R.id.ll_cfutures;
      LinearLayout llCfutures = ViewBindings.findChildViewById(rootView, id);
      if (llCfutures == null) {
        break missingId;
      }

      id = R.id.ll_europe_futures;
      LinearLayout llEuropeFutures = ViewBindings.findChildViewById(rootView, id);
      if (llEuropeFutures == null) {
        break missingId;
      }

      id = R.id.ll_futures;
      LinearLayout llFutures = ViewBindings.findChildViewById(rootView, id);
      if (llFutures == null) {
        break missingId;
      }

      id = R.id.ll_market_futures;
      LinearLayout llMarketFutures = ViewBindings.findChildViewById(rootView, id);
      if (llMarketFutures == null) {
        break missingId;
      }

      id = R.id.ll_plate;
      LinearLayout llPlate = ViewBindings.findChildViewById(rootView, id);
      if (llPlate == null) {
        break missingId;
      }

      id = R.id.rl_asian_futures_jiaoyisuo;
      RelativeLayout rlAsianFuturesJiaoyisuo = ViewBindings.findChildViewById(rootView, id);
      if (rlAsianFuturesJiaoyisuo == null) {
        break missingId;
      }

      id = R.id.rl_europe_futures_jiaoyisuo;
      RelativeLayout rlEuropeFuturesJiaoyisuo = ViewBindings.findChildViewById(rootView, id);
      if (rlEuropeFuturesJiaoyisuo == null) {
        break missingId;
      }

      id = R.id.rl_futures_bankuai;
      RelativeLayout rlFuturesBankuai = ViewBindings.findChildViewById(rootView, id);
      if (rlFuturesBankuai == null) {
        break missingId;
      }

      id = R.id.rl_futures_jiaoyisuo;
      RelativeLayout rlFuturesJiaoyisuo = ViewBindings.findChildViewById(rootView, id);
      if (rlFuturesJiaoyisuo == null) {
        break missingId;
      }

      id = R.id.rl_tab_cfutures;
      RelativeLayout rlTabCfutures = ViewBindings.findChildViewById(rootView, id);
      if (rlTabCfutures == null) {
        break missingId;
      }

      id = R.id.rv_asian_exchange;
      RecyclerView rvAsianExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvAsianExchange == null) {
        break missingId;
      }

      id = R.id.rv_europe_exchange;
      RecyclerView rvEuropeExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvEuropeExchange == null) {
        break missingId;
      }

      id = R.id.rv_exchange;
      RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.rv_exchange_cfuture;
      RecyclerView rvExchangeCfuture = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeCfuture == null) {
        break missingId;
      }

      id = R.id.rv_plate;
      RecyclerView rvPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvPlate == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView throws ClassCastException
      // if the layout root is not a NestedScrollView.
      return new FragmentMarketFuturesBinding((NestedScrollView) rootView, ivAsianExchange,
          ivEuropeExchange, ivExchange, ivExchangeCfuture, ivPlate, llAsianFutures, llCfutures,
          llEuropeFutures, llFutures, llMarketFutures, llPlate, rlAsianFuturesJiaoyisuo,
          rlEuropeFuturesJiaoyisuo, rlFuturesBankuai, rlFuturesJiaoyisuo, rlTabCfutures,
          rvAsianExchange, rvEuropeExchange, rvExchange, rvExchangeCfuture, rvPlate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in resources rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because a required child resolved to null, even though
    // rootView itself was supplied.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
