/*
 * Binds the pointorder_list_set_buysale layout, giving typed access to its buy and sale number
 * inputs, their two wrapper layouts, two cancel-order texts and a price-type text. Inflate builds
 * the tree and passes it to bind. Bind looks up each child id and returns an instance with all
 * fields set, or throws a NullPointerException naming the first missing id. The llTab3 field is
 * taken from the root itself rather than from a lookup.
 */
package com.dalverix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.R;

public final class PointorderListSetBuysaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBuynum;

  @NonNull
  public final EditText etSalenum;

  /**
   * Holds the same object as rootView, since bind fills it from the root instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout pointorderListSetBuysaleBuynumLayout;

  @NonNull
  public final LinearLayout pointorderListSetBuysaleSalenumLayout;

  @NonNull
  public final TextView tvCancelBuyorder;

  @NonNull
  public final TextView tvCancelSaleorder;

  @NonNull
  public final TextView tvPricetype;

  private PointorderListSetBuysaleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBuynum, @NonNull EditText etSalenum, @NonNull LinearLayout llTab3,
      @NonNull LinearLayout pointorderListSetBuysaleBuynumLayout,
      @NonNull LinearLayout pointorderListSetBuysaleSalenumLayout,
      @NonNull TextView tvCancelBuyorder, @NonNull TextView tvCancelSaleorder,
      @NonNull TextView tvPricetype) {
    this.rootView = rootView;
    this.etBuynum = etBuynum;
    this.etSalenum = etSalenum;
    this.llTab3 = llTab3;
    this.pointorderListSetBuysaleBuynumLayout = pointorderListSetBuysaleBuynumLayout;
    this.pointorderListSetBuysaleSalenumLayout = pointorderListSetBuysaleSalenumLayout;
    this.tvCancelBuyorder = tvCancelBuyorder;
    this.tvCancelSaleorder = tvCancelSaleorder;
    this.tvPricetype = tvPricetype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointorderListSetBuysaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointorderListSetBuysaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the explicit
    // addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.pointorder_list_set_buysale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointorderListSetBuysaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups stop at the first child that returns null. With etSalenum missing, id equals
    // R.id.et_salenum at the break, and no layout or text lookups run.
    missingId: {
      id = R.id.et_buynum;
      EditText etBuynum = ViewBindings.findChildViewById(rootView, id);
      if (etBuynum == null) {
        break missingId;
      }

      id = R.id.et_salenum;
      EditText etSalenum = ViewBindings.findChildViewById(rootView, id);
      if (etSalenum == null) {
        break missingId;
      }

      // Uses the root directly instead of searching for a child, so this step cannot break out. It
      // does throw a ClassCastException when the root is not a LinearLayout, after both inputs
      // were found.
      LinearLayout llTab3 = (LinearLayout) rootView;

      // id is reassigned only now, so the value left from et_salenum never reaches the error path.
      id = R.id.pointorder_list_set_buysale_buynum_layout;
      LinearLayout pointorderListSetBuysaleBuynumLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointorderListSetBuysaleBuynumLayout == null) {
        break missingId;
      }

      id = R.id.pointorder_list_set_buysale_salenum_layout;
      LinearLayout pointorderListSetBuysaleSalenumLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointorderListSetBuysaleSalenumLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_buyorder;
      TextView tvCancelBuyorder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBuyorder == null) {
        break missingId;
      }

      id = R.id.tv_cancel_saleorder;
      TextView tvCancelSaleorder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSaleorder == null) {
        break missingId;
      }

      id = R.id.tv_pricetype;
      TextView tvPricetype = ViewBindings.findChildViewById(rootView, id);
      if (tvPricetype == null) {
        break missingId;
      }

      // llTab3 and the first constructor argument are the same root object, cast twice.
      return new PointorderListSetBuysaleBinding((LinearLayout) rootView, etBuynum, etSalenum,
          llTab3, pointorderListSetBuysaleBuynumLayout, pointorderListSetBuysaleSalenumLayout,
          tvCancelBuyorder, tvCancelSaleorder, tvPricetype);
    }
    // Reached only after a break, so id is always assigned; the message includes the resolved
    // resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
