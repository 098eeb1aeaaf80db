/*
 * Gives typed access to the views of the cfutures_tradeorder_onemarket layout under a LinearLayout
 * root. This includes four nested LineVBinding objects, three EditText inputs, two ImageViews, six
 * LinearLayout containers and many text views. inflate builds the tree and passes its root to
 * bind. bind finds every child by id in a fixed order and binds the four included views through
 * LineVBinding.bind. Only when all lookups succeed does it call the private constructor. The first
 * absent id ends the process with a NullPointerException naming it, so a returned binding never
 * holds a null field.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class CfuturesTradeorderOnemarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four is a nested binding that bind builds from the view found under its own id.
   * Access to what that included view holds goes through these objects rather than through a plain
   * View field.
   */
  @NonNull
  public final LineVBinding cfuturesTradeOnemarketLine1;

  @NonNull
  public final LineVBinding cfuturesTradeOnemarketLine2;

  @NonNull
  public final LineVBinding cfuturesTradeOnemarketLine3;

  @NonNull
  public final LineVBinding cfuturesTradeOnemarketLine4;

  /**
   * Being final, the three input fields stay the same view objects for the life of this binding.
   * Listeners or text set on them act on the tree that getRoot returns.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearCount;

  @NonNull
  public final ImageView ivClearEntrusprice;

  /**
   * Container views are exposed as LinearLayout, so bind's cast requires the layout to declare
   * them with a type assignable to it.
   */
  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCountparent;

  @NonNull
  public final LinearLayout llPingcang;

  @NonNull
  public final LinearLayout llPriceparent;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llSearchparent;

  @NonNull
  public final TextView tvBuyoneNum;

  /**
   * Typed as AppCompatTextView rather than TextView, so the lookup in bind only succeeds if the
   * layout's view is assignable to that class. Otherwise the assignment throws ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final AppCompatTextView tvBuyonePrice;

  @NonNull
  public final TextView tvBuyonePriceTitle;

  @NonNull
  public final TextView tvBuyprice;

  @NonNull
  public final TextView tvBuytype;

  @NonNull
  public final TextView tvCountAdd;

  @NonNull
  public final TextView tvCountMinus;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final TextView tvCurrnum;

  @NonNull
  public final TextView tvCurrprice;

  @NonNull
  public final TextView tvEntruspriceAdd;

  @NonNull
  public final TextView tvEntruspriceMinus;

  @NonNull
  public final TextView tvPingprice;

  @NonNull
  public final TextView tvPingtype;

  @NonNull
  public final TextView tvSaleoneNum;

  /**
   * Same typing rule as the buy-side price view: an incompatible view type fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatTextView tvSaleonePrice;

  @NonNull
  public final TextView tvSaleonePriceTitle;

  @NonNull
  public final TextView tvSaleprice;

  @NonNull
  public final TextView tvSaletype;

  /**
   * Private and fed only by bind, whose checks guarantee every argument is non-null and that the
   * four LineVBinding arguments wrap views found under this root.
   */
  private CfuturesTradeorderOnemarketBinding(@NonNull LinearLayout rootView,
      @NonNull LineVBinding cfuturesTradeOnemarketLine1,
      @NonNull LineVBinding cfuturesTradeOnemarketLine2,
      @NonNull LineVBinding cfuturesTradeOnemarketLine3,
      @NonNull LineVBinding cfuturesTradeOnemarketLine4, @NonNull EditText etCount,
      @NonNull EditText etPrice, @NonNull EditText etSearch, @NonNull ImageView ivClearCount,
      @NonNull ImageView ivClearEntrusprice, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llCountparent, @NonNull LinearLayout llPingcang,
      @NonNull LinearLayout llPriceparent, @NonNull LinearLayout llSale,
      @NonNull LinearLayout llSearchparent, @NonNull TextView tvBuyoneNum,
      @NonNull AppCompatTextView tvBuyonePrice, @NonNull TextView tvBuyonePriceTitle,
      @NonNull TextView tvBuyprice, @NonNull TextView tvBuytype, @NonNull TextView tvCountAdd,
      @NonNull TextView tvCountMinus, @NonNull TextView tvCurrencyTitle,
      @NonNull TextView tvCurrnum, @NonNull TextView tvCurrprice,
      @NonNull TextView tvEntruspriceAdd, @NonNull TextView tvEntruspriceMinus,
      @NonNull TextView tvPingprice, @NonNull TextView tvPingtype, @NonNull TextView tvSaleoneNum,
      @NonNull AppCompatTextView tvSaleonePrice, @NonNull TextView tvSaleonePriceTitle,
      @NonNull TextView tvSaleprice, @NonNull TextView tvSaletype) {
    this.rootView = rootView;
    this.cfuturesTradeOnemarketLine1 = cfuturesTradeOnemarketLine1;
    this.cfuturesTradeOnemarketLine2 = cfuturesTradeOnemarketLine2;
    this.cfuturesTradeOnemarketLine3 = cfuturesTradeOnemarketLine3;
    this.cfuturesTradeOnemarketLine4 = cfuturesTradeOnemarketLine4;
    this.etCount = etCount;
    this.etPrice = etPrice;
    this.etSearch = etSearch;
    this.ivClearCount = ivClearCount;
    this.ivClearEntrusprice = ivClearEntrusprice;
    this.llBuy = llBuy;
    this.llCountparent = llCountparent;
    this.llPingcang = llPingcang;
    this.llPriceparent = llPriceparent;
    this.llSale = llSale;
    this.llSearchparent = llSearchparent;
    this.tvBuyoneNum = tvBuyoneNum;
    this.tvBuyonePrice = tvBuyonePrice;
    this.tvBuyonePriceTitle = tvBuyonePriceTitle;
    this.tvBuyprice = tvBuyprice;
    this.tvBuytype = tvBuytype;
    this.tvCountAdd = tvCountAdd;
    this.tvCountMinus = tvCountMinus;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvCurrnum = tvCurrnum;
    this.tvCurrprice = tvCurrprice;
    this.tvEntruspriceAdd = tvEntruspriceAdd;
    this.tvEntruspriceMinus = tvEntruspriceMinus;
    this.tvPingprice = tvPingprice;
    this.tvPingtype = tvPingtype;
    this.tvSaleoneNum = tvSaleoneNum;
    this.tvSaleonePrice = tvSaleonePrice;
    this.tvSaleonePriceTitle = tvSaleonePriceTitle;
    this.tvSaleprice = tvSaleprice;
    this.tvSaletype = tvSaletype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very LinearLayout that bind received, so it is the same object as the root built
    // by inflate.
    return rootView;
  }

  @NonNull
  public static CfuturesTradeorderOnemarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfuturesTradeorderOnemarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so that the returned view is the layout's own root, not parent.
    // The optional addView then attaches it by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cfutures_tradeorder_onemarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfuturesTradeorderOnemarketBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The lookups run strictly top to bottom. For example, if both et_price and tv_saletype are
    // absent, id holds et_price at the break because it is checked first, and only that name
    // appears in the exception.
    missingId: {
      id = R.id.cfutures_trade_onemarket_line1;
      View cfuturesTradeOnemarketLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cfuturesTradeOnemarketLine1 == null) {
        break missingId;
      }
      // The included view is bound at once, before any later lookups. Any exception from
      // LineVBinding.bind therefore surfaces ahead of a missing view further down the list.
      LineVBinding binding_cfuturesTradeOnemarketLine1 = LineVBinding.bind(cfuturesTradeOnemarketLine1);

      id = R.id.cfutures_trade_onemarket_line2;
      View cfuturesTradeOnemarketLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cfuturesTradeOnemarketLine2 == null) {
        break missingId;
      }
      LineVBinding binding_cfuturesTradeOnemarketLine2 = LineVBinding.bind(cfuturesTradeOnemarketLine2);

      id = R.id.cfutures_trade_onemarket_line3;
      View cfuturesTradeOnemarketLine3 = ViewBindings.findChildViewById(rootView, id);
      if (cfuturesTradeOnemarketLine3 == null) {
        break missingId;
      }
      LineVBinding binding_cfuturesTradeOnemarketLine3 = LineVBinding.bind(cfuturesTradeOnemarketLine3);

      // The last of the four included lines is looked up and bound the same way; the plain views
      // follow only after all four are bound.
      id = R.id.cfutures_trade_onemarket_line4;
      View cfuturesTradeOnemarketLine4 = ViewBindings.findChildViewById(rootView, id);
      if (cfuturesTradeOnemarketLine4 == null) {
        break missingId;
      }
      LineVBinding binding_cfuturesTradeOnemarketLine4 = LineVBinding.bind(cfuturesTradeOnemarketLine4);

      // From here on, each found view is assigned straight to its local with no further binding.
      // The generic lookup result is cast to the declared local type on assignment.
      id = R.id.et_count;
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

      // Both image views must be present; either one missing stops bind with its own id in the
      // message.
      id = R.id.iv_clear_count;
      ImageView ivClearCount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCount == null) {
        break missingId;
      }

      id = R.id.iv_clear_entrusprice;
      ImageView ivClearEntrusprice = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEntrusprice == null) {
        break missingId;
      }

      // The six LinearLayout containers are looked up next, in the order they are listed in the
      // constructor.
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

      id = R.id.ll_pingcang;
      LinearLayout llPingcang = ViewBindings.findChildViewById(rootView, id);
      if (llPingcang == null) {
        break missingId;
      }

      id = R.id.ll_priceparent;
      LinearLayout llPriceparent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceparent == null) {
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

      // The text views are checked last, so a missing text view is reported only when every input,
      // image and container has been found.
      id = R.id.tv_buyone_num;
      TextView tvBuyoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyoneNum == null) {
        break missingId;
      }

      // This lookup is where the AppCompatTextView type requirement is enforced, since the found
      // view is cast to that class on assignment.
      id = R.id.tv_buyone_price;
      AppCompatTextView tvBuyonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePrice == null) {
        break missingId;
      }

      id = R.id.tv_buyone_price_title;
      TextView tvBuyonePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyonePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_buyprice;
      TextView tvBuyprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyprice == null) {
        break missingId;
      }

      id = R.id.tv_buytype;
      TextView tvBuytype = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytype == null) {
        break missingId;
      }

      id = R.id.tv_count_add;
      TextView tvCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAdd == null) {
        break missingId;
      }

      id = R.id.tv_count_minus;
      TextView tvCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMinus == null) {
        break missingId;
      }

      id = R.id.tv_currency_title;
      TextView tvCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_currnum;
      TextView tvCurrnum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrnum == null) {
        break missingId;
      }

      id = R.id.tv_currprice;
      TextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_entrusprice_add;
      TextView tvEntruspriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvEntruspriceAdd == null) {
        break missingId;
      }

      id = R.id.tv_entrusprice_minus;
      TextView tvEntruspriceMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvEntruspriceMinus == null) {
        break missingId;
      }

      id = R.id.tv_pingprice;
      TextView tvPingprice = ViewBindings.findChildViewById(rootView, id);
      if (tvPingprice == null) {
        break missingId;
      }

      id = R.id.tv_pingtype;
      TextView tvPingtype = ViewBindings.findChildViewById(rootView, id);
      if (tvPingtype == null) {
        break missingId;
      }

      id = R.id.tv_saleone_num;
      TextView tvSaleoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleoneNum == null) {
        break missingId;
      }

      // The sell-side price view is the second lookup with the AppCompatTextView cast.
      id = R.id.tv_saleone_price;
      AppCompatTextView tvSaleonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePrice == null) {
        break missingId;
      }

      id = R.id.tv_saleone_price_title;
      TextView tvSaleonePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleonePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_saleprice;
      TextView tvSaleprice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleprice == null) {
        break missingId;
      }

      // The last check; passing it means every local above is non-null.
      id = R.id.tv_saletype;
      TextView tvSaletype = ViewBindings.findChildViewById(rootView, id);
      if (tvSaletype == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout, for example a
      // root inflated from another layout.
      return new CfuturesTradeorderOnemarketBinding((LinearLayout) rootView,
          binding_cfuturesTradeOnemarketLine1, binding_cfuturesTradeOnemarketLine2,
          binding_cfuturesTradeOnemarketLine3, binding_cfuturesTradeOnemarketLine4, etCount, etPrice,
          etSearch, ivClearCount, ivClearEntrusprice, llBuy, llCountparent, llPingcang,
          llPriceparent, llSale, llSearchparent, tvBuyoneNum, tvBuyonePrice, tvBuyonePriceTitle,
          tvBuyprice, tvBuytype, tvCountAdd, tvCountMinus, tvCurrencyTitle, tvCurrnum, tvCurrprice,
          tvEntruspriceAdd, tvEntruspriceMinus, tvPingprice, tvPingtype, tvSaleoneNum,
          tvSaleonePrice, tvSaleonePriceTitle, tvSaleprice, tvSaletype);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
