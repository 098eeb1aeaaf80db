/*
 * Binds the fragment_stocktradepageorderdeal layout: a RelativeLayout root holding two
 * LinearLayouts, a RecyclerView, a TextView and two line views. inflate creates the tree and hands
 * its root to bind. bind resolves the six ids in order and builds the instance only when all six
 * resolve; otherwise it throws a NullPointerException naming the first missing id. The two line
 * fields hold LineHBinding objects built from the found views rather than the raw Views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalverix.android.common.databinding.LineHBinding;
import com.drateren.newmtrader.R;

public final class FragmentStocktradepageorderdealBinding implements ViewBinding {
  /**
   * Returned by getRoot and never reassigned; bind casts it to RelativeLayout before it is stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFilled;

  @NonNull
  public final LinearLayout llTitleStockFilled;

  @NonNull
  public final RecyclerView rvDeal;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Holds a nested binding instead of the View itself, so the line view is used through
   * LineHBinding's own members.
   */
  @NonNull
  public final LineHBinding vFilledLine1;

  @NonNull
  public final LineHBinding vFilledLine2;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentStocktradepageorderdealBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFilled, @NonNull LinearLayout llTitleStockFilled,
      @NonNull RecyclerView rvDeal, @NonNull TextView tvSwitch,
      @NonNull LineHBinding vFilledLine1, @NonNull LineHBinding vFilledLine2) {
    this.rootView = rootView;
    this.llFilled = llFilled;
    this.llTitleStockFilled = llTitleStockFilled;
    this.rvDeal = rvDeal;
    this.tvSwitch = tvSwitch;
    this.vFilledLine1 = vFilledLine1;
    this.vFilledLine2 = vFilledLine2;
  }

  /**
   * The RelativeLayout return type lets callers use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStocktradepageorderdealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStocktradepageorderdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which is the view bind needs. A given parent
    // still supplies layout params, and the addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_stocktradepageorderdeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs six lookups in declaration order. The closing cast throws ClassCastException if rootView
   * is not a RelativeLayout.
   */
  @NonNull
  public static FragmentStocktradepageorderdealBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_filled;
      LinearLayout llFilled = ViewBindings.findChildViewById(rootView, id);
      if (llFilled == null) {
        break missingId;
      }

      id = R.id.ll_title_stock_filled;
      LinearLayout llTitleStockFilled = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStockFilled == null) {
        break missingId;
      }

      id = R.id.rv_deal;
      RecyclerView rvDeal = ViewBindings.findChildViewById(rootView, id);
      if (rvDeal == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.v_filled_line1;
      View vFilledLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vFilledLine1 == null) {
        break missingId;
      }
      // The wrap happens only after the null check, so LineHBinding.bind always gets a found view.
      // If v_filled_line2 is then missing, the exception names it even though this wrap already
      // ran.
      LineHBinding binding_vFilledLine1 = LineHBinding.bind(vFilledLine1);

      id = R.id.v_filled_line2;
      View vFilledLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vFilledLine2 == null) {
        break missingId;
      }
      LineHBinding binding_vFilledLine2 = LineHBinding.bind(vFilledLine2);

      return new FragmentStocktradepageorderdealBinding((RelativeLayout) rootView, llFilled,
          llTitleStockFilled, rvDeal, tvSwitch, binding_vFilledLine1, binding_vFilledLine2);
    }
    // Example: a layout lacking only rv_deal passes ll_filled and ll_title_stock_filled, leaves id
    // at R.id.rv_deal, and the message carries that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
