/*
 * Binds a LinearLayout-rooted layout to twenty public view fields. Both inflate overloads delegate
 * to bind, which looks up each child by id in a fixed order. It builds the binding only once every
 * lookup has succeeded. The first id that is absent stops the lookups, and that id is turned into
 * a resource name for the exception message. Every field is final and is set once by the private
 * constructor, so a binding is either complete or never created.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class StockOrderCommonlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the same LinearLayout as rootView, so code can reach the root through either reference.
   */
  @NonNull
  public final LinearLayout layoutCommon;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCountparent;

  @NonNull
  public final LinearLayout llPriceparent;

  @NonNull
  public final LinearLayout llPricetypeparent;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llSearchparent;

  /**
   * If the view under this id is not a Spinner, the assignment in bind throws ClassCastException.
   * That error does not go through the missing-id path.
   */
  @NonNull
  public final Spinner spPricetype;

  @NonNull
  public final TextView tvBuynum;

  @NonNull
  public final TextView tvBuyoneNum;

  @NonNull
  public final TextView tvBuyonePrice;

  @NonNull
  public final TextView tvBuyprice;

  @NonNull
  public final TextView tvCurrprice;

  @NonNull
  public final TextView tvSalenum;

  @NonNull
  public final TextView tvSaleoneNum;

  @NonNull
  public final TextView tvSaleonePrice;

  @NonNull
  public final TextView tvSaleprice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private StockOrderCommonlayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull EditText etPrice, @NonNull EditText etSearch, @NonNull LinearLayout layoutCommon,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout llCountparent,
      @NonNull LinearLayout llPriceparent, @NonNull LinearLayout llPricetypeparent,
      @NonNull LinearLayout llSale, @NonNull LinearLayout llSearchparent,
      @NonNull Spinner spPricetype, @NonNull TextView tvBuynum, @NonNull TextView tvBuyoneNum,
      @NonNull TextView tvBuyonePrice, @NonNull TextView tvBuyprice, @NonNull TextView tvCurrprice,
      @NonNull TextView tvSalenum, @NonNull TextView tvSaleoneNum,
      @NonNull TextView tvSaleonePrice, @NonNull TextView tvSaleprice) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.etPrice = etPrice;
    this.etSearch = etSearch;
    this.layoutCommon = layoutCommon;
    this.llBuy = llBuy;
    this.llCountparent = llCountparent;
    this.llPriceparent = llPriceparent;
    this.llPricetypeparent = llPricetypeparent;
    this.llSale = llSale;
    this.llSearchparent = llSearchparent;
    this.spPricetype = spPricetype;
    this.tvBuynum = tvBuynum;
    this.tvBuyoneNum = tvBuyoneNum;
    this.tvBuyonePrice = tvBuyonePrice;
    this.tvBuyprice = tvBuyprice;
    this.tvCurrprice = tvCurrprice;
    this.tvSalenum = tvSalenum;
    this.tvSaleoneNum = tvSaleoneNum;
    this.tvSaleonePrice = tvSaleonePrice;
    this.tvSaleprice = tvSaleprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockOrderCommonlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockOrderCommonlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the LinearLayout root rather than the parent, and
    // uses the parent for layout params. The addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stock_order_commonlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every id below among its descendants. A
   * root of any other type throws ClassCastException at the casts.
   */
  @NonNull
  public static StockOrderCommonlayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, reported after the block.
    int id;
    // The label lets a failed lookup jump straight past the return to the error path, while id
    // still holds the id that failed. Leaving the block without a return happens only through such
    // a break.
    missingId: {
      // The lookups run in this order, so when several children are absent only the first is
      // reported. For example, if et_count is found but et_price and et_search are not, the block
      // breaks at the second check with id equal to R.id.et_price.
      id = R.id.et_count;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself. It returns null when no view carries the id.
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it needs no null check and can never reach the
      // missing-id path.
      LinearLayout layoutCommon = (LinearLayout) rootView;

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_countparent;
      LinearLayout llCountparent = ViewBindings.findChildViewById(rootView, id);
      if (llCountparent == null) {
        break missingId;
      }

      id = R.id.ll_priceparent;
      LinearLayout llPriceparent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceparent == null) {
        break missingId;
      }

      id = R.id.ll_pricetypeparent;
      LinearLayout llPricetypeparent = ViewBindings.findChildViewById(rootView, id);
      if (llPricetypeparent == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_searchparent;
      LinearLayout llSearchparent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchparent == null) {
        break missingId;
      }

      id = R.id.sp_pricetype;
      Spinner spPricetype = ViewBindings.findChildViewById(rootView, id);
      if (spPricetype == null) {
        break missingId;
      }

      id = R.id.tv_buynum;
      TextView tvBuynum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuynum == null) {
        break missingId;
      }

      id = R.id.tv_buyone_num;
      TextView tvBuyoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyoneNum == null) {
        break missingId;
      }

      id = R.id.tv_buyone_price;
      TextView tvBuyonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePrice == null) {
        break missingId;
      }

      id = R.id.tv_buyprice;
      TextView tvBuyprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyprice == null) {
        break missingId;
      }

      id = R.id.tv_currprice;
      TextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_salenum;
      TextView tvSalenum = ViewBindings.findChildViewById(rootView, id);
      if (tvSalenum == null) {
        break missingId;
      }

      id = R.id.tv_saleone_num;
      TextView tvSaleoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleoneNum == null) {
        break missingId;
      }

      id = R.id.tv_saleone_price;
      TextView tvSaleonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePrice == null) {
        break missingId;
      }

      id = R.id.tv_saleprice;
      TextView tvSaleprice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleprice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is cast again for
      // rootView, so two fields share one object.
      return new StockOrderCommonlayoutBinding((LinearLayout) rootView, etCount, etPrice, etSearch,
          layoutCommon, llBuy, llCountparent, llPriceparent, llPricetypeparent, llSale,
          llSearchparent, spPricetype, tvBuynum, tvBuyoneNum, tvBuyonePrice, tvBuyprice, tvCurrprice,
          tvSalenum, tvSaleoneNum, tvSaleonePrice, tvSaleprice);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore fails immediately, with the id's name in the message, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
