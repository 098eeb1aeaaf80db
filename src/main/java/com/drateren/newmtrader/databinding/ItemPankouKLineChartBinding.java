/*
 * Holds typed references to the views of the item_pankou_k_line_chart layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required child in turn.
 * Three of those children are included layouts, and bind wraps each one in that layout's own
 * binding by calling its bind. The root itself also serves as the linearLayout2 field, so no
 * lookup is done for it. A missing child stops the search, and bind throws with the name of its
 * id.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.dalverix.android.common.databinding.LineVBinding;
import com.dalverix.android.common.view.ktimesview.kline.KChartsView;
import com.drateren.newmtrader.R;

public final class ItemPankouKLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLandscapeKline;

  @NonNull
  public final KChartsView kChartsView;

  /**
   * Included layouts are held as their binding objects rather than as bare views, and each
   * binding's getRoot returns the included root.
   */
  @NonNull
  public final LineVBinding klineLine1;

  @NonNull
  public final LineHBinding lineMarket;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ItemPankouTimeChartKLineRightBinding llKLineRight;

  @NonNull
  public final LinearLayout llKLineViewHolder;

  @NonNull
  public final View pankouLine4;

  private ItemPankouKLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLandscapeKline, @NonNull KChartsView kChartsView,
      @NonNull LineVBinding klineLine1, @NonNull LineHBinding lineMarket,
      @NonNull LinearLayout linearLayout2, @NonNull ItemPankouTimeChartKLineRightBinding llKLineRight,
      @NonNull LinearLayout llKLineViewHolder, @NonNull View pankouLine4) {
    this.rootView = rootView;
    this.ivLandscapeKline = ivLandscapeKline;
    this.kChartsView = kChartsView;
    this.klineLine1 = klineLine1;
    this.lineMarket = lineMarket;
    this.linearLayout2 = linearLayout2;
    this.llKLineRight = llKLineRight;
    this.llKLineViewHolder = llKLineViewHolder;
    this.pankouLine4 = pankouLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouKLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouKLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind. The parent, when
    // given, still supplies layout params, and attaching happens separately only when requested.
    View root = inflater.inflate(R.layout.item_pankou_k_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouKLineChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_landscape_kline;
      ImageView ivLandscapeKline = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeKline == null) {
        break missingId;
      }

      id = R.id.k_charts_view;
      KChartsView kChartsView = ViewBindings.findChildViewById(rootView, id);
      if (kChartsView == null) {
        break missingId;
      }

      id = R.id.kline_line1;
      // Found as a plain View and then passed to LineVBinding.bind, so the inner children of the
      // included layout are resolved there, not in this method.
      View klineLine1 = ViewBindings.findChildViewById(rootView, id);
      if (klineLine1 == null) {
        break missingId;
      }
      LineVBinding binding_klineLine1 = LineVBinding.bind(klineLine1);

      id = R.id.line_market;
      View lineMarket = ViewBindings.findChildViewById(rootView, id);
      if (lineMarket == null) {
        break missingId;
      }
      LineHBinding binding_lineMarket = LineHBinding.bind(lineMarket);

      // No id lookup is done here; the root is used as linearLayout2 directly. If the root is not
      // a LinearLayout, this cast throws a ClassCastException.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.llKLineRight;
      View llKLineRight = ViewBindings.findChildViewById(rootView, id);
      if (llKLineRight == null) {
        break missingId;
      }
      // Same pattern as the two line bindings: this method checks only that the included root
      // exists, and its inner views are bound by ItemPankouTimeChartKLineRightBinding.bind.
      ItemPankouTimeChartKLineRightBinding binding_llKLineRight = ItemPankouTimeChartKLineRightBinding.bind(llKLineRight);

      id = R.id.llKLineViewHolder;
      LinearLayout llKLineViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (llKLineViewHolder == null) {
        break missingId;
      }

      id = R.id.pankou_line4;
      View pankouLine4 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine4 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearLayout2.
      return new ItemPankouKLineChartBinding((LinearLayout) rootView, ivLandscapeKline, kChartsView,
          binding_klineLine1, binding_lineMarket, linearLayout2, binding_llKLineRight,
          llKLineViewHolder, pankouLine4);
    }
    // As in the other bindings, the message names the first id whose lookup returned null,
    // following the order of the checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
