/*
 * Wraps an item_stocktradeorderdeal row whose root is a LinearLayout with no child ids to resolve,
 * so llItemStockFilled and getRoot refer to one and the same view.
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

public final class ItemStocktradeorderdealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemStockFilled;

  private ItemStocktradeorderdealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemStockFilled) {
    this.rootView = rootView;
    this.llItemStockFilled = llItemStockFilled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStocktradeorderdealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStocktradeorderdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row rather than the parent is returned; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stocktradeorderdeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStocktradeorderdealBinding bind(@NonNull View rootView) {
    // The check is explicit because there is no id lookup here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout llItemStockFilled = (LinearLayout) rootView;

    return new ItemStocktradeorderdealBinding((LinearLayout) rootView, llItemStockFilled);
  }
}
