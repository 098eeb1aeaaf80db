/*
 * Wraps the stocktrader_order_fund_content layout, whose only exposed view is its LinearLayout
 * root. inflate delegates to bind, which does no child lookup: it casts the root and stores it
 * twice, as rootView and as llItemStockFund, so both refer to the same object.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalverix.android.common.R;

public final class StocktraderOrderFundContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemStockFund;

  private StocktraderOrderFundContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemStockFund) {
    this.rootView = rootView;
    this.llItemStockFund = llItemStockFund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StocktraderOrderFundContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StocktraderOrderFundContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stocktrader_order_fund_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StocktraderOrderFundContentBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup would fail first; a null root ends here with a message
    // of just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    LinearLayout llItemStockFund = (LinearLayout) rootView;

    return new StocktraderOrderFundContentBinding((LinearLayout) rootView, llItemStockFund);
  }
}
