/*
 * Binds the three required children of the activity_stock_market_ranklist layout to typed final
 * fields. The inflate overloads build the tree and pass its root to bind. bind checks
 * marketlistview, rv_scope and smartrefreshlayout in that order and builds the instance once all
 * three are found. getRoot exposes the root LinearLayout.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.view.MarketListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drateren.newmtrader.R;

public final class ActivityStockMarketRanklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names here match their ids directly, such as marketlistview for R.id.marketlistview.
   */
  @NonNull
  public final MarketListView marketlistview;

  @NonNull
  public final RecyclerView rvScope;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  /**
   * Private. bind is the sole caller and passes each view only after its null check.
   */
  private ActivityStockMarketRanklistBinding(@NonNull LinearLayout rootView,
      @NonNull MarketListView marketlistview, @NonNull RecyclerView rvScope,
      @NonNull SmartRefreshLayout smartrefreshlayout) {
    this.rootView = rootView;
    this.marketlistview = marketlistview;
    this.rvScope = rvScope;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockMarketRanklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockMarketRanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs LayoutParams, and addView below does the attaching. A true
    // attachToParent with a null parent cannot attach.
    View root = inflater.inflate(R.layout.activity_stock_market_ranklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockMarketRanklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. Example:
    // with rv_scope missing, id is R.id.rv_scope and smartrefreshlayout is never looked up.
    missingId: {
      id = R.id.marketlistview;
      MarketListView marketlistview = ViewBindings.findChildViewById(rootView, id);
      if (marketlistview == null) {
        break missingId;
      }

      id = R.id.rv_scope;
      RecyclerView rvScope = ViewBindings.findChildViewById(rootView, id);
      if (rvScope == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      // Casting the root happens only after all three lookups pass. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityStockMarketRanklistBinding((LinearLayout) rootView, marketlistview, rvScope,
          smartrefreshlayout);
    }
    // Turns the failing id into its resource name, so the exception reports the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
