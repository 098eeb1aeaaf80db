/*
 * Wraps the view tree inflated from R.layout.futures_tradorder_onemarket and gives callers typed
 * references to its edit fields, image views, layouts, spinners, text views and four nested
 * LineVBinding objects. Both inflate overloads pass control to bind. bind looks up each view by id
 * under the root and stops at the first one that is absent. Otherwise it hands every reference to
 * the private constructor, which stores them once in final fields. A missing view ends in a
 * NullPointerException that names its resource, so callers never receive a partly filled binding.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, which here narrows
 * the return type to LinearLayout.
 */
public final class FuturesTradorderOnemarketBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed publicly as layoutOnemarket, so
   * both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCountOnemarket;

  @NonNull
  public final EditText etPriceOnemarket;

  @NonNull
  public final EditText etSearchOnemarket;

  @NonNull
  public final EditText etTouchpriceOnemarket;

  /**
   * Holds a nested LineVBinding built from the view found at futures_trade_onemarket_line1, not
   * that view itself; the next three fields follow the same pattern for line2 to line4.
   */
  @NonNull
  public final LineVBinding futuresTradeOnemarketLine1;

  @NonNull
  public final LineVBinding futuresTradeOnemarketLine2;

  @NonNull
  public final LineVBinding futuresTradeOnemarketLine3;

  @NonNull
  public final LineVBinding futuresTradeOnemarketLine4;

  @NonNull
  public final ImageView ivClearCountOnemarket;

  @NonNull
  public final ImageView ivClearEntruspriceOnemarket;

  @NonNull
  public final ImageView ivSelectOrdertypeOnemarket;

  @NonNull
  public final ImageView ivSelectPricetypeOnemarket;

  @NonNull
  public final ImageView ivSelectValidtimeOnemarket;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutOnemarket;

  @NonNull
  public final LinearLayout llBuyOnemarket;

  @NonNull
  public final LinearLayout llCountparentOnemarket;

  /**
   * Declared as RelativeLayout, unlike the other ll fields; this type, the cast in bind and the
   * element in the layout must agree, or the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llOrdertypeparentOnemarket;

  @NonNull
  public final LinearLayout llPriceparentOnemarket;

  @NonNull
  public final LinearLayout llPricetypeparentOnemarket;

  @NonNull
  public final LinearLayout llSaleOnemarket;

  @NonNull
  public final LinearLayout llSearchparentOnemarket;

  @NonNull
  public final LinearLayout llTriggerpriceparentOnemarket;

  @NonNull
  public final LinearLayout llValidtimeparentOnemarket;

  @NonNull
  public final Spinner spOrdertypeOnemarket;

  @NonNull
  public final Spinner spPricetypeOnemarket;

  @NonNull
  public final TextView tvBuyoneNumOnemarket;

  @NonNull
  public final TextView tvBuyoneOnemarket;

  /**
   * Typed AppCompatTextView rather than TextView, as is tvSaleonePriceOnemarket, so AppCompat
   * methods on it need no cast.
   */
  @NonNull
  public final AppCompatTextView tvBuyonePriceOnemarket;

  @NonNull
  public final TextView tvBuypriceOnemarket;

  @NonNull
  public final TextView tvCountAddOnemarket;

  @NonNull
  public final TextView tvCountMinusOnemarket;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final TextView tvCurrpriceOnemarket;

  @NonNull
  public final TextView tvEntruspriceAddOnemarket;

  @NonNull
  public final TextView tvEntruspriceMinusOnemarket;

  @NonNull
  public final TextView tvSaleoneNumOnemarket;

  @NonNull
  public final TextView tvSaleoneOnemarket;

  @NonNull
  public final AppCompatTextView tvSaleonePriceOnemarket;

  @NonNull
  public final TextView tvSalepriceOnemarket;

  @NonNull
  public final TextView tvTouchpriceOnemarket;

  @NonNull
  public final TextView tvValidtimeOnemarket;

  /**
   * Private, so instances come only from bind; it stores references and checks nothing. Its
   * argument order must match the call in bind, because many parameters share a type and a swap
   * would still compile.
   */
  private FuturesTradorderOnemarketBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCountOnemarket, @NonNull EditText etPriceOnemarket,
      @NonNull EditText etSearchOnemarket, @NonNull EditText etTouchpriceOnemarket,
      @NonNull LineVBinding futuresTradeOnemarketLine1,
      @NonNull LineVBinding futuresTradeOnemarketLine2,
      @NonNull LineVBinding futuresTradeOnemarketLine3,
      @NonNull LineVBinding futuresTradeOnemarketLine4, @NonNull ImageView ivClearCountOnemarket,
      @NonNull ImageView ivClearEntruspriceOnemarket,
      @NonNull ImageView ivSelectOrdertypeOnemarket,
      @NonNull ImageView ivSelectPricetypeOnemarket,
      @NonNull ImageView ivSelectValidtimeOnemarket, @NonNull LinearLayout layoutOnemarket,
      @NonNull LinearLayout llBuyOnemarket, @NonNull LinearLayout llCountparentOnemarket,
      @NonNull RelativeLayout llOrdertypeparentOnemarket,
      @NonNull LinearLayout llPriceparentOnemarket,
      @NonNull LinearLayout llPricetypeparentOnemarket, @NonNull LinearLayout llSaleOnemarket,
      @NonNull LinearLayout llSearchparentOnemarket,
      @NonNull LinearLayout llTriggerpriceparentOnemarket,
      @NonNull LinearLayout llValidtimeparentOnemarket, @NonNull Spinner spOrdertypeOnemarket,
      @NonNull Spinner spPricetypeOnemarket, @NonNull TextView tvBuyoneNumOnemarket,
      @NonNull TextView tvBuyoneOnemarket, @NonNull AppCompatTextView tvBuyonePriceOnemarket,
      @NonNull TextView tvBuypriceOnemarket, @NonNull TextView tvCountAddOnemarket,
      @NonNull TextView tvCountMinusOnemarket, @NonNull TextView tvCurrencyTitle,
      @NonNull TextView tvCurrpriceOnemarket, @NonNull TextView tvEntruspriceAddOnemarket,
      @NonNull TextView tvEntruspriceMinusOnemarket, @NonNull TextView tvSaleoneNumOnemarket,
      @NonNull TextView tvSaleoneOnemarket, @NonNull AppCompatTextView tvSaleonePriceOnemarket,
      @NonNull TextView tvSalepriceOnemarket, @NonNull TextView tvTouchpriceOnemarket,
      @NonNull TextView tvValidtimeOnemarket) {
    this.rootView = rootView;
    this.etCountOnemarket = etCountOnemarket;
    this.etPriceOnemarket = etPriceOnemarket;
    this.etSearchOnemarket = etSearchOnemarket;
    this.etTouchpriceOnemarket = etTouchpriceOnemarket;
    this.futuresTradeOnemarketLine1 = futuresTradeOnemarketLine1;
    this.futuresTradeOnemarketLine2 = futuresTradeOnemarketLine2;
    this.futuresTradeOnemarketLine3 = futuresTradeOnemarketLine3;
    this.futuresTradeOnemarketLine4 = futuresTradeOnemarketLine4;
    this.ivClearCountOnemarket = ivClearCountOnemarket;
    this.ivClearEntruspriceOnemarket = ivClearEntruspriceOnemarket;
    this.ivSelectOrdertypeOnemarket = ivSelectOrdertypeOnemarket;
    this.ivSelectPricetypeOnemarket = ivSelectPricetypeOnemarket;
    this.ivSelectValidtimeOnemarket = ivSelectValidtimeOnemarket;
    this.layoutOnemarket = layoutOnemarket;
    this.llBuyOnemarket = llBuyOnemarket;
    this.llCountparentOnemarket = llCountparentOnemarket;
    this.llOrdertypeparentOnemarket = llOrdertypeparentOnemarket;
    this.llPriceparentOnemarket = llPriceparentOnemarket;
    this.llPricetypeparentOnemarket = llPricetypeparentOnemarket;
    this.llSaleOnemarket = llSaleOnemarket;
    this.llSearchparentOnemarket = llSearchparentOnemarket;
    this.llTriggerpriceparentOnemarket = llTriggerpriceparentOnemarket;
    this.llValidtimeparentOnemarket = llValidtimeparentOnemarket;
    this.spOrdertypeOnemarket = spOrdertypeOnemarket;
    this.spPricetypeOnemarket = spPricetypeOnemarket;
    this.tvBuyoneNumOnemarket = tvBuyoneNumOnemarket;
    this.tvBuyoneOnemarket = tvBuyoneOnemarket;
    this.tvBuyonePriceOnemarket = tvBuyonePriceOnemarket;
    this.tvBuypriceOnemarket = tvBuypriceOnemarket;
    this.tvCountAddOnemarket = tvCountAddOnemarket;
    this.tvCountMinusOnemarket = tvCountMinusOnemarket;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvCurrpriceOnemarket = tvCurrpriceOnemarket;
    this.tvEntruspriceAddOnemarket = tvEntruspriceAddOnemarket;
    this.tvEntruspriceMinusOnemarket = tvEntruspriceMinusOnemarket;
    this.tvSaleoneNumOnemarket = tvSaleoneNumOnemarket;
    this.tvSaleoneOnemarket = tvSaleoneOnemarket;
    this.tvSaleonePriceOnemarket = tvSaleonePriceOnemarket;
    this.tvSalepriceOnemarket = tvSalepriceOnemarket;
    this.tvTouchpriceOnemarket = tvTouchpriceOnemarket;
    this.tvValidtimeOnemarket = tvValidtimeOnemarket;
  }

  /**
   * Returns the root that was passed to bind, typed as LinearLayout through a covariant override
   * of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree: with no parent, layout_ attributes on the root element are not
   * turned into LayoutParams, and the caller must attach the root itself.
   */
  @NonNull
  public static FuturesTradorderOnemarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuturesTradorderOnemarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With a parent, this still builds LayoutParams for
    // the root from that parent, and it keeps inflate returning the new root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.futures_tradorder_onemarket, parent, false);
    // Attaching happens here instead, so passing true for attachToParent requires a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only if all
   * of them are present; it also works on a tree inflated elsewhere, as long as that tree carries
   * these ids with these view types.
   */
  @NonNull
  public static FuturesTradorderOnemarketBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before the lookup, so after a break it
    // still names the view that was not found.
    int id;
    // Labeled block used as an early exit: any break skips the return at the end of the block and
    // falls through to the error code after it.
    missingId:
    {
      id = R.id.et_count_onemarket;
      // findChildViewById searches below rootView, skipping the root itself, and returns null when
      // the id is absent. Its result is cast to the declared type, so a view of another class
      // fails with ClassCastException rather than null.
      EditText etCountOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (etCountOnemarket == null) {
        break missingId;
      }

      id = R.id.et_price_onemarket;
      EditText etPriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (etPriceOnemarket == null) {
        break missingId;
      }

      // Example: if the count and price fields exist but this one does not, the break leaves id at
      // R.id.et_search_onemarket. The exception then names that resource, and no later lookup
      // runs.
      id = R.id.et_search_onemarket;
      EditText etSearchOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOnemarket == null) {
        break missingId;
      }

      id = R.id.et_touchprice_onemarket;
      EditText etTouchpriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (etTouchpriceOnemarket == null) {
        break missingId;
      }

      id = R.id.futures_trade_onemarket_line1;
      // Found as a plain View and then wrapped. LineVBinding.bind receives that view only after
      // the null check passes, so a missing line view is reported here under its own id.
      View futuresTradeOnemarketLine1 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeOnemarketLine1 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeOnemarketLine1 = LineVBinding.bind(futuresTradeOnemarketLine1);

      id = R.id.futures_trade_onemarket_line2;
      View futuresTradeOnemarketLine2 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeOnemarketLine2 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeOnemarketLine2 = LineVBinding.bind(futuresTradeOnemarketLine2);

      id = R.id.futures_trade_onemarket_line3;
      View futuresTradeOnemarketLine3 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeOnemarketLine3 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeOnemarketLine3 = LineVBinding.bind(futuresTradeOnemarketLine3);

      id = R.id.futures_trade_onemarket_line4;
      View futuresTradeOnemarketLine4 = ViewBindings.findChildViewById(rootView, id);
      if (futuresTradeOnemarketLine4 == null) {
        break missingId;
      }
      LineVBinding binding_futuresTradeOnemarketLine4 = LineVBinding.bind(futuresTradeOnemarketLine4);

      id = R.id.iv_clear_count_onemarket;
      ImageView ivClearCountOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCountOnemarket == null) {
        break missingId;
      }

      id = R.id.iv_clear_entrusprice_onemarket;
      ImageView ivClearEntruspriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEntruspriceOnemarket == null) {
        break missingId;
      }

      id = R.id.iv_select_ordertype_onemarket;
      ImageView ivSelectOrdertypeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOrdertypeOnemarket == null) {
        break missingId;
      }

      id = R.id.iv_select_pricetype_onemarket;
      ImageView ivSelectPricetypeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPricetypeOnemarket == null) {
        break missingId;
      }

      id = R.id.iv_select_validtime_onemarket;
      ImageView ivSelectValidtimeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectValidtimeOnemarket == null) {
        break missingId;
      }

      // layoutOnemarket is the root itself rather than a looked-up child, because
      // findChildViewById skips the root. The cast throws ClassCastException if the inflated root
      // is not a LinearLayout, and no break can occur at this step.
      LinearLayout layoutOnemarket = (LinearLayout) rootView;

      id = R.id.ll_buy_onemarket;
      LinearLayout llBuyOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llBuyOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_countparent_onemarket;
      LinearLayout llCountparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llCountparentOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_ordertypeparent_onemarket;
      RelativeLayout llOrdertypeparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llOrdertypeparentOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_priceparent_onemarket;
      LinearLayout llPriceparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llPriceparentOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_pricetypeparent_onemarket;
      LinearLayout llPricetypeparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llPricetypeparentOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_sale_onemarket;
      LinearLayout llSaleOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llSaleOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_searchparent_onemarket;
      LinearLayout llSearchparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llSearchparentOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_triggerpriceparent_onemarket;
      LinearLayout llTriggerpriceparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llTriggerpriceparentOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_validtimeparent_onemarket;
      LinearLayout llValidtimeparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llValidtimeparentOnemarket == null) {
        break missingId;
      }

      id = R.id.sp_ordertype_onemarket;
      Spinner spOrdertypeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (spOrdertypeOnemarket == null) {
        break missingId;
      }

      id = R.id.sp_pricetype_onemarket;
      Spinner spPricetypeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (spPricetypeOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyone_num_onemarket;
      TextView tvBuyoneNumOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyoneNumOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyone_onemarket;
      TextView tvBuyoneOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyoneOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyone_price_onemarket;
      AppCompatTextView tvBuyonePriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyprice_onemarket;
      TextView tvBuypriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuypriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_count_add_onemarket;
      TextView tvCountAddOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAddOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_count_minus_onemarket;
      TextView tvCountMinusOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMinusOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_currency_title;
      TextView tvCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_currprice_onemarket;
      TextView tvCurrpriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrpriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_entrusprice_add_onemarket;
      TextView tvEntruspriceAddOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvEntruspriceAddOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_entrusprice_minus_onemarket;
      TextView tvEntruspriceMinusOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvEntruspriceMinusOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_num_onemarket;
      TextView tvSaleoneNumOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleoneNumOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_onemarket;
      TextView tvSaleoneOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleoneOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_price_onemarket;
      AppCompatTextView tvSaleonePriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleprice_onemarket;
      TextView tvSalepriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalepriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_touchprice_onemarket;
      TextView tvTouchpriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchpriceOnemarket == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every view above was non-null.
      id = R.id.tv_validtime_onemarket;
      TextView tvValidtimeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeOnemarket == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as layoutOnemarket, so both
      // fields hold the same object.
      return new FuturesTradorderOnemarketBinding((LinearLayout) rootView, etCountOnemarket,
          etPriceOnemarket, etSearchOnemarket, etTouchpriceOnemarket,
          binding_futuresTradeOnemarketLine1, binding_futuresTradeOnemarketLine2,
          binding_futuresTradeOnemarketLine3, binding_futuresTradeOnemarketLine4,
          ivClearCountOnemarket, ivClearEntruspriceOnemarket, ivSelectOrdertypeOnemarket,
          ivSelectPricetypeOnemarket, ivSelectValidtimeOnemarket, layoutOnemarket, llBuyOnemarket,
          llCountparentOnemarket, llOrdertypeparentOnemarket, llPriceparentOnemarket,
          llPricetypeparentOnemarket, llSaleOnemarket, llSearchparentOnemarket,
          llTriggerpriceparentOnemarket, llValidtimeparentOnemarket, spOrdertypeOnemarket,
          spPricetypeOnemarket, tvBuyoneNumOnemarket, tvBuyoneOnemarket, tvBuyonePriceOnemarket,
          tvBuypriceOnemarket, tvCountAddOnemarket, tvCountMinusOnemarket, tvCurrencyTitle,
          tvCurrpriceOnemarket, tvEntruspriceAddOnemarket, tvEntruspriceMinusOnemarket,
          tvSaleoneNumOnemarket, tvSaleoneOnemarket, tvSaleonePriceOnemarket, tvSalepriceOnemarket,
          tvTouchpriceOnemarket, tvValidtimeOnemarket);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, so the message points to the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares a throws clause, and
    // the failure propagates to the code that inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
