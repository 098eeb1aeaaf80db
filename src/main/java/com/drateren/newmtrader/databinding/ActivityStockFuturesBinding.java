/*
 * Binds the views of the activity_stock_futures layout to typed final fields. Either inflate
 * overload builds the tree and hands its root to bind. bind runs nineteen child lookups in a fixed
 * order and wraps the two included line views in LineVBinding and LineHBinding. Only when every
 * lookup succeeds does it build the instance. The root LinearLayout is reachable only through
 * getRoot, since no named field refers to it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.MarketListView;
import com.drateren.newmtrader.R;

public final class ActivityStockFuturesBinding implements ViewBinding {
  /**
   * Used only by getRoot. Unlike the set-plate binding, none of the public fields here aliases the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpenClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSet;

  /**
   * Wrapped in LineVBinding, whereas line2Stockfutures is wrapped in LineHBinding. Both included
   * layouts are reached through their binding objects, not as bare Views.
   */
  @NonNull
  public final LineVBinding line1Stockfutures;

  @NonNull
  public final LineHBinding line2Stockfutures;

  @NonNull
  public final LinearLayout llStockfutures;

  @NonNull
  public final LinearLayout llStockfuturesSelect;

  @NonNull
  public final LinearLayout llStockfuturesView;

  /**
   * Declared as MarketListView, so whatever view carries mlv_contractinfo must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final MarketListView mlvContractinfo;

  @NonNull
  public final RecyclerView rvExno;

  @NonNull
  public final RecyclerView rvFutures;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExno;

  @NonNull
  public final TextView tvStockfuturesName;

  @NonNull
  public final TextView tvStockfuturesNo;

  /**
   * Typed as plain View, so bind accepts a view of any class under the view_cover id.
   */
  @NonNull
  public final View viewCover;

  private ActivityStockFuturesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConfirm, @NonNull ImageView ivBack, @NonNull ImageView ivOpenClose,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSet,
      @NonNull LineVBinding line1Stockfutures, @NonNull LineHBinding line2Stockfutures,
      @NonNull LinearLayout llStockfutures, @NonNull LinearLayout llStockfuturesSelect,
      @NonNull LinearLayout llStockfuturesView, @NonNull MarketListView mlvContractinfo,
      @NonNull RecyclerView rvExno, @NonNull RecyclerView rvFutures, @NonNull TextView tvCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvExno, @NonNull TextView tvStockfuturesName,
      @NonNull TextView tvStockfuturesNo, @NonNull View viewCover) {
    this.rootView = rootView;
    this.flConfirm = flConfirm;
    this.ivBack = ivBack;
    this.ivOpenClose = ivOpenClose;
    this.ivSearch = ivSearch;
    this.ivSet = ivSet;
    this.line1Stockfutures = line1Stockfutures;
    this.line2Stockfutures = line2Stockfutures;
    this.llStockfutures = llStockfutures;
    this.llStockfuturesSelect = llStockfuturesSelect;
    this.llStockfuturesView = llStockfuturesView;
    this.mlvContractinfo = mlvContractinfo;
    this.rvExno = rvExno;
    this.rvFutures = rvFutures;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvExno = tvExno;
    this.tvStockfuturesName = tvStockfuturesName;
    this.tvStockfuturesNo = tvStockfuturesNo;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container-derived LayoutParams and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only for LayoutParams. Attaching is done afterwards with
    // addView so that bind always gets the inflated root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_stock_futures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockFuturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so breaking out leaves it naming the first view not
    // found. Example: if both tv_code and tv_exno are absent, tv_code is checked first, id equals
    // R.id.tv_code at the throw, and tv_exno is never looked up.
    missingId: {
      id = R.id.fl_confirm;
      FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open_close;
      ImageView ivOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.line1_stockfutures;
      View line1Stockfutures = ViewBindings.findChildViewById(rootView, id);
      if (line1Stockfutures == null) {
        break missingId;
      }
      // Only a view that passed the null check reaches LineVBinding.bind. The same holds for
      // LineHBinding.bind below.
      LineVBinding binding_line1Stockfutures = LineVBinding.bind(line1Stockfutures);

      id = R.id.line2_stockfutures;
      View line2Stockfutures = ViewBindings.findChildViewById(rootView, id);
      if (line2Stockfutures == null) {
        break missingId;
      }
      LineHBinding binding_line2Stockfutures = LineHBinding.bind(line2Stockfutures);

      id = R.id.ll_stockfutures;
      LinearLayout llStockfutures = ViewBindings.findChildViewById(rootView, id);
      if (llStockfutures == null) {
        break missingId;
      }

      id = R.id.ll_stockfutures_select;
      LinearLayout llStockfuturesSelect = ViewBindings.findChildViewById(rootView, id);
      if (llStockfuturesSelect == null) {
        break missingId;
      }

      id = R.id.ll_stockfutures_view;
      LinearLayout llStockfuturesView = ViewBindings.findChildViewById(rootView, id);
      if (llStockfuturesView == null) {
        break missingId;
      }

      id = R.id.mlv_contractinfo;
      // The lookup returns the type of the variable it is assigned to. A view of another class
      // under this id throws ClassCastException here instead of taking the missing-id path.
      MarketListView mlvContractinfo = ViewBindings.findChildViewById(rootView, id);
      if (mlvContractinfo == null) {
        break missingId;
      }

      id = R.id.rv_exno;
      RecyclerView rvExno = ViewBindings.findChildViewById(rootView, id);
      if (rvExno == null) {
        break missingId;
      }

      id = R.id.rv_futures;
      RecyclerView rvFutures = ViewBindings.findChildViewById(rootView, id);
      if (rvFutures == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exno;
      TextView tvExno = ViewBindings.findChildViewById(rootView, id);
      if (tvExno == null) {
        break missingId;
      }

      id = R.id.tv_stockfutures_name;
      TextView tvStockfuturesName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockfuturesName == null) {
        break missingId;
      }

      id = R.id.tv_stockfutures_no;
      TextView tvStockfuturesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockfuturesNo == null) {
        break missingId;
      }

      id = R.id.view_cover;
      // Unlike the typed lookups above, this one cannot fail on class, only on absence.
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // LinearLayout fails at this point with ClassCastException rather than with the missing-view
      // message.
      return new ActivityStockFuturesBinding((LinearLayout) rootView, flConfirm, ivBack,
          ivOpenClose, ivSearch, ivSet, binding_line1Stockfutures, binding_line2Stockfutures,
          llStockfutures, llStockfuturesSelect, llStockfuturesView, mlvContractinfo, rvExno,
          rvFutures, tvCode, tvConfirm, tvExno, tvStockfuturesName, tvStockfuturesNo, viewCover);
    }
    // Converts the failing numeric id into its package:type/entry resource name. The
    // NullPointerException then names exactly one view: the first one found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
