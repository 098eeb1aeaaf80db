/*
 * Gives typed access to the item_pankou_buy_sell_quotations layout: two LinearLayouts, a
 * RelativeLayout, two RecyclerViews, three TextViews and three plain Views, under a
 * ConstraintLayout root. One child, pankou_line7, is exposed as a LineVBinding, which bind creates
 * from the found view. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves every child by id in field order and builds the instance, or throws naming the first id
 * it could not find.
 */
package com.drateren.newmtrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineVBinding;
import com.drateren.newmtrader.R;

/**
 * Several ids are snake_case, such as ll_tenmarket and rv_buymarket, and their fields use
 * camelCase. llLabel and topLine keep the same spelling in both.
 */
public final class ItemPankouBuySellQuotationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llTenmarket;

  /**
   * pankouLine5, pankouLine6 and topLine are typed as View, so any kind of view carrying those ids
   * satisfies bind.
   */
  @NonNull
  public final View pankouLine5;

  @NonNull
  public final View pankouLine6;

  /**
   * This field holds a binding, not a View, and its own getRoot is the view found under
   * R.id.pankou_line7.
   */
  @NonNull
  public final LineVBinding pankouLine7;

  @NonNull
  public final RelativeLayout rlSaleten;

  @NonNull
  public final RecyclerView rvBuymarket;

  @NonNull
  public final RecyclerView rvSalemarket;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvBuyten;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSaleten;

  /**
   * The constructor is private, so fields are filled only by bind after each lookup succeeded.
   */
  private ItemPankouBuySellQuotationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLabel, @NonNull LinearLayout llTenmarket,
      @NonNull View pankouLine5, @NonNull View pankouLine6, @NonNull LineVBinding pankouLine7,
      @NonNull RelativeLayout rlSaleten, @NonNull RecyclerView rvBuymarket,
      @NonNull RecyclerView rvSalemarket, @NonNull View topLine, @NonNull TextView tvBuyten,
      @NonNull TextView tvGrade, @NonNull TextView tvSaleten) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.llTenmarket = llTenmarket;
    this.pankouLine5 = pankouLine5;
    this.pankouLine6 = pankouLine6;
    this.pankouLine7 = pankouLine7;
    this.rlSaleten = rlSaleten;
    this.rvBuymarket = rvBuymarket;
    this.rvSalemarket = rvSalemarket;
    this.topLine = topLine;
    this.tvBuyten = tvBuyten;
    this.tvGrade = tvGrade;
    this.tvSaleten = tvSaleten;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouBuySellQuotationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouBuySellQuotationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pankou_buy_sell_quotations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouBuySellQuotationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it holds the id of the child that was not found.
    missingId: {
      id = R.id.llLabel;
      // The search covers the children of rootView and their subtrees, never rootView itself.
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_tenmarket;
      LinearLayout llTenmarket = ViewBindings.findChildViewById(rootView, id);
      if (llTenmarket == null) {
        break missingId;
      }

      id = R.id.pankou_line5;
      View pankouLine5 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine5 == null) {
        break missingId;
      }

      id = R.id.pankou_line6;
      View pankouLine6 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine6 == null) {
        break missingId;
      }

      id = R.id.pankou_line7;
      // The view is first found as a plain View under the parent layout's id, and only then
      // wrapped.
      View pankouLine7 = ViewBindings.findChildViewById(rootView, id);
      if (pankouLine7 == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the binding's own bind runs on the view
      // found under pankou_line7. Any check it makes applies inside this block.
      LineVBinding binding_pankouLine7 = LineVBinding.bind(pankouLine7);

      id = R.id.rl_saleten;
      RelativeLayout rlSaleten = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleten == null) {
        break missingId;
      }

      id = R.id.rv_buymarket;
      // The two RecyclerViews are only looked up here, and no adapter or layout manager is set on
      // them in this code.
      RecyclerView rvBuymarket = ViewBindings.findChildViewById(rootView, id);
      if (rvBuymarket == null) {
        break missingId;
      }

      id = R.id.rv_salemarket;
      RecyclerView rvSalemarket = ViewBindings.findChildViewById(rootView, id);
      if (rvSalemarket == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_buyten;
      TextView tvBuyten = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyten == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_saleten;
      TextView tvSaleten = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleten == null) {
        break missingId;
      }

      // binding_pankouLine7 goes into the constructor in place of the raw pankouLine7 view. The
      // cast requires a ConstraintLayout root and otherwise throws ClassCastException.
      return new ItemPankouBuySellQuotationsBinding((ConstraintLayout) rootView, llLabel,
          llTenmarket, pankouLine5, pankouLine6, binding_pankouLine7, rlSaleten, rvBuymarket,
          rvSalemarket, topLine, tvBuyten, tvGrade, tvSaleten);
    }
    // For example, if rl_saleten is missing, every earlier lookup and the LineVBinding wrap have
    // already run, id is R.id.rl_saleten, and the message ends with package:id/rl_saleten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
