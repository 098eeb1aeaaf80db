/*
 * Wraps an item_tab2_trade_hold row with a LinearLayout root and ten text views, four typed as
 * AppCompatTextView and six as plain TextView. inflate builds the view tree and passes it to bind,
 * which looks up tv_buysale through tv_profitpercent in a fixed order. It constructs the binding
 * only when every lookup succeeds. Each field's declared type must match the view in the layout,
 * because findChildViewById returns it through a generic type parameter that is checked on
 * assignment. A missing id ends bind with a NullPointerException naming that id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class ItemTab2TradeHoldBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not one of the ten looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuysale;

  @NonNull
  public final TextView tvCost;

  /**
   * Declared as AppCompatTextView, so the tv_count element in the layout must be one. Otherwise
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCurrprice;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final AppCompatTextView tvFloatprofit;

  @NonNull
  public final TextView tvMaikong;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProfitpercent;

  /**
   * Private, so only bind can create an instance, and only after checking each lookup.
   */
  private ItemTab2TradeHoldBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuysale,
      @NonNull TextView tvCost, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvCurrprice, @NonNull TextView tvDeposit,
      @NonNull AppCompatTextView tvFloatprofit, @NonNull TextView tvMaikong,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvProfitpercent) {
    this.rootView = rootView;
    this.tvBuysale = tvBuysale;
    this.tvCost = tvCost;
    this.tvCount = tvCount;
    this.tvCurrprice = tvCurrprice;
    this.tvDeposit = tvDeposit;
    this.tvFloatprofit = tvFloatprofit;
    this.tvMaikong = tvMaikong;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvProfitpercent = tvProfitpercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTab2TradeHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams come from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTab2TradeHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself. A true attachToParent then
    // adds the row by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab2_trade_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTab2TradeHoldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves id on the view just searched for, which the code after the block turns
    // into a name.
    missingId: {
      id = R.id.tv_buysale;
      TextView tvBuysale = ViewBindings.findChildViewById(rootView, id);
      if (tvBuysale == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The generic result is checked against AppCompatTextView at this assignment, so a plain
      // TextView with this id throws here.
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_currprice;
      AppCompatTextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_floatprofit;
      AppCompatTextView tvFloatprofit = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatprofit == null) {
        break missingId;
      }

      id = R.id.tv_maikong;
      TextView tvMaikong = ViewBindings.findChildViewById(rootView, id);
      if (tvMaikong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_profitpercent;
      TextView tvProfitpercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitpercent == null) {
        break missingId;
      }

      // Reached only when all ten children are non-null; the root cast fails if the root is not a
      // LinearLayout.
      return new ItemTab2TradeHoldBinding((LinearLayout) rootView, tvBuysale, tvCost, tvCount,
          tvCurrprice, tvDeposit, tvFloatprofit, tvMaikong, tvName, tvNumber, tvProfitpercent);
    }
    // Example: if tv_buysale, tv_cost and tv_count resolve but tv_currprice is absent, the message
    // names tv_currprice and the remaining six ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
