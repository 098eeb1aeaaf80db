/*
 * Binds the item_five_level layout, exposing six text views and a nested LineHBinding as final
 * fields. Control runs from either inflate overload into bind, which looks children up in a fixed
 * order and builds the instance through the private constructor. The line_market child is not
 * stored as a raw view; it is passed on to LineHBinding.bind and the resulting binding is stored
 * instead, so callers reach that sub-layout's views through lineMarket. Any child absent from the
 * inflated tree stops bind with an exception naming the first missing id.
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

public final class ItemFiveLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View, so code reaches the included sub-layout's children
   * through this field instead of searching the tree again.
   */
  @NonNull
  public final LineHBinding lineMarket;

  @NonNull
  public final TextView tvBuyAmount;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvSellAmount;

  @NonNull
  public final TextView tvSellNumber;

  @NonNull
  public final TextView tvSellPrice;

  private ItemFiveLevelBinding(@NonNull LinearLayout rootView, @NonNull LineHBinding lineMarket,
      @NonNull TextView tvBuyAmount, @NonNull TextView tvBuyNumber, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvSellAmount, @NonNull TextView tvSellNumber,
      @NonNull TextView tvSellPrice) {
    this.rootView = rootView;
    this.lineMarket = lineMarket;
    this.tvBuyAmount = tvBuyAmount;
    this.tvBuyNumber = tvBuyNumber;
    this.tvBuyPrice = tvBuyPrice;
    this.tvSellAmount = tvSellAmount;
    this.tvSellNumber = tvSellNumber;
    this.tvSellPrice = tvSellPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment happens by the explicit addView below, after
    // which bind sees the same root.
    View root = inflater.inflate(R.layout.item_five_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiveLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line_market;
      // Looked up as a plain View because only its subtree matters here; the typed wrapper comes
      // from the next step.
      View lineMarket = ViewBindings.findChildViewById(rootView, id);
      if (lineMarket == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it exists even if a later
      // text view turns out to be missing and bind throws.
      LineHBinding binding_lineMarket = LineHBinding.bind(lineMarket);

      // The buy-side and sell-side views follow in a fixed order, and id is overwritten before
      // each search so a failure reports the exact view that was not found.
      id = R.id.tv_buy_amount;
      TextView tvBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_number;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_amount;
      TextView tvSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAmount == null) {
        break missingId;
      }

      id = R.id.tv_sell_number;
      TextView tvSellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNumber == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      // The root cast requires item_five_level to have a LinearLayout as its top element.
      return new ItemFiveLevelBinding((LinearLayout) rootView, binding_lineMarket, tvBuyAmount,
          tvBuyNumber, tvBuyPrice, tvSellAmount, tvSellNumber, tvSellPrice);
    }
    // For example, if tv_buy_price is absent, the three sell-side lookups never run and the
    // message names tv_buy_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
