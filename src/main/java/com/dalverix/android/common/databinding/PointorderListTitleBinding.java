/*
 * Binds the pointorder_list_title layout, a LinearLayout row with price, buy and sale number texts
 * and two pending texts. Inflate creates the row and passes it to bind. Bind takes the root as the
 * llPointListTitle field, then finds the five texts by id. It builds an instance only when all
 * five exist; otherwise it throws with the first missing id.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PointorderListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llPointListTitle;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvBuyPending;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvSalePending;

  private PointorderListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPointListTitle, @NonNull TextView tvBuyNum,
      @NonNull TextView tvBuyPending, @NonNull TextView tvPrice, @NonNull TextView tvSaleNum,
      @NonNull TextView tvSalePending) {
    this.rootView = rootView;
    this.llPointListTitle = llPointListTitle;
    this.tvBuyNum = tvBuyNum;
    this.tvBuyPending = tvBuyPending;
    this.tvPrice = tvPrice;
    this.tvSaleNum = tvSaleNum;
    this.tvSalePending = tvSalePending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointorderListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointorderListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pointorder_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointorderListTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Cast before any id is assigned; no break can happen before the next lookup, so the error
      // path never reads an unset id. A root of any type other than LinearLayout fails here first,
      // before any child is checked.
      LinearLayout llPointListTitle = (LinearLayout) rootView;

      // Texts are checked in the order buy num, buy pending, price, sale num, sale pending. For
      // example, if only tv_price is absent, the two buy texts are found and the exception names
      // tv_price.
      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_buy_pending;
      TextView tvBuyPending = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPending == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.tv_sale_pending;
      TextView tvSalePending = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePending == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llPointListTitle.
      return new PointorderListTitleBinding((LinearLayout) rootView, llPointListTitle, tvBuyNum,
          tvBuyPending, tvPrice, tvSaleNum, tvSalePending);
    }
    // Runs only after one of the five lookups returned null, and reports that child's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
