/*
 * Wraps an item_stocktradeorderhold row with a LinearLayout root, exposing the wrapper and
 * button-room LinearLayouts plus three TextViews. Both inflate overloads end in bind, which
 * searches for five ids under the root in declaration order. It calls the private constructor only
 * after each of them has been found. The first missing id stops the search and is named in a
 * NullPointerException, so a binding is never returned with a null field. All fields are final and
 * set once by the constructor.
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

public final class ItemStocktradeorderholdBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the row itself; the five public fields are children found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemStocktraderHoldWrapper;

  @NonNull
  public final TextView itemStocktraderHolderBtnComparePrice;

  @NonNull
  public final TextView itemStocktraderHolderBtnMarketPrice;

  @NonNull
  public final LinearLayout itemStocktraderHolderBtnRoom;

  @NonNull
  public final TextView itemStocktraderHolderMarginBtn;

  /**
   * Private, and bind is its only caller, so every argument has already been checked non-null.
   */
  private ItemStocktradeorderholdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStocktraderHoldWrapper,
      @NonNull TextView itemStocktraderHolderBtnComparePrice,
      @NonNull TextView itemStocktraderHolderBtnMarketPrice,
      @NonNull LinearLayout itemStocktraderHolderBtnRoom,
      @NonNull TextView itemStocktraderHolderMarginBtn) {
    this.rootView = rootView;
    this.itemStocktraderHoldWrapper = itemStocktraderHoldWrapper;
    this.itemStocktraderHolderBtnComparePrice = itemStocktraderHolderBtnComparePrice;
    this.itemStocktraderHolderBtnMarketPrice = itemStocktraderHolderBtnMarketPrice;
    this.itemStocktraderHolderBtnRoom = itemStocktraderHolderBtnRoom;
    this.itemStocktraderHolderMarginBtn = itemStocktraderHolderMarginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStocktradeorderholdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the row gets no parent-derived LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStocktradeorderholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root. The optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stocktradeorderhold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStocktradeorderholdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks out with id still naming that view.
    missingId: {
      id = R.id.item_stocktrader_hold_wrapper;
      LinearLayout itemStocktraderHoldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderHoldWrapper == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_holder_btn_compare_price;
      TextView itemStocktraderHolderBtnComparePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderHolderBtnComparePrice == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_holder_btn_market_price;
      TextView itemStocktraderHolderBtnMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderHolderBtnMarketPrice == null) {
        break missingId;
      }

      id = R.id.item_stocktrader_holder_btn_room;
      LinearLayout itemStocktraderHolderBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderHolderBtnRoom == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all five children resolved.
      id = R.id.item_stocktrader_holder_margin_btn;
      TextView itemStocktraderHolderMarginBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemStocktraderHolderMarginBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is something other than a LinearLayout.
      return new ItemStocktradeorderholdBinding((LinearLayout) rootView, itemStocktraderHoldWrapper,
          itemStocktraderHolderBtnComparePrice, itemStocktraderHolderBtnMarketPrice,
          itemStocktraderHolderBtnRoom, itemStocktraderHolderMarginBtn);
    }
    // Example: a layout without item_stocktrader_holder_btn_market_price passes the wrapper and
    // compare_price lookups, stops at the third, and the message names market_price. btn_room and
    // margin_btn are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
