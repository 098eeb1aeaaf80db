/*
 * Binds the views of the R.layout.fragment_stock_trade_one_market layout into typed, final fields
 * so callers can reach each one without looking up ids themselves. Control runs from either
 * inflate overload into bind, which finds every required view below the root and hands them all to
 * the private constructor. The lookups in bind run in a fixed order and stop at the first id with
 * no matching view, which turns into a NullPointerException naming that id. Once built, an
 * instance holds no other state and its references never change, so one binding can be kept for as
 * long as its view tree lives.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.MySpinner;
import com.drateren.newmtrader.R;

/**
 * Instances can only be made through bind, directly or through inflate, so every public field of a
 * returned binding points at a view that was found; there is no partly filled state.
 */
public final class FragmentStockTradeOneMarketBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind casts the same view for layoutOnemarket, so
   * both fields hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPanqianhou;

  @NonNull
  public final CheckBox cbZuokong;

  @NonNull
  public final EditText etCountOnemarket;

  @NonNull
  public final EditText etPriceOnemarket;

  @NonNull
  public final EditText etSearchOnemarket;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivClearCountOnemarket;

  @NonNull
  public final ImageView ivClearPriceOnemarket;

  @NonNull
  public final ImageView ivSelectPricetypeOnemarket;

  @NonNull
  public final LinearLayout layoutOnemarket;

  @NonNull
  public final LinearLayout llAmericaPriceHint;

  @NonNull
  public final LinearLayout llBuyOnemarket;

  @NonNull
  public final LinearLayout llCountparentOnemarket;

  @NonNull
  public final LinearLayout llPanqianhou;

  @NonNull
  public final LinearLayout llPriceparentOnemarket;

  @NonNull
  public final RelativeLayout llPricetypeparentOnemarket;

  @NonNull
  public final LinearLayout llSaleOnemarket;

  @NonNull
  public final LinearLayout llSearchparentOnemarket;

  @NonNull
  public final LinearLayout llValidtimeOnemarket;

  @NonNull
  public final MySpinner spPricetypeOnemarket;

  /**
   * The four LineVBinding fields wrap child views found by id, each passed through
   * LineVBinding.bind, so their inner views are reached through the nested binding rather than as
   * plain View fields here.
   */
  @NonNull
  public final LineVBinding stockTradeOneMarketLine1;

  @NonNull
  public final LineVBinding stockTradeOneMarketLine2;

  @NonNull
  public final LineVBinding stockTradeOneMarketLine3;

  @NonNull
  public final LineVBinding stockTradeOneMarketLine4;

  @NonNull
  public final TextView tvAmericaPriceHintTitle;

  @NonNull
  public final TextView tvAmericaPriceHintValue;

  @NonNull
  public final TextView tvBuyoneNumOnemarket;

  /**
   * Typed as AppCompatTextView rather than TextView because bind assigns the lookup result to that
   * type; the view in the layout must be an AppCompatTextView, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBuyonePriceOnemarket;

  @NonNull
  public final TextView tvBuyonePriceOnemarketName;

  @NonNull
  public final TextView tvBuypriceOnemarket;

  @NonNull
  public final TextView tvBuytextOnemarket;

  @NonNull
  public final TextView tvCountAddOnemarket;

  @NonNull
  public final TextView tvCountMinusOnemarket;

  @NonNull
  public final TextView tvCoverSp;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final TextView tvCurrpriceOnemarket;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final TextView tvPriceAddOnemarket;

  @NonNull
  public final TextView tvPriceMinusOnemarket;

  @NonNull
  public final TextView tvSaleoneNumOnemarket;

  @NonNull
  public final AppCompatTextView tvSaleonePriceOnemarket;

  @NonNull
  public final TextView tvSaleonePriceOnemarketName;

  @NonNull
  public final TextView tvSalepriceOnemarket;

  @NonNull
  public final TextView tvSaletextOnemarket;

  @NonNull
  public final TextView tvValidtimeOnemarket;

  /**
   * Only stores what it is given and checks nothing; bind has already null-checked every argument,
   * and layoutOnemarket arrives as the same object as rootView.
   */
  private FragmentStockTradeOneMarketBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPanqianhou, @NonNull CheckBox cbZuokong,
      @NonNull EditText etCountOnemarket, @NonNull EditText etPriceOnemarket,
      @NonNull EditText etSearchOnemarket, @NonNull ImageView ivAlert,
      @NonNull ImageView ivClearCountOnemarket, @NonNull ImageView ivClearPriceOnemarket,
      @NonNull ImageView ivSelectPricetypeOnemarket, @NonNull LinearLayout layoutOnemarket,
      @NonNull LinearLayout llAmericaPriceHint, @NonNull LinearLayout llBuyOnemarket,
      @NonNull LinearLayout llCountparentOnemarket, @NonNull LinearLayout llPanqianhou,
      @NonNull LinearLayout llPriceparentOnemarket,
      @NonNull RelativeLayout llPricetypeparentOnemarket, @NonNull LinearLayout llSaleOnemarket,
      @NonNull LinearLayout llSearchparentOnemarket, @NonNull LinearLayout llValidtimeOnemarket,
      @NonNull MySpinner spPricetypeOnemarket, @NonNull LineVBinding stockTradeOneMarketLine1,
      @NonNull LineVBinding stockTradeOneMarketLine2,
      @NonNull LineVBinding stockTradeOneMarketLine3,
      @NonNull LineVBinding stockTradeOneMarketLine4, @NonNull TextView tvAmericaPriceHintTitle,
      @NonNull TextView tvAmericaPriceHintValue, @NonNull TextView tvBuyoneNumOnemarket,
      @NonNull AppCompatTextView tvBuyonePriceOnemarket,
      @NonNull TextView tvBuyonePriceOnemarketName, @NonNull TextView tvBuypriceOnemarket,
      @NonNull TextView tvBuytextOnemarket, @NonNull TextView tvCountAddOnemarket,
      @NonNull TextView tvCountMinusOnemarket, @NonNull TextView tvCoverSp,
      @NonNull TextView tvCurrencyTitle, @NonNull TextView tvCurrpriceOnemarket,
      @NonNull AppCompatTextView tvExplain, @NonNull TextView tvPriceAddOnemarket,
      @NonNull TextView tvPriceMinusOnemarket, @NonNull TextView tvSaleoneNumOnemarket,
      @NonNull AppCompatTextView tvSaleonePriceOnemarket,
      @NonNull TextView tvSaleonePriceOnemarketName, @NonNull TextView tvSalepriceOnemarket,
      @NonNull TextView tvSaletextOnemarket, @NonNull TextView tvValidtimeOnemarket) {
    this.rootView = rootView;
    this.cbPanqianhou = cbPanqianhou;
    this.cbZuokong = cbZuokong;
    this.etCountOnemarket = etCountOnemarket;
    this.etPriceOnemarket = etPriceOnemarket;
    this.etSearchOnemarket = etSearchOnemarket;
    this.ivAlert = ivAlert;
    this.ivClearCountOnemarket = ivClearCountOnemarket;
    this.ivClearPriceOnemarket = ivClearPriceOnemarket;
    this.ivSelectPricetypeOnemarket = ivSelectPricetypeOnemarket;
    this.layoutOnemarket = layoutOnemarket;
    this.llAmericaPriceHint = llAmericaPriceHint;
    this.llBuyOnemarket = llBuyOnemarket;
    this.llCountparentOnemarket = llCountparentOnemarket;
    this.llPanqianhou = llPanqianhou;
    this.llPriceparentOnemarket = llPriceparentOnemarket;
    this.llPricetypeparentOnemarket = llPricetypeparentOnemarket;
    this.llSaleOnemarket = llSaleOnemarket;
    this.llSearchparentOnemarket = llSearchparentOnemarket;
    this.llValidtimeOnemarket = llValidtimeOnemarket;
    this.spPricetypeOnemarket = spPricetypeOnemarket;
    this.stockTradeOneMarketLine1 = stockTradeOneMarketLine1;
    this.stockTradeOneMarketLine2 = stockTradeOneMarketLine2;
    this.stockTradeOneMarketLine3 = stockTradeOneMarketLine3;
    this.stockTradeOneMarketLine4 = stockTradeOneMarketLine4;
    this.tvAmericaPriceHintTitle = tvAmericaPriceHintTitle;
    this.tvAmericaPriceHintValue = tvAmericaPriceHintValue;
    this.tvBuyoneNumOnemarket = tvBuyoneNumOnemarket;
    this.tvBuyonePriceOnemarket = tvBuyonePriceOnemarket;
    this.tvBuyonePriceOnemarketName = tvBuyonePriceOnemarketName;
    this.tvBuypriceOnemarket = tvBuypriceOnemarket;
    this.tvBuytextOnemarket = tvBuytextOnemarket;
    this.tvCountAddOnemarket = tvCountAddOnemarket;
    this.tvCountMinusOnemarket = tvCountMinusOnemarket;
    this.tvCoverSp = tvCoverSp;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvCurrpriceOnemarket = tvCurrpriceOnemarket;
    this.tvExplain = tvExplain;
    this.tvPriceAddOnemarket = tvPriceAddOnemarket;
    this.tvPriceMinusOnemarket = tvPriceMinusOnemarket;
    this.tvSaleoneNumOnemarket = tvSaleoneNumOnemarket;
    this.tvSaleonePriceOnemarket = tvSaleonePriceOnemarket;
    this.tvSaleonePriceOnemarketName = tvSaleonePriceOnemarketName;
    this.tvSalepriceOnemarket = tvSalepriceOnemarket;
    this.tvSaletextOnemarket = tvSaletextOnemarket;
    this.tvValidtimeOnemarket = tvValidtimeOnemarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, so it is the same object as layoutOnemarket
    // and, when inflate was used, the view just inflated.
    return rootView;
  }

  @NonNull
  public static FragmentStockTradeOneMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the layout is inflated with no parent
    // to supply its layout parameters, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTradeOneMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false even when a parent is given, so the parent only
    // supplies layout parameters here and the inflater returns the layout's own root instead of
    // the parent.
    View root = inflater.inflate(R.layout.fragment_stock_trade_one_market, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at the layout's own root,
      // which bind needs as its LinearLayout.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate either returns a complete binding or throws;
    // when attachToParent is true the root has already been added to the parent by then.
    return bind(root);
  }

  @NonNull
  public static FragmentStockTradeOneMarketBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id that was not found
    // and can be turned into a name for the error.
    int id;
    // The labelled block gives every failed lookup one exit: break missingId skips the rest of the
    // lookups and the return, landing on the throw below. Reaching the end of the block is only
    // possible by finding all views, since the return sits inside it.
    missingId: {
      id = R.id.cb_panqianhou;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none matches; its generic result is cast to the declared type, so a view of another type
      // fails here with a ClassCastException rather than with the missing-view error.
      CheckBox cbPanqianhou = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view: for example, if cb_panqianhou is found but cb_zuokong is
      // not, id holds R.id.cb_zuokong, none of the later ids are checked, and the exception names
      // only cb_zuokong.
      if (cbPanqianhou == null) {
        break missingId;
      }

      id = R.id.cb_zuokong;
      CheckBox cbZuokong = ViewBindings.findChildViewById(rootView, id);
      if (cbZuokong == null) {
        break missingId;
      }

      id = R.id.et_count_onemarket;
      EditText etCountOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (etCountOnemarket == null) {
        break missingId;
      }

      id = R.id.et_price_onemarket;
      EditText etPriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (etPriceOnemarket == null) {
        break missingId;
      }

      id = R.id.et_search_onemarket;
      EditText etSearchOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOnemarket == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_clear_count_onemarket;
      ImageView ivClearCountOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCountOnemarket == null) {
        break missingId;
      }

      id = R.id.iv_clear_price_onemarket;
      ImageView ivClearPriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPriceOnemarket == null) {
        break missingId;
      }

      id = R.id.iv_select_pricetype_onemarket;
      ImageView ivSelectPricetypeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPricetypeOnemarket == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself; the cast throws a
      // ClassCastException if rootView is not a LinearLayout, and since it runs after the image
      // view lookups, a missing view among those is reported first.
      LinearLayout layoutOnemarket = (LinearLayout) rootView;

      id = R.id.ll_america_price_hint;
      LinearLayout llAmericaPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (llAmericaPriceHint == null) {
        break missingId;
      }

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

      id = R.id.ll_panqianhou;
      LinearLayout llPanqianhou = ViewBindings.findChildViewById(rootView, id);
      if (llPanqianhou == null) {
        break missingId;
      }

      id = R.id.ll_priceparent_onemarket;
      LinearLayout llPriceparentOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llPriceparentOnemarket == null) {
        break missingId;
      }

      id = R.id.ll_pricetypeparent_onemarket;
      RelativeLayout llPricetypeparentOnemarket = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_validtime_onemarket;
      LinearLayout llValidtimeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (llValidtimeOnemarket == null) {
        break missingId;
      }

      id = R.id.sp_pricetype_onemarket;
      MySpinner spPricetypeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (spPricetypeOnemarket == null) {
        break missingId;
      }

      id = R.id.stock_trade_one_market_line1;
      // Looked up as a plain View because the field type is a nested binding; the found view is
      // then wrapped by LineVBinding.bind before the next lookup starts.
      View stockTradeOneMarketLine1 = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeOneMarketLine1 == null) {
        break missingId;
      }
      // Runs only after the null check, so LineVBinding.bind is never handed a null view from
      // here.
      LineVBinding binding_stockTradeOneMarketLine1 = LineVBinding.bind(stockTradeOneMarketLine1);

      id = R.id.stock_trade_one_market_line2;
      View stockTradeOneMarketLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeOneMarketLine2 == null) {
        break missingId;
      }
      LineVBinding binding_stockTradeOneMarketLine2 = LineVBinding.bind(stockTradeOneMarketLine2);

      id = R.id.stock_trade_one_market_line3;
      View stockTradeOneMarketLine3 = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeOneMarketLine3 == null) {
        break missingId;
      }
      LineVBinding binding_stockTradeOneMarketLine3 = LineVBinding.bind(stockTradeOneMarketLine3);

      id = R.id.stock_trade_one_market_line4;
      View stockTradeOneMarketLine4 = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeOneMarketLine4 == null) {
        break missingId;
      }
      LineVBinding binding_stockTradeOneMarketLine4 = LineVBinding.bind(stockTradeOneMarketLine4);

      id = R.id.tv_america_price_hint_title;
      TextView tvAmericaPriceHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmericaPriceHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_america_price_hint_value;
      TextView tvAmericaPriceHintValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmericaPriceHintValue == null) {
        break missingId;
      }

      id = R.id.tv_buyone_num_onemarket;
      TextView tvBuyoneNumOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyoneNumOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyone_price_onemarket;
      AppCompatTextView tvBuyonePriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_buyone_price_onemarket_name;
      TextView tvBuyonePriceOnemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePriceOnemarketName == null) {
        break missingId;
      }

      id = R.id.tv_buyprice_onemarket;
      TextView tvBuypriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuypriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_buytext_onemarket;
      TextView tvBuytextOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytextOnemarket == null) {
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

      id = R.id.tv_cover_sp;
      TextView tvCoverSp = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverSp == null) {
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

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_price_add_onemarket;
      TextView tvPriceAddOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAddOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_price_minus_onemarket;
      TextView tvPriceMinusOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMinusOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_num_onemarket;
      TextView tvSaleoneNumOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleoneNumOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_price_onemarket;
      AppCompatTextView tvSaleonePriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saleone_price_onemarket_name;
      TextView tvSaleonePriceOnemarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePriceOnemarketName == null) {
        break missingId;
      }

      id = R.id.tv_saleprice_onemarket;
      TextView tvSalepriceOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSalepriceOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_saletext_onemarket;
      TextView tvSaletextOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSaletextOnemarket == null) {
        break missingId;
      }

      id = R.id.tv_validtime_onemarket;
      TextView tvValidtimeOnemarket = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtimeOnemarket == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so every argument is non-null and the
      // @NonNull fields hold real views; rootView is cast again, and this cast cannot fail because
      // the same cast already succeeded above.
      return new FragmentStockTradeOneMarketBinding((LinearLayout) rootView, cbPanqianhou, cbZuokong,
          etCountOnemarket, etPriceOnemarket, etSearchOnemarket, ivAlert, ivClearCountOnemarket,
          ivClearPriceOnemarket, ivSelectPricetypeOnemarket, layoutOnemarket, llAmericaPriceHint,
          llBuyOnemarket, llCountparentOnemarket, llPanqianhou, llPriceparentOnemarket,
          llPricetypeparentOnemarket, llSaleOnemarket, llSearchparentOnemarket,
          llValidtimeOnemarket, spPricetypeOnemarket, binding_stockTradeOneMarketLine1,
          binding_stockTradeOneMarketLine2, binding_stockTradeOneMarketLine3,
          binding_stockTradeOneMarketLine4, tvAmericaPriceHintTitle, tvAmericaPriceHintValue,
          tvBuyoneNumOnemarket, tvBuyonePriceOnemarket, tvBuyonePriceOnemarketName,
          tvBuypriceOnemarket, tvBuytextOnemarket, tvCountAddOnemarket, tvCountMinusOnemarket,
          tvCoverSp, tvCurrencyTitle, tvCurrpriceOnemarket, tvExplain, tvPriceAddOnemarket,
          tvPriceMinusOnemarket, tvSaleoneNumOnemarket, tvSaleonePriceOnemarket,
          tvSaleonePriceOnemarketName, tvSalepriceOnemarket, tvSaletextOnemarket,
          tvValidtimeOnemarket);
    }
    // A local variable may share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the numeric id left in id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; the exception carries the id's resource name so
    // the failing view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
