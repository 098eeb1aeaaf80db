/*
 * Binds the item_account_chi_cang_item layout, whose root is a LinearLayout, to twelve typed child
 * fields. Both inflate overloads build the tree and pass it to bind, and bind can also be called
 * directly on an existing row view. bind looks up each child by id, in the same order as the
 * fields are declared, and gives them all to the private constructor. Fields are final and set
 * once, so a binding stays tied to the one tree it was made from.
 */
package com.drateren.newmtrader.databinding;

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

import com.drateren.newmtrader.R;

public final class ItemAccountChiCangItemBinding implements ViewBinding {
  /**
   * The row's root, returned unchanged by getRoot. The twelve public fields all hold views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final TextView tvBuysale;

  @NonNull
  public final TextView tvCost;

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

  @NonNull
  public final View vH;

  /**
   * Only bind calls this, once all twelve lookups are non-null. TextView and AppCompatTextView
   * parameters alternate, so argument order at the call site must match exactly.
   */
  private ItemAccountChiCangItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContract, @NonNull TextView tvBuysale, @NonNull TextView tvCost,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvCurrprice,
      @NonNull TextView tvDeposit, @NonNull AppCompatTextView tvFloatprofit,
      @NonNull TextView tvMaikong, @NonNull AppCompatTextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvProfitpercent, @NonNull View vH) {
    this.rootView = rootView;
    this.llContract = llContract;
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
    this.vH = vH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChiCangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater, so the returned view is the row root itself and
   * not parent. With attachToParent true the row is added afterwards, which needs a non-null
   * parent. Giving a parent with false still sizes the row by that container's layout params.
   */
  @NonNull
  public static ItemAccountChiCangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_chi_cang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChiCangItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Every lookup that returns null breaks out here, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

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

      id = R.id.v_h;
      // Unlike the other lookups, this one is typed as plain View, so it cannot fail on type. Only
      // absence stops binding.
      View vH = ViewBindings.findChildViewById(rootView, id);
      if (vH == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all twelve lookups pass, so a
      // missing child is reported before a wrong root type.
      return new ItemAccountChiCangItemBinding((LinearLayout) rootView, llContract, tvBuysale,
          tvCost, tvCount, tvCurrprice, tvDeposit, tvFloatprofit, tvMaikong, tvName, tvNumber,
          tvProfitpercent, vH);
    }
    // For example, if tv_cost is absent, ll_contract and tv_buysale are found first. The break
    // then leaves id at tv_cost, and the message ends with com.drateren.newmtrader:id/tv_cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
