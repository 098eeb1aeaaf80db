/*
 * Gives typed access to the views of the fragment_kline layout, including eight included line
 * layouts that are exposed as their own bindings. Both inflate methods inflate the layout and pass
 * the root to bind, which a caller may also call directly on an inflated root. bind runs 32
 * lookups in a fixed order, wraps each found line view in LineVBinding or LineHBinding, and builds
 * the object only after every lookup succeeds. The first lookup that returns null ends the search,
 * and its id is named in a thrown NullPointerException.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.drateren.newmtrader.R;

public final class FragmentKlineBinding implements ViewBinding {
  /**
   * bind fills this by casting the passed root to LinearLayout, so a layout with a different root
   * type fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLandview;

  /**
   * klineLine1 through klineLine8 hold nested bindings rather than views. klineLine1 and
   * klineLine8 are LineVBinding, and klineLine2 to klineLine7 are LineHBinding, each built by
   * passing the found view to that class's bind.
   */
  @NonNull
  public final LineVBinding klineLine1;

  @NonNull
  public final LineHBinding klineLine2;

  @NonNull
  public final LineHBinding klineLine3;

  @NonNull
  public final LineHBinding klineLine4;

  @NonNull
  public final LineHBinding klineLine5;

  @NonNull
  public final LineHBinding klineLine6;

  @NonNull
  public final LineHBinding klineLine7;

  @NonNull
  public final LineVBinding klineLine8;

  /**
   * Typed as KChartsView because bind assigns the lookup result to that type, so a view with this
   * id of another type raises a ClassCastException at that assignment.
   */
  @NonNull
  public final KChartsView klineView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRight;

  /**
   * The text views come in pairs such as tvBuy and tvBuy2, each on its own id. Some are declared
   * AppCompatTextView and some plain TextView, and each lookup in bind must assign into the same
   * type as its field.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuy2;

  @NonNull
  public final AppCompatTextView tvBuynum;

  @NonNull
  public final AppCompatTextView tvBuynum2;

  @NonNull
  public final AppCompatTextView tvBuyprice;

  @NonNull
  public final AppCompatTextView tvBuyprice2;

  @NonNull
  public final AppCompatTextView tvCurrprice;

  @NonNull
  public final TextView tvCurrprice2;

  @NonNull
  public final TextView tvFallrose;

  @NonNull
  public final TextView tvFallrose2;

  @NonNull
  public final AppCompatTextView tvFillnum;

  @NonNull
  public final AppCompatTextView tvFillnum2;

  @NonNull
  public final TextView tvFillnum2Title;

  @NonNull
  public final TextView tvFillnumTitle;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSale2;

  @NonNull
  public final AppCompatTextView tvSalenum;

  @NonNull
  public final AppCompatTextView tvSalenum2;

  @NonNull
  public final AppCompatTextView tvSaleprice;

  @NonNull
  public final AppCompatTextView tvSaleprice2;

  /**
   * Private, so instances come only from bind. All arguments are positional and most share a type,
   * so the call in bind must list them in exactly this order; swapping tvBuy and tvSale, for
   * instance, still compiles but crosses the two fields.
   */
  private FragmentKlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLandview,
      @NonNull LineVBinding klineLine1, @NonNull LineHBinding klineLine2,
      @NonNull LineHBinding klineLine3, @NonNull LineHBinding klineLine4,
      @NonNull LineHBinding klineLine5, @NonNull LineHBinding klineLine6,
      @NonNull LineHBinding klineLine7, @NonNull LineVBinding klineLine8,
      @NonNull KChartsView klineView, @NonNull LinearLayout llBottom, @NonNull LinearLayout llRight,
      @NonNull TextView tvBuy, @NonNull TextView tvBuy2, @NonNull AppCompatTextView tvBuynum,
      @NonNull AppCompatTextView tvBuynum2, @NonNull AppCompatTextView tvBuyprice,
      @NonNull AppCompatTextView tvBuyprice2, @NonNull AppCompatTextView tvCurrprice,
      @NonNull TextView tvCurrprice2, @NonNull TextView tvFallrose, @NonNull TextView tvFallrose2,
      @NonNull AppCompatTextView tvFillnum, @NonNull AppCompatTextView tvFillnum2,
      @NonNull TextView tvFillnum2Title, @NonNull TextView tvFillnumTitle, @NonNull TextView tvSale,
      @NonNull TextView tvSale2, @NonNull AppCompatTextView tvSalenum,
      @NonNull AppCompatTextView tvSalenum2, @NonNull AppCompatTextView tvSaleprice,
      @NonNull AppCompatTextView tvSaleprice2) {
    this.rootView = rootView;
    this.ivLandview = ivLandview;
    this.klineLine1 = klineLine1;
    this.klineLine2 = klineLine2;
    this.klineLine3 = klineLine3;
    this.klineLine4 = klineLine4;
    this.klineLine5 = klineLine5;
    this.klineLine6 = klineLine6;
    this.klineLine7 = klineLine7;
    this.klineLine8 = klineLine8;
    this.klineView = klineView;
    this.llBottom = llBottom;
    this.llRight = llRight;
    this.tvBuy = tvBuy;
    this.tvBuy2 = tvBuy2;
    this.tvBuynum = tvBuynum;
    this.tvBuynum2 = tvBuynum2;
    this.tvBuyprice = tvBuyprice;
    this.tvBuyprice2 = tvBuyprice2;
    this.tvCurrprice = tvCurrprice;
    this.tvCurrprice2 = tvCurrprice2;
    this.tvFallrose = tvFallrose;
    this.tvFallrose2 = tvFallrose2;
    this.tvFillnum = tvFillnum;
    this.tvFillnum2 = tvFillnum2;
    this.tvFillnum2Title = tvFillnum2Title;
    this.tvFillnumTitle = tvFillnumTitle;
    this.tvSale = tvSale;
    this.tvSale2 = tvSale2;
    this.tvSalenum = tvSalenum;
    this.tvSalenum2 = tvSalenum2;
    this.tvSaleprice = tvSaleprice;
    this.tvSaleprice2 = tvSaleprice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentKlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply the root's layout parameters, while
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_kline, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order until one returns null. findChildViewById searches below
      // rootView, so the root's own id does not count.
      id = R.id.iv_landview;
      ImageView ivLandview = ViewBindings.findChildViewById(rootView, id);
      if (ivLandview == null) {
        break missingId;
      }

      id = R.id.kline_line1;
      // Found as a plain View because the field keeps the binding made from it, not the view
      // itself.
      View klineLine1 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine1 == null) {
        break missingId;
      }
      // Runs only after the null check, so LineVBinding.bind always receives a found view.
      LineVBinding binding_klineLine1 = LineVBinding.bind(klineLine1);

      id = R.id.kline_line2;
      View klineLine2 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine2 == null) {
        break missingId;
      }
      // klineLine2 to klineLine7 repeat this pattern with LineHBinding, each checking for null
      // before wrapping.
      LineHBinding binding_klineLine2 = LineHBinding.bind(klineLine2);

      id = R.id.kline_line3;
      View klineLine3 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine3 == null) {
        break missingId;
      }
      LineHBinding binding_klineLine3 = LineHBinding.bind(klineLine3);

      id = R.id.kline_line4;
      View klineLine4 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine4 == null) {
        break missingId;
      }
      LineHBinding binding_klineLine4 = LineHBinding.bind(klineLine4);

      id = R.id.kline_line5;
      View klineLine5 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine5 == null) {
        break missingId;
      }
      LineHBinding binding_klineLine5 = LineHBinding.bind(klineLine5);

      id = R.id.kline_line6;
      View klineLine6 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine6 == null) {
        break missingId;
      }
      LineHBinding binding_klineLine6 = LineHBinding.bind(klineLine6);

      id = R.id.kline_line7;
      View klineLine7 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine7 == null) {
        break missingId;
      }
      LineHBinding binding_klineLine7 = LineHBinding.bind(klineLine7);

      id = R.id.kline_line8;
      View klineLine8 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine8 == null) {
        break missingId;
      }
      // klineLine8 is wrapped with LineVBinding, the same class as klineLine1.
      LineVBinding binding_klineLine8 = LineVBinding.bind(klineLine8);

      id = R.id.kline_view;
      KChartsView klineView = ViewBindings.findChildViewById(rootView, id);
      if (klineView == null) {
        break missingId;
      }

      // llBottom and llRight are found like any other view, and a missing one stops bind before
      // any text view is checked.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_buynum;
      AppCompatTextView tvBuynum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuynum == null) {
        break missingId;
      }

      id = R.id.tv_buynum2;
      AppCompatTextView tvBuynum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuynum2 == null) {
        break missingId;
      }

      id = R.id.tv_buyprice;
      AppCompatTextView tvBuyprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyprice == null) {
        break missingId;
      }

      id = R.id.tv_buyprice2;
      AppCompatTextView tvBuyprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyprice2 == null) {
        break missingId;
      }

      // tv_currprice is declared AppCompatTextView while its pair tv_currprice2 is a plain
      // TextView, so the two lookups assign into different types.
      id = R.id.tv_currprice;
      AppCompatTextView tvCurrprice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice == null) {
        break missingId;
      }

      id = R.id.tv_currprice2;
      TextView tvCurrprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice2 == null) {
        break missingId;
      }

      id = R.id.tv_fallrose;
      TextView tvFallrose = ViewBindings.findChildViewById(rootView, id);
      if (tvFallrose == null) {
        break missingId;
      }

      id = R.id.tv_fallrose2;
      TextView tvFallrose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFallrose2 == null) {
        break missingId;
      }

      id = R.id.tv_fillnum;
      AppCompatTextView tvFillnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFillnum == null) {
        break missingId;
      }

      id = R.id.tv_fillnum2;
      AppCompatTextView tvFillnum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFillnum2 == null) {
        break missingId;
      }

      // tv_fillnum2_title is looked up before tv_fillnum_title, so when both are absent the
      // exception names tv_fillnum2_title.
      id = R.id.tv_fillnum2_title;
      TextView tvFillnum2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFillnum2Title == null) {
        break missingId;
      }

      id = R.id.tv_fillnum_title;
      TextView tvFillnumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFillnumTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sale2;
      TextView tvSale2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSale2 == null) {
        break missingId;
      }

      id = R.id.tv_salenum;
      AppCompatTextView tvSalenum = ViewBindings.findChildViewById(rootView, id);
      if (tvSalenum == null) {
        break missingId;
      }

      id = R.id.tv_salenum2;
      AppCompatTextView tvSalenum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSalenum2 == null) {
        break missingId;
      }

      id = R.id.tv_saleprice;
      AppCompatTextView tvSaleprice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleprice == null) {
        break missingId;
      }

      id = R.id.tv_saleprice2;
      AppCompatTextView tvSaleprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleprice2 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned views, so every argument here is non-null.
      return new FragmentKlineBinding((LinearLayout) rootView, ivLandview, binding_klineLine1,
          binding_klineLine2, binding_klineLine3, binding_klineLine4, binding_klineLine5,
          binding_klineLine6, binding_klineLine7, binding_klineLine8, klineView, llBottom, llRight,
          tvBuy, tvBuy2, tvBuynum, tvBuynum2, tvBuyprice, tvBuyprice2, tvCurrprice, tvCurrprice2,
          tvFallrose, tvFallrose2, tvFillnum, tvFillnum2, tvFillnum2Title, tvFillnumTitle, tvSale,
          tvSale2, tvSalenum, tvSalenum2, tvSaleprice, tvSaleprice2);
    }
    // id still holds the lookup that broke out. For example, with ll_right and tv_sale both
    // absent, the search stops at ll_right and the message names it, and tv_sale is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name, so it shows the package and id
    // name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
