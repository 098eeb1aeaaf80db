/*
 * Binds the item_pointorder_fivemarket layout: a LinearLayout root containing a nested
 * LinearLayout and five TextViews, each kept as a final field. inflate builds the tree and passes
 * it to bind. bind resolves six ids in a fixed order and throws a NullPointerException with the
 * resource name of the first missing one, so a constructed binding has every field set.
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

public final class ItemPointorderFivemarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, and a separate object from rootView, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout llMarketViewgroup;

  @NonNull
  public final TextView tvMarketGuadanBuy;

  @NonNull
  public final TextView tvMarketGuadanSale;

  @NonNull
  public final TextView tvMarketNumBuy;

  @NonNull
  public final TextView tvMarketNumSale;

  @NonNull
  public final TextView tvMarketPrice;

  /**
   * Five TextView arguments follow one another with the same type. Their order must match the
   * field names, because swapping two would compile and bind the wrong view.
   */
  private ItemPointorderFivemarketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMarketViewgroup, @NonNull TextView tvMarketGuadanBuy,
      @NonNull TextView tvMarketGuadanSale, @NonNull TextView tvMarketNumBuy,
      @NonNull TextView tvMarketNumSale, @NonNull TextView tvMarketPrice) {
    this.rootView = rootView;
    this.llMarketViewgroup = llMarketViewgroup;
    this.tvMarketGuadanBuy = tvMarketGuadanBuy;
    this.tvMarketGuadanSale = tvMarketGuadanSale;
    this.tvMarketNumBuy = tvMarketNumBuy;
    this.tvMarketNumSale = tvMarketNumSale;
    this.tvMarketPrice = tvMarketPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointorderFivemarketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointorderFivemarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pointorder_fivemarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointorderFivemarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // First in the lookup order. If, for example, ll_market_viewgroup and tv_market_price are
      // both absent, only ll_market_viewgroup is named.
      id = R.id.ll_market_viewgroup;
      LinearLayout llMarketViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (llMarketViewgroup == null) {
        break missingId;
      }

      id = R.id.tv_market_guadan_buy;
      TextView tvMarketGuadanBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketGuadanBuy == null) {
        break missingId;
      }

      id = R.id.tv_market_guadan_sale;
      TextView tvMarketGuadanSale = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketGuadanSale == null) {
        break missingId;
      }

      id = R.id.tv_market_num_buy;
      TextView tvMarketNumBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketNumBuy == null) {
        break missingId;
      }

      id = R.id.tv_market_num_sale;
      TextView tvMarketNumSale = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketNumSale == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      // Reached after all six lookups succeed. The cast needs the root to be a LinearLayout, or
      // ClassCastException is thrown here.
      return new ItemPointorderFivemarketBinding((LinearLayout) rootView, llMarketViewgroup,
          tvMarketGuadanBuy, tvMarketGuadanSale, tvMarketNumBuy, tvMarketNumSale, tvMarketPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
