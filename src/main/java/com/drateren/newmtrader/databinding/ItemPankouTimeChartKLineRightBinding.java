/*
 * Binds the item_pankou_time_chart_k_line_right layout, exposing three nested line bindings and
 * ten text views as final fields that are resolved once, when the binding is created. inflate
 * produces a detached or parent-attached root and forwards it to bind. bind can also be called
 * directly, as ItemPankouTimeChartBinding does on its llTimeLineRight child. bind searches ids in
 * a fixed order, wraps each kline_line child in a LineHBinding, and throws NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set.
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

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class ItemPankouTimeChartKLineRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the child with id kline_line2. klineLine3 and klineLine4 follow the same pattern with
   * kline_line3 and kline_line4.
   */
  @NonNull
  public final LineHBinding klineLine2;

  @NonNull
  public final LineHBinding klineLine3;

  @NonNull
  public final LineHBinding klineLine4;

  @NonNull
  public final TextView tvBuy2;

  /**
   * Declared as AppCompatTextView, so the child with this id must be that class or a subclass. A
   * plain TextView there makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatTextView tvBuynum2;

  @NonNull
  public final AppCompatTextView tvBuyprice2;

  @NonNull
  public final TextView tvCurrprice2;

  @NonNull
  public final TextView tvFallrose2;

  @NonNull
  public final AppCompatTextView tvFillnum2;

  @NonNull
  public final TextView tvFillnum2Title;

  @NonNull
  public final TextView tvSale2;

  @NonNull
  public final AppCompatTextView tvSalenum2;

  @NonNull
  public final AppCompatTextView tvSaleprice2;

  /**
   * Only bind calls this, after it has confirmed every argument is non-null.
   */
  private ItemPankouTimeChartKLineRightBinding(@NonNull LinearLayout rootView,
      @NonNull LineHBinding klineLine2, @NonNull LineHBinding klineLine3,
      @NonNull LineHBinding klineLine4, @NonNull TextView tvBuy2,
      @NonNull AppCompatTextView tvBuynum2, @NonNull AppCompatTextView tvBuyprice2,
      @NonNull TextView tvCurrprice2, @NonNull TextView tvFallrose2,
      @NonNull AppCompatTextView tvFillnum2, @NonNull TextView tvFillnum2Title,
      @NonNull TextView tvSale2, @NonNull AppCompatTextView tvSalenum2,
      @NonNull AppCompatTextView tvSaleprice2) {
    this.rootView = rootView;
    this.klineLine2 = klineLine2;
    this.klineLine3 = klineLine3;
    this.klineLine4 = klineLine4;
    this.tvBuy2 = tvBuy2;
    this.tvBuynum2 = tvBuynum2;
    this.tvBuyprice2 = tvBuyprice2;
    this.tvCurrprice2 = tvCurrprice2;
    this.tvFallrose2 = tvFallrose2;
    this.tvFillnum2 = tvFillnum2;
    this.tvFillnum2Title = tvFillnum2Title;
    this.tvSale2 = tvSale2;
    this.tvSalenum2 = tvSalenum2;
    this.tvSaleprice2 = tvSaleprice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouTimeChartKLineRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouTimeChartKLineRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params during inflation. Attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_pankou_time_chart_k_line_right, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouTimeChartKLineRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written, so when several ids are missing only the first in this
    // order is reported.
    missingId: {
      id = R.id.kline_line2;
      View klineLine2 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine2 == null) {
        break missingId;
      }
      // Any exception from LineHBinding.bind propagates out immediately, ahead of the remaining
      // lookups.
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

      id = R.id.tv_buy2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_buynum2;
      AppCompatTextView tvBuynum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuynum2 == null) {
        break missingId;
      }

      id = R.id.tv_buyprice2;
      AppCompatTextView tvBuyprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyprice2 == null) {
        break missingId;
      }

      id = R.id.tv_currprice2;
      TextView tvCurrprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrprice2 == null) {
        break missingId;
      }

      id = R.id.tv_fallrose2;
      TextView tvFallrose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFallrose2 == null) {
        break missingId;
      }

      id = R.id.tv_fillnum2;
      AppCompatTextView tvFillnum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFillnum2 == null) {
        break missingId;
      }

      id = R.id.tv_fillnum2_title;
      TextView tvFillnum2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvFillnum2Title == null) {
        break missingId;
      }

      id = R.id.tv_sale2;
      TextView tvSale2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSale2 == null) {
        break missingId;
      }

      id = R.id.tv_salenum2;
      AppCompatTextView tvSalenum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSalenum2 == null) {
        break missingId;
      }

      id = R.id.tv_saleprice2;
      AppCompatTextView tvSaleprice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleprice2 == null) {
        break missingId;
      }

      // Unlike ItemPankouTimeChartBinding, no field here is the root itself. The root is cast only
      // for rootView, and that cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPankouTimeChartKLineRightBinding((LinearLayout) rootView, binding_klineLine2,
          binding_klineLine3, binding_klineLine4, tvBuy2, tvBuynum2, tvBuyprice2, tvCurrprice2,
          tvFallrose2, tvFillnum2, tvFillnum2Title, tvSale2, tvSalenum2, tvSaleprice2);
    }
    // id still holds the value from the lookup that failed, because each break comes right after
    // that lookup's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
