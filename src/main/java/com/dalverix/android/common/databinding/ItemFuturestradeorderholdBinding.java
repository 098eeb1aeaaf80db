/*
 * Binds the item_futurestradeorderhold layout, exposing three text views and two inner
 * LinearLayouts as final fields. Both inflate overloads create the view tree and hand the root to
 * bind, so bind is the single path to a new instance through the private constructor. bind
 * searches for the five children in a fixed order, starting with the wrapper and ending with
 * item_futuretrader_holder_yinsun_btn. A layout lacking any of them makes bind throw with the
 * first missing id instead of returning a binding with empty fields.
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

public final class ItemFuturestradeorderholdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout distinct from the root, found by its own id rather than taken from the
   * root as in the deal and fund bindings.
   */
  @NonNull
  public final LinearLayout itemFuturetraderHoldWrapper;

  @NonNull
  public final TextView itemFuturetraderHolderBtnComparePrice;

  @NonNull
  public final TextView itemFuturetraderHolderBtnMarketPrice;

  /**
   * A second inner LinearLayout, grouping controls apart from the wrapper; its id must map to a
   * LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout itemFuturetraderHolderBtnRoom;

  @NonNull
  public final TextView itemFuturetraderHolderYinsunBtn;

  private ItemFuturestradeorderholdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFuturetraderHoldWrapper,
      @NonNull TextView itemFuturetraderHolderBtnComparePrice,
      @NonNull TextView itemFuturetraderHolderBtnMarketPrice,
      @NonNull LinearLayout itemFuturetraderHolderBtnRoom,
      @NonNull TextView itemFuturetraderHolderYinsunBtn) {
    this.rootView = rootView;
    this.itemFuturetraderHoldWrapper = itemFuturetraderHoldWrapper;
    this.itemFuturetraderHolderBtnComparePrice = itemFuturetraderHolderBtnComparePrice;
    this.itemFuturetraderHolderBtnMarketPrice = itemFuturetraderHolderBtnMarketPrice;
    this.itemFuturetraderHolderBtnRoom = itemFuturetraderHolderBtnRoom;
    this.itemFuturetraderHolderYinsunBtn = itemFuturetraderHolderYinsunBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuturestradeorderholdBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuturestradeorderholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true, the addView below does the
    // attaching, and bind then runs on that same root.
    View root = inflater.inflate(R.layout.item_futurestradeorderhold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuturestradeorderholdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The wrapper is searched first, so if it and any button are both absent, the wrapper is the
      // one reported.
      id = R.id.item_futuretrader_hold_wrapper;
      LinearLayout itemFuturetraderHoldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemFuturetraderHoldWrapper == null) {
        break missingId;
      }

      // Each text view lookup overwrites id before searching, keeping the failing id available
      // after the labeled block ends.
      id = R.id.item_futuretrader_holder_btn_compare_price;
      TextView itemFuturetraderHolderBtnComparePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemFuturetraderHolderBtnComparePrice == null) {
        break missingId;
      }

      id = R.id.item_futuretrader_holder_btn_market_price;
      TextView itemFuturetraderHolderBtnMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemFuturetraderHolderBtnMarketPrice == null) {
        break missingId;
      }

      id = R.id.item_futuretrader_holder_btn_room;
      LinearLayout itemFuturetraderHolderBtnRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemFuturetraderHolderBtnRoom == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all five children exist and the constructor call
      // below can run.
      id = R.id.item_futuretrader_holder_yinsun_btn;
      TextView itemFuturetraderHolderYinsunBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemFuturetraderHolderYinsunBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ItemFuturestradeorderholdBinding((LinearLayout) rootView,
          itemFuturetraderHoldWrapper, itemFuturetraderHolderBtnComparePrice,
          itemFuturetraderHolderBtnMarketPrice, itemFuturetraderHolderBtnRoom,
          itemFuturetraderHolderYinsunBtn);
    }
    // For example, if both price buttons are present but item_futuretrader_holder_btn_room is not,
    // the yinsun button is never searched and the message names btn_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
